/*
 * Delivers a message to the in-process connection registered under the target URI's port. The
 * constructor resolves that port to the connection's one-message slot and throws BusException when
 * none is registered. send puts the message in the slot, blocking while an earlier message is
 * unread.
 */
package com.valmeren.connection.inproc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.URI;

//-------------------------------------
// class MessageWriter
//-------------------------------------
class MessageWriter {
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.inproc", "MessageWriter");

  private URI uri;
  private Connection.LocalMessage m_LL = null; // a writer has the LocalListener to write to

  MessageWriter(URI uri) throws BusException {
    this.uri = uri;
    int port = uri.getPort();
    s_logger.message("Creating inproc MessageWriter for uri:'" + uri.toString() + "', localport = " + port);
    m_LL = Connection.getLocalListener(port);
    if (m_LL == null) {
    	s_logger.message("Local Inproc Connection not Found for port '" + port + "'");
      BusException ex = new BusException("Failed to connect to uri :'" + uri.toString() + "'");
      s_logger.errorException(ex);
      throw ex;
    }
  }

  /**
   * Because the constructor throws without a slot, m_LL is non-null for any built writer; if the
   * target closes later, putMessage throws instead.
   */
  void send(Message message) throws BusException {
    if (m_LL != null)
      m_LL.putMessage(message);
    else {
      BusException busException = new BusException("Local (inproc) Connection not Found");
      s_logger.errorException(busException);
      throw busException;
    }
  }
}
