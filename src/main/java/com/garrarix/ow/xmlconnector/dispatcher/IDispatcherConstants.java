package com.garrarix.ow.xmlconnector.dispatcher;

/**
 * Constants for use by clients of the IDispatcher interface.
 */
public interface IDispatcherConstants
{
	//
	// SOAP Fault Codes.
	//
	public static final String FAULTCODE_AUTHENTICATION = "Client.BAC-AuthenticationError";
	/**
	 * The prefix before the dot separates client-side faults from server-side ones; keep it when
	 * adding codes.
	 */
	public static final String FAULTCODE_CONNECTION     = "Server.BAC-ConnectionError";
}
