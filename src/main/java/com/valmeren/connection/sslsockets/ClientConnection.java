package com.valmeren.connection.sslsockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.sslsockets.utils.SocketCreation;
import com.valmeren.exception.BusException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Internal class used by Connection to deal with client connections
 */
class ClientConnection extends com.valmeren.connection.bidisockets.ClientConnection {
    //------------------------------------------------------------------------------
    // General fields
    //------------------------------------------------------------------------------
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.sslsockets", "ClientConnection");

    //------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public ClientConnection() {
		s_logger.message("SSL.ClientConnection");
	}

    //------------------------------------------------------------------------------
    // Overridden methods from the ClientConnection base class
    //------------------------------------------------------------------------------

	/**
	 * Get a client socket 
	 * 
	 * @param host to connect to
	 * @param port to connect to
	 * @param localRequestedAddress local address to use
	 * @param localRequestedPort local port to use
	 * @return new socket 
	 * @throws IOException if it fails to acquire a socket
	 * @throws BusException if it fails to acquire a socket
	 */
	protected Socket createSocket(String host, int port, InetAddress localRequestedAddress, int localRequestedPort) throws IOException, BusException {
	  // SocketCreation is the first class that touches the JSSE types. If they cannot be resolved,
	  // the failure shows up here as NoClassDefFoundError, not when this class loads.
	  try{
	    return SocketCreation.createClientSocket(host, port, localRequestedAddress, localRequestedPort);
	  }
	  catch(NoClassDefFoundError noclassdeffounderror){
	    // The Error is logged and turned into a checked BusException, so callers handle it like
	    // any other connection failure instead of letting an Error unwind the thread.
	    s_logger.message("Transport SSLSockets can only be used in combination with Java 1.4 or later (" + noclassdeffounderror.toString() +")");
	    throw new BusException("Transport SSLSockets can only be used in combination with Java 1.4 or later (" + noclassdeffounderror.toString() +")");
	  }   
	}
}
