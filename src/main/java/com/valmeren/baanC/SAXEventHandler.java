/*
 * Pulls the text of the first msg-id element out of a SAX parse. It throws MessageIdFound carrying
 * the first character chunk after that start tag, which stops the parse there.
 */
package com.valmeren.baanC;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.HandlerBase;
import com.garrarix.b3.xml.sax.SAXException;

public class SAXEventHandler extends HandlerBase
{
	public static final String MESSAGE_ID_TAG = "msg-id";
    
    private boolean startId = false;

	public void startDocument()
		throws SAXException
	{
		// Reset so a handler reused across documents starts clean.
		startId = false;
	}

	public void startElement(String tag, AttributeList attr)
		throws SAXException
	{	
        if(tag.equals(MESSAGE_ID_TAG)) startId=true;
	}

	public void characters(char[] ch, int start, int length)
		throws SAXException
	{
        if(startId)
        {
            // Cleared before throwing, so later character chunks are ignored.
            startId = false;
            throw new MessageIdFound(new String(ch, start, length));
        }
	}
}
