package com.garrarix.owimpl.xmlconnector.wsdlgen;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the portType fault element, which points at the method's fault message in the wsdlns
 * prefix.
 */
public class PortTypeFault extends TagDefinitions implements IWSDLComponent
{

	private String _message;
	private String m_method = null;

	public PortTypeFault(String method)
	   {
		   m_method = method;
	   }

	public void create(BOAttributes m_attr)
	{
		// For method "Create" this gives "wsdlns:CreateFaultMsg"; create must run before toXML.
		_message=WSDLNS_QNAME+m_method+FAULT+"Msg";
	}

	public Node toXML()  throws ParserConfigurationException
	{
		// A new document per call; the element must be imported before it goes into another
		// document.
		Document doc=xmlhelp.createDocument();
		Element ele=doc.createElement(FAULT_TAG);
		// For method Create the fault is named CreateFault; _message stays unset until create has
		// run.
		ele.setAttribute(NAME,m_method+FAULT);
		ele.setAttribute(MESSAGE,_message);
		return ele;
	}

}
