/*
 * Answers property and version queries that arrive from the BaanERP BVM on a queue. onReceive
 * reads the bucket header as the function name and the bucket body as its argument, works out a
 * string, and puts a reply bucket on the return queue. A getProperty key is answered from the
 * directory settings, from three bus settings held by the CCF AdapterClientConfiguration, or
 * otherwise from a system property. When no configuration was found, the key is looked up in
 * BusProperties instead. The IBaanVM handle is static and shared by every instance, and a
 * constructor looks it up only while it is still null.
 */
package com.valmeren.baanC;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.b3impl.about.IInstallationComponentInfo;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.runtime.BusProperties;

class PropertyListenerImpl
	implements IQueueListener
{
    private static final ILogger 		s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "PropertyListenerImpl");
	private static final String			LOG_PREFIX = "BaanERP property: ";
	private static final String			POS_RESULT_TAG="Ok";							// return tag to be used in case of success
	private static final String			NEG_RESULT_TAG="Failed";						// return tag to be used in case of failure
	
	private static final String GET_PROPERTY = "getProperty";				// Method to invoke; retrieve a System Property
	private static final String PROP_NOT_PRESENT = "Property not set";		// Returned if the property is not defined

	/**
	 * Static, so all listeners share one handle; if every lookup fails it stays null.
	 */
	private static IBaanVM s_iBaanVm = null;	// Set to the IBaanVM object by constructor
	
    // Supported functionality
    private static final String GET_B3_JAVA_VERSION = "getB3JavaVersion";
	private static final String GET_DIRECTORY_URL = "getDirectoryUrl"; 
	private static final String GET_DIRECTORY_FILE = "getDirectoryFile";
	private static final String SET_DIRECTORY_URL = "setDirectoryUrl";

	private int m_toJVMQ;		// Queue number of queue to receive messages from the BaanERP BVM on
	private int m_toBVMQ;		// Queue number of queue to send messages to the BaanERP BVM
	private AdapterClientConfiguration m_configuration = null;

    PropertyListenerImpl(int toBVMQ, int toJVMQ)
	{
		m_toBVMQ  = toBVMQ;
		m_toJVMQ  = toJVMQ;

		if(s_iBaanVm == null)
		{
			try
			{
				s_iBaanVm = BucketUtils.getBaanVMInterface();
			}
			catch(BaanVMNotInstalledException e)
			{
				s_logger.errorMessage(LOG_PREFIX + "Failed to locate IBaanVM interface");
				s_logger.errorException(e);
			}
		}
		
		try
		{
			// If the configuration cannot be obtained, m_configuration stays null and later
			// getProperty requests fall back to BusProperties.
			m_configuration = AdapterClientContext.getCurrent();
		}
		catch(OWConfigurationException e)
		{
			s_logger.errorException(e);
		}
	}

	// The method called when a new bucket arrives from the using Baan side 
	public void onReceive( IBucket inBucket)
	{
		if(inBucket == null) 
			return;
	        
		String function = inBucket.getHeader();

		if(function == null)
		{
			s_logger.message(LOG_PREFIX + "Received bucket, but no header containing" +
							 " the function to be executed. Bucket will be ignored");
			return; 
		}

		s_logger.message(LOG_PREFIX + "New bucket on queue " + m_toJVMQ + "; will try to invoke: " + function );
		
		String 			key = null;
		String 			value = null;
		IBucket			reply = null;
		
		// *****************************************************************************
		// Invoke the function

        // Method -> getProperty
		// Return -> the (system) property specified by the key
		if( function.equals(GET_PROPERTY) == true )
		{
			// Perform invoked function
	  		key = inBucket.toString();
			
			// The bucket body is the key; the exact names getDirectoryUrl and getDirectoryFile are
			// checked before any configuration or system lookup.
			if(key.equals(GET_DIRECTORY_URL))
			{
				s_logger.message(LOG_PREFIX + "Getting Directory URL");
				value = com.garrarix.owimpl.fw.ccf.impl.DirectoryURL.get();
			}
			else if(key.equals(GET_DIRECTORY_FILE))
			{
				s_logger.message(LOG_PREFIX + "Getting Directory File");
				value = com.garrarix.owimpl.fw.ccf.impl.DirectoryURL.getConfigurationPath();
			}
			else if(key.startsWith(SET_DIRECTORY_URL))
			{
				// The URL is whatever follows the prefix: key "setDirectoryUrlabc" gives url
				// "abc", and a bare "setDirectoryUrl" gives an empty string.
				String url = key.substring(SET_DIRECTORY_URL.length());

				s_logger.message(LOG_PREFIX + "Setting Directory URL with '" + url + "'");
				try
				{
					com.garrarix.owimpl.fw.ccf.impl.DirectoryURL.set(url);
		  			reply = s_iBaanVm.createBucket( "OK", POS_RESULT_TAG );
				}
				catch(com.garrarix.owimpl.fw.ccf.OWConfigurationException e)
				{
					s_logger.message(LOG_PREFIX + "Error Setting Directory; " + e);
		  			reply = s_iBaanVm.createBucket( e.getMessage(), NEG_RESULT_TAG );
				}
				
		  		// This branch sends its own reply and returns, so it skips the null check below
		  		// and answers "OK" rather than echoing the URL.
		  		sendReply(reply);		
				return;
			}
			else
			{
				if(m_configuration != null)
				{
					// Only these three keys are read from the configuration object; numeric values
					// become strings through concatenation with "".
					if(key.equals("bus.bdf.manager.timeout") == true)
					{
						value = "" + m_configuration.getTimeout();		
					}
					else if(key.equals("bus.default.backend") == true)
					{
						value = m_configuration.getDefaultBackend();
					}
					else if(key.equals("bus.bdf.iterator.size") == true)
					{
						value = "" + m_configuration.getIteratorSize();
					}
					else
					{
						s_logger.message(LOG_PREFIX + "Retrieving system property " + key);
						value = System.getProperties().getProperty(key);
					}					
				}
				else
				{
					// Without a configuration, every key other than the directory ones is looked
					// up here, including the three bus keys.
					s_logger.message(LOG_PREFIX + "No CCF AdapterClientConfiguration object found, using old BusProperties");
					value = BusProperties.getProperty(key);
				}
			}

			// A null from any lookup, including a directory getter, is answered with "Property not
			// set" tagged Failed rather than with an empty value.
			if (value == null)
			{
				s_logger.message(LOG_PREFIX + "Return error reply " + PROP_NOT_PRESENT);
				reply = s_iBaanVm.createBucket(PROP_NOT_PRESENT, NEG_RESULT_TAG);
			}
			else
			{
				s_logger.message(LOG_PREFIX + "Return successfull reply '" + value + "'");
	  			reply = s_iBaanVm.createBucket(value, POS_RESULT_TAG);
			}	

	  		sendReply(reply);		
		}
		else if(function.equals(GET_B3_JAVA_VERSION))
		{
			// Version requests build and send their own reply through BucketUtils, not through
			// sendReply.
			getB3JavaVersion(inBucket);
		}
		else
		{
			// Unknown functions are only logged, and the BVM side receives no reply.
			s_logger.message(LOG_PREFIX + "Ignoring received request to invoke unknown method: " + function);
		}
    }

	/**
	 * Answers a version request whose body names the wanted item, matched ignoring case, and sends
	 * an error bucket for any other name. Example: a build number of 42 and a build guid g give
	 * "(42)-g" for B3JavaBuildInfo.
	 */
	private void getB3JavaVersion(IBucket inBucket)
	{
		String rest = inBucket.toString();

		s_logger.message("getB3JavaVersion, '" + rest + "'");
		
		IInstallationComponentInfo info = new AdapterComponentInfo();
        IBucket	returnBucket = null;

		if(rest.equalsIgnoreCase("B3JavaBuildInfo") == true)
		{
			String strBuildInfo = "("+ info.getBuildNumber() + ")" + "-" + info.getBuildGuid();
			s_logger.message(LOG_PREFIX + "B3JavaBuildInfo, returning '" + strBuildInfo + "'");
			
			returnBucket = BucketUtils.newMessage(strBuildInfo);
		}
		else if(rest.equalsIgnoreCase("B3JavaVersionInfo") == true)
		{
			String strBuildInfo = info.getVersion() + " " + info.getPatchLevel();
			
			s_logger.message(LOG_PREFIX + "B3JavaVersionInfo, returning '" + strBuildInfo + "'");
			
			returnBucket = BucketUtils.newMessage(strBuildInfo);
		}
		else if(rest.equalsIgnoreCase("B3JavaBuildDate") == true)
		{
			String strTimeInfo = info.getBuildDateString();
			
			s_logger.message(LOG_PREFIX + "B3JavaBuildDate, returning '" + strTimeInfo + "'");
			
			returnBucket = BucketUtils.newMessage(strTimeInfo);
		}
		else if(rest.equalsIgnoreCase("CCConfigSpec") == true)
		{
			s_logger.message(LOG_PREFIX + "CCConfigSpec, returning '" + info.getSourceControlConfiguration() + "'");
			
			returnBucket = BucketUtils.newMessage(info.getSourceControlConfiguration());
		}
		else
		{
			s_logger.message(LOG_PREFIX + "getB3JavaVersion, returning error");
			returnBucket = BucketUtils.newError("Error in retreiving version info, processing request '" + rest + "'");
		}
		
		BucketUtils.send(m_toBVMQ,returnBucket);
	}

	private IBucket getErrorBucket(String message)
	{
		return s_iBaanVm.createBucket(message, NEG_RESULT_TAG);
	}
    
	private void sendReply(IBucket reply)
	{
		// putBucket's result is treated as the queue length, and a negative value as failure to
		// enqueue; the failure is only logged and the reply is not retried.
		int qLen = s_iBaanVm.putBucket(m_toBVMQ, reply);
        if(qLen < 0)
		{
			Object[] params = new Object[] { new Integer(qLen) , new String(reply.getBucket())};
			s_logger.errorMessage(LOG_PREFIX + "Failed to put bucket " + params.toString() );
        }
	}
}
