/*
 * Supplies server sockets for the bidisockets server connection: createServerSocket is overridden
 * so that each listening socket comes from SocketCreation as an SSL server socket limited to
 * Connection's enabled cipher suites. Connection.initialize builds this class for connection
 * points that are not client connections and passes its own protocol name in.
 */
package com.valmeren.connection.sslsockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.sslsockets.utils.SocketCreation;
import com.valmeren.exception.BusException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Internal class used by Connection to deal with server connections.
 */
class ServerConnection extends com.valmeren.connection.bidisockets.ServerConnection {
    //------------------------------------------------------------------------------
    // General fields
    //------------------------------------------------------------------------------
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.sslsockets", "ServerConnection");

    //------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------
    
    /**
     * Constructor that use SSL 
     */
    public ServerConnection(String protocol) {
		// The protocol name goes unchanged to the base class.
		super(protocol);
    }

    //------------------------------------------------------------------------------
    // Overridden methods from the ServerConnection base class
    //------------------------------------------------------------------------------

    /**
     * Create a server socket (using SSL)
     */
	protected synchronized ServerSocket createServerSocket(int port, int connectionQueueLength, InetAddress bindAddr ) throws IOException, BusException {
	  try{
	    // JSSE classes are resolved only inside SocketCreation, so if they cannot be loaded, a
	    // NoClassDefFoundError surfaces at this call.
	    return SocketCreation.createServerSocket(port, connectionQueueLength, bindAddr);
	  }
	  catch(NoClassDefFoundError noclassdeffounderror){
	    s_logger.errorMessage("Transport SSLSockets can only be used in combination with Java 1.4 or later (" + noclassdeffounderror.toString() +")");
	    // The error is rethrown as a BusException, so callers only handle the declared checked
	    // exceptions.
	    throw new BusException("Transport SSLSockets can only be used in combination with Java 1.4 or later (" + noclassdeffounderror.toString() +")");
	  }	    
	}
}
