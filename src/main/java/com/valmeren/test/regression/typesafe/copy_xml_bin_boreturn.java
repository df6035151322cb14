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
public class copy_xml_bin_boreturn extends BusinessObject {

	/* !!! GENERATED TAG NAMES - DO NOT EDIT !!! */

	static final String _TAG_NAME = "copy_xml_bin_bo";

	/** Tag name. */
	private static final String TAG_copy_xml_bin_bo = "copy_xml_bin_bo";

	/** Tag name. */
	private static final String TAG_xml_bin_structout = "xml_bin_structout";

	/* !!! GENERATED MEMBER SUBSCRIPTS - DO NOT EDIT !!! */

	/** copy_xml_bin_bo subscript for _memberElements array. */
	private static final int m_copy_xml_bin_bo = 0;

	/** xml_bin_structout subscript for _memberElements array. */
	private static final int m_xml_bin_structout = 1;

	/* !!! GENERATED VECTOR SUBSCRIPTS - DO NOT EDIT !!! */

	/** xml_bin_structout subscript for _members array. */
	private static final int c_xml_bin_structout = 0;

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

	static Class xmlBinStructoutClass;

	static Class copyXmlBinBoreturnClass;

	/* Initialize static parts of the Class. */
	static {

		/* !!! GENERATED TAG NAME TO CLASS MAPPING - DO NOT EDIT !!! */

		/* Describes the possible tag names for this class and it's java representation. */
		{
			String[] tags = new String[3];
			tags[0] = TAG_copy_xml_bin_bo;
			tags[1] = "copy_xml_bin_boreturn";
			tags[2] = "com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn";

			/* !!! ALL CLASS LOADERS MUST BE AT THE BEGIN OF THE METHOD !!! */

			Class[] types = new Class[1];
			types[0] = (xmlBinStructoutClass == null) ? (xmlBinStructoutClass = loadClass("com.valmeren.test.regression.typesafe.xml_bin_structout")) : xmlBinStructoutClass;

			xml_bin_structout.initializeClass();

			/* !!! PUT BUSINESS OBJECT INFO !!! */

			putBusinessObjectInfo(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), tags, types);
		}

		/* !!! BUILD TAG,INDEX MAPPING TABLE & CONSTANT MEMBERS - DO NOT EDIT !!! */

		/* Maps tags to their package private member and vector representation subscript. */{

			/* Maps the tag names to their subscripts. */
			s_elementsByTagName = new Hashtable(2);

			/* Stores the implementation class of an object. */
			s_classElements = new Class[1];

			/* !!! ALL CLASS LOADERS MUST BE AT THE BEGIN OF THE METHOD !!! */

			s_elementsByTagName.put(TAG_copy_xml_bin_bo, new int[]{m_copy_xml_bin_bo, -1, -1});
			s_elementsByTagName.put(TAG_xml_bin_structout, new int[]{m_xml_bin_structout, -1, c_xml_bin_structout});

			s_classElements[0] = (xmlBinStructoutClass == null) ? (xmlBinStructoutClass = loadClass("com.valmeren.test.regression.typesafe.xml_bin_structout")) : xmlBinStructoutClass;
		}

