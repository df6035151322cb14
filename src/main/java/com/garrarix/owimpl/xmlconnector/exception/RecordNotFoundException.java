package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception Class is to be used
 * when a record is not found.
 *
 */

public class RecordNotFoundException extends Exception
{
	/**
	 * Reported as XMLC_3504 with an empty severity.
	 */
	public RecordNotFoundException( String message )
	{
		super ( message );
	}
}
