package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception should be thrown
 * when invalid paramter is passed
 * to xml connector
 */

public class InvalidParameterException extends Exception
{
	/**
	 * ExceptionHandler reports this as a syntax warning with code XMLC_1701.
	 */
	public InvalidParameterException( String message )
	{
		super ( message );
	}
}
