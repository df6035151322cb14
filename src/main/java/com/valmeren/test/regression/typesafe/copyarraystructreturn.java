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

/**
 * Description of a business objects (boi1).<br>;
 * This class provides a API to the boi1.<br>;
 */
public class copyarraystructreturn extends BusinessObject {

	/* !!! GENERATED TAG NAMES - DO NOT EDIT !!! */

	static final String _TAG_NAME = "copyarraystruct";

	/** Tag name. */
	private static final String TAG_arr_struct2 = "arr_struct2";

	/** Tag name. */
	private static final String TAG_copyarraystruct = "copyarraystruct";

	/* !!! GENERATED MEMBER SUBSCRIPTS - DO NOT EDIT !!! */

	/** arr_struct2 subscript for _memberElements array. */
	private static final int m_arr_struct2 = 0;

	/** copyarraystruct subscript for _memberElements array. */
	private static final int m_copyarraystruct = 1;

	/* !!! GENERATED VECTOR SUBSCRIPTS - DO NOT EDIT !!! */

	/** arr_struct2 subscript for _members array. */
	private static final int c_arr_struct2 = 0;

	/* !!! GENERATED CONSTANTS - DO NOT EDIT !!! */

	/** Number of members this class can contain. */
	private static final int s_memberCount = 2;

	/** Number of vectors this class can contain. */
	private static final int s_vectorCount = 0;

	/** Class element to tag and index mapping table. */
	private static final Dictionary s_elementsByTagName;

	/** Tag to class mapping table. */
	private static final Class[] s_classElements;

	/** Not yet filled but will be constructed on first usage. */
	private static IBusinessObjectMetadata s_metadata;

	/* !!! GENERATED CLASS LOADERS - DO NOT EDIT ENTRYS LIKE THIS !!! */

	static Class arrStruct2Class;

	static Class copyarraystructreturnClass;

	/* Initialize static parts of the Class. */
	static {

		/* !!! GENERATED TAG NAME TO CLASS MAPPING - DO NOT EDIT !!! */

		/* Describes the possible tag names for this class and it's java representation. */
		{
			String[] tags = new String[3];
			tags[0] = TAG_copyarraystruct;
			tags[1] = "copyarraystructreturn";
			tags[2] = "com.valmeren.test.regression.typesafe.copyarraystructreturn";

			/* !!! ALL CLASS LOADERS MUST BE AT THE BEGIN OF THE METHOD !!! */

			Class[] types = new Class[1];
			types[0] = (arrStruct2Class == null) ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.arr_struct2")) : arrStruct2Class;

			arr_struct2.initializeClass();

			/* !!! PUT BUSINESS OBJECT INFO !!! */

			putBusinessObjectInfo(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), tags, types);
		}

		/* !!! BUILD TAG,INDEX MAPPING TABLE & CONSTANT MEMBERS - DO NOT EDIT !!! */

		/* Maps tags to their package private member and vector representation subscript. */{

			/* Maps the tag names to their subscripts. */
			s_elementsByTagName = new Hashtable(2);

			/* Stores the implementation class of an object. */
			s_classElements = new Class[1];

			/* !!! ALL CLASS LOADERS MUST BE AT THE BEGIN OF THE METHOD !!! */

			s_elementsByTagName.put(TAG_arr_struct2, new int[]{m_arr_struct2, -1, c_arr_struct2});
			s_classElements[0] = (arrStruct2Class == null) ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.arr_struct2")) : arrStruct2Class;

			s_elementsByTagName.put(TAG_copyarraystruct, new int[]{m_copyarraystruct, -1, -1});
		}

