package com.calravio.bde;

/**
 * The server could not be reached or the connection failed while a BDE request was executed.
 */
public class BdeCommunicationException extends BdeException
{
	public BdeCommunicationException()
	{
		super();
	}

	/**
	 * The message describes the failed connection and becomes the exception text.
	 */
	public BdeCommunicationException(String message)
	{
		super(message);
	}
}
