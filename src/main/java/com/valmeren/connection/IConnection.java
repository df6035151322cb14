package com.valmeren.connection;

import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

/**
 * The interface IConnection represents a both-way Connection.
 * After the initialize() method an IConnection MUST be able
 * to accept Messages as well as send Messages. IConnection
 * can support synchronous sending and receiving (request/reply).
 *
 */
public interface IConnection {

	/**
	 * Method that is called before open, indicating whether the SubURI <b>
	 * for this IConnection's type is variable. This method is used by the
	 * Middleware, for example, to determine whether this IConnection can
	 * receive an open() call or not. If it is NOT variable, the
	 * SubURI values must be "resolved" before using this IConnection to
	 * receive Messages. This method should be implemented for each IConnection
	 * that does support different kinds of transport (sockets, http, ftp, jms),
	 * or that implements Listener-like behaviour.
	 */
	public boolean isURIVariable(URI subURI);

	/**
	 * Registers a BusListener that should be given incoming
	 * Messages to process them towards the MessageBroker and Middleware
	 */
	public void installBusListener( final BusListener busListener ) throws BusException;

	/**
	 * Initializes the IConnection, goes through the ConnectionPoints
	 * owned by the BusComponent and stores those that will be used, and
	 * switches to INITIALIZED state. This Connection can now be used to send messages
	 * and/or receive messages (get a busListener first!).
	 */
	public void initialize( final BusComponent comp ) throws BusException;

	/**
	 * Initializes the IConnection, initializes the IConnection to use the
	 * ConnectionPoint uri, and switches to INITIALIZED state. This Connection
	 * can now be used to send messages and/or receive messages (get a busListener first!).
	 */
	public void initialize( final ConnectionPoint cp ) throws BusException;

	/**
	 * Makes an INITIALIZED connection OPEN; It can now receive and send
	 * messages.
	 */
	public void open() throws BusException;

	/**
	 * Sends a message over the open Connection in FIFO order
	 */
	public void send( final Message msg ) throws BusException;

	/**
	 * Makes an OPEN Connection CLOSED again and performs any other
	 * necessary cleanups. A Closed Connection cannot be used - only
	 * a re-initialize call can bring it back into the INITIALIZED state.
	 */
	public void close() throws BusException;
}
