/*
 * Defines a business object holding one string member, dllName, and a list of MethodSignature
 * child objects, on top of the BusinessObject base class. Each public accessor forwards to a
 * base-class helper with fixed member, vector and class indexes, so the index constants, the
 * counts passed to the constructor and the tag table must stay consistent with one another. A
 * static initializer registers this class and its child class with the base when the class is
 * initialized. retrieveMetadata lazily builds a reflective description of the same members and
 * accessors and caches it in a static field.
 */
package com.valmeren.bd.dllinfo;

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
 * a dll's name together with its method signatures
 */
public class DllSignature extends BusinessObject {

	/**
	 * Element name passed to the base constructor and also listed among the aliases registered in
	 * the static block.
	 */
	public static final String _TAG_NAME = "DllSignature";

	/**
	 * These tag strings are the keys of s_elementsByTagName and reappear in the metadata and in
	 * setDllName, so renaming one means changing every use.
	 */
	private static final String TAG_dllName = "dllName";
	private static final String TAG_MethodSignature = "MethodSignature";

	/**
	 * Member (m_), vector (v_) and class-element (c_) indexes are separate numbering schemes; the
	 * list member has all three, while dllName has only a member index.
	 */
	private static final int m_dllName = 0;
	private static final int m_MethodSignature = 1;

	private static final int v_MethodSignature = 0;

	private static final int c_MethodSignature = 0;

	/**
	 * s_memberCount must equal the number of m_ constants and the length of the members array in
	 * retrieveMetadata; s_vectorCount counts the v_ constants.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 1;

	/**
	 * Filled once in the static block and handed to every instance through the constructor, so all
	 * instances share one tag table.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(2);
	/**
	 * Sized from the highest class index: c_MethodSignature is 0, so the array has length 1.
	 */
	private static final Class[] s_classElements = new Class[c_MethodSignature + 1];
	/**
	 * Cache for retrieveMetadata; stays null until the first call.
	 */
	private static IBusinessObjectMetadata s_metadata = null;
	/**
	 * Filled through loadClass only when still null, and later passed as adapter and accessor
	 * targets in retrieveMetadata.
	 */
	static Class methodSignatureClass;
	static Class dllSignatureClass;

	static {
		String[] aliases = {"DllSignature", _TAG_NAME, "com.valmeren.bd.dllinfo.DllSignature"};
		Class[] ce = new Class[1];
		// ce is indexed by the class index, so slot 0 receives the MethodSignature class.
		ce[c_MethodSignature] = (methodSignatureClass =
			                          (methodSignatureClass == null) ? loadClass("com.valmeren.bd.dllinfo.MethodSignature") : methodSignatureClass);
		// Calling a static method forces MethodSignature's class initialization, so its own static
		// registration runs before this class names it as a child element.
		MethodSignature.initializeClass();
		// Runs once, during class initialization, which the JVM completes before any constructor
		// of this class can execute.
		putBusinessObjectInfo( (dllSignatureClass = (dllSignatureClass == null) ? loadClass("com.valmeren.bd.dllinfo.DllSignature") : dllSignatureClass), aliases,
		                       ce);
		/* tag name -> {member index, vector index, class index} */
		s_elementsByTagName.put(TAG_dllName, new int[] {m_dllName, -1, -1});
		// Layout is {member, vector, class}: the list tag maps to {1, 0, 0}, while dllName above
		// uses -1 for the vector and class slots because it is a single primal value.
		s_elementsByTagName.put(TAG_MethodSignature, new int[] {m_MethodSignature, v_MethodSignature, c_MethodSignature});
		// s_classElements is separate from the ce array given to putBusinessObjectInfo, but both
		// hold the same class at index 0.
		s_classElements[c_MethodSignature] = methodSignatureClass;
	}

