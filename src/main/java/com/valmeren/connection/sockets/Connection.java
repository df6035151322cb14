/*
 * Runs a daemon thread that listens on a server socket for the component's "socket" connection
 * point and hands each accepted socket to its own MessageReader thread, which delivers incoming
 * messages to the installed BusListener. Callers use it in this order: initialize (by component or
 * by connection point), then installBusListener, then open, then send, then close. The static
 * activeConnections table maps every bound URI to its Connection, which lets send deliver to a
 * receiver in the same JVM directly and keeps a second Connection from binding the same URI.
 * Outgoing remote traffic goes through one cached MessageWriter per destination URI, and each
 * writer removes its own entry when its socket closes. Readers register in a shared list that
 * close drains.
 */
package com.valmeren.connection.sockets;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.exception.NestedBusException;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.DefaultTimerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A connection, with the capability of serving Messages.
 */
public class Connection extends Thread implements IConnection
{

    //============================  Data members ============================

    // Logger for this class
    private static final ILogger s_logger = LoggerFactory.createLogger(
                                     "com.valmeren.connection.sockets", "Connection");


    /**
     * Protocol identifier for socket connection points.
     */
    private static final String protocol = "socket";

    /**
     * Number of Connection objects instantiated.
     */
    private static int threadInstance = 0;

    /**
     * Live SocketServers, indexed by their uri.
     */
    private static Dictionary activeConnections = new Hashtable();
    //=============================== Attributes ===============================

    /**
     * BusListener associated with this connection.
     */
    private BusListener listener;

    /**
     * SocketServer objects obviously.
     */
    private ServerSocket socketServer;
 /**
     * Port to be used for communication.
     */
    int port = 0;

 /**
     * The maximum queue length for listening socket connections.
     */
    int backlog = 50;

    /**
     * The BusComponent our SocketServer is using.
     */
    private BusComponent id;

    /**
     * The uri this connection serves.
     */
    private URI servingURI;

    /**
     * Live MessageReaders for sockets this server accepted. Each reader adds itself in its
     * constructor and removes itself when its read loop ends, and close empties the list and
     * closes every entry.
     */
    private Vector messageReaderAdministration = new Vector();

    /**
     * The available MessageWriters.
     */
    private Hashtable messageWriters;

    /**
     * Set true by open and set false by close or when the accept loop in run ends. While it is
     * false, send refuses to deliver.
     */
    private boolean available;

    //============================  Constructors ============================

    /**
     * Constructor sets the name for this thread.
     */
    public Connection()
    {
        // A static counter gives every instance a distinct thread name, such as "SocketConn0" for
        // the first one. Daemon status keeps this listener from holding the JVM open.
        super("SocketConn" + (threadInstance++));
        setDaemon(true);
    }

    //=======================  Public utility methods =======================

    /**
     * Inizializes Connection object with specified id.
     *
     * @param id The id to be used for Bus communication.
     *
     * @exception BusException
     */
    public synchronized void initialize(BusComponent id) throws BusException
    {
        // The connection point served is the first one on the component whose URI protocol is
        // "socket". If the component has no such point, getSocketCP throws a BusException.
        this.id = id;
        initialize(getSocketCP(id));
    }

