package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

public class GWOldRecord extends com.garrarix.b3.boi1.BusinessObject {

    /**
     *
     * @xfunction.type "property"
     * @xfunction.cardinality "0..n"
     */
    protected static int m_GWTable;

    /**
     *
     * @xfunction.type "property"
     * @xfunction.cardinality "0..n"
     */
    protected static int v_GWTable;

    /**
     * XML element: "old".
     */
    public static final String _TAG_NAME = "old";

    /**
     * XML element: "GWTable"
     */
    protected static String TAG_GWTable;

    /**
     * Constant defining the number of member elements.
     */
    private static final int s_memberCount = 1;

    /**
     * Constant defining the number of vector elements.
     */
    private static final int s_vectorCount = 1;

    /**
     * Class element ID for 'GWTable'.
     */
    protected static int c_GWTable;

    /**
     * Hashtable containing the <tt>int</tt> for <tt>TAG</tt> of all children.
     */
    protected static java.util.Dictionary s_elementsByTagName;

    /**
     * Classes of the child elements, indexed by class element ID.
     */
    private static final Class[] s_classElements = new Class[1];

    /**
     *
     * Class, storing the metadata of this class
     */
    private static IBusinessObjectMetadata s_metadata;

    static {

        // The element ID and element name are both the tag "old"; the third entry is the Java
        // class name used for registration.
        String[] l_IDName_Tags = { _TAG_NAME, _TAG_NAME, GWOldRecord.class.getName() };
        // loadClass turns a missing GWTable class into NoClassDefFoundError, so class
        // initialization of GWOldRecord fails outright rather than registering with a null element
        // class.
        java.lang.Class[] l_classElem = { loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable") };
        // GWTable is initialized before this class registers itself, so its static state,
        // including the _TAG_NAME read below, is in place when the class info is put.
        GWTable.initializeClass(); // initialize class elements before using them
        BusinessObject.putBusinessObjectInfo(GWOldRecord.class, l_IDName_Tags, l_classElem);

        TAG_GWTable = GWTable._TAG_NAME;
        // All three indexes are 0 because "old" has exactly one child kind; adding a second child
        // would need new indexes and larger arrays and counts.
        m_GWTable = 0;
        v_GWTable = 0;
        c_GWTable = 0;

        s_elementsByTagName = new java.util.Hashtable(1);

        // Slot 0 of s_classElements must hold the class of the GWTable child, because c_GWTable is
        // 0 and the constructor passes this array to the base class indexed by class element ID.
        // With a single child the array length of 1 matches s_memberCount and s_vectorCount.
        s_classElements[c_GWTable] = GWTable.class;

        // The triple stored per tag is {member index, vector index, class index}, here {0, 0, 0},
        // and lets the base class map an incoming "GWTable" element to its slots. TAG_GWTable must
        // already be set on the line above or the key would be null, which Hashtable rejects with
        // a NullPointerException.
        s_elementsByTagName.put(TAG_GWTable, new int[] { m_GWTable, v_GWTable, c_GWTable });
        s_metadata = null;
    }

    /**
     * Default constructor.
     */
    public GWOldRecord() {

        // The last argument passes false to the base constructor; the member and vector counts are
        // both 1, matching the single GWTable child.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

    } // constructor


    /**
     * Get the size of the vector <tt>GWTable</tt>.
     *
     * @return      the size of this vector.
     */
    public int sizeGWTable()
    {
        // Returns 0 for a record with no GWTable children.
        return sizeVectorElements(v_GWTable);
    }

    /**
     * Get the <tt>i</tt><sup>th</sup> child from vector <tt>GWTable</tt>.
     *
     * @param       i   the index of the child to be returned.
     * @return      the <tt>i</tt><sup>th</sup> child from vector <tt>GWTable</tt>.
     * @exception   IndexOutOfBoundsException   if the specified index is out of range
     *              <code>(i &lt; 0 || i &gt;= sizeGWTable())</code>.
     */
    public GWTable getGWTableAt(int i) throws IndexOutOfBoundsException
    {
        // The cast holds because only GWTable instances enter this vector through the typed add,
        // set and insert methods.
        return (GWTable)vectorElementsAt(v_GWTable, i);
    }

    /**
     * Adds to vector <tt>GWTable</tt> a new child at the end of the collection.
     *
     * @param  e  the new child to be added at the end of the collection.
     */
    public void  addGWTable(GWTable e)
    {
        addMemberBusinessElement(m_GWTable, (BusinessObject)e, v_GWTable);
    }

    /**
     * Sets to vector <tt>GWTable</tt> a new element at position
     * <tt>i</tt> in the collection.
     *
     * @param       e   the new child to be set at index i in the collection.
     * @param       i   index at which we replace an existing child with
     *                  element <tt>e</tt>.
     * @exception   IndexOutOfBoundsException if the specified index is out of
     *              range <code>(i &lt; 0 || i &gt;= sizeGWTable())</code>.
     */
    public void  setGWTableAt(GWTable e, int i) throws IndexOutOfBoundsException
    {
        setMemberBusinessElementAt(m_GWTable, (BusinessObject)e, v_GWTable, i);
    }

    /**
     * Inserts into vector <tt>GWTable</tt> at position
     * <tt>i</tt> a new child in the collection.
     *
     * @param       e   the new child to be inserted at index i in the collection.
     * @param       i   index at which we insert child <tt>e</tt>.
     * @exception   IndexOutOfBoundsException if the specified index is out of
     *              range <code>(i &lt; 0 || i &gt; sizeGWTable()), </code>.
     */
    public void  insertGWTableAt(GWTable e, int i) throws IndexOutOfBoundsException
    {
        // Unlike set, insert accepts i equal to sizeGWTable(), which appends at the end.
        insertMemberBusinessElementAt(m_GWTable, (BusinessObject)e, v_GWTable, i);
    }

    /**
     * Deletes all children from vector <tt>GWTable</tt>.
     */
    public void  removeAllGWTable()
    {
        removeAllMemberBusinessElement(m_GWTable, v_GWTable);
    }

    /**
     * Delete child at <tt>i</tt><sup>th</sup> position from vector <tt>GWTable</tt>.
     *
     * @param       i   the index of the child to be deleted.
     * @exception   IndexOutOfBoundsException if the specified index is out of
     *                       range <code>(i &lt; 0 || i &gt;= sizeGWTable())</code>.
     */
    public void  removeGWTableAt(int i) throws IndexOutOfBoundsException
    {
        // The vector name is passed as a string alongside the indexes; it must stay equal to
        // "v_GWTable" as used in the metadata.
        removeMemberBusinessElementAt(m_GWTable, v_GWTable, i,
                                    "v_GWTable" );
    }

    /**
     * Delete child from vector <tt>GWTable</tt>.
     *
     * @param       e   the child to be deleted.
     * @return      true if object removed.
     * @exception   IndexOutOfBoundsException if the specified index is out of
     *                  range <code>(i &lt; 0 || i &gt;= sizeGWTable())</code>.
     */
    public boolean  removeGWTable(GWTable e) throws IndexOutOfBoundsException
    {
        // Returns false when e is not held in the vector.
        return removeMemberBusinessElement( m_GWTable, (BusinessObject)e,
                                    v_GWTable,
                                    "v_GWTable" );
    }

    /**
     * Left empty; callers such as a parent's static block invoke it to force this class's static
     * initializer to run first.
     */
    public static void initializeClass() {
    }

    /**
     * Retrieve metadata of the business object.
     *
     * @return      retrieve metadata of the business object
     */

    public static IBusinessObjectMetadata retrieveMetadata()
    {
        // The metadata is built lazily on first call and cached. There is no synchronization, so
        // concurrent first calls may each build an instance and the last assignment wins.
        if (s_metadata == null)
        {

            // Eight method entries, one per child accessor; the array size must match the number
            // of methodsMetaData assignments below, indexes 0 through 7.
            IMethodMetadata[] methodsMetaData = new IMethodMetadata[8];
            IMemberMetadata[] membersMetaData = new IMemberMetadata[1];
            IMetadataFactory metadataFactory = BusinessObject
                    .getMetadataFactory();

            IParameterMetadata parameterMetadata = null;
            IPrimalObjectMetadata primalObjectMetadata = null;
            IParameterMetadata parameterMetaDataList[] = null;

            // Child method 'sizeGWTable' metadata
            parameterMetaDataList = new IParameterMetadata[] {};

            // Index and size parameters are declared as "ui2", an unsigned 2 byte integer,
            // although the Java signatures use int.
            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int",
                    "ui2", new String[] { "Unsigned, 2 byte integer" });

            parameterMetadata = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_OUT, "size", primalObjectMetadata,
                    null);

            // The integer passed to createBoMethodAdapter (15 here, and 0, 3, 6, 9, 12, 13, 14
            // below) selects the adapter operation together with the index array that follows;
            // each value must stay paired with the method named beside it.
            methodsMetaData[0] = metadataFactory.createMethodMetadata(
                    "sizeGWTable", parameterMetaDataList, parameterMetadata, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 15, 
                                             new int[] {v_GWTable}, null, 
                                             null), null);

