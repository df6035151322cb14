package com.valmeren.connection.sslsockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

/**
 *  Connection over SSL sockets; delegates to a client or server connection
 *  implementation depending on the connection point.
 *
 */
public class Connection extends com.valmeren.connection.bidisockets.Connection {		
    //------------------------------------------------------------------------------
    // General fields
    //------------------------------------------------------------------------------
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.sslsockets", "Connection");

	/**
	 * The SSL cipher suites. The anonymous (DH_anon) suites are disabled in current JDKs, so
	 * certificate based suites are used: the server's key and the client's trusted certificates
	 * come from the standard JSSE settings (javax.net.ssl.keyStore, javax.net.ssl.trustStore).
	 */
	public static String ENABLED_CIPHER_SUITES[] = { "TLS_AES_128_GCM_SHA256", "TLS_AES_256_GCM_SHA384",
	    "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"};

    //------------------------------------------------------------------------------
    // Overridden methods from the connection base class
    //------------------------------------------------------------------------------

    /**
     * Initializes a connection point with a client or server connection implementation. 
     * The connection must make sure that the interface contains a well-formed URI.
     *
     * @param connectionPoint with the URI and the direction of the connection.
     * @throws BusException if fails to connect
     * @see ConnectionPoint
     */
 	public void initialize(ConnectionPoint connectionPoint) throws BusException {
		s_logger.message("SSL.Connection.initialize(ConnectionPoint)");
	
		//Complete URI (host should at least be existing)
		URI URI = connectionPoint.getURI();
		// The completed URI is written back because the connection point, not this local variable,
		// is what gets passed to the implementation below.
		URI.setHost(Connection.getHost(URI));	
		connectionPoint.setURI(URI);

		// Client and server directions get different implementations. Only the server one takes
		// the protocol name; the client one takes no constructor argument.
		m_isClientConnection = connectionPoint.isClientConnection();	
		if ( m_isClientConnection )
		{		
			m_connection = new ClientConnection();
			m_connection.initialize( connectionPoint );
		}
		else 
		{
				// The server side is built with m_protocol, the protocol field of the base class,
				// and is then initialized with the same connection point as the client branch.
				m_connection = new ServerConnection(m_protocol);
				m_connection.initialize(connectionPoint);
		}
    }

    //------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public Connection() {
		// Construct the base class using the sslsocket protocol
		super("sslsocket");		
		s_logger.message("SSL.Connection");
    }
}
