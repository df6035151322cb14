/*
 * Defines a business object that holds one repeating element of type struct and exposes list-style
 * access to it. Its public methods add, read, replace, insert, count and remove entries by passing
 * fixed index constants to inherited BusinessObject helpers. The static initializer registers the
 * class and builds the shared tag and class lookup tables before any instance exists, and the
 * constructor passes those tables to the superclass. retrieveMetadata builds a reflective
 * description of the eight list methods and the single member once, then returns the cached result
 * on later calls.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.struct;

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
 * Every instance is built from the same static tables, so the layout (one member, one vector, one
 * element class) is shared by the whole class.
 */
public class arr_struct2 extends BusinessObject {

    /**
     * Sent both to the superclass constructor and to putBusinessObjectInfo, so instances and the
     * class registration use the same tag.
     */
    public static final String  _TAG_NAME       = "arr_struct2";

    /**
     * Index into the member table; with one member, slot 0 is the only valid value.
     */
    private static final int m_struct  = 0;

    /**
     * Index of the vector slot that stores the struct entries; every list method reads or writes
     * this slot.
     */
    private static final int v_struct  = 0;

    /**
     * Index into s_classElements, where slot 0 holds struct.class.
     */
    private static final int c_struct  = 0;

    private static final int s_memberCount = 1;

    /**
     * Also sizes the Hashtable and the class array in the static block, so all three stay at one
     * entry.
     */
    private static final int s_vectorCount = 1;

    /**
     * Maps an element tag to an int triple in the order {vector, member, class}, which differs
     * from the field declaration order m, v, c.
     */
    private static final Dictionary s_elementsByTagName;

    private static final Class s_classElements[];

    private static final String TAG_struct = "struct";

    static {
        // Calling a static method forces struct's class initialization to finish before
        // struct.class is registered as a related class on the next line.
        struct.initializeClass();
        // The name array carries the tag, the short class name and the fully qualified class name,
        // followed by the element classes this object contains.
        putBusinessObjectInfo(arr_struct2.class, new String[] {_TAG_NAME, "arr_struct2", "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2"}, new Class[] {struct.class});
        s_elementsByTagName = new Hashtable(s_vectorCount);
        s_classElements = new Class[s_vectorCount];
        // For the tag "struct" the stored triple is {0, 0, 0}, since all three indexes are zero.
        s_elementsByTagName.put(TAG_struct, new int[] {v_struct, m_struct, c_struct});
        // Filled after the array is created with length s_vectorCount, so index 0 is the only
        // slot.
        s_classElements[0] = struct.class;
    }

