/*
 * Fills a BaanSQLQuery from the events inside its constructor element, tracking its position in
 * context. QUERY_SQL means directly inside the constructor, and each recognised child moves to its
 * own state and back again on its end tag. Query text and parameter values are gathered from
 * characters, and each parameter is added at its end tag. Parameter sets in a parameterlist are
 * closed with addParameterSetToList, layout trees are followed through the layout field, and a
 * nested constructor gets a fresh handler. setCurrentConstructor and setStartElementContext must
 * be called before the first event.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.Constructor;
import com.valmeren.co.Cursor;
import com.valmeren.co.Layout;

/**
 * SAX Handler for a BaanSQL constructor: &lt;query&gt; text, &lt;metadata/&gt;,
 * &lt;parameters&gt; (each child a parameter with "dt" and "dd" attributes),
 * &lt;parameterlist&gt; of parameter sets, &lt;cursor&gt;, &lt;layout&gt; trees and nested
 * BaanSQL constructors.
 *
 * @see com.valmeren.co.parser.QueryByDLLHandler
 */
public class BaanSQLQueryHandler extends ConstructorHandler {

    static final int QUERY_SQL          = 2;
    static final int QUERY              = 3;
    static final int PARAMETERS         = 4;
    static final int PARAMETER          = 5;
    static final int PARAMETERLIST      = 6;
    static final int LIST_PARAMETERS    = 7;
    static final int LIST_PARAMETER     = 8;
    static final int CURSOR             = 9;
    static final int LAYOUT             = 10;
    static final int METADATA           = 11;

    private GenericHandler genericHandler;

    private BaanSQLQuery current = null;
    /**
     * The deepest layout opened so far; start tags inside a layout create children under it, and
     * end tags walk back up through getParentLayout.
     */
    private Layout layout = null;

    /** the parameter being read */
    private String parameterName, parameterType, parameterDescription;
    /**
     * Collects the value text; it stays null when the parameter element has no text, so
     * addParameter then gets null rather than an empty string.
     */
    private StringBuffer parameterValue;

    public BaanSQLQueryHandler(EventDelegator delegator) {
        super(delegator);
        this.genericHandler = new GenericHandler(delegator);
    }

    public void reset() {
        this.context = SAXHandler.PARENT;
        this.current = null;
        this.layout = null;
        this.parameterValue = null;
        this.genericHandler.reset();
    }

    public void startElement(String name, AttributeList atts)
        throws SAXException {

        switch (this.context) {
        case QUERY_SQL:
            if (name.equals(BaanSQLQuery.QUERY_TAG)) {
                this.context = QUERY;
            } else if (name.equals(BaanSQLQuery.PARAMETERS_TAG)) {
                this.context = PARAMETERS;
            } else if (name.equals(BaanSQLQuery.PARAMETERLIST_TAG)) {
                this.context = PARAMETERLIST;
            } else if (name.equals(BaanSQLQuery.METADATA_TAG)) {
                this.context = METADATA;
                // Metadata is switched on by the element's presence alone; its text is not read.
                this.current.enableMetaData(true);
            } else if (name.equals("cursor")) {
                this.context = CURSOR;
                // The cursor is created and configured from the start tag's attributes alone; its
                // text is not read.
                readCursor(this.current.createCursor(), atts);
            } else if (name.equals(BaanSQLQuery.LAYOUT_TAG)) {
                this.context = LAYOUT;
                // The top layout comes from the query; any layout nested inside it is created
                // under this one in the LAYOUT branch.
                this.layout = this.current.createLayout();
                copyAttributes(this.layout, atts);
            } else if (name.equals(BaanSQLQuery.CONSTRUCTOR_TAG)) {
                // A nested query gets a handler of its own, which pops itself at its end tag.
                BaanSQLQuery nested = (BaanSQLQuery) this.delegator.factory.createConstructor(BaanSQLQuery.LANGUAGE);
                this.current.appendConstructor(nested);
                BaanSQLQueryHandler nestedHandler = new BaanSQLQueryHandler(this.delegator);
                nestedHandler.setCurrentConstructor(nested);
                nestedHandler.setStartElementContext();
                // This handler stays in QUERY_SQL, so elements after the nested constructor's end
                // are read here again.
                this.delegator.activate(nestedHandler);
                copyAttributes(nested, atts);
            } else {
                this.genericHandler.startElement(name, atts);
                this.current.appendChild(this.genericHandler.getElement());
            }
            break;
        case PARAMETERS:
        case LIST_PARAMETERS:
            // The element name itself is the parameter's name: an element named id holding the
            // text 5 gives parameter id with value 5. One branch serves both plain parameters and
            // those of a set in a parameterlist, and it remembers which state to return to.
            this.context = (this.context == PARAMETERS) ? PARAMETER : LIST_PARAMETER;
            this.parameterName = name;
            this.parameterType = atts.getValue(BaanSQLQuery.DATATYPE);
            this.parameterDescription = atts.getValue(BaanSQLQuery.RELATED_COLUMN);
            this.parameterValue = null;
            break;
        case PARAMETERLIST:
            if (name.equals(BaanSQLQuery.PARAMETERS_TAG)) {
                // Each parameters element inside a parameterlist is one parameter set.
                this.context = LIST_PARAMETERS;
            } else {
                this.genericHandler.startElement(name, atts);
            }
            break;
        case LAYOUT:
            // A layout inside a layout becomes a child of the current one and then becomes the
            // current layout itself.
            this.layout = this.layout.createLayout(null);
            copyAttributes(this.layout, atts);
            break;
        default:
            this.genericHandler.startElement(name, atts);
            break;
        }
    }

