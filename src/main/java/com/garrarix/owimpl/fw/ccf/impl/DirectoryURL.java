/*
 * Finds, stores and checks the directory URL. get prefers the ow.directory.url system property and
 * otherwise reads owconfig.properties from the classpath; set checks the protocol and writes that
 * file back. All methods share the static s_directoryURL and a lazily cached Class used for
 * resource lookups.
 */
package com.garrarix.owimpl.fw.ccf.impl;

import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.valmeren.services.directory.URI;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;

public class DirectoryURL {
  public final static String PROP_FILE = "owconfig.properties";
  private final static String PROP_DIRECTORY_URL = "ow.directory.url";
  private final static String BASENAME = "ow.jar";
  /**
   * Shared by every method: get and load overwrite it on each read, and set replaces it before
   * saving.
   */
  private static String s_directoryURL = null;

/**
 * Filled on first use by classForName, then reused for each resource lookup.
 */
static Class directoryURLClass;

  /**
   * Cleared on every call so a removed system property is noticed; when the property is absent,
   * load reads the file and leaves null on any failure.
   */
  public static String get() {
    s_directoryURL = null;
    s_directoryURL = System.getProperty(PROP_DIRECTORY_URL);
    if (s_directoryURL==null) {
      load();
    }
    return s_directoryURL;
  }

  /**
   * Only %20 escapes are turned into spaces; other escapes in the path stay as they are.
   */
  public static String getConfigurationPath() {
    URL OWconfig = (directoryURLClass == null ? 
      (directoryURLClass = classForName("com.garrarix.owimpl.fw.ccf.impl.DirectoryURL")) :
      directoryURLClass).getResource("/"+PROP_FILE);
      

    if (OWconfig==null) 
      return null;
    else           
      return replaceString(OWconfig.getFile());
  }

  /**
   * Validation comes before assignment, so a rejected URL leaves the old value; if save fails, the
   * new value stays in memory anyway.
   */
  public static void set(String url) throws OWConfigurationException {
    URLValidate(url);
    s_directoryURL = url;
    save();
  }

  private static void load() {
    try {
      Properties p = new Properties();
      InputStream is = (directoryURLClass == null ? 
        (directoryURLClass = classForName("com.garrarix.owimpl.fw.ccf.impl.DirectoryURL")) :
        directoryURLClass).getResourceAsStream("/"+PROP_FILE);

      // Thrown inside the try so the catch below absorbs it and get returns null.
      if (is==null) 
        throw new Exception("Can't find " + PROP_FILE);

      p.load(is);
      s_directoryURL = p.getProperty(PROP_DIRECTORY_URL);
      // A file without the key makes getProperty return null and length() throw, which the catch
      // also absorbs.
      if (s_directoryURL.length()==0)
        s_directoryURL=null;
      // A file name without protocol lies next to owconfig.properties (given as file:///...).
      else if (s_directoryURL.indexOf(':') < 0)
        s_directoryURL = new URL(directoryURLClass.getResource("/"+PROP_FILE), s_directoryURL).toString().replaceFirst("^file:/+", "file:///");
      is.close();
    } 
    catch(Exception e) {
    }
  }

  /**
   * Overwrites the owconfig.properties found on the classpath; if there is none, it creates one
   * next to the classpath entry ending in ow.jar.
   */
  private static void save() throws OWConfigurationException {
    try {
      String propFilePath = null;
      String user = System.getProperty("user.name");
      Properties p = new Properties();
      p.put(PROP_DIRECTORY_URL, s_directoryURL);

      URL OWconfig = (directoryURLClass == null ? 
        (directoryURLClass = classForName("com.garrarix.owimpl.fw.ccf.impl.DirectoryURL")) :
           directoryURLClass).getResource("/"+PROP_FILE);

      if (OWconfig == null) {
        String sep = System.getProperty("path.separator");
        String classpath = System.getProperty("java.class.path");
        StringTokenizer st = new StringTokenizer(classpath,sep);
        while (st.hasMoreTokens()) {
          String cp = st.nextToken();
          String cl = cp.toLowerCase();
          // Matched case-insensitively but cut by BASENAME's length, which is the same either way:
          // "C:\lib\OW.JAR" gives "C:\lib\owconfig.properties".
          if (cl.endsWith("\\"+BASENAME) || cl.endsWith("/"+BASENAME)) {
            propFilePath = cp.substring(0, cp.length() - BASENAME.length()) + PROP_FILE;
            break;
          }
        }
        if (propFilePath == null)
          throw new OWConfigurationException(BASENAME + " not found in the classpath, " + PROP_FILE + " cannot be created");
      }
      else {
        propFilePath = URLDecode(OWconfig.getFile());
      }

      FileOutputStream fos = new FileOutputStream(propFilePath);
      p.save(fos, "file last modified by: "+user);
      fos.close();
    } 
    catch(Exception e) {
      // Every failure, including the missing ow.jar case above, is rewrapped with the URL in the
      // message.
      throw new OWConfigurationException("Save of the URL " + s_directoryURL +" failed: "+e.getMessage());
    }
  }


