package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;
import com.valmeren.co.Cursor;
import com.valmeren.co.QueryByDLL;

/**
 * SAX Handler for a Query By DLL Constructor contained within a BusinessElement.
 *
 * @see com.valmeren.co.parser.SAXHandler
 */
public class QueryByDLLHandler extends ConstructorHandler {

    /**
     * The codes begin at 2 so they stay clear of SAXHandler.PARENT (1) and INVALID (-1).
     */
    static final int QUERY_DLL = 2;
    static final int DLL       = 3;
    static final int METHOD    = 4;
    static final int PARAMETERS = 5;
    static final int CURSOR    = 6;
    static final int LAYOUT    = 7;
    static final int METADATA  = 8;


    private ParameterHandler parameterHandler;
    private GenericHandler genericHandler;

    private QueryByDLL current=null;

   /**
    * Constructs a QueryByDLLHandler. Must pass an EventDelegator to the
    * super constructor for correct dispatching of SAX events.
    *
    * @param delegator
    *            The EventDelegator which contains this handler
    */
    public QueryByDLLHandler(EventDelegator delegator) {
        super(delegator);
        this.parameterHandler = new ParameterHandler(delegator);
        this.genericHandler = new GenericHandler(delegator);
    }

    /**
     * Clear data
     */
    public void reset() {
        this.context = SAXHandler.PARENT;
        this.current = null;
        this.parameterHandler.reset();
        this.genericHandler.reset();
    }

    /**
     * dt and ct are held between the method start tag and its text, then cleared once passed to
     * setMethod.
     */
    private String datatype, componenttype;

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

        switch (this.context) {
        // There is no PARENT case; setStartElementContext() must set QUERY_DLL before the first
        // child arrives.
        case QueryByDLLHandler.QUERY_DLL:
            if (name.equals("dll")) {
                this.context = QueryByDLLHandler.DLL;
            } else if (name.equals("method")) {
                this.context = QueryByDLLHandler.METHOD;
                this.datatype = atts.getValue("dt");
                this.componenttype = atts.getValue("ct");
            } else if (name.equals("parameters")) {
               this.context = QueryByDLLHandler.PARAMETERS;
            } else if (name.equals("cursor")) {
                this.context = QueryByDLLHandler.CURSOR;
                Cursor cursor = this.current.createCursor();
                // position and numRows are optional: a missing value (NPE) or non-number leaves
                // the cursor default, e.g. numRows="abc" is ignored.
                try {
                    String s = atts.getValue("position");
                    cursor.setPosition (new Integer (s).intValue());
                } catch (NullPointerException npex) {
                } catch (NumberFormatException nfex) {
                }
                try {
                    String s = atts.getValue("numRows");
                    cursor.setNumberOfRows (new Integer(s).intValue());
                } catch (NullPointerException npex) {
                } catch (NumberFormatException nfex) {
                }
                String s = atts.getValue("parameterIndex");
                // An empty parameterIndex is treated the same as a missing one.
                if (s != null && s.length()>0) {
                    cursor.setParameterIndex(s);
                }
                // id is set even when absent, so the cursor id may be null.
                cursor.setId(atts.getValue("id"));
            } else if ( name.equals("metadata")) {
               this.context = QueryByDLLHandler.METADATA;
               current.enableMetaData(true);
            } else {
               this.genericHandler.startElement(name, atts);
               this.current.appendChild(this.genericHandler.getElement());
            }
            break;
        case QueryByDLLHandler.PARAMETERS:
            // Each child of parameters starts a fresh ParameterHandler run, and its root element
            // is added as one parameter.
            this.parameterHandler.setContext(ParameterHandler.PARENT);
            this.parameterHandler.startElement(name, atts);
            BusinessElement bmain = this.parameterHandler.getParameter();
            this.current.addBusinessElementParameter(bmain);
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

        switch (this.context) {
        case QUERY_DLL:
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        case DLL:
        case METHOD:
            this.context = QueryByDLLHandler.QUERY_DLL;
            break;
        case CURSOR:
        case METADATA:
            this.context = QueryByDLLHandler.QUERY_DLL;
            break;
        case PARAMETERS:
            this.context = QueryByDLLHandler.QUERY_DLL;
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

        switch (this.context) {
        case DLL:
            this.current.setDLL (new String(ch, start,  length));
            break;
        case METHOD:
            // If the method text arrives in several chunks, the later chunks are passed with null
            // types because of the clearing below.
            this.current.setMethod (new String(ch, start,  length), datatype, componenttype);
            this.datatype = null;
            this.componenttype = null;
            break;
        default:
            break;
        }
    }
       

    /**
     * Stores the constructor being parsed, cast to QueryByDLL.
     *
     * @param current
     */
    public void setCurrentConstructor (Constructor current) {
        this.current = (QueryByDLL) current;
    }

    /**
     * Puts this handler directly inside the query element, because its start tag was consumed by
     * the caller.
     */
    public void setStartElementContext () {
        this.context = QueryByDLLHandler.QUERY_DLL;
    }

   /**
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QueryByDLLHandler(").append(context).append(")");
        return sb.toString();
    }
}
