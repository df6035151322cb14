/*
 * Holds the string constants that schema builders use for XML Schema type names, occurrence
 * attributes and their values, and compositor names, so subclasses can refer to them unqualified.
 * NAMESPACE is computed once at class load as the namespace prefix from SchemaStructure followed
 * by a colon, and is prepended to each built-in type name.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

public class Definition {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	protected static final String STRING = "string";
    protected static final String DATE_TYPE = "dateTime";
    protected static final String INTEGER_TYPE = "integer";
    protected static final String DECIMAL_TYPE = "decimal";
    protected static final String BIN_BASE_TYPE = "base64Binary";
    protected static final String XML_NODE_TYPE = "anyType";
    
    protected static final String MIN = "minOccurs";
    protected static final String MAX = "maxOccurs";
    protected static final String NAME = "name";
    protected static final String TYPE = "type";
	protected static final String ZERO = "0";
	protected static final String MANDATORY = "1";
	protected static final String INFINITY = "unbounded";
    protected static final String CHOICE = "choice";
    /**
     * ALL maps to the sequence compositor, not to the XML Schema all group.
     */
    protected static final String ALL = "sequence";
    protected static final String IS_READ_ONLY = "isReadOnly";
    protected static final String IS_XML_DATA = "xmlDataType";
    protected static final String NAMESPACE = SchemaStructure.getNameSpace() + ":";
    
    protected static final String USE = "use";
    protected static final String ATTRIBUTE_VALUE = "optional";

    // Old interface: the error field element is named "Field" instead of "errorFieldName"
    public static boolean isOldInterface = false;
}
