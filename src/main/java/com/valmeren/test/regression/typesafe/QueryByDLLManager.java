/*
 * Runs four DLL-backed queries for Streets and DataTypes records, each with one int argument. Each
 * typed method turns that int into a string and hands it, together with an empty BusinessObject
 * array, to an inherited queryByDll call along with one of four static QueryByDllSpec objects. All
 * four specs are built and given their single i4 IN parameter during static initialization.
 * retrieveMetadata describes the same four methods to the metadata factory, binding each method to
 * the same spec through an adapter, and caches the result in s_metadata.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

/**
 *	QueryByDLLManager is the manager for the Streets and DataTypes Business Objects queried by DLL.
 *
 **/
public class QueryByDLLManager extends BusinessObjectManager
{

	/**
	 *	The Business Object classes this manager deals with.
	 *
	 **/
	private static final Class[] s_businessObjectClasses = { loadClass( "com.valmeren.test.regression.typesafe.Streets" ), loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) };

	/**
	 *	The following QueryByDLL specs define all QueryByDLLs.
	 *
	 **/
	private static final QueryByDllSpec s_qbd_QueryByDLLStreets_List = new QueryByDllSpec( "QueryByDLLStreets_List", "otmboab3server", "QueryByDLLStreets_List", null, "elements", loadClass( "com.valmeren.test.regression.typesafe.Streets" ) );
	/**
	 * These blank finals have no initializer, so the static block must assign each of them exactly
	 * once; the compiler rejects the class otherwise.
	 */
	private static final QueryByDllSpec s_qbd_QueryByDLLDataTypes_List;
	private static final QueryByDllSpec s_qbd_QueryByDLLStreets_Show;
	private static final QueryByDllSpec s_qbd_QueryByDLLDataTypes_Show;

	/**
	 *	Creates a new <code>QueryByDLLManager</code>.
	 *	@exception com.garrarix.b3.boi1.BoiException
	 **/
	public QueryByDLLManager() throws BoiException
	{
	}

	/**
	 *	Creates a new <code>QueryByDLLManager</code>.
	 *	@param userName Name of the Baan user under which the manager should be used.
	 *	@param passWord Password of the Baan user.
	 *	@exception com.garrarix.b3.boi1.BoiException
	 **/
	public QueryByDLLManager(String userName, String passWord) throws BoiException
	{
		// Hands the credentials to BusinessObjectManager. The no-argument constructor relies on
		// the base class's default constructor instead.
		super( userName, passWord );
	}

	public com.garrarix.b3.boi1.Iterator QueryByDLLStreets_List( int numrows ) throws BoiException
	{
		// String.valueOf turns the count into its decimal text, so 25 becomes "25"; the empty
		// BusinessObject array passes no input objects to the DLL query.
		return queryByDllIterator( s_qbd_QueryByDLLStreets_List, new String[] { String.valueOf( numrows ) }, new BusinessObject[0] );
	}

	public com.garrarix.b3.boi1.Iterator QueryByDLLDataTypes_List( int numrows ) throws BoiException
	{
		return queryByDllIterator( s_qbd_QueryByDLLDataTypes_List, new String[] { String.valueOf( numrows ) }, new BusinessObject[0] );
	}

	public Streets QueryByDLLStreets_Show( int numElement ) throws BoiException, BoiApplicationException
	{
		// The cast matches the spec, which was built with Streets as its return class in the
		// static block.
		return (Streets) queryByDllBusinessObject( s_qbd_QueryByDLLStreets_Show, new String[] { String.valueOf( numElement ) }, new BusinessObject[0] );
	}

	public DataTypes QueryByDLLDataTypes_Show( int numElement ) throws BoiException, BoiApplicationException
	{
		return (DataTypes) queryByDllBusinessObject( s_qbd_QueryByDLLDataTypes_Show, new String[] { String.valueOf( numElement ) }, new BusinessObject[0] );
	}


	/**
	 *	Returns the <code>com.garrarix.b3.boi1.BusinessObject</code> classes this manager deals with.
	 *	@return <code>Class[]</code>.
	 **/
	protected final Class[] getBusinessObjectClasses()
	{
		// Both business object classes are initialized on every call before the shared array is
		// returned, so callers can rely on them being ready.
		Streets.initializeClass();
		DataTypes.initializeClass();

		return s_businessObjectClasses;
	}


	/**
	 *	Builds the metadata of this manager once, using the <code>MetadataFactory</code>,
	 *	and returns it.
	 *	@return <code>ManagerMetadata</code>.
	 **/
	public static IManagerMetadata retrieveMetadata()
	{
		// The first call that finds s_metadata null builds the description; later calls return the
		// cached object without touching the factory.
		if ( s_metadata == null )
		{
			// The four slots match the four public query methods, filled at indexes 0 to 3 in the
			// order the methods are declared.
			IMethodMetadata[] methods = new IMethodMetadata[4];
			String[] referencedClasses = { "com.valmeren.test.regression.typesafe.Streets", "com.valmeren.test.regression.typesafe.DataTypes" };
			IMetadataFactory metadataFactory = getMetadataFactory();

			// ================================================================================

			IParameterMetadata[] params;
			IParameterMetadata returnParam;

			// Adapter kinds: 0 = single object, 1 = list.

			// METHOD QueryByDLLStreets_List

			params = new IParameterMetadata[1];
			// The name "numrows" and type "i4" match the QueryByDllParameterSpec set on this spec
			// in the static block, so the metadata and the spec describe the same input.
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "numrows", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			// List methods describe their result as iterator metadata over the element class,
			// while the show methods below give the class name directly.
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Streets", metadataFactory.createIteratorMetadata( "com.valmeren.test.regression.typesafe.Streets", null ), null );
			// Kind 1 marks a list adapter; the adapter points at the same spec as
			// QueryByDLLStreets_List, so a call through metadata runs the same DLL query.
			methods[0] = metadataFactory.createMethodMetadata( "QueryByDLLStreets_List", params, returnParam, createQbdMethodAdapter( 1, s_qbd_QueryByDLLStreets_List, loadClass( "com.valmeren.test.regression.typesafe.QueryByDLLManager" ), params, returnParam, 1, 0 ), null );

			// METHOD QueryByDLLDataTypes_List

			params = new IParameterMetadata[1];
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "numrows", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "DataTypes", metadataFactory.createIteratorMetadata( "com.valmeren.test.regression.typesafe.DataTypes", null ), null );
			methods[1] = metadataFactory.createMethodMetadata( "QueryByDLLDataTypes_List", params, returnParam, createQbdMethodAdapter( 1, s_qbd_QueryByDLLDataTypes_List, loadClass( "com.valmeren.test.regression.typesafe.QueryByDLLManager" ), params, returnParam, 1, 0 ), null );

			// METHOD QueryByDLLStreets_Show

			params = new IParameterMetadata[1];
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "numElement", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "Streets", "com.valmeren.test.regression.typesafe.Streets", null );
			// Kind 0 marks a single-object adapter, matching the Streets return declared just
			// above.
			methods[2] = metadataFactory.createMethodMetadata( "QueryByDLLStreets_Show", params, returnParam, createQbdMethodAdapter( 0, s_qbd_QueryByDLLStreets_Show, loadClass( "com.valmeren.test.regression.typesafe.QueryByDLLManager" ), params, returnParam, 1, 0 ), null );

			// METHOD QueryByDLLDataTypes_Show

			params = new IParameterMetadata[1];
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "numElement", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "DataTypes", "com.valmeren.test.regression.typesafe.DataTypes", null );
			methods[3] = metadataFactory.createMethodMetadata( "QueryByDLLDataTypes_Show", params, returnParam, createQbdMethodAdapter( 0, s_qbd_QueryByDLLDataTypes_Show, loadClass( "com.valmeren.test.regression.typesafe.QueryByDLLManager" ), params, returnParam, 1, 0 ), null );

			// ================================================================================

			s_metadata = metadataFactory.createManagerMetadata( "com.valmeren.test.regression.typesafe.QueryByDLLManager", methods, referencedClasses, null );
		}
		return s_metadata;
	}


	/**
	 *	Returns the domain id of the QueryByDLLManager.
	 *	@return int.
	 **/
	public static int getDomainProductId()
	{
		// Returns the value assigned by the field initializer; nothing in this class changes it
		// afterwards.
		return s_DomainProductId;
	}

	/**
	 *	Returns the domain name of the QueryByDLLManager.
	 *	@return String.
	 **/
	public static String getDomainName()
	{
		return s_DomainName;
	}


	/**
	 *	Used internally to retrieve <code>Class</code> object.
	 *	@param className Class to retrieve.
	 *	@return <code>Class</code> object of <code>className</code>.
	 **/
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException cnfe )
		{
			// The checked exception is rethrown as an Error, so it can propagate out of static
			// field initializers. A missing class then makes this manager class fail to
			// initialize.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}

	/**
	 * Static initializers run in textual order, so s_businessObjectClasses and
	 * s_qbd_QueryByDLLStreets_List are already built when this block reads them; moving this block
	 * above those fields would break that.
	 */
	static
	{
		QueryByDllParameterSpec[] arrayParameters;

		arrayParameters = new QueryByDllParameterSpec[1];
		// Only the parameter list is added here, because this spec's constructor already ran in
		// its field initializer.
		arrayParameters[0] = new QueryByDllParameterSpec( false, QueryByDllParameterSpec.QBDP_SCOPE_IN, "numrows", "i4", null );
		s_qbd_QueryByDLLStreets_List.setParameters( arrayParameters );

		// All four specs name the same DLL and the same "elements" field, and differ only in their
		// query function, return class and parameter name.
		s_qbd_QueryByDLLDataTypes_List = new QueryByDllSpec( "QueryByDLLDataTypes_List", "otmboab3server", "QueryByDLLDataTypes_List", null, "elements", loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) );
		arrayParameters = new QueryByDllParameterSpec[1];
		arrayParameters[0] = new QueryByDllParameterSpec( false, QueryByDllParameterSpec.QBDP_SCOPE_IN, "numrows", "i4", null );
		s_qbd_QueryByDLLDataTypes_List.setParameters( arrayParameters );

		// Both show specs take "numElement" rather than "numrows", matching the metadata
		// parameters built for the show methods.
		s_qbd_QueryByDLLStreets_Show = new QueryByDllSpec( "QueryByDLLStreets_Show", "otmboab3server", "QueryByDLLStreets_show", null, "elements", loadClass( "com.valmeren.test.regression.typesafe.Streets" ) );
		arrayParameters = new QueryByDllParameterSpec[1];
		arrayParameters[0] = new QueryByDllParameterSpec( false, QueryByDllParameterSpec.QBDP_SCOPE_IN, "numElement", "i4", null );
		s_qbd_QueryByDLLStreets_Show.setParameters( arrayParameters );

		s_qbd_QueryByDLLDataTypes_Show = new QueryByDllSpec( "QueryByDLLDataTypes_Show", "otmboab3server", "QueryByDLLDataTypes_show", null, "elements", loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) );
		arrayParameters = new QueryByDllParameterSpec[1];
		arrayParameters[0] = new QueryByDllParameterSpec( false, QueryByDllParameterSpec.QBDP_SCOPE_IN, "numElement", "i4", null );
		s_qbd_QueryByDLLDataTypes_Show.setParameters( arrayParameters );
	}

	/**
	 * This initializer runs after the static block; nothing in the block reads s_metadata, so
	 * setting it to null here leaves the lazy build in retrieveMetadata intact.
	 */
	private static IManagerMetadata s_metadata = null;

	/**
	 *	Product id of the QueryByDLLManager.
	 **/
	private static int s_DomainProductId = 0;

	/**
	 *	Domain name of the QueryByDLLManager.
	 **/
	private static String s_DomainName = "";
}
