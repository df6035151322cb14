/*
 * Declares a generated record type for class lookup results: a single Location string, a
 * FoundPackageOnMoreLocations flag and an ordered, growable list of class-name strings. Every
 * accessor stores and reads values through indexed slots inherited from BusinessObject. Scalar
 * members are addressed by their m_ index alone; the list is addressed by both its m_ member index
 * and its v_ vector index. A static initializer registers the type and builds the tag-name table
 * before any instance exists. retrieveMetadata separately builds a cached reflective description
 * of the same 13 accessors and 3 members.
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
 * Holds no instance fields of its own; all state lives in the superclass slots sized by
 * s_memberCount and s_vectorCount.
 */
public class Classes extends BusinessObject {

    /**
     * Element tag name handed to the superclass constructor for every instance.
     */
    static final String _TAG_NAME = "Classes";

    // Tag names
    private static final String TAG_Location = "Location";
    /**
     * Tag names serve as keys of s_elementsByTagName and are also passed to each setter and adder
     * alongside the value.
     */
    private static final String TAG_FoundPackageOnMoreLocations = "FoundPackageOnMoreLocations";
    private static final String TAG_ClassName = "ClassName";

    // Member index values
    private static final int m_Location = 0;
    private static final int m_FoundPackageOnMoreLocations = 1;
    private static final int m_ClassName = 2;
    /**
     * Member indices count all members, but vector indices count only repeated ones, so ClassName
     * is member 2 yet vector 0.
     */
    private static final int v_ClassName = 0;

    // Member and vector counts
    private final static int s_memberCount = 3;
    /**
     * Must stay equal to the number of m_ and v_ constants, since the indices above run from 0 to
     * each count minus one.
     */
    private final static int s_vectorCount = 1;

    /**
     * Maps each tag name to an int[3] of member index, vector index (-1 for a scalar member) and a
     * final -1; shared by all instances through the constructor.
     */
    private final static Dictionary s_elementsByTagName;
    /**
     * Empty, and passed unchanged to the superclass constructor.
     */
    private final static Class[] s_classElements = {};
    /**
     * Lazily filled by retrieveMetadata and then returned on every later call.
     */
    private static IBusinessObjectMetadata s_metadata;

    /**
     * Cached Class object; each use below loads it through loadClass only while it is still null,
     * then reuses it.
     */
    static Class classesClass;

    static {

      // Two short names plus the fully qualified name, registered together with an empty array of
      // related classes.
      String[] boiNames = {"Classes", "Classes", "com.valmeren.java.james.classinfo.Classes" };
      Class[] bois = { };

      // Runs before s_elementsByTagName is built, so registration does not depend on the tag
      // table.
      putBusinessObjectInfo(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, boiNames, bois);

      // Initial capacity equals the member count because exactly three tags are stored.
      s_elementsByTagName = new Hashtable(s_memberCount);
      // Scalar entry: member index 0, no vector index.
      s_elementsByTagName.put(TAG_Location, new int[] { m_Location, -1, -1 });
      s_elementsByTagName.put(TAG_FoundPackageOnMoreLocations, new int[] { m_FoundPackageOnMoreLocations, -1, -1 });
      // The only entry with a real vector index, marking ClassName as the repeated member.
      s_elementsByTagName.put(TAG_ClassName, new int[] { m_ClassName, v_ClassName, -1 });
    }

    /**
     * Class constructor
     */
    public Classes() {

        // The false argument and the shared static tables mean every instance starts with the same
        // layout and empty slots.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);

    }

    public java.lang.String getLocation() {

        // Reads slot m_Location with value code 7, the same code the metadata gives this member's
        // accessor, and unwraps it as a String.
        return getMemberElementPrimal(m_Location, 7).getString();

	}

    public boolean hasLocation() {

        // Presence test keyed only by the member index, independent of the stored value.
        return hasMethod(m_Location);
    }

    public void setLocation(java.lang.String value) {

      // Wraps the String in a PrimalVal before storing it, with the tag recorded alongside.
      setMemberBusinessElementPrimal(m_Location, PrimalVal.getInstance(value), TAG_Location);
    }

    public boolean getFoundPackageOnMoreLocations() {

        // Boolean member uses value code 0, matching its accessor in retrieveMetadata.
        return getMemberElementPrimal(m_FoundPackageOnMoreLocations, 0).getBoolean();

	}

    public boolean hasFoundPackageOnMoreLocations() {

        return hasMethod(m_FoundPackageOnMoreLocations);
    }

    public void setFoundPackageOnMoreLocations(boolean value) {

      setMemberBusinessElementPrimal(m_FoundPackageOnMoreLocations, PrimalVal.getInstance(value), TAG_FoundPackageOnMoreLocations);
    }

    public int sizeClassName() {
        // Uses the vector index v_ClassName, not the member index, because list length is tracked
        // per vector.
        return sizeVectorElements(v_ClassName);
    }


