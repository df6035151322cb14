/*
 * Wraps one repeating member of _struct elements as a business object, offering typed size, get,
 * add, set, insert and remove calls that hand each request to BusinessObject helpers with member
 * and vector slot 0. The static block resolves the two Class objects, runs
 * _struct.initializeClass(), registers this class with BusinessObject, and fills the tag table and
 * element-class array that the constructor passes to the superclass. retrieveMetadata builds, on
 * its first call, a description of the eight public element methods and the single member through
 * the framework's metadata factory, and caches it in s_metadata.
 */
package com.valmeren.test.regression.typesafe;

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
 * Declares no instance fields; element storage lives in the superclass and is reached through
 * index 0, the value that m__struct, v__struct and c__struct all hold.
 */
public class arr_struct_in extends BusinessObject {
    public int size_struct() {
        // Counts the elements in vector slot 0; an empty array gives 0.
        return sizeVectorElements(0);
    }

    public _struct get_structAt(int i) throws IndexOutOfBoundsException {
        // Reads element i of vector slot 0 and casts it to _struct; the method declares
        // IndexOutOfBoundsException for an index outside the stored elements.
        return (_struct) vectorElementsAt(0, i);
    }

    public void add_struct(_struct element) {
        // Appends to the end of member 0; no null check is made here, so a null element goes to
        // addMemberBusinessElement unchanged.
        addMemberBusinessElement(0, element, 0);
    }

    public void set_structAt(_struct element, int i)
            throws IndexOutOfBoundsException {
        // Replaces the element at i. The element comes before the index, and the metadata for this
        // method lists its parameters in that same order.
        setMemberBusinessElementAt(0, element, 0, i);
    }

    public void insert_structAt(_struct element, int i)
            throws IndexOutOfBoundsException {
        // Inserts at position i; unlike set_structAt, this adds a slot rather than overwriting
        // one.
        insertMemberBusinessElementAt(0, element, 0, i);
    }

    public void removeAll_struct() {
        // Empties member 0; calling it on an empty array passes the same arguments.
        removeAllMemberBusinessElement(0, 0);
    }

    public void remove_structAt(int i) throws IndexOutOfBoundsException {
        // Removes by position and passes the text "v__struct", the same string given to this
        // method's adapter in retrieveMetadata.
        removeMemberBusinessElementAt(0, 0, i, "v__struct");
    }

    public boolean remove_struct(_struct element)
            throws IndexOutOfBoundsException {
        // Removes by element and returns the superclass's boolean, which the metadata describes as
        // the out parameter "removed".
        return removeMemberBusinessElement(0, element, 0, "v__struct");
    }

    /**
     * Has no body, but any call to it forces this class's static initializer to run first, by
     * Java's class-initialization rules; the static block below calls _struct.initializeClass() in
     * the same way.
     */
    static void initializeClass() {
    }

    public arr_struct_in() {
        // The two literal 1s equal s_memberCount and s_vectorCount. s_classElements and
        // s_elementsByTagName are already filled here, because the static block finishes before
        // any instance can be created.
        super("arr_struct_in", 1, 1, s_classElements,
                s_elementsByTagName, false);
    }

    /**
     * Key under which the single row is stored in s_elementsByTagName.
     */
    private static final String TAG__struct = "_struct";

    private static final int m__struct = 0;

    /**
     * Also used as the second entry of the tag-table row.
     */
    private static final int v__struct = 0;

    /**
     * Used as the third entry of the tag-table row.
     */
    private static final int c__struct = 0;

    /**
     * Maps the tag "_struct" to the row {0, v__struct, c__struct}, which is {0, 0, 0}; being
     * final, it is assigned exactly once, in the static block.
     */
    private static final Dictionary s_elementsByTagName;

    /**
     * Holds one Class per member; slot 0 is _struct's Class.
     */
    private static final Class[] s_classElements;

    private static final int s_memberCount = 1;

    private static final int s_vectorCount = 1;

    /**
     * Same text as the first argument to super and the first two names given to
     * putBusinessObjectInfo.
     */
    static final String _TAG_NAME = "arr_struct_in";

