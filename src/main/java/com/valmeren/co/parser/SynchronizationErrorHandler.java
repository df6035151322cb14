package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.SynchronizationError;

/**
 * Parses one synchronization error element: FieldName, MessageCode and MessageDescription children
 * fill the error's fields.
 */
public class SynchronizationErrorHandler extends SAXHandler {

    /**
     * Codes begin at 2 so they never equal SAXHandler.PARENT (1) or INVALID (-1).
     */
    static final int ERROR              = 2;
    static final int FIELDNAME          = 3;
    static final int MESSAGECODE        = 4;
    static final int MESSAGEDESCRIPTION = 5;

    private GenericHandler genericHandler;

    private SynchronizationError error = null;

    /**
     * Constructs a SynchronizationErrorHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator
     *            The EventDelegator which contains this handler
     */
    public SynchronizationErrorHandler(EventDelegator delegator) {
        super(delegator);
        this.genericHandler = new GenericHandler(delegator);
    }

    /**
    *
    * @return SynchronizationError    Returns a SynchronizationError Constructor object
    */
    public SynchronizationError getError(){
        return error;
    }

    /**
     * Clear data
     */
    public void reset() {
        this.context = SAXHandler.PARENT;
        this.error = null;
        this.genericHandler.reset();
    }

    /**
     *
     * @param name
     *            The element type name
     * @param atts
     *            The attributes attached to the element, if any
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#startElement
     *
     */
    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (this.context) {
        case PARENT:
            this.delegator.activate(this);
            this.context = ERROR;
            // The error is created with the root element's name, so any element name is accepted
            // as an error.
            this.error = delegator.factory.createSynchronizationError(name);
            break;
        case ERROR:
            // Child names are matched case-sensitively; other children go to the generic handler
            // and are discarded.
            if ( name.equals("FieldName") ) {
                this.context = FIELDNAME;
            } else if ( name.equals("MessageCode") ) {
                this.context = MESSAGECODE;
            } else if ( name.equals("MessageDescription") ) {
                this.context = MESSAGEDESCRIPTION;
            } else {
                this.genericHandler.startElement(name, atts);
            }
            break;
        default:
            this.genericHandler.startElement(name, atts);
            break;
        }
    }

    /**
     * @param name
     *            The element type name
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#endElement
     *
     */
    public void endElement(String name) throws SAXException {

        switch (this.context) {
        case ERROR:
            this.delegator.deActivate(this);
            this.context = PARENT;
            break;
        case FIELDNAME:
        case MESSAGECODE:
        case MESSAGEDESCRIPTION:
            // Falling through to default is harmless here, since default only breaks.
            this.context = ERROR;
        default:
            break;
        }
    }

    /**
     *
     * @param ch
     *            The characters from the XML document
     * @param start
     *            The start position in the array
     * @param length
     *            The number of characters to read from the array
     *
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     *
     * @see SAXHandler#characters
     *
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException {

        // Text in each field context replaces the value set before, so split text keeps only the
        // last chunk.
        switch (this.context) {
        case FIELDNAME:
            error.setFieldName(new String(ch, start, length));
            break;
        case MESSAGECODE:
            error.setMessageCode(new String(ch, start, length));
            break;
        case MESSAGEDESCRIPTION:
            error.setMessageDescription(new String(ch, start, length));
            break;
        default:
            break;
        }
    }

   /**
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SynchronizationErrorHandler(").append(context).append(")");
        return sb.toString();
    }
}
