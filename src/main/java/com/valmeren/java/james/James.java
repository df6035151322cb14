/*
 * Starts and stops a server for one named bus component. startBackend and the three-argument path
 * of main pass an activation call-back, and construction returns once the component is started.
 * The one-argument path passes none, and its constructor then blocks until no other thread is
 * counted before calling stop. Construction reads the JAMES configuration, creates a
 * JamesServerImpl with this object as its call-back, hands it to registerBO.register and, unless
 * told otherwise, calls start. m_state moves from initial to started to stopped, and the
 * synchronized start, stop and finishInBackground guard these moves.
 */
package com.valmeren.java.james;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.activation.IActivationCallBack;

//*****************************************************************************

public class James implements IServerApplicationCallBack
{
    //
    // States the James can be in
    //
    private final static int S_INITIAL = 0;
    private final static int S_STARTED = 1;
    private final static int S_STOPPED = 2;


    /**
     * m_state, m_server and m_connectionId are also read by the background thread in
     * finishInBackground; m_connectionId stays -1 until start obtains a connection.
     */
    int                                 m_state=S_INITIAL;
    JamesServerImpl              m_server=null;
    int                                 m_connectionId=-1;
    private registerBO            m_businessObjectRegister=new registerBO();
    private String                      m_serverComponentName=null;
    private ServerActivationCallBack    m_activationCallBack=null;
    /**
     * Because it is static, once main sets it every James created afterwards in this JVM enables
     * deactivation on its server.
     */
    private static boolean              m_EnableDeactivation=false; // set by main() for a non activation start

    /**
     * Determine our logger object
     */
    private final static ILogger s_logger = LoggerFactory.createLogger(
        "com.valmeren.java.james", "James" );

    static {
        // Runs when the class is initialized, before main, startBackend or any constructor
        // executes; the logger field above is created first because static initializers run in
        // source order.
        LoggerFactory.setApplicationName(LoggerFactory.APP_JAVA_SERVER);
    }

    //-------------------------------------------------------------------------

    public static String startBackend(String a_args) throws Exception {
        s_logger.message("JAMES: Starting James with programmatic activation");
        // This call-back is not null, so the two-argument constructor returns after start instead
        // of waiting for other threads.
        ServerActivationCallBack activationBack = ServerActivationCallBack.getActivationCallBackPROG();

        try {
            new James(a_args, activationBack);

            // We are here when the server endpoint is ready to receive requests;
            // the backend reference is taken from the activation call-back

            return(((IActivationCallBack)activationBack).getBackendReference());

        } catch (Exception e) {
            // Only the message survives; the original exception type and stack trace are dropped.
            throw(new Exception(e.getMessage()));
        }
    }

    public static void main(String a_args[])
    {
        //
        // Run the server as a stand alone executable (can be inside of a Component)
        //

        //Log all arguments...for debugging reasons
        String args = "";
        for (int i=0; i<  a_args.length; i++)
            args += " '"+ a_args[i] +"'";
        s_logger.flowMessage("JAMES: James arguments["+a_args.length+"]:" + args);

        //Show banner
        System.out.println("James - Server for Java");
        System.out.println((new AdapterComponentInfo()).getCopyrightMessage());
        System.out.println();

        // One argument is the component name alone, with no activation; this constructor does not
        // return until the other threads have ended.
        if (a_args.length == 1) {  // non Activation connection
            try {
                // Must be set before construction, because the constructor reads it while building
                // the server.
                m_EnableDeactivation=true; // enable deactivation of component while processing
                new James(a_args[0]);
            } catch (Exception e) {
                System.out.println("Exception: " + e);
                s_logger.errorException ( e );
            }
        }
        else
            if (a_args.length == 3) { // Activation connection
                String asmp = null;
                String serverComponentName = null;
                // Only the leading '-' is tested, so both "name -asmp port" and "-asmp port name"
                // are accepted. For example, "javaserver -asmp 7000" gives asmp "7000" and
                // serverComponentName "javaserver".
                if (a_args[0].charAt(0) == '-') {
                    asmp = a_args[1];
                    serverComponentName = a_args[2];
                }
                else if (a_args[1].charAt(0) == '-') {
                    asmp = a_args[2];
                    serverComponentName = a_args[0];
                }
                else {
                    displayUsage(1);
                }
                try {
                    s_logger.message("JAMES: Starting James with activation, using portno: '"+asmp+"'" );
                    ServerActivationCallBack activationBack = ServerActivationCallBack.getActivationCallBackASM();
                    // A non-numeric port makes parseInt throw NumberFormatException, which the
                    // catch logs before calling LoggerFactory.exit(1).
                    activationBack.setASMPortNr(Integer.parseInt(asmp));
                    new James(serverComponentName, activationBack);
                } catch (Exception e) {
                    s_logger.errorException ( e );
                    System.err.println("Exception: " + e);
                    LoggerFactory.exit(1);
                }
            }
            else {
                displayUsage(1);
            }
    }

    //-------------------------------------------------------------------------

    private static void displayUsage(int a_returnValue)
    {
        System.out.println("Usage: java " + James.class.getName() + " <bus-component name> [-asmp <asm port number>]");
        System.out.println();
        System.out.println("Example: java " + James.class.getName() + " javaserver -asmp 7000 " );
        System.out.println();

        LoggerFactory.exit(a_returnValue);
    }

    //**************************************************************************
    //

    public James(String a_serverComponentName) throws Exception
    {
        this(a_serverComponentName, (ServerActivationCallBack)null);
    }

    //-------------------------------------------------------------------------

