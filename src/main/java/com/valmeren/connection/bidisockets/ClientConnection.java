/*
 * Client side of a socket connection that opens its socket lazily on the first send and then keeps
 * it for later sends. send wraps the new socket in a buffered output stream and starts a
 * MessageReader thread on it, so replies reach the installed listener. openSocket picks the local
 * address and port from the connection point: either any free port, or the first free one in a
 * fixed range. It then writes the chosen local port back into the connection point's URI. close
 * clears the socket state so the next send opens a fresh socket, and send and close are both
 * synchronized on the instance.
 */
package com.valmeren.connection.bidisockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.exception.NestedBusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;

public class ClientConnection implements IConnection
{

    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "ClientConnection");

    /**
     * Set by initialize(ConnectionPoint), which must run before the first send, because openSocket
     * reads this point's URI and policy.
     */
    private ConnectionPoint m_connectionPoint = null;
    private Socket m_clientSocket = null;
    private DataOutputStream    m_dos = null;
    /**
     * Handed to each new MessageReader when a socket opens, so a listener installed later only
     * applies to sockets opened after it.
     */
    private BusListener m_listener = null;
    private MessageReader m_reader = null;
    /**
     * First local port from the connection point's URI, captured once. openSocket later overwrites
     * the URI's port with the port actually bound, so this field makes later reconnects start from
     * the configured port rather than the last one used.
     */
    private Integer m_clientStartPort = null;

    public ClientConnection()
    {
        s_logger.message("ClientConnection");
    }

    public void initialize(BusComponent bc)
    throws BusException
    {
        s_logger.flowMessage("ClientConnection.initialize(BusComponent)");
        // A client connection is only initialized from a connection point.
        throw new BusException("Unexpected invocation");
    }


    public void initialize(ConnectionPoint cp) throws BusException
    {
        s_logger.flowMessage("ClientConnection.initialize(ConnectionPoint)");
        m_connectionPoint = cp;
    }


    public synchronized void close() throws BusException
    {
        s_logger.flowMessage("ClientConnection.close");
        // Closing the reader closes the socket and its input stream first; the output stream is
        // closed afterwards.
        if (m_reader != null) {
            Thread.yield();
            m_reader.close();
        }
        if (m_dos != null) {
            try {
                m_dos.close();
            }
            catch (IOException e) {
                s_logger.errorException(e);
            }
        }
        // Clearing the socket, reader and stream makes the next send reopen.
        m_clientSocket = null;
        m_reader = null;
        m_dos = null;
        Thread.yield();
    }

    public void open()
    throws BusException
    {
    	s_logger.message("ClientConnection.open");
    	// no op, the socket is opened on the first send.
    }



    public void installBusListener(BusListener listener)
    throws BusException
    {
        s_logger.flowMessage("ClientConnection.installBusListener");
        m_listener = listener;
    }


    public synchronized void send(Message msg) throws BusException
    {
        s_logger.flowMessage("ClientConnection.send");
        try {
            // A reader that has stopped, for example after the peer closed the socket, means the
            // socket is no longer usable, so the state is dropped and a new socket is opened
            // below.
            if ((m_reader != null) && (!m_reader.isAlive())) {
                m_clientSocket = null;
                m_dos = null;
                m_reader = null;
            }
            // Null both on first use and after close, which is what makes the reopen lazy.
            if (m_clientSocket == null) {
                m_clientSocket = openSocket(msg);            

                m_dos = new DataOutputStream(
                        new BufferedOutputStream(
                                m_clientSocket.getOutputStream(),
                                Connection.BUFFER_SIZE));
                m_reader = new MessageReader(m_clientSocket, m_listener);
            }
            // IOExceptions below drop the connection and are reported to the caller.
            MessageProtocol.write(m_dos, msg);
        }
        catch (IOException e) {
            s_logger.errorException(e);
            // A null reader with a socket set means the failure came after openSocket but before
            // the reader existed, for example getOutputStream failing, so nothing else would close
            // that socket.
            if (m_reader == null && m_clientSocket != null) {
                try {
                    m_clientSocket.close();
                }
                catch (IOException ce) {
                    s_logger.errorException(ce);
                }
            }
            // close resets every field, so the next send starts over with a new socket.
            close();
            throw new NestedBusException(e, "Failed to send message");
        }
    }

    private Socket openSocket(Message msg) throws BusException
    {
        s_logger.flowMessage("ClientConnection.openSocket");
        Socket socket = null;
        URI uri = m_connectionPoint.getURI();
        String clientHost = Connection.getHost(uri);
        // Cached only on the first call, before the URI's port is overwritten below.
        if (m_clientStartPort == null) {
            m_clientStartPort = Integer.valueOf(uri.getPort());
        }
        int clientPort = m_clientStartPort.intValue();
        int clientEndPort = uri.getEndPort();

        URI serverUri = msg.getURI();
        String serverHost = Connection.getHost(serverUri);
        int serverPort = serverUri.getPort();

        String policy = m_connectionPoint.getPolicy();

        s_logger.message("Client URI: " + uri);
        s_logger.message("Server URI: " + serverUri);
        s_logger.message("Policy: " + policy);
        try {
            InetAddress clientAddr = InetAddress.getByName(clientHost);

            // The policy match ignores case. Under the variable policy the configured port (or 0
            // if negative) is tried, and if that socket cannot be created, one retry lets the
            // system choose the port; any other policy requires a fixed port range.
            if (Connection.VARIABLE_POLICY.equalsIgnoreCase(policy)) {
                if (clientPort < 0) {
                    clientPort = 0; // 0 lets the system pick a free local port
                }
                try {
                    socket = createSocket(serverHost, serverPort, clientAddr, clientPort);
                }
                catch (IOException ioe) {
                    // try once more but let the socket select the port (so no fixed port here)
                    socket = createSocket(serverHost, serverPort, clientAddr, 0);
                }
            }
            else {
                // Example: port 5000 with end port 5003 passes and scans 5000 to 5003; port 0, or
                // port 5003 with end port 5003, is rejected; a negative end port means only the
                // start port is tried.
                if (clientPort <= 0 || (clientEndPort > 0 && clientPort >= clientEndPort)) {
                    throw new BusException("Invalid port in uri "+uri);
                }
                int endPort = clientEndPort < 0 ? clientPort : clientEndPort;
                socket = createSocketInRange(serverHost,
                        serverPort, clientAddr, clientPort, endPort);
            }

            // Records the local port actually bound, so the connection point's URI reflects the
            // live socket.
            URI currentUri = m_connectionPoint.getURI (); 
            currentUri.setPort (socket.getLocalPort ());
            m_connectionPoint.setURI (currentUri);
        }
        catch (IOException e) {
            NestedBusException bex = new NestedBusException(e, "Failed to open connection");
            s_logger.errorException(bex);
            throw bex;
        }
        catch (IllegalArgumentException e) {
            // Socket's constructor raises IllegalArgumentException for a port outside the valid
            // range; it is wrapped the same way as an I/O failure.
            NestedBusException bex = new NestedBusException(e, "Failed to open connection");
            s_logger.errorException(bex);
            throw bex;

        }
        catch (BusException e) {
            // Rethrown unchanged so the invalid-port message is not wrapped again.
            throw e;
        }

        s_logger.message("Client socket opened on local port " + socket.getLocalPort());

        return socket;
    }


    private Socket createSocketInRange(String remoteHost, int remotePort, InetAddress addr,
            int fromPort, int toPort) throws IOException, BusException
    {
        Socket socket = null;
        int port = fromPort;
        // Tries ports upward until one connects. Example: range 5000-5002 with 5000 already in
        // use, so binding 5000 fails and the socket on 5001 is returned.
        while (port <= toPort && socket == null) {
            try {
                s_logger.flowMessage("Trying to open port "+port);
                socket = createSocket(remoteHost, remotePort, addr, port);
                s_logger.flowMessage("Port "+port+" has been opened succesfully");
            }
            catch (ConnectException be) {
                // A refused connection is a remote failure that another local port would not cure,
                // so the scan stops at once.
                s_logger.errorMessage("Failed to connect to remote host using local port "+port+": " + be);
                throw be;
            }
            catch (IOException e) {
                // For a single-port range the original exception is rethrown; otherwise the next
                // port is tried.
                if (fromPort == toPort) {
                    throw e;
                }
            }
            catch (BusException e) {
                throw e;
            }
            port++;
        }
        // Reached when every port in the range failed, or when toPort is below fromPort and no
        // port was tried.
        if (socket == null) {
            throw new IOException("Failed to open a socket in range "+fromPort + "-" + toPort);
        }
        return socket;
    }


    /**
     * Overridable hook that creates a socket bound to the given local address and port and
     * connected to the remote host and port.
     */
    protected Socket createSocket(final String host, final int port, final InetAddress clientAddr, final int clientPort) throws IOException, BusException
    { 
        return new Socket (host, port, clientAddr, clientPort);
    }


    public boolean isURIVariable(URI uri) {
        // Returns false only when a non-negative port equals the end port, meaning a single fixed
        // port; a negative port or a different end port counts as variable.
        if (uri.getPort() >= 0) {
            if (uri.getPort() == uri.getEndPort()) {
                return false;
            }
        }
        return true;
    }
}
