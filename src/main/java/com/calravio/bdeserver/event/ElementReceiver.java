/*
 * Adapts the generic BDE receiver chain to an IElementEventListener. The constructor wraps a
 * private BdeEventListener in a BdeReceiver and makes that the delegate, so everything the
 * receiver gets arrives in BdeEventListener. BdeEventListener turns each Event into an
 * ElementEvent for the client listener and refuses synchronous method calls with a runtime
 * exception.
 */
package com.calravio.bdeserver.event;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bde.BdeException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.Event;
import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.IElementEvent;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.generic.BdeReceiver;
import com.calravio.bdeserver.generic.IBdeListener;

/**
 *
 * ElementReceiver: passes incoming events as ElementEvents to an
 * IElementEventListener; method calls are rejected.
 */
public class ElementReceiver extends FilterReceiver {
	private BdeReceiver m_bdeReceiver;
	private IElementEventListener m_elementEventListener;
	
  public ElementReceiver(IElementEventListener elementEventListener, String buscomponentId)
  {
  	// Checked here so a null listener fails at construction rather than on the first event.
  	if (elementEventListener == null) {
     	throw new IllegalArgumentException(
				"Event Listener must not be null");
  	}
	m_elementEventListener = elementEventListener;
	
	BdeEventListener bdeListener=new BdeEventListener();

	m_bdeReceiver=new BdeReceiver(bdeListener,buscomponentId);
	
	// From here on the BdeReceiver, and the chain it builds for buscomponentId, handles the work
	// passed through the FilterReceiver base.
	this.setDelegate(m_bdeReceiver);

  }
  
  private class BdeEventListener implements IBdeListener {
  	
  	public BdeProxy dispatch(String serverCompID, String interchangeID, BdeProxy request) throws
  	BdeImplResultException, BdeServerRuntimeException {
  	  String mes="Incoming BDE Method call, This Bde Server only handles events";	
  	  s_logger
  	  .errorMessage(LOG_PREFIX + mes);
  	  // Every dispatch ends here: the call is logged as an error and rejected, and no reply is
  	  // built.
  	  throw new BdeServerRuntimeException(mes);
  	}
  	
  	public void onEvent(Event event) throws 
  	    BdeImplResultException, BdeServerRuntimeException {
  	    
  		s_logger.message(LOG_PREFIX+"pass through event, convert Event -> ElementEvent");
  		IElementEvent elementEvent=null;
  		try {
             elementEvent= new ElementEvent(event);
  		}catch(BdeException e) {
  			// Only the message text of the BdeException is kept in the runtime exception.
  			throw new BdeServerRuntimeException( "Error creating ElementEvent " + e.getMessage());	
  		}
  		// A BdeImplResultException from the client listener is not caught and leaves through
  		// onEvent's throws clause.
  		m_elementEventListener.onEvent(elementEvent);
  	}
  	
 }
   
  private static final ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.event", "ElementReceiver");
  private static final String LOG_PREFIX = "BDE SERVER Event ElementReceiver: ";

}
