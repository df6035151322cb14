package com.valmeren.connection;

import com.valmeren.services.profiling.ITimer;

/**
 * The interface BusListener is for receiving a callback from an open IConnection
 * when a Middleware is registered as a Listener for incoming Messages on
 * that Connection
 *
 */
public interface BusListener {

	/**
	 * Throws NotHandledException when the listener does not process the message.
	 */
	public void onReceive(final Message msg) throws NotHandledException;

	public void setITimer(ITimer m_timer);
	public ITimer getITimer();

}
