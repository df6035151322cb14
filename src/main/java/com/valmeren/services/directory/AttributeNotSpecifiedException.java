package com.valmeren.services.directory;

import com.valmeren.exception.BusException;

/**
 * Thrown when a directory entry does not specify a requested attribute; the message is the name
 * of that attribute. It is no DirectoryException, so callers can tell a missing attribute apart
 * from a failing directory.
 */
public class AttributeNotSpecifiedException extends BusException {

	/**
	 * The attribute name is the whole message, with no other text.
	 */
	public AttributeNotSpecifiedException(String attributeName) {
		super(attributeName);
	}

}