	public DllSignature() {
		// Passes the shared static tables, so every instance uses the same index layout and tag
		// lookup.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	/**
	 * get the dll's name
	 * @return a string representation of the value of the dllName member
	 */
	public String getDllName() {
		// Reads the primal stored at member slot 0 and returns its string form; the same 7 is
		// passed in the getter and setter adapters and in the primal member accessor, so these
		// values must agree.
		return (getMemberElementPrimal(m_dllName, 7 ).getString());
	}

	/**
	 * boolean value set if value of dllName is present
	 * @return true if not empty, false otherwise
	 */
	public boolean hasDllName() {
		// Presence is checked through the base helper hasMethod using the member index.
		return (hasMethod(m_dllName));
	}

	/*
	* setDllName
	* @param  dllName of type java.lang.String
	*/
	public void setDllName(String dllName) {
		// Wraps the string in a PrimalVal and stores it in member slot 0 together with its tag
		// name.
		setMemberBusinessElementPrimal(m_dllName, PrimalVal.getInstance(dllName), TAG_dllName );
	}


	/**
	 * return the size of the MethodSignature vector
	 * @return the number of elements contained in the vector
	 */
	public int sizeMethodSignature() {
		// Uses the vector index, not the member index: the vector is 0 while the member is 1.
		return (sizeVectorElements(v_MethodSignature));
	}

	/**
	 * get a particular vector element using an index
	 * @param i the index of the element
	 * @return the element at the specified position
	 * @throws IndexOutOfBoundsException
	 */
	public MethodSignature getMethodSignatureAt(int i)
	    throws IndexOutOfBoundsException {
		// Casts the stored element back to MethodSignature; add, set and insert all store elements
		// under class index c_MethodSignature.
		return ((MethodSignature) vectorElementsAt(v_MethodSignature, i));
	}

	/**
	 * add an element to the MethodSignature vector
	 * @param  methodSignature the element to be added
	 */
	public void addMethodSignature(MethodSignature methodSignature) {
		// Appends through the member index and class index, whereas the size and get calls address
		// the same list by its vector index.
		addMemberBusinessElement(m_MethodSignature, methodSignature, c_MethodSignature);
	}

	/**
	 * set an element at a specified position in the MethodSignature vector
	 * @param methodSignature the element to be set
	 * @param i the index where the element will be set
	 * @throws IndexOutOfBoundsException
	 */
	public void setMethodSignatureAt(MethodSignature methodSignature, int i)
	    throws IndexOutOfBoundsException {
		// Bounds are checked by the base helper, which declares IndexOutOfBoundsException.
		setMemberBusinessElementAt(m_MethodSignature, methodSignature, c_MethodSignature, i );
	}

	/**
	 * insert an element at a specified position in the MethodSignature vector
	 * @param methodSignature the element to be inserted
	 * @param i the index where the element will be inserted
	 * @throws IndexOutOfBoundsException
	 */
	public void insertMethodSignatureAt(MethodSignature methodSignature, int i)
	    throws IndexOutOfBoundsException {
		insertMemberBusinessElementAt(m_MethodSignature, methodSignature, c_MethodSignature, i );
	}

	/**
	 * remove all elements from the MethodSignature vector
	 */
	public void removeAllMethodSignature() {
		removeAllMemberBusinessElement(m_MethodSignature, c_MethodSignature);
	}

	/**
	 * remove an element from the MethodSignature vector using an index
	 * @param i the index of the element to be removed
	 * @throws IndexOutOfBoundsException
	 */
	public void removeMethodSignatureAt(int i)
	    throws IndexOutOfBoundsException {
		// The string "v_MethodSignature" is the same value given as tdoId for this method in
		// retrieveMetadata.
		removeMemberBusinessElementAt(m_MethodSignature, c_MethodSignature, i, "v_MethodSignature");
	}

	/**
	 * remove a MethodSignature element from the MethodSignature vector
	 * @param  methodSignature the element to be removed
	 * @return true - if the element is removed, false otherwise
	 * @throws IndexOutOfBoundsException
	 */
	public boolean removeMethodSignature(MethodSignature methodSignature)
	    throws IndexOutOfBoundsException {
		// Returns the base helper's boolean result unchanged.
		return (removeMemberBusinessElement(m_MethodSignature, methodSignature, c_MethodSignature, "v_MethodSignature"));
	}

	/**
	 * Empty body; calling it forces this class's static initializer to run, as the static block
	 * here does for MethodSignature.
	 */
	public static void initializeClass() {}

	public static IBusinessObjectMetadata retrieveMetadata() {

		// Builds the description only on the first call and returns the cached object afterwards.
		if (s_metadata == null) {

			/* retrieve the metadata factory */
			IMetadataFactory factory = BusinessObject.getMetadataFactory();

			/* create arrays to hold information elements */
			IMethodMetadata[] methods = new IMethodMetadata[11];

			// One slot per member, in the same order as the m_ constants: dllName at 0,
			// MethodSignature at 1.
			IMemberMetadata[] members = new IMemberMetadata[s_memberCount];

			IPrimalObjectMetadata primalMetadata = null;

			IParameterMetadata[] parameters = null;

			String[] tdoId = null;

			/* members */
			/* member 'dllName' */
			parameters = new IParameterMetadata[0];

			// Each method entry below combines a name, input parameters, an output parameter or
			// null, and an adapter built from this class, a numeric code and an index array.
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);

			// The adapter's index array {m_dllName, 7} mirrors the arguments of
			// getMemberElementPrimal in getDllName.
			methods[0] =
			    factory.createMethodMetadata("getDllName", parameters,
			                                 factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "dllName", primalMetadata, null),
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 18, new int[] {m_dllName, 7},
			                                                                      null, null), null);

