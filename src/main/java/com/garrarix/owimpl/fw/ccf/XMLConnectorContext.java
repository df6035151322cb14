/*
 * Keeps one lazily created context for XMLConnectorConfiguration entries: getInstance calls
 * initialize with the configuration class, builds the context and tries to create the default
 * configuration. The other methods forward to SmartContext and cast the results to
 * XMLConnectorConfiguration, the class passed as s_type to the superclass. reset closes and drops
 * the instance so that the next getInstance call builds a new one.
 */
package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Connector for XML CCF Context.
 *
 */
public class XMLConnectorContext extends SmartContext
{
    /**
     * Passing s_type makes SmartContext look for an XMLConnectorConfiguration constructor whose
     * first parameter is XMLConnectorContext.
     */
    protected XMLConnectorContext() throws OWConfigurationException
    {
        super(s_type);
    }

    /**
     * Reset the Current instance of this class.
     */
    public static void reset()
    {
        s_logger.flowMessage("reset context");

        // s_instance is cleared only after close returns, so if close fails the old instance stays
        // in place.
        if (s_instance != null)
        {
            try
            {
                s_instance.close();
                s_instance = null;
            }
            catch (OWConfigurationException oce)
            {
                // ignore
            }
        }
    }

    public static synchronized XMLConnectorContext getInstance() throws OWConfigurationException
    {
        if (s_instance == null)
        {
	        initialize(s_type);

            s_instance = new XMLConnectorContext();
            
            // Create default configuration (if not exists)
            try
            {
                // createDefault binds a new default entry and stores its defaults; when the
                // default already exists the bind throws and the exception is ignored, leaving the
                // existing settings untouched.
                s_instance.createDefault();
            }
            catch (OWConfigurationException oce)
            {
                // ignore
            }

        }

        return s_instance;
    }

    public SmartConfiguration createConfiguration(String machine,
                                             String user,
                                             String application) throws OWConfigurationException
    {
        return create(machine, user, application);
    }

    public XMLConnectorConfiguration create(String machine,
                                  String user,
                                  String application) throws OWConfigurationException
    {
        // The versioned overload copies searched data only when its version equals
        // XMLConnectorConfiguration.VERSION.
        return (XMLConnectorConfiguration)createConfiguration(machine, user, application, XMLConnectorConfiguration.VERSION);
    }

    public XMLConnectorConfiguration createDefault() throws OWConfigurationException
    {
        XMLConnectorConfiguration config = (XMLConnectorConfiguration) createDefaultConfiguration(XMLConnectorConfiguration.VERSION);
        // Writes the XML connector defaults into the freshly bound default entry and stores them.
        config.storeDefaults();
        return config;
    }

    public XMLConnectorConfiguration search(String machine,
                                  String user,
                                  String application) throws OWConfigurationException
    {
        return (XMLConnectorConfiguration)searchConfiguration(machine, user, application);
    }

    public XMLConnectorConfiguration search() throws OWConfigurationException
    {
        return (XMLConnectorConfiguration)searchConfiguration();
    }

    public XMLConnectorConfiguration get(String machine,
                               String user,
                               String application) throws OWConfigurationException
    {
        return (XMLConnectorConfiguration)getConfiguration(machine, user, application);
    }

    public XMLConnectorConfiguration copy(XMLConnectorConfiguration config,
		                            String machine,
		                            String user,
		                            String application) throws OWConfigurationException
    {
        return (XMLConnectorConfiguration)copyConfiguration(config, machine, user, application);
    }
    
    public String toString()
    {
        return "Connector for XML";
    }

    /**
     * Same as SmartContext's helper; the static initializer of s_type runs it here.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static XMLConnectorContext s_instance = null;
    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "XMLConnectorContext");

    /**
     * Resolves XMLConnectorConfiguration by name once and caches it in xmlConfigurationClass, so
     * s_type is set when the class loads and before any instance is built.
     */
    private static final Class s_type = (XMLConnectorContext.xmlConfigurationClass == null)
        ?
        (XMLConnectorContext.xmlConfigurationClass = classForName("com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration"))
        :
        XMLConnectorContext.xmlConfigurationClass;

    static Class xmlConfigurationClass;
}
