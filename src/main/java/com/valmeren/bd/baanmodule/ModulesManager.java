/*
 * Runs two prebuilt SQL queries over the ttadv101 table and maps the result rows to Modules
 * objects. show selects one row by package and module, and list returns an iterator over rows
 * between a from pair and a to pair. The static initializer builds both query specs once, and
 * every instance shares them. Each public method only turns its arguments into a string array and
 * hands it, with the matching spec, to an inherited executor. show and list run the query at once,
 * while addShow and addList register it with addBaanSqlQuery. retrieveMetadata describes the same
 * four methods through the metadata factory and caches that description in a static field.
 */
package com.valmeren.bd.baanmodule;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

public class ModulesManager extends BusinessObjectManager
{
	// Lazily loaded class references
	static Class modulesClass;
	/**
	 * Stays null until retrieveMetadata first needs it, and is then passed to every method adapter
	 * built there.
	 */
	static Class modulesManagerClass;

	/**
	 * Static initializers run in textual order, so modulesClass is still null here and this
	 * ternary is what first loads Modules. The static block below then finds it set and reuses the
	 * same Class object.
	 */
	final private static Class[] s_businessObjectClasses = {
			modulesClass == null ? (modulesClass = classForName("com.valmeren.bd.baanmodule.Modules")) : modulesClass
		};

	/**
	 * Built once in the static block and shared by every instance, by the query methods and by the
	 * metadata adapters.
	 */
	private static final BaanSqlQuerySpec s_bsq_show;
	private static final BaanSqlQuerySpec s_bsq_list;

	static
	{
		// Reused for both specs, but each spec gets its own return-type object that maps result
		// rows to Modules.
		BaanSqlQueryReturnTypeSpec returnTypes;
		BaanSqlQueryParameterSpec[] parameters;

		// show
		returnTypes = new BaanSqlQueryReturnTypeSpec(modulesClass == null ? (modulesClass = classForName("com.valmeren.bd.baanmodule.Modules")) : modulesClass);
		s_bsq_show = new BaanSqlQuerySpec("select ttadv101.* from ttadv101 where ttadv101.cpac = :ModulesPackage and ttadv101.cmod = :module", "show", null, returnTypes);
		// These names must match the :ModulesPackage and :module placeholders in the SQL text.
		// show and addShow build their argument arrays in this same order.
		parameters = new BaanSqlQueryParameterSpec[2];
		parameters[0] = new BaanSqlQueryParameterSpec("ModulesPackage", "string", null);
		parameters[1] = new BaanSqlQueryParameterSpec("module", "string", null);
		s_bsq_show.setParameters(parameters);

		// list
		returnTypes = new BaanSqlQueryReturnTypeSpec(modulesClass == null ? (modulesClass = classForName("com.valmeren.bd.baanmodule.Modules")) : modulesClass);
		s_bsq_list = new BaanSqlQuerySpec("select ttadv101.* from ttadv101 where ttadv101._index1 inrange {:fromModulesPackage,:fromModule} and {:toModulesPackage,:toModule}", "list", null, returnTypes);
		// Declared as from/to package, then from/to module, which is not the order the
		// placeholders appear in the SQL. list and addList pass their arguments in this declared
		// order, so the two must be kept in step.
		parameters = new BaanSqlQueryParameterSpec[4];
		parameters[0] = new BaanSqlQueryParameterSpec("fromModulesPackage", "string", null);
		parameters[1] = new BaanSqlQueryParameterSpec("toModulesPackage", "string", null);
		parameters[2] = new BaanSqlQueryParameterSpec("fromModule", "string", null);
		parameters[3] = new BaanSqlQueryParameterSpec("toModule", "string", null);
		s_bsq_list.setParameters(parameters);

	}

	/**
	 * Both constructors only delegate to BusinessObjectManager, because all query state is static.
	 */
	public ModulesManager() throws BoiException
	{
		super();
	}

	public ModulesManager(String domainName, String businessObjectPackage) throws BoiException
	{
		super(domainName, businessObjectPackage);
	}

	// methods

	/**
	*
	* Retrieves the module with the given Baan package code and module name.
	* @param ModulesPackage The code of the Baan package, to which the module is assigned.
	* @param module The name of the module.
	* @return Modules The module.
	**/
	public Modules show(String ModulesPackage, String module) throws BoiException, BoiApplicationException
	{
		// String.valueOf turns a null argument into the text "null", so the query then looks for
		// that literal value instead of failing here.
		String[] parameters = { String.valueOf(ModulesPackage), String.valueOf(module) };

		// Runs s_bsq_show at once and casts the single result to Modules, which relies on the
		// spec's return type being Modules.
		return (Modules) baanSqlQueryBusinessObject(s_bsq_show, parameters);
	}

	public void addShow(String ModulesPackage, String module) throws IllegalStateException
	{
		String[] parameters = { String.valueOf(ModulesPackage), String.valueOf(module) };

		// Takes the same arguments as show, but the spec goes to addBaanSqlQuery instead of being
		// executed, so nothing is returned.
		addBaanSqlQuery(s_bsq_show, parameters);
	}

