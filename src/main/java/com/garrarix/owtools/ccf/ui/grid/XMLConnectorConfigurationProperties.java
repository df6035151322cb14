/*
 * Presents an XML connector configuration as rows of a property grid: the shared rows built by the
 * parent class, plus a domain-priority string list and an error-in-response flag. Each added row's
 * getValue reads the current value from the wrapped configuration and caches it. Its setValue
 * ignores null or unchanged input, writes to the configuration and calls the owner's store, which
 * persists and refreshes the grid. A static block registers a string-array editor under a named
 * context, and the domain-priority row selects that context so the grid edits it with that editor.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.XMLConnectorConfiguration;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;

import javax.swing.JOptionPane;

public class XMLConnectorConfigurationProperties extends ConfigurationProperties {
    private static final EditorContext CONTEXT_DOMAINPRIORITY = new EditorContext("DomainPriorityCellEditor");

    private static final String HELP_DOMAINPRIORITY = "Defines the order of the domain files, the first one has highest priority.";

    private static final String HELP_ERRORINRESPONSE = "Defines if the response may contain an error document.";

    static {

        // The String[] class is resolved by name once and cached in stringArrayClass;
        // DomainPriorityProperty reads the same cache, so both use one Class object.
        Class c = XMLConnectorConfigurationProperties.stringArrayClass != null ? XMLConnectorConfigurationProperties.stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"));
        CellEditorManager.registerEditor(c, new CCFStringArrayCellEditor("Modify list of domains"), CONTEXT_DOMAINPRIORITY);
    }

    private static class DomainPriorityProperty extends Property implements IContextHelp {

        public DomainPriorityProperty(XMLConnectorConfigurationProperties owner) {
            super("Domain Priority", HELP_DOMAINPRIORITY, stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), "General");
            this.owner = owner;
            setEditorContext(CONTEXT_DOMAINPRIORITY);
        }

        public void setValue(Object value) {
            // Arrays compare by reference here, so only the very array last returned by getValue
            // is skipped; any other array, even with equal contents, is written and stored.
            if (value == null || !value.getClass().isArray() || value.equals(m_value))
                return;

            owner.m_config.setDomainPriority((String[]) value);
            owner.store();
        }

        public Object getValue() {
            // Caching the read value lets setValue tell whether the grid handed back what it was
            // shown.
            m_value = owner.m_config.getDomainPriority();
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        private Object m_value;

        private final XMLConnectorConfigurationProperties owner;

        public String getHelpTopic() {
            return "ccf_xmlconnector_domainpriority";
        }

    }

    private static class ErrorInResponseProperty extends Property implements IContextHelp {

        public ErrorInResponseProperty(XMLConnectorConfigurationProperties owner) {
            super("Error in Response", HELP_ERRORINRESPONSE, booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")), "General");
            this.owner = owner;
        }

        public void setValue(Object value) {
            if (value == null || value.equals(m_value))
                return;

            // A non-Boolean value fails this cast with a ClassCastException before anything is
            // written.
            owner.m_config.setErrorInResponse(((Boolean) value).booleanValue());
            owner.store();
        }

        public Object getValue() {
            // Wrapping in a Boolean makes the equals check in setValue compare by value, so
            // re-submitting the shown flag does not trigger a store.
            m_value = new Boolean(owner.m_config.getErrorInResponse());
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        private Object m_value;

        private final XMLConnectorConfigurationProperties owner;

        public String getHelpTopic() {
            return "ccf_xmlconnector_errorinresponse";
        }

    }

    public XMLConnectorConfigurationProperties(XMLConnectorConfiguration config) {
        m_config = config;
        addProperty(new ConfigurationProperties.TypeProperty(this, m_config));
        addProperty(new ConfigurationProperties.MachineProperty(this, m_config));
        addProperty(new ConfigurationProperties.UserProperty(this, m_config));
        addProperty(new ConfigurationProperties.ApplicationProperty(this, m_config));
        addProperty(new ConfigurationProperties.ModificationDateProperty(this, m_config));
        addProperty(new ConfigurationProperties.ModificationUserProperty(this, m_config));
        addProperty(new DomainPriorityProperty(this));
        addProperty(new ErrorInResponseProperty(this));
    }

    /**
     * Persists the configuration after a row change; on success refresh makes every row re-read
     * its value, and on failure the error is shown in a modal dialog instead of being thrown back
     * into the grid.
     */
    private void store() {
        try {
            m_config.store();
            refresh();
        }
        catch (OWConfigurationException oe) {
            JOptionPane.showMessageDialog(null, oe.toString(), "Update Failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lazy class lookups can sit in
     * a static block and in constructor arguments without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private XMLConnectorConfiguration m_config;

    static Class stringArrayClass;

    static Class booleanClass;
}
