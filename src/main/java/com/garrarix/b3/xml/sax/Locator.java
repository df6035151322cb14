package com.garrarix.b3.xml.sax;

/**
 * Provides location information from the SAX parser to the
 * SAX handler.
 */
public interface Locator
{
   /**
    * Returns the public identifier of the current document
    */
   public String getPublicId();
   
   /**
    * Returns the system identifier of the current document
    */
   public String getSystemId();
   
   /**
    * Returns the line number of the current position
    */
   public int getLineNumber();
   
   /**
    * Returns the column number of the current position
    */
   public int getColumnNumber();
}
