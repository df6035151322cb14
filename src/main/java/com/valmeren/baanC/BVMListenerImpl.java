package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.exception.ExceptionGroup;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;
import com.valmeren.util.MRUCache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Callbacks from the BaanVM are passed through the BVM queue, processed through this
 * class and then passed on to a given IConnection
 * 
 * @see IQueueListener
 */
public class BVMListenerImpl implements IQueueListener {
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "BVMListenerImpl");	

  private int m_toJVMQ;
  private boolean m_synchronous;
  private BusListenerImpl m_busListener;
  private Middleware m_middleware;
  private BusComponent m_component;
  private Directory m_directory;
  /**
   * Connections are cached per component identifier, at most 500 entries, so a later bucket for
   * the same component can reuse a working connection.
   */
  private Dictionary m_componentCache = new MRUCache(500);
  /**
   * URI of each cached connection, keyed and sized like the connection cache.
   */
  private Dictionary m_uriCache = new MRUCache(500);

  private static final String CANCEL_HEADER = "CancelRequest";

  /**
   * Create a new listener.
   * 
   * @param bvmQ queue the buckets arrive on
   * @param listener handle to BAAN Business Service Connector object
   */
  public BVMListenerImpl(int bvmQ, boolean synchronousMode, BusListenerImpl busListener,
                         Middleware middleWare, BusComponent component, Directory directory) {
    m_toJVMQ = bvmQ;
    m_synchronous = synchronousMode;
    m_busListener = busListener;
    m_middleware = middleWare;
    m_component = component;
    m_directory = directory;
  }

  /**
   * Implements onReceive from IQueueListener. This function
   * is called as soon as something is placed on the BVM queue.
   * The content of the bucket is passed on to an IConnection;
   * failures are logged.
   * @param bucket The bucket that is stored on the BVM queue
   */
  public void onReceive(IBucket bucket) {
    if(bucket == null) {
      return;
    }
    
    String header = bucket.getHeader();
    if(header == null) {
		s_logger.message("Received bucket, but no header containing the receiver for the message." + 
			" Bucket will be ignored");
      return;
    } else {
		s_logger.message("BVMListener: New bucket on queue " + m_toJVMQ + " has supposed receiver: " +
		  header);
    }
    
    // If this is a CancelRequest message, take appropriate action
    if(m_synchronous && header.equals(CANCEL_HEADER)) {
      try {
        m_busListener.cancelWaitingForID();
      } catch(BusException e) {
		s_logger.errorException(e);
      }
    } else {
     // Parse message, note that the bucket header will already have been stripped
     Message message = new Message(bucket.getBucket());
     
     // The message id is registered before sending so the bus listener can match the reply. If
     // that fails, the bucket is dropped here, before any send.
     if(m_synchronous) {
       try {
         m_busListener.syncWaitingForID(BusDocUtils.getMessageID(message));
       } catch(BusException e) {
		 s_logger.errorMessage("Failed to install SyncID at BusListener");
		 s_logger.errorException(e);
         return;  // Message will be lost, since cannot pass on to BusListener
       }
     }

     IConnection conn = null;
     Vector exceptions = new Vector();
     URI uri = null;

      // The header is tried as a URI first. Every failure is collected so a final error can report
      // all attempts together.
      try {
        //This might be a URI
		s_logger.message("Trying to convert header to URI...");
        // The URI-based connection is not put in the component cache.
        uri = URI.createURI(header);
        conn = m_middleware.getConnected(uri);
        message.setURI(uri);
        if(message.HasMessageDigest()) {
          s_logger.message("Calculate and Adding message digest");
          message.addMessageDigest();
        }
        conn.send(message);
        return;
      } catch(MalformedURIException urie) {
        exceptions.addElement(urie);
      } catch(BusException be) {
        exceptions.addElement(be);
      }

      //Not a URI -> Try to interpret header as a component name
	  s_logger.message("Failed. Trying to interpret header to component name");
      BusComponent busc = null;
      try {
        // A directory failure ends delivery, and only the earlier URI exceptions are logged, not
        // the directory error itself.
        busc = m_directory.retrieveBusComponent(header);
      } catch(DirectoryException de) {
        Throwable[] theExceptions = new Throwable[exceptions.size()];
        exceptions.copyInto(theExceptions);
        s_logger.errorException(new ExceptionGroup(theExceptions));
        return;
      }

      if(message.HasMessageDigest()) {
        s_logger.message("Calculate and Adding message digest");
        message.addMessageDigest();
      }

      //Maybe we already have a connection
      conn = (IConnection) m_componentCache.get(busc.getIdentifier());
      if(conn != null) {
        try {
          message.setURI((URI) m_uriCache.get(busc.getIdentifier()));
          //Try to send, don't worry at first if this fails. Maybe sth is wrong with the connection
          conn.send(message);
          return; //Done.
        } catch(BusException be) {
          exceptions.addElement(be);
          //Don't keep connections that don't work
          m_componentCache.remove(busc.getIdentifier());
          m_uriCache.remove(busc.getIdentifier());
          s_logger.errorException(be);
        }
      }

      //No connection for this component yet, so make one
      try {
        ConnectionPoint connPoint = null;
        // Success via the preferred connection point caches the connection; a null preferred point
        // falls through to the full list.
        if((connPoint = busc.getPreferredConnection()) != null) { //Try preferred conn first
          uri = connPoint.getURI();
          conn = m_middleware.getConnected(uri);
          message.setURI(uri);
          conn.send(message);
          m_componentCache.put(busc.getIdentifier(), conn);
          m_uriCache.put(busc.getIdentifier(), uri);
          return;
        }
      } catch(BusException be) { //Probably no preferred endpoint or cannot connect
        exceptions.addElement(be);
        s_logger.errorException(be);
      }

      //Didn't work so far, so try each connpoint
		s_logger.message("Failed to use preferred connection. Trying all other connectionpoints");
      // Connection points are tried in order and the first successful send wins and is cached. The
      // preferred point, if present, may be tried again here.
      Enumeration connPoints = busc.getConnectionPoints();
      while(connPoints.hasMoreElements()) {
        try {
          ConnectionPoint curConnPoint = (ConnectionPoint) connPoints.nextElement();
          uri = curConnPoint.getURI();
          conn = m_middleware.getConnected(uri);
          message.setURI(uri);
          conn.send(message);
          m_componentCache.put(busc.getIdentifier(), conn);
          m_uriCache.put(busc.getIdentifier(), uri);
          return;
        } catch(BusException be) {
          exceptions.addElement(be);
          s_logger.errorException(be);
          continue;  //we still have some other endpoint to try out
        }
      }
      
      //Failed Alltogether
		s_logger.message("Failed alltogether. Give up");
      // Reached only when no route worked; the group holds every exception gathered on the way.
      Throwable[] theExceptions = new Throwable[exceptions.size()];
      exceptions.copyInto(theExceptions);
      s_logger.errorException(new ExceptionGroup("Unable to send bucket from queue " + m_toJVMQ + " with header " + header + " to Bus", theExceptions));
    }
  }
}
