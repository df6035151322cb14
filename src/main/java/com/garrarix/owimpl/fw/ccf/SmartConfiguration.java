package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.PrintStream;

import javax.naming.NamingException;

/**
 * This object contains configuration properties. The configuration
 * is stored in a directory where an inheritance mechanism is used.
 * The configuration object can contain the properties for a specific
 * application, user and machine. If those are not available, the
 * properties of the default machine, the default user and finally the
 * default application are used.
 */
public abstract class SmartConfiguration extends Configuration 
{
    private static final ILogger s_logger  =  LoggerFactory.createLogger(
"com.garrarix.owimpl.fw.ccf", "SmartConfiguration");
    /**
     * Placeholder name used for any of machine, user or application when it is given as null or
     * empty.
     */
    private static final String DEFAULT = "_default_";
    private static final String CN_DEFAULT = "cn=" + DEFAULT;
    private String m_orgMachine = null;
    private String m_orgUser = null;
    private String m_orgApplication = null;
    private String m_machine = null;
    private String m_user = null;
    private String m_application = null;
    private boolean m_smart = false;

    /**
     * Get the Configuration with <i>machine</i>,
     * <i>user</i> and <i>application</i>.
     * If <i>create</i> is <b>true</b> the most specific existing
     * configuration is searched, falling back to the defaults, else
     * exactly the given configuration is retrieved.
     *
     * @param context  Context in which the configuration exists
     * @param machine  Machine name
     * @param user     User name
     * @param shortName     Application Name
     * @param create   <b>true</b> when the most specific configuration is
     *            searched else the exact configuration is retrieved
     */
    protected SmartConfiguration(SmartContext context, String machine, String user,
                                 String shortName,
                                 boolean create) throws OWConfigurationException
    {
        super(context);

        if (machine == null || machine.length() == 0) {
            machine = DEFAULT;
        }

        if (user == null || user.length() == 0) {
            user = DEFAULT;
        }

        if (shortName == null || shortName.length() == 0) {
            shortName = DEFAULT;
        }

        m_machine = machine;
        // The requested names are kept apart from m_machine, m_user and m_application, which the
        // search may switch to DEFAULT; refresh repeats the lookup with the requested names.
        m_orgMachine = machine;
        m_user = user;
        m_orgUser = user;
        m_application = shortName;
        m_orgApplication = shortName;
        m_smart = create;

        // The eight candidates go from most to least specific. Application is the outer level,
        // then user, then machine, so the specific application is tried before the specific user,
        // and the specific user before the specific machine.
        if (create) {

            // search for the most specific configuration
            String[] configAr = {
                "cn="+m_application+","+"cn="+m_user+","+"cn="+m_machine,
                "cn="+m_application+","+"cn="+m_user+","+CN_DEFAULT,
                "cn="+m_application+","+CN_DEFAULT+","+"cn="+m_machine,
                "cn="+m_application+","+CN_DEFAULT+","+CN_DEFAULT,
                "cn="+DEFAULT+","+"cn="+m_user+","+"cn="+m_machine,
                "cn="+DEFAULT+","+"cn="+m_user+","+CN_DEFAULT,
                "cn="+DEFAULT+","+CN_DEFAULT+","+"cn="+m_machine,
                "cn="+DEFAULT+","+CN_DEFAULT+","+CN_DEFAULT};

            int i;
            for (i=0;i<configAr.length;i++){
                CCFContext ctx = context.m_configType;
                try {
                    m_configurationData = ctx.lookupData(configAr[i]);
                    m_configurationData.resetDirty();
                    s_logger.flowMessage("FOUND "+configAr[i]);
                    // Index bit 1 means a default machine, bit 2 a default user and bit 4 a
                    // default application. For example i=6 gives machine m_machine, user DEFAULT
                    // and application DEFAULT. The effective names then point store() at the entry
                    // that was actually found.
                    if (i==1 || i==3 || i==5 || i==7) {
                        m_machine = DEFAULT;
                    }
                    if (i==2 || i==3 || i==6 || i==7) {
                        m_user = DEFAULT;
                    }
                    if (i==4 || i==5 || i==6 || i==7) {
                        m_application = DEFAULT;
                    }
                    break;

                }
                catch (NamingException e) {
                    // log only
                    s_logger.flowMessage("NOT FOUND "+configAr[i]);
                }
            }
            // The loop ends with i == length only when every lookup threw NamingException, which
            // means not even the all-default entry exists.
            if (i >= configAr.length){

                    throw new OWConfigurationException(
                        "Object could not be found, there are no defaults,"
                             +" directory is not initialized");

            }
        }
        else {
            // initialize for search with original machine/user/application
            String configuration = "cn="+m_application+","+"cn="+m_user+","+"cn="+m_machine;
            try {
                s_logger.flowMessage("getting "+configuration);
                // In exact mode there is no fallback; an entry that does not exist is an error.
                m_configurationData = context.m_configType.lookupData(configuration);
                m_configurationData.resetDirty();

            }
            catch (NamingException e) {
                s_logger.errorException(e);
                throw new OWConfigurationException(
                    "Object '" +configuration+"' could not be found");
            }
        }
    }

