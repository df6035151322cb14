/*
 * Holds a three-field error record (field, code, mesg), with each value stored as a string member
 * at index 0, 1 or 2 in the BusinessObject base class. The getters, has-checks and setters pass
 * those indexes straight to inherited helpers. retrieveMetadata lazily builds a matching
 * description of nine methods and three members. The static block registers the class and fills
 * the tag-name table during class initialization, before any constructor can hand that table to
 * the base class. The same index for each member must be kept across the accessors, the metadata
 * adapters, the member accessors and the tag table.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class GWNetListErrorDoc extends BusinessObject
{

	public GWNetListErrorDoc()
	{
		// Passes the tag name, a member count of 3 and a vector count of 0 (the same values as
		// s_memberCount and s_vectorCount), plus the shared static tables; keep these literals in
		// step with those constants when members change.
		super("GWNetListErrorDoc", 3, 0, s_classElements,
				s_elementsByTagName, false);
	}

	public String getField()
	{
		// Reads member 0 with the same second argument 7 that the getField adapter and the field
		// accessor in retrieveMetadata use.
		return getMemberElementPrimal(0, 7).getString();
	}

	public boolean hasField()
	{
		// Passes the member index 0, not a method number; the hasField adapter in retrieveMetadata
		// is built with the same single index.
		return hasMethod(0);
	}

	public void setField(String member)
	{
		// Wraps the string in a PrimalVal and stores it at index 0 under the tag "field", which is
		// also the key s_elementsByTagName maps to index 0.
		setMemberBusinessElementPrimal(0,
				BusinessObject.PrimalVal.getInstance(member), "field");
	}

	public String getCode()
	{
		// Same read as getField, but for member 1.
		return getMemberElementPrimal(1, 7).getString();
	}

	public boolean hasCode()
	{
		return hasMethod(1);
	}

	public void setCode(String member)
	{
		// Stores at index 1 under the tag "code", the key that s_elementsByTagName maps to {1, -1,
		// -1}.
		setMemberBusinessElementPrimal(1,
				BusinessObject.PrimalVal.getInstance(member), "code");
	}

	public String getmesg()
	{
		// The lowercase name is also the name registered as "getmesg" in the metadata, so keep the
		// two in step when renaming.
		return getMemberElementPrimal(2, 7).getString();
	}

	public boolean hasmesg()
	{
		return hasMethod(2);
	}

	public void setmesg(String member)
	{
		// Stores at index 2 under the tag "mesg"; the string must match the tag table key.
		setMemberBusinessElementPrimal(2,
				BusinessObject.PrimalVal.getInstance(member), "mesg");
	}

	/**
	 * Does nothing; all class setup happens in the static initializer.
	 */
	public static void initializeClass()
	{
	}

	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Builds the metadata only on the first call and caches it in s_metadata, so later calls
		// return the same object.
		if (s_metadata == null)
		{
			// Nine method slots, three per member in get, has, set order: member i's getter sits
			// at 3i, its has-check at 3i+1 and its setter at 3i+2. For code (i = 1), that is slots
			// 3, 4 and 5.
			IMethodMetadata methods[] = new IMethodMetadata[9];
			IMemberMetadata members[] = new IMemberMetadata[3];
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
			IMethodMetadata m = null;
			IMethodImplementationAdapter b = null;
			IParameterMetadata p[] = null;
			IParameterMetadata r = null;
			IPrimalObjectMetadata pom = null;
			IMemberMetadata m_ = null;
			// The locals p, r, pom, b and m are reused for every entry, so each block reassigns
			// what it uses; setters pass null instead of r because they have no return value.
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "field",
					pom, null);
			// Each adapter pairs an operation ID from Constants with the member index, plus the
			// same 7 the instance getters pass for get and set; the null check loads the class
			// once and caches it in classGWNetListErrorDoc.
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_GET_PRIMAL_AS_STRING,
					new int[]
					{ 0, 7 }, null, null);
			m = factory.createMethodMetadata("getField", p, r, b, null);
			methods[0] = m;
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasField",
					pom, null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_HAS_METHOD, new int[]
					{ 0 }, null, null);
			m = factory.createMethodMetadata("hasField", p, r, b, null);
			methods[1] = m;
			p = new IParameterMetadata[1];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			p[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "field",
					pom, null);
			// Setter adapters also carry a parameter name array, which matches the SCOPE_IN
			// parameter name built just above.
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_SET_PRIMAL_AS_STRING,
					new int[]
					{ 0, 7 },
					new String[]
					{ "field" }, null);
			m = factory.createMethodMetadata("setField", p, null, b, null);
			methods[2] = m;
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "code", pom,
					null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_GET_PRIMAL_AS_STRING,
					new int[]
					{ 1, 7 }, null, null);
			m = factory.createMethodMetadata("getCode", p, r, b, null);
			methods[3] = m;
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasCode",
					pom, null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_HAS_METHOD, new int[]
					{ 1 }, null, null);
			m = factory.createMethodMetadata("hasCode", p, r, b, null);
			methods[4] = m;
			p = new IParameterMetadata[1];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			p[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "code",
					pom, null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_SET_PRIMAL_AS_STRING,
					new int[]
					{ 1, 7 },
					new String[]
					{ "code" }, null);
			m = factory.createMethodMetadata("setCode", p, null, b, null);
			methods[5] = m;
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "mesg", pom,
					null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_GET_PRIMAL_AS_STRING,
					new int[]
					{ 2, 7 }, null, null);
			m = factory.createMethodMetadata("getmesg", p, r, b, null);
			methods[6] = m;
			p = new IParameterMetadata[0];
			pom = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			r = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasmesg",
					pom, null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_HAS_METHOD, new int[]
					{ 2 }, null, null);
			m = factory.createMethodMetadata("hasmesg", p, r, b, null);
			methods[7] = m;
			p = new IParameterMetadata[1];
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			p[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "mesg",
					pom, null);
			b = BusinessObject.createBoMethodAdapter(
					classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
							: classGWNetListErrorDoc,
					Constants.ID_SET_PRIMAL_AS_STRING,
					new int[]
					{ 2, 7 },
					new String[]
					{ "mesg" }, null);
			m = factory.createMethodMetadata("setmesg", p, null, b, null);
			methods[8] = m;
			// Member entries follow the method entries; the three accessors differ only in their
			// member index (0, 1, 2) and tag name, and all the other numeric arguments are
			// identical.
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			m_ = factory.createPrimalMemberMetadata("field", pom, 0, 1,
					BusinessObject.createPrimalMemberAccessor(
							classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
									: classGWNetListErrorDoc,
							pom,
							7,
							0,
							1,
							0,
							-1,
							"field"),
					null, false, false);
			members[0] = m_;
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			m_ = factory.createPrimalMemberMetadata("code", pom, 0, 1,
					BusinessObject.createPrimalMemberAccessor(
							classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
									: classGWNetListErrorDoc,
							pom,
							7,
							0,
							1,
							1,
							-1,
							"code"),
					null, false, false);
			members[1] = m_;
			pom = factory.createPrimalObjectMetadata("java.lang.String",
					"string", null);
			m_ = factory.createPrimalMemberMetadata("mesg", pom, 0, 1,
					BusinessObject.createPrimalMemberAccessor(
							classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
									: classGWNetListErrorDoc,
							pom,
							7,
							0,
							1,
							2,
							-1,
							"mesg"),
					null, false, false);
			members[2] = m_;
			// Ties the fully qualified class name and tag name to the nine methods and three
			// members; adding a member means adding entries to both arrays and enlarging them.
			s_metadata = factory.createBusinessObjectMetadata(
					"com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc",
					"GWNetListErrorDoc", methods, members, null, false);
		}
		return s_metadata;
	}

	// Resolves a class by name, failing with NoClassDefFoundError
	static Class loadClass(String name)
	{
		// The checked ClassNotFoundException becomes an Error because this is called from the
		// static initializer, which cannot throw checked exceptions.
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
	 * Matches the name given to super and the first two names registered in the static block.
	 */
	public static final String _TAG_NAME = "GWNetListErrorDoc";
	private static final String TAG_field = "field";
	private static final String TAG_code = "code";
	private static final String TAG_mesg = "mesg";
	private static final int m_field = 0;
	private static final int m_code = 1;
	private static final int m_mesg = 2;
	private static final int s_memberCount = 3;
	private static final int s_vectorCount = 0;
	/**
	 * Empty, since all three members are plain strings; every instance passes this same array to
	 * the base class.
	 */
	private static final Class s_classElements[] = new Class[0];
	private static final Dictionary s_elementsByTagName;
	/**
	 * Starts null and is filled on the first retrieveMetadata call.
	 */
	private static IBusinessObjectMetadata s_metadata = null;
	/**
	 * Class cache shared by every loadClass call site in this file; the static block fills it
	 * during class initialization, so the later null checks find it already set.
	 */
	static Class classGWNetListErrorDoc;

	static
	{
		// Registers the class with BusinessObject under two short names and its fully qualified
		// name, with an empty element-class array.
		String boiClassNameInfo[] = new String[3];
		boiClassNameInfo[0] = "GWNetListErrorDoc";
		boiClassNameInfo[1] = "GWNetListErrorDoc";
		boiClassNameInfo[2] = "com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc";
		Class boiClassElements[] = {};
		BusinessObject.putBusinessObjectInfo(
				classGWNetListErrorDoc == null ? (classGWNetListErrorDoc = loadClass("com.garrarix.owimpl.xmlconnector.process.netlist.GWNetListErrorDoc"))
						: classGWNetListErrorDoc,
				boiClassNameInfo,
				boiClassElements);
		// Maps each tag name to an int array that starts with its member index, for example "mesg"
		// to {2, -1, -1}; the initial capacity of 3 matches the member count.
		s_elementsByTagName = new Hashtable(3);
		s_elementsByTagName.put(
				"field",
				new int[]
				{ 0, -1, -1 });
		s_elementsByTagName.put(
				"code",
				new int[]
				{ 1, -1, -1 });
		s_elementsByTagName.put(
				"mesg",
				new int[]
				{ 2, -1, -1 });
	}

}

/**
 * Package-private operation IDs passed to createBoMethodAdapter, one per kind of generated method:
 * string get, has-check and string set.
 */
class Constants
{

	private Constants()
	{
	}

	public static final int ID_GET_PRIMAL_AS_STRING = 18;
	public static final int ID_HAS_METHOD = 19;
	public static final int ID_SET_PRIMAL_AS_STRING = 22;
}
