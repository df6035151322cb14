/*
 * Defines a business object with two primitive members: a char named char2 in slot 0 and an int
 * named copychar in slot 1. The get, has and set wrappers delegate to BusinessObject's slot
 * storage. The static block registers the class and builds the tag-to-slot table that every
 * instance passes to the superclass constructor. retrieveMetadata lazily builds and caches a
 * description of the six accessors and two members. Its slot indices and type codes repeat the
 * ones used by the wrappers and must stay in step with them.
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

public class copycharreturn extends BusinessObject {
/**
 * Must equal the number of tag entries and member metadata entries below; the superclass receives
 * it together with the tag table.
 */
private static final int s_memberCount = 2;
private static final int s_vectorCount = 0;
/**
 * Each value's first element is the member's slot index; the table is static, so all instances
 * share one copy built at class load.
 */
private static final Dictionary s_elementsByTagName;
private static final Class[] s_classElements;

// cached Class object of this type
static Class copycharreturnClass;

static {
	// Registers the tag name copychar, the simple class name and the qualified name for this
	// class. The null check on copycharreturnClass loads the Class only the first time and caches
	// it for the later ternaries.
	BusinessObject.putBusinessObjectInfo(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, new String[] { "copychar","copycharreturn","com.valmeren.test.regression.typesafe.copycharreturn" }, new Class[] { });
	s_elementsByTagName = new Hashtable(2);
	s_classElements = new Class[] { };
	// char2 maps to slot 0 and copychar to slot 1, the same indices the accessors and the member
	// metadata use.
	s_elementsByTagName.put("char2", new int[] { 0, -1, -1 } );
	s_elementsByTagName.put("copychar", new int[] { 1, -1, -1 } );
}

/*
 * default constructor
 */
