/*
 * Holds one shared context for the SOAP connector configurations. getInstance builds it on first
 * use, prepares the directory for SOAPConnectorConfiguration and tries to create the default
 * entry. The typed create, search, get and copy methods then forward to SmartContext and cast the
 * results. reset closes the shared context so that a later getInstance starts over.
 */
package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class SOAPConnectorContext extends SmartContext {
	// trace
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "SOAPConnectorContext");

	/**
	 * This is loaded by name during class initialization; a wrong name makes the class unusable
	 * because classForName throws an Error.
	 */
	private static final Class s_type = classForName(
	"com.garrarix.owimpl.fw.ccf.SOAPConnectorConfiguration");
	private static SOAPConnectorContext s_instance = null;

	protected SOAPConnectorContext()
		throws OWConfigurationException
	{
		super(s_type);
	}

	public static void reset()
	{
		s_logger.flowMessage("reset context");
		// Nothing happens when no instance has been built; after a failed close the instance is
		// kept rather than cleared.
		if(s_instance != null) {
			try {
				s_instance.close();
				s_instance = null;
			}
			catch (OWConfigurationException e) {
				// ignore if close fails
			}
		}
	}

	public static synchronized SOAPConnectorContext getInstance()
		throws OWConfigurationException
	{
		// The whole check-and-build runs under the class lock, so only one instance is initialized
		// at a time.
		if(s_instance == null) {
			// initialize the context before using it
			ConfigurationContext.initialize(s_type);

			s_instance = new SOAPConnectorContext();
			// create the default entry if necessary
			try {
				// Exceptions are swallowed so that a failing default write does not stop the
				// context from being returned.
				s_instance.createDefault();
			}
			catch (OWConfigurationException e) {
				// ignore exception
			}
		}
		return s_instance;
	}

	public SmartConfiguration createConfiguration(String machine,
		String user, String application)
		throws OWConfigurationException
	{
		// Overrides the base hook so that generic callers receive a SOAPConnectorConfiguration
		// created with the current VERSION.
		return create(machine, user, application);
	}

	public SOAPConnectorConfiguration create(String machine,
		String user, String application)
		throws OWConfigurationException
	{
		return (SOAPConnectorConfiguration) createConfiguration(
			machine, user, application, SOAPConnectorConfiguration.VERSION);
	}

	public SOAPConnectorConfiguration createDefault()
		throws OWConfigurationException
	{
		SOAPConnectorConfiguration config = (SOAPConnectorConfiguration) createDefaultConfiguration(
			SOAPConnectorConfiguration.VERSION);
		// Fills in an empty site list and stores it.
		config.storeDefaults();
		return config;
	}

	public SOAPConnectorConfiguration search(String machine, String user, String application)
		throws OWConfigurationException
	{
		return (SOAPConnectorConfiguration) searchConfiguration(machine, user, application);
	}

	public SOAPConnectorConfiguration search()
		throws OWConfigurationException
	{
		return (SOAPConnectorConfiguration) searchConfiguration();
	}

	public SOAPConnectorConfiguration get(String machine, String user, String application)
		throws OWConfigurationException
	{
		return (SOAPConnectorConfiguration) getConfiguration(machine, user, application);
	}

	public SOAPConnectorConfiguration copy(SOAPConnectorConfiguration source, String machine, String user, String application)
		throws OWConfigurationException
	{
		SOAPConnectorConfiguration copy = (SOAPConnectorConfiguration) copyConfiguration(
			source, machine, user, application);
		return copy;
	}

	public String toString()
	{
		return "Web Services";
	}

	static Class classForName(String name)
	{
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			// The checked exception is rethrown as an unchecked Error because a static initializer
			// cannot propagate a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
