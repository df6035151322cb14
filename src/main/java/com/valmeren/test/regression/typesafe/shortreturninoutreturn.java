/*
 * Defines a business object with two short members, _short and shortreturninout, each reached
 * through typed get, has and set methods on base-class slots 0 and 1. Static initializers register
 * the class's tag names and map each element tag to an index vector that starts with the member
 * index. The constructor passes the two-member layout and the tag map to BusinessObject.
 * retrieveMetadata builds method and member descriptors for both properties through the base
 * class's metadata factory on its first call, caches them in s_metadata, and returns the cached
 * object afterwards. The slot indices, type code 2 and tag strings must stay the same across the
 * accessors, the static tables and the metadata.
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

public class shortreturninoutreturn extends BusinessObject {
	
	public shortreturninoutreturn() {
		// The base class receives a member count of 2 and an empty class-element array; the counts
		// must match the two slot indices and the two entries in s_elementsByTagName.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	public short get_short() {
		// Type code 2 goes with short here; the int member in the companion class uses 3 in the
		// same position, and the getter adapter and member accessor for this slot repeat 2.
		return getMemberElementPrimal(m__short, 2).getShort();
	}

	public boolean has_short() {
		return hasMethod(m__short);
	}

	public void set_short(short value) {
		// Stores the boxed short in slot 0 under the tag "_short", which is also this member's key
		// in s_elementsByTagName.
		setMemberBusinessElementPrimal(m__short, PrimalVal
			.getInstance(value), TAG__short);
	}

	public short getShortreturninout() {
		// Reads slot 1 with the same type code 2 as the other member.
		return getMemberElementPrimal(m_shortreturninout, 2).getShort();
	}

	public boolean hasShortreturninout() {
		return hasMethod(m_shortreturninout);
	}

	public void setShortreturninout(short value) {
		setMemberBusinessElementPrimal(m_shortreturninout, PrimalVal
			.getInstance(value), TAG_shortreturninout);
	}

	static void initializeClass()
	{
	}

	private static final int m__short = 0;
	/**
	 * Derived from the first index so the slots stay consecutive: 0 for _short, 1 for
	 * shortreturninout.
	 */
	private static final int m_shortreturninout = m__short + 1;
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	static Class ownClass;
	static
	{
		// The element tag, the simple class name and the fully qualified name are all registered
		// as names for this class.
		String[] tagNames = new String[]{"shortreturninout","shortreturninoutreturn","com.valmeren.test.regression.typesafe.shortreturninoutreturn"};
		Class[] namespaceClasses = new Class[]{};
		// Resolves and caches ownClass on first use; the same conditional appears in
		// retrieveMetadata, so the class object is looked up only once whichever code runs first.
		putBusinessObjectInfo((ownClass == null) ? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn")) : ownClass, tagNames, namespaceClasses);
	}

	/**
	 * Initial capacity 2, one entry per member tag.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(2);
	private static final Class[] s_classElements = new Class[0];
	private static final String TAG__short = "_short";
	private static final String TAG_shortreturninout = "shortreturninout";

	static
	{
		int[] vector;

		// The vector for "_short" holds member index 0, followed by two -1 entries.
		vector = new int[3];
		vector[0] = m__short;
		vector[1] = -1;
		vector[2] = -1;
		s_elementsByTagName.put("_short", vector);

		vector = new int[3];
		// The vector for "shortreturninout" holds member index 1; the -1 entries are the same as
		// for the first member.
		vector[0] = m_shortreturninout;
		vector[1] = -1;
		vector[2] = -1;
		s_elementsByTagName.put("shortreturninout", vector);

		// Leaves the cache empty so that the first retrieveMetadata call builds the metadata.
		s_metadata = null;

	}

	static final String _TAG_NAME = "shortreturninout";
	public static IBusinessObjectMetadata retrieveMetadata() {
		// The build runs only while the cache is empty; once s_metadata is set, later calls skip
		// straight to the return.
		if (s_metadata == null) {
			// Each property takes three consecutive method slots, so for 2 members the array has 6
			// entries: _short uses 0 to 2 and shortreturninout uses 3 to 5.
			IMethodMetadata[] methodsMetadata = new IMethodMetadata[3 * 2];
			IMemberMetadata[] membersMetadata = new IMemberMetadata[2];

			/*
			 * Create method metadata for the BO's public methods.
			 */

			IMetadataFactory metadataFactory = getMetadataFactory();
			IParameterMetadata[] parametersMetadata;
			IParameterMetadata returnParameterMetadata;
			IPrimalObjectMetadata parameterTypeMetadata = null;
			IPrimalObjectMetadata primalObjectMetadataArray0 = null;
			IPrimalObjectMetadata primalObjectMetadataArray1 = null;

			/*
			 * Methods for property '_short'
			 */

			// Getter method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short", "i2", null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"_short", parameterTypeMetadata,
				null);

			// Slot 3 * 0 = 0 holds the getter; the adapter uses the getter code 18 and the pair
			// member index 0 with type code 2.
			methodsMetadata[3 * m__short] = metadataFactory.createMethodMetadata("get_short",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 18,
					new int[] { m__short, 2 }, null, null),
				null);

			// Has method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
				null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"has_short", parameterTypeMetadata,
				null);

			// The has adapter, code 19, gets only the member index and no type code, matching
			// has_short, which takes only the index.
			methodsMetadata[3 * m__short + 1] = metadataFactory.createMethodMetadata("has_short",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 19, new int[] { m__short },
					null, null), null);

			// Setter method metadata

			parametersMetadata = new IParameterMetadata[1];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
			parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_short",
				parameterTypeMetadata, null);

			returnParameterMetadata = null;

			// The setter adapter, code 22, also carries the parameter name "_short", which is the
			// same as the member's tag.
			methodsMetadata[3 * m__short + 2] = metadataFactory.createMethodMetadata("set_short",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 22, new int[] { m__short,
					2 }, new String[] { "_short" }, null),
				null);

			/*
			 * Methods for property 'shortreturninout'
			 */

			// Getter method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short", "i2", null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"shortreturninout", parameterTypeMetadata,
				null);

			// For member 1 the getter lands at 3 * 1 = 3, the has method at 4 and the setter at 5.
			methodsMetadata[3 * m_shortreturninout] = metadataFactory.createMethodMetadata("getShortreturninout",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 18,
					new int[] { m_shortreturninout, 2 }, null, null),
				null);

			// Has method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
				null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"hasShortreturninout", parameterTypeMetadata,
				null);

			methodsMetadata[3 * m_shortreturninout + 1] = metadataFactory.createMethodMetadata("hasShortreturninout",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 19, new int[] { m_shortreturninout },
					null, null), null);

			// Setter method metadata

			parametersMetadata = new IParameterMetadata[1];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
			parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "shortreturninout",
				parameterTypeMetadata, null);

			returnParameterMetadata = null;

			// Fills the last slot, 3 * 1 + 2 = 5, so all six entries are set before the business
			// object metadata is created.
			methodsMetadata[3 * m_shortreturninout + 2] = metadataFactory.createMethodMetadata("setShortreturninout",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, 22, new int[] { m_shortreturninout,
					2 }, new String[] { "shortreturninout" }, null),
				null);

			/*
			 * Create metadata for the BO's members.
			 */

			primalObjectMetadataArray0 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);

			// Member 0's accessor repeats type code 2, its index and its tag name, with -1 as in
			// its tag vector.
			membersMetadata[m__short] = metadataFactory.createPrimalMemberMetadata("_short",
				primalObjectMetadataArray0, 1, 1, createPrimalMemberAccessor((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, primalObjectMetadataArray0,
					2, 1, 1, m__short, -1, "_short"), null, false, false);

			// Each member gets its own primal type descriptor, even though both describe a short.
			primalObjectMetadataArray1 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);

			// Member 1 gets the same descriptor layout as member 0, with only its index and tag
			// name changed.
			membersMetadata[m_shortreturninout] = metadataFactory.createPrimalMemberMetadata("shortreturninout",
				primalObjectMetadataArray1, 1, 1, createPrimalMemberAccessor((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.shortreturninoutreturn"))
					: ownClass, primalObjectMetadataArray1,
					2, 1, 1, m_shortreturninout, -1, "shortreturninout"), null, false, false);

			/*
			 * Create BO metadata.
			 */

			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.shortreturninoutreturn", "shortreturninoutreturn", methodsMetadata,
				membersMetadata, null, false);
		}

		return s_metadata;
	};
	static Class classForName (String name) {
		// Converts the checked exception to NoClassDefFoundError so callers in static code need no
		// try block.
		try {return Class.forName(name);}	
		catch (ClassNotFoundException e) {throw new NoClassDefFoundError (e.getMessage());}
	}
	
	private static IBusinessObjectMetadata s_metadata;
}
