/*
 * Provides a business object with two members, a Date datetime2 and an int copydate, and typed
 * getters, setters and presence checks over slots that the BusinessObject base class stores. The
 * static initializer registers the class with the base class and builds a tag-to-slot table, which
 * the constructor passes to each instance. retrieveMetadata builds, on its first call, a
 * description of the six accessor methods and two members and caches it in s_metadata. Slot
 * indexes and the numeric codes passed to the base class are repeated in several places, so a
 * change to one needs the same change in each.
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

public class copydatereturn extends BusinessObject {

	/**
	 * Element tag for instances; it differs from the class name, and the static block registers
	 * both names plus the fully qualified name.
	 */
	static final String _TAG_NAME = "copydate";
	private static final String TAG_date2 = "date2";
	private static final String TAG_copydate = "copydate";
	/**
	 * Slot indexes into the base class's member storage; each also appears as the first entry of
	 * its tag-table value and in the method adapters and member accessor built in
	 * retrieveMetadata.
	 */
	private static final int m_date2 = 0;
	private static final int m_copydate = 1;
	/**
	 * Passed to the base constructor as the number of member slots, so it must stay equal to the
	 * count of m_ indexes, two here.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	private static final Dictionary s_elementsByTagName;
	private static final Class s_classElements[] = new Class[0];
	private static IBusinessObjectMetadata s_metadata;
	// Lazily resolved Class object for this type
	static Class copydatereturnClass;

	static {
		String s[] = { _TAG_NAME, "copydatereturn", "com.valmeren.test.regression.typesafe.copydatereturn" };
		Class aclass[] = new Class[0];
		// The conditional resolves the Class object only while the cached field is null and stores
		// it for later calls; if the lookup fails, classForName throws an Error, which aborts
		// class initialization here.
		BusinessObject.putBusinessObjectInfo(
			copydatereturnClass != null ? copydatereturnClass : (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
				s, aclass);
		// Maps each element tag to an int array whose first entry is the member slot, e.g.
		// "copydate" to {1, -1, -1}, so the base class can route an element by its tag to its
		// slot.
		s_elementsByTagName = new Hashtable(2);
		s_elementsByTagName.put(TAG_date2, new int[] { m_date2, -1, -1 });
		s_elementsByTagName.put(TAG_copydate, new int[] { m_copydate, -1, -1 });
		// Left null so that retrieveMetadata builds the metadata on first request and not at class
		// load.
		s_metadata = null;
	}

	public copydatereturn() {
		super(_TAG_NAME, s_memberCount, 0, s_classElements, s_elementsByTagName, false);
	}

	public String getDate2() {
		// Reads slot 0 with code 7, the same code recorded for date2 in the method adapters and
		// member accessor below; getString returns the stored value as a String.
		BusinessObject.PrimalVal primalval = getMemberElementPrimal(m_date2, 7);
		return primalval.getString();
	}

	public boolean hasDate2() {
		// The literal 0 equals m_date2; if slots are reordered, this index must change too.
		return hasMethod(0);
	}

	public void setDate2(String s) {
		// Wraps the string in a PrimalVal and stores it in slot 0 under tag date2, the same tag
		// keyed in s_elementsByTagName.
		setMemberBusinessElementPrimal(m_date2, BusinessObject.PrimalVal
			.getInstance(s), TAG_date2);
	}

	public int getCopydate() {
		// Same pattern as getDate2, with slot 1 and code 3, which retrieveMetadata also lists for
		// copydate; getInt returns a primitive int.
		BusinessObject.PrimalVal primalval = getMemberElementPrimal(m_copydate, 3);
		return primalval.getInt();
	}

	public boolean hasCopydate() {
		// The literal 1 equals m_copydate.
		return hasMethod(1);
	}

	public void setCopydate(int i) {
		setMemberBusinessElementPrimal(m_copydate, BusinessObject.PrimalVal
			.getInstance(i), TAG_copydate);
	}

	/**
	 * Has an empty body; calling it only triggers the static initializer if the class is not yet
	 * initialized.
	 */
	static void initializeClass() {
	}

	public static IBusinessObjectMetadata retrieveMetadata() {
		// Builds only while s_metadata is null, so the first call pays the cost and later calls
		// return the cached object.
		if (s_metadata == null) {
			// Six method entries are filled in the order get, has, set, first for date2 and then
			// for copydate; the two member entries follow the same slot order.
			IMethodMetadata aimethodmetadata[] = new IMethodMetadata[6];
			IMemberMetadata aimembermetadata[] = new IMemberMetadata[2];
			IMetadataFactory imetadatafactory = BusinessObject.getMetadataFactory();
			Object obj = null;
			Object obj1 = null;
			Object obj2 = null;
			Object obj3 = null;
			Object obj4 = null;
			Object obj5 = null;
			Object obj6 = null;
			IParameterMetadata aiparametermetadata[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata = imetadatafactory
				.createPrimalObjectMetadata("java.lang.String", "date", null);
			// Getter entry: no input parameters, an OUT parameter date2 of Java type String and
			// schema type date, and an adapter bound to this class with operation code 18 and the
			// pair {slot 0, code 7}.
			aimethodmetadata[0] = imetadatafactory
				.createMethodMetadata("getDate2", aiparametermetadata, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "date2", iprimalobjectmetadata,
						null), BusinessObject
					.createBoMethodAdapter(copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
							18, new int[] { m_date2, 7 }, null, null),
					null);
			IParameterMetadata aiparametermetadata1[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata1 = imetadatafactory
				.createPrimalObjectMetadata("boolean", "boolean", null);
			// Presence-check entry: its adapter uses operation code 19 and carries only the slot
			// index, not a value code.
			aimethodmetadata[1] = imetadatafactory
				.createMethodMetadata("hasDate2", aiparametermetadata1, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDate2", iprimalobjectmetadata1,
						null), BusinessObject.createBoMethodAdapter(
					copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
						19, new int[] { m_date2 }, null, null),
					null);
			IParameterMetadata aiparametermetadata2[] = new IParameterMetadata[1];
			IPrimalObjectMetadata iprimalobjectmetadata2 = imetadatafactory
				.createPrimalObjectMetadata("java.lang.String", "date", null);
			aiparametermetadata2[0] = imetadatafactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
				"date2", iprimalobjectmetadata2, null);
			// Setter entry: one IN parameter and no return value; operation code 22 with the same
			// {0, 7} pair and the parameter name date2.
			aimethodmetadata[2] = imetadatafactory
				.createMethodMetadata("setDate2", aiparametermetadata2, null, BusinessObject
					.createBoMethodAdapter(copydatereturnClass != null ? copydatereturnClass : (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
						22, new int[] { m_date2, 7 }, new String[] { "date2" }, null),
					null);
			IParameterMetadata aiparametermetadata3[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata3 = imetadatafactory
				.createPrimalObjectMetadata("int", "i4", null);
			aimethodmetadata[3] = imetadatafactory
				.createMethodMetadata("getCopydate", aiparametermetadata3, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copydate", iprimalobjectmetadata3,
						null), BusinessObject
					.createBoMethodAdapter(copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
							18, new int[] { m_copydate, 3 }, null, null),
					null);
			IParameterMetadata aiparametermetadata4[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata4 = imetadatafactory
				.createPrimalObjectMetadata("boolean", "boolean", null);
			aimethodmetadata[4] = imetadatafactory
				.createMethodMetadata("hasCopydate", aiparametermetadata4, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopydate", iprimalobjectmetadata4,
						null), BusinessObject.createBoMethodAdapter(
					copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
						19, new int[] { m_copydate }, null, null),
					null);
			IParameterMetadata aiparametermetadata5[] = new IParameterMetadata[1];
			IPrimalObjectMetadata iprimalobjectmetadata5 = imetadatafactory
				.createPrimalObjectMetadata("int", "i4", null);
			aiparametermetadata5[0] = imetadatafactory.createParameterMetadata(
				IParameterMetadata.SCOPE_IN, "copydate", iprimalobjectmetadata5, null);
			aimethodmetadata[5] = imetadatafactory.createMethodMetadata("setCopydate", aiparametermetadata5,
				null, BusinessObject.createBoMethodAdapter(copydatereturnClass != null
					? copydatereturnClass : (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
					22, new int[] { m_copydate, 3 }, new String[] { "copydate" }, null),
				null);
			IPrimalObjectMetadata iprimalobjectmetadata6 = imetadatafactory.createPrimalObjectMetadata(
				"java.lang.String", "date", null);
			// Member entry for slot 0; its accessor repeats code 7 and tag date2, so access
			// through metadata reaches the same slot as the typed accessors.
			aimembermetadata[0] = imetadatafactory
				.createPrimalMemberMetadata("date2", iprimalobjectmetadata6, 1, 1, BusinessObject
					.createPrimalMemberAccessor(copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
							iprimalobjectmetadata6, 7, 1, 1, m_date2, -1, TAG_date2), null,
					false, false);
			IPrimalObjectMetadata iprimalobjectmetadata7 = imetadatafactory.createPrimalObjectMetadata("int",
				"i4", null);
			aimembermetadata[1] = imetadatafactory
				.createPrimalMemberMetadata("copydate", iprimalobjectmetadata7, 1, 1, BusinessObject
					.createPrimalMemberAccessor(copydatereturnClass != null ? copydatereturnClass
						: (copydatereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatereturn")),
							iprimalobjectmetadata7, 3, 1, 1, m_copydate, -1, TAG_copydate), null,
					false, false);
			// Combines the method and member arrays under the fully qualified and simple class
			// names; the result is cached for all later calls.
			s_metadata = imetadatafactory.createBusinessObjectMetadata(
				"com.valmeren.test.regression.typesafe.copydatereturn", "copydatereturn", aimethodmetadata,
					aimembermetadata, null, false);
		}
		return s_metadata;
	}

	static Class classForName(String s) {
		try {
			// Class.forName also initializes the named class if it is not yet initialized.
			Class class1 = Class.forName(s);
			return class1;
		} catch (ClassNotFoundException classnotfoundexception) {
			// Only the message of the checked exception is carried into the Error; the original
			// exception is not attached as its cause.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
