/*
 * Models one XML element named "new" as a business object whose only content is an ordered,
 * repeatable list of GWTable child elements. The static initializer registers the class, maps the
 * child tag to its member, vector and class slots, and fills the shared element-class array before
 * any instance exists. The constructor hands those shared tables to BusinessObject, and every
 * instance accessor delegates to BusinessObject storage using the same slot indexes.
 * retrieveMetadata describes those eight accessors and the one member to a metadata factory,
 * building the description lazily and caching it in a static field.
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

/**
 * Instances share every static table below. The declarations of s_elementsByTagName,
 * s_classElements and s_metadata must stay above the static block, because Java runs static
 * initializers in source order and the block writes into the first two.
 */
public class GWNewRecord extends BusinessObject {

    /**
     * The name of the XML element represented by this business object class
     */
    public static final String _TAG_NAME = "new";

    /**
     * The name of the member element GWTable
     */
    protected static String TAG_GWTable = GWTable._TAG_NAME;

    /**
     * The index for the member element GWTable
     */
    protected static int m_GWTable = 0;

    /**
     * The index for the vector element GWTable
     */
    protected static int v_GWTable = 0;

    /**
     * The class index for the vector element GWTable
     */
    protected static int c_GWTable = 0;

    /**
     * The number of member elements
     */
    private static final int s_memberCount = 1;

    /**
     * The number of vector elements
     */
    private static final int s_vectorCount = 1;

    /**
     * The elements indexed by element name in a dictionary
     */
    protected static Dictionary s_elementsByTagName = new Hashtable(1);

    /**
     * The classes of all elements for this business component
     */
    private static final Class[] s_classElements = new Class[1];

    /**
     * The reference for the metadata definition
     */
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * The body is empty on purpose: calling it from another class makes the JVM run this class's
     * static block if it has not run yet, the same way the static block here calls
     * GWTable.initializeClass.
     */
    public static void initializeClass() {
    }

