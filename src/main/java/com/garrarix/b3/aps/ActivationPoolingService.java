/*
 * Runs the Activation and Pooling Service from the command line. main prints a banner and parses
 * the -busc, -ping, -d and -bg options, storing the ping timeout in a static field that
 * ConnectionFactory reads through getBackendPingTimeout. It then creates an APServerImpl runtime,
 * starts the named bus component on it and blocks until it should stop. Shutdown stops the
 * component, if it started, and then always stops the runtime.
 */
package com.garrarix.b3.aps;

import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.cmdline.CommandLine;

import java.io.IOException;

/**
 * <p>
 * Activation/Pooling Service running from command line.
 * </p>
 * <p>
 * Component to pool references.
 * </p>
 */
public class ActivationPoolingService {

    private static final ILogger s_logger = LoggerFactory
            .createLogger("com.garrarix.b3.aps", "ActivationPoolingService");

    static {
        // Runs once when the class is initialized, which happens before main executes.
        LoggerFactory.setApplicationName(LoggerFactory.APP_APS);
    }

    /**
     * Use this name as ProductName for activation.
     */
    public static final String PRODUCT_NAME = "Activation and Pooling Service";

    private static final String ARGUMENT_BC = "busc";

    private static final String ARGUMENT_PING = "ping";

    private static final String FLAG_DEBUG = "d";

    private static final String FLAG_BACKGROUND = "bg";

    private static final String NEWLINE = System.getProperty("line.separator");

    private static final String TOOL_USAGE = "Usage :"
            + NEWLINE
            + "java "
            + ActivationPoolingService.class.getName()
            + " -"
            + ARGUMENT_BC
            + " <buscomponent> [-"
            + ARGUMENT_PING
            + " <timeout>] [-"
            + FLAG_DEBUG
            + "] [-"
            + FLAG_BACKGROUND
            + "]"
            + NEWLINE
            + "    -"
            + ARGUMENT_BC
            + " <buscomponent>   The BusComponent the APS Activation connects to."
            + NEWLINE
            + "    -"
            + ARGUMENT_PING
            + " <timeout>        Validate existing connection with ping before referencing it."
            + NEWLINE
            + "                           Default timeout is 6000 ms, use 0 to disable this feature."
            + NEWLINE
            + "    -"
            + FLAG_DEBUG
            + "                     Enables Output to screen."
            + NEWLINE
            + "    -"
            + FLAG_BACKGROUND
            + "                    Enables running in the background (not wait for key pressed)."
            + NEWLINE;

    // default Backend ping timeout 6000 ms.
    private static final long DEFAULT_BACKEND_PING_TIMEOUT = 6000L;

    /**
     * Written only by main while parsing options and read each time a pooled reference is reused;
     * 0 means no ping is sent, because the factory pings only when this is greater than 0.
     */
    private static long m_BackendPingTimeout = DEFAULT_BACKEND_PING_TIMEOUT;

    /**
     * return the Backend ping timeout. This timeout will be used for each ping
     * in the ConnectionFactory to check the availability of a pooled
     * reference.
     * 
     * @return The current ping timeout.
     */
    public static long getBackendPingTimeout() {
        return m_BackendPingTimeout;
    }

