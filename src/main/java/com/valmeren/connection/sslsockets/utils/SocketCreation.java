package com.valmeren.connection.sslsockets.utils;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.sslsockets.Connection;
import com.valmeren.exception.BusException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Utilities to create SSL sockets, kept in a separate class so the JSSE classes
 * are only resolved when SSL sockets are actually created.
 */
public class SocketCreation {
    //------------------------------------------------------------------------------
    // Static/class fields
    //------------------------------------------------------------------------------
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.sslsockets.utils", "SocketCreation");

	/**
	 * Create a server socket
	 * 
	 * @param port to create a server socket on
	 * @param connectionQueueLength of the socket
	 * @param bindAddr address to bind socket
	 * @return resulting serversocket
	 * @throws IOException when it fails
	 * @throws BusException when it fails
	 */
	public static ServerSocket createServerSocket(int port, int connectionQueueLength, InetAddress bindAddr ) throws IOException, BusException {
		SSLServerSocket serverSocket = null;
		
		s_logger.message("Creating SSLServerSocket on port " + port);		
		// getDefault uses the default SSLContext, so keys and trusted certificates come from the
		// standard javax.net.ssl system properties, read when that context is first created.
		ServerSocketFactory factory = (SSLServerSocketFactory)SSLServerSocketFactory.getDefault();
		
		if( factory ==null)
		  throw new BusException("Failed to retrieve default SSLServerSocketFactory");
		else {
		  // A null bindAddr binds on all local addresses. connectionQueueLength is the accept
		  // backlog.
		  serverSocket = (SSLServerSocket)factory.createServerSocket(port, connectionQueueLength, bindAddr);
		  
		  if( serverSocket ==null)
		    throw new BusException("Failed to create an SSL server socket");
		  
		  // The listener is restricted to exactly Connection.ENABLED_CIPHER_SUITES, so a client
		  // must offer at least one of them. A suite name this JSSE does not support makes this
		  // call throw IllegalArgumentException.
		  serverSocket.setEnabledCipherSuites(Connection.ENABLED_CIPHER_SUITES);
		}
		return serverSocket;	    
	}

	/**
	 * Create a client socket
	 * 
	 * @param host to create a server socket on
	 * @param port of the socket
	 * @param localRequestedAddress address to bind socket
	 * @param localRequestedPort to bind socket
	 * @return resulting socket
	 * @throws IOException when it fails
	 * @throws BusException when it fails
	 */
	public static Socket createClientSocket(String host, int port, InetAddress localRequestedAddress, int localRequestedPort) throws IOException, BusException {
		SSLSocket			p_socket = null;
	
		s_logger.message("Creating SSLSocket on port " + localRequestedPort);		
		SocketFactory factory = (SSLSocketFactory)SSLSocketFactory.getDefault();
			
		if( factory ==null)
		  throw new BusException("Failed to retrieve default SSLSocketFactory");
		else{
		  // This call already connects over TCP, but the TLS handshake only starts on first I/O,
		  // so the suites and parameters set below still apply.
		  p_socket = (SSLSocket)factory.createSocket(host, port, localRequestedAddress, localRequestedPort);
		  
		  if( p_socket ==null)
		    throw new BusException("Failed to create an SSL server socket");
		
		  p_socket.setEnabledCipherSuites(Connection.ENABLED_CIPHER_SUITES);
		  SSLParameters sslParams = p_socket.getSSLParameters();
		  // HTTPS endpoint identification makes the handshake check that the server certificate
		  // matches host. The certificate must carry the host name or address used here.
		  sslParams.setEndpointIdentificationAlgorithm("HTTPS");
		  p_socket.setSSLParameters(sslParams);
		}
		
		return p_socket;
  }
}
