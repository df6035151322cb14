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
	 * The SSL cipher suites
	 */
	public static String ENABLED_CIPHER_SUITES[] = { "SSL_DH_anon_WITH_RC4_128_MD5", "SSL_DH_anon_WITH_DES_CBC_SHA", 
	    "SSL_DH_anon_WITH_3DES_EDE_CBC_SHA", "SSL_DH_anon_EXPORT_WITH_RC4_40_MD5", "SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA"};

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
		URI.setHost(Connection.getHost(URI));	
		connectionPoint.setURI(URI);

		m_isClientConnection = connectionPoint.isClientConnection();	
		if ( m_isClientConnection )
		{		
			m_connection = new ClientConnection();
			m_connection.initialize( connectionPoint );
		}
		else 
		{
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
