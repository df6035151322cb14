package com.garrarix.b3.xml.sax;

import java.io.InputStream;
import java.io.Reader;

/**
 * A single input source for an XML document: a character stream, a byte stream (with an optional
 * encoding) or a system identifier (URI). A parser reads the character stream if there is one,
 * else the byte stream, else it opens the system identifier.
 */
public class InputSource
{
   private String publicId;
   private String systemId;
   private InputStream byteStream;
   private String encoding;
   private Reader characterStream;

   public InputSource()
   {
   }

   public InputSource(String systemId)
   {
      setSystemId(systemId);
   }

   public InputSource(InputStream byteStream)
   {
      setByteStream(byteStream);
   }

   public InputSource(Reader characterStream)
   {
      setCharacterStream(characterStream);
   }

   public void setPublicId(String publicId)
   {
      this.publicId = publicId;
   }

   public String getPublicId()
   {
      return publicId;
   }

   public void setSystemId(String systemId)
   {
      this.systemId = systemId;
   }

   public String getSystemId()
   {
      return systemId;
   }

   public void setByteStream(InputStream byteStream)
   {
      this.byteStream = byteStream;
   }

   public InputStream getByteStream()
   {
      return byteStream;
   }

   /**
    * The encoding of the byte stream; null lets the parser detect it from the document.
    */
   public void setEncoding(String encoding)
   {
      this.encoding = encoding;
   }

   public String getEncoding()
   {
      return encoding;
   }

   public void setCharacterStream(Reader characterStream)
   {
      this.characterStream = characterStream;
   }

   public Reader getCharacterStream()
   {
      return characterStream;
   }
}
