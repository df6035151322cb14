/*
 * Describes a street record with two int fields, two String fields and an ordered list of
 * Residents objects, all held by the BusinessObject base class in numbered slots. The static
 * initializer loads the Residents class, registers this class with BusinessObject and builds a tag
 * table that maps each tag to its member, vector and class-element slots. Every instance passes
 * that shared table and the slot counts to the base constructor. The typed accessors turn each
 * call into a base-class call keyed by those slot constants. retrieveMetadata builds, once, a
 * reflective description of the same twenty accessors and five members from the same constants.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.streets;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class Streets extends BusinessObject {

	/**
	 * Tag for the whole object: it goes to the base constructor and is also the first entry of the
	 * descriptor registered in the static initializer.
	 */
	public static final String _TAG_NAME = "tmboa100";

	/**
	 * Member tags serve as keys in s_elementsByTagName and are also passed to the base class by
	 * each matching setter.
	 */
	private static final String TAG_streetNumber = "numb";
	private static final String TAG_streetCode = "strc";
	private static final String TAG_streetName = "stre";
	private static final String TAG_zipcode = "zipc";
	private static final String TAG_Residents = "tmboa110";

	/**
	 * Slot numbers 0 to 4 in the base member storage; they match the members array order in
	 * retrieveMetadata and give s_memberCount of 5.
	 */
	private static final int m_streetNumber = 0;
	private static final int m_streetCode = 1;
	private static final int m_streetName = 2;
	private static final int m_zipcode = 3;
	private static final int m_Residents = 4;
	/**
	 * Residents is the only list, so its vector slot and its class-element slot are both 0, and
	 * s_vectorCount is 1.
	 */
	private static final int v_Residents = 0;

	private static final int c_Residents = 0;
	private static final int s_memberCount = 5;
	private static final int s_vectorCount = 1;
	/**
	 * Built once in the static initializer and handed to every instance through the constructor.
	 */
	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;

	/**
	 * Filled by loadClass during static initialization; the null checks stop a second lookup.
	 */
	private static Class streetsClass;
	private static Class residentsClass;

	static {
		// Descriptor of tag, short name and fully qualified name, registered with BusinessObject
		// together with the Residents class.
		String[] str = new String[3];
		str[0] = "tmboa100";
		str[1] = "Streets";
		str[2] = "com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets";

		Class[] classElements = new Class[1];
		if (residentsClass == null) {
			residentsClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents");
		}
		classElements[0] = residentsClass;
		// Calling a static method of Residents makes the JVM run that class's static initializer
		// now, so Residents is set up before Streets finishes its own registration.
		com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents.initializeClass();

		// Class.forName on the class being initialized returns it without rerunning this block,
		// because the same thread is already initializing it.
		Class clazz = streetsClass;
		if (streetsClass == null) {
			streetsClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets");
			clazz = streetsClass;
		}

		BusinessObject.putBusinessObjectInfo(clazz, str, classElements);

		// Each value is {member slot, vector slot, class-element slot}, with -1 where a scalar has
		// no list; for example "tmboa110" maps to {4, 0, 0} and "numb" to {0, -1, -1}.
		s_elementsByTagName = new Hashtable(5);
		s_classElements = new Class[s_vectorCount];

		s_elementsByTagName.put(TAG_streetNumber, new int[] { m_streetNumber, -1, -1 });
		s_elementsByTagName.put(TAG_streetCode, new int[] { m_streetCode, -1, -1 });
		s_elementsByTagName.put(TAG_streetName, new int[] { m_streetName, -1, -1 });
		s_elementsByTagName.put(TAG_zipcode, new int[] { m_zipcode, -1, -1 });
		s_elementsByTagName.put(TAG_Residents, new int[] { m_Residents, v_Residents, c_Residents });

		// residentsClass was already set above, so this branch does not load again and the class
		// stored here is the same one placed in classElements[0].
		clazz = residentsClass;
		if (residentsClass == null) {
			residentsClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents");
			clazz = residentsClass;
		}
		s_classElements[v_Residents] = clazz;
	}

	/**
	 * Stays null until the first retrieveMetadata call builds and caches it.
	 */
	private static IBusinessObjectMetadata s_metadata;

	/**
	 * The JVM runs the static initializer before any constructor, so the table and class array are
	 * never null here.
	 */
	public Streets() {
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	public int getStreetNumber() {
		// Int getters pass 3 and String getters pass 7, the same codes the accessors in
		// retrieveMetadata pass for int and String members; getInt reads the value held in the
		// PrimalVal.
		BusinessObject.PrimalVal primalVal = getMemberElementPrimal(m_streetNumber, 3);
		return primalVal.getInt();
	}

	public boolean hasStreetNumber() {
		// Presence of the field is answered by the base class from the slot index alone.
		return hasMethod(m_streetNumber);
	}

	public void setStreetNumber(int value_) {
		// The value is wrapped in a PrimalVal and stored with its tag, so the base class gets both
		// the slot and the tag of the field that changed.
		PrimalVal primalVal = PrimalVal.getInstance(value_);
		setMemberBusinessElementPrimal(m_streetNumber, primalVal, TAG_streetNumber);
	}

	public int getStreetCode() {
		BusinessObject.PrimalVal primalVal = getMemberElementPrimal(m_streetCode, 3);
		return primalVal.getInt();
	}

	public boolean hasStreetCode() {
		return hasMethod(m_streetCode);
	}

	public void setStreetCode(int value_) {
		PrimalVal primalVal = PrimalVal.getInstance(value_);
		setMemberBusinessElementPrimal(m_streetCode, primalVal, TAG_streetCode);
	}

	public String getStreetName() {
		BusinessObject.PrimalVal primalVal = getMemberElementPrimal(m_streetName, 7);
		return primalVal.getString();
	}

	public boolean hasStreetName() {
		return hasMethod(m_streetName);
	}

	public void setStreetName(String value_) {
		PrimalVal primalVal = PrimalVal.getInstance(value_);
		setMemberBusinessElementPrimal(m_streetName, primalVal, TAG_streetName);
	}

	public String getZipcode() {
		BusinessObject.PrimalVal primalVal = getMemberElementPrimal(m_zipcode, 7);
		return primalVal.getString();
	}

	public boolean hasZipcode() {
		return hasMethod(m_zipcode);
	}

	public void setZipcode(String value_) {
		PrimalVal primalVal = PrimalVal.getInstance(value_);
		setMemberBusinessElementPrimal(m_zipcode, primalVal, TAG_zipcode);
	}

	public int sizeResidents() {
		// Size of the list in vector slot v_Residents, the slot the tag table assigns to
		// "tmboa110".
		return sizeVectorElements(v_Residents);
	}

	public com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents getResidentsAt(int i)
	throws IndexOutOfBoundsException {
		// Reads by vector slot; the cast throws ClassCastException if the slot holds an element
		// that is not a Residents.
		return (com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents) vectorElementsAtReference(
				v_Residents, i);
	}

	public void addResidents(com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents residents) {
		// Writes use member slot m_Residents with class slot c_Residents, while reads use vector
		// slot v_Residents; all three come from the single table entry {4, 0, 0}.
		addMemberBusinessElementReference(m_Residents, residents, c_Residents);
	}

	public void setResidentsAt(
			com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents residents, int i)
	throws IndexOutOfBoundsException {
		setMemberBusinessElementAtReference(m_Residents, residents, c_Residents, i);
	}

	public void insertResidentsAt(
			com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents residents, int i)
	throws IndexOutOfBoundsException {
		// Unlike setResidentsAt, which replaces the element at i, this passes the index to the
		// base insert call.
		insertMemberBusinessElementAtReference(m_Residents, residents, c_Residents, i);
	}

	public void removeAllResidents() {
		removeAllMemberBusinessElement(m_Residents, c_Residents);
	}

	public void removeResidentsAt(int _i)
	throws IndexOutOfBoundsException {
		// The name of the vector constant is passed as the literal "v_Residents", the same string
		// given in removeResidents and in the metadata of both remove methods.
		removeMemberBusinessElementAt(m_Residents, c_Residents, _i, "v_Residents");
	}

	public boolean removeResidents(
			com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents _residents)
	throws IndexOutOfBoundsException {
		// Returns the base class's boolean result unchanged.
		return removeMemberBusinessElement(m_Residents, _residents, c_Residents, "v_Residents");
	}

	/**
	 * Calling this from another class makes the JVM run this class's static initializer, the same
	 * way this class starts Residents.
	 */
	public static void initializeClass() {

	}

	public static IBusinessObjectMetadata retrieveMetadata() {

		// Later calls return the cached object without building it again.
		if (s_metadata == null) {

			// One entry for each of the twenty public instance accessors, filled as indexes 0 to
			// 19 in the order they are declared.
			IMethodMetadata[] methods = new IMethodMetadata[20];
			IMemberMetadata[] members = new IMemberMetadata[s_memberCount];
			IMetadataFactory factory_ = BusinessObject.getMetadataFactory();

			IParameterMetadata[] prms;
			IParameterMetadata ret;
			IPrimalObjectMetadata type; // primal
			IParameterMetadata indexParam;
			IParameterMetadata prm;

			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetNumber", type, null);
			// Each adapter gets Streets.class, a numeric kind code, the slot indices it needs,
			// optional tag names and an optional element class; each getter, has and setter group
			// repeats the codes 18, 19 and 22.
			methods[0] = factory_.createMethodMetadata("getStreetNumber", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 18,
							new int[] { m_streetNumber, 3 }, null, null), null);

			// FIXME: what are the parameter names of the primal property?
			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("boolean", "boolean", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetNumber", type, null);
			methods[1] = factory_.createMethodMetadata("hasStreetNumber", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							19, new int[] { m_streetNumber }, null, null),
							null);

			prms = new IParameterMetadata[1];
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			prms[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetNumber", type, null);
			ret = null;
			// Setter adapters also get the member's tag, the same string the Java setter passes as
			// its TAG constant.
			methods[2] = factory_.createMethodMetadata("setStreetNumber", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 22,
							new int[] { m_streetNumber, 3 }, new String[] { "numb" }, null), null);

			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetCode", type, null);
			methods[3] = factory_.createMethodMetadata("getStreetCode", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 18,
							new int[] { m_streetCode, 3 }, null, null), null);

			// FIXME: what are the parameter names of the primal property?
			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("boolean", "boolean", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetCode", type, null);
			methods[4] = factory_.createMethodMetadata("hasStreetCode", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							19, new int[] { m_streetCode }, null, null),
							null);

			prms = new IParameterMetadata[1];
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			prms[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetCode", type, null);
			ret = null;
			methods[5] = factory_.createMethodMetadata("setStreetCode", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 22,
							new int[] { m_streetCode, 3 }, new String[] { "strc" }, null), null);

			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetName", type, null);
			methods[6] = factory_.createMethodMetadata("getStreetName", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 18,
							new int[] { m_streetName, 7 }, null, null), null);

			// FIXME: what are the parameter names of the primal property?
			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("boolean", "boolean", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetName", type, null);
			methods[7] = factory_.createMethodMetadata("hasStreetName", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							19, new int[] { m_streetName }, null, null),
							null);

			prms = new IParameterMetadata[1];
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			prms[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetName", type, null);
			ret = null;
			methods[8] = factory_.createMethodMetadata("setStreetName", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 22,
							new int[] { m_streetName, 7 }, new String[] { "stre" }, null), null);

			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "zipcode", type, null);
			methods[9] = factory_.createMethodMetadata("getZipcode", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 18,
							new int[] { m_zipcode, 7 }, null, null), null);

			// FIXME: what are the parameter names of the primal property?
			prms = new IParameterMetadata[0];
			type = factory_.createPrimalObjectMetadata("boolean", "boolean", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasZipcode", type, null);
			methods[10] = factory_.createMethodMetadata("hasZipcode", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							19, new int[] { m_zipcode }, null, null),
							null);

			prms = new IParameterMetadata[1];
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			prms[0] = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "zipcode", type, null);
			ret = null;
			methods[11] = factory_.createMethodMetadata("setZipcode", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 22,
							new int[] { m_zipcode, 7 }, new String[] { "zipc" }, null), null);

			prms = new IParameterMetadata[0];
			String[] labels = new String[] { "Unsigned, 2 byte integer" };
			// Both the size result and the index parameters are described as "ui2" with this
			// label; the Java methods themselves take and return plain int.
			type = factory_.createPrimalObjectMetadata("int", "ui2", labels);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", type, null);
			methods[12] = factory_.createMethodMetadata("sizeResidents", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 15,
							new int[] { v_Residents }, null, null), null);

			prms = new IParameterMetadata[1];
			labels = new String[] { "Unsigned, 2 byte integer" };
			type = factory_.createPrimalObjectMetadata("int", "ui2", labels);
			prm = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", type,
					new String[] { "Array index" });
			prms[0] = prm;
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", null);
			// List adapters get residentsClass, already set because the static initializer has
			// finished before any static method can run.
			methods[13] = factory_.createMethodMetadata("getResidentsAt", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class, 1,
							new int[] { v_Residents, c_Residents }, null, residentsClass), null);

			prms = new IParameterMetadata[1];
			prm = factory_.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, "Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", null);
			prms[0] = prm;
			ret = null;
			methods[14] = factory_.createMethodMetadata("addResidents", prms,
					ret, BusinessObject.createBoMethodAdapter(Streets.class,
							4,
							new int[] { m_Residents, v_Residents, c_Residents }, null, residentsClass),
							null);

			prms = new IParameterMetadata[2];
			prm = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", null);
			prms[0] = prm;
			labels = new String[] { "Unsigned, 2 byte integer" };
			indexParam = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i",
					factory_.createPrimalObjectMetadata("int", "ui2", labels), new String[] { "Array index" });
			prms[1] = indexParam;
			ret = null;
			methods[15] = factory_.createMethodMetadata("setResidentsAt", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							7,
							new int[] { m_Residents, v_Residents, c_Residents }, null, residentsClass), null);

			prms = new IParameterMetadata[2];
			prm = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", null);
			prms[0] = prm;
			labels = new String[] { "Unsigned, 2 byte integer" };
			indexParam = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i",
					factory_.createPrimalObjectMetadata("int", "ui2", labels), new String[] { "Array index" });
			prms[1] = indexParam;
			ret = null;
			methods[16] = factory_.createMethodMetadata("insertResidentsAt", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							10,
							new int[] { m_Residents, v_Residents, c_Residents }, null, residentsClass), null);

			prms = new IParameterMetadata[0];
			// Takes no parameters and has no return value, so null is passed directly instead of
			// through ret.
			methods[17] = factory_.createMethodMetadata("removeAllResidents", prms, null, BusinessObject
					.createBoMethodAdapter(Streets.class, 12,
							new int[] { m_Residents, c_Residents }, null, null), null);

			prms = new IParameterMetadata[1];
			labels = new String[] { "Unsigned, 2 byte integer" };
			type = factory_.createPrimalObjectMetadata("int", "ui2", labels);
			prm = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", type,
					new String[] { "Array index" });
			prms[0] = prm;
			ret = null;
			methods[18] = factory_.createMethodMetadata("removeResidentsAt", prms, ret,
					BusinessObject.createBoMethodAdapter(Streets.class,
							13,
							new int[] { m_Residents, c_Residents }, 
							new String[] { "v_Residents" }, null), null);

			prms = new IParameterMetadata[1];
			prm = factory_.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", null);
			prms[0] = prm;
			type = factory_.createPrimalObjectMetadata("boolean", "boolean", null);
			ret = factory_.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", type, null);
			methods[19] = factory_.createMethodMetadata("removeResidents", prms, ret, BusinessObject
					.createBoMethodAdapter(Streets.class,
							14,
							new int[] { m_Residents, c_Residents }, 
							new String[] { "v_Residents" }, null), null);

			// property 0: streetNumber
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			// Each scalar accessor repeats the member's type code, member slot and tag, with -1 as
			// its vector slot as in the tag table.
			members[0] = factory_.createPrimalMemberMetadata("streetNumber", type, 1, 1,
					BusinessObject.createPrimalMemberAccessor(Streets.class,
							type, 3, 1, 1, m_streetNumber, -1,
							"numb"), null,
					false, false);

			// property 1: streetCode
			type = factory_.createPrimalObjectMetadata("int", "i4", null);
			members[1] = factory_.createPrimalMemberMetadata("streetCode", type, 1, 1,
					BusinessObject.createPrimalMemberAccessor(Streets.class, type,
							3, 1, 1, m_streetCode, -1, "strc"), null, false, false);

			// property 2: streetName
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			members[2] = factory_.createPrimalMemberMetadata("streetName", type, 1, 1,
					BusinessObject.createPrimalMemberAccessor(Streets.class, type,
							7, 1, 1, m_streetName, -1, "stre"), null, false, false);

			// property 3: zipcode
			type = factory_.createPrimalObjectMetadata("java.lang.String", "string", null);
			members[3] = factory_.createPrimalMemberMetadata("zipcode", type, 1, 1,
					BusinessObject.createPrimalMemberAccessor(Streets.class, type,
							7, 1, 1, m_zipcode, -1, "zipc"), null, false, false);

			// property 4: Residents
			members[4] = factory_.createMemberMetadata(
					"Residents",
					"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents",
					0,
					-1,
					BusinessObject.createBoMemberAccessor(Streets.class,
							"com.valmeren.test.regression.typesafe.javapackagetest.residents.Residents", 0, -1,
							m_Residents, c_Residents, true), null, false);

			// The five members end with Residents, built through createMemberMetadata with its
			// member and class slots rather than as a primal member; the arrays are wrapped into
			// one descriptor and cached.
			s_metadata = factory_.createBusinessObjectMetadata(
					"com.valmeren.test.regression.typesafe.javapackagetest.streets.Streets", "Streets", methods,
					members, null, false);
		}// end if

		return s_metadata;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
	 * the static initializer can call this, since a static initializer may not throw checked
	 * exceptions.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// very unlikely
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
