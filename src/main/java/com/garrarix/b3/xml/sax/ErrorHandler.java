package com.garrarix.b3.xml.sax;

/**
 * A callback interface for error messages.
 */
public interface ErrorHandler
{
   /**
    * Receives a warning
    * @param   exception   An exception description of the warning
    * @exception   SAXException   Thrown by implementations as necessary
    */
   void warning(SAXParseException exception) throws SAXException;
   
   /**
    * Receives an error
    * @param   exception   An exception description of the error.
    * @exception   SAXException   Thrown by implementations as necessary
    */
   void error(SAXParseException exception) throws SAXException;
   
   /**
    * Receives a fatal error
    * @param   exception   An exception description of the error.
    * @exception   SAXException   Thrown by implementations as necessary
    */
   void fatalError(SAXParseException exception) throws SAXException;
}
