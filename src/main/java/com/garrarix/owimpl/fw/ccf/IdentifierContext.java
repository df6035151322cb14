package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.sun.jndi.misc.BASE64Decoder;
import com.sun.jndi.misc.BASE64Encoder;
import com.sun.jndi.misc.CharacterDecoder;
import com.sun.jndi.misc.CharacterEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

/**
 * The IdentifierContext class contains the functionality for the directory
 * structure when using an identifier.
 *
 */
public abstract class IdentifierContext extends ConfigurationContext
{
    // Construct the logger for this class.
    //
    private static final ILogger s_logger = LoggerFactory.createLogger(IdentifierContext.identifierContextClass ==null?(IdentifierContext.identifierContextClass=classForName("com.garrarix.owimpl.fw.ccf.IdentifierContext")):IdentifierContext.identifierContextClass);
    /**
     * One encoder and one decoder are shared by all contexts.
     */
    private static BASE64Decoder s_decoder = new BASE64Decoder();
    private static BASE64Encoder s_encoder = new BASE64Encoder();

    private Constructor m_constructor = null;

    protected IdentifierContext(Class configClass) throws OWConfigurationException
    {
        // connect to the configuration node
        //
        super(configClass);

        // The constructor must be public and take exactly the runtime class of this context, not a
        // superclass, followed by a String. getConstructor does not accept a matching supertype
        // parameter.
        try
        {
            // Find the constructor of the configuration class taking
            // this context type and the identifier
            //
            // Example:
            //   public MyConfiguration(MyContext, String)
            //
            m_constructor = getConfigurationClass().getConstructor(
                            new Class[]{getClass(), stringClass==null?(stringClass=classForName("java.lang.String")):stringClass});
        }
        catch (Exception e)
        {
            // Without a matching constructor the context cannot be created at all.
            throw new OWConfigurationException("Configuration class "+
                    getConfigurationClass() +" has invalid constructor "+ e);
        }
    }

    /**
     * Create a configuration
     *
     * @param identifier the identifier to use
     * @return a empty configuration
     */
    public abstract IdentifierConfiguration createConfiguration(String identifier) throws OWConfigurationException;

