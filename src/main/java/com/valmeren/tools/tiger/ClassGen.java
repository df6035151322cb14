/*
 * Holds shared helpers for code generators that read a DOM description. Static methods read
 * attributes such as Id, Type, Name, Model and Datatype from elements, map types through an
 * IDataType, and check each element's attribute names against a fixed table of allowed names per
 * tag. Output goes through println and print to a PrintWriter given by setOutputFile; println puts
 * one tab per indentation level in front of each line, so calls to IncrementIndentation and
 * DecrementIndentation must be paired around nested blocks. While no writer is set, the print
 * methods write nothing.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class ClassGen
 */
public class ClassGen {

    /**
     * Logger
     */
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.tools.tiger", "ClassGen");
    // Standard elements and attributes
    /**
     * Member variable tDCD
     */
    public static final String tDCD = "DCD";

    /**
     * Member variable tQCD
     */
    public static final String tQCD = "QCD";

    /**
     * Member variable tELEMENT
     */
    public static final String tELEMENT = "Element";

    /**
     * Member variable tELEMENTDEF
     */
    public static final String tELEMENTDEF = "ElementDef";

    /**
     * Member variable tATTRIBUTE
     */
    public static final String tATTRIBUTE = "Attribute";

    /**
     * Member variable tATTRIBUTEDEF
     */
    public static final String tATTRIBUTEDEF = "AttributeDef";

    /**
     * Member variable tQUERY
     */
    public static final String tQUERY = "Query";

    /**
     * Member variable tQUERYDEF
     */
    public static final String tQUERYDEF = "QueryDef";

    /**
     * Member variable tMANAGERDEF
     */
    public static final String tMANAGERDEF = "ManagerDef";

    /**
     * Member variable tGROUP
     */
    public static final String tGROUP = "Group";

    /**
     * Member variable tDLL
     */
    public static final String tDLL = "DLL";

    /**
     * Member variable tMETHOD
     */
    public static final String tMETHOD = "Method";

    /**
     * Member variable tQUERYTEXT
     */
    public static final String tQUERYTEXT = "QueryText";

    /**
     * Member variable tPARAMETERS
     */
    public static final String tPARAMETERS = "Parameters";

    /**
     * Member variable tRETURN
     */
    public static final String tRETURN = "Return";

    /**
     * Member variable tLAYOUT
     */
    public static final String tLAYOUT = "Layout";

    /**
     * Member variable tLAYOUTDEF
     */
    public static final String tLAYOUTDEF = "LayoutDef";

    /**
     * Member variable COMMENT_INTERNAL
     */
    public static final String COMMENT_INTERNAL = "-- Internal --";
    /**
     * Each row starts with a tag name, followed by the attribute names allowed on that tag; a row
     * holding only the tag, such as DCD, allows no attributes at all. Tags not in the table are
     * not checked by checkAttributes.
     */
    private static Object[][] attributeTable = new Object[][]{
        {tDCD}, {tQCD},
        {tELEMENT, "Scope", "Occurs", "Reference", "Description",
            "UMLPackage", "JavaPackage", "Namespace"},
        {tELEMENTDEF, "Type", "Id", "Model", "Root", "Datatype",
            "JavaPackage", "BaanModule", "Namespace", "UMLPackage",
            "RelatedColumn", "RelatedTable", "ReadOnly", "Mapping",
            "Description", "Length", "ImplType", "ImplPolicy"},
        {ClassGen.tATTRIBUTE},
        {ClassGen.tATTRIBUTEDEF, "Name", "Id", "Datatype", "Description",
            "ReadOnly"},
        {tQUERY, "Description"},
        {tQUERYDEF, "Type", "Id", "Language", "Description"},
        {tMANAGERDEF, "Type", "Id", "JavaPackage", "BaanModule",
            "Namespace", "UMLPackage", "UMLClass", "Mapping", "Description"},
        {tGROUP, "Occurs", "RDF:Order"},
        {tDLL},
        {tMETHOD, "Scope"},
        {tQUERYTEXT},
        {tPARAMETERS},
        {tRETURN},
        {tLAYOUT, "Reference", "Query"},
        {tLAYOUTDEF, "Type", "Id", "RelatedTable", "RelatedColumn"}
    };
    // Member variables
    protected Element sourceElement;
    /**
     * Member variable frontend
     */
    protected Tiger frontend;
    /**
     * Current nesting depth, starting at 0; println writes this many tab characters before each
     * line, and at zero or below it writes none.
     */
    private int indent;
    /**
     * Null until setOutputFile is called; every print method checks it and does nothing while it
     * is null.
     */
    private PrintWriter outputFile;

