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

	//
	// Namespaces and names of the dispatcher messages; the request side and the validating side
	// both use these.
	//
	public static final String DISPATCHER_NS     = "http://www.garrarix.com/basis/bac/disp";
	public static final String DISPATCHER_PREFIX = "disp";
	public static final String DISPATCHER_ACTOR  = DISPATCHER_NS + "/Dispatcher";
	public static final String REPOSITORY_NS     = "http://www.garrarix.com/basis/bac/rep";
	public static final String REPOSITORY_OBJECT = REPOSITORY_NS + "/Repository";
}
