package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.PrintStream;

import javax.naming.NamingException;

/**
 * Configuration class providing the infrastructure to read and write a
 * configuration data directly in the directory using an identifier
 * <p>
 * Any data must be declared by the actual configuration class.
 */
public abstract class IdentifierConfiguration extends Configuration
{
    // Non-public fields and constants ---------------------------------------

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.ccf", "IdentifierConfiguration");

    private String    m_identifier = null ;

    // Constructs the configuration by looking up its data in the context's
    // configuration type node
    //
    protected IdentifierConfiguration(IdentifierContext parent, String identifier)
            throws OWConfigurationException
    {
        super(parent);
        m_identifier = identifier;
        try
        {
            // Reads the stored entry "cn=<identifier>" from the type node.
            m_configurationData = parent.m_configType.lookupData(CN+m_identifier);
            // Connected from the store, reset flag
            //
            m_configurationData.resetDirty();
        }
        catch (NamingException e)
        {
            s_logger.message("Cannot find '"+parent+"' with id '"+m_identifier +"' "+e);
            // Any lookup failure, including a missing entry, becomes an OWConfigurationException.
            // construct passes its message on.
            throw new OWConfigurationException("Cannot find "+parent+" with id '"+m_identifier+"' in the directory.");
        }
    }

    //----------------------------------------------------------------
    // Public interface implementation
    //----------------------------------------------------------------

    public String  getIdentifier()
    {
        return m_identifier;
    }

    /**
     * Store the Configuration in the directory.
     */
    public void store() throws OWConfigurationException
    {
        try
        {
            s_logger.flowMessage("Store identifier configuration for "+this);
            CCFContext configType = m_parent.m_configType;
            // touch runs before rebind, so whatever it updates is part of the stored entry.
            m_configurationData.touch();

            // Save the identifier object
            configType.rebind(CN+m_identifier, m_configurationData);
            // The dirty flag is only cleared after a successful rebind. A failed store leaves the
            // configuration marked as changed.
            m_configurationData.resetDirty();
        }
        catch (NamingException e)
        {
            s_logger.errorException(e);
            throw new OWConfigurationException(e);
        }
    }

    /**
	 * Remove the Configuration from the directory.
     */
    public void remove() throws OWConfigurationException
    {
        ((IdentifierContext)m_parent).removeConfiguration(m_identifier);
    }

    /**
     * Reloads the configuration from the directory and notifies the
     * listeners when it has changed.
     */
    protected void refresh()
    {
        // Don't refresh when dirty
        if (isChanged())
        {
            // Unsaved local changes are never overwritten by a refresh.
            return;
        }
        // If the entry can no longer be read, the current data is kept and no event is fired.
        try
        {
            // A new instance is built to get the current stored data. Only its data is taken over,
            // so this object keeps its identifier and listeners.
            Configuration newConf = ((IdentifierContext)m_parent).construct(m_identifier);
            if (!this.equals(newConf))
            {
                s_logger.flowMessage("Configuration changed for "+this);

                // Update the configuration dat and fire update
                m_configurationData = newConf.m_configurationData;
                onConfigurationChanged();
            }
        }
        catch (OWConfigurationException e)
        {
            // Configuration no longer present, ignore
        }
    }

    /**
     * Returns the name of this configuration
     *
     * @return the identifier of this configuration
     */
    public String toString()
    {
        return m_identifier;
    }

    /**
     * Prints the properties of this configuration to the <code>PrintStream</code>.
     *
     * @param stream The stream to print to
     * @see #printProperty(PrintStream, String, Object)
     */
    public void print(PrintStream stream)
    {
        super.print(stream);
        printProperty(stream, "Identifier", getIdentifier());
        // The modification date must be set here, because toString() is called on it.
        printProperty(stream, "Last Modified", getModificationDate().toString());
        printProperty(stream, "Modified by", getModificationUser());
    }
}
