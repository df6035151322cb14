package com.valmeren.connection.inproc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.connection.NotHandledException;
import com.valmeren.exception.BusException;

//-------------------------------------
// class MessageReader -> Thread
//-------------------------------------
class MessageReader extends Thread{
  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.inproc", "MessageReader");
  private static int s_threadInstance = 0;

  private BusListener  m_listener = null;
  private Connection.LocalMessage m_LocalMessage = null;
  private int          m_InProcPort; // An unique port number
  volatile private boolean m_finish;

  // ---- constructor  ------------------------------------------------------------------------------------------------------------------------------------------
  /**
   * MessageReaders are created by Connection and read the messages put into the given local listener.
   * The listener is set afterwards through SetListener.
   */
  MessageReader(BusListener l, Connection.LocalMessage lm, int InProcPort ) throws BusException{
    // The thread name includes the inproc port plus an instance counter for telling threads apart
    // in logs.
    super("MessageReader(Inpr:"+InProcPort+")" + s_threadInstance++);
    m_LocalMessage = lm;
    m_InProcPort = InProcPort;
    m_finish = false;
    setDaemon(true);
  }

  /**
   * Called by Connection.close() when closing an inproc connection.
   * This method causes the thread from inside this class to terminate.
   */
  void setFinish() {
    s_logger.flowMessage("setFinish() on thread " + getName());
    m_finish = true;
  }


  /**
   * Sets the listener that receives the incoming messages.
   */
  void SetListener(BusListener l) {
    m_listener = l;
  }


  // ---- run  ------------------------------------------------------------------------------------------------------------------------------------------
  public void run(){
    try{
      while(!m_finish) {
        // Returns null after the 250 ms wait when nothing arrived, so the loop re-checks m_finish
        // regularly.
        Message message = m_LocalMessage.getMessage();
          if(message != null && message != null) {
            s_logger.message("Received a message of size " + message.getText().length +
                              " on Inproc port: '" + m_InProcPort + "'");
            if (s_logger.isFlowEnabled())
              s_logger.flowBytes(message.getText());
            // Messages that arrive before a listener is installed are taken off the slot and
            // dropped.
            if(m_listener != null ){
              try{
                m_listener.onReceive(message);
              }catch(NotHandledException nhex){
                s_logger.errorMessage("Listener did not handle message. Ignoring it. Exception: " + nhex);
              }
            }
          }
      }
    }finally{
      // Clearing the references on exit lets the connection and listener be collected even if this
      // object remains referenced.
      m_listener   = null;
      m_LocalMessage = null;
      m_InProcPort   = -1;
      m_finish     = true;
      s_logger.flowMessage("Listener thread finished");
    }
  }
}