		s_metadata = null;
	}

	/** Instantiates a new typesafe wrapper object. */
	public copy_xml_bin_boreturn() {
		super(_TAG_NAME, s_memberCount, 0, s_classElements, s_elementsByTagName, false);
	}

	/* Members: */

	/* !!! GENERATED GETTER & SETTER METHODS - DO NOT EDIT !!! */

	/** Returns the value of member copy_xml_bin_bo. */
	public int getCopy_xml_bin_bo() {
		return getMemberElementPrimal(m_copy_xml_bin_bo, 3).getInt();
	}

	/** Returns true if member copy_xml_bin_bo is set. */
	public boolean hasCopy_xml_bin_bo() {
		return hasMethod(m_copy_xml_bin_bo + 0);
	}

	/** Sets the value of member copy_xml_bin_bo. */
	public void setCopy_xml_bin_bo(int copy_xml_bin_bo) {
		setMemberBusinessElementPrimal(m_copy_xml_bin_bo, BusinessObject.PrimalVal.getInstance(copy_xml_bin_bo), TAG_copy_xml_bin_bo);
	}

	/** Returns the value of member xml_bin_structout. */
	public xml_bin_structout getXml_bin_structout() {
		return (xml_bin_structout) getMemberElement(m_xml_bin_structout);
	}

	/** Returns true if member xml_bin_structout is set. */
	public boolean hasXml_bin_structout() {
		return hasMethod(m_xml_bin_structout + 0);
	}

	/** Sets the value of member xml_bin_structout. */
	public void setXml_bin_structout(xml_bin_structout xml_bin_structout) {
		setMemberBusinessElement(m_xml_bin_structout, xml_bin_structout);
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
				IParameterMetadata orgin = null;

				IParameterMetadata arrIn = null;

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copy_xml_bin_bo", primalMetadata, null);
					methods[0] = factory.createMethodMetadata("getCopy_xml_bin_bo", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 18, new int[]{m_copy_xml_bin_bo, 3}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCopy_xml_bin_bo", primalMetadata, null);
					methods[1] = factory.createMethodMetadata("hasCopy_xml_bin_bo", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 19, new int[]{m_copy_xml_bin_bo}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[1];
					{
						{
							IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
							arrIn = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "copy_xml_bin_bo", primalMetadata, null);
							parameters[0] = arrIn;
						}
					}
					methods[2] = factory.createMethodMetadata("setCopy_xml_bin_bo", parameters, orgin, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 22, new int[]{m_copy_xml_bin_bo, 3}, new String[]{"copy_xml_bin_bo"}, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "xml_bin_structout", "com.valmeren.test.regression.typesafe.xml_bin_structout", null);
					methods[3] = factory.createMethodMetadata("getXml_bin_structout", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 16, new int[]{m_xml_bin_structout, 0}, null, ((xmlBinStructoutClass == null) ? (xmlBinStructoutClass = loadClass("com.valmeren.test.regression.typesafe.xml_bin_structout")) : xmlBinStructoutClass)), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[0];
					IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("boolean", "boolean", null);
					IParameterMetadata orgout = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasXml_bin_structout", primalMetadata, null);
					methods[4] = factory.createMethodMetadata("hasXml_bin_structout", parameters, orgout, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 19, new int[]{m_xml_bin_structout}, null, null), null);
				}

				{
					IParameterMetadata[] parameters = new IParameterMetadata[1];
					{
						{
							arrIn = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "xml_bin_structout", "com.valmeren.test.regression.typesafe.xml_bin_structout", null);
							parameters[0] = arrIn;
						}
					}
					methods[5] = factory.createMethodMetadata("setXml_bin_structout", parameters, orgin, BusinessObject.createBoMethodAdapter(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), 20, new int[]{m_xml_bin_structout, 0}, null, ((xmlBinStructoutClass == null) ? (xmlBinStructoutClass = loadClass("com.valmeren.test.regression.typesafe.xml_bin_structout")) : xmlBinStructoutClass)), null);
				}
			}

			{
				IMemberMetadata member = null;
				{
					{
						IPrimalObjectMetadata primalMetadata = factory.createPrimalObjectMetadata("int", "i4", null);
						member = factory.createPrimalMemberMetadata(TAG_copy_xml_bin_bo, primalMetadata, 1, 1, BusinessObject.createPrimalMemberAccessor(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), primalMetadata, 3, 1, 1, m_copy_xml_bin_bo, -1, TAG_copy_xml_bin_bo), null, false, false);
						members[m_copy_xml_bin_bo] = member;
					}
				}

				{
					member = factory.createMemberMetadata(TAG_xml_bin_structout, "com.valmeren.test.regression.typesafe.xml_bin_structout", 1, 1, BusinessObject.createBoMemberAccessor(((copyXmlBinBoreturnClass == null) ? (copyXmlBinBoreturnClass = loadClass("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn")) : copyXmlBinBoreturnClass), "com.valmeren.test.regression.typesafe.xml_bin_structout", 1, 1, m_xml_bin_structout, -1, false), null, false);
					members[m_xml_bin_structout] = member;
				}
			}

			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copy_xml_bin_boreturn", "copy_xml_bin_boreturn", methods, members, null, false);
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
