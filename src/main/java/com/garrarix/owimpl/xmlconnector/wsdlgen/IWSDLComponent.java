package com.garrarix.owimpl.xmlconnector.wsdlgen;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;

/**
 * One part of the WSDL of a business object. create works out the part from the object's
 * attributes and must run before toXML, which builds the part's node in a document of its own.
 */
public interface IWSDLComponent
{
	public void create(BOAttributes attr) throws Exception;

	/**
	 * The node belongs to a new document, so callers import it before appending it elsewhere.
	 */
	public Node toXML() throws ParserConfigurationException;
}
