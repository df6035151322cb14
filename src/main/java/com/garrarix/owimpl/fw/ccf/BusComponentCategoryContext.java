package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * BusComponent category context for the category configuration component.
 * This class retrieves BusComponent category configurations.
 * 
 * @see BusComponentCategoryConfiguration
 
 */
public class BusComponentCategoryContext extends IdentifierContext
	{
	/**
	 * Log shared instance for the BusComponentCategoryContext class.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "BusComponentCategoryContext");

	/**
	 * The type of the configuration.
	 */
	private static final Class s_type = BusComponentCategoryConfiguration.class;

	/**
	 * The current singleton of this context.
	 */
	private static BusComponentCategoryContext s_instance = null;

	protected BusComponentCategoryContext() throws OWConfigurationException
		{
		super(s_type);
		}

	/**
	 * Removes the current instance of the BusComponentCategoryContext.
	 */
	public static void reset()
		{
		s_logger.flowMessage("reset context");
		// If close throws, s_instance stays set and the same context keeps being returned.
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
	 * Retrieves the current instance of the BusComponentCategoryContext and initializes the BusComponentCategoryContext if necessary.
	 * (If the current instance is <code>null</code>, this method creates a new instance.)
	 * @return the current instance of the BusComponentCategoryContext.
	 * @exception OWConfigurationException If something should go wrong during initialization.
	 */
	public static synchronized BusComponentCategoryContext getInstance() throws OWConfigurationException
		{
		// Unlike AdapterClientContext, no default configuration is created here.
		if (s_instance == null)
			{
			ConfigurationContext.initialize(s_type);
			s_instance = new BusComponentCategoryContext();
			}
		return s_instance;
		}

	/**
	 * Creates a new BusComponent category configuration with the given parameters.
	 *
	 * @param	busCompCategoryName			The name of the BusComponent category.
	 * @return	The BusComponent category configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs creating the BusComponent category configuration.
	 */
	public IdentifierConfiguration createConfiguration(String busCompCategoryName) throws OWConfigurationException
		{
		// Overrides the generic factory of the super class so that it returns the typed category
		// configuration.
		return create(busCompCategoryName);
		}

	/**
	 * Creates a new BusComponent category configuration with the given parameters.
	 *
	 * @param	busCompCategoryName			The name of the BusComponent category.
	 * @return	The BusComponent category configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs creating the BusComponent category configuration.
	 */
	public BusComponentCategoryConfiguration create(String busCompCategoryName) throws OWConfigurationException
		{
		// Defaults are stored at creation, so a new category always has empty owner, administrator
		// and description.
		BusComponentCategoryConfiguration result = (BusComponentCategoryConfiguration)createConfiguration(busCompCategoryName, BusComponentCategoryConfiguration.VERSION);
		result.storeDefaults();
		return result;
		}

	/**
	 * Retrieves an BusComponent category configuration with the given parameters.
	 * 
	 * @param	busCompCategoryName			The name of the BusComponent category.
	 * @return	The BusComponent category configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs retrieving the specific BusComponent category configuration.
	 */
	public BusComponentCategoryConfiguration get(String busCompCategoryName) throws OWConfigurationException
		{
		return (BusComponentCategoryConfiguration)getConfiguration(busCompCategoryName);
		}

	/**
	 * Copies an existing BusComponent category configuration to a new BusComponent category configuration with the given parameters.
	 *
	 * @param	source						The BusComponent category to copy.
	 * @param	adapterClientName			The name of the new BusComponent category.
	 * @return	The new created BusComponent category configuration or <code>null</code> if no configuration could be found that fulfill the parameters.
	 * @exception	OWConfigurationException	if a problem occurs copying the BusComponent category configuration.
	 */
	public BusComponentCategoryConfiguration copy(BusComponentCategoryConfiguration source, String adapterClientName) throws OWConfigurationException
		{
		// The parameter is named adapterClientName but is the name of the new category.
		return (BusComponentCategoryConfiguration)copyConfiguration(source, adapterClientName);
		}

	/**
	 * Returns a string description of the Configuration context.
	 */
	public String toString()
		{
		return "BusComponent Category";
		}
	}
