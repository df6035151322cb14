/*
 * Manages configurations kept in a three-level naming tree under m_configType: a node per machine,
 * a child node per user, and a ConfigurationData object bound under the application name, with
 * each level named "cn=" plus its value. The creation paths (createConfiguration,
 * createDefaultConfiguration, copyConfiguration, _import) bind data into that tree and create
 * missing machine and user nodes on the way. Lookups build a SmartConfiguration through the
 * reflected constructor found once in the SmartContext constructor, passing this context, the
 * three names and a derive flag. Removal walks the same tree and prunes user and machine nodes
 * left empty. Export and import carry ConfigurationData as Java serialization wrapped in Base64
 * text.
 */
package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.sun.jndi.misc.BASE64Decoder;
import com.sun.jndi.misc.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * Base class for the smart contexts of the CCF
 */
public abstract class SmartContext extends ConfigurationContext
{
    /**
     * Finds a public constructor on the configuration class taking this context's runtime class,
     * three Strings and a boolean, in that order; construct later calls it with this, machine,
     * user, application and the derive flag. getConstructor matches parameter types exactly, so
     * the configuration class must declare the concrete context subclass as its first parameter,
     * as XMLConnectorConfiguration does with XMLConnectorContext. Any failure, such as no matching
     * constructor, becomes an OWConfigurationException naming the class.
     */
    protected SmartContext(Class clazz) throws OWConfigurationException
    {
        super(clazz);
        try
        {
            // stringClass is a lazily filled static cache: the first operand resolves
            // java.lang.String and stores it, so the next two operands reuse the stored value.
            m_constructor = getConfigurationClass().getConstructor(
                                    new Class[]
                                    {
                                        this.getClass(),
                                        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
                                        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
                                        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
                                        boolean.class
                                    });
        }
        catch (Exception e)
        {
            throw new OWConfigurationException("Configuration class " + getConfigurationClass() + " has invalid constructor " + e);
        }
    }

    /**
     * XMLConnectorContext implements this by passing XMLConnectorConfiguration.VERSION to the
     * versioned overload below.
     */
    public abstract SmartConfiguration createConfiguration(String machine,
                                                           String user,
                                                           String application) throws OWConfigurationException;

    /**
     * Searches with derive set to true; if the data found has the requested version, that data is
     * copied under the new names, otherwise a ConfigurationData built from the version alone is
     * used. For example, requesting version 1 when the search yields version 1 data keeps its
     * properties, while version 2 data would be dropped. Either way the result is bound through
     * _createSmart, which fails if the application name is already bound.
     */
    protected SmartConfiguration createConfiguration(String machine,
                                                     String user,
                                                     String application,
                                                     int version) throws OWConfigurationException
    {
        s_logger.flowMessage("Create smart configuration for " + machine + "," + user + "," + application);
        s_logger.flowMessage("Version: " + version);

        SmartConfiguration old = searchConfiguration(machine, user, application);
        if (old.m_configurationData.getVersion() == version)
        {
            return copyConfiguration(old, machine, user, application);
        }
        else
        {
            return _createSmart(new ConfigurationData(version), machine, user, application, true);
        }
    }

    /**
     * Create the global default configuration.
     */
    public SmartConfiguration createDefaultConfiguration(int version) throws OWConfigurationException
    {
        s_logger.flowMessage("Create default smart configuration");
        s_logger.flowMessage("Version: " + version);

        // The default entry is the one whose machine, user and application all equal DEFAULT;
        // removeConfiguration refuses to delete it while it can still be constructed.
        return _createSmart(new ConfigurationData(version), DEFAULT, DEFAULT, DEFAULT, true);
    }

