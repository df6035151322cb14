/*
 * Defines a business object holding one error record with seven primitive members: two ints
 * (ObjectID, NumberOfRow) and five strings (Path, ErrorType, Field, ErrorCode, ErrorDescription).
 * Each accessor reads or writes a slot in the BusinessObject base by a fixed member index and type
 * code, and setters also pass the member's tag name. The static block runs first: it registers the
 * class and builds the tag-name-to-index table that the constructor hands to the base class.
 * retrieveMetadata lazily builds, through the metadata factory, a description of all 19 accessor
 * methods and 7 members, wired to the same indices and type codes.
 */
package com.garrarix.erp.error;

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
 * Path and ErrorType have only a getter and a has-method; the other five members also have a
 * setter.
 */
public class BaanErrorStructure extends BusinessObject {
	/**
	 * Top-level tag name, also used twice in the tag-name array registered by the static block and
	 * as the metadata tag name.
	 */
	public static final String _TAG_NAME = "BaanErrorStructure";

	/**
	 * Element names for the seven members. They key s_elementsByTagName, label setter writes, and
	 * name the parameters and members in the metadata, so renaming one changes every place that
	 * member is found by name.
	 */
	private static final String TAG_ObjectID = "ObjectID", TAG_NumberOfRow = "NumberOfRow", TAG_Path = "Path",
			TAG_ErrorType = "ErrorType", TAG_Field = "Field", TAG_ErrorCode = "ErrorCode",
			TAG_ErrorDescription = "ErrorDescription";
	/**
	 * Slot indices 0 through 6 into the base object's member storage. s_memberCount is 7, one past
	 * the last index, and sizes both the storage passed to super and the Hashtable. A new member
	 * needs the next index, a larger count, and matching entries in the static block and in
	 * retrieveMetadata.
	 */
	private static final int m_ObjectID = 0, m_NumberOfRow = 1, m_Path = 2, m_ErrorType = 3, m_Field = 4,
			m_ErrorCode = 5, m_ErrorDescription = 6, s_memberCount = 7;

	/**
	 * There are no repeated (vector) elements, so s_classElements is created with length zero.
	 */
	private static final int s_vectorCount = 0;
	/**
	 * Maps each tag name to an int[] whose first entry is the member index; it is filled once in
	 * the static block.
	 */
	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;
	/**
	 * Cached metadata; it stays null until retrieveMetadata first builds it.
	 */
	private static IBusinessObjectMetadata s_metadata;

