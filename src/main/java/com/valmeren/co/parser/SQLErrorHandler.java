package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.SQLError;

/**
 * SAX Handler for a SQLError contained within a BusinessElement.
 *
 * @see com.valmeren.co.parser.SAXHandler
 */
public class SQLErrorHandler extends SAXHandler{

    /**
     * Context values start at 2, above SAXHandler's PARENT (1) and INVALID (-1).
     */
    static final int DATA = 2;

    /**
     * Created but never used by the code shown here; reset() still clears it.
     */
    private BusinessElementHandler businessElementHandler;
    private GenericHandler genericHandler;

    private SQLError current = null;

   /**
    * Constructs a SQLErrorHandler.
    *
    * @param delegator EventDelegator which contains this handler
    *
    * @see EventDelegator
    *
    */
    public SQLErrorHandler(EventDelegator delegator) {
        super(delegator);
        businessElementHandler = new BusinessElementHandler(delegator);
        genericHandler = new GenericHandler(delegator);
    }

    /**
     *
     * @return SQLError   Returns the parsed SQLError object
     */
    public SQLError getData(){
        return this.current;
    }

    /**
     * Clear data.
     */
    public void reset(){
        this.context = PARENT;
        current = null;
        businessElementHandler.reset();
        genericHandler.reset();
    }

    /**
     *
     * @param name  The element type name.
     * @param atts  The attributes attached to the element, if any.
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread.
     *
     * @see SAXHandler#startElement
     *
     */
    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (context) {
        case SAXHandler.PARENT:
            this.delegator.activate(this);
            context = DATA;

            current = this.delegator.factory.createSQLError();

            // message, state and code come from attributes of the root element; missing attributes
            // leave the SQLError defaults.
            String msg = atts.getValue("message");
            String stt = atts.getValue("state");
            String cde = atts.getValue("code");
            if ( msg != null ) current.setMessage(msg);
            if ( stt != null ) current.setState(stt);
            if ( cde != null ) {
                try {
                    // A code that is not an integer, e.g. code="E12", is stored as 0 instead of
                    // failing the parse.
                    int code = Integer.parseInt(cde);
                    current.setErrorCode(code);
                } catch( Exception e ) {
                    current.setErrorCode(0);
                }
            }
            break;
        case DATA:
            // Each direct child is kept by appending the generic handler's element to the error.
            genericHandler.startElement(name,atts);
            current.appendChild(genericHandler.getElement());
            break;
        default:
            genericHandler.startElement(name,atts);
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
        // Only DATA closes the handler; nested end tags fall through unchanged.
        switch (context) {
        case DATA:
            this.delegator.deActivate(this);
            context = PARENT;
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

        // Text in any context, whitespace included, is appended as a data element; before the root
        // starts, current is null and this throws.
        current.appendChild(this.delegator.factory.createBusinessDataElement(new String(ch, start, length)));
    }

   /**
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SQLErrorHandler(").append(context).append(")");
        return sb.toString();
    }
}
