/*
 * Business object holding two string members, stored under the tags cpac and dsca within a
 * ttadv100 element. Each accessor reaches its member through a fixed slot index constant. The
 * static initializer registers the class and maps each tag to that slot, so the inherited code can
 * find members by tag. retrieveMetadata builds a cached description of the get, has and set
 * methods and of the two members, using the same slots. The index constants, tag table, accessors
 * and metadata must therefore change together.
 */
package com.valmeren.bd.baanpackage;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/*
* This business object is used to represent a Baan package.
*/
public class BaanPackage extends BusinessObject
{
	// Lazily loaded class reference
	static Class baanPackageClass;

	// Constructors
	public BaanPackage()
	{
		// Passes the shared static tables to BusinessObject. They are already in place, because
		// the class is initialized before any instance is created.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// Tag name
	public static final String _TAG_NAME = "ttadv100";

	// Members
	private static final String TAG_packageCode = "cpac";
	private static final String TAG_description = "dsca";


	// Accessors for member elements (7 is the string I/O type)
	public String getPackageCode()
	{
		// Reads slot m_packageCode and unwraps it as a string.
		return getMemberElementPrimal(m_packageCode, 7).getString();
	}

	public boolean hasPackageCode()
	{
		// Checks presence by slot index, not by tag.
		return hasMethod(m_packageCode);
	}

	public void setPackageCode(String value)
	{
		// Wraps the value with PrimalVal and passes the slot index together with the tag name.
		setMemberBusinessElementPrimal(m_packageCode, PrimalVal.getInstance(value), TAG_packageCode);
	}

	public String getDescription()
	{
		return getMemberElementPrimal(m_description, 7).getString();
	}

	public boolean hasDescription()
	{
		return hasMethod(m_description);
	}

	public void setDescription(String value)
	{
		setMemberBusinessElementPrimal(m_description, PrimalVal.getInstance(value), TAG_description);
	}


	// Constants for member element indexes
	private static final int m_packageCode = 0;
	/**
	 * These indexes are also positions in the members metadata array, so they must stay within 0
	 * to s_memberCount - 1.
	 */
	private static final int m_description = 1;

	// Evaluation tables and Metadata
	private static final int s_memberCount = 2;
	/**
	 * There are no vector members; together with s_memberCount this sizes the tag table below.
	 */
	private static final int s_vectorCount = 0;
	/**
	 * Must be declared before the static block that fills it. Static initialization runs top to
	 * bottom, so a later declaration would leave it null when the block runs.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount + s_vectorCount);

	/**
	 * Empty, matching the empty class array registered in the static block.
	 */
	private static final Class[] s_classElements = new Class[0];

	// Class specific initialization
	static
	{
		// Class.forName is called here inside this class's own initialization, so it returns the
		// class that is already being initialized.
		Class businessObjectClass = baanPackageClass == null ? (baanPackageClass = classForName("com.valmeren.bd.baanpackage.BaanPackage")) : baanPackageClass;
		// Registers the tag name, the simple name and the full name for this class, with an empty
		// class array.
		putBusinessObjectInfo(businessObjectClass, new String[] { _TAG_NAME, "BaanPackage", "com.valmeren.bd.baanpackage.BaanPackage" }, new Class[] { });

		// Maps each tag to an int array whose first entry is the member slot, so a lookup of dsca
		// yields slot 1.
		s_elementsByTagName.put(TAG_packageCode, new int[] { m_packageCode, -1, -1 });
		s_elementsByTagName.put(TAG_description, new int[] { m_description, -1, -1 });
	}

	// Metadata
	private static IBusinessObjectMetadata s_metadata = null;

	/**
	 * Has no body, but a call still makes the JVM run the static initialization above if it has
	 * not run yet.
	 */
	public static void initializeClass()
	{
	}

	/**
	 * Built once and cached. The method array holds three entries per member (get, has, set), so
	 * with 2 members slots 0 to 5 are filled.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if (s_metadata == null)
		{
			IMethodMetadata[] methods = new IMethodMetadata[3 * s_memberCount];
			IMemberMetadata[] members = new IMemberMetadata[s_memberCount];

			IMetadataFactory factory = getMetadataFactory();

			IParameterMetadata returnParameter;

			IPrimalObjectMetadata primalType = null;
			IParameterMetadata[] parameters;
			IParameterMetadata parameter;

			// Getters and Setters for member methods (adapter types: 18 get, 19 has, 22 set)
			IParameterMetadata[] emptyParameters = new IParameterMetadata[0];
			Class businessObjectClass = baanPackageClass == null ? (baanPackageClass = classForName("com.valmeren.bd.baanpackage.BaanPackage")) : baanPackageClass;

			// PackageCode
			parameter = null;
			parameters = emptyParameters;

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "packageCode", primalType, null);

			// The int array passes the member slot and the string I/O type, the same pair the
			// getter uses.
			methods[0] = factory.createMethodMetadata("getPackageCode", parameters, returnParameter, createBoMethodAdapter(businessObjectClass, 18, new int[] { m_packageCode, 7 }, null, null), null);


			primalType = null;

			parameters = emptyParameters;

			primalType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasPackageCode", primalType, null);

			// The has adapter needs only the slot, just as hasPackageCode passes no type.
			methods[1] = factory.createMethodMetadata("hasPackageCode", parameters, returnParameter, createBoMethodAdapter(businessObjectClass, 19, new int[] { m_packageCode }, null, null), null);

			parameter = null;

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "packageCode", primalType, null);

			// The set adapter also gets the tag, matching the tag argument that setPackageCode
			// passes.
			methods[2] = factory.createMethodMetadata("setPackageCode", new IParameterMetadata[] { parameter }, null, createBoMethodAdapter(businessObjectClass, 22, new int[] { m_packageCode, 7 }, new String[] { TAG_packageCode }, null), null);


			// Description
			parameter = null;
			parameters = emptyParameters;

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "description", primalType, null);

			methods[3] = factory.createMethodMetadata("getDescription", parameters, returnParameter, createBoMethodAdapter(businessObjectClass, 18, new int[] { m_description, 7 }, null, null), null);


			primalType = null;

			parameters = emptyParameters;

			primalType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDescription", primalType, null);

			methods[4] = factory.createMethodMetadata("hasDescription", parameters, returnParameter, createBoMethodAdapter(businessObjectClass, 19, new int[] { m_description }, null, null), null);

			parameter = null;

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "description", primalType, null);

			methods[5] = factory.createMethodMetadata("setDescription", new IParameterMetadata[] { parameter }, null, createBoMethodAdapter(businessObjectClass, 22, new int[] { m_description, 7 }, new String[] { TAG_description }, null), null);


			// Member variables
			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// members is indexed by the slot constant, so each member's metadata sits at its
			// element index.
			members[m_packageCode] = factory.createPrimalMemberMetadata("packageCode", primalType, 1, 1, createPrimalMemberAccessor(businessObjectClass, primalType, 7, 1, 1, m_packageCode, -1, TAG_packageCode), null, false, false);

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			members[m_description] = factory.createPrimalMemberMetadata("description", primalType, 1, 1, createPrimalMemberAccessor(businessObjectClass, primalType, 7, 1, 1, m_description, -1, TAG_description), null, false, false);


			// Assigned only after every slot is filled, so later calls skip the whole block.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.bd.baanpackage.BaanPackage", "BaanPackage", methods, members, null, false);

		}
		return s_metadata;
	}

	// Helper method for lazy class loading
	static Class classForName(String className) {
		try {
			// Same wrapping as in the manager: a missing class ends class initialization with
			// NoClassDefFoundError.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
