package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

/**
 *	DataTypesManager is the manager for all the DataTypes Business Objects.
 *
 **/
public class DataTypesManager extends BusinessObjectManager
{

	/**
	 *	The Business Object classes this manager deals with.
	 *
	 **/
	private static final Class[] s_businessObjectClasses = { loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) };

	/**
	 *	The following BaanSqlQuery specs define all BaanSqlQueries.
	 *
	 **/
	private static final BaanSqlQuerySpec s_bsq_show;
	/**
	 * Both query specs are blank finals assigned in the static block below. Static initializers
	 * run in textual order, so s_businessObjectClasses is already set when that block runs.
	 */
	private static final BaanSqlQuerySpec s_bsq_list;

	/**
	 *	Creates a new <code>DataTypesManager</code>.
	 *	@exception com.garrarix.b3.boi1.BoiException
	 **/
	public DataTypesManager() throws BoiException
	{
	}

	/**
	 *	Creates a new <code>DataTypesManager</code>.
	 *	@param userName Name of the Baan user under which the manager should be used.
	 *	@param passWord Password of the Baan user.
	 *	@exception com.garrarix.b3.boi1.BoiException
	 **/
	public DataTypesManager(String userName, String passWord) throws BoiException
	{
		super( userName, passWord );
	}

	public DataTypes show( int long1 ) throws BoiException, BoiApplicationException
	{
		// The int goes over as its decimal text, so 42 is sent as "42" and -7 as "-7". The cast
		// relies on s_bsq_show being built with the DataTypes return type.
		return (DataTypes) baanSqlQueryBusinessObject( s_bsq_show, new String[] { String.valueOf( long1 ) } );
	}

	public void addShow( int long1 ) throws IllegalStateException
	{
		addBaanSqlQuery( s_bsq_show, new String[] { String.valueOf( long1 ) } );
	}

	public com.garrarix.b3.boi1.Iterator list( int fromLong1, int toLong1 ) throws BoiException
	{
		// Values must follow the order of listSpecs: fromLong1 first, then toLong1.
		return baanSqlQueryIterator( s_bsq_list, new String[] { String.valueOf( fromLong1 ), String.valueOf( toLong1 ) } );
	}

	public void addList( int fromLong1, int toLong1 ) throws IllegalStateException
	{
		addBaanSqlQuery( s_bsq_list, new String[] { String.valueOf( fromLong1 ), String.valueOf( toLong1 ) } );
	}


	/**
	 *	Returns the <code>com.garrarix.b3.boi1.BusinessObject</code> classes this manager deals with.
	 *	@return <code>Class[]</code>.
	 **/
	protected final Class[] getBusinessObjectClasses()
	{
		// DataTypes.initializeClass runs on every call, before the class array is handed out.
		DataTypes.initializeClass();

		// This is the shared static array itself, so a caller writing into it changes it for every
		// manager instance.
		return s_businessObjectClasses;
	}


	/**
	 *	Builds the metadata of this manager once, using the <code>MetadataFactory</code>,
	 *	and returns it.
	 *	@return <code>ManagerMetadata</code>.
	 **/
	public static IManagerMetadata retrieveMetadata()
	{
		// Built lazily without locking. Threads that see null at the same time each build
		// metadata, and the last assignment is the one kept.
		if ( s_metadata == null )
		{
			// The size must equal the number of methods filled in below, indexes 0 to 3.
			IMethodMetadata[] methods = new IMethodMetadata[4];
			String[] referencedClasses = { "com.valmeren.test.regression.typesafe.DataTypes" };
			IMetadataFactory metadataFactory = getMetadataFactory();

			// ================================================================================

			IParameterMetadata[] params;
			IParameterMetadata returnParam;

			// Adapter kinds: 0 = single object, 1 = list, 2 = add query.

			// METHOD show

			params = new IParameterMetadata[1];
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "long1", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "DataTypes", "com.valmeren.test.regression.typesafe.DataTypes", null );
			// addShow below reuses this params and returnParam, so it must stay before params is
			// reassigned for list. The final argument is 1 here and 2 for list, matching
			// params.length.
			methods[0] = metadataFactory.createMethodMetadata( "show", params, returnParam, createBsqMethodAdapter( 0, s_bsq_show, loadClass( "com.valmeren.test.regression.typesafe.DataTypesManager" ), params, returnParam, 1 ), null );

			// METHOD addShow

			methods[1] = metadataFactory.createMethodMetadata( "addShow", params, null, createBsqMethodAdapter( 2, s_bsq_show, loadClass( "com.valmeren.test.regression.typesafe.DataTypesManager" ), params, returnParam, 1 ), null );

			// METHOD list

			params = new IParameterMetadata[2];
			params[0] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "fromLong1", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			params[1] = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_IN, "toLong1", metadataFactory.createPrimalObjectMetadata( "int", "i4", null ), null );
			returnParam = metadataFactory.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "DataTypes", metadataFactory.createIteratorMetadata( "com.valmeren.test.regression.typesafe.DataTypes", null ), null );
			// addList below reuses this list params and returnParam.
			methods[2] = metadataFactory.createMethodMetadata( "list", params, returnParam, createBsqMethodAdapter( 1, s_bsq_list, loadClass( "com.valmeren.test.regression.typesafe.DataTypesManager" ), params, returnParam, 2 ), null );

			// METHOD addList

			methods[3] = metadataFactory.createMethodMetadata( "addList", params, null, createBsqMethodAdapter( 2, s_bsq_list, loadClass( "com.valmeren.test.regression.typesafe.DataTypesManager" ), params, returnParam, 2 ), null );

			// ================================================================================

			s_metadata = metadataFactory.createManagerMetadata( "com.valmeren.test.regression.typesafe.DataTypesManager", methods, referencedClasses, null );
		}
		return s_metadata;
	}


	/**
	 *	Returns the domain id of the DataTypesManager.
	 *	@return int.
	 **/
	public static int getDomainProductId()
	{
		// Nothing in this class assigns s_DomainProductId, so this always returns 0.
		return s_DomainProductId;
	}

	/**
	 *	Returns the domain name of the DataTypesManager.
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
			// Class.forName also initializes the named class, running its static initializers.
			return Class.forName( className );
		}
		catch( ClassNotFoundException cnfe )
		{
			// A checked exception cannot escape a static field initializer, so it is rethrown as
			// an Error. Only the message is kept, not the cause.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}

	static
	{
		s_bsq_show = new BaanSqlQuerySpec( "select tmboa120.* from tmboa120 where tmboa120.lon1 = :long1", "show", null, new BaanSqlQueryReturnTypeSpec( loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) ) );
		BaanSqlQueryParameterSpec[] showSpecs = new BaanSqlQueryParameterSpec[1];
		showSpecs[0] = new BaanSqlQueryParameterSpec( "long1", "i4", "tmboa120.lon1" );
		s_bsq_show.setParameters( showSpecs );

		// The condition names _index1, while both bounds are declared against tmboa120.lon1.
		// fromLong1 and toLong1 fill the braces in that order.
		s_bsq_list = new BaanSqlQuerySpec( "select tmboa120.* from tmboa120 where tmboa120._index1 inrange {:fromLong1} and {:toLong1}", "list", null, new BaanSqlQueryReturnTypeSpec( loadClass( "com.valmeren.test.regression.typesafe.DataTypes" ) ) );
		BaanSqlQueryParameterSpec[] listSpecs = new BaanSqlQueryParameterSpec[2];
		listSpecs[0] = new BaanSqlQueryParameterSpec( "fromLong1", "i4", "tmboa120.lon1" );
		listSpecs[1] = new BaanSqlQueryParameterSpec( "toLong1", "i4", "tmboa120.lon1" );
		s_bsq_list.setParameters( listSpecs );
	}

	/**
	 * This initializer runs after the static block above, so anything that block stored here would
	 * be reset to null.
	 */
	private static IManagerMetadata s_metadata = null;

	/**
	 *	Product id of the DataTypesManager.
	 **/
	private static int s_DomainProductId = 0;

	/**
	 *	Domain name of the DataTypesManager.
	 **/
	private static String s_DomainName = "";
}
