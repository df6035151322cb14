/*
 * Keeps an ordered list of strings inside a BusinessObject subclass and exposes size, get, add,
 * set, insert, remove-one and remove-all operations, each forwarding to a single base-class call
 * with index 0 (both m__string and v__string). The static initializer registers the class and
 * fills the shared tag table before any instance exists, and the constructor hands that table to
 * the base class. retrieveMetadata builds a description of the seven operations and the one member
 * through the base class's metadata factory on its first call, then returns the cached object.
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

//Method StringArray::size_string in Class StringArray
//Method StringArray::get_stringAt in Class StringArray
//Method StringArray::add_string in Class StringArray
//Method StringArray::set_stringAt in Class StringArray
//Method StringArray::insert_stringAt in Class StringArray
//Method StringArray::removeAll_string in Class StringArray
//Method StringArray::remove_stringAt in Class StringArray
//
//Member _string in Class StringArray
//

public class StringArray  extends BusinessObject
{
	/**
	 * Tag name of the class, used in registration, in the base constructor call and as the tag
	 * name in the metadata.
	 */
	static final String _TAG_NAME = "StringArray";

	/**
	 * Tag under which each string element is stored; the same key goes into s_elementsByTagName
	 * and into the add, set and insert calls.
	 */
	private static final String TAG__string = "_string";

	/**
	 * Both indexes are 0 because the class has a single member and a single list, and every
	 * accessor below selects the strings through them.
	 */
	private static final int m__string = 0;

	private static final int v__string = 0;

	private static final int s_memberCount = 1;
	
	private static final int s_vectorCount = 1;
	
	/**
	 * Shared by all instances and filled once in the static initializer, mapping a tag to the
	 * triple {m__string, v__string, -1}.
	 */
	private static final Dictionary s_elementsByTagName;
	
	/**
	 * Always empty; the base constructor receives it together with the tag table.
	 */
	private static final Class[] s_classElements;

	/**
	 * Cached result of retrieveMetadata, null until the first call builds it.
	 */
	private static IBusinessObjectMetadata s_metadata;
	
	/**
	 * Each use site loads the class by name only while this is still null, then reuses the stored
	 * value.
	 */
	static Class stringArrayClass;

	/**
	 * Runs once at class initialization, so registration and the tag table exist before any
	 * constructor passes them to the base class.
	 */
	static
	{
		putBusinessObjectInfo((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass ), new String[] {_TAG_NAME, "StringArray", "com.valmeren.java.james.classinfo.StringArray"}, new Class[0]);
		s_elementsByTagName = new Hashtable(1);
		s_classElements = new Class[0];
		// Example: looking up "_string" yields {0, 0, -1}.
		s_elementsByTagName.put(TAG__string, new int[] {m__string, v__string, -1});
		s_metadata = null;
	}

	public StringArray()
	{
		// The two literal 1s equal s_memberCount and s_vectorCount.
		super(_TAG_NAME, 1, 1, s_classElements, s_elementsByTagName, false);
	}

	public int size_string()
	{
		return sizeVectorElements(v__string);
	}
	
	public String get_stringAt(int index) throws IndexOutOfBoundsException
	{
		// Fetches the element at index as a primal value with type code 7, the code the metadata
		// also uses for this member, then unwraps it with getString.
		return vectorElementsAtPrimal(v__string, index, 7).getString();
	}
	
	public void add_string(String _string)
	{
		// Wraps the value with PrimalVal.getInstance and appends it under TAG__string.
		addMemberBusinessElementPrimal(m__string, PrimalVal.getInstance(_string), TAG__string, v__string);
	}
	
	public void set_stringAt(String _string, int index) throws IndexOutOfBoundsException
	{
		// Value comes before index in the parameter list, the same order insert_stringAt uses.
		setMemberBusinessElementAtPrimal(v__string, PrimalVal.getInstance(_string), TAG__string, v__string, index);
	}
	
	public void insert_stringAt(String _string, int index) throws IndexOutOfBoundsException
	{
		insertMemberBusinessElementAtPrimal(v__string, PrimalVal.getInstance(_string), TAG__string, v__string, index);
	}
	
	public void removeAll_string()
	{
		removeAllMemberBusinessElement(m__string, v__string);
	}
	
	public void remove_stringAt(int index) throws IndexOutOfBoundsException
	{
		// The last argument is the literal text "v__string", passed to the base class as is.
		removeMemberBusinessElementAt(m__string, v__string, index, "v__string");
	}
	
	/**
	 * Has no body; calling it only triggers class initialization, and with it the static block, if
	 * that has not run yet.
	 */
	static void initializeClass()
	{
	}
	
	/**
	 * Entries in methods follow the order of the public accessors; each adapter gets this class,
	 * the operation code named in its inline comment, an index array and, for add, set and insert,
	 * the element tag.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if (s_metadata == null)
		{
			// Seven method slots and one member slot, one per public accessor and one for the
			// string member.
			IMethodMetadata[] methods = new IMethodMetadata[7];
			IMemberMetadata[] members = new IMemberMetadata[1];
			IMetadataFactory factory = getMetadataFactory();
			IPrimalObjectMetadata primalObjectMetadata = null;
			IParameterMetadata parameterMetadata = null;
			IParameterMetadata[] parameterMetadatas = null;

			parameterMetadatas = new IParameterMetadata[0];
			// Sizes and indexes are described as unsigned two-byte integers in the metadata,
			// although the Java signatures use int.
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadata = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", primalObjectMetadata, null);
			methods[0] = factory.createMethodMetadata("size_string", parameterMetadatas, parameterMetadata, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* SIZE */ 15, new int[] {v__string}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// The get adapter carries type code 7 next to the list index, as get_stringAt does.
			methods[1] = factory.createMethodMetadata("get_stringAt", parameterMetadatas, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_string", primalObjectMetadata, null), createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* ITEM_AS_PRIMAL */ 2, new int[] {v__string, 7}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string", primalObjectMetadata, null);
			methods[2] = factory.createMethodMetadata("add_string", parameterMetadatas, null, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* ADD_PRIMAL */ 5, new int[] {m__string, v__string, 7}, new String[] {TAG__string}, null), null);
			
			parameterMetadatas = new IParameterMetadata[2];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string", primalObjectMetadata, null);
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			methods[3] = factory.createMethodMetadata("set_stringAt", parameterMetadatas, null, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* SET_PRIMAL */ 8, new int[] {m__string, v__string, 7}, new String[] {TAG__string}, null), null);
			
			parameterMetadatas = new IParameterMetadata[2];
			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string", primalObjectMetadata, null);
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			methods[4] = factory.createMethodMetadata("insert_stringAt", parameterMetadatas, null, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* INSERT_PRIMAL_AT */ 11, new int[] {m__string, v__string, 7}, new String[] {TAG__string}, null), null);
			
			parameterMetadatas = new IParameterMetadata[0];
			// Remove-all takes no parameters and no tag, only the two indexes.
			methods[5] = factory.createMethodMetadata("removeAll_string", parameterMetadatas, null, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* REMOVEALL */ 12, new int[] {m__string, v__string}, null, null), null);
			
			parameterMetadatas = new IParameterMetadata[1];
			primalObjectMetadata = factory.createPrimalObjectMetadata("int", "ui2", new String[] {"Unsigned, 2 byte integer"});
			parameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", primalObjectMetadata, new String[] {"Array index"});
			// As in remove_stringAt, the adapter receives the literal "v__string" instead of
			// TAG__string.
			methods[6] = factory.createMethodMetadata("remove_stringAt", parameterMetadatas, null, createBoMethodAdapter((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), /* REMOVE */ 13, new int[] {m__string, v__string}, new String[] {"v__string"}, null), null);
			

			primalObjectMetadata = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// The member entry reuses type code 7, -1 and the indexes stored in
			// s_elementsByTagName, so the accessor reaches the same list the instance methods use.
			members[0] = factory.createPrimalMemberMetadata(TAG__string, primalObjectMetadata, m__string, -1, createPrimalMemberAccessor((stringArrayClass == null ? (stringArrayClass = loadClass("com.valmeren.java.james.classinfo.StringArray")) : stringArrayClass), primalObjectMetadata, 7, m__string, -1, v__string, 0, TAG__string), null, false, false);
			
			// Assigned only after every entry is built, so an exception partway leaves s_metadata
			// null and the next call starts over.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.StringArray", _TAG_NAME, methods, members, null, false);
		}
		
		return s_metadata;
	}
	
		
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
	 * the static initializer and the field expressions can call it without a try block; only the
	 * message is carried over.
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
