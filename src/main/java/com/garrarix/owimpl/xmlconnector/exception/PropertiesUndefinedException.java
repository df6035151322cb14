package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception should be thrown
 * when properties file is not set 
 * appropriately.
 *
 */

public class PropertiesUndefinedException extends Exception
{
	/**
	 * ExceptionHandler reports this as an infrastructure fatal error with code XMLC_4004.
	 */
	public PropertiesUndefinedException( String message )
	{
		super ( message );
	}
}
