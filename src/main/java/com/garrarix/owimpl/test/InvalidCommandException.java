package com.garrarix.owimpl.test;

/**
 * Exception thrown for an invalid command
 */
 

public class InvalidCommandException extends Exception {

	/**
	 * Creates a new InvalidCommandException (extends Exception) with the given message.
	 */
	 	public InvalidCommandException(String s) {
		super(s);
	}
	
}
