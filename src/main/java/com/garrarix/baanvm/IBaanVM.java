package com.garrarix.baanvm;

/**
 * Interface specification between the connector and the Baan VM.<br>
 * The Baan VM specific function needs to be implemented in the connector. 
 */
public interface IBaanVM
	{

	/**
	 * Buckets are created through the VM so that the VM chooses the implementation. The overloads
	 * differ only in how the header and body are supplied.
	 */
	public IBucket createBucket();
	public IBucket createBucket(String header);
	public IBucket createBucket(String header, String body);
	public IBucket createBucket(byte []header, String body);
	public IBucket createBucket(byte []header);
	public int putBucket(int queue, IBucket bucket);
	/**
	 * The listener is registered for the given queue number, and its onReceive is called for each
	 * bucket received.
	 */
	public void installListener(int queue, IQueueListener listener) throws Exception;

	public void logMessage(String message, int level);
	}