    public GWNewRecord() {

        // Passes the static tables by reference, so every instance reads the same tag-to-slot map
        // and the class array filled in the static block. Creating an instance triggers class
        // initialization first, so those tables are already filled when this runs.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
              s_elementsByTagName, false);
    }

    public int
            sizeGWTable() {

        // Counts the entries held in vector slot v_GWTable, which is 0; a record with no GWTable
        // children returns 0.
        return sizeVectorElements(v_GWTable);
    }

    public GWTable getGWTableAt(int i) throws IndexOutOfBoundsException {

        // Reads position i of vector slot 0 and casts the stored object to GWTable; an
        // out-of-range i is reported through the declared IndexOutOfBoundsException.
        return (GWTable) vectorElementsAt(v_GWTable, i);
    }

    public void addGWTable(GWTable GWTable_) {

        // Appends the child, passing both the member slot and the vector slot so the superclass
        // can file it under both indexes.
        addMemberBusinessElement(m_GWTable, GWTable_, v_GWTable);
    }

    public void setGWTableAt(GWTable GWTable_,
                             int i) throws IndexOutOfBoundsException {

        // Replaces the child at position i instead of appending one, using the same member and
        // vector slots as addGWTable.
        setMemberBusinessElementAt(m_GWTable, GWTable_, v_GWTable, i);
    }

    public void insertGWTableAt(GWTable GWTable_,
                                int i) throws IndexOutOfBoundsException {

        // Inserts at position i instead of appending, with the same slot pair as the other
        // mutators.
        insertMemberBusinessElementAt(m_GWTable, GWTable_, v_GWTable, i);
    }

    public void removeAllGWTable() {

        // Clears all GWTable children through both the member and vector slot indexes.
        removeAllMemberBusinessElement(m_GWTable, v_GWTable);
    }

    public void removeGWTableAt(int i) throws IndexOutOfBoundsException {

        // Besides the two slot indexes and the position, passes the literal name of the v_GWTable
        // field as a string; the metadata entry for this method carries the same literal.
        removeMemberBusinessElementAt(m_GWTable, v_GWTable, i,
                                      "v_GWTable");
    }

    public boolean
            removeGWTable(GWTable GWTable_) throws IndexOutOfBoundsException {

        // Returns the superclass's boolean result, which the metadata below exposes as the output
        // parameter named "removed".
        return removeMemberBusinessElement(m_GWTable, GWTable_, v_GWTable,
                                           "v_GWTable");
    }

    static {
        // Calling a static method of GWTable forces GWTable's own static initialization to finish
        // first, so its setup is complete before this block records GWTable as a child class.
        GWTable.initializeClass();
        // Registers this class with three names, the tag name twice and the fully qualified class
        // name, plus an array of child element classes that holds only GWTable. Each Class
        // reference is taken from its cache field if set; otherwise loadClass fills the field.
        putBusinessObjectInfo(GWNewRecord.gwNewRecordClass ==
                              null ? (gwNewRecordClass =
                              loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                              GWNewRecord.gwNewRecordClass,
                              new String[] { _TAG_NAME, _TAG_NAME,
                              "com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord" },
                              new Class[] { GWNewRecord.gwTableClass ==
                              null ? (gwTableClass =
                              loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                              GWNewRecord.gwTableClass });

        // Maps the child tag to {member index, vector index, class index}, all 0 here; this is the
        // lookup the constructor passes to the superclass.
        s_elementsByTagName.put(TAG_GWTable, new int[] { m_GWTable,
                                v_GWTable, c_GWTable });
        // Fills the single entry of s_classElements with GWTable. The registration two statements
        // earlier already set gwTableClass, so the cached Class is reused and loadClass is not
        // called again.
        s_classElements[c_GWTable] =
                GWNewRecord.gwTableClass == null ? (gwTableClass =
                                        loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                GWNewRecord.gwTableClass;

    }

    /**
     *
     * Retrieves the metadata definition of this business object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {

        // Builds the metadata only while s_metadata is null and returns the cached object
        // afterwards. The eight method entries and one member entry must stay in step with the
        // public accessors they name; renaming or adding an accessor without updating this block
        // leaves the metadata describing the old shape.
        if (s_metadata == null) {
            // Sized for exactly the eight accessors filled into mm[0] through mm[7] below; mmd
            // holds the single GWTable member.
            IMethodMetadata[] mm = new IMethodMetadata[8];
            IMemberMetadata[] mmd = new IMemberMetadata[1];
            IMetadataFactory factory_ = getMetadataFactory();
            IPrimalObjectMetadata pomd_ = null;
            IParameterMetadata[] emd_;

            emd_ = new IParameterMetadata[0];
            // The index parameter and size result are described as int backed by the "ui2" type. A
            // new primal metadata object is created each time one is needed rather than shared
            // between entries.
            pomd_ = factory_.createPrimalObjectMetadata("int", "ui2",
                                                        new String[] { "Unsigned, 2 byte integer" });
            // Each adapter gets this class, a numeric code and the slot indexes the accessor uses.
            // sizeGWTable needs only the vector slot, so its index array has one entry and no
            // child Class is passed.
            mm[0] =
                    factory_.createMethodMetadata("sizeGWTable", emd_, factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                            "size",
                            pomd_, null),
                                                  createBoMethodAdapter(gwNewRecordClass ==
                            null ? (gwNewRecordClass =
                            loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                            gwNewRecordClass,
                            15,
                            new int[] { v_GWTable
                            }, null, null),
                                                  null);
            // emd_ is reassigned to a fresh array for each method, so every method metadata keeps
            // its own parameter list instead of sharing one that later entries overwrite.
            emd_ = new IParameterMetadata[1];
            pomd_ = factory_.createPrimalObjectMetadata("int", "ui2",
                                                        new String[] { "Unsigned, 2 byte integer" });
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i",
                                                       pomd_,
                                                       new String[] { "Array index" });
            // The output parameter is typed by the GWTable class name, and the adapter also
            // receives the GWTable Class from the gwTableClass cache; its index array holds
            // v_GWTable followed by 0.
            mm[1] = factory_.createMethodMetadata("getGWTableAt", emd_,
                                                  factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                          "GWTable",
                                                          "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                          null),
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        0,
                                                                        new int[] {
                                                          v_GWTable, 0
                                                  },
                                                                        null,
                                                                        gwTableClass ==
                                                          null ? (gwTableClass =
                            loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                            gwTableClass),
                                                  null);
            emd_ = new IParameterMetadata[1];
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                       "GWTable",
                                                       "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                       null);
            // addGWTable returns nothing, so the output parameter is null. The index array lists
            // the member slot before the vector slot, the same order addMemberBusinessElement
            // receives them.
            mm[2] = factory_.createMethodMetadata("addGWTable", emd_, null,
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        3,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable, 0
                                                  },
                                                                        null,
                                                                        gwTableClass ==
                                                          null ? (gwTableClass =
                            loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                            gwTableClass),
                                                  null);
            // The parameter order here, GWTable then i, matches the Java signature of
            // setGWTableAt.
            emd_ = new IParameterMetadata[2];
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                       "GWTable",
                                                       "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                       null);
            pomd_ = factory_.createPrimalObjectMetadata("int", "ui2",
                                                        new String[] { "Unsigned, 2 byte integer" });
            emd_[1] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i",
                                                       pomd_,
                                                       new String[] { "Array index" });
            // Differs from the addGWTable entry only in the extra index parameter, the method name
            // and the adapter code.
            mm[3] = factory_.createMethodMetadata("setGWTableAt", emd_, null,
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        6,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable, 0
                                                  },
                                                                        null,
                                                                        gwTableClass ==
                                                          null ? (gwTableClass =
                            loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                            gwTableClass),
                                                  null);
            emd_ = new IParameterMetadata[2];
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                       "GWTable",
                                                       "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                       null);
            pomd_ = factory_.createPrimalObjectMetadata("int", "ui2",
                                                        new String[] { "Unsigned, 2 byte integer" });
            emd_[1] =
                    factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pomd_,
                                                     new String[] { "Array index" });
            // Same shape as the setGWTableAt entry; only the method name and the adapter code
            // distinguish insert from set.
            mm[4] = factory_.createMethodMetadata("insertGWTableAt", emd_, null,
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        9,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable, 0
                                                  },
                                                                        null,
                                                                        gwTableClass ==
                                                          null ? (gwTableClass =
                            loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWTable")) :
                            gwTableClass),
                                                  null);
            emd_ = new IParameterMetadata[0];
            // No parameters and no child Class are passed, since clearing needs only the member
            // and vector slots.
            mm[5] = factory_.createMethodMetadata("removeAllGWTable", emd_, null,
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        12,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable
                                                  },
                                                                        null,
                                                                        null),
                                                  null);
            emd_ = new IParameterMetadata[1];
            pomd_ = factory_.createPrimalObjectMetadata("int", "ui2",
                                                        new String[] { "Unsigned, 2 byte integer" });
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i",
                                                       pomd_,
                                                       new String[] { "Array index" });
            // The string array carries "v_GWTable", the same literal the Java method
            // removeGWTableAt passes to the superclass.
            mm[6] = factory_.createMethodMetadata("removeGWTableAt", emd_, null,
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        13,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable
                                                  },
                                                                        new String[] {
                                                          "v_GWTable"
                                                  }, null),
                                                  null);
            emd_ = new IParameterMetadata[1];
            emd_[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                       "GWTable",
                                                       "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                       null);
            // Unlike the index parameters, the boolean result gets no description strings.
            pomd_ = factory_.createPrimalObjectMetadata("boolean", "boolean",
                                                        null);
            // The "removed" output corresponds to the boolean that removeGWTable returns. Its
            // adapter gets the same "v_GWTable" literal as the removeGWTableAt entry.
            mm[7] = factory_.createMethodMetadata("removeGWTable", emd_,
                                                  factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                            "removed", pomd_,
                            null),
                                                  createBoMethodAdapter(gwNewRecordClass == null ? (gwNewRecordClass =
                                                          loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                                                          gwNewRecordClass,
                                                                        14,
                                                                        new int[] {
                                                          m_GWTable, v_GWTable
                                                  },
                                                                        new String[] {
                                                          "v_GWTable"
                                                  }, null),
                                                  null);
            // Describes the single GWTable member by name and class name. The accessor receives
            // the same pair 0, -1 as the member metadata, together with the member and vector
            // slots and false as its last argument.
            mmd[0] = factory_.createMemberMetadata("GWTable",
                                                   "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                                                   0, -1,
                                                   createBoMemberAccessor(gwNewRecordClass ==
                    null ? (gwNewRecordClass =
                    loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord")) :
                    gwNewRecordClass,
                    "com.garrarix.owimpl.xmlconnector.process.netlist.GWTable",
                    0, -1, m_GWTable, v_GWTable, false),
                                                   null, false);
            // Names the element "new", matching _TAG_NAME, and combines the method and member
            // arrays into the object that this and every later call returns.
            s_metadata =
                    factory_.createBusinessObjectMetadata("com.garrarix.owimpl.xmlconnector.process.netlist.GWNewRecord",
                    "new", mm,
                    mmd, null,
                    false);
        }

        return s_metadata;
    }

    /**
     * Cache for calls to Class.forName
     */
    static Class gwTableClass, gwNewRecordClass;

    /**
     * Wrapper for Class.forName(name)
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as NoClassDefFoundError, an unchecked Error, so callers inside static
            // initializers and conditional expressions need no try block. The message of the
            // ClassNotFoundException is kept, but the exception itself is not attached as the
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
