package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

// Suprogs: 6
// Methods: 18

/**
The business object type "DataTypes" defines the datatypes that are supported by the Business Object API.
The following data types are included:
<UL COMPACT>
<LI>double</LI>
<LI>long</LI>
<LI>string</LI>
</UL>
An instance of the primal type "double1" should have the same double value as the method "get"-"set Double1" or "set Double1".
An instance of the primal type "double2" should have the same double value as the method "get"-"set Double2" or "set Double2".
An instance of the primal type "long1" should have the same long value as the method "get"-"set Long1" or "set Long1".
An instance of the primal type "long2" should have the same long value as the method "get"-"set Long2" or "set Long2".
An instance of the primal type "string1" should have the same string value as the method "get"-"set String1" or "set String1".
An instance of the primal type "string2" should have the same string value as the method "get"-"set String2" or "set String2".
This object contains all metadata specifications that will describe the behaviour of the object DataTypes.
It is used as a template for all the instances of the object DataTypes.
*/
public class DataTypes extends BusinessObject {

	static final String _TAG_NAME = "tmboa120";

	////////////////////////////////////////////////////////////////////////////////////////////////
	// MEMBER TAG NAMES
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final String TAG_double1 = "dou1";
	/**
	 * Each tag is the key used by s_elementsByTagName and by the setters, and it must stay unique
	 * among the six.
	 */
	private static final String TAG_double2 = "dou2";
	private static final String TAG_long1 = "lon1";
	private static final String TAG_long2 = "lon2";
	private static final String TAG_string1 = "str1";
	private static final String TAG_string2 = "str2";

	//	Member indices
	private static final int m_double1 = 0;
	/**
	 * The indices run from 0 to 5 with no gaps, one per member. They are also repeated as literals
	 * in the has-methods and in retrieveMetadata.
	 */
	private static final int m_double2 = 1;
	private static final int m_long1 = 2;
	private static final int m_long2 = 3;
	private static final int m_string1 = 4;
	private static final int m_string2 = 5;

	//	Sizing
	private static final int s_memberCount = 6;
	/**
	 * There are no vector members, so s_classElements is created with length 0.
	 */
	private static final int s_vectorCount = 0;

	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;

	private static IBusinessObjectMetadata s_metadata;
	static Class dataTypesClass;

