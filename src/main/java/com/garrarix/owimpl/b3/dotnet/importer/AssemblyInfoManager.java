/*
 * Exposes three calls to a .NET exporter on the server: method info for a class name, the classes
 * of an assembly, and the assemblies of caches. Each call is a static BaanDllCallSpec naming the
 * exporter type, the method and the business object class the reply is turned into. The static
 * block then gives every spec one input and one XML output parameter. The public wrappers turn
 * their argument into a string, pass it with the spec to baanDllCallBusinessObject and cast the
 * reply. retrieveMetadata describes the same three methods to the metadata factory, building that
 * description once and caching it.
 */
package com.garrarix.owimpl.b3.dotnet.importer;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/** Manager to retrieve info about .Net assemblies on the server
 */
public class AssemblyInfoManager extends BusinessObjectManager {
	//
	// BDC methods.
	//
	private static final BaanDllCallSpec s_bdc_getMethodInfo =
		new BaanDllCallSpec(
			"com.garrarix.owimpl.b3.dotnet.Exporter.OWExporter,OWDotNetExporter",
			"getMethodInfo",
			null,
			null,
			MethodInfoReturn.class );

	private static final BaanDllCallSpec s_bdc_getClasses =
		new BaanDllCallSpec(
			"com.garrarix.owimpl.b3.dotnet.Exporter.OWExporter,OWDotNetExporter",
			"getClasses",
			null,
			null,
			ClassesReturn.class );

	private static final BaanDllCallSpec s_bdc_getAssemblies =
		new BaanDllCallSpec(
			"com.garrarix.owimpl.b3.dotnet.Exporter.OWExporter,OWDotNetExporter",
			"getAssemblies",
			null,
			null,
			AssembliesReturn.class );

	// List of business object classes that can be returned by the business methods.
	private static final Class[] s_businessObjectClasses =  {
			ClassesReturn.class,
				AssembliesReturn.class,
				MethodInfoReturn.class
		};

	// Metadata for this class (maybe null if not filled)
	private static IManagerMetadata s_metadata = null;
	// Used to store the product the manager is connected to
	private static int s_DomainProductId = 0;
	// Used to store the domain the manager is connected to
	private static String s_DomainName = "";
	//
	// Construction
	//

	/**
	{Creates a Business Object Manager instance}
	 * @exception com.garrarix.b3.boi1.BoiException {Exception raised in case the operation fails}
	 */
	public AssemblyInfoManager() throws BoiException {
		super();
	}

	/**
	{Creates a Business Object Manager instance}
	 * @exception com.garrarix.b3.boi1.BoiException {Exception raised in case the operation fails}
	 */
	public AssemblyInfoManager(String serverName, String login) throws BoiException {
		super( serverName, login );
	}


