/*
 * Indices is a business object holding one repeating member, an ordered list of Index elements,
 * kept in member slot 0 and vector slot 0 of the BusinessObject base. Each public accessor hands
 * those slot constants to the matching base-class helper, so all list handling lives in
 * BusinessObject. The static block runs once, before any constructor, and registers the class, its
 * tag and its child type with the base class. retrieveMetadata builds a description of the eight
 * accessors and the single member on its first call and caches it in s_metadata.
 */
package com.valmeren.bd.tableinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class Indices extends BusinessObject
{
	/**
	 * The super call reads the static count, class and tag tables, which Java fills in the static
	 * block before any instance can be built.
	 */
	public Indices()
	{
		super( "Indices" , s_memberCount , s_vectorCount , s_classElements , s_elementsByTagName , false );
	}

 	/**
 	 * Counts the Index elements stored under slot m_Index; an empty list gives 0.
 	 */
 	public int sizeIndex()
	{
		return sizeVectorElements( m_Index );
	}

	/**
	 * The base helper returns an untyped element, so the cast relies on only Index objects being
	 * stored in this slot.
	 */
	public Index getIndexAt( int i ) throws IndexOutOfBoundsException
	{
		return (Index)vectorElementsAt( m_Index , i );
	}

	/**
	 * m_Index and v_Index are both 0 here, but they are separate arguments, so each must keep
	 * matching its own table entry.
	 */
	public void addIndex( Index Index )
	{
		addMemberBusinessElement( m_Index , Index , v_Index );
	}

	public void setIndexAt( Index Index , int i ) throws IndexOutOfBoundsException
	{
		setMemberBusinessElementAt( m_Index , Index , v_Index , i );
	}

	public void insertIndexAt( Index Index , int i ) throws IndexOutOfBoundsException
	{
		insertMemberBusinessElementAt( m_Index , Index , v_Index , i );
	}

	public void removeAllIndex()
	{
		removeAllMemberBusinessElement( m_Index , v_Index );
	}

	public void removeIndexAt( int i ) throws IndexOutOfBoundsException
	{
		// The literal "v_Index" matches the name given to the adapters for removeIndexAt and
		// removeIndex in retrieveMetadata; renaming one without the others breaks that match.
		removeMemberBusinessElementAt( m_Index , v_Index , i , "v_Index" );
	}

	public boolean removeIndex( Index Index ) throws IndexOutOfBoundsException
	{
		return removeMemberBusinessElement( m_Index , Index , v_Index , "v_Index" );
	}

	public static void initializeClass()
	{
	}
	/**
	 * Builds the metadata only while s_metadata is null, so the factory calls below run on the
	 * first call and later calls return the cached object.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if ( s_metadata == null ){
			// These sizes must match the eight createMethodMetadata calls, slots 0 to 7, and the
			// single createMemberMetadata call below.
			IMethodMetadata[] metadataMethods = new IMethodMetadata[8];
			IMemberMetadata[] metadataMembers = new IMemberMetadata[1];
			IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
			IPrimalObjectMetadata metadataPrimalObject = null;
			IParameterMetadata[] metadataParameters = null;
			IParameterMetadata returnParameter = null;
			metadataParameters = new IParameterMetadata[0];
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "int" , "ui2" , new String[]{ "Unsigned, 2 byte integer" } );
			returnParameter = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT , "size" , metadataPrimalObject , null );
			// Each of these repeated null checks loads the class only the first time; once the
			// static block has set indicesClass they are skipped.
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			int[] metadataPositions = new int[]	{ 0 };
			metadataMethods[0] = metadataFactory.createMethodMetadata( "sizeIndex" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 15 , metadataPositions , null , null ) , null );
			metadataParameters = new IParameterMetadata[1];
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "int" , "ui2" , new String[]{ "Unsigned, 2 byte integer" } );
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "i" , metadataPrimalObject , new String[]{ "Array index" } );
			// Index is described by its fully qualified class name rather than by primal metadata,
			// because it is a business object, not a primitive.
			returnParameter = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT , "Index" , "com.valmeren.bd.tableinfo.Index" , null );
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 };
			if ( indexClass == null ){
				indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" );
			}
			// Adapters for methods that take or return an Index also receive indexClass as the
			// element class, while sizeIndex and removeAllIndex pass null there.
			metadataMethods[1] = metadataFactory.createMethodMetadata( "getIndexAt" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 0 , metadataPositions , null , indexClass ) , null );
			metadataParameters = new IParameterMetadata[1];
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "Index" , "com.valmeren.bd.tableinfo.Index" , null );
			returnParameter = null;
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 , 0 };
			if ( indexClass == null ){
				indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" );
			}
			metadataMethods[2] = metadataFactory.createMethodMetadata( "addIndex" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 3 , metadataPositions , null , indexClass ) , null );
			metadataParameters = new IParameterMetadata[2];
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "Index" , "com.valmeren.bd.tableinfo.Index" , null );
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "int" , "ui2" , new String[]{ "Unsigned, 2 byte integer" } );
			metadataParameters[1] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "i" , metadataPrimalObject , new String[]{ "Array index" } );
			returnParameter = null;
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 , 0 };
			if ( indexClass == null ){
				indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" );
			}
			metadataMethods[3] = metadataFactory.createMethodMetadata( "setIndexAt" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 6 , metadataPositions , null , indexClass ) , null );
			metadataParameters = new IParameterMetadata[2];
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "Index" , "com.valmeren.bd.tableinfo.Index" , null );
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "int" , "ui2" , new String[]{ "Unsigned, 2 byte integer" } );
			metadataParameters[1] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "i" , metadataPrimalObject , new String[]{ "Array index" } );
			returnParameter = null;
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 , 0 };
			if ( indexClass == null ){
				indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" );
			}
			metadataMethods[4] = metadataFactory.createMethodMetadata( "insertIndexAt" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 9 , metadataPositions , null , indexClass ) , null );
			metadataParameters = new IParameterMetadata[0];
			returnParameter = null;
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 };
			metadataMethods[5] = metadataFactory.createMethodMetadata( "removeAllIndex" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 12 , metadataPositions , null , null ) , null );
			metadataParameters = new IParameterMetadata[1];
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "int" , "ui2" , new String[]{ "Unsigned, 2 byte integer" } );
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "i" , metadataPrimalObject , new String[]{ "Array index" } );
			returnParameter = null;
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 };
			// The removal adapters pass null for the element class and supply the "v_Index" name
			// array instead.
			metadataMethods[6] = metadataFactory.createMethodMetadata( "removeIndexAt" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 13 , metadataPositions , new String[]{ "v_Index" } , null ) , null );
			metadataParameters = new IParameterMetadata[1];
			metadataParameters[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN , "Index" , "com.valmeren.bd.tableinfo.Index" , null );
			// removeIndex reports its result as a boolean out-parameter named "removed".
			metadataPrimalObject = metadataFactory.createPrimalObjectMetadata( "boolean" , "boolean" , null );
			returnParameter = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT , "removed" , metadataPrimalObject , null );
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			metadataPositions = new int[]	{ 0 , 0 };
			metadataMethods[7] = metadataFactory.createMethodMetadata( "removeIndex" , metadataParameters , returnParameter , createBoMethodAdapter( indicesClass , 14 , metadataPositions , new String[]{ "v_Index" } , null ) , null );
			if ( indicesClass == null ){
				indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" );
			}
			// The same flag goes to both the accessor and the member metadata so that the two
			// agree on how the member is stored.
			boolean arrayStorage = false;
			metadataMembers[0] = metadataFactory.createMemberMetadata( "Index" , "com.valmeren.bd.tableinfo.Index" , 0 , -1 , createBoMemberAccessor( indicesClass , "com.valmeren.bd.tableinfo.Index" , 0 , -1 , 0 , 0 , arrayStorage ) , null , arrayStorage );
			// The assembled object is stored in s_metadata, which ends the lazy build; the
			// trailing null and false arguments are passed unchanged.
			s_metadata = metadataFactory.createBusinessObjectMetadata( "com.valmeren.bd.tableinfo.Indices" , "Indices" , metadataMethods , metadataMembers , null , false );
		}
		return s_metadata;
	}
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
	 * its message, so the static block and retrieveMetadata can call this without a try block.
	 */
	static Class loadClass( String s )
	{
		try{
			return Class.forName( s );
		}catch( ClassNotFoundException e ){
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	public static final String _TAG_NAME = "Indices";
	private static final String TAG_Index = "Index";
	/**
	 * The three slot constants are all 0 because there is exactly one member and one vector,
	 * matching s_memberCount and s_vectorCount of 1.
	 */
	private static final int m_Index = 0;
	private static final int v_Index = 0;
	private static final int c_Index = 0;
	private static final int s_memberCount = 1;
	private static final int s_vectorCount = 1;
	/**
	 * Sized for the single tag "Index"; it is declared above the static block so it already exists
	 * when that block fills it.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable( 1 );
	/**
	 * Holds one child class per member position and is filled in the static block before any
	 * constructor passes it to super.
	 */
	private static final Class[] s_classElements = new Class[1];
	private static IBusinessObjectMetadata s_metadata = null;
	/**
	 * These two class references are filled lazily by loadClass and shared by the static block and
	 * retrieveMetadata.
	 */
	static Class indicesClass;
	static Class indexClass;
	static {
		// Calling a static method of Index makes Java initialize that class before Indices
		// registers it as its child type.
		Index.initializeClass();
		// Registers this class under its tag and names together with its one child class, loading
		// either class only if it is not already set.
		BusinessObject.putBusinessObjectInfo( ( indicesClass == null ? ( indicesClass = loadClass( "com.valmeren.bd.tableinfo.Indices" ) ) : indicesClass ) , new String[]{ _TAG_NAME , "Indices" , "com.valmeren.bd.tableinfo.Indices" } , new Class[]{ ( indexClass == null ? ( indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" ) ) : indexClass ) } );
		// Maps the child tag "Index" to the triple {c_Index, m_Index, v_Index}, which is {0, 0,
		// 0}, so the base class can find where an element with that tag belongs.
		s_elementsByTagName.put( TAG_Index , new int[] { c_Index , m_Index , v_Index } );
		// indexClass is already set by the call above, so the conditional reuses it and fills the
		// only entry of s_classElements.
		s_classElements[0] = ( indexClass == null ? ( indexClass = loadClass( "com.valmeren.bd.tableinfo.Index" ) ) : indexClass );
	}
}