    /**
     * Start the Activation/Pooling Service
     * 
     * @param args
     *            command line arguments
     */
    public static void main(String[] args) {

        System.out.println(PRODUCT_NAME);
        System.out.println(new AdapterComponentInfo().getCopyrightMessage());
        System.out.println();

        // initialize the command line handler
        String[] optionsBoolean = new String[] { FLAG_DEBUG, FLAG_BACKGROUND };
        // No options of this kind are accepted; the empty array still fills the constructor's
        // third slot.
        String[] optionsNonBoolean = new String[] {};
        String[] optionsRequireArg = new String[] { ARGUMENT_BC, ARGUMENT_PING };

        CommandLine commandLine = null;
        CommandLine.ParseResult commandLineResult = null;
        IServerRuntime serverRunTime = null;

        try {
            commandLine = new CommandLine(args, optionsBoolean,
                    optionsNonBoolean, optionsRequireArg);
            // A malformed command line throws CommandLine.ParseException here, which is handled by
            // the outer catch that prints the error and exits with 1.
            commandLineResult = commandLine.parseResult();

            // check the debug flag
            if (commandLineResult.hasOption(FLAG_DEBUG)) {
                // Without this flag, LogAndPrint writes only to the logger and print() writes
                // nothing.
                LogAndPrint.EnableOutputToScreen();
            }

            // check if we have the -busc option
            if (!commandLineResult.hasOption(ARGUMENT_BC)) {
                System.out.println(TOOL_USAGE);
                // The else branch keeps the startup code from running in this case, whatever exit
                // does.
                LoggerFactory.exit(1);
            }
            else {
                String contextId = commandLineResult.getOptionArgument(ARGUMENT_BC);

                // check if we have the -ping option
                if (commandLineResult.hasOption(ARGUMENT_PING)) {
                    String timeout = commandLineResult
                            .getOptionArgument(ARGUMENT_PING);

                    try {
                        m_BackendPingTimeout = Long.parseLong(timeout);
                    } catch (Exception pE) {
                        System.out
                                .println("Error: Backend Timeout should be a numeric value!");
                        LoggerFactory.exit(1);
                    }

                    // A negative timeout disables the ping; a positive one
                    // below the default is raised to the default.
                    if (m_BackendPingTimeout < 0) {
                        m_BackendPingTimeout = 0;
                    }

                    // Worked values: -ping -5 becomes 0, so the ping is disabled; -ping 0 stays 0;
                    // -ping 1000 is raised to 6000; -ping 10000 stays 10000.
                    if ((m_BackendPingTimeout > 0)
                            && (m_BackendPingTimeout < DEFAULT_BACKEND_PING_TIMEOUT)) {
                        m_BackendPingTimeout = DEFAULT_BACKEND_PING_TIMEOUT;
                    }

                    LogAndPrint.message("Using Backend ping timeout. Value: "
                            + m_BackendPingTimeout + " (ms)");
                }

                try {
                    // This runtime routes Activate and DeActivate calls from the APSServer library
                    // to APSImpl.
                    serverRunTime = new APServerImpl();
                } catch (ServerLicenseException pE) {
                    // NOP
                }

                // start the Activation and Pooling service
                int contextHandle = serverRunTime.startComponent(contextId);

                // A negative handle means the component did not start; the wait and stopComponent
                // are skipped, but the runtime is still stopped below.
                if (contextHandle < 0) {
                    System.out.println("Error in starting BusComponent '"
                            + contextId + "'.");
                }
                else {
                    // in background mode wait while other threads are
                    // running, otherwise wait for the enter key
                    if (commandLineResult.hasOption(FLAG_BACKGROUND)) {
                        try {
                            // Waits until the main thread is the only active thread in its group,
                            // checking every 100000 ms; an interrupt ends the wait and goes on to
                            // shutdown.
                            while (Thread.activeCount() > 1) {
                                Thread.sleep(100000);
                            }
                        } catch (InterruptedException ex) {
                            // NOP
                        }
                    }
                    else {
                        try {
                            System.out.println("Press the enter key to stop the Activation/Pooling Service ...");
                            // Blocks until at least one byte arrives on standard input; an
                            // IOException also ends the wait and goes on to shutdown.
                            System.in.read();
                        } catch (IOException ex) {
                            // NOP
                        }
                    }

                    // stop
                    serverRunTime.stopComponent(contextHandle);
                }

                // Reached whether or not the component started, so the runtime is stopped on both
                // paths.
                serverRunTime.stopServerRuntime();
            }
        } catch (CommandLine.ParseException pE) {
            System.out.println("invalid argument(s): " + NEWLINE + pE);
            LoggerFactory.exit(1);
        }
        return;
    }
}
