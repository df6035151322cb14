/*
 * Wraps a list of MemberInfo elements as a BusinessObject tagged "Members", using one member slot
 * and one vector slot, both at index 0. The static initializer resolves the MemberInfo class,
 * forces its initialization and registers this class with BusinessObject. It also builds the
 * tag-name table and element-class array that every constructor passes to the superclass. The
 * typed list methods keep no state of their own and hand the fixed slot indices to inherited
 * BusinessObject operations. retrieveMetadata builds a description of the eight list methods and
 * the one member once, each method paired with an adapter, and caches it in a static field.
 */
package com.valmeren.java.james.classinfo;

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
 * Instances declare no instance fields; every list method below stores and reads through inherited
 * BusinessObject state addressed by the slot indices.
 */
public class Members extends BusinessObject {

    static final String        _TAG_NAME          = "Members";

    private static final String TAG_MemberInfo = "MemberInfo";
    /**
     * The member, vector and third index for MemberInfo are all 0 because this class has exactly
     * one child element; the same three values go into s_elementsByTagName and into each inherited
     * call.
     */
    private static final int    m_MemberInfo   = 0;
    private static final int    v_MemberInfo   = 0;
    private static final int    c_MemberInfo   = 0;

    /**
     * Counts handed to the superclass constructor, one each, consistent with index 0 being the
     * only slot used.
     */
    private static final int    s_memberCount  = 1;
    private static final int    s_vectorCount  = 1;

    /**
     * Maps a child tag name to its {m, v, c} index triple; the only key is "MemberInfo", mapping
     * to {0, 0, 0}.
     */
    private static final Dictionary<String, int[]> s_elementsByTagName;
    /**
     * Element class per member index; slot 0 receives the MemberInfo class in the static
     * initializer.
     */
    private static final Class<?>[]                s_classElements;

    /**
     * Stays null until the first retrieveMetadata call builds it.
     */
    private static IBusinessObjectMetadata s_metadata  = null;

    /**
     * Each field is filled by the null-check-and-assign expressions used throughout, so
     * classForName runs only while the field is still null and later uses reuse the stored Class.
     */
    static Class<?> classMemberInfo;
    static Class<?> classMembers;

    static {
        // Built separately from s_classElements but holding the same single entry, the MemberInfo
        // class, for registration.
        Class<?>[] classElementsArray = new Class<?>[1];
        classElementsArray[0] = null == classMemberInfo
        ? classMemberInfo = classForName("com.valmeren.java.james.classinfo.MemberInfo")
                : classMemberInfo;

        // Calling a static method of MemberInfo guarantees its static initializer has run before
        // this class registers MemberInfo as its element type.
        MemberInfo.initializeClass();
        // Registers this class under its tag name, given twice, and its fully qualified name, with
        // MemberInfo as its one element class; this happens once, when the JVM initializes
        // Members.
        BusinessObject.putBusinessObjectInfo(null == classMembers
                ? classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                : classMembers,
                new String[] {
            _TAG_NAME,
            _TAG_NAME,
            "com.valmeren.java.james.classinfo.Members"
        },
        classElementsArray);

        // Capacity 1 is enough because exactly one tag is put.
        s_elementsByTagName = new Hashtable<String, int[]>(1);
        s_classElements = new Class<?>[1];
        s_elementsByTagName.put(
                TAG_MemberInfo,
                new int[] {
                    m_MemberInfo,
                    v_MemberInfo,
                    c_MemberInfo
                });
        // classMemberInfo was already set above, so this ternary reuses it instead of loading the
        // class again.
        s_classElements[m_MemberInfo] = null == classMemberInfo
        ? classMemberInfo = classForName("com.valmeren.java.james.classinfo.MemberInfo")
                : classMemberInfo;
    }

    /**
     * Every instance shares the static tables built above; the superclass receives the two counts,
     * the class array, the tag map and a false flag.
     */
    public Members() {
        super(_TAG_NAME,
                s_memberCount,
                s_vectorCount,
                s_classElements,
                s_elementsByTagName,
                false);
    }

