/*
 * Parses the body of a BaanDLL constructor into a BaanDLLCall, using context as a small state
 * machine. Directly inside the constructor (BAAN_DLL) the handler switches into dll, method or
 * parameters. The text or children of those become the call's DLL name, method and business
 * element parameters. The caller must hand over the call through setCurrentConstructor and then
 * call setStartElementContext before any event arrives.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;

/**
 * SAX Handler for a BaanDLL constructor: &lt;dll&gt;, &lt;method dt ct rt&gt; and
 * &lt;parameters&gt; whose children are the parameters.
 *
 * @see com.valmeren.co.parser.QueryByDLLHandler
 */
public class BaanDLLCallHandler extends ConstructorHandler {

    static final int BAAN_DLL   = 2;
    static final int DLL        = 3;
    static final int METHOD     = 4;
    static final int PARAMETERS = 5;

    /**
     * Helpers built once per handler and reused for every constructor; reset clears them along
     * with this handler's own state.
     */
    private ParameterHandler parameterHandler;
    private GenericHandler genericHandler;

    /**
     * The call being filled; startElement, endElement and characters all dereference it, so it
     * must be set before any event arrives.
     */
    private BaanDLLCall current = null;

    /** the method attributes, held from the method start tag until its text */
    private String datatype, componenttype, returntype;

    public BaanDLLCallHandler(EventDelegator delegator) {
        super(delegator);
        this.parameterHandler = new ParameterHandler(delegator);
        this.genericHandler = new GenericHandler(delegator);
    }

    public void reset() {
        this.context = SAXHandler.PARENT;
        this.current = null;
        this.parameterHandler.reset();
        this.genericHandler.reset();
    }

    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (this.context) {
        case BAAN_DLL:
            if (name.equals(BaanDLLCall.DLL_TAG)) {
                this.context = DLL;
            } else if (name.equals(BaanDLLCall.METHOD_TAG)) {
                this.context = METHOD;
                // The attributes are kept in fields because the method name only arrives later in
                // characters, where all four are passed to setMethod together.
                this.datatype = atts.getValue("dt");
                this.componenttype = atts.getValue("ct");
                this.returntype = atts.getValue("rt");
            } else if (name.equals(BaanDLLCall.PARAMETERS_TAG)) {
                this.context = PARAMETERS;
            } else {
                this.genericHandler.startElement(name, atts);
                this.current.appendChild(this.genericHandler.getElement());
            }
            break;
        case PARAMETERS:
            // Each child of parameters is one parameter, built by a fresh ParameterHandler run.
            this.parameterHandler.setContext(ParameterHandler.PARENT);
            this.parameterHandler.startElement(name, atts);
            BusinessElement parameter = this.parameterHandler.getParameter();
            // The parameter is attached as soon as its start tag is seen, before any of its
            // content has been read.
            this.current.addBusinessElementParameter(parameter);
            break;
        default:
            this.genericHandler.startElement(name, atts);
            break;
        }
    }

    public void endElement(String name) throws SAXException {

        switch (this.context) {
        case BAAN_DLL:
            // An end tag seen in BAAN_DLL is taken as the end of the constructor, so the handler
            // deactivates itself on the delegator and falls back to PARENT.
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        case METHOD:
            // A method without text still gets its attributes.
            if (this.datatype != null || this.componenttype != null) {
                this.current.setMethod(this.current.getMethodName(), datatype, componenttype, returntype);
            }
            // Cleared so that a later method element without attributes does not inherit these
            // values.
            this.datatype = null;
            this.componenttype = null;
            this.returntype = null;
            this.context = BAAN_DLL;
            break;
        case DLL:
        case PARAMETERS:
            this.context = BAAN_DLL;
            break;
        default:
            break;
        }
    }

    public void characters(char[] ch, int start, int length)
        throws SAXException {

        switch (this.context) {
        // Text is read only inside dll and method; whitespace or other text anywhere else is
        // dropped.
        case DLL:
            this.current.setDLL(new String(ch, start, length));
            break;
        case METHOD:
            this.current.setMethod(new String(ch, start, length), datatype, componenttype, returntype);
            break;
        default:
            break;
        }
    }

    public void setCurrentConstructor(Constructor current) {
        // The cast means this handler accepts only BaanDLLCall constructors; any other kind fails
        // here with a ClassCastException.
        this.current = (BaanDLLCall) current;
    }

    /**
     * Puts this handler directly inside the constructor element, because its start tag was
     * consumed by the caller.
     */
    public void setStartElementContext() {
        this.context = BAAN_DLL;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BaanDLLCallHandler(").append(context).append(")");
        return sb.toString();
    }
}
