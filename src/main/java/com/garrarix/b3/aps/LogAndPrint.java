package com.garrarix.b3.aps;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Utility class to allow both OW logging as dumping to screen the same output.
 */
public class LogAndPrint {

    //
    // Logger used internally
    //
    private static final ILogger s_logger = LoggerFactory.createLogger(
            "com.garrarix.b3.aps", "LogAndPrint");

    //
    // Where to put output messages / errors
    //
    private static boolean bOutputToScreen = false;

    //
    // prefix
    //
    private static final String PREFIX = "ACTIVATION (APS): ";

    //
    // Set the Output to screen for both messages and errors
    //
    public static void EnableOutputToScreen() {
        // Never reset, so once -d sets it, screen output stays on for the process.
        bOutputToScreen = true;
    }

    //
    // Log message and optionally write to screen
    //
    public static void message(String msg) {
        // The log line carries PREFIX; the screen copy does not.
        s_logger.message(PREFIX + msg);
        if (bOutputToScreen)
            System.out.println(msg);
    }


    //
    // Write string to screen
    //
    public static void print(String msg) {
        // Never logged; this writes to the screen only, and only when output is enabled.
        if (bOutputToScreen)
            System.out.println(msg);
    }

    public static void error(String msg) {
        // Goes to the error log; the screen copy is marked "ERROR: " instead of PREFIX.
        s_logger.errorMessage(PREFIX + msg);
        if (bOutputToScreen)
            System.out.println("ERROR: " + msg);
    }
}
