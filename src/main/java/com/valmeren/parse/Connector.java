package com.valmeren.parse;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.exception.ExceptionGroup;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;
import com.valmeren.util.MRUCache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Connector that allows users to send and receive BusDoc objects by simply supplying the BusComponent of the
 * Sender / Receiver. Incoming messages are parsed by a set of parser threads and handed to a BusDocListener.
 */
public class Connector
{
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.parse", "Connector");

    private static final boolean PRINT_DEBUG_INFO = false;
    public static final int MAX_NUMBER_OF_XML_PARSERS = 12;

    /** Initial value for the number of parsers to try and start */
    private static final int INITIAL_NUM_PARSERS = 1;
    private BusComponent id;
    private BusDocListener listener;
    private MessagePool messagePool;

    /**
     * Array of parserthreads. This array contains parsers, although, the array can contain null entries, if a parser
     * failed to start
     */
    private ParserThread[] parsers;
    private boolean open = false;
    private Middleware middleware;
    private Dictionary componentCache = new MRUCache(500);

    /**
     * Constructs a new Connector object with the specified busdoc listener for the specified BusComponent
     *
     * @param id The BusComponent for which this Connector object will be used to send/receive BusDoc objects
     * @param listener The BusDoc listener that will be invoked when a new busdoc is received
     * @exception com.valmeren.exception.BusException Thrown if the Connector cannot be initialized
     */
    public Connector(BusComponent id, BusDocListener listener) throws BusException
    {
        // Everything happens in initialize, so this constructor opens the Connector and starts its
        // parser threads before it returns.
        initialize(id, listener);
    }

    /**
     * Constructs a new Connector object
     */
    public Connector()
    {
    }

    /**
     * Initializes a new Connector and constructs a new Middleware.
     * @param id The BusComponent for which this Connector object will be used to send/receive BusDoc objects
     * @param listener The BusDoc listener that will be invoked when a new busdoc is received
     * @exception com.valmeren.exception.BusException Thrown if the Connector cannot be initialized
     */
    public void initialize(BusComponent id, BusDocListener listener) throws BusException
    {
        // This can be called again after close() to reopen with a new listener. Each call builds a
        // fresh MessagePool, parser set and Middleware.
        this.id = id;
        this.listener = listener;
        messagePool = new MessagePool();
        // The parsers are started before the Middleware exists. Messages it delivers into the pool
        // therefore always have a consumer, and a failure here throws before any connection is
        // made.
        initializeParsers(listener, messagePool);

        try
        {
            middleware = new Middleware(this.id, messagePool);
        }
        catch (BusException busException)
        {
            closeParsers();
            throw busException;
        }
        // The Connector is marked open only after every part has been built. If a step throws,
        // isOpen() stays false and send() refuses to run.
        setOpen();
    }

    /**
     * Sends a busdoc. This method uses the Receiver attribute in the header of the BusDoc to send the Message to the appropriate receiver
     * @param busdoc The BusDoc to send
     * @exception com.valmeren.exception.BusException Thrown if the receiver cannot be found
     */
    public void send(BusDoc busdoc) throws BusException
    {
        if ( !isOpen() )
            throw new BusException(
                "Connector is not opened");
        s_logger.message("About to send busdoc " + busdoc.getHeader().getCorrelationId());
        if (s_logger.isInfoEnabled())
            s_logger.flowXml(busdoc);

        IConnection connection = null;
        URI uri = null;
        Message message = busdoc.toMessage();
        // These collect every failure across the fallback steps, so the final ExceptionGroup
        // reports all of them in the order they were tried.
        Vector receiveExceptions = new Vector();
        // URIs that have already failed are recorded here. The later steps skip them, so one dead
        // address is not tried twice in a single send.
        Vector receiveUris = new Vector();

        try
        {
            // The first attempt uses the explicit address from the header. A receiver component is
            // needed only if this attempt throws.
            uri = busdoc.getHeader().getReceiver().getSentTo();

            //Try to send to receiver
            s_logger.message("Trying to send message to " + uri);
            IConnection c = middleware.getConnected(uri);
            ((Message)message).setURI(uri);
            // The digest is added only after setURI. That keeps it computed over the message as
            // addressed to this target.
            if (message.HasMessageDigest())
            {
                s_logger.flowMessage("Calculating & adding message digest");
                message.addMessageDigest();
            }
            c.send(message);
            return;
        }
        catch (BusException busException)
        {
            // uri is null when getSentTo itself threw, so only an address that was actually tried
            // is marked as failed.
            if (uri != null)
                receiveUris.addElement(uri);
            receiveExceptions.addElement(busException);
            s_logger.errorException(busException);
        }

        //If the above fails, get the componentID
        BusComponent receivingComponent = busdoc.getHeader().getReceiver().getComponent();
        // If there is no component to fall back to, the address failure is the only information
        // left. The collected exceptions are not reported in this case.
        if (receivingComponent == null)
        {
            throw new BusException("Cannot send busdoc. Specified address (" + uri + ") is invalid, and receiving component is not specified");
        }

        //Try to send to receiving component
        s_logger.message("Trying to send message to component " + receivingComponent);
        // The cache is keyed by component identifier and holds the connection that last worked, so
        // repeat sends skip the lookup of connection points.
        connection = (IConnection)componentCache.get(receivingComponent.getIdentifier());
        if (connection != null)
        {
            s_logger.message("Using cached connection to send busdoc to " + receivingComponent);
            try
            {
                connection.send(message);
                return;
            }
            catch (BusException busException)
            {
                receiveExceptions.addElement(busException);
                // A stale connection is evicted so the next send goes through connection-point
                // lookup again instead of reusing it.
                componentCache.remove(receivingComponent.getIdentifier());
                s_logger.errorException(busException);
            }
        }

        //Try to send to preferred tpc of the receiving component
        try{
            ConnectionPoint cp = receivingComponent.getPreferredConnection();
            if (cp != null)
            {
                uri = cp.getURI();
                s_logger.flowMessage("Trying to send message via preferred connection " + uri);
                // If the preferred URI is the same as the header address that already failed, this
                // step is skipped and the loop below is tried.
                if (!receiveUris.contains(uri))
                {
                    IConnection c = middleware.getConnected(uri);
                    ((Message)message).setURI(uri);
                    if (message.HasMessageDigest())
                    {
                        s_logger.flowMessage("Adding message digest to busdoc");
                        message.addMessageDigest();
                    }
                    c.send(message);
                    // The connection is cached only after a successful send. A failed attempt
                    // never leaves an entry behind.
                    componentCache.put(receivingComponent.getIdentifier(), c);
                    return;
                }
            }
        }
        catch(BusException busException)
        {
            if (uri != null)
                receiveUris.addElement(uri);
            receiveExceptions.addElement(busException);
            s_logger.errorException(busException);
        }

        //Try to send via one of the other tpc of the receiving component
        Enumeration connectionPoints = receivingComponent.getConnectionPoints();
        s_logger.flowMessage("Trying to send message via one of the other connection points");
        while (connectionPoints.hasMoreElements())
        {
            try{
                ConnectionPoint cp = (ConnectionPoint)connectionPoints.nextElement();
                uri = cp.getURI();
                // Connection points that already failed, including the preferred one, are skipped.
                // A component with no untried points falls straight through to the ExceptionGroup.
                if (!receiveUris.contains(uri))
                {
                    s_logger.flowMessage("Using connection point " + uri);
                    IConnection c = middleware.getConnected(uri);
                    ((Message)message).setURI(uri);
                    if (message.HasMessageDigest())
                    {
                        s_logger.flowMessage("Adding message digest to busdoc");
                        message.addMessageDigest();
                    }
                    c.send(message);
                    componentCache.put(receivingComponent.getIdentifier(), c);
                    return;
                }
            }
            catch( BusException busException)
            {
                if (uri != null)
                    receiveUris.addElement(uri);
                receiveExceptions.addElement(busException);
                s_logger.errorException(busException);
            }
        }

        // The list is never empty here, because the first attempt either returned or added an
        // exception.
        Throwable[] e = new Throwable[receiveExceptions.size()];
        receiveExceptions.copyInto(e);
        throw new ExceptionGroup("Unable to establish a connection with receiver "
                                 + receivingComponent.getIdentifier(), e);
    }