    /**
     * Blank or null names are mapped to DEFAULT first, so removing ("", null, "") targets the
     * default entry. After the application is unbound, the user node and then the machine node are
     * unbound if they have no children left. Naming failures, including a missing machine or user
     * node, are logged and rethrown as OWConfigurationException.
     */
    public void removeConfiguration(String machine,
                                    String user,
                                    String application) throws OWConfigurationException
    {
        // Decides whether the application data is looked up before unbinding; it is cleared only
        // when the default entry turned out to be unconstructable, so a broken default can still
        // be unbound.
        boolean check = true;

        if (machine == null || machine.length() == 0)
        {
            machine = DEFAULT;
        }

        if (user == null || user.length() == 0)
        {
            user = DEFAULT;
        }

        if (application == null || application.length() == 0)
        {
            application = DEFAULT;
        }

        if (application.equals(DEFAULT) && user.equals(DEFAULT) && machine.equals(DEFAULT))
        {
            s_logger.flowMessage("Trying to remove default configuration");

            // check if this is a valid configuration
            boolean found = true;

            try
            {
                // Only success or failure matters here; the returned configuration is discarded.
                getConfiguration(DEFAULT, DEFAULT, DEFAULT);
            }
            catch (OWConfigurationException oce)
            {
                s_logger.flowMessage("Invalid default configuration, allowed to remove it");
                found = false;
                check = false;
            }

            if (found)
            {
                s_logger.flowMessage("Not allowed to remove default configuration");
                throw new OWConfigurationException("Cannot remove default Configuration");
            }
        }

        try
        {
            s_logger.flowMessage("Remove smart configuration for " + machine + "," + user + "," + application);

            CCFContext machNode = m_configType.lookupNode("cn=" + machine);
            CCFContext userNode = machNode.lookupNode("cn=" + user);

            if (check)
            {
                // lookupData throws NamingException for an absent entry, so a missing application
                // is reported instead of being passed to unbind.
                userNode.lookupData("cn=" + application); // check existence
            }

            s_logger.flowMessage("Remove application node " + application);
            userNode.unbind("cn=" + application);

            // The order matters: the user node is checked only after the application is gone, and
            // the machine node after the user may have been removed, so one call can clear all
            // three levels.
            if (!userNode.list("").hasMore())
            {
                // no more application for this user
                s_logger.flowMessage("Remove user node " + user);
                machNode.unbind("cn=" + user);
            }

            if (!machNode.list("").hasMore())
            {
                // no more user for this machine
                s_logger.flowMessage("Remove machine node " + machine);
                m_configType.unbind("cn=" + machine);
            }
        }
        catch (NamingException ne)
        {
            s_logger.errorException(ne);
            throw new OWConfigurationException(ne);
        }
    }

    /**
     * Differs from getConfiguration only in passing derive as true to the configuration class
     * constructor.
     */
    public SmartConfiguration searchConfiguration(String machine,
                                                  String user,
                                                  String application) throws OWConfigurationException
    {
        s_logger.flowMessage("Search smart configuration for " + machine + "," + user + "," + application);

        return construct(machine, user, application, true);
    }

    public SmartConfiguration searchConfiguration() throws OWConfigurationException
    {
        // s_machine, s_user and s_application were captured when the class loaded, and any of them
        // can be null.
        s_logger.flowMessage("Search smart configuration for " + s_machine + "," + s_user + "," + s_application);

        return construct(s_machine, s_user, s_application, true);
    }

    /**
     * Get the configuration for the given machine, user and application.
     */
    public SmartConfiguration getConfiguration(String machine,
                                               String user,
                                               String application) throws OWConfigurationException
    {
        s_logger.flowMessage("Get smart configuration for " + machine + "," + user + "," + application);

        return construct(machine, user, application, false);
    }

    /**
     * Get the configuration for the local machine,
     * user and application.
     */
    public SmartConfiguration getConfiguration() throws OWConfigurationException
    {
        s_logger.flowMessage("Get smart configuration for " + s_machine + "," + s_user + "," + s_application);

        return construct(s_machine, s_user, s_application, false);
    }

    /**
     * Copy the given configuration as a new configuration
     */
    public SmartConfiguration copyConfiguration(SmartConfiguration config,
                                                String machine,
                                                String user,
                                                String application) throws OWConfigurationException
    {
        s_logger.flowMessage("Copy configuration for smart " + config + " to "
                             + machine + "-" + user + "-" + application);

        // The ConfigurationData copy constructor supplies the data, which is bound under the new
        // names as a separate entry; binding fails if the target name already exists.
        return _createSmart(new ConfigurationData(config.m_configurationData),
                            machine, user, application, true);
    }

    /**
     * Instantiates the configuration class through m_constructor with arguments in the order fixed
     * by the constructor lookup. An exception thrown inside the configuration constructor arrives
     * wrapped in InvocationTargetException and is unwrapped so the message names the real cause;
     * other reflective errors fall to the second handler.
     */
    protected SmartConfiguration construct(String machine,
                                           String user,
                                           String application,
                                           boolean derive) throws OWConfigurationException
    {
        try
        {
            // The boolean parameter needs a boxed Boolean in the reflective argument array.
            return (SmartConfiguration)m_constructor.newInstance(new Object[] {this, machine, user, application, new Boolean(derive)});
        }
        catch (InvocationTargetException ite)
        {
            throw new OWConfigurationException("Constructing " + getConfigurationClass() + " failed " + ite.getTargetException());
        }
        catch (Exception e)
        {
            throw new OWConfigurationException("Constructing " + getConfigurationClass() + " failed " + e);
        }
    }

