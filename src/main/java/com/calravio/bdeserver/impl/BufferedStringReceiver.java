/*
 * Puts an optional persistent file queue in front of event delivery. At construction it reads
 * persistent_queue_path through ServerConfiguration. If that succeeds, a FileBuffer is created and
 * events coming from the StringReceiver are stored in the queue by EventQueueListener, while the
 * FileBuffer later hands them to a BdeListener that forwards them to the string listener.
 * Synchronous calls always bypass the queue. start, pause, isPaused and stop control the queue
 * thread and the underlying server separately through m_paused, so a pause only stops queue
 * processing while events keep being stored.
 */
package com.calravio.bdeserver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.IStringBdeListener;
import com.calravio.bdeserver.StringResultException;
import com.calravio.bdeserver.configuration.ConfigurationException;
import com.calravio.bdeserver.configuration.ServerConfiguration;

/**
 *  
 * This receiver buffers incoming events in a persistent file queue
 * when a persistent queue path is configured.
 */
public final class BufferedStringReceiver extends FilterReceiver
	implements IReceiver
{
	public BufferedStringReceiver(IStringBdeListener bdeListener, String buscomponentId)
	{
		if (bdeListener == null)
			throw new IllegalArgumentException("String Bde Listener must not be null");

		m_buscomponentId= buscomponentId;
		
		s_logger.message(LOG_PREFIX
			+ "Try to find (BusComponent) property for PersistentQueuePath");
		// Any failure, from a missing setting to a FileBuffer error, leaves
		// bPersistentQueueEnabled false and the receiver runs without a queue; nothing is thrown
		// from the constructor.
		try {
			String pq_path = ServerConfiguration.getServerConfiguration(buscomponentId).getPersistentQueuePath();
			s_logger.message(LOG_PREFIX + "found property for PersistentQueuePath='" + pq_path + "'");
			m_fb= new FileBuffer(buscomponentId, pq_path);
			bPersistentQueueEnabled = true;
		} catch (ConfigurationException ce) {
			s_logger.message(LOG_PREFIX + ce.getMessage());
			s_logger.message(LOG_PREFIX + "Not found property for PersistentQueuePath, disabeling persistent queue");
		} catch (Exception e) {
		    s_logger.message(LOG_PREFIX + "Persistent Queue not enabled: " + e.getMessage());
		}
		
		m_stringBdeListener = bdeListener;
		BdeListener bdeListener1 = new BdeListener();
		// A second BdeListener instance; it stays the event listener when no queue is used.
		IStringEventListener eventListener = new BdeListener();

		// if we are using persistent queue we need to re-direct events to the queue.
		if(bPersistentQueueEnabled) {
			s_logger.flowMessage(LOG_PREFIX + "Re-direct Bde Events to the file Queue");
			// Order matters: the FileBuffer must get the forwarding listener before eventListener
			// is replaced, otherwise queued events would be fed back into the queue.
			m_fb.setListener(eventListener);
			s_logger.flowMessage(LOG_PREFIX + "set Bde Event Listener on Queue");
			eventListener = new EventQueueListener();
			
		}
		// StringReceiver gets the forwarding listener for calls and either the forwarding or the
		// queueing listener for events.
		m_stringReceiver = new StringReceiver(bdeListener1, eventListener,buscomponentId);
		this.setDelegate(m_stringReceiver);
	}
	
   public void start()	{
 		if(bPersistentQueueEnabled) {
 			s_logger.message(LOG_PREFIX+ "Search for existing events");
			// Stored events are searched for and processed before the processing thread is
			// started.
			m_fb.processQueue();
			s_logger.message(LOG_PREFIX+"Start processing events");
			Thread thread = new Thread(m_fb);
			thread.setName("FileBufferProc");
			thread.start();
			
	       // After a pause the underlying server is still running, so a restart only relaunches
	       // the queue thread; super.start runs only on the first start or after stop.
	       if (!m_paused) {
				s_logger.message(LOG_PREFIX+"Start Infor Integration Server");
				super.start();
	       	}
			m_paused = false;
 		} else {
		  s_logger.message(LOG_PREFIX+"Start Infor Integration Server");
	      super.start();
		}
	}

	public void pause() {
        if(bPersistentQueueEnabled) {
		 	s_logger.message(LOG_PREFIX+"pause processing events");
			m_fb.stopProcessing();
			// The server itself keeps receiving, so events arriving while paused are stored in the
			// queue and wait for the next start.
			m_paused = true;
        } else {
		  super.pause();
        }
	}
	
   public boolean isPaused() {
      if(bPersistentQueueEnabled) {
         return m_paused;
      } else {
    	  return super.isPaused();
      }
   }
   
	public void stop() {
	  if(bPersistentQueueEnabled) {	
	    s_logger.message(LOG_PREFIX+ "Stop processing events");
		m_fb.stopProcessing();
		s_logger.message(LOG_PREFIX+ "Stop Infor Integration Server");
		super.stop();
		// Clearing the flag makes the next start call super.start again.
		m_paused = false;
	  } else {
	    s_logger.message(LOG_PREFIX+ "Stop Infor Integration Server");
		super.stop();
	  }
	}

	private class BdeListener implements IStringSyncListener, IStringEventListener 
	{
		public String dispatch(String serverCompID, String interchangeID, String request)
			throws StringResultException, BdeServerRuntimeException
		{
			s_logger.flowMessage(LOG_PREFIX + "pass through synchronous BDE call");
			return m_stringBdeListener.dispatch(serverCompID, interchangeID, request);
		}
			
		public void onEvent(IStringEvent stringEvent)
			throws StringResultException, BdeServerRuntimeException
		{
			s_logger.flowMessage(LOG_PREFIX + "pass through event BDE");
			m_stringBdeListener.onEvent(stringEvent.getString(),stringEvent.getEventEntity());
		}
	}

	/*
	 * Pushes the incoming events on to the file queue
	 */
	private class EventQueueListener implements IStringEventListener {

		public void onEvent(IStringEvent stringEvent)
		throws StringResultException {
			try	{
				s_logger.flowMessage(LOG_PREFIX+"pass through event (put in file queue)");
				m_fb.addToQueue(stringEvent);
			}catch(Exception e)	{
				// Any failure to store becomes a StringResultException with a fixed text, so it
				// reaches the sender as a result error.
				throw new StringResultException("error is storing/buffering event ");
			}			
		} // end of onEvent()
	} // end of Class EventQueueListener


	

	private boolean m_paused = false;
	private StringReceiver m_stringReceiver;
	private IStringBdeListener m_stringBdeListener;	  
    private boolean bPersistentQueueEnabled = false;
	private com.calravio.bdeserver.impl.FileBuffer m_fb  = null;
	private String m_buscomponentId=null;
	  
    private static final ILogger s_logger = LoggerFactory.createLogger(BufferedStringReceiver.class);
	private static final String LOG_PREFIX = "BDE SERVER BufferedStringReceiver: ";
}
