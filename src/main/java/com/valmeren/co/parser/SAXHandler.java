package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.HandlerBase;
import com.garrarix.b3.xml.sax.SAXException;

/**
 * Shared information between handlers. Must be inherited by all
 * more specific SAX handlers.
 */

public class SAXHandler extends HandlerBase {

    protected EventDelegator delegator;
    /**
     * Each subclass defines its own codes from 2 upward; PARENT means not yet inside the handler's
     * root element.
     */
    protected int context;

    protected static final boolean PRECISE_DOCUMENT_HANDLING = true;

    protected static final int INVALID = -1;
    protected static final int PARENT  =  1;

    /**
     * This constructor leaves delegator null, so the default start and end methods would fail
     * until one is set.
     */
    protected SAXHandler() {}
    /**
     * Constructs a SAXHandler.
     *
     * @param delegation The EventDelegator which contains this handler
     */
    protected SAXHandler(EventDelegator delegation) {
    	this.delegator = delegation;
        // New handlers start outside their element, waiting for the root start tag.
        this.context = PARENT;
    }

    /**
     * Method to override to reset an object
     */
    public void reset() {}

    /**
     * Parent handlers call this with PARENT before forwarding a child's root start tag, so the
     * child re-enters its initial state.
     */
    void setContext(int context) {
        this.context = context;
    }

    /**
     * Receive notification of beginning of document.
     *
     * <p>By default, do nothing.  Application writers may override this method
     * in a subclass to take specific actions at the beginning
     * of a document (such as allocating the root node of a tree
     * or creating an output file).</p>
     *
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see HandlerBase#startElement
     */
    public void startDocument() throws SAXException {
    }

    /**
     * Receive notification of end of document.
     *
     * <p>By default, do nothing.  Application writers may override this method
     * in a subclass to take specific actions at the end
     * of a document (such as finalising a tree or closing an output
     * file).</p>
     *
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see HandlerBase#endElement
     */
    public void endDocument() throws SAXException {
    }

    /**
     * Receive notification of the start of an element.
     *
     * <p>By default, activates this handler in the delegator.</p>
     *
     * @param name  The element type name.
     * @param atts  The specified or defaulted attributes.
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see HandlerBase#characters
     */
    public void startElement(String name, AttributeList atts)
            throws SAXException {
        // By default each start tag pushes this handler onto the delegator, and each end tag below
        // pops it.
        this.delegator.activate(this);
    }

    /**
     * Receive notification of the end of an element.
     *
     * <p>By default, deactivates this handler in the delegator.</p>
     *
     * @param name  The element type name
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see HandlerBase#startElement
     */
    public void endElement(String name)
            throws SAXException {
        this.delegator.deActivate(this);
    }
    /**
     * Receive notification of character data.
     *
     * <p>By default, do nothing.</p>
     *
     * @param ch    The characters.
     * @param start The start position in the character array.
     * @param length    The number of characters to use from the
     *              character array.
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException {
    }

    /**
     * Receive notification of ignorable whitespace in element content.
     *
     * @param ch    The whitespace characters.
     * @param start The start position in the character array.
     * @param length    The number of characters to use from the
     *              character array.
     * @exception SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see HandlerBase#characters
     */
    public void ignorableWhitespace(char[] ch, int start, int length)
            throws SAXException {

    }
    /**
     * Returns true if the array of characters which lie between start
     * position and start+length consists entirely of white space characters.
     *
     * @param ch    The whitespace characters.
     * @param start The start position in the character array.
     * @param length    The number of characters to use from the
     *              character array.
     */
    public boolean isSpace(char[] ch, int start, int length) {
        // Scans ch[start .. start+length-1]; a length of 0 returns true, and indexes past the
        // array throw.
        for (int i=start; i<start+length; i++) {
            if (!Character.isWhitespace(ch[i]))
                return false;
        }
        return true;
    }

}