public copycharreturn() {
	// Relies on the static tables, which class initialization has completed before any constructor
	// runs.
	super(copycharreturn._TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
}

public char getChar2() {
	// local variables
	PrimalVal primalVal; // primalVal instance
	// Slot 0 is read with code 13, the code also given to the char2 member accessor, and getChar
	// unwraps the value as a char.
	primalVal = getMemberElementPrimal(0,13);
	return primalVal.getChar();
}
public boolean hasChar2() {
	// Looks at slot 0 alone, so copychar's state does not affect the answer.
	return hasMethod(0);
}
public void setChar2(char val) {
	// The char is wrapped in a PrimalVal before being placed in slot 0 under tag char2.
	setMemberBusinessElementPrimal(0,(BusinessObject.PrimalVal.getInstance(val)),"char2");
}
public int getCopychar() {
	// local variables
	PrimalVal primalVal; // primalVal instance
	// copychar is stored as an int, so slot 1 is read with code 3 and unwrapped with getInt rather
	// than getChar.
	primalVal = getMemberElementPrimal(1,3);
	return primalVal.getInt();
}
public boolean hasCopychar() {
	return hasMethod(1);
}
public void setCopychar(int val) {
	// Writes slot 1 only, leaving char2 as it was.
	setMemberBusinessElementPrimal(1,(BusinessObject.PrimalVal.getInstance(val)),"copychar");
}

static void initializeClass() {
}

// retrieve the metadata for this business object
private static IBusinessObjectMetadata s_metadata = null;
public static IBusinessObjectMetadata retrieveMetadata() {
	// Copies the cache into a local once, so the check and the return agree; the build branch runs
	// only while s_metadata is null.
	IBusinessObjectMetadata local_s_metadata = s_metadata;
	if (local_s_metadata == null) {
		// Entries 0 to 2 describe char2 and entries 3 to 5 describe copychar, each in get, has,
		// set order. Get and set adapters take {slot, code}, and has adapters take {slot}.
		IMethodMetadata[] methods = new IMethodMetadata[6];
		IMemberMetadata[] members = new IMemberMetadata[2];
		IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

		// initialize local variables to null
		IParameterMetadata parameterMetadata = null;
		// Overwritten before each use, since every parameter and member gets a freshly created
		// type description.
		IPrimalObjectMetadata type = null;

		// method table entry #0

		// parameter "char2"
		IParameterMetadata[] methodParameters_getChar2 = new IParameterMetadata[0];

		// type "char"
		type = metadataFactory.createPrimalObjectMetadata("char", "char", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "char2", type, null);

		// no annotations for this method
		methods[0] = metadataFactory.createMethodMetadata("getChar2", methodParameters_getChar2, parameterMetadata, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 18, new int[] { 0, 13 }, null, null), null);

		// method table entry #1

		IParameterMetadata[] methodParameters_hasChar2 = new IParameterMetadata[0];

		// type "boolean"
		type = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasChar2", type, null);

		// no annotations for this method
		methods[1] = metadataFactory.createMethodMetadata("hasChar2", methodParameters_hasChar2, parameterMetadata, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 19, new int[] { 0 }, null, null), null);

		// method table entry #2

		// parameter "char2"
		IParameterMetadata[] methodParameters_setChar2 = new IParameterMetadata[1];

		// type "char"
		type = metadataFactory.createPrimalObjectMetadata("char", "char", null);

		// no annotations for this parameter
		methodParameters_setChar2[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "char2", type, null);

		// no annotations for this method
		methods[2] = metadataFactory.createMethodMetadata("setChar2", methodParameters_setChar2, null, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 22, new int[] { 0, 13 }, new String[] {"char2"}, null), null);

		// method table entry #3

		// parameter "copychar"
		IParameterMetadata[] methodParameters_getCopychar = new IParameterMetadata[0];

		// type "int"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copychar", type, null);

		// no annotations for this method
		methods[3] = metadataFactory.createMethodMetadata("getCopychar", methodParameters_getCopychar, parameterMetadata, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 18, new int[] { 1, 3 }, null, null), null);

		// method table entry #4

		IParameterMetadata[] methodParameters_hasCopychar = new IParameterMetadata[0];

		// type "boolean"
		type = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopychar", type, null);

		// no annotations for this method
		methods[4] = metadataFactory.createMethodMetadata("hasCopychar", methodParameters_hasCopychar, parameterMetadata, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 19, new int[] { 1 }, null, null), null);

		// method table entry #5

		// parameter "copychar"
		IParameterMetadata[] methodParameters_setCopychar = new IParameterMetadata[1];

		// type "int"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

		// no annotations for this parameter
		methodParameters_setCopychar[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copychar", type, null);

		// no annotations for this method
		methods[5] = metadataFactory.createMethodMetadata("setCopychar", methodParameters_setCopychar, null, BusinessObject.createBoMethodAdapter(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, 22, new int[] { 1, 3 }, new String[] {"copychar"}, null), null);

		// member "char2"
		type = metadataFactory.createPrimalObjectMetadata("char", "char", null);
		// Code 13 and slot 0 here match the pair getChar2 passes to getMemberElementPrimal.
		members[0] = metadataFactory.createPrimalMemberMetadata("char2", type, 1, 1, BusinessObject.createPrimalMemberAccessor(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, type, 13, 1, 1, 0, -1,  "char2"), null, false, false);

		// member "copychar"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
		// Code 3 and slot 1 here match getCopychar, the same pairing the int member uses in
		// copybytereturn.
		members[1] = metadataFactory.createPrimalMemberMetadata("copychar", type, 1, 1, BusinessObject.createPrimalMemberAccessor(copycharreturnClass == null ? copycharreturnClass = copycharreturn.classForName("com.valmeren.test.regression.typesafe.copycharreturn") : copycharreturnClass, type, 3, 1, 1, 1, -1,  "copychar"), null, false, false);

		// Fills the cache only after both arrays are complete, and keeps the local in step for the
		// return.
		local_s_metadata = s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copycharreturn", "copycharreturn", methods, members, null, false);
	}
	return local_s_metadata;
}


// tag name of the type represented by this class
final static String _TAG_NAME = "copychar";

// member names
private static final String TAG_char2 = "char2";
private static final String TAG_copychar = "copychar";

// prepare field numbers
private static final int m_char2 = 0;
/**
 * Slot indices that repeat the literals 0 and 1 used throughout the accessors and the tag table.
 */
private static final int m_copychar = 1;

/*** helper routine to translate a class name into a Class object ***/
 static Class classForName(String name) {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
    // callers such as the static block need no exception handling.
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