    /**
     * Constructor ClassGen
     *
     * @param source
     * @param front
     *
     */
    public ClassGen(Element source, Tiger front) {
        sourceElement = source;
        frontend = front;
    }

    /**
     * Method println
     *
     * @param line
     *
     */
    public void println(String line) {
        // Indentation is added only here; print and the no-argument println add no tabs, so a line
        // that should be indented has to start through this method.
        if (outputFile != null) {
            for (int i = 0; i < indent; i++) {
                outputFile.print("	");
            }
            outputFile.println(line);
        }
    }

    /**
     * Method println
     *
     */
    public void println() {
        if (outputFile != null) {
            outputFile.println();
        }
    }

    /**
     * Method print
     *
     * @param line
     *
     */
    public void print(String line) {
        if (outputFile != null) {
            outputFile.print(line);
        }
    }

    /**
     * Method setOutputFile
     *
     * @param file
     *
     */
    protected void setOutputFile(PrintWriter file) {
        outputFile = file;
    }

    /**
     * Method closeOutputFile
     *
     */
    protected void closeOutputFile() {
        // Closes the writer but leaves the field set, so the null checks in the print methods
        // still pass afterwards.
        if (outputFile != null) {
            outputFile.close();
        }
    }

    /**
     * Method removeOutputFile
     *
     */
    protected void removeOutputFile() {
        if (outputFile != null) {
        }
    }

    /**
     * Method IncrementIndentation
     *
     */
    protected void IncrementIndentation() {
        indent++;
    }

    /**
     * Method DecrementIndentation
     *
     */
    protected void DecrementIndentation() {
        indent--;
    }

    /**
     * Method getIndentation
     *
     * @return {@link String} The indentation <code>String</code>.
     */
    protected String getIndentation() {
        // Builds the same prefix that println writes, for callers that assemble lines themselves;
        // at indent 2 it returns two tab characters.
        String indentStr = "";
        for (int i = 0; i < indent; i++) {
            indentStr += "	";
        }

        return indentStr;
    }

    /**
     * Method printVector
     *
     * @param v
     *
     */
    protected void printVector(Vector v) {
        // Each element is cast to String, so a vector holding any other type fails with
        // ClassCastException; every line gets the current indentation.
        Enumeration e = v.elements();
        String line;
        while (e.hasMoreElements()) {
            line = (String) e.nextElement();
            println(line);
        }
    }

    /**
     * Method addLinesToVectorEnd
     *
     * @param source
     * @param dest
     *
     */
    protected void addLinesToVectorEnd(Vector source, Vector dest) {
        // Appends in source order and leaves source unchanged; both vectors then hold references
        // to the same objects.
        Enumeration e = source.elements();
        Object line;
        while (e.hasMoreElements()) {
            line = e.nextElement();
            dest.addElement(line);
        }
    }

    /**
     * Method capitalise
     *
     * @param text
     *
     * @return StringBuffer
     */
    protected static StringBuffer capitalise(String text) {
        // text must be non-empty, because setCharAt(0) on an empty buffer throws; only the first
        // character changes, so "customer" becomes "Customer".
        StringBuffer buffer = new StringBuffer(
                text);
        buffer.setCharAt(0, Character.toUpperCase(buffer.charAt(0)));
        return (buffer);
    }

    /**
     * Method getIdName
     *
     * @param source
     *
     * @return String
     */
    public static String getIdName(Element source) {
        if (source == null) {
            return "";
        } else {
            String id_name = source.getAttribute("Id");

            // An empty Id falls back to the type name, so an element with an empty Id and Type
            // "Order" yields "Order".
            if (id_name.equals("")) {
                id_name = getTypeName(source);
            }

            return (id_name);
        }
    }

    /**
     * Method getTypeName
     *
     * @param source
     *
     * @return String
     */
    public static String getTypeName(Element source) {
        if (source == null) {
            return "";
        } else {
            String typeName;
            // AttributeDef elements are named by their Name attribute and all other tags by Type,
            // matching attributeTable, where Name is allowed only on AttributeDef.
            if (source.getTagName().equals(tATTRIBUTEDEF)) {
                typeName = source.getAttribute("Name");
            } else {
                typeName = source.getAttribute("Type");
            }

            return typeName;
        }
    }

