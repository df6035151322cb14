/*
 * Provides a business object with two members, a java.util.Date datetime2 and an int copydatetime,
 * and typed getters, setters and presence checks over slots that the BusinessObject base class
 * holds. The static initializer registers the class under its tag and names and fills a shared
 * tag-to-slot table, which the constructor hands to each instance. retrieveMetadata lazily builds
 * a cached description of the six accessor methods and two members, with method adapters and
 * member accessors bound to this class. Each slot's index and numeric type code appear in the
 * typed accessor, the method adapters and the member accessor, and these must agree for a member
 * to read and write consistently.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class copydatetimereturn extends BusinessObject {

	/**
	 * Element tag used for instances; it is shorter than the class name and is registered
	 * alongside the simple and fully qualified names.
	 */
	static final String _TAG_NAME = "copydatetime";
	private static final String TAG_datetime2 = "datetime2";
	private static final String TAG_copydatetime = "copydatetime";
	/**
	 * Slot positions in base-class storage; the values 0 and 1 are also written as literals in the
	 * has methods.
	 */
	private static final int m_datetime2 = 0;
	private static final int m_copydatetime = 1;
	/**
	 * Passed to the base constructor as the slot count; adding a member means raising it together
	 * with a new m_ index and tag-table entry.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	private static final Dictionary s_elementsByTagName;
	private static final Class s_classElements[] = new Class[0];
	private static IBusinessObjectMetadata s_metadata;
	// Lazily resolved Class object for this type
	static Class copydatetimereturnClass;

	static {
		// Registration names in a fixed order: element tag, simple class name, fully qualified
		// class name.
		String s[] = { _TAG_NAME,
				"copydatetimereturn", "com.valmeren.test.regression.typesafe.copydatetimereturn" };
		Class aclass[] = new Class[0];
		BusinessObject
			.putBusinessObjectInfo(
				copydatetimereturnClass != null ? copydatetimereturnClass : (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
					s, aclass);
		// Each tag maps to an int array led by its slot index, e.g. "datetime2" to {0, -1, -1};
		// the base class uses this to find a member's slot from an element name.
		s_elementsByTagName = new Hashtable(2);
		s_elementsByTagName.put(TAG_datetime2, new int[] {
			m_datetime2, -1, -1
		});
		s_elementsByTagName.put(TAG_copydatetime, new int[] {
			m_copydatetime, -1, -1
		});
		// Null means not yet built; retrieveMetadata checks this before building.
		s_metadata = null;
	}

	public copydatetimereturn() {
		super(_TAG_NAME, s_memberCount, 0, s_classElements, s_elementsByTagName, false);
	}

	public Date getDatetime2() {
		// Reads slot 0 with code 10, the same code listed for datetime2 in both adapters and the
		// member accessor; getDate converts the stored value to a Date.
		BusinessObject.PrimalVal primalval = getMemberElementPrimal(m_datetime2, 10);
		return primalval.getDate();
	}

	public boolean hasDatetime2() {
		// The literal 0 must stay equal to m_datetime2.
		return hasMethod(0);
	}

	public void setDatetime2(Date date) {
		// The Date is wrapped in a PrimalVal and stored in slot 0 under tag datetime2, matching
		// the key in s_elementsByTagName.
		setMemberBusinessElementPrimal(m_datetime2, BusinessObject.PrimalVal
			.getInstance(date), TAG_datetime2);
	}

	public int getCopydatetime() {
		// Slot 1 uses code 3, the code also recorded for copydatetime in retrieveMetadata; getInt
		// yields a primitive int.
		BusinessObject.PrimalVal primalval = getMemberElementPrimal(m_copydatetime, 3);
		return primalval.getInt();
	}

	public boolean hasCopydatetime() {
		// The literal 1 must stay equal to m_copydatetime.
		return hasMethod(1);
	}

	public void setCopydatetime(int i) {
		setMemberBusinessElementPrimal(m_copydatetime, BusinessObject.PrimalVal
			.getInstance(i), TAG_copydatetime);
	}

	/**
	 * Empty; invoking it only forces the static initializer to run if the class is not yet
	 * initialized.
	 */
	static void initializeClass() {
	}

	public static IBusinessObjectMetadata retrieveMetadata() {
		// The check makes construction happen once per loaded class, and later calls reuse the
		// stored metadata.
		if (s_metadata == null) {
			// Methods are stored in the order getDatetime2, hasDatetime2, setDatetime2, then
			// getCopydatetime, hasCopydatetime, setCopydatetime; members follow slot order.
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
				.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			// Getter entry with no inputs and an OUT parameter datetime2 of Java type
			// java.util.Date and schema type dateTime; its adapter uses operation code 18 with
			// {slot 0, code 10}.
			aimethodmetadata[0] = imetadatafactory
				.createMethodMetadata("getDatetime2", aiparametermetadata, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datetime2", iprimalobjectmetadata,
						null), BusinessObject
					.createBoMethodAdapter(copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
							18, new int[] { m_datetime2, 10 }, null, null),
					null);
			IParameterMetadata aiparametermetadata1[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata1 = imetadatafactory
				.createPrimalObjectMetadata("boolean", "boolean", null);
			// Presence-check entry with a boolean OUT parameter; operation code 19 and only the
			// slot index in the adapter.
			aimethodmetadata[1] = imetadatafactory
				.createMethodMetadata("hasDatetime2", aiparametermetadata1, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDatetime2", iprimalobjectmetadata1,
						null), BusinessObject.createBoMethodAdapter(
					copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
						19, new int[] { m_datetime2 }, null,
						null), null);
			IParameterMetadata aiparametermetadata2[] = new IParameterMetadata[1];
			IPrimalObjectMetadata iprimalobjectmetadata2 = imetadatafactory
				.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
			aiparametermetadata2[0] = imetadatafactory.createParameterMetadata(
				IParameterMetadata.SCOPE_IN, "datetime2", iprimalobjectmetadata2, null);
			// Setter entry taking one IN parameter named datetime2 and returning nothing;
			// operation code 22 with the pair {0, 10}.
			aimethodmetadata[2] = imetadatafactory
				.createMethodMetadata("setDatetime2", aiparametermetadata2, null, BusinessObject
					.createBoMethodAdapter(copydatetimereturnClass != null ? copydatetimereturnClass : (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
						22, new int[] { m_datetime2, 10 }, new String[] { "datetime2" },
							null), null);
			IParameterMetadata aiparametermetadata3[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata3 = imetadatafactory
				.createPrimalObjectMetadata("int", "i4", null);
			// Getter entry for slot 1; int maps to schema type i4, and the adapter pairs slot 1
			// with code 3.
			aimethodmetadata[3] = imetadatafactory
				.createMethodMetadata("getCopydatetime", aiparametermetadata3, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copydatetime", iprimalobjectmetadata3,
						null), BusinessObject
					.createBoMethodAdapter(copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
							18, new int[] { m_copydatetime, 3 }, null,
							null), null);
			IParameterMetadata aiparametermetadata4[] = new IParameterMetadata[0];
			IPrimalObjectMetadata iprimalobjectmetadata4 = imetadatafactory
				.createPrimalObjectMetadata("boolean", "boolean", null);
			aimethodmetadata[4] = imetadatafactory
				.createMethodMetadata("hasCopydatetime", aiparametermetadata4, imetadatafactory
					.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopydatetime",
						iprimalobjectmetadata4, null), BusinessObject
					.createBoMethodAdapter(copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
							19, new int[] { m_copydatetime }, null,
							null), null);
			IParameterMetadata aiparametermetadata5[] = new IParameterMetadata[1];
			IPrimalObjectMetadata iprimalobjectmetadata5 = imetadatafactory
				.createPrimalObjectMetadata("int", "i4", null);
			aiparametermetadata5[0] = imetadatafactory.createParameterMetadata(
				IParameterMetadata.SCOPE_IN, "copydatetime", iprimalobjectmetadata5, null);
			aimethodmetadata[5] = imetadatafactory
				.createMethodMetadata("setCopydatetime", aiparametermetadata5, null, BusinessObject
					.createBoMethodAdapter(copydatetimereturnClass != null ? copydatetimereturnClass : (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
						22, new int[] { m_copydatetime, 3 }, new String[] { "copydatetime" },
							null), null);
			IPrimalObjectMetadata iprimalobjectmetadata6 = imetadatafactory.createPrimalObjectMetadata(
				"java.util.Date", "dateTime", null);
			// Member entry for slot 0; the accessor repeats code 10, slot 0 and tag datetime2, so
			// metadata-driven access matches the typed accessors.
			aimembermetadata[0] = imetadatafactory
				.createPrimalMemberMetadata("datetime2", iprimalobjectmetadata6, 1, 1, BusinessObject
					.createPrimalMemberAccessor(copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
							iprimalobjectmetadata6, 10, 1, 1, m_datetime2, -1, TAG_datetime2),
							null, false, false);
			IPrimalObjectMetadata iprimalobjectmetadata7 = imetadatafactory.createPrimalObjectMetadata("int",
				"i4", null);
			aimembermetadata[1] = imetadatafactory
				.createPrimalMemberMetadata("copydatetime", iprimalobjectmetadata7, 1, 1, BusinessObject
					.createPrimalMemberAccessor(copydatetimereturnClass != null ? copydatetimereturnClass
						: (copydatetimereturnClass = classForName("com.valmeren.test.regression.typesafe.copydatetimereturn")),
							iprimalobjectmetadata7, 3, 1, 1, m_copydatetime, -1, TAG_copydatetime),
							null, false, false);
			// Wraps both arrays with the fully qualified and simple names and stores the result
			// for later calls.
			s_metadata = imetadatafactory.createBusinessObjectMetadata(
				"com.valmeren.test.regression.typesafe.copydatetimereturn", "copydatetimereturn", aimethodmetadata,
				aimembermetadata, null, false);
		}
		return s_metadata;
	}

	static Class classForName(String s) {
		try {
			// Class.forName also initializes the class if it has not been initialized yet.
			Class class1 = Class.forName(s);
			return class1;
		} catch (ClassNotFoundException classnotfoundexception) {
			// The Error carries only the original exception's message and does not set it as the
			// cause.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