	/**
	<B>Type specific constructor</B> to create an new object of type DataTypes.
	*/
	public DataTypes() {
		// The static tables passed here are filled in the static initializer. That initializer
		// always finishes before the first instance is created, so the constructor never sees them
		// null.
		super(_TAG_NAME,s_memberCount,s_vectorCount,s_classElements,s_elementsByTagName, false);
	}
	/** Get the value of the Method: Get Double1.
	<BR>The double type supports the allowed range: ( -1.7976931348623157e+308 to 1.7976931348623157e+308 )
	<BR>@return double
	*/
	public double getDouble1() {
		// The second argument is 6 for both double members, 3 for both long members and 7 for both
		// string members. The same code per type reappears in the adapter arrays and member
		// accessors of retrieveMetadata, and all these places must agree.
		PrimalVal d = getMemberElementPrimal(m_double1,6);
		return d.getDouble();
	}
	/** Check whether the Method: has Double1 has been set.
	<BR>@return boolean
	*/
	public boolean hasDouble1() {
		// The literal argument equals m_double1. If member indices are renumbered, every
		// has-method literal must change along with it.
		return hasMethod(0);
	}
	/** Set the value of the Method: Set Double1.
	<BR>The double type supports the allowed range: ( -1.7976931348623157e+308 to 1.7976931348623157e+308 )
	<BR>@return void
	*/
	public void setDouble1(double newDouble1) {
		// The tag is passed with the value, so the element stored at index m_double1 is bound to
		// "dou1".
		setMemberBusinessElementPrimal(m_double1,PrimalVal.getInstance(newDouble1),TAG_double1);
	}
	/** Get the value of the Method: Get Double2.
	<BR>The double type supports the allowed range: ( -1.7976931348623157e+308 to 1.7976931348623157e+308 )
	<BR>@return double
	*/
	public double getDouble2() {
		PrimalVal d = getMemberElementPrimal(m_double2,6);
		return d.getDouble();
	}
	/** Check whether the Method: has Double2 has been set.
	<BR>@return boolean
	*/
	public boolean hasDouble2() {
		return hasMethod(1);
	}
	/** Set the value of the Method: Set Double2.
	<BR>The double type supports the allowed range: ( -1.7976931348623157e+308 to 1.7976931348623157e+308 )
	<BR>@return void
	*/
	public void setDouble2(double newDouble2) {
		setMemberBusinessElementPrimal(m_double2,PrimalVal.getInstance(newDouble2),TAG_double2);
	}
	/** Get the value of the Method: Get Long1.
	<BR>The long datatype supports the allowed range: ( -2147483648 to 2147483647 )
	<BR>@return int
	*/
	public int getLong1() {
		// The getter returns int and reads the value with getInt. The members named long therefore
		// hold 32-bit values, which is the range stated in the doc comment.
		PrimalVal d = getMemberElementPrimal(m_long1,3);
		return d.getInt();
	}
	/** Check whether the Method: has Long1 has been set.
	<BR>@return boolean
	*/
	public boolean hasLong1() {
		return hasMethod(2);
	}
	/** Set the value of the Method: Set Long1.
	<BR>The long datatype supports the allowed range: ( -2147483648 to 2147483647 )
	<BR>@return void
	*/
	public void setLong1(int newLong1) {
		// The parameter is an int, so a Java long cannot be passed without an explicit narrowing
		// cast.
		setMemberBusinessElementPrimal(m_long1,PrimalVal.getInstance(newLong1),TAG_long1);
	}
	/** Get the value of the Method: Get Long2.
	<BR>The long datatype supports the allowed range: ( -2147483648 to 2147483647 )
	<BR>@return int
	*/
	public int getLong2() {
		PrimalVal d = getMemberElementPrimal(m_long2,3);
		return d.getInt();
	}
	/** Check whether the Method: has Long2 has been set.
	<BR>@return boolean
	*/
	public boolean hasLong2() {
		return hasMethod(3);
	}
	/** Set the value of the Method: Set Long2.
	<BR>The long datatype supports the allowed range: ( -2147483648 to 2147483647 )
	<BR>@return void
	*/
	public void setLong2(int newLong2) {
		setMemberBusinessElementPrimal(m_long2,PrimalVal.getInstance(newLong2),TAG_long2);
	}
	/** Get the value of the Method: Get String1.
	<BR>@return String
	*/
	public String getString1() {
		PrimalVal d = getMemberElementPrimal(m_string1,7);
		return d.getString();
	}
	/** Check whether the Method: has String1 has been set.
	<BR>@return boolean
	*/
	public boolean hasString1() {
		return hasMethod(4);
	}
	/** Set the value of the Method: Set String1.
	<BR>@return void
	*/
	public void setString1(String newString1) {
		// A null String is handed to PrimalVal.getInstance unchanged, so how null is stored is
		// decided there.
		setMemberBusinessElementPrimal(m_string1,PrimalVal.getInstance(newString1),TAG_string1);
	}
	/** Get the value of the Method: Get String2.
	<BR>@return String
	*/
	public String getString2() {
		PrimalVal d = getMemberElementPrimal(m_string2,7);
		return d.getString();
	}
	/** Check whether the Method: has String2 has been set.
	<BR>@return boolean
	*/
	public boolean hasString2() {
		return hasMethod(5);
	}
	/** Set the value of the Method: Set String2.
	<BR>@return void
	*/
	public void setString2(String newString2) {
		setMemberBusinessElementPrimal(m_string2,PrimalVal.getInstance(newString2),TAG_string2);
	}