    /**
     * Initializes Connection object with specified CP.
     *
     * @param point The ConnectionPoint for this connection.
     *
     * @exception BusException
     */
    public synchronized void initialize(ConnectionPoint point) throws BusException
    {
        servingURI = point.getURI();

        // Constructor shouldn't have been passed a non-sockets uri
        if(!protocol.equals(servingURI.getProtocol())) {
            BusException be = new BusException(
                                    "Connection does not support protocol " +
                                    servingURI.getProtocol());
            s_logger.errorException(be);
            throw(be);
        }

        // Don't want to create two sockets to the same component
        if(activeConnections.get(servingURI) != null) {
            // The table is keyed by URI, so a second Connection for a URI that is already
            // registered fails here instead of trying to bind the same address.
            BusException be = new BusException(
                                    "Socket connection for uri " + servingURI +
                                    " already present");
            s_logger.errorException(be);
            throw(be);
        }

        // Retrieve address and port to open socket
        messageWriters = new Hashtable();
        // The writer table is replaced before the host lookup, so a failed initialize still leaves
        // an empty table in place.
        InetAddress inetAddress;
        try {
            // The host name comes from the URI. A NullPointerException or an unknown host during
            // the lookup is rethrown as a logged BusException.
            inetAddress = InetAddress.getByName(servingURI.getHost());
        }
        catch(NullPointerException e) {
            BusException be = new BusException("Failed to locate host for " + servingURI + ": " + e);
            s_logger.errorException(be);
            throw be;
        }
        catch(UnknownHostException e) {
            BusException be = new BusException("Failed to find host: " + e);
            s_logger.errorException(be);
            throw be;
        }

        // Taken from the URI. Under the variable policy this value may be replaced by whatever
        // port the socket actually binds.
        port = servingURI.getPort();
        try
        {
            // The listen backlog starts at 50 and is replaced by the configured maximum number of
            // readers. If reading the configuration throws, 50 is kept.
            backlog = AdapterClientContext.getCurrent().getMaxReaders();
        }
        catch(OWConfigurationException oce)
        {
        }

        // start listening on a port until someone closes it
        String policy = "";
        try
        {
            // A point with no policy attribute keeps the empty string, which selects the
            // fixed-port branch below.
            policy = point.getPolicy();
        }
        catch(AttributeNotSpecifiedException anse)
        {

        }
        // Variable policy (case-insensitive): a negative port becomes 0, which lets the system
        // choose. The URI's port is tried first, and on an IOException the code rebinds on a
        // system-chosen port. For example, if port 7000 is busy, the socket might get 54321.
        if("variable".equalsIgnoreCase(policy))
        {
            if(port < 0)
                port = 0;
            try
            {
            //see if the specified port is available
                socketServer = new ServerSocket(port,backlog,inetAddress);
            }
            catch(IOException e)
            {
                //no luck, try with dynamic port.
                try{
                // In this fallback, binding on port 0 fails only on an I/O problem or a bad
                // argument. Both cases are wrapped in a logged NestedBusException.
                socketServer = new ServerSocket(0,backlog,inetAddress);
                }
                catch(IOException e2)
                {
                    NestedBusException be2 = new NestedBusException("Cannot start socket server " + e);
                    s_logger.errorException(be2);
                    throw be2;
                }
                catch (IllegalArgumentException e3)
                {
                    NestedBusException be2 = new NestedBusException
                        (
                        e3,
                        "Failed to open Connection for uri " + servingURI
                        );

                    s_logger.errorException(be2);

                    throw be2;
                }
            }
            // The port actually bound is written back into the URI and into the connection point,
            // so the advertised address matches the socket. For example, 0 becomes 54321.
            servingURI.setPort(socketServer.getLocalPort());
            point.setURI(servingURI);
        }
        else
        {
            // A fixed policy needs an explicit positive port. A URI port of 0 or -1 fails here
            // before any bind is attempted.
            if(port <= 0)
                throw new BusException("Cannot start listening on socket " + port);
            try
            {
                socketServer = new ServerSocket(port,backlog,inetAddress);
            }
        catch (IOException e)
            {
                NestedBusException be = new NestedBusException
                (
                e,
                "Failed to open Connection for uri " + servingURI
                );

                s_logger.errorException(be);

                throw be;
            }
        catch (IllegalArgumentException e)
            {
                NestedBusException be = new NestedBusException
                (
                e,
                "Failed to open Connection for uri " + servingURI
                );

                s_logger.errorException(be);

                throw be;
            }
        }
        // Registration happens only after a successful bind. From then on, other instances reject
        // this URI, and local sends to it are routed straight to this object.
        activeConnections.put(servingURI, this);

        s_logger.message(
                 "SocketServer constructed for uri " + servingURI);
    }

