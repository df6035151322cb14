package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusinessDataElement;
import com.valmeren.co.BusinessElement;

/**
 * SAX Handler for Parameters contained in a BusinessElement.
 *
 * @see com.valmeren.co.parser.SAXHandler
 */
public class ParameterHandler extends SAXHandler {

    private BusinessElement current=null;
    /**
     * first marks the outermost element, so endElement can tell when the whole parameter has been
     * closed.
     */
    private BusinessElement first=null;

    /**
     * Constructs a ParameterHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator
     *            The EventDelegator which contains this handler
     */
    public ParameterHandler(EventDelegator delegator) {
        super(delegator);
    }

    /**
    *
    * @return Parameters   Returns a BusinessElement object
    */
    public BusinessElement getParameter(){
        // This returns the current element, which is the parameter root only right after its start
        // tag; callers read it at that point.
        return this.current;
    }

    /**
     * Clear data
     */
    public void reset() {
        this.first = null;
        this.current = null;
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

        // first being null means this is the parameter's outermost element, and only then is the
        // handler activated.
        if (first == null) {
            // the first element is created inside a wrapper element of the same name
            this.current = first = this.delegator.factory.createBusinessElement(name).createBusinessElement(name);
            this.delegator.activate(this);
        } else {
            this.current = this.current.createBusinessElement(name);
        }

        // The guard is redundant with the loop bound; an element with no attributes just skips the
        // loop.
        if (atts.getLength()>0){
            // add attributes
            int len = atts.getLength();
            for (int i=0; i < len; i++){
                String attname = atts.getName(i);
                String attval  = atts.getValue(i);
                this.current.setAttribute(attname, attval);
            }
        }
    }

    /**
     * Leaves the current element and moves back to its parent.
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

        // Reaching first again means the outermost element has ended, so the state is cleared and
        // control goes back to the delegator.
        if (this.current == this.first) {
           // release over current element
           this.current = null;
           this.first = null;
           this.delegator.deActivate(this);
                        } else {
           this.current = (BusinessElement) this.current.getParentNode();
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

        // Every text event, whitespace included, becomes a separate data child of the current
        // element.
        String stringval = new String(ch, start, length);

        BusinessDataElement bdataelem = this.delegator.factory.createBusinessDataElement(stringval);
        this.current.appendChild(bdataelem);
    }

    /**
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ParameterHandler(").append(context).append(")");
        return sb.toString();
    }
}