    /**
     * Closes the Connector. Messages that are already pending are still parsed before the parser threads stop.
     * After closing, the Connector can be reinitialized by suplying a different or new listener.
     */
    public void close()
    {
        // Closing twice, or closing before initialize, does nothing. If closing the Middleware
        // throws, the Connector stays marked open.
        if (isOpen())
        {
            try{
                // The parsers are closed first so they can drain messages already in the pool
                // before the Middleware stops.
                closeParsers();
                middleware.close();
                setClosed();
                s_logger.message("Closed the Connector");
            }
            catch (BusException e)
            {
                s_logger.message("Failed to close connection to bus: "+e);
            }
        }
    }

    /** Starts an extra ParserThread.
     * If this function fails you will still have a "working" system as long as at least one parser
     * thread is still alive.
     */
    public void startExtraParser() throws BusException
    {
        if (isOpen())
        {
            throw new BusException("Functionality to start another parse thread is not yet implemented");
            //TODO: Please implement functionality
        }
    }

    synchronized public boolean isOpen()
    {
        return open;
    }

    synchronized private void setClosed()
    {
        open = false;
    }

    synchronized private void setOpen()
    {
        open = true;
    }

    private void initializeParsers(BusDocListener listener, MessagePool messagePool) throws BusException
    {
        int nrParsers = INITIAL_NUM_PARSERS;
        try{
            // A configured count is used only when it is between 1 and 12. Out-of-range values and
            // configuration errors fall back to 1 parser.
            int ithreads = AdapterClientContext.getCurrent().getNumberOfParsers();
            if ( (ithreads > 0) && (ithreads <= MAX_NUMBER_OF_XML_PARSERS) )
            {
                nrParsers = ithreads;
            }
        }catch(OWConfigurationException grEx)
        {
        }

        parsers = new ParserThread[nrParsers];

        int nrParsersUsed = 0;
        for(int iParser = 0 ; iParser < parsers.length ; iParser++)
        {
            try
            {
                // A parser that fails to construct leaves a null slot. closeParsers skips null
                // slots.
                parsers[iParser] = new ParserThread(listener, messagePool);
                parsers[iParser].start();
                nrParsersUsed++;
            }
            catch (BusException ex)
            {
                s_logger.errorException(new BusException("Failed to construct ParserThread[" + iParser + "], due to: " + ex));
            }
        }
        // Partial failure is tolerated. At least one running parser is needed, or incoming
        // messages could never be consumed.
        if ( nrParsersUsed <= 0 )
        {
            throw new BusException("Failed to start XML parsers. Cannot handle incoming messages.");
        }

    }

    private void closeParsers()
    {
        for(int i = 0 ; i < parsers.length ; i++)
        {
            if (parsers[i] != null)
                parsers[i].close();
        }
    }
}