    /**
     * Size of vector 0, the only vector this class uses.
     */
    public int sizeMemberInfo() {
        return sizeVectorElements(v_MemberInfo);
    }

    /**
     * Casts the stored element back to MemberInfo; the bounds check behind the declared
     * IndexOutOfBoundsException is left to the inherited vector access.
     */
    public MemberInfo getMemberInfoAt(int i) throws IndexOutOfBoundsException {
        return (MemberInfo) vectorElementsAt(v_MemberInfo, i);
    }

    /**
     * Adds through member slot 0 into vector 0.
     */
    public void addMemberInfo(MemberInfo newValue) {
        addMemberBusinessElement(m_MemberInfo, newValue, v_MemberInfo);
    }

    /**
     * Value comes before index, the same order the metadata for setMemberInfoAt declares its
     * parameters.
     */
    public void setMemberInfoAt(MemberInfo newValue, int i)
            throws IndexOutOfBoundsException {
        setMemberBusinessElementAt(m_MemberInfo, newValue, v_MemberInfo, i);
    }

    /**
     * Same argument order as setMemberInfoAt, value first and index second, but calls the
     * inherited insert instead of set.
     */
    public void insertMemberInfoAt(MemberInfo newValue, int i)
            throws IndexOutOfBoundsException {
        insertMemberBusinessElementAt(m_MemberInfo, newValue, v_MemberInfo, i);
    }

    /**
     * Passes c_MemberInfo first and the vector index second, the reverse of the order
     * removeMemberInfoAt uses.
     */
    public void removeAllMemberInfo() {
        removeAllMemberBusinessElement(c_MemberInfo, v_MemberInfo);
    }

    /**
     * Passes the vector index, the c index and the position, plus the literal name of the vector
     * field as a string.
     */
    public void removeMemberInfoAt(int i) throws IndexOutOfBoundsException {
        removeMemberBusinessElementAt(v_MemberInfo, c_MemberInfo, i,
                "v_MemberInfo");
    }

    /**
     * Returns the boolean from the inherited removal, passing the same literal field-name string
     * as removeMemberInfoAt.
     */
    public boolean removeMemberInfo(MemberInfo value)
            throws IndexOutOfBoundsException {
        return removeMemberBusinessElement(
                v_MemberInfo, value, v_MemberInfo, "v_MemberInfo");
    }


    /**
     * A call to this empty static method forces the JVM to run Members' static initializer first,
     * the same use the static block makes of MemberInfo.initializeClass.
     */
    static void initializeClass() {}