            // Child method 'getGWTableAt' metadata
            parameterMetaDataList = new IParameterMetadata[1];

            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int",
                    "ui2", new String[] { "Unsigned, 2 byte integer" });

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata,
                    new String[] { "Array index" });

            parameterMetadata = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_OUT, "GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", null);

            // The index array {v_GWTable, c_GWTable} gives the vector to read and the class slot
            // used for the returned GWTable.
            methodsMetaData[1] = metadataFactory.createMethodMetadata(
                    "getGWTableAt", parameterMetaDataList, parameterMetadata, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 0, 
                                             new int[] { v_GWTable, c_GWTable },
                                             null, GWTable.class), null);

            // Child method 'addGWTable' metadata
            parameterMetaDataList = new IParameterMetadata[1];

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", null);

            methodsMetaData[2] = metadataFactory.createMethodMetadata("addGWTable",
                    parameterMetaDataList, null, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 3, 
                                             new int[] { m_GWTable, v_GWTable, c_GWTable },
                                             null, GWTable.class), null);

            // Child method 'setGWTableAt' metadata
            parameterMetaDataList = new IParameterMetadata[2];

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", null);

            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int",
                    "ui2", new String[] { "Unsigned, 2 byte integer" });

            parameterMetaDataList[1] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata,
                    new String[] { "Array index" });

            methodsMetaData[3] = metadataFactory.createMethodMetadata(
                    "setGWTableAt", parameterMetaDataList, null, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 6, 
                                             new int[] { m_GWTable, v_GWTable, c_GWTable },
                                             null, GWTable.class), null);

            // Child method 'insertGWTableAt' metadata
            parameterMetaDataList = new IParameterMetadata[2];

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", null);

            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int",
                    "ui2", new String[] { "Unsigned, 2 byte integer" });

            parameterMetaDataList[1] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata,
                    new String[] { "Array index" });

            methodsMetaData[4] = metadataFactory.createMethodMetadata(
                    "insertGWTableAt", parameterMetaDataList, null, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 9, 
                                             new int[] { m_GWTable, v_GWTable, c_GWTable },
                                             null, GWTable.class), null);

            // Child method 'removeAllGWTable' metadata
            parameterMetaDataList = new IParameterMetadata[] {};

            methodsMetaData[5] = metadataFactory.createMethodMetadata(
                    "removeAllGWTable", parameterMetaDataList, null, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 12, 
                                             new int[] { m_GWTable, v_GWTable},
                                             null, null), null);

            // Child method 'removeGWTableAt' metadata
            parameterMetaDataList = new IParameterMetadata[1];

            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int",
                    "ui2", new String[] { "Unsigned, 2 byte integer" });

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata,
                    new String[] { "Array index" });

            // The removal adapters also receive the string "v_GWTable", matching the name passed
            // by removeGWTableAt and removeGWTable at runtime.
            methodsMetaData[6] = metadataFactory.createMethodMetadata(
                    "removeGWTableAt", parameterMetaDataList, null, 
                    BusinessObject.createBoMethodAdapter(GWOldRecord.class, 13, 
                                                   new int[] { m_GWTable, v_GWTable}, 
                                                   new String[] {"v_GWTable"}, null), null);

            // Child method 'removeGWTable' metadata
            parameterMetaDataList = new IParameterMetadata[1];

            parameterMetaDataList[0] = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_IN, "GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", null);

            primalObjectMetadata = metadataFactory.createPrimalObjectMetadata(
                    "boolean", "boolean", null);

            parameterMetadata = metadataFactory.createParameterMetadata(
                    IParameterMetadata.SCOPE_OUT, "removed", primalObjectMetadata,
                    null);

            methodsMetaData[7] = metadataFactory.createMethodMetadata(
                    "removeGWTable", parameterMetaDataList, parameterMetadata, BusinessObject
                            .createBoMethodAdapter(GWOldRecord.class, 14, 
                                             new int[] { m_GWTable, v_GWTable }, 
                                             new String[] {"v_GWTable"}, null), null);

            // Child member 'GWTable' metadata (cardinality 0..n)
            membersMetaData[0] = metadataFactory.createMemberMetadata("GWTable",
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", 
                    0, -1, 
                    BusinessObject.createBoMemberAccessor(GWOldRecord.class, 
                                                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable", 
                                                    0, 
                                                    -1, 
                                                    m_GWTable, v_GWTable, 
                                                    false), null, false);

            // The business object's metadata
            s_metadata = metadataFactory.createBusinessObjectMetadata(
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWOldRecord", "old",
                    methodsMetaData, membersMetaData, null, false);

        }
        return s_metadata;
    }

    /**
     * Helper method to load the class 'name'.
     *
     */
    static Class loadClass (String name) {
         try
         { return Class.forName(name); }
         catch (ClassNotFoundException e) {
             // Rethrown as an Error so it can escape the static initializer, which cannot throw
             // the checked ClassNotFoundException.
             throw new NoClassDefFoundError (e.getMessage()); }
     }
     

} // class GWOldRecord
