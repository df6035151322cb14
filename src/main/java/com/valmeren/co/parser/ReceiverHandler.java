package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

/**
 * SAX Handler for receiver contained in a Header.
 * 
 * @see com.valmeren.co.parser.SAXHandler
 */
public class ReceiverHandler extends SAXHandler {

    /**
     * Malformed URIs are logged rather than thrown, so a bad sent-to does not abort parsing.
     */
    private static final ILogger s_logger = 
        LoggerFactory.createLogger("com.valmeren.co.parser", 
                                   "ReceiverHandler");
    
    /**
     * State codes begin at 2 so they never clash with SAXHandler.PARENT (1) or INVALID (-1).
     */
    static final int RECEIVER = 2;
    static final int COMPONENT  = 3;
    static final int SENT_TO = 4;

    private GenericHandler genericHandler;

    /**
     * Both fields stay null when their element is missing; HeaderHandler copies only non-null
     * values.
     */
    private BusComponent component = null;
    private URI          sentTo  = null;

    /**
     * Constructs a ReceiverHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator The EventDelegator which contains this handler
     */
    public ReceiverHandler(EventDelegator delegator) {
        super(delegator);
        genericHandler = new GenericHandler(delegator);
    }

    /**
     * Returns null unless a component element with text was parsed since the last reset.
     */
    public BusComponent getComponent() {
        return component;
    }
    public URI getSentTo( ) {
        return sentTo;
    }

    /**
     * Clear data
     */
    public void reset(){
        this.context = SAXHandler.PARENT;
        this.component = null;
        this.sentTo = null;
        genericHandler.reset();
    }
    /**
     *
     * @param name The element type name
     * @param atts The attributes attached to the element, if any
     *
     * @throws SAXException Wraps any exception thrown by the thread
     *
     * @see SAXHandler#startElement
     *
     */
    public void startElement(String name, AttributeList atts)
            throws SAXException {

        switch (this.context) {
        case SAXHandler.PARENT:
            // Whatever element arrives in PARENT context is taken as the receiver root;
            // HeaderHandler forwards the receiver element here.
            this.delegator.activate(this);
            this.context = ReceiverHandler.RECEIVER;
            break;
        case ReceiverHandler.RECEIVER:
            if (name.equals("component")) {
                this.context = ReceiverHandler.COMPONENT;
            } else if (name.equals("sent-to")) {
                this.context = ReceiverHandler.SENT_TO;
            } else {
                // Children other than component and sent-to are handed to the generic handler and
                // not kept.
                this.genericHandler.startElement(name, atts);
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
     * @param name The element type name
     *
     * @throws SAXException Wraps any exception thrown by the thread
     *
     * @see SAXHandler#endElement
     *
     */
    public void endElement(String name) throws SAXException {
        switch (this.context) {
        case RECEIVER:
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        case COMPONENT:
        case SENT_TO:
            this.context = ReceiverHandler.RECEIVER;
            break;
        default:
            break;
        }
    }

    /**
     *
     * @param ch The characters from the XML document
     * @param start The start position in the array
     * @param length The number of characters to read from the array
     *
     * @throws SAXException Wraps any exception thrown by the thread
     *
     * @see SAXHandler#characters
     *
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        switch (this.context) {
        case ReceiverHandler.COMPONENT:
            String txt = new String(ch, start, length);
            // The component text is passed as both constructor arguments.
            component = new BusComponent(txt, txt);
            break;
        case ReceiverHandler.SENT_TO:
            try {
                sentTo = URI.createURI(new String(ch, start, length));
            }catch( MalformedURIException e ) {
                s_logger.message("Warning: sent-to is not a valid uri: "+e);
            }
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
        sb.append("ReceiverHandler(").append(context).append(")");
        return sb.toString();
    }

}
