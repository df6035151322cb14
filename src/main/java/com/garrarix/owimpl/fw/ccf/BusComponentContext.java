package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * BusComponent context for the BusComponent configuration component.
 * This class retrieves BusComponent configurations.
 *
 * @see BusComponentConfiguration
 */
public class BusComponentContext extends IdentifierContext
	{
	/**
	 * Log shared instance for the BusComponentContext class.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "BusComponentContext");

	/**
	 * The type of the configuration.
	 */
	private static final Class s_type = BusComponentConfiguration.class;

	/**
	 * The current singleton of this context.
	 */
	private static BusComponentContext s_instance = null;

	/**
	 * The only construction shown is in getInstance. s_type binds this context to
	 * BusComponentConfiguration.
	 */
	protected BusComponentContext() throws OWConfigurationException
		{
		super(s_type);
		}

	/**
	 * Removes the current instance of the BusComponentContext.
	 */
	public static synchronized void reset()
		{
		s_logger.flowMessage("reset context");
		// s_instance is cleared only when close succeeds; if close fails, getInstance keeps
		// returning the same instance.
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
		}

	/**
	 * Retrieves the current instance of the BusComponentContext and initializes the BusComponentContext if necessary.
	 * @return the current instance of the BusComponentContext.
	 * @exception OWConfigurationException If something should go wrong during initialization.
	 */
	public static synchronized BusComponentContext getInstance() throws OWConfigurationException
		{
		if (s_instance == null)
			{
			// If initialization throws, s_instance stays null, so the next call tries again. The
			// synchronized method keeps concurrent first calls from doing this twice.
			ConfigurationContext.initialize(s_type);
			s_instance = new BusComponentContext();
			}
		return s_instance;
		}

	/**
	 * Creates a new BusComponent configuration with the given identifier.
	 *
	 * @param	busComponentName			The name of the BusComponent.
	 * @return	The BusComponent configuration.
	 * @exception	OWConfigurationException	if a problem occurs creating the BusComponent configuration.
	 */
	public IdentifierConfiguration createConfiguration(String busComponentName) throws OWConfigurationException
		{
		// This delegates to create, so configurations made through this generic entry also get
		// stored defaults.
		return create(busComponentName);
		}

	/**
	 * Creates a new BusComponent configuration with the given identifier, holding the default values.
	 *
	 * @param	busComponentName			The name of the BusComponent.
	 * @return	The BusComponent configuration.
	 * @exception	OWConfigurationException	if a problem occurs creating the BusComponent configuration.
	 */
	public BusComponentConfiguration create(String busComponentName) throws OWConfigurationException
		{
		// The cast holds only while this context was built for BusComponentConfiguration through
		// s_type.
		BusComponentConfiguration result = (BusComponentConfiguration)createConfiguration(busComponentName, BusComponentConfiguration.VERSION);
		// Defaults are written and stored at once, so a new configuration holds every key that
		// storeDefaults sets.
		result.storeDefaults();
		return result;
		}

	/**
	 * Retrieves a BusComponent configuration.
	 *
	 * @param	busComponentName			The name of the BusComponent.
	 * @return	The BusComponent configuration.
	 * @exception	OWConfigurationException	if the configuration cannot be found.
	 */
	public BusComponentConfiguration get(String busComponentName) throws OWConfigurationException
		{
		return (BusComponentConfiguration)getConfiguration(busComponentName);
		}

	/**
	 * Copies an existing BusComponent configuration to a new BusComponent configuration.
	 *
	 * @param	source						The BusComponent configuration to copy.
	 * @param	busComponentName			The name of the new BusComponent.
	 * @return	The new BusComponent configuration.
	 * @exception	OWConfigurationException	if a problem occurs copying the BusComponent configuration.
	 */
	public BusComponentConfiguration copy(BusComponentConfiguration source, String busComponentName) throws OWConfigurationException
		{
		return (BusComponentConfiguration)copyConfiguration(source, busComponentName);
		}

	/**
	 * Returns a string description of the Configuration context.
	 */
	public String toString()
		{
		return "BusComponent";
		}
	}
