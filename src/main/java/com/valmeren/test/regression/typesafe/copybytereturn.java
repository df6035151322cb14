/*
 * Defines a business object with two primitive members: a byte named byte2 in slot 0 and an int
 * named copybyte in slot 1. Each member is read and written through typed get, has and set
 * wrappers over BusinessObject's slot storage. A static initializer registers the class under its
 * names and fills a tag-to-slot table, which the constructor hands to the superclass.
 * retrieveMetadata builds a description of the six accessors and two members on first call and
 * caches it. The slot indices and type codes in that description must match the ones the accessors
 * pass.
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

public class copybytereturn extends BusinessObject {
/**
 * Passed to the superclass constructor and must agree with the two tag entries and the two member
 * metadata entries, so adding a member means raising this count and adding both.
 */
private static final int s_memberCount = 2;
private static final int s_vectorCount = 0;
/**
 * Maps each member tag to an int array whose first element is the member's slot index; it is
 * filled once in the static block and shared by every instance.
 */
private static final Dictionary s_elementsByTagName;
private static final Class[] s_classElements;

// cached Class object of this type
static Class copybytereturnClass;

static {
	// Registers the class under three names: the tag name, the simple class name and the fully
	// qualified name. The ternary loads the Class only if copybytereturnClass is still null and
	// stores it there, so every later lookup in this class reuses the same Class object.
	BusinessObject.putBusinessObjectInfo(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, new String[] { "copybyte","copybytereturn","com.valmeren.test.regression.typesafe.copybytereturn" }, new Class[] { });
	s_elementsByTagName = new Hashtable(2);
	s_classElements = new Class[] { };
	// Slot 0 here must match the index that getByte2, hasByte2, setByte2 and the byte2 member
	// accessor use; a mismatch would route a tag to the wrong member.
	s_elementsByTagName.put("byte2", new int[] { 0, -1, -1 } );
	s_elementsByTagName.put("copybyte", new int[] { 1, -1, -1 } );
}

/*
 * default constructor
 */
