package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception Class is to be used
 * when an object which is not managed 
 * with the Business Object Manager is 
 * checked.
 */

public class UnManagedObjectException extends Exception
{
	/**
	 * ExceptionHandler reports this as an infrastructure fatal error with code XMLC_3002.
	 */
	public UnManagedObjectException( String message )
	{
		super ( message );
	}
}
