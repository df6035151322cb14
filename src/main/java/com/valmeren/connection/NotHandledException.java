package com.valmeren.connection;

import com.valmeren.exception.BusException;

/**
 * Thrown by a BusListener when it does not process the message it received.
 */
public class NotHandledException extends BusException {

	/**
	 * No message: getMessage() returns null.
	 */
	public NotHandledException() {
		super();
	}

	/**
	 * The message is the only detail a caller gets.
	 */
	public NotHandledException(String message) {
		super(message);
	}

}
