package com.calravio.bde;

/**
 * Reference of a message to the object it is about.
 */
public interface IBdeMessageReference
{
	/**
	 * The type and the info together describe the object the message refers to.
	 */
	public String getMessageReferenceType() throws BdeException;

	public String getMessageReferenceInfo() throws BdeException;
}
