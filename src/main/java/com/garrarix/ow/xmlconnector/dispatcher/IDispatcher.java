package com.garrarix.ow.xmlconnector.dispatcher;

import org.w3c.dom.Element;

/**
 * Interface for a simple request/reply message dispatcher.
 */
public interface IDispatcher
{
	/**
	 * Creates a new request with no initialized request XML message.
	 */
	public IRequest newRequest();

	/**
	 * Creates a new request containing a copy of the specified request XML message.
	 */
	public IRequest newRequest(Element requestMsg);

	/**
	 * Sets the timeout value to use on method server requests.
	 */
	public void setTimeout(int timeout);

	/**
	 * Closes the dispatcher, releasing any resources/connections allocated.
	 */
	public void close();
}
