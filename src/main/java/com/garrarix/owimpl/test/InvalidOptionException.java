package com.garrarix.owimpl.test;

/**
 * Exception thrown for an invalid option
 */
 

public class InvalidOptionException extends Exception
	{
	public InvalidOptionException(String s) 
		{
		super(s);
		}		
	}
