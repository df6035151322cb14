/*
 * Builds a ContentInfoCo from a cont-inf tag, with context as a small state machine: 1 waits for
 * cont-inf, ContentInfo (2) is inside it and DATA (3) is inside its data child. When cont-inf
 * opens, the handler pushes itself on the delegator stack so that nested tags and text reach it.
 * It pops itself on the closing cont-inf tag.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.ContentInfoCo;

/**
 * ContentInfoCoHandler parses a cont-inf tag and creates a
 * ContentInfoCo. The character data of its data tag is stored
 * as the content data.
 * 
 * for example:
 * <br>
 * &lt;cont-inf&gt;<br>
 * &lt;data&gt;12345&lt;/data&gt;<br>
 * &lt;/cont-inf&gt;<br>
 */
public class ContentInfoCoHandler extends SAXHandler
{
	static final int ContentInfo =2;
	static final int DATA = 3;

	private GenericHandler genericHandler;
	private ContentInfoCo current;
	
	public ContentInfoCoHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);
		genericHandler = new GenericHandler( eventDelegator );
	}

	public void reset()
	{
		// Returns to the waiting state, while current keeps the last result until the next
		// cont-inf opens.
		this.context = 1;
	}

	public ContentInfoCo getContentInfoCo()
 	{
		return this.current;
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		switch (context)
		{
			case 1:
				if (name.equals("cont-inf"))
				{
					current = delegator.factory.createContentInfoCo();
					
					delegator.activate(this);
					context = ContentInfo;
				}
				else
					genericHandler.startElement( name, attributes );
				break;
				
			case ContentInfo:
				if (name.equals("data"))
				{
					context = DATA;
				}						
				else
					genericHandler.startElement( name, attributes );
			default:
		}
	}

	public void endElement(String name) throws SAXException
	{
		switch(context)
		{
			// In this state any end tag is taken as the end of cont-inf, because the data end tag
			// is met in state DATA.
			case ContentInfo:
				delegator.deActivate(this);
				context = 1;
				break;
			case DATA:					
				context = ContentInfo;
			default:
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{
		String str;
		switch (context)
		{
			case DATA:
				str = new String(ch,start,length);				
				// Only text inside the data tag is passed on, chunk by chunk as the parser
				// delivers it; text elsewhere is ignored.
				current.setContentData( str );
				break;
			default:
		}
	}


	public String toString()
	{
		return "ContentInfoHandler(" + context + ")";
	}
}
