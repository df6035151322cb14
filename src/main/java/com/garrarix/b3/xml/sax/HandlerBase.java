package com.garrarix.b3.xml.sax;

/**
 * Default handler for the parser: every callback does nothing, except fatalError, which throws
 * the exception so that a parse never goes on past a fatal error. Handlers extend this class and
 * override only the callbacks they need.
 */
public class HandlerBase
   implements EntityResolver, DTDHandler, DocumentHandler, ErrorHandler
{
   /**
    * Returns null, so the parser opens the system identifier itself.
    */
   public InputSource resolveEntity(String publicId, String systemId)
      throws SAXException
   {
      return null;
   }

   public void notationDecl(String name, String publicId, String systemId)
   {
   }

   public void unparsedEntityDecl(String name, String publicId,
                                  String systemId, String notationName)
   {
   }

   public void setDocumentLocator(Locator locator)
   {
   }

   public void startDocument()
      throws SAXException
   {
   }

   public void endDocument()
      throws SAXException
   {
   }

   public void startElement(String name, AttributeList attributes)
      throws SAXException
   {
   }

   public void endElement(String name)
      throws SAXException
   {
   }

   public void characters(char ch[], int start, int length)
      throws SAXException
   {
   }

   public void ignorableWhitespace(char ch[], int start, int length)
      throws SAXException
   {
   }

   public void processingInstruction(String target, String data)
      throws SAXException
   {
   }

   public void warning(SAXParseException e)
      throws SAXException
   {
   }

   public void error(SAXParseException e)
      throws SAXException
   {
   }

   public void fatalError(SAXParseException e)
      throws SAXException
   {
      throw e;
   }
}
