package com.valmeren.exception;

/**
 * Base checked exception of the bus: every failure the middleware reports to its callers is a
 * BusException or one of its subclasses.
 */
public class BusException extends Exception {

	/**
	 * No message and no cause; getMessage() returns null.
	 */
	public BusException() {
		super();
	}

	/**
	 * The message is the text callers see for this failure.
	 */
	public BusException(String message) {
		super(message);
	}

	/**
	 * The cause becomes the message (its toString()) and stays available through getCause().
	 */
	public BusException(Throwable cause) {
		super(cause);
	}

}
