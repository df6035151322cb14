/*
 * Passes messages between connections inside one process. Each initialized connection takes a
 * unique number from a static counter and writes it into its connection point's URI as the port.
 * It also registers a one-message LocalMessage slot under that number in a static table that all
 * instances share. A MessageReader thread created in initialize polls that slot and hands messages
 * to the listener set through installBusListener. Sending looks up the target slot by the message
 * URI's port through a MessageWriter. initialize must run before installBusListener, open and
 * close, since all three use the reader it creates.
 */
package com.valmeren.connection.inproc;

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

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Defines IConnection for the Inproc protocol
 * Creates and opens listeners.<br/>
 * Keeps a collection of Listeners.
 */
public class Connection implements IConnection {
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.inproc", "Connection");
  private static final String s_protocol = "inproc";
  private static final boolean PRINT_DEBUG_INFO = false;
  /**
   * Keys are the port as a decimal string, so port 3 is stored under "3"; the static synchronized
   * helpers share the class monitor, so the check-then-get in getLocalListener cannot interleave
   * with a removal.
   */
  private static Hashtable s_listenerStorage = new Hashtable(); // Local Listeners storage, a hashtable of all available listeners accessible by the port
  /**
   * Numbering starts at 1 and each initialize consumes one number; closed numbers are not handed
   * out again.
   */
  private static int s_NextPortNo = 1; // Unique local port number. It is used in place of Sockets port numbers

  private BusListener m_listener = null;
  private URI m_servingURI = null;
  private int m_localPort = -1;
  // Message reader for an Inprocs output port
  private MessageReader m_inprocMessageReader = null;

  /**
   * A null result means no open connection holds that port; MessageWriter turns it into a
   * BusException.
   */
  public static synchronized LocalMessage getLocalListener(int port) {
    if (hasLL(port))
      return getLL(port);
    return null;
  }

  private static synchronized void removeLL(int port) {
    s_listenerStorage.remove(""+port);
  }

  private static synchronized boolean hasLL(int port) {
    return s_listenerStorage.containsKey(""+port);
  }

  private static synchronized void putLL(int port,LocalMessage lm) {
    s_listenerStorage.put(""+port, lm);
  }

  private static synchronized LocalMessage getLL(int port){
    return (LocalMessage)s_listenerStorage.get(""+port);
  }

  /**
   * Uses the first connection point whose URI protocol is "inproc"; points with malformed URIs are
   * logged and skipped.
   */
  public void initialize(BusComponent component) throws BusException{
    initialize(getInprocCP(component));
  }

  private static synchronized int getNextPortNo() {
    return s_NextPortNo++;
  }

  public void initialize(ConnectionPoint cp) throws BusException {
    m_servingURI = cp.getURI();
    if ( !s_protocol.equals(m_servingURI.getProtocol()) )
      throw new BusException("Connection does not support protocol: '" + m_servingURI.getProtocol() + "'");

    // The protocol check above throws before this line, so a rejected connection point does not
    // consume a port number.
    m_localPort = getNextPortNo();
    m_servingURI.setPort(m_localPort);
    cp.setURI(m_servingURI);
    s_logger.flowMessage("Start local inproc listener '"+m_localPort+"'");
    LocalMessage ll = new LocalMessage(); // create a new local inproc listener
    // From here senders can already fill the slot once, even before open starts the reader;
    // further senders block until it is read.
    putLL(m_localPort,ll);
    // m_listener is usually still null here, so installBusListener must supply it to the reader
    // afterwards.
    m_inprocMessageReader = new MessageReader(m_listener,ll,m_localPort); // create an output message reader

    s_logger.flowMessage("InprocServer constructed for uri '" + m_servingURI + "'");
  }

  public void send(Message message) throws BusException {
    URI uri = message.getURI();
    // A new writer per message looks the target port up afresh, so a message to a closed
    // connection fails at lookup.
    MessageWriter writer = new MessageWriter(uri);
    s_logger.message("Now sending " + message.getText().length + " bytes to " + uri + "");
    if (s_logger.isFlowEnabled())
      s_logger.flowBytes(message.getText());
    writer.send(message);
  }

  /**
   * Closing the slot wakes blocked senders, which then throw; the reader thread ends once its
   * current poll of at most 250 ms returns.
   */
  public void close() {
    s_logger.flowMessage("Closing inproc connection on uri " + m_servingURI + ", nproc listener '" + m_localPort + "'");
    m_inprocMessageReader.setFinish();
    getLL(m_localPort).close();
    removeLL(m_localPort);
    s_logger.flowMessage("Closed inproc connection on uri " + m_servingURI);
    m_listener = null;
    m_servingURI = null;
    m_localPort = -1;
    m_inprocMessageReader = null;
  }

  public void installBusListener(BusListener listener) {
    m_listener = listener;
    m_inprocMessageReader.SetListener(m_listener);
  }

  public void open(){
    m_inprocMessageReader.start();
    s_logger.message("Opened inproc connection on uri " + m_servingURI);
  }

  public String getProtocol() {
    return s_protocol;
  }

  /**
   * Returns the URI of the first connection point using the inproc protocol, or throws when none
   * matches.
   */
  private URI getInprocURI(BusComponent comp) throws BusException {
    URI uri;
    for (Enumeration e = comp.getConnectionPoints(); e.hasMoreElements(); ) {
      try {
        uri = ((ConnectionPoint)e.nextElement()).getURI();
        if (s_protocol.equals(uri.getProtocol()))
          return uri;
      } catch (MalformedURIException ex) {
        s_logger.errorException(ex);
      }
    }
    throw new BusException("Cannot find Inprocs URI for component " + comp.getIdentifier());
  }

  private ConnectionPoint getInprocCP(BusComponent comp) throws BusException {
    for (Enumeration e = comp.getConnectionPoints(); e.hasMoreElements(); ) {
      try {
        ConnectionPoint cp = (ConnectionPoint)e.nextElement();
        if (s_protocol.equals(cp.getURI().getProtocol()))
          return cp;
      } catch (MalformedURIException ex) {
        s_logger.errorException(ex);
      }
    }
    throw new BusException("Cannot find inproc Connection Point for component " + comp.getIdentifier());
  }

  /**
   * A one-message handoff slot: a sender blocks while a message is pending, the reader takes it
   * and wakes the sender; once the connection is closed, waiting and later senders fail.
   */
  class LocalMessage {
    private Message m_message = null;
    private boolean m_closed = false;

    public synchronized void putMessage(Message m) throws BusException {
      // Waits again after each wakeup until the slot is free; a closed connection ends the wait.
      while (m_message != null && !m_closed) {
        try{wait();} catch (InterruptedException iex){}
      }
      // A sender woken by close throws here even if the slot has meanwhile been emptied.
      if (m_closed)
        throw new BusException("Local (inproc) Connection not Found");
      m_message = m;
      notify();
    }

    synchronized void close(){
      m_closed = true;
      notifyAll();
    }

    /**
     * Waits once for at most 250 ms, so it may return null; the reader loop then polls again,
     * which lets it notice setFinish. notify lets one blocked sender retry.
     */
    public synchronized Message getMessage(){
      if (m_message == null) {
        try{wait(250);}catch(InterruptedException ieex){}
      }
      Message tmp = m_message;
      m_message = null;
      notify();
      return tmp;
    }
  }

  /**
   * Port 5 with end port 5 gives false; port -1, or port 5 with end port 9, gives true.
   */
  public boolean isURIVariable(URI uri) {
    if(uri.getPort() < 0 || uri.getPort() != uri.getEndPort()) {
      return true;
    }
    return false;
  }
}
