/*
 * Binds a two-member record to the generic BusinessObject storage by member slot index: a String
 * under tag "string2" and an int under tag "copystring". The static block registers the class and
 * builds the tag-to-slot table, which the constructor hands to the superclass. The typed getters,
 * setters and has-checks then read and write slots 0 and 1 through inherited calls.
 * retrieveMetadata describes the same six accessors and two members through the framework's
 * metadata factory, building that description on first call and caching it. Each member's slot
 * index, tag and type code recur in its accessors, the tag table and the metadata, so changing one
 * member touches all three.
 */
package com.valmeren.test.regression.typesafe;

import java.util.Hashtable;

public class copystringreturn
	extends com.garrarix.b3.boi1.BusinessObject
{
	/**
	 * Element name passed to the superclass constructor and registered in the static block; it
	 * holds the same text as TAG_copystring.
	 */
	static final String _TAG_NAME = "copystring";

	private static final String TAG_string2 = "string2";
	private static final String TAG_copystring = "copystring";

	/**
	 * Slot indexes into the superclass's member storage; each equals the first value of its triple
	 * in s_elementsByTagName and the first value in its metadata adapter arrays.
	 */
	private static final int m_string2 = 0;
	private static final int m_copystring = 1;

	/**
	 * Passed to the superclass constructor; with two members and no vectors, memberMetadata below
	 * also has exactly two entries.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;

	private static final java.util.Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;

	private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;

	/**
	 * Cached Class object, filled by each `x == null ? (x = classForName(...)) : x` expression, so
	 * Class.forName only runs while the field is still null.
	 */
	static Class copystringreturnClass;

	static
	{
		// Registers the class under its tag, short name and full name with an empty child-class
		// array, since neither member is another business object.
		com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), new String[] {_TAG_NAME, "copystringreturn", "com.valmeren.test.regression.typesafe.copystringreturn"}, new Class[] {});
		s_elementsByTagName = new Hashtable ( 2 );
		s_classElements = new Class[] {};

		// Each triple starts with the member's slot index; the last value is -1 for both primal
		// members here, whereas datatypestestinoutreturn puts its class-element index 0 there for
		// its nested object.
		s_elementsByTagName.put ( TAG_string2, new int[] { 0, -1, -1 } );
		s_elementsByTagName.put ( TAG_copystring, new int[] { 1, -1, -1 } );

		// Left null so retrieveMetadata builds the description on its first call.
		s_metadata = null;
	}

	public copystringreturn() {
		super ( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false );
	}

	public String getString2() {
		// Reads slot 0 with code 7, the same code this String member gets in its method adapters
		// and member accessor, then unwraps it with getString().
		return getMemberElementPrimal ( m_string2, 7 ).getString();
	}

	public boolean hasString2() {
		// Presence goes through the inherited hasMethod with the slot index, not through a field
		// test.
		return hasMethod ( m_string2 );
	}

	public void setString2(String str) {
		// Wraps the value with PrimalVal.getInstance and passes the tag, so the slot is stored
		// under "string2".
		setMemberBusinessElementPrimal ( m_string2, PrimalVal.getInstance(str), TAG_string2 );
	}

	public int getCopystring() {
		// Same pattern as getString2, but with code 3, which this class pairs with its int member
		// everywhere, unwrapped by getInt().
		return getMemberElementPrimal ( m_copystring, 3 ).getInt();
	}

	public boolean hasCopystring() {
		return hasMethod ( m_copystring );
	}

	public void setCopystring(int i) {
		setMemberBusinessElementPrimal ( m_copystring, PrimalVal.getInstance(i), TAG_copystring );
	}

	/**
	 * Empty, but under Java's rules a call to this static method from another class first runs
	 * this class's static block.
	 */
	static void initializeClass() {
	}

	/**
	 * Builds six method descriptions (get, has and set for each member, in slot order) plus two
	 * member descriptions and wraps them in one object kept in s_metadata; once it is set, later
	 * calls return it unchanged. Each adapter gets the class, an operation code (18 for getters,
	 * 19 for has-checks, 22 for setters here) and an int array holding the slot index and, where
	 * used, the type code.
	 */
	public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata ( ) {

		if ( s_metadata == null ) {
			com.garrarix.b3.boi1.metadata.IMethodMetadata[] methodMetadata = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
			com.garrarix.b3.boi1.metadata.IMemberMetadata[] memberMetadata = new com.garrarix.b3.boi1.metadata.IMemberMetadata[2];


			com.garrarix.b3.boi1.metadata.IMetadataFactory                    factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();;
			com.garrarix.b3.boi1.metadata.IParameterMetadata[]                methodParameters = null;
			com.garrarix.b3.boi1.metadata.IParameterMetadata                  paramReturn = null;
			com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter        methodAdapter = null;

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "string2", factory.createPrimalObjectMetadata( "java.lang.String", "string", null), null);
			// {0, 7} is the slot index and type code that getString2 itself uses; getters pass no
			// tag array.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 18, new int[] { 0, 7 }, null, null);
			methodMetadata[0] = factory.createMethodMetadata( "getString2", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasString2", factory.createPrimalObjectMetadata( "boolean", "boolean", null), null);
			// Has-check adapters carry only the slot index.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 19, new int[] { 0 }, null, null);
			methodMetadata[1] = factory.createMethodMetadata( "hasString2", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 1 ];

			methodParameters[0] = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN , "string2", factory.createPrimalObjectMetadata( "java.lang.String", "string", null), null);
			// The setter adapter also takes the tag array, matching the tag that setString2
			// passes.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 22, new int[] { 0, 7 }, new String[] { TAG_string2 }, null);
			methodMetadata[2] = factory.createMethodMetadata( "setString2", methodParameters, null, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "copystring", factory.createPrimalObjectMetadata( "int", "i4", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 18, new int[] { 1, 3 }, null, null);
			methodMetadata[3] = factory.createMethodMetadata( "getCopystring", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasCopystring", factory.createPrimalObjectMetadata( "boolean", "boolean", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 19, new int[] { 1 }, null, null);
			methodMetadata[4] = factory.createMethodMetadata( "hasCopystring", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 1 ];

			methodParameters[0] = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN , "copystring", factory.createPrimalObjectMetadata( "int", "i4", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), 22, new int[] { 1, 3 }, new String[] { TAG_copystring }, null);
			methodMetadata[5] = factory.createMethodMetadata( "setCopystring", methodParameters, null, methodAdapter, null );

			// the member metadata and its accessor share one type instance
			com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata memberType = factory.createPrimalObjectMetadata( "java.lang.String", "string", null);
			memberMetadata[0] = factory.createPrimalMemberMetadata("string2", memberType, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), memberType, 7, 1, 1, 0, -1, TAG_string2), null, false, false );
			// A fresh type instance for the int member, so copystring's metadata and accessor
			// share their own object rather than string2's.
			memberType = factory.createPrimalObjectMetadata( "int", "i4", null);
			// The 1 before -1 is the slot index m_copystring, in the position where string2's
			// accessor passes 0.
			memberMetadata[1] = factory.createPrimalMemberMetadata("copystring", memberType, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor((copystringreturnClass == null ? ( copystringreturnClass = classForName( "com.valmeren.test.regression.typesafe.copystringreturn")) : copystringreturnClass), memberType, 3, 1, 1, 1, -1, TAG_copystring), null, false, false );
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.copystringreturn", "copystringreturn", methodMetadata, memberMetadata, null, false );
		}

		return s_metadata;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the static block and the lazy Class caches can call it without a throws clause; a missing
	 * class raises an error rather than yielding null.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName( name );
		}

		catch ( java.lang.ClassNotFoundException ex ) {
			throw new java.lang.NoClassDefFoundError ( ex.getMessage() );
		}
	}
}
