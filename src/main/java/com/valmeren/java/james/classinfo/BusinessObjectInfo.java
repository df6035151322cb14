/*
 * Defines a business object with five slots: three string members (ErrorString, TypeName,
 * XmlDataType) and two nested element members (Description, Members). Static initializers register
 * the class and its element classes with BusinessObject, then build a tag-name table mapping each
 * tag to its slot, which the constructor hands to the superclass. Each typed get, has and set
 * method passes a fixed slot index to inherited BusinessObject helpers, so the index constants tie
 * accessors, the tag table and the metadata together. retrieveMetadata builds a description of the
 * fifteen methods and five members through the metadata factory on first use and caches it.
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

public class BusinessObjectInfo extends BusinessObject
{
	/**
	 * Used as both registration names at class load and as the tag passed to the superclass by
	 * every constructor call.
	 */
	static final String _TAG_NAME = "BusinessObjectInfo";
	
	static 
	{
		// Register this class and its element classes in the global table
		Class[] classElements = new Class[2];
		classElements[0] = Description.class;
		// Calling a static method forces Description's class initialization, so its own static
		// blocks run before this class registers it as an element class; Members is handled the
		// same way below.
		Description.initializeClass();
		classElements[1] = Members.class;
		Members.initializeClass();
		// The name array holds the tag twice and then the fully qualified class name;
		// retrieveMetadata reuses the same qualified name and tag when it builds the metadata.
		BusinessObject.putBusinessObjectInfo(BusinessObjectInfo.class, new String[]{BusinessObjectInfo._TAG_NAME, BusinessObjectInfo._TAG_NAME, "com.valmeren.java.james.classinfo.BusinessObjectInfo"}, classElements);
	}

	private static final String TAG_ErrorString = "ErrorString";
	private static final String TAG_Description = "Description";
	private static final String TAG_Members = "Members";
	private static final String TAG_TypeName = "TypeName";
	private static final String TAG_XmlDataType = "XmlDataType";

	/**
	 * m_ constants are the slot indexes 0 to 4 used by the accessors and as the first entry of
	 * each tag-table row, while c_ constants index s_classElements and exist only for the two
	 * element members. The literal slot numbers inside retrieveMetadata repeat these values, so
	 * renumbering one side without the other breaks the match.
	 */
	private static final int m_ErrorString = 0;
	private static final int m_Description = 1;
	private static final int c_Description = 0;
	private static final int m_Members = 2;
	private static final int c_Members = 1;
	private static final int m_TypeName = 3;
	private static final int m_XmlDataType = 4;

	/**
	 * Must equal the number of m_ slots; with no vectors the Hashtable is sized for exactly the
	 * five tags.
	 */
	private static final int s_memberCount = 5;
	private static final int s_vectorCount = 0;
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount+s_vectorCount);
	private static final Class[] s_classElements = new Class[2];

	static
	{
		// Each row is {slot, -1, class-element index}; string members carry -1 as the third entry,
		// and the second entry is -1 in every row here.
		s_elementsByTagName.put(TAG_ErrorString, new int[] {m_ErrorString, -1, -1});
		s_elementsByTagName.put(TAG_Description, new int[] {m_Description, -1, c_Description});
		// Element rows resolve their class through the third entry, e.g. tag "Members" maps to {2,
		// -1, 1}, and s_classElements[1] is Members.class.
		s_classElements[c_Description] = Description.class;
		s_elementsByTagName.put(TAG_Members, new int[] {m_Members, -1, c_Members});
		s_classElements[c_Members] = Members.class;
		s_elementsByTagName.put(TAG_TypeName, new int[] {m_TypeName, -1, -1});
		s_elementsByTagName.put(TAG_XmlDataType, new int[] {m_XmlDataType, -1, -1});
	}

	/**
	 * Holds the metadata built by retrieveMetadata; null until its first call.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	public BusinessObjectInfo()
	{
		// Every instance receives the same static slot count, class array and tag table.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// Member 'ErrorString' of type 'stringelement'
	public java.lang.String getErrorString() {
		// Reads slot 0; the second argument 7 is the same value passed for every string member
		// here, in the getters and in the member accessors alike.
		return getMemberElementPrimal(m_ErrorString,7).getString();
	}

	/**
	 * Each has method delegates to hasMethod with its member's slot index.
	 */
	public boolean hasErrorString()	{		return hasMethod(m_ErrorString);	}
	public void setErrorString(String Value) {
		// The string is wrapped by PrimalVal.getInstance and stored in slot 0 together with its
		// tag name, matching the tag-table key for this member.
		setMemberBusinessElementPrimal(m_ErrorString,PrimalVal.getInstance(Value),TAG_ErrorString);
	}

	// Member 'Description' of type 'element'
	public com.valmeren.java.james.classinfo.Description getDescription() {
		// The cast depends on slot 1 holding a Description, which setDescription stores through
		// the typed parameter.
		return (Description) getMemberElement(m_Description);
	}

	public boolean hasDescription()	{		return hasMethod(m_Description);	}
	public void setDescription(Description Value) {
		setMemberBusinessElement(m_Description,Value);
	}

	// Member 'Members' of type 'element'
	public com.valmeren.java.james.classinfo.Members getMembers() {
		// Slot 2 is filled by setMembers with a Members instance, so the cast matches what the
		// setter stores.
		return (Members) getMemberElement(m_Members);
	}

	public boolean hasMembers()	{		return hasMethod(m_Members);	}
	public void setMembers(Members Value) {
		setMemberBusinessElement(m_Members,Value);
	}

	// Member 'TypeName' of type 'stringelement'
	public java.lang.String getTypeName() {
		return getMemberElementPrimal(m_TypeName,7).getString();
	}

	public boolean hasTypeName()	{		return hasMethod(m_TypeName);	}
	public void setTypeName(String Value) {
		setMemberBusinessElementPrimal(m_TypeName,PrimalVal.getInstance(Value),TAG_TypeName);
	}

	// Member 'XmlDataType' of type 'stringelement'
	public java.lang.String getXmlDataType() {
		return getMemberElementPrimal(m_XmlDataType,7).getString();
	}

	public boolean hasXmlDataType()	{		return hasMethod(m_XmlDataType);	}
	public void setXmlDataType(String Value) {
		setMemberBusinessElementPrimal(m_XmlDataType,PrimalVal.getInstance(Value),TAG_XmlDataType);
	}

	/**
	 * Empty body; calling it only forces this class's static initializers to run, the way
	 * Description and Members are initialized above.
	 */
	static void initializeClass()
	{
	}

	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Built once on the first call; later calls skip this block and return the cached object.
		if(s_metadata == null)
		{
			// Fifteen entries are five members times get, has and set, laid out so methods[3k],
			// [3k+1] and [3k+2] belong to slot k.
			final IMethodMetadata[] methods = new IMethodMetadata[15];
			final IMemberMetadata[] members = new IMemberMetadata[5];
			final IMetadataFactory factory = getMetadataFactory();
			
			IParameterMetadata[] parameters = null;
			IParameterMetadata returnParameter;
			IPrimalObjectMetadata primalMetadata;

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"ErrorString",primalMetadata,null);
			// The int array starts with the slot index (0 here) followed by the same 7 the getter
			// passes; getters, has methods and setters of string members each use their own
			// adapter code (18, 19, 22).
			methods[0] = factory.createMethodMetadata("getErrorString",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,18,new int[]{0,7},null,null),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasErrorString",primalMetadata,null);
			methods[1] = factory.createMethodMetadata("hasErrorString",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,19,new int[]{0},null,null),null);

			parameters = new IParameterMetadata[1];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"ErrorString",primalMetadata,null);
			// String setters also pass their tag name, the same one setErrorString hands to
			// setMemberBusinessElementPrimal.
			methods[2] = factory.createMethodMetadata("setErrorString",parameters,null,createBoMethodAdapter(BusinessObjectInfo.class,22,new int[]{0,7},new String[]{"ErrorString"},null),null);

			parameters = new IParameterMetadata[0];
			// Element members describe their return type by class name instead of by primal
			// metadata.
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"Description","com.valmeren.java.james.classinfo.Description",null);
			// Element adapters pass the element class as the last argument, where string adapters
			// pass null, and use codes 16 and 20 for get and set.
			methods[3] = factory.createMethodMetadata("getDescription",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,16,new int[]{1,0},null,Description.class),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasDescription",primalMetadata,null);
			methods[4] = factory.createMethodMetadata("hasDescription",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,19,new int[]{1},null,null),null);

			parameters = new IParameterMetadata[1];
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"Description","com.valmeren.java.james.classinfo.Description",null);
			methods[5] = factory.createMethodMetadata("setDescription",parameters,null,createBoMethodAdapter(BusinessObjectInfo.class,20,new int[]{1,0},null,Description.class),null);

			parameters = new IParameterMetadata[0];
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"Members","com.valmeren.java.james.classinfo.Members",null);
			methods[6] = factory.createMethodMetadata("getMembers",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,16,new int[]{2,0},null,Members.class),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasMembers",primalMetadata,null);
			methods[7] = factory.createMethodMetadata("hasMembers",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,19,new int[]{2},null,null),null);

			parameters = new IParameterMetadata[1];
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"Members","com.valmeren.java.james.classinfo.Members",null);
			methods[8] = factory.createMethodMetadata("setMembers",parameters,null,createBoMethodAdapter(BusinessObjectInfo.class,20,new int[]{2,0},null,Members.class),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"TypeName",primalMetadata,null);
			methods[9] = factory.createMethodMetadata("getTypeName",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,18,new int[]{3,7},null,null),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasTypeName",primalMetadata,null);
			methods[10] = factory.createMethodMetadata("hasTypeName",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,19,new int[]{3},null,null),null);

			parameters = new IParameterMetadata[1];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"TypeName",primalMetadata,null);
			methods[11] = factory.createMethodMetadata("setTypeName",parameters,null,createBoMethodAdapter(BusinessObjectInfo.class,22,new int[]{3,7},new String[]{"TypeName"},null),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"XmlDataType",primalMetadata,null);
			methods[12] = factory.createMethodMetadata("getXmlDataType",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,18,new int[]{4,7},null,null),null);

			parameters = new IParameterMetadata[0];
			primalMetadata = factory.createPrimalObjectMetadata("boolean","boolean",null);
			returnParameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasXmlDataType",primalMetadata,null);
			methods[13] = factory.createMethodMetadata("hasXmlDataType",parameters,returnParameter,createBoMethodAdapter(BusinessObjectInfo.class,19,new int[]{4},null,null),null);

			parameters = new IParameterMetadata[1];
			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"XmlDataType",primalMetadata,null);
			methods[14] = factory.createMethodMetadata("setXmlDataType",parameters,null,createBoMethodAdapter(BusinessObjectInfo.class,22,new int[]{4,7},new String[]{"XmlDataType"},null),null);

			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// The sixth argument is the slot index: 0 here, 3 and 4 for TypeName and XmlDataType
			// below.
			members[0] = factory.createPrimalMemberMetadata("ErrorString",primalMetadata,1,1,createPrimalMemberAccessor(BusinessObjectInfo.class,primalMetadata,7,1,1,0,-1,"ErrorString"),null,false,false);

			// For element members the slot index is the fifth argument of createBoMemberAccessor,
			// 1 here and 2 for Members.
			members[1] = factory.createMemberMetadata("Description","com.valmeren.java.james.classinfo.Description",1,1,createBoMemberAccessor(BusinessObjectInfo.class,"com.valmeren.java.james.classinfo.Description",1,1,1,-1,false),null,false);

			members[2] = factory.createMemberMetadata("Members","com.valmeren.java.james.classinfo.Members",1,1,createBoMemberAccessor(BusinessObjectInfo.class,"com.valmeren.java.james.classinfo.Members",1,1,2,-1,false),null,false);

			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			members[3] = factory.createPrimalMemberMetadata("TypeName",primalMetadata,1,1,createPrimalMemberAccessor(BusinessObjectInfo.class,primalMetadata,7,1,1,3,-1,"TypeName"),null,false,false);

			primalMetadata = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			members[4] = factory.createPrimalMemberMetadata("XmlDataType",primalMetadata,1,1,createPrimalMemberAccessor(BusinessObjectInfo.class,primalMetadata,7,1,1,4,-1,"XmlDataType"),null,false,false);

			// The qualified name and tag match the ones registered in the first static block.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.BusinessObjectInfo","BusinessObjectInfo",methods,members,null,false);
		}
		return s_metadata;
	}
}
