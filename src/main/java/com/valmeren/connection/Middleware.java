/*
 * Builds and holds one open IConnection per protocol for a bus component, all feeding the same
 * BusListener. The constructor orders the component's connection points with socket ones first.
 * For each point it obtains a connection from ConnectionProvider, initializes it with the point,
 * installs the listener, opens it and records it by protocol. Failures are collected rather than
 * stopping the loop, and the constructor throws them together only if no connection opened.
 * getConnected later selects an open connection by a URI's protocol, and close shuts them down.
 */
package com.valmeren.connection;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.exception.ExceptionGroup;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The terms 'client' and 'server' in the ConnectionPoint and IConnection
 * context are merely referring to which ConnectionPoints are exposed and
 * which are used for client (initiating) connections.
 *
 * Middleware controlls one or more IConnection objects, one per protocol.
 * It installs the given BusListener at the created IConnections, so that
 * incoming Messages are delivered to it.
 *
 */
public class Middleware {

	/**
	 * Message key and default message IDs
	 */
	private static final String EXID_STARTFAILED = "com.valmeren.connection.Middleware.startFailed";
	private static final String EXDM_STARTFAILED =
	"Failed to start connection point";
	private static final String EXID_CLOSEFAILED =
	"com.valmeren.connection.Middleware.closeFailed";
	private static final String EXDM_CLOSEFAILED =
	"Could not close connection for protocol {0}";

    /**
     * Logger.
     */
    private static final ILogger s_logger =
	LoggerFactory.createLogger(
				"com.valmeren.connection", "Middleware");

	/**
	 * Hashtable keeping currently open protocol-IConnection couples.
	 * protocol:IConnection.
	 */
	Dictionary connectionsPerProtocol = new Hashtable();

	BusComponent component = null;

	BusListener listener = null;

	public Middleware( BusComponent component, BusListener listener) throws ExceptionGroup {

	    s_logger.message("Starting middleware for component "
			     + component.getIdentifier());

		this.component = component;
		this.listener = listener;

		// Holds connection open errors
		Vector errors = new Vector();
		// socket connection points are started first
		Vector connectionPoints = new Vector();
		// Each point is marked as client or server from the component before its URI is read.
		for (Enumeration enume = component.getConnectionPoints();
			enume.hasMoreElements();) {
			ConnectionPoint cp =
			    (ConnectionPoint)enume.nextElement();
			cp.isClientConnection(component.isClientComponent());

			try{
				URI uri = cp.getURI();
				String proto = uri.getProtocol();
				// Inserting at index 0 puts socket points ahead of the others but reverses their
				// own order. For example, points A(socket), B(jms), C(socket) become C, A, B.
				if( proto.equals( "socket")){
					connectionPoints.insertElementAt( cp, 0 );
				}
				else{
					connectionPoints.addElement( cp );
				}
			}catch(BusException e){
				connectionPoints.addElement( cp );
			}
		}

		Vector connections = new Vector();
		for (Enumeration enume = connectionPoints.elements();
			enume.hasMoreElements();) {
			ConnectionPoint cp =
			    (ConnectionPoint)enume.nextElement();

				try {
					String protocol =
				    	cp.getURI().getProtocol();

					IConnection c =
					    ConnectionProvider.getConnection(protocol, component);

					//Store uri before and after initialize for debugging.
					String uriBefore = cp.getURI().toString();
			        // initialize may rewrite the point's URI; the before and after strings serve
			        // only for the log message.
			        c.initialize(cp);
					String uriAfter = cp.getURI().toString();
					if (uriBefore != null && !uriBefore.equalsIgnoreCase(uriAfter)) {
						s_logger.message(
							"URI Before initialization '" + uriBefore +
							"', after '" + uriAfter + "'");
					}

				    // the IConnection's re-initialized Connection Point is stored back into the BusComponent
				    connections.addElement(cp);
					// The listener is installed before open so that messages arriving as soon as
					// the connection opens already have a receiver.
					c.installBusListener(listener);
					c.open();

					// With two points of one protocol, the later connection replaces the earlier
					// one in this table.
					connectionsPerProtocol.put(protocol, c);

					s_logger.message(
					    "Started and stored a connection for protocol " + protocol);
				} catch (BusException be) {
					// The failure is recorded and the loop moves on to the next point.
					errors.addElement(be);
					s_logger.errorMessage(
					    EXID_STARTFAILED + ", " + EXDM_STARTFAILED);
					s_logger.errorException(be);
				}
		}

		s_logger.flowMessage(
		    "Storing the (changed) Connections back into the buscomponent");
		// Only points whose initialize succeeded were added, so a point that failed earlier is
		// dropped from the component, while a point that failed later in install or open is kept.
		component.setConnectionPoints(connections);

		// At least one open connection is required; otherwise all collected errors go into one
		// ExceptionGroup, so two failing points give a group of two.
		if(connectionsPerProtocol.size() <= 0) {
		    Throwable[] threads =
				    new Throwable[errors.size()];
			errors.copyInto(threads);
			throw new ExceptionGroup(
			    "Failed to start any connection point: ", threads);
		}
	}

	/**
	 * Close middleware
	 */
	public void close() throws BusException {

	    s_logger.message("Closing middleware for component "
			     + component.getIdentifier());

		// Each connection is removed before it is closed; one that fails to close is logged and
		// put back, so the table ends holding only connections still open, and such failures are
		// not thrown.
		for (Enumeration enume = connectionsPerProtocol.keys();
			enume.hasMoreElements();) {
			String protocol =
			    (String)enume.nextElement();
			IConnection connection =
			    (IConnection)connectionsPerProtocol.remove(
				protocol);

			try {
				connection.close();
			} catch (BusException be) {
				s_logger.errorMessage(
				    EXID_CLOSEFAILED + ", " +
				    EXDM_CLOSEFAILED);

				s_logger.errorException(be);
				connectionsPerProtocol.put(
				    protocol, connection);
			}
		}
	}

	/**
	 * Selection uses only the URI's protocol. A null URI raises a BusException without a message,
	 * while a missing protocol or no open connection for it is logged and raised.
	 */
	public IConnection getConnected(URI uri) throws BusException {

		if( uri == null ) throw new BusException();

		String protocol =
		    uri.getProtocol();

		if (protocol == null) {
		    String msg = "Cannot connect to a URI without a protocol (" + uri +
			")";
		    s_logger.errorMessage(msg);
		    throw new BusException(msg);
		}

		IConnection c =
				(IConnection)connectionsPerProtocol.get(protocol);
		if (c == null) {
		    String msg = "Cannot connect to uri (" + uri +
			"), protocol not supported or protocol mismatch between client and server";
		    s_logger.errorMessage(msg);
		    throw new BusException(msg);
		}

		s_logger.flowMessage("Found middleware for uri " + uri);
		return c;

	}

	/**
	 * Returns the listener given to the constructor, the one installed on every connection.
	 */
	public BusListener getBusListener() {
	    return this.listener;
	}
}
