/*
 * Represents one entry of a configuration tree as a Swing node that holds a display name, the
 * ConfigurationContext it belongs to and an integer type code. The constructor uses the context's
 * runtime class and the type code to pick the node's icon, tooltip and help topic. showProperties
 * then uses the same context and type to load the matching configuration object and render it into
 * a JIDE PropertyTable. Named items (bus component categories and bus components) are looked up by
 * the node name. Logging, adapter client, XML connector and SOAP connector entries are looked up
 * through a SmartKey built from this node, which yields machine, user and application values.
 */
package com.garrarix.owtools.ccf.ui.tree;

import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.garrarix.owtools.ccf.ui.SmartKey;
import com.garrarix.owtools.ccf.ui.grid.AdapterClientConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.BusComponentCategoryConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.BusComponentConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.ConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.LoggingConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.SOAPConnectorConfigurationProperties;
import com.garrarix.owtools.ccf.ui.grid.XMLConnectorConfigurationProperties;
import com.jidesoft.grid.PropertyTable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A Configuration Tree Node is a Tree Node that represents
 * either a Directory or an Variant of a Particular ConfigurationContext inside the tree.
 *
 */
public class ConfigurationTreeNode 
                extends DefaultMutableTreeNode
                implements IContextHelp {

    /**
     * Type codes also set sibling order: TreeUtils.compareNodes returns typeSecond - typeFirst, so
     * higher codes sort first. For example, comparing an APPLICATION_TYPE node (23) with a
     * MACHINE_TYPE node (21) gives 21 - 23 = -2, so the application node is placed before the
     * machine node. Renumbering these constants changes the tree order.
     */
    public static final int ROOT_TYPE        = 1;
    public static final int FOLDER_TYPE      = 11;
    public static final int IDENTIFIER_TYPE  = 12;
    public static final int MACHINE_TYPE     = 21;
    public static final int USER_TYPE        = 22;
    public static final int APPLICATION_TYPE = 23;

    /**
     * The name is also the node's user object and its toString value. showProperties uses it as
     * the lookup key for identifier nodes, and TreeUtils sorts and finds children by it, ignoring
     * case.
     */
    private String m_name;
    /**
     * The runtime subclass of this context decides the icon, the help topic and which
     * configuration class showProperties builds.
     */
    private ConfigurationContext m_directory;

    /**
     * Holds one of the *_TYPE constants. Codes outside them are still accepted and are reported as
     * "variant" by getTypeName.
     */
    private int m_type;

    /**
     * Stays null when no switch case in the constructor matches the context and type. Examples are
     * FOLDER_TYPE nodes, or MACHINE_TYPE under a BusComponentContext.
     */
    private Icon m_icon;
    private String m_tooltipText;

    /**
     * Kept only when the context is none of the six classes the constructor checks, including a
     * null context.
     */
    private String m_helpTopic = "ccf_intro";

    /**
     * Icons are static, so they are loaded once when the class is initialised and shared by every
     * node instance.
     */
    static Icon m_identifierIcon         = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/identifier16.gif"));
    static Icon m_loggingIcon            = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/log16.gif"));
    static Icon m_clientIcon             = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/adapterclient16.gif"));
    static Icon m_xmlIcon                = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/xmlconnector16.gif"));
    static Icon m_soapIcon               = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/soapconnector16.gif"));
    
    static Icon m_machineIcon            = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/machine16.gif"));
    static Icon m_userIcon               = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/user16.gif"));
    static Icon m_applicationIcon        = new ImageIcon(ConfigurationTreeNode.class.getResource("/com/garrarix/owtools/ccf/ui/images/application16.gif"));

    public ConfigurationTreeNode(String name, ConfigurationContext context, int type) {
        // Passing the name to the superclass makes it the user object, so default tree rendering
        // shows it.
        super(name);
        
        m_name = name;
        m_directory = context;
        m_type = type;
        
        m_icon = null;
        m_tooltipText = "";
        
        // Each branch sets the help topic whatever the type is, and the switch inside it sets the
        // icon and tooltip only for the listed types. The first matching instanceof test wins.
        if (context instanceof BusComponentCategoryContext) {
            m_helpTopic = "ccf_buscomponentcategory";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_identifierIcon;
                    m_tooltipText = "This folder contains all BusComponent Categories";
                    break;
                case IDENTIFIER_TYPE:
                    m_icon = m_identifierIcon;
                    m_tooltipText = "This is BusComponent Category "+name;
                    break;
            }
        }
        else
        if (context instanceof BusComponentContext) {
            m_helpTopic = "ccf_buscomponent";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_identifierIcon;
                    m_tooltipText = "This folder contains all BusComponents";
                    break;
                case IDENTIFIER_TYPE:
                    m_icon = m_identifierIcon;
                    m_tooltipText = "This is BusComponent "+name;
                    break;
            }
        }
        else
        if (context instanceof LoggingContext) {
            // Logging and the three contexts after it support the variant types. ROOT_TYPE gets
            // the category's own icon, while machine, user and application nodes share the same
            // three icons across categories. For example, the name host1 with MACHINE_TYPE gives
            // the tooltip "This is the logging configuration for machine host1".
            m_helpTopic = "ccf_logging";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_loggingIcon;
                    m_tooltipText = "This is the default logging configuration";
                    break;
                case MACHINE_TYPE:
                    m_icon = m_machineIcon;
                    m_tooltipText = "This is the logging configuration for machine "+name;
                    break;
                case USER_TYPE:
                    m_icon = m_userIcon;
                    m_tooltipText = "This is the logging configuration for user "+name;
                    break;
                case APPLICATION_TYPE:
                    m_icon = m_applicationIcon;
                    m_tooltipText = "This is the logging configuration for application "+name;
                    break;
            }
        }
        else
        if (context instanceof AdapterClientContext) {
            m_helpTopic = "ccf_adapterclient";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_clientIcon;
                    m_tooltipText = "This is the default adapter client configuration";
                    break;
                case MACHINE_TYPE:
                    m_icon = m_machineIcon;
                    m_tooltipText = "This is the adapter client configuration for machine "+name;
                    break;
                case USER_TYPE:
                    m_icon = m_userIcon;
                    m_tooltipText = "This is the adapter client configuration for user "+name;
                    break;
                case APPLICATION_TYPE:
                    m_icon = m_applicationIcon;
                    m_tooltipText = "This is the adapter client configuration for application "+name;
                    break;
            }
        }
        else
        if (context instanceof XMLConnectorContext) {
            m_helpTopic = "ccf_xmlconnector";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_xmlIcon;
                    m_tooltipText = "This is the default Connector for XML configuration";
                    break;
                case MACHINE_TYPE:
                    m_icon = m_machineIcon;
                    m_tooltipText = "This is the Connector for XML configuration for machine "+name;
                    break;
                case USER_TYPE:
                    m_icon = m_userIcon;
                    m_tooltipText = "This is the Connector for XML configuration for user "+name;
                    break;
                case APPLICATION_TYPE:
                    m_icon = m_applicationIcon;
                    m_tooltipText = "This is the Connector for XML configuration for application "+name;
                    break;
            }
        }
        else
        if (context instanceof SOAPConnectorContext) {
            m_helpTopic = "ccf_soapconnector";
            switch (m_type) {
                case ROOT_TYPE:
                    m_icon = m_soapIcon;
                    m_tooltipText = "This is the default Connector for SOAP configuration";
                    break;
                case MACHINE_TYPE:
                    m_icon = m_machineIcon;
                    m_tooltipText = "This is the Connector for SOAP configuration for machine "+name;
                    break;
                case USER_TYPE:
                    m_icon = m_userIcon;
                    m_tooltipText = "This is the Connector for SOAP configuration for user "+name;
                    break;
                case APPLICATION_TYPE:
                    m_icon = m_applicationIcon;
                    m_tooltipText = "This is the Connector for SOAP configuration for application "+name;
                    break;
            }
        }
    }
    
    /**
     * Builds the properties object matching this node, shows it in tbl and returns it. If a
     * context lookup throws OWConfigurationException, an error dialog appears instead and the
     * method returns null, because the lookup runs before props is assigned.
     */
    public ConfigurationProperties showProperties(PropertyTable tbl) {
        ConfigurationProperties props = null;
        
        try {
            if (m_directory instanceof BusComponentCategoryContext) {
                // Only identifier nodes stand for a stored named configuration. Root and other
                // node types in these two contexts show an empty generic ConfigurationProperties.
                if (m_type == IDENTIFIER_TYPE) {
                    // The node name is the lookup key, so renaming a node without renaming the
                    // stored item breaks this lookup.
                    BusComponentCategoryConfiguration bsc = ((BusComponentCategoryContext) m_directory).get(m_name);
                    props = new BusComponentCategoryConfigurationProperties(bsc);
                    props.show(tbl);
                }
                else {
                    props = new ConfigurationProperties();
                    props.show(tbl);
                }
            }
            else
            if (m_directory instanceof BusComponentContext) {
                if (m_type == IDENTIFIER_TYPE) {
                    BusComponentConfiguration bsc = ((BusComponentContext) m_directory).get(m_name);
                    props = new BusComponentConfigurationProperties(bsc);
                    props.show(tbl);
                }
                else {
                    props = new ConfigurationProperties();
                    props.show(tbl);
                }
            }
            else
            if (m_directory instanceof LoggingContext) {
                // For variant contexts every node type, root included, resolves through a SmartKey
                // built from this node. Its machine, user and application fields select which
                // configuration the context returns.
                SmartKey key = new SmartKey(this);
                LoggingConfiguration cfg = ((LoggingContext) m_directory).get(key.machine, key.user, key.application);
                
                props = new LoggingConfigurationProperties(cfg);
                props.show(tbl);
            }
            else
            if (m_directory instanceof AdapterClientContext) {
                SmartKey key = new SmartKey(this);
                AdapterClientConfiguration cfg = ((AdapterClientContext) m_directory).get(key.machine, key.user, key.application);
                
                props = new AdapterClientConfigurationProperties(cfg);
                props.show(tbl);
            }
            else
            if (m_directory instanceof XMLConnectorContext) {
                SmartKey key = new SmartKey(this);
                XMLConnectorConfiguration cfg = ((XMLConnectorContext) m_directory).get(key.machine, key.user, key.application);
                
                props = new XMLConnectorConfigurationProperties(cfg);
                props.show(tbl);                
            }
            else
            if (m_directory instanceof SOAPConnectorContext) {
                SmartKey key = new SmartKey(this);
                SOAPConnectorConfiguration cfg = ((SOAPConnectorContext) m_directory).get(key.machine, key.user, key.application);
                
                props = new SOAPConnectorConfigurationProperties(cfg);
                props.show(tbl);                
            }
            else {
                // Fallback for a context of any other class, including null: an empty generic
                // property sheet.
                props = new ConfigurationProperties();
                props.show(tbl);
            }
        }
        catch (OWConfigurationException ex) {
            // The dialog has no parent component and is modal, so the caller blocks until it is
            // dismissed.
            JOptionPane.showMessageDialog(null, "Cannot view configuration: "+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        
        // Callers must handle a null result when the lookup failed.
        return props;
    }
    
    /**
     * The name given at construction; it is not changed anywhere in this class.
     */
    public String getName() {
        return m_name;
    }
    
    /**
     * The context passed at construction, not a copy made by this class.
     */
    public ConfigurationContext getDirectory() {
        return m_directory;
    }
    
    public int getType() {
        return m_type;
    }        

    /**
     * Maps the type code to a human-readable word, for example 22 gives "user". Any code not
     * listed falls through to "variant".
     */
    public String getTypeName() {
        switch (m_type) {
            case ROOT_TYPE:
                return "root";
            case FOLDER_TYPE:
                return "folder";
            case IDENTIFIER_TYPE:
                return "named configuration item";
            case MACHINE_TYPE:
                return "machine";
            case USER_TYPE:
                return "user";
            case APPLICATION_TYPE:
                return "application";
        }
        
        return "variant";
    }
    
    /**
     * TreeUtils relies on this value: insertNode sorts same-type siblings with compareToIgnoreCase
     * on it, and findChild matches path names with equalsIgnoreCase.
     */
    public String toString() {
        return m_name;
    }
    
    //----- IContextHelp methods 
    
    public Icon getIcon() {
        // Can be null for type and context pairs the constructor does not handle, so renderers
        // should fall back to a default icon.
        return m_icon;
    }

    public String getToolTipText() {
        // Empty string rather than null when no case matched.
        return m_tooltipText;
    }
        
    /**
     * One of the ccf_* topics chosen in the constructor, or "ccf_intro" by default.
     */
    public String getHelpTopic() {
        return m_helpTopic;
    }

}