    /**
     * The accept loop of the listener thread, started by open.
     */
    public void run()
    {
        try
        {
            s_logger.flowMessage("Opening Connection to the Bus");
            // The listener is checked once, at thread start. If none is installed yet, the loop is
            // skipped, the thread ends and available becomes false.
            if (listener != null)
            {
            while (true)
                {
                try
                {
                    // This call blocks until a client connects. When close shuts the server
                    // socket, it throws a SocketException, which ends the loop.
                    Socket acceptingSocket = socketServer.accept();
                    // Each accepted socket gets its own daemon reader thread. If building the
                    // reader throws a BusException, the error is logged and the loop keeps
                    // accepting.
                    MessageReader mr = new MessageReader(
                                                 acceptingSocket,
                                                 listener,
                                 messageReaderAdministration);
                    mr.start();
                }
                catch(BusException be)
                {
                    s_logger.errorException(be);
                }
                catch(SocketException se)
                {
                s_logger.message("Socket listen thread stopped due to " + se.getMessage());
                break;
                }
            catch (IOException e)
            {
                s_logger.errorException(e);
                break;
            }
        }
            }
        }
    catch(ThreadDeath td)
    {
        // Thread.stop() in close raises ThreadDeath here. It is rethrown so the thread terminates,
        // and in that case the line that clears available below is not reached.
        s_logger.message("Socket listen thread stopped due to " + td);
        throw td;
    }
    catch(Throwable thr)
    {
        // Any other Throwable is logged and swallowed, and the thread then marks the connection
        // unavailable.
        s_logger.message("Socket listen thread stoped due to " + thr);
    }
    available = false;
    }


    //========================  Other implemented methods ========================

    /**
     * Writes Bus message to socket associated with connection's servingURI
     *
     * @param message The message to be sent.
     *
     * @exception BusException
     */
    public synchronized void send(Message message) throws BusException
    {
    if(!available)
        throw new BusException("Connection not initialized");

        // The message's own URI takes priority. When it has none, the first "socket" URI of the
        // receiver component is used, and a BusException is thrown if the receiver has none.
        URI uri = message.getURI();
        if(uri == null)
            uri = getSocketURI(message.getReceiver());

        Connection connection;
        // A hit means the receiver is another Connection in this JVM.
        connection = (Connection)activeConnections.get(uri);
        if(connection != null)//connection is local
        {
            // Local delivery passes a copy with a fresh timer straight to the target's listener on
            // the calling thread, with no socket involved.
            Message lmsg = message.copy();
            lmsg.setITimer(DefaultTimerFactory.newTimer("handle request"));
            connection.listener.onReceive(lmsg);
        }
        else //connection is remote through sockets
        {
            // Remote path: the destination's cached writer is reused if present. A writer removes
            // its own entry once its socket closes.
            MessageWriter writer = (MessageWriter)messageWriters.get(uri);

            if (writer == null)
      {
        // The constructor connects immediately and throws a BusException if it cannot. If put
        // returns an older writer for the same URI, that writer is closed so only one socket per
        // URI stays cached.
        writer = new MessageWriter(uri, messageWriters);
        MessageWriter lastWriter = (MessageWriter)messageWriters.put(uri, writer);
        if(lastWriter != null)
          lastWriter.close();
      }

            s_logger.message("Now sending " + message.getText().length + " bytes to " + uri);

            if(s_logger.isFlowEnabled())
                s_logger.flowBytes(message.getText());
            // The writer retries once over a fresh socket when the existing one fails to write.
            writer.send(message);
        }
    }