    /**
     * Filled on first use by the repeated "null ? assign classForName : reuse" pattern, so the
     * class is looked up by name only once.
     */
    static Class structClass = null;

    /**
     * Cache for this class's own Class object, filled by the same pattern and reused by every
     * adapter and accessor in retrieveMetadata.
     */
    static Class arrStructInClass = null;

    /**
     * Null until retrieveMetadata first runs; the static block sets it to null again at its end.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    /**
     * Builds the metadata only while s_metadata is null; later calls skip straight to the return
     * and hand back the same object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            // One slot per public element method, in this order: size, get, add, set, insert,
            // removeAll, remove by index, remove by element.
            IMethodMetadata methodMetadatas[] =
                    new IMethodMetadata[8];

            // A single member, _struct.
            IMemberMetadata memberMetadatas[] =
                    new IMemberMetadata[1];

            IMetadataFactory metadataFactory =
                    BusinessObject.getMetadataFactory();

            // Null, so the size parameter gets no description.
            String parameter_description_size_struct_size[] = null;

            // IParameterMetadata definition for size_struct.size
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_size_struct_size =
                    metadataFactory.createPrimalObjectMetadata("int", "ui2",
                            new String[] { "Unsigned, 2 byte integer"});

            // Describes size_struct's return value as an out parameter named "size", with Java
            // type int mapped to "ui2".
            IParameterMetadata parameter_Metadata_size_struct_size =
                    metadataFactory.createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT, "size",
                            primal_object_metadata_size_struct_size,
                            parameter_description_size_struct_size);

            // No input parameters. The adapter gets this class, the integer 15, int[] {0}, and
            // null for both the name list and the element class.
            methodMetadatas[0] = metadataFactory.createMethodMetadata("size_struct",
                    new IParameterMetadata[0],
                    parameter_Metadata_size_struct_size,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 15, new int[] { 0 },
                            null, null), null);

            // Null is stored but never used; the index parameter below passes its own "Array
            // index" text instead.
            String parameter_description_get_structAt_0[] = null;

            // IParameterMetadata definition for get_structAt.0
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_get_structAt_0 =
                    metadataFactory.createPrimalObjectMetadata("int", "ui2",
                            new String[] { "Unsigned, 2 byte integer"});

            // The index is an in parameter named "i", typed like the size result.
            IParameterMetadata parameter_Metadata_get_structAt_0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "i", primal_object_metadata_get_structAt_0,
                            new String[] { "Array index"});

            // The return type is a _struct out parameter named by its class-name string; the
            // adapter also takes structClass, resolving it at this point if it is still null.
            methodMetadatas[1] = metadataFactory.createMethodMetadata("get_structAt",
                    new IParameterMetadata[]
                    {
                        parameter_Metadata_get_structAt_0 },
                    metadataFactory.createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT, "_struct",
                            "com.valmeren.test.regression.typesafe._struct",
                            null),
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 0, new int[] { 0, 0 },
                            null, structClass == null ?
                    (structClass =
                             classForName("com.valmeren.test.regression.typesafe._struct")) :
                    structClass), null);

            // Null, matching the null description passed for the element parameter below.
            String parameter_description_add_struct_param0[] = null;

            // IParameterMetadata definition for add_struct.param0
            // ---------------------------------------------------------
            IParameterMetadata parameter_Metadata_add_struct_param0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "_struct",
                            "com.valmeren.test.regression.typesafe._struct",
                            null);

            // Passing null in the return position marks add_struct as having no result; the
            // adapter takes the integer 3 and a three-entry int array.
            methodMetadatas[2] = metadataFactory.createMethodMetadata("add_struct",
                    new IParameterMetadata[] { parameter_Metadata_add_struct_param0
                    },
                    null,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 3, new int[] { 0, 0, 0 },
                            null, structClass == null ?
                    (structClass =
                             classForName("com.valmeren.test.regression.typesafe._struct")) :
                    structClass), null);

            // The element parameter for set_structAt is built exactly like add_struct's.
            String parameter_description_set_structAt_param0[] = null;

            // IParameterMetadata definition for set_structAt.param0
            // ---------------------------------------------------------
            IParameterMetadata parameter_Metadata_set_structAt_param0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "_struct",
                            "com.valmeren.test.regression.typesafe._struct",
                            null);

            // Null is stored but not used; the index below carries "Array index".
            String parameter_description_set_structAt_param1[] = null;

            // IParameterMetadata definition for set_structAt.param1
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_set_structAt_param1 =
                    metadataFactory.createPrimalObjectMetadata("int", "ui2",
                            new String[] { "Unsigned, 2 byte integer"});

            // The index parameter is defined the same way as get_structAt's.
            IParameterMetadata parameter_Metadata_set_structAt_param1 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "i", primal_object_metadata_set_structAt_param1,
                            new String[] { "Array index"});

            // Element first, then index, matching the Java signature; no return metadata, and the
            // adapter takes the integer 6.
            methodMetadatas[3] = metadataFactory.createMethodMetadata("set_structAt",
                    new IParameterMetadata[]
                    {
                        parameter_Metadata_set_structAt_param0,
                        parameter_Metadata_set_structAt_param1 }, null,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 6, new int[] { 0, 0, 0 },
                            null, structClass == null ?
                    (structClass =
                             classForName("com.valmeren.test.regression.typesafe._struct")) :
                    structClass), null);

            // insert_structAt's element parameter has the same shape as set_structAt's.
            String parameter_description_insert_structAt_param0[] = null;

            // IParameterMetadata definition for insert_structAt.param0
            // ---------------------------------------------------------
            IParameterMetadata parameter_Metadata_insert_structAt_param0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "_struct",
                            "com.valmeren.test.regression.typesafe._struct",
                            null);

            // Null is stored but not used; the index below carries its own description.
            String parameter_description_insert_structAt_param1[] = null;

            // IParameterMetadata definition for insert_structAt.param1
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_insert_structAt_param1 =
                    metadataFactory.createPrimalObjectMetadata("int", "ui2",
                            new String[] { "Unsigned, 2 byte integer"});

            // The same index definition as for set_structAt.
            IParameterMetadata parameter_Metadata_insert_structAt_param1 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "i", primal_object_metadata_insert_structAt_param1,
                            new String[] { "Array index"});

            // Same layout as set_structAt apart from the method name and the adapter integer 9.
            methodMetadatas[4] = metadataFactory.createMethodMetadata("insert_structAt",
                    new IParameterMetadata[]
                    {
                        parameter_Metadata_insert_structAt_param0,
                        parameter_Metadata_insert_structAt_param1 }, null,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 9, new int[] { 0, 0, 0 },
                            null, structClass == null ?
                    (structClass =
                             classForName("com.valmeren.test.regression.typesafe._struct")) :
                    structClass), null);

            // No parameters and no return value; the adapter takes the integer 12 and int[] {0,
            // 0}.
            methodMetadatas[5] = metadataFactory.createMethodMetadata("removeAll_struct",
                    new IParameterMetadata[0], null,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 12, new int[] { 0, 0 },
                            null, null), null);

            // Null is stored but not used; the index below carries "Array index".
            String parameter_description_remove_structAt_param0[] = null;

            // IParameterMetadata definition for remove_structAt.param0
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_remove_structAt_param0 =
                    metadataFactory.createPrimalObjectMetadata("int", "ui2",
                            new String[] { "Unsigned, 2 byte integer"});

            // The index parameter matches the other index-taking methods.
            IParameterMetadata parameter_Metadata_remove_structAt_param0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "i", primal_object_metadata_remove_structAt_param0,
                            new String[] { "Array index"});

            // Unlike the other adapters, this one gets a name array {"v__struct"}, the same text
            // remove_structAt passes at runtime; its element class is null.
            methodMetadatas[6] = metadataFactory.createMethodMetadata("remove_structAt",
                    new IParameterMetadata[]
                    {
                        parameter_Metadata_remove_structAt_param0 }, null,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 13, new int[] { 0, 0 },
                            new String[] { "v__struct" }, null), null);

            // Null, so the element parameter carries no description.
            String parameter_description_remove_struct_param0[] = null;

            // IParameterMetadata definition for remove_struct.param0
            // ---------------------------------------------------------
            IParameterMetadata parameter_Metadata_remove_struct_param0 =
                    metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                            "_struct",
                            "com.valmeren.test.regression.typesafe._struct",
                            null);

            // Null, passed as the description of the boolean result.
            String parameter_description_remove_struct_removed[] = null;

            // IParameterMetadata definition for remove_struct.removed
            // ---------------------------------------------------------
            IPrimalObjectMetadata primal_object_metadata_remove_struct_removed =
                    metadataFactory.createPrimalObjectMetadata("boolean",
                            "boolean", null);

            // Describes the boolean returned by remove_struct as an out parameter named "removed".
            IParameterMetadata parameter_Metadata_remove_struct_removed =
                    metadataFactory.createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT, "removed",
                            primal_object_metadata_remove_struct_removed,
                            parameter_description_remove_struct_removed);

            // The adapter gets the integer 14 and, like remove_structAt, the names {"v__struct"}.
            methodMetadatas[7] = metadataFactory.createMethodMetadata("remove_struct",
                    new IParameterMetadata[]
                    {
                        parameter_Metadata_remove_struct_param0 },
                    parameter_Metadata_remove_struct_removed,
                    BusinessObject.createBoMethodAdapter(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass, 14, new int[] { 0, 0 },
                            new String[] { "v__struct" }, null), null);

            // Null is stored but not used; createMemberMetadata below receives null directly.
            String member_description__struct[] = null;

            // IMemberMetadata definition for _struct
            // ---------------------------------------------------------

            memberMetadatas[0] = metadataFactory.createMemberMetadata("_struct",
                    "com.valmeren.test.regression.typesafe._struct", 0, -1,
                    BusinessObject.createBoMemberAccessor(arrStructInClass == null ?
                             (arrStructInClass =
                                      classForName(
                                              "com.valmeren.test.regression.typesafe.arr_struct_in")) :
                             arrStructInClass,
                            "com.valmeren.test.regression.typesafe._struct", 0,
                            -1, 0, 0, false), null, false);

            // Combines the eight method entries and the one member into the cached object; this is
            // the only place s_metadata becomes non-null.
            s_metadata =
                    metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.arr_struct_in",
                            "arr_struct_in", methodMetadatas, memberMetadatas,
                            null, false);
        }
        return s_metadata;
    }

    static {
        // Building this array also fills structClass the first time, so later uses in this block
        // take the cached branch.
        Class[] elementClasses = new Class[] { structClass == null ?
                (structClass =
                         classForName("com.valmeren.test.regression.typesafe._struct")) : structClass };

        // Forces _struct's static initialization before this class registers itself with _struct
        // as its element class.
        _struct.initializeClass();

        // Registers this class under three names (the tag twice, then the full class name)
        // together with its element classes.
        BusinessObject.putBusinessObjectInfo(arrStructInClass == null ? (arrStructInClass =
                classForName(
                        "com.valmeren.test.regression.typesafe.arr_struct_in")) : arrStructInClass,
                new String[] { "arr_struct_in", "arr_struct_in",
                               "com.valmeren.test.regression.typesafe.arr_struct_in"
                }, elementClasses);

        // Capacity 1 fits the single tag entry.
        s_elementsByTagName = new Hashtable(1);
        s_classElements = new Class[1];

        // Stores the row {0, 0, 0} under "_struct"; the superclass receives this table through the
        // constructor.
        s_elementsByTagName.put(TAG__struct, new int[]
                { 0, v__struct, c__struct });

        // structClass is already set at this point, so this reuses the Class resolved when
        // elementClasses was built.
        s_classElements[0] = structClass == null ?
                (structClass =
                         classForName("com.valmeren.test.regression.typesafe._struct")) : structClass;

        // Clears the metadata cache so that the first retrieveMetadata call builds it.
        s_metadata = null;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
     * block and retrieveMetadata can call it without a try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // Keeps only the exception's message; the original exception is not attached as the
            // cause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