    public James(String a_serverComponentName, boolean a_start) throws Exception
    {
        // With a_start false the server is built and registered, but start is not called and
        // nothing waits; the caller must call start itself.
        this(a_serverComponentName, (ServerActivationCallBack)null, a_start);
    }

    //-------------------------------------------------------------------------

    public James(String a_serverComponentName, ServerActivationCallBack a_theActivationCallBack) throws Exception
    {
        this(a_serverComponentName, a_theActivationCallBack, true);
        // Without a call-back this thread keeps the process alive. It rechecks Thread.activeCount
        // every 100000 ms (100 seconds) and stops once only one thread is counted, so shutdown can
        // lag by up to that interval.
        if (a_theActivationCallBack == null) { // non Activation server, where we need to run until this (main) dispatcher thread is killed
            while (Thread.activeCount() > 1) // we should stay alive until no other threads running
                Thread.sleep(100000);    
            stop(); // take care of shutting down the sockets, eibhand, etc...
        }
    }

    //-------------------------------------------------------------------------

    public James(String a_serverComponentName, ServerActivationCallBack a_theActivationCallBack, boolean a_start) throws Exception
    {
        m_serverComponentName = a_serverComponentName;
        m_activationCallBack = a_theActivationCallBack;

        // The configuration is read before JamesServerImpl is built, because this same registerSC
        // object is handed to it.
        registerSC myregisterSC = new registerSC();
        myregisterSC.readConfigFile(); // JAMES configuration
        m_server = new JamesServerImpl(this, null, myregisterSC);

        // Deactivation is enabled and the server registered before start is called.
        if (m_EnableDeactivation)
            m_server.enableDeactivation();

        m_businessObjectRegister.register(m_server);

        if (a_start)
            start();
    }


    /**
     * Interface: output
     */
    public void output(String a_s)
    {
        System.out.println(a_s);
    }


    /**
     * Interface: error
     */
    public void error(String a_s)
    {
        System.out.println(a_s);
    }

    //-------------------------------------------------------------------------

    /**
     * Starts the Server.
     * @see #waitForFinish()
     * @see #stop()
     */
    public synchronized void start() throws Exception
    {
        // A James can be started once. A failed start throws before m_state changes, so the object
        // stays initial and a later stop only shuts the runtime down.
        if (m_state != S_INITIAL)
            throw new Exception("Illegal attempt to start James object for a second time.");

        if (m_activationCallBack == null) {
            m_connectionId = m_server.startComponent(m_serverComponentName);
            if (m_connectionId == -1) {
                s_logger.errorMessage("JAMES FATAL ERROR: Can not start bus component '"+ m_serverComponentName +"'");
                throw new Exception("Can not start bus component '"+ m_serverComponentName +"' by James");
            }
        } else {
            // With a call-back the component is started through activation; as in the branch
            // above, a connection id of -1 means failure, which is logged as a message and as the
            // exception before being thrown.
            m_connectionId = m_server.startActivationComponent(m_serverComponentName, m_activationCallBack);
            if (m_connectionId == -1) {
                s_logger.errorMessage("JAMES FATAL ERROR: Can not start bus component '"+ m_serverComponentName +
                    " with Activation(" + m_activationCallBack.getActivationType() + ")");
                Exception e = new Exception("Can not start bus component '"+ m_serverComponentName +
                    "' by James with Activation(" + m_activationCallBack.getActivationType() + ")");
                s_logger.errorException( e );
                throw e;
            }
        }

        m_state = S_STARTED;
    }


    /**
     * Stops the Server
     * Can be used in conjunction with start()
     */
    public synchronized void stop()
    {
        // Repeated calls do nothing once stopped. A started server has its component stopped
        // before its runtime, while an unstarted one only has its runtime stopped.
        switch (m_state)
        {
            case S_INITIAL: // Start() was never called
                m_server.stopServerRuntime();
                m_state = S_STOPPED;
                break;
            case S_STARTED:
                m_server.stopComponent(m_connectionId);
                m_server.stopServerRuntime();
                m_state = S_STOPPED;
                break;
            case S_STOPPED:
                break;
            default:
                throw new RuntimeException("Unknown James.m_state ("+m_state+')');
        }
    }

    //-------------------------------------------------------------------------

    /**
     * Stops the Server (in background)
     * Can be used in conjunction with start()
     */
    public synchronized void finishInBackground()
    {
        switch (m_state)
        {
            case S_INITIAL: // Start() was never called
                m_server.stopServerRuntime();
                m_state = S_STOPPED;
                break;
            case S_STARTED:
                // The wait runs on a new thread, so this synchronized method returns at once
                // without holding the lock; until that thread ends m_state stays started and
                // isStopped keeps returning false.
                m_server.finishComponentInBackground(m_connectionId);
                Thread finishThread = new Thread(){
                    public void run() {
                        m_server.waitForFinish(m_connectionId, 0);
                        m_server.stopServerRuntime();
                        // The thread runs outside the synchronized method, so it takes the lock on
                        // the outer instance before changing m_state.
                        synchronized(James.this) { m_state = S_STOPPED;}
                    }
                };
                finishThread.start();
                break;
            case S_STOPPED:
                break;
            default:
                throw new RuntimeException("Unknown James.m_state ("+m_state+')');
        }
    }

    //-------------------------------------------------------------------------

    /**
     * Call this method to stay in the Thread untill the component has finished
     * @see #start()
     */
    public void waitForFinish()
    {
        // Not synchronized, so a caller blocked here does not hold the lock that stop,
        // finishInBackground and isStopped need.
        m_server.waitForFinish(m_connectionId, 0);
    }


    public synchronized boolean isStopped()
    {
        return(m_state == S_STOPPED);
    }
}
