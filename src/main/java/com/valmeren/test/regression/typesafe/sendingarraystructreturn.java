/*
 * Defines a business object with one int member, sendingarraystruct, reached through typed get,
 * has and set methods that work on the base class's member slot 0. Static initializers register
 * the class's tag names with the base class and build a map from each element tag to an index
 * vector. The constructor passes that map and the member counts to BusinessObject.
 * retrieveMetadata builds a description of the three methods and the member through the base
 * class's metadata factory on its first call, caches it, and returns the cached object on later
 * calls.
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

public class sendingarraystructreturn extends BusinessObject {
	
	/**
	 * Hands the static tables to the base class, so the member count of 1, the vector count of 0
	 * and the tag map must all agree with the slot index m_sendingarraystruct.
	 */
	public sendingarraystructreturn() {
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	public int getSendingarraystruct() {
		// Reads slot 0 with type code 3, the same code passed for this member to the getter
		// adapter and the member accessor in retrieveMetadata, so all three must change together
		// if the type changes.
		return getMemberElementPrimal(m_sendingarraystruct, 3).getInt();
	}

	public boolean hasSendingarraystruct() {
		return hasMethod(m_sendingarraystruct);
	}

	public void setSendingarraystruct(int value) {
		// Wraps the int as a primal value and stores it in slot 0 together with its element tag.
		setMemberBusinessElementPrimal(m_sendingarraystruct, PrimalVal
			.getInstance(value), TAG_sendingarraystruct);
	}

	static void initializeClass()
	{
	}

	/**
	 * The only member index: it indexes membersMetadata and the tag vector, and with offsets 0 to
	 * 2 it also indexes methodsMetadata.
	 */
	private static final int m_sendingarraystruct = 0;
	private static final int s_memberCount = 1;
	private static final int s_vectorCount = 0;
	static Class ownClass;
	static
	{
		// Three names are registered for this class: the element tag, the simple class name and
		// the fully qualified class name.
		String[] tagNames = new String[]{"sendingarraystruct","sendingarraystructreturn","com.valmeren.test.regression.typesafe.sendingarraystructreturn"};
		Class[] namespaceClasses = new Class[]{};
		// The conditional resolves ownClass by reflection on first use and caches it; whichever
		// static code runs first fills it, and the later uses reuse it.
		putBusinessObjectInfo((ownClass == null) ? (ownClass = classForName("com.valmeren.test.regression.typesafe.sendingarraystructreturn")) : ownClass, tagNames, namespaceClasses);
	}

	private static final Dictionary s_elementsByTagName = new Hashtable(1);
	private static final Class[] s_classElements = new Class[0];
	private static final String TAG_sendingarraystruct = "sendingarraystruct";

	static
	{
		int[] vector;

		// Each tag maps to a three-int vector whose first entry is the member index; the other two
		// entries are -1 for this member.
		vector = new int[3];
		vector[0] = m_sendingarraystruct;
		vector[1] = -1;
		vector[2] = -1;
		s_elementsByTagName.put("sendingarraystruct", vector);

		// Starts the cache empty so that retrieveMetadata builds the metadata on its first call.
		s_metadata = null;

	}

	static final String _TAG_NAME = "sendingarraystruct";
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {
			// The single property gets three method slots: the getter at index m, the has method
			// at m+1 and the setter at m+2.
			IMethodMetadata[] methodsMetadata = new IMethodMetadata[3];
			IMemberMetadata[] membersMetadata = new IMemberMetadata[1];

			/*
			 * Create method metadata for the BO's public methods.
			 */

			IMetadataFactory metadataFactory = getMetadataFactory();
			IParameterMetadata[] parametersMetadata;
			IParameterMetadata returnParameterMetadata;
			IPrimalObjectMetadata parameterTypeMetadata = null;
			IPrimalObjectMetadata primalObjectMetadataArray0 = null;

			/*
			 * Methods for property 'sendingarraystruct'
			 */

			// Getter method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"sendingarraystruct", parameterTypeMetadata,
				null);

			// The adapter carries the class, the code 18 that every getter adapter uses, and the
			// member index with the same type code 3 that getSendingarraystruct reads with.
			methodsMetadata[m_sendingarraystruct] = metadataFactory.createMethodMetadata("getSendingarraystruct",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.sendingarraystructreturn"))
					: ownClass, 18,
					new int[] { m_sendingarraystruct, 3 }, null, null),
				null);

			// Has method metadata

			parametersMetadata = new IParameterMetadata[0];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("boolean", "boolean",
				null);

			returnParameterMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
				"hasSendingarraystruct", parameterTypeMetadata,
				null);

			methodsMetadata[m_sendingarraystruct + 1] = metadataFactory.createMethodMetadata("hasSendingarraystruct",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.sendingarraystructreturn"))
					: ownClass, 19, new int[] { m_sendingarraystruct },
					null, null), null);

			// Setter method metadata

			parametersMetadata = new IParameterMetadata[1];

			parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
			parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sendingarraystruct",
				parameterTypeMetadata, null);

			// The setter returns nothing, so it has no return parameter metadata.
			returnParameterMetadata = null;

			methodsMetadata[m_sendingarraystruct + 2] = metadataFactory.createMethodMetadata("setSendingarraystruct",
				parametersMetadata, returnParameterMetadata, createBoMethodAdapter((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.sendingarraystructreturn"))
					: ownClass, 22, new int[] { m_sendingarraystruct,
					3 }, new String[] { "sendingarraystruct" }, null),
				null);

			/*
			 * Create metadata for the BO's members.
			 */

			primalObjectMetadataArray0 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

			// The accessor repeats type code 3, the member index and the tag name, matching what
			// the getter and setter use for slot 0.
			membersMetadata[m_sendingarraystruct] = metadataFactory.createPrimalMemberMetadata("sendingarraystruct",
				primalObjectMetadataArray0, 1, 1, createPrimalMemberAccessor((ownClass == null)
					? (ownClass = classForName("com.valmeren.test.regression.typesafe.sendingarraystructreturn"))
					: ownClass, primalObjectMetadataArray0,
					3, 1, 1, m_sendingarraystruct, -1, "sendingarraystruct"), null, false, false);

			/*
			 * Create BO metadata.
			 */

			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.sendingarraystructreturn", "sendingarraystructreturn", methodsMetadata,
				membersMetadata, null, false);
		}

		return s_metadata;
	};
	static Class classForName (String name) {
		// Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked,
		// so static initializers and field expressions can call this method without a throws
		// clause.
		try {return Class.forName(name);}	
		catch (ClassNotFoundException e) {throw new NoClassDefFoundError (e.getMessage());}
	}
	
	private static IBusinessObjectMetadata s_metadata;
}
