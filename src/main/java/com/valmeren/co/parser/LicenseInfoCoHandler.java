package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.LicenseInfoCo;

/**
 * Parses a lic-inf element into a LicenseInfoCo, storing the text of its data child as the license
 * data.
 */
public class LicenseInfoCoHandler extends SAXHandler {

    /**
     * Context values start at 2 so they never collide with SAXHandler.PARENT (1) or INVALID (-1).
     */
    static final int LicenseInfo = 2;
    static final int DATA = 3;

    private GenericHandler genericHandler;

    private LicenseInfoCo current;

    /**
     * Constructs a LicenseInfoCoHandler. Must pass a EventDelegator to the
     * super constructor for correct dispatching of SAX events.
     * 
     * @param delegator
     *            The EventDelegator which contains this handler
     */
    public LicenseInfoCoHandler(EventDelegator delegator) {
        super(delegator);
        genericHandler = new GenericHandler(delegator);
    }

    /**
     * Clear data
     */
    public void reset() {
        // Only the context is cleared; the last parsed LicenseInfoCo stays available through
        // getLicenseInfoCo() until the next lic-inf starts.
        context = SAXHandler.PARENT;
    }
    /**
    *
    * @return LicenseInfo   Returns a LicenseInfo Constructor object
    */
    public LicenseInfoCo getLicenseInfoCo(){
        return current;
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

        switch (context) {
        case SAXHandler.PARENT:
            // Only an element named lic-inf starts a new LicenseInfoCo; any other root name goes
            // to the generic handler and this handler stays inactive.
            if (name.equals("lic-inf")){
                current = delegator.factory.createLicenseInfoCo();
                delegator.activate(this);
                this.context = LicenseInfoCoHandler.LicenseInfo;
            } else {
                this.genericHandler.startElement(name, atts);
            }
            break;
        case LicenseInfoCoHandler.LicenseInfo:
            if ( name.equals("data") ) {
                this.context = LicenseInfoCoHandler.DATA;
            } else {
                this.genericHandler.startElement(name, atts);
            }
            break;
        // Elements nested inside data are ignored, and no context change is made for them.
        default:
            break;
        }
    }

    /**
     * Leaves the current element and restores the enclosing context.
     * 
     * @param name
     *            The element type name
     * @throws SAXException
     *             Wraps any exception thrown by the thread
     * 
     * @see SAXHandler#endElement
     * 
     */
    public void endElement(String name) throws SAXException {

        // End events in PARENT context fall through to the default branch, so an unmatched end tag
        // changes nothing.
        switch (context) {
        case DATA:
            this.context = LicenseInfoCoHandler.LicenseInfo;
            break;
        case LicenseInfo:
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        default:
            break;
        }
    }

    /**
     * Stores the text of the data element as the license data.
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

        switch (context) {
        case DATA:
            // Each text chunk overwrites the license data, so text split across several calls
            // keeps only the final chunk.
            String lic = new String(ch, start, length);
            current.setLicenseData(lic);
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
           sb.append("LicenseInfoHandler(").append(context).append(")");
           return sb.toString();
       }
}
