/*
 * Defines a business object holding two primitive members, a double (index 0) and an int (index
 * 1), each with get, has and set accessors that read and write the base class's indexed member
 * storage. The static initializer registers the class with the base class and builds a
 * tag-to-index table that the constructor hands to every instance. retrieveMetadata builds, on its
 * first call only, metadata for the six accessors and two members through the base class's
 * metadata factory, then caches it in s_metadata. Class lookups go through classForName, which
 * turns a missing class into NoClassDefFoundError.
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

// Business Object Implementation
public class copydoublereturn extends BusinessObject
{
	// Class Info
	static final String _TAG_NAME = "copydouble";
	
	
	// Element Name Constants

	private static final String TAG_double2 = "double2";
	private static final String TAG_copydouble = "copydouble";


	// Number of member elements
	private static final int s_memberCount = 2;
	// Number of member vector elements
	private static final int s_vectorCount = 0;

	// Member element indices
	private static final int m_double2 = 0;
	/**
	 * Member indices are keys into the base class's member storage. The same index appears in the
	 * accessors, the lookup table and the metadata, so renumbering means changing all of them;
	 * they stay within 0 to s_memberCount - 1.
	 */
	private static final int m_copydouble = 1;


	// Dictionary for fast element lookup
	private static final Dictionary s_elementsByTagName;

	//! member class
	private static Class	copydoublereturnClass;
	// member classes
	private static final Class[] s_classElements;

	// Metadata for this class
	private static IBusinessObjectMetadata s_metadata;

	static
	{

		String[] bo_info = {_TAG_NAME, "copydoublereturn", "com.valmeren.test.regression.typesafe.copydoublereturn"};
		Class[] bo_classes = {};
		// The conditional resolves the class once and stores it in copydoublereturnClass, so each
		// later conditional in retrieveMetadata reuses it instead of calling classForName again.
		putBusinessObjectInfo (copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")),
			bo_info, bo_classes);
		// Sized to the member count (2), matching the two entries put below.
		s_elementsByTagName = new Hashtable (s_memberCount);
		s_classElements = new Class[s_vectorCount];
		// Each entry maps a tag name to an int triple whose first slot is the member index; both
		// members use -1 for the other two slots.
		s_elementsByTagName.put (TAG_double2, new int[]{m_double2, -1, -1});
		s_elementsByTagName.put (TAG_copydouble, new int[]{m_copydouble, -1, -1});

		// Starts empty so that the first retrieveMetadata call builds the metadata.
		s_metadata = null;
	}



	public copydoublereturn()
		{
			// Every instance receives the same static table and class array; the constructor makes
			// no per-instance copy of them.
			super (_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName,
				false);

		}

	static void initializeClass()
	{
	}

	// Methods for double2
	public double getDouble2(){

	 // Reads member 0 with type code 6 and converts it to double. Code 6 is also passed for this
	 // member in retrieveMetadata, in the getter, setter and member accessor, so the values must
	 // change together.
	 return getMemberElementPrimal(m_double2, 6).getDouble();

		
	}
	
	public boolean hasDouble2()
	{
	
		// Passes only the member index, with no type code, matching the has-method metadata entry.
		return hasMethod( m_double2);
		}
	
	
	public void setDouble2( double double2){
	
	
		// Wraps the value in a PrimalVal and passes the tag name along with the index.
		setMemberBusinessElementPrimal ( m_double2, PrimalVal.getInstance(double2), "double2");
	}

	// Methods for copydouble
	public int getCopydouble(){

	 // Type code 3 here matches the code used for this member in retrieveMetadata.
	 return getMemberElementPrimal(m_copydouble, 3).getInt();

		
	}
	
	public boolean hasCopydouble()
	{
	
		return hasMethod( m_copydouble);
		}
	
	
	public void setCopydouble( int copydouble){
	
	
		setMemberBusinessElementPrimal ( m_copydouble, PrimalVal.getInstance(copydouble), "copydouble");
	}


	/**
	 * Builds metadata once and returns the cached object on every later call; both the methods and
	 * members arrays are filled completely before s_metadata is assigned.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{

	
		// check if metadata already processed
		if ( s_metadata == null )
		{
			// create metadata
			IMethodMetadata[]	methodsMD = new IMethodMetadata[6];
			// Array sizes match the entries filled below: methodsMD[0] to [5] (get, has, set for
			// each member) and membersMD[0] to [1].
			IMemberMetadata[]	membersMD = new IMemberMetadata[2];
			IMetadataFactory	factory = getMetadataFactory();
			
			// method metadata

			// metadata for double2
			IParameterMetadata[] getDouble2Params = new IParameterMetadata[0];
			IParameterMetadata getDouble2Result;

					// PrimalVal metadata for double2
					IPrimalObjectMetadata getDouble2PrimalMD = factory.createPrimalObjectMetadata ( "double",
						"r8", null);

					getDouble2Result = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "double2", getDouble2PrimalMD, null);

			// The adapter receives the class, an operation code shared by both getters (18), and
			// an int array holding the member index and type code. Has-methods use 19 with the
			// index only, and setters use 22 with a parameter-name array.
			methodsMD[0] = factory.createMethodMetadata ( "getDouble2", getDouble2Params , getDouble2Result, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 18, new int[] { m_double2, 6}, null, null), null );

			IParameterMetadata[] hasDouble2Params = new IParameterMetadata[0];
			IParameterMetadata hasDouble2Result;

					// PrimalVal metadata for hasDouble2
					IPrimalObjectMetadata hasDouble2PrimalMD = factory.createPrimalObjectMetadata ( "boolean",
						"boolean", null);

					hasDouble2Result = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "hasDouble2", hasDouble2PrimalMD  , null);

			methodsMD[1] = factory.createMethodMetadata ( "hasDouble2", hasDouble2Params , hasDouble2Result, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 19, new int[] { m_double2}, null, null), null );

			IParameterMetadata[] setDouble2Params = new IParameterMetadata[1];

					IPrimalObjectMetadata setDouble2PrimalMD = factory.createPrimalObjectMetadata ( "double","r8", null);

					setDouble2Params[0] = factory.createParameterMetadata ( IParameterMetadata.SCOPE_IN, "double2", setDouble2PrimalMD, null);

			methodsMD[2] = factory.createMethodMetadata ( "setDouble2", setDouble2Params, null, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 22, new int[] { m_double2, 6}, new String[] { "double2"}, null), null );


			// metadata for copydouble
			IParameterMetadata[] getCopydoubleParams = new IParameterMetadata[0];
			IParameterMetadata getCopydoubleResult;

					// PrimalVal metadata for copydouble
					IPrimalObjectMetadata getCopydoublePrimalMD = factory.createPrimalObjectMetadata ( "int",
						"i4", null);

					getCopydoubleResult = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "copydouble", getCopydoublePrimalMD, null);

			methodsMD[3] = factory.createMethodMetadata ( "getCopydouble", getCopydoubleParams , getCopydoubleResult, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 18, new int[] { m_copydouble, 3}, null, null), null );

			IParameterMetadata[] hasCopydoubleParams = new IParameterMetadata[0];
			IParameterMetadata hasCopydoubleResult;

					// PrimalVal metadata for hasCopydouble
					IPrimalObjectMetadata hasCopydoublePrimalMD = factory.createPrimalObjectMetadata ( "boolean",
						"boolean", null);

					hasCopydoubleResult = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "hasCopydouble", hasCopydoublePrimalMD  , null);

			methodsMD[4] = factory.createMethodMetadata ( "hasCopydouble", hasCopydoubleParams , hasCopydoubleResult, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 19, new int[] { m_copydouble}, null, null), null );

			IParameterMetadata[] setCopydoubleParams = new IParameterMetadata[1];

					IPrimalObjectMetadata setCopydoublePrimalMD = factory.createPrimalObjectMetadata ( "int","i4", null);

					setCopydoubleParams[0] = factory.createParameterMetadata ( IParameterMetadata.SCOPE_IN, "copydouble", setCopydoublePrimalMD, null);

			methodsMD[5] = factory.createMethodMetadata ( "setCopydouble", setCopydoubleParams, null, createBoMethodAdapter ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), 22, new int[] { m_copydouble, 3}, new String[] { "copydouble"}, null), null );

			// member metadata

			// double2
			IPrimalObjectMetadata double2_typeMD = factory.createPrimalObjectMetadata ( "double","r8", null);
			// The accessor receives the same type code (6) and member index as the getter,
			// followed by -1, which mirrors the -1 slots in the lookup table.
			membersMD[0] = factory.createPrimalMemberMetadata ( "double2", double2_typeMD,
				1, 1, createPrimalMemberAccessor ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), double2_typeMD, 6, 1, 1, m_double2, -1, "double2"),
				null, false, false);

			// copydouble
			IPrimalObjectMetadata copydouble_typeMD = factory.createPrimalObjectMetadata ( "int","i4", null);
			membersMD[1] = factory.createPrimalMemberMetadata ( "copydouble", copydouble_typeMD,
				1, 1, createPrimalMemberAccessor ( copydoublereturnClass!=null ? copydoublereturnClass : (copydoublereturnClass=classForName ("com.valmeren.test.regression.typesafe.copydoublereturn")), copydouble_typeMD, 3, 1, 1, m_copydouble, -1, "copydouble"),
				null, false, false);

			// business object metadata 
			s_metadata = factory.createBusinessObjectMetadata ( "com.valmeren.test.regression.typesafe.copydoublereturn", "copydoublereturn", 
				methodsMD,
				membersMD,
				null, false);
		}

		return s_metadata;
	}

	static Class classForName( String name)
	{
		try
		{
			// Wraps ClassNotFoundException in an Error, so the method can be called from the
			// static initializer and from inline expressions without declaring a checked
			// exception.
			return Class.forName( name);
		}
		catch( ClassNotFoundException e)
		{
			throw new NoClassDefFoundError( e.getMessage());
		}
	}

}
