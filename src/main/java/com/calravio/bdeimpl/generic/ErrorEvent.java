package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.services.guid.Guid;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;
import com.calravio.bdeserver.configuration.ConfigurationException;
import com.calravio.bdeserver.configuration.ServerConfiguration;
import com.calravio.bdeserver.xml.ElementResultException;

/**
 * Supported functions:
 *
 * 1) create ErrorEvent for BdeMessage structure; form that structure and
 * reference to a particular Event-structure an put that in Data area, as
 * MessageReference
 *
 * 2) convert ErrorEvent back to Event structure (control area + data area
 * including message reference).
 *
 */
public class ErrorEvent extends Event {

	/**
	 * The logger is keyed by the ErrorEvent class object, which is cached in errorEventClass and
	 * loaded through class$ on first use.
	 */
	private static final ILogger s_logger = LoggerFactory
			.createLogger(ErrorEvent.errorEventClass == null ? (ErrorEvent.errorEventClass = class$("com.calravio.bdeimpl.generic.ErrorEvent"))
					: ErrorEvent.errorEventClass);
	private final static String LOG_PREFIX = "BDE ErrorEvent: ";

	private BdeProxy
			m_Message;
	private BdeProxy
			m_Event;

	private static final String SOURCE_CONSUMER = "EventConsumer";
	private static final String SOURCE_PRODUCER = "EventProducer";
	private static final String SOURCE_CONSUMER_IMPL = SOURCE_CONSUMER
			+ " Implementation";

	private static final String SOURCE_PRODUCER_IMPL = SOURCE_PRODUCER
			+ " Implementation";

	private static final String SOURCE_CONSUMER_TRANS = SOURCE_CONSUMER
			+ " Transport";

	private static final String SOURCE_PRODUCER_TRANS = SOURCE_PRODUCER
			+ " Transport";

	/**
	 * Sends an ErrorEvent to another business component, specified by
	 * 'buscomponentContextID'.
	 *
	 * Non-blocking.
	 *
	 * @param context
	 *            business component to communicate with. Cannot be null.
	 * @param e
	 *            the error as a XML-message in an Element. Cannot be null.
	 * @param eventSourceID
	 *            the source of the error. Cannot be null.
	 * @param eE
	 *            the event which caused the error as a XML-event in a String.
	 *            Cannot be null.
	 *
	 */
	public static void createAndSendErrorEventBasedOnXMLMessageAndStringEvent(
			String context, Element e, String eventSourceID, String eE) {
		// Every failure is caught here so callers never see an exception. Instead, the error, the
		// message structure and the causing event are written to a log event that is created with
		// a fresh GUID and removed after logging.
		Exception exception = null;
		try {
			ErrorEvent ee = new ErrorEvent(e, eE, eventSourceID);
			ee.send(context);
		} catch (Exception temp) {
			exception = temp;
		}
		if (exception != null) {
			LogEvent logEvent = LoggerFactory.createLogEvent(Guid.createGuid());

			logEvent
					.storeMessage("ErrorEvent logged because ErrorEvent cannot be created (BasedOnXMLMessageAndStringEvent)");
			logEvent.storeMessage("Error/Message structure:");
			logEvent.storeXml(e);
			logEvent.storeMessage("event cousing error:");
			logEvent.storeMessage(eE);
			logEvent.storeMessage("error:");
			logEvent.storeMessage(exception.toString());
			s_logger.errorEvent(logEvent);
			LoggerFactory.removeLogEvent(logEvent);
		}
	}

