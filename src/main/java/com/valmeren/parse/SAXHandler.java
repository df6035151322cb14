package com.valmeren.parse;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.HandlerBase;
import com.garrarix.b3.xml.sax.SAXException;

/**
 * Base class for SAX handlers whose events are delegated by a GenericEventDelegator.
 */
public class SAXHandler extends HandlerBase {

    /**
     * Both handler kinds live on one stack in the delegator. An element's start pushes its handler
     * and the matching end pops it.
     */
    protected static final boolean PRECISE_DOCUMENT_HANDLING = true;
    protected GenericEventDelegator delegator;

    /** This contexts holds information concerning the validity of the incoming text*/
    protected int context;

    /** An invalid incoming text, will most likely result when whitespace (outside document) is parsed*/
    protected static final int INVALID = -1;

    /** A valid incoming text, which is expected since it is within the document and no textual elements
	* exists on the same level/parent
	*/
    protected static final int PARENT = 1;

    protected SAXHandler(){};

    /**
     * Constructs a SAXHandler
     * @param delegator The parent delegator for this handler
     */
    protected SAXHandler(GenericEventDelegator delegator)
    {
        this.delegator = delegator;
        this.context = PARENT;
    }

    /**
     * Resets the handler. Does nothing by default.
     */
    public void reset()
    {
    }

    /**
     * Set the context for this handler. Possible values: INVALID or PARENT
     * @param context
     */
    void setContext(int context)
    {
        this.context = context;
    }

    /**
     * Signals to this SAXHandler that the start of a xml document has been reached
     * @throws SAXException if the parser fails to handle the event
     */
    public void startDocument() throws SAXException
    {
    }

    /**
     * Signals to this SAXHandler that the end of a xml document has been reached
     * @throws SAXException if the parser fails to handle the event
     */
    public void endDocument() throws SAXException
    {
    }

    /**
     * Signals to this SAXHandler that the start of an element(tag) has been reached
     * @param name the name of the element
     * @param atts a list of the attributes attached to the element. returns a zero length list,
     * if no attributes are found
     * @throws SAXException if the parser fails to handle the event
     */
    public void startElement(String name, AttributeList atts) throws SAXException
    {
        // By default a handler makes itself active at element start. Events inside the element
        // then reach it until its end.
        delegator.activate(this);
        return;
    }

    /**
     * Signals to this SAXHandler that the end of an element(tag) has been reached
     * @param name the name of the element
     * @throws SAXException if the parser fails to handle the event
     */
    public void endElement(String name) throws SAXException
    {
        // The pop happens only if this handler is still on top, so nested handlers that stayed
        // active block its removal.
        delegator.deActivate(this);
        return;
    }

    /**
     * Signals to this SAXHandler that text has been reached
     * @param ch the characters of the text. (you must extract the string, yourself)
     * @param start start of the characters in the ch array.
     * @param length length of the characters in the ch array
     * @throws SAXException if the parser fails to handle the event
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
    }

    /**
     * Signals to this SAXHandler that ignorable whitespace has been reached. The whitespace is ignored.
     * @param ch the characters of the text.
     * @param start start of the characters in the ch array.
     * @param length length of the characters in the ch array
     * @throws SAXException if the parser fails to handle the event
     */
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
        // Ignorable whitespace is dropped here. It never reaches characters(), so it never becomes
        // text nodes.
        return;
    }

    /**
     * Checks if all characters are bank spaces
     * @param ch An array of characters
     * @param start start of the characters in the ch array.
     * @param length length of the characters in the ch array
     * @return true if all characters are spaces
     */
    public boolean isSpace(char[] ch, int start, int length)
    {
        // The range start through start plus length, exclusive, is checked. A length of 0 returns
        // true.
        for(int i = start; i<start+length; i++)
        {
            // Character.isWhitespace is used, so tabs and line breaks count as space as well as
            // blanks.
            if(!Character.isWhitespace(ch[i]))
            {
                return false;
            }

        }
        return true;
    }
}
