/*
 * Keeps one shared context per process for the logging configurations. getInstance builds it on
 * first use, prepares the directory for the LoggingConfiguration type and tries to write the
 * default entry. The typed methods forward to the generic SmartContext operations and cast the
 * results to LoggingConfiguration. reset closes the shared context so that the next getInstance
 * builds a fresh one.
 */
package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class LoggingContext extends SmartContext {
	// trace
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "LoggingContext");

	/**
	 * This is resolved when the class is initialized, so the name must match LoggingConfiguration;
	 * otherwise classForName throws and the class cannot be initialized.
	 */
	private static final Class s_type = classForName(
	"com.garrarix.owimpl.fw.ccf.LoggingConfiguration");
	private static LoggingContext s_instance = null;

	protected LoggingContext()
		throws OWConfigurationException
	{
		super(s_type);
	}

	public static void reset()
	{
		s_logger.flowMessage("reset context");
		// s_instance is cleared only after close succeeds; if close throws, the old instance stays
		// and getInstance keeps returning it.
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

	public static synchronized LoggingContext getInstance()
		throws OWConfigurationException
	{
		// The method is synchronized, so concurrent first callers build and initialize only one
		// instance.
		if(s_instance == null) {
			// initialize the context before using it
			ConfigurationContext.initialize(s_type);

			s_instance = new LoggingContext();
			// create the default entry if necessary
			try {
				// A failure here is dropped, so the context is still returned even when the
				// default entry could not be written.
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
		return create(machine, user, application);
	}

	public LoggingConfiguration create(String machine,
		String user, String application)
		throws OWConfigurationException
	{
		// VERSION is passed with the three names to the base creation method, and the result is
		// cast to the logging type.
		return (LoggingConfiguration) createConfiguration(
			machine, user, application, LoggingConfiguration.VERSION);
	}

	public LoggingConfiguration createDefault()
		throws OWConfigurationException
	{
		LoggingConfiguration config = (LoggingConfiguration) createDefaultConfiguration(
			LoggingConfiguration.VERSION);
		// Writes the default values (empty file name, per-process logging on, all categories,
		// level ERROR) and stores them.
		config.storeDefaults();
		return config;
	}

	public LoggingConfiguration search(String machine, String user, String application)
		throws OWConfigurationException
	{
		return (LoggingConfiguration) searchConfiguration(machine, user, application);
	}

	public LoggingConfiguration search()
		throws OWConfigurationException
	{
		return (LoggingConfiguration) searchConfiguration();
	}

	public LoggingConfiguration get(String machine, String user, String application)
		throws OWConfigurationException
	{
		return (LoggingConfiguration) getConfiguration(machine, user, application);
	}

	public LoggingConfiguration copy(LoggingConfiguration source, String machine, String user, String application)
		throws OWConfigurationException
	{
		LoggingConfiguration copy = (LoggingConfiguration) copyConfiguration(
			source, machine, user, application);
		return copy;
	}

	public String toString()
	{
		return "Logging";
	}

	static Class classForName(String name)
	{
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			// The checked lookup failure becomes an Error because a static field initializer
			// cannot throw a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
