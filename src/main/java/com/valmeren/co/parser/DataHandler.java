/*
 * Builds a Data object from a data tag. The first start tag creates it, pushes this handler on the
 * delegator's stack and reads an optional StringData attribute. Each direct child tag goes to a
 * GenericHandler, which pushes itself and builds a DOM subtree that is appended to the Data. Text
 * directly inside data becomes business data elements. Nested end tags are consumed by the generic
 * handler on top of the stack, so the only end tag reaching this handler is the data tag's own,
 * where it pops itself.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.Data;

/**
 * DataHandler is parsing the data-elements and returns a receivable Data object
 * A BDF Data represents a collection of business-elements.
 *  
 * <pre>
 * for example:
 * &lt;data&gt;
 * 	&lt;batchnr&gt;12345&lt;/batchnr&gt;
 * &lt;/data&gt;
 * </pre>
 */ 
public class DataHandler extends SAXHandler
{
	static final int DATA = 2;
	
	private BusinessElementHandler businessElementHandler;
	private GenericHandler         genericHandler;
	private Data                   current = null;
	
	public DataHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);

		businessElementHandler  = new BusinessElementHandler( eventDelegator );
		genericHandler          = new GenericHandler( eventDelegator );
	}

	public Data getData()
	{
		return this.current;
	}

	public void reset()
	{
		// The nested handlers are reset too, so a parse that stopped midway leaves no partly built
		// root in them.
		this.context    = 1;
		this.current    = null;

		businessElementHandler.reset();
		genericHandler.reset();
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		switch (context)
		{
			case 1:
			{					
				delegator.activate(this);
				context = DATA;
				current = delegator.factory.createData();
				
				String stringData = attributes.getValue("StringData");
				if (stringData != null)
					current.setStringData(stringData);
				
				break;
			}
			case DATA:
			{
				genericHandler.startElement(name,attributes);
				// The element is appended right after its start tag, and the generic handler then
				// keeps filling that same element.
				current.appendChild( genericHandler.getElement() );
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
			case DATA:
			{
				delegator.deActivate(this);
				context = 1;
				break;
			}
			default:
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// Each character callback adds its own data element, so text split by the parser becomes
		// several elements.
		current.appendChild( delegator.factory.createBusinessDataElement( new String(ch,start,length) ) );
	}

	public String toString()
	{
		return "DataHandler(" + context + ")";
	}
}
