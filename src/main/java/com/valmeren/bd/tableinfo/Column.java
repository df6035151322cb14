/*
 * Stores seven simple values (four strings, one boolean, two ints) and two nested elements of
 * types SubColumns and Reference in numbered slots of the BusinessObject base class, not in Java
 * fields. The static initializer resolves the two nested classes and triggers their static setup.
 * It then registers this class with BusinessObject and builds the tag-name table and class-element
 * array that every constructor call passes to the base class. Typed get, has and set methods
 * convert between Java values and those slots by member index. retrieveMetadata builds a
 * reflective description of the 27 accessor methods and 9 members on its first call and caches it.
 */
package com.valmeren.bd.tableinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Column Information
 */
public class Column extends BusinessObject {

    //------------------------------------------------------------------------------------------
    // The following class level strings represent the element tag names of the instance template
    //------------------------------------------------------------------------------------------

    /**
     * Class tag name
     */
    public static final String _TAG_NAME = "Column";

    /**
     * Element tag names, one per member. Each is the key under which the static initializer files
     * that member's index triple in s_elementsByTagName. Each simple setter passes the same text
     * as a literal method name.
     */
    private static final String TAG_columnName = "columnName";
    private static final String TAG_description = "description";
    private static final String TAG_domainName = "domainName";
    private static final String TAG_datatype = "datatype";
    private static final String TAG_mustBeFilled = "mustBeFilled";
    private static final String TAG_size = "size";
    private static final String TAG_numElements = "numElements";
    /**
     * Tags of the two complex members. Unlike the simple tags, their entries in
     * s_elementsByTagName carry a class element index in the last slot rather than -1.
     */
    private static final String TAG_SubColumns = "SubColumns";
    private static final String TAG_Reference = "Reference";

    //------------------------------------------------------------------------------------------------------------
    // The following class level constants define the member indices and class element indices of the business object.
    //------------------------------------------------------------------------------------------------------------

    // Member indices
    private static final int m_columnName = 0; // simple
    /**
     * Member indices run from 0 to 8 without gaps and must stay below s_memberCount, because the
     * constructor sizes the base-class storage from that count. Getters, setters, has-methods, the
     * tag table and the metadata all reach a member only through these constants, so renumbering
     * one changes every path at once.
     */
    private static final int m_description = 1; // simple
    private static final int m_domainName = 2; // simple
    private static final int m_datatype = 3; // simple
    private static final int m_mustBeFilled = 4; // simple
    private static final int m_size = 5; // simple
    private static final int m_numElements = 6; // simple
    private static final int m_SubColumns = 7; // complex
    /**
     * Class element indices are positions in s_classElements, not member indices. SubColumns is
     * member 7 but class element 0, so the two numberings must be kept apart when a member is
     * added.
     */
    private static final int c_SubColumns = 0; // class element index
    private static final int m_Reference = 8; // complex
    /**
     * Reference is member 8 and class element 1. s_classElements is built with length 2 to hold
     * exactly these two entries.
     */
    private static final int c_Reference = 1; // class element index

    // Number of members and vectors
    private static final int s_memberCount = 9;
    /**
     * No member is declared as a vector, so the constructor passes zero for the vector count.
     */
    private static final int s_vectorCount = 0;

    /**
     * Maps each tag name to an int triple of {member index, -1, class element index or -1}. It is
     * built once in the static initializer, and every instance receives this same table through
     * the constructor.
     */
    private static final Dictionary s_elementsByTagName;
    /**
     * Element classes indexed by class element index, filled in the static initializer in the
     * order of c_SubColumns and c_Reference. Like the tag table, it is passed to the base class by
     * every constructor call.
     */
    private static final Class[] s_classElements;
    /**
     * Cached result of retrieveMetadata. It is null until the first call builds it, and the static
     * initializer explicitly sets it to null at its end.
     */
    private static IBusinessObjectMetadata s_metadata;

    //-----------------------------------------
    // Cached class references, loaded lazily by name
    //-----------------------------------------

