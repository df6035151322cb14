/*
 * Produces the input element of a port type operation, whose message attribute names the method's
 * request message.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortTypeInput extends TagDefinitions implements IWSDLComponent
{
	
	private String _message;
	private String m_method = null;
		
	public PortTypeInput(String method)
	   {
		   m_method = method;
	   }

	public void create(BOAttributes m_attr)
	{
		// For method Create this gives wsdlns:CreateRequestMsg; toXML reads the value, so create
		// must be called first.
		_message="wsdlns:"+m_method+"RequestMsg";
	}

	public Node toXML()  throws ParserConfigurationException
	{
		Document doc=xmlhelp.createDocument();
		Element ele=doc.createElement(INPUT);
		ele.setAttribute(MESSAGE,_message);
		return ele;
	}

}
