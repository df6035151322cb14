/*
 * Defines a business object with two output members on top of BusinessObject's indexed member
 * storage: a nested arr_struct_out structure at member index 0 and a 32-bit int at index 1. The
 * static initializer registers the class under its tag, simple and qualified names. It then builds
 * the shared tag-to-index table and class table that every constructor hands to the superclass.
 * Typed get, has and set methods read and write the members by index. retrieveMetadata builds a
 * description of those six methods and two members through the framework's metadata factory on its
 * first call and caches it.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out;

import java.util.Dictionary;
import java.util.Hashtable;

public class  receivingarraystructreturn extends BusinessObject
{
	/**
	 * The object's tag is the same string as the tag of its int member below.
	 */
	public static final String _TAG_NAME = "receivingarraystruct";
	private static final String TAG_arr_struct_out = "arr_struct_out";
	
	private static final String TAG_receivingarraystruct = "receivingarraystruct";
	
	/**
	 * m_ values are slots in the superclass member storage; c_ values are slots in
	 * s_classElements, used only by struct-typed members.
	 */
	private static final int m_arr_struct_out = 0;	
	private static final int c_arr_struct_out = 0;
	
	/**
	 * The int member has no c_ index because it is stored as a primal value, so its tag entry
	 * holds -1 in the class slot.
	 */
	private static final int m_receivingarraystruct = 1;	
		
	/**
	 * Two members, matching the m_ indexes 0 and 1 and the sizes of the member tables built below.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;
	
	/**
	 * Shared by all instances after class initialization; maps each member tag to an int[3] of
	 * {member index, -1, class index or -1}.
	 */
	private static final Dictionary s_elementsByTagName;
	/**
	 * Indexed by c_ values, with one entry per struct-typed member.
	 */
	private static final Class[] s_classElements;
	/**
	 * Stays null until the first retrieveMetadata call fills it.
	 */
	private static IBusinessObjectMetadata s_metadata;
	
	
	static {
		// The tag, the simple class name and the fully qualified name, passed to
		// putBusinessObjectInfo together with this class and its nested struct classes.
		String[] names = new String[]{_TAG_NAME, "receivingarraystructreturn", "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn" };
		// Nested struct classes appear in c_ index order; each is resolved once through loadClass
		// and cached in arrStructOutClass.
		Class[] classes = new Class[]{ null == receivingarraystructreturn.arrStructOutClass? (receivingarraystructreturn.arrStructOutClass = loadClass( "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out" )): receivingarraystructreturn.arrStructOutClass
};
	
		// Calling a static method forces arr_struct_out's static initializer to run now, before
		// this class registers itself with a reference to it.
		arr_struct_out.initializeClass();
	
		
		 putBusinessObjectInfo(null == receivingarraystructreturn.receivingarraystructreturnClass? (receivingarraystructreturn.receivingarraystructreturnClass = loadClass( "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn" )): receivingarraystructreturn.receivingarraystructreturnClass, names, classes);
				
		
		// Initialize static member elements info.
		s_elementsByTagName = new Hashtable(2);
		// One slot, for the single struct member at c_arr_struct_out.
		s_classElements = new Class[1];
				
		int[] iArr = null;
		
		
		/*
		*	<element name="arr_struct_out" type="struct"> 
	 	* 	Scope: OUT 
	 	*/
		iArr = new int[3];
		// Entry layout: slot 0 is the member index, slot 1 is -1 here, and slot 2 is the index
		// into s_classElements.
		iArr[ 0 ] = m_arr_struct_out;
		iArr[ 1 ] = -1;
		iArr[ 2 ] = c_arr_struct_out;	
				
		s_elementsByTagName.put( "arr_struct_out" , iArr );
		// The slot is written through m_arr_struct_out; both it and c_arr_struct_out are 0, so the
		// class lands where the tag entry's slot 2 points.
		s_classElements[m_arr_struct_out] = null == receivingarraystructreturn.arrStructOutClass? (receivingarraystructreturn.arrStructOutClass = loadClass( "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out" )): receivingarraystructreturn.arrStructOutClass;
		/*
		*	<element name="receivingarraystruct" type="i4"> 
	 	* 	Scope: OUT 
	 	*/
		iArr = new int[3];
		iArr[ 0 ] = m_receivingarraystruct;
		iArr[ 1 ] = -1;
		// -1 in slot 2 because the int member is primal and has no class entry.
		iArr[ 2 ] = -1;	
				
		s_elementsByTagName.put( "receivingarraystruct" , iArr );
			
		
		//Metadata
			s_metadata = null;
	
	}
	
	public receivingarraystructreturn()
	{
		// Every instance receives the same static tag and class tables instead of building its
		// own.
		super( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	public  arr_struct_out  getArr_struct_out()
	{
		// Reads slot 0; the cast relies on that slot holding an arr_struct_out, which the
		// parameter type of setArr_struct_out enforces for writes made through this class.
		return ( arr_struct_out ) getMemberElement( m_arr_struct_out );
	}
	
	public boolean  hasArr_struct_out()
	{
		// The presence check goes by member index, not by tag.
		return hasMethod( m_arr_struct_out );
	}
	
	public void setArr_struct_out(  arr_struct_out val )
	{
		setMemberBusinessElement( m_arr_struct_out, val );
	}
	
	
	
	
	
	public int getReceivingarraystruct()
	{
		// The argument 3 is the same value recorded for this member in the method adapters and the
		// member accessor built in retrieveMetadata.
		return (getMemberElementPrimal(m_receivingarraystruct, 3)).getInt();
	}
	
	public boolean hasReceivingarraystruct()
	{
		return hasMethod( m_receivingarraystruct );
	}
	
	public void setReceivingarraystruct( int val )
	{
		 // The int is wrapped as a primal value and stored together with its tag name.
		 setMemberBusinessElementPrimal(m_receivingarraystruct, PrimalVal.getInstance(val), "receivingarraystruct");
	}
	
	
	
	// Static initializer
	//-------------------
	public static void initializeClass()
	{
	}
	
	
	//Meta data retrieval
	
	
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// The metadata is built on the first call only; later calls return the cached object.
		if(s_metadata == null)
		{
			// Six method slots, a get, has and set for each member: arr_struct_out at 0 to 2
			// through m_arr_struct_out offsets, and the int member at 3 to 5.
			IMethodMetadata[] 	 methodArray = new IMethodMetadata[6];;
			IMemberMetadata[]  memberArray = new IMemberMetadata[2];;
			
			IMetadataFactory  mdFactory = getMetadataFactory();
			// Passed as null to every parameter metadata built here.
			String[] bo2Relative = null;
			
			IParameterMetadata param0 = null;
			IParameterMetadata[] parameters0 = null;
			
			IPrimalObjectMetadata mdElement0 = null;
			IPrimalObjectMetadata mdElement1 = null;
			
			////////////// Methods ///////////////
			
			String methodName=null;
	
			/*
			*	<element name="arr_struct_out" type="struct"> 
	 		* 	Scope: OUT 
	 		*/
			methodName = "getArr_struct_out";
				
			// The getter takes no parameters; param0 describes its return with SCOPE_OUT and the
			// struct's qualified class name.
			parameters0 = new IParameterMetadata[0];
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "arr_struct_out", 

				"com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out" , 
				bo2Relative);
					
			// Adapter int arrays start with the member index: {0,0} for the struct getter and
			// setter, and {0} for its has method.
			methodArray[m_arr_struct_out] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( receivingarraystructreturn.class, 16, new int[]{0,0}, null,
								arr_struct_out.class),	
				null);			
						
			methodName = "hasArr_struct_out";
				
			parameters0 = new IParameterMetadata[0];
			// has methods return boolean, so their result is described by primal metadata instead
			// of a class name.
			mdElement0 = mdFactory.createPrimalObjectMetadata("boolean","boolean", null);
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasArr_struct_out", mdElement0, 
								bo2Relative);
					
			methodArray[m_arr_struct_out+1] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( receivingarraystructreturn.class, 19, new int[]{0}, null,
								null),	
				null);			
							
			methodName = "setArr_struct_out";
										
			// For setters the value is an input parameter with SCOPE_IN, and the return metadata
			// passed is null.
			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct_out", "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out" , 
					bo2Relative);

			parameters0 = new IParameterMetadata[1];
			parameters0[0] = param0;

			methodArray[m_arr_struct_out+2] = mdFactory.createMethodMetadata(methodName, parameters0, null, 
					createBoMethodAdapter( receivingarraystructreturn.class, 20, new int[]{0,0}, null,
								arr_struct_out.class),	
				null);			
					
				/*
			*	<element name="receivingarraystruct" type="i4"> 
	 		* 	Scope: OUT 
	 		*/
			methodName = "getReceivingarraystruct";
				
			parameters0 = new IParameterMetadata[0];
			mdElement0 = mdFactory.createPrimalObjectMetadata("int","i4", null);
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "receivingarraystruct", mdElement0, 
								bo2Relative);
					
			// The int member's adapters carry {1,3}: member index 1 and the same 3 that
			// getReceivingarraystruct passes.
			methodArray[3] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( receivingarraystructreturn.class, 18, new int[]{1,3}, null,
								null),	
				null);			
						
			methodName = "hasReceivingarraystruct";
				
			parameters0 = new IParameterMetadata[0];
			mdElement0 = mdFactory.createPrimalObjectMetadata("boolean","boolean", null);
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReceivingarraystruct", mdElement0, 
								bo2Relative);
					
			methodArray[4] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( receivingarraystructreturn.class, 19, new int[]{1}, null,
								null),	
				null);			
							
			methodName = "setReceivingarraystruct";
										
			mdElement0 = mdFactory.createPrimalObjectMetadata("int","i4", null);
			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "receivingarraystruct", mdElement0, 
					bo2Relative);

			parameters0 = new IParameterMetadata[1];
			parameters0[0] = param0;

			// Only the primal setter's adapter gets the tag name, matching the tag that
			// setReceivingarraystruct stores.
			methodArray[5] = mdFactory.createMethodMetadata(methodName, parameters0, null, 
					createBoMethodAdapter( receivingarraystructreturn.class, 22, new int[]{1,3}, new String[]{"receivingarraystruct"}, null),	
				null);			
	 													

			/////////// Members ////////////////
			
				/*
			*	<element name="arr_struct_out" type="struct"> 
	 		* 	Scope: OUT 
	 		*/
			memberArray[m_arr_struct_out] = mdFactory.createMemberMetadata( "arr_struct_out", "com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out", 1, 
					1, createBoMemberAccessor(receivingarraystructreturn.class,
					"com.valmeren.test.regression.typesafe.javapackagetest.struct.arr_struct_out", 1, 1, 
					c_arr_struct_out, -1, false), null, false ); 							

				/*
			*	<element name="receivingarraystruct" type="i4"> 
	 		* 	Scope: OUT 
	 		*/
			mdElement1 = mdFactory.createPrimalObjectMetadata("int","i4", null);
			
			// One mdElement1 serves both the member and its accessor, which locates the value
			// through m_receivingarraystruct; the struct member above is located through
			// c_arr_struct_out.
			memberArray[m_receivingarraystruct] = mdFactory.createPrimalMemberMetadata( "receivingarraystruct", mdElement1, 1, 
					1, createPrimalMemberAccessor(receivingarraystructreturn.class,
					mdElement1, 3, 1, 1, 
					m_receivingarraystruct, -1, "receivingarraystruct"), null, false, false); 							

		
	
			
			// s_metadata is assigned only after both arrays are complete.
			s_metadata = mdFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.receivingarraystructreturn", "receivingarraystructreturn", methodArray, memberArray, null, false);
		}
	
		
		return s_metadata;
	}
	
	/**
	 * These cache fields have no initializer, so the values the static block assigns are not
	 * reset, even though the fields are declared after it.
	 */
	private static Class arrStructOutClass;
	
	private static Class receivingarraystructreturnClass;
	
	private static Class loadClass( final String className ) 
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException cnfe )
		{
			// Rethrown as an unchecked Error so it can leave the static initializer; a class that
			// cannot be found then makes this class's initialization fail.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}

}