    /**
     * Binds cd under the machine, user and application nodes, then returns a configuration for the
     * new entry constructed with derive false. Blank names become DEFAULT and each name goes
     * through validateName before the tree is touched. An existing binding is reported with the
     * dashed triple, for example "m1-_default_-app"; other naming errors are logged and wrapped.
     */
    private SmartConfiguration _createSmart(ConfigurationData cd,
                                            String machine,
                                            String user,
                                            String application,
                                            boolean replace) throws OWConfigurationException
    {
        try
        {
            if (machine == null || machine.length() == 0)
            {
                machine = DEFAULT;
            }

            if (user == null || user.length() == 0)
            {
                user = DEFAULT;
            }

            if (application == null || application.length() == 0)
            {
                application = DEFAULT;
            }

            validateName(machine);
            validateName(user);
            validateName(application);
            CCFContext ctx = null;

            // Any NamingException from the lookup is taken to mean the node is absent and leads to
            // createSubcontext, whose own failure reaches the outer handler.
            try
            {
                ctx = m_configType.lookupNode("cn=" + machine);
            }
            catch (NamingException ne)            // node not found, create it
            {
                ctx = m_configType.createSubcontext("cn=" + machine);
            }

            try
            {
                ctx = ctx.lookupNode("cn=" + user);
            }
            catch (NamingException ne)            // node not found, create it
            {
                ctx = ctx.createSubcontext("cn=" + user);
            }

            try
            {
                // bind, unlike rebind, refuses a name that is already bound; that refusal is how
                // duplicates are detected here.
                ctx.bind("cn=" + application, cd);
            }
            catch (NameAlreadyBoundException nabe)
            {
                // already exists
                throw new OWConfigurationException("Object '" + machine + "-" + user + "-" + application
                                                   + "' already exists");
            }
            catch (OperationNotSupportedException onse)
            {
                // already exists, or is readonly
                throw new OWConfigurationException("Object '" + machine + "-" + user + "-" + application
                                                   +"' already exists, or is readonly");
            }

            return construct(machine, user, application, false);
        }
        catch (NamingException ne)
        {
            s_logger.errorException(ne);
            throw new OWConfigurationException(ne);
        }
    }

