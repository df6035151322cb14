/*
 * Sits between a BaanDomReceiver, which delivers DOM Element messages, and a generic IBdeListener
 * that works with BdeProxy and Event objects. The constructor builds the inner BdeListener, gives
 * it to a new BaanDomReceiver for the bus component and sets that as delegate. Requests are
 * wrapped as BdeProxy, and the listener's reply is unwrapped to its root Element. A result
 * exception thrown with a BdeProxy message is turned back into a BaanDomResultException carrying
 * that message's root Element.
 */
package com.calravio.bdeserver.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.Event;
import com.calravio.bdeserver.BaanDomResultException;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.IBaanDomBdeListener;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.impl.BaanDomReceiver;

/**
 *
 * BdeReceiver functions as a wrapper for BaanDomReceiver, converting DOM1 elements to BdeProxy objects.
 */
public final class BdeReceiver extends FilterReceiver implements IReceiver
{
    public BdeReceiver(IBdeListener bdeListener, String buscomponentId)
    {
        // A null listener is refused up front because both dispatch and onEvent call it without
        // checking.
        if (bdeListener == null)
            throw new IllegalArgumentException("ERP DOM BdeListener must not be null");

        m_bdeListener = bdeListener; 
        BdeListener baanDomBdeListener = new BdeListener();      
        m_baanDomReceiver = new BaanDomReceiver(baanDomBdeListener, buscomponentId);
		this.setDelegate(m_baanDomReceiver);
    }

    private class BdeListener implements IBaanDomBdeListener
    {
        public Element dispatch(String serverCompID, String interchangeID, Element responseMessage) throws BaanDomResultException, BdeServerRuntimeException
        {
            s_logger.flowMessage(LOG_PREFIX + "pass through method call, convert Dom1 -> BdeProxy");
			try {
               BdeProxy erpDom1BDEMessage = new BdeProxy(responseMessage);
               BdeProxy bdeProxy = m_bdeListener.dispatch(serverCompID, interchangeID, erpDom1BDEMessage);
               // The caller gets the root Element, not the proxy, since the layer below passes
               // Elements.
               return bdeProxy.getRoot();
			} catch ( BdeImplResultException bre ) {
			   s_logger.flowMessage(LOG_PREFIX + "ResultException thrown, convert BdeProxy -> DOM1");
			   // Carries the error reply back down as an Element so the lower receiver can pass it
			   // on as a result rather than as a failure.
			   throw new BaanDomResultException(bre.getBdeMessage().getRoot());			   
			}	
        }

        /**
         * onEvent Method of IBaanDomBdeListener Interface
         */
        public void onEvent(Element eventMessage) throws BaanDomResultException, BdeServerRuntimeException
        {
			try {
				s_logger.flowMessage(LOG_PREFIX + "pass through event, convert Dom1 -> BdeProxy");
				Event bdeEvent = new Event(eventMessage);
				m_bdeListener.onEvent(bdeEvent);
			} catch ( BdeImplResultException bre ) {
			    s_logger.flowMessage(LOG_PREFIX + "ResultException thrown, convert BdeProxy -> DOM1");
				throw new BaanDomResultException(bre.getBdeMessage().getRoot());	
			} catch ( BdeImplException be ) {
			    // A BdeImplException from building the Event means the message could not be read
			    // as an event; it becomes an unchecked runtime exception with only the message
			    // text.
			    throw new BdeServerRuntimeException("event could not be converted: " + be.getMessage());
			}
        }
    }

    private static final ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.generic", "BdeReceiver");
    
    private static final String LOG_PREFIX = "BDE SERVER BdeReceiver: ";
    
    private IBdeListener m_bdeListener;
	private BaanDomReceiver m_baanDomReceiver;
}
