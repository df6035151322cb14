package com.garrarix.ow.xmlconnector.dispatcher;

/**
 * RequestException derivative used for authentication failures during
 * request execution.
 */
public class AuthenticationException extends RequestException
{
	/**
	 * Constructor.
	 */
	public AuthenticationException(String message)
	{
		// No cause is kept; only the message survives, so the underlying error must be described
		// in the text.
		super(message);
	}

	/**
	 * Returns the authentication SOAP Fault code.
	 */
	public String getFaultCode()
	{
		// Fixed code, so every authentication failure maps to the same fault regardless of
		// message.
		return IDispatcherConstants.FAULTCODE_AUTHENTICATION;
	}
}