    public String[] listMachines() throws OWConfigurationException
    {
        try
        {
            s_logger.flowMessage("list machines");
            // Returns the names of the machine nodes directly under m_configType, as converted by
            // getNameArray.
            return getNameArray(m_configType.list(""));
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    public String[] listUsers(String machine) throws OWConfigurationException
    {
        try
        {
            // Only the machine name is defaulted; a machine without a node makes lookupNode throw,
            // which is reported as OWConfigurationException.
            if (machine == null || machine.length() == 0)
            {
                machine = DEFAULT;
            }

            s_logger.flowMessage("list users for " + machine);
            return getNameArray(m_configType.lookupNode("cn=" + machine).list(""));
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    public String[] listApplications(String machine,
                                     String user) throws OWConfigurationException
    {
        try
        {
            if (machine == null || machine.length() == 0)
            {
                machine = DEFAULT;
            }

            if (user == null || user.length() == 0)
            {
                user = DEFAULT;
            }

            s_logger.flowMessage("list application for " + machine + "-" + user);
            // Both levels must already exist; a missing machine or user node surfaces as a wrapped
            // NamingException.
            return getNameArray(m_configType.lookupNode("cn=" + machine).lookupNode("cn=" + user).list(""));
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
     * Export the configuration as a Base64 encoded string.
     */
    public String _export(String machine,
                          String user,
                          String application) throws OWConfigurationException
    {
        s_logger.flowMessage("Export configuration for M=" + machine + ", U=" + user + ", A=" + application);

        try
        {
            // The data is read through getConfiguration, so export fails if the configuration
            // can't be constructed; only the ConfigurationData is serialized, not the
            // configuration object.
            ConfigurationData         cd = getConfiguration(machine, user, application).m_configurationData;

            ByteArrayOutputStream     bos = new ByteArrayOutputStream();
            ObjectOutputStream        oos = new ObjectOutputStream(bos);

            oos.writeObject(cd);
            // Closing the object stream flushes its buffered bytes into bos before toByteArray
            // reads them.
            oos.close();

            byte[]                    bytes = bos.toByteArray();

            // _import reverses this with s_decoder and ConfigurationInputStream.
            return s_encoder.encodeBuffer(bytes);
        }
        catch (Exception e)
        {
            s_logger.errorException(e);
            // Every failure, including a property value that can't be serialized, is logged and
            // replaced by a message naming the triple; the original exception isn't attached.
            throw new OWConfigurationException("Error Exporting '" + this + "'\nwith M=" + machine + ", U=" + user + ", A=" + application);
        }
    }

    /**
     * Reads imported configuration data, refusing classes other than Java's and this product's.
     */
    static class ConfigurationInputStream extends ObjectInputStream
    {
        ConfigurationInputStream(ByteArrayInputStream bis) throws IOException
        {
            super(bis);
        }

        /**
         * Checks each class descriptor in the stream before the class is loaded: a name such as
         * "java.util.Vector", an array descriptor starting with "[", or a name under
         * "com.garrarix." passes, while a name like "x.Y" aborts readObject with
         * InvalidClassException, which _import turns into OWConfigurationException.
         */
        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
        {
            String name = desc.getName();
            if (!name.startsWith("java.") && !name.startsWith("[") && !name.startsWith("com.garrarix."))
            {
                throw new InvalidClassException(name, "Unexpected class in configuration data");
            }
            return super.resolveClass(desc);
        }
    }

    /**
     * Import a configuration from a Base64 encoded string.
     */
    public void _import(String machine,
                        String user,
                        String application,
                        String config,
                        boolean replace) throws OWConfigurationException
    {
        s_logger.flowMessage("Import configuration for M=" + machine + ", U=" + user + ", A=" + application);

        try
        {
            // Decodes the Base64 text and deserializes one ConfigurationData; a stream whose
            // top-level object is of another type fails the cast and is reported like any other
            // error.
            byte[]                bytes = s_decoder.decodeBuffer(config);
            ByteArrayInputStream  bis = new ByteArrayInputStream(bytes);
            ObjectInputStream     ois = new ConfigurationInputStream(bis);

            ConfigurationData     configData = (ConfigurationData)ois.readObject();

            ois.close();

            // Names are used exactly as passed here, with no DEFAULT substitution and no
            // validateName call, unlike _createSmart.
            CCFContext ctx = null;

            try
            {
                ctx = m_configType.lookupNode("cn=" + machine);
            }
            catch (NamingException ne)
            {
                // Assume subcontext does not exists
                ctx = m_configType.createSubcontext("cn=" + machine);
            }

            try
            {
                ctx = ctx.lookupNode("cn=" + user);
            }
            catch (NamingException ne)
            {
                // Assume subcontext does not exists
                ctx = ctx.createSubcontext("cn=" + user);
            }

            try
            {
                ctx.bind("cn=" + application, configData);
            }
            catch (NameAlreadyBoundException nabe)
            {
                // With replace true the existing entry is overwritten through rebind; with replace
                // false the import is only logged and the method returns without error.
                if (replace)
                {
                    s_logger.flowMessage("Configuration for M=" + machine + ", U=" + user + ", A=" + application + " already exist, replacing it");
                    ctx.rebind("cn=" + application, configData);
                }
                else
                {
                    s_logger.flowMessage("Configuration for M=" + machine + ", U=" + user + ", A=" + application + " already exist, not replaced, import ignored");
                }
            }
        }
        catch (Exception e)
        {
            s_logger.errorException(e);
            // Decode, class-check and naming failures all collapse into this one exception
            // carrying only the names.
            throw new OWConfigurationException("Error Importing " + this + "'\nfor M=" + machine + ", U=" + user + ", A=" + application);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error rather than an Exception, so it
     * can run in static initializers without a checked exception; the constructor's catch
     * (Exception) doesn't intercept it.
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

    /**
     * Set by the constructor and used by every construct call.
     */
    private Constructor m_constructor = null;

    /**
     * Shared static codec instances used by _export and _import.
     */
    private static BASE64Decoder s_decoder = new BASE64Decoder();
    private static BASE64Encoder s_encoder = new BASE64Encoder();

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "SmartContext");

    /**
     * System property names read when the class loads, giving the local user and application
     * names.
     */
    private final static String PROP_USER   = "user.name";
    private final static String PROP_APP    = "ow.app.name";

    // Name used for a missing machine, user or application.
    private final static String DEFAULT = "_default_";

    // Get the machine name.
    private final static String s_machine = _getMachineIdentity();

    // Local host name without domain part, or null if unknown.
    private static String _getMachineIdentity()
    {
        String result;

        try
        {
            result = InetAddress.getLocalHost().getHostName();

            // Only the first label is kept: "node7.example.org" becomes "node7"; a name with no
            // dot, or with a dot only at index 0, is returned unchanged.
            int domain = result.indexOf(".");
            if (domain > 0)
            {
                result = result.substring(0, domain);
            }
        }
        catch (UnknownHostException e)
        {
            // unknown host name
            result = null;
        }

        return result;
    }

    // Application name from the system properties.
    private final static String s_application = System.getProperty(PROP_APP);

    // User name from the system properties.
    private final static String s_user = System.getProperty(PROP_USER);

    /**
     * Cache for the String class, filled by the first operand in the constructor's argument list.
     */
    static Class stringClass;
}
