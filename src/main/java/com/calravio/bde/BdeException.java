package com.calravio.bde;

/**
 * Base of the exceptions raised by the Business Data Entity API.
 */
public class BdeException extends Exception
{
	public BdeException()
	{
		super();
	}

	/**
	 * Checked, so every BDE exception must be caught or declared by the caller.
	 */
	public BdeException(String message)
	{
		super(message);
	}
}
