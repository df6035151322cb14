package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception Class is to be used
 * when there are zero Business Object
 * or a Business Object with wrong BOI 
 * Version is found when the list of Business 
 * Objects in Repositories is checked.
 *
 */

public class CorruptRepositoryException extends Exception
{
	/**
	 * ExceptionHandler reports this as an infrastructure fatal error with code XMLC_2001.
	 */
	public CorruptRepositoryException( String message )
	{
		super ( message );
	}
}
