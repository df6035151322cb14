package com.garrarix.owimpl.xmlconnector.exception;

/**
 * 
 * This Exception should be thrown when a Method's priority is negative.
 *
 */

public class NegativePriorityException extends Exception
{
	/**
	 * ExceptionHandler reports this as an infrastructure fatal error with code XMLC_4003.
	 */
	public NegativePriorityException( String message )
	{
		super ( message );
	}
}
