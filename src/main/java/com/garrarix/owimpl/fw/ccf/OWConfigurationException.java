package com.garrarix.owimpl.fw.ccf;

import javax.naming.NamingException;

/**
 * This class describes an exception that can occur during the
 * configuration handling.
 */
public class OWConfigurationException extends Exception {
	/**
	 * Signals a failure while handling configuration; the NamingException form keeps only the
	 * message.
	 */
	public OWConfigurationException(String message)
	{
		super(message);
	}

	public OWConfigurationException(NamingException cause)
	{
		super(cause.getMessage());
	}
}