		s_metadata = null;
	}

	/** Instantiates a new typesafe wrapper object. */
	public copyarraystructreturn() {
		super(_TAG_NAME, s_memberCount, 0, s_classElements, s_elementsByTagName, false);
	}

	/* Members: */

	/* !!! GENERATED GETTER & SETTER METHODS - DO NOT EDIT !!! */

	/** Returns the value of member arr_struct2. */
	public arr_struct2 getArr_struct2() {
		return (arr_struct2) getMemberElement(m_arr_struct2);
	}

	/** Returns true if member arr_struct2 is set. */
	public boolean hasArr_struct2() {
		return hasMethod(m_arr_struct2 + 0);
	}

	/** Sets the value of member arr_struct2. */
	public void setArr_struct2(arr_struct2 arr_struct2) {
		setMemberBusinessElement(m_arr_struct2, arr_struct2);
	}

	/** Returns the value of member copyarraystruct. */
	public int getCopyarraystruct() {
		return getMemberElementPrimal(m_copyarraystruct, 3).getInt();
	}

	/** Returns true if member copyarraystruct is set. */
	public boolean hasCopyarraystruct() {
		return hasMethod(m_copyarraystruct + 0);
	}

	/** Sets the value of member copyarraystruct. */
	public void setCopyarraystruct(int copyarraystruct) {
		setMemberBusinessElementPrimal(m_copyarraystruct, BusinessObject.PrimalVal.getInstance(copyarraystruct), TAG_copyarraystruct);
	}

	/* Initialize this business objects. */
	static void initializeClass() {
		/*
		 * Empty on purpose: calling it forces the static initializer of
		 * this class to run.
		 */
	}

	/* !!! GENERATED METADATA - DO NOT EDIT !!! */

	/** Returns a description about the element. */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			IMethodMetadata[] methods = new IMethodMetadata[6];
			IMemberMetadata[] members = new IMemberMetadata[2];
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
			{
				IParameterMetadata arrIn = null;

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "arr_struct2", "com.valmeren.test.regression.typesafe.arr_struct2", null);
					methods[0] = factory.createMethodMetadata("getArr_struct2", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 16, new int[]{m_arr_struct2, 0}, null, ((arrStruct2Class == null) ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.arr_struct2")) : arrStruct2Class)), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasArr_struct2", primalMetadata, null);
					methods[1] = factory.createMethodMetadata("hasArr_struct2", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 19, new int[]{m_arr_struct2}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[1];
					{
						{
							arrIn = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct2", "com.valmeren.test.regression.typesafe.arr_struct2", null);
							parameters[0] = arrIn;
						}
					}
					methods[2] = factory.createMethodMetadata("setArr_struct2", parameters, null, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 20, new int[]{m_arr_struct2, 0}, null, ((arrStruct2Class == null) ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.arr_struct2")) : arrStruct2Class)), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyarraystruct", primalMetadata, null);
					methods[3] = factory.createMethodMetadata("getCopyarraystruct", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 18, new int[]{m_copyarraystruct, 3}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopyarraystruct", primalMetadata, null);
					methods[4] = factory.createMethodMetadata("hasCopyarraystruct", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 19, new int[]{m_copyarraystruct}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[1];
					{
						{
							IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
							arrIn = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copyarraystruct", primalMetadata, null);
							parameters[0] = arrIn;
						}
					}
					methods[5] = factory.createMethodMetadata("setCopyarraystruct", parameters, null, BusinessObject.createBoMethodAdapter(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), 22, new int[]{m_copyarraystruct, 3}, new String[]{"copyarraystruct"}, null), null);
				}
			}

			{
				IMemberMetadata member = null;
				{
					member = factory.createMemberMetadata(TAG_arr_struct2, "com.valmeren.test.regression.typesafe.arr_struct2", 1, 1, BusinessObject.createBoMemberAccessor(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), "com.valmeren.test.regression.typesafe.arr_struct2", 1, 1, m_arr_struct2, -1, false), null, false);
					members[m_arr_struct2] = member;
				}

				{
					{
						IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
						member = factory.createPrimalMemberMetadata(TAG_copyarraystruct, primalMetadata, 1, 1, BusinessObject.createPrimalMemberAccessor(((copyarraystructreturnClass == null) ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")) : copyarraystructreturnClass), primalMetadata, 3, 1, 1, m_copyarraystruct, -1, TAG_copyarraystruct), null, false, false);
						members[m_copyarraystruct] = member;
					}
				}
			}

			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copyarraystructreturn", "copyarraystructreturn", methods, members, null, false);
		}

		return s_metadata;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException x) {
			throw new java.lang.NoClassDefFoundError(x.getMessage());
		}
	}
}