    static Class CLASS_com_valmeren_bd_tableinfo_SubColumns;

    /**
     * Each CLASS_ field caches a Class resolved by name through loadClass. Every use tests the
     * field for null first, so the lookup runs only while the field is still null and later uses
     * reuse the stored reference.
     */
    static Class CLASS_com_valmeren_bd_tableinfo_Reference;

    /**
     * This class's own Class object. It is passed to putBusinessObjectInfo and to every method
     * adapter and member accessor that retrieveMetadata builds.
     */
    static Class CLASS_com_valmeren_bd_tableinfo_Column;

    static {

        // Tag names handed to BusinessObject.putBusinessObjectInfo: the tag text twice, then the
        // fully qualified class name.
        String[] aio_tagNames;
        // Classes of the two complex members, registered together with the tag names.
        Class[] aio_referenceClasses;

        aio_tagNames = new String[3];
        aio_tagNames[0] = "Column";
        aio_tagNames[1] = "Column";
        aio_tagNames[2] = "com.valmeren.bd.tableinfo.Column";
        aio_referenceClasses = new Class[2];
        // Slot 0 receives SubColumns, in the same order as s_classElements below.
        aio_referenceClasses[0] = (CLASS_com_valmeren_bd_tableinfo_SubColumns == null
                ? (CLASS_com_valmeren_bd_tableinfo_SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns"))
                : CLASS_com_valmeren_bd_tableinfo_SubColumns);
        // Calling a static method of SubColumns makes the JVM run that class's static initializer
        // first if it has not already run, so any registration it performs is done before Column
        // registers itself below.
        SubColumns.initializeClass();
        // Slot 1 receives Reference, resolved through its own cache field.
        aio_referenceClasses[1] = (CLASS_com_valmeren_bd_tableinfo_Reference == null
                ? (CLASS_com_valmeren_bd_tableinfo_Reference = loadClass("com.valmeren.bd.tableinfo.Reference"))
                : CLASS_com_valmeren_bd_tableinfo_Reference);
        // Same effect as the SubColumns call above, for Reference, and it must likewise precede
        // the putBusinessObjectInfo call.
        Reference.initializeClass();

        // Registers this class with the base class under the three tag names and the two
        // referenced classes. It runs after both nested classes are initialized and before the
        // instance tables are built, so it sees no half-built tables.
        BusinessObject.putBusinessObjectInfo((CLASS_com_valmeren_bd_tableinfo_Column == null
                ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column"))
                : CLASS_com_valmeren_bd_tableinfo_Column), aio_tagNames,
                aio_referenceClasses);

        // Create data structures

        s_elementsByTagName = new Hashtable(s_memberCount);
        // Length 2, one entry per complex member. Each entry's position must equal that member's
        // c_ constant, because the tag table stores that constant as the lookup index.
        s_classElements = new Class[2];

        // Add content to the data structures:

        s_elementsByTagName.put(TAG_columnName, new int[]{
                m_columnName, -1, -1});
        // Simple members carry -1 in both trailing slots, so no class element applies to them. For
        // example, the tag "description" maps to {1, -1, -1}.
        s_elementsByTagName.put(TAG_description, new int[]{
                m_description, -1, -1});
        s_elementsByTagName.put(TAG_domainName, new int[]{
                m_domainName, -1, -1});
        s_elementsByTagName.put(TAG_datatype, new int[]{
                m_datatype, -1, -1});
        s_elementsByTagName.put(TAG_mustBeFilled, new int[]{
                m_mustBeFilled, -1, -1});
        s_elementsByTagName.put(TAG_size, new int[]{
                m_size, -1, -1});
        s_elementsByTagName.put(TAG_numElements, new int[]{
                m_numElements, -1, -1});
        // Complex members put their class element index last. "SubColumns" maps to {7, -1, 0},
        // which points at s_classElements[0], filled on the next statement.
        s_elementsByTagName.put(TAG_SubColumns, new int[]{
                m_SubColumns, -1, c_SubColumns});
        // The cache field is already set from the first use above, so this reuses the stored Class
        // without another forName call.
        s_classElements[0] = (CLASS_com_valmeren_bd_tableinfo_SubColumns == null
                ? (CLASS_com_valmeren_bd_tableinfo_SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns"))
                : CLASS_com_valmeren_bd_tableinfo_SubColumns);
        // "Reference" maps to {8, -1, 1}, paired with s_classElements[1] below. After this put,
        // the table holds nine entries, matching the capacity given by s_memberCount.
        s_elementsByTagName.put(TAG_Reference, new int[]{
                m_Reference, -1, c_Reference});
        s_classElements[1] = (CLASS_com_valmeren_bd_tableinfo_Reference == null
                ? (CLASS_com_valmeren_bd_tableinfo_Reference = loadClass("com.valmeren.bd.tableinfo.Reference"))
                : CLASS_com_valmeren_bd_tableinfo_Reference);

        // Metadata is not built here; retrieveMetadata constructs it on demand.
        s_metadata = null;
    }

    /**
     * Default constructor. Creates an empty new business object of class Column with 9 members.
     */
    public Column() {
        // Every instance gets 9 member slots, no vectors, and the shared tag table and class
        // array. The JVM finishes the static initializer before any constructor runs, so these
        // arguments are never null here.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * This method gets the element of member 'columnName' from the business object.
     *
     * @return Element of member 'columnName'
     */
    public String getColumnName() {
        // Reads slot 0 as a primal value and converts it to a String. The second argument, 7, is
        // the same code that retrieveMetadata records for every String member. The int members use
        // 3 and the boolean member uses 0, so the code must change together with the member's Java
        // type.
        return getMemberElementPrimal(m_columnName, 7).getString();
    }

    /**
     * This method checks whether the element of member 'columnName' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasColumnName() {
        // Asks the base-class hasMethod with the member index, not a tag or method name. A caller
        // that must tell an absent member from a stored value can test this before calling
        // getColumnName.
        return (hasMethod(m_columnName));
    }

    /**
     * This method sets the element of member 'columnName' in the business object.
     *
     * @param columnName Element of member 'columnName'
     */
    public void setColumnName(String columnName) {
        // The name passed on equals the member's tag text, TAG_columnName.
        String methodName = "columnName";
        // Wraps the String in a PrimalVal and stores it in slot 0 through the base class, together
        // with the member name.
        setMemberBusinessElementPrimal(m_columnName, PrimalVal.getInstance(columnName), methodName);
    }


    /**
     * This method gets the element of member 'description' from the business object.
     *
     * @return Element of member 'description'
     */
    public String getDescription() {
        // Slot 1 with the String code 7, read the same way as getColumnName.
        return getMemberElementPrimal(m_description, 7).getString();
    }

    /**
     * This method checks whether the element of member 'description' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasDescription() {
        // Index-based presence test for slot 1.
        return (hasMethod(m_description));
    }

    /**
     * This method sets the element of member 'description' in the business object.
     *
     * @param description Element of member 'description'
     */
    public void setDescription(String description) {
        String methodName = "description";
        // Stores into slot 1; the literal name matches TAG_description.
        setMemberBusinessElementPrimal(m_description, PrimalVal.getInstance(description), methodName);
    }


    /**
     * This method gets the element of member 'domainName' from the business object.
     *
     * @return Element of member 'domainName'
     */
    public String getDomainName() {
        // domainName is the only String member whose metadata passes 0, 1 rather than 1, 1, yet it
        // is read with the same code 7.
        return getMemberElementPrimal(m_domainName, 7).getString();
    }

    /**
     * This method checks whether the element of member 'domainName' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasDomainName() {
        return (hasMethod(m_domainName));
    }

    /**
     * This method sets the element of member 'domainName' in the business object.
     *
     * @param domainName Element of member 'domainName'
     */
    public void setDomainName(String domainName) {
        String methodName = "domainName";
        setMemberBusinessElementPrimal(m_domainName, PrimalVal.getInstance(domainName), methodName);
    }


    /**
     * This method gets the element of member 'datatype' from the business object.
     *
     * @return Element of member 'datatype'
     */
    public String getDatatype() {
        // Slot 3, String code 7.
        return getMemberElementPrimal(m_datatype, 7).getString();
    }

    /**
     * This method checks whether the element of member 'datatype' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasDatatype() {
        return (hasMethod(m_datatype));
    }

    /**
     * This method sets the element of member 'datatype' in the business object.
     *
     * @param datatype Element of member 'datatype'
     */
    public void setDatatype(String datatype) {
        String methodName = "datatype";
        // Stores into slot 3 under the name "datatype".
        setMemberBusinessElementPrimal(m_datatype, PrimalVal.getInstance(datatype), methodName);
    }


    /**
     * This method gets the element of member 'mustBeFilled' from the business object.
     *
     * @return Element of member 'mustBeFilled'
     */
    public boolean getMustBeFilled() {
        // The boolean member is read with code 0 and getBoolean. The code must match the one built
        // into the member 4 accessor in retrieveMetadata.
        return getMemberElementPrimal(m_mustBeFilled, 0).getBoolean();
    }

    /**
     * This method checks whether the element of member 'mustBeFilled' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasMustBeFilled() {
        return (hasMethod(m_mustBeFilled));
    }

    /**
     * This method sets the element of member 'mustBeFilled' in the business object.
     *
     * @param mustBeFilled Element of member 'mustBeFilled'
     */
    public void setMustBeFilled(boolean mustBeFilled) {
        String methodName = "mustBeFilled";
        // Here getInstance receives a primitive boolean, so Java picks a different overload than
        // the String setters use.
        setMemberBusinessElementPrimal(m_mustBeFilled, PrimalVal.getInstance(mustBeFilled), methodName);
    }


    /**
     * This method gets the element of member 'size' from the business object.
     *
     * @return Element of member 'size'
     */
    public int getSize() {
        // Int members use code 3 and getInt. The same code appears in the size adapters and
        // accessor in retrieveMetadata.
        return getMemberElementPrimal(m_size, 3).getInt();
    }

    /**
     * This method checks whether the element of member 'size' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasSize() {
        return (hasMethod(m_size));
    }

    /**
     * This method sets the element of member 'size' in the business object.
     *
     * @param size Element of member 'size'
     */
    public void setSize(int size) {
        String methodName = "size";
        // getInstance receives a primitive int here, so the int overload is chosen.
        setMemberBusinessElementPrimal(m_size, PrimalVal.getInstance(size), methodName);
    }


    /**
     * This method gets the element of member 'numElements' from the business object.
     *
     * @return Element of member 'numElements'
     */
    public int getNumElements() {
        // Slot 6 is read with the int code 3, like getSize.
        return getMemberElementPrimal(m_numElements, 3).getInt();
    }

    /**
     * This method checks whether the element of member 'numElements' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasNumElements() {
        return (hasMethod(m_numElements));
    }

    /**
     * This method sets the element of member 'numElements' in the business object.
     *
     * @param numElements Element of member 'numElements'
     */
    public void setNumElements(int numElements) {
        String methodName = "numElements";
        // Stores into slot 6 under the name "numElements".
        setMemberBusinessElementPrimal(m_numElements, PrimalVal.getInstance(numElements), methodName);
    }


    /**
     * This method gets the element of member 'SubColumns' from the business object.
     *
     * @return Element of member 'SubColumns'
     */
    public SubColumns getSubColumns() {
        // Complex members are fetched with getMemberElement, which takes no type code, and the
        // result is cast to SubColumns. The cast holds as long as slot 7 was filled with a
        // SubColumns, which the typed setter below guarantees for its own calls.
        return (SubColumns) getMemberElement(m_SubColumns);
    }

    /**
     * This method checks whether member 'SubColumns' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasSubColumns() {
        // Same index-based test as the simple members, here for slot 7.
        return (hasMethod(m_SubColumns));
    }

    /**
     * This method sets the element of member 'SubColumns' in the business object.
     *
     * @param subColumns Instance of the SubColumns element that represents the new value of the member.
     */
    public void setSubColumns(SubColumns subColumns) {
        // Complex setters pass no method name and no PrimalVal wrapping; the SubColumns object
        // itself goes into slot 7.
        setMemberBusinessElement(m_SubColumns, subColumns);
    }


    /**
     * This method gets the element of member 'Reference' from the business object.
     *
     * @return Element of member 'Reference'
     */
    public Reference getReference() {
        // Slot 8 is cast to Reference. Its class element index, 1, is not needed on this path.
        return (Reference) getMemberElement(m_Reference);
    }

    /**
     * This method checks whether member 'Reference' exists in the business object.
     *
     * @return true if member exists
     */
    public boolean hasReference() {
        return (hasMethod(m_Reference));
    }

    /**
     * This method sets the element of member 'Reference' in the business object.
     *
     * @param reference Instance of the Reference element that represents the new value of the member.
     */
    public void setReference(Reference reference) {
        // Stores the Reference object itself into slot 8.
        setMemberBusinessElement(m_Reference, reference);
    }

    /**
     * The body is empty. A call from another class still makes the JVM run Column's static
     * initializer first, the same way this class uses SubColumns.initializeClass and
     * Reference.initializeClass.
     */
    public static void initializeClass() {
    }

    /**
     * Builds the description in a fixed order: first 27 method entries, then 9 member entries,
     * then the object metadata that wraps both arrays under the class name and tag.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {

        // Later calls return the cached instance without rebuilding.
        if (s_metadata != null) {
            return (s_metadata);
        }
        // 27 is 9 members times get, has and set. methods[3k], [3k+1] and [3k+2] describe member
        // k's getter, has-method and setter; for example, methods[12..14] cover mustBeFilled at
        // index 4.
        IMethodMetadata[] methods = new IMethodMetadata[27];
        // One entry per member index, filled in index order from 0 to 8.
        IMemberMetadata[] members = new IMemberMetadata[9];
        // A single factory from the base class creates every metadata object below.
        IMetadataFactory factory = BusinessObject.getMetadataFactory();

        // m0 to m6 are filled near the end in reverse order: m6 describes member 0 (columnName)
        // and m0 describes member 6 (numElements).
        IPrimalObjectMetadata m0 = null;
        IPrimalObjectMetadata m1 = null;
        IPrimalObjectMetadata m2 = null;
        IPrimalObjectMetadata m3 = null;
        IPrimalObjectMetadata m4 = null;
        IPrimalObjectMetadata m5 = null;
        IPrimalObjectMetadata m6 = null;

        // A getter takes no parameters, so it gets an empty array. Its value is described as one
        // OUT parameter named after the member, typed by the primal metadata on the next line.
        IParameterMetadata[] p0 = new IParameterMetadata[0];
        IPrimalObjectMetadata p1 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        // A primal getter's adapter gets code 18 and the pair {member index, type code}, the same
        // pair that getColumnName passes to getMemberElementPrimal.
        methods[0] = factory.createMethodMetadata("getColumnName", p0, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "columnName", p1, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_columnName, 7 }, null, null), null);

        IParameterMetadata[] p2 = new IParameterMetadata[0];
        IPrimalObjectMetadata p3 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        // Has-method adapters use code 19 and carry only the member index, since no value type is
        // involved. The result is an OUT boolean named after the method, not the member.
        methods[1] = factory.createMethodMetadata("hasColumnName", p2, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasColumnName", p3, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_columnName }, null, null), null);

        // A setter has one IN parameter, and null stands for its result metadata.
        IParameterMetadata[] p4 = new IParameterMetadata[1];
        IPrimalObjectMetadata p5 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        p4[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "columnName", p5, null);
        // Primal setter adapters use code 22, the {index, type code} pair, and a one-element array
        // naming the parameter, here "columnName".
        methods[2] = factory.createMethodMetadata("setColumnName", p4, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_columnName, 7 }, new String[]{ "columnName" }, null), null);

        IParameterMetadata[] p6 = new IParameterMetadata[0];
        IPrimalObjectMetadata p7 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        methods[3] = factory.createMethodMetadata("getDescription", p6, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "description", p7, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_description, 7 }, null, null), null);

        IParameterMetadata[] p8 = new IParameterMetadata[0];
        IPrimalObjectMetadata p9 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[4] = factory.createMethodMetadata("hasDescription", p8, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDescription", p9, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_description }, null, null), null);

        IParameterMetadata[] p10 = new IParameterMetadata[1];
        IPrimalObjectMetadata p11 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        p10[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "description", p11, null);
        methods[5] = factory.createMethodMetadata("setDescription", p10, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_description, 7 }, new String[]{ "description" }, null), null);

        IParameterMetadata[] p12 = new IParameterMetadata[0];
        IPrimalObjectMetadata p13 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        methods[6] = factory.createMethodMetadata("getDomainName", p12, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "domainName", p13, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_domainName, 7 }, null, null), null);

        IParameterMetadata[] p14 = new IParameterMetadata[0];
        IPrimalObjectMetadata p15 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[7] = factory.createMethodMetadata("hasDomainName", p14, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDomainName", p15, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_domainName }, null, null), null);

        IParameterMetadata[] p16 = new IParameterMetadata[1];
        IPrimalObjectMetadata p17 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        p16[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "domainName", p17, null);
        methods[8] = factory.createMethodMetadata("setDomainName", p16, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_domainName, 7 }, new String[]{ "domainName" }, null), null);

        IParameterMetadata[] p18 = new IParameterMetadata[0];
        IPrimalObjectMetadata p19 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        methods[9] = factory.createMethodMetadata("getDatatype", p18, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datatype", p19, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_datatype, 7 }, null, null), null);

        IParameterMetadata[] p20 = new IParameterMetadata[0];
        IPrimalObjectMetadata p21 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[10] = factory.createMethodMetadata("hasDatatype", p20, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDatatype", p21, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_datatype }, null, null), null);

        IParameterMetadata[] p22 = new IParameterMetadata[1];
        IPrimalObjectMetadata p23 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        p22[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "datatype", p23, null);
        methods[11] = factory.createMethodMetadata("setDatatype", p22, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_datatype, 7 }, new String[]{ "datatype" }, null), null);

        IParameterMetadata[] p24 = new IParameterMetadata[0];
        IPrimalObjectMetadata p25 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        // For mustBeFilled, the type code in the pair is 0, matching getMustBeFilled and the
        // member 4 accessor.
        methods[12] = factory.createMethodMetadata("getMustBeFilled", p24, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "mustBeFilled", p25, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_mustBeFilled, 0 }, null, null), null);

        IParameterMetadata[] p26 = new IParameterMetadata[0];
        IPrimalObjectMetadata p27 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[13] = factory.createMethodMetadata("hasMustBeFilled", p26, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasMustBeFilled", p27, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_mustBeFilled }, null, null), null);

        IParameterMetadata[] p28 = new IParameterMetadata[1];
        IPrimalObjectMetadata p29 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        p28[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "mustBeFilled", p29, null);
        methods[14] = factory.createMethodMetadata("setMustBeFilled", p28, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_mustBeFilled, 0 }, new String[]{ "mustBeFilled" }, null), null);

        IParameterMetadata[] p30 = new IParameterMetadata[0];
        IPrimalObjectMetadata p31 = factory.createPrimalObjectMetadata("int","i4", null);
        // Int members are described as "int" with schema type "i4" and pair their index with code
        // 3.
        methods[15] = factory.createMethodMetadata("getSize", p30, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", p31, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_size, 3 }, null, null), null);

        IParameterMetadata[] p32 = new IParameterMetadata[0];
        IPrimalObjectMetadata p33 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[16] = factory.createMethodMetadata("hasSize", p32, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSize", p33, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_size }, null, null), null);

        IParameterMetadata[] p34 = new IParameterMetadata[1];
        IPrimalObjectMetadata p35 = factory.createPrimalObjectMetadata("int","i4", null);
        p34[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "size", p35, null);
        methods[17] = factory.createMethodMetadata("setSize", p34, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_size, 3 }, new String[]{ "size" }, null), null);

        IParameterMetadata[] p36 = new IParameterMetadata[0];
        IPrimalObjectMetadata p37 = factory.createPrimalObjectMetadata("int","i4", null);
        methods[18] = factory.createMethodMetadata("getNumElements", p36, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "numElements", p37, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 18, new int[]{ m_numElements, 3 }, null, null), null);

        IParameterMetadata[] p38 = new IParameterMetadata[0];
        IPrimalObjectMetadata p39 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[19] = factory.createMethodMetadata("hasNumElements", p38, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasNumElements", p39, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_numElements }, null, null), null);

        IParameterMetadata[] p40 = new IParameterMetadata[1];
        IPrimalObjectMetadata p41 = factory.createPrimalObjectMetadata("int","i4", null);
        p40[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "numElements", p41, null);
        methods[20] = factory.createMethodMetadata("setNumElements", p40, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 22, new int[]{ m_numElements, 3 }, new String[]{ "numElements" }, null), null);

        IParameterMetadata[] p42 = new IParameterMetadata[0];
        // Complex getters give the element type as a class-name string instead of primal metadata.
        // They use adapter code 16 with {index, 0} and pass SubColumns as the adapter's last
        // argument.
        methods[21] = factory.createMethodMetadata("getSubColumns", p42, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "SubColumns", "com.valmeren.bd.tableinfo.SubColumns", null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 16, new int[]{ m_SubColumns, 0 }, null, (CLASS_com_valmeren_bd_tableinfo_SubColumns == null ? (CLASS_com_valmeren_bd_tableinfo_SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")) : CLASS_com_valmeren_bd_tableinfo_SubColumns)), null);

        IParameterMetadata[] p43 = new IParameterMetadata[0];
        IPrimalObjectMetadata p44 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[22] = factory.createMethodMetadata("hasSubColumns", p43, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSubColumns", p44, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_SubColumns }, null, null), null);

        IParameterMetadata[] p45 = new IParameterMetadata[1];
        // The IN parameter of a complex setter is also typed by class name.
        p45[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "SubColumns", "com.valmeren.bd.tableinfo.SubColumns", null);
        // Complex setters use adapter code 20 and pass null for the parameter-name array, unlike
        // primal setters.
        methods[23] = factory.createMethodMetadata("setSubColumns", p45, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 20, new int[]{ m_SubColumns, 0 }, null, (CLASS_com_valmeren_bd_tableinfo_SubColumns == null ? (CLASS_com_valmeren_bd_tableinfo_SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")) : CLASS_com_valmeren_bd_tableinfo_SubColumns)), null);

        IParameterMetadata[] p46 = new IParameterMetadata[0];
        methods[24] = factory.createMethodMetadata("getReference", p46, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Reference", "com.valmeren.bd.tableinfo.Reference", null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 16, new int[]{ m_Reference, 0 }, null, (CLASS_com_valmeren_bd_tableinfo_Reference == null ? (CLASS_com_valmeren_bd_tableinfo_Reference = loadClass("com.valmeren.bd.tableinfo.Reference")) : CLASS_com_valmeren_bd_tableinfo_Reference)), null);

        IParameterMetadata[] p47 = new IParameterMetadata[0];
        IPrimalObjectMetadata p48 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        methods[25] = factory.createMethodMetadata("hasReference", p47, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReference", p48, null), BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 19, new int[]{ m_Reference }, null, null), null);

        IParameterMetadata[] p49 = new IParameterMetadata[1];
        p49[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Reference", "com.valmeren.bd.tableinfo.Reference", null);
        // Last method entry, index 26, filling the array exactly.
        methods[26] = factory.createMethodMetadata("setReference", p49, null, BusinessObject.createBoMethodAdapter((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), 20, new int[]{ m_Reference, 0 }, null, (CLASS_com_valmeren_bd_tableinfo_Reference == null ? (CLASS_com_valmeren_bd_tableinfo_Reference = loadClass("com.valmeren.bd.tableinfo.Reference")) : CLASS_com_valmeren_bd_tableinfo_Reference)), null);

        m6 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        // Primal member entries pass the same two integers twice, once to the member metadata and
        // once to its accessor. columnName, description and datatype pass 1, 1, while the other
        // four simple members pass 0, 1. The accessor also receives the type code, the member
        // index, -1 and the member name.
        members[0] = factory.createPrimalMemberMetadata("columnName", m6, 1, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m6, 7, 1, 1, m_columnName, -1, "columnName"), null, false, false);

        m5 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        members[1] = factory.createPrimalMemberMetadata("description", m5, 1, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m5, 7, 1, 1, m_description, -1, "description"), null, false, false);

        m4 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        members[2] = factory.createPrimalMemberMetadata("domainName", m4, 0, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m4, 7, 0, 1, m_domainName, -1, "domainName"), null, false, false);

        m3 = factory.createPrimalObjectMetadata("java.lang.String","string", null);
        members[3] = factory.createPrimalMemberMetadata("datatype", m3, 1, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m3, 7, 1, 1, m_datatype, -1, "datatype"), null, false, false);

        m2 = factory.createPrimalObjectMetadata("boolean","boolean", null);
        // The accessor for mustBeFilled carries type code 0, the same as its getter and setter
        // adapters.
        members[4] = factory.createPrimalMemberMetadata("mustBeFilled", m2, 0, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m2, 0, 0, 1, m_mustBeFilled, -1, "mustBeFilled"), null, false, false);

        m1 = factory.createPrimalObjectMetadata("int","i4", null);
        members[5] = factory.createPrimalMemberMetadata("size", m1, 0, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m1, 3, 0, 1, m_size, -1, "size"), null, false, false);

        m0 = factory.createPrimalObjectMetadata("int","i4", null);
        members[6] = factory.createPrimalMemberMetadata("numElements", m0, 0, 1, BusinessObject.createPrimalMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), m0, 3, 0, 1, m_numElements, -1, "numElements"), null, false, false);

        // Complex members use createMemberMetadata and createBoMemberAccessor with the class-name
        // string. Both pass 0, 1, and the accessor gets the member index followed by -1, as the
        // simple accessors do.
        members[7] = factory.createMemberMetadata("SubColumns", "com.valmeren.bd.tableinfo.SubColumns", 0, 1, BusinessObject.createBoMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), "com.valmeren.bd.tableinfo.SubColumns", 0, 1, m_SubColumns, -1, false), null, false);

        members[8] = factory.createMemberMetadata("Reference", "com.valmeren.bd.tableinfo.Reference", 0, 1, BusinessObject.createBoMemberAccessor((CLASS_com_valmeren_bd_tableinfo_Column == null ? (CLASS_com_valmeren_bd_tableinfo_Column = loadClass("com.valmeren.bd.tableinfo.Column")) : CLASS_com_valmeren_bd_tableinfo_Column), "com.valmeren.bd.tableinfo.Reference", 0, 1, m_Reference, -1, false), null, false);

        // Stores the finished metadata in s_metadata before returning, which lets the early return
        // above skip later rebuilds.
        s_metadata = factory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.Column", _TAG_NAME, methods, members, null, false);
        return (s_metadata);

    }

    /**
     * Resolves a class by name for the CLASS_ caches. It is called from both the static
     * initializer and retrieveMetadata.
     */
    static Class loadClass(String ai_className) {
        try {
            // Class.forName with a single argument uses the caller's class loader and initializes
            // the named class, so resolving SubColumns or Reference here also runs their static
            // initializers.
            return (Class.forName(ai_className));
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
            // the same message. If this happens during the static initializer, the Error leaves it
            // unchanged, and the JVM marks Column as failed to initialize, so later uses of the
            // class fail as well.
            throw (new NoClassDefFoundError(e.getMessage()));
        }
    }

}
