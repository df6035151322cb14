/*
 * Defines a business object whose only content is a list of struct elements, stored in slot 0 of
 * the superclass's member and vector tables. Each public accessor passes these fixed slot numbers
 * to an inherited BusinessObject method, so all storage and index checks happen in the superclass.
 * The static initializer loads the struct class, initializes it first, and registers this class
 * together with its element classes. It also fills the tag lookup tables that the constructor
 * passes to the superclass. retrieveMetadata builds a description of the eight accessors and the
 * one member the first time it is called, then returns that cached result on later calls.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.struct;

import com.garrarix.b3.boi1.BusinessObject;

public class arr_struct_in extends com.garrarix.b3.boi1.BusinessObject {

	/**
	 * Tag name used both as this object's identifier in the registration and as the first
	 * constructor argument.
	 */
	public final static String _TAG_NAME = "arr_struct_in";

// Begin Class member accessors for member struct

// private declarations

	private final static String TAG_struct = "struct";
	/**
	 * Slot numbers for the single member: m_ is its member index, v_ its vector index, and c_ its
	 * position in s_classElements, which holds struct at position 0. These must stay consistent
	 * with the tag table filled in the static block.
	 */
	private final static int m_struct = 0;
	private final static int v_struct = 0;
	private final static int c_struct = 0;
	/**
	 * One member and one vector; both counts go to the superclass constructor along with the
	 * tables below.
	 */
	private final static int s_memberCount = 1;
	private final static int s_vectorCount = 1;
	/**
	 * Maps a tag name to its slot numbers {member, vector, class}; the static block adds one
	 * entry, so "struct" maps to {0, 0, 0}.
	 */
	private final static java.util.Dictionary s_elementsByTagName = new java.util.Hashtable(1);
	/**
	 * Element classes by class slot; it is created empty and its single entry is filled in the
	 * static block.
	 */
	private final static Class[] s_classElements = new Class[1];
	/**
	 * Cache for retrieveMetadata; it stays null until the first call builds it.
	 */
	private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;

	// public declarations

	public int sizeStruct() {
		// The count comes from vector slot v_struct, so it counts only struct elements.
		return sizeVectorElements(v_struct);
	}

	public struct getStructAt(int i) throws IndexOutOfBoundsException {
		/**
		 * The superclass returns the element at position i of vector v_struct; the cast gives
		 * callers the typed struct.
		 */
		return (struct) vectorElementsAt(v_struct, i);
	}
	public void addStruct(struct member) {
		// Delegates with both the member index and the vector index, so the superclass knows which
		// member and which list receive the element.
		addMemberBusinessElement(m_struct, member, v_struct);
	}

	public void setStructAt(struct member, int i) throws IndexOutOfBoundsException {
		setMemberBusinessElementAt(m_struct, member, v_struct, i);
	}

	public void insertStructAt(struct member, int i) throws IndexOutOfBoundsException {
		insertMemberBusinessElementAt(m_struct, member, v_struct, i);
	}

	public void removeAllStruct() {
		removeAllMemberBusinessElement(m_struct, v_struct);
	}

	public void removeStructAt(int i) throws IndexOutOfBoundsException {
		// The vector's field name is passed as text alongside its index; the metadata for this
		// method gives the same name as its module name.
		removeMemberBusinessElementAt(m_struct, v_struct, i, "v_struct");
	}

	public boolean removeStruct(struct member) throws IndexOutOfBoundsException {
		// Returns the superclass's boolean result, which the metadata describes as the "removed"
		// output.
		return removeMemberBusinessElement(m_struct, member, v_struct, "v_struct");
	}

