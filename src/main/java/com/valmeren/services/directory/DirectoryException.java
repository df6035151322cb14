package com.valmeren.services.directory;

import com.valmeren.exception.BusException;

/**
 * Thrown when the directory service cannot find, read or store an entry.
 */
public class DirectoryException extends BusException {

	public DirectoryException(String message) {
		super(message);
	}

	/**
	 * Wraps a lower-level failure as the cause.
	 */
	public DirectoryException(Throwable cause) {
		super(cause);
	}

}
