package com.garrarix.owimpl.xmlconnector.configimpl;

import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.NegativePriorityException;

/**
The XMLConnectorProperty class is used for getting configuration values of the XML connector.
This class is a singleton class.
*/
public class XMLConnectorProperty
{

  /**
   * Lazily created without synchronisation, so concurrent first calls may each build an instance.
   */
  private static XMLConnectorProperty s_XMLConnectorProperties = null;
  private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.configimpl", "XMLConnectorConfig");
  private XMLConnectorConfiguration m_config;

    /**
     * Loads the XML connector configuration.
     *
     * @exception Exception if the configuration cannot be loaded
     */
    private XMLConnectorProperty() throws Exception
    {
      try
      {
        m_config = XMLConnectorContext.getInstance().search();
      }
      catch(OWConfigurationException e)
      {
        s_logger.message("Cannot load configuration");
        // Only the message of the cause is kept, not its stack trace.
        throw new Exception("Cannot load configuration: " + e.getMessage());
      }
    }

    /**
     * Get method of the properties, it creates the singleton instance.
     * @return XMLConnectorProperties, a XMLConnectorProperty instance
     * @exception Exception
     */
    public static XMLConnectorProperty getXMLConnectorProperty() throws Exception
    {
        if (s_XMLConnectorProperties == null)
        {
            try
            {
                // A failed construction leaves the field null, so the next call tries again.
                s_XMLConnectorProperties = new XMLConnectorProperty();
            }
            catch (Exception e)
            {
                throw e;
            }
        }

        return s_XMLConnectorProperties;
    }

    /**
     * Indicated if errors must be showed in response or not.
     * @return true if errors must be shown in the response, otherwise false
     */
    public boolean getErrorInResponse()
    {
      return m_config.getErrorInResponse();
    }

  /**
   * Get one of the names of the repository files used by the OW XML Connector.
   *
   * @param index The index of the repository (1..x)
   * @return The repository name.
   * @see getRepositoryNames.
   */
  public String getRepositoryName(int index) throws Exception
  {
    try
    {
      // The index is one-based: index 1 returns element 0; zero or an index past the end throws
      // ArrayIndexOutOfBoundsException, which is logged and rethrown.
      return getRepositoryNames()[index - 1];
    }
    catch(Exception e)
    {
      s_logger.errorMessage(this.getClass().getName());
      s_logger.errorException(e);
      throw e;
    }
  }

  /**
   * Returns an array with the repository names
   * in the domain priority order of the configuration.
   * @return Array of the repository names
   */
  public String[] getRepositoryNames() throws NegativePriorityException
  {
    // Order is the domain priority order of the configuration, which may throw
    // NegativePriorityException.
    return m_config.getDomainPriority();
  }
}
