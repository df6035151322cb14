/*
 * Implements the bus connection interface over an MQSeries transport, driven by a small state
 * machine. Initializing with a connection point, or with a component whose matching point is
 * looked up, builds an MQSTransport and a MessageReader over it. A listener may be installed
 * before or after initialization; it is parked in a field until a reader exists and is then handed
 * over. Opening and closing start and stop the reader only once both a listener and a transport
 * are present. Sending needs an open state and resolves its target from the message or its
 * receiver, then sends through a transport destination.
 */
package com.garrarix.tech.b3.mqs;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import java.util.Enumeration;

/**
 * MQSIConnection provides the MQSeries implementation of the
 * com.valmeren.connection.IConnection interface.
 */

public class MQSIConnection implements IConnection, IMQSConstants {
	private static final ILogger s_logger;
	static {
		s_logger = LoggerFactory.createLogger("com.garrarix.tech.b3.mqs",
				"MQSIConnection");
	} // s_logger initialisation

	/**
	 * Connection states; each value is an index into STATE_STRINGS, so the order of both must
	 * match.
	 */
	private static final int INITIAL = 0;
	private static final int NO_ID = 1;
	private static final int PRIMED = 2;
	private static final int CLOSED_NO_LISTENER = 3;
	private static final int OPEN_NO_LISTENER = 4;
	private static final int RUNNING = 5;

	/**
	 * Events fed to changeState by the public lifecycle methods.
	 */
	private static final int INITIALIZE = 0;
	private static final int INSTALL = 1;
	private static final int OPEN = 2;
	private static final int CLOSE = 3;

	private static final String[] STATE_STRINGS = { "initial", "noID",
			"primed", "closedNoListener", "openNoListener", "running", };

	/**
	 * Shared by all instances and only advanced inside the synchronized static next(), so
	 * concurrent constructions never get the same number.
	 */
	private static int s_count = 0;

	private int nr = next();

	private int state = INITIAL;

	/**
	 * Holds the listener only while no reader exists; passListener moves it into the reader and
	 * clears this field.
	 */
	private BusListener listener = null;
	private MessageReader messageReader = null;
	private MQSTransport transport = null;

