package com.garrarix.b3impl.connection;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.parse.BusDocListener;
import com.valmeren.services.directory.DirectoryEntry;
import com.valmeren.services.guid.Guid;

import java.util.Hashtable;

/**
 * The class Correlator correlates response messages on properly message handlers
 * using the correlation identifier in the message's BusDoc object. Message
 * handlers are registered together with an optional correlation identifier.
 * Only when a correlation identifier is specified, the message handler will
 * receive messages sent in reply. By default, the current implementation will
 * ignore messages containing an unknown correlation ID.
 * 
 * @see BusDocListener
 * 
 */
class Correlator implements BusDocListener {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3impl.connection", "Correlator");

	BusDocListener defaultListener = new DefaultListener();

	Hashtable listeners = new Hashtable();

	/**
	 * Looks up the listener for an error report that carries only a correlation id as text. An
	 * entry keyed by the parsed Guid is removed, so it is used once. An entry keyed by the id
	 * string stays registered for later messages.
	 */
	synchronized BusDocListener getWaiter(String correlationId) {
		if (correlationId != null) {
			Guid correlationGuid = Guid.createGuid(correlationId);
			if (correlationGuid != null) {
				// A Guid key comes from putWaiter and is taken out on first use. String keys from
				// registerWaiter are only read, so they keep receiving replies until unregistered.
				BusDocListener l1 = (BusDocListener) listeners.remove(correlationGuid);
				if (l1 != null)
					return l1;
				l1 = (BusDocListener) listeners.get(correlationGuid.toString());
				if (l1 != null)
					return l1;
			}
		}
		// A null id, an id that gives no Guid, or an unknown id all go to the default listener.
		return defaultListener;
	}

	/**
	 * Picks the receiver of an incoming document. The order is: one-shot Guid waiter, then string
	 * correlation id, transaction id, sender identifier, receiver identifier, and last the default
	 * listener. The first match wins.
	 */
	synchronized BusDocListener getWaiter(BusDoc doc) {
		Guid correlationGuid = doc.getHeader().getCorrelationId();
		if (correlationGuid != null) {
			BusDocListener l = (BusDocListener) listeners.remove(correlationGuid);
			if (l != null)
				return l;
			l = (BusDocListener) listeners.get(correlationGuid.toString());
			if (l != null)
				return l;
		}

		// correlation id did not refer to a waiting listener on this BusDoc,
		// try the transaction id, the sender and the receiver
		String transId = doc.getHeader().getTransactionId();
		if (transId != null) {
			BusDocListener l = (BusDocListener) listeners.get(transId);
			if (l != null)
				return l;
		}
		
		// Sender and receiver identifiers share the same table with correlation ids. A listener
		// registered under a component identifier therefore gets every document from or to that
		// component that no earlier key matched.
		DirectoryEntry nr = doc.getHeader().getSender().getComponent();
		if (nr != null) {
			BusDocListener l = (BusDocListener) listeners.get(nr.getIdentifier());
			if (l != null)
				return l;
		}
		
		nr = doc.getHeader().getReceiver().getComponent();
		if (nr != null) {
			BusDocListener l = (BusDocListener) listeners.get(nr.getIdentifier());
			if (l != null)
				return l;
		}
		
		// no waiting listener found, return default listener
		return defaultListener;
	}

	/**
	 * Registers a one-shot waiter keyed by the document's correlation Guid. getWaiter removes it
	 * when the reply arrives.
	 */
	synchronized void putWaiter(BusDoc doc, BusDocListener listener) {
		listeners.put(doc.getHeader().getCorrelationId(), listener);
	}

	synchronized void removeWaiter(BusDoc doc) {
		listeners.remove(doc.getHeader().getCorrelationId());
	}

	/**
	 * Register a message handler under a particular correlation id. A message
	 * received from the backend will be delivered only to this exact message handler.
	 * If a message listener was already registered for that correlation id, the
	 * known listener will be overwritten by the parameter listener and returned
	 * to the caller of this function. Setting the argument listener to null
	 * will stop the known listener from being a message handler and release it
	 * as the return value.
	 * 
	 * @param correlationId
	 *            the correlation identifier to register for
	 * @param l
	 *            the message handler interested in replies bearing the
	 *            particular correlation id
	 * @return the message handler previously registered, or null
	 */
	synchronized BusDocListener registerWaiter(String correlationId, BusDocListener l) {
		// Passing null unregisters the id and returns the listener that was removed.
		if (l == null) {
			return (BusDocListener) listeners.remove(correlationId);
		} else {
			// Hashtable.put returns the listener that was replaced, or null if there was none.
			return (BusDocListener) listeners.put(correlationId, l);
		}
	}

	/**
	 * Set the message listener to be used when a particular message is received
	 * with a correlation ID not registered using
	 * <code>registerWaiter</code>. By default, a default message handler
	 * logging and ignoring messages is set using this function. Using this
	 * function, the caller can set an alternate behavior. Passing a null for
	 * the argument will free up the previously set default handler and set the
	 * original listener logging and ignoring messages as the message handler.
	 * 
	 * @param l
	 *            the message handler to be used for handling unknown correlation
	 *            IDs
	 */
	synchronized void setDefaultListener(BusDocListener l) {
		if (l == null)
			l = new DefaultListener();
		defaultListener = l;
	}

	/**
	 * getWaiter holds the lock, but onReceive is called after the lock is released. A slow
	 * listener does not block other lookups.
	 */
	public void onReceive(com.valmeren.co.BusDoc doc) {
		getWaiter(doc).onReceive(doc);
	}

	public void onError(String correlationId, String errorMsg) {
		getWaiter(correlationId).onError(correlationId, errorMsg);
	}

	/**
	 * Fallback for messages nobody waits for. It logs the message and drops it.
	 */
	class DefaultListener implements BusDocListener {
		/*
		 * This default listener will log the correlation ID of the message and
		 * (if level is appropriate) the full contents of the message. Then, the
		 * message will be ignored.
		 */
		public void onReceive(BusDoc doc) {
			s_logger.message("The message with identifier " + doc.getHeader().getCorrelationId() + " is ignored");
			s_logger.flowMessage("Contents of ignored message: \n");
			s_logger.flowXml(doc);
		}

		/*
		 * This default listener will log the correlation ID of the incoming
		 * message and the failure for parsing it as a BusDoc. Then, the message
		 * will be ignored.
		 */
		public void onError(String correlationId, String errorMsg) {
			s_logger.message("Ignoring an message with ID " + correlationId + ", which generated an error during parsing; " + errorMsg);
		}
	}
}
