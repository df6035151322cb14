/*
 * Presents a SOAP connector configuration in a property grid: six rows built from the
 * configuration, a sites row holding a SoapSite array and a WSDL directory row holding a string.
 * Each row reads the configuration in getValue. An edit that differs from the last value read goes
 * to the configuration's setter and then to store, which persists and refreshes the grid or shows
 * the error in a dialog. A static block registers SitesCellEditor and SitesConverter for the
 * SoapSite array type so the grid uses them for the sites row.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.dt.SoapSite;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.Property;

import javax.swing.JOptionPane;

/** 
 * Property Class for the SOAP Connector Configuraton
 */ 
public class SOAPConnectorConfigurationProperties extends ConfigurationProperties {
    
    //help topics    
    private static final String HELP_SITES   = "The list of sites.";
    private static final String HELP_WSDL_LOCATION   = "Location where WSDL files are stored.";
    
    private SOAPConnectorConfiguration m_config;

    /**
     * Caches the SoapSite[] class, loaded lazily from its JVM array descriptor by classForName.
     */
    static Class soapSiteArrayClass;
    
    /**
     * This class's own String cache, separate from the one in LoggingConfigurationProperties.
     */
    static Class stringClass;    
    
    static {
        // The "[L...;" form is the binary name of an array type, so Class.forName returns the
        // class of SoapSite[] rather than SoapSite.
        CellEditorManager.registerEditor(soapSiteArrayClass == null ? (soapSiteArrayClass = classForName("[Lcom.garrarix.owimpl.fw.ccf.dt.SoapSite;")) : soapSiteArrayClass, new SitesCellEditor());
        ObjectConverterManager.registerConverter(soapSiteArrayClass == null ? (soapSiteArrayClass = classForName("[Lcom.garrarix.owimpl.fw.ccf.dt.SoapSite;")) : soapSiteArrayClass, new SitesConverter());
    }
    
    /**
     * Creates a new SOAPConnectorConfigurationProperties class.
     *
     * @param config the configuration object.
     */
    public SOAPConnectorConfigurationProperties(SOAPConnectorConfiguration config) {
        m_config = config;

        addProperty(new TypeProperty(this, m_config));
        addProperty(new MachineProperty(this, m_config));
        addProperty(new UserProperty(this, m_config));
        addProperty(new ApplicationProperty(this, m_config));
        addProperty(new ModificationDateProperty(this, m_config));
        addProperty(new ModificationUserProperty(this, m_config));
        addProperty(new SitesProperty(this));                
        addProperty(new WSDLDirectoryProperty(this));                        
    }

    /**
     * On OWConfigurationException the message is shown and refresh is skipped; the setter has
     * already changed the in-memory configuration.
     */
    private void store() {
        try {
            m_config.store();
            refresh();
        } catch (OWConfigurationException e) {
            JOptionPane.showMessageDialog(null, e.toString(), "Update Failed", JOptionPane.OK_OPTION);
        }
    }
    
    private static class SitesProperty extends Property implements IContextHelp {
        private Object m_value;
        private final SOAPConnectorConfigurationProperties owner;
        
        public SitesProperty(SOAPConnectorConfigurationProperties owner) {
            super("Sites", HELP_SITES, soapSiteArrayClass == null ? (soapSiteArrayClass = classForName("[Lcom.garrarix.owimpl.fw.ccf.dt.SoapSite;")) : soapSiteArrayClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            // Non-array values are ignored. equals on arrays compares identity, so any newly built
            // array counts as a change even when its sites match the ones last read.
            if (object != null && object.getClass().isArray() && (!object.equals(m_value))) {
                owner.m_config.setSites((SoapSite[])object);
                owner.store();
            }
        }

        public Object getValue() {
            m_value = owner.m_config.getSites();
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_soapconnector_sites";
        }
        

    }
    
    private static class WSDLDirectoryProperty extends Property implements IContextHelp {
        private Object m_value;
        private final SOAPConnectorConfigurationProperties owner;
        
        public WSDLDirectoryProperty(SOAPConnectorConfigurationProperties owner) {
            super("WSDL Directory", HELP_WSDL_LOCATION, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            // Any non-null string different from the last one read is stored, including an empty
            // string.
            if (object != null && !object.equals(m_value)) {
                owner.m_config.setWSDLDirectory((String)object);
                owner.store();
            }
        }

        public Object getValue() {
            m_value = owner.m_config.getWSDLDirectory();
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_soapconnector_wsdl_location";
        }
    }
    
    /**
     * Same lazy loader as in the logging properties class; a missing class surfaces as
     * NoClassDefFoundError.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exception) {
            throw(new NoClassDefFoundError(exception.getMessage()));
        }
        
    }

}
