/*
 * Wraps a record tagged ttadv101 as a BusinessObject holding four scalar members: three strings
 * (module, package, description) and one int (status line). A static initializer registers the
 * class with BusinessObject and builds a table from each short tag to the member's slot index. The
 * constructor hands that table and the slot counts to the superclass, which stores the values.
 * Each typed getter, has-check and setter forwards its member's slot index, and for setters its
 * tag, to the superclass, while retrieveMetadata describes the same twelve accessors and four
 * members through the shared metadata factory and caches the result in s_metadata.
 */
package com.valmeren.bd.baanmodule;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Tagged: ttadv101
 */
public class Modules extends BusinessObject
{
	/**
	 * Element name of the whole object; it is the first name registered in the static block and
	 * the one passed to the superclass constructor.
	 */
	public static final String _TAG_NAME = "ttadv101";
	/**
	 * Short tags of the four members; each tag is both a key of s_elementsByTagName and the name
	 * that setters and member accessors pass on, so a tag changed here must stay unique among the
	 * four.
	 */
	private static final String TAG_module = "cmod";
	private static final String TAG_ModulesPackage = "cpac";
	private static final String TAG_description = "dsca";
	private static final String TAG_statusLine = "stal";
	/**
	 * Slot indexes of the members, numbered from zero; they must stay below s_memberCount, and the
	 * same numbers are repeated as literals 0 to 3 in the member accessors built in
	 * retrieveMetadata.
	 */
	private static final int m_module = 0;
	private static final int m_ModulesPackage = 1;
	private static final int m_description = 2;
	private static final int m_statusLine = 3;
	/**
	 * Four scalar slots and no vector slots, which matches the empty s_classElements array.
	 */
	private static final int s_memberCount = 4;
	private static final int s_vectorCount = 0;
	/**
	 * Maps each tag to an int array whose first entry is the member's slot index; filled once in
	 * the static block and shared by every instance.
	 */
	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;
	/**
	 * Built on the first call to retrieveMetadata and reused after that.
	 */
	private static IBusinessObjectMetadata s_metadata;

	static {
		// Registers the class with its tag, short name and full class name, with an empty array of
		// element classes.
		BusinessObject.putBusinessObjectInfo(
			Modules.modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : Modules.modulesClass,
			new String [] {"ttadv101", "Modules", "com.valmeren.bd.baanmodule.Modules"}, new Class[] {});		
		// Sized for the four tags put below.
		s_elementsByTagName = new Hashtable (4);
		s_classElements = new Class[0];

// The other two entries of each array are always -1 for these members.
s_elementsByTagName.put(TAG_module,new int [] {m_module, -1, -1});
s_elementsByTagName.put(TAG_ModulesPackage,new int [] {m_ModulesPackage, -1, -1});
s_elementsByTagName.put(TAG_description,new int [] {m_description, -1, -1});
s_elementsByTagName.put(TAG_statusLine,new int [] {m_statusLine, -1, -1});		
		// Leaving this null makes the first retrieveMetadata call build the metadata.
		s_metadata = null;
	}

	public Modules()
	{
		// Passes the shared static tables, so instances differ only in the values the superclass
		// holds for them.
		super(_TAG_NAME,s_memberCount,s_vectorCount,s_classElements,s_elementsByTagName,false);
	}

	// element type codes: 7 = string, 3 = int
	public String getModule()
	{
		// Reads slot 0 as a string element and unwraps it with getString.
		return getMemberElementPrimal(m_module,7).getString();
	}

	public boolean hasModule()
	{
		// Asks the superclass about slot 0; the setter is the only method here that fills it.
		return hasMethod(m_module);
	}

	public void setModule(String value)
	{
		// Wraps the value with PrimalVal.getInstance and passes the tag as well as the slot, so
		// the superclass stores it under cmod.
		setMemberBusinessElementPrimal(m_module,BusinessObject.PrimalVal.getInstance(value),TAG_module);
	}

	public String getModulesPackage()
	{
		return getMemberElementPrimal(m_ModulesPackage,7).getString();
	}

	public boolean hasModulesPackage()
	{
		return hasMethod(m_ModulesPackage);
	}

	public void setModulesPackage(String value)
	{
		setMemberBusinessElementPrimal(m_ModulesPackage,BusinessObject.PrimalVal.getInstance(value),TAG_ModulesPackage);
	}

	public String getDescription()
	{
		return getMemberElementPrimal(m_description,7).getString();
	}

