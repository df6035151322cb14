package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception will be thrown 
 * when error occurs while RequestParser 
 * handles the XML
 *
 */

public class RequestParserException extends Exception
{
	/**
	 * ExceptionHandler reports this as a syntax warning with code XMLC_1703.
	 */
	public RequestParserException( String message )
	{
		super ( message );
	}
}
