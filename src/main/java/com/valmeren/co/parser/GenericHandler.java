/*
 * Builds a plain DOM subtree for any tag without a dedicated handler. The first start tag creates
 * the root element and pushes this handler on the delegator stack. Later start tags append child
 * elements with their attributes, text is appended as text nodes, and end tags move current back
 * to the parent. When the root's end tag arrives, both fields are cleared and the handler pops
 * itself, so the same instance can start a new subtree.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

/**
 * Used for tags that have no specific handler: it builds
 * plain DOM elements with their attributes and text.
 * 
 * @see com.garrarix.b3.dom.Element 
 */

public class GenericHandler extends SAXHandler
{
	private Element current = null;
	private Element first   = null;

	public GenericHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
	}

	/**
	 * Callers read this right after the root's start tag, when current is still the root; it
	 * becomes null after the root closes.
	 */
	public Element getElement()
	{
		return this.current;
	}

	public void reset()
	{
		this.first   = null;
		this.current = null;
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		if (first == null)
		{
			first = new ElementImpl(name);
			current = first;
			delegator.activate(this);
		}
		else
		{
			// The value returned by appendChild becomes the new current, so deeper tags nest under
			// it.
			current = (Element) current.appendChild(new ElementImpl(name));
		}
		
		if (attributes.getLength() > 0)
		{
			int count = attributes.getLength();
			for (int index = 0; index < count; index ++)
			{
				String attrname   = attributes.getName(index);
				String attrvalue  = attributes.getValue(index);

				current.setAttribute(attrname, attrvalue);
			}
		}
	}

	public void endElement(String name) throws SAXException
	{
		if (current == first)
		{
			current = null;
			first = null;
			delegator.deActivate(this);
		}
		else
		{
			current = (Element) current.getParentNode();
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		TextImpl text = new TextImpl(new String(ch,start,length));
		// Each character callback adds a separate text node to the open element.
		current.appendChild(text);
	}

	public String toString()
	{
		return "GenericHandler";
	}
}
