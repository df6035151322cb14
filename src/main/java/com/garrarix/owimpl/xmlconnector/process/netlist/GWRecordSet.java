/*
 * Models a RecordSet element as a business object whose only child is a repeatable "tuple" element
 * holding GWRecord objects. A static initializer registers the tag strings and child class with
 * BusinessObject and fills the shared tag-to-index table and child-class array, which each
 * constructor hands to the superclass. The typed accessors wrap inherited vector and member
 * operations, always with member index 0 and vector index 0. retrieveMetadata builds, on its first
 * call, a description of the eight accessors and the one child member through the factory from
 * BusinessObject, and returns that same object on later calls.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class GWRecordSet extends BusinessObject
{

    /**
     * Element tag handed to the superclass constructor; the same text is given to the metadata
     * builder at the end of retrieveMetadata.
     */
    public static final String _TAG_NAME = "RecordSet";

    /**
     * Tag of the vector element tuple
     * This constant is private, use addGWRecord() to add.
     */

    private static final String TAG_GWRecord = "tuple";

    /**
     * Index of the tuple element among the member elements.
     */
    private static final int m_GWRecord = 0;

    /**
     * Index of the tuple element among the vector elements.
     */
    private static final int v_GWRecord = 0;

    /**
     * Index of the tuple element among the queue elements.
     */
    private static final int c_GWRecord = 0;

    /**
     * The number of member elements owned by this class.
     */
    private static final int s_memberCount = 1;

    /**
     * The number of vector and queue elements owned by this class.
     */
    private static final int s_vectorCount = 1;

    /**
     * Element tag to index mapping.
     */

    private static final Dictionary s_elementsByTagName = new Hashtable(1);

    /**
     * Classes of the attributes and elements (which are Business Object).
     */

    private static final Class s_classElements[] = new Class[1];

    /**
     * Lazily built Business Object metadata.
     */

    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Cached class references, lazily initialized.
     */

    static Class gwRecordClass;
    static Class gwRecordSetClass;

    /**
     * Runs once when the class is initialized, before any instance exists, so the static tables
     * are filled before the constructor passes them to the superclass.
     */
    static
    {
        // Two tag strings followed by the fully qualified class name, handed to
        // putBusinessObjectInfo together with the child-class array below.
        String cp[] =
                {
                        "RecordSet",
                        "RecordSet",
                        "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet"
                };

        Class cl[] = new Class[1];

        // gwRecordClass starts out null, so this first use loads GWRecord through classForName and
        // stores it; the later uses below and in retrieveMetadata find it non-null and reuse the
        // stored reference.
        cl[0] = (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"));

        // Invoking a static method of GWRecord guarantees its static initialization has completed
        // before this class registers itself.
        GWRecord.initializeClass();

        // Resolves and caches gwRecordSetClass here; every adapter and accessor built in
        // retrieveMetadata reuses this reference.
        BusinessObject.putBusinessObjectInfo((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), cp, cl);

        // Maps the tuple tag to its member, vector and queue indexes, all 0 because this class
        // owns exactly one child element.
        s_elementsByTagName.put(TAG_GWRecord, new int[]{m_GWRecord, v_GWRecord, c_GWRecord});
        // The only child-class slot; its position 0 lines up with the indexes just registered for
        // the tuple tag.
        s_classElements[0] = (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"));
    }

    public GWRecordSet()
    {
        // Passes the shared static table and array themselves, so every instance works from the
        // same tag map and class list; the counts of 1 and 1 give one member slot and one vector.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Get the number of Vector component in the Vector tuple
     * @return number of Vector element tuple
     */

    public int sizeGWRecord()
    {
        // Counts the entries held in vector 0; a set with no tuple added reports 0.
        return sizeVectorElements(v_GWRecord);
    }

    /**
     * Get the Vector component at "ith" index in the Vector tuple
     * @return the ith vector element
     */

    public GWRecord getGWRecordAt(int i) throws IndexOutOfBoundsException
    {
        // The cast relies on vector 0 holding GWRecord objects; the method declares
        // IndexOutOfBoundsException for an index outside 0 to sizeGWRecord() - 1.
        return (GWRecord) vectorElementsAt(v_GWRecord, i);
    }

    /**
     * Add a vector element to Vector Tuple
     */

    public void addGWRecord(GWRecord gwRecord)
    {
        // Both the member index and the vector index are passed, each 0, because the tuple member
        // and its vector share the one slot.
        addMemberBusinessElement(m_GWRecord, gwRecord, v_GWRecord);
    }

    /**
     * Replace an existing vector element at position "i" to the 
     * specified element
     */

    public void setGWRecordAt(GWRecord gwRecord, int i) throws IndexOutOfBoundsException
    {
        setMemberBusinessElementAt(m_GWRecord, gwRecord, v_GWRecord, i);
    }

    /**  
      * Insert the specified element at position "i", the element at "i" and 
      * any subsequent elements are shifted to the right. 
      */
    public void insertGWRecordAt(GWRecord gwRecord, int i) throws IndexOutOfBoundsException
    {
        // Example: with records A, B, C held, inserting D at 1 leaves A, D, B, C and
        // sizeGWRecord() grows from 3 to 4.
        insertMemberBusinessElementAt(m_GWRecord, gwRecord, v_GWRecord, i);
    }

    /**
      * Remove all vector element from the vector tuple
      */

    public void removeAllGWRecord()
    {
        // Clears member 0 and vector 0 together, after which sizeGWRecord() returns 0.
        removeAllMemberBusinessElement(m_GWRecord, v_GWRecord);
    }

    /**
      * Remove an existing element at "ith" position from
      * the Vector tuple
      */

    public void removeGWRecordAt(int i) throws IndexOutOfBoundsException
    {
        // Besides the indexes, the field name string "v_GWRecord" is passed; removeGWRecord passes
        // the same string.
        removeMemberBusinessElementAt(m_GWRecord, v_GWRecord, i, "v_GWRecord");
    }

    /**
     * Remove an existing element (using the element) from
     * the Vector tuple
     * @return true if the element was successfully removed
     */

    public boolean removeGWRecord(GWRecord gwRecord) throws IndexOutOfBoundsException
    {
        // Matches the given record against vector 0 and returns whether one was removed.
        return removeMemberBusinessElement(m_GWRecord, gwRecord, v_GWRecord, "v_GWRecord");
    }

    /**
     * Empty body: calling it only forces this class's static initializer to run if it has not run
     * yet, the same way the initializer above calls GWRecord.initializeClass().
     */
    public static void initializeClass()
    {
    }

    public static IBusinessObjectMetadata retrieveMetadata()
    {

        // Metadata is built only while s_metadata is null and then cached, so later calls return
        // the same object without using the factory again.
        if (s_metadata == null)
        {
            IMethodMetadata[] mmd;
            IMemberMetadata[] amd;

            // One method entry per accessor, eight in all, and one member entry for the tuple
            // child; these sizes must grow if accessors are added.
            mmd = new IMethodMetadata[8];
            amd = new IMemberMetadata[1];

            final IMetadataFactory mf = BusinessObject.getMetadataFactory();
            IParameterMetadata[] pmd = null;
            IPrimalObjectMetadata pomd = null;
            IParameterMetadata rpmd = null;

            // sizeGWRecord
            IParameterMetadata pmd_0[] = new IParameterMetadata[0];

            // Indexes and sizes are described as Java int with the ui2 type name; this block
            // covers the no-argument size accessor, with rpmd describing its int result.
            pomd = mf.createPrimalObjectMetadata("int", "ui2", new String[]
                    {"Unsigned, 2 byte integer"});
            rpmd = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", pomd, null);

            // Each adapter receives this class, a numeric code that differs for each accessor, and
            // an index array starting with vector index 0; its last argument is GWRecord where a
            // record crosses the call and null otherwise, as for this size accessor.
            mmd[0] = mf.createMethodMetadata("sizeGWRecord", pmd_0, rpmd, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 15, new int[]{v_GWRecord}, null, null), null);

            // getGWRecordAt
            pmd = new IParameterMetadata[1];
            pomd = mf.createPrimalObjectMetadata("int", "ui2", new String[]
                    {"Unsigned, 2 byte integer"});
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pomd, new String[]
                    {"Array index"});
            rpmd = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", null);

            // The index array {0, 0} holds the vector index plus one more entry; the return is
            // described by the GWRecord class name rather than a primitive type.
            mmd[1] = mf.createMethodMetadata("getGWRecordAt", pmd, rpmd, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 0, new int[]{v_GWRecord, 0}, null, (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"))), null);

            // addGWRecord
            pmd = new IParameterMetadata[1];
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", null);

            // (c_GWRecord < 0) ? v_GWRecord : c_GWRecord evaluates to 0 because c_GWRecord is 0;
            // only a negative queue index would fall back to the vector index.
            mmd[2] = mf.createMethodMetadata("addGWRecord", pmd, null, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 3, new int[]{v_GWRecord, m_GWRecord, (c_GWRecord < 0) ? v_GWRecord : c_GWRecord}, null, (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"))), null);

            // setGWRecordAt
            pmd = new IParameterMetadata[2];
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", null);
            pomd = mf.createPrimalObjectMetadata("int", "ui2", new String[]
                    {"Unsigned, 2 byte integer"});
            pmd[1] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pomd, new String[]
                    {"Array index"});

            mmd[3] = mf.createMethodMetadata("setGWRecordAt", pmd, null, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 6, new int[]{v_GWRecord, m_GWRecord, (c_GWRecord < 0) ? v_GWRecord : c_GWRecord}, null, (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"))), null);

            // insertGWRecordAt
            pmd = new IParameterMetadata[2];
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", null);
            pomd = mf.createPrimalObjectMetadata("int", "ui2", new String[]
                    {"Unsigned, 2 byte integer"});
            pmd[1] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pomd, new String[]
                    {"Array index"});

            mmd[4] = mf.createMethodMetadata("insertGWRecordAt", pmd, null, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 9, new int[]{v_GWRecord, m_GWRecord, (c_GWRecord < 0) ? v_GWRecord : c_GWRecord}, null, (gwRecordClass != null) ? gwRecordClass : (gwRecordClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord"))), null);

            // removeAllGWRecord
            pmd = new IParameterMetadata[0];

            // The same fallback is applied to the member index and yields 0; the remove adapters
            // take only the vector and member indexes, not the queue index.
            mmd[5] = mf.createMethodMetadata("removeAllGWRecord", pmd, null, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 12, new int[]{v_GWRecord, (m_GWRecord < 0) ? v_GWRecord : m_GWRecord}, null, null), null);

            // removeGWRecordAt
            pmd = new IParameterMetadata[1];
            pomd = mf.createPrimalObjectMetadata("int", "ui2", new String[]
                    {"Unsigned, 2 byte integer"});
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pomd, new String[]
                    {"Array index"});

            // As in removeGWRecordAt itself, the adapter is also given the field name string
            // "v_GWRecord".
            mmd[6] = mf.createMethodMetadata("removeGWRecordAt", pmd, null, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 13, new int[]{v_GWRecord, (m_GWRecord < 0) ? v_GWRecord : m_GWRecord}, new String[]{"v_GWRecord"}, null), null);

            // removeGWRecord
            pmd = new IParameterMetadata[1];
            pmd[0] = mf.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", null);
            // Unlike the other mutators, removeGWRecord reports a result, so it gets a boolean
            // out-parameter named removed.
            pomd = mf.createPrimalObjectMetadata("boolean", "boolean", null);
            rpmd = mf.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", pomd, null);

            mmd[7] = mf.createMethodMetadata("removeGWRecord", pmd, rpmd, BusinessObject.createBoMethodAdapter((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), 14, new int[]{v_GWRecord, (m_GWRecord < 0) ? v_GWRecord : m_GWRecord}, new String[]{"v_GWRecord"}, null), null);

            // member tuple
            amd[0] = mf.createMemberMetadata("tuple", "com.garrarix.owimpl.xmlconnector.process.netlist.GWRecord", 0, -1, BusinessObject.createBoMemberAccessor((gwRecordSetClass != null) ? gwRecordSetClass : (gwRecordSetClass = classForName("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet")), "com.garrarix.owimpl.xmlconnector.process.netlist" + "." + "GWRecord", 0, -1, 0, 0, false), null, false);

            // Combines the eight method entries and the single member entry; storing the result in
            // s_metadata ends the lazy build.
            s_metadata = mf.createBusinessObjectMetadata("com.garrarix.owimpl.xmlconnector.process.netlist.GWRecordSet", "RecordSet", mmd, amd, null, false);
        }

        return s_metadata;
    }

    /**
     * Loads a class by name; a missing class becomes a NoClassDefFoundError.
     */

    static Class classForName(String cl)
    {
        // Converting the checked ClassNotFoundException into NoClassDefFoundError, an unchecked
        // Error, lets this helper be called from the static initializer and from field expressions
        // without a throws clause.
        try
        {
            return Class.forName(cl);
        }
        catch ( ClassNotFoundException ex )
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