	//
	// Static constructor.
	//
	static {
		// Parameters of the BDC methods
		BaanDllCallParameterSpec[] aGetMethodInfoParameters = new BaanDllCallParameterSpec[2];
		// Slot 0 is the single input that the getMethodInfo wrapper fills at index 0 of its value
		// array; slot 1 is the XML output, which comes back inside the reply object.
		aGetMethodInfoParameters[0] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "ClassName", "string", null);
		aGetMethodInfoParameters[1] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "MethodInfo", "xml.node", null);
		// setParameters runs in the static initializer, so every spec is complete before any
		// wrapper can use it.
		s_bdc_getMethodInfo.setParameters(aGetMethodInfoParameters);

		BaanDllCallParameterSpec[] aGetClassesParameters = new BaanDllCallParameterSpec[2];
		aGetClassesParameters[0] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "Assembly", "string", null);
		aGetClassesParameters[1] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "Classes", "xml.node", null);
		s_bdc_getClasses.setParameters(aGetClassesParameters);

		BaanDllCallParameterSpec[] aGetAssembliesParameters = new BaanDllCallParameterSpec[2];
		// Declared as ui4 for the call, while the wrapper and the metadata take a Java long; the
		// value travels as its decimal text.
		aGetAssembliesParameters[0] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "Caches", "ui4", null);
		// The output name Assemblies equals the member tag of AssembliesReturn, which holds the
		// returned xml.node.
		aGetAssembliesParameters[1] = new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "Assemblies", "xml.node", null);
		s_bdc_getAssemblies.setParameters(aGetAssembliesParameters);
	}


	//
	// Business method wrappers.
	//
	public MethodInfoReturn getMethodInfo(String ClassName) throws BoiException, BoiApplicationException {
		try {
			String[] aBaValues = new String[ 1 ];
			// String.valueOf(Object) is chosen for a String argument, so a null ClassName is sent
			// as the text "null".
			aBaValues[ 0 /* ClassName */] = String.valueOf( ClassName );

			// Nothing is passed in as a business object; the array is empty and the output arrives
			// as the returned business object.
			BusinessObject[] aBoValues = new BusinessObject[ 0 /* MethodInfo */];

			// The cast holds only while the spec's reply class is MethodInfoReturn; changing one
			// without the other raises a ClassCastException.
			return (MethodInfoReturn)baanDllCallBusinessObject(s_bdc_getMethodInfo, aBaValues, aBoValues);
		} finally {
		}
	}

	public ClassesReturn getClasses(String Assembly) throws BoiException, BoiApplicationException {
		try {
			String[] aBaValues = new String[ 1 ];
			aBaValues[ 0 /* Assembly */] = String.valueOf( Assembly );

			BusinessObject[] aBoValues = new BusinessObject[ 0 /* Classes */];

			return (ClassesReturn)baanDllCallBusinessObject(s_bdc_getClasses, aBaValues, aBoValues);
		} finally {
		}
	}

	public AssembliesReturn getAssemblies(long Caches) throws BoiException, BoiApplicationException {
		try {
			String[] aBaValues = new String[ 1 ];
			// String.valueOf(long) gives the decimal form; for example, Caches 3 is sent as "3".
			aBaValues[ 0 /* Caches */] = String.valueOf( Caches );

			BusinessObject[] aBoValues = new BusinessObject[ 0 /* Assemblies */];

			return (AssembliesReturn)baanDllCallBusinessObject(s_bdc_getAssemblies, aBaValues, aBoValues);
		} finally {
		}
	}

	/**
	 * Calling each class's static initializeClass forces that class to load and run its static
	 * block. For AssembliesReturn, that block registers its tag and class through
	 * putBusinessObjectInfo, and this happens before the list is returned.
	 */
	protected final Class[] getBusinessObjectClasses() {
		ClassesReturn.initializeClass();
		AssembliesReturn.initializeClass();
		MethodInfoReturn.initializeClass();

		return s_businessObjectClasses;
	}
  
	//
	// Metadata accessor
	//
	public static IManagerMetadata retrieveMetadata() {

		// Built on the first call and kept in s_metadata; later calls return the same object.
		if (s_metadata == null) {

			// One slot per business method, in the same order as the wrappers: 0 getMethodInfo, 1
			// getClasses, 2 getAssemblies.
			IMethodMetadata[] aMethodMetadata = new IMethodMetadata[3];
			String[] aDependencyMetadata = new String[0];

			IMetadataFactory factory = BusinessObjectManager.getMetadataFactory();

			// Metadata type variables
			IPrimalObjectMetadata primObjMetadata;
			IParameterMetadata[] aParameterMetadata;
			IParameterMetadata returnMetadata;

			
			aParameterMetadata = new IParameterMetadata[] {
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_IN,
							/*name*/"ClassName",
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null), null),
					};
			// The return is described by the reply class name rather than a primal type, and that
			// class is one of those listed in s_businessObjectClasses.
			returnMetadata =
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_OUT,
							/*name*/"MethodInfoReturn",
							/*type*/ "com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn", null);
			aMethodMetadata[0] =
				factory.createMethodMetadata(
					/*name*/ "getMethodInfo",
					/*parameters*/ aParameterMetadata,
					/*returnValue*/ returnMetadata,
					/*invoker*/ 
						createBdcMethodAdapter(0, s_bdc_getMethodInfo, AssemblyInfoManager.class, aParameterMetadata, returnMetadata, 1, 0),
					null );

			aParameterMetadata = new IParameterMetadata[] {
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_IN,
							/*name*/"Assembly",
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null), null),
					};
			returnMetadata =
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_OUT,
							/*name*/"ClassesReturn",
							/*type*/ "com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn", null);
			aMethodMetadata[1] =
				factory.createMethodMetadata(
					/*name*/ "getClasses",
					/*parameters*/ aParameterMetadata,
					/*returnValue*/ returnMetadata,
					/*invoker*/ 
						createBdcMethodAdapter(0, s_bdc_getClasses, AssemblyInfoManager.class, aParameterMetadata, returnMetadata, 1, 0),
					null );

			// Described as a Java long with call type ui4, matching the Caches parameter spec in
			// the static block.
			aParameterMetadata = new IParameterMetadata[] {
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_IN,
							/*name*/"Caches",
							/*type*/ primObjMetadata = factory.createPrimalObjectMetadata("long", "ui4", null), null),
					};
			returnMetadata =
						factory.createParameterMetadata(
							/*scope*/IParameterMetadata.SCOPE_OUT,
							/*name*/"AssembliesReturn",
							/*type*/ "com.garrarix.owimpl.b3.dotnet.importer.AssembliesReturn", null);
			aMethodMetadata[2] =
				factory.createMethodMetadata(
					/*name*/ "getAssemblies",
					/*parameters*/ aParameterMetadata,
					/*returnValue*/ returnMetadata,
					/*invoker*/ 
						createBdcMethodAdapter(0, s_bdc_getAssemblies, AssemblyInfoManager.class, aParameterMetadata, returnMetadata, 1, 0),
					null );

			// This manager records no dependencies and no lifelines.
			s_metadata =
				factory.createManagerMetadata(
					/*class*/
						"com.garrarix.owimpl.b3.dotnet.importer.AssemblyInfoManager",
					/*methods*/
						aMethodMetadata,
					/*dependencies*/
						aDependencyMetadata,
					/*lifelines*/
						null);
		}
		return s_metadata;
	}
  
	/**
	 * Nothing in this class writes s_DomainProductId or s_DomainName, so these accessors read the
	 * values set at class initialization.
	 */
	public static int getDomainProductId() { return s_DomainProductId; }
  
	public static String getDomainName() { return s_DomainName; }
  
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so callers need no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
