package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Adapter client context for the adapter configuration component.
 * This class retrieves Client Adapter configurations.
 * 
 * @see AdapterClientConfiguration
 
 */
public class AdapterClientContext extends SmartContext
	{
	/**
	 * Log shared instance for the AdapterClientContext class.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "AdapterClientContext");

	/**
	 * The type of the configuration.
	 */
	private static final Class s_type = AdapterClientConfiguration.class;

	/**
	 * The current singleton of this context.
	 */
	private static AdapterClientContext s_instance = null;

	/**
	 * Cached result of getCurrent; it is cleared by reset and looked up again on the next call.
	 */
	private static AdapterClientConfiguration s_current = null;

	protected AdapterClientContext() throws OWConfigurationException
		{
		super(s_type);
		}

	/**
	 * Removes the current instance of the AdapterClientContext.
	 */
	public static void reset()
		{
		s_logger.flowMessage("reset context");
		// s_instance is only cleared when close succeeds, so after a failed close the old context
		// is still handed out.
		if (s_instance != null)
			{
			try
				{
				s_instance.close();
				s_instance = null;
				}
			catch (OWConfigurationException e)
				{
				}
			}
		// s_current is cleared even when close failed, so the next getCurrent runs a new search.
		if (s_current != null)
			{
			s_current = null;
			}
		}

	/**
	 * Retrieves the current instance of the AdapterClientContext and initializes the AdapterClientContext if necessary.
	 * (If the current instance is <code>null</code>, this method creates a new instance and creates the default
	 * AdapterClientConfiguration.
	 * @return the current instance of the AdapterClientContext.
	 * @exception OWConfigurationException If something should go wrong during initialization.
	 */
	public static synchronized AdapterClientContext getInstance() throws OWConfigurationException
		{
		if (s_instance == null)
			{
			ConfigurationContext.initialize(s_type);
			s_instance = new AdapterClientContext();
			try
				{
				// An error here is ignored so that an existing default configuration does not stop
				// the context being created.
				s_instance.createDefault();
				}
			catch (OWConfigurationException cce)
				{
				// ignored
				}
			}
		return s_instance;
		}

	/**
	 * Retrieves the current instance of the AdapterClientConfiguration.
	 * If no instance is currently available this method searches the AdapterClientContext for the default instance of the AdapterClientConfiguration
	 * (the instance with name, location and owner an empty string).
	 *
	 * @return	The current AdapterClientConfiguration.
	 * @exception OWConfigurationException If something should go wrong during initialization.
	 */
	public static AdapterClientConfiguration getCurrent() throws OWConfigurationException
		{
		if (s_current == null)
			{
			// search returns the configuration whose name, location and owner are all empty
			// strings, which createDefault fills in.
			s_current = AdapterClientContext.getInstance().search();
			s_logger.message("Using Client Configuration " + s_current);

			String buscomp = s_current.getClientBusComponent();
			String defbackend = s_current.getDefaultBackend();

			// A configuration that was never given defaults makes buscomp null, and this line
			// would then throw.
			if (buscomp.length() == 0)
				{
				s_logger.message("Client BusComponent : <not configured>");
				}
			else
				{
				s_logger.message("Client BusComponent : '" + buscomp + "'");
				}

			if (defbackend.length() == 0)
				{
				s_logger.message("Default Backend     : <not configured>");
				}
			else
				{
				s_logger.message("Default Backend     : '" + defbackend + "'");
				}

			// The configuration values are only logged on the first lookup, not on later calls
			// that return the cached one.
			s_logger.message("Iterator size       : " + s_current.getIteratorSize());
			s_logger.message("Busdoc Timeout      : " + s_current.getTimeout() + " ms.");
			}
		return s_current;
		}

	/**
	 * Creates a new adapter client configuration with the given parameters.
	 *
	 * @param	adapterClientName			The name of the adapter client.
	 * @param	adapterClientLocation	The location of the adapter client or <code>null</code>, if the location should not be used for searching.
	 * @param	adapterClientOwner		The owner of the adapter client or <code>null</code>, if the owner should not be used for searching.
	 * @return	The adapter client configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs creating the adapter client configuration.
	 */
	public SmartConfiguration createConfiguration(String adapterClientName, String adapterClientLocation, String adapterClientOwner) throws OWConfigurationException
		{
		// Overrides the generic factory of the super class so that it returns this context's typed
		// configuration.
		return create(adapterClientName, adapterClientLocation, adapterClientOwner);
		}

	/**
	 * Creates a new adapter client configuration with the given parameters.
	 *
	 * @param	adapterClientName			The name of the adapter client.
	 * @param	adapterClientLocation	The location of the adapter client or <code>null</code>, if the location should not be used for searching.
	 * @param	adapterClientOwner		The owner of the adapter client or <code>null</code>, if the owner should not be used for searching.
	 * @return	The adapter client configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs creating the adapter client configuration.
	 */
	public AdapterClientConfiguration create(String adapterClientName, String adapterClientLocation, String adapterClientOwner) throws OWConfigurationException
		{
		// Unlike createDefault, this does not call storeDefaults, so the new configuration holds
		// no properties until they are set.
		return (AdapterClientConfiguration)createConfiguration(adapterClientName, adapterClientLocation, adapterClientOwner, AdapterClientConfiguration.VERSION);
		}

	/**
	 * Creates a default adapter client configuration.  The default adapter client configuration has a name, location and owner set to an empty string.
	 *
	 * @return	The default adapter client configuration.
	 * @exception	OWConfigurationException	if a problem occurs creating the adapter client configuration.
	 */
	public AdapterClientConfiguration createDefault() throws OWConfigurationException
		{
		AdapterClientConfiguration result = (AdapterClientConfiguration)createDefaultConfiguration(AdapterClientConfiguration.VERSION);
		// Defaults are stored right away, so the getters on the default configuration never meet a
		// missing property.
		result.storeDefaults();
		return result;
		}

	/**
	 * Retrieves an adapter client configuration with the given parameters.
	 * 
	 * @param	adapterClientName		The name of the adapter client.
	 * @param	adapterClientLocation	The location of the adapter client or <code>null</code>, if the location should not be used for searching.
	 * @param	adapterClientOwner		The owner of the adapter client or <code>null</code>, if the owner should not be used for searching.
	 * @return	The adapter client configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs finding the adapter client configuration.
	 */
	public AdapterClientConfiguration search(String adapterClientName, String adapterClientLocation, String adapterClientOwner) throws OWConfigurationException
		{
		return (AdapterClientConfiguration)searchConfiguration(adapterClientName, adapterClientLocation, adapterClientOwner);
		}

	/**
	 * Retrieves the current default adapter client configuration.
	 * @return	The current default adapter client configuration.
	 * @exception	OWConfigurationException	if a problem occurs retrieving the current default adapter client configuration.
	 */
	public AdapterClientConfiguration search() throws OWConfigurationException
		{
		return (AdapterClientConfiguration)searchConfiguration();
		}

	/**
	 * Retrieves a specific adapter client configuration.
	 * 
	 * @param	adapterClientName		The name of the adapter client.
	 * @param	adapterClientLocation	The location of the adapter client or <code>null</code>, if the location should not be used for searching.
	 * @param	adapterClientOwner		The owner of the adapter client or <code>null</code>, if the owner should not be used for searching.
	 * @return	The adapter client configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs retrieving the specific adapter client configuration.
	 */
	public AdapterClientConfiguration get(String adapterClientName, String adapterClientLocation, String adapterClientOwner) throws OWConfigurationException
		{
		return (AdapterClientConfiguration)getConfiguration(adapterClientName, adapterClientLocation, adapterClientOwner);
		}

	/**
	 * Copies an existing adapter client configuration to a new adapter client configuration with the given parameters.
	 *
	 * @param	source adapter client configuration to copy.
	 * @param	adapterClientName		The name of the new adapter client.
	 * @param	adapterClientLocation	The location of the new adapter client or <code>null</code>, if the location should not be used for searching.
	 * @param	adapterClientOwner		The owner of the new adapter client or <code>null</code>, if the owner should not be used for searching.
	 * @return	The new created adapter client configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs copying the adapter client configuration.
	 */
	public AdapterClientConfiguration copy(AdapterClientConfiguration source, String adapterClientName, String adapterClientLocation, String adapterClientOwner) throws OWConfigurationException
		{
		return (AdapterClientConfiguration)copyConfiguration(source, adapterClientName, adapterClientLocation, adapterClientOwner);
		}

	/**
	 * Returns a string description of the Configuration context.
	 */
	public String toString()
		{
		return "Adapter Client";
		}
	}
