/*
 * Binds a record to the generic BusinessObject storage by slot index: an int under tag
 * "datatypestestinout" and a nested datatypestest2 business object under tag "datatypestest2". The
 * static block first forces datatypestest2 to initialize. It then registers this class with
 * datatypestest2 as its one child class and builds the tag table that the constructor hands to the
 * superclass. The int member goes through the primal get/set calls with type code 3, while the
 * nested object is stored and fetched as a whole element. retrieveMetadata describes the six
 * accessors and two members on first call and caches the result.
 */
package com.valmeren.test.regression.typesafe;

import java.util.Hashtable;

public class datatypestestinoutreturn
	extends com.garrarix.b3.boi1.BusinessObject
{
	static final String _TAG_NAME = "datatypestestinout";

	private static final String TAG_datatypestestinout = "datatypestestinout";
	private static final String TAG_datatypestest2 = "datatypestest2";

	private static final int m_datatypestestinout = 0;
	private static final int m_datatypestest2 = 1;
	/**
	 * Position of datatypestest2 in s_classElements; the same 0 is the last value of that tag's
	 * triple and the second value of the nested member's adapter arrays.
	 */
	private static final int c_datatypestest2 = 0;

	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;

	private static final java.util.Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;

	private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata;

	static Class datatypestest2Class;

	static Class datatypestestinoutreturnClass;

	static
	{
		// The child-class array lists datatypestest2 as the one business object nested in this
		// class.
		Class[] childClasses = new Class[] {(datatypestest2Class == null ? ( datatypestest2Class = classForName( "com.valmeren.test.regression.typesafe.datatypestest2")) : datatypestest2Class)};
		// Calling a static method of datatypestest2 makes Java run its static initializer now,
		// before this class registers it as a child.
		datatypestest2.initializeClass();
		com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), new String[] {_TAG_NAME, "datatypestestinoutreturn", "com.valmeren.test.regression.typesafe.datatypestestinoutreturn"}, childClasses);
		s_elementsByTagName = new Hashtable ( 2 );
		// One entry, so index c_datatypestest2 = 0 selects datatypestest2's Class.
		s_classElements = new Class[] { (datatypestest2Class == null ? ( datatypestest2Class = classForName( "com.valmeren.test.regression.typesafe.datatypestest2")) : datatypestest2Class) };

		s_elementsByTagName.put ( TAG_datatypestestinout, new int[] { 0, -1, -1 } );
		// The third value 0 is c_datatypestest2, tying this tag to the datatypestest2 slot of
		// s_classElements; the primal member above has -1 there.
		s_elementsByTagName.put ( TAG_datatypestest2, new int[] { 1, -1, 0 } );

		s_metadata = null;
	}

	public datatypestestinoutreturn() {
		super ( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false );
	}

	public int getDatatypestestinout() {
		// Slot 0 read with type code 3 and unwrapped by getInt(); the same 3 appears in this
		// member's adapters and accessor.
		return getMemberElementPrimal ( m_datatypestestinout, 3 ).getInt();
	}

	public boolean hasDatatypestestinout() {
		return hasMethod ( m_datatypestestinout );
	}

	public void setDatatypestestinout(int i) {
		// Stores the wrapped int under tag "datatypestestinout".
		setMemberBusinessElementPrimal ( m_datatypestestinout, PrimalVal.getInstance(i), TAG_datatypestestinout );
	}

	public datatypestest2 getDatatypestest2() {
		// Fetches the whole element in slot 1 and casts it; a stored object of any other class
		// raises ClassCastException here.
		return (datatypestest2) getMemberElement( m_datatypestest2 );
	}

	public boolean hasDatatypestest2() {
		return hasMethod ( m_datatypestest2 );
	}

	public void setDatatypestest2(datatypestest2 datatypestest2) {
		// Object members go through setMemberBusinessElement with no tag and no PrimalVal
		// wrapping, unlike the int setter.
		setMemberBusinessElement ( m_datatypestest2, datatypestest2);
	}

	/**
	 * Empty; a call from another class still triggers this class's static block first.
	 */
	static void initializeClass() {
	}

	/**
	 * First call builds and caches the description, and later calls return s_metadata. Primal
	 * entries pass a created type description, whereas the datatypestest2 entries pass the class
	 * name as a string. Their adapters use codes 16 and 20 instead of 18 and 22 and receive the
	 * datatypestest2 Class as their last argument.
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
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "datatypestestinout", factory.createPrimalObjectMetadata( "int", "i4", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 18, new int[] { 0, 3 }, null, null);
			methodMetadata[0] = factory.createMethodMetadata( "getDatatypestestinout", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasDatatypestestinout", factory.createPrimalObjectMetadata( "boolean", "boolean", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 19, new int[] { 0 }, null, null);
			methodMetadata[1] = factory.createMethodMetadata( "hasDatatypestestinout", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 1 ];

			methodParameters[0] = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN , "datatypestestinout", factory.createPrimalObjectMetadata( "int", "i4", null), null);
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 22, new int[] { 0, 3 }, new String[] { TAG_datatypestestinout }, null);
			methodMetadata[2] = factory.createMethodMetadata( "setDatatypestestinout", methodParameters, null, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "datatypestest2", "com.valmeren.test.regression.typesafe.datatypestest2", null);
			// {1, 0} pairs slot index m_datatypestest2 with c_datatypestest2; the datatypestest2
			// Class fills the last argument, which the primal adapters leave null.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 16, new int[] { 1, 0 }, null, (datatypestest2Class == null ? ( datatypestest2Class = classForName( "com.valmeren.test.regression.typesafe.datatypestest2")) : datatypestest2Class));
			methodMetadata[3] = factory.createMethodMetadata( "getDatatypestest2", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 0 ];
			paramReturn = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT, "hasDatatypestest2", factory.createPrimalObjectMetadata( "boolean", "boolean", null), null);
			// Has-check on slot 1, built the same way as the primal one, with code 19 and only the
			// slot index.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 19, new int[] { 1 }, null, null);
			methodMetadata[4] = factory.createMethodMetadata( "hasDatatypestest2", methodParameters, paramReturn, methodAdapter, null );

			methodParameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[ 1 ];

			methodParameters[0] = factory.createParameterMetadata( com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN , "datatypestest2", "com.valmeren.test.regression.typesafe.datatypestest2", null);
			// No tag array here, in line with setDatatypestest2 passing no tag.
			methodAdapter = com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), 20, new int[] { 1, 0 }, null, (datatypestest2Class == null ? ( datatypestest2Class = classForName( "com.valmeren.test.regression.typesafe.datatypestest2")) : datatypestest2Class));
			methodMetadata[5] = factory.createMethodMetadata( "setDatatypestest2", methodParameters, null, methodAdapter, null );

			// the member metadata and its accessor share one type instance
			com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata memberType = factory.createPrimalObjectMetadata( "int", "i4", null);
			// The 0 before -1 is the slot index m_datatypestestinout.
			memberMetadata[0] = factory.createPrimalMemberMetadata("datatypestestinout", memberType, 1, 1, com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), memberType, 3, 1, 1, 0, -1, TAG_datatypestestinout), null, false, false );
			// The nested member is described by class name through createMemberMetadata and
			// createBoMemberAccessor, with no type code.
			memberMetadata[1] = factory.createMemberMetadata( "datatypestest2", "com.valmeren.test.regression.typesafe.datatypestest2", 1, 1, com.garrarix.b3.boi1.BusinessObject.createBoMemberAccessor((datatypestestinoutreturnClass == null ? ( datatypestestinoutreturnClass = classForName( "com.valmeren.test.regression.typesafe.datatypestestinoutreturn")) : datatypestestinoutreturnClass), "com.valmeren.test.regression.typesafe.datatypestest2", 1, 1, 1, -1, false), null, false );
			// Both arrays are full by here, and their entries follow slot order.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.datatypestestinoutreturn", "datatypestestinoutreturn", methodMetadata, memberMetadata, null, false );
		}

		return s_metadata;
	}

	/**
	 * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the static block
	 * and the lazy caches need no throws clause and a missing class stops initialization with an
	 * error.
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
