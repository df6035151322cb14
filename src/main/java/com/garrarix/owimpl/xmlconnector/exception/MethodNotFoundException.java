package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception will be thrown when the 
 * user tries to call any method of a Business
 * Object which is not supported by the Business
 * Object Manager 
 *
 */

public class MethodNotFoundException extends Exception
{
	/**
	 * Carries a fixed message; ExceptionHandler maps it to XMLC_1001.
	 */
	public MethodNotFoundException()
	{
		super("The asked Method is not supported by the Business Object Manager");
	}
}
