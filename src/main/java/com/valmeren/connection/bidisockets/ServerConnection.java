package com.valmeren.connection.bidisockets;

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
import com.valmeren.services.directory.URI;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//-------------------------------------
// class ServerConnection -> IConnection
//-------------------------------------
public class ServerConnection extends Thread implements IConnection{
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "ServerConnection");
  private static int s_threadInstance = 0;
  private String m_protocol = null;
  private URI m_servingURI = null;
  private ServerSocket m_serverSocket = null;
  private BusListener m_listener = null;
  private Vector m_readers = new Vector(); // currently active MessageReaders
  private Hashtable m_writers = new Hashtable(); // currently active MessageWriters. Access to the Hashtable must be synchronized

  // ---- constructor -----------------------------------------------------------------------------------------------------------------------
  public ServerConnection(String protocol){
    // The counter only gives each thread a distinct name; it is not synchronized, so concurrent
    // constructions may repeat a number.
    super("ServerConnectionThread-" + s_threadInstance++);
    setDaemon(true);
    m_protocol = protocol;
  }

  // ---- initialize ------------------------------------------------------------------------------------------------------------------------
  public void initialize(BusComponent component) throws BusException{
    s_logger.message("ServerConnection.initialize(BusComponent)");

    // This overload is not supported; it throws after logging.
    throw new BusException("Unexpected invocation");
  }

  // ---- initialize ------------------------------------------------------------------------------------------------------------------------
  public synchronized void initialize(ConnectionPoint cp) throws BusException{
    s_logger.message("ServerConnection.initialize(ConnectionPoint)");

    m_servingURI = cp.getURI();

    if(!m_protocol.equals(m_servingURI.getProtocol())){
      BusException busException = new BusException("Connection does not support protocol " + m_servingURI.getProtocol());
      s_logger.errorException(busException);
      throw busException;
    }

    InetAddress addr;
    try{
      // Connection.getHost may yield null for a URI without a host; that surfaces here as
      // NullPointerException and is reported as a BusException.
      addr = InetAddress.getByName(Connection.getHost(m_servingURI));
    }catch(NullPointerException ex) {
      BusException busException = new BusException("Failed to locate host for " + m_servingURI + ": " + ex);
      s_logger.errorException(busException);
      throw busException;
    }catch(UnknownHostException ex) {
      BusException busException = new BusException("Failed to find host: " + ex);
      s_logger.errorException(busException);
      throw busException;
    }

    int port = m_servingURI.getPort();
    int maxReaders = 0;
    try {
      // The reader limit is passed as the listen backlog of the server socket; 50 is used when the
      // configuration cannot supply it.
      maxReaders = AdapterClientContext.getCurrent().getMaxReaders();
    } catch (OWConfigurationException e) {
      maxReaders = 50;
    }
    // An unspecified policy stays empty and so falls through to the fixed or range branch.
    String policy = "";
    try {
      policy = cp.getPolicy();
    } catch(AttributeNotSpecifiedException ignore ) {
    }
    // The variable policy applies only to a single port (start equals end); a range is always
    // handled by the range branch even when the policy is variable.
    if ("variable".equalsIgnoreCase(policy) && port == m_servingURI.getEndPort()) {
      if(port < 0) {
        // A negative port lets the system pick any free port.
        port = 0;
      }
      try {
        // If the requested port is taken, the second attempt with port 0 lets the system choose
        // any free port.
        m_serverSocket = createServerSocket(port, maxReaders, addr);
      }catch(IOException ex) {
        try {
          m_serverSocket = createServerSocket(0, maxReaders, addr);
        }catch(IOException ex2) {
          throw new NestedBusException("Cannot start socket server " + ex);
        }catch(IllegalArgumentException ex2) {
          throw new NestedBusException(ex2, "Failed to open Connection for uri " + m_servingURI);
        }
      }
      // The port actually bound is written back into the connection point so that clients see the
      // real port, e.g. 0 becomes the assigned port.
      m_servingURI.setPort(m_serverSocket.getLocalPort());
      cp.setURI(m_servingURI);
    }else {
      // Fixed port policy and port range policy.
      try {
        // With a fixed port, start equals end, so exactly one port is tried and its IOException is
        // passed through unchanged.
        m_serverSocket = createServerSocketInRange(port, maxReaders, addr, m_servingURI.getEndPort());
        m_servingURI.setPort(m_serverSocket.getLocalPort());
        cp.setURI(m_servingURI);
      }catch(IOException ex) {
        NestedBusException nbe = new NestedBusException(ex, "Failed to open connection for uri " + m_servingURI);
        s_logger.errorException(nbe);
        throw nbe;
      }catch(IllegalArgumentException ex) {
        NestedBusException nbe = new NestedBusException(ex, "Failed to open connection for uri " + m_servingURI);
        s_logger.errorException(nbe);
        throw nbe;
      }
    }
    s_logger.message("SocketServer constructed for uri " + m_servingURI);
  }

  // ---- close ---------------------------------------------------------------------------------------------------------------------------
  public synchronized void close()throws BusException{
    s_logger.message("ServerConnection.close");
    // Closing the server socket first makes accept() in run() throw SocketException, which ends
    // the listen thread.
    Thread.yield();

    if(m_serverSocket != null){
      try{
        m_serverSocket.close();
      }catch(IOException ioex){
        s_logger.message("serverSocket.close");
        s_logger.errorException(ioex);
      }
      m_serverSocket = null;
    }

    // close all readers
    // Closes 1 reader from the vector at a time until the vector is empty.

    // This loop relies on mr.close() removing the reader from m_readers; a reader that stays in
    // the vector would keep the loop spinning. The vector is not held while a reader closes: the
    // reader's own thread may be closing it, holding the reader and waiting for the vector.
    while(true) {
      MessageReader mr;
      synchronized( m_readers ) {
        if(m_readers.isEmpty()) break;
        mr = (MessageReader)m_readers.firstElement();
      }
      mr.close();
    }

    // close all writers

    synchronized( m_writers ) {
      // Each pass takes one writer; as with readers, mw.close() must remove it from m_writers or
      // this loop never ends.
      while(!m_writers.isEmpty()) {
        Enumeration e = m_writers.elements();
        if( e.hasMoreElements() ) {
          MessageWriter mw = (MessageWriter)e.nextElement();
          mw.close();
        }
      }
    }

    Thread.yield();
  }

  // ---- installBusListener ----------------------------------------------------------------------------------------------------------------
  public void installBusListener(BusListener listener) throws BusException{
    s_logger.message("ServerConnection.installBusListener");

    m_listener = listener;
  }

  // ---- send ------------------------------------------------------------------------------------------------------------------------------
  public void send(Message message) throws BusException{
    s_logger.message("ServerConnection.send");

    // The writer is looked up or created per message in the shared writer table.
    MessageWriter writer = MessageWriter.getMessageWriter(message,m_writers);

    writer.send(message);
  }


  // ---- open -----------------------------------------------------------------------------------------------------------------------------
  public void open() throws BusException{
    s_logger.message("ServerConnection.open");

    // setDaemon must precede start(); calling open() twice makes start() throw
    // IllegalThreadStateException.
    setDaemon(true);
    start(); // start listening thread.
  }

  // ---- run ------------------------------------------------------------------------------------------------------------------------------
  public void run(){
    s_logger.message("ServerConnection.run");
    try {
      // Without a listener installed before open(), the thread ends at once and no connection is
      // ever accepted.
      if(m_listener != null){
        try{
          while(true){
            // accept
            Socket socket = m_serverSocket.accept();
            // attach frame reader to listener
            new MessageReader(socket, m_listener,this, m_readers, m_writers);
          }
        } catch (SocketException ex) {
          s_logger.message("Socket listen thread stopped due to " + ex.getMessage());
        } catch (IOException ex) {
          s_logger.errorException(ex);
        }
      }
    } catch (ThreadDeath ex) {
      // ThreadDeath is rethrown so a stopped thread terminates normally; every other Throwable is
      // only logged.
      throw ex;
    } catch (Throwable ex) {
      s_logger.errorException(ex);
    }
  }

  /**
   * Try to open a server socket in the specified range.<br/>
   * The ports are tried starting from startPort while endPort is included.<br/>
   * @param startPort The port to start with.
   * @param backlog The backlog size.
   * @param addr The host to listen to.
   * @param endPort The end port number to attempt to connect to.
   * @return A ServerSocket.
   * @throws IOException If the creation of a server socket fails.
   * @throws BusException When this class is used as a base for a child of this class that has to throw this class.
   */
  private ServerSocket createServerSocketInRange(int startPort, int backlog, InetAddress addr, int endPort) throws IOException, BusException {
    ServerSocket serverSocket = null;
    // The loop stops at the first port that opens; e.g. range 8000-8002 with 8000 busy binds 8001
    // and never tries 8002.
    for(int port=startPort; port<= endPort && serverSocket == null; port++) {
      try {
        s_logger.message("Trying to open server port " + port);
        serverSocket = createServerSocket(port, backlog, addr);
        s_logger.message("Server port " + port + " has been opened succesfully");
      }catch(IOException ex) {
        // For a single-port range the real bind error is kept instead of the generic range message
        // below.
        if(startPort == endPort) {
          throw ex;
        }
      }
    }
    if(serverSocket == null) {
      throw new IOException("Failed to open a server socket in range " + startPort + "-" + endPort);
    }
    return serverSocket;
  }

  /**
   * Provide a wrapper for the creation of a ServerSocket.<br/>
   * This allows children of this class to write their own protocol specific version (e.g. ssl).<br/>
   * @param port The port to listen to.
   * @param backlog The backlog size.
   * @param addr The host to listen to.
   * @return A ServerSocket.
   * @throws IOException If the creation of a server socket fails.
   * @throws BusException When this class is used as a base for a child of this class that has to throw this class.
   */
  protected ServerSocket createServerSocket(int port, int backlog, InetAddress addr) throws IOException, BusException {
    s_logger.message("Creating ServerSocket on port " + port);
    return new ServerSocket(port, backlog, addr);
  }

  /**
   * Check if the URI is a variable type.<br/>
   * With a variable type, a connection is not allocated to a specific port. The system can choose any open port.
   * @param uri The URI.
   * @return True if the URI has a variable type connection.
   */
  public boolean isURIVariable(URI uri) {
    // A negative port or a start different from the end port means the port is chosen at bind
    // time.
    if(uri.getPort() < 0 || uri.getPort() != uri.getEndPort()) {
      return true;
    }
    return false;
  }
}