    /**
     * Builds the metadata on the first call and returns the cached object on every later call; the
     * eight method entries follow the order of the public list methods above, each with name,
     * parameters, optional return and an adapter bound to this class.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (null == s_metadata) {
            // Array sizes match the entries filled below: eight methods at indices 0 to 7 and one
            // member.
            IMethodMetadata[] methods = new IMethodMetadata[8];
            IMemberMetadata[] members = new IMemberMetadata[1];
            IMetadataFactory factory = BusinessObject.getMetadataFactory();
            IParameterMetadata[] parameters;
            IParameterMetadata parameter1;
            IParameterMetadata parameter2;
            IPrimalObjectMetadata primalParameter;
            IPrimalObjectMetadata primalReturn;
            // Left null and passed wherever the factory takes optional descriptions, units or
            // options.
            String[] descriptions = null;
            String[] units = null;
            String[] values = null;
            String[] options = null;
            parameters = new IParameterMetadata[0];
            // Return type for sizeMemberInfo, a Java int described as an unsigned 2-byte ui2
            // value; the same variable is reassigned to a boolean type for removeMemberInfo.
            primalReturn = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                    "Unsigned, 2 byte integer"});
            // No input parameters and one out parameter named size; the adapter gets only the
            // vector index and no element class.
            methods[0] = factory.createMethodMetadata("sizeMemberInfo", 
                    parameters,
                    factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_OUT, "size", primalReturn, descriptions), 
                    BusinessObject.createBoMethodAdapter(null == classMembers
                            ?
                            classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                            : classMembers, 15,
                            new int[] {
                                v_MemberInfo
                            }, units, null),
                        options);
                    // Index parameter i, again a Java int described as ui2 with the description
                    // Array index; the same construction repeats for each index parameter below.
                    parameter1 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "i", primalParameter = factory
                            .createPrimalObjectMetadata("int", "ui2",
                                    new String[] {
                        "Unsigned, 2 byte integer"}), new String[] {
            "Array index"});
                    parameters = new IParameterMetadata[1];
                    parameters[0] = parameter1;
                    // The out parameter carries the MemberInfo class name, and the adapter
                    // receives 0 and the vector index plus the MemberInfo class for the returned
                    // element.
                    methods[1] = factory
                            .createMethodMetadata("getMemberInfoAt", parameters, factory
                                    .createParameterMetadata(
                                            IParameterMetadata.SCOPE_OUT, "MemberInfo",
                                            "com.valmeren.java.james.classinfo.MemberInfo", descriptions),
                                            BusinessObject.createBoMethodAdapter(null == classMembers
                                                    ?
                                                    classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                                    : classMembers, 0,
                                                    new int[] {
                                                0,
                                                v_MemberInfo
                                            }, units, null == classMemberInfo
                                            ? classMemberInfo = classForName("com.valmeren.java.james.classinfo.MemberInfo")
                                                    : classMemberInfo),
                                    options);
                    // Assigning a new array rather than refilling the old one leaves the array
                    // already given to getMemberInfoAt untouched; each later method does the same.
                    parameters = new IParameterMetadata[1];
                    parameters[0] = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "MemberInfo",
                            "com.valmeren.java.james.classinfo.MemberInfo", descriptions);
                    // No return parameter (null); the adapter's index array adds m_MemberInfo
                    // after the vector index, mirroring the member slot that addMemberInfo passes.
                    methods[2] = factory.createMethodMetadata("addMemberInfo", parameters, null, 
                            BusinessObject.createBoMethodAdapter(null == classMembers
                                    ? classMembers = classForName(
                                            "com.valmeren.java.james.classinfo.Members")
                                            : classMembers,
                                            3,
                                            new int[] {
                                                0, 
                                                v_MemberInfo, 
                                                m_MemberInfo
                                            }, units, null == classMemberInfo
                                            ? classMemberInfo = classForName(
                                                    "com.valmeren.java.james.classinfo.MemberInfo")
                                                    : classMemberInfo),
                                    options);
                    parameter2 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "MemberInfo",
                            "com.valmeren.java.james.classinfo.MemberInfo", descriptions);
                    parameter1 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "i", primalParameter = factory
                            .createPrimalObjectMetadata("int", "ui2",
                                    new String[] {
                        "Unsigned, 2 byte integer"}), new String[] {
            "Array index"});
                    parameters = new IParameterMetadata[2];
                    parameters[0] = parameter2;
                    parameters[1] = parameter1;
                    // Parameters go value first, then index, as in the Java signature; this index
                    // array lists m_MemberInfo before v_MemberInfo, unlike the add and insert
                    // entries.
                    methods[3] = factory.createMethodMetadata("setMemberInfoAt", parameters, null,
                            BusinessObject.createBoMethodAdapter(null == classMembers
                                    ?
                                    classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                    : classMembers, 6,
                                    new int[] {
                                        0,
                                        m_MemberInfo, 
                                        v_MemberInfo
                                    }, units, null == classMemberInfo
                                    ?
                                    classMemberInfo = classForName("com.valmeren.java.james.classinfo.MemberInfo")
                                    : classMemberInfo),
                        options);
                    parameter2 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "MemberInfo",
                            "com.valmeren.java.james.classinfo.MemberInfo", descriptions);
                    parameter1 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "i", primalParameter = factory
                            .createPrimalObjectMetadata("int", "ui2",
                                    new String[] {
                        "Unsigned, 2 byte integer"}), new String[] {
            "Array index"});
                    parameters = new IParameterMetadata[2];
                    parameters[0] = parameter2;
                    parameters[1] = parameter1;
                    // Same parameter shape as setMemberInfoAt, with the index array in the add
                    // order: 0, vector, member.
                    methods[4] = factory
                            .createMethodMetadata("insertMemberInfoAt", parameters, null,
                                    BusinessObject.createBoMethodAdapter(null == classMembers
                                            ?
                                            classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                            : classMembers, 9,
                                            new int[] {
                                                0,
                                                v_MemberInfo, 
                                                m_MemberInfo
                                            }, units, null == classMemberInfo
                                            ?
                                            classMemberInfo = classForName("com.valmeren.java.james.classinfo.MemberInfo")
                                            : classMemberInfo),
                        options);
                    // Takes no parameters and returns nothing, so no element class is passed to
                    // the adapter.
                    parameters = new IParameterMetadata[0];
                    methods[5] = factory.createMethodMetadata("removeAllMemberInfo",
                            parameters, null,
                            BusinessObject.createBoMethodAdapter(null == classMembers
                                    ?
                                    classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                    : classMembers, 12,
                                    new int[] {
                                        0,
                                        v_MemberInfo
                                    }, units, null),
                        options);
                    parameter1 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "i", primalParameter = factory
                            .createPrimalObjectMetadata("int", "ui2",
                                    new String[] {
                        "Unsigned, 2 byte integer"}), new String[] {
            "Array index"});
                    parameters = new IParameterMetadata[1];
                    parameters[0] = parameter1;
                    // The adapter receives the literal v_MemberInfo name where other entries pass
                    // units, matching the string removeMemberInfoAt hands to the superclass.
                    methods[6] = factory.createMethodMetadata("removeMemberInfoAt", parameters,
                            null,
                            BusinessObject.createBoMethodAdapter(null == classMembers
                                    ?
                                    classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                    : classMembers, 13,
                                    new int[] {
                                        0,
                                        v_MemberInfo
                                    }, new String[] {
                                "v_MemberInfo"
                            }, null), options);
                    parameter2 = factory.createParameterMetadata(
                            IParameterMetadata.SCOPE_IN, "MemberInfo",
                            "com.valmeren.java.james.classinfo.MemberInfo", descriptions);
                    parameters = new IParameterMetadata[1];
                    parameters[0] = parameter2;
                    // Declares a boolean out parameter named removed, reassigning primalReturn for
                    // its type, and passes the same field-name string as removeMemberInfoAt.
                    methods[7] = factory
                            .createMethodMetadata("removeMemberInfo", parameters, factory
                                    .createParameterMetadata(
                                            IParameterMetadata.SCOPE_OUT, "removed", primalReturn = factory
                                            .createPrimalObjectMetadata("boolean",
                                                    "boolean", descriptions), descriptions),
                                                    BusinessObject.createBoMethodAdapter(null == classMembers
                                                            ?
                                                            classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                                            : classMembers, 14,
                                                            new int[] {
                                                        0,
                                                        v_MemberInfo
                                                    }, new String[] {
                                        "v_MemberInfo"
                                    }, null), options);
                    // Describes the single MemberInfo child at member index 0, with an accessor
                    // bound to member and vector index 0 and a false flag.
                    members[0] = factory.createMemberMetadata(
                            "MemberInfo", "com.valmeren.java.james.classinfo.MemberInfo", m_MemberInfo,
                            -1, BusinessObject.createBoMemberAccessor((null == classMembers
                                    ?
                                    classMembers = classForName("com.valmeren.java.james.classinfo.Members")
                                    : classMembers), "com.valmeren.java.james.classinfo.MemberInfo",
                                    m_MemberInfo, -1, m_MemberInfo, v_MemberInfo, false), null,
                                    false);
                    // Assigned only after every method and member entry exists, so on a single
                    // thread the null check above stays true until the build finishes.
                    s_metadata = factory.createBusinessObjectMetadata(
                            "com.valmeren.java.james.classinfo.Members", _TAG_NAME, methods, members,
                            null, false);
        }
        return s_metadata;
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called from the static initializer and inside ternary expressions with no throws clause;
     * a missing class fails with the original message.
     */
    static Class<?> classForName(String classNameInternal)  {
        try {
            return Class.forName(classNameInternal);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
