/*
 * Wraps one parameter element from a query definition. The constructor reads the parameter's name,
 * type, scope and dimension count from the node and its attributes. Callers then read the input
 * value through getValueString or getValueElement, and write output through setValue into a
 * separate return element. Type names map to numeric codes through the static s_typeTable, and
 * toString maps the codes back, so the two must stay in step. A missing or unknown type stops
 * construction with a BusException.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

import java.util.Hashtable;

public class ParameterImpl implements IParameter {

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.server", "ParameterImpl");
    /**
     * Attribute that holds the type name; when it is absent or empty, the attribute named by
     * ATTR_ELEM is read instead.
     */
    private static final String ATTR_TYPE = "dt";
    private static final String ATTR_ELEM = "ct";
    private static final String ATTR_SCOPE = "scope";
    private static final String ATTR_DIMS = "dims";
    private static final String TYPE_ELEMENT_STR = "elements";
    private static final String TYPE_ENUMERATION_STR = "enumeration";
    private static final String TYPE_STRING_STR = "string";
    private static final String TYPE_NUMBER_STR = "number";
    private static final String TYPE_INT_STR = "int";
    private static final String TYPE_BOOLEAN_STR = "boolean";
    private static final String TYPE_DATETIME_STR = "dateTime";
    private static final String TYPE_DATETIME_TZ_STR = "dateTime.tz";
    private static final String TYPE_DATE_STR = "date";
    private static final String TYPE_TIME_STR = "time";
    private static final String TYPE_TIME_TZ_STR = "time.tz";
    private static final String TYPE_I1_STR = "i1";
    private static final String TYPE_I2_STR = "i2";
    private static final String TYPE_I4_STR = "i4";
    private static final String TYPE_I8_STR = "i8";
    private static final String TYPE_UI1_STR = "ui1";
    private static final String TYPE_UI2_STR = "ui2";
    private static final String TYPE_UI4_STR = "ui4";
    private static final String TYPE_UI8_STR = "ui8";
    private static final String TYPE_R4_STR = "r4";
    private static final String TYPE_R8_STR = "r8";
    private static final String TYPE_BIN_BASE64_STR = "bin.base64";
    private static final String TYPE_XML_NODE_STR = "xml.node";
    private static final String TYPE_CHAR_STR = "char";
    private static final String SCOPE_IN_STR = "in";
    private static final String SCOPE_OUT_STR = "out";
    private static final String SCOPE_INOUT_STR = "inout";

    /**
     * The element the parameter was built from. Its first child holds the input value, and
     * getValueElement returns it unchanged.
     */
    protected Element m_parameterData = null;
    /**
     * Output element named after the parameter. It is created only for out and inout scopes, or
     * replaced outright by setValue for type 0 and by setValue(Element).
     */
    private Element m_returnData = null;
    private String m_name = null;
    protected int m_type = 0;
    // scope: 1 = in, 2 = out, 3 = inout
    private int m_scope = 1;
    /**
     * Dimension count from the dims attribute; it stays 0 when the attribute is missing, empty or
     * not an integer.
     */
    private int m_dims = 0;

    // maps the type attribute value to its numeric type code
    protected static Hashtable s_typeTable = new Hashtable();
    static {
        // Codes run from 0 to 23 in this order. As getValueString and setValue show, code 0
        // ("elements") makes value handling work on whole elements rather than on text.
        s_typeTable.put(TYPE_ELEMENT_STR, new Integer(0));
        s_typeTable.put(TYPE_ENUMERATION_STR, new Integer(1));
        s_typeTable.put(TYPE_STRING_STR, new Integer(2));
        s_typeTable.put(TYPE_NUMBER_STR, new Integer(3));
        s_typeTable.put(TYPE_INT_STR, new Integer(4));
        s_typeTable.put(TYPE_BOOLEAN_STR, new Integer(5));
        s_typeTable.put(TYPE_DATETIME_STR, new Integer(6));
        s_typeTable.put(TYPE_DATETIME_TZ_STR, new Integer(7));
        s_typeTable.put(TYPE_DATE_STR, new Integer(8));
        s_typeTable.put(TYPE_TIME_STR, new Integer(9));
        s_typeTable.put(TYPE_TIME_TZ_STR, new Integer(10));
        s_typeTable.put(TYPE_I1_STR, new Integer(11));
        s_typeTable.put(TYPE_I2_STR, new Integer(12));
        s_typeTable.put(TYPE_I4_STR, new Integer(13));
        s_typeTable.put(TYPE_I8_STR, new Integer(14));
        s_typeTable.put(TYPE_UI1_STR, new Integer(15));
        s_typeTable.put(TYPE_UI2_STR, new Integer(16));
        s_typeTable.put(TYPE_UI4_STR, new Integer(17));
        s_typeTable.put(TYPE_UI8_STR, new Integer(18));
        s_typeTable.put(TYPE_R4_STR, new Integer(19));
        s_typeTable.put(TYPE_R8_STR, new Integer(20));
        s_typeTable.put(TYPE_BIN_BASE64_STR, new Integer(21));
        s_typeTable.put(TYPE_XML_NODE_STR, new Integer(22));
        s_typeTable.put(TYPE_CHAR_STR, new Integer(23));
    }
    
    /**
     * empty constructor
     */
    protected ParameterImpl() {
    }

    public ParameterImpl(Element parameterNode) throws BusException {
        initialize(parameterNode);
    }

    /**
     * Sets every field from the node. The protected no-argument constructor skips this and leaves
     * m_parameterData null, and getValueString and getColumnReference both dereference that field.
     */
    protected void initialize(Element parameterNode) throws BusException {
        this.m_parameterData = parameterNode;
        this.m_name = parameterNode.getNodeName();

        String typeStr = parameterNode.getAttribute(ATTR_TYPE);
        // Falls back to the ct attribute. If that yields an empty string, it is not rejected here
        // but fails the table lookup below as an unknown type.
        if(typeStr == null || typeStr.equals("")) {
            typeStr = parameterNode.getAttribute(ATTR_ELEM);
        }
        if (typeStr == null) {
            s_logger.message("ParameterImpl: parameter " + m_name + " has no type attribute");
            BusException e = new BusException("parameter has no type attribute");
            s_logger.errorException(e);
            throw e;
        }

        Integer typeObj = (Integer) s_typeTable.get(typeStr);
        if (typeObj == null) {
            s_logger.message("ParameterImpl: parameter " + m_name + " has unknown type " + typeStr);
            BusException e = new BusException("parameter has unknown type attribute");
            s_logger.errorException(e);
            throw e;
        }
        m_type = typeObj.intValue();

        // Any scope value other than out or inout, including a missing or misspelled one, keeps
        // the default 1 (in); for example, scope="inout" gives 3.
        String scopeStr = parameterNode.getAttribute(ATTR_SCOPE);
        if (scopeStr != null) {
            if (scopeStr.equals(SCOPE_OUT_STR)) {
                m_scope = 2;
            } else if (scopeStr.equals(SCOPE_INOUT_STR)) {
                m_scope = 3;
            }
        }

        String dimsStr = parameterNode.getAttribute(ATTR_DIMS);
        if (dimsStr != null && !dimsStr.equals("")) {
            // For example, dims="2" gives 2, while dims="x" falls back to 0 instead of failing
            // construction.
            try {
                m_dims = Integer.parseInt(dimsStr);
            } catch (Exception e) {
                m_dims = 0;
            }
        }

        // Only out and inout parameters get a return element up front, named like the parameter
        // node.
        if (m_scope != 1) {
            m_returnData = new ElementImpl(m_name);
        }
    }


    public Element getReturnData() {
        return m_returnData;
    }

    public String getName() {
        return m_name;
    }

    public int getType() {
        return m_type;
    }

    public int getScope() {
        return m_scope;
    }

    public int getDims() {
        return m_dims;
    }

    /**
     * Returns "" when the node has no children. For type 0 the whole parameter element is
     * serialized; otherwise only the first child's node value is used, so <qty dt="int">5</qty>
     * yields "5".
     */
    public String getValueString() {
        String valueStr = "";
        if (m_parameterData.getFirstChild() != null) {
            if (m_type == 0) {
                valueStr = DOMHelper.serializeElement(m_parameterData);
            } else {
                valueStr = m_parameterData.getFirstChild().getNodeValue();
            }
        }
        return valueStr;
    }

    public Element getValueElement() {
        return m_parameterData;
    }

    /**
     * For type 0 the string is parsed into a new element that replaces m_returnData. For any other
     * type it is added as a text child of the existing return element, so repeated calls add
     * further text nodes.
     */
    public void setValue(String val) {
        if (m_type == 0) {
            m_returnData = DOMHelper.parseElement(val);
        } else {
            TextImpl returnValue = new TextImpl(val);
            m_returnData.appendChild(returnValue);
        }
    }

    /**
     * Replaces the return element outright; ReturnParameterImpl overrides this to append instead.
     */
    public void setValue(Element element) {
        m_returnData = element;
    }

    /**
     * Reads the dd attribute of the source element.
     */
    public String getColumnReference() {
        return m_parameterData.getAttribute("dd");
    }

    /**
     * Codes outside the switches print as "?" but keep their number. For example, a parameter qty
     * of type int with scope out gives "scope(out[2]) type(int[4]) name(qty)".
     */
    public String toString() {
        String typeStr = "?";
        String scopeStr = "?";  

        int type = getType();

        switch(type) {
        case 0:
            typeStr = "elements";
            break;
        case 1:
            typeStr = "enumeration";
            break;
        case 2:
            typeStr = "string";
            break;
        case 3:
            typeStr = "number";
            break;
        case 4:
            typeStr = "int";
            break;
        case 5:
            typeStr = "boolean";
            break;
        case 6:
            typeStr = "dateTime";
            break;
        case 7:
            typeStr = "dateTime.tz";
            break;
        case 8:
            typeStr = "date";
            break;
        case 9:
            typeStr = "time";
            break;
        case 10:
            typeStr = "time.tz";
            break;
        case 11:
            typeStr = "i1";
            break;
        case 12:
            typeStr = "i2";
            break;
        case 13:
            typeStr = "i4";
            break;
        case 14:
            typeStr = "i8";
            break;
        case 15:
            typeStr = "ui1";
            break;
        case 16:
            typeStr = "ui2";
            break;
        case 17:
            typeStr = "ui4";
            break;
        case 18:
            typeStr = "ui8";
            break;
        case 19:
            typeStr = "r4";
            break;
        case 20:
            typeStr = "r8";
            break;
        case 21:
            typeStr = "bin.base64";
            break;
        case 22:
            typeStr = "xml.node";
            break;
        case 23:
            typeStr = "char"; 
            break;
        }
        
        typeStr = typeStr + "[" + Integer.toString(type) + "]";

        String name = getName();

        int scope = getScope();
        switch(scope) {
        case 1:
            scopeStr = "in"; 
            break;
        case 2:
            scopeStr = "out";
            break;
        case 3:
            scopeStr = "inout";
            break;
        }

        scopeStr = scopeStr +  "[" + Integer.toString(scope) + "]";

        return "scope(" + scopeStr + ") type(" + typeStr + ") name(" + name + ")";
    }

}
