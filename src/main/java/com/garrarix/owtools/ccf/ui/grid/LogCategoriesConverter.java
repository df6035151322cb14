package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogCategoriesEnum;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

/**
 * Shows LogCategories as their text ("<all>", "<none>" or the names joined by ", ") and reads
 * that text back. An unknown name gives null.
 */
public class LogCategoriesConverter implements ObjectConverter {

    /**
     * Every category, in the order LogCategories prints them.
     */
    static final LogCategoriesEnum[] ALL = {
        LogCategoriesEnum.ACTIVATION, LogCategoriesEnum.ADAPTERCORE, LogCategoriesEnum.ADAPTERS_CONNECTORS,
        LogCategoriesEnum.CONFIG_ADMIN, LogCategoriesEnum.DEVELOPMENT, LogCategoriesEnum.LICENSING,
        LogCategoriesEnum.PROFILING, LogCategoriesEnum.TRANSPORTS, LogCategoriesEnum.OTHER };

    public String toString(Object object, ConverterContext context) {
        if (object == null) {
            // Null stays null instead of becoming the text "null".
            return null;
        }
        return object.toString();
    }

    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    public Object fromString(String string, ConverterContext context) {
        if (string == null) {
            return null;
        }
        // Trimming lets " <all> " and "  " match the cases below.
        String text = string.trim();
        if (text.equals("<all>")) {
            return new LogCategories(ALL);
        }
        LogCategories categories = new LogCategories(0);
        if (text.length() == 0 || text.equals("<none>")) {
            return categories;
        }
        // For example, "a, b" splits into two names that are trimmed one by one. A trailing comma
        // adds no name, because split drops trailing empty strings.
        String[] names = text.split(",");
        for (int i = 0; i < names.length; i++) {
            LogCategoriesEnum category = LogCategoriesEnum.fromString(names[i].trim());
            if (category == null) {
                // A single unknown name makes the whole value null, even when the other names are
                // valid.
                return null;
            }
            categories.set(category);
        }
        return categories;
    }

    public boolean supportFromString(String string, ConverterContext context) {
        // The converter always claims support, so a bad string is signalled only by fromString
        // returning null.
        return true;
    }
}