    public java.lang.String getClassNameAt(int i) throws IndexOutOfBoundsException {
        // Valid indices run from 0 to sizeClassName() minus one; anything else raises
        // IndexOutOfBoundsException.
        return vectorElementsAtPrimal(v_ClassName, i, 7).getString();
    }



    /**
     * Appends the given class name to the array.
     */
    public void addClassName(java.lang.String value) {
      // Needs both indices: the member index for the slot and the vector index for the list it
      // appends to.
      addMemberBusinessElementPrimal(m_ClassName, PrimalVal.getInstance(value), TAG_ClassName, v_ClassName );
    }

    /**
     * Sets the element at the specified index of the array to the given
     * class name.
     */
    public void setClassNameAt(java.lang.String value, int i) throws IndexOutOfBoundsException {
        // Replaces an existing element, so i must already be within the current list size.
        setMemberBusinessElementAtPrimal(m_ClassName, PrimalVal.getInstance(value), TAG_ClassName, v_ClassName, i);
    }

	/**
	 * Inserts, at the specified index of the array, the given class name.
	 */
	public void insertClassNameAt(java.lang.String value, int i) throws IndexOutOfBoundsException {
		// Shifts later elements up by one; unlike setClassNameAt, this grows the list.
		insertMemberBusinessElementAtPrimal(m_ClassName, PrimalVal.getInstance(value), TAG_ClassName, v_ClassName, i);
	}

    /**
     * Removes all class name elements.
     */
    public void removeAllClassName() {
        // Clears every ClassName element; sizeClassName() then returns 0.
        removeAllMemberBusinessElement(m_ClassName, v_ClassName);
    }

    /**
     * Removes the class name at the specified index.
     */
    public void removeClassNameAt(int i) throws IndexOutOfBoundsException {

        // Shifts later elements down by one, shrinking the list.
        removeMemberBusinessElementAt(m_ClassName, v_ClassName, i, "v_ClassName");
    }

    /**
     * Empty body; calling it only forces the static initializer above to run if it has not
     * already.
     */
    static void initializeClass() {}

