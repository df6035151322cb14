/*
 * Builds a BusError from an error or warning tag, named by the tag and typed by its type
 * attribute. Nested tags form a business element tree held in parent. The first child tag starts a
 * new root and switches to CONTENT, and deeper tags add children. End tags climb through
 * getParentNode until that root closes, and then the tree is appended to the error. Every text
 * chunk is added to the error's messages and is also stored as a data element on the error or on
 * the open element.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusError;
import com.valmeren.co.BusinessDataElement;
import com.valmeren.co.BusinessElement;

/**
 * Error-tags (with parameters) will be parsed with an
 * ErrorHandler and return a BusError object
 * 
 * example:
 * <pre>
 * 
 * &lt;error&gt;
 * 	&lt;business-element att1="value1"&gt;
 * 		&lt;business-data-element&gt;ErrorMessage&lt;/business-data-element&gt
 * 	&lt;/business-element&gt;
 * 	&lt;business-data-element&gt;ErrorMessage&lt;/business-data-element&gt
 * &lt;/error&gt;
 * </pre>
 * 
 * @see com.valmeren.co.BusError
 */
public class ErrorHandler extends SAXHandler
{
	static final int ERROR   = 2;
	static final int CONTENT = 3;
	
	private GenericHandler    genericHandler;
	private BusError          current = null;
	private BusinessElement   parent = null;
	
	public ErrorHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
		genericHandler = new GenericHandler(eventDelegator);
	}

	public BusError getError()
	{
		return this.current;
	}

	public void reset()
	{
		this.context = 1;
		this.current = null;
		this.parent  = null;
		genericHandler.reset();
	}
	
	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		switch (context)
		{

			case 1:				
			{
				delegator.activate(this);
				context = ERROR;

				String errorType = attributes.getValue("type");

				// The tag name is passed along, so error and warning tags share this path.
				current = delegator.factory.createError(name, errorType);
				break;
			}
			case ERROR:
			{
				// Each direct child of the error starts a separate tree that is not yet attached
				// to anything.
				parent = delegator.factory.createBusinessElement(name);
				
				context = CONTENT;
				break;
			}
			case CONTENT:
			{
				parent = parent.createBusinessElement( name );
				break;
			}
			default:
			{
				genericHandler.startElement( name, attributes );
			}
		}
	}

	public void endElement(String name) throws SAXException
	{
		switch (context)
		{
			case ERROR:
			{
				delegator.deActivate(this);				
				context = 1;
				break;
			}
			case CONTENT:
			{
				// A null parent node means the closing tag belongs to the subtree's root. For
				// error>a>b, closing b moves parent to a, and closing a finds null, appends a to
				// the error and returns to ERROR.
				BusinessElement e = (BusinessElement)parent.getParentNode();
				if (e == null)
				{
					current.appendChild(parent);
					context = ERROR;
				}
				parent = e;
				break;
			}
			default:
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		String str = new String(ch,start,length);
		// Messages are collected in every state, before the text is placed in the tree.
		current.addErrorMessage(str);
		switch(context)
		{
			case ERROR:
			{
				BusinessDataElement e = delegator.factory.createBusinessDataElement(str);
				current.appendChild(e);
				break;
			}
			case CONTENT:
			{
				BusinessDataElement e = delegator.factory.createBusinessDataElement(str);
				parent.appendChild(e);
				break;
			}
			default:
		}
	}
	
	public String toString()
	{
		return "ErrorHandler" + "(" + context + ")";
	}
}