	public boolean hasDescription()
	{
		return hasMethod(m_description);
	}

	public void setDescription(String value)
	{
		setMemberBusinessElementPrimal(m_description,BusinessObject.PrimalVal.getInstance(value),TAG_description);
	}

	public int getStatusLine()
	{
		// The int member uses type code 3 and unwraps with getInt rather than getString.
		return getMemberElementPrimal(m_statusLine,3).getInt();
	}

	public boolean hasStatusLine()
	{
		return hasMethod(m_statusLine);
	}

	public void setStatusLine(int value)
	{
		// Uses the int overload of PrimalVal.getInstance.
		setMemberBusinessElementPrimal(m_statusLine,BusinessObject.PrimalVal.getInstance(value),TAG_statusLine);
	}

	/**
	 * The body is empty; calling it still makes the JVM run the static initializer if it has not
	 * run yet.
	 */
	public static void initializeClass()
	{
	}

	// method adapter kinds: 18 = getter, 19 = has-check, 22 = setter
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Builds only while no result is cached; later calls skip straight to the return.
		if (s_metadata == null) {
			IMethodMetadata [] methodMetadata;
			IParameterMetadata [] parameterMetadata;
			// One entry per member, in slot order.
			IMemberMetadata [] memberMetadata = new IMemberMetadata[4];
			IParameterMetadata returnParameter;
			IPrimalObjectMetadata primalObjectMetadata;
			IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
			IMemberMetadata primalMemberMetadata = null;
			IPrimalObjectMetadata memberPrimalObjectMetadata = null;
			// Three entries per member in the order getter, has-check, setter, so member n lands
			// at indexes 3n to 3n+2; status line, for example, fills 9, 10 and 11.
			methodMetadata = new IMethodMetadata[12];
			parameterMetadata = new IParameterMetadata[0];

// Each type description is created afresh through the factory before each parameter that uses it.
primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

// Getters take no input and describe their value as an output parameter named after the member.
returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"module",primalObjectMetadata,null);

// The adapter gets the getter kind and the pair of slot index and type code, the same pair that
// getModule passes to getMemberElementPrimal.
methodMetadata[0] = metadataFactory.createMethodMetadata("getModule",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,18,new int[] {m_module, 7},null,null),null);

// A new zero-length array for each getter and has-check, and a new one-element array for each
// setter, so no two methods are given the same array.
parameterMetadata = new IParameterMetadata[0];

// Has-checks return a primitive boolean, named by Boolean.TYPE.
primalObjectMetadata = metadataFactory.createPrimalObjectMetadata(Boolean.TYPE.getName(),"boolean",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasModule",primalObjectMetadata,null);

// The has-check adapter receives only the slot index, just as hasModule needs no type code.
methodMetadata[1] = metadataFactory.createMethodMetadata("hasModule",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,19,new int[] {m_module},null,null),null);

parameterMetadata = new IParameterMetadata[1];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

// Setters describe their value as a single input parameter and pass null as the return parameter.
parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"module",primalObjectMetadata,null);

// The setter adapter also gets the member's tag, mirroring the tag argument that setModule gives
// setMemberBusinessElementPrimal.
methodMetadata[2] = metadataFactory.createMethodMetadata("setModule",parameterMetadata,null,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,22,new int[] {m_module, 7},new String [] {TAG_module},null),null);

parameterMetadata = new IParameterMetadata[0];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"ModulesPackage",primalObjectMetadata,null);

methodMetadata[3] = metadataFactory.createMethodMetadata("getModulesPackage",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,18,new int[] {m_ModulesPackage, 7},null,null),null);

parameterMetadata = new IParameterMetadata[0];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata(Boolean.TYPE.getName(),"boolean",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasModulesPackage",primalObjectMetadata,null);

methodMetadata[4] = metadataFactory.createMethodMetadata("hasModulesPackage",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,19,new int[] {m_ModulesPackage},null,null),null);

parameterMetadata = new IParameterMetadata[1];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"ModulesPackage",primalObjectMetadata,null);

methodMetadata[5] = metadataFactory.createMethodMetadata("setModulesPackage",parameterMetadata,null,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,22,new int[] {m_ModulesPackage, 7},new String [] {TAG_ModulesPackage},null),null);

parameterMetadata = new IParameterMetadata[0];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"description",primalObjectMetadata,null);