	/**
	 * Sends an ErrorEvent to another business component, specified by
	 * 'buscomponentContextID'.
	 *
	 * Non-blocking.
	 *
	 * @param context
	 *            business component to communicate with. Cannot be null.
	 * @param e
	 *            the error as a BdeMessage in a String. Cannot be null.
	 * @param eventSourceID
	 *            the source of the error. Cannot be null.
	 * @param eE
	 *            the event which caused the error as a XML-message in a
	 *            String. Cannot be null.
	 *
	 */
	public static void createAndSendErrorEventBasedOnMessageAndStringEvent(
			String context, String e, String eventSourceID, String eE) {

		// Same pattern as above: failure to build or send is only logged, never rethrown.
		Exception exception = null;
		try {

			ErrorEvent ee = new ErrorEvent(e, eE, eventSourceID);
			ee.send(context);
		} catch (Exception temp) {
			exception = temp;
		}
		if (exception != null) {
			LogEvent logEvent = LoggerFactory.createLogEvent(Guid.createGuid());

			logEvent
					.storeMessage("ErrorEvent logged because ErrorEvent cannot be created (BasedOnMessageAndStringEvent)");
			logEvent.storeMessage("Error/Message structure:");
			logEvent.storeMessage(e);
			logEvent.storeMessage("event cousing error:");
			logEvent.storeMessage(eE);
			logEvent.storeMessage("error:");
			logEvent.storeMessage(exception.toString());
			s_logger.errorEvent(logEvent);
			LoggerFactory.removeLogEvent(logEvent);
		}

	}

	/**
	 * Sends an ErrorEvent to another business component, specified by
	 * 'buscomponentContextID'.
	 *
	 * Non-blocking.
	 *
	 * @param context
	 *            business component to communicate with. Cannot be null.
	 * @param e
	 *            the error as a string. Cannot be null.
	 * @param eventSourceID
	 *            the source of the error. Cannot be null.
	 * @param correctiveAction
	 *            Corrective Action
	 * @param eE
	 *            the event which caused the error as a XML-message in a
	 *            String. Cannot be null.
	 *
	 */
	public static void createAndSendErrorEventBasedOnErrorStringAndStringEvent(
			String context, String e, String eventSourceID,
			String correctiveAction, String eE) {
		Exception exception = null;
		try {
			// Parsing the event string is inside the try, so malformed XML is logged like any
			// other failure.
			Element mbElem = XMLNode.FromString2XmlElement(eE);
			ErrorEvent ee = new ErrorEvent(e, eventSourceID, correctiveAction,
					mbElem);
			ee.send(context);
		} catch (Exception temp) {
			exception = temp;
		}
		if (exception != null) {
			LogEvent logEvent = LoggerFactory.createLogEvent(Guid.createGuid());

			logEvent
					.storeMessage("ErrorEvent logged because ErrorEvent cannot be created (BasedOnErrorStringAndStringEvent)");
			logEvent.storeMessage("Error String:");
			logEvent.storeMessage(e);
			logEvent.storeMessage("event cousing error:");
			logEvent.storeMessage(eE);
			logEvent.storeMessage("error:");
			logEvent.storeMessage(exception.toString());
			s_logger.errorEvent(logEvent);
			LoggerFactory.removeLogEvent(logEvent);
		}

	}

	/**
	 * Sends an ErrorEvent to another business component, specified by
	 * 'buscomponentContextID'.
	 *
	 * Non-blocking, unless sync is set.
	 *
	 * @param context
	 *            business component to communicate with. Cannot be null.
	 * @param e
	 *            the error as a string. Cannot be null.
	 * @param eventSourceID
	 *            the source of the error. Cannot be null.
	 * @param correctiveAction
	 *            Corrective Action
	 * @param ele
	 *            the event which caused the error as a XML-message in an
	 *            Element. Cannot be null.
	 * @param sync
	 *            send synchronously
	 * @return whether the ErrorEvent was sent
	 *
	 */
	public static boolean createAndSendErrorEventBasedOnErrorStringAndEvent_CheckifSend(
			String context, String e, String eventSourceID,
			String correctiveAction, Element ele, boolean sync) {
		Exception exception = null;
		boolean isSend = false;
		try {
			ErrorEvent ee = new ErrorEvent(e, eventSourceID, correctiveAction,
					ele);
			// only a synchronous send reports whether delivery succeeded
			if (sync == true) {
				isSend = ee.sendSynchronous(context);
			} else {
				ee.send(context);
				isSend = true;
			}
		} catch (Exception temp) {
			exception = temp;
		}
		if (exception != null) {
			LogEvent logEvent = LoggerFactory.createLogEvent(Guid.createGuid());

			logEvent
					.storeMessage("ErrorEvent logged because ErrorEvent cannot be created (BasedOnErrorStringAndEvent)");
			logEvent.storeMessage("Error String:");
			logEvent.storeMessage(e);
			logEvent.storeMessage("event causing error:");
			logEvent.storeXml(ele);
			logEvent.storeMessage("error:");
			logEvent.storeMessage(exception.toString());
			s_logger.errorEvent(logEvent);
			LoggerFactory.removeLogEvent(logEvent);
		}

		return isSend;
	}

