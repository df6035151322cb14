package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.Header;
import com.valmeren.co.Receiver;
import com.valmeren.co.Sender;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;

/**
 * SAX Handler for header contained in a BusDoc.
 *
 * @see com.valmeren.co.parser.SAXHandler
 */
public class HeaderHandler extends SAXHandler {

    /**
     * Context values below 2 are shared with SAXHandler (PARENT is 1, INVALID is -1), so handler
     * states start at 2 to stay distinct from them.
     */
    static final int HEADER         = 2;
    static final int MESSAGE_ID     = 3;
    static final int TRANSACTION_ID = 4;
    static final int PROCESS_ID = 5;

    /**
     * Child handlers are built once in the constructor and reused for every header; reset() clears
     * them between messages.
     */
    private SenderHandler senderHandler;
    private ReceiverHandler receiverHandler;
    private GenericHandler genericHandler;

    private String transactionId = null;
    private String processId = null;
    private Guid guid = null;


    /**
     * Constructs a HeaderHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     *
     * @param delegator
     *            The EventDelegator which contains this handler
     */
    public HeaderHandler(EventDelegator delegator) {
        super(delegator);
        senderHandler = new SenderHandler(delegator);
        receiverHandler = new ReceiverHandler(delegator);
        genericHandler = new GenericHandler(delegator);
    }
    /**
     * Clear data
     */

    public void reset(){
        // Resetting the child handlers here keeps values from one header from leaking into the
        // next.
        this.context = SAXHandler.PARENT;
        this.guid = null;
        this.transactionId = null;
        this.processId = null;
        senderHandler.reset();
        receiverHandler.reset();
        genericHandler.reset();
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

        // The first element seen in PARENT context is the header element itself; its name is not
        // checked.
        switch (this.context) {
        case SAXHandler.PARENT:
            this.delegator.activate(this);
            this.context = HeaderHandler.HEADER;
            break;
        case HeaderHandler.HEADER:
            if (name.equals("sender")) {
                // The child is forced back to PARENT before forwarding, so its own PARENT branch
                // activates it and treats this element as its root.
                this.senderHandler.setContext(SenderHandler.PARENT);
                this.senderHandler.startElement(name, atts);
            } else if (name.equals("receiver")) {
                this.receiverHandler.setContext(ReceiverHandler.PARENT);
                this.receiverHandler.startElement(name, atts);
            } else if (name.equals("msg-id")) {
                this.context = HeaderHandler.MESSAGE_ID;
            } else if (name.equals("transaction-id")) {
                this.context = HeaderHandler.TRANSACTION_ID;
            } else if (name.equals("process-id")) {
                this.context = HeaderHandler.PROCESS_ID;
            } else {
                // Unrecognised children of the header go to the generic handler and are not stored
                // in any header field.
                this.genericHandler.startElement(name, atts);
            }
            break;
        default:
            this.genericHandler.startElement(name, atts);
            break;
        }
    }

    /**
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

        switch (this.context) {
        case HEADER:
            // The header is finished: the handler is deactivated and the collected values are
            // copied into a freshly created bus document.
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            try {
                // The manager is chosen before the bus document is created, from the message id;
                // guid may still be null when no msg-id element was present.
                this.delegator.setManager(guid);
            } catch (BusException ex) {
                throw new SAXException("Failed to find a manager for message with id "+guid+", exception is: "+ex.toString());
            }
            this.delegator.busdoc = this.delegator.factory
                    .createBusDoc();
            Header header = this.delegator.busdoc.getHeader();
            // Only values that were actually parsed are set, so the header defaults stay in place
            // for missing elements.
            if ( guid != null ) {
                header.setCorrelationId(guid);
            }
            if ( transactionId != null ) {
                header.setTransactionId(transactionId);
            }
            if ( processId != null ) {
                header.setProcessId(processId);
            }
            Sender sender = header.getSender();
            if ( senderHandler.getComponent() != null ) {
                sender.setComponent(senderHandler.getComponent());
            }
            if ( senderHandler.getReplyTo() != null ) {
                sender.setReplyTo(senderHandler.getReplyTo());
            }
            Receiver receiver = header.getReceiver();
            if ( receiverHandler.getComponent() != null ) {
                receiver.setComponent(receiverHandler.getComponent());
            }
            if ( receiverHandler.getSentTo() != null ) {
                receiver.setSentTo(receiverHandler.getSentTo());
            }
            // reset() runs only after every value has been copied, because it clears the fields
            // and the child handlers being read above.
            this.reset();
            break;
        case HeaderHandler.MESSAGE_ID:
        case HeaderHandler.TRANSACTION_ID:
        case HeaderHandler.PROCESS_ID:
            this.context = HeaderHandler.HEADER;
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
     */    public void characters(char[] ch, int start, int length)
        throws SAXException {

        // Each text event replaces the stored value, so if the parser splits one element's text
        // across calls, only the last piece is kept.
        switch (this.context) {
        case HeaderHandler.MESSAGE_ID:
            guid = Guid.createGuid(new String(ch, start, length));
            break;
        case HeaderHandler.TRANSACTION_ID:
            transactionId = new String(ch, start, length);
            break;
        case HeaderHandler.PROCESS_ID:
            processId = new String(ch, start, length);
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
        sb.append("HeaderHandler(").append(context).append(")");
        return sb.toString();
    }
}