methodMetadata[6] = metadataFactory.createMethodMetadata("getDescription",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,18,new int[] {m_description, 7},null,null),null);

parameterMetadata = new IParameterMetadata[0];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata(Boolean.TYPE.getName(),"boolean",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasDescription",primalObjectMetadata,null);

methodMetadata[7] = metadataFactory.createMethodMetadata("hasDescription",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,19,new int[] {m_description},null,null),null);

parameterMetadata = new IParameterMetadata[1];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"description",primalObjectMetadata,null);

methodMetadata[8] = metadataFactory.createMethodMetadata("setDescription",parameterMetadata,null,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,22,new int[] {m_description, 7},new String [] {TAG_description},null),null);

parameterMetadata = new IParameterMetadata[0];

// The int member is described with type name i4, and its adapters carry type code 3 instead of 7.
primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"statusLine",primalObjectMetadata,null);

methodMetadata[9] = metadataFactory.createMethodMetadata("getStatusLine",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,18,new int[] {m_statusLine, 3},null,null),null);

parameterMetadata = new IParameterMetadata[0];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata(Boolean.TYPE.getName(),"boolean",null);

returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasStatusLine",primalObjectMetadata,null);

methodMetadata[10] = metadataFactory.createMethodMetadata("hasStatusLine",parameterMetadata,returnParameter,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,19,new int[] {m_statusLine},null,null),null);

parameterMetadata = new IParameterMetadata[1];

primalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);

parameterMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"statusLine",primalObjectMetadata,null);

methodMetadata[11] = metadataFactory.createMethodMetadata("setStatusLine",parameterMetadata,null,createBoMethodAdapter(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,22,new int[] {m_statusLine, 3},new String [] {TAG_statusLine},null),null);

// Member descriptions follow the method descriptions and cover the same four slots in the same
// order.
memberPrimalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

// The accessor receives the class, the type description, type code 7, slot 0 and the tag cmod; the
// later members pass slots 1, 2 and 3 in that position.
primalMemberMetadata = metadataFactory.createPrimalMemberMetadata("module",memberPrimalObjectMetadata,1,1,BusinessObject.createPrimalMemberAccessor(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,memberPrimalObjectMetadata,7,1,1,0,-1,
	TAG_module),null,false,false);

memberMetadata[0] = primalMemberMetadata;

memberPrimalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

primalMemberMetadata = metadataFactory.createPrimalMemberMetadata("ModulesPackage",memberPrimalObjectMetadata,1,1,BusinessObject.createPrimalMemberAccessor(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,memberPrimalObjectMetadata,7,1,1,1,-1,
	TAG_ModulesPackage),null,false,false);

memberMetadata[1] = primalMemberMetadata;

memberPrimalObjectMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);

primalMemberMetadata = metadataFactory.createPrimalMemberMetadata("description",memberPrimalObjectMetadata,1,1,BusinessObject.createPrimalMemberAccessor(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,memberPrimalObjectMetadata,7,1,1,2,-1,
	TAG_description),null,false,false);

memberMetadata[2] = primalMemberMetadata;

memberPrimalObjectMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);

// The status line accessor differs from the string ones only in type code 3, slot 3 and its tag.
primalMemberMetadata = metadataFactory.createPrimalMemberMetadata("statusLine",memberPrimalObjectMetadata,1,1,BusinessObject.createPrimalMemberAccessor(
	modulesClass == null ? (modulesClass = loadClass("com.valmeren.bd.baanmodule.Modules")) : modulesClass,memberPrimalObjectMetadata,3,1,1,3,-1,
	TAG_statusLine),null,false,false);

memberMetadata[3] = primalMemberMetadata;
			// Combines the twelve method descriptions and four member descriptions into one object
			// stored for all later calls.
			s_metadata = metadataFactory.createBusinessObjectMetadata(
				"com.valmeren.bd.baanmodule.Modules","Modules",methodMetadata,memberMetadata,null,false);
		}
		return s_metadata;
	}
	/**
	 * Each use in this class is guarded by a null check that calls loadClass and stores the
	 * result.
	 */
	static java.lang.Class modulesClass;	// cached reference to this class, loaded on first use

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
	 * the static block and retrieveMetadata can call it without catching anything.
	 */
	static java.lang.Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException exception) {
			// Only the original exception's message is carried over to the Error.
			throw new java.lang.NoClassDefFoundError(exception.getMessage());
		}
	}
}