	/**
	 * static method to create bde-message-xml
	 */
	public static Element buildBdeMessage(String code, String type,
			String text, String source, String correctiveAction) {
		// The texts are escaped before they are concatenated into the XML. messageCorrectiveAction
		// is included only when it is non-null.
		Element ret = null;
		String s = "";
		text = escape(text);
		source = escape(source);
		correctiveAction = escape(correctiveAction);

		if (correctiveAction == null)
			s = "<Message>" + "<messageCode>" + code + "</messageCode>"
					+ "<messageType>" + type + "</messageType>"
					+ "<messageText>" + text + "</messageText>"
					+ "<messageSource>" + source + "</messageSource>" + "</Message>";
		else
			s = "<Message>" + "<messageCode>" + code + "</messageCode>"
					+ "<messageType>" + type + "</messageType>"
					+ "<messageText>" + text + "</messageText>"
					+ "<messageSource>" + source + "</messageSource>"
					+ "<messageCorrectiveAction>" + correctiveAction
					+ "</messageCorrectiveAction>" + "</Message>";

		ret = XMLNode.FromString2XmlElement(s);

		return ret;
	}

	// XML text content for a value; null stays null
	private static String escape(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * EventManager.publishEvent failed. An ErrorEvent is sent back to the
	 * caller, with the Event which caused the problem attached.
	 *
	 * This method is used when errorEvents are used for return.
	 *
	 * @param valueAdd
	 *            the context to send the ErrorEvent to
	 * @param e
	 *            the occurred exception
	 * @param eEle
	 *            the Event, when the EventProducer->EventConsumer call fails.
	 * @param sync
	 *            send synchronously
	 * @return whether the ErrorEvent was sent
	 *
	 */
	public static boolean processPublisherEventException(String valueAdd,
			Throwable e, Element eEle, boolean sync) {
		String eventSourceID = SOURCE_PRODUCER_IMPL;
		String error = "";
		String correctiveAction = "";
		// This type is tested first, so an exception matching both branches gets the transport
		// source and the configuration hint.
		if (e instanceof BdeImplCommunicationException) {
			error = ((BdeImplCommunicationException) e).getMessage();
			eventSourceID = SOURCE_PRODUCER_TRANS;
			correctiveAction = "Check BusComponent configuration, transport or consumer runtime, in context of BusComponent \'"
					+ valueAdd + "\'";
		} else if (e instanceof BdeImplException) {
			error = ((BdeImplException) e).getMessage();
			correctiveAction = "Check implementation, installation or classpath";
		} else {
			error = e.toString();
			correctiveAction = null;
		}

		return createAndSendErrorEventBasedOnErrorStringAndEvent_CheckifSend(valueAdd,
				error, eventSourceID, correctiveAction, eEle, sync);
	}

	/**
	 * processEvent of EventConsumer failed. An ErrorEvent will be sent using
	 * the Event, since the Event did not complete successfully.
	 *
	 * This method is used when errorEvents are used for return.
	 *
	 * @param valueAdd
	 *            the context to send the ErrorEvent to
	 * @param e
	 *            the occurred exception
	 * @param eEle
	 *            the Event, when the EventProducer->EventConsumer call fails.
	 *
	 */
	public static void processConsumerEventException(String valueAdd,
			Throwable e, String eEle) {
		// The default source is the consumer implementation. Result exceptions below carry their
		// own message element and are sent with the plain consumer source instead.
		String eventSourceID = SOURCE_CONSUMER_IMPL;
		String correctiveAction = null;

		if (e instanceof StringResultException) {
			Element mbElem = ((StringResultException) e).getBdeMessage();
			createAndSendErrorEventBasedOnXMLMessageAndStringEvent(valueAdd,
					mbElem, SOURCE_CONSUMER, eEle);

		} else if (e instanceof ElementResultException) {
			// The element result wraps a string result; its message element is unwrapped and sent
			// the same way.
			StringResultException se = ((ElementResultException) e)
					.getStringResultException();
			Element mbElem = se.getBdeMessage();
			createAndSendErrorEventBasedOnXMLMessageAndStringEvent(valueAdd,
					mbElem, SOURCE_CONSUMER, eEle);

		} else if (e instanceof BdeServerRuntimeException) {
			correctiveAction = "Check implementation, installation or classpath";
			createAndSendErrorEventBasedOnErrorStringAndStringEvent(valueAdd,
					e.getMessage(), eventSourceID, correctiveAction, eEle);
		} else if (e instanceof ThreadDeath) {
			// ThreadDeath only gets its own error text; the source and the null corrective action
			// are the same as for an unexpected error.
			String error = "ThreadDeath exception during processing of call: "
					+ e.getMessage();
			createAndSendErrorEventBasedOnErrorStringAndStringEvent(valueAdd,
					error, eventSourceID, correctiveAction, eEle);

		} else {
			String error = "Unexpected Error during processing of call: "
					+ e.getMessage();
			createAndSendErrorEventBasedOnErrorStringAndStringEvent(valueAdd,
					error, eventSourceID, correctiveAction, eEle);
		}
	}

	/**
	 * creates a complete ErrorEvent from a Message as an BdeProxy string.
	 * 
	 * @param bdeMsgStr
	 *            string representation of a Message
	 * @param event
	 *            the event which led to the error
	 * @param sourceID
	 *            the source of the error
	 * @exception BdeImplException
	 */
	private ErrorEvent(final String bdeMsgStr, final Event event,
			final String sourceID) throws BdeImplException {
		this(new BdeProxy(XMLNode.FromString2XmlElement(bdeMsgStr)), event,
				sourceID);
	}

	/**
	 * creates a complete ErrorEvent from a Message as a XML string.
	 * 
	 * @param bdeMsgStr
	 *            string representation of a Message
	 * @param xmlStr
	 *            the Event as an xml-string
	 * @param sourceId
	 *            the source of the error
	 * @exception BdeImplException
	 */
	private ErrorEvent(final String bdeMsgStr, final String xmlStr,
			final String sourceId) throws BdeImplException {
		this(XMLNode.FromString2XmlElement(bdeMsgStr), XMLNode
				.FromString2XmlElement(xmlStr), sourceId);
	}

	/**
	 * creates a complete ErrorEvent from a Message in a XML- message Element
	 * and an event represented by a XML message.
	 *
	 * @param mbElem
	 *            the error as a Element
	 * @param eE
	 *            the event which caused the error as a XML-message
	 * @param eventSourceID
	 *            the source of the error
	 * @exception BdeImplException
	 */
	private ErrorEvent(final Element mbElem, final Element eE,
			final String eventSourceID)
			throws BdeImplException {
		this(new BdeProxy(mbElem), new Event(eE), eventSourceID);
	}

	/**
	 * creates a complete ErrorEvent from a Message (as a XML-message Element)
	 * and an event represented by a string.
	 *
	 * @param mbElem
	 *            the error as a Element
	 * @param eE
	 *            the event which caused the error as a string
	 * @param eventSourceID
	 *            the source of the error
	 * @exception BdeImplException
	 */
	private ErrorEvent(final Element mbElem, final String eE,
			final String eventSourceID)
			throws BdeImplException {
		this(mbElem, XMLNode.FromString2XmlElement(eE), eventSourceID);
	}

	/**
	 * creates an error event from a previously converted event, taking over
	 * its control area and data area
	 *
	 * @param eEvent
	 */
	public ErrorEvent(Event eEvent) {
		// The given event's control and data areas are used directly, so this error event and the
		// given event share them.
		setControlArea(eEvent.getControlArea(false));
		setDataArea(eEvent.getDataArea(false));

	}

	/**
	 * basic constructor
	 */
	private ErrorEvent() throws BdeImplException {

		// Every error event built through this constructor gets the same entity, action, content
		// type and supplier.
		setEntity("Message");
		setAction("Create");
		setContentType("bde");

		setSupplier("GenericBDERuntime");
	}

	/**
	 * creates an ErrorEvent from an error text, with a reference to the event
	 * which caused the error.
	 */
	private ErrorEvent(String bdeMsg, String source, String ca,
			Element event) throws BdeImplException {
		this();

		// The message code and type are always "ERROR001" and "error", whatever the error text is.
		Element mbElem = buildBdeMessage("ERROR001", "error", bdeMsg, source,
				ca);
		BdeProxy bdm = new BdeProxy(mbElem);
		addData(bdm);

		m_Message = bdm;

		m_Event = new BdeProxy(event);

		// The resulting structure is Message > MessageReference(messageReferenceType=Event) >
		// messageReferenceInfo > event.
		BdeProxy mr = new BdeProxy("MessageReference");
		mr.setValue("messageReferenceType", "Event");

		BdeProxy mri = new BdeProxy("messageReferenceInfo");
		mr.addBde(mri);

		mri.addBde(m_Event);

		bdm.addBde(mr);
	}

	/**
	 * creates a complete ErrorEvent from a Message and an event. A reference to
	 * the latter is added.
	 *
	 * @param m
	 *            the error
	 * @param e
	 *            the event which caused the error
	 * @param eventSourceID
	 *            the source of the error
	 * @exception BdeImplException
	 */
	private ErrorEvent(final BdeProxy m, final Event e, final String eventSourceID)
			throws BdeImplException {
		this();

		Element mbElem = buildBdeMessage("ERROR001", "error",
				"Error based on BDE Message (MessageDetails)", eventSourceID, null);

		BdeProxy bdm = new BdeProxy(mbElem);

		BdeProxy md = new BdeProxy("MessageDetails");
		bdm.addBde(md);

		// Renaming must happen before md.addBde(m), because setRootName replaces the root element
		// and adding first would attach the old root.
		if (!m.getRootName().equals("Message"))
			m.setRootName("Message"); // make sure the BDE-root is "Message"

		md.addBde(m);
		// The ID is set on the root that was just attached, so it appears inside MessageDetails.
		m.setAttribute("ID", "0");

		m_Message = m;
		m_Event = e;

		addData(bdm);

		BdeProxy mr = new BdeProxy("MessageReference");
		mr.setValue("messageReferenceType", "Event");

		BdeProxy mri = new BdeProxy("messageReferenceInfo");
		mr.addBde(mri);

		mri.addBde(e);

		bdm.addBde(mr);
	}

	/**
	 * Sends the errorEvent to another business component, specified by
	 * 'orignContext'.
	 *
	 * Non-blocking.
	 */
	public void send(final String orignContext) {
		// Sending runs on a new thread, so this returns at once and any failure is only logged by
		// the sender.
		ErrorEventSender sender = new ErrorEventSender(this, this,
				orignContext);
		sender.start();
	}

	/**
	 * Sends the errorEvent to another business component, specified by
	 * 'orignContext'.
	 *
	 * blocking
	 */
	public boolean sendSynchronous(final String orignContext) {

		ErrorEventSender sender = new ErrorEventSender(this, this,
				orignContext);
		// run is called directly on the caller's thread, so m_success is final when it is read on
		// the next line.
		sender.run();
		return sender.m_success;
	}

	/**
	 * A simple class to send an ErrorEvent.
	 *
	 * The errorEvent will be send to the Error handler Bus Component of the
	 * original (context) Bus component.
	 *
	 * Blocks until event is send.
	 *
	 */
	public static class ErrorEventSender extends Thread {
		private Event m_errorEvent;
		private String m_buscomponentContextID;
		private String m_sLogging;
		public boolean m_success;

		public ErrorEventSender(ErrorEvent parent, Event e, String c) {
			m_errorEvent = null;
			m_buscomponentContextID = null;
			m_sLogging = null;
			m_success = false;
			setName("ErrorEventSender");
			m_errorEvent = e;
			m_buscomponentContextID = c;
		}

		public void run() {

			// The event goes to the error handler bus component configured for the given context,
			// not to the context itself.
			String errorHandlerBusComponent = null;
			try {
				// find the ErrorHandler Bus Component of the original context:
				s_logger
						.message(LOG_PREFIX
								+ "Trying to send ErrorEvent in context of buscomponent \'"
								+ m_buscomponentContextID + "\'");
				ServerConfiguration b3BdeConfig = ServerConfiguration
						.getServerConfiguration(m_buscomponentContextID);
				errorHandlerBusComponent = b3BdeConfig
						.getErrorHandlerBusComponent();

				s_logger.message(LOG_PREFIX
						+ "found ErrorHandler BusComponent \'"
						+ errorHandlerBusComponent + "\'" +
						", for context \'" + m_buscomponentContextID + "\'");

			} catch (ConfigurationException be) {
				// Without a configured error handler nothing is sent; the event is only logged.
				s_logger
						.errorMessage(LOG_PREFIX
								+ "Cannot find ErrorHandler BusComponent for context \'"
								+ m_buscomponentContextID
								+ "\', cannot send Error Event");
				logError(be.getMessage());
				return;
			}
			try { // send ErrorEvent

				BdeEventManager em = new BdeEventManager(
						errorHandlerBusComponent);
				em._publishErrorEvent(m_errorEvent);
				// m_success is set before close, so a failure while closing still leaves the send
				// counted as successful.
				m_success = true;
				em.close();
			} catch (BdeImplCommunicationException e) {

				logError(e.getMessage());
			} catch (BdeImplException e) {

				logError(e.getMessage());
			}
		}

		/**
		 * Store the error event in the log because sending the error event
		 * failed.
		 *
		 * @param msg
		 *            a string to explain which error occurred
		 */
		public void logError(String msg) {

			LogEvent logEvent = LoggerFactory.createLogEvent(Guid.createGuid());

			logEvent.storeMessage("ErrorEvent logged because ErrorHandler cannot be reached");
			logEvent.storeMessage(msg);
			logEvent.storeMessage("Error Event:");
			// prepareForSending runs before the root is stored, so the logged XML is in the form
			// that would have been sent.
			if (m_errorEvent != null)
				m_errorEvent.prepareForSending();
			logEvent.storeXml(m_errorEvent.getRoot());
			s_logger.errorEvent(logEvent);
			LoggerFactory.removeLogEvent(logEvent);
		}
	}

	// cached class object for the logger
	static Class errorEventClass;

	/**
	 * loads a class by name, failing with NoClassDefFoundError
	 */
	static Class class$(String className) {
		// A missing class is rethrown as NoClassDefFoundError, an unchecked error, so static
		// initialisation needs no checked-exception handling.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
