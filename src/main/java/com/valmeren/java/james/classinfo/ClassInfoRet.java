/*
 * Holds a business object with two members, an int tagged "getClassInfo" and a nested ClassInfo
 * element, both kept in base-class storage and reached through fixed index constants. The static
 * initializer runs first: it gives the base class the tag names and element classes, then fills
 * the tag-to-index table and class array that every constructor call passes up. retrieveMetadata
 * builds, on its first call, a description of the six accessors and two members through the
 * framework's metadata factory, then caches it. Each accessor entry carries an adapter made from
 * this class, a numeric code and the member indexes it reads or writes.
 */
package com.valmeren.java.james.classinfo;

public class ClassInfoRet
        extends com.garrarix.b3.boi1.BusinessObject {

    /**
     * The element name given to the base constructor; it matches the int member's tag.
     */
    static final String _TAG_NAME = "getClassInfo";

    /**
     * These tags key the entries of s_elementsByTagName and name the members and parameters in the
     * metadata.
     */
    private static final String TAG_getClassInfo = "getClassInfo";
    private static final String TAG_ClassInfo = "ClassInfo";

    /**
     * Member indexes into base-class storage; the same values open each int array in the tag table
     * and each adapter's index array.
     */
    private static final int m_getClassInfo = 0;
    private static final int m_ClassInfo = 1;

    /**
     * Position of the ClassInfo class in s_classElements, also stored as the last entry of the
     * ClassInfo tag-table row.
     */
    private static final int c_ClassInfo = 0;

    /**
     * s_memberCount sizes the base storage and the hashtable's initial capacity; with
     * s_vectorCount at 0, s_classElements gets length 0 + 1 = 1.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;

    /**
     * Both are final and assigned only in the static initializer, before any constructor can read
     * them.
     */
    private static final java.util.Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;

    /**
     * Null until retrieveMetadata first builds it; later calls return the same object.
     */
    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;

    /**
     * Filled on first use by the null-check expressions below, so each class name goes through
     * loadClass once and is reused afterwards.
     */
    static Class classInfoClass;
    static Class classInfoRetClass;

    /**
     * Base general constructor for a ClassInfoRet
     */
    public ClassInfoRet() {
        // The static initializer has already filled s_classElements and s_elementsByTagName by the
        // time any instance is built.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
                s_elementsByTagName, false);
    }


    /**
     * getter for member 'getClassInfo'
     */
    public int getGetClassInfo() {
        // 3 selects the int primal type
        return getMemberElementPrimal(m_getClassInfo, 3).getInt();
    }

    /**
     * hasMethod method for member 'getClassInfo'
     */
    public boolean hasGetClassInfo() {
        // Asks the base class about the member index; the metadata registers both "has" methods
        // under adapter code 19.
        return hasMethod(m_getClassInfo);
    }

    /**
     * setter for member 'getClassInfo'
     */
    public void setGetClassInfo(int val) {
        // The int is wrapped in a PrimalVal and stored along with its tag, while setClassInfo
        // stores its object directly without a tag.
        setMemberBusinessElementPrimal(m_getClassInfo,
                com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG_getClassInfo);
    }

    /**
     * Getter for member ClassInfo
     */
    public ClassInfo getClassInfo() {
        // The cast holds as long as this slot is filled only through setClassInfo or by the base
        // class with the registered ClassInfo class.
        return (ClassInfo) getMemberElement(m_ClassInfo);
    }

    /**
     * Has for member ClassInfo
     */
    public boolean hasClassInfo() {
        return hasMethod(m_ClassInfo);
    }

    /**
     * Setter for member ClassInfo
     */
    public void setClassInfo(ClassInfo classInfo) {
        setMemberBusinessElement(m_ClassInfo, classInfo);
    }

    /**
     * The body is empty; calling it from another class is enough to make the JVM run this class's
     * static initializer.
     */
    static void initializeClass() {
    }

    static {
        // Holds the int member's tag, the short class name and the fully qualified name,
        // registered together with classNames.
        String[] tagNames = {TAG_getClassInfo, "ClassInfoRet",
                "com.valmeren.java.james.classinfo.ClassInfoRet"};


        Class[] classNames = {
                (classInfoClass == null ? (classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : classInfoClass)
        };

        // Forces ClassInfo's static initializer to run, so that class is set up before this one
        // registers.
        com.valmeren.java.james.classinfo.ClassInfo.initializeClass();

        com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(
                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass),
                tagNames, classNames);

        // A single slot, filled with the ClassInfo class at c_ClassInfo below.
        s_classElements = new Class[s_vectorCount + 1];

        //populate tag name hashtable
        s_elementsByTagName = new java.util.Hashtable(s_memberCount);
        // Rows are {member index, -1, class index}; the int member has -1 in the last slot because
        // no element class belongs to it.
        s_elementsByTagName.put(TAG_getClassInfo, new int[]{m_getClassInfo, -1, -1});
        // The last entry 0 points at s_classElements[0], the ClassInfo class.
        s_elementsByTagName.put(TAG_ClassInfo, new int[]{m_ClassInfo, -1, c_ClassInfo});

        s_classElements[0] = (classInfoClass == null ? (classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : classInfoClass);

        // Leaves metadata unbuilt so the first retrieveMetadata call creates it.
        s_metadata = null;
    }

    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {


        if (s_metadata == null) {

            // Six method entries follow the order getter, has, setter for the int member, then the
            // same three for ClassInfo; two member entries follow.
            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methodsMD = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
            com.garrarix.b3.boi1.metadata.IMemberMetadata[] membersMD =
                    new com.garrarix.b3.boi1.metadata.IMemberMetadata[2];


            com.garrarix.b3.boi1.metadata.IMetadataFactory metadataFactory =
                    com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();

            // These locals are overwritten by each block below before the result goes into the
            // arrays.
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] params = null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata param = null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata retType = null;
            com.garrarix.b3.boi1.metadata.IMemberMetadata member = null;
            com.garrarix.b3.boi1.metadata.IMethodMetadata method = null;

            /* public int getGetClassInfo()
             */
            {
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
                // The Java type "int" is paired with the type name "i4"; the int member and its
                // setter use the same pair.
                retType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
                // A getter's result is described as an OUT parameter named by the member tag, and
                // the parameter array stays empty.
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        TAG_getClassInfo,
                        retType, null);
                // The index array {m_getClassInfo, 3} matches the getter's own
                // getMemberElementPrimal(m_getClassInfo, 3) call.
                method = metadataFactory.createMethodMetadata("getGetClassInfo", params, param,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 18,
                                new int[]{m_getClassInfo, 3},
                                null, null), null);
                methodsMD[0] = method;
            }
            /* public boolean hasGetClassInfo()
             */
            {
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
                retType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
                // The "has" methods name their boolean result after the method rather than after
                // the member tag.
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "hasGetClassInfo",
                        retType, null);
                method = metadataFactory.createMethodMetadata("hasGetClassInfo", params, param,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 19,
                                new int[]{m_getClassInfo},
                                null, null), null);
                methodsMD[1] = method;
            }
            /* public void setGetClassInfo(int getClassInfo)
             */
            {
                // A setter has one IN parameter and passes null as its return description.
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
                retType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        TAG_getClassInfo,
                        retType, null);
                params[0] = param;
                // The adapter gets the tag array too, just as setGetClassInfo passes the tag when
                // it stores.
                method = metadataFactory.createMethodMetadata("setGetClassInfo", params, null,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 22,
                                new int[]{m_getClassInfo, 3},
                                new String[]{TAG_getClassInfo}, null), null);
                methodsMD[2] = method;
            }
            /* public ClassInfo getClassInfo()
             */
            {
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
                // An object member is described by its class name string instead of primal type
                // metadata, and its adapter also gets the ClassInfo class.
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        TAG_ClassInfo,
                        "com.valmeren.java.james.classinfo.ClassInfo", null);
                // {m_ClassInfo, c_ClassInfo} links the storage slot to the class entry at
                // s_classElements[0].
                method = metadataFactory.createMethodMetadata("getClassInfo", params, param,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 16,
                                new int[]{m_ClassInfo, c_ClassInfo},
                                null, (classInfoClass == null ? (classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : classInfoClass)), null);
                methodsMD[3] = method;
            }
            /* public boolean hasClassInfo()
             */
            {
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
                retType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                        "hasClassInfo",
                        retType, null);
                method = metadataFactory.createMethodMetadata("hasClassInfo", params, param,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 19,
                                new int[]{m_ClassInfo},
                                null, null), null);
                methodsMD[4] = method;
            }
            /* public void setClassInfo(ClassInfo classInfo)
             */
            {
                params = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
                param = metadataFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                        TAG_ClassInfo,
                        "com.valmeren.java.james.classinfo.ClassInfo", null);
                params[0] = param;
                method = metadataFactory.createMethodMetadata("setClassInfo", params, null,
                        com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass), 20,
                                new int[]{m_ClassInfo, c_ClassInfo},
                                null, (classInfoClass == null ? (classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : classInfoClass)), null);
                methodsMD[5] = method;
            }

            /* int member getClassInfo
             */
            {
                retType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
                // The accessor again uses 3, the int primal selector seen in getGetClassInfo.
                member = metadataFactory.createPrimalMemberMetadata(TAG_getClassInfo, retType, 1, 1,
                        com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass),
                                retType,
                                3,
                                1, 1, 0, -1, TAG_getClassInfo), null,
                        false, false);
                membersMD[0] = member;
            }
            /* ClassInfo member ClassInfo
             */
            {
                // Object members use createBoMemberAccessor with the class name in place of a
                // primal type.
                member = metadataFactory.createMemberMetadata(TAG_ClassInfo, "com.valmeren.java.james.classinfo.ClassInfo", 1, 1,
                        com.garrarix.b3.boi1.BusinessObject.createBoMemberAccessor(
                                (classInfoRetClass == null ? (classInfoRetClass = loadClass("com.valmeren.java.james.classinfo.ClassInfoRet")) : classInfoRetClass),
                                "com.valmeren.java.james.classinfo.ClassInfo", 1, 1, 1, -1, false), null, false);
                membersMD[1] = member;
            }

            // Combines the method and member arrays under the qualified and short names and caches
            // the result for later calls.
            s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.ClassInfoRet",
                    "ClassInfoRet",
                    methodsMD, membersMD, null, false);
        }
        return s_metadata;

    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called from
     * the static initializer and from inline field expressions, where a checked exception cannot
     * be thrown; the original message is kept.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