    /**
     * Method getModelName
     *
     * @param element
     *
     * @return String
     */
    public static String getModelName(Element element) {
        if (element == null) {
            return "";
        } else {
            return element.getAttribute("Model");
        }
    }

    /**
     * Method getReadOnly
     *
     * @param element
     *
     * @return String
     */
    public String getReadOnly(Element element) {
        if (element == null) {
            return "";
        } else {
            return element.getAttribute("ReadOnly");
        }
    }

    /**
     * Method getLength
     *
     * @param element
     *
     * @return String
     */
    public String getLength(Element element) {
        if (element == null) {
            return "";
        } else {
            return element.getAttribute("Length");
        }
    }

    /**
     * Method getAttributeType
     *
     * @param vector
     *
     * @return String
     */
    public static String getAttributeType(boolean vector) {
        if (vector) {
            return "Vector";
        } else {
            return "Element";
        }
    }

    /**
     * Method getDataType
     *
     * @param attElement
     * @param vector
     * @param data
     *
     * @return {@link String} The data type of <code>attElement</code>.
     */
    public static String getDataType(Element attElement, String vector, IDataType data) {
        if (attElement == null) {
            // Without an element, the vector argument itself is mapped as an element type name.
            return data.getMappedElementType(vector);
        }

        // Model "Elements" marks a reference to another element, which is mapped by its Id or type
        // name; anything else is a primitive, and a missing Datatype is mapped as "string".
        if (getModelName(attElement).equals("Elements")) {
            return data.getMappedElementType(getIdName(attElement));
        } else {
            String type = attElement.getAttribute("Datatype");

            if (type.equals("")) {
                type = "string";
            }

            return data.getMappedPrimitiveDataType(type);
        }
    }

    /**
     * Method getDCDType
     *
     * @param element
     *
     * @return String
     */
    public static String getDCDType(Element element) {
        // Makes the same choice as getDataType but returns the unmapped name; element must be
        // non-null, since the else branch calls getAttribute on it.
        if (getModelName(element).equals("Elements")) {
            return getIdName(element);
        } else {
            String type = element.getAttribute("Datatype");

            if (type.equals("")) {
                type = "string";
            }

            return type;
        }
    }

    /**
     * Method getRelatedColumn
     *
     * @param attElement
     *
     * @return String
     */
    public static String getRelatedColumn(Element attElement) {
        // Both values are trimmed; RelatedTable "orders" and RelatedColumn "id" give "orders.id",
        // while an empty table returns the column alone. attElement must be non-null.
        String relatedTable = attElement.getAttribute("RelatedTable").trim();
        String relatedColumn = attElement.getAttribute("RelatedColumn").trim();
        if (!relatedTable.equals("")) {
            relatedColumn = relatedTable + "." + relatedColumn;
        }
        return relatedColumn;
    }

    /**
     * Method checkAttributes
     *
     * @param test
     * @param parent
     *
     *
     */
    public static void checkAttributes(Element test, Element parent) throws GeneratorException {
        // A null element passes with no check.
        if (test != null) {
            String tagName = test.getTagName();
            int end = attributeTable.length;
            // Every row is scanned even after a match; the tag names in the table are distinct, so
            // at most one row applies.
            for (int i = 0; i < end; i++) {
                if (attributeTable[i][0].equals(tagName)) {
                    // check attributes
                    NamedNodeMap attributes = test.getAttributes();
                    for (int j = 0; j < attributes.getLength(); j++) {
                        String attr = ((Attr) attributes.item(j)).getName();
                        boolean valid = false;
                        int end2 = attributeTable[i].length;
                        // Index 0 holds the tag name, so matching starts at 1; the comparison is
                        // exact and case-sensitive, so "id" is rejected where "Id" is allowed.
                        for (int k = 1; k < end2; k++) {
                            if (attr.equals((String) attributeTable[i][k])) {
                                valid = true;
                                break;
                            }
                        }
                        // The first disallowed attribute ends the check with an exception naming
                        // it, its tag and, when given, the parent tag, e.g. Illegal attribute
                        // 'Foo' in <Query> in <QCD>.
                        if (!valid) {
                            String inParent = "";
                            if (parent != null) {
                                inParent = " in <" + parent.getTagName()
                                        + ">";
                            }
                            throw new GeneratorException("Illegal attribute '"
                                    + attr + "' in <" + tagName + ">" + inParent);
                        }
                    }
                }
            }
        }
    }
}
