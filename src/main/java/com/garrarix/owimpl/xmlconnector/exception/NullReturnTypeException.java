package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This Exception will be thrown when 
 * a method returns null.
 * 
 */

public class NullReturnTypeException extends Exception
{
	/**
	 * The message is ignored by ExceptionHandler, which reports XMLC_3001 with empty text.
	 */
	public NullReturnTypeException(String s)
	{
		super(s);
	}

}
