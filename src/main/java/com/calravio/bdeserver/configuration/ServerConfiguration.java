package com.calravio.bdeserver.configuration;

import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;

/**
 * This class specifies the Data Access Object class for the Bde Configuration for the bde server
 * 
 * <br>name erplx_env_ctrl_lib
 * <br>type string
 * 
 * <br>name erplx_xmg_classpath
 * <br>type string
 * 
 * <br>name erplx_webtop_uri
 * <br>type string
 * 
 * <br>name wms_system_id
 * <br>type string
 * 
 * <br>name jdbc_driver_name
 * <br>type string
 * 
 * <br>name jdbc_database_url
 * <br>type string
 * 
 * <br>name jdbc_user
 * <br>type string
 * 
 * <br>name jdbc_password
 * <br>type string
 * 
 * <br>name events_polling_frequency
 * <br>type integer
 * 
 * <br>name error_handler_buscomponent
 * <br>type string
 * 
 * <br>name persistent_queue_path
 * <br>type string
 */

public class ServerConfiguration {

	/**
	 * Private, so instances are created only through getServerConfiguration.
	 */
	private  ServerConfiguration() 
	{
		//private constructor
	}
    /**
     * Get a new ServerConfiguration
     * 
     * @return the new ServerConfiguration
     */
	public static ServerConfiguration getServerConfiguration(String buscomponentId) throws ConfigurationException{

		ServerConfiguration srvCfg= null;
        try {
        	// Each call builds a new instance bound to the given BusComponent id.
        	// OWConfigurationException becomes ConfigurationException, so callers handle one
        	// checked type; only its message is kept.
        	srvCfg = new ServerConfiguration(buscomponentId);  
        }catch (OWConfigurationException e ){
        	throw new ConfigurationException(e.getMessage());
        }
      
        return srvCfg;
	}
	
	public String getEnvironmentControlLibrary() throws ConfigurationException {
		return  getString("erplx_env_ctrl_lib");
	}

	public String getWebTopURI() throws ConfigurationException {
		return getString("erplx_webtop_uri");
		
	}

	public String getScreenScrapingEngineClasspath() throws ConfigurationException{
		return getString("erplx_xmg_classpath");
		
	}

	public String getWMSSystemId() throws ConfigurationException{
		return getString("wms_system_id");}

	public String getJDBCDriverName() throws ConfigurationException{
		return getString("jdbc_driver_name");

	}

	public String getJDBCDatabaseURL() throws ConfigurationException{
		return getString("jdbc_database_url");}

	public String getJDBCUser()throws ConfigurationException {
		return getString("jdbc_user");
		
	}

	public String getJDBCPassword() throws ConfigurationException {
		return getString("jdbc_password");
		
	}

	public int getEventsPollingFrequency() throws ConfigurationException {
		// A missing, empty or non-numeric value all throw ConfigurationException.
		return getInt("events_polling_frequency"); }
	/**
	 * getErrorHandlerBusComponent method.
	 * 
	 * @return String
	 */
	public String getErrorHandlerBusComponent() throws ConfigurationException {
		String errorHandler = getString("error_handler_buscomponent");
		// The RETURN_ERRORS marker is reported as if the property were not set, so a successful
		// return is never the marker.
		if (errorHandler.equals(RETURN_ERRORS)) {
			throw new ConfigurationException(
					"property error_handler_buscomponent (string) not set in BusComponent");
		}
		return errorHandler;
	}

	/**
	 * isReturnErrors method If the BusComponent error handler value is equal to
	 * RETURN_ERRORS,return true.
	 * 
	 * @return boolean
	 */
	public boolean isReturnErrors() {
		// Reads through m_config rather than getString, so this never throws for a missing value;
		// null counts as false.
		String errorHandler = m_config.getErrorHandlerBusComponent();
		return (errorHandler != null ? errorHandler.equals(RETURN_ERRORS)
				: false);
	}

	/**
	 * getPersistentQueuePath method. And check if errors are returned to the
	 * client application. throws exception if that the case
	 * 
	 * @return String
	 * @throw ConfigurationException If there's any error
	 */
	public String getPersistentQueuePath() throws ConfigurationException {
		// getString runs first, so a missing path is reported before the return-errors check.
		// Either case throws ConfigurationException, which BufferedStringReceiver takes to mean
		// the persistent queue stays off.
		String persistentQueuePath = getString("persistent_queue_path");
		if (isReturnErrors()) {
			throw new ConfigurationException(
					"property persistent_queue_path (string) ignored from BusComponent because <return errors> is set");
		}
		return persistentQueuePath;
	}
	
	public int getCompanyNumber() throws ConfigurationException {
		return m_config.getCompanyNumber();
	}

    private ServerConfiguration(String buscomponentId) throws OWConfigurationException {
        BusComponentContext bcctxt = BusComponentContext.getInstance();
        m_config = new BusComponentConfiguration(bcctxt, buscomponentId);
    }
    
    private String getString(String aKey) throws ConfigurationException {
        String s = m_config.getValue(aKey);
        // An empty string is treated the same as a missing one.
        if (s == null || s.length() == 0) {
            throw new ConfigurationException("property " + aKey + " (string) not set in BusComponent");
        } else {
            return s;
        }
    }
        
    private int getInt(String aKey) throws ConfigurationException {
        int res = 0;
        try {
            // For example, "30" gives 30, while " 30" or "30s" fail parsing and are reported as
            // not set.
            res = Integer.parseInt(getString(aKey));
        } catch (NumberFormatException e) {
            throw new ConfigurationException("property " + aKey + " (int) not set in BusComponent");
        }
        return res;
    }
    
    /**
     * Marker value of error_handler_buscomponent. It is compared with equals, so case and spacing
     * must match exactly.
     */
    private static final String RETURN_ERRORS="<Client application handles Errors>";

    //--------------------------------------------------------------------------
    // INSTANCE VARIABLES
    //--------------------------------------------------------------------------     
    private BusComponentConfiguration m_config;

}
