package com.valmeren.tools.tiger.dotnet;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.tiger.IDataType;

/**
 *  Tiger data type class describes the mapping between the type in 
 *  xml file and c# primitive type and converts a Tiger data type
 *  to a C# name.
 */
public class TigerDataType implements IDataType {
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.tools.tiger.dotnet", "TigerDataType");
    
    /**
     *  This array contains an association between primitive types in the message
     *  specification file (first entry) with C# built in primitive types (second
     *  entry) and their C# type codes (third entry). The first entry must match
     *  the string following the <tt>type</tt> attribute in the message specification file.
     */
    static String DataTypeMappingTable[][] = { { "string", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  
            { "number", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$        
            { "int", "int", "TypeCode.Int32" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "boolean", "bool", "TypeCode.Boolean" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "dateTime", "DateTime", "TypeCode.DateTime" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "dateTime.tz", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "date", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "time", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "time.tz", "string", "TypeCode.String" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "i1", "sbyte", "TypeCode.SByte" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "i2", "short", "TypeCode.Int16" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "i4", "int", "TypeCode.Int32" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "i8", "long", "TypeCode.Int64" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "ui1", "byte", "TypeCode.Byte" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "ui2", "ushort", "TypeCode.UInt16" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "ui4", "uint", "TypeCode.UInt32" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "ui8", "ulong", "TypeCode.UInt64" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "r4", "float", "TypeCode.Single" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "r8", "double", "TypeCode.Double" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "bin.base64", "byte[]", "TypeCode.Object" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "xml.node", "System.Xml.XmlDocument", "TypeCode.Empty" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "char", "char", "TypeCode.Char" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            { "enumeration", "int", "TypeCode.Int32" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };

    /**
     * Returns the given type name, prefixed with the Namespace attribute of the element if it has a non-empty one.
     * 
     * @param s2c
     *            The element whose namespace is used.
     * @param defaultDataType
     *            The type name to qualify.
     * @return The qualified type name.
     */
    public String getTypeName(Element s2c, String defaultDataType) {
        // Prefix the type name with the namespace of the element, if any.
        String namespace = s2c.getAttribute("Namespace");
        // Both null and empty Namespace attributes leave the name unqualified. For example,
        // namespace "Sales.Types" with type "Order" gives "Sales.Types.Order".
        if (namespace != null && !namespace.equals("")) //$NON-NLS-1$
            defaultDataType = namespace + "." + defaultDataType; //$NON-NLS-1$
        return defaultDataType;
    }

    /**
     *  Returns the element type name unchanged.
     * 
     *  @param  type  the type specified in xmb message metadata description.
     *  @return      the same type name.
     */
    public String getMappedElementType(String type) {
        // Element types need no mapping for C#, unlike primitive types, so the name is passed
        // through unchanged.
        return type;
    }

    /**
     *  This method return the C# type that is most suited to represent
     *  the field whose type description is the parameter <var>type</var>.
     *
     *  Types that are not in the mapping table but start with "string"
     *  are mapped to string.
     *
     *  @param      type   the type specification string in xmb definition.
     *
     *  @return          a String that describes the C# type that can
     *                  be used as a replacement for the XML element of
     *                  type <var>type</var>, or null if there is none.
     */
    public String getMappedPrimitiveDataType(String type) {
        String match = null;
        int i = DataTypeMappingTable.length;

        // There is no break, so each later hit at a lower index overwrites the earlier one. In
        // effect the first matching row in table order is the one that wins.
        while (--i >= 0) {
            if (DataTypeMappingTable[i][0].equals(type))
                match = DataTypeMappingTable[i][1];
        }

        if (match == null) {
            // This fallback keeps sized or qualified string types such as "string.50" mapped to
            // string. It also means a null type throws here, because equals(null) never matches
            // and startsWith is then called on null.
            if (type.startsWith("string")) //$NON-NLS-1$
                match = "string"; //$NON-NLS-1$
        }

        // A null result means the type is neither in the table nor string-prefixed. Callers must
        // handle that case.
        if (null != match) {
            return match;
        } else {
            return null;
        }
    }

    /**
     * This method returns the full name type code for xmb message field that use primitive type for c# 
     * 
     * @param dotnetType .net primitive type name 
     * @return .net primitive type code name for the .net primitive type name.
     */
    public String getCSharpTypeCode(String dotnetType) {
        String match = null;
        int i = DataTypeMappingTable.length;
        // This scans from the last row and returns the first hit, so the lowest row wins when
        // several rows share a C# name. For "int" that is the "enumeration" row, and for "string"
        // it is the "time.tz" row. Every such row carries the same code today, so the result is
        // unaffected. A new duplicate with a different code would change which one is returned.
        while (--i >= 0) {
            if (DataTypeMappingTable[i][1].equals(dotnetType))
                return DataTypeMappingTable[i][2];
        }
        // A type with no row comes back wrapped in question marks, e.g. "Guid" gives "?Guid?". The
        // generated C# then fails to compile at that spot instead of silently getting a wrong type
        // code.
        return "?" + dotnetType + "?"; //$NON-NLS-1$ //$NON-NLS-2$
    }
}
