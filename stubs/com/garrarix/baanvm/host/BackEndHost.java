/*
 * Stand-in for the BaanERP back end: the outside host program that embeds a JVM, starts the
 * bridge (com.valmeren.baanC, com.valmeren.baan4GL) in it and answers what arrives on its queues.
 * That program is not part of this tree. This stand-in starts the bridge the way the host does,
 * through the BaanVM queue stand-in (com.garrarix.baanvm.BaanVMImpl), registers the bridge for a
 * bus component of the directory, and answers each request with RequestHandler on an embedded H2
 * database (BackEndDatabase).
 *
 * Start: java com.garrarix.baanvm.host.BackEndHost <busComponentId> [jdbcUrl]
 * The bus component must be in the directory with a connection point (e.g. socket://127.0.0.1:7160).
 * Without jdbcUrl the tables are in memory, seeded at each start; an H2 URL such as
 * jdbc:h2:/path/backend keeps them between starts. A "deactivate" control request stops it;
 * -Dbackend.trace=true prints each request and answer.
 */
package com.garrarix.baanvm.host;

import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.valmeren.baanC.B3Runtime;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.baanC.ConnectionFactory;
import com.valmeren.baanC.ListenerFactory;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Control;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.directory.URI;

import java.nio.charset.StandardCharsets;

public class BackEndHost implements Runnable
{
    // Queue numbers, as the host hands them to the bridge.
    static final int Q_LOG = 1;
    static final int Q_DS_IN = 2, Q_DS_OUT = 3;
    static final int Q_PROP_IN = 4, Q_PROP_OUT = 5;
    static final int Q_LIC_IN = 6, Q_LIC_OUT = 7;
    static final int Q_CONN_IN = 8, Q_CONN_OUT = 9;
    static final int Q_ACT_IN = 10, Q_ACT_OUT = 11;
    static final int Q_LOCATION = 12;
    static final int Q_REPLY = 20, Q_REQUEST = 21, Q_ADMIN = 22;
    static final int Q_SYNC_ACT = 30, Q_ASYNC_ACT = 31;

    private static final long WAIT = 10000;

    /** -Dbackend.trace=true prints each request and reply. */
    private static final boolean TRACE = Boolean.getBoolean("backend.trace");

    private final String m_componentId;
    private final BackEndDatabase m_database;
    private final RequestHandler m_handler;
    private final IBaanVM m_vm;
    private Thread m_thread;
    private volatile boolean m_running;

    /**
     * Starts the back end for the bus component: opens the database, starts the bridge's
     * listeners and connections, and starts answering requests.
     * @param jdbcUrl database to use, or null for an in-memory database
     */
    public BackEndHost(String componentId, String jdbcUrl) throws Exception
    {
        m_componentId = componentId;
        m_database = new BackEndDatabase(jdbcUrl);
        m_handler = new RequestHandler(m_database);
        m_vm = BucketUtils.getBaanVMInterface();

        B3Runtime.CheckVersion("0.1a");

        ListenerFactory.startLogListener(Q_LOG);
        m_vm.putBucket(Q_LOG, m_vm.createBucket("", "Back end stand-in starting for " + componentId));

        ListenerFactory.startDSListener(Q_DS_IN, Q_DS_OUT);
        expectOk("directory service listener", Q_DS_OUT);
        m_vm.putBucket(Q_DS_IN, m_vm.createBucket("listAllComponentIDs", ""));
        IBucket ids = BaanVMImpl.take(Q_DS_OUT, WAIT);
        log("directory components: " + (ids == null ? "(no answer)" : ids.getHeader()));

        ListenerFactory.startPropListener(Q_PROP_IN, Q_PROP_OUT);
        expectOk("property listener", Q_PROP_OUT);
        m_vm.putBucket(Q_PROP_IN, m_vm.createBucket("getB3JavaVersion", "B3JavaVersionInfo"));
        IBucket version = BaanVMImpl.take(Q_PROP_OUT, WAIT);
        log("bridge version: " + (version == null ? "(no answer)" : version.getHeader()));

        ListenerFactory.startLicenseListener(Q_LIC_IN, Q_LIC_OUT);
        expectOk("license listener", Q_LIC_OUT);
        ListenerFactory.startConnectionListener(Q_CONN_IN, Q_CONN_OUT);
        expectOk("connection listener", Q_CONN_OUT);
        ListenerFactory.startBaanERPServerActivationListener(Q_ACT_IN, Q_ACT_OUT);
        expectOk("server activation listener", Q_ACT_OUT);

        com.valmeren.baanC.BusConnection.initialize4GLLocationService("", Q_LOCATION);
        int added = 0;
        for (IBucket b = BaanVMImpl.take(Q_LOCATION, 1000); b != null; b = BaanVMImpl.take(Q_LOCATION, 200))
            if ("add".equals(b.toString()))
                added++;
        log("location service: " + added + " bus components");

        // The server side: requests from the bus arrive on Q_REQUEST, answers go to Q_REPLY.
        com.valmeren.baan4GL.BusConnection.startConnection(Q_REPLY, Q_REQUEST, Q_ADMIN, componentId);
        IBucket started = BaanVMImpl.take(Q_ADMIN, WAIT);
        if (started == null || !"start".equals(started.toString()))
        {
            m_database.close();
            throw new Exception("Bus connection for '" + componentId + "' not started: "
                + (started == null ? "no answer" : started.getHeader()));
        }
        log("bus connection started for '" + componentId + "'");

        // The client side: the connections the back end uses to call out, for a client
        // component of its own (the server component's connection points are in use).
        m_vm.putBucket(Q_CONN_IN, m_vm.createBucket("startSyncConnection", Q_SYNC_ACT + "#" + clientId()));
        IBucket sync = BaanVMImpl.take(Q_CONN_OUT, WAIT);
        log("sync connection: " + (sync == null ? "no answer" : sync.toString()));
        m_vm.putBucket(Q_CONN_IN, m_vm.createBucket("startAsyncConnection", Q_ASYNC_ACT + "#" + clientId()));
        IBucket async = BaanVMImpl.take(Q_CONN_OUT, WAIT);
        log("async connection: " + (async == null ? "no answer" : async.toString()));

        m_running = true;
        m_thread = new Thread(this, "BackEndHost " + componentId);
        m_thread.start();

        if (sync != null && "Ok".equals(sync.toString()))
            selfPing(new BusComponent(sync.getHeader()));
    }