    /**
     * Create a configuration
     *
     * @param identifier the identifier to use
     * @param version the initial version number for the configuration
     * @return a empty configuration
     * @throw OWConfigurationException when the name is invalid or a Directory error occurred
     */
    protected IdentifierConfiguration createConfiguration(String identifier,
                                                          int    version)
                                                          throws OWConfigurationException
    {
        try
        {
            s_logger.flowMessage("Create configuration for identifier "+identifier);
            s_logger.flowMessage("Version: "  + version);
            // The name is checked before anything is written to the directory.
            validateName(identifier);
            ConfigurationData configurationData = new ConfigurationData(version);
            // bind fails when the identifier already exists, and the existing entry is left
            // unchanged.
            m_configType.bind(CN+identifier, configurationData);
            // The configuration is read back through construct, so the returned instance starts
            // with its dirty flag reset.
            return construct(identifier);
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
	 * Remove a configuration.
	 *
	 * @param identifier the identifier of the configuration to remove.
     * @exception OWConfigurationException throw OWConfigurationException when Directory error occurred
     */
    public void removeConfiguration(String identifier) throws OWConfigurationException
    {
        try
        {
            s_logger.flowMessage("Remove identifier configuration for "+identifier);
            // Under the JNDI contract, unbinding a name that is not bound is not an error.
            m_configType.unbind(CN+identifier);
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
     * Get a configuration from the directory using its identifier
     *
     * @param identifier the identifier of the configuration to use
     * @return a configuration
     * @throw OWConfigurationException when the configuration cannot be constructed
     */
    public IdentifierConfiguration getConfiguration(String identifier) throws OWConfigurationException
    {
        s_logger.flowMessage("Get configuration for identifier "+identifier);
        return construct(identifier);
    }

    /**
     * Copy the provided configuration with the specified new identifier
     *
     * @param configuration The configuration to copy
     * @param newIdentifier The new identifier to use
     * @return the new configuration
     */
    public IdentifierConfiguration copyConfiguration(IdentifierConfiguration configuration,
                                               String newIdentifier) throws OWConfigurationException
    {
        try
        {
            s_logger.flowMessage("Copy configuration for identifier "+configuration +" to "+newIdentifier);
            validateName(newIdentifier);
            // The copy gets its own data object, and the source entry is not changed. bind fails
            // if newIdentifier is already in use.
            ConfigurationData newData = new ConfigurationData(configuration.m_configurationData);
            m_configType.bind(CN+newIdentifier, newData);
            return construct(newIdentifier);
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
     * Construct a configuration using its identifier
     *
     * @param identifier the identifier of the configuration to use
     * @return a IdentifierConfiguration instance
     * @exception OWConfigurationException when Directory error occurred
     */
    protected IdentifierConfiguration construct(String identifier) throws OWConfigurationException
    {
        try
        {
            return (IdentifierConfiguration)m_constructor.newInstance(new Object[] {this, identifier});
        }
        catch (InvocationTargetException e)
        {
            // The reflective wrapper is unwrapped. A configuration exception keeps only its
            // message, so the new exception does not carry the original one as its cause.
            Throwable ex = e.getTargetException();
            if (ex instanceof OWConfigurationException)
            {
                throw new OWConfigurationException(ex.getMessage());
            }
            throw new OWConfigurationException("Constructing "+
                getConfigurationClass()+" failed "+e.getTargetException());
        }
        catch (Exception e)
        {
            throw new OWConfigurationException("Constructing "+
                getConfigurationClass()+" failed "+e);
        }
    }

    /**
	 * List the identifiers.
	 *
	 * @exception OWConfigurationException When a directory error occurred
     * @return The list of identifiers
     */
    public String[] list() throws OWConfigurationException
    {
        s_logger.flowMessage("list identifiers");
        // A type that has no node in the directory has no identifiers.
        if (m_configType == null)
        {
            return new String[0];
        }
        try
        {
            // Lists the direct children of the type node. The result has the "cn=" prefix removed
            // and is sorted ignoring case.
            return getNameArray(m_configType.list(""));
        }
        catch (NamingException ne)
        {
            s_logger.errorException(ne);
            throw new OWConfigurationException(ne);
        }
    }

    /**
     * Export a configuration to a String
     * @param cfgName the configuration identifier of the configuration to export
     * @throws OWConfigurationException when something goes wrong
     * @return String representation of the exported configuration
     */
    public String _export(String cfgName) throws OWConfigurationException
    {
        s_logger.flowMessage("Export configuration for identifier "+cfgName);
        try
        {
            IdentifierConfiguration configuration = getConfiguration(cfgName);
            ConfigurationData readData = configuration.m_configurationData;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Export format: the Java-serialized data, encoded as Base64 text. _import expects
            // this same format.
            ObjectOutputStream  oos   = new ObjectOutputStream(bos);
            oos.writeObject(readData);
            oos.close();
            byte[] data = bos.toByteArray();
            // encodeBuffer may insert line breaks into the output.
            return ((CharacterEncoder)s_encoder).encodeBuffer(data);

        }
        catch (Exception e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException("Error Exporting '"+this+"'\nwith id '"+cfgName+"'");
        }
    }
    /**
     * Import a configuration from a String
     * @param cfgName the configuration identifier of the configuration to create from import
     * @param content The string containing the configuration to import
     * @param replace whether an existing configuration with the same identifier is replaced
     * @throws OWConfigurationException when something goes wrong
     */
    public void _import(String cfgName, String content, boolean replace) throws OWConfigurationException
    {
        s_logger.flowMessage("Import configuration for identifier "+cfgName);

        try
        {
            byte[] data = ((CharacterDecoder)s_decoder).decodeBuffer(content);
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ObjectInputStream  ois        = new SmartContext.ConfigurationInputStream(bis);
            ConfigurationData data2 = (ConfigurationData )ois.readObject();
            // Close the object on the stream
            ois.close();
            try
            {
                // bind is tried first, so an existing entry is only replaced when replace is true.
                // Otherwise the import is skipped without an exception.
                m_configType.bind(CN+cfgName, data2);
            }
            catch (NameAlreadyBoundException e)
            {
                if (replace)
                {
                    s_logger.flowMessage("Configuration with id "+cfgName+" already exists, replacing it");
                    m_configType.rebind(CN+cfgName, data2);
                }
                else
                {
                    s_logger.flowMessage("Configuration with id "+cfgName+" already exists, not replaced, import ignored");
                }
            }
        }
        catch (Exception e)
        {
            // Every failure, from decoding to binding, is reported with the same message. The
            // cause is only logged.
            s_logger.errorException(e);
            throw new OWConfigurationException("Error Importing '"+this+"'\nwith id '"+cfgName+"'");
        }
    }

    // Cached class references used for the logger and constructor lookup
    static Class identifierContextClass;
    /**
     * Filled on first use by classForName, in the same way as threadClass.
     */
    static Class stringClass;

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);

        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
