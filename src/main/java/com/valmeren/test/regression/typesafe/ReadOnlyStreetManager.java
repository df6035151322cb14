package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;


/**
 * The business object manager for com.valmeren.test.regression.typesafe.ReadOnlyStreet.<br>
 * <br>
 * 
 * 
 * Methods of this business object manager: <br>
 * <br>
 * <br> - listReadOnly()
 * <br> - addListReadOnly()
 * <br> 
 */



public class ReadOnlyStreetManager
extends BusinessObjectManager
{
	/**
	 * The message broker domain id of the domain to which
	 * this business object manager connects.
	 */
	private static int s_DomainProductId = 0; // set this to the domain id

	/**
	 * The message broker domain name of the domain to which
	 * this business object manager connects.
	 */
	private static String s_DomainName = ""; // set this to the name of the domain

	private static final BusinessObjectManager.BaanSqlQuerySpec s_bsq_listReadOnly;

	static
	{
		// Query spec shared by listReadOnly, addListReadOnly and the metadata adapters. The
		// ternary loads ReadOnlyStreet once and caches it in readOnlyStreetClass; a missing class
		// fails class initialization with NoClassDefFoundError.
		s_bsq_listReadOnly = new BusinessObjectManager.BaanSqlQuerySpec( "select tmboa100.* from tmboa100", "listReadOnly", null, new BusinessObjectManager.BaanSqlQueryReturnTypeSpec( com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass == null ? com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass = loadClass("com.valmeren.test.regression.typesafe.ReadOnlyStreet") : com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass ));

	}

	/**
	 * Constructs a new ReadOnlyStreetManager.
	 */
	public ReadOnlyStreetManager() throws BoiException
	{
		super();
	}
	
	/**
	 * Constructs a new ReadOnlyStreetManager with the given username and password.
	 * @param   username  The username passed to the base manager.
	 * @param   password  The password passed to the base manager.
	 */
	public ReadOnlyStreetManager(String username, String password) throws BoiException
	{
		super(username,password);
	}
	
	public Iterator listReadOnly() throws BoiException
	{
		// The query takes no arguments; an empty array rather than null is passed.
		String[] args =  new String[0];
		return baanSqlQueryIterator( s_bsq_listReadOnly, args );
	}
	
	/**
	 * Queues the query on the manager instead of running it; may throw IllegalStateException from
	 * the base manager.
	 */
	public void addListReadOnly() throws IllegalStateException
	{
		String[] args =  new String[0];
		addBaanSqlQuery( s_bsq_listReadOnly, args );
	}
	
	/**
	 * Initializes ReadOnlyStreet before handing out its class, so callers see it fully set up.
	 */
	protected final Class[] getBusinessObjectClasses()
	{
		ReadOnlyStreet.initializeClass();
		return s_businessObjectClasses;
	}
	
	/**
	 * Built during class initialization, after the static block above, so it reuses the class
	 * object cached in readOnlyStreetClass on first access.
	 */
	private static final Class[] s_businessObjectClasses = new Class[] { com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass == null ? com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass = loadClass("com.valmeren.test.regression.typesafe.ReadOnlyStreet") : com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetClass };


	private static IManagerMetadata s_metadata = null;
    
	public static IManagerMetadata retrieveMetadata()
	{
		// Lazy and unsynchronized: concurrent first calls may each build metadata, and the last
		// assignment wins. Both results describe the same two methods.
		if( s_metadata == null )
		{
			IMethodMetadata[] methods = new IMethodMetadata[2];
			String[] exceptions = new String[1];
			IMetadataFactory mf = BusinessObjectManager.getMetadataFactory();
			IParameterMetadata connectionEid =	null;
			IParameterMetadata userEid =		null;
			IParameterMetadata passwordEid =	null;
			IParameterMetadata connectionName =	null;
			IParameterMetadata[] params = new IParameterMetadata[0];
			IIteratorMetadata iteratorData = mf.createIteratorMetadata( "com.valmeren.test.regression.typesafe.ReadOnlyStreet", null );
			IParameterMetadata returnValue = mf.createParameterMetadata( IParameterMetadata.SCOPE_OUT, "ReadOnlyStreet", iteratorData, null );
			// The first adapter argument differs per entry (1 for the iterator call, 2 for the
			// queued add). Both share the empty parameter list and the same query spec.
			methods[0] = mf.createMethodMetadata( "listReadOnly", params, returnValue,
			                                      BusinessObjectManager.createBsqMethodAdapter( 1, s_bsq_listReadOnly, com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass == null ? com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass = loadClass("com.valmeren.test.regression.typesafe.ReadOnlyStreetManager") : com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass, params, returnValue, 0 ), null );
			// Declares no return type of its own, but the adapter still receives returnValue so
			// the row type stays known.
			methods[1] = mf.createMethodMetadata( "addListReadOnly", params, null,
			                                      BusinessObjectManager.createBsqMethodAdapter( 2, s_bsq_listReadOnly, com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass == null ? com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass = loadClass("com.valmeren.test.regression.typesafe.ReadOnlyStreetManager") : com.valmeren.test.regression.typesafe.ReadOnlyStreetManager.readOnlyStreetManagerClass, params, returnValue, 0 ), null );
			// The single declared exception entry names the business object class.
			exceptions[0] = "com.valmeren.test.regression.typesafe.ReadOnlyStreet";
			s_metadata = mf.createManagerMetadata("com.valmeren.test.regression.typesafe.ReadOnlyStreetManager", methods, exceptions, null );
		}
		return s_metadata;
	}
	
	/**
	 * The message broker domain id of the domain to which
	 * this business object manager connects.
	 */
	public static int getDomainProductId()
	{
		return s_DomainProductId;
	}
	
	/**
	 * The message broker domain name of the domain to which
	 * this business object manager connects.
	 */
	public static String getDomainName()
	{
		return s_DomainName;
	}

	/**
	 * Converts the checked ClassNotFoundException into an Error so it can be used inside static
	 * initializers and field initializers.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName(className);
		}
		catch( ClassNotFoundException ex )
		{
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}
	
	/**
	 * Class caches filled on first use by the ternaries above; null means not yet loaded.
	 */
	static Class readOnlyStreetClass;
	static Class readOnlyStreetManagerClass;
}