    /**
     * Builds the metadata on first use and caches it.
     */
    static public IBusinessObjectMetadata retrieveMetadata() {

        // First call builds the metadata; later calls skip straight to the return, so changes here
        // take effect only once per class load.
        if (s_metadata == null) {

            // Array sizes must equal the entries filled below: thirteen methods at indices 0 to 12
            // and three members at 0 to 2.
            IMethodMetadata[] methods = new IMethodMetadata[13];
            IMemberMetadata[] members = new IMemberMetadata[3];
            IMetadataFactory factory = getMetadataFactory();

            // Scratch variables reused by every block; each block reassigns parameterMetadataArray
            // before use so no entry inherits another's parameters.
            IParameterMetadata parameterMetadata = null;
            IPrimalObjectMetadata primalObjectMetadata = null;
            IMemberMetadata memberMetadata = null;
            IMethodMetadata methodMetadata = null;
            IParameterMetadata[] parameterMetadataArray = null;


            parameterMetadataArray =  new IParameterMetadata[0];
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Location", primalObjectMetadata, null);
            // Getter adapter: no inputs, one output, and int[] {member index, value code}, here
            // {0, 7} for Location.
            methodMetadata = factory.createMethodMetadata("getLocation", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 18, new int[] { 0, 7 } , null, null), null);
            methods[0] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[0];
            primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasLocation", primalObjectMetadata, null);
            // The has adapters share code 19 and carry only the member index, matching
            // hasLocation's single argument.
            methodMetadata = factory.createMethodMetadata("hasLocation", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 19, new int[] { m_Location } , null, null), null);
            methods[1] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[1];
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Location", primalObjectMetadata, null);
            // Setter adapter: one input parameter, a null return and the parameter name array; its
            // int[] repeats the getter's {0, 7}.
            methodMetadata = factory.createMethodMetadata("setLocation", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 22, new int[] { 0, 7 } , new String[] { "Location" }, null), null);
            methods[2] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[0];
            primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "FoundPackageOnMoreLocations", primalObjectMetadata, null);
            // Same shape as getLocation, with {1, 0} naming member 1 and the boolean value code.
            methodMetadata = factory.createMethodMetadata("getFoundPackageOnMoreLocations", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 18, new int[] { 1, 0 } , null, null), null);
            methods[3] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[0];
            primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFoundPackageOnMoreLocations", primalObjectMetadata, null);
            methodMetadata = factory.createMethodMetadata("hasFoundPackageOnMoreLocations", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 19, new int[] { m_FoundPackageOnMoreLocations } , null, null), null);
            methods[4] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[1];
            primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "FoundPackageOnMoreLocations", primalObjectMetadata, null);
            methodMetadata = factory.createMethodMetadata("setFoundPackageOnMoreLocations", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 22, new int[] { 1, 0 } , new String[] { "FoundPackageOnMoreLocations" }, null), null);
            methods[5] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[0];
            // Java int results and index parameters are described with the ui2 type and an
            // unsigned two-byte note.
            primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[]{  "Unsigned, 2 byte integer" });
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalObjectMetadata, null);
            // The size adapter's int[] carries only the vector index, because sizeClassName reads
            // the list length by v_ClassName.
            methodMetadata = factory.createMethodMetadata("sizeClassName", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 15, new int[] { 0 } , null, null), null);
            methods[6] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[1];
            primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[]{  "Unsigned, 2 byte integer" });
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[]{  "Array index" });
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "ClassName", primalObjectMetadata, null);
            // Indexed getter passes the vector index and value code, {0, 7}, mirroring
            // getClassNameAt's call.
            methodMetadata = factory.createMethodMetadata("getClassNameAt", parameterMetadataArray, parameterMetadata, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 2, new int[] { v_ClassName, 7 } , null, null), null);
            methods[7] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[1];
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ClassName", primalObjectMetadata, null);
            // The adder, the indexed setter and the inserter all pass {m_ClassName, v_ClassName,
            // 7}; only their adapter codes (5, 8, 11) distinguish them.
            methodMetadata = factory.createMethodMetadata("addClassName", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 5, new int[] { m_ClassName, v_ClassName, 7 } , new String[] { "ClassName" }, null), null);
            methods[8] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[2];
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ClassName", primalObjectMetadata, null);
            primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[]{  "Unsigned, 2 byte integer" });
            parameterMetadataArray[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[]{  "Array index" });
            // Parameter order is ClassName then i, matching setClassNameAt(value, i).
            methodMetadata = factory.createMethodMetadata("setClassNameAt", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 8, new int[] { m_ClassName, v_ClassName, 7 } , new String[] { "ClassName" }, null), null);
            methods[9] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[2];
            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ClassName", primalObjectMetadata, null);
            primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[]{  "Unsigned, 2 byte integer" });
            parameterMetadataArray[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[]{  "Array index" });
            methodMetadata = factory.createMethodMetadata("insertClassNameAt", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 11, new int[] { m_ClassName, v_ClassName, 7 } , new String[] { "ClassName" }, null), null);
            methods[10] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[0];
            // No parameters and no return; the int[] gives both indices, as
            // removeAllMemberBusinessElement needs.
            methodMetadata = factory.createMethodMetadata("removeAllClassName", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 12, new int[] { m_ClassName, v_ClassName } , null, null), null);
            methods[11] = methodMetadata;


            parameterMetadataArray =  new IParameterMetadata[1];
            primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[]{  "Unsigned, 2 byte integer" });
            parameterMetadataArray[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[]{  "Array index" });
            // Both remove adapters carry {m_ClassName, v_ClassName} without a value code, since
            // they read no value.
            methodMetadata = factory.createMethodMetadata("removeClassNameAt", parameterMetadataArray, null, createBoMethodAdapter(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, 13, new int[] { m_ClassName, v_ClassName } , new String[] { "v_ClassName" }, null), null);
            methods[12] = methodMetadata;


            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // Scalar member: bounds 1 and 1, value code 7, member index m_Location and vector
            // index -1.
            memberMetadata = factory.createPrimalMemberMetadata("Location", primalObjectMetadata, 1, 1, createPrimalMemberAccessor(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, primalObjectMetadata, 7, 1, 1, m_Location, -1, "Location"), null, false, false);
            members[0] = memberMetadata;


            primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Same shape as Location but with boolean type and value code 0.
            memberMetadata = factory.createPrimalMemberMetadata("FoundPackageOnMoreLocations", primalObjectMetadata, 1, 1, createPrimalMemberAccessor(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, primalObjectMetadata, 0, 1, 1, m_FoundPackageOnMoreLocations, -1, "FoundPackageOnMoreLocations"), null, false, false);
            members[1] = memberMetadata;


            primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // The repeated member differs from the scalars by passing 0 and -1 instead of 1 and 1,
            // and by supplying v_ClassName instead of -1.
            memberMetadata = factory.createPrimalMemberMetadata("ClassName", primalObjectMetadata, 0, -1, createPrimalMemberAccessor(( classesClass == null ) ? (classesClass = loadClass("com.valmeren.java.james.classinfo.Classes")) : classesClass, primalObjectMetadata, 7, 0, -1, m_ClassName, v_ClassName, "ClassName"), null, false, false);
            members[2] = memberMetadata;


            // Ties the method and member arrays to the fully qualified class name and the short
            // name Classes.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.Classes", "Classes", methods, members, null, false);
        }
        // Returns the same instance every time once built.
        return s_metadata;
    }

    /**
     * Used by every lazy classesClass lookup, including the one in the static initializer.
     */
    static Class loadClass(String className) {
       Class klass = null;
        try {
            klass = Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            // Converts the checked ClassNotFoundException into an unchecked Error, keeping its
            // message, so static code need not declare or catch it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }

        return klass;
    }
}
