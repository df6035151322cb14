/*
 * Defines a business object whose single output member, a 32-bit int at index 0, is kept in
 * BusinessObject's indexed member storage. The static initializer registers the class under its
 * tag, simple and qualified names with no nested struct classes. It then builds the one-entry tag
 * table that every constructor passes to the superclass. Typed get, has and set methods read and
 * write the member by index. retrieveMetadata builds a description of those three methods and the
 * member on its first call and caches it.
 */
package com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class  sendingarraystructreturn extends BusinessObject
{
	/**
	 * The object's tag is the same string as the tag of its only member.
	 */
	public static final String _TAG_NAME = "sendingarraystruct";
		
	private static final String TAG_sendingarraystruct = "sendingarraystruct";
	
	private static final int m_sendingarraystruct = 0;	
		
	/**
	 * A single member, matching m_sendingarraystruct = 0 and the one-slot member tables below.
	 */
	private static final int s_memberCount = 1;
	private static final int s_vectorCount = 0;
		
	/**
	 * Maps each member tag to an int[3] of {member index, -1, class index or -1}; it is shared by
	 * all instances.
	 */
	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;
	/**
	 * Stays null until the first retrieveMetadata call fills it.
	 */
	private static IBusinessObjectMetadata s_metadata;
	
	
	static {
		String[] names = new String[]{_TAG_NAME, "sendingarraystructreturn", "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn" };
		// Empty because the only member is primal, so no nested struct class needs registering.
		Class[] classes = new Class[]{};
	
		
		 putBusinessObjectInfo(null == sendingarraystructreturn.sendingarraystructreturnClass? (sendingarraystructreturn.sendingarraystructreturnClass = loadClass( "com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn" )): sendingarraystructreturn.sendingarraystructreturnClass, names, classes);
				
		
		// Initialize static member elements info.
		s_elementsByTagName = new Hashtable(1);
		// Zero length, since no member needs a class entry.
		s_classElements = new Class[0];
				
		int[] iArr = null;
		
		
		/*
		*	<element name="sendingarraystruct" type="i4"> 
	 	* 	Scope: OUT 
	 	*/
		iArr = new int[3];
		// Slot 2 is -1 because a primal member has no class index.
		iArr[ 0 ] = m_sendingarraystruct;
		iArr[ 1 ] = -1;
		iArr[ 2 ] = -1;	
				
		s_elementsByTagName.put( "sendingarraystruct" , iArr );
			
		
		//Metadata
			s_metadata = null;
	
	}
	
	public sendingarraystructreturn()
	{
		// Every instance receives the same static tag and class tables.
		super( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}
	
	
	
	
	
	public int getSendingarraystruct()
	{
		// The argument 3 is the same value recorded for this member in the metadata's adapters and
		// accessor.
		return (getMemberElementPrimal(m_sendingarraystruct, 3)).getInt();
	}
	
	public boolean hasSendingarraystruct()
	{
		return hasMethod( m_sendingarraystruct );
	}
	
	public void setSendingarraystruct( int val )
	{
		 // The int is wrapped as a primal value and stored with its tag name.
		 setMemberBusinessElementPrimal(m_sendingarraystruct, PrimalVal.getInstance(val), "sendingarraystruct");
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
			// Three method slots for get, has and set, placed at m_sendingarraystruct plus 0, 1
			// and 2.
			IMethodMetadata[] 	 methodArray = new IMethodMetadata[3];;
			IMemberMetadata[]  memberArray = new IMemberMetadata[1];;
			
			IMetadataFactory  mdFactory = getMetadataFactory();
			String[] bo2Relative = null;
			
			IParameterMetadata param0 = null;
			IParameterMetadata[] parameters0 = null;
			
			IPrimalObjectMetadata mdElement0 = null;
			
			////////////// Methods ///////////////
			
			String methodName=null;
	
			/*
			*	<element name="sendingarraystruct" type="i4"> 
	 		* 	Scope: OUT 
	 		*/
			methodName = "getSendingarraystruct";
				
			parameters0 = new IParameterMetadata[0];
			// The getter's result is described by primal int metadata, not by a class name.
			mdElement0 = mdFactory.createPrimalObjectMetadata("int","i4", null);
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "sendingarraystruct", mdElement0, 
								bo2Relative);
					
			// {0,3} holds member index 0 and the same 3 the getter passes.
			methodArray[m_sendingarraystruct] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( sendingarraystructreturn.class, 18, new int[]{0,3}, null,
								null),	
				null);			
						
			methodName = "hasSendingarraystruct";
				
			parameters0 = new IParameterMetadata[0];
			mdElement0 = mdFactory.createPrimalObjectMetadata("boolean","boolean", null);
				       								 										

			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSendingarraystruct", mdElement0, 
								bo2Relative);
					
			methodArray[m_sendingarraystruct+1] = mdFactory.createMethodMetadata(methodName, parameters0, param0, 
					createBoMethodAdapter( sendingarraystructreturn.class, 19, new int[]{0}, null,
								null),	
				null);			
							
			methodName = "setSendingarraystruct";
										
			mdElement0 = mdFactory.createPrimalObjectMetadata("int","i4", null);
			// The setter's value is an input parameter with SCOPE_IN, and its return metadata is
			// null.
			param0 = mdFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "sendingarraystruct", mdElement0, 
					bo2Relative);

			parameters0 = new IParameterMetadata[1];
			parameters0[0] = param0;

			// Only the setter's adapter carries the tag name, matching the tag that
			// setSendingarraystruct stores.
			methodArray[m_sendingarraystruct+2] = mdFactory.createMethodMetadata(methodName, parameters0, null, 
					createBoMethodAdapter( sendingarraystructreturn.class, 22, new int[]{0,3}, new String[]{"sendingarraystruct"}, null),	
				null);			
	 													

			/////////// Members ////////////////
			
				/*
			*	<element name="sendingarraystruct" type="i4"> 
	 		* 	Scope: OUT 
	 		*/
			mdElement0 = mdFactory.createPrimalObjectMetadata("int","i4", null);
			
			// One mdElement0 serves both the member and its accessor, which locates the value
			// through m_sendingarraystruct.
			memberArray[m_sendingarraystruct] = mdFactory.createPrimalMemberMetadata( "sendingarraystruct", mdElement0, 1, 
					1, createPrimalMemberAccessor(sendingarraystructreturn.class,
					mdElement0, 3, 1, 1, 
					m_sendingarraystruct, -1, "sendingarraystruct"), null, false, false); 							

		
	
			
			// s_metadata is assigned only after the method and member arrays are complete.
			s_metadata = mdFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.javapackagetest.basicTypeManager.sendingarraystructreturn", "sendingarraystructreturn", methodArray, memberArray, null, false);
		}
	
		
		return s_metadata;
	}
	
	
	
	/**
	 * This cache field has no initializer, so the value the static block assigns is not reset,
	 * even though the field is declared after it.
	 */
	private static Class sendingarraystructreturnClass;
	
	private static Class loadClass( final String className ) 
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException cnfe )
		{
			// Rethrown as an unchecked Error so it can leave the static initializer, making this
			// class's initialization fail.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}

}