  /**
   * The protocol check's own exception is also caught below, so the caller sees "URL has invalid
   * format (URL protocol ... must be: ldap, file or http)".
   */
  private static void URLValidate(String src) throws OWConfigurationException {
    try {
      URI url = URI.createURI(src);
      String protocol = url.getProtocol();

      if (!protocol.equalsIgnoreCase("ldap") &&
          !protocol.equalsIgnoreCase("file") &&
          !protocol.equalsIgnoreCase("http"))
        throw new OWConfigurationException("URL protocol "+src+" must be: ldap, file or http");

    }
    catch(Exception e) {
      throw new OWConfigurationException( "URL has invalid format ("+e.getMessage()+")" );
    }
  }

  /**
   * Decodes in place: the write index d never passes the read index ntest, so overwriting bytes
   * not yet read is never needed.
   */
  private static String URLDecode(String data)
  { if (data==null) return null;

    if (data.startsWith("/FILE")) data=data.substring(5);

    byte bytes[];
    int d;
    bytes = data.getBytes();
    int len=bytes.length,ntest=0;
    d=0;
    while (ntest<len)
    { byte c = bytes[ntest++];
      // A '+' becomes a space unless a slash precedes it and another follows; then the preceding
      // slash is overwritten by '+' and the following slash skipped, so "/a/+/b" decodes to
      // "/a+b".
      if (c=='+')
      { // a '+' between two slashes is dropped together with the following slash
        if (bytes[ntest-2]=='/' && ntest<len && bytes[ntest]=='/')
        { ntest++; d--;
        }
        else c=' ';
      }
      else
      if (c=='%' && ntest+1<len)
      { c=(byte)((convertHexDigit(bytes[ntest++] )<<4)
               +  convertHexDigit(bytes[ntest++]));
      }
      bytes[d++]=c;
    }
    // Bytes are turned back into text with the platform default charset.
    String s= new String(bytes,0,d);
    return s;
  }
  /**
   * A character that is not a hex digit counts as 0, so "%G1" decodes to the byte 0x01.
   */
  private static byte convertHexDigit(byte a)
  { if (a>='0' && a<='9') return (byte)(a-'0');
    if (a>='a' && a<='f') return (byte)(a-'a'+10);
    if (a>='A' && a<='F') return (byte)(a-'A'+10);
    return 0;
  }

  /**
   * Example: "/C:/My%20Dir/owconfig.properties" becomes "/C:/My Dir/owconfig.properties".
   */
  private static String replaceString(String description)
  {
    String search = "%20";
    StringBuffer result = new StringBuffer();
    int searchlen = search.length();
    int len = -1;
    int l = 0;
    while ((len = description.indexOf(search, l)) != -1){
      result.append(description.substring(l, len));
      result.append(" ");
      l = len + searchlen;
    }
    result.append(description.substring(l, description.length()));
    return result.toString();
  }


    /**
     * Turns the checked ClassNotFoundException into an Error so that the inline lookups above need
     * no try block.
     */
    static Class classForName(String name) {
      try {
        return Class.forName(name);
      } catch(ClassNotFoundException cnfe) {
        throw new NoClassDefFoundError(cnfe.getMessage());
      }
    }

} // class
