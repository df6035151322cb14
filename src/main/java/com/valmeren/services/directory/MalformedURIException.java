package com.valmeren.services.directory;

import com.valmeren.exception.BusException;

/**
 * Exception timown when creating a new URI from a string and the result is a
 * malformed URI
 */

public class MalformedURIException extends BusException {
	/**
	 * Default constructor.
	 * 
	 */
	public MalformedURIException() {
		super();
	}

	/**
	 * Constructor specifying a message.
	 * 
	 */
	public MalformedURIException(String string) {
		super(string);
	}

}
