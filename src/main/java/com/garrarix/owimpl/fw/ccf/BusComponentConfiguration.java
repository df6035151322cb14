package com.garrarix.owimpl.fw.ccf;

import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.services.directory.PiggyBackUserInfoOnAdministrator;

import java.io.PrintStream;

/**
 * Configuration of a BusComponent.
 * Contains the settings of a BusComponent: its connection points, categories and activation.
 * <p>
 * See the super class for a description of the generic properties.
 * Specific properties are:
 * <ul>
 * <li> <strong>ownerid</strong> The fully qualified name of the owner.  <strong>Default: ""</strong>
 * <li> <strong>administratorid</strong> The fully qualified name of the administrator.  <strong>Default: ""</strong>
 * <li> <strong>description</strong> A human readable description of the BusComponent.  <strong>Default: ""</strong>
 * <li> <strong>connection-points</strong> The URIs of the connection points, the first is preferred.  <strong>Default: none</strong>
 * <li> <strong>categories</strong> The categories of the BusComponent.  <strong>Default: none</strong>
 * <li> <strong>companynumber</strong> The company number, -1 for none.  <strong>Default: -1</strong>
 * <li> <strong>activation.*</strong> How the BusComponent is activated; an empty type means no activation.  <strong>Default: ""</strong>
 * <li> <strong>defaultusersession</strong> Whether the stored username and password make the default user session.  <strong>Default: false</strong>
 * <li> any other key, read with {@link #getValue(String)}, such as <code>error_handler_buscomponent</code>
 * </ul>
 */
