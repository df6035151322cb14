package com.garrarix.b3.xml.sax;

import java.io.IOException;
import java.util.Locale;

/**
 * A parser that can issue SAX events.
 */
public interface Parser
{
   /**
    * Allows an application to request a particular locale for
    * errors and warnings. The parser is not required to honor
    * this request, or provide exceptions in any language.
    * @param   locale   the locale to be used.
    */
   public void setLocale(Locale locale) throws SAXException;
   
   /**
    * Registers a SAX EntityResolver with the
    * parser. This handler is used to redirect system
    * identifiers to local URIs.
    * @param   handler   the EntityResolver
    */
   public void setEntityResolver(EntityResolver handler);
   
   /**
    * Registers a SAX DTDHandler with the
    * parser. This handler receives basic DTD events.
    * @param   handler   the DTDHandler
    */
   public void setDTDHandler(DTDHandler handler);

   /**
    * Registers a SAX DocumentHandler with the
    * parser. This handler receives basic parsing events.
    * @param   handler   the DocumentHandler
    */
   public void setDocumentHandler(DocumentHandler handler);

   /**
    * Registers a SAX ErrorHandler with the
    * parser. This handler is used for all error callbacks.
    * @param   handler   the ErrorHandler
    */
   public void setErrorHandler(ErrorHandler handler);
        
   /**
    * Parses a document specified as a system identifier.
    * @param   systemId   the system identifier (URI).
    * @exception   SAXException   An exception thrown by the SAX framework
    * @exception   IOException   An exception thrown by the document fetch
    */
   public void parse(String systemId) throws SAXException,IOException;

   /**
    * Parses a document specified as an input source.
    * @param   input   the InputSource to parse.
    * @exception   SAXException   An exception thrown by the SAX framework
    * @exception   IOException   An exception thrown by the document fetch
    */
   public void parse(InputSource input) throws SAXException,IOException;
}