	public BaanErrorStructure() {
		// The static fields passed here are already set, because the class's static block runs
		// before any instance can be created.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	/**
	 * Get 'Object ID'.
	 */
	public int getObjectID() {
		// type code 3 = int, 7 = string
		return getMemberElementPrimal(m_ObjectID, 3).getInt();
	}

	/**
	 * Test whether 'Object ID' exists or not.
	 */
	public boolean hasObjectID() {
		// Presence check by member index; the other has-methods differ only in the index they
		// pass.
		return hasMethod(m_ObjectID);
	}

	/**
	 * Set 'Object ID'.
	 */
	public void setObjectID(int value) {
		// Wraps the int in a PrimalVal and stores it at slot m_ObjectID together with its tag
		// name; the other setters follow the same pattern with their own index and tag.
		setMemberBusinessElementPrimal(m_ObjectID, BusinessObject.PrimalVal.getInstance(value), TAG_ObjectID);
	}

	/**
	 * Get 'Count'.
	 */
	public int getNumberOfRow() {
		// Reads with type code 3, like getObjectID, since NumberOfRow is also an int.
		return getMemberElementPrimal(m_NumberOfRow, 3).getInt();
	}

	/**
	 * Test whether 'Count' exists or not.
	 */
	public boolean hasNumberOfRow() {
		return hasMethod(m_NumberOfRow);
	}

	/**
	 * Set 'Count'.
	 */
	public void setNumberOfRow(int value) {
		setMemberBusinessElementPrimal(m_NumberOfRow, BusinessObject.PrimalVal.getInstance(value), TAG_NumberOfRow);
	}

	/**
	 * Get 'Path'.
	 */
	public String getPath() {
		// String members are read with type code 7 and getString; getErrorType, getField,
		// getErrorCode and getErrorDescription do the same with their own indices.
		return getMemberElementPrimal(m_Path, 7).getString();
	}

	/**
	 * Test whether 'Path' exists or not.
	 */
	public boolean hasPath() {
		return hasMethod(m_Path);
	}

	/**
	 * Get '에러-정책'.
	 */
	public String getErrorType() {
		return getMemberElementPrimal(m_ErrorType, 7).getString();
	}

	/**
	 * Test whether '에러-정책' exists or not.
	 */
	public boolean hasErrorType() {
		return hasMethod(m_ErrorType);
	}

	/**
	 * Get '필드'.
	 */
	public String getField() {
		return getMemberElementPrimal(m_Field, 7).getString();
	}

	/**
	 * Test whether '필드' exists or not.
	 */
	public boolean hasField() {
		return hasMethod(m_Field);
	}

	/**
	 * Set '필드'.
	 */
	public void setField(String value) {
		// A String goes through the String overload of PrimalVal.getInstance, where the int
		// setters use the int overload.
		setMemberBusinessElementPrimal(m_Field, BusinessObject.PrimalVal.getInstance(value), TAG_Field);
	}

	/**
	 * Get '에러코드'.
	 */
	public String getErrorCode() {
		return getMemberElementPrimal(m_ErrorCode, 7).getString();
	}

	/**
	 * Test whether '에러코드' exists or not.
	 */
	public boolean hasErrorCode() {
		return hasMethod(m_ErrorCode);
	}

	/**
	 * Set '에러코드'.
	 */
	public void setErrorCode(String value) {
		setMemberBusinessElementPrimal(m_ErrorCode, BusinessObject.PrimalVal.getInstance(value), TAG_ErrorCode);
	}

	/**
	 * Get '에러기술'.
	 */
	public String getErrorDescription() {
		return getMemberElementPrimal(m_ErrorDescription, 7).getString();
	}

	/**
	 * Test whether '에러기술' exists or not.
	 */
	public boolean hasErrorDescription() {
		return hasMethod(m_ErrorDescription);
	}

	/**
	 * Set '에러기술'.
	 */
	public void setErrorDescription(String value) {
		setMemberBusinessElementPrimal(m_ErrorDescription, BusinessObject.PrimalVal.getInstance(value),
				TAG_ErrorDescription);
	}

	/**
	 * Calling any static method forces the JVM to initialize the class, which runs the static
	 * block; the body itself does nothing.
	 */
	public static void initializeClass() {
	}

	/**
	 * Builds the metadata on the first call, while s_metadata is null, and caches it, so later
	 * calls return the same object without touching the factory. Method entries follow a fixed
	 * order: for each member in index order come its getter, its has-method and, if it has one,
	 * its setter.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// These sizes must match the entries filled below: 19 methods (7 getters, 7
			// has-methods, 5 setters) and 7 members. Adding an accessor without enlarging these
			// arrays throws ArrayIndexOutOfBoundsException.
			IMethodMetadata[] methods = new IMethodMetadata[19];
			IMemberMetadata[] members = new IMemberMetadata[7];

			IMetadataFactory factory = BusinessObject.getMetadataFactory();

			// Scratch variables reused for every entry. Each one is reassigned before it is read,
			// so no value carries over from one entry to the next.
			IParameterMetadata param = null;
			IPrimalObjectMetadata primalObjectMetadata = null;
			IParameterMetadata[] parameters = null;
			IMethodMetadata methodMetadata = null;
			IMemberMetadata memberMetadata = null;

			parameters = new IParameterMetadata[0];
			// Getters take no parameters and return an OUT parameter named after the tag. Their
			// adapter gets the member index and type code, here {0, 3} for ObjectID as an int.
			// Every getter adapter uses kind number 18, every has-method 19 and every setter 22.
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_ObjectID, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("getObjectID", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_ObjectID, 3 }, null, null), null);
			methods[0] = methodMetadata;
			parameters = new IParameterMetadata[0];
			// Has-methods return a boolean OUT parameter named after the method itself, and their
			// adapter gets only the member index, with no type code.
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasObjectID", primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("hasObjectID", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_ObjectID }, null, null), null);
			methods[1] = methodMetadata;
			// Setters declare one IN parameter and a null return. Their adapter also receives the
			// tag name in a one-element array, matching the tag that the Java setter passes.
			parameters = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_ObjectID,
					primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("setObjectID", parameters, null,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 22,
							new int[] { m_ObjectID, 3 }, new String[] { TAG_ObjectID }, null), null);
			methods[2] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_NumberOfRow, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("getNumberOfRow", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_NumberOfRow, 3 }, null, null), null);
			methods[3] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasNumberOfRow", primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("hasNumberOfRow", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_NumberOfRow }, null, null), null);
			methods[4] = methodMetadata;
			parameters = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_NumberOfRow,
					primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("setNumberOfRow", parameters, null,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 22,
							new int[] { m_NumberOfRow, 3 }, new String[] { TAG_NumberOfRow }, null), null);
			methods[5] = methodMetadata;
			parameters = new IParameterMetadata[0];
			// String members use the java.lang.String / string primal type and type code 7, where
			// int members use int / i4 and code 3.
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Path, primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("getPath", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_Path, 7 }, null, null), null);
			methods[6] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasPath", primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("hasPath", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_Path }, null, null), null);
			methods[7] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_ErrorType, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("getErrorType", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_ErrorType, 7 }, null, null), null);
			methods[8] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasErrorType", primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("hasErrorType", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_ErrorType }, null, null), null);
			methods[9] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Field, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("getField", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_Field, 7 }, null, null), null);
			methods[10] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasField", primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("hasField", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_Field }, null, null), null);
			methods[11] = methodMetadata;
			parameters = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Field, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("setField", parameters, null,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 22,
							new int[] { m_Field, 7 }, new String[] { TAG_Field }, null), null);
			methods[12] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_ErrorCode, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("getErrorCode", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_ErrorCode, 7 }, null, null), null);
			methods[13] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasErrorCode", primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("hasErrorCode", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_ErrorCode }, null, null), null);
			methods[14] = methodMetadata;
			parameters = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_ErrorCode, primalObjectMetadata,
					null);
			methodMetadata = factory.createMethodMetadata("setErrorCode", parameters, null,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 22,
							new int[] { m_ErrorCode, 7 }, new String[] { TAG_ErrorCode }, null), null);
			methods[15] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_ErrorDescription,
					primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("getErrorDescription", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 18,
							new int[] { m_ErrorDescription, 7 }, null, null), null);
			methods[16] = methodMetadata;
			parameters = new IParameterMetadata[0];
			primalObjectMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			param = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasErrorDescription",
					primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("hasErrorDescription", parameters, param,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 19,
							new int[] { m_ErrorDescription }, null, null), null);
			methods[17] = methodMetadata;
			parameters = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_ErrorDescription,
					primalObjectMetadata, null);
			methodMetadata = factory.createMethodMetadata("setErrorDescription", parameters, null,
					BusinessObject.createBoMethodAdapter(BaanErrorStructure.class, 22,
							new int[] { m_ErrorDescription, 7 }, new String[] { TAG_ErrorDescription }, null), null);
			methods[18] = methodMetadata;
			// Each member entry pairs the tag name and primal type with an accessor built from the
			// same type code (3 or 7) and member index. These must stay in step with the index
			// constants and with the codes the getters use.
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_ObjectID, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 3, 1, 1, m_ObjectID, -1, TAG_ObjectID), null, false, false);
			members[0] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_NumberOfRow, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 3, 1, 1, m_NumberOfRow, -1, TAG_NumberOfRow), null, false, false);
			members[1] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Path and ErrorType are the only members that pass true as the first boolean flag;
			// the other five pass false.
			memberMetadata = factory.createPrimalMemberMetadata(TAG_Path, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 7, 1, 1, m_Path, -1, TAG_Path), null, true, false);
			members[2] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_ErrorType, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 7, 1, 1, m_ErrorType, -1, TAG_ErrorType), null, true, false);
			members[3] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_Field, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 7, 1, 1, m_Field, -1, TAG_Field), null, false, false);
			members[4] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_ErrorCode, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 7, 1, 1, m_ErrorCode, -1, TAG_ErrorCode), null, false, false);
			members[5] = memberMetadata;
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			memberMetadata = factory.createPrimalMemberMetadata(TAG_ErrorDescription, primalObjectMetadata, 1, 1,
					BusinessObject.createPrimalMemberAccessor(BaanErrorStructure.class,
							primalObjectMetadata, 7, 1, 1, m_ErrorDescription, -1, TAG_ErrorDescription), null, false,
					false);
			members[6] = memberMetadata;
			// Stores the metadata under the fully qualified class name and the tag name. Because
			// s_metadata is assigned last, the null check above stays true until every entry has
			// been built.
			s_metadata = factory.createBusinessObjectMetadata("com.garrarix.erp.error.BaanErrorStructure",
					_TAG_NAME, methods, members, null, false);
		}
		return s_metadata;
	}

	static {
		// Registers the class with the base class under its tag name (listed twice) and its fully
		// qualified name, with no base classes.
		String[] tagNames = { _TAG_NAME, _TAG_NAME, "com.garrarix.erp.error.BaanErrorStructure" };
		Class[] baseClasses = {};
		BusinessObject
				.putBusinessObjectInfo(BaanErrorStructure.class, tagNames, baseClasses);
		// Initial capacity is s_memberCount (7), one entry per member.
		s_elementsByTagName = new Hashtable(s_memberCount);
		s_classElements = new Class[s_vectorCount];

		int[] indices;

		// Each tag maps to {memberIndex, -1, -1}; for example, ErrorCode maps to {5, -1, -1}, so a
		// lookup by that tag yields slot 5.
		indices = new int[] { m_ObjectID, -1, -1 };
		s_elementsByTagName.put(TAG_ObjectID, indices);
		indices = new int[] { m_NumberOfRow, -1, -1 };
		s_elementsByTagName.put(TAG_NumberOfRow, indices);
		indices = new int[] { m_Path, -1, -1 };
		s_elementsByTagName.put(TAG_Path, indices);
		indices = new int[] { m_ErrorType, -1, -1 };
		s_elementsByTagName.put(TAG_ErrorType, indices);
		indices = new int[] { m_Field, -1, -1 };
		s_elementsByTagName.put(TAG_Field, indices);
		indices = new int[] { m_ErrorCode, -1, -1 };
		s_elementsByTagName.put(TAG_ErrorCode, indices);
		indices = new int[] { m_ErrorDescription, -1, -1 };
		s_elementsByTagName.put(TAG_ErrorDescription, indices);
		// Static fields initialize in textual order and s_metadata has no initializer, so it is
		// already null here. The assignment keeps the cache empty until retrieveMetadata builds
		// it.
		s_metadata = null;
	}
}
