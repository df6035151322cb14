package com.valmeren.services.directory;

/**
 * Thrown when a directory entry is of a type the directory cannot turn into an object.
 */
public class UnsupportedTypeException extends DirectoryException {

	/**
	 * The identifier alone is the message.
	 */
	public UnsupportedTypeException(String identifier) {
		super(identifier);
	}

}
