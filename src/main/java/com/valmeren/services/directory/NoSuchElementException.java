package com.valmeren.services.directory;

/**
 * Thrown when the directory holds no entry for the given identifier.
 */
public class NoSuchElementException extends DirectoryException {

	/**
	 * The identifier alone is the message.
	 */
	public NoSuchElementException(String identifier) {
		super(identifier);
	}

}
