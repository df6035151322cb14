/*
 * Models a method signature as a name string, a datatype string and an ordered list of Parameter
 * objects, all kept in the storage of the BusinessObject base class rather than in fields of its
 * own. The static initializer registers the tag names and the Parameter element class with
 * BusinessObject and builds a table from each child tag to its slot indexes; the constructor hands
 * that layout to the base class. Each public accessor forwards to a base-class call using member
 * index 0, 1 or 2 and, for the list, vector slot 0. retrieveMetadata builds, on first call, a
 * metadata description of the fourteen accessors and three members through the factory from
 * BusinessObject. Classes are loaded by name through classForName and cached in two static fields.
 */
package com.valmeren.bd.dllinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class MethodSignature extends BusinessObject
{
	/**
	 * Tag name passed to the base constructor and used for this type in the registration and
	 * metadata below.
	 */
	public static final String	_TAG_NAME	= "MethodSignature";

	/**
	 * Child tag names; they key s_elementsByTagName and are passed to the base class when a string
	 * member is set.
	 */
	private static final String TAG_methodName = "methodName";
	private static final String TAG_datatype = "datatype";
	private static final String TAG_Parameter = "Parameter";

	/**
	 * Member slot indexes in declaration order: the name is 0, the datatype is 1 and the Parameter
	 * list is 2, matching the first entry of each array in s_elementsByTagName.
	 */
	private static final int m_methodName = 0;
	private static final int m_datatype = 1;
	private static final int m_Parameter = 2;


	/**
	 * The Parameter list is the only vector, so it takes vector slot 0; this matches the second
	 * entry of the Parameter array in s_elementsByTagName.
	 */
	private static final int v_Parameter = 0;

	/**
	 * Index of Parameter in s_classElements, matching the third entry of the Parameter array in
	 * s_elementsByTagName.
	 */
	private static final int c_Parameter = 0;

	/**
	 * Sizes passed to the base constructor: three members in all, one of which is a list; they
	 * must change together with the m_ and v_ indexes.
	 */
	private static final int s_memberCount = 3;
	private static final int s_vectorCount = 1;
	/**
	 * Maps each child tag to an int triple of member index, vector slot and class index, with -1
	 * where the member is not a list.
	 */
	private static final Dictionary s_elementsByTagName;
	/**
	 * Element classes by class index; its one slot holds Parameter.
	 */
	private static final Class[] s_classElements;
	static
	{
		String[] tagNames;
		Class[] elementClasses;
		// Three names are registered for this class: the tag name twice, then the fully qualified
		// class name.
		tagNames = new String[3];
		tagNames[0] = MethodSignature._TAG_NAME;
		tagNames[1] = MethodSignature._TAG_NAME;
		tagNames[2] = "com.valmeren.bd.dllinfo.MethodSignature";
		elementClasses = new Class[1];
		// Loads Parameter once and caches it in parameterClass, so later reads of the field reuse
		// the same Class object.
		elementClasses[0] = MethodSignature.parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : MethodSignature.parameterClass;
		// Calling the empty static method forces Parameter's static initializer to run, so
		// Parameter has registered itself before this class registers with Parameter as its
		// element class.
		com.valmeren.bd.dllinfo.Parameter.initializeClass();
		// Registers this class, its tag names and its element classes with BusinessObject, caching
		// this class's own Class object the same way as Parameter.
		BusinessObject.putBusinessObjectInfo(MethodSignature.methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : MethodSignature.methodSignatureClass, tagNames, elementClasses);
		// Initial capacity 3 matches the three child tags put below.
		s_elementsByTagName = new Hashtable(3);
		s_classElements = new Class[1];
		// The scalar members use -1 for the vector and class entries because they hold a single
		// string, not a list.
		s_elementsByTagName.put(TAG_methodName, new int[]
				{
						0, -1, -1
				});
		s_elementsByTagName.put(TAG_datatype, new int[]
				{
						1, -1, -1
				});
		// The Parameter tag is member 2, vector slot 0 and class index 0.
		s_elementsByTagName.put(TAG_Parameter, new int[]
				{
						2, 0, 0
				});
		// By this point parameterClass was set a few steps earlier, so this reads the cached
		// value.
		s_classElements[0] = MethodSignature.parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : MethodSignature.parameterClass;
	}
	public MethodSignature()
	{
		// Every instance shares the same static layout tables; the last argument is passed as
		// false.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}



	/**
	 * Get the value of the "methodName" attribute.
	 */
	public String getMethodName()
	{
		// Reads member slot 0 as a primitive value and converts it to a String; the 7 is the same
		// code that the metadata below pairs with both string members.
		return this.getMemberElementPrimal(0, 7).getString();
	}

	/**
	 * Check if the "methodName" attribute is present. 
	 */
	public boolean hasMethodName()
	{
		// Presence of the name is tested by member index 0.
		return this.hasMethod(0);
	}
	/**
	 * Set a new value for the "methodName" attribute, as a string.
	 */
	public void setMethodName(String value)
	{
		// Wraps the string in a PrimalVal and stores it in member slot 0 together with its tag
		// name.
		this.setMemberBusinessElementPrimal(0, BusinessObject.PrimalVal.getInstance(value), TAG_methodName);
	}


	/**
	 * Get the value of the "datatype" attribute.
	 */
	public String getDatatype()
	{
		// Same path as getMethodName, but for member slot 1.
		return this.getMemberElementPrimal(1, 7).getString();
	}

	/**
	 * Check if the "datatype" attribute is present. 
	 */
	public boolean hasDatatype()
	{
		// Presence of the datatype is tested by member index 1.
		return this.hasMethod(1);
	}
	/**
	 * Set a new value for the "datatype" attribute, as a string.
	 */
	public void setDatatype(String value)
	{
		// Stores the wrapped string in member slot 1 with the datatype tag.
		this.setMemberBusinessElementPrimal(1, BusinessObject.PrimalVal.getInstance(value), TAG_datatype);
	}


	/**
	 * Get the number of "Parameter" elements.
	 */
	public int sizeParameter()
	{
		// The list count comes from vector slot 0, not from member index 2.
		return this.sizeVectorElements(0);
	}

	/**
	 * Get the element indicated with the "i" index.
	 * 
	 */
	public Parameter getParameterAt(int i) throws IndexOutOfBoundsException
	{
		// Reads position i of vector slot 0 and casts it to Parameter, the class registered for
		// that slot.
		return (com.valmeren.bd.dllinfo.Parameter)this.vectorElementsAt(0, i);
	}
	/**
	 * Add a new element to the "Parameter" list.
	 */
	public void addParameter(Parameter element)
	{
		// Appends through member index 2 and class index 0, the same pair used by the other list
		// mutators.
		this.addMemberBusinessElement(2, element, 0);
	}
	/**
	 * Set (replace) the value of the element indicated with the "i" index.
	 * 
	 */
	public void setParameterAt(Parameter value, int i) throws IndexOutOfBoundsException
	{
		// Replaces position i of the list held in member 2; the declared IndexOutOfBoundsException
		// covers an index outside the list.
		this.setMemberBusinessElementAt(2, value, 0, i);
	}
	/**
	 * Insert a new value at the element indicated with the "i" index.
	 * 
	 */
	public void insertParameterAt(Parameter value, int i) throws IndexOutOfBoundsException
	{
		// Inserts at position i of the list held in member 2, using the same member and class
		// indexes as addParameter.
		this.insertMemberBusinessElementAt(2, value, 0, i);
	}
	/**
	 * Remove all the elements from the "Parameter" list.
	 * 
	 * @see #removeParameterAt(int)
	 */
	public void removeAllParameter()
	{
		// Clears every element of member 2, class index 0.
		this.removeAllMemberBusinessElement(2, 0);
	}
	/**
	 * Remove an element from the "Parameter" list.
	 * 
	 * @see #removeAllParameter
	 */
	public void removeParameterAt(int i) throws IndexOutOfBoundsException
	{
		// Removes position i of member 2; the name of the vector constant is passed as a string.
		this.removeMemberBusinessElementAt(2, 0, i, "v_Parameter");
	}


	/**
	 * Remove an element from the "Parameter" list.
	 */
	public boolean removeParameter(Parameter arg)  throws IndexOutOfBoundsException
	{
		// Removes the given element from member 2 and returns the boolean result of the base-class
		// call.
		return this.removeMemberBusinessElement(2, arg, 0, "v_Parameter");
	}


	/**
	* Force the initialization of the class.
	* This method allows the static initializer of the class to be executed.
	*/
	public static void initializeClass() 
	{
	}


	//
	// *************************************************************************
	// Meta data retrieval
	// *************************************************************************
	//

	/** Metadata for class MethodSignature, built on first use. */
	private static IBusinessObjectMetadata s_metadata = null;

	/**
	 * Builds the metadata once and keeps it in s_metadata; any later call that finds it set
	 * returns the stored object unchanged.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if (s_metadata == null)
		{
			IMethodMetadata[] arrayOfMethodMetadata;
			IMemberMetadata[] arrayOfMemberMetadata;
			IMetadataFactory metadataFactory;
			// Fourteen slots, one per accessor described below, filled in order through
			// methodIndex; three slots for the three members.
			arrayOfMethodMetadata = new IMethodMetadata[14];
			arrayOfMemberMetadata = new IMemberMetadata[3];
			// The factory comes from BusinessObject, so each descriptor below is made by that
			// shared factory.
			metadataFactory = BusinessObject.getMetadataFactory();
			IParameterMetadata[] parameters = null;
			IPrimalObjectMetadata stringType = null;
			IParameterMetadata returnParameter = null;
			IPrimalObjectMetadata primalType = null;
			IMethodMetadata methodElement = null;
			IMemberMetadata memberElement = null;
			//
			// Create the metadata structure for methodElements.
			//
			int methodIndex = 0;
			// Start of method "getMethodName".
			parameters = new IParameterMetadata[0];
			// Each string getter or setter is described with the Java type java.lang.String and
			// the type name string.
			stringType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_methodName, (stringType), null);
			// Each method adapter takes this class, a numeric operation code and the member
			// indexes the accessor uses: here member 0 and the same 7 that getMethodName passes.
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("getMethodName", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 18, new int[]{0, 7}, null, null)), null);
			methodIndex++;
			// End of method "getMethodName".
			// Start of method "hasMethodName".
			parameters = new IParameterMetadata[0];
			primalType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasMethodName", (primalType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("hasMethodName", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 19, new int[]{0}, null, null)), null);
			methodIndex++;
			// End of method "hasMethodName".
			// Start of method "setMethodName".
			parameters = new IParameterMetadata[1];
			stringType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_methodName, (stringType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("setMethodName", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 22, new int[]{0, 7}, new String[]{TAG_methodName}, null)), null);
			methodIndex++;
			// End of method "setMethodName".
			// Start of method "getDatatype".
			parameters = new IParameterMetadata[0];
			stringType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_datatype, (stringType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("getDatatype", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 18, new int[]{1, 7}, null, null)), null);
			methodIndex++;
			// End of method "getDatatype".
			// Start of method "hasDatatype".
			parameters = new IParameterMetadata[0];
			primalType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDatatype", (primalType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("hasDatatype", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 19, new int[]{1}, null, null)), null);
			methodIndex++;
			// End of method "hasDatatype".
			// Start of method "setDatatype".
			parameters = new IParameterMetadata[1];
			stringType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_datatype, (stringType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("setDatatype", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 22, new int[]{1, 7}, new String[]{TAG_datatype}, null)), null);
			methodIndex++;
			// End of method "setDatatype".
			// Start of method "sizeParameter".
			parameters = new IParameterMetadata[0];
			// Counts and indexes are described with Java type int and type name ui2, with a text
			// note attached.
			primalType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]
					{
							"Unsigned, 2 byte integer"
					});
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", (primalType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("sizeParameter", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 15, new int[]{0}, null, null)), null);
			methodIndex++;
			// End of method "sizeParameter".
			// Start of method "getParameterAt".
			parameters = new IParameterMetadata[1];
			primalType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]
					{
							"Unsigned, 2 byte integer"
					});
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primalType), new String[]
					{
							"Array index"
					});
			// The Parameter return value is given by class name instead of by a primal type.
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", null);
			// Adapters for list accessors also take the Parameter class, loaded and cached if it
			// is still null.
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("getParameterAt", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 0, new int[]{0, 0}, null, parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : parameterClass)), null);
			methodIndex++;
			// End of method "getParameterAt".
			// Start of method "addParameter".
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("addParameter", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 3, new int[]{2, 0, 0}, null, parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : parameterClass)), null);
			methodIndex++;
			// End of method "addParameter".
			// Start of method "setParameterAt".
			parameters = new IParameterMetadata[2];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", null);
			primalType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]
					{
							"Unsigned, 2 byte integer"
					});
			parameters[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primalType), new String[]
					{
							"Array index"
					});
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("setParameterAt", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 6, new int[]{2, 0, 0}, null, parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : parameterClass)), null);
			methodIndex++;
			// End of method "setParameterAt".
			// Start of method "insertParameterAt".
			parameters = new IParameterMetadata[2];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", null);
			primalType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]
					{
							"Unsigned, 2 byte integer"
					});
			parameters[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primalType), new String[]
					{
							"Array index"
					});
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("insertParameterAt", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 9, new int[]{2, 0, 0}, null, parameterClass == null ? (parameterClass = classForName("com.valmeren.bd.dllinfo.Parameter")) : parameterClass)), null);
			methodIndex++;
			// End of method "insertParameterAt".
			// Start of method "removeAllParameter".
			parameters = new IParameterMetadata[0];
			// removeAllParameter takes no arguments, so its parameter array is empty and it has no
			// return descriptor.
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("removeAllParameter", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 12, new int[]{2, 0}, null, null)), null);
			methodIndex++;
			// End of method "removeAllParameter".
			// Start of method "removeParameterAt".
			parameters = new IParameterMetadata[1];
			primalType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]
					{
							"Unsigned, 2 byte integer"
					});
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", (primalType), new String[]
					{
							"Array index"
					});
			// The extra string array holds the same vector constant name that removeParameterAt
			// passes at run time.
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("removeParameterAt", (parameters), null, (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 13, new int[]{2, 0}, new String[]{"v_Parameter"}, null)), null);
			methodIndex++;
			// End of method "removeParameterAt".
			// Start of method "removeParameter".
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", null);
			primalType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", (primalType), null);
			arrayOfMethodMetadata[methodIndex] = metadataFactory.createMethodMetadata("removeParameter", (parameters), (returnParameter), (BusinessObject.createBoMethodAdapter(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, 14, new int[]{2, 0}, new String[]{"v_Parameter"}, null)), null);
			methodIndex++;
			// End of method "removeParameter".

			//
			// Create the metadata structure for members.
			//
			int memberIndex = 0;
			// Start of member "methodName".
			IPrimalObjectMetadata methodNameType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			// Both string members are built with a primal member accessor whose arguments include
			// the type code 7 and the member index, 0 here and 1 for the datatype.
			arrayOfMemberMetadata[memberIndex] = metadataFactory.createPrimalMemberMetadata(TAG_methodName, methodNameType, 1, 1, (BusinessObject.createPrimalMemberAccessor(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, methodNameType, 7, 1, 1, 0, -1, TAG_methodName)), null, false, false);
			memberIndex++;
			// End of member "methodName".
			// Start of member "datatype".
			IPrimalObjectMetadata datatypeType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			arrayOfMemberMetadata[memberIndex] = metadataFactory.createPrimalMemberMetadata(TAG_datatype, datatypeType, 1, 1, (BusinessObject.createPrimalMemberAccessor(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, datatypeType, 7, 1, 1, 1, -1, TAG_datatype)), null, false, false);
			memberIndex++;
			// End of member "datatype".
			// Start of member "Parameter".
			arrayOfMemberMetadata[memberIndex] = metadataFactory.createMemberMetadata(TAG_Parameter, "com.valmeren.bd.dllinfo.Parameter", 0, -1, (BusinessObject.createBoMemberAccessor(methodSignatureClass == null ? (methodSignatureClass = classForName("com.valmeren.bd.dllinfo.MethodSignature")) : methodSignatureClass, "com.valmeren.bd.dllinfo.Parameter", 0, -1, 2, 0, false)), null, false);
			memberIndex++;
			// End of member "Parameter".

			//
			// Finally create the business object metadata.
			//
			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.bd.dllinfo.MethodSignature", _TAG_NAME, arrayOfMethodMetadata, arrayOfMemberMetadata, null, false);
		}
		// Returns the metadata built on this call or kept from an earlier one.
		return s_metadata;
	}

	/**
	 * Loads a class by name for the static initializer and the cached Class fields.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Turns the checked exception into an unchecked error, so callers such as the static
			// initializer need no try block; only the message of the original exception is kept.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	// Reference to class com.valmeren.bd.dllinfo.Parameter
	static Class parameterClass;

	// Reference to class com.valmeren.bd.dllinfo.MethodSignature
	static Class methodSignatureClass;

}
