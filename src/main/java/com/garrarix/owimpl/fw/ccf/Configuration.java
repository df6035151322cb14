package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.event.ConfigurationEvent;
import com.garrarix.owimpl.fw.ccf.event.ConfigurationListener;
import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;

import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The abstract Configuration class is the base class for all Configuration classes.
 * <p>
 * All configuraton classes are associated with a name (its key) and the basic
 * configuration class make sure that the 'isChanged' method is implemented.
 * <p>
 * To be able to construct the instances from a given key name the constructor
 * must be public with a Context and a name parameter (in that order).
 * <p>
 * Example:
 * <pre>
 *
 * public class MyConfiguration extends IdentifierConfiguration
 * {
 *    public      MyConfiguration(MyContext ctx, String name) throws OWConfigurationException
 *    {
 *         super(ctx, name);
 *	      ...
 *    }
 *
 *    ...
 * </pre>
 */
public abstract class Configuration
{
    /**
     * Prefix that turns an identifier into a directory name, e.g. "abc" is stored as "cn=abc".
     */
    public static final String CN = "cn=";

    // The actual configuration data
    //
    protected ConfigurationData m_configurationData = null;
    protected ConfigurationContext m_parent = null;

    // The list of ConfigurationListeners
    //
    private Vector m_listeners = new Vector();

    // The ConfigurationThread used for refreshing the data
    //
    private ConfigurationThread m_thread = null;
    /**
     * Kept in milliseconds; setRefreshTime multiplies by 1000 and getRefreshTime divides by 1000,
     * so 30 seconds is stored as 30000.
     */
    private int m_refreshTime = 0; // in milli secs

    // Hide this constructor because we can construct only from subclass.
    //
    protected Configuration(ConfigurationContext  parent)
    {
        m_parent = parent;
    }

    //----------------------------------------------------------------
    // Public interface implementation
    //----------------------------------------------------------------
    /**
     * Is the configuration changed.
     * @return <CODE>true</CODE> when configration is changed.
     */
    public boolean isChanged()
    {
        return m_configurationData.isDirty();
    }

    /** <p>Returns the date when this configuration was modified</p>
     * @return Date of the last modification
     */
    public java.util.Date getModificationDate()
    {
        return m_configurationData.getDate();
    }

    /** <p>Returns the modification user of the configuration</p>
     * @return  name of the modification user of the configuration
     */
    public String getModificationUser()
    {
        return m_configurationData.getUser();
    }

    // Utility functions
    //
    protected static void printProperty(PrintStream stream, String name, Object value)
    {
        stream.print(name);
        int indent = name.length();
        // Pads the name to 30 characters so the " : " separators line up. For example "Identifier"
        // (10 characters) gets 20 spaces. Names of 30 or more characters get no padding.
        for (; indent < 30; indent++)
        {
            stream.print(" ");
        }
        stream.print(" : ");
        if (value != null)
        {
            stream.println(value);
        }
        else
        {
            stream.println();
        }
    }

    protected static void printArrayProperty(PrintStream stream, String key, Object[] value)
    {
        // An empty array prints one "-none-" line. The array itself must not be null, since its
        // length is read.
        if (value.length == 0)
        {
            printProperty(stream, key, "-none-");
        }
        else
        {
            for (int i = 0; i < value.length; i++)
            {
                // Only the first element carries the key. Later lines use an empty name, which is
                // padded to the same width so the values stay in one column.
                printProperty(stream, i == 0 ? key : "", value[i]);
            }
        }
    }

    /**
     * Print the properties of this configuration to the <code>PrintStream</code>.
     * <p>
     * Subclasses can override this to customize the print result.
     * Make sure that you call the super class method first,
     * non-empty properties should be printed using the <code>printProperty</code>
     * or <code>printArrayProperty</code> methods.
     *
     * @param stream The stream to print to
     * @see #printProperty(PrintStream, String, Object)
     * @see #printArrayProperty(PrintStream, String , Object[] )
     */
    public void print(PrintStream stream)
    {
    }

    /**
     * Returns true if the passed object is a configuration with equal configuration data
     *
     * @param obj the Object to test
     * @return true when the passed object equals this
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Configuration))
        {
            return false;
        }
        Configuration conf = (Configuration)obj;
        // Equality depends only on the configuration data, so two configurations of different
        // subclasses with equal data compare equal.
        return m_configurationData.equals(conf.m_configurationData);
    }

    /**
	 * Store the Configuration in the directory.
	 *
     * @throw OWConfigurationException
	 */
    public abstract void store() throws OWConfigurationException;

    /**
	 * Remove the Configuration from the directory.
	 *
     * @throw OWConfigurationException
	 */
    public abstract void remove() throws OWConfigurationException;

    /**
     * Sets the refresh interval in seconds
     *
     * @param seconds Number of seconds to wait, 0 means no refresh
     */
    public void setRefreshTime(int seconds)
    {
        // Negative values are treated as 0, which switches refreshing off.
        if (seconds < 0)
        {
            seconds = 0;
        }
        m_refreshTime = 1000 * seconds;
        // At most one refresh thread exists per configuration. Changing one positive interval to
        // another keeps the running thread, which picks up the new value after its current sleep.
        if (m_refreshTime > 0 && m_thread == null)
        {
            // The thread starts itself in its constructor.
            m_thread = new ConfigurationThread(this, this);
        }
        else
        {
            if (m_refreshTime == 0 && m_thread != null)
            {
                // stopThread interrupts a sleeping thread, so it ends at once instead of after the
                // remaining interval.
                m_thread.stopThread();
                m_thread = null;
            }
        }
    }

    /**
     * Gets the refresh interval in seconds
     *
     * @return Number of seconds between refreshes
     */
    public int getRefreshTime()
    {
        return m_refreshTime/1000;
    }

    /**
     * Adds the specified ConfigurationListener
     *
     * @param listener The listener to add
     */
    public synchronized void addConfigurationListener(ConfigurationListener listener)
    {
        m_listeners.addElement(listener);
    }

    /**
     * Removes the specified ConfigurationListener
     *
     * @param listener The listener to remove
     */
    public synchronized void removeConfigurationListener(ConfigurationListener listener)
    {
        m_listeners.removeElement(listener);
    }

    /**
     * Updates all ConfigurationListeners
     */
    protected synchronized void onConfigurationChanged()
    {
        // Listeners are called one after another on the calling thread, usually the refresh
        // thread, while this configuration's lock is held. All of them receive the same event
        // object.
        ConfigurationEvent event = new ConfigurationEvent(this);
        Enumeration e = m_listeners.elements();
        while (e.hasMoreElements())
        {
            ConfigurationListener listener = (ConfigurationListener)e.nextElement();
            listener.configurationChanged(event);
        }
    }

    /**
     * Refresh the configuration from the directory
     */
    protected abstract void refresh();

    /**
     * Internal class, polls the directory
     */
    private static class ConfigurationThread extends Thread
    {
        private Configuration m_configuration;
        private boolean m_keepRunning;
        private final Configuration owner;

        public ConfigurationThread(Configuration cfg, Configuration configuration)
        {
            owner  = cfg;
            m_configuration = configuration;
            m_keepRunning = true;
            setName("ConfigRefresh");
            // Daemon, so a configuration with refreshing still enabled does not keep the JVM
            // alive.
            setDaemon(true);
            start();
        }

        public void stopThread()
        {
            m_keepRunning = false;
            interrupt();
        }

        public void run()
        {
            try
            {
                while (m_keepRunning)
                {
                    // The interval is read again on every pass, so a change made through
                    // setRefreshTime takes effect after the current sleep.
                    Thread.sleep(m_configuration.m_refreshTime);
                    // Checked again after waking, so a stop requested during the sleep does not
                    // trigger one last refresh.
                    if (m_keepRunning)
                    {
                        m_configuration.refresh();
                    }
                }
            }
            catch (InterruptedException e)
            {
                // Don't care
            }
        }
    }
}
