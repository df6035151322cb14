/*
 * Builds a tree of business elements from nested tags, choosing a manager for the outermost tag
 * and reusing it for every nested element. The first start tag finds the owner, creates the root
 * through it and pushes this handler on the delegator's stack, so later events arrive here. Each
 * nested tag creates a child of current, and each end tag climbs back through getParentNode. When
 * the root closes, first and current are cleared and the handler pops itself.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.runtime.Registry;

public class BusinessElementHandler extends SAXHandler
{
	/**
	 * Manager found for the root element; startElement ends by setting it on every element it
	 * creates, nested ones included.
	 */
	private BusinessDocumentManager owner = null;
	private BusinessElement         current = null;
	private BusinessElement         first   = null;
	
	public BusinessElementHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
	}

	/**
	 * Returns the element being filled, which is null again once the root's end tag has been
	 * handled.
	 */
	public BusinessElement getBusinessElement()
	{
		return this.current;
	}

	public void reset()
	{
		this.first   = null;
		this.current = null;
		this.owner   = null;
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		if (first == null)
		{
			// Lookup order is the correlation id of the document header, then the sender component
			// with the tag name, then the tag name alone, then the registry default; only a
			// failing default lookup raises a SAXException.
			owner = (BusinessDocumentManager) Registry.getManager(delegator.busdoc.getHeader().getCorrelationId(), null, null);

			if (owner == null)
			{
				BusComponent sender = delegator.busdoc.getHeader().getSender().getComponent();

				if (sender != null)
					owner = (BusinessDocumentManager) Registry.getManager(null, sender, name);

				if (owner == null)
				{
					owner = (BusinessDocumentManager) Registry.getManager(null, null, name);
					
					if (owner == null)
					{
						try
						{
							owner = (BusinessDocumentManager) Registry.getDefaultManager();
						}
						catch(BusException e)
						{
							throw new SAXException("No manager registered for handling element: " + name);
						}
					}
				}
			}

			current = first = owner.createBusinessElement(name);

			if (current == null)
			{
				throw new SAXException("Registered manager could not create a business element for name: " + name);
			}
			
			delegator.activate(this);
		}
		else
		{
			if (current == null)
				throw new SAXException("Can not create BusinessElement for tag <" + name + ">");
			else
				current = current.createBusinessElement(name);
		}
		
		if (attributes.getLength() > 0)
		{
			int count = attributes.getLength();
			for (int index = 0; index < count; index ++)
			{
				String attrname   = attributes.getName(index);
				String attrvalue  = attributes.getValue(index);
	
				if (attrname.equals("href"))
				{
					// A value starting with '#' names a document link by the text after it; for
					// example href="#a1" fetches link "a1", registers this element with it and
					// sets it on the element instead of storing an attribute. Other href values
					// stay plain attributes.
					if (attrvalue.charAt(0) == '#')
					{
						BusinessElementLink hrefLink = delegator.busdoc.getLink(attrvalue.substring(1));
						hrefLink.addBusinessElement(current);
						current.setLink(hrefLink);
					}
					else
						current.setAttribute(attrname, attrvalue);
				}
				else
					current.setAttribute(attrname, attrvalue);
			}
		}
		
		current.setManager(owner);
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
			// Moves back to the parent, so the next start tag or text attaches one level up.
			current = (BusinessElement) current.getParentNode();
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		current.appendChild(delegator.factory.createBusinessDataElement(new String(ch, start, length)));
	}

	public String toString()
	{
		return "BusinessElementHandler(" + context + ")";
	}
}
