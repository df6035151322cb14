package com.garrarix.owimpl.xmlconnector.exception;

/**
 * 
 * This  Exception should be thrown when a Method is not supported by that interface.
 *
 */

public class MethodNotSupportedException extends Exception
{
	/**
	 * Carries a fixed message; ExceptionHandler maps it to XMLC_1002.
	 */
	public MethodNotSupportedException()
	{
		super("This method is not supported by this Interface");
	}
}
