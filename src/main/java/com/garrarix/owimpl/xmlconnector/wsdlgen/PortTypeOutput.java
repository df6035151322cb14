/*
 * Produces the output element of a port type operation, whose message attribute names the method's
 * response message.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortTypeOutput extends TagDefinitions implements IWSDLComponent
{
	
	private String _message;
	private String m_method = null;
		
	public PortTypeOutput(String method)
	   {
		   m_method = method;
	   }

	public void create(BOAttributes m_attr)
	{
		// For method Create the value is wsdlns:CreateResponseMsg; toXML reads it, so create must
		// run first.
		_message="wsdlns:"+m_method+"ResponseMsg";
	}

	public Node toXML()  throws ParserConfigurationException
	{
		Document doc=xmlhelp.createDocument();
		Element ele=doc.createElement(OUTPUT);
		ele.setAttribute(MESSAGE,_message);
		return ele;
	}

}