    /**
     * Calls out through the synchronous connection: a ping to its own bus component, answered
     * on the response queue.
     */
    private void selfPing(BusComponent client) throws Exception
    {
        BusDocFactory factory = new BusDocFactoryImpl();
        BusDoc ping = factory.createBusDoc();
        Control control = factory.createControl();
        control.setTypeIsRequestForAction();
        Action action = factory.createAction();
        action.setActionType("ping");
        action.setActionParameter("");
        control.setAction(action);
        ping.addCO(control);
        ping.setSender(client);
        ping.setReceiver(new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent(m_componentId));
        String text = new String(ping.toMessage().getText(), StandardCharsets.UTF_8);
        m_vm.putBucket(Q_SYNC_ACT, m_vm.createBucket(m_componentId, text));
        IBucket answer = BaanVMImpl.take(Q_CONN_OUT, WAIT);
        log("ping through the sync connection: " + (answer == null ? "no answer" : "answered"));
    }

    private String clientId()
    {
        return m_componentId + "-client";
    }

    private void expectOk(String what, int queue) throws InterruptedException
    {
        IBucket b = BaanVMImpl.take(queue, WAIT);
        if (b == null)
            log(what + ": no answer");
        else if (!"Ok".equals(b.toString()))
            log(what + " failed: " + b.getHeader());
    }

    private static void log(String message)
    {
        System.out.println("BackEndHost: " + message);
    }

    /** Answers the requests on the request queue until stopped or deactivated. */
    public void run()
    {
        try
        {
            while (m_running)
            {
                IBucket request = BaanVMImpl.take(Q_REQUEST, 500);
                if (request == null)
                    continue;
                answer(request);
                if (m_handler.isDeactivated())
                {
                    log("deactivated");
                    m_running = false;
                    // the deactivate answer goes out on the bus before the bus connection stops
                    BaanVMImpl.awaitHandled(Q_REPLY, WAIT);
                }
            }
        }
        catch (InterruptedException e)
        {
            // stopped
        }
        shutdown();
    }

    private void answer(IBucket request)
    {
        BusDoc doc;
        try
        {
            doc = m_handler.parse(request.getHeader().getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            log("request ignored, not a bus document: " + e);
            return;
        }
        if (TRACE)
            log("request:\n" + request.getHeader());
        BusDoc reply = m_handler.answer(doc);
        URI to = reply.getHeader().getReceiver().getSentTo();
        String receiver = to != null ? to.toString() : reply.getHeader().getReceiver().getComponent().getIdentifier();
        String text = new String(reply.toMessage().getText(), StandardCharsets.UTF_8);
        if (TRACE)
            log("reply to " + receiver + ":\n" + text);
        m_vm.putBucket(Q_REPLY, m_vm.createBucket(receiver, text));
    }

    private synchronized void shutdown()
    {
        if (m_thread == null)
            return;
        m_thread = null;
        com.valmeren.baan4GL.BusConnection.stopConnection(m_componentId, Q_ADMIN);
        try
        {
            IBucket stopped = BaanVMImpl.take(Q_ADMIN, WAIT);
            log(stopped == null ? "bus connection not stopped" : stopped.getHeader());
        }
        catch (InterruptedException e)
        {
            // stopping anyway
        }
        ConnectionFactory.stopSyncConnection(clientId());
        ConnectionFactory.stopAsyncConnection(clientId());
        try
        {
            m_database.close();
        }
        catch (Exception e)
        {
            log("closing the database: " + e);
        }
    }

    /** Stops answering, stops the bus connection and closes the database. */
    public void stop() throws InterruptedException
    {
        Thread t = m_thread;
        m_running = false;
        if (t != null)
            t.join(WAIT);
    }

    /** Waits until the back end stops (deactivate). */
    public void join() throws InterruptedException
    {
        Thread t = m_thread;
        if (t != null)
            t.join();
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1 || args.length > 2)
        {
            System.out.println("usage: java com.garrarix.baanvm.host.BackEndHost <busComponentId> [jdbcUrl]");
            System.exit(1);
        }
        BackEndHost host = new BackEndHost(args[0], args.length > 1 ? args[1] : null);
        log("answering requests for '" + args[0] + "' (stop with a deactivate control request)");
        host.join();
        System.exit(0);
    }
}