// End Class member accessors


    static Class arrStructInClass;
    /**
     * Class caches are static with no initializer, so they start as null; each use checks for null
     * and calls loadClass only the first time.
     */
    static Class structClass;
	static {
		// Identifiers in registration order: the tag name twice, then the fully qualified class
		// name, for example {"arr_struct_in", "arr_struct_in", "com.valmeren...arr_struct_in"}.
		String[] classIdentifiers  = new String[3];
		classIdentifiers[0] = _TAG_NAME;
		classIdentifiers[1] = _TAG_NAME;
		classIdentifiers[2] = "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in";
		Class[] classElements = new Class[1];
        // First use of structClass in the static block, so the null check always loads it here,
        // and later uses read the cached value.
        classElements[0] = (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass);
        // Runs struct's static setup before this class registers itself, so the element type is
        // registered first.
        com.valmeren.test.regression.typesafe.javapackagetest.struct.struct.initializeClass();
		putBusinessObjectInfo((arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass), classIdentifiers, classElements);
		// Adds the only tag entry, "struct" → {0, 0, 0}, before any instance can read the table in
		// its constructor.
		s_elementsByTagName.put(TAG_struct, new int[] {m_struct, v_struct, c_struct});
		// structClass is already cached at this point, so this fills the class slot without
		// loading the class again.
		s_classElements[0] = (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass);
	}

	public arr_struct_in() {
		// All arguments are the static tables, which the static block has filled before any
		// instance exists.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	/**
	 * Empty body; calling it still forces the JVM to run this class's static initializer, as the
	 * static block does for struct.
	 */
	public static void initializeClass() {
	}

	public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// One entry for each public accessor, in the order they are declared; the member array
			// holds the single struct member.
			com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[8];
			com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];
			com.garrarix.b3.boi1.metadata.IMetadataFactory factory = BusinessObject.getMetadataFactory();
			com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata retVal;
			java.lang.String[] documentation;
			com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters;
			String returnvalue = null;
			String funcName;
			String moduleName;
			//-----------------------------
            funcName = "sizeStruct";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            // Integer values are described by the factory as type "ui2" with the documentation
            // string given here; the same description is used for each index parameter.
            retVal = factory.createPrimalObjectMetadata("int", "ui2",new String[]{"Unsigned, 2 byte integer"});
            returnvalue = "size";
            documentation = null;
            // Each method entry gets an adapter built from the owning class, a numeric code, the
            // slot numbers it uses, optional module names, and the element class when a struct
            // passes through the call.
            methods[0] = factory.createMethodMetadata(
            funcName,
            parameters,
            factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, returnvalue, retVal, documentation),
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            15,
            new int[] {v_struct},
            null,
            null),
            null
            );
            //-----------------------------
            funcName = "getStructAt";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            // retVal is reused as scratch: here it types the index parameter, and it is reset to
            // null right after because the return type is given by class name.
            retVal = factory.createPrimalObjectMetadata("int", "ui2",new String[]{"Unsigned, 2 byte integer"});
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", retVal, new String[]{"Array index"});
            retVal = null;
            returnvalue = "struct";
            documentation = null;
            methods[1] = factory.createMethodMetadata(
            funcName,
            parameters,
            factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, returnvalue, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", documentation),
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            0,
            new int[] {v_struct, c_struct},
            null,
            (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)),
            null
            );
            //-----------------------------
            funcName = "addStruct";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            returnvalue = "struct";
            documentation = null;
            // returnvalue is reused as the parameter name "struct" and is cleared afterwards
            // because addStruct has no output.
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, returnvalue, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", documentation);
            retVal = null;
            returnvalue = null;
            methods[2] = factory.createMethodMetadata(
            funcName,
            parameters,
            null,
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            3,
            new int[] {m_struct, v_struct, c_struct},
            null,
            (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)),
            null
            );
            //-----------------------------
            funcName = "setStructAt";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
            returnvalue = "struct";
            documentation = null;
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, returnvalue, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", documentation);
            // The struct parameter is declared before the index, which matches the Java signature
            // setStructAt(struct, int).
            retVal = factory.createPrimalObjectMetadata("int", "ui2",new String[]{"Unsigned, 2 byte integer"});
            parameters[1] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", retVal, new String[]{"Array index"});
            retVal = null;
            returnvalue = null;
            methods[3] = factory.createMethodMetadata(
            funcName,
            parameters,
            null,
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            6,
            new int[] {m_struct, v_struct, c_struct},
            null,
            (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)),
            null
            );
            //-----------------------------
            funcName = "insertStructAt";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[2];
            returnvalue = "struct";
            documentation = null;
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, returnvalue, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", documentation);
            retVal = factory.createPrimalObjectMetadata("int", "ui2",new String[]{"Unsigned, 2 byte integer"});
            parameters[1] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", retVal, new String[]{"Array index"});
            retVal = null;
            returnvalue = null;
            methods[4] = factory.createMethodMetadata(
            funcName,
            parameters,
            null,
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            9,
            new int[] {m_struct, v_struct, c_struct},
            null,
            (structClass == null ? (structClass =  loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.struct")) : structClass)),
            null
            );
            //-----------------------------
            funcName = "removeAllStruct";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            // No parameters and no result, so only the member and vector slots go to the adapter.
            retVal = null;
            returnvalue = null;
            methods[5] = factory.createMethodMetadata(
            funcName,
            parameters,
            null,
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            12,
            new int[] {m_struct, v_struct},
            null,
            null),
            null
            );
            //-----------------------------
            funcName = "removeStructAt";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            retVal = factory.createPrimalObjectMetadata("int", "ui2",new String[]{"Unsigned, 2 byte integer"});
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, "i", retVal, new String[]{"Array index"});
            retVal = null;
            returnvalue = null;
            // The module name must equal the string that removeStructAt passes to the superclass.
            moduleName = "v_struct";
            methods[6] = factory.createMethodMetadata(
            funcName,
            parameters,
            null,
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            13,
            new int[] {m_struct, v_struct},
            new String[] {moduleName},
            null),
            null
            );
            //-----------------------------
            funcName = "removeStruct";
            documentation = null;
            parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            returnvalue = "struct";
            documentation = null;
            parameters[0] = factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN, returnvalue, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", documentation);
            // The output is a plain boolean described without documentation, unlike the ui2 index
            // values.
            retVal = factory.createPrimalObjectMetadata("boolean", "boolean",null);
            returnvalue = "removed";
            documentation = null;
            moduleName = "v_struct";
            methods[7] = factory.createMethodMetadata(
            funcName,
            parameters,
            factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, returnvalue, retVal, documentation),
            createBoMethodAdapter(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass,
            14,
            new int[] {m_struct, v_struct},
            new String[] {moduleName},
            null),
            null
            );
			//-----------------------------
			returnvalue = "struct";
			// Describes the one struct member using its member index, with an accessor created for
			// the same index and class name.
			members[0] = factory.createMemberMetadata(
			returnvalue,
			"com.valmeren.test.regression.typesafe.javapackagetest.struct.struct",
			m_struct,
			-1,
			createBoMemberAccessor(arrStructInClass == null ? (arrStructInClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in")) : arrStructInClass, "com.valmeren.test.regression.typesafe.javapackagetest.struct.struct", m_struct, -1, 0, 0, false),
			null,
			false);
			// The factory builds the complete description from the class name, tag, eight methods,
			// and one member; it is assigned only on this first call.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_in", _TAG_NAME, methods, members, null, false);
		}
		// Later calls skip the build and return this same cached object.
		return s_metadata;
	}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
	 * field initializers and the static block can call it without a try. Because it is an Error, a
	 * failure in the static block propagates unchanged and the class fails to initialize.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
