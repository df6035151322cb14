package com.garrarix.b3impl.connection;

import com.valmeren.exception.BusException;

/**
 * Exception instance thrown to indicate a timeout. 
 */
public class BusTimeOutException extends BusException 
{

	/**
	 * sendAndWaitForAnswer catches this type separately from other BusExceptions, so that it can
	 * drop the waiter.
	 */
	public BusTimeOutException(String msg)
	{
		super(msg);
	}
	
	public BusTimeOutException()
	{
		super();
	}
}