			parameters = new IParameterMetadata[0];

			primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);

			methods[1] =
			    factory.createMethodMetadata("hasDllName", parameters,
			                                 factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDllName", primalMetadata, null),
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 19, new int[] {m_dllName}, null, null),
			                                 null);

			parameters = new IParameterMetadata[1];

			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);

			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "dllName", primalMetadata, null);

			// The tdoId here carries the dllName tag, the same tag setDllName passes to the base.
			tdoId = new String[] {TAG_dllName};

			methods[2] =
			    factory.createMethodMetadata("setDllName", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 22, new int[] {m_dllName, 7},
			                                                                      tdoId, null), null);

			/* member 'MethodSignature' */
			parameters = new IParameterMetadata[0];

			// Size and index values are described as "ui2", an unsigned two-byte integer, although
			// the Java type is int.
			primalMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

			// The size adapter receives only the vector index, matching sizeMethodSignature.
			methods[3] =
			    factory.createMethodMetadata("sizeMethodSignature", parameters,
			                                 factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalMetadata, null),
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 15, new int[] {v_MethodSignature},
			                                                                      null, null), null);

			/*parameters */
			parameters = new IParameterMetadata[1];

			primalMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalMetadata, new String[] {"Array index"});

			// The output is described by the MethodSignature class name instead of primal
			// metadata, and the adapter is also given the MethodSignature class.
			methods[4] =
			    factory.createMethodMetadata("getMethodSignatureAt", parameters,
			                                 factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "MethodSignature", "com.valmeren.bd.dllinfo.MethodSignature", null),
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 0, new int[] {v_MethodSignature,
			                                                 c_MethodSignature
			                                                                                                                                                     }, null,
			                                                                      methodSignatureClass), null);

			/*parameters */
			parameters = new IParameterMetadata[1];

			primalMetadata = null;

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "MethodSignature", "com.valmeren.bd.dllinfo.MethodSignature", null);

			// Add, set and insert adapters receive member, vector and class indexes; the remove
			// adapters below receive only the member and class indexes.
			methods[5] =
			    factory.createMethodMetadata("addMethodSignature", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 3, new int[] {m_MethodSignature,
			                                                 v_MethodSignature, c_MethodSignature
			                                                                                                                                                     }, null,
			                                                                      methodSignatureClass), null);

			/* parameters */
			parameters = new IParameterMetadata[2];

			primalMetadata = null;

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "MethodSignature", "com.valmeren.bd.dllinfo.MethodSignature", null);
			primalMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

			parameters[1] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalMetadata, new String[] {"Array index"});

			methods[6] =
			    factory.createMethodMetadata("setMethodSignatureAt", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 6, new int[] {m_MethodSignature,
			                                                 v_MethodSignature, c_MethodSignature
			                                                                                                                                                     }, null,
			                                                                      methodSignatureClass), null);

			/* parameters */
			parameters = new IParameterMetadata[2];

			primalMetadata = null;

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "MethodSignature", "com.valmeren.bd.dllinfo.MethodSignature", null);
			primalMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

			parameters[1] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalMetadata, new String[] {"Array index"});

			methods[7] =
			    factory.createMethodMetadata("insertMethodSignatureAt", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 9, new int[] {m_MethodSignature,
			                                                 v_MethodSignature, c_MethodSignature
			                                                                                                                                                     }, null,
			                                                                      methodSignatureClass), null);

			/* parameters */
			parameters = new IParameterMetadata[0];

			// removeAll has no tdoId and no element class, unlike the single-element removals.
			methods[8] =
			    factory.createMethodMetadata("removeAllMethodSignature", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 12, new int[] {m_MethodSignature,
			                                                 c_MethodSignature
			                                                                                                                                                     }, null,
			                                                                      null), null);

			/* parameters */
			parameters = new IParameterMetadata[1];

			primalMetadata = null;
			primalMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalMetadata, new String[] {"Array index"});

			// Same string that removeMethodSignatureAt passes to the base helper.
			tdoId = new String[] {"v_MethodSignature"};

			methods[9] =
			    factory.createMethodMetadata("removeMethodSignatureAt", parameters, null,
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 13, new int[] {m_MethodSignature,
			                                                 c_MethodSignature
			                                                                                                                                                     }, tdoId,
			                                                                      null), null);

			/* parameters */
			parameters = new IParameterMetadata[1];

			primalMetadata = null;

			parameters[0] =
			    factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "MethodSignature", "com.valmeren.bd.dllinfo.MethodSignature", null);
			primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			tdoId = new String[] {"v_MethodSignature"};

			// Only the by-object removal declares an output, the boolean named "removed".
			methods[10] =
			    factory.createMethodMetadata("removeMethodSignature", parameters,
			                                 factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", primalMetadata, null),
			                                 BusinessObject.createBoMethodAdapter(dllSignatureClass, 14, new int[] {m_MethodSignature,
			                                                 c_MethodSignature
			                                                                                                                                                     }, tdoId,
			                                                                      null), null);

			/* end methods */

			/* primal Members */
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);

			// Primal member for dllName, whose accessor receives the same 7 as the getter and
			// setter plus member index 0 and the tag name.
			members[0] =
			    factory.createPrimalMemberMetadata(TAG_dllName, primalMetadata, 1, 1,
			                                       BusinessObject.createPrimalMemberAccessor(dllSignatureClass, primalMetadata, 7, 1, 1, m_dllName, -1, TAG_dllName), null, false, false);

			/* end primal members */

			/* start bo members */

			members[1] =
			    factory.createMemberMetadata(TAG_MethodSignature, "com.valmeren.bd.dllinfo.MethodSignature", 0, -1,
			                                 BusinessObject.createBoMemberAccessor(dllSignatureClass, "com.valmeren.bd.dllinfo.MethodSignature", 0, -1, m_MethodSignature, c_MethodSignature, false), null,
			                                 false);

			/* end bo members */

			s_metadata =
			    factory.createBusinessObjectMetadata("com.valmeren.bd.dllinfo.DllSignature", "DllSignature", methods,
			                                         members, null, false);
		}

		return s_metadata;

	}

	/**
	 * Resolves the named class through the caller's class loader.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Converts the checked ClassNotFoundException into an Error, so the static block can
			// call this without a try/catch; a missing class then makes initialization of
			// DllSignature fail.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