	/**
	*
	* Lists the modules within the given range of Baan packages and modules.
	* @param fromModulesPackage From Baan package.
	* @param toModulesPackage To Baan package.
	* @param fromModule From module.
	* @param toModule To module.
	* @return com.garrarix.b3.boi1.Iterator The iterator over the modules.
	**/
	public Iterator list(String fromModulesPackage, String toModulesPackage, String fromModule, String toModule) throws BoiException
	{
		// The order must follow the parameter specs of s_bsq_list: from package, to package, from
		// module, to module.
		String[] parameters = { String.valueOf(fromModulesPackage), String.valueOf(toModulesPackage), String.valueOf(fromModule), String.valueOf(toModule) };

		return baanSqlQueryIterator(s_bsq_list, parameters);
	}

	public void addList(String fromModulesPackage, String toModulesPackage, String fromModule, String toModule) throws IllegalStateException
	{
		String[] parameters = { String.valueOf(fromModulesPackage), String.valueOf(toModulesPackage), String.valueOf(fromModule), String.valueOf(toModule) };

		addBaanSqlQuery(s_bsq_list, parameters);
	}

	// Metadata
	private static IManagerMetadata s_metadata = null;

	/**
	 * Calling Modules.initializeClass makes Modules pass through its static initialization before
	 * its Class object is handed to the base class.
	 */
	protected final Class[] getBusinessObjectClasses()
	{
		Modules.initializeClass();

		return s_businessObjectClasses;
	}

	/**
	 * Builds the metadata on the first call and returns the cached object afterwards. The method
	 * slots are filled in the order show, addShow, list, addList.
	 */
	public static IManagerMetadata retrieveMetadata()
	{
		if (s_metadata == null)
		{
			IMethodMetadata[] methods = new IMethodMetadata[4];
			String[] bos = new String[1];

			IMetadataFactory factory = getMetadataFactory();

			IPrimalObjectMetadata primalType = null;
			IParameterMetadata[] parameters;
			IParameterMetadata parameter;

			// show
			parameter = null;
			// show and addShow share this parameter array and the OUT parameter built below.
			parameters = new IParameterMetadata[2];

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ModulesPackage", primalType, null);
			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "module", primalType, null);

			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Modules", "com.valmeren.bd.baanmodule.Modules", null);

			// The last adapter argument equals the number of query parameters: 2 for show and 4
			// for list.
			methods[0] = factory.createMethodMetadata("show", parameters, parameter, createBsqMethodAdapter(0, s_bsq_show, modulesManagerClass == null ? (modulesManagerClass = classForName("com.valmeren.bd.baanmodule.ModulesManager")) : modulesManagerClass, parameters, parameter, 2), null);
			methods[1] = factory.createMethodMetadata("addShow", parameters, null, createBsqMethodAdapter(2, s_bsq_show, modulesManagerClass == null ? (modulesManagerClass = classForName("com.valmeren.bd.baanmodule.ModulesManager")) : modulesManagerClass, parameters, parameter, 2), null);

			// list
			parameter = null;
			parameters = new IParameterMetadata[4];

			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "fromModulesPackage", primalType, null);
			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "toModulesPackage", primalType, null);
			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[2] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "fromModule", primalType, null);
			primalType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[3] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "toModule", primalType, null);

			// The result of list is described as an iterator over Modules, not as a single Modules
			// object.
			IIteratorMetadata iteratorMetadata = factory.createIteratorMetadata("com.valmeren.bd.baanmodule.Modules", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Modules", iteratorMetadata, null);

			methods[2] = factory.createMethodMetadata("list", parameters, parameter, createBsqMethodAdapter(1, s_bsq_list, modulesManagerClass == null ? (modulesManagerClass = classForName("com.valmeren.bd.baanmodule.ModulesManager")) : modulesManagerClass, parameters, parameter, 4), null);
			methods[3] = factory.createMethodMetadata("addList", parameters, null, createBsqMethodAdapter(2, s_bsq_list, modulesManagerClass == null ? (modulesManagerClass = classForName("com.valmeren.bd.baanmodule.ModulesManager")) : modulesManagerClass, parameters, parameter, 4), null);

			bos[0] = "com.valmeren.bd.baanmodule.Modules";

			s_metadata = factory.createManagerMetadata("com.valmeren.bd.baanmodule.ModulesManager", methods, bos, null);

		}

		return s_metadata;
	}

	// Domain name and product ID of the Baan manager
	private static int s_DomainProductId = 0;
	private static String s_DomainName = "";

	/**
	 * Nothing in this class assigns the domain fields after their initializers, so these getters
	 * return 0 and the initial name.
	 */
	public static int getDomainProductId()
	{
		return s_DomainProductId;
	}

	public static String getDomainName()
	{
		return s_DomainName;
	}

	// Helper method for lazy class loading
	static Class classForName(String className)
	{
		try
		{
			// Converts the checked ClassNotFoundException into an Error, so field and static
			// initializers can call this without a try block. An Error thrown there propagates as
			// is and is not wrapped in ExceptionInInitializerError.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
