package com.garrarix.ow.xmlconnector.dispatcher;

/**
 * Base exception used for handling exceptions caused by an invalid request or
 * response message, including invalid SOAP Faults.
 */
public abstract class RequestException extends RuntimeException
{
	/**
	 * Constructor.
	 */
	public RequestException(String message)
	{
		// Unchecked, so execute callers need not catch it, yet getFaultCode still lets it be
		// turned into a SOAP fault.
		super(message);
	}

	/**
	 * Accessor for the request exception SOAP Fault code/subcode.
	 */
	public abstract String getFaultCode();
}
