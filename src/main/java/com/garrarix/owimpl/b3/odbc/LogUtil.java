/*
 * Routes connector log text through one shared logger, prefixing each message. It also answers
 * whether info or flow output is enabled, using a logging configuration looked up once when the
 * class loads.
 */
package com.garrarix.owimpl.b3.odbc;

import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public final class LogUtil  {
    private static final ILogger s_logger = LoggerFactory.createLogger
                        ("com.garrarix.owimpl.b3.odbc", "odbc");
    private static final String  LOG_PREFIX = "ODBC: ";

    private static LoggingConfiguration s_lc = null;

    static {
        LoggerFactory.setApplicationName(LoggerFactory.APP_ODBC_CONNECTOR);

        // Any failure in the lookup leaves s_lc null; both level checks then return false, while
        // the message methods still call the logger.
        try {
            s_lc = LoggingContext.getInstance().search();
        } catch (Throwable ex) {
            // Still no logging
        }
    }

    public static boolean isFlowEnabled() {
        if (s_lc != null)
            return s_lc.getLevel() == LogLevelEnum.FLOW;
        else
            return false;
    }

    public static boolean isInfoEnabled() {
        if (s_lc != null) {
            LogLevelEnum lel = s_lc.getLevel();

            // FLOW also enables info, making FLOW the more verbose of the two levels.
            return lel == LogLevelEnum.INFO || lel == LogLevelEnum.FLOW;
        } else
            return false;
    }

    public static void errorMessage(String msg) {
        s_logger.errorMessage(LOG_PREFIX + msg);
    }

    public static void infoMessage(String msg) {
        s_logger.message(LOG_PREFIX + msg);
    }

    public static void flowMessage(String msg) {
        s_logger.flowMessage(LOG_PREFIX + msg);
    }
}
