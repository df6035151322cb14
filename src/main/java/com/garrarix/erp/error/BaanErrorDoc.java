/*
 * Holds a document whose only content is a repeatable list of BaanErrorStructure elements, and
 * routes every list operation to the indexed member and vector calls of BusinessObject using slot
 * 0. The static initializer runs first: it initializes BaanErrorStructure, registers this class
 * with its tag names and element class, and fills the shared tag table and element-class array
 * that the constructor hands to the superclass. retrieveMetadata builds on first call, and then
 * returns from cache, a description of the eight list methods and the one member, tying each
 * method to an adapter chosen by a numeric code and an index array. loadClass resolves every class
 * name used in the registration and the metadata.
 */
package com.garrarix.erp.error;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class BaanErrorDoc extends BusinessObject {

    /**
     * Used as the type name, the element tag and the constructor's tag, so renaming it changes all
     * three at once.
     */
    public static final String _TAG_NAME = "BaanErrorDoc";

    /**
     * Serves as the parameter name for element-typed arguments and results in the metadata built
     * by retrieveMetadata.
     */
    private static final String TAG_BaanErrorStructure = "BaanErrorStructure";
    /**
     * The m_, v_ and c_ constants fill the index arrays given to the method adapters and the
     * member accessor; all are 0 because the single member is also the single vector.
     */
    private static final int m_BaanErrorStructure = 0;
    private static final int v_BaanErrorStructure = 0;
    private static final int c_BaanErrorStructure = 0;
    /**
     * Counts given to the superclass; they must agree with the one-slot s_classElements array and
     * the single entry in s_elementsByTagName.
     */
    private static final int s_memberCount = 1;
    private static final int s_vectorCount = 1;
    /**
     * Maps the tag "BaanErrorStructure" to the index triple {0, 0, 0}; it is filled once in the
     * static block and shared by all instances.
     */
    private static final Dictionary s_elementsByTagName = new Hashtable(1);
    private static final Class[] s_classElements = new Class[1];
    /**
     * Cache for retrieveMetadata; it stays null until the first call and is never reset
     * afterwards.
     */
    private static IBusinessObjectMetadata s_metadata = null;
    /**
     * Both Class fields are filled lazily by the pattern `field != null ? field : (field =
     * loadClass(...))`, so each name is resolved once and later uses reuse the stored value.
     */
    static Class baanErrorStructureClass;
    static Class baanErrorDocClass;

    /**
     * Passes the static tables filled by the static block, so instances share one tag map and one
     * element-class array.
     */
    public BaanErrorDoc() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, true);
    }

    /**
     * The literal 0 equals v_BaanErrorStructure, so this reads the same vector as
     * getBaanErrorStructureAt.
     */
    public int sizeBaanErrorStructure() {
        return sizeVectorElements(0);
    }

    /**
     * Casts whatever is stored at position i; only BaanErrorStructure values can be placed there
     * through this class's add, set and insert methods.
     */
    public BaanErrorStructure getBaanErrorStructureAt(int i)
            throws IndexOutOfBoundsException {
        return (BaanErrorStructure) vectorElementsAt(v_BaanErrorStructure, i);
    }

    public void addBaanErrorStructure(BaanErrorStructure bo) {
        addMemberBusinessElement(0, bo, 0);
    }

    /**
     * Replaces the element at i, whereas insertBaanErrorStructureAt places the new element before
     * position i.
     */
    public void setBaanErrorStructureAt(BaanErrorStructure bo, int i)
            throws IndexOutOfBoundsException {
        setMemberBusinessElementAt(0, bo, 0, i);
    }

    public void insertBaanErrorStructureAt(BaanErrorStructure bo, int i)
            throws IndexOutOfBoundsException {
        insertMemberBusinessElementAt(0, bo, 0, i);
    }

    public void removeAllBaanErrorStructure() {
        removeAllMemberBusinessElement(0, 0);
    }

    /**
     * The string "v_BaanErrorStructure" is passed as a name; the same string appears in the
     * metadata for adapter codes 13 and 14.
     */
    public void removeBaanErrorStructureAt(int i)
            throws IndexOutOfBoundsException {
        removeMemberBusinessElementAt(0, 0, i, "v_BaanErrorStructure");
    }

    /**
     * Returns the superclass result, which the metadata exposes as the boolean output "removed".
     */
    public boolean removeBaanErrorStructure(BaanErrorStructure bo)
            throws IndexOutOfBoundsException {
        return removeMemberBusinessElement(0, bo, 0, "v_BaanErrorStructure");
    }

    public static void initializeClass() {
    }

    static {
        // Runs before this class registers itself, so the element class is registered before the
        // class that contains it.
        BaanErrorStructure.initializeClass();
        // Registers this class under its tag twice, as both names, together with its full class
        // name and the one element class it contains.
        BusinessObject.putBusinessObjectInfo(
                baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), new String[]{
                    _TAG_NAME,
                    _TAG_NAME,
                    "com.garrarix.erp.error.BaanErrorDoc"},
                new Class[]{
                    baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"))});
        // Gives every index for the tag as 0, which matches the constants declared above.
        s_elementsByTagName.put(
                "BaanErrorStructure",
                new int[]{
                    0,
                    0,
                    0});
        // Reuses the Class already loaded for the registration call, because the ternary only
        // calls loadClass when the field is still null.
        s_classElements[0] = baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"));
    }

    /**
     * Does all the work on the first call only; every later call returns the same cached object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            // The sizes match the eight accessor methods and the one list member described below.
            IMethodMetadata[] methods = new IMethodMetadata[8];
            IMemberMetadata[] members = new IMemberMetadata[1];

            IMetadataFactory factory = BusinessObject.getMetadataFactory();
            String[] comment = null;
            String[] supports = null;
            String[] restrictions = null;
            String[] requirements = null;
            String[] description = null;
            String[] arguments = null;
            String[] bizError = null;
            IParameterMetadata[] parameters = new IParameterMetadata[0];

            // The size result is described as an "int" with the "ui2" type, and the same
            // description is created again for every index parameter.
            IPrimalObjectMetadata returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});

            // Adapter code 15 with index array {0} describes sizeBaanErrorStructure, which takes
            // no parameters.
            methods[0] = factory.createMethodMetadata("sizeBaanErrorStructure", parameters,
                    factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", returnType, null),
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 15, new int[]{0}, null, null),
                    null);

            // Each method gets a freshly created parameter array, so no two method descriptions
            // share an array.
            parameters = new IParameterMetadata[1];
            returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", returnType, new String[]{"Array index"});
            // Code 0 with {v, m} gives the getter two indexes plus the element class used for its
            // result.
            methods[1] = factory.createMethodMetadata("getBaanErrorStructureAt", parameters,
                    factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_BaanErrorStructure, "com.garrarix.erp.error.BaanErrorStructure", null),
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 0, new int[]{
                v_BaanErrorStructure,
                m_BaanErrorStructure},
                    null, baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"))),
                    null);

            parameters = new IParameterMetadata[1];
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_BaanErrorStructure, "com.garrarix.erp.error.BaanErrorStructure", null);
            // The add, set and insert adapters (codes 3, 6 and 9) take the three-index array {v,
            // c, m} and the element class.
            methods[2] = factory.createMethodMetadata("addBaanErrorStructure", parameters,
                    null,
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 3, new int[]{
                v_BaanErrorStructure,
                c_BaanErrorStructure,
                m_BaanErrorStructure},
                    null, baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"))),
                    null);

            parameters = new IParameterMetadata[2];
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_BaanErrorStructure, "com.garrarix.erp.error.BaanErrorStructure", null);
            returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameters[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", returnType, new String[]{"Array index"});
            methods[3] = factory.createMethodMetadata("setBaanErrorStructureAt", parameters,
                    null,
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 6, new int[]{
                v_BaanErrorStructure,
                c_BaanErrorStructure,
                m_BaanErrorStructure},
                    null, baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"))),
                    null);

            parameters = new IParameterMetadata[2];
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_BaanErrorStructure, "com.garrarix.erp.error.BaanErrorStructure", null);
            returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameters[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", returnType, new String[]{"Array index"});
            methods[4] = factory.createMethodMetadata("insertBaanErrorStructureAt", parameters,
                    null,
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 9, new int[]{
                v_BaanErrorStructure,
                c_BaanErrorStructure,
                m_BaanErrorStructure},
                    null, baanErrorStructureClass != null ? baanErrorStructureClass : (baanErrorStructureClass = loadClass("com.garrarix.erp.error.BaanErrorStructure"))),
                    null);

            parameters = new IParameterMetadata[0];
            // Remove-all (code 12) needs only {v, c}, and it has no parameters and no result.
            methods[5] = factory.createMethodMetadata("removeAllBaanErrorStructure", parameters,
                    null,
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 12, new int[]{v_BaanErrorStructure,
                c_BaanErrorStructure}, null, null),
                    null);

            parameters = new IParameterMetadata[1];
            returnType = factory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", returnType, new String[]{"Array index"});
            // Code 13 adds the name "v_BaanErrorStructure", which matches the string passed in
            // removeBaanErrorStructureAt.
            methods[6] = factory.createMethodMetadata("removeBaanErrorStructureAt", parameters,
                    null,
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 13, new int[]{v_BaanErrorStructure,
                c_BaanErrorStructure}, new String[]{"v_BaanErrorStructure"}, null),
                    null);

            parameters = new IParameterMetadata[1];
            parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_BaanErrorStructure, "com.garrarix.erp.error.BaanErrorStructure", null);
            returnType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Code 14 describes the remove-by-object method and is the only method here whose
            // result is a boolean.
            methods[7] = factory.createMethodMetadata("removeBaanErrorStructure", parameters,
                    factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", returnType, null),
                    BusinessObject.createBoMethodAdapter(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), 14, new int[]{v_BaanErrorStructure,
                c_BaanErrorStructure}, new String[]{"v_BaanErrorStructure"}, null),
                    null);

            // The pair 0, -1 is passed both to the member metadata and to its accessor, together
            // with the member and vector indexes.
            members[0] = factory.createMemberMetadata("BaanErrorStructure", "com.garrarix.erp.error.BaanErrorStructure", 0, -1,
                    BusinessObject.createBoMemberAccessor(baanErrorDocClass != null ? baanErrorDocClass : (baanErrorDocClass = loadClass("com.garrarix.erp.error.BaanErrorDoc")), "com.garrarix.erp.error.BaanErrorStructure", 0, -1, m_BaanErrorStructure, v_BaanErrorStructure, false),
                    null,
                    false);
            // Combines all eight methods and the one member under the full class name and the tag,
            // then stores the result as the cache.
            s_metadata = factory.createBusinessObjectMetadata(
                    "com.garrarix.erp.error.BaanErrorDoc",
                    "BaanErrorDoc",
                    methods,
                    members,
                    null,
                    true);
        }
        return s_metadata;
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * static block and the inline ternaries can call this without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
