package com.valmeren.parse;

import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.services.profiling.ITimer;
import com.valmeren.util.Queue;

/**
 * Implementation of BusListener which receives messages from the Middleware and
 * handles them to the Parser threads.
 */
public class MessagePool  implements BusListener 
{
	private Queue messageQueue = null;
	private static final int MAX_NUM_MESSAGES = 10;

    private ITimer m_timer = null;

	/**
	 * Set the support for the timer.
	 **/
	public void setITimer(ITimer timer)
	{
		this.m_timer = timer;
	}
	/**
	 * Retrieves the support for the timer.
	 */
	public ITimer getITimer()
	{
		return this.m_timer;
	}

	/**
	 * Constructs a new MessageQueue which can hold at most 10 messages at the same
	 * time. This max is shared by all Parser threads that retrieve from this pool.
	 */
	public MessagePool() 
	{
		// The queue holds at most 10 messages, shared by all parser threads.
		messageQueue = new Queue(MAX_NUM_MESSAGES);
	}
	
	/**
	 * Method invoked by the Middleware object when a new message arrives
	 *
	 * @param msg The new Message that is received by the Middleware
	 */
	public synchronized void onReceive(Message msg) 
	{
		if(m_timer != null)
			m_timer.split("reply received");
		// The method is synchronized, so Middleware callbacks are added one at a time. put holds
		// whatever capacity policy the Queue applies.
		messageQueue.put(msg);
	}

	Message retrieve() 
	{
		return (Message)messageQueue.get();
	}

	/** 
	 * Closes the MessagePool. This method unblocks any <tt>ParserThread</tt> that may still be waiting on a retrieve() call
	 * @see ParserThread
	 */
	void close() 
	{
		// After close, ParserThread expects retrieve to return null once the queue is empty, and
		// it ends its loop when that happens.
		messageQueue.blockForPutting();
	}
	
	boolean hasMoreElements() 
	{
		return messageQueue.size()>0;
	}
}