public class BusComponentConfiguration extends IdentifierConfiguration
	{
	/**
	 * The configuration version number.
	 */
	public static final int VERSION = 1;

	/**
	 * The property keys under which values are stored; renaming one makes values already stored
	 * under the old key read as the getter's default.
	 */
	private static final String OWNER = "ownerid";
	private static final String ADMINISTRATOR = "administratorid";
	private static final String DESCRIPTION = "description";
	private static final String CONNECTION_POINTS = "connection-points";
	private static final String CATEGORIES = "categories";
	private static final String COMPANY_NUMBER = "companynumber";
	private static final String ACTIVATION_TYPE = "activation.type";
	private static final String ACTIVATION_SERVICE_REFERENCE = "activation.servicereference";
	private static final String ACTIVATION_POOLING_SERVICE = "activation.poolingservice";
	private static final String ACTIVATION_POOLING_POLICY = "activation.poolingpolicy";
	private static final String ACTIVATION_MAX_REFERENCES = "activation.maxreferences";
	private static final String ACTIVATION_MAX_CONNECTIONS = "activation.maxconnections";
	private static final String ACTIVATION_KEEP_ALIVE_TIME = "activation.keepalivetime";
	private static final String ACTIVATION_SERVER_TIMEOUT = "activation.servertimeout";
	private static final String ERROR_HANDLER_BUSCOMPONENT = "error_handler_buscomponent";
	/**
	 * The keys the event servers read that have no setter of their own.
	 */
	public static final String[] SERVER_KEYS = {"persistent_queue_path", "jdbc_database_url", "jdbc_user", "jdbc_password", "events_polling_frequency"};
	/**
	 * Username and password are stored in converted form unless the setters were given crypted
	 * true; getDefaultUserSession passes them on unchanged.
	 */
	private static final String DEFAULT_USER_SESSION = "defaultusersession";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";

	/**
	 * Defaults returned when a key was never stored or holds another type; storeDefaults writes
	 * these same values, so keep the two in step.
	 */
	private static final int DEFAULT_COMPANY_NUMBER = -1;
	private static final String DEFAULT_POOLING_POLICY = "shared";
	private static final int DEFAULT_MAX_REFERENCES = 1;
	private static final int DEFAULT_MAX_CONNECTIONS = 1;
	private static final int DEFAULT_KEEP_ALIVE_TIME = 0;
	/**
	 * The 720 is also stated in the getActivationServerTimeout comment; change both together.
	 */
	private static final int DEFAULT_SERVER_TIMEOUT = 720;

	/**
	 * The separator PiggyBackUserInfoOnAdministrator puts between administrator, username and password.
	 */
	private static final String PIGGYBACK_SEPARATOR = "(%;#-!)";

	/**
	 * Reads the BusComponent configuration with the given identifier.
	 *
	 * @param	context			The BusComponent configuration context.
	 * @param	busComponentName	The name of the BusComponent.
	 * @exception	OWConfigurationException	if the configuration is not in the directory.
	 */
	public BusComponentConfiguration(BusComponentContext context, String busComponentName) throws OWConfigurationException
		{
		super(context, busComponentName);
		}

	/**
	 * Initializes the configuration data to the default values and stores it.
	 * @exception	OWConfigurationException	if a configuration error occurs.
	 */
	public void storeDefaults() throws OWConfigurationException
		{
		// The setters only change m_configurationData and map null to their empty value, so every
		// key gets a value before store() writes it; a new key needs its own line here. Username
		// and password are not written.
		setOwner("");
		setAdministrator("");
		setDescription("");
		setConnectionPoints(new String[0]);
		setCategories(new String[0]);
		setCompanyNumber(DEFAULT_COMPANY_NUMBER);
		setActivationType("");
		setActivationServiceReference("");
		// Null is stored as "", which getActivationPoolingService turns back into null.
		setActivationPoolingService(null);
		setActivationPoolingPolicy(DEFAULT_POOLING_POLICY);
		setActivationMaxReferences(DEFAULT_MAX_REFERENCES);
		setActivationMaxConnections(DEFAULT_MAX_CONNECTIONS);
		setActivationKeepAliveTime(DEFAULT_KEEP_ALIVE_TIME);
		setActivationServerTimeout(DEFAULT_SERVER_TIMEOUT);
		setDefaultUserSession(false);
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
		printArrayProperty(stream, "Connection Points", getConnectionPoints());
		printArrayProperty(stream, "Categories", getCategories());
		// Concatenation turns the int into text, for example -1 prints as "-1".
		printProperty(stream, "Company Number", "" + getCompanyNumber());
		printProperty(stream, "Activation Type", getActivationType());
		printProperty(stream, "Activation Service Reference", getActivationServiceReference());
		printProperty(stream, "Activation Pooling Service", getActivationPoolingService());
		printProperty(stream, "Activation Pooling Policy", getActivationPoolingPolicy());
		printProperty(stream, "Activation Max References", "" + getActivationMaxReferences());
		printProperty(stream, "Activation Max Connections", "" + getActivationMaxConnections());
		printProperty(stream, "Activation Keep Alive Time", "" + getActivationKeepAliveTime());
		printProperty(stream, "Activation Server Timeout", "" + getActivationServerTimeout());
		printProperty(stream, "Error Handler BusComponent", getErrorHandlerBusComponent());
		// The server keys have no getter and print under their key name; getValue gives null for
		// one that is not set.
		for (int i = 0; i < SERVER_KEYS.length; i++)
			printProperty(stream, SERVER_KEYS[i], getValue(SERVER_KEYS[i]));
		printProperty(stream, "Default User Session", isDefaultUserSession() ? "enabled" : "disabled");
		}

	// Property helpers, a property that was never stored gives the default

	private String getString(String key, String defaultValue)
		{
		// A value of another type, or none, gives the default rather than a ClassCastException.
		Object value = m_configurationData.getProperty(key);
		return (value instanceof String) ? (String)value : defaultValue;
		}

	/**
	 * Only an Integer counts, so a number stored as text, such as "5", reads as defaultValue.
	 */
	private int getInt(String key, int defaultValue)
		{
		Object value = m_configurationData.getProperty(key);
		return (value instanceof Integer) ? ((Integer)value).intValue() : defaultValue;
		}

	/**
	 * A missing or mistyped value gives an empty array, never null.
	 */
	private String[] getStringArray(String key)
		{
		Object value = m_configurationData.getProperty(key);
		return (value instanceof String[]) ? (String[])value : new String[0];
		}

	private void setString(String key, String value)
		{
		// The property table takes no null values, null is stored as empty
		m_configurationData.setProperty(key, (value != null) ? value : "");
		}

	public String getOwner()
		{
		return getString(OWNER, "");
		}

	public void setOwner(String owner)
		{
		setString(OWNER, owner);
		}

	public String getDescription()
		{
		return getString(DESCRIPTION, "");
		}

	public void setDescription(String value)
		{
		setString(DESCRIPTION, value);
		}

	public String getAdministrator()
		{
		return getString(ADMINISTRATOR, "");
		}

	public void setAdministrator(String administrator)
		{
		setString(ADMINISTRATOR, administrator);
		}

	/**
	 * @return the connection point URIs, the first one is the preferred connection.
	 */
	public String[] getConnectionPoints()
		{
		return getStringArray(CONNECTION_POINTS);
		}

	public void setConnectionPoints(String[] connectionPoints)
		{
		// Null is stored as an empty array, which is also what the getter gives for a missing key.
		m_configurationData.setProperty(CONNECTION_POINTS, (connectionPoints != null) ? connectionPoints : new String[0]);
		}

	public String[] getCategories()
		{
		return getStringArray(CATEGORIES);
		}

	public void setCategories(String[] categories)
		{
		m_configurationData.setProperty(CATEGORIES, (categories != null) ? categories : new String[0]);
		}

	/**
	 * @return the company number, -1 when none is set.
	 */
	public int getCompanyNumber()
		{
		return getInt(COMPANY_NUMBER, DEFAULT_COMPANY_NUMBER);
		}

	public void setCompanyNumber(int companyNumber)
		{
		// Stored as an Integer because getInt accepts no other type.
		m_configurationData.setProperty(COMPANY_NUMBER, Integer.valueOf(companyNumber));
		}

	/**
	 * @return the activation type, an empty string (never null) when the BusComponent is not activated.
	 */
	public String getActivationType()
		{
		return getString(ACTIVATION_TYPE, "");
		}

	public void setActivationType(String type)
		{
		setString(ACTIVATION_TYPE, type);
		}

	public String getActivationServiceReference()
		{
		return getString(ACTIVATION_SERVICE_REFERENCE, "");
		}

	public void setActivationServiceReference(String reference)
		{
		setString(ACTIVATION_SERVICE_REFERENCE, reference);
		}

	/**
	 * @return the BusComponent of the activation pooling service, null when none is used.
	 */
	public String getActivationPoolingService()
		{
		// An empty stored value stands for no pooling service, so setting null and setting "" give
		// the same state.
		String value = getString(ACTIVATION_POOLING_SERVICE, "");
		return (value.length() > 0) ? value : null;
		}

	/**
	 * @param poolingService the BusComponent of the activation pooling service, null or empty for none.
	 */
	public void setActivationPoolingService(String poolingService)
		{
		setString(ACTIVATION_POOLING_SERVICE, poolingService);
		}

	public String getActivationPoolingPolicy()
		{
		return getString(ACTIVATION_POOLING_POLICY, DEFAULT_POOLING_POLICY);
		}

	public void setActivationPoolingPolicy(String policy)
		{
		// Null falls back to the default policy rather than to "", unlike the other string
		// setters.
		setString(ACTIVATION_POOLING_POLICY, (policy != null) ? policy : DEFAULT_POOLING_POLICY);
		}

	public int getActivationMaxReferences()
		{
		return getInt(ACTIVATION_MAX_REFERENCES, DEFAULT_MAX_REFERENCES);
		}

	public void setActivationMaxReferences(int maxReferences)
		{
		m_configurationData.setProperty(ACTIVATION_MAX_REFERENCES, Integer.valueOf(maxReferences));
		}

	public int getActivationMaxConnections()
		{
		return getInt(ACTIVATION_MAX_CONNECTIONS, DEFAULT_MAX_CONNECTIONS);
		}

	public void setActivationMaxConnections(int maxConnections)
		{
		m_configurationData.setProperty(ACTIVATION_MAX_CONNECTIONS, Integer.valueOf(maxConnections));
		}

	public int getActivationKeepAliveTime()
		{
		return getInt(ACTIVATION_KEEP_ALIVE_TIME, DEFAULT_KEEP_ALIVE_TIME);
		}

	public void setActivationKeepAliveTime(int keepAliveTime)
		{
		m_configurationData.setProperty(ACTIVATION_KEEP_ALIVE_TIME, Integer.valueOf(keepAliveTime));
		}

	/**
	 * @return the server timeout of the activation, 720 by default.
	 */
	public int getActivationServerTimeout()
		{
		return getInt(ACTIVATION_SERVER_TIMEOUT, DEFAULT_SERVER_TIMEOUT);
		}

	public void setActivationServerTimeout(int serverTimeout)
		{
		m_configurationData.setProperty(ACTIVATION_SERVER_TIMEOUT, Integer.valueOf(serverTimeout));
		}

	/**
	 * @return the BusComponent that handles errors, null when none is set.
	 */
	public String getErrorHandlerBusComponent()
		{
		// This goes through getValue, so a key never stored gives null, while one set through the
		// setter with null reads as "".
		return getValue(ERROR_HANDLER_BUSCOMPONENT);
		}

	public void setErrorHandlerBusComponent(String busComponent)
		{
		setString(ERROR_HANDLER_BUSCOMPONENT, busComponent);
		}

	/**
	 * Reads a property by its key, for settings that have no getter of their own.
	 *
	 * @param key the property key, for example <code>persistent_queue_path</code>
	 * @return the value as text, null when the key is not set.
	 */
	public String getValue(String key)
		{
		// Any stored type becomes text: an Integer 720 gives "720" and a Boolean gives "true" or
		// "false".
		Object value = m_configurationData.getProperty(key);
		return (value != null) ? value.toString() : null;
		}

	/**
	 * Sets a property by its key, for settings that have no setter of their own.
	 *
	 * @param key the property key, for example <code>persistent_queue_path</code>
	 * @param value the value
	 */
	public void setValue(String key, String value)
		{
		// The value is stored as a String, so a key that has a typed getter, such as
		// companynumber, then reads as that getter's default.
		setString(key, value);
		}

	/**
	 * @return whether the stored username and password make the default user session.
	 */
	public boolean isDefaultUserSession()
		{
		// Only a stored Boolean true enables it; a missing key or the text "true" reads as false.
		Object value = m_configurationData.getProperty(DEFAULT_USER_SESSION);
		return (value instanceof Boolean) && ((Boolean)value).booleanValue();
		}

	public void setDefaultUserSession(boolean defaultUserSession)
		{
		m_configurationData.setProperty(DEFAULT_USER_SESSION, Boolean.valueOf(defaultUserSession));
		}

	/**
	 * Returns the default user session: a session for the stored username and password
	 * when the default user session is enabled.
	 *
	 * @return the user session, null when not enabled, no credentials are stored or the session cannot be made.
	 */
	public IUserSession getDefaultUserSession()
		{
		String username = getString(USERNAME, "");
		String password = getString(PASSWORD, "");
		// There is no session without the flag or without a username. An empty password still
		// gives a session.
		if (!isDefaultUserSession() || username.length() == 0)
			{
			return null;
			}
		// The three parts are joined with the separator into the one string the constructor takes:
		// administrator, separator, username, separator, password.
		return new PiggyBackUserInfoOnAdministrator(getAdministrator() + PIGGYBACK_SEPARATOR
			+ username + PIGGYBACK_SEPARATOR + password).getUserSession();
		}

	/**
	 * Sets the username of the default user session.
	 *
	 * @param username the username
	 * @param crypted whether the username is passed encrypted already
	 */
	public void setUsername(String username, boolean crypted)
		{
		// With crypted false, the plain username is converted by a
		// PiggyBackUserInfoOnAdministrator that has only the username set, and read back. A null
		// value goes to setString unchanged and is stored as "".
		if (!crypted && username != null)
			{
			username = new PiggyBackUserInfoOnAdministrator("", username, "").getUsername();
			}
		setString(USERNAME, username);
		}

	/**
	 * Sets the password of the default user session.
	 *
	 * @param password the password
	 * @param crypted whether the password is passed encrypted already
	 */
	public void setPassword(String password, boolean crypted)
		{
		// Same conversion as setUsername, with only the password set; a null value is stored as
		// "".
		if (!crypted && password != null)
			{
			password = new PiggyBackUserInfoOnAdministrator("", "", password).getPassword();
			}
		setString(PASSWORD, password);
		}
	}
