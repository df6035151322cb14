/*
 * Defines a business object for the result of a copy-array-struct call, with two members: a nested
 * arr_struct2 element and an int tagged "copyarraystruct". The static initializer loads
 * arr_struct2 and registers this class and its element class with BusinessObject. It also builds
 * the tag table and class table that every constructor call hands to the superclass. Accessors
 * reach members through the m_* index constants. retrieveMetadata builds, on its first call, a
 * description of six accessor methods and two members, and caches it in s_metadata.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager;

public class copyarraystructreturn extends com.garrarix.b3.boi1.BusinessObject
{

	public static final String _TAG_NAME = "copyarraystruct";

    private static final String TAG_arr_struct2 = "arr_struct2";
    private static final String TAG_copyarraystruct = "copyarraystruct";


    /**
     * Member indices and class-element indices: arr_struct2 is member 0 and also slot 0 of
     * s_classElements; the int is member 1 and has no class slot.
     */
    private static final int m_arr_struct2 = 0;
    private static final int c_arr_struct2 = 0;
    private static final int m_copyarraystruct = 1;

    /**
     * Must equal the number of members, indices 0 and 1; no repeated (vector) members exist, so
     * the vector count is zero.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 0;


    /**
     * Maps a tag name to {member index, -1, class-element index}, where -1 in the last place means
     * the member has no element class.
     */
    private static final java.util.Dictionary s_elementsByTagName;
    private static final Class[] s_classElements;

    /**
     * Stays null until the first retrieveMetadata call, which fills it; later calls return that
     * same object.
     */
    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;

    
	/**
	 * Class references filled lazily through loadClass; each ternary below loads a class only when
	 * its field is still null and reuses it after that.
	 */
	static Class arrStruct2Class;
	static Class copyarraystructreturnClass;
    
    static
    {

		// The assignment exists only to load arr_struct2 and cache it in arrStruct2Class before it
		// is used below.
		Class dummy = arrStruct2Class == null ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2")) : arrStruct2Class;

		// Calling a static method forces arr_struct2's static initialization, so it is fully set
		// up before this class registers it as an element class.
		com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2.initializeClass();

	    // Registers this class under three names (tag, simple class name, qualified name),
	    // together with its single element class.
	    com.garrarix.b3.boi1.BusinessObject.putBusinessObjectInfo(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,new String[]{"copyarraystruct","copyarraystructreturn","com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn"},
									   new Class[]{arrStruct2Class == null ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2")) : arrStruct2Class});

		// The capacity of two matches the two tags put below.
		s_elementsByTagName = new java.util.Hashtable(2);
		s_classElements = new Class[1];


	    // arr_struct2 maps to member 0 and class slot 0, that is {0, -1, 0}.
	    s_elementsByTagName.put("arr_struct2",new int[]{m_arr_struct2,-1,c_arr_struct2});
    	// Fills the slot that c_arr_struct2 points to; the constructor reads this array, so it
    	// must be filled before any instance is made.
    	s_classElements[0] = arrStruct2Class == null ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2")) : arrStruct2Class;
	    // _TAG_NAME is the same string as the int member's tag, so the type's own tag resolves to
	    // member 1 with no class slot: {1, -1, -1}.
	    s_elementsByTagName.put(_TAG_NAME,new int[]{m_copyarraystruct,-1,-1});  
	    
	    // Leaves the metadata cache empty, so the first retrieveMetadata call builds it.
	    copyarraystructreturn.s_metadata = null;
    }

 // public constructors /////////////////////////////////////////////////////////

    public copyarraystructreturn()
    {
		// Passes the shared static tables built by the static initializer; every instance uses the
		// same dictionary and class array.
		super(_TAG_NAME,s_memberCount,s_vectorCount,s_classElements,s_elementsByTagName,false);

    }

public com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2 getArr_struct2()
	{
		// Reads member 0 and casts it, so the value stored there must be an arr_struct2.
		return (com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2)getMemberElement(m_arr_struct2);
	}


	public boolean hasArr_struct2()
	{
		// Passes the member index, not a method index, to ask whether member 0 is present.
		return this.hasMethod(m_arr_struct2);
	}

	public void setArr_struct2(com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2 output)
	{
		this.setMemberBusinessElement(m_arr_struct2,output);
	}
	public int getCopyarraystruct()
	{
		// The 3 passed here is the same code given for this member in the adapters and the primal
		// accessor in retrieveMetadata; keep all of them in step if the member's type changes.
		return getMemberElementPrimal(m_copyarraystruct,3).getInt();
	}
	public boolean hasCopyarraystruct()
	{
		return this.hasMethod(m_copyarraystruct);
	}
	public void setCopyarraystruct(int copyarraystructreturn)
	{
		// Wraps the int in a PrimalVal and stores it under member 1 with its tag name.
		this.setMemberBusinessElementPrimal(m_copyarraystruct,com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(copyarraystructreturn),"copyarraystruct");
	}



	/**
	 * The body is empty; a call only forces this class's static initializer to run, as this class
	 * does for arr_struct2.
	 */
	public static void initializeClass() 
	{
	}
	
	public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() 
	{
		if(s_metadata == null)
		{
	        // Six slots hold get, has and set for each member: slots 0 to 2 belong to arr_struct2
	        // (m_arr_struct2 + offset), and slots 3 to 5 to the int.
	        com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods = new com.garrarix.b3.boi1.metadata.IMethodMetadata[6];
    	    com.garrarix.b3.boi1.metadata.IMemberMetadata[] members = new com.garrarix.b3.boi1.metadata.IMemberMetadata[2];
	        com.garrarix.b3.boi1.metadata.IMetadataFactory factory = com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
    	    com.garrarix.b3.boi1.metadata.IParameterMetadata[] parameters = null;
	        com.garrarix.b3.boi1.metadata.IParameterMetadata parameter;
    	    com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata = null;


			// The getter returns the struct as an OUT parameter and takes no inputs, hence the
			// empty parameter array.
			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,"arr_struct2",
			    					"com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2",null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			// Adapter codes pair with accessor kinds: for the struct, get uses 16, has uses 19 and
			// set uses 20; for the int, get uses 18, has uses 19 and set uses 22.
			methods[m_arr_struct2] =
				factory.createMethodMetadata("getArr_struct2",parameters,parameter,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,16,
																										  new int[]{m_arr_struct2,c_arr_struct2},
                                                                                                          null, arrStruct2Class == null ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2")) : arrStruct2Class), null);

			// The presence check reports a boolean primal as its OUT value.
			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,"hasArr_struct2",
    	                                    primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null),null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			methods[m_arr_struct2 + 1] =
				factory.createMethodMetadata("hasArr_struct2",parameters,parameter,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,19,
																										  new int[]{m_arr_struct2}, null, null), null);
			// The setter takes the struct as its only IN parameter and has no return metadata
			// (null).
			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,"arr_struct2",
			    					"com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2",null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			parameters[0] = parameter;
			methods[m_arr_struct2 + 2] =
				factory.createMethodMetadata("setArr_struct2",parameters,null,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,20,
																										  new int[]{m_arr_struct2,c_arr_struct2},
                                                                                                          null, arrStruct2Class == null ? (arrStruct2Class = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2")) : arrStruct2Class), null);

			// The int member is described as primal type "int" with the code "i4".
			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,"copyarraystruct",
    	                                    primalMetadata = factory.createPrimalObjectMetadata("int","i4",null),null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			// The literal 3 equals m_arr_struct2 + 3; if members are reordered, these hard-coded
			// slots must move with them.
			methods[3] =
				factory.createMethodMetadata("getCopyarraystruct",parameters,parameter,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,18,
																										  new int[]{m_copyarraystruct,3}, null, null), null);

			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,"hasCopyarraystruct",
    	                                    primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null),null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
			methods[4] =
				factory.createMethodMetadata("hasCopyarraystruct",parameters,parameter,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,19,
																										  new int[]{m_copyarraystruct}, null, null), null);
			parameter = 
            	factory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,"copyarraystruct",
		                            	primalMetadata = factory.createPrimalObjectMetadata("int","i4",null),null);
			parameters = new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
			parameters[0] = parameter;
			// Only the int setter's adapter receives the tag-name array, matching the tag passed
			// in setCopyarraystruct.
			methods[5] =
				factory.createMethodMetadata("setCopyarraystruct",parameters,null,com.garrarix.b3.boi1.BusinessObject.createBoMethodAdapter(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,22,
																										  new int[]{m_copyarraystruct,3},
                                                                                                          new String[]{"copyarraystruct"}, null), null);

       		// Describes member 0 with its accessor bound to this class and arr_struct2's qualified
       		// name.
       		members[m_arr_struct2] =
               	factory.createMemberMetadata("arr_struct2","com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2",1,1,
												      com.garrarix.b3.boi1.BusinessObject.createBoMemberAccessor(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,"com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct2",1,1,0
            							        							  ,-1,false),null,false);
        	// Builds new int primal metadata rather than reusing earlier ones, and passes
        	// m_copyarraystruct as both index arguments.
        	members[m_copyarraystruct] =
            	factory.createPrimalMemberMetadata("copyarraystruct",primalMetadata = factory.createPrimalObjectMetadata("int","i4",null),m_copyarraystruct,m_copyarraystruct,
												      com.garrarix.b3.boi1.BusinessObject.createPrimalMemberAccessor(copyarraystructreturnClass == null ? (copyarraystructreturnClass = loadClass("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn")) : copyarraystructreturnClass,primalMetadata,3,m_copyarraystruct,
            							        							  1,1,-1,"copyarraystruct"),null,false,false);
      		// Caches the finished description, so the arrays above are built only once.
      		copyarraystructreturn.s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.copyarraystructreturn","copyarraystructreturn",methods,members,null,false);


		}
		return copyarraystructreturn.s_metadata;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
	 * initializer and field initializers can call it without a throws clause. A failure during
	 * static setup then stops this class from initializing.
	 */
	static Class loadClass(String className) 
    {
        Class result;
		try
        {
		    result = Class.forName(className);
        } /* try {} */
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        } /* catch ClassNotFoundException */
		return result;
    } /* loadClass */

}
