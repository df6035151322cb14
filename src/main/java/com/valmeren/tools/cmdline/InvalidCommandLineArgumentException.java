package com.valmeren.tools.cmdline;

/**
 * Thrown when the command line arguments cannot be parsed.
 */
public class InvalidCommandLineArgumentException extends Exception {

	public InvalidCommandLineArgumentException() {
		super();
	}

	public InvalidCommandLineArgumentException(String message) {
		super(message);
	}

}
