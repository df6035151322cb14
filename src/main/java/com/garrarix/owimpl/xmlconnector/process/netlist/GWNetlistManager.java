/*
 * Exposes one remote operation, GWNetList. It packs its plain arguments as strings and its
 * business-object arguments into a second array, then hands both, with the static call spec
 * s_bdc_GWNetList, to the inherited baanDllCallBusinessObject and casts the answer to GWResult.
 * The call spec is created in a field initializer and gets its six parameter specs in the static
 * block, so class initialization completes it before any call. retrieveMetadata lazily describes
 * the same operation with its parameters in the same order.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

public class GWNetlistManager extends BusinessObjectManager
{

	/**
	 * Relies on the implicit no-argument superclass constructor; the constructor below forwards
	 * the domain name and product id instead.
	 */
	public GWNetlistManager() throws BoiException
	{
	}

	public GWNetlistManager(String domainName, String productId)
			throws BoiException
	{
		super(domainName, productId);
	}

	public GWResult GWNetList(	String table,
								GWSelectionCriteria SelectionCriteria,
								int SetSize, GWCursor cursor) throws BoiException,
			BoiApplicationException
	{
		// String.valueOf turns a null table into the text "null" and a SetSize of 50 into "50";
		// the order (Table, then SetSize) follows the entries flagged false in the static
		// parameter specs.
		String args[] =
		{ String.valueOf(table), String.valueOf(SetSize) };
		// Object arguments go in spec order, SelectionCriteria before cursor; the out-only
		// RecordSet and GWNetListErrorDoc specs get no argument here.
		BusinessObject boArgs[] =
		{ SelectionCriteria, cursor };
		// The cast throws ClassCastException if the call returns anything other than a GWResult.
		return (GWResult) baanDllCallBusinessObject(s_bdc_GWNetList, args,
				boArgs);
	}

	protected final Class[] getBusinessObjectClasses()
	{
		// Initializes GWResult first; the returned array is the shared static field itself, so a
		// caller that changes it changes it for every caller.
		GWResult.initializeClass();
		return s_businessObjectClasses;
	}

	public static IManagerMetadata retrieveMetadata()
	{
		// Built on the first call and cached; the parameter names Table, SelectionCriteria,
		// SetSize and cursor match the call spec, not the Java parameter names.
		if (s_metadata == null)
		{
			IMethodMetadata methods[] = new IMethodMetadata[1];
			String resources[] = {};
			IMetadataFactory factory = BusinessObjectManager.getMetadataFactory();
			IMethodMetadata m = null;
			BdcMethodAdapter b = null;
			IParameterMetadata p[] = null;
			IParameterMetadata r = null;
			IPrimalObjectMetadata pom = null;
			p = new IParameterMetadata[4];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			p[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Table",
					pom, null);
			p[1] = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN,
					"SelectionCriteria",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria",
					null);
			// SetSize is described as int with type name i4, the same type name its call spec
			// entry uses.
			pom = factory.createPrimalObjectMetadata("int", "i4", null);
			p[2] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
					"SetSize", pom, null);
			p[3] = factory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT,
					"cursor",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor",
					null);
			r = factory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT,
					"Result",
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWResult",
					null);
			// Reuses s_bdc_GWNetList, so the adapter shares the parameter specs attached in the
			// static block.
			b = BusinessObjectManager.createBdcMethodAdapter(
					0,
					s_bdc_GWNetList,
					classGWNetlistManager == null ? (classGWNetlistManager = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetlistManager"))
							: classGWNetlistManager,
					p,
					r,
					2,
					2);
			m = factory.createMethodMetadata("GWNetList", p, r, b, null);
			methods[0] = m;
			s_metadata = factory.createManagerMetadata(
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNetlistManager",
					methods,
					resources,
					null);
		}
		return s_metadata;
	}

	public static int getDomainProductId()
	{
		// Returns the initializer value; no shown code reassigns it.
		return s_DomainProductId;
	}

	public static String getDomainName()
	{
		return s_DomainName;
	}

	// Resolves a class by name, failing with NoClassDefFoundError
	static Class loadClass(String name)
	{
		// Converting to an Error lets this run inside static field initializers, which cannot
		// throw checked exceptions.
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Its initializer runs before the static block because it comes earlier in the class, and the
	 * static block then attaches its parameter list; the GWResult class loaded here is cached for
	 * s_businessObjectClasses.
	 */
	private static final BaanDllCallSpec s_bdc_GWNetList = new BaanDllCallSpec(
			"ottstpaudread",
			"search.audited.records.for.gw",
			"ui1",
			null,
			GWNetlistManager.classGWResult == null ? (GWNetlistManager.classGWResult = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult"))
					: GWNetlistManager.classGWResult);
	private static final Class s_businessObjectClasses[] =
	{ GWNetlistManager.classGWResult == null ? (GWNetlistManager.classGWResult = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWResult"))
			: GWNetlistManager.classGWResult };
	private static IManagerMetadata s_metadata;
	static Class classGWResult;
	static Class classGWNetlistManager;
	private static int s_DomainProductId = 0;
	private static String s_DomainName = "";

	static
	{
		// Six specs in call order; the first four line up with p[0] to p[3] in retrieveMetadata,
		// and the last two are outputs that GWNetList never supplies.
		BaanDllCallParameterSpec parameterSpecs[] = new BaanDllCallParameterSpec[6];
		parameterSpecs[0] = new BaanDllCallParameterSpec(
				false,
				BaanDllCallParameterSpec.BDCP_SCOPE_IN,
				"Table",
				"string",
				"6");
		parameterSpecs[1] = new BaanDllCallParameterSpec(
				true,
				BaanDllCallParameterSpec.BDCP_SCOPE_IN,
				"SelectionCriteria",
				"SelectionCriteria",
				null);
		parameterSpecs[2] = new BaanDllCallParameterSpec(
				false,
				BaanDllCallParameterSpec.BDCP_SCOPE_IN,
				"SetSize",
				"i4",
				null);
		parameterSpecs[3] = new BaanDllCallParameterSpec(
				true,
				BaanDllCallParameterSpec.BDCP_SCOPE_INOUT,
				"cursor",
				"cursor",
				null);
		parameterSpecs[4] = new BaanDllCallParameterSpec(
				true,
				BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
				"RecordSet",
				"RecordSet",
				null);
		parameterSpecs[5] = new BaanDllCallParameterSpec(
				true,
				BaanDllCallParameterSpec.BDCP_SCOPE_OUT,
				"GWNetListErrorDoc",
				"GWNetListErrorDoc",
				null);
		s_bdc_GWNetList.setParameters(parameterSpecs);
	}
}
