package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

/**
 * SAX Handler for sender contained in a Header.
 * 
 * @see com.valmeren.co.parser.SAXHandler
 */
public class SenderHandler extends SAXHandler {

    /**
     * Malformed reply-to values are logged and skipped rather than failing the parse.
     */
    private static final ILogger s_logger = 
        LoggerFactory.createLogger("com.valmeren.co.parser", 
                                   "SenderHandler");
    
    /**
     * Handler states start at 2 so they stay separate from SAXHandler.PARENT (1) and INVALID (-1).
     */
    static final int SENDER = 2;
    static final int COMPONENT  = 3;
    static final int USER = 4;
    static final int REPLY_TO = 5;

    private GenericHandler genericHandler;

    /**
     * Both stay null when absent, and HeaderHandler then leaves the sender defaults as they are.
     */
    private BusComponent component = null;
    private URI          replyTo  = null;

    /**
     * Constructs a SenderHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator The EventDelegator which contains this handler
     */
    public SenderHandler(EventDelegator delegator) {
        super(delegator);
        genericHandler = new GenericHandler(delegator);
    }
    
    public BusComponent getComponent() {
        return component;
    }
    public URI getReplyTo() {
        return replyTo;
    }
    
    /**
     * Clear data
     */

    public void reset(){
        this.context = SAXHandler.PARENT;
        this.component = null;
        this.replyTo = null;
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
            // The root name is not checked; HeaderHandler forwards only the sender element to this
            // handler.
            this.delegator.activate(this);
            this.context = SenderHandler.SENDER;
            break;
        case SenderHandler.SENDER:
            if (name.equals("component")) {
                this.context = SenderHandler.COMPONENT;
            } else if (name.equals("user")) {
                // The user element is recognised so its end tag returns to SENDER, but its text is
                // never stored.
                this.context = SenderHandler.USER;
            } else if (name.equals("reply-to")) {
                this.context = SenderHandler.REPLY_TO;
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
        case SENDER:
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        case COMPONENT:
        case REPLY_TO:
        case USER:
            this.context = SenderHandler.SENDER;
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
        case SenderHandler.COMPONENT:
            String txt = new String(ch, start, length);
            // The same text is used for both BusComponent arguments.
            this.component = new BusComponent(txt, txt);
            break;
        case SenderHandler.REPLY_TO:
            try {
                replyTo = URI.createURI(new String(ch, start, length));
            }catch( MalformedURIException e ) {
                s_logger.message("Warning: reply-to is not a valid uri: "+e);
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
        sb.append("SenderHandler(").append(context).append(")");
        return sb.toString();
    }
}
