/*
 * Defines a business object holding two primitive members, a float (index 0) and an int (index 1),
 * each with get, has and set accessors backed by the base class's indexed member storage. The
 * static initializer registers the class and builds a tag-to-index table that the constructor
 * passes to every instance. retrieveMetadata lazily builds a description of the six accessors and
 * two members with the base class's metadata factory, then caches it in s_metadata. classForName
 * converts a missing class into NoClassDefFoundError so that class lookups can run inside
 * initializers.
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
public class copyfloatreturn extends BusinessObject
{
	// Class Info
	static final String _TAG_NAME = "copyfloat";
	
	
	// Element Name Constants

	private static final String TAG_float2 = "float2";
	private static final String TAG_copyfloat = "copyfloat";


	// Number of member elements
	private static final int s_memberCount = 2;
	// Number of member vector elements
	private static final int s_vectorCount = 0;

	// Member element indices
	private static final int m_float2 = 0;
	/**
	 * Indices key the base class's member storage and are repeated in the lookup table, the
	 * accessors and the metadata. Keep them between 0 and s_memberCount - 1, and change every use
	 * together.
	 */
	private static final int m_copyfloat = 1;


	// Dictionary for fast element lookup
	private static final Dictionary s_elementsByTagName;

	//! member class
	private static Class	copyfloatreturnClass;
	// member classes
	private static final Class[] s_classElements;

	// Metadata for this class
	private static IBusinessObjectMetadata s_metadata;

	static
	{

		String[] bo_info = {_TAG_NAME, "copyfloatreturn", "com.valmeren.test.regression.typesafe.copyfloatreturn"};
		Class[] bo_classes = {};
		// Resolving the class here stores it in copyfloatreturnClass; the conditionals in
		// retrieveMetadata then find it non-null and skip the lookup.
		putBusinessObjectInfo (copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")),
			bo_info, bo_classes);
		s_elementsByTagName = new Hashtable (s_memberCount);
		s_classElements = new Class[s_vectorCount];
		// The first slot of each triple is the member index; the remaining two slots are -1 for
		// both members.
		s_elementsByTagName.put (TAG_float2, new int[]{m_float2, -1, -1});
		s_elementsByTagName.put (TAG_copyfloat, new int[]{m_copyfloat, -1, -1});

		// Null marks the metadata as not yet built.
		s_metadata = null;
	}



	public copyfloatreturn()
		{
			// All instances share the static lookup table and class array passed here.
			super (_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName,
				false);

		}

	static void initializeClass()
	{
	}

	// Methods for float2
	public float getFloat2(){

	 // Type code 5 is read here and also given for this member in the getter, setter and accessor
	 // metadata; a change in one place must be matched in the others.
	 return getMemberElementPrimal(m_float2, 5).getFloat();

		
	}
	
	public boolean hasFloat2()
	{
	
		// Uses only the member index, as the has-method adapter metadata does.
		return hasMethod( m_float2);
		}
	
	
	public void setFloat2( float float2){
	
	
		// The tag name passed with the index is the same string as TAG_float2.
		setMemberBusinessElementPrimal ( m_float2, PrimalVal.getInstance(float2), "float2");
	}

	// Methods for copyfloat
	public int getCopyfloat(){

	 // Reads member 1 with type code 3 and converts it to int, consistent with the i4 metadata
	 // built for this member.
	 return getMemberElementPrimal(m_copyfloat, 3).getInt();

		
	}
	
	public boolean hasCopyfloat()
	{
	
		return hasMethod( m_copyfloat);
		}
	
	
	public void setCopyfloat( int copyfloat){
	
	
		setMemberBusinessElementPrimal ( m_copyfloat, PrimalVal.getInstance(copyfloat), "copyfloat");
	}


	/**
	 * The first call fills both arrays completely before assigning s_metadata. Later calls skip
	 * the block and return the cached object.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{

	
		// check if metadata already processed
		if ( s_metadata == null )
		{
			// create metadata
			IMethodMetadata[]	methodsMD = new IMethodMetadata[6];
			IMemberMetadata[]	membersMD = new IMemberMetadata[2];
			// Six method entries (get, has and set for each of two members) and two member entries
			// fill these arrays exactly.
			IMetadataFactory	factory = getMetadataFactory();
			
			// method metadata

			// metadata for float2
			IParameterMetadata[] getFloat2Params = new IParameterMetadata[0];
			IParameterMetadata getFloat2Result;

					// PrimalVal metadata for float2
					IPrimalObjectMetadata getFloat2PrimalMD = factory.createPrimalObjectMetadata ( "float",
						"r4", null);

					getFloat2Result = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "float2", getFloat2PrimalMD, null);

			// The getter adapter takes operation code 18 and an int array of member index and type
			// code. Has-methods pass 19 with only the index, and setters pass 22 with the
			// parameter-name array.
			methodsMD[0] = factory.createMethodMetadata ( "getFloat2", getFloat2Params , getFloat2Result, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 18, new int[] { m_float2, 5}, null, null), null );

			IParameterMetadata[] hasFloat2Params = new IParameterMetadata[0];
			IParameterMetadata hasFloat2Result;

					// PrimalVal metadata for hasFloat2
					IPrimalObjectMetadata hasFloat2PrimalMD = factory.createPrimalObjectMetadata ( "boolean",
						"boolean", null);

					hasFloat2Result = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "hasFloat2", hasFloat2PrimalMD  , null);

			methodsMD[1] = factory.createMethodMetadata ( "hasFloat2", hasFloat2Params , hasFloat2Result, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 19, new int[] { m_float2}, null, null), null );

			IParameterMetadata[] setFloat2Params = new IParameterMetadata[1];

					IPrimalObjectMetadata setFloat2PrimalMD = factory.createPrimalObjectMetadata ( "float","r4", null);

					setFloat2Params[0] = factory.createParameterMetadata ( IParameterMetadata.SCOPE_IN, "float2", setFloat2PrimalMD, null);

			// The parameter name given to the adapter matches the SCOPE_IN parameter created for
			// setFloat2 just above.
			methodsMD[2] = factory.createMethodMetadata ( "setFloat2", setFloat2Params, null, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 22, new int[] { m_float2, 5}, new String[] { "float2"}, null), null );


			// metadata for copyfloat
			IParameterMetadata[] getCopyfloatParams = new IParameterMetadata[0];
			IParameterMetadata getCopyfloatResult;

					// PrimalVal metadata for copyfloat
					IPrimalObjectMetadata getCopyfloatPrimalMD = factory.createPrimalObjectMetadata ( "int",
						"i4", null);

					getCopyfloatResult = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "copyfloat", getCopyfloatPrimalMD, null);

			methodsMD[3] = factory.createMethodMetadata ( "getCopyfloat", getCopyfloatParams , getCopyfloatResult, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 18, new int[] { m_copyfloat, 3}, null, null), null );

			IParameterMetadata[] hasCopyfloatParams = new IParameterMetadata[0];
			IParameterMetadata hasCopyfloatResult;

					// PrimalVal metadata for hasCopyfloat
					IPrimalObjectMetadata hasCopyfloatPrimalMD = factory.createPrimalObjectMetadata ( "boolean",
						"boolean", null);

					hasCopyfloatResult = factory.createParameterMetadata ( IParameterMetadata.SCOPE_OUT, "hasCopyfloat", hasCopyfloatPrimalMD  , null);

			methodsMD[4] = factory.createMethodMetadata ( "hasCopyfloat", hasCopyfloatParams , hasCopyfloatResult, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 19, new int[] { m_copyfloat}, null, null), null );

			IParameterMetadata[] setCopyfloatParams = new IParameterMetadata[1];

					IPrimalObjectMetadata setCopyfloatPrimalMD = factory.createPrimalObjectMetadata ( "int","i4", null);

					setCopyfloatParams[0] = factory.createParameterMetadata ( IParameterMetadata.SCOPE_IN, "copyfloat", setCopyfloatPrimalMD, null);

			methodsMD[5] = factory.createMethodMetadata ( "setCopyfloat", setCopyfloatParams, null, createBoMethodAdapter ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), 22, new int[] { m_copyfloat, 3}, new String[] { "copyfloat"}, null), null );

			// member metadata

			// float2
			IPrimalObjectMetadata float2_typeMD = factory.createPrimalObjectMetadata ( "float","r4", null);
			// Besides the member index, the accessor receives type code 5 and -1, which match the
			// getter and the lookup-table triple for float2.
			membersMD[0] = factory.createPrimalMemberMetadata ( "float2", float2_typeMD,
				1, 1, createPrimalMemberAccessor ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), float2_typeMD, 5, 1, 1, m_float2, -1, "float2"),
				null, false, false);

			// copyfloat
			IPrimalObjectMetadata copyfloat_typeMD = factory.createPrimalObjectMetadata ( "int","i4", null);
			membersMD[1] = factory.createPrimalMemberMetadata ( "copyfloat", copyfloat_typeMD,
				1, 1, createPrimalMemberAccessor ( copyfloatreturnClass!=null ? copyfloatreturnClass : (copyfloatreturnClass=classForName ("com.valmeren.test.regression.typesafe.copyfloatreturn")), copyfloat_typeMD, 3, 1, 1, m_copyfloat, -1, "copyfloat"),
				null, false, false);

			// business object metadata 
			s_metadata = factory.createBusinessObjectMetadata ( "com.valmeren.test.regression.typesafe.copyfloatreturn", "copyfloatreturn", 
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
			// A ClassNotFoundException becomes an Error, so callers such as the static initializer
			// need no checked-exception handling.
			return Class.forName( name);
		}
		catch( ClassNotFoundException e)
		{
			throw new NoClassDefFoundError( e.getMessage());
		}
	}

}