    public void endElement(String name) throws SAXException {

        switch (this.context) {
        case QUERY_SQL:
            this.delegator.deActivate(this);
            this.context = SAXHandler.PARENT;
            break;
        case PARAMETER:
        case LIST_PARAMETER:
            // The parameter is added only at its end tag, once all of its text chunks have been
            // joined.
            this.current.addParameter(this.parameterName,
                    this.parameterValue == null ? null : this.parameterValue.toString(),
                    this.parameterType, this.parameterDescription);
            this.parameterValue = null;
            this.context = (this.context == PARAMETER) ? PARAMETERS : LIST_PARAMETERS;
            break;
        case LIST_PARAMETERS:
            // The set is closed at the end of its parameters element, after each of its parameters
            // was added through addParameter.
            this.current.addParameterSetToList();
            this.context = PARAMETERLIST;
            break;
        case LAYOUT:
            // For a layout holding one layout: the outer start sets layout to L1 and the inner
            // start to its child L2. The inner end goes back to L1 and stays in LAYOUT. The outer
            // end finds no parent, sets layout to null and returns to QUERY_SQL, which relies on
            // the query's top layout having no parent.
            Layout parent = this.layout.getParentLayout();
            if (parent == null) {
                this.context = QUERY_SQL;
            }
            this.layout = parent;
            break;
        case QUERY:
        case PARAMETERS:
        case PARAMETERLIST:
        case CURSOR:
        case METADATA:
            this.context = QUERY_SQL;
            break;
        default:
            break;
        }
    }

    public void characters(char[] ch, int start, int length)
        throws SAXException {

        switch (this.context) {
        case QUERY:
            // Text may arrive in several chunks, so each chunk is appended to the query text read
            // so far.
            this.current.setQueryText(this.current.getQueryText() + new String(ch, start, length));
            break;
        case PARAMETER:
        case LIST_PARAMETER:
            if (this.parameterValue == null) {
                this.parameterValue = new StringBuffer();
            }
            this.parameterValue.append(ch, start, length);
            break;
        default:
            break;
        }
    }

    private static void readCursor(Cursor cursor, AttributeList atts) {
        // position and numRows are optional; a missing or non-numeric value leaves the default.
        try {
            cursor.setPosition(Integer.parseInt(atts.getValue("position")));
        } catch (NumberFormatException e) {
        }
        try {
            cursor.setNumberOfRows(Integer.parseInt(atts.getValue("numRows")));
        } catch (NumberFormatException e) {
        }
        // An empty parameterIndex is treated like a missing one, while the id is passed on as read
        // and is null when absent.
        String s = atts.getValue("parameterIndex");
        if (s != null && s.length() > 0) {
            cursor.setParameterIndex(s);
        }
        cursor.setId(atts.getValue("id"));
    }

    private static void copyAttributes(com.garrarix.b3.dom.Element element, AttributeList atts) {
        int count = atts.getLength();
        for (int n = 0; n < count; n++) {
            element.setAttribute(atts.getName(n), atts.getValue(n));
        }
    }

    public void setCurrentConstructor(Constructor current) {
        this.current = (BaanSQLQuery) current;
    }

    /**
     * Puts this handler directly inside the constructor element, because its start tag was
     * consumed by the caller.
     */
    public void setStartElementContext() {
        this.context = QUERY_SQL;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BaanSQLQueryHandler(").append(context).append(")");
        return sb.toString();
    }
}
