package com.garrarix.b3.xml.sax;

/**
 * An error or warning found while parsing, with the place in the document where it was found.
 * Line and column numbers start at 1; -1 means unknown.
 */
public class SAXParseException extends SAXException
{
   private String publicId;
   private String systemId;
   private int lineNumber;
   private int columnNumber;

   /**
    * The place is copied from the locator at construction time, since a locator keeps moving
    * while the parse goes on. A null locator leaves the place unknown.
    */
   public SAXParseException(String message, Locator locator)
   {
      this(message, locator, null);
   }

   public SAXParseException(String message, Locator locator, Exception e)
   {
      super(message, e);
      if (locator != null)
      {
         this.publicId = locator.getPublicId();
         this.systemId = locator.getSystemId();
         this.lineNumber = locator.getLineNumber();
         this.columnNumber = locator.getColumnNumber();
      }
      else
      {
         this.lineNumber = -1;
         this.columnNumber = -1;
      }
   }

   public SAXParseException(String message, String publicId, String systemId,
                            int lineNumber, int columnNumber)
   {
      this(message, publicId, systemId, lineNumber, columnNumber, null);
   }

   public SAXParseException(String message, String publicId, String systemId,
                            int lineNumber, int columnNumber, Exception e)
   {
      super(message, e);
      this.publicId = publicId;
      this.systemId = systemId;
      this.lineNumber = lineNumber;
      this.columnNumber = columnNumber;
   }

   public String getPublicId()
   {
      return publicId;
   }

   public String getSystemId()
   {
      return systemId;
   }

   public int getLineNumber()
   {
      return lineNumber;
   }

   public int getColumnNumber()
   {
      return columnNumber;
   }
}
