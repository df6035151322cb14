package com.garrarix.b3.xml.sax;

/**
 * A callback interface for document events
 */
public interface DocumentHandler
{
   /**
    * Receives notification of beginning of a document
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void startDocument() throws SAXException;
   
   /**
    * Receives notification of the end of a document
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void endDocument() throws SAXException;
   
   /**
    * Receives notification of beginning of an element
    * @param   name   The name of the element that
    * has begun
    * @param   attrs   The attribute list attached to
    * this element
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void startElement(String name,AttributeList attrs)
      throws SAXException;
   
   /**
    * Receives notification of the end of an element
    * @param   name   The name of the element that
    * ended
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void endElement(String name)
      throws SAXException;
   
   /**
    * Receives notification of character data
    * @param   ch   The character buffer containing the data
    * @param   start   The start index of the data in the buffer
    * @param   length   The number of characters to use from the buffer
    * @exception   SAXException   Thrown by implementations as necessary
    * @remark   A reference to the character array may not be cached.
    */
   public void characters(char ch[],int start,int length)
      throws SAXException;
   
   /**
    * Receives notification of ignorable whitespace in element content
    * @param   ch   The character buffer containing whitespace
    * @param   start   The start index of the data in the buffer
    * @param   length   The number of characters to use from the buffer
    * @exception   SAXException   Thrown by implementations as necessary
    * @remark   A reference to the character array may not be cached.
    */
   public void ignorableWhitespace(char ch[],int start,int length)
      throws SAXException;
   
   /**
    * Processes a processing instruction
    * @param   target   the target
    * @param   data   the processing instruction data
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void processingInstruction(String target,String data)
      throws SAXException;
    
   /**
    * Allows the application to set a document locator
    * @param   locator   a locator
    */
   public void setDocumentLocator(Locator locator);
}
