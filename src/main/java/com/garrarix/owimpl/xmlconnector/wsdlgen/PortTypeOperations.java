/*
 * Produces a port type operation element named after one method. create adds an input, an output
 * and a PortTypeFault child in that order and runs create on each of them. toXML then wraps their
 * elements, in the same order, inside an operation element, so create must come before toXML.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortTypeOperations extends TagDefinitions implements IWSDLComponent
{
	
	/**
	 * Child components, held in the order their elements appear in the operation.
	 */
	private Vector InpOut;
	private String m_methodName = null;
	private String _name = null;
		
	public PortTypeOperations(String method)
	   {
		   m_methodName = method;
		   InpOut = new Vector();
	   }

	public void create(BOAttributes m_attr) throws Exception
	{
		setPortTypeInput();
		setPortTypeOutput();
		setPortTypeFault();
		_name=m_methodName;
		
		
	   for(int i=0;i<InpOut.size();i++)
	   {
		 IWSDLComponent ta = (IWSDLComponent) InpOut.elementAt(i);
	     ta.create(m_attr);
	   }	   
		
	}

	public Node toXML()  throws ParserConfigurationException
	{
		Document doc=null;
		doc=xmlhelp.createDocument();
		
		Element ele=doc.createElement(OPERATION);
		ele.setAttribute(NAME,_name);
		
		for(int i=0;i<InpOut.size();i++)
		{
		  IWSDLComponent ta1 = (IWSDLComponent) InpOut.elementAt(i);
		   Node anod=ta1.toXML();
		   // Each child builds its element in a document of its own, so it is deep-imported first;
		   // DOM rejects appending a node owned by another document.
		   Node anod1=doc.importNode(anod,true);
		   ele.appendChild(anod1);
		}
		return ele;	  
		
	}
	
	  
	   private void setPortTypeInput()
	   {
		   PortTypeInput pti = new PortTypeInput(m_methodName);
		   InpOut.addElement(pti);
	   }
	   
	   private void setPortTypeOutput()
	   {
		   PortTypeOutput pto = new PortTypeOutput(m_methodName);
		   InpOut.addElement(pto);
	   }
	   
	   private void setPortTypeFault()
	   {
		   PortTypeFault ptf = new PortTypeFault(m_methodName);
		   InpOut.addElement(ptf);
	   }
	   

}
