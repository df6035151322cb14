package com.garrarix.owimpl.xmlconnector.exception;

/**
 * This is Custom Exception Class to be thrown
 * when file not found or is empty or properties 
 * is undefined
 *  
 */

public class FileException extends Exception
{
	/**
	 * Mapped by ExceptionHandler to an infrastructure fatal error, XMLC_4001.
	 */
	public FileException(String message)
	{
		super(message);
	}
}
