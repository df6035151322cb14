package com.valmeren.services.directory;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.valmeren.connection.ConnectionProvider;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class represents a connection point in the directory. Connection points
 * are used to store the URI on which Bus Components are running. They are also
 * used as a NAME for the connection.
 */
public class ConnectionPoint extends DirectoryEntry {

	/**
	 * A client connection is a dynamic one and is not stored in the Directory.
	 */
	private boolean m_isClientConnection = false; // used if this is a
													// dynamic connection
													// (not to be stored in
													// the Directory).

	/**
	 * Policy attribute used on Connection Points to specify the connection
	 * policy
	 */
	public static final String POLICY_ATTRIBUTE = "policy";

	/**
	 * URI attribute for Connection Points. The URI attribute defines the
	 * connection URI.
	 */
	public static final String URI_ATTRIBUTE = "uri";

	/**
	 * The preferred connection attribute for Connection Points.
	 */
	public static final String PREFERRED_CONNECTION_ATTRIBUTE = "preferredconnection";
	/**
	 * The transactional attribute for Connection Points.
	 */
	public static final String TRANSACTIONAL_ATTRIBUTE = "transactional";

	/**
	 * Constructor for new Connection Points.
	 * 
	 * @param identifier
	 *            The identifier of the Connection Point.
	 * 
	 * @param uri
	 *            The URI attribute of the Connection Point. Note: if this URI
	 *            is not a URI to a variable connection, the Connection Point is
	 *            an access Connection Point signifying a static named
	 *            connection.
	 */
	public ConnectionPoint(String identifier, URI uri) {
		this(identifier, uri, true);
	}

	/**
	 * Constructor for new Connection Point.
	 * 
	 * @param identifier
	 *            The identifier of the ConnectionPoint.
	 * 
	 * @param uri
	 *            The URI of the Connection Point. Note: if this URI is not a
	 *            URI to a variable conenction the ConnectionPoint will be an
	 *            access Connection Point for a named connection.
	 * 
	 * @param storable
	 *            define if the connection point is storable in the Directory
	 */
	public ConnectionPoint(String identifier, URI uri, boolean storable) {
		super(storable);
		setIdentifier(identifier);
		setURI(uri);
	}

	public ConnectionPoint(ConnectionPoint con) {
		// getAttributes returns a clone, so this copy does not share its table with the source
		// entry.
		m_attributes = con.getAttributes();
		setStorable(con.isStorable());
	}

	public ConnectionPoint(Hashtable attributes) {
		m_attributes = attributes;
	}

	/**
	 * Returns the URI of the Connection Point.
	 * 
	 * @return The URI of the Connection Point.
	 * 
	 * @throws MalformedURIException
	 *             Throws a MalformedURIException if the stored URI is
	 *             malformed.
	 */
	public URI getURI() throws MalformedURIException {
		String uriStr = (String) m_attributes.get(URI_ATTRIBUTE);
		return URI.createURI(uriStr);
	}

	/**
	 * returns the policy string
	 * 
	 * @return the policy attribute of this connection point
	 */
	public String getPolicy() throws AttributeNotSpecifiedException {
		return (String) m_attributes.get(POLICY_ATTRIBUTE);
	}

	/**
	 * sets the policy to be used by this connection point; an empty value
	 * removes it.
	 */
	public void setPolicy(String value) {

		// Passing null throws NullPointerException. Passing an empty string removes the policy.
		if (value.equals(""))
			m_attributes.remove(POLICY_ATTRIBUTE);
		else
			m_attributes.put(POLICY_ATTRIBUTE, value);
	}

	/**
	 * Tells if the connection point is transactional or not.
	 * 
	 * @return true if the connection point can be transactional.
	 */
	public boolean isTransactional() throws AttributeNotSpecifiedException {
		// A missing flag throws an exception instead of defaulting to false. Any value other than
		// "TRUE" (ignoring case) counts as false.
		String trans = (String) m_attributes.get(TRANSACTIONAL_ATTRIBUTE);
		if (trans == null)
			throw new AttributeNotSpecifiedException(TRANSACTIONAL_ATTRIBUTE);
		return trans.equalsIgnoreCase("TRUE");
	}

	/**
	 * Tells if the connection point is preferred or not.
	 * 
	 * @return true if the connection point is preferred.
	 */
	public boolean isPreferredConnection() throws AttributeNotSpecifiedException {
		String pref = (String) m_attributes.get(PREFERRED_CONNECTION_ATTRIBUTE);
		if (pref == null)
			throw new AttributeNotSpecifiedException(PREFERRED_CONNECTION_ATTRIBUTE);
		return pref.equalsIgnoreCase("TRUE");
	}

	/**
	 * Sets the new URI of the Connection Point.
	 * 
	 * @param uri
	 *            The URI applied to the connection point
	 */
	public void setURI(URI uri) {
		m_attributes.put(URI_ATTRIBUTE, uri.toString());
	}

