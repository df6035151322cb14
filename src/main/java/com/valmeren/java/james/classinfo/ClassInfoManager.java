/*
 * Exposes four queries about packages and classes as calls to a business object, each passing its
 * string arguments to the inherited baanDllCallBusinessObject with a static call spec and casting
 * the result to a matching Ret type. Static initializers build the four specs in declaration
 * order, each followed by a block that attaches its parameter list, and then collect the four Ret
 * classes that getBusinessObjectClasses returns. retrieveMetadata describes the same four methods
 * through the superclass's metadata factory, builds that description once and caches it. Class
 * objects are looked up by name on first use and kept in package-private static fields, so later
 * initializers reuse them.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

public class ClassInfoManager extends BusinessObjectManager {

	// ---------------------------------------------------------------------
	// m e t h o d s
	//----------------------------------------------------------------------

	public ClassInfoManager() throws BoiException {
		// Both constructors only delegate to BusinessObjectManager, passing host and alias on
		// unchanged and letting its BoiException propagate.
		super();
	}

	public ClassInfoManager(String host, String alias) throws BoiException {
		super(host, alias);
	}
 
	public ClassInfoRet getClassInfo (
			String inputPackageName			/*in*/, 
			String inputClassName			/*in*/
		) throws BoiException, BoiApplicationException
	{
		// String.valueOf on a null String picks the Object overload, so a null argument is sent as
		// the text "null" rather than as null. The empty BusinessObject array means no object
		// arguments go with the call. The cast throws ClassCastException if anything other than a
		// ClassInfoRet comes back; ClassInfoRet is the result class given to s_bdc_getClassInfo.
		ClassInfoRet retObj =
			(ClassInfoRet )baanDllCallBusinessObject (
				s_bdc_getClassInfo, 
				new String[] { 
					String.valueOf(inputPackageName),
					String.valueOf(inputClassName)
				}, 
				new BusinessObject[0] );

		return retObj;
	} 

	public GetBusinessObjectInfoRet getBusinessObjectInfo (
			String inputPackageAndClassName	/*in*/
		) throws BoiException, BoiApplicationException
	{
		// Same pattern as getClassInfo with one argument; the cast matches the result class given
		// to s_bdc_getBusinessObjectInfo.
		GetBusinessObjectInfoRet retObj =
			(GetBusinessObjectInfoRet )baanDllCallBusinessObject (
				s_bdc_getBusinessObjectInfo, 
				new String[] { 
					String.valueOf(inputPackageAndClassName)
				}, 
				new BusinessObject[0] );

		return retObj;
	} 

	public GetSubPackagesRet getSubPackages (
			String inputPackageName			/*in*/
		) throws BoiException, BoiApplicationException
	{
		// One argument, dispatched through s_bdc_getSubPackages, whose result class is
		// GetSubPackagesRet.
		GetSubPackagesRet retObj =
			(GetSubPackagesRet )baanDllCallBusinessObject (
				s_bdc_getSubPackages, 
				new String[] { 
					String.valueOf(inputPackageName)
				}, 
				new BusinessObject[0] );

		return retObj;
	} 

	public GetClassesRet getClasses (
			String inputPackageName			/*in*/
		) throws BoiException, BoiApplicationException
	{
		// One argument, dispatched through s_bdc_getClasses, whose result class is GetClassesRet.
		GetClassesRet retObj =
			(GetClassesRet )baanDllCallBusinessObject (
				s_bdc_getClasses, 
				new String[] { 
					String.valueOf(inputPackageName)
				}, 
				new BusinessObject[0] );

		return retObj;
	} 

	protected final Class[] getBusinessObjectClasses() {
		// Each Ret class is initialized before the array is returned, in the same order as
		// s_businessObjectClasses lists them; the returned array is the single static instance,
		// not a new one per call.
		GetBusinessObjectInfoRet.initializeClass();
		ClassInfoRet.initializeClass();
		GetSubPackagesRet.initializeClass();
		GetClassesRet.initializeClass();

		return s_businessObjectClasses;
	} 

	public static IManagerMetadata retrieveMetadata() {
		// Built only on a call that finds s_metadata null; every later call returns that same
		// object.
		if ( s_metadata == null ) {
			// One slot per public call, filled in the order getClassInfo, getBusinessObjectInfo,
			// getSubPackages, getClasses.
			IMethodMetadata[] methods = new IMethodMetadata[4];
			// The manager declares no exception names in its metadata.
			String[] excepts = new String[0];

			IMetadataFactory metadataFactory = BusinessObjectManager.getMetadataFactory();
			IMethodMetadata methodMetadata;
			IParameterMetadata[] parameterMetadata;
			IParameterMetadata returnParameterMetadata;
			IPrimalObjectMetadata primalObjectMetadata;

			// A new array is allocated for each method, so the previous method's array stays
			// untouched whether or not the factory kept a reference to it.
			parameterMetadata = new IParameterMetadata[2];
			primalObjectMetadata = metadataFactory.createPrimalObjectMetadata (
							String.class.getName(),
							"string",
							null);
			// Parameter names here match the names in the corresponding BaanDllCallParameterSpec
			// entries.
			parameterMetadata[0] = metadataFactory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN,
						"PackageName",
						primalObjectMetadata,
						null);
			primalObjectMetadata = metadataFactory.createPrimalObjectMetadata (
							String.class.getName(),
							"string",
							null);
			parameterMetadata[1] = metadataFactory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN,
						"ClassName",
						primalObjectMetadata,
						null);
			// The return value is described by its Ret class name with SCOPE_OUT, not by a primal
			// type.
			returnParameterMetadata =	
				metadataFactory.createParameterMetadata (
					IParameterMetadata.SCOPE_OUT,
					"ClassInfoRet",
					ClassInfoRet.class.getName(),
					null);
			// The adapter ties this metadata to s_bdc_getClassInfo on this class; the count passed
			// is 2 here and 1 for the three one-argument methods, equal to each method's number of
			// input parameters.
			methodMetadata = 
				metadataFactory.createMethodMetadata(
					"getClassInfo",
					parameterMetadata,
					returnParameterMetadata,
					BusinessObjectManager.createBdcMethodAdapter (
						0,
						s_bdc_getClassInfo,
						classInfoManagerClass == null ? classInfoManagerClass = classForName("com.valmeren.java.james.classinfo.ClassInfoManager") : classInfoManagerClass,
						parameterMetadata,
						returnParameterMetadata,
						2,
						0),
					null);
			methods[0] = methodMetadata;
			parameterMetadata = new IParameterMetadata[1];
			primalObjectMetadata = metadataFactory.createPrimalObjectMetadata (
							String.class.getName(),
							"string",
							null);
			parameterMetadata[0] = metadataFactory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN,
						"PackageAndClassName",
						primalObjectMetadata,
						null);
			returnParameterMetadata =	
				metadataFactory.createParameterMetadata (
					IParameterMetadata.SCOPE_OUT,
					"GetBusinessObjectInfoRet",
					GetBusinessObjectInfoRet.class.getName(),
					null);
			methodMetadata = 
				metadataFactory.createMethodMetadata(
					"getBusinessObjectInfo",
					parameterMetadata,
					returnParameterMetadata,
					BusinessObjectManager.createBdcMethodAdapter (
						0,
						s_bdc_getBusinessObjectInfo,
						classInfoManagerClass == null ? classInfoManagerClass = classForName("com.valmeren.java.james.classinfo.ClassInfoManager") : classInfoManagerClass,
						parameterMetadata,
						returnParameterMetadata,
						1,
						0),
					null);
			methods[1] = methodMetadata;
			parameterMetadata = new IParameterMetadata[1];
			primalObjectMetadata = metadataFactory.createPrimalObjectMetadata (
							String.class.getName(),
							"string",
							null);
			parameterMetadata[0] = metadataFactory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN,
						"PackageName",
						primalObjectMetadata,
						null);
			returnParameterMetadata =	
				metadataFactory.createParameterMetadata (
					IParameterMetadata.SCOPE_OUT,
					"GetSubPackagesRet",
					GetSubPackagesRet.class.getName(),
					null);
			methodMetadata = 
				metadataFactory.createMethodMetadata(
					"getSubPackages",
					parameterMetadata,
					returnParameterMetadata,
					BusinessObjectManager.createBdcMethodAdapter (
						0,
						s_bdc_getSubPackages,
						classInfoManagerClass == null ? classInfoManagerClass = classForName("com.valmeren.java.james.classinfo.ClassInfoManager") : classInfoManagerClass,
						parameterMetadata,
						returnParameterMetadata,
						1,
						0),
					null);
			methods[2] = methodMetadata;
			parameterMetadata = new IParameterMetadata[1];
			primalObjectMetadata = metadataFactory.createPrimalObjectMetadata (
							String.class.getName(),
							"string",
							null);
			parameterMetadata[0] = metadataFactory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN,
						"PackageName",
						primalObjectMetadata,
						null);
			returnParameterMetadata =	
				metadataFactory.createParameterMetadata (
					IParameterMetadata.SCOPE_OUT,
					"GetClassesRet",
					GetClassesRet.class.getName(),
					null);
			methodMetadata = 
				metadataFactory.createMethodMetadata(
					"getClasses",
					parameterMetadata,
					returnParameterMetadata,
					BusinessObjectManager.createBdcMethodAdapter (
						0,
						s_bdc_getClasses,
						classInfoManagerClass == null ? classInfoManagerClass = classForName("com.valmeren.java.james.classinfo.ClassInfoManager") : classInfoManagerClass,
						parameterMetadata,
						returnParameterMetadata,
						1,
						0),
					null);
			methods[3] = methodMetadata;
			// The manager metadata is registered under this class's fully qualified name.
			s_metadata = 
				metadataFactory.createManagerMetadata(
					"com.valmeren.java.james.classinfo.ClassInfoManager",
					methods,
					excepts,
					null);
		} 

		return s_metadata;
	} 

	// ---------------------------------------------------------------------
	// m e t a d a t a
	//----------------------------------------------------------------------

	public static int getDomainProductId() {
		// No code assigns s_DomainProductId after its initializer, so this always returns 0.
		return s_DomainProductId;
	} 

	public static String getDomainName() {
		return s_DomainName;
	} 


	// ---------------------------------------------------------------------
	// c l a s s   m e m b e r   f u n c t i o n s
	//----------------------------------------------------------------------

	// Lazily resolved class objects
	static Class classInfoRetClass;

	static Class getBusinessObjectInfoRetClass;

	static Class getSubPackagesRetClass;

	static Class getClassesRetClass;
	/**
	 * Unlike the Ret class fields, this one is resolved only when retrieveMetadata first builds
	 * its adapters.
	 */
	static Class classInfoManagerClass;

	/**
	 * Static fields and static blocks run in textual order, so the spec exists before the block
	 * below calls setParameters; moving the block above this declaration would be an illegal
	 * forward reference and would not compile. The spec targets getClassInfo on ClassInfoImpl and
	 * carries ClassInfoRet as its result class.
	 */
	private static final BusinessObjectManager.BaanDllCallSpec s_bdc_getClassInfo =
		new BusinessObjectManager.BaanDllCallSpec (
			"com.valmeren.java.james.classinfo.ClassInfoImpl",
			"getClassInfo",
			"i4",
			null,
			classInfoRetClass == null ? classInfoRetClass = classForName("com.valmeren.java.james.classinfo.ClassInfoRet") : classInfoRetClass );
	static {
		// Three entries: the two inputs in argument order, then the output; only the output's
		// first flag is true.
		BusinessObjectManager.BaanDllCallParameterSpec[] param_spec=null;
		param_spec = new BusinessObjectManager.BaanDllCallParameterSpec[3];
		param_spec[0] = new BusinessObjectManager.BaanDllCallParameterSpec(false,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,"PackageName","string", null);
		param_spec[1] = new BusinessObjectManager.BaanDllCallParameterSpec(false,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,"ClassName","string", null);
		param_spec[2] = new BusinessObjectManager.BaanDllCallParameterSpec(true,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT,"ClassInfo","ClassInfo", null);
		s_bdc_getClassInfo.setParameters( param_spec );
	}

	private static final BusinessObjectManager.BaanDllCallSpec s_bdc_getBusinessObjectInfo =
		new BusinessObjectManager.BaanDllCallSpec (
			"com.valmeren.java.james.classinfo.ClassInfoImpl",
			"getBusinessObjectInfo",
			"i4",
			null,
			getBusinessObjectInfoRetClass == null ? getBusinessObjectInfoRetClass = classForName("com.valmeren.java.james.classinfo.GetBusinessObjectInfoRet") : getBusinessObjectInfoRetClass );
	static {
		// Two entries, one input and then the flagged output, which matches the single string that
		// getBusinessObjectInfo sends.
		BusinessObjectManager.BaanDllCallParameterSpec[] bperms = null;
	    bperms = new BusinessObjectManager.BaanDllCallParameterSpec[2];
		bperms[0] = new BusinessObjectManager.BaanDllCallParameterSpec(false,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,"PackageAndClassName","string", null);
		bperms[1] = new BusinessObjectManager.BaanDllCallParameterSpec(true,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT,"BusinessObjectInfo","BusinessObjectInfo", null);
			s_bdc_getBusinessObjectInfo.setParameters( bperms );
	}

	private static final BusinessObjectManager.BaanDllCallSpec s_bdc_getSubPackages =
		new BusinessObjectManager.BaanDllCallSpec (
			"com.valmeren.java.james.classinfo.ClassInfoImpl",
			"getSubPackages",
			"i4",
			null,
			getSubPackagesRetClass == null ? getSubPackagesRetClass = classForName("com.valmeren.java.james.classinfo.GetSubPackagesRet") : getSubPackagesRetClass );
	static {
		// The input and output layout is the same as for getBusinessObjectInfo; only the names
		// differ.
		BusinessObjectManager.BaanDllCallParameterSpec[] bperms = null;
	    bperms = new BusinessObjectManager.BaanDllCallParameterSpec[2];
		bperms[0] = new BusinessObjectManager.BaanDllCallParameterSpec(false,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,"PackageName","string", null);
		bperms[1] = new BusinessObjectManager.BaanDllCallParameterSpec(true,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT,"SubPackages","SubPackages", null);
			s_bdc_getSubPackages.setParameters( bperms );
	}

	private static final BusinessObjectManager.BaanDllCallSpec s_bdc_getClasses =
		new BusinessObjectManager.BaanDllCallSpec (
			"com.valmeren.java.james.classinfo.ClassInfoImpl",
			"getClasses",
			"i4",
			null,
			getClassesRetClass == null ? getClassesRetClass = classForName("com.valmeren.java.james.classinfo.GetClassesRet") : getClassesRetClass );
	static {
		// The input and output layout is the same as for getSubPackages, with Classes as the
		// output.
		BusinessObjectManager.BaanDllCallParameterSpec[] bperms = null;
	    bperms = new BusinessObjectManager.BaanDllCallParameterSpec[2];
		bperms[0] = new BusinessObjectManager.BaanDllCallParameterSpec(false,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_IN,"PackageName","string", null);
		bperms[1] = new BusinessObjectManager.BaanDllCallParameterSpec(true,BusinessObjectManager.BaanDllCallParameterSpec.BDCP_SCOPE_OUT,"Classes","Classes", null);
			s_bdc_getClasses.setParameters( bperms );
	}

	/**
	 * Each Ret class was already resolved by the spec initializers above, so the field checks find
	 * it set and no further name lookup happens. The order matches the initializeClass calls in
	 * getBusinessObjectClasses.
	 */
	private static final Class[] s_businessObjectClasses = new Class[] { 

		getBusinessObjectInfoRetClass == null ? getBusinessObjectInfoRetClass = classForName("com.valmeren.java.james.classinfo.GetBusinessObjectInfoRet") : getBusinessObjectInfoRetClass, 

		classInfoRetClass == null ? classInfoRetClass = classForName("com.valmeren.java.james.classinfo.ClassInfoRet") : classInfoRetClass, 

		getSubPackagesRetClass == null ? getSubPackagesRetClass = classForName("com.valmeren.java.james.classinfo.GetSubPackagesRet") : getSubPackagesRetClass, 

		getClassesRetClass == null ? getClassesRetClass = classForName("com.valmeren.java.james.classinfo.GetClassesRet") : getClassesRetClass};

	// ---------------------------------------------------------------------
	// s t a t i c   v a r i a b l e s
	//----------------------------------------------------------------------
	private static IManagerMetadata s_metadata = null;
	/**
	 * Private and never reassigned, so the two domain getters return their initial values.
	 */
	private static int s_DomainProductId = 0;
	private static String s_DomainName = "";

     // Utility method to get a Class object, converting ClassNotFoundException to NoClassDefFoundError. 
	static Class classForName(String name) {
		try {
			// Because NoClassDefFoundError is an Error, a failure during static initialization
			// passes through as that error rather than being wrapped in
			// ExceptionInInitializerError, and ClassInfoManager then cannot be initialized.
			return Class.forName(name);
		} 
		catch(ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		} 
	} 
}
