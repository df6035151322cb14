package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.MetaData;
import com.valmeren.co.MetaElement;
import com.valmeren.xml.dom.TextImpl;

/**
 * Builds a MetaData tree from a metadata element; each nested element becomes a MetaElement
 * carrying its attributes.
 */
public class MetaDataHandler extends SAXHandler {

    static final int METADATA       = 2;
    static final int METAELEMENT    = 3;

    private GenericHandler genericHandler;

    /**
     * top is the document being built and current is the element that the next child or text event
     * attaches to.
     */
    private MetaData top = null;
    private MetaElement current = null;

    /**
     * Constructs a MetaDataHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator
     *            The EventDelegator which contains this handler
     */
    public MetaDataHandler(EventDelegator delegator) {
        super(delegator);
        genericHandler = new GenericHandler(delegator);
    }
    /**
     * @return The MetaData that is parsed.
     */
    public MetaData getMetaData() {
        return top;
    }

    /**
     * Clear data
     */
    public void reset() {
       this.context = SAXHandler.PARENT;
       this.top = null;
       this.current = null;
       this.genericHandler.reset();
    }

    /**
     *
     * @param name  The element type name
     * @param atts  The attributes attached to the element, if any
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#startElement
     *
     */
    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (context) {
        case SAXHandler.PARENT:
            // The root element itself becomes no node; only its children are turned into
            // MetaElements.
            this.context = MetaDataHandler.METADATA;
            this.delegator.activate(this);
            // create new meta data document
            top = this.delegator.factory.createMetaData();
            break;
        case MetaDataHandler.METADATA:
            // Every direct child of the root is set as the root meta element, so with several
            // children the last one wins, though all are appended.
            current = this.delegator.factory.createMetaElement(name);
            top.setRootMetaElement(current);
            top.appendChild(current);
            int len = atts.getLength();
            for (int i=0; i < len; i++){
                String attname = atts.getName(i);
                String attval  = atts.getValue(i);
                current.setAttribute(attname, attval);
            }
            this.context = MetaDataHandler.METAELEMENT;
            break;
        // Deeper elements nest under current, and current then moves down one level to follow
        // them.
        case MetaDataHandler.METAELEMENT:
            MetaElement elem = this.delegator.factory.createMetaElement(name);
            current.appendChild(elem);
            current = elem;
            len = atts.getLength();
            for (int i=0; i < len; i++){
                String attname = atts.getName(i);
                String attval  = atts.getValue(i);
                current.setAttribute(attname, attval);
            }
            break;
        default:
            this.genericHandler.startElement(name, atts);
            break;
        }
    }

    /**
     * Leaves the current element and restores the enclosing context.
     *
     * @param name  The element type name
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#endElement
     *
     */
    public void endElement(String name) throws SAXException {

        switch (context) {
        case MetaDataHandler.METADATA:
            // top is kept when the root closes, so getMetaData() returns the parsed tree once the
            // element has ended.
            this.context = SAXHandler.PARENT;
            this.delegator.deActivate(this);
            break;
        case MetaDataHandler.METAELEMENT:
            // if top-level tag, then close element store
            if (current == top.getRootMetaElement()) {
                this.context = MetaDataHandler.METADATA;
                current = null;
            } else {
               // The parent node is cast to MetaElement; this holds because every non-root node
               // was appended as a MetaElement.
               current = (MetaElement)current.getParentNode();
            }
            break;
        default:
            break;
        }
    }
    /**
     *
     * @param ch  The characters from the XML document
     * @param start  The start position in the array
     * @param length  The number of characters to read from the array
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#characters
     *
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException {

           // the context is not checked; text goes to the current element, if any
           TextImpl text = new TextImpl(new String(ch, start, length));
           // Text outside any meta element, for example whitespace directly under the root, finds
           // current null and is ignored here.
           if (current != null) {
               current.appendChild(text);
           }
    }

    /**
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MetaDataHandler(").append(context).append(")");
        return sb.toString();
    }
}
