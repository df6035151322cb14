package com.garrarix.owimpl.xmlconnector.configimpl;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class reads and extracts parameter values from a properties file.
 *
 */
public class FilePropertyReader
{
  private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
 
  private Properties m_properties = null;

  /**
   * The constructor, it calls loadProperties.
   * @exception Exception
   */

  public FilePropertyReader(String file) throws Exception
  {
    // loadProperties reports an I/O failure through its return value, which is turned into an
    // exception here.
    try
    {
      if (!loadProperties(file))
      {
        throw new Exception("Unable to load properties from " + file);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  /**
   * Get method to get the properties.
   * @return m_properties, a java.util.Properties object
   */

  public Properties getProperties()
  {
    return m_properties;
  }

  /**
   * Loads the properties from the given file.
   * @param path a String representing the path and the filename
   * @return true if the properties were loaded, false on an I/O error
   */
  private boolean  loadProperties(String path)
  {
    try
    {
      // When load fails the stream is left open and the properties object stays empty.
      InputStream inputStream = new BufferedInputStream(new FileInputStream(path));

      m_properties = new Properties();
      m_properties.load(inputStream);
      inputStream.close();
    }
    catch (IOException e)
    {
      return false;
    }

    return true;
  }
}
