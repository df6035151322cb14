package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Business object whose metadata describes the same set of data types twice. Members 0-21 are
 * element values with get, has and set methods. Members 22-43 are attribute values with only get
 * and set methods.
 */
public class datatypestest2 extends BusinessObject{
    
	/**
	 * Built on the first call to retrieveMetadata and returned unchanged afterwards.
	 */
	private static IBusinessObjectMetadata s_metadata;

	/**
	 * Builds the method and member tables once and caches the result. Later calls return the same
	 * instance without touching the factory.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// The whole table is built only while the cache is empty. A partially built table is never
		// stored, because s_metadata is assigned only at the end.
		if (s_metadata == null)
		{
			// The size must equal the number of method slots filled below, indexes 0 to 109. That
			// is 22 element types with three methods each (66) plus 22 attribute types with two
			// methods each (44).
			IMethodMetadata[] methods = new IMethodMetadata[110];
			// The size must equal the number of member slots filled below. Slots 0 to 21 are
			// element members and slots 22 to 43 are attribute members.
			IMemberMetadata[] members = new IMemberMetadata[44];
			IMetadataFactory factory = getMetadataFactory();
			// Reused for every entry. Each block reassigns it before use, so no type carries over
			// from one block to the next.
			IPrimalObjectMetadata returnType = null;
			IParameterMetadata[] parameters;

			// adapter kinds: 18 get, 19 has, 22 set, 23 get attribute, 24 set attribute
			//get_enumeration_test
			parameters = new IParameterMetadata[0];
			// In the adapter array, the first number is the index of the member it binds to
			// (members[0]). The second is the type code that member's accessor uses (3 for int).
			// Keep both in step with the member table.
			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			methods[0] = factory.createMethodMetadata("get_enumeration_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_enumeration_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{0,3}, null,null),null);
			//has_enumeration_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// A has adapter takes only the member index. It needs no type code, because it always
			// answers with a boolean.
			methods[1] = factory.createMethodMetadata("has_enumeration_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_enumeration_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{0},null,null),null);
			//set_enumeration_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			
			
			// The setter's input parameter reuses the value type just created, so the getter and
			// setter of a pair declare the same type.
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_enumeration_test",returnType,null);

			// A set adapter carries the same index and type pair as its getter. It also carries
			// the member's type name, which must match the last argument of that member's accessor
			// ("_enumeration_test_type").
			methods[2] = factory.createMethodMetadata("set_enumeration_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{0,3}, new String[] {"_enumeration_test_type"}, null),null);
			//get_string_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// Example: {1,7} means member 1 (_string_test), whose accessor is built with type code
			// 7 for java.lang.String.
			methods[3] = factory.createMethodMetadata("get_string_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_string_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{1,7}, null,null),null);
			//has_string_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[4] = factory.createMethodMetadata("has_string_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_string_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{1},null,null),null);
			//set_string_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_string_test",returnType,null);

			methods[5] = factory.createMethodMetadata("set_string_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{1,7}, new String[] {"_string_test_type"}, null),null);
			//get_number_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			// java.math.BigDecimal values use type code 9, the same code as members[2].
			methods[6] = factory.createMethodMetadata("get_number_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_number_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{2,9}, null,null),null);
			//has_number_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[7] = factory.createMethodMetadata("has_number_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_number_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{2},null,null),null);
			//set_number_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_number_test",returnType,null);

			methods[8] = factory.createMethodMetadata("set_number_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{2,9}, new String[] {"_number_test_type"}, null),null);
			//get_int_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","int",null);
			// Both "int" and "enumeration" values map to type code 3. Only the schema name
			// differs.
			methods[9] = factory.createMethodMetadata("get_int_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_int_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{3,3}, null,null),null);
			//has_int_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[10] = factory.createMethodMetadata("has_int_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_int_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{3},null,null),null);
			//set_int_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","int",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_int_test",returnType,null);

			methods[11] = factory.createMethodMetadata("set_int_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{3,3}, new String[] {"_int_test_type"}, null),null);
			//get_boolean_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// Boolean values use type code 0.
			methods[12] = factory.createMethodMetadata("get_boolean_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_boolean_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{4,0}, null,null),null);
			//has_boolean_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[13] = factory.createMethodMetadata("has_boolean_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_boolean_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{4},null,null),null);
			//set_boolean_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_boolean_test",returnType,null);

			methods[14] = factory.createMethodMetadata("set_boolean_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{4,0}, new String[] {"_boolean_test_type"}, null),null);
			//get_dateTime_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			// java.util.Date values use type code 10. The tz, date and time variants are plain
			// java.lang.String values with code 7.
			methods[15] = factory.createMethodMetadata("get_dateTime_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{5,10}, null,null),null);
			//has_dateTime_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[16] = factory.createMethodMetadata("has_dateTime_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_dateTime_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{5},null,null),null);
			//set_dateTime_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_test",returnType,null);

			methods[17] = factory.createMethodMetadata("set_dateTime_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{5,10}, new String[] {"_dateTime_test_type"}, null),null);
			//get_dateTime_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			// The member index is 6 but the type code is 7, because this value is held as a
			// String.
			methods[18] = factory.createMethodMetadata("get_dateTime_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{6,7}, null,null),null);
			//has_dateTime_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[19] = factory.createMethodMetadata("has_dateTime_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_dateTime_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{6},null,null),null);
			//set_dateTime_tz_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_tz_test",returnType,null);

			methods[20] = factory.createMethodMetadata("set_dateTime_tz_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{6,7}, new String[] {"_dateTime_tz_test_type"}, null),null);
			//get_date_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			methods[21] = factory.createMethodMetadata("get_date_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_date_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{7,7}, null,null),null);
			//has_date_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[22] = factory.createMethodMetadata("has_date_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_date_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{7},null,null),null);
			//set_date_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_date_test",returnType,null);

			methods[23] = factory.createMethodMetadata("set_date_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{7,7}, new String[] {"_date_test_type"}, null),null);
			//get_time_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			methods[24] = factory.createMethodMetadata("get_time_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{8,7}, null,null),null);
			//has_time_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[25] = factory.createMethodMetadata("has_time_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_time_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{8},null,null),null);
			//set_time_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_test",returnType,null);

			methods[26] = factory.createMethodMetadata("set_time_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{8,7}, new String[] {"_time_test_type"}, null),null);
			//get_time_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			methods[27] = factory.createMethodMetadata("get_time_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{9,7}, null,null),null);
			//has_time_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[28] = factory.createMethodMetadata("has_time_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_time_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{9},null,null),null);
			//set_time_tz_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_tz_test",returnType,null);

			methods[29] = factory.createMethodMetadata("set_time_tz_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{9,7}, new String[] {"_time_tz_test_type"}, null),null);
			//get_i1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			// Byte values use type code 1.
			methods[30] = factory.createMethodMetadata("get_i1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{10,1}, null,null),null);
			//has_i1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[31] = factory.createMethodMetadata("has_i1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{10},null,null),null);
			//set_i1_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i1_test",returnType,null);

			methods[32] = factory.createMethodMetadata("set_i1_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{10,1}, new String[] {"_i1_test_type"}, null),null);
			//get_i2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			// Short values use type code 2.
			methods[33] = factory.createMethodMetadata("get_i2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{11,2}, null,null),null);
			//has_i2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[34] = factory.createMethodMetadata("has_i2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{11},null,null),null);
			//set_i2_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i2_test",returnType,null);

			methods[35] = factory.createMethodMetadata("set_i2_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{11,2}, new String[] {"_i2_test_type"}, null),null);
			//get_i4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			methods[36] = factory.createMethodMetadata("get_i4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{12,3}, null,null),null);
			//has_i4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[37] = factory.createMethodMetadata("has_i4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{12},null,null),null);
			//set_i4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i4_test",returnType,null);

			methods[38] = factory.createMethodMetadata("set_i4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{12,3}, new String[] {"_i4_test_type"}, null),null);
			//get_i8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			// Long values use type code 4.
			methods[39] = factory.createMethodMetadata("get_i8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{13,4}, null,null),null);
			//has_i8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[40] = factory.createMethodMetadata("has_i8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{13},null,null),null);
			//set_i8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i8_test",returnType,null);

			methods[41] = factory.createMethodMetadata("set_i8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{13,4}, new String[] {"_i8_test_type"}, null),null);
			//get_ui1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			// The ui1 value is held as a short, so it shares code 2 with i2.
			methods[42] = factory.createMethodMetadata("get_ui1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{14,2}, null,null),null);
			//has_ui1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[43] = factory.createMethodMetadata("has_ui1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{14},null,null),null);
			//set_ui1_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui1_test",returnType,null);

			methods[44] = factory.createMethodMetadata("set_ui1_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{14,2}, new String[] {"_ui1_test_type"}, null),null);
			//get_ui2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			// The ui2 value is held as an int, so it shares code 3 with i4.
			methods[45] = factory.createMethodMetadata("get_ui2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{15,3}, null,null),null);
			//has_ui2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[46] = factory.createMethodMetadata("has_ui2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{15},null,null),null);
			//set_ui2_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui2_test",returnType,null);

			methods[47] = factory.createMethodMetadata("set_ui2_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{15,3}, new String[] {"_ui2_test_type"}, null),null);
			//get_ui4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			// The ui4 value is held as a long, so it shares code 4 with i8.
			methods[48] = factory.createMethodMetadata("get_ui4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{16,4}, null,null),null);
			//has_ui4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[49] = factory.createMethodMetadata("has_ui4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{16},null,null),null);
			//set_ui4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui4_test",returnType,null);

			methods[50] = factory.createMethodMetadata("set_ui4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{16,4}, new String[] {"_ui4_test_type"}, null),null);
			//get_ui8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// The ui8 value needs java.math.BigInteger, which uses type code 8.
			methods[51] = factory.createMethodMetadata("get_ui8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{17,8}, null,null),null);
			//has_ui8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[52] = factory.createMethodMetadata("has_ui8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{17},null,null),null);
			//set_ui8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui8_test",returnType,null);

			methods[53] = factory.createMethodMetadata("set_ui8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{17,8}, new String[] {"_ui8_test_type"}, null),null);
			//get_r4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			// Float values use type code 5.
			methods[54] = factory.createMethodMetadata("get_r4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{18,5}, null,null),null);
			//has_r4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[55] = factory.createMethodMetadata("has_r4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_r4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{18},null,null),null);
			//set_r4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r4_test",returnType,null);

			methods[56] = factory.createMethodMetadata("set_r4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{18,5}, new String[] {"_r4_test_type"}, null),null);
			//get_r8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			// Double values use type code 6.
			methods[57] = factory.createMethodMetadata("get_r8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{19,6}, null,null),null);
			//has_r8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[58] = factory.createMethodMetadata("has_r8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_r8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{19},null,null),null);
			//set_r8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r8_test",returnType,null);

			methods[59] = factory.createMethodMetadata("set_r8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{19,6}, new String[] {"_r8_test_type"}, null),null);
			//get_bin_base64_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			// byte[] values use type code 11.
			methods[60] = factory.createMethodMetadata("get_bin_base64_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_bin_base64_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{20,11}, null,null),null);
			//has_bin_base64_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[61] = factory.createMethodMetadata("has_bin_base64_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_bin_base64_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{20},null,null),null);
			//set_bin_base64_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_bin_base64_test",returnType,null);

			methods[62] = factory.createMethodMetadata("set_bin_base64_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{20,11}, new String[] {"_bin_base64_test_type"}, null),null);
			//get_xml_node_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// org.w3c.dom.Node values use type code 12. This is the last element member, index 21.
			methods[63] = factory.createMethodMetadata("get_xml_node_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_xml_node_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{21,12}, null,null),null);
			//has_xml_node_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[64] = factory.createMethodMetadata("has_xml_node_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_xml_node_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{21},null,null),null);
			//set_xml_node_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_xml_node_test",returnType,null);

			methods[65] = factory.createMethodMetadata("set_xml_node_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{21,12}, new String[] {"_xml_node_test_type"}, null),null);
			//get_enumeration_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Attribute adapters take no member index. They take only the type code plus the
			// attribute name, and that name must match the name given to
			// createAttributeMemberAccessor for members[22].
			methods[66] = factory.createMethodMetadata("get_enumeration_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_enumeration_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"enumeration_attribute"},null),null);
			//set_enumeration_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_enumeration_attribute",returnType,null);

			// Kind 24 is paired with the kind 23 getter above. Both use the same type code and
			// attribute name.
			methods[67] = factory.createMethodMetadata("set_enumeration_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"enumeration_attribute"}, null),null);
			//get_string_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			methods[68] = factory.createMethodMetadata("get_string_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_string_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"string_attribute"},null),null);
			//set_string_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_string_attribute",returnType,null);

			methods[69] = factory.createMethodMetadata("set_string_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"string_attribute"}, null),null);
			//get_number_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			methods[70] = factory.createMethodMetadata("get_number_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_number_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{9}, new String[] {"number_attribute"},null),null);
			//set_number_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_number_attribute",returnType,null);

			methods[71] = factory.createMethodMetadata("set_number_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{9}, new String[] {"number_attribute"}, null),null);
			//get_int_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","int",null);
			methods[72] = factory.createMethodMetadata("get_int_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_int_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"int_attribute"},null),null);
			//set_int_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","int",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_int_attribute",returnType,null);

			methods[73] = factory.createMethodMetadata("set_int_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"int_attribute"}, null),null);
			//get_boolean_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[74] = factory.createMethodMetadata("get_boolean_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_boolean_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{0}, new String[] {"boolean_attribute"},null),null);
			//set_boolean_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_boolean_attribute",returnType,null);

			methods[75] = factory.createMethodMetadata("set_boolean_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{0}, new String[] {"boolean_attribute"}, null),null);
			//get_dateTime_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			methods[76] = factory.createMethodMetadata("get_dateTime_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{10}, new String[] {"dateTime_attribute"},null),null);
			//set_dateTime_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_attribute",returnType,null);

			methods[77] = factory.createMethodMetadata("set_dateTime_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{10}, new String[] {"dateTime_attribute"}, null),null);
			//get_dateTime_tz_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			methods[78] = factory.createMethodMetadata("get_dateTime_tz_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_tz_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"dateTime_tz_attribute"},null),null);
			//set_dateTime_tz_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_tz_attribute",returnType,null);

			methods[79] = factory.createMethodMetadata("set_dateTime_tz_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"dateTime_tz_attribute"}, null),null);
			//get_date_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			methods[80] = factory.createMethodMetadata("get_date_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_date_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"date_attribute"},null),null);
			//set_date_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_date_attribute",returnType,null);

			methods[81] = factory.createMethodMetadata("set_date_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"date_attribute"}, null),null);
			//get_time_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			methods[82] = factory.createMethodMetadata("get_time_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"time_attribute"},null),null);
			//set_time_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_attribute",returnType,null);

			methods[83] = factory.createMethodMetadata("set_time_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"time_attribute"}, null),null);
			//get_time_tz_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			methods[84] = factory.createMethodMetadata("get_time_tz_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_tz_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"time_tz_attribute"},null),null);
			//set_time_tz_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_tz_attribute",returnType,null);

			methods[85] = factory.createMethodMetadata("set_time_tz_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"time_tz_attribute"}, null),null);
			//get_i1_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			methods[86] = factory.createMethodMetadata("get_i1_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i1_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{1}, new String[] {"i1_attribute"},null),null);
			//set_i1_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i1_attribute",returnType,null);

			methods[87] = factory.createMethodMetadata("set_i1_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{1}, new String[] {"i1_attribute"}, null),null);
			//get_i2_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			methods[88] = factory.createMethodMetadata("get_i2_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i2_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{2}, new String[] {"i2_attribute"},null),null);
			//set_i2_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i2_attribute",returnType,null);

			methods[89] = factory.createMethodMetadata("set_i2_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{2}, new String[] {"i2_attribute"}, null),null);
			//get_i4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			methods[90] = factory.createMethodMetadata("get_i4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"i4_attribute"},null),null);
			//set_i4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i4_attribute",returnType,null);

			methods[91] = factory.createMethodMetadata("set_i4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"i4_attribute"}, null),null);
			//get_i8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			methods[92] = factory.createMethodMetadata("get_i8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{4}, new String[] {"i8_attribute"},null),null);
			//set_i8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i8_attribute",returnType,null);

			methods[93] = factory.createMethodMetadata("set_i8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{4}, new String[] {"i8_attribute"}, null),null);
			//get_ui1_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			methods[94] = factory.createMethodMetadata("get_ui1_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui1_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{2}, new String[] {"ui1_attribute"},null),null);
			//set_ui1_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui1_attribute",returnType,null);

			methods[95] = factory.createMethodMetadata("set_ui1_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{2}, new String[] {"ui1_attribute"}, null),null);
			//get_ui2_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			methods[96] = factory.createMethodMetadata("get_ui2_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui2_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"ui2_attribute"},null),null);
			//set_ui2_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui2_attribute",returnType,null);

			methods[97] = factory.createMethodMetadata("set_ui2_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"ui2_attribute"}, null),null);
			//get_ui4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			methods[98] = factory.createMethodMetadata("get_ui4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{4}, new String[] {"ui4_attribute"},null),null);
			//set_ui4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui4_attribute",returnType,null);

			methods[99] = factory.createMethodMetadata("set_ui4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{4}, new String[] {"ui4_attribute"}, null),null);
			//get_ui8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// Example: {8} with "ui8_attribute" pairs with members[39], which uses code 8 and the
			// same name.
			methods[100] = factory.createMethodMetadata("get_ui8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{8}, new String[] {"ui8_attribute"},null),null);
			//set_ui8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui8_attribute",returnType,null);

			methods[101] = factory.createMethodMetadata("set_ui8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{8}, new String[] {"ui8_attribute"}, null),null);
			//get_r4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			methods[102] = factory.createMethodMetadata("get_r4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{5}, new String[] {"r4_attribute"},null),null);
			//set_r4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r4_attribute",returnType,null);

			methods[103] = factory.createMethodMetadata("set_r4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{5}, new String[] {"r4_attribute"}, null),null);
			//get_r8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			methods[104] = factory.createMethodMetadata("get_r8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{6}, new String[] {"r8_attribute"},null),null);
			//set_r8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r8_attribute",returnType,null);

			methods[105] = factory.createMethodMetadata("set_r8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{6}, new String[] {"r8_attribute"}, null),null);
			//get_bin_base64_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			methods[106] = factory.createMethodMetadata("get_bin_base64_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_bin_base64_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{11}, new String[] {"bin_base64_attribute"},null),null);
			//set_bin_base64_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_bin_base64_attribute",returnType,null);

			methods[107] = factory.createMethodMetadata("set_bin_base64_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{11}, new String[] {"bin_base64_attribute"}, null),null);
			//get_xml_node_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			methods[108] = factory.createMethodMetadata("get_xml_node_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_xml_node_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{12}, new String[] {"xml_node_attribute"},null),null);
			//set_xml_node_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_xml_node_attribute",returnType,null);

			// This fills the last method slot, 109. Adding another method means enlarging the
			// array at the top.
			methods[109] = factory.createMethodMetadata("set_xml_node_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{12}, new String[] {"xml_node_attribute"}, null),null);
			//_enumeration_test

			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Accessor arguments, as shown: the class, the value type, the type code (3), two 1s,
			// the member's own index (0), -1, and the type name that the set adapter refers to.
			// The index must equal the slot in members, since the get, has and set adapters point
			// at it.
			members[0] = factory.createPrimalMemberMetadata("_enumeration_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 0, -1, "_enumeration_test_type"),null,false,false);
			//_string_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// The type code here (7) must equal the second number in the get and set adapters for
			// member 1.
			members[1] = factory.createPrimalMemberMetadata("_string_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 1, -1, "_string_test_type"),null,false,false);
			//_number_test

			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			members[2] = factory.createPrimalMemberMetadata("_number_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 9, 1, 1, 2, -1, "_number_test_type"),null,false,false);
			//_int_test

			returnType = factory.createPrimalObjectMetadata("int","int",null);
			members[3] = factory.createPrimalMemberMetadata("_int_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 3, -1, "_int_test_type"),null,false,false);
			//_boolean_test

			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			members[4] = factory.createPrimalMemberMetadata("_boolean_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 0, 1, 1, 4, -1, "_boolean_test_type"),null,false,false);
			//_dateTime_test

			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			members[5] = factory.createPrimalMemberMetadata("_dateTime_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 10, 1, 1, 5, -1, "_dateTime_test_type"),null,false,false);
			//_dateTime_tz_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			members[6] = factory.createPrimalMemberMetadata("_dateTime_tz_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 6, -1, "_dateTime_tz_test_type"),null,false,false);
			//_date_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			members[7] = factory.createPrimalMemberMetadata("_date_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 7, -1, "_date_test_type"),null,false,false);
			//_time_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			members[8] = factory.createPrimalMemberMetadata("_time_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 8, -1, "_time_test_type"),null,false,false);
			//_time_tz_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			members[9] = factory.createPrimalMemberMetadata("_time_tz_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 9, -1, "_time_tz_test_type"),null,false,false);
			//_i1_test

			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			members[10] = factory.createPrimalMemberMetadata("_i1_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 1, 1, 1, 10, -1, "_i1_test_type"),null,false,false);
			//_i2_test

			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			members[11] = factory.createPrimalMemberMetadata("_i2_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, 11, -1, "_i2_test_type"),null,false,false);
			//_i4_test

			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			members[12] = factory.createPrimalMemberMetadata("_i4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 12, -1, "_i4_test_type"),null,false,false);
			//_i8_test

			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			members[13] = factory.createPrimalMemberMetadata("_i8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, 13, -1, "_i8_test_type"),null,false,false);
			//_ui1_test

			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			members[14] = factory.createPrimalMemberMetadata("_ui1_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, 14, -1, "_ui1_test_type"),null,false,false);
			//_ui2_test

			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			members[15] = factory.createPrimalMemberMetadata("_ui2_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 15, -1, "_ui2_test_type"),null,false,false);
			//_ui4_test

			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			members[16] = factory.createPrimalMemberMetadata("_ui4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, 16, -1, "_ui4_test_type"),null,false,false);
			//_ui8_test

			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			members[17] = factory.createPrimalMemberMetadata("_ui8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 8, 1, 1, 17, -1, "_ui8_test_type"),null,false,false);
			//_r4_test

			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			members[18] = factory.createPrimalMemberMetadata("_r4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 5, 1, 1, 18, -1, "_r4_test_type"),null,false,false);
			//_r8_test

			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			members[19] = factory.createPrimalMemberMetadata("_r8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 6, 1, 1, 19, -1, "_r8_test_type"),null,false,false);
			//_bin_base64_test

			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			members[20] = factory.createPrimalMemberMetadata("_bin_base64_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 11, 1, 1, 20, -1, "_bin_base64_test_type"),null,false,false);
			//_xml_node_test

			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			members[21] = factory.createPrimalMemberMetadata("_xml_node_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 12, 1, 1, 21, -1, "_xml_node_test_type"),null,false,false);
			//_enumeration_attribute

			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Attribute members use a different accessor that is keyed by attribute name, with no
			// index. The final flag is true for attributes and false for the element members
			// above.
			members[22] = factory.createPrimalMemberMetadata("_enumeration_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "enumeration_attribute"), null,false, true);
			//_string_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			members[23] = factory.createPrimalMemberMetadata("_string_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "string_attribute"), null,false, true);
			//_number_attribute

			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			members[24] = factory.createPrimalMemberMetadata("_number_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 9, 1, 1, "number_attribute"), null,false, true);
			//_int_attribute

			returnType = factory.createPrimalObjectMetadata("int","int",null);
			members[25] = factory.createPrimalMemberMetadata("_int_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "int_attribute"), null,false, true);
			//_boolean_attribute

			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			members[26] = factory.createPrimalMemberMetadata("_boolean_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 0, 1, 1, "boolean_attribute"), null,false, true);
			//_dateTime_attribute

			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			members[27] = factory.createPrimalMemberMetadata("_dateTime_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 10, 1, 1, "dateTime_attribute"), null,false, true);
			//_dateTime_tz_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			members[28] = factory.createPrimalMemberMetadata("_dateTime_tz_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "dateTime_tz_attribute"), null,false, true);
			//_date_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			members[29] = factory.createPrimalMemberMetadata("_date_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "date_attribute"), null,false, true);
			//_time_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			members[30] = factory.createPrimalMemberMetadata("_time_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "time_attribute"), null,false, true);
			//_time_tz_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			members[31] = factory.createPrimalMemberMetadata("_time_tz_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "time_tz_attribute"), null,false, true);
			//_i1_attribute

			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			members[32] = factory.createPrimalMemberMetadata("_i1_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 1, 1, 1, "i1_attribute"), null,false, true);
			//_i2_attribute

			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			members[33] = factory.createPrimalMemberMetadata("_i2_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, "i2_attribute"), null,false, true);
			//_i4_attribute

			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			members[34] = factory.createPrimalMemberMetadata("_i4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "i4_attribute"), null,false, true);
			//_i8_attribute

			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			members[35] = factory.createPrimalMemberMetadata("_i8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, "i8_attribute"), null,false, true);
			//_ui1_attribute

			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			members[36] = factory.createPrimalMemberMetadata("_ui1_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, "ui1_attribute"), null,false, true);
			//_ui2_attribute

			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			members[37] = factory.createPrimalMemberMetadata("_ui2_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "ui2_attribute"), null,false, true);
			//_ui4_attribute

			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			members[38] = factory.createPrimalMemberMetadata("_ui4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, "ui4_attribute"), null,false, true);
			//_ui8_attribute

			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			members[39] = factory.createPrimalMemberMetadata("_ui8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 8, 1, 1, "ui8_attribute"), null,false, true);
			//_r4_attribute

			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			members[40] = factory.createPrimalMemberMetadata("_r4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 5, 1, 1, "r4_attribute"), null,false, true);
			//_r8_attribute

			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			members[41] = factory.createPrimalMemberMetadata("_r8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 6, 1, 1, "r8_attribute"), null,false, true);
			//_bin_base64_attribute

			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			members[42] = factory.createPrimalMemberMetadata("_bin_base64_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 11, 1, 1, "bin_base64_attribute"), null,false, true);
			//_xml_node_attribute

			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// This fills the last member slot, 43.
			members[43] = factory.createPrimalMemberMetadata("_xml_node_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 12, 1, 1, "xml_node_attribute"), null,false, true);

			// The class name given here must match this class's package and name. The methods and
			// members arrays must be fully populated by this point, because any slot left unset
			// stays null.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.datatypestest2","datatypestest2",methods,members,null,false);
		}

		// Every caller receives the same cached instance.
		return s_metadata;
	}


}
