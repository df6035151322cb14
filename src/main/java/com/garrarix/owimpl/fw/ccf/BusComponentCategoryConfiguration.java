package com.garrarix.owimpl.fw.ccf;

import java.io.PrintStream;

/**
 * Configuration of a BusComponent category.
 * Contains the settings of a BusComponent category.
 * <p>
 * See the super class for a description of the generic properties.
 * Specific properties are:
 * <ul>
 * <li> <strong>ownerid</strong> The fully qualified name of the owner.  <strong>Default: ""</strong>
 * <li> <strong>administratorid</strong> The fully qualified name of the administrator.  <strong>Default: ""</strong>
 * <li> <strong>description</strong> A human readable description of the BusComponent category.  <strong>Default: ""</strong>
 * </ul>
 *
 */
public class BusComponentCategoryConfiguration extends IdentifierConfiguration
	{
	/**
	 * The configuration version number.
	 */
	public static final int VERSION = 1;

	/**
	 * The ownerid configuration key.
	 */
	private static final String OWNER = "ownerid";

	/**
	 * The default ownerid.
	 */
	private static final String DEFAULT_OWNER = "";

	/**
	 * The administratorid configuration key.
	 */
	private static final String ADMINISTRATOR = "administratorid";

	/**
	 * The default administratorid.
	 */
	private static final String DEFAULT_ADMINISTRATOR = "";

	/**
	 * The description configuration key.
	 */
	private static final String DESCRIPTION = "description";

	/**
	 * The default description.
	 */
	private static final String DEFAULT_DESCRIPTION = "";

	/**
	 * Creates a new BusComponent category configuration with the given parameters.
	 *
	 * @param	context			The configuration context to insert the configuration into.
	 * @param	busCompCategoryName		The name of the BusComponent category.
	 * @exception	OWConfigurationException	if a configuration error occurs.
	 */
	public BusComponentCategoryConfiguration(BusComponentCategoryContext context, String busCompCategoryName) throws OWConfigurationException
		{
		// The category name is its identifier in the context.
		super(context, busCompCategoryName);
		}

	/**
	 * Initializes the configuration data to the default values. 
	 * @exception	OWConfigurationException	if a configuration error occurs.
	 */
	public void storeDefaults() throws OWConfigurationException
		{
		// All three properties default to an empty string, so the getters never return null after
		// this.
		setOwner(DEFAULT_OWNER);
		setAdministrator(DEFAULT_ADMINISTRATOR);
		setDescription(DEFAULT_DESCRIPTION);
		store();
		}

	/**
	 * Prints this configuration onto the given stream.  This prints all attributes.
	 * @param	stream The stream to print the configuration onto.
	 */
	public void print(PrintStream stream)
		{
		super.print(stream);
		printProperty(stream, "Description", getDescription());
		printProperty(stream, "Owner", getOwner());
		printProperty(stream, "Administrator", getAdministrator());
		}

	/**
	 * Retrieves the owner property.  The owner property contains the name of the owner of the BusComponent category.
	 *
	 * @return the owner.
	 *
	 */
	public String getOwner()
		{
		return (String)m_configurationData.getProperty(OWNER);
		}

	/**
	 * Sets the owner property.  The owner property contains the name of the owner of the BusComponent category.
	 *
	 * @param	owner The owner property (user ID).
	 *
	 */
	public void setOwner(String owner)
		{
		m_configurationData.setProperty(OWNER, owner);
		}

	/**
	 * Retrieves the administrator property.  The administrator property contains the name of the administrator of the BusComponent category.
	 *
	 * @return the administrator.
	 *
	 */
	public String getAdministrator()
		{
		return (String)m_configurationData.getProperty(ADMINISTRATOR);
		}

	/**
	 * Sets the administrator property.  The administrator property contains the name of the administrator of the BusComponent category.
	 *
	 * @param	administrator The administrator property (user ID).
	 *
	 */
	public void setAdministrator(String administrator)
		{
		m_configurationData.setProperty(ADMINISTRATOR, administrator);
		}

	/**
	 * Retrieves the description property.
	 *
	 * @return the BusComponent category description.
	 *
	 */
	public String getDescription()
		{
		return (String)m_configurationData.getProperty(DESCRIPTION);
		}

	/**
	 * Sets the BusComponent category description property.
	 *
	 * @param	value The BusComponent category description property.
	 *
	 */
	public void setDescription(String value)
		{
		m_configurationData.setProperty(DESCRIPTION, value);
		}
	}
