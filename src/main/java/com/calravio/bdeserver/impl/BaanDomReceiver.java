/*
 * Converts between XML strings and DOM Elements for the receiver chain. The constructor wraps the
 * registered IBaanDomBdeListener in an inner IStringBdeListener and hands it to a new
 * BufferedStringReceiver, which becomes the delegate. Strings coming up from there are parsed with
 * XMLNode into Elements and passed on; for calls, the reply Element is serialized back to a
 * string. A BaanDomResultException from the listener is swapped for its StringResultException so
 * the string layer sees its own result type.
 */
package com.calravio.bdeserver.impl;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.datatypes.XMLNode;
import com.calravio.bdeserver.BaanDomResultException;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.IBaanDomBdeListener;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.IStringBdeListener;
import com.calravio.bdeserver.StringResultException;

/**
 * Incoming messages are received as XML Strings, and this class translates
 * them to <code>Element</code> objects before passing
 * them on to the registered listener.
 * <code>Element</code> replies from the listener are converted back into
 * their XML String representation.
 * <code>Element</code> is the Baan Document Object Model.
 */
public final class BaanDomReceiver extends FilterReceiver
    implements IReceiver
{
    public BaanDomReceiver(IBaanDomBdeListener bdeListener, String buscomponentId)
    {
        m_bdeListener = bdeListener;
        BdeListener stringBdeListener = new BdeListener();
        // The buffered receiver decides on its own, from the bus component configuration, whether
        // events go through a persistent file queue.
        m_bufferedStringReceiver = new BufferedStringReceiver(stringBdeListener, buscomponentId);
		this.setDelegate(m_bufferedStringReceiver);
    }

    private class BdeListener implements IStringBdeListener
    {
        public String dispatch(String serverCompID, String interchangeID, String request)
			throws StringResultException, BdeServerRuntimeException
        {
            try
            {
                s_logger.flowMessage(LOG_PREFIX + "convert synch call request String -> DOM1");
                // Parse first, then dispatch: the listener only ever sees an Element, never the
                // raw request string.
                Element requestMessage = XMLNode.FromString2XmlElement(request);

                s_logger.message(LOG_PREFIX + "pass through syncronous call");
                Element responseMessage = m_bdeListener.dispatch(serverCompID, interchangeID, requestMessage);

                s_logger.flowMessage(LOG_PREFIX + "convert synch call reply or response DOM1 -> String");
                String response = XMLNode.FromXmlNode2String(responseMessage);
                return response; 
            } catch (BaanDomResultException dre ) {
                 // Rethrows the StringResultException held by dre, so the error reply goes down in
                 // string form instead of as a DOM exception.
                 throw dre.getStringResultException();		
            }
        }

        public void onEvent(String event, String eventEntity)
			throws StringResultException, BdeServerRuntimeException
        {
            try
            {
                s_logger.flowMessage(LOG_PREFIX + "convert event request String -> DOM1");
                // Only the event string is parsed and passed on; eventEntity is not used in this
                // method.
                Element eventMessage = XMLNode.FromString2XmlElement(event);

                s_logger.message(LOG_PREFIX + "pass through event");
                m_bdeListener.onEvent(eventMessage);
            } catch (BaanDomResultException dre ) {
                throw dre.getStringResultException();		
            }
        }
    }
      
    private static final ILogger s_logger = LoggerFactory.createLogger(BaanDomReceiver.class);
    private static final String LOG_PREFIX = "BDE SERVER Dom1Receiver: ";
    private IBaanDomBdeListener m_bdeListener;
	private BufferedStringReceiver m_bufferedStringReceiver;
}
