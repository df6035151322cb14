package com.valmeren.parse;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

/**
 * Constructs a Document tree. Works in conjunction with GenericEventDelegator.
 * Is used by GenericEventDelegator to construct a Document tree, without having previous knowledge of the BusDoc structure
 */

public class GenericXMLHandler extends SAXHandler {

    private Element current = null;
    private Element first = null;

    /** Constructs a new handler with the specified event delegator */
    public GenericXMLHandler(GenericEventDelegator eventDelegator)
    {
        super(eventDelegator);
    }

    /** Returns the element currently being built */
    public Element getElement()
    {
        return current;
    }

    /** Resets the builder. This method clears the elements being built */
    public void reset()
    {
        first = null;
        current = null;
    }

    /** Method called when a new startElement event is retrieved by the SAX parser
     * @param name The name of the new element
     * @param atts The attributes of the element
     */
    public void startElement(String name, AttributeList atts) throws SAXException
    {
        // The first start element after a reset is the root. Later elements become children of
        // current, which always points to the element that is still open.
        if(first == null)
        {  //this is the document root
            current = first = new ElementImpl(name);
            // The handler is pushed again for the root. The matching deActivate at the root's end
            // then pops only this copy, and the bottom entry stays.
            delegator.activate(this);
            // The root is attached to the delegator's document. This fails if the delegator was
            // reset and no new document was set.
            delegator.document.appendChild(first);
        }
        else
        {    //this is an element of a document
            current = (Element)current.appendChild(new ElementImpl(name));
        }

        //process the attributes
        if (atts.getLength() > 0)
        {
            int nAtts = atts.getLength();
            for (int i = 0 ; i < nAtts ; i++)
            {
                String attrName = atts.getName(i);
                String value = atts.getValue(i);
                current.setAttribute(attrName, value);
            }
        }
        return;
    }

    /** Method called when a new endElement event is retrieved by the SAX parser
     * @param name The name of the ending element
     */
    public void endElement(String name) throws SAXException
    {
        // When the root ends, the builder clears itself so the next start element begins a new
        // root.
        if(current == first) //if this is the end of us
        {
            //remove us from the stack
            current = null;
            first = null;
            delegator.deActivate(this);
        }
        else
        {
            // Moving up to the parent keeps current aligned with the open element. For example,
            // after the second end in a/b/c, current is a.
            current = (Element)current.getParentNode();
        }
        return;
    }

    /** Method called when a new charaters event is recieved by the SAX parser
     * @param ch The text
     * @param start The start of the text
     * @param length The number of characters of the text
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // Every text event becomes its own text node, including whitespace. Calling this outside
        // any element would dereference a null current.
        TextImpl newText = new TextImpl(new String(ch, start, length));

        current.appendChild(newText); //and link it
    }

    public String toString()
    {
        return "GenericHandler";
    }
}