	/**
	 * sets the transactional flag in the directory
	 * 
	 * @param value
	 *            boolean - the value to be set for the transactional flag
	 */
	public void setTransactional(boolean value) {
		m_attributes.put(TRANSACTIONAL_ATTRIBUTE, (value) ? "TRUE" : "FALSE");
	}

	/**
	 * sets the preferred connection flag in the directory
	 * 
	 * @param value
	 *            the value to be set for the preferred connection flag
	 */
	public void setPreferredConnection(String value) {
		m_attributes.put(PREFERRED_CONNECTION_ATTRIBUTE, value);
	}

	/**
	 * Returns a string represintation of this connection point.
	 * 
	 * @return tzhe identifier of the ConnectionPoint.
	 */
	public String toString() {
		return getIdentifier();
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Code for creating default ConnectionPoints
	// /////////////////////////////////////////////////////////////////////////////////
	/**
	 * Creates the default ConnectionPoints for the given protocol.
	 * 
	 * @param protocol
	 *            The protocol to be used in creating the inetrnal
	 *            ConnectionPoint.
	 * 
	 */
	public static Vector getDefaultConnectionPoints(String protocol) throws DirectoryException {

		Vector result = new Vector();
		ConnectionPoint dcp;

		if ("inproc".equals(protocol)) {
			dcp = getInprocPoint();
			if (dcp != null) {
				result.addElement(dcp);
			}
		} else if (protocol == null || "socket".equals(protocol) || "bidisocket".equals(protocol) || "sslsocket".equals(protocol)) {
			dcp = getSocketPoint(protocol);
			if (dcp != null) {
				result.addElement(dcp);
			}
		} else if ("jms".equals(protocol)) {
			dcp = getJmsPoint();
			if (dcp != null) {
				result.addElement(dcp);
			}
		} else
			throw new DirectoryException("Creating anonymous connection points for protocol '" + protocol + "' is not supported.");

		return result;
	}

	public static ConnectionPoint getDefaultConnectionPoint(String protocol) {
		// Always builds a socket-style point, whatever the protocol.
		return getSocketPoint(protocol);
	}

	private static ConnectionPoint getSocketPoint(String protocol) {
		ConnectionPoint result = null;

		// A null or empty protocol takes the default of the current adapter client context. If
		// there is no configuration, no point is created.
		if (protocol == null || protocol.equals("")) {
			try {
				protocol = AdapterClientContext.getCurrent().getDefaultProtocol();
			} catch (OWConfigurationException e1) {
				return null;
			}
		}

		String uriStr = null;
		String addr = null;
		URI uri = null;
		String identifier = null;

		try {
			// The URI and identifier are built from the local host's IP address, so the result
			// depends on the host. If the address cannot be resolved, the method returns null.
			addr = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}

		try {
			// build URI
			uriStr = protocol + "://" + addr;
			uri = URI.createURI(uriStr);

			// GetIdentifier
			identifier = addr + "-UserX";
		} catch (MalformedURIException e) {
			return null;
		}

		// Finally create the default Connection Point
		result = new ConnectionPoint(identifier, uri, false);
		result.setPreferredConnection("true");
		result.setPolicy("variable");
		return result;
	}

	private static ConnectionPoint getInprocPoint() {
		String uriStr = null;
		String identifier = null;
		URI uri = null;

		String protocol = "inproc";

		try {
			// build URI
			uriStr = protocol + "://local";
			uri = URI.createURI(uriStr);

			// Identifier
			identifier = protocol;
		} catch (MalformedURIException e) {
			return null;
		}

		// Finally create the default Connection Point
		ConnectionPoint ecp = new ConnectionPoint(identifier, uri, false);
		ecp.setPreferredConnection("true"); // This is a preferred connection
		ecp.setPolicy("variable");
		return ecp;
	}

	private static ConnectionPoint getJmsPoint() {
		String uriStr = null;
		String identifier = null;
		URI uri = null;

		String protocol = "jms";

		try {
			// build URI
			uriStr = protocol + "://v1.0/#";
			uri = URI.createURI(uriStr);

			// Identifier
			identifier = protocol;
		} catch (MalformedURIException e) {
			return null;
		}

		// Finally create the default Connection Point
		ConnectionPoint ecp = new ConnectionPoint(identifier, uri, false);
		ecp.setPreferredConnection("true"); // This is a preferred connection
		ecp.setPolicy("variable");
		return ecp;
	}

	/**
	 * Checks connection class and sets policy to variable if the connection
	 * supports this feature.
	 * 
	 * @param clientURI
	 */
	void checkAndsetPolicy(URI clientURI) {
		String protString = clientURI.getProtocol();
		try {
			// The variable policy is set only when the connection class for that protocol reports
			// the URI as variable. Any failure leaves the policy as it was.
			if (ConnectionProvider.getConnection(protString, null).isURIVariable(clientURI)) {
				setPolicy("variable");
			}
		} catch (Exception e) {
			// do nothing. Ignore exceptions at this level.
		}
	}

	public void isClientConnection(boolean b) {
		m_isClientConnection = b;
	}

	public boolean isClientConnection() {
		return m_isClientConnection;
	}
}
