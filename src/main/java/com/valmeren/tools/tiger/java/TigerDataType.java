package com.valmeren.tools.tiger.java;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.tiger.IDataType;

/**
 * TigerDataType defines the mapping of the Tiger data types
 * to the data types of the language.
 *
 *
 */
public class TigerDataType implements IDataType
{
    /** Logging ****/
    private final static ILogger s_logger = 
        LoggerFactory.createLogger("com.valmeren.tools.tiger.java", "TigerDataType");

    /**
     * Column indexes into DataTypeMappingTable: DCD_TYPE is the source type name and JAVA_TYPE is
     * the Java type it maps to.
     */
    final static int DCD_TYPE = 0;
    final static int JAVA_TYPE = 1;

    /**
     * Each row maps one DCD type to one Java type. mapType scans from the last row to the first
     * and keeps the last match it finds, so if a DCD name appeared twice the earlier row would
     * win.
     */
    static String DataTypeMappingTable[][] =
    {
        // DCD,          Java
        {"enumeration",  "int"},            // Enumerations are mapped to "int"

        {"string",       "java.lang.String"},             // Also string[<number>] will be mapped to a string
        {"number",       "java.math.BigDecimal"},
        {"int",          "int"},
        {"boolean",      "boolean"},
        {"dateTime",     "java.util.Date"},
        {"dateTime.tz",  "java.lang.String"},
        {"date",         "java.lang.String"},
        {"time",         "java.lang.String"},
        {"time.tz",      "java.lang.String"},

        // Unsigned types are mapped to the next larger signed type;
        // ui8 is mapped to a BigInteger.
        {"i1",           "byte"},
        {"i2",           "short"},
        {"i4",           "int"},
        {"i8",           "long"},
        
        {"ui1",          "short"},
        {"ui2",          "int"},
        {"ui4",          "long"},
        {"ui8",          "java.math.BigInteger"},

        {"r4",           "float"},
        {"r8",           "double"},
        {"bin.base64",   "byte[]"},
        {"xml.node",     "org.w3c.dom.Node"},
        {"char",         "char"}
    };


    /*
     * (non-Javadoc)
     * @see com.valmeren.tools.tiger.IDataType#getMappedPrimitiveDataType(java.lang.String)
     */
    public String getMappedPrimitiveDataType(String type)
    {
        // Returns null for an unknown type. Sized strings such as "string[20]" still map to
        // java.lang.String.
        return mapType(type, DCD_TYPE, JAVA_TYPE);
    }

    /*
     * (non-Javadoc)
     * @see com.valmeren.tools.tiger.IDataType#getMappedElementType(java.lang.String)
     */
    public String getMappedElementType(String type)
    {
        return type;
    }

    /*
     * (non-Javadoc)
     * @see com.valmeren.tools.tiger.IDataType#getTypeName(com.garrarix.b3.dom.Element, java.lang.String)
     */
    public String getTypeName(Element element, String type)
    {
        // Prefix the type with the JavaPackage, if one is set
        String namespace = element.getAttribute("JavaPackage");
        // With JavaPackage "a.b" and type "T", the result is "a.b.T". With no package, the type is
        // returned unchanged.
        if (namespace != null && !namespace.equals(""))
            type = namespace + "." + type;
        return type;
    }

    /**
     * Convert the specified dataType given the mapping information contained in
     * the class data type table.
     *
     * @param dataType    Data type to map
     * @param fromIndex   Column in table which contains the data type attribute
     * @param whereIndex  Column in table which contains the mapped value (destination column)
     */
    private static String mapType(String dataType, int fromIndex, int whereIndex)
    {
        // Every row is scanned, even after a match is found.
        int idx = DataTypeMappingTable.length;
        String result = null;
        while(--idx >= 0)
        {
            if (DataTypeMappingTable[idx][fromIndex].equals(dataType))
                result = DataTypeMappingTable[idx][whereIndex];
        }

        // The fallback applies only when no row matches, so a plain "string" is already handled by
        // the table.
        if (result == null)
        {
            // Not found -- check for strings with a size!
            if (dataType.length() >= 6 && dataType.substring(0,6).equals("string"))
                return "java.lang.String";
            return null;
        }
        return result;
    }

}
