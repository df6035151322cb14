package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.CommunicationException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

/**
 *
 * Class containing the functionality for the ConfigurationContext for all ConfigurationContext classes
 * within the CCF
 *
 */
public class ConfigurationContext
{
    // Initialize context node -----------------------------------------------
    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "ConfigurationContext");
    /**
     * Three levels of nodes: the directory root, "cn=configurations" below it, and the node for
     * one configuration type. m_configType stays null when that type node does not exist.
     */
    private CCFContext    m_rootNode = null;
    private CCFContext    m_configurationsNode = null;
    protected CCFContext  m_configType = null;

    /**
     * The directory base address
     */
    private String m_URL = null ;

    /**
     * The class of the configuration we are holding
     */
    private Class m_configClass ;

    /**
     * Is this node read-only?
     */
    private Boolean m_readOnly = null;

    // Non-public fields and constants ---------------------------------------

    /**
     * The class prefix for the final address
     */
    protected static final String CN = "cn=";

    /**
     * The LDAP context factory
     */
    private static final String LDAP_JNDI_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
    /**
     * The file context factory
     */
    private static final String FILE_JNDI_FACTORY = "com.garrarix.ow.jndi.xml.XmlCtxFactory";

    /**
     * The name of the node holding the configuration types
     */
    private static final String CONFIGURATIONS_NAME = "cn=configurations";

    /**
     * The name of the hidden node used for checking read-only
     */
    private static final String DUMMY_NAME = "cn=_dummy_";

    /**
     * The URL to the directory
     */
    private static String   s_directoryURL = DirectoryURL.get();

    /**
     * The username to access the directory
     */
    private static String   s_username = null;

    /**
     * The password to access the directory
     */
    private static String   s_password = null;

    /**
     * Override the default directory URL
     *
     * @param directoryURL The new directory URL
     */
    public static void overrideDefaultDirectoryURL(String directoryURL)
    {
        // Static, so it applies only to contexts constructed afterwards. Existing contexts keep
        // the URL they copied into m_URL.
        s_directoryURL = directoryURL;
    }

    /**
     * Set the authentication info
     *
     * Override the default username and password used for connection to directory
     * @param username The new username
     * @param password The new password
     */
    public static void setAuthenticationInfo(String username, String password)
    {
        // Shared by every context constructed afterwards. The credentials are only sent when
        // username is not null. In that case password must not be null either, because a Hashtable
        // rejects null values.
        s_username = username;
        s_password = password;
    }


    /**
     * Sets the context ClassLoader of the current thread to the ClassLoader
     * of this class, using reflection.
     */
    private void checkClassLoader()
    {
        try
        {
            Thread thread = Thread.currentThread();
            // The Thread class is looked up once by name and cached in threadClass on first use.
            ClassLoader currentClassLoader =
                (ClassLoader)(threadClass==null?(threadClass = classForName("java.lang.Thread")):threadClass).getMethod("getContextClassLoader").invoke(thread);
            ClassLoader mappedClassLoader  = this.getClass().getClassLoader();
            // The loader is only replaced when it differs. The change stays in effect on this
            // thread after the constructor returns, so classes loaded through the context
            // ClassLoader during the connect resolve from this class's loader.
            if (mappedClassLoader != currentClassLoader)
            {
                s_logger.flowMessage("Set context ClassLoader to "+mappedClassLoader);
                (threadClass==null?(threadClass = classForName("java.lang.Thread")):threadClass).getMethod("setContextClassLoader",
                                classLoaderClass==null?(classLoaderClass=classForName("java.lang.ClassLoader")):classLoaderClass)
                                .invoke(thread, mappedClassLoader);
            }
        }
        catch (Throwable t)
        {
            // Any failure here is only logged, and the connect continues with the unchanged
            // loader.
            s_logger.flowMessage("Could not check ClassLoader "+t.getMessage());
        }
    }
    /**
     * Connect to root node of CC
     *
     * @exception OWConfigurationException When the URL has not been set or when the URL could not be opened
     */
    protected ConfigurationContext() throws OWConfigurationException
    {
        super();
        s_logger.flowMessage("Construct ConfigurationContext for root node");

        // A null or empty URL is rejected before any connect is attempted.
        if (s_directoryURL == null || s_directoryURL.equals(""))
        {
            s_logger.errorMessage("No directory URL configured");
            throw new OWConfigurationException("No directory URL configured");
        }
        else
        {
            m_URL = s_directoryURL;
        }

        try
        {
            s_logger.flowMessage("Connect to URL "+m_URL);
            Hashtable env = new Properties();
            // The factory is chosen by the case-sensitive "ldap:" prefix. Every other URL goes to
            // the XML file factory.
            if (m_URL.startsWith("ldap:"))
            {
              env.put(CCFInitialContext.INITIAL_CONTEXT_FACTORY, LDAP_JNDI_FACTORY);
            }
            else
            {
                env.put(CCFInitialContext.INITIAL_CONTEXT_FACTORY, FILE_JNDI_FACTORY);
            }
            env.put(CCFInitialContext.PROVIDER_URL, m_URL);
            if (s_username != null)
            {
                env.put(CCFInitialContext.SECURITY_PRINCIPAL, s_username);
                env.put(CCFInitialContext.SECURITY_CREDENTIALS, s_password);
            }
            checkClassLoader();
            m_rootNode = new CCFInitialContext(env);

            // Check if the configurations name exists in the directory
            //
            synchronized (ConfigurationContext.class)
            {
                try
                {
                    m_configurationsNode = m_rootNode.lookupNode(CONFIGURATIONS_NAME);
                }
                catch (NamingException e)
                {
                    s_logger.flowMessage(CONFIGURATIONS_NAME+" not found, trying to create it");
                    // If creation also fails, the NamingException goes to the handlers below and
                    // becomes an OWConfigurationException.
                    m_configurationsNode = m_rootNode.createSubcontext(CONFIGURATIONS_NAME);
                }
            }
        }
        catch (CommunicationException e)
        {
            // These handlers catch subclasses of NamingException, so they must stay ahead of the
            // general NamingException handler.
            s_logger.errorException(e);
            throw new OWConfigurationException("Cannot connect to directory, check the URL: " +m_URL);
        }
        catch (NameNotFoundException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException("Cannot find root object in directory, check the URL: "+m_URL);
        }
        catch (NoPermissionException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException("No permission to access the directory, URL: " +m_URL);
        }
        catch (javax.naming.AuthenticationException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException("Invalid username or password specified, URL: " +m_URL);
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            // Try to improve the message
            Throwable t2 = e.getRootCause();
            // The root cause usually names the real problem, such as a refused connection, so its
            // text is preferred over the wrapper's message.
            String message = (t2 != null)? t2.toString(): e.getMessage();
            throw new OWConfigurationException( message);
        }
        s_logger.flowMessage("root node constructed for " +m_URL);
    }

    /**
     * Connect to a given configuration type, called from an IdentifierContext
     *
     * @exception OWConfigurationException When the URL has not been set or when the URL could not be opened
     */
    protected ConfigurationContext(Class configClass) throws OWConfigurationException
    {
        // connect to root node
        //
        this();

        // Connect to the configuration class node, if is possible
        //
        s_logger.flowMessage("Construct ConfigurationContext for configuration type node");
        m_configClass = configClass;
        String name = m_configClass.getName();
        try
        {
            s_logger.flowMessage("Lookup configuration type "+name);
            // A missing type node is not an error: m_configType stays null, and list() then
            // returns an empty array.
            m_configType = m_configurationsNode.lookupNode(CN+name);
        }
        catch (NameNotFoundException e)
        {
            // The configuration does not exist in the directory
            s_logger.message("Configuration '"+m_configClass.getName()+"' not present in Directory.");
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException("Error accessing configuration '"+m_configClass.getName()+"' in Directory.");
        }
        catch (java.lang.ClassCastException e)
        {
            // Raised when the looked-up object is not a CCFContext.
            s_logger.errorException(e);
            throw new OWConfigurationException("Incompatible types detected, no Context");
        }
        s_logger.flowMessage("configuration node constructed for " +m_configClass.getName());
    }

    // Directory daemon nodes utility methods
    //----------------------------------------------------------------

    /** <p>Closes the context and all its configurations</p>
     * @exception OWConfigurationException When the close fails
     */
    public void close() throws OWConfigurationException
    {
        s_logger.flowMessage("close context");
        try
        {
            // Nodes are closed innermost first: type node, configurations node, then root. The
            // first failure ends the method, so any later nodes stay open.
            if (m_configType != null)
            {
                m_configType.close();
            }
            if (m_configurationsNode != null)
            {
                m_configurationsNode.close();
            }
            if (m_rootNode != null)
            {
                m_rootNode.close();
            }
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e) ;
        }
    }

    /** <p>Returns the URL specified for the directory of this context</p>
     * @return String representation of this URL
     */
    public String getURL()
    {
        return m_URL;
    }

    /**
     * Gets the configuration class
     *
     * @return The configuration class
     */
    public Class getConfigurationClass()
    {
        return m_configClass;
    }

    /** <p>Returns read-only status of the directory of this context</p>
     * @return <CODE>true</CODE> when the directory is read-only
     */
    public boolean isReadOnly()
    {
        // Checked once per context and cached. The value is set to FALSE before the probe, so only
        // a failed write marks the directory read-only.
        if (m_readOnly == null)
        {
            s_logger.flowMessage("Check if Directory is read only");
            m_readOnly = Boolean.FALSE;
            String dummyValue = "writable";
            try
            {
                // The probe writes a hidden "cn=_dummy_" entry under the configurations node and
                // leaves it there. A bind fails when the entry already exists from an earlier
                // probe, so rebind is tried next.
                m_configurationsNode.bind(DUMMY_NAME, dummyValue);
            }
            catch (NamingException e)
            {
                // Directory could not be written, try to rebind
                //
                try
                {
                    m_configurationsNode.rebind(DUMMY_NAME, dummyValue);
                }
                catch (NamingException e2)
                {
                    s_logger.flowMessage("Directory is read only");
                    m_readOnly = Boolean.TRUE;
                }
            }
        }
        return m_readOnly.booleanValue();
    }

    /**
     * Check if the passed name is valid for a configuration, if it is not
     * valid an OWConfigurationException is thrown.
     *
     * @param name The name to check
     * @throws OWConfigurationException When the name is not valid.
     */
    protected static void validateName(String name) throws OWConfigurationException
    {
        // A name must be non-null, non-empty and must not start with a space. Other characters are
        // not checked here.
        if (name == null || name.equals(""))
        {
            throw new OWConfigurationException("Name may not be empty");
        }
        if (name.startsWith(" "))
        {
            throw new OWConfigurationException("Name may not start with space character");
        }
    }

    /**
	 * Returns a <CODE>String</CODE> array containing all the names contained in
     * a given <CODE>NamingEnumeration</CODE>. Sorted case-insensitive.
	 *
	 * @param namingEnumeration the <CODE>NamingEnumeration</CODE> to list
	 * @return the <CODE>String</CODE> array containing the names within the namingEnumeration
	 * @exception NamingException When a directory error occurred
     * @see #insertName(Vector, String)
	 */
    protected static String[] getNameArray(NamingEnumeration namingEnumeration) throws NamingException
    {
        Vector vector = new Vector();
        while (namingEnumeration.hasMore())
        {
            NameClassPair pair = (NameClassPair)namingEnumeration.next();
            String name = pair.getName() ;
            // Names without the "cn=" prefix are kept as they are.
            if (name.startsWith(CN))
            {
                // Strip the "cn=" prefix
                //
                name = name.substring(CN.length());
            }
            insertName(vector, name);
        }
        String[] array = new String[vector.size()];
        vector.copyInto(array);
        return array;
    }

    /**
     * Insert the name in the vector, sorting case-insensitive.
     * The name will be inserted after an equal string in the vector.
     * The vector must be sorted case-insensitive.
     *
     * @param vector The vector to add the name to
     * @param name The name
     */
    private static void insertName(Vector vector, String name)
    {
        // Binary search for the position after the last entry that is equal ignoring case. Equal
        // names therefore keep their arrival order. For example, inserting "b" into [a, B, c]
        // places it at index 2, after "B".
        String lname = name.toLowerCase();
        int min = 0;
        int max = vector.size() - 1;
        int index = 0;
        while (min <= max)
        {
            index = (min + max) / 2;
            String tmpName = ((String)vector.elementAt(index)).toLowerCase();
            if (lname.compareTo(tmpName) < 0)
            {
                max = index - 1;
            }
            else
            {
                min = index + 1;
            }
        }
        // min is always between 0 and size, so the insert never goes out of range.
        vector.insertElementAt(name, min);
    }
    /**
     * Initialize the directory for a config class
     *
     * @param configClass The config class
     * @throw OWConfigurationException
     */
    protected static void initialize(Class configClass) throws OWConfigurationException
    {
        s_logger.flowMessage("initialize context for "+configClass.getName());

        // create the typenode for this config class
        //
        ConfigurationContext context  = new ConfigurationContext();
        // createConfigType logs its failures instead of throwing them, so initialize only throws
        // when connecting to the root fails.
        context.createConfigType(configClass);
        context.close();
    }

    /**
     * Create the directory object that represents a configuration type.
     *
     * @param configClass The configuration class
     */
    private void createConfigType(Class configClass)
    {
        // Create specific configuration type to store the Object itself
        //
        String name = configClass.getName();
        try
        {
            s_logger.flowMessage("Create subfolder "+name);
            // An existing type node, a read-only directory or a missing permission is logged and
            // otherwise ignored.
            m_configurationsNode.createSubcontext(CN+name);
        }
        catch (javax.naming.NameAlreadyBoundException e)
        {
            s_logger.flowMessage("type "+name+" already exist - "+e);
        }
        catch (javax.naming.OperationNotSupportedException e)
        {
            s_logger.flowMessage("type "+name+" already exist or readonly - "+e);
        }
        catch (javax.naming.NoPermissionException e)
        {
            s_logger.message("type "+name+" cannot create - "+e);
        }
        catch (NamingException e)
        {
            s_logger.errorMessage("type "+name+" directory exception - "+e);
        }
    }

    // Cached class references used by the reflective lookups
    static Class threadClass;
    static Class classLoaderClass;

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);

        }
        catch (ClassNotFoundException e)
        {
            // The checked exception becomes an unchecked error so that it can be thrown from
            // static initialisers and field expressions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
