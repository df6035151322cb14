/*
 * Entry point for the bidirectional socket protocol. At initialization it decides whether this
 * endpoint acts as client or server, and from then on it forwards open, close, send and listener
 * installation to a ClientConnection or a ServerConnection. A bus component is resolved to its
 * first connection point whose URI protocol matches. Any "localhost" host in that URI is replaced
 * by the machine's host name before the delegate is built. initialize must therefore be called
 * before any other method.
 */
package com.valmeren.connection.bidisockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Main class for the Bien(bidirectional) Java-Socket Protocol
 *
 * @see com.valmeren.connection.IConnection
 */
public class Connection implements IConnection {

    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "Connection");

    /**
     * Compared with each connection point's URI protocol and passed to a server delegate; the
     * String constructor replaces it.
     */
    protected String m_protocol = "bidisocket";

    /**
     * Compared, ignoring case, with a connection point's policy to allow any local client port.
     */
    final static String VARIABLE_POLICY = "variable";
    /**
     * Buffer size in bytes for the socket streams, and the largest block read at a time.
     */
    final static int BUFFER_SIZE = 100000;
    final static int DEFAULT_BACKLOG = 50;
    /**
     * Passed to setSoTimeout, where 0 means reads block without limit.
     */
    final static int SOCKET_TIMEOUT = 0;
    private static final String LOCALHOST = "localhost";

    protected boolean m_isClientConnection = false;

    protected IConnection m_connection = null;

    /**
     * The default constructur
     */
    public Connection() {
           super();
        s_logger.flowMessage("Connection()");
    }


    public Connection(String protocol) {
        super();
        s_logger.flowMessage("Connection(String)");
        m_protocol = protocol;
    }

    public void initialize(BusComponent bc) throws BusException {
        s_logger.flowMessage("Connection.initialize(BusComponent)");
        ConnectionPoint tmpCp = getBiDiSocketCP(bc);
        // The component decides the role, and initialize(ConnectionPoint) reads it back from the
        // point.
        tmpCp.isClientConnection(bc.isClientComponent());
        initialize(tmpCp);
    }


    public void initialize(ConnectionPoint tmpCp) throws BusException {
        s_logger.flowMessage("Connection.initialize(ConnectionPoint)");
        URI uri = tmpCp.getURI();
        // Written back so the delegate and later users of the connection point see the resolved
        // host name.
        uri.setHost(getHost(uri));
        tmpCp.setURI(uri);

        m_isClientConnection = tmpCp.isClientConnection();

        if (m_isClientConnection) {
            m_connection = new ClientConnection();
            m_connection.initialize(tmpCp);
        }
        else {
            m_connection = new ServerConnection(m_protocol);
            m_connection.initialize(tmpCp);
        }
    }


    public void close()
    throws BusException
    {
        s_logger.flowMessage("Connection.close");
        m_connection.close();
    }


    public void open()
    throws BusException
    {
        s_logger.flowMessage("Connection.open");
        m_connection.open();
    }



    public void installBusListener(BusListener listener)
    throws BusException
    {
        s_logger.flowMessage("Connection.installBusListener");
        m_connection.installBusListener(listener);
    }


    public void send(Message msg)
    throws BusException
    {
        String uriAsString = "*unknown*";
        // A message without a URI is still sent; only the log shows "*unknown*".
        URI uri = msg.getURI();
        if (uri != null) {
            uriAsString = uri+"";
        }
        s_logger.message("Sending "+msg.getText().length+" bytes to "+uriAsString);
        if (s_logger.isFlowEnabled()) {
            s_logger.flowBytes(msg.getText());
        }
        m_connection.send(msg);
    }


    private ConnectionPoint getBiDiSocketCP(BusComponent bc)
    throws BusException
    {
        s_logger.flowMessage("Connection.getBiDiSocketCP");
        for (Enumeration e = bc.getConnectionPoints(); e.hasMoreElements();) {
            try {
                ConnectionPoint cp = (ConnectionPoint)e.nextElement();
                // Points with other protocols are skipped, and the first match wins even if later
                // points also match.
                if (!m_protocol.equals(cp.getURI().getProtocol())) {
                    continue;
                }
                s_logger.flowMessage("Found connectionpoint with URI: "+cp.getURI ());
                return cp;
            }
            catch (MalformedURIException ex) {
                // A point whose URI cannot be parsed is logged and skipped rather than ending the
                // search.
                s_logger.errorException(ex);
            }
        }

        BusException bex = new BusException("Cannot find matching connectionpoint for buscomponent "+bc.getIdentifier ());
        s_logger.errorException(bex);
        throw bex;
    }


    /**
     * Return the host of the uri, this will change localhost to the name of the local host.
     *
     * @param uri
     * @return host name
     * @throws BusException
     */
    protected static String getHost(URI uri) throws BusException
    {
        String host = uri.getHost();
        // The match is exact and case-sensitive, so other spellings and numeric addresses pass
        // through unchanged.
        if (LOCALHOST.equals(host)) {
            try {
                host = InetAddress.getLocalHost().getHostName();
            }
            catch (UnknownHostException e) {
                BusException bex = new BusException(e);
                s_logger.errorException(bex);
                throw bex;
            }
        }
        return host;
    }


    public boolean isURIVariable(URI uri) {
        // Same rule as in ClientConnection: only a non-negative port equal to the end port is
        // fixed.
        if (uri.getPort() >= 0) {
            if (uri.getPort() == uri.getEndPort()) {
                return false;
            }
        }
        return true;
    }

}
