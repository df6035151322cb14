/*
 * Holds one method signature as a business object: a name string, a datatype string, a boolean
 * Complex flag and an ordered list of Parameter objects. The static initializer registers the
 * class with BusinessObject and builds the tag table the base constructor receives. The typed
 * accessors hand every read and write to BusinessObject by member slot and vector index.
 * retrieveMetadata describes the same accessors and members once more, for use through the
 * metadata factory. Slot numbers, type codes and tag names appear in all three places, so a change
 * to one member has to be made in each of them.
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

/**
 * Business object for the signature of one public static method of a class: its name, the data
 * type of its result, whether that result is a business object (Complex) and its parameters.
 */
public class StaticMethodSignature extends BusinessObject
{
	/**
	 * Tag of this business object; the constructor, the registration and the metadata all use it.
	 */
	public static final String	_TAG_NAME	= "StaticMethodSignature";

	/**
	 * Each member tag is both a key of s_elementsByTagName and the name handed to the setters and
	 * member accessors, so renaming one changes that member's tag everywhere.
	 */
	private static final String TAG_StaticMethodName = "StaticMethodName";
	private static final String TAG_Datatype = "Datatype";
	private static final String TAG_Complex = "Complex";
	private static final String TAG_Parameter = "Parameter";

	/**
	 * Member slots: StaticMethodName 0, Datatype 1, Complex 2 and the Parameter vector 3 (vector
	 * 0, class element 0). The numbers below and in retrieveMetadata rely on this order.
	 */
	// Reference to class com.valmeren.java.james.classinfo.Parameter
	static Class parameterClass;

	// Reference to class com.valmeren.java.james.classinfo.StaticMethodSignature
	static Class staticMethodSignatureClass;

	/**
	 * Passed to the base constructor; it counts the four member slots 0 to 3, three primal and one
	 * vector.
	 */
	private static final int s_memberCount = 4;
	/**
	 * Only Parameter is stored as a vector, so there is one vector, index 0.
	 */
	private static final int s_vectorCount = 1;
	/**
	 * Maps each member tag to an int triple {member slot, vector index, class element index}; the
	 * primal members use -1 for the last two because they have neither.
	 */
	private static final Dictionary s_elementsByTagName;
	/**
	 * Class of each element kind a vector can hold, indexed by class element index; Parameter is
	 * entry 0.
	 */
	private static final Class[] s_classElements;
	static
	{
		// Together with elementClasses this goes to putBusinessObjectInfo, which registers this
		// class under its tag with Parameter as its one element class.
		String[] tagNames = new String[] { _TAG_NAME, _TAG_NAME, "com.valmeren.java.james.classinfo.StaticMethodSignature" };
		// The conditional loads the Parameter class on first use and keeps it in parameterClass,
		// so later uses skip Class.forName.
		Class[] elementClasses = new Class[] { (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass) };
		// Calling a static method of Parameter runs Parameter's static initializer if it has not
		// run yet, so Parameter is set up before this class registers itself.
		Parameter.initializeClass();
		BusinessObject.putBusinessObjectInfo((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), tagNames, elementClasses);
		// The initial capacity of 4 matches the four tags added below.
		s_elementsByTagName = new Hashtable(4);
		s_elementsByTagName.put(TAG_StaticMethodName, new int[] { 0, -1, -1 });
		s_elementsByTagName.put(TAG_Datatype, new int[] { 1, -1, -1 });
		s_elementsByTagName.put(TAG_Complex, new int[] { 2, -1, -1 });
		// Parameter is the only entry with vector and class element indexes: slot 3, vector 0 and
		// class element 0.
		s_elementsByTagName.put(TAG_Parameter, new int[] { 3, 0, 0 });
		// Holds the same class as elementClasses, but as a separate array, which every constructor
		// call passes to the base class.
		s_classElements = new Class[] { (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass) };
	}

