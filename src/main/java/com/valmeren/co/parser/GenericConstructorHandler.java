/*
 * Fills a Constructor handed over by ConstructorHandler with the nested tags and text of the
 * constructor tag, used when no language specific handler exists. setCurrentConstructor makes that
 * constructor both the root and the current node. Each start tag adds a child business element
 * with its attributes, and text becomes data elements. End tags climb back until the root is
 * reached, and then the handler pops itself.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;

/*
 * Fills a generic Constructor object when no language specific
 * constructor handler is available
 * 
 */
public class GenericConstructorHandler extends ConstructorHandler
{
	/**
	 * This field is separate from the field of the same name in ConstructorHandler, which
	 * getConstructor reads.
	 */
	private BusinessElement current = null;
	private BusinessElement first   = null;

	public GenericConstructorHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
	}

	public void reset()
	{
		this.context = 1;
		this.current = null;
		this.first   = null;
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		// Every start tag reaching this handler is a child of the node being filled, because the
		// constructor tag itself was handled by ConstructorHandler.
		current = current.createBusinessElement(name);

		int attrCount = attributes.getLength();
		for ( int n = 0; n<attrCount; n++)
		{
			String attrname   = attributes.getName(n);
			String attrvalue  = attributes.getValue(n);
			current.setAttribute( attrname, attrvalue );
		}
	}

	public void endElement(String name) throws SAXException
	{
		// When current is back at the root, the closing tag is the constructor's own, so the
		// handler pops itself.
		if (current == first)
		{			
			delegator.deActivate(this);
		} else
			current = (BusinessElement) current.getParentNode();
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		current.appendChild( delegator.factory.createBusinessDataElement( new String(ch,start,length) ) );
	}


	/**
	 * Both fields are set here, so the end tag test in endElement recognises this constructor as
	 * the root.
	 */
	public void setCurrentConstructor( Constructor constr )
	{
		current = constr;
		this.first = constr;
	}
	
	public void setStartElementContext( )
	{
		this.context = 1;
	}

	public String toString()
	{
		return "GenericConstructorHandler(" + context + ")";
	}	
}
