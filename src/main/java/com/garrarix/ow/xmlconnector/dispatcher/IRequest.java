package com.garrarix.ow.xmlconnector.dispatcher;

import org.w3c.dom.Element;

/**
 * Interface for a simple request message to the BAAN Method Server.
 */
public interface IRequest
{
	/**
	 * Returns the request XML document fragment message (starting with
	 * the "BSL" root element).
	 *
	 * @return BSL element.
	 */
	public Element getRequestMsg();

	/**
	 * Executes a synchronous BAAN method server request.
	 *
	 * @return IReply Reply with results.
	 *
	 * @exception FaultException Thrown if a valid SOAP fault is returned.
	 * @exception RequestException Thrown for exceptional conditions.
	 */
	public IReply execute() throws FaultException, RequestException;
}
