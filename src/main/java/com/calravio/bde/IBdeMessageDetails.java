package com.calravio.bde;

/**
 * The detail messages of a message.
 */
public interface IBdeMessageDetails
{
	/**
	 * Each element is an IBdeMessage and may have its own details.
	 */
	public IBdeMessageIterator getMessages();
}
