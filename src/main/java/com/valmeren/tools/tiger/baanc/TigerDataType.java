/*
 * Maps schema data type names to Baan 3GL type names for code generation. A static table
 * translates known names, unknown names starting with "string" fall back to string, and every
 * element type maps to xmlNode. Type names get an element's BaanModule attribute as a prefix when
 * it is set.
 */
package com.valmeren.tools.tiger.baanc;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.tiger.IDataType;

public class TigerDataType implements IDataType {
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.tools.tiger.baanc", "TigerDataType");


    static final String XML_NODE = "xmlNode";
    static final String XML_DATE = "xmlDate";
    static final String XML_DATETIME = "xmlDateTime";
    static final String XML_BIN_BASE64 = "xmlBinBase64";
    static final String XML_NODE_PRIMAL = "xmlNodePrimal";

    /**
     * Each row pairs a source type name with its Baan type. The table is static and not final, so
     * any change reaches every instance.
     */
    static String[][] DataTypeMappingTable = {
        {"enumeration", "long"},
        {"string", "string"},
        {"number", "double"},
        {"int", "long"},
        {"boolean", "long"},
        {"dateTime", "xmlDateTime"},
        {"dateTime.tz", "string"},
        {"date", "xmlDate"},
        {"time", "string"},
        {"time.tz", "string"},
        {"i1", "long"},
        {"i2", "long"},
        {"i4", "long"},
        {"i8", "long"},
        {"ui1", "long"},
        {"ui2", "long"},
        {"ui4", "long"},
        {"ui8", "long"},
        {"r4", "double"},
        {"r8", "double"},
        {"bin.base64", XML_BIN_BASE64},
        {"xml.node", XML_NODE_PRIMAL},
        {"char", "string"}
    };


    public TigerDataType() {
    }

    public String getMappedPrimitiveDataType(String type) {
        int cnt = DataTypeMappingTable.length;
        String attr = null;
        // Scans from the last row to the first without stopping, so if a name appeared twice the
        // earlier row would win; for example, "r8" gives "double".
        while (--cnt >= 0) {
            if (DataTypeMappingTable[cnt][0].equals(type)) {
                attr = DataTypeMappingTable[cnt][1];
            }
        }
        if (attr == null) {
            //Any unknown type starting with "string" is interpreted as string.
            if (type.length() >= 6) {
                // When no row matched, "string(20)" still maps to string because its first six
                // characters are "string", while "str" returns null.
                if (type.substring(0, 6).equals("string")) {
                    return "string";
                }
            }
        } else {
            return attr;
        }
        return null;
    }

    public String getMappedElementType(String type) {
        return "xmlNode";
    }

    public String getTypeName(Element tigerdataelement, String typename) {
        String ns = tigerdataelement.getAttribute("BaanModule");
        // A null or empty BaanModule leaves the name unchanged; for example, module "tc" and name
        // "Item" give "tcItem".
        if (ns != null && !ns.equals("")) {
            typename = ns + typename;
        }
        return typename;
    }
}