	static {
		// The ternary caches the Class object in dataTypesClass, so the lookup by name runs at
		// most once while the field stays null. Every later adapter and accessor call reuses the
		// cached value, and all of them must name this same class.
		BusinessObject.putBusinessObjectInfo(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,new String[]{_TAG_NAME,"DataTypes","com.valmeren.test.regression.typesafe.DataTypes"},new Class[]{});

		// The capacity is the member count because exactly one entry per member tag is put below.
		// Each value is {memberIndex, -1, -1}, and the first element must match the m_ constant
		// for that tag.
		s_elementsByTagName = new Hashtable(s_memberCount);
		// s_vectorCount is 0, so this array is empty. The constructor still receives a non-null
		// array.
		s_classElements = new Class[s_vectorCount];
		// The tag strings used as keys here must be the same strings passed to
		// setMemberBusinessElementPrimal and to the member accessors. Otherwise a lookup by tag
		// finds no entry.
		s_elementsByTagName.put(TAG_double1,new int[]{0,-1,-1});
		s_elementsByTagName.put(TAG_double2,new int[]{1,-1,-1});
		s_elementsByTagName.put(TAG_long1,new int[]{2,-1,-1});
		s_elementsByTagName.put(TAG_long2,new int[]{3,-1,-1});
		s_elementsByTagName.put(TAG_string1,new int[]{4,-1,-1});
		s_elementsByTagName.put(TAG_string2,new int[]{5,-1,-1});
		// s_metadata is left null here, so retrieveMetadata builds it on its first call rather
		// than at class load time.
		s_metadata=null;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////
	// INITIALIZATION
	////////////////////////////////////////////////////////////////////////////////////////////////

	// Forces loading of this class and registration of its business object info
	static void initializeClass() {}


	/**
	 * This builds the metadata on the first call and returns the same cached object on every later
	 * call. The arrays are sized 18 and 6 to match the eighteen methods[] slots and six members[]
	 * slots filled below.
	 */
	public static IBusinessObjectMetadata retrieveMetadata() {
		if (s_metadata == null) {

			// Each of the six members gets a get, has and set entry, which gives 6 * 3 = 18. The
			// entries are laid out in that order, so member k's getter sits at slot 3k, e.g.
			// getLong1 at slot 6.
			IMethodMetadata[] methods = new IMethodMetadata[18];
			IMemberMetadata[] members = new IMemberMetadata[6];

			// Retrieve the metadata factory.
			IMetadataFactory factory = getMetadataFactory();
			// parent is never assigned; the metadata is created with no description. The vector and
			// composite locals are declared but never assigned here.
			IBusinessObjectMetadata parent = null;
			IBusinessObjectMetadata vector1 = null;
			IBusinessObjectMetadata vector2 = null;
			IBusinessObjectMetadata vector3 = null;
			IBusinessObjectMetadata vector4 = null;
			IBusinessObjectMetadata composite1 = null;
			
			IMethodMetadata method;
			IParameterMetadata[] parameters;
			IParameterMetadata parameter;
			IPrimalObjectMetadata primalObject;
			
			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"double1",primalObject,null);
			// The getter adapter passes kind 18 and the array {memberIndex, typeCode}. Here that
			// is {0, 6}, matching getMemberElementPrimal(m_double1, 6).
			method = factory.createMethodMetadata("getDouble1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{0,6},null,null),null);
			methods[0] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasDouble1",primalObject,null);
			// The has-adapter passes kind 19 and the array {memberIndex} only, matching
			// hasMethod(0).
			method = factory.createMethodMetadata("hasDouble1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{0},null,null),null);
			methods[1] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"double1",primalObject,null);
			parameters[0] = parameter;
			// The setter adapter passes kind 22, {memberIndex, typeCode} and the member tag. The
			// tag "dou1" must equal TAG_double1.
			method = factory.createMethodMetadata("setDouble1",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{0,6},new String[]{"dou1"},null),null);
			methods[2] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"double2",primalObject,null);
			method = factory.createMethodMetadata("getDouble2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{1,6},null,null),null);
			methods[3] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasDouble2",primalObject,null);
			method = factory.createMethodMetadata("hasDouble2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{1},null,null),null);
			methods[4] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"double2",primalObject,null);
			parameters[0] = parameter;
			method = factory.createMethodMetadata("setDouble2",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{1,6},new String[]{"dou2"},null),null);
			methods[5] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"long1",primalObject,null);
			// For the int members the primal metadata is "int"/"i4" and the code is 3, in line
			// with getMemberElementPrimal(m_long1, 3).
			method = factory.createMethodMetadata("getLong1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{2,3},null,null),null);
			methods[6] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasLong1",primalObject,null);
			method = factory.createMethodMetadata("hasLong1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{2},null,null),null);
			methods[7] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"long1",primalObject,null);
			parameters[0] = parameter;
			method = factory.createMethodMetadata("setLong1",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{2,3},new String[]{"lon1"},null),null);
			methods[8] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"long2",primalObject,null);
			// The array {3, 3} is member index 3 (m_long2) followed by type code 3. It is not a
			// repeated index.
			method = factory.createMethodMetadata("getLong2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{3,3},null,null),null);
			methods[9] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasLong2",primalObject,null);
			method = factory.createMethodMetadata("hasLong2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{3},null,null),null);
			methods[10] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"long2",primalObject,null);
			parameters[0] = parameter;
			method = factory.createMethodMetadata("setLong2",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{3,3},new String[]{"lon2"},null),null);
			methods[11] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"string1",primalObject,null);
			// String members use "java.lang.String"/"string" and code 7, consistent with
			// getString1.
			method = factory.createMethodMetadata("getString1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{4,7},null,null),null);
			methods[12] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasString1",primalObject,null);
			method = factory.createMethodMetadata("hasString1",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{4},null,null),null);
			methods[13] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"string1",primalObject,null);
			parameters[0] = parameter;
			method = factory.createMethodMetadata("setString1",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{4,7},new String[]{"str1"},null),null);
			methods[14] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"string2",primalObject,null);
			method = factory.createMethodMetadata("getString2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,18,new int[]{5,7},null,null),null);
			methods[15] = method;

			parameters = new IParameterMetadata[0];
			primalObject = factory.createPrimalObjectMetadata("boolean","boolean",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"hasString2",primalObject,null);
			method = factory.createMethodMetadata("hasString2",parameters,parameter,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,19,new int[]{5},null,null),null);
			methods[16] = method;

			parameters = new IParameterMetadata[1];
			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"string2",primalObject,null);
			parameters[0] = parameter;
			method = factory.createMethodMetadata("setString2",parameters,null,createBoMethodAdapter(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,22,new int[]{5,7},new String[]{"str2"},null),null);
			methods[17] = method;

			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			// The arguments after primalObject are the type code, two values of 1, the member
			// index, -1 and the tag. The index and tag must agree with the m_ constants and the
			// entries in s_elementsByTagName.
			members[0] = factory.createPrimalMemberMetadata("double1",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,6,1,1,0,-1,"dou1"),null,false,false);

			primalObject = factory.createPrimalObjectMetadata("double","r8",null);
			members[1] = factory.createPrimalMemberMetadata("double2",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,6,1,1,1,-1,"dou2"),null,false,false);

			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			members[2] = factory.createPrimalMemberMetadata("long1",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,3,1,1,2,-1,"lon1"),null,false,false);

			primalObject = factory.createPrimalObjectMetadata("int","i4",null);
			members[3] = factory.createPrimalMemberMetadata("long2",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,3,1,1,3,-1,"lon2"),null,false,false);

			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			members[4] = factory.createPrimalMemberMetadata("string1",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,7,1,1,4,-1,"str1"),null,false,false);

			primalObject = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			members[5] = factory.createPrimalMemberMetadata("string2",primalObject,1,1,createPrimalMemberAccessor(dataTypesClass==null?dataTypesClass=classForName("com.valmeren.test.regression.typesafe.DataTypes"):dataTypesClass,primalObject,7,1,1,5,-1,"str2"),null,false,false);

			// The method and member arrays must be completely filled before this call, because no
			// slot is checked for null.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.DataTypes","DataTypes",methods,members,null, false);

		}
		return s_metadata;
	}
	/**
	 * A missing class is rethrown as NoClassDefFoundError. That is an Error, so it escapes the
	 * static initializer and retrieveMetadata without any declared checked exception.
	 */
	static Class classForName(String className) {
		try{	return Class.forName(className);
		}
		catch(ClassNotFoundException f)	{	throw new NoClassDefFoundError(f.getMessage());	}
	}
}