	/**
	 * Default constructor.
	 */
	public MQSIConnection() {
		s_logger.flowEntry("MQSIConnection()");
		s_logger.flowExit("MQSIConnection()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmeren.connection.IConnection#isURIVariable(com.valmeren.services.directory.URI)
	 */
	public boolean isURIVariable(URI uri) {
		// The match is case-insensitive because the URI text is lowercased before searching.
		String strURI = uri.toString().toLowerCase();
		return strURI.indexOf("model") > 0 || strURI.indexOf("template") > 0;
	}

	/**
	 * Returns the first connection point of the component (the preferred one
	 * first) whose URI uses the MQSeries protocol with host "v1", or null if
	 * there is none.
	 */
	private static ConnectionPoint extractMQSCPoint(BusComponent aComponent)
			throws BusException {
		s_logger.flowEntry("extractMQSCPoint(BusComponent)");
		ConnectionPoint cp = aComponent.getPreferredConnection();
		Enumeration cps = aComponent.getConnectionPoints();
		// Tests the preferred point first, then each enumerated point in turn; a null preferred
		// point falls straight through to the enumeration, and an exhausted enumeration yields
		// null.
		while (true) {
			if (cp != null) {
				URI uri = cp.getURI();
				if (uri.getProtocol().equals("MQSeries")
						&& uri.getHost().equals("v1")) {
					s_logger.flowExit("extractMQSCPoint(BusComponent)");
					s_logger.message("extractMQSCPoint returns: " + cp);
					return cp;
				}
			}
			if (!cps.hasMoreElements()) {
				s_logger.flowExit("extractMQSCPoint(BusComponent)");
				s_logger.message("extractMQSCPoint returns: null");
				return null;
			}
			cp = (ConnectionPoint) cps.nextElement();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valmeren.connection.IConnection#initialize(com.valmeren.services.directory
	 * .BusComponent)
	 */
	public void initialize(BusComponent aComponent) throws BusException {
		s_logger.flowEntry("initialize(BusComponent)");
		s_logger.message("current MQSIConnection: " + this);
		if (aComponent == null)
			throw new BusException(
					"Null argument not allowed for initialize().");
		ConnectionPoint cp = extractMQSCPoint(aComponent);
		if (cp == null)
			throw new BusException(this + " ... could not be initialized using "
					+ aComponent + ". No appropriate ConnectionPoints found.");
		initialize(cp);
		s_logger.flowExit("initialize(BusComponent)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmeren.connection.IConnection#initialize(com.valmeren.services.directory
	 * .ConnectionPoint)
	 */
	public void initialize(ConnectionPoint aCPoint) throws BusException {
		s_logger.flowEntry("initialize(ConnectionPoint)");
		s_logger.message("current MQSIConnection: " + this);
		if (aCPoint == null)
			throw new BusException(
					"Null argument not allowed for initialize().");
		// Initialization is only accepted before a transport exists, whether or not a listener was
		// installed first.
		if (state != INITIAL && state != NO_ID)
			throw new BusException(this + " ... already initialized.");
		// Transport and reader must exist before changeState, because the NO_ID branch passes the
		// stored listener to this reader.
		transport = new MQSTransport(aCPoint);
		messageReader = new MessageReader(transport);
		changeState(INITIALIZE);
		s_logger.flowExit("initialize(ConnectionPoint)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valmeren.connection.IConnection#installBusListener(com.valmeren.connection
	 * .BusListener)
	 */
	public synchronized void installBusListener(BusListener aListener)
			throws BusException {
		s_logger.flowEntry("installBusListener(BusListener)");
		s_logger.message("current MQSIConnection: " + this);
		if (aListener == null)
			throw new BusException(
					"Null argument not allowed for installBusListener().");
		// Stored before the state change so that passListener can hand it over; from INITIAL the
		// reader is still null and the listener stays parked here.
		listener = aListener;
		changeState(INSTALL);
		s_logger.message(aListener + " installed on " + this + ".");
		s_logger.flowExit("installBusListener(BusListener)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmeren.connection.IConnection#open()
	 */
	public void open() throws BusException {
		s_logger.flowEntry("open()");
		s_logger.message("current MQSIConnection: " + this);
		changeState(OPEN);
		s_logger.flowExit("open()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmeren.connection.IConnection#close()
	 */
	public void close() throws BusException {
		s_logger.flowEntry("close()");
		s_logger.message("current MQSIConnection: " + this);
		changeState(CLOSE);
		s_logger.flowExit("close()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmeren.connection.IConnection#send(com.valmeren.connection.Message)
	 */
	public synchronized void send(Message msg) throws BusException {
		s_logger.flowEntry("send(Message)");
		s_logger.message("current MQSIConnection: " + this);
		// Sending works while open, with or without a listener installed.
		if (state != RUNNING && state != OPEN_NO_LISTENER)
			throw new BusException(this + " ... is not open; cannot send().");
		// An explicit URI on the message wins; otherwise the receiver's MQSeries connection point
		// supplies it, and if neither gives one the send fails.
		URI target = msg.getURI();
		if (target == null) {
			BusComponent receiver = msg.getReceiver();
			if (receiver != null) {
				ConnectionPoint cp = extractMQSCPoint(receiver);
				if (cp != null)
					target = cp.getURI();
			}
		}
		if (target == null)
			throw new BusException("Cannot send message " + msg + " through "
					+ this + ". No valid receiver specified.");
		MQSDestination dest = transport.getDestination(target);
		dest.send(msg);
		s_logger.message("Sent message " + msg + " through " + this + ".");
		s_logger.flowExit("send(Message)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The state value indexes the name table, e.g. state 5 prints "running".
		return "MQSIConnection" + nr + "(in state: " + STATE_STRINGS[state]
				+ ")";
	}

	private static synchronized int next() {
		// Post-increment, so the first instance is numbered 0, the next 1, and so on.
		return s_count++;
	}

	/**
	 * Synchronized so that state checks and transitions are not interleaved. Example: install from
	 * INITIAL gives NO_ID; initialize passes the listener and gives PRIMED; open starts the reader
	 * and gives RUNNING; close stops it and returns to PRIMED.
	 */
	private synchronized void changeState(int event) throws BusException {
		s_logger.flowEntry("changeState(int)");
		s_logger.message("processing event of type " + event + " on " + this
				+ "...");
		switch (event) {
		case INITIALIZE:
			switch (state) {
			case INITIAL:
				state = CLOSED_NO_LISTENER;
				break;
			case NO_ID:
				// The listener was parked while no reader existed; initialize has just created
				// one.
				passListener();
				state = PRIMED;
				break;
			default:
				throw new BusException(this
						+ " ... has already been initialize()d; "
						+ "initialize() not possible.");
			}
			break;
		// Installing never throws here; in PRIMED or RUNNING the state is kept and only the
		// reader's listener is replaced.
		case INSTALL:
			switch (state) {
			case INITIAL:
				state = NO_ID;
				break;
			case CLOSED_NO_LISTENER:
				state = PRIMED;
				break;
			case OPEN_NO_LISTENER:
				// Opened before any listener arrived, so the reader is started now that one is
				// being installed.
				resumeReader();
				state = RUNNING;
				break;
			default:
				break;
			}
			// Runs for every install; when no reader exists yet the call leaves the listener
			// parked.
			passListener();
			break;
		case OPEN:
			switch (state) {
			case PRIMED:
				resumeReader();
				state = RUNNING;
				break;
			// Open without a listener is allowed, but the reader stays stopped until a listener is
			// installed.
			case CLOSED_NO_LISTENER:
				state = OPEN_NO_LISTENER;
				break;
			default:
				throw new BusException(this
						+ " ... has not been initialized or is already open; "
						+ "open() not possible.");
			}
			break;
		case CLOSE:
			switch (state) {
			// Stopping the reader keeps transport and listener, so a later open can restart it
			// from PRIMED.
			case RUNNING:
				suspendReader();
				state = PRIMED;
				break;
			case OPEN_NO_LISTENER:
				state = CLOSED_NO_LISTENER;
				break;
			default:
				throw new BusException(this + " ... has not been opened; "
						+ "close() not possible.");
			}
			break;
		default:
			// Only reachable if an internal caller passes a value outside the four event
			// constants.
			throw new RuntimeException(this + " ... Unknown state change event: "
					+ event);
		}
		s_logger.flowExit("changeState(int)");
	}

	/**
	 * Transfers the listener to the reader; does nothing while the reader is null.
	 */
	private void passListener() {
		s_logger.flowEntry("passListener()");
		s_logger.message("current MQSIConnection is: " + this);
		if (messageReader != null) {
			messageReader.setBusListener(listener);
			listener = null;
		}
		s_logger.flowExit("passListener()");
	}

	private void resumeReader() throws BusException {
		s_logger.flowEntry("resumeReader()");
		s_logger.message("current MQSIConnection is: " + this);
		// Only called from states where initialize has already created the reader.
		messageReader.start();
		s_logger.flowExit("resumeReader()");
	}

	private void suspendReader() throws BusException {
		s_logger.flowEntry("suspendReader()");
		s_logger.message("current MQSIConnection is: " + this);
		// Only reached from RUNNING, where the reader was started by an earlier transition.
		messageReader.stop();
		s_logger.flowExit("suspendReader()");
	}
}
