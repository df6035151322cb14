package com.garrarix.ow.xmlconnector.dispatcher;

import org.w3c.dom.Element;

/**
 * Exception used for handling a SOAP Fault within
 * an otherwise valid XML request/reply message exchange.
 */
public class FaultException extends Exception
{
	/**
	 * The embedded SOAP Fault.
	 */
	private final Element m_fault;

	/**
	 * Constructor.
	 */
	public FaultException(Element fault)
	{
		// The fault element is stored as given; it still belongs to its owner document, so later
		// changes to that document show through.
		m_fault = fault;
	}

	/**
	 * Returns the embedded SOAP Fault.
	 */
	public Element getFault()
	{
		// Returns the stored element itself, so changes made by the caller affect the exception's
		// fault.
		return m_fault;
	}
}
