package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception Class is to be used
 * when the wrong or empty XML document 
 * is found.
 *
 */

public class InvalidXMLDocumentException extends Exception
{
	/**
	 * ExceptionHandler reports this as a syntax warning with code XMLC_1702.
	 */
	public InvalidXMLDocumentException( String message )
	{
		super ( message );
	}
}
