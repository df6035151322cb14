/*
 * Exposes a logging configuration as rows of a property grid: six rows built from the
 * configuration, plus rows for log level, categories, file name and per-process logging. Each row
 * reads the shared configuration in getValue. When an edit differs from the last value read, the
 * row calls the matching setter and then the owner's store, which persists the whole configuration
 * and refreshes the grid. The level row drives the categories row: each level read sets
 * isNotLevelError and the categories row's editability, so categories read before any level read
 * show "<all>" and reject edits. A static block registers the combo editors and converters the
 * grid uses for level and categories values.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owtools.ccf.ui.IContextHelp;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.ListComboBoxCellEditor;
import com.jidesoft.grid.Property;

import javax.swing.JOptionPane;

public class LoggingConfigurationProperties extends ConfigurationProperties {
    //help topics    
    private static final String HELP_LEVEL   = "Specifies which level (severity) of messages must be logged.";
    private static final String HELP_CATEGORIES   = "Specifies which software components should log. In case of level Error all Categores are automatically enabled";
    private static final String HELP_FILENAME   = "Specifies the path to the log file. If this value is empty the default logfile will be: <user.home>/.owlog/<user.name>.log";
    private static final String HELP_LOGPERPROCESS   = "Enables logging per process, causing each process to log in a separate log file.";

    private LoggingConfiguration m_config;
    private CategoriesProperty   m_categoriesProperty;
    /**
     * Becomes true only after LevelProperty.getValue reads a level other than ERROR; it starts
     * false, so until then CategoriesProperty shows "<all>" and ignores edits.
     */
    private boolean isNotLevelError = false;
    /**
     * Cached Class objects, filled lazily through classForName the first time one of the
     * conditional expressions below finds them null, then reused.
     */
    static Class logLevelEnumClass;
    static Class logCategoriesClass;
    
    static {
        // Runs once per class load, so every grid cell whose property type is LogLevelEnum or
        // LogCategories gets these editors and converters; the level converter is built around the
        // same cached class.
        CellEditorManager.registerEditor(logLevelEnumClass == null ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass, new LogLevelCellEditor());
        ObjectConverterManager.registerConverter(logLevelEnumClass == null ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass, new EnumConverter(logLevelEnumClass == null ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass));
        CellEditorManager.registerEditor(logCategoriesClass == null ? (logCategoriesClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogCategories")) : logCategoriesClass, new LogCategoriesCellEditor());
        ObjectConverterManager.registerConverter(logCategoriesClass == null ? (logCategoriesClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogCategories")) : logCategoriesClass, new LogCategoriesConverter());
    }
    
    /**
     * Creates a new LoggingConfigurationProperties class.
     *
     * @param config the configuration object.
     */
    public LoggingConfigurationProperties(LoggingConfiguration config) {
        // Assigned before the rows are created because every inner row reaches the configuration
        // through owner.m_config.
        m_config = config;

        addProperty(new TypeProperty(this, m_config));
        addProperty(new MachineProperty(this, m_config));
        addProperty(new UserProperty(this, m_config));
        addProperty(new ApplicationProperty(this, m_config));
        addProperty(new ModificationDateProperty(this, m_config));
        addProperty(new ModificationUserProperty(this, m_config));
        addProperty(new LevelProperty(this));                
        // Kept in a field because LevelProperty.updateProperties toggles this row's editability
        // whenever the level is read, so it must be set before the level is first read.
        addProperty(m_categoriesProperty = new CategoriesProperty(this));                
        addProperty(new FileNameProperty(this));                        
        addProperty(new LogPerProcessProperty(this));                        
    }

    /**
     * Persists the whole configuration after any single setter call; on OWConfigurationException
     * the error text is shown in a dialog and the grid is not refreshed, while the value already
     * passed to the setter is not undone here.
     */
    private void store() {
        try {
            m_config.store();
            refresh();
        } catch (OWConfigurationException e) {
            JOptionPane.showMessageDialog(null, e.toString(), "Update Failed", JOptionPane.OK_OPTION);
        }
    }
    
    private static class LevelProperty extends Property implements IContextHelp {
        /**
         * Last value returned by getValue; setValue compares against it, so an edit equal to what
         * the grid last displayed is ignored.
         */
        private Object m_value;
        private final LoggingConfigurationProperties owner;
        
        public LevelProperty(LoggingConfigurationProperties owner) {
            super("Log Level", HELP_LEVEL, logLevelEnumClass == null ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            // Ignores null, values of other types and a value equal to the last one read, so
            // picking the current level again writes nothing.
            if (object != null && object instanceof LogLevelEnum && !object.equals(m_value)) {
                owner.m_config.setLevel((LogLevelEnum)object);
                owner.store();
            }
        }

        public Object getValue() {
            // Run on every read so the categories row follows the current level: reading ERROR
            // makes categories read-only and shown as "<all>", reading INFO or FLOW makes them
            // editable again.
            updateProperties();
            m_value = owner.m_config.getLevel();
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_logging_level";
        }
        
        private void updateProperties(){
            LogLevelEnum level = owner.m_config.getLevel();
            owner.isNotLevelError = (level != LogLevelEnum.ERROR);
            ((Property)owner.m_categoriesProperty).setEditable(owner.isNotLevelError);
        }
        
    }
    
    private static class CategoriesProperty extends Property implements IContextHelp {
        private Object m_value;
        private final LoggingConfigurationProperties owner;
        
        public CategoriesProperty(LoggingConfigurationProperties owner) {
            super("Categories", HELP_CATEGORIES, logCategoriesClass == null ? (logCategoriesClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogCategories")) : logCategoriesClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            // Edits are dropped while the level is ERROR or before the level has been read, as are
            // null, non-LogCategories and unchanged values.
            if (owner.isNotLevelError && object != null && object instanceof LogCategories &&!object.equals(m_value)) {
                owner.m_config.setCategories((LogCategories)object);
                owner.store();
            }
        }

        public Object getValue() {
            if (owner.isNotLevelError) {
                m_value = owner.m_config.getCategories();
                return m_value;
            }
            // A plain string is shown instead of the configured categories while the level is
            // ERROR; m_value is left as it was in that case.
            return "<all>";
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_logging_categories";
        }
        

    }    
    
    private static class FileNameProperty extends Property implements IContextHelp {
        private Object m_value;
        private final LoggingConfigurationProperties owner;
        
        public FileNameProperty(LoggingConfigurationProperties owner) {
            super("File Name", HELP_FILENAME, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            // Any non-null value different from the last read name is stored; it is cast to
            // String, matching the row's declared type.
            if (object != null && !object.equals(m_value)) {
                owner.m_config.setFileName((String)object);
                owner.store();
            }
        }

        public Object getValue() {
            m_value = owner.m_config.getFileName();
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_logging_filename";
        }
    }
    
    private static class LogPerProcessProperty extends Property implements IContextHelp {
        private Object m_value;
        private final LoggingConfigurationProperties owner;
        
        public LogPerProcessProperty(LoggingConfigurationProperties owner) {
            super("Log per Process", HELP_LOGPERPROCESS, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass, "General");
            this.owner = owner;
        }

        public void setValue(Object object) {
            if (object != null && !object.equals(m_value)) {
                owner.m_config.setPerProcess(((Boolean)object).booleanValue());
                owner.store();
            }
        }

        public Object getValue() {
            // Wraps the primitive flag so setValue can compare with equals; two Booleans with the
            // same value are equal even though a new object is created on each read.
            m_value = new Boolean(owner.m_config.getPerProcess());
            return m_value;
        }

        public boolean hasValue() {
            return true;
        }

        public String getHelpTopic() {
            return "ccf_logging_logperprocess";
        }
    }    
    
    public static class LogLevelCellEditor extends ListComboBoxCellEditor {
        public LogLevelCellEditor() {
            // Offers exactly three choices in this order; levels outside this list cannot be
            // picked from the combo.
            super(new Object[]{LogLevelEnum.ERROR, LogLevelEnum.INFO, LogLevelEnum.FLOW}, logLevelEnumClass == null ? (logLevelEnumClass = classForName("com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum")) : logLevelEnumClass);
        }
    }
    
    /**
     * Lazy caches for the String and Boolean row types, filled the same way as the enum classes
     * above.
     */
    static Class stringClass;
    static Class booleanClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can be
     * called from static initialisers and from super constructor arguments.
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
