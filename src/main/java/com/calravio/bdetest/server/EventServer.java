package com.calravio.bdetest.server;

import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeserver.IReceiverControlListener;
import com.calravio.bdeserver.LicenseException;
import com.calravio.bdeserver.ReceiverException;
import com.calravio.bdeserver.event.ElementReceiver;

import java.io.IOException;

/**
 * The Integration/G3 ELement receiver
 * Receives ELements from Integrator through the Baan Document Exchange Interface (BDE)
 *
 */
@SuppressWarnings({"SpellCheckingInspection", "unused", "JavaEnumStandardNamingConvention"})
public class EventServer implements IReceiverControlListener {

    private ElementReceiver m_receiver = null;
    private static final String SERVER_NAME = "BdeEventTestServer";

    static {
        // Runs at class load, so the logger name is set before any receiver exists.
        LoggerFactory.setApplicationName(SERVER_NAME);
    }

    /**
     * constructor
     *
     * @param busComponentId bus component id of the receiver
     */
    @SuppressWarnings("WeakerAccess")
    public EventServer(String busComponentId) {
        // Each server gets its own listener, and the receiver keeps it with the bus component id.
        EventServerListener listener = new EventServerListener();
        m_receiver = new ElementReceiver(listener, busComponentId);
        m_receiver.setLicenseId(-795243658, false);
        // The license server name matches the logger's application name.
        m_receiver.setLicenseServerName(SERVER_NAME);
        m_receiver.setControlListener(this);
    }

    /**
     * constructor
     *
     * @param busComponentId   bus component id of the receiver
     * @param callbackSocketNr nr of the activation callback port
     */
    @SuppressWarnings("WeakerAccess")
    public EventServer(String busComponentId, int callbackSocketNr) {
        this(busComponentId);
        // this() runs first, so m_receiver exists before the callback port is set.
        m_receiver.setActivationCallbackPortNr(callbackSocketNr);
    }

    @SuppressWarnings("WeakerAccess")
    public void start() {
        m_receiver.start();
    }

    @SuppressWarnings("WeakerAccess")
    public void pause() {
        m_receiver.pause();
    }

    @SuppressWarnings("WeakerAccess")
    public void stop() {
        m_receiver.stop();
        // Exits the JVM with status 0 after the receiver stops, so this call does not return.
        System.exit(0);
    }

    @SuppressWarnings("CallToPrintStackTrace")
    public boolean onClose() {
        // Always returns true.
        return true;
    }

    /**
     * main entrance point
     *
     * @param args first argument for bus component id
     *             second argument for the callback port nr
     */
    public static void main(String[] args) {
        String busComponentId = null;
        String nsportNr = null;
        EventServer myServer = null;

        System.out.println("Infor Integration " + SERVER_NAME + ", EventServer");

        // With no arguments or more than two, it prints usage and exits with status 1.
        if (args.length == 0 || args.length > 2) {
            System.out.println("usage :  <BusComponentId> <ASM Port Nr>");
            System.exit(1);
        }

        if (args.length == 1) {
            busComponentId = args[0];
        }

        if (args.length == 2) {
            busComponentId = args[0];
            nsportNr = args[1];
        }

        // Start failures exit with status 1, so myServer is set afterwards.
        try {
            myServer = nsportNr == null ? new EventServer(busComponentId)
                    : new EventServer(busComponentId, Integer.parseInt(nsportNr));
            myServer.start();
        } catch (LicenseException le) {
            System.out.println("cannot Start, license problem, " + le.toString());
            System.exit(1);
        } catch (ReceiverException ex) {
            System.out.println("cannot Start, " + ex.toString());
            System.exit(1);
        }

        // block current thread till stop the server
        try {
            System.out.println("Press any key to stop MyServer ...");
            // Blocks until one byte or end of input arrives. An IOException is ignored and stop()
            // still runs.
            System.in.read();
        } catch (IOException ex1) {
        }
        myServer.stop();
    }
}