    /**
     * Stays null until the first retrieveMetadata call and is reused after that.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    public arr_struct2() {
        // Relies on the static block having already filled s_classElements and
        // s_elementsByTagName, which class initialization guarantees before any constructor runs.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    public int sizeStruct() {
        // The count comes from the vector slot, not the member index.
        return sizeVectorElements(v_struct);
    }

    public struct getStructAt(int index) throws java.lang.IndexOutOfBoundsException {
        /**
         * The cast holds because only struct values reach this slot through the typed add, set and
         * insert methods.
         */
        return (struct)vectorElementsAt(v_struct, index);
    }

    public void addStruct(struct member) {
        // Takes the member index and the element class index, while the read methods take the
        // vector index.
        addMemberBusinessElement(m_struct, member, c_struct);
    }

    public void setStructAt(struct member, int index) throws java.lang.IndexOutOfBoundsException {
        setMemberBusinessElementAt(m_struct, member, c_struct, index);
    }

    public void insertStructAt(struct member, int index) throws java.lang.IndexOutOfBoundsException {
        insertMemberBusinessElementAt(m_struct, member, c_struct, index);
    }

    public void removeAllStruct() {
        removeAllMemberBusinessElement(m_struct, v_struct);
    }

    public void removeStructAt(int index) throws java.lang.IndexOutOfBoundsException {
        // Removes by position and passes the vector slot's name as a string, the same name listed
        // in this method's metadata.
        removeMemberBusinessElementAt(m_struct, v_struct, index, "v_struct");
    }

    public boolean removeStruct(struct member) throws java.lang.IndexOutOfBoundsException {
        // Removes by value; the boolean result matches the output named "removed" in the metadata.
        return removeMemberBusinessElement(m_struct, member, v_struct, "v_struct");
    }

    /**
     * Empty on purpose. Calling it still triggers this class's static initializer, the same way
     * the static block here uses struct.initializeClass().
     */
    public static void initializeClass() {
    }

    public static IBusinessObjectMetadata retrieveMetadata() {
        // The whole metadata graph is built only when the cache is empty, so later calls skip the
        // factory work.
        if (s_metadata == null) {
            // One slot per public instance method, filled in declaration order from methods[0]
            // through methods[7].
            IMethodMetadata[] methods = new IMethodMetadata[8];
            IMemberMetadata[] members = new IMemberMetadata[1];
            IMetadataFactory factory = BusinessObject.getMetadataFactory();
            IParameterMetadata parameter = null;
            IPrimalObjectMetadata primal = null;
            IMethodMetadata method = null;
            IPrimalObjectMetadata returnType = null;
            {
                IParameterMetadata return0 = null;
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                };
                // The Java type int is described by the "ui2" type and its description string.
                returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer"});
                return0 = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", returnType, null);
                // Each adapter receives this class, an integer code and the index array its method
                // uses; here that array is only the vector slot.
                method = factory.createMethodMetadata("sizeStruct", parameters, return0, createBoMethodAdapter(arr_struct2.class, 15, new int[] { v_struct}, null, null), null);
                methods[0] = method;
            }

            {
                IParameterMetadata return1 = null;
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primal = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer"})), new String[] { "Array index"})),
                };
                // Object-typed parameters name their class by fully qualified string instead of by
                // primal metadata.
                return1 = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null);
                // Index array {v_struct, 0} plus struct.class as the element type read back.
                method = factory.createMethodMetadata("getStructAt", parameters, return1, createBoMethodAdapter(arr_struct2.class, 0, new int[] { v_struct, 0}, null, struct.class), null);
                methods[1] = method;
            }

            {
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null)),
                };
                method = factory.createMethodMetadata("addStruct", parameters, null, createBoMethodAdapter(arr_struct2.class, 3, new int[] { m_struct, 0, c_struct}, null, struct.class), null);
                methods[2] = method;
            }

            {
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null)),
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primal = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer"})), new String[] { "Array index"})),
                };
                method = factory.createMethodMetadata("setStructAt", parameters, null, createBoMethodAdapter(arr_struct2.class, 6, new int[] { m_struct, 0, c_struct}, null, struct.class), null);
                methods[3] = method;
            }

            {
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null)),
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primal = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer"})), new String[] { "Array index"})),
                };
                method = factory.createMethodMetadata("insertStructAt", parameters, null, createBoMethodAdapter(arr_struct2.class, 9, new int[] { m_struct, 0, c_struct}, null, struct.class), null);
                methods[4] = method;
            }

            {
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                };
                // Same {m_struct, v_struct} pair that removeAllStruct passes to its base helper.
                method = factory.createMethodMetadata("removeAllStruct", parameters, null, createBoMethodAdapter(arr_struct2.class, 12, new int[] { m_struct, v_struct}, null, null), null);
                methods[5] = method;
            }

            {
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primal = factory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer"})), new String[] { "Array index"})),
                };
                // The "v_struct" name array matches the string passed by removeStructAt, and
                // removeStruct repeats it below.
                method = factory.createMethodMetadata("removeStructAt", parameters, null, createBoMethodAdapter(arr_struct2.class, 13, new int[] { m_struct, v_struct}, new String[]{"v_struct"}, null), null);
                methods[6] = method;
            }

            {
                IParameterMetadata return7 = null;
                IParameterMetadata[] parameters = new IParameterMetadata[]{
                    (parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", null)),
                };
                // Primal type whose Java name and schema name are both "boolean".
                returnType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
                return7 = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", returnType, null);
                method = factory.createMethodMetadata("removeStruct", parameters, return7, createBoMethodAdapter(arr_struct2.class, 14, new int[] { m_struct, v_struct}, new String[]{"v_struct"}, null), null);
                methods[7] = method;
            }

            {
                int i = 0;
                // The single member is registered under index m_struct, with the same class name
                // and class index c_struct the accessor is built with.
                members[i++] = factory.createMemberMetadata("struct", "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", m_struct, -1, createBoMemberAccessor(arr_struct2.class, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", m_struct, -1, c_struct, 0, false), null, false);
            }
	
            // Combines the eight methods and the one member under the fully qualified and short
            // names, and stores the result in the cache.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2", "arr_struct2", methods, members, null, false);
        }
        return s_metadata;
    }
}
