package com.garrarix.baanvm;

/**
 * Interface specification between the connector and the Baan VM.
 * <br>
 * The Baan VM specific function needs to be implemented in the 
 * connector.
 */

public interface IQueueListener
	{
	/**
	 * A bucket has been received.
	 */

	public void onReceive(IBucket bucket);
	}
