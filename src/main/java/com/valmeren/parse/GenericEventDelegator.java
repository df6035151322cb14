package com.valmeren.parse;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.DocumentImpl;

/**
 * Dispatches events for any element to an internal GenericXMLHandler.
 * This class is used to construct a Document without having knowledge of the
 * XML structure of BusDocs.
 * Use getDocument() to retrieve the parsed document.
 */
public class GenericEventDelegator extends SAXHandler {

    GenericXMLHandler genericHandler;
    Document document;
    
    /**
     * A stack of handlers used to delegate events
     */
    int topPointer = -1;
    /**
     * The stack of active handlers starts at 256 entries and doubles when it is full. The top
     * entry receives every SAX event.
     */
    SAXHandler[] stack = new SAXHandler[256];

    /**
     * Constructs a GenericDelegator. This also constructs an internal GenericXMLHandler
     */
    public GenericEventDelegator() throws BusException
    {
        super();
        genericHandler = new GenericXMLHandler(this);
        // The generic handler sits at the bottom of the stack, index 0, so events still have a
        // target before the first element arrives.
        activate(genericHandler);
        document = new DocumentImpl();
    }
    /**
     * Returns the parsed document. If this method is called before a document has been parsed,
     * it returns an empty document.
     * @return the parsed document
     */
    public Document getDocument()
    {
        return document;
    }

    /**
     * Signals to this event delegator that the start of a xml document has been reached
     * @throws SAXException if the parser fails to handle the event
     */
    public void startDocument() throws SAXException
    {
        genericHandler.setContext(SAXHandler.PARENT);
    }

    /**
     * Resets the delegator.
     * This method clears the stack and discards the document.
     */
    public void reset()
    {
        clearStack();
        // After a reset the document is a new empty document, ready for the next parse.
        document = new DocumentImpl();
        genericHandler.reset();
        // The generic handler goes back on the bottom of the stack, restoring the state the
        // constructor set up.
        activate(genericHandler);
    }

    /**
     * Signals to this event delegator that the end of a xml document has been reached
     * @throws SAXException if the parser fails to handle the event
     */
    public void endDocument() throws SAXException
    {
        if(document == null)
            throw new SAXException("Failed to construct a Document tree, although document was parsed");
    }

    /**
     * Signals to this event delegator that the start of an element(tag) has been reached
     * @param name the name of the element
     * @param attlist a list of the attributes attached to the element. returns a zero length list,
     * if no attributes are found
     * @throws SAXException if the parser fails to handle the event
     */
    public void startElement(String name, AttributeList attlist) throws SAXException
    {
        // The event goes only to the top handler. This assumes at least one handler is active,
        // because an index of -1 would throw.
        stack[topPointer].startElement(name, attlist);
    }

    /** Returns a description of the handlers in the stack. Used for debugging only */
    String printStackTrace()
    {
        StringBuffer sb = new StringBuffer();
        int p = 0;
        while(p<=topPointer)
        {
            sb.append("["+p+"-"+stack[p]+"],");
            p++;
        }
        return sb.toString();
    }

    /**
     * Signals to this event distpather that the end of an element(tag) has been reached
     * @param name the name of the element
     * @throws SAXException if the parser fails to handle the event
     */
    public void endElement(String name) throws SAXException
    {
        stack[topPointer].endElement(name);
    }

    /**
     * Signals to this event delegator that text has been reached
     * @param ch the characters of the text. (you must extract the string, yourself)
     * @param start start of the characters in the ch array.
     * @param length length of the characters in the ch array
     * @throws SAXException if the parser fails to handle the event
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        stack[topPointer].characters(ch, start, length);
    }

    private void push(SAXHandler handler)
    {
        // The stack grows before the push when the next index would overrun it. For example, with
        // 256 entries and a top of 255, it grows to 512.
        if(topPointer + 1 >= stack.length)enlarge();
        topPointer++;
        stack[topPointer] = handler;
    }

    /**
     * Use only to balance pops and pushs at end of elements.
     */
    private void pop()
    {
        // The pointer never drops below -1, so repeated pops on an empty stack stay at -1.
        if(topPointer>0)
        {
            topPointer--;
        }
        else
        {
            topPointer=-1;
        }
    }

    private void clearStack()
    {
        topPointer = -1;
    }

    private void enlarge()
    {
        SAXHandler[] oldstack = stack;
        stack = new SAXHandler[(oldstack.length*2)];
        System.arraycopy(oldstack, 0, stack, 0, oldstack.length);
    }

    /**
     * Makes the passed handler the active handler
     * @param newHandler the new handler which will receive the events
     */
    public void activate(SAXHandler newHandler)
    {
        push(newHandler);
    }

    /**
     *  De-activates the specified handler, making the previous handler active
     */
    public void deActivate(SAXHandler oldHandler)
    {
        // A pop happens only when the caller is the current top. A handler that is not on top
        // cannot remove the handlers above it.
        if(stack[topPointer] == oldHandler) pop();
    }
}