	public StaticMethodSignature()
	{
		// Each instance starts from the static tables, so all instances share the layout set up in
		// the static block.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	/**
	 * Get the value of the "StaticMethodName" element.
	 */
	public String getStaticMethodName()
	{
		// Slot 0 is read as a primal value; the second argument, 7, is also the code given to the
		// member accessor of every string member in retrieveMetadata, so both must change
		// together.
		return this.getMemberElementPrimal(0, 7).getString();
	}

	/**
	 * Check if the "StaticMethodName" element is present.
	 */
	public boolean hasStaticMethodName()
	{
		// The argument is the member slot, 0 for StaticMethodName, as in the getter and setter.
		return this.hasMethod(0);
	}

	/**
	 * Set a new value for the "StaticMethodName" element.
	 */
	public void setStaticMethodName(String value)
	{
		// The value is wrapped in a PrimalVal and stored in slot 0; the tag name goes along with
		// it.
		this.setMemberBusinessElementPrimal(0, BusinessObject.PrimalVal.getInstance(value), TAG_StaticMethodName);
	}

	/**
	 * Get the value of the "Datatype" element.
	 */
	public String getDatatype()
	{
		// Same as the name getter, but for slot 1, again with code 7.
		return this.getMemberElementPrimal(1, 7).getString();
	}

	/**
	 * Check if the "Datatype" element is present.
	 */
	public boolean hasDatatype()
	{
		// Slot 1, the same one getDatatype and setDatatype use.
		return this.hasMethod(1);
	}

	/**
	 * Set a new value for the "Datatype" element.
	 */
	public void setDatatype(String value)
	{
		// Stores into slot 1 under the Datatype tag.
		this.setMemberBusinessElementPrimal(1, BusinessObject.PrimalVal.getInstance(value), TAG_Datatype);
	}

	/**
	 * Get the value of the "Complex" element.
	 */
	public boolean getComplex()
	{
		// The boolean member uses code 0 instead of 7, matching its accessor in retrieveMetadata,
		// and is read with getBoolean.
		return this.getMemberElementPrimal(2, 0).getBoolean();
	}

	/**
	 * Check if the "Complex" element is present.
	 */
	public boolean hasComplex()
	{
		// Slot 2, the Complex member.
		return this.hasMethod(2);
	}

	/**
	 * Set a new value for the "Complex" element.
	 */
	public void setComplex(boolean value)
	{
		// Wraps the boolean in a PrimalVal for slot 2.
		this.setMemberBusinessElementPrimal(2, BusinessObject.PrimalVal.getInstance(value), TAG_Complex);
	}

	/**
	 * Get the number of "Parameter" elements.
	 */
	public int sizeParameter()
	{
		// The size and get calls take only the vector index (0), while the add, set, insert and
		// remove calls take the member slot (3) first and then the vector index.
		return this.sizeVectorElements(0);
	}

	/**
	 * Get the element indicated with the "i" index.
	 */
	public Parameter getParameterAt(int i) throws IndexOutOfBoundsException
	{
		// The cast holds only while elements enter through the Parameter-typed add, set and insert
		// methods below.
		return (Parameter)this.vectorElementsAt(0, i);
	}

	/**
	 * Add a new element to the "Parameter" list.
	 */
	public void addParameter(Parameter element)
	{
		// Appends at the end of vector 0 in slot 3, so getParameterAt(sizeParameter() - 1) returns
		// it afterwards.
		this.addMemberBusinessElement(3, element, 0);
	}

	/**
	 * Set (replace) the value of the element indicated with the "i" index.
	 */
	public void setParameterAt(Parameter value, int i) throws IndexOutOfBoundsException
	{
		// Replaces the element at i; the index is checked against vector 0, hence the declared
		// IndexOutOfBoundsException.
		this.setMemberBusinessElementAt(3, value, 0, i);
	}

	/**
	 * Insert a new value at the element indicated with the "i" index.
	 */
	public void insertParameterAt(Parameter value, int i) throws IndexOutOfBoundsException
	{
		// Inserts at i, shifting the later elements up by one; for example inserting into a list
		// of two at i = 1 puts the old second element at index 2.
		this.insertMemberBusinessElementAt(3, value, 0, i);
	}

	/**
	 * Remove all the elements from the "Parameter" list.
	 */
	public void removeAllParameter()
	{
		// Empties vector 0; sizeParameter returns 0 afterwards.
		this.removeAllMemberBusinessElement(3, 0);
	}

	/**
	 * Remove an element from the "Parameter" list.
	 */
	public void removeParameterAt(int i) throws IndexOutOfBoundsException
	{
		// The "v_Parameter" name is also passed to the removeParameterAt adapter in
		// retrieveMetadata, so the two must stay the same.
		this.removeMemberBusinessElementAt(3, 0, i, "v_Parameter");
	}

	/**
	 * Remove an element from the "Parameter" list.
	 */
	public boolean removeParameter(Parameter arg) throws IndexOutOfBoundsException
	{
		// Returns the base class's result for whether arg was removed; the metadata names that
		// result "removed".
		return this.removeMemberBusinessElement(3, arg, 0, "v_Parameter");
	}

	/**
	 * Force the initialization of the class.
	 */
	public static void initializeClass()
	{
	}

	/** Metadata for class StaticMethodSignature, built on first use. */
	private static IBusinessObjectMetadata s_metadata = null;

	/**
	 * Builds the metadata on the first call and returns the cached object on every later call.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Only the first call, while s_metadata is still null, builds the tables.
		if (s_metadata == null)
		{
			// 3 primal members with get, has and set, and 8 methods for the Parameter vector.
			IMethodMetadata[] arrayOfMethodMetadata = new IMethodMetadata[17];
			// One entry for each of the four members, filled in slot order 0 to 3.
			IMemberMetadata[] arrayOfMemberMetadata = new IMemberMetadata[4];
			// Every metadata object below is made by this one factory.
			IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
			IParameterMetadata[] parameters;
			IParameterMetadata returnParameter;
			IPrimalObjectMetadata primalType;
			IPrimalObjectMetadata booleanType;
			IPrimalObjectMetadata indexType;
			// methodIndex and memberIndex count up as entries are stored; they end at 17 and 4,
			// the array sizes, so adding an accessor means enlarging the array or the next store
			// fails.
			int methodIndex = 0;
			int memberIndex = 0;
			// "StaticMethodName": get, has and set.
			parameters = new IParameterMetadata[0];
			// This string type is reused below for the setter parameter and for the member
			// accessor of StaticMethodName.
			primalType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_StaticMethodName, primalType, null);
			// Each adapter gets a code for the kind of call and the same arguments the Java getter
			// passes, here slot 0 and code 7; all three getters use 18, all three "has" methods 19
			// and all three setters 22.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("getStaticMethodName", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 18, new int[]{0, 7}, null, null), null);
			parameters = new IParameterMetadata[0];
			booleanType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			// The "has" result is named after the method and not after the tag.
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStaticMethodName", booleanType, null);
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("hasStaticMethodName", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 19, new int[]{0}, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_StaticMethodName, primalType, null);
			// The setter adapter also gets the tag name, as setStaticMethodName passes it to the
			// base class.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("setStaticMethodName", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 22, new int[]{0, 7}, new String[]{TAG_StaticMethodName}, null), null);
			// The accessor gets code 7, slot 0 and -1, the same slot and vector value as in
			// s_elementsByTagName.
			arrayOfMemberMetadata[memberIndex++] = metadataFactory.createPrimalMemberMetadata(TAG_StaticMethodName, primalType, 1, 1, BusinessObject.createPrimalMemberAccessor((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), primalType, 7, 1, 1, 0, -1, TAG_StaticMethodName), null, false, false);
			// "Datatype": get, has and set.
			parameters = new IParameterMetadata[0];
			// A new string type is created for Datatype; from here on primalType refers to it.
			primalType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Datatype, primalType, null);
			// Uses slot 1 and code 7, the same values as getDatatype.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("getDatatype", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 18, new int[]{1, 7}, null, null), null);
			parameters = new IParameterMetadata[0];
			booleanType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDatatype", booleanType, null);
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("hasDatatype", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 19, new int[]{1}, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Datatype, primalType, null);
			// Slot 1 with the Datatype tag, like setDatatype.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("setDatatype", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 22, new int[]{1, 7}, new String[]{TAG_Datatype}, null), null);
			// Slot 1 and -1 match the Datatype entry of s_elementsByTagName.
			arrayOfMemberMetadata[memberIndex++] = metadataFactory.createPrimalMemberMetadata(TAG_Datatype, primalType, 1, 1, BusinessObject.createPrimalMemberAccessor((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), primalType, 7, 1, 1, 1, -1, TAG_Datatype), null, false, false);
			// "Complex": get, has and set.
			parameters = new IParameterMetadata[0];
			// Complex is a boolean member, so primalType switches to the boolean type for its
			// getter, setter and accessor.
			primalType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Complex, primalType, null);
			// Slot 2 and code 0, the same arguments getComplex passes.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("getComplex", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 18, new int[]{2, 0}, null, null), null);
			parameters = new IParameterMetadata[0];
			booleanType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasComplex", booleanType, null);
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("hasComplex", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 19, new int[]{2}, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Complex, primalType, null);
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("setComplex", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 22, new int[]{2, 0}, new String[]{TAG_Complex}, null), null);
			// Code 0 instead of 7 and slot 2; these must agree with getComplex.
			arrayOfMemberMetadata[memberIndex++] = metadataFactory.createPrimalMemberMetadata(TAG_Complex, primalType, 1, 1, BusinessObject.createPrimalMemberAccessor((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), primalType, 0, 1, 1, 2, -1, TAG_Complex), null, false, false);
			// "Parameter" vector.
			indexType = metadataFactory.createPrimalObjectMetadata("int", "ui2", new String[] { "Unsigned, 2 byte integer" });
			parameters = new IParameterMetadata[0];
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", indexType, null);
			// Like sizeParameter, the adapter gets only vector index 0 and not the member slot.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("sizeParameter", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 15, new int[]{0}, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", indexType, new String[] { "Array index" });
			// The element result is given by class name, not as a primal type.
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", null);
			// The getter adapter also gets the Parameter class, the type of its result.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("getParameterAt", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 0, new int[]{0, 0}, null, (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass)), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", null);
			// add, set and insert get slot 3, vector 0 and class element 0, the triple
			// s_elementsByTagName holds for Parameter.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("addParameter", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 3, new int[]{3, 0, 0}, null, (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass)), null);
			parameters = new IParameterMetadata[2];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", null);
			parameters[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", indexType, new String[] { "Array index" });
			// Parameter order is the element first and then the index, as in setParameterAt(value,
			// i).
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("setParameterAt", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 6, new int[]{3, 0, 0}, null, (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass)), null);
			parameters = new IParameterMetadata[2];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", null);
			parameters[1] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", indexType, new String[] { "Array index" });
			// Same arguments as setParameterAt but with its own call code, 9.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("insertParameterAt", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 9, new int[]{3, 0, 0}, null, (parameterClass == null ? (parameterClass = classForName("com.valmeren.java.james.classinfo.Parameter")) : parameterClass)), null);
			parameters = new IParameterMetadata[0];
			// Takes no parameters and returns nothing; the adapter gets slot 3 and vector 0.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("removeAllParameter", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 12, new int[]{3, 0}, null, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", indexType, new String[] { "Array index" });
			// Carries the same "v_Parameter" name as removeParameterAt.
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("removeParameterAt", parameters, null, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 13, new int[]{3, 0}, new String[]{"v_Parameter"}, null), null);
			parameters = new IParameterMetadata[1];
			parameters[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", null);
			booleanType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
			returnParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", booleanType, null);
			// The only vector method here with a result, a boolean named "removed".
			arrayOfMethodMetadata[methodIndex++] = metadataFactory.createMethodMetadata("removeParameter", parameters, returnParameter, BusinessObject.createBoMethodAdapter((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), 14, new int[]{3, 0}, new String[]{"v_Parameter"}, null), null);
			// The vector member uses createMemberMetadata with the element class name, and its
			// accessor gets slot 3 and vector 0.
			arrayOfMemberMetadata[memberIndex++] = metadataFactory.createMemberMetadata(TAG_Parameter, "com.valmeren.java.james.classinfo.Parameter", 0, -1, BusinessObject.createBoMemberAccessor((staticMethodSignatureClass == null ? (staticMethodSignatureClass = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature")) : staticMethodSignatureClass), "com.valmeren.java.james.classinfo.Parameter", 0, -1, 3, 0, false), null, false);

			// Joins the method and member arrays into the cached metadata of this class under its
			// tag.
			s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.StaticMethodSignature", _TAG_NAME, arrayOfMethodMetadata, arrayOfMemberMetadata, null, false);
		}
		return s_metadata;
	}

	/**
	 * A missing class is turned into NoClassDefFoundError.
	 */
	static Class classForName(String name)
	{
		// Turns the checked ClassNotFoundException into an Error, so class loading can happen
		// inside field initializers and conditional expressions without a try block.
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			// The message of the original exception is kept, so the error still names the class
			// that was missing.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