    /**
     * Stops socket listener thread.
     */
    public synchronized void close()
    {
        s_logger.flowMessage("Closing socket connection on uri " + servingURI);
    // Thread.stop() delivers ThreadDeath to the accept thread. Closing the server socket below
    // also wakes a blocked accept with a SocketException.
    stop();
    available = false;

    try
    {
        s_logger.flowMessage("Closing SocketServer ");
            socketServer.close();
            s_logger.flowMessage("SocketServer Closed!");
        }
    catch(IOException e)
    {
    s_logger.message("Could not close socketserver");
    s_logger.errorException(e);
    }

    // close writers and readers in connections.
    s_logger.message("CONNECTION: Processing messageWriters.");
        // Writers are closed from a copy after the original table is emptied. Each closed writer's
        // thread then removes its URI from the now-empty table without affecting this loop.
        Hashtable tmp = (Hashtable)messageWriters.clone();
        messageWriters.clear();//remove all writers in the original so
                    //they aren't accidentally reused.
        for(Enumeration e = tmp.elements(); e.hasMoreElements();)
        {
            MessageWriter writer = (MessageWriter) e.nextElement();
            writer.close();
        }
    s_logger.message("CONNECTION: Message Writers Processed!");

    s_logger.message("CONNECTION: Processing Message Readers.");
    int i = messageReaderAdministration.size();
    s_logger.message("There are " + i + " clients connected");
        // Readers are handled the same way: each reader removes itself from the shared list when
        // it finishes, so closing from a clone keeps those removals out of this loop.
        Vector tmpReaders = (Vector)messageReaderAdministration.clone();
    messageReaderAdministration.removeAllElements();
        while(!(tmpReaders.isEmpty()))
        {
            MessageReader reader = (MessageReader)tmpReaders.firstElement();
            tmpReaders.removeElement(reader);
            s_logger.message("Closing reader on port: " + reader.readingSocket);
            // Closing the reader's socket makes its blocked read fail, which ends that reader's
            // thread.
            reader.close();
        }
    s_logger.message("CONNECTION: Message Readers & Administration Processed.");

        // Unregistering frees the URI for a new Connection and stops local sends from being routed
        // to this closed instance.
        activeConnections.remove(servingURI);
        Thread.yield();
    s_logger.flowMessage("Closed socket connection on uri " + servingURI);
    }

    /**
     * This must be called before open, because run reads the listener only once when the thread
     * starts.
     */
    public synchronized void installBusListener(BusListener listener)
    {
        this.listener = listener;
    }

    /**
     * A Thread can be started only once, so calling open a second time, or after close, throws
     * IllegalThreadStateException.
     */
    public synchronized void open()
    {
        start();
    available = true;
    s_logger.flowMessage("Opened socket connection on uri " + servingURI);
    }

    public String getProtocol()
    {
        return protocol;
    }

    //=====================  Private/protected methods ===========================

    private URI getSocketURI(BusComponent component)
        throws BusException
    {
        // The scan returns the URI of the first connection point whose protocol is "socket".
        // Points with malformed URIs are logged and skipped, and if no match is found a logged
        // BusException is thrown.
        for(Enumeration e = component.getConnectionPoints();
        e.hasMoreElements();) {
            try {
            ConnectionPoint point = (ConnectionPoint) e.nextElement();
                URI uri = point.getURI();
                if(!protocol.equals(uri.getProtocol())) {
                continue; //evaluate next CP
                }
                return uri;
            }
        catch(MalformedURIException mue) {
            s_logger.errorException(mue);
        }
    }
    BusException be = new BusException(
                  "Cannot find sockets URI for component " +
                  component.getIdentifier());
    s_logger.errorException(be);
    throw(be);
    }

    /**
     * This does the same scan as getSocketURI but returns the connection point itself, which
     * initialize needs so it can write back a rebound port.
     */
    private ConnectionPoint getSocketCP(BusComponent component)
    throws BusException
    {
    for(Enumeration e = component.getConnectionPoints();
        e.hasMoreElements();) {
        try {
            ConnectionPoint point = (ConnectionPoint) e.nextElement();
            URI uri = point.getURI();
            if(!protocol.equals(uri.getProtocol())) {
                continue; //evaluate next CP
            }
            return point;
        }
        catch(MalformedURIException mue) {
            s_logger.errorException(mue);
        }
    }
    BusException be = new BusException(
                  "Cannot find socket Connection Point for component "
                  + component.getIdentifier());
    s_logger.errorException(be);
    throw(be);
    }


    /**
     * determines whether a URI is variable. Only to be used in a
     * ValmeRen server environment!
     */
    public boolean isURIVariable(URI thisURI)
    {
    // A URI is variable when its port is negative or differs from its end port. For example, 7000
    // with end port 7010 is variable, 7000 with 7000 is not, and -1 is variable.
    if(thisURI.getPort() < 0
           || thisURI.getPort() != thisURI.getEndPort())
        return true;
        else
        return false;
    }
}
