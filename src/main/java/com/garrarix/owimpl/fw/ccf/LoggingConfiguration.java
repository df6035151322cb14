package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.log.control.LogController;

import java.io.PrintStream;

/**
 * Typed view over the stored properties "filename", "perprocess", "level" and "categories"; each
 * getter casts the raw stored value, so a missing or differently typed property fails at read
 * time; only missing categories fall back to the default (all categories).
 */
public class LoggingConfiguration extends SmartConfiguration {
        // version of the stored configuration
        public static final int VERSION = 1;

        // field names
        private static final String LOGFILENAME = "filename";

        private static final String PERPROCESS = "perprocess";
        private static final String LEVEL = "level";
        private static final String CATEGORIES = "categories";

    private static final String LOGFILENAME_DEFAULT = "";
	private static final boolean PERPROCESS_DEFAULT = true;
       private static final LogLevelEnum LEVEL_DEFAULT = LogLevelEnum.ERROR;
    /**
     * All bits of Integer.MAX_VALUE are set except the sign bit, so the default stores the widest
     * category mask an int can hold without going negative.
     */
    private static final LogCategories CATEGORIES_DEFAULT = new LogCategories(Integer.MAX_VALUE);

	public LoggingConfiguration(LoggingContext context, String machine,
		String user, String application, boolean smart) throws OWConfigurationException
	{
		super(context, machine, user, application, smart);
	}

	public void storeDefaults() throws OWConfigurationException {
		// store default properties
		setFileName(LOGFILENAME_DEFAULT);
		setPerProcess(PERPROCESS_DEFAULT);
                // Every field is set before store() so a fresh default entry never has a property
                // that a getter would fail to cast or unbox.
                setCategories(CATEGORIES_DEFAULT);
		setLevel(LEVEL_DEFAULT);
		store();
	}

	public void print(PrintStream out) {
		super.print(out);
		printProperty(out, "Log Level", getLevel());
        printProperty(out, "Categories", getCategories());
        String logFile = getFileName();
        // An empty or null name is shown together with the file name LogController derives from
        // it, so the printout names the file actually used.
        if (logFile == null || logFile.length() <= 0) {
            printProperty(out, "Log File", "'" + logFile + "' (" + LogController.getLogFileName(logFile) + ")");
		}
		else {
			printProperty(out, "Log File", logFile);
		}
		printProperty(out, "Per process logging", getPerProcess() ? "enabled" : "disabled");
	}

	public LogLevelEnum getLevel() {
        // The level is stored as its Integer value, not as the enum, and mapped back here.
        return LogLevelEnum.getEnum(((Integer) m_configurationData.getProperty(LEVEL)));
	}

        /**
         * Sets the level for which logging will be done.
         *
         * @param level - The <code>LogLevelEnum</code> value to store.
         */
	public void setLevel(LogLevelEnum level) {
            m_configurationData.setProperty( LEVEL, new Integer(level.getValue()) );
	}

	public String getFileName() {
        return ((String) m_configurationData.getProperty(LOGFILENAME));
	}

	public void setFileName(String fileName) {
            m_configurationData.setProperty(LOGFILENAME, fileName);
	}

        public LogCategories getCategories() {
                // calculate Categories
                Integer integerCategories = (Integer) m_configurationData.getProperty(CATEGORIES);
                // An entry stored without categories (a directory file written before they
                // existed, or by hand) logs all categories, as a fresh default entry does.
                if (integerCategories == null) {
                        return new LogCategories(CATEGORIES_DEFAULT.getValue());
                }
                // The mask is stored as a plain Integer and a new LogCategories is built on each
                // read, so changing the returned object does not change the stored value.
                return new LogCategories(integerCategories.intValue());                
        }

        public void setCategories(LogCategories categories) {
                m_configurationData.setProperty(CATEGORIES, new Integer(categories.getValue()));
        }

	public boolean getPerProcess() {
        return ((Boolean) m_configurationData.getProperty(PERPROCESS)).booleanValue();
	}

	public void setPerProcess(boolean perProcess) {
            m_configurationData.setProperty(PERPROCESS, new Boolean(perProcess));
	}
}
