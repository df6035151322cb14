package com.valmeren.co.parser;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusError;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.Control;
import com.valmeren.co.DataSet;
import com.valmeren.co.Header;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.Update;
import com.valmeren.co.UserInfoCo;
import com.valmeren.exception.BusException;

/**
 * The root handler of the EventDelegator: it reads the busdoc element with its protocol
 * version and message digest (MD) attributes, and hands each communication object below it to
 * its own handler. The bus document itself is created by the HeaderHandler at the end of the
 * header; the communication objects after it are added to it here. The handler stays at the
 * bottom of the delegator's stack, so one delegator parses many documents.
 *
 * @see com.valmeren.co.parser.EventDelegator
 */
public class BusDocHandler extends SAXHandler {

    static final int BUSDOC = 2;

    private HeaderHandler headerHandler;
    private UserInfoCoHandler userInfoHandler;
    private LicenseInfoCoHandler licenseInfoHandler;
    private ContentInfoCoHandler contentInfoHandler;
    private ConstructorHandler constructorHandler;
    private ControlHandler controlHandler;
    private DataSetHandler dataSetHandler;
    private ErrorHandler errorHandler;
    private GenericHandler genericHandler;

    /** the version and MD attributes of the busdoc element, null when absent */
    private String version = null;
    private String messageDigest = null;

    public BusDocHandler(EventDelegator delegator) {
        super(delegator);
        headerHandler = new HeaderHandler(delegator);
        userInfoHandler = new UserInfoCoHandler(delegator);
        licenseInfoHandler = new LicenseInfoCoHandler(delegator);
        contentInfoHandler = new ContentInfoCoHandler(delegator);
        constructorHandler = new ConstructorHandler(delegator);
        controlHandler = new ControlHandler(delegator);
        dataSetHandler = new DataSetHandler(delegator);
        errorHandler = new ErrorHandler(delegator);
        genericHandler = new GenericHandler(delegator);
    }

    public void reset() {
        this.context = SAXHandler.PARENT;
        this.version = null;
        this.messageDigest = null;
        headerHandler.reset();
        userInfoHandler.reset();
        licenseInfoHandler.reset();
        contentInfoHandler.reset();
        constructorHandler.reset();
        controlHandler.reset();
        dataSetHandler.reset();
        errorHandler.reset();
        genericHandler.reset();
    }

    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (this.context) {
        case SAXHandler.PARENT:
            // Only busdoc is accepted as the root; any other element aborts the parse.
            if (!name.equals(BusDoc.BUSDOC_TAG)) {
                throw new SAXException("Expected <" + BusDoc.BUSDOC_TAG + "> but found <" + name + ">");
            }
            // A document from an earlier parse must not pass for this one.
            this.delegator.busdoc = null;
            this.version = atts.getValue(BusDoc.PROTOCOLVERSION_ATTRIB);
            this.messageDigest = atts.getValue(BusDoc.MESSAGEDIGEST_ATTRIB);
            this.context = BUSDOC;
            break;
        case BUSDOC:
            if (name.equals(Header.HEADER_TAG)) {
                // The header handler restarts at PARENT for each document. It creates the bus
                // document when the header ends, so a header must come before the other objects to
                // decide the manager.
                this.headerHandler.setContext(SAXHandler.PARENT);
                this.headerHandler.startElement(name, atts);
                break;
            }
            // busDoc() is called only after the header check, so a header never triggers the
            // default manager.
            BusDoc busdoc = busDoc();
            if (name.equals(UserInfoCo.USERINFO_TAG)) {
                // Each handler is reset first, so nothing read for an earlier object carries over.
                this.userInfoHandler.reset();
                this.userInfoHandler.startElement(name, atts);
                busdoc.setUserInfoFromParser(this.userInfoHandler.getUserInfoCo());
            } else if (name.equals(LicenseInfoCo.LICENSEINFO_TAG)) {
                this.licenseInfoHandler.reset();
                this.licenseInfoHandler.startElement(name, atts);
                busdoc.setLicenseInfo(this.licenseInfoHandler.getLicenseInfoCo());
            } else if (name.equals(ContentInfoCo.CONTENTINFO_TAG)) {
                this.contentInfoHandler.reset();
                this.contentInfoHandler.startElement(name, atts);
                busdoc.setContentInfo(this.contentInfoHandler.getContentInfoCo());
            } else if (name.equals(Constructor.CONSTRUCTOR_TAG)) {
                this.constructorHandler.startElement(name, atts);
                busdoc.addCO(this.constructorHandler.getConstructor());
            } else if (name.equals(Control.CONTROL_TAG)) {
                this.controlHandler.reset();
                this.controlHandler.startElement(name, atts);
                busdoc.addCO(this.controlHandler.getControl());
            } else if (name.equals(DataSet.DATASET_TAG) || name.equals(Update.UPDATE_TAG)) {
                // The data set handler adds the data set to the document itself.
                this.dataSetHandler.setContext(SAXHandler.PARENT);
                this.dataSetHandler.startElement(name, atts);
            } else if (name.equals(BusError.ERROR_TAG) || name.equals(BusError.WARNING_TAG)) {
                this.errorHandler.setContext(SAXHandler.PARENT);
                this.errorHandler.startElement(name, atts);
                BusError error = this.errorHandler.getError();
                busdoc.addCO(error);
                // Every error or warning becomes a communication object; only true errors are also
                // registered as document errors.
                if (error.isError()) {
                    busdoc.addError(error);
                }
            } else {
                // Unknown elements are kept as generic elements under the document root, not
                // dropped.
                this.genericHandler.reset();
                this.genericHandler.startElement(name, atts);
                busdoc.getDocumentElement().appendChild(this.genericHandler.getElement());
            }
            break;
        default:
            break;
        }
    }

    public void endElement(String name) throws SAXException {
        if (this.context == BUSDOC) {
            // Adding user, licence or content info changes version and digest, so the attributes
            // as read are put back at the end.
            Element root = busDoc().getDocumentElement();
            // A missing attribute is removed rather than left as set while adding the objects, so
            // the root matches the input.
            if (this.version != null) {
                root.setAttribute(BusDoc.PROTOCOLVERSION_ATTRIB, this.version);
            } else {
                root.removeAttribute(BusDoc.PROTOCOLVERSION_ATTRIB);
            }
            if (this.messageDigest != null) {
                root.setAttribute(BusDoc.MESSAGEDIGEST_ATTRIB, this.messageDigest);
            } else {
                root.removeAttribute(BusDoc.MESSAGEDIGEST_ATTRIB);
            }
            // Cleared and back at PARENT, so the next document must start again with busdoc.
            this.version = null;
            this.messageDigest = null;
            this.context = SAXHandler.PARENT;
        }
    }

    /**
     * The bus document being built; a document without a header gets one from the default
     * manager.
     */
    private BusDoc busDoc() throws SAXException {
        if (this.delegator.busdoc == null) {
            try {
                // The manager is set first, so the document created next belongs to it. The
                // BusException is wrapped because SAX callbacks can throw only SAXException.
                this.delegator.setManager(null);
            } catch (BusException ex) {
                throw new SAXException("Failed to find a manager for a message without header, exception is: " + ex.toString());
            }
            this.delegator.busdoc = this.delegator.factory.createBusDoc();
        }
        return this.delegator.busdoc;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BusDocHandler(").append(context).append(")");
        return sb.toString();
    }
}