    /**
     * Get machine
     *
     * @return Machine
     */
    public String getMachine()
    {
        return m_machine;
    }

    /**
     * Get user
     *
     * @return User
     */
    public String getUser()
    {
        return m_user;
    }

    /**
     * Get application
     *
     * @return Application
     */
    public String getApplication()
    {
        return m_application;
    }

    /**
     * store the modified configuration
     */
    public void store() throws OWConfigurationException {
        try {
            s_logger.flowMessage("Store smart configuration for "+this);

            // The entry is written under machine, then user, then application using the effective
            // names, so a configuration found through a fallback overwrites that shared default
            // entry.
            CCFContext ctx = m_parent.m_configType.lookupNode("cn="+m_machine);
            ctx = ctx.lookupNode("cn="+m_user);

            // update the properties
                m_configurationData.touch();

            // touch() runs before rebind so that the stored copy carries the new modification
            // data.
            ctx.rebind("cn="+m_application, m_configurationData);
            // the configuration is stored
            m_configurationData.resetDirty();
        }
        catch (NamingException e) {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
     * remove the configuration
     */
    public void remove() throws OWConfigurationException {
        ((SmartContext) m_parent).removeConfiguration(m_machine, m_user, m_application);
    }


    /**
     * Verify if the configuration properties have changed. If this is the case
     * reload the properties and rise the onConfigurationChanged event.
     */
    protected void refresh() {
        // Nothing is reloaded while local changes are pending, so unsaved edits are not
        // overwritten. Lookup failures are ignored, which leaves the current data in place.
        if (!isChanged()) {
            try {
                // Built again from the requested names, so an entry added later that is more
                // specific can replace a fallback.
                Configuration changed =
                    ((SmartContext) m_parent).construct(m_orgMachine, m_orgUser, m_orgApplication, m_smart);
                if (changed instanceof SmartConfiguration) {
                    SmartConfiguration found = (SmartConfiguration) changed;
                    m_machine = found.m_machine;
                    m_user = found.m_user;
                    m_application = found.m_application;
                }
                if (!equals(changed)) {
                    s_logger.flowMessage("Configuration changed for " + this);
                    m_configurationData = changed.m_configurationData;
                    onConfigurationChanged();
                }
            }
            catch (OWConfigurationException e) {
                // ignore
            }
        }
    }

        /**
         * Returns a String representation of the configuration
         *
         * @return - The String representation
         *
         * @see java.lang.Object#toString()
         */
        public String toString()
    {
        // Shows the effective names, which may be "_default_" after a fallback, and not the names
        // that were requested.
        return m_machine+"-"+m_user+"-"+m_application;
    }

    /**
     * Prints the configuration properties to the <i>out</i> stream.
     *
     * @param out Output stream
     */
    public void print(PrintStream out)
    {
        // print inherited properties
        super.print(out);

        // print own properties
        printProperty(out, "Machine", getMachine());
        printProperty(out, "User", getUser());
        printProperty(out, "Application", getApplication());
        printProperty(out, "Last Modified", getModificationDate().toString());
        printProperty(out, "Modified by", getModificationUser());
    }
}
