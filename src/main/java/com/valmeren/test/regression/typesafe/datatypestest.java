package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class datatypestest extends com.garrarix.b3.boi1.BusinessObject
{
	static final		String								_TAG_NAME = "datatypestest";
	
	private static final	String								TAG__enumeration_test = "_enumeration_test_type";
	private static final	String								TAG__string_test = "_string_test_type";
	private static final	String								TAG__number_test = "_number_test_type";
	private static final	String								TAG__int_test = "_int_test_type";
	private static final	String								TAG__boolean_test = "_boolean_test_type";
	private static final	String								TAG__dateTime_test = "_dateTime_test_type";
	private static final	String								TAG__dateTime_tz_test = "_dateTime_tz_test_type";
	private static final	String								TAG__date_test = "_date_test_type";
	private static final	String								TAG__time_test = "_time_test_type";
	private static final	String								TAG__time_tz_test = "_time_tz_test_type";
	private static final	String								TAG__i1_test = "_i1_test_type";
	private static final	String								TAG__i2_test = "_i2_test_type";
	private static final	String								TAG__i4_test = "_i4_test_type";
	private static final	String								TAG__i8_test = "_i8_test_type";
	private static final	String								TAG__ui1_test = "_ui1_test_type";
	private static final	String								TAG__ui2_test = "_ui2_test_type";
	private static final	String								TAG__ui4_test = "_ui4_test_type";
	private static final	String								TAG__ui8_test = "_ui8_test_type";
	private static final	String								TAG__r4_test = "_r4_test_type";
	private static final	String								TAG__r8_test = "_r8_test_type";
	private static final	String								TAG__bin_base64_test = "_bin_base64_test_type";
	private static final	String								TAG__xml_node_test = "_xml_node_test_type";
	private static final	String								TAG__enumeration_attribute = "enumeration_attribute";
	private static final	String								TAG__string_attribute = "string_attribute";
	private static final	String								TAG__number_attribute = "number_attribute";
	private static final	String								TAG__int_attribute = "int_attribute";
	private static final	String								TAG__boolean_attribute = "boolean_attribute";
	private static final	String								TAG__dateTime_attribute = "dateTime_attribute";
	private static final	String								TAG__dateTime_tz_attribute = "dateTime_tz_attribute";
	private static final	String								TAG__date_attribute = "date_attribute";
	private static final	String								TAG__time_attribute = "time_attribute";
	private static final	String								TAG__time_tz_attribute = "time_tz_attribute";
	private static final	String								TAG__i1_attribute = "i1_attribute";
	private static final	String								TAG__i2_attribute = "i2_attribute";
	private static final	String								TAG__i4_attribute = "i4_attribute";
	private static final	String								TAG__i8_attribute = "i8_attribute";
	private static final	String								TAG__ui1_attribute = "ui1_attribute";
	private static final	String								TAG__ui2_attribute = "ui2_attribute";
	private static final	String								TAG__ui4_attribute = "ui4_attribute";
	private static final	String								TAG__ui8_attribute = "ui8_attribute";
	private static final	String								TAG__r4_attribute = "r4_attribute";
	private static final	String								TAG__r8_attribute = "r8_attribute";
	private static final	String								TAG__bin_base64_attribute = "bin_base64_attribute";
	private static final	String								TAG__xml_node_attribute = "xml_node_attribute";
	
	/**
	 * Member indices run 0 to 43 with no gaps or repeats, and every table in this class relies on
	 * that. To add a member, give it the next index, add a TAG constant and a map entry for it,
	 * and raise s_memberCount to match.
	 */
	private static final	int			m__enumeration_test = 0;
	private static final	int			m__string_test = 1;
	private static final	int			m__number_test = 2;
	private static final	int			m__int_test = 3;
	private static final	int			m__boolean_test = 4;
	private static final	int			m__dateTime_test = 5;
	private static final	int			m__dateTime_tz_test = 6;
	private static final	int			m__date_test = 7;
	private static final	int			m__time_test = 8;
	private static final	int			m__time_tz_test = 9;
	private static final	int			m__i1_test = 10;
	private static final	int			m__i2_test = 11;
	private static final	int			m__i4_test = 12;
	private static final	int			m__i8_test = 13;
	private static final	int			m__ui1_test = 14;
	private static final	int			m__ui2_test = 15;
	private static final	int			m__ui4_test = 16;
	private static final	int			m__ui8_test = 17;
	private static final	int			m__r4_test = 18;
	private static final	int			m__r8_test = 19;
	private static final	int			m__bin_base64_test = 20;
	private static final	int			m__xml_node_test = 21;
	private static final	int			m__enumeration_attribute = 22;
	private static final	int			m__string_attribute = 23;
	private static final	int			m__number_attribute = 24;
	private static final	int			m__int_attribute = 25;
	private static final	int			m__boolean_attribute = 26;
	private static final	int			m__dateTime_attribute = 27;
	private static final	int			m__dateTime_tz_attribute = 28;
	private static final	int			m__date_attribute = 29;
	private static final	int			m__time_attribute = 30;
	private static final	int			m__time_tz_attribute = 31;
	private static final	int			m__i1_attribute = 32;
	private static final	int			m__i2_attribute = 33;
	private static final	int			m__i4_attribute = 34;
	private static final	int			m__i8_attribute = 35;
	private static final	int			m__ui1_attribute = 36;
	private static final	int			m__ui2_attribute = 37;
	private static final	int			m__ui4_attribute = 38;
	private static final	int			m__ui8_attribute = 39;
	private static final	int			m__r4_attribute = 40;
	private static final	int			m__r8_attribute = 41;
	private static final	int			m__bin_base64_attribute = 42;
	private static final	int			m__xml_node_attribute = 43;
	
	/**
	 * This must equal the number of m__ indices, which is 44 here (22 "_test" members plus 22
	 * "attribute" members). A value that is too small leaves the highest indices outside the
	 * member storage the base class is given.
	 */
	private static final	int			s_memberCount = 44;
	/**
	 * No member is declared as a vector, so this stays 0. s_classElements is empty for the same
	 * reason.
	 */
	private static final	int			s_vectorCount = 0;
	/**
	 * The initial capacity of 44 matches the number of entries put below. The map is static and is
	 * passed to every instance, so it must not be changed after class initialization.
	 */
	private static final	Dictionary	s_elementsByTagName = new Hashtable(44);
	private static final	Class[]		s_classElements = {};
	private static			IBusinessObjectMetadata					s_metadata = null;
	static					Class		class$com$valmeren$test$regression$typesafe$datatypestest;
	
	static
	{
		// The element name appears twice, followed by the fully qualified class name. The class
		// name must stay in step with the package and class declaration.
		String[]	s_tags = new String[] { _TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.datatypestest" };
		Class[]		s_elements = new Class[] {};
		// The Class object is resolved once and cached in the static field before it is
		// registered. This block runs before the map-filling block below, because static
		// initializers run in textual order.
		putBusinessObjectInfo(
			class$com$valmeren$test$regression$typesafe$datatypestest == null
				? (class$com$valmeren$test$regression$typesafe$datatypestest = class$("com.valmeren.test.regression.typesafe.datatypestest"))
				: class$com$valmeren$test$regression$typesafe$datatypestest,
			s_tags, s_elements);
	};						

	static
	{
		// Each XML tag maps to an int[3] whose first slot is the member index. The other two slots
		// are -1 for every entry here. Tags of the "_test" members end in "_type" and the
		// attribute tags do not, so a lookup only succeeds with the exact string.
		s_elementsByTagName.put(TAG__enumeration_test,			new int[]{ m__enumeration_test, -1, -1});
		s_elementsByTagName.put(TAG__string_test,				new int[]{ m__string_test, -1, -1});
		s_elementsByTagName.put(TAG__number_test,				new int[]{ m__number_test, -1, -1});
		s_elementsByTagName.put(TAG__int_test,					new int[]{ m__int_test, -1, -1});
		s_elementsByTagName.put(TAG__boolean_test,				new int[]{ m__boolean_test, -1, -1});
		s_elementsByTagName.put(TAG__dateTime_test,				new int[]{ m__dateTime_test, -1, -1});
		s_elementsByTagName.put(TAG__dateTime_tz_test,			new int[]{ m__dateTime_tz_test, -1, -1});
		s_elementsByTagName.put(TAG__date_test,					new int[]{ m__date_test, -1, -1});
		s_elementsByTagName.put(TAG__time_test,					new int[]{ m__time_test, -1, -1});
		s_elementsByTagName.put(TAG__time_tz_test,				new int[]{ m__time_tz_test, -1, -1});
		s_elementsByTagName.put(TAG__i1_test,					new int[]{ m__i1_test, -1, -1});
		s_elementsByTagName.put(TAG__i2_test,					new int[]{ m__i2_test, -1, -1});
		s_elementsByTagName.put(TAG__i4_test,					new int[]{ m__i4_test, -1, -1});
		s_elementsByTagName.put(TAG__i8_test,					new int[]{ m__i8_test, -1, -1});
		s_elementsByTagName.put(TAG__ui1_test,					new int[]{ m__ui1_test, -1, -1});
		s_elementsByTagName.put(TAG__ui2_test,					new int[]{ m__ui2_test, -1, -1});
		s_elementsByTagName.put(TAG__ui4_test,					new int[]{ m__ui4_test, -1, -1});
		s_elementsByTagName.put(TAG__ui8_test,					new int[]{ m__ui8_test, -1, -1});
		s_elementsByTagName.put(TAG__r4_test,					new int[]{ m__r4_test, -1, -1});
		s_elementsByTagName.put(TAG__r8_test,					new int[]{ m__r8_test, -1, -1});
		s_elementsByTagName.put(TAG__bin_base64_test,			new int[]{ m__bin_base64_test, -1, -1});
		s_elementsByTagName.put(TAG__xml_node_test,				new int[]{ m__xml_node_test, -1, -1});
		s_elementsByTagName.put(TAG__enumeration_attribute,		new int[]{ m__enumeration_attribute, -1, -1});
		s_elementsByTagName.put(TAG__string_attribute,			new int[]{ m__string_attribute, -1, -1});
		s_elementsByTagName.put(TAG__number_attribute,			new int[]{ m__number_attribute, -1, -1});
		s_elementsByTagName.put(TAG__int_attribute,				new int[]{ m__int_attribute, -1, -1});
		s_elementsByTagName.put(TAG__boolean_attribute,			new int[]{ m__boolean_attribute, -1, -1});
		s_elementsByTagName.put(TAG__dateTime_attribute,		new int[]{ m__dateTime_attribute, -1, -1});
		s_elementsByTagName.put(TAG__dateTime_tz_attribute,		new int[]{ m__dateTime_tz_attribute, -1, -1});
		s_elementsByTagName.put(TAG__date_attribute,			new int[]{ m__date_attribute, -1, -1});
		s_elementsByTagName.put(TAG__time_attribute,			new int[]{ m__time_attribute, -1, -1});
		s_elementsByTagName.put(TAG__time_tz_attribute,			new int[]{ m__time_tz_attribute, -1, -1});
		s_elementsByTagName.put(TAG__i1_attribute,				new int[]{ m__i1_attribute, -1, -1});
		s_elementsByTagName.put(TAG__i2_attribute,				new int[]{ m__i2_attribute, -1, -1});
		s_elementsByTagName.put(TAG__i4_attribute,				new int[]{ m__i4_attribute, -1, -1});
		s_elementsByTagName.put(TAG__i8_attribute,				new int[]{ m__i8_attribute, -1, -1});
		s_elementsByTagName.put(TAG__ui1_attribute,				new int[]{ m__ui1_attribute, -1, -1});
		s_elementsByTagName.put(TAG__ui2_attribute,				new int[]{ m__ui2_attribute, -1, -1});
		s_elementsByTagName.put(TAG__ui4_attribute,				new int[]{ m__ui4_attribute, -1, -1});
		s_elementsByTagName.put(TAG__ui8_attribute,				new int[]{ m__ui8_attribute, -1, -1});
		s_elementsByTagName.put(TAG__r4_attribute,				new int[]{ m__r4_attribute, -1, -1});
		s_elementsByTagName.put(TAG__r8_attribute,				new int[]{ m__r8_attribute, -1, -1});
		s_elementsByTagName.put(TAG__bin_base64_attribute,		new int[]{ m__bin_base64_attribute, -1, -1});
		s_elementsByTagName.put(TAG__xml_node_attribute,		new int[]{ m__xml_node_attribute, -1, -1});
	}
	
	/**
	 * Every instance shares the same static count, class and tag tables. The final argument is
	 * always false here.
	 */
	public datatypestest()
	{
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	/* typesafe for enumeration_test */
	public int get_enumeration_test()
	{
		// The second argument is a type code that has to agree with the accessor called on the
		// result. In this class, 3 goes with getInt, 7 with getString, 9 with getBigDecimal, 0
		// with getBoolean and 10 with getDate. When a member's Java type changes, the code and the
		// accessor must change together.
		return this.getMemberElementPrimal(m__enumeration_test, 3).getInt();
	}

	public boolean has_enumeration_test()
	{
		// Presence is checked by member index, not by tag name.
		return hasMethod(m__enumeration_test);
	}

	public void set_enumeration_test(int val)
	{
		// The index and the tag passed here must name the same member. A mismatch would store the
		// value in one slot under another member's tag.
		setMemberBusinessElementPrimal(m__enumeration_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__enumeration_test);
	}

	/* typesafe for string_test */
	public String get_string_test()
	{
		// This uses the same code 7 as the other String members below.
		return this.getMemberElementPrimal(m__string_test, 7).getString();
	}

	public boolean has_string_test()
	{
		return hasMethod(m__string_test);
	}

	public void set_string_test(String val)
	{
		setMemberBusinessElementPrimal(m__string_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__string_test);
	}

	/* typesafe for number_test */
	public BigDecimal get_number_test()
	{
		// Numbers come back as BigDecimal, so no precision is lost to double rounding.
		return this.getMemberElementPrimal(m__number_test, 9).getBigDecimal();
	}

	public boolean has_number_test()
	{
		return hasMethod(m__number_test);
	}

	public void set_number_test(BigDecimal val)
	{
		setMemberBusinessElementPrimal(m__number_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__number_test);
	}

	/* typesafe for int_test */
	public int get_int_test()
	{
		// int_test uses the same code and accessor as enumeration_test, and both setters take an
		// int.
		return this.getMemberElementPrimal(m__int_test, 3).getInt();
	}

	public boolean has_int_test()
	{
		return hasMethod(m__int_test);
	}

	public void set_int_test(int val)
	{
		setMemberBusinessElementPrimal(m__int_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__int_test);
	}

	/* typesafe for boolean_test */
	public boolean get_boolean_test()
	{
		// Boolean members use code 0 with getBoolean.
		return this.getMemberElementPrimal(m__boolean_test, 0).getBoolean();
	}

	public boolean has_boolean_test()
	{
		return hasMethod(m__boolean_test);
	}

	public void set_boolean_test(boolean val)
	{
		setMemberBusinessElementPrimal(m__boolean_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__boolean_test);
	}

	/* typesafe for dateTime_test */
	public Date get_dateTime_test()
	{
		// Only dateTime_test is read and written as a java.util.Date, using code 10.
		return this.getMemberElementPrimal(m__dateTime_test, 10).getDate();
	}

	public boolean has_dateTime_test()
	{
		return hasMethod(m__dateTime_test);
	}

	public void set_dateTime_test(Date val)
	{
		setMemberBusinessElementPrimal(m__dateTime_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__dateTime_test);
	}

	/* typesafe for dateTime_tz_test */
	public String get_dateTime_tz_test()
	{
		// The time-zone variant is kept as a String, not a Date, so its text is passed through
		// unconverted in both directions.
		return this.getMemberElementPrimal(m__dateTime_tz_test, 7).getString();
	}

	public boolean has_dateTime_tz_test()
	{
		return hasMethod(m__dateTime_tz_test);
	}

	public void set_dateTime_tz_test(String val)
	{
		setMemberBusinessElementPrimal(m__dateTime_tz_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__dateTime_tz_test);
	}

	/* typesafe for date_test */
	public String get_date_test()
	{
		// date_test is also held as a String with code 7, unlike dateTime_test.
		return this.getMemberElementPrimal(m__date_test, 7).getString();
	}

	public boolean has_date_test()
	{
		return hasMethod(m__date_test);
	}

	public void set_date_test(String val)
	{
		setMemberBusinessElementPrimal(m__date_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__date_test);
	}

	/* typesafe for time_test */
	public String get_time_test()
	{
		// time_test is also held as a String with code 7.
		return this.getMemberElementPrimal(m__time_test, 7).getString();
	}

	public boolean has_time_test()
	{
		return hasMethod(m__time_test);
	}

}