public copybytereturn() {
	// The static block has already run before any instance exists, so the shared tables passed
	// here are filled.
	super(copybytereturn._TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
}

public byte getByte2() {
	// local variables
	PrimalVal primalVal; // primalVal instance
	// Reads slot 0 with code 1, the same code given to the byte2 member accessor, and getByte then
	// unwraps the stored value as a byte.
	primalVal = getMemberElementPrimal(0,1);
	return primalVal.getByte();
}
public boolean hasByte2() {
	// Tests slot 0 only, so it reports on byte2 without regard to whether copybyte is set.
	return hasMethod(0);
}
public void setByte2(byte val) {
	// Wraps the byte in a PrimalVal and stores it in slot 0, passing the tag name along with the
	// slot.
	setMemberBusinessElementPrimal(0,(BusinessObject.PrimalVal.getInstance(val)),"byte2");
}
public int getCopybyte() {
	// local variables
	PrimalVal primalVal; // primalVal instance
	// Although its tag mentions byte, copybyte is an int member, so slot 1 is read with code 3,
	// the code its member accessor uses, and unwrapped with getInt.
	primalVal = getMemberElementPrimal(1,3);
	return primalVal.getInt();
}
public boolean hasCopybyte() {
	return hasMethod(1);
}
public void setCopybyte(int val) {
	// Stores the int in slot 1 under the tag copybyte; byte2 in slot 0 is left untouched.
	setMemberBusinessElementPrimal(1,(BusinessObject.PrimalVal.getInstance(val)),"copybyte");
}

static void initializeClass() {
}

// retrieve the metadata for this business object
private static IBusinessObjectMetadata s_metadata = null;
public static IBusinessObjectMetadata retrieveMetadata() {
	// Reads the static once into a local so the null check and the return use the same reference;
	// only a call that finds the cache null builds the metadata.
	IBusinessObjectMetadata local_s_metadata = s_metadata;
	if (local_s_metadata == null) {
		// Six method entries, three per member in the order get, has, set; get and set adapters
		// receive the pair {slot, code}, while has adapters receive only {slot}.
		IMethodMetadata[] methods = new IMethodMetadata[6];
		IMemberMetadata[] members = new IMemberMetadata[2];
		IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

		// initialize local variables to null
		IParameterMetadata parameterMetadata = null;
		// Reassigned for each entry, because every method and member gets its own type description
		// from the factory.
		IPrimalObjectMetadata type = null;

		// method table entry #0

		// parameter "byte2"
		IParameterMetadata[] methodParameters_getByte2 = new IParameterMetadata[0];

		// type "byte"
		type = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "byte2", type, null);

		// no annotations for this method
		methods[0] = metadataFactory.createMethodMetadata("getByte2", methodParameters_getByte2, parameterMetadata, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 18, new int[] { 0, 1 }, null, null), null);

		// method table entry #1

		IParameterMetadata[] methodParameters_hasByte2 = new IParameterMetadata[0];

		// type "boolean"
		type = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasByte2", type, null);

		// no annotations for this method
		methods[1] = metadataFactory.createMethodMetadata("hasByte2", methodParameters_hasByte2, parameterMetadata, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 19, new int[] { 0 }, null, null), null);

		// method table entry #2

		// parameter "byte2"
		IParameterMetadata[] methodParameters_setByte2 = new IParameterMetadata[1];

		// type "byte"
		type = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);

		// no annotations for this parameter
		methodParameters_setByte2[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "byte2", type, null);

		// no annotations for this method
		methods[2] = metadataFactory.createMethodMetadata("setByte2", methodParameters_setByte2, null, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 22, new int[] { 0, 1 }, new String[] {"byte2"}, null), null);

		// method table entry #3

		// parameter "copybyte"
		IParameterMetadata[] methodParameters_getCopybyte = new IParameterMetadata[0];

		// type "int"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copybyte", type, null);

		// no annotations for this method
		methods[3] = metadataFactory.createMethodMetadata("getCopybyte", methodParameters_getCopybyte, parameterMetadata, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 18, new int[] { 1, 3 }, null, null), null);

		// method table entry #4

		IParameterMetadata[] methodParameters_hasCopybyte = new IParameterMetadata[0];

		// type "boolean"
		type = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

		// no annotations for this parameter
		parameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopybyte", type, null);

		// no annotations for this method
		methods[4] = metadataFactory.createMethodMetadata("hasCopybyte", methodParameters_hasCopybyte, parameterMetadata, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 19, new int[] { 1 }, null, null), null);

		// method table entry #5

		// parameter "copybyte"
		IParameterMetadata[] methodParameters_setCopybyte = new IParameterMetadata[1];

		// type "int"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

		// no annotations for this parameter
		methodParameters_setCopybyte[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copybyte", type, null);

		// no annotations for this method
		methods[5] = metadataFactory.createMethodMetadata("setCopybyte", methodParameters_setCopybyte, null, BusinessObject.createBoMethodAdapter(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, 22, new int[] { 1, 3 }, new String[] {"copybyte"}, null), null);

		// member "byte2"
		type = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
		// The accessor receives code 1 and slot 0, the same pair that getByte2 passes to
		// getMemberElementPrimal.
		members[0] = metadataFactory.createPrimalMemberMetadata("byte2", type, 1, 1, BusinessObject.createPrimalMemberAccessor(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, type, 1, 1, 1, 0, -1,  "byte2"), null, false, false);

		// member "copybyte"
		type = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
		// The accessor receives code 3 and slot 1, matching getCopybyte.
		members[1] = metadataFactory.createPrimalMemberMetadata("copybyte", type, 1, 1, BusinessObject.createPrimalMemberAccessor(copybytereturnClass == null ? copybytereturnClass = copybytereturn.classForName("com.valmeren.test.regression.typesafe.copybytereturn") : copybytereturnClass, type, 3, 1, 1, 1, -1,  "copybyte"), null, false, false);

		// Stores to the cache and the local in one expression, and only after both arrays are
		// filled.
		local_s_metadata = s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copybytereturn", "copybytereturn", methods, members, null, false);
	}
	return local_s_metadata;
}


// tag name of the type represented by this class
final static String _TAG_NAME = "copybyte";

// member names
private static final String TAG_byte2 = "byte2";
private static final String TAG_copybyte = "copybyte";

// prepare field numbers
private static final int m_byte2 = 0;
/**
 * Slot numbers 0 and 1, the same values the accessors and the tag table use as literals.
 */
private static final int m_copybyte = 1;

/*** helper routine to translate a class name into a Class object ***/
 static Class classForName(String name) {
    // Class.forName throws the checked ClassNotFoundException. Rethrowing it as
    // NoClassDefFoundError, an unchecked Error, keeps the message and lets the static block and
    // retrieveMetadata call this without a try block.
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
