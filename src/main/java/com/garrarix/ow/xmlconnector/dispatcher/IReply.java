package com.garrarix.ow.xmlconnector.dispatcher;

import org.w3c.dom.Element;

/**
 * Interface for accessing results of a BAAN XML Connector method
 * server request.
 */
public interface IReply
{
	/**
	 * Returns the response XML message for this reply.
	 */
	public Element getResponseMsg();
}
