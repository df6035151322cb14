/*
 * Holds an ordered list of sub-package names inside a BusinessObject subclass, offering count,
 * read, append, overwrite, insert, single removal and clear operations that each delegate to one
 * base-class call at index 0 (both m_SubPackageName and v_SubPackageName). Class initialization
 * registers the type and fills a tag table shared by all instances, which the constructor then
 * passes to the base class. retrieveMetadata builds the descriptions of the seven operations and
 * the single member lazily through the base class's metadata factory and keeps the result for
 * later calls.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

//Method SubPackages::sizeSubPackageName in Class SubPackages
//Method SubPackages::getSubPackageNameAt in Class SubPackages
//Method SubPackages::addSubPackageName in Class SubPackages
//Method SubPackages::setSubPackageNameAt in Class SubPackages
//Method SubPackages::insertSubPackageNameAt in Class SubPackages
//Method SubPackages::removeAllSubPackageName in Class SubPackages
//Method SubPackages::removeSubPackageNameAt in Class SubPackages
//
//Member SubPackageName in Class SubPackages
//

public class SubPackages extends BusinessObject
{
	/**
	 * Tag name of the class, passed to registration, to the base constructor and to the metadata.
	 */
	static final String _TAG_NAME = "SubPackages";

	/**
	 * Key for every stored name; it appears in s_elementsByTagName and in each add, set and insert
	 * call.
	 */
	private static final String TAG_SubPackageName = "SubPackageName";

	/**
	 * Both indexes are 0 since the class has exactly one member and one list, and all accessors
	 * reach the names through them.
	 */
	private static final int m_SubPackageName = 0;

	private static final int v_SubPackageName = 0;

	private static final int s_memberCount = 1;
	
	private static final int s_vectorCount = 1;
	
	/**
	 * One table for the whole class, filled in the static initializer with the triple
	 * {m_SubPackageName, v_SubPackageName, -1} under TAG_SubPackageName.
	 */
	private static final Dictionary s_elementsByTagName;
	
	/**
	 * Always empty; handed to the base constructor together with the tag table.
	 */
	private static final Class[] s_classElements;

	/**
	 * Null until retrieveMetadata first runs, then holds the built metadata.
	 */
	private static IBusinessObjectMetadata s_metadata;
	
	/**
	 * Filled by loadClass the first time a use site finds it null; later uses read the stored
	 * value.
	 */
	static Class subPackagesClass;

	/**
	 * Runs at class initialization, before any instance can be created, so the constructor always
	 * sees a filled tag table.
	 */
	static
	{
		putBusinessObjectInfo((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass ), new String[] {_TAG_NAME, "SubPackages", "com.valmeren.java.james.classinfo.SubPackages"}, new Class[0]);
		s_elementsByTagName = new Hashtable(1);
		s_classElements = new Class[0];
		// Example: looking up "SubPackageName" returns {0, 0, -1}.
		s_elementsByTagName.put(TAG_SubPackageName, new int[] {m_SubPackageName, v_SubPackageName, -1});
		s_metadata = null;
	}

	public SubPackages()
	{
		// The two literal 1s equal s_memberCount and s_vectorCount.
		super(_TAG_NAME, 1, 1, s_classElements, s_elementsByTagName, false);
	}

	public int sizeSubPackageName()
	{
		return sizeVectorElements(v_SubPackageName);
	}
	
	public String getSubPackageNameAt(int index) throws IndexOutOfBoundsException
	{
		// Reads the element at index as a primal value with type code 7, matching the code in the
		// member metadata, and unwraps it with getString.
		return vectorElementsAtPrimal(v_SubPackageName, index, 7).getString();
	}
	
	public void addSubPackageName(String SubPackageName)
	{
		// The name is wrapped by PrimalVal.getInstance before being appended under
		// TAG_SubPackageName.
		addMemberBusinessElementPrimal(m_SubPackageName, PrimalVal.getInstance(SubPackageName), TAG_SubPackageName, v_SubPackageName);
	}
	
	public void setSubPackageNameAt(String SubPackageName, int index) throws IndexOutOfBoundsException
	{
		// Takes the value first and the index second, like insertSubPackageNameAt.
		setMemberBusinessElementAtPrimal(v_SubPackageName, PrimalVal.getInstance(SubPackageName), TAG_SubPackageName, v_SubPackageName, index);
	}
	
	public void insertSubPackageNameAt(String SubPackageName, int index) throws IndexOutOfBoundsException
	{
		insertMemberBusinessElementAtPrimal(v_SubPackageName, PrimalVal.getInstance(SubPackageName), TAG_SubPackageName, v_SubPackageName, index);
	}
	
	public void removeAllSubPackageName()
	{
		// Clears the whole list in one base-class call.
		removeAllMemberBusinessElement(m_SubPackageName, v_SubPackageName);
	}
	
	public void removeSubPackageNameAt(int index) throws IndexOutOfBoundsException
	{
		// The final argument is the literal text "v_SubPackageName", handed to the base class
		// unchanged.
		removeMemberBusinessElementAt(m_SubPackageName, v_SubPackageName, index, "v_SubPackageName");
	}
	
	/**
	 * Empty; calling it only forces class initialization, running the static block if it has not
	 * run yet.
	 */
	static void initializeClass()
	{
	}
	
	/**
	 * Lazily builds the metadata; the method entries follow the order of the public accessors, and
	 * each adapter gets this class, the operation code labelled in its inline comment, an index
	 * array and, for add, set and insert, the tag.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if (s_metadata == null)
		{
			// One slot per public accessor and one for the name member.
			IMethodMetadata[] methods = new IMethodMetadata[7];
			IMemberMetadata[] members = new IMemberMetadata[1];
			IMetadataFactory factory = getMetadataFactory();
			IPrimalObjectMetadata primalObjectMetadata = null;
			IParameterMetadata parameterMetadata = null;
			IParameterMetadata[] parameterMetadatas = null;

			parameterMetadatas = new IParameterMetadata[0];
			// Counts and indexes are described as unsigned two-byte integers here, while the Java
			// methods use int.
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalObjectMetadata, null);
			methods[0] = factory.createMethodMetadata("sizeSubPackageName", parameterMetadatas, parameterMetadata, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* SIZE */ 15, new int[] {v_SubPackageName}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// The read adapter receives type code 7 next to the list index, as getSubPackageNameAt
			// does.
			methods[1] = factory.createMethodMetadata("getSubPackageNameAt", parameterMetadatas, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "SubPackageName", primalObjectMetadata, null), createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* ITEM_AS_PRIMAL */ 2, new int[] {v_SubPackageName, 7}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "SubPackageName", primalObjectMetadata, null);
			// Adapters for add, set and insert carry both indexes, type code 7 and
			// TAG_SubPackageName.
			methods[2] = factory.createMethodMetadata("addSubPackageName", parameterMetadatas, null, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* ADD_PRIMAL */ 5, new int[] {m_SubPackageName, v_SubPackageName, 7}, new String[] {TAG_SubPackageName}, null), null);
			
			parameterMetadatas = new IParameterMetadata[2];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "SubPackageName", primalObjectMetadata, null);
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			methods[3] = factory.createMethodMetadata("setSubPackageNameAt", parameterMetadatas, null, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* SET_PRIMAL */ 8, new int[] {m_SubPackageName, v_SubPackageName, 7}, new String[] {TAG_SubPackageName}, null), null);
			
			parameterMetadatas = new IParameterMetadata[2];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "SubPackageName", primalObjectMetadata, null);
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			methods[4] = factory.createMethodMetadata("insertSubPackageNameAt", parameterMetadatas, null, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* INSERT_PRIMAL_AT */ 11, new int[] {m_SubPackageName, v_SubPackageName, 7}, new String[] {TAG_SubPackageName}, null), null);
			
			parameterMetadatas = new IParameterMetadata[0];
			// The clear adapter needs neither parameters nor a tag, only the two indexes.
			methods[5] = factory.createMethodMetadata("removeAllSubPackageName", parameterMetadatas, null, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* REMOVEALL */ 12, new int[] {m_SubPackageName, v_SubPackageName}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			// Like removeSubPackageNameAt, the adapter is given the literal "v_SubPackageName"
			// rather than the tag constant.
			methods[6] = factory.createMethodMetadata("removeSubPackageNameAt", parameterMetadatas, null, createBoMethodAdapter((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), /* REMOVE */ 13, new int[] {m_SubPackageName, v_SubPackageName}, new String[] {"v_SubPackageName"}, null), null);
			

			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// The accessor repeats type code 7, -1 and the indexes from s_elementsByTagName, so
			// metadata-driven access works on the same list as the instance methods.
			members[0] = factory.createPrimalMemberMetadata(TAG_SubPackageName, primalObjectMetadata, m_SubPackageName, -1, createPrimalMemberAccessor((subPackagesClass == null ? (subPackagesClass = loadClass("com.valmeren.java.james.classinfo.SubPackages")) : subPackagesClass), primalObjectMetadata, 7, m_SubPackageName, -1, v_SubPackageName, 0, TAG_SubPackageName), null, false, false);
			
			// Stored only once every entry exists; if a factory call throws, s_metadata stays null
			// and a later call rebuilds everything.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.SubPackages", _TAG_NAME, methods, members, null, false);
		}
		
		return s_metadata;
	}
	
		
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is unchecked, so
	 * callers in static code need no try block; only the message text is kept.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
