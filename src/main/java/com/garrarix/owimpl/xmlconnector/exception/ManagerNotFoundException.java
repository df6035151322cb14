/*
 * Exception carrying a caller's message, reported by ExceptionHandler as XMLC_2003.
 */
package com.garrarix.owimpl.xmlconnector.exception;

public class ManagerNotFoundException extends Exception
{
	public ManagerNotFoundException( String message )
	{
		super ( message );
	}

}
