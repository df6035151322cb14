/*
 * Exposes a single ordered list of string column names as a framework business object: the
 * constructor passes fixed member and vector counts and a tag lookup table to BusinessObject, and
 * each accessor forwards to a base-class vector operation on slot 0. retrieveMetadata builds a
 * description of the seven accessors and the one member on its first call and caches it in a
 * static field. The static initializer registers the class under its names and fills the tag table
 * before any instance or static method can be used.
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

public class SubColumns extends BusinessObject {
    public static final String _TAG_NAME = "SubColumns";
    private static final String TAG_columnName = "columnName";
    /**
     * Member index and vector index of the column list; both are 0, which is the literal slot
     * every accessor below passes to the base class.
     */
    private static final int m_columnName = 0;
    private static final int v_columnName = 0;

    /**
     * One member held in one vector; both counts go straight to the base constructor.
     */
    private static final int s_memberCount = 1;
    private static final int s_vectorCount = 1;
    /**
     * Tag-to-slot table shared by all instances, filled once in the static block with the single
     * "columnName" entry.
     */
    private static final Dictionary s_elementsByTagName = new Hashtable(1);

    /**
     * Empty because the only member is a primitive string, not a nested business object.
     */
    private static final Class[] s_classElements = {};
    /**
     * Null until retrieveMetadata first runs, then reused by every later call.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Class object for this type, loaded on first use through the repeated "cached or loadClass"
     * expression and kept afterwards.
     */
    static Class class$com$valmeren$bd$tableinfo$SubColumns;


    public SubColumns() {
        // The tag name, counts, element classes and tag table are all static, so every instance
        // shares the same layout.
        super((String)"SubColumns", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    public int sizeColumnName() {
        // Counts the entries currently in vector 0; an empty list gives 0.
        return this.sizeVectorElements(0);
    }

    public String getColumnNameAt(int i) throws IndexOutOfBoundsException {
        // Reads entry i of vector 0 as a primal value of type code 7, the same code given for the
        // string member in the metadata, then unwraps it as a String.
        return this.vectorElementsAtPrimal(0, i, 7).getString();
    }

    public void addColumnName(String columnName) {
        // Wraps the value with PrimalVal and appends it to member 0 under the "columnName" tag, so
        // a list of size n gets the new name at index n.
        this.addMemberBusinessElementPrimal(0, PrimalVal.getInstance(columnName), "columnName", 0);
    }

    public void setColumnNameAt(String columnName, int i) throws IndexOutOfBoundsException {
        // The value comes before the index here, the reverse of getColumnNameAt's single index
        // argument.
        this.setMemberBusinessElementAtPrimal(0, PrimalVal.getInstance(columnName), "columnName", 0, i);
    }

    public void insertColumnNameAt(String columnName, int i) throws IndexOutOfBoundsException {
        // Same argument order as setColumnNameAt, but the base call places a new entry at index i
        // instead of replacing one.
        this.insertMemberBusinessElementAtPrimal(0, PrimalVal.getInstance(columnName), "columnName", 0, i);
    }

    public void removeAllColumnName() {
        // Empties member 0 and vector 0; afterwards sizeColumnName returns 0.
        this.removeAllMemberBusinessElement(0, 0);
    }

    public void removeColumnNameAt(int i) throws IndexOutOfBoundsException {
        // Passes "v_columnName" as the name, which is also the affected-property name this method
        // declares in retrieveMetadata, whereas add, set and insert pass "columnName".
        this.removeMemberBusinessElementAt(0, 0, i, "v_columnName");
    }

    /**
     * Builds the metadata only when the cache is null; the last step stores it so later calls just
     * return the cached object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if(s_metadata == null) {
            // Seven slots, filled in the same order the accessors are declared, from
            // sizeColumnName at 0 to removeColumnNameAt at 6.
            IMethodMetadata[] methodMetadatas = new IMethodMetadata[7];
            IMemberMetadata[] property = new IMemberMetadata[1];
            IMetadataFactory metadataFactory = getMetadataFactory();
            IParameterMetadata[] parameters = (IParameterMetadata[])null;
            IParameterMetadata[] productCode = (IParameterMetadata[])null;
            IParameterMetadata[] vectorPropertyAt = (IParameterMetadata[])null;
            IParameterMetadata[] affectedPropertyNames = (IParameterMetadata[])null;
            IParameterMetadata[] name = (IParameterMetadata[])null;
            IParameterMetadata[] parent = (IParameterMetadata[])null;
            IParameterMetadata[] multiple = (IParameterMetadata[])null;
            parameters = new IParameterMetadata[0];
            IPrimalObjectMetadata metadataSize = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            // Each adapter gets this class, a per-method numeric code and an index array starting
            // with slot 0; here sizeColumnName has no inputs and one int output named "size".
            methodMetadatas[0] = metadataFactory.createMethodMetadata("sizeColumnName", parameters, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", metadataSize, (String[])null), createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 15, new int[]{0}, (String[])null, (Class)null), (String[])null);
            productCode = new IParameterMetadata[1];
            IPrimalObjectMetadata metadataI = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            productCode[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", metadataI, new String[]{"Array index"});
            IPrimalObjectMetadata metadataColumnName = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", (String[])null);
            // The index array {0, 7} pairs slot 0 with the same type code 7 used by
            // getColumnNameAt.
            methodMetadatas[1] = metadataFactory.createMethodMetadata("getColumnNameAt", productCode, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "columnName", metadataColumnName, (String[])null), createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 2, new int[]{0, 7}, (String[])null, (Class)null), (String[])null);
            vectorPropertyAt = new IParameterMetadata[1];
            IPrimalObjectMetadata metadataColumnName2 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", (String[])null);
            vectorPropertyAt[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "columnName", metadataColumnName2, (String[])null);
            // Add, set and insert share the array {0, 0, 7} and list "columnName" as the property
            // they change, matching the slot arguments in their bodies.
            methodMetadatas[2] = metadataFactory.createMethodMetadata("addColumnName", vectorPropertyAt, (IParameterMetadata)null, createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 5, new int[]{0, 0, 7}, new String[]{"columnName"}, (Class)null), (String[])null);
            affectedPropertyNames = new IParameterMetadata[2];
            IPrimalObjectMetadata metadataColumnName3 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", (String[])null);
            affectedPropertyNames[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "columnName", metadataColumnName3, (String[])null);
            IPrimalObjectMetadata metadataI2 = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            affectedPropertyNames[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", metadataI2, new String[]{"Array index"});
            methodMetadatas[3] = metadataFactory.createMethodMetadata("setColumnNameAt", affectedPropertyNames, (IParameterMetadata)null, createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 8, new int[]{0, 0, 7}, new String[]{"columnName"}, (Class)null), (String[])null);
            name = new IParameterMetadata[2];
            IPrimalObjectMetadata metadataColumnName4 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", (String[])null);
            name[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "columnName", metadataColumnName4, (String[])null);
            IPrimalObjectMetadata metadataI3 = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            name[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", metadataI3, new String[]{"Array index"});
            methodMetadatas[4] = metadataFactory.createMethodMetadata("insertColumnNameAt", name, (IParameterMetadata)null, createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 11, new int[]{0, 0, 7}, new String[]{"columnName"}, (Class)null), (String[])null);
            // removeAllColumnName takes no parameters, so it gets an empty array rather than null.
            parent = new IParameterMetadata[0];
            methodMetadatas[5] = metadataFactory.createMethodMetadata("removeAllColumnName", parent, (IParameterMetadata)null, createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 12, new int[]{0, 0}, (String[])null, (Class)null), (String[])null);
            multiple = new IParameterMetadata[1];
            IPrimalObjectMetadata metadataI4 = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            multiple[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", metadataI4, new String[]{"Array index"});
            // Only two indexes here because removal passes no value and so needs no type code.
            methodMetadatas[6] = metadataFactory.createMethodMetadata("removeColumnNameAt", multiple, (IParameterMetadata)null, createBoMethodAdapter(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), 13, new int[]{0, 0}, new String[]{"v_columnName"}, (Class)null), (String[])null);
            IPrimalObjectMetadata metadataMember = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", (String[])null);
            // Describes the stored string member "columnName" with an accessor for type code 7 and
            // slot 0, the same values the getter reads with.
            property[0] = metadataFactory.createPrimalMemberMetadata("columnName", metadataMember, 1, -1, createPrimalMemberAccessor(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), metadataMember, 7, 1, -1, 0, 0, "columnName"), (String[])null, false, false);
            // Combines the seven method descriptions and the one member under the fully qualified
            // class name and the tag name.
            s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.SubColumns", "SubColumns", methodMetadatas, property, null, false);
        }

        return s_metadata;
    }

    static Class loadClass(String name) {
        try {
            // Used by the static initializer and the metadata code to resolve this class by its
            // own name.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked Error that keeps the original message, so
            // callers need no try/catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Has no body, but calling any static method triggers class initialization, which runs the
     * registration block below.
     */
    public static void initializeClass() {
    }

    static {
        // Registers this business object type with the framework
        String[] names = new String[3];
        // The first two names are both the tag name; the third is the fully qualified class name.
        names[0] = "SubColumns";
        names[1] = "SubColumns";
        names[2] = "com.valmeren.bd.tableinfo.SubColumns";
        // Empty list of constructor parameter types, matching the public no-argument constructor.
        Class[] parameters = new Class[0];
        // Registers the class, its names and its constructor signature with the framework.
        putBusinessObjectInfo(class$com$valmeren$bd$tableinfo$SubColumns != null?class$com$valmeren$bd$tableinfo$SubColumns:(class$com$valmeren$bd$tableinfo$SubColumns = loadClass("com.valmeren.bd.tableinfo.SubColumns")), names, parameters);
        // Maps the "columnName" tag to member 0 and vector 0, the same slot the accessors use.
        s_elementsByTagName.put("columnName", new int[]{0, 0, -1});
    }
}
