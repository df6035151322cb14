/*
 * Defines a business object with 44 primitive-valued members, each with its own schema data type
 * such as enumeration, dateTime.tz, ui8 or bin.base64. Half of the members (indices 0 to 21) are
 * stored as child elements and half (22 to 43) as attributes. Class initialization registers the
 * type through putBusinessObjectInfo and fills a tag-to-index table, which the constructor hands
 * to BusinessObject with the member count, so the table is complete before any instance exists.
 * Element members are read and written by integer index through getMemberElementPrimal, hasMethod
 * and setMemberBusinessElementPrimal, while attribute members go by name through
 * attributeToPrimalVal, primalValToAttribute and hasAttribute. retrieveMetadata describes the same
 * members and accessors to the framework's metadata factory, building that description once and
 * caching it.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.math.BigInteger;

import org.w3c.dom.Node;

/**
 * Declares no instance fields of its own. Every value lives in storage owned by BusinessObject and
 * is reached through the member indices and tag strings declared below. The static tables are
 * shared by all instances and are passed to the superclass constructor on each construction, so
 * one table serves every object of this type.
 */
public class datatypestest extends com.garrarix.b3.boi1.BusinessObject
{

	/**
	 * Registration name for the object itself, used three times: twice inside s_tags in the first
	 * static block, and once as the first argument of every superclass constructor call. A change
	 * here therefore reaches both the type registration and each new instance at once. It is
	 * package-private, unlike the member tags, which are private.
	 */
	static final		String								_TAG_NAME = "datatypestest";
	
	/**
	 * Element tags are each member's name followed by a "_type" suffix, for example
	 * "_i1_test_type" for the i1_test member. The same text is written out again as literals in
	 * the setters from set_time_test onward and inside retrieveMetadata, so renaming a tag means
	 * editing it in all three places. Each tag is also a key in s_elementsByTagName that leads
	 * back to its member index.
	 */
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
	/**
	 * Attribute names carry no suffix and are also the strings passed to attributeToPrimalVal,
	 * primalValToAttribute and hasAttribute, which address attributes by name rather than by
	 * index. They are also keys in s_elementsByTagName, mapped there to indices 22 to 43.
	 */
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
	 * Indices 0 to 21 select the element-stored members in the superclass's storage. Each must
	 * agree with its entry in the second static block, with the literal indices used by later
	 * accessors, and with the int arrays and member-accessor arguments inside retrieveMetadata.
	 * For example m__i1_test is 10, written 0x00a in the method adapter arrays and 0x0a in its
	 * member accessor.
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
	/**
	 * Indices 22 to 43 belong to the attribute members. None of the attribute accessors reads a
	 * value through these numbers; they enter s_elementsByTagName and match each attribute's
	 * position in memberMetadatas, where xml_node_attribute sits at slot 43.
	 */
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
	 * The 44 is 22 element members plus 22 attribute members, one more than the highest index 43.
	 * The constructor passes it to the superclass, and retrieveMetadata sizes memberMetadatas with
	 * the same number written as a literal, so adding a member means raising both.
	 */
	private static final	int			s_memberCount = 44;
	/**
	 * Passed as the second count to the superclass constructor. It is zero here, and the
	 * class-element arrays that go with it, s_classElements and the s_elements array built in the
	 * first static block, are both empty.
	 */
	private static final	int			s_vectorCount = 0;
	/**
	 * Values are int arrays built in the second static block. The initial capacity of 44 gives a
	 * rehash threshold of 33 under Hashtable's default load factor of 0.75, so the table grows
	 * once while the 44 entries go in; capacity affects only lookup cost, not content. Being
	 * static and final, the same table is handed to every instance.
	 */
	private static final	Dictionary	s_elementsByTagName = new Hashtable(44);
	/**
	 * Zero-length array handed to each constructor call; with no elements there is nothing per
	 * instance to keep apart, so one shared array serves every object.
	 */
	private static final	Class[]		s_classElements = {};
	/**
	 * Stays null until retrieveMetadata runs to completion, and is assigned exactly once on that
	 * path. It is not final because it is filled lazily rather than during class initialization.
	 */
	private static			IBusinessObjectMetadata					s_metadata = null;
	/**
	 * Caches the Class object for this type. It starts as the default null and is filled by the
	 * first static block through class$, which is why the field is assigned inside the conditional
	 * expression there.
	 */
	static					Class		class$com$valmeren$test$regression$typesafe$datatypestest;
	
	static
	{
		// Three strings for registration: the tag name twice, then the fully qualified class name,
		// which must match both the name loaded by class$ just below and the first argument of
		// createBusinessObjectMetadata in retrieveMetadata.
		String[]	s_tags = new String[] { _TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.datatypestest" };
		Class[]		s_elements = new Class[] {};
		// During this first static block the cache field still holds null, so class$ runs and its
		// result is stored. Class.forName on a class that the same thread is already initializing
		// returns immediately without rerunning static initializers, so this self-lookup does not
		// recurse. Static initializers run in source order, so this registration happens before
		// the tag table is filled.
		putBusinessObjectInfo(
			class$com$valmeren$test$regression$typesafe$datatypestest == null
				? (class$com$valmeren$test$regression$typesafe$datatypestest = class$("com.valmeren.test.regression.typesafe.datatypestest"))
				: class$com$valmeren$test$regression$typesafe$datatypestest,
			s_tags, s_elements);
	};						

	// Loads a class by name, turning a missing class into a NoClassDefFoundError
	static Class class$(String className)
	{
		try
		{
			// Class.forName with a single argument also initializes the named class if it has not
			// been initialized yet.
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// A static initializer may not throw checked exceptions, so the ClassNotFoundException
			// is turned into an Error, which is unchecked. Only the message is carried over; the
			// original exception is not attached as the cause, so its stack trace is lost.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Runs after the first static block because static initializers execute in textual order.
	 * Class initialization finishes before any constructor can run, so every instance receives a
	 * fully populated table.
	 */
	static
	{
		// Each tag maps to a three-slot array whose first slot is the member index, so
		// "_enumeration_test_type" maps to {0, -1, -1}. All 44 entries put -1 in the last two
		// slots. A repeated key would silently replace the earlier entry, because Hashtable.put
		// overwrites an existing mapping and returns the old value.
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
		// Attribute names enter the same table with indices starting at 22, so
		// "enumeration_attribute" maps to {22, -1, -1}. Element tags and attribute names do not
		// collide because only element tags end in "_type".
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
		// Last entry, index 43, the highest value below s_memberCount; after this line the table
		// holds 44 distinct keys.
		s_elementsByTagName.put(TAG__xml_node_attribute,		new int[]{ m__xml_node_attribute, -1, -1});
	}
	
	/**
	 * Each construction hands the superclass the shared table and counts, so all instances agree
	 * on index and tag layout.
	 */
	public datatypestest()
	{
		// The six arguments are the tag name, the member count 44, the vector count 0, the empty
		// class-element array, the shared tag table and false. The count and table are static, so
		// changing them affects every instance at once.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	/* typesafe for enumeration_test */
	public int get_enumeration_test()
	{
		// Reads member 0 and asks for its value as an int. The second argument, 3, is the type
		// code that pairs with getInt here and in every other int getter in the class (int_test,
		// i4_test, ui2_test and their attribute forms), so a getter's code and its PrimalVal
		// method must change together. An int return cannot express absence; has_enumeration_test
		// is the accessor that asks about the same index.
		return this.getMemberElementPrimal(m__enumeration_test, 3).getInt();
	}

	public boolean has_enumeration_test()
	{
		// Passes the member index 0, the same index the getter and setter use, so the three stay
		// tied to one slot.
		return hasMethod(m__enumeration_test);
	}

	public void set_enumeration_test(int val)
	{
		// Wraps the int in a PrimalVal and stores it at index 0 under "_enumeration_test_type";
		// that tag is the key mapped to index 0 in s_elementsByTagName, so index and tag point at
		// the same member.
		setMemberBusinessElementPrimal(m__enumeration_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__enumeration_test);
	}

	/* typesafe for string_test */
	public String get_string_test()
	{
		// Type code 7 pairs with getString. The same code also serves dateTime_tz, date, time and
		// time_tz, whose values are likewise handled as String rather than as dates.
		return this.getMemberElementPrimal(m__string_test, 7).getString();
	}

	public boolean has_string_test()
	{
		// Index 1 is the slot shared with get_string_test and set_string_test.
		return hasMethod(m__string_test);
	}

	public void set_string_test(String val)
	{
		// No null check is made; the argument goes straight to PrimalVal.getInstance, and the
		// element tag "_string_test_type" is the key mapped to index 1.
		setMemberBusinessElementPrimal(m__string_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__string_test);
	}

	/* typesafe for number_test */
	public BigDecimal get_number_test()
	{
		// Type code 9 is used only for the two number members, and pairs with getBigDecimal, so
		// the decimal value keeps its scale as a BigDecimal rather than passing through a binary
		// floating type.
		return this.getMemberElementPrimal(m__number_test, 9).getBigDecimal();
	}

	public boolean has_number_test()
	{
		return hasMethod(m__number_test);
	}

	public void set_number_test(BigDecimal val)
	{
		// Stores the BigDecimal at index 2 under the tag that maps back to index 2 in the static
		// table.
		setMemberBusinessElementPrimal(m__number_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__number_test);
	}

	/* typesafe for int_test */
	public int get_int_test()
	{
		// Both arguments here are 3, but they mean different things: the first is the member index
		// m__int_test and the second the type code shared with get_enumeration_test. Keep them
		// apart when editing, since changing the index must not change the code.
		return this.getMemberElementPrimal(m__int_test, 3).getInt();
	}

	public boolean has_int_test()
	{
		// Index 3, shared with get_int_test and set_int_test.
		return hasMethod(m__int_test);
	}

	public void set_int_test(int val)
	{
		setMemberBusinessElementPrimal(m__int_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__int_test);
	}

	/* typesafe for boolean_test */
	public boolean get_boolean_test()
	{
		// Type code 0 pairs with getBoolean; it is the only member type whose code is zero.
		return this.getMemberElementPrimal(m__boolean_test, 0).getBoolean();
	}

	public boolean has_boolean_test()
	{
		// Index 4, the same slot read by get_boolean_test and written by set_boolean_test.
		return hasMethod(m__boolean_test);
	}

	public void set_boolean_test(boolean val)
	{
		setMemberBusinessElementPrimal(m__boolean_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__boolean_test);
	}

	/* typesafe for dateTime_test */
	public Date get_dateTime_test()
	{
		// Type code 10 with getDate. Only this member and dateTime_attribute return
		// java.util.Date; the dateTime_tz members use code 7 and a String.
		return this.getMemberElementPrimal(m__dateTime_test, 10).getDate();
	}

	public boolean has_dateTime_test()
	{
		return hasMethod(m__dateTime_test);
	}

	public void set_dateTime_test(Date val)
	{
		// Stores the Date at index 5 under "_dateTime_test_type"; the metadata entry for this
		// setter repeats both, as {0x005, 0x00a} plus the same tag.
		setMemberBusinessElementPrimal(m__dateTime_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__dateTime_test);
	}

	/* typesafe for dateTime_tz_test */
	public String get_dateTime_tz_test()
	{
		// Although the schema type is dateTime.tz, the value travels as a String with type code 7,
		// the same path as get_string_test.
		return this.getMemberElementPrimal(m__dateTime_tz_test, 7).getString();
	}

	public boolean has_dateTime_tz_test()
	{
		// Index 6, shared with the getter and setter of dateTime_tz_test.
		return hasMethod(m__dateTime_tz_test);
	}

	public void set_dateTime_tz_test(String val)
	{
		setMemberBusinessElementPrimal(m__dateTime_tz_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__dateTime_tz_test);
	}

	/* typesafe for date_test */
	public String get_date_test()
	{
		// Returns a String with type code 7; date values are not converted to Date here, unlike
		// get_dateTime_test.
		return this.getMemberElementPrimal(m__date_test, 7).getString();
	}

	public boolean has_date_test()
	{
		return hasMethod(m__date_test);
	}

	public void set_date_test(String val)
	{
		// Stores the String at index 7 under "_date_test_type", the key mapped to index 7.
		setMemberBusinessElementPrimal(m__date_test, com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(val), TAG__date_test);
	}

	/* typesafe for time_test */
	public String get_time_test()
	{
		// Index 8 with type code 7, returned as a String.
		return this.getMemberElementPrimal(m__time_test, 7).getString();
	}

	public boolean has_time_test()
	{
		// Index 8, the same slot that set_time_test below writes by its literal value.
		return hasMethod(m__time_test);
	}



  /**
   * From here on the accessors use literal indices and tags instead of the constants: 8 equals
   * m__time_test and "_time_test_type" equals TAG__time_test, so a change to either constant has
   * to be repeated by hand in these literals. PrimalVal is named without qualification and
   * resolves to the nested type inherited from BusinessObject, the same type named in full above.
   */
  public void set_time_test(String value) {
    setMemberBusinessElementPrimal(8,
                                   PrimalVal.getInstance(value),
                                   "_time_test_type");
  }
  /**
   * Literal 9 is m__time_tz_test and 7 is the String type code also used by get_time_test.
   */
  public String get_time_tz_test() {
    return getMemberElementPrimal(9,
                                  7)
           .getString();
  }
  public boolean has_time_tz_test() {
    // Index 9, matching get_time_tz_test and set_time_tz_test.
    return hasMethod(9);
  }
  /**
   * The literal tag "_time_tz_test_type" must equal TAG__time_tz_test, the key mapped to index 9
   * in the static table.
   */
  public void set_time_tz_test(String value) {
    setMemberBusinessElementPrimal(9,
                                   PrimalVal.getInstance(value),
                                   "_time_tz_test_type");
  }
  /**
   * Index 10 with type code 1, which pairs with getByte; the i1 members are the only ones
   * returning byte.
   */
  public byte get_i1_test() {
    return getMemberElementPrimal(10,
                                  1)
           .getByte();
  }
  public boolean has_i1_test() {
    return hasMethod(10);
  }
  /**
   * The parameter is a byte, so callers holding an int must narrow it before calling; values
   * outside the byte range wrap during that cast, before this method sees them.
   */
  public void set_i1_test(byte value) {
    setMemberBusinessElementPrimal(10,
                                   PrimalVal.getInstance(value),
                                   "_i1_test_type");
  }
  /**
   * Index 11 with type code 2 and getShort. Code 2 is shared with get_ui1_test, which returns a
   * short as well.
   */
  public short get_i2_test() {
    return getMemberElementPrimal(11,
                                  2)
           .getShort();
  }
  public boolean has_i2_test() {
    return hasMethod(11);
  }
  /**
   * Takes a short; stores it at index 11 under "_i2_test_type".
   */
  public void set_i2_test(short value) {
    setMemberBusinessElementPrimal(11,
                                   PrimalVal.getInstance(value),
                                   "_i2_test_type");
  }
  /**
   * Index 12 with type code 3 and getInt, the same code and getter as get_int_test and
   * get_ui2_test.
   */
  public int get_i4_test() {
    return getMemberElementPrimal(12,
                                  3)
           .getInt();
  }
  public boolean has_i4_test() {
    return hasMethod(12);
  }
  /**
   * Stores the int at index 12 under "_i4_test_type", matching the metadata pair {0x00c, 0x003}.
   */
  public void set_i4_test(int value) {
    setMemberBusinessElementPrimal(12,
                                   PrimalVal.getInstance(value),
                                   "_i4_test_type");
  }
  /**
   * Index 13 with type code 4 and getLong, shared with get_ui4_test.
   */
  public long get_i8_test() {
    return getMemberElementPrimal(13,
                                  4)
           .getLong();
  }
  public boolean has_i8_test() {
    return hasMethod(13);
  }
  /**
   * Takes a long and stores it at index 13 under "_i8_test_type".
   */
  public void set_i8_test(long value) {
    setMemberBusinessElementPrimal(13,
                                   PrimalVal.getInstance(value),
                                   "_i8_test_type");
  }
  /**
   * Index 14 uses the same type code 2 and Java type short as get_i2_test, so a ui1 value travels
   * as a short instead of the byte used for i1. Example: the pair for i1 is (code 1, byte) while
   * for ui1 it is (code 2, short).
   */
  public short get_ui1_test() {
    return getMemberElementPrimal(14,
                                  2)
           .getShort();
  }
  public boolean has_ui1_test() {
    return hasMethod(14);
  }
  /**
   * Takes a short; no range check is made here, so any short value is passed on to
   * PrimalVal.getInstance.
   */
  public void set_ui1_test(short value) {
    setMemberBusinessElementPrimal(14,
                                   PrimalVal.getInstance(value),
                                   "_ui1_test_type");
  }
  /**
   * Index 15 with type code 3 and getInt, the int path that get_i4_test also uses.
   */
  public int get_ui2_test() {
    return getMemberElementPrimal(15,
                                  3)
           .getInt();
  }
  public boolean has_ui2_test() {
    return hasMethod(15);
  }
  /**
   * Takes an int and stores it at index 15 under "_ui2_test_type".
   */
  public void set_ui2_test(int value) {
    setMemberBusinessElementPrimal(15,
                                   PrimalVal.getInstance(value),
                                   "_ui2_test_type");
  }
  /**
   * Index 16 with type code 4 and getLong; metadata writes the index as 0x010, which is 16.
   */
  public long get_ui4_test() {
    return getMemberElementPrimal(16,
                                  4)
           .getLong();
  }
  public boolean has_ui4_test() {
    return hasMethod(16);
  }
  /**
   * Takes a long; stored at index 16 under "_ui4_test_type".
   */
  public void set_ui4_test(long value) {
    setMemberBusinessElementPrimal(16,
                                   PrimalVal.getInstance(value),
                                   "_ui4_test_type");
  }
  /**
   * Index 17 with type code 8 and getBigInteger; code 8 appears only on the two ui8 members.
   */
  public BigInteger get_ui8_test() {
    return getMemberElementPrimal(17,
                                  8)
           .getBigInteger();
  }
  public boolean has_ui8_test() {
    return hasMethod(17);
  }
  /**
   * Takes a BigInteger with no null or sign check here, stored at index 17.
   */
  public void set_ui8_test(BigInteger value) {
    setMemberBusinessElementPrimal(17,
                                   PrimalVal.getInstance(value),
                                   "_ui8_test_type");
  }
  /**
   * Index 18 with type code 5 and getFloat.
   */
  public float get_r4_test() {
    return getMemberElementPrimal(18,
                                  5)
           .getFloat();
  }
  public boolean has_r4_test() {
    return hasMethod(18);
  }
  /**
   * Stores the float at index 18 under "_r4_test_type".
   */
  public void set_r4_test(float value) {
    setMemberBusinessElementPrimal(18,
                                   PrimalVal.getInstance(value),
                                   "_r4_test_type");
  }
  /**
   * Index 19 with type code 6 and getDouble.
   */
  public double get_r8_test() {
    return getMemberElementPrimal(19,
                                  6)
           .getDouble();
  }
  public boolean has_r8_test() {
    return hasMethod(19);
  }
  /**
   * Stores the double at index 19 under "_r8_test_type".
   */
  public void set_r8_test(double value) {
    setMemberBusinessElementPrimal(19,
                                   PrimalVal.getInstance(value),
                                   "_r8_test_type");
  }
  /**
   * Index 20 with type code 11 and getByteArray; the schema type bin.base64 names the stored form,
   * while callers see raw bytes.
   */
  public byte[] get_bin_base64_test() {
    return getMemberElementPrimal(20,
                                  11)
           .getByteArray();
  }
  public boolean has_bin_base64_test() {
    return hasMethod(20);
  }
  /**
   * Takes the byte array and passes the reference to PrimalVal.getInstance at index 20.
   */
  public void set_bin_base64_test(byte[] value) {
    setMemberBusinessElementPrimal(20,
                                   PrimalVal.getInstance(value),
                                   "_bin_base64_test_type");
  }
  /**
   * Index 21, the last element member, with type code 12 and getXMLNode returning a DOM Node.
   */
  public Node get_xml_node_test() {
    return getMemberElementPrimal(21,
                                  12)
           .getXMLNode();
  }
  public boolean has_xml_node_test() {
    return hasMethod(21);
  }
  /**
   * Takes a DOM Node and stores it at index 21 under "_xml_node_test_type", the last element tag
   * in the static table.
   */
  public void set_xml_node_test(Node value) {
    setMemberBusinessElementPrimal(21,
                                   PrimalVal.getInstance(value),
                                   "_xml_node_test_type");
  }
  /**
   * Attribute getters address the value by name, not by index 22, and pass the same type codes as
   * the element getters: 3 here, paired with getInt. For example get_enumeration_test and
   * get_enumeration_attribute both use code 3 and getInt but reach different storage.
   */
  public int get_enumeration_attribute() {
    return attributeToPrimalVal("enumeration_attribute", 3).getInt();
  }
  /**
   * Argument order differs from the getter: the wrapped value comes first and the attribute name
   * second, while attributeToPrimalVal takes the name first and the type code second.
   */
  public void set_enumeration_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "enumeration_attribute");
  }
  /**
   * Presence is checked by the attribute name, the same string used by the getter and setter; the
   * index 22 from the static table plays no part.
   */
  public boolean has_enumeration_attribute() {
    return hasAttribute("enumeration_attribute");
  }
  /**
   * Name "string_attribute" with type code 7 and getString.
   */
  public String get_string_attribute() {
    return attributeToPrimalVal("string_attribute", 7).getString();
  }
  public void set_string_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "string_attribute");
  }
  public boolean has_string_attribute() {
    return hasAttribute("string_attribute");
  }
  /**
   * Name "number_attribute" with type code 9, returned as a BigDecimal as for number_test.
   */
  public BigDecimal get_number_attribute() {
    return attributeToPrimalVal("number_attribute", 9).getBigDecimal();
  }
  public void set_number_attribute(BigDecimal value) {
    primalValToAttribute(PrimalVal.getInstance(value), "number_attribute");
  }
  public boolean has_number_attribute() {
    return hasAttribute("number_attribute");
  }
  /**
   * Name "int_attribute" with type code 3 and getInt.
   */
  public int get_int_attribute() {
    return attributeToPrimalVal("int_attribute", 3).getInt();
  }
  public void set_int_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "int_attribute");
  }
  public boolean has_int_attribute() {
    return hasAttribute("int_attribute");
  }
  /**
   * Type code 0 with getBoolean, the same pairing as get_boolean_test.
   */
  public boolean get_boolean_attribute() {
    return attributeToPrimalVal("boolean_attribute", 0).getBoolean();
  }
  public void set_boolean_attribute(boolean value) {
    primalValToAttribute(PrimalVal.getInstance(value), "boolean_attribute");
  }
  public boolean has_boolean_attribute() {
    return hasAttribute("boolean_attribute");
  }
  /**
   * Type code 10 with getDate; this is the only attribute returned as java.util.Date.
   */
  public Date get_dateTime_attribute() {
    return attributeToPrimalVal("dateTime_attribute", 10).getDate();
  }
  public void set_dateTime_attribute(Date value) {
    primalValToAttribute(PrimalVal.getInstance(value), "dateTime_attribute");
  }
  public boolean has_dateTime_attribute() {
    return hasAttribute("dateTime_attribute");
  }
  /**
   * The tz attribute uses type code 7 and a String, like dateTime_tz_test, not the Date path of
   * dateTime_attribute.
   */
  public String get_dateTime_tz_attribute() {
    return attributeToPrimalVal("dateTime_tz_attribute", 7).getString();
  }
  public void set_dateTime_tz_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "dateTime_tz_attribute");
  }
  public boolean has_dateTime_tz_attribute() {
    return hasAttribute("dateTime_tz_attribute");
  }
  /**
   * Name "date_attribute" with type code 7, returned as a String.
   */
  public String get_date_attribute() {
    return attributeToPrimalVal("date_attribute", 7).getString();
  }
  public void set_date_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "date_attribute");
  }
  public boolean has_date_attribute() {
    return hasAttribute("date_attribute");
  }
  /**
   * Name "time_attribute" with type code 7, returned as a String.
   */
  public String get_time_attribute() {
    return attributeToPrimalVal("time_attribute", 7).getString();
  }
  public void set_time_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "time_attribute");
  }
  public boolean has_time_attribute() {
    return hasAttribute("time_attribute");
  }
  /**
   * Name "time_tz_attribute" with type code 7, returned as a String.
   */
  public String get_time_tz_attribute() {
    return attributeToPrimalVal("time_tz_attribute", 7).getString();
  }
  public void set_time_tz_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "time_tz_attribute");
  }
  public boolean has_time_tz_attribute() {
    return hasAttribute("time_tz_attribute");
  }
  /**
   * Type code 1 with getByte, as for get_i1_test.
   */
  public byte get_i1_attribute() {
    return attributeToPrimalVal("i1_attribute", 1).getByte();
  }
  public void set_i1_attribute(byte value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i1_attribute");
  }
  public boolean has_i1_attribute() {
    return hasAttribute("i1_attribute");
  }
  /**
   * Type code 2 with getShort.
   */
  public short get_i2_attribute() {
    return attributeToPrimalVal("i2_attribute", 2).getShort();
  }
  public void set_i2_attribute(short value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i2_attribute");
  }
  public boolean has_i2_attribute() {
    return hasAttribute("i2_attribute");
  }
  /**
   * Type code 3 with getInt.
   */
  public int get_i4_attribute() {
    return attributeToPrimalVal("i4_attribute", 3).getInt();
  }
  public void set_i4_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i4_attribute");
  }
  public boolean has_i4_attribute() {
    return hasAttribute("i4_attribute");
  }
  /**
   * Type code 4 with getLong.
   */
  public long get_i8_attribute() {
    return attributeToPrimalVal("i8_attribute", 4).getLong();
  }
  public void set_i8_attribute(long value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i8_attribute");
  }
  public boolean has_i8_attribute() {
    return hasAttribute("i8_attribute");
  }
  /**
   * Type code 2 with getShort, the same pairing as get_i2_attribute, so this attribute travels as
   * a short.
   */
  public short get_ui1_attribute() {
    return attributeToPrimalVal("ui1_attribute", 2).getShort();
  }
  public void set_ui1_attribute(short value) {
    primalValToAttribute(PrimalVal.getInstance(value), "ui1_attribute");
  }
  public boolean has_ui1_attribute() {
    return hasAttribute("ui1_attribute");
  }
  /**
   * Type code 3 with getInt.
   */
  public int get_ui2_attribute() {
    return attributeToPrimalVal("ui2_attribute", 3).getInt();
  }
  public void set_ui2_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "ui2_attribute");
  }
  public boolean has_ui2_attribute() {
    return hasAttribute("ui2_attribute");
  }
  /**
   * Type code 4 with getLong.
   */
  public long get_ui4_attribute() {
    return attributeToPrimalVal("ui4_attribute", 4).getLong();
  }
  public void set_ui4_attribute(long value) {
    primalValToAttribute(PrimalVal.getInstance(value), "ui4_attribute");
  }
  public boolean has_ui4_attribute() {
    return hasAttribute("ui4_attribute");
  }
  /**
   * Type code 8 with getBigInteger.
   */
  public BigInteger get_ui8_attribute() {
    return attributeToPrimalVal("ui8_attribute", 8).getBigInteger();
  }
  public void set_ui8_attribute(BigInteger value) {
    primalValToAttribute(PrimalVal.getInstance(value), "ui8_attribute");
  }
  public boolean has_ui8_attribute() {
    return hasAttribute("ui8_attribute");
  }
  /**
   * Type code 5 with getFloat.
   */
  public float get_r4_attribute() {
    return attributeToPrimalVal("r4_attribute", 5).getFloat();
  }
  public void set_r4_attribute(float value) {
    primalValToAttribute(PrimalVal.getInstance(value), "r4_attribute");
  }
  public boolean has_r4_attribute() {
    return hasAttribute("r4_attribute");
  }
  /**
   * Type code 6 with getDouble.
   */
  public double get_r8_attribute() {
    return attributeToPrimalVal("r8_attribute", 6).getDouble();
  }
  public void set_r8_attribute(double value) {
    primalValToAttribute(PrimalVal.getInstance(value), "r8_attribute");
  }
  public boolean has_r8_attribute() {
    return hasAttribute("r8_attribute");
  }
  /**
   * Type code 11 with getByteArray.
   */
  public byte[] get_bin_base64_attribute() {
    return attributeToPrimalVal("bin_base64_attribute", 11).getByteArray();
  }
  public void set_bin_base64_attribute(byte[] value) {
    primalValToAttribute(PrimalVal.getInstance(value), "bin_base64_attribute");
  }
  public boolean has_bin_base64_attribute() {
    return hasAttribute("bin_base64_attribute");
  }
  /**
   * Type code 12 with getXMLNode, returning a DOM Node read from the attribute named
   * "xml_node_attribute".
   */
  public Node get_xml_node_attribute() {
    return attributeToPrimalVal("xml_node_attribute", 12).getXMLNode();
  }
  public void set_xml_node_attribute(Node value) {
    primalValToAttribute(PrimalVal.getInstance(value), "xml_node_attribute");
  }
  public boolean has_xml_node_attribute() {
    return hasAttribute("xml_node_attribute");
  }
  /**
   * The body is empty, but invoking a static method of a class triggers that class's
   * initialization, so a first call here runs both static blocks if they have not run already.
   */
  static void initializeClass() {}


    /**
     * Builds the metadata on the first call and caches it in s_metadata; later calls skip the
     * whole block and return the cached object. Every literal inside must mirror the accessors
     * above: method name, Java type name, schema type name, member index, type code and tag. If
     * any factory call throws, s_metadata stays null and the next call starts over from scratch.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            // 110 slots: 22 element members with three methods each (get, has, set) give 66, and
            // 22 attribute members with two each (get, set) give 44, so 66 + 44 = 110. Every slot
            // from 0 to 109 is filled below.
            IMethodMetadata[] methodMetadatas = new IMethodMetadata[110];
            // One slot per member, the same 44 as s_memberCount, written here as a literal.
            IMemberMetadata[] memberMetadatas = new IMemberMetadata[44];
            IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

/*[boi][getEnumerationTest][0]*/
            IParameterMetadata[] parameters1605 = {
            };
            // Java type name first, schema type name second; the third argument is null in every
            // call in this method.
            IPrimalObjectMetadata resultType1605 = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            // The getter's result parameter is named after the member, "_enumeration_test", and
            // scoped as output.
            IParameterMetadata enumerationTestResultParameter1605 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_enumeration_test", resultType1605, null);
            // Element member k takes method slots 3k, 3k+1 and 3k+2 for get, has and set; here k
            // is 0. Every element getter entry uses adapter code 0x12, and its int array repeats
            // the two arguments the getter passes to getMemberElementPrimal, here {0, 3} for index
            // 0 and type code 3.
            methodMetadatas[0] = metadataFactory.createMethodMetadata("get_enumeration_test", parameters1605, enumerationTestResultParameter1605, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x000, 0x003}, null, null), null);

/*[boi][hasEnumerationTest][1]*/
            IParameterMetadata[] parameters1606 = {
            };
            // Has entries always report a Java boolean with schema type boolean.
            IPrimalObjectMetadata resultType1606 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Unlike getter entries, the has entry's result parameter is named after the method
            // itself, "has_enumeration_test".
            IParameterMetadata hasEnumerationTestResultParameter1606 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_enumeration_test", resultType1606, null);
            // Every has entry uses adapter code 0x13 and an int array holding only the member
            // index, because hasMethod takes just the index.
            methodMetadatas[1] = metadataFactory.createMethodMetadata("has_enumeration_test", parameters1606, hasEnumerationTestResultParameter1606, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x000}, null, null), null);

/*[boi][setEnumerationTest][2]*/
            IParameterMetadata[] parameters1607 = {
                null, };

            // The setter's one-slot parameter array is created holding null and is filled on the
            // line after this parameter is built.
            IPrimalObjectMetadata type1607_1610 = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            // Setter parameters are scoped as input and carry the member's name, matching the
            // getter's result parameter.
            IParameterMetadata param1607_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_enumeration_test", type1607_1610, null);
            parameters1607[0] = param1607_1;
            // Setters return nothing, so the result parameter is null.
            IParameterMetadata noResultParameter1607 = null;
            // Every element setter entry uses adapter code 0x16, the same {index, type code} pair
            // as its getter, and a one-element String array with the element tag the setter
            // passes, here "_enumeration_test_type".
            methodMetadatas[2] = metadataFactory.createMethodMetadata("set_enumeration_test", parameters1607, noResultParameter1607, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x000, 0x003}, new String[] {"_enumeration_test_type", }, null), null);

/*[boi][getStringTest][3]*/
            IParameterMetadata[] parameters1608 = {
            };
            // Reference types are given by fully qualified name, such as "java.lang.String", while
            // primitives use the keyword, such as "int".
            IPrimalObjectMetadata resultType1608 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            IParameterMetadata stringTestResultParameter1608 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_string_test", resultType1608, null);
            // Slots 3, 4 and 5 belong to member 1; the adapter pair {1, 7} matches
            // get_string_test.
            methodMetadatas[3] = metadataFactory.createMethodMetadata("get_string_test", parameters1608, stringTestResultParameter1608, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x001, 0x007}, null, null), null);

/*[boi][hasStringTest][4]*/
            IParameterMetadata[] parameters1609 = {
            };
            IPrimalObjectMetadata resultType1609 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasStringTestResultParameter1609 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_string_test", resultType1609, null);
            methodMetadatas[4] = metadataFactory.createMethodMetadata("has_string_test", parameters1609, hasStringTestResultParameter1609, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x001}, null, null), null);

/*[boi][setStringTest][5]*/
            IParameterMetadata[] parameters1610 = {
                null, };

            IPrimalObjectMetadata type1610_1613 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            IParameterMetadata param1610_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string_test", type1610_1613, null);
            parameters1610[0] = param1610_1;
            IParameterMetadata noResultParameter1610 = null;
            // The String array repeats the tag that set_string_test passes and that maps to index
            // 1.
            methodMetadatas[5] = metadataFactory.createMethodMetadata("set_string_test", parameters1610, noResultParameter1610, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x001, 0x007}, new String[] {"_string_test_type", }, null), null);

/*[boi][getNumberTest][6]*/
            IParameterMetadata[] parameters1611 = {
            };
            // The Java type "java.math.BigDecimal" matches the return type of get_number_test.
            IPrimalObjectMetadata resultType1611 = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            IParameterMetadata numberTestResultParameter1611 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_number_test", resultType1611, null);
            // Pair {2, 9}: member index 2 and type code 9.
            methodMetadatas[6] = metadataFactory.createMethodMetadata("get_number_test", parameters1611, numberTestResultParameter1611, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x002, 0x009}, null, null), null);

/*[boi][hasNumberTest][7]*/
            IParameterMetadata[] parameters1612 = {
            };
            IPrimalObjectMetadata resultType1612 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasNumberTestResultParameter1612 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_number_test", resultType1612, null);
            methodMetadatas[7] = metadataFactory.createMethodMetadata("has_number_test", parameters1612, hasNumberTestResultParameter1612, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x002}, null, null), null);

/*[boi][setNumberTest][8]*/
            IParameterMetadata[] parameters1613 = {
                null, };

            IPrimalObjectMetadata type1613_1616 = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            IParameterMetadata param1613_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_number_test", type1613_1616, null);
            parameters1613[0] = param1613_1;
            IParameterMetadata noResultParameter1613 = null;
            // Slot 8 = 3 × 2 + 2, the setter slot of member 2.
            methodMetadatas[8] = metadataFactory.createMethodMetadata("set_number_test", parameters1613, noResultParameter1613, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x002, 0x009}, new String[] {"_number_test_type", }, null), null);

/*[boi][getIntTest][9]*/
            IParameterMetadata[] parameters1614 = {
            };
            // Schema type "int" here versus "enumeration" for member 0, although both use Java int
            // and type code 3.
            IPrimalObjectMetadata resultType1614 = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            IParameterMetadata intTestResultParameter1614 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_int_test", resultType1614, null);
            // In the pair {0x003, 0x003} the first 3 is the member index and the second the type
            // code; they coincide only for this member.
            methodMetadatas[9] = metadataFactory.createMethodMetadata("get_int_test", parameters1614, intTestResultParameter1614, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x003, 0x003}, null, null), null);

/*[boi][hasIntTest][10]*/
            IParameterMetadata[] parameters1615 = {
            };
            IPrimalObjectMetadata resultType1615 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasIntTestResultParameter1615 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_int_test", resultType1615, null);
            methodMetadatas[10] = metadataFactory.createMethodMetadata("has_int_test", parameters1615, hasIntTestResultParameter1615, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x003}, null, null), null);

/*[boi][setIntTest][11]*/
            IParameterMetadata[] parameters1616 = {
                null, };

            IPrimalObjectMetadata type1616_1619 = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            IParameterMetadata param1616_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_int_test", type1616_1619, null);
            parameters1616[0] = param1616_1;
            IParameterMetadata noResultParameter1616 = null;
            // Slot 11 = 3 × 3 + 2, the setter of member 3.
            methodMetadatas[11] = metadataFactory.createMethodMetadata("set_int_test", parameters1616, noResultParameter1616, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x003, 0x003}, new String[] {"_int_test_type", }, null), null);

/*[boi][getBooleanTest][12]*/
            IParameterMetadata[] parameters1617 = {
            };
            IPrimalObjectMetadata resultType1617 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata booleanTestResultParameter1617 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_boolean_test", resultType1617, null);
            // Pair {4, 0}: boolean uses type code 0.
            methodMetadatas[12] = metadataFactory.createMethodMetadata("get_boolean_test", parameters1617, booleanTestResultParameter1617, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x004, 0x000}, null, null), null);

/*[boi][hasBooleanTest][13]*/
            IParameterMetadata[] parameters1618 = {
            };
            IPrimalObjectMetadata resultType1618 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasBooleanTestResultParameter1618 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_boolean_test", resultType1618, null);
            methodMetadatas[13] = metadataFactory.createMethodMetadata("has_boolean_test", parameters1618, hasBooleanTestResultParameter1618, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x004}, null, null), null);

/*[boi][setBooleanTest][14]*/
            IParameterMetadata[] parameters1619 = {
                null, };

            IPrimalObjectMetadata type1619_1622 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata param1619_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_boolean_test", type1619_1622, null);
            parameters1619[0] = param1619_1;
            IParameterMetadata noResultParameter1619 = null;
            // Slot 14 closes member 4's three entries.
            methodMetadatas[14] = metadataFactory.createMethodMetadata("set_boolean_test", parameters1619, noResultParameter1619, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x004, 0x000}, new String[] {"_boolean_test_type", }, null), null);

/*[boi][getDateTimeTest][15]*/
            IParameterMetadata[] parameters1620 = {
            };
            // Java type "java.util.Date" with schema type "dateTime".
            IPrimalObjectMetadata resultType1620 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            IParameterMetadata dateTimeTestResultParameter1620 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_dateTime_test", resultType1620, null);
            // Pair {0x005, 0x00a}: index 5 and type code 10, the arguments of get_dateTime_test.
            methodMetadatas[15] = metadataFactory.createMethodMetadata("get_dateTime_test", parameters1620, dateTimeTestResultParameter1620, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x005, 0x00a}, null, null), null);

/*[boi][hasDateTimeTest][16]*/
            IParameterMetadata[] parameters1621 = {
            };
            IPrimalObjectMetadata resultType1621 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasDateTimeTestResultParameter1621 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_dateTime_test", resultType1621, null);
            methodMetadatas[16] = metadataFactory.createMethodMetadata("has_dateTime_test", parameters1621, hasDateTimeTestResultParameter1621, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x005}, null, null), null);

/*[boi][setDateTimeTest][17]*/
            IParameterMetadata[] parameters1622 = {
                null, };

            IPrimalObjectMetadata type1622_1625 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            IParameterMetadata param1622_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_dateTime_test", type1622_1625, null);
            parameters1622[0] = param1622_1;
            IParameterMetadata noResultParameter1622 = null;
            // Slot 17 = 3 × 5 + 2.
            methodMetadatas[17] = metadataFactory.createMethodMetadata("set_dateTime_test", parameters1622, noResultParameter1622, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x005, 0x00a}, new String[] {"_dateTime_test_type", }, null), null);

/*[boi][getDateTimeTzTest][18]*/
            IParameterMetadata[] parameters1623 = {
            };
            // The schema type "dateTime.tz" is written with a dot, while member and method names
            // use underscores; the Java type is String.
            IPrimalObjectMetadata resultType1623 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            IParameterMetadata dateTimeTzTestResultParameter1623 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_dateTime_tz_test", resultType1623, null);
            // Pair {6, 7}: index 6 with the String type code.
            methodMetadatas[18] = metadataFactory.createMethodMetadata("get_dateTime_tz_test", parameters1623, dateTimeTzTestResultParameter1623, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x006, 0x007}, null, null), null);

/*[boi][hasDateTimeTzTest][19]*/
            IParameterMetadata[] parameters1624 = {
            };
            IPrimalObjectMetadata resultType1624 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasDateTimeTzTestResultParameter1624 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_dateTime_tz_test", resultType1624, null);
            methodMetadatas[19] = metadataFactory.createMethodMetadata("has_dateTime_tz_test", parameters1624, hasDateTimeTzTestResultParameter1624, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x006}, null, null), null);

/*[boi][setDateTimeTzTest][20]*/
            IParameterMetadata[] parameters1625 = {
                null, };

            IPrimalObjectMetadata type1625_1628 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            IParameterMetadata param1625_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_dateTime_tz_test", type1625_1628, null);
            parameters1625[0] = param1625_1;
            IParameterMetadata noResultParameter1625 = null;
            // Slot 20 = 3 × 6 + 2.
            methodMetadatas[20] = metadataFactory.createMethodMetadata("set_dateTime_tz_test", parameters1625, noResultParameter1625, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x006, 0x007}, new String[] {"_dateTime_tz_test_type", }, null), null);

/*[boi][getDateTest][21]*/
            IParameterMetadata[] parameters1626 = {
            };
            // Schema type "date" with Java type String.
            IPrimalObjectMetadata resultType1626 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            IParameterMetadata dateTestResultParameter1626 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_date_test", resultType1626, null);
            // Pair {7, 7}: index 7 and type code 7 coincide here as they do for member 3.
            methodMetadatas[21] = metadataFactory.createMethodMetadata("get_date_test", parameters1626, dateTestResultParameter1626, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x007, 0x007}, null, null), null);

/*[boi][hasDateTest][22]*/
            IParameterMetadata[] parameters1627 = {
            };
            IPrimalObjectMetadata resultType1627 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasDateTestResultParameter1627 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_date_test", resultType1627, null);
            methodMetadatas[22] = metadataFactory.createMethodMetadata("has_date_test", parameters1627, hasDateTestResultParameter1627, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x007}, null, null), null);

/*[boi][setDateTest][23]*/
            IParameterMetadata[] parameters1628 = {
                null, };

            IPrimalObjectMetadata type1628_1631 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            IParameterMetadata param1628_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_date_test", type1628_1631, null);
            parameters1628[0] = param1628_1;
            IParameterMetadata noResultParameter1628 = null;
            // Slot 23 = 3 × 7 + 2.
            methodMetadatas[23] = metadataFactory.createMethodMetadata("set_date_test", parameters1628, noResultParameter1628, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x007, 0x007}, new String[] {"_date_test_type", }, null), null);

/*[boi][getTimeTest][24]*/
            IParameterMetadata[] parameters1629 = {
            };
            // Schema type "time" with Java type String.
            IPrimalObjectMetadata resultType1629 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            IParameterMetadata timeTestResultParameter1629 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_time_test", resultType1629, null);
            // Pair {8, 7} matches the literals 8 and 7 in set_time_test and get_time_test.
            methodMetadatas[24] = metadataFactory.createMethodMetadata("get_time_test", parameters1629, timeTestResultParameter1629, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x008, 0x007}, null, null), null);

/*[boi][hasTimeTest][25]*/
            IParameterMetadata[] parameters1630 = {
            };
            IPrimalObjectMetadata resultType1630 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasTimeTestResultParameter1630 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_time_test", resultType1630, null);
            methodMetadatas[25] = metadataFactory.createMethodMetadata("has_time_test", parameters1630, hasTimeTestResultParameter1630, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x008}, null, null), null);

/*[boi][setTimeTest][26]*/
            IParameterMetadata[] parameters1631 = {
                null, };

            IPrimalObjectMetadata type1631_1634 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            IParameterMetadata param1631_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_time_test", type1631_1634, null);
            parameters1631[0] = param1631_1;
            IParameterMetadata noResultParameter1631 = null;
            // The tag here must match the literal in set_time_test as well as TAG__time_test.
            methodMetadatas[26] = metadataFactory.createMethodMetadata("set_time_test", parameters1631, noResultParameter1631, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x008, 0x007}, new String[] {"_time_test_type", }, null), null);

/*[boi][getTimeTzTest][27]*/
            IParameterMetadata[] parameters1632 = {
            };
            // Schema type "time.tz" with Java type String.
            IPrimalObjectMetadata resultType1632 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            IParameterMetadata timeTzTestResultParameter1632 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_time_tz_test", resultType1632, null);
            // Pair {9, 7}, matching the literals in get_time_tz_test.
            methodMetadatas[27] = metadataFactory.createMethodMetadata("get_time_tz_test", parameters1632, timeTzTestResultParameter1632, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x009, 0x007}, null, null), null);

/*[boi][hasTimeTzTest][28]*/
            IParameterMetadata[] parameters1633 = {
            };
            IPrimalObjectMetadata resultType1633 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasTimeTzTestResultParameter1633 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_time_tz_test", resultType1633, null);
            methodMetadatas[28] = metadataFactory.createMethodMetadata("has_time_tz_test", parameters1633, hasTimeTzTestResultParameter1633, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x009}, null, null), null);

/*[boi][setTimeTzTest][29]*/
            IParameterMetadata[] parameters1634 = {
                null, };

            IPrimalObjectMetadata type1634_1637 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            IParameterMetadata param1634_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_time_tz_test", type1634_1637, null);
            parameters1634[0] = param1634_1;
            IParameterMetadata noResultParameter1634 = null;
            // Slot 29 = 3 × 9 + 2, the last String-typed element setter.
            methodMetadatas[29] = metadataFactory.createMethodMetadata("set_time_tz_test", parameters1634, noResultParameter1634, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x009, 0x007}, new String[] {"_time_tz_test_type", }, null), null);

/*[boi][getI1Test][30]*/
            IParameterMetadata[] parameters1635 = {
            };
            // Java type "byte" with schema type "i1".
            IPrimalObjectMetadata resultType1635 = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            IParameterMetadata i1TestResultParameter1635 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i1_test", resultType1635, null);
            // Pair {0x00a, 0x001}: index 10 in hex and type code 1; slot 30 = 3 × 10.
            methodMetadatas[30] = metadataFactory.createMethodMetadata("get_i1_test", parameters1635, i1TestResultParameter1635, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00a, 0x001}, null, null), null);

/*[boi][hasI1Test][31]*/
            IParameterMetadata[] parameters1636 = {
            };
            IPrimalObjectMetadata resultType1636 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasI1TestResultParameter1636 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_i1_test", resultType1636, null);
            methodMetadatas[31] = metadataFactory.createMethodMetadata("has_i1_test", parameters1636, hasI1TestResultParameter1636, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00a}, null, null), null);

/*[boi][setI1Test][32]*/
            IParameterMetadata[] parameters1637 = {
                null, };

            IPrimalObjectMetadata type1637_1640 = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            IParameterMetadata param1637_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i1_test", type1637_1640, null);
            parameters1637[0] = param1637_1;
            IParameterMetadata noResultParameter1637 = null;
            // Slot 32 = 3 × 10 + 2.
            methodMetadatas[32] = metadataFactory.createMethodMetadata("set_i1_test", parameters1637, noResultParameter1637, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00a, 0x001}, new String[] {"_i1_test_type", }, null), null);

/*[boi][getI2Test][33]*/
            IParameterMetadata[] parameters1638 = {
            };
            // Java type "short" with schema type "i2".
            IPrimalObjectMetadata resultType1638 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            IParameterMetadata i2TestResultParameter1638 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i2_test", resultType1638, null);
            // Pair {0x00b, 0x002}: index 11 and type code 2.
            methodMetadatas[33] = metadataFactory.createMethodMetadata("get_i2_test", parameters1638, i2TestResultParameter1638, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00b, 0x002}, null, null), null);

/*[boi][hasI2Test][34]*/
            IParameterMetadata[] parameters1639 = {
            };
            IPrimalObjectMetadata resultType1639 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasI2TestResultParameter1639 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_i2_test", resultType1639, null);
            methodMetadatas[34] = metadataFactory.createMethodMetadata("has_i2_test", parameters1639, hasI2TestResultParameter1639, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00b}, null, null), null);

/*[boi][setI2Test][35]*/
            IParameterMetadata[] parameters1640 = {
                null, };

            IPrimalObjectMetadata type1640_1643 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            IParameterMetadata param1640_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i2_test", type1640_1643, null);
            parameters1640[0] = param1640_1;
            IParameterMetadata noResultParameter1640 = null;
            methodMetadatas[35] = metadataFactory.createMethodMetadata("set_i2_test", parameters1640, noResultParameter1640, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00b, 0x002}, new String[] {"_i2_test_type", }, null), null);

/*[boi][getI4Test][36]*/
            IParameterMetadata[] parameters1641 = {
            };
            // Java type "int" with schema type "i4".
            IPrimalObjectMetadata resultType1641 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata i4TestResultParameter1641 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i4_test", resultType1641, null);
            // Pair {0x00c, 0x003}: index 12 and type code 3.
            methodMetadatas[36] = metadataFactory.createMethodMetadata("get_i4_test", parameters1641, i4TestResultParameter1641, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00c, 0x003}, null, null), null);

/*[boi][hasI4Test][37]*/
            IParameterMetadata[] parameters1642 = {
            };
            IPrimalObjectMetadata resultType1642 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasI4TestResultParameter1642 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_i4_test", resultType1642, null);
            methodMetadatas[37] = metadataFactory.createMethodMetadata("has_i4_test", parameters1642, hasI4TestResultParameter1642, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00c}, null, null), null);

/*[boi][setI4Test][38]*/
            IParameterMetadata[] parameters1643 = {
                null, };

            IPrimalObjectMetadata type1643_1646 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata param1643_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i4_test", type1643_1646, null);
            parameters1643[0] = param1643_1;
            IParameterMetadata noResultParameter1643 = null;
            methodMetadatas[38] = metadataFactory.createMethodMetadata("set_i4_test", parameters1643, noResultParameter1643, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00c, 0x003}, new String[] {"_i4_test_type", }, null), null);

/*[boi][getI8Test][39]*/
            IParameterMetadata[] parameters1644 = {
            };
            // Java type "long" with schema type "i8".
            IPrimalObjectMetadata resultType1644 = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            IParameterMetadata i8TestResultParameter1644 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i8_test", resultType1644, null);
            // Pair {0x00d, 0x004}: index 13 and type code 4.
            methodMetadatas[39] = metadataFactory.createMethodMetadata("get_i8_test", parameters1644, i8TestResultParameter1644, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00d, 0x004}, null, null), null);

/*[boi][hasI8Test][40]*/
            IParameterMetadata[] parameters1645 = {
            };
            IPrimalObjectMetadata resultType1645 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasI8TestResultParameter1645 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_i8_test", resultType1645, null);
            methodMetadatas[40] = metadataFactory.createMethodMetadata("has_i8_test", parameters1645, hasI8TestResultParameter1645, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00d}, null, null), null);

/*[boi][setI8Test][41]*/
            IParameterMetadata[] parameters1646 = {
                null, };

            IPrimalObjectMetadata type1646_1649 = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            IParameterMetadata param1646_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i8_test", type1646_1649, null);
            parameters1646[0] = param1646_1;
            IParameterMetadata noResultParameter1646 = null;
            methodMetadatas[41] = metadataFactory.createMethodMetadata("set_i8_test", parameters1646, noResultParameter1646, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00d, 0x004}, new String[] {"_i8_test_type", }, null), null);

/*[boi][getUi1Test][42]*/
            IParameterMetadata[] parameters1647 = {
            };
            // Java type "short" with schema type "ui1", the same Java type as i2.
            IPrimalObjectMetadata resultType1647 = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            IParameterMetadata ui1TestResultParameter1647 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui1_test", resultType1647, null);
            // Pair {0x00e, 0x002}: index 14 with type code 2, the code i2 also uses.
            methodMetadatas[42] = metadataFactory.createMethodMetadata("get_ui1_test", parameters1647, ui1TestResultParameter1647, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00e, 0x002}, null, null), null);

/*[boi][hasUi1Test][43]*/
            IParameterMetadata[] parameters1648 = {
            };
            IPrimalObjectMetadata resultType1648 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasUi1TestResultParameter1648 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_ui1_test", resultType1648, null);
            methodMetadatas[43] = metadataFactory.createMethodMetadata("has_ui1_test", parameters1648, hasUi1TestResultParameter1648, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00e}, null, null), null);

/*[boi][setUi1Test][44]*/
            IParameterMetadata[] parameters1649 = {
                null, };

            IPrimalObjectMetadata type1649_1652 = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            IParameterMetadata param1649_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui1_test", type1649_1652, null);
            parameters1649[0] = param1649_1;
            IParameterMetadata noResultParameter1649 = null;
            methodMetadatas[44] = metadataFactory.createMethodMetadata("set_ui1_test", parameters1649, noResultParameter1649, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00e, 0x002}, new String[] {"_ui1_test_type", }, null), null);

/*[boi][getUi2Test][45]*/
            IParameterMetadata[] parameters1650 = {
            };
            // Java type "int" with schema type "ui2".
            IPrimalObjectMetadata resultType1650 = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            IParameterMetadata ui2TestResultParameter1650 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui2_test", resultType1650, null);
            // Pair {0x00f, 0x003}: index 15 and type code 3.
            methodMetadatas[45] = metadataFactory.createMethodMetadata("get_ui2_test", parameters1650, ui2TestResultParameter1650, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x00f, 0x003}, null, null), null);

/*[boi][hasUi2Test][46]*/
            IParameterMetadata[] parameters1651 = {
            };
            IPrimalObjectMetadata resultType1651 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasUi2TestResultParameter1651 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_ui2_test", resultType1651, null);
            methodMetadatas[46] = metadataFactory.createMethodMetadata("has_ui2_test", parameters1651, hasUi2TestResultParameter1651, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x00f}, null, null), null);

/*[boi][setUi2Test][47]*/
            IParameterMetadata[] parameters1652 = {
                null, };

            IPrimalObjectMetadata type1652_1655 = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            IParameterMetadata param1652_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui2_test", type1652_1655, null);
            parameters1652[0] = param1652_1;
            IParameterMetadata noResultParameter1652 = null;
            methodMetadatas[47] = metadataFactory.createMethodMetadata("set_ui2_test", parameters1652, noResultParameter1652, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x00f, 0x003}, new String[] {"_ui2_test_type", }, null), null);

/*[boi][getUi4Test][48]*/
            IParameterMetadata[] parameters1653 = {
            };
            // Java type "long" with schema type "ui4".
            IPrimalObjectMetadata resultType1653 = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            IParameterMetadata ui4TestResultParameter1653 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui4_test", resultType1653, null);
            // Pair {0x010, 0x004}: index 16 and type code 4; slot 48 = 3 × 16.
            methodMetadatas[48] = metadataFactory.createMethodMetadata("get_ui4_test", parameters1653, ui4TestResultParameter1653, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x010, 0x004}, null, null), null);

/*[boi][hasUi4Test][49]*/
            IParameterMetadata[] parameters1654 = {
            };
            IPrimalObjectMetadata resultType1654 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasUi4TestResultParameter1654 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_ui4_test", resultType1654, null);
            methodMetadatas[49] = metadataFactory.createMethodMetadata("has_ui4_test", parameters1654, hasUi4TestResultParameter1654, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x010}, null, null), null);

/*[boi][setUi4Test][50]*/
            IParameterMetadata[] parameters1655 = {
                null, };

            IPrimalObjectMetadata type1655_1658 = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            IParameterMetadata param1655_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui4_test", type1655_1658, null);
            parameters1655[0] = param1655_1;
            IParameterMetadata noResultParameter1655 = null;
            methodMetadatas[50] = metadataFactory.createMethodMetadata("set_ui4_test", parameters1655, noResultParameter1655, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x010, 0x004}, new String[] {"_ui4_test_type", }, null), null);

/*[boi][getUi8Test][51]*/
            IParameterMetadata[] parameters1656 = {
            };
            // Java type "java.math.BigInteger" with schema type "ui8".
            IPrimalObjectMetadata resultType1656 = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            IParameterMetadata ui8TestResultParameter1656 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui8_test", resultType1656, null);
            // Pair {0x011, 0x008}: index 17 and type code 8.
            methodMetadatas[51] = metadataFactory.createMethodMetadata("get_ui8_test", parameters1656, ui8TestResultParameter1656, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x011, 0x008}, null, null), null);

/*[boi][hasUi8Test][52]*/
            IParameterMetadata[] parameters1657 = {
            };
            IPrimalObjectMetadata resultType1657 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasUi8TestResultParameter1657 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_ui8_test", resultType1657, null);
            methodMetadatas[52] = metadataFactory.createMethodMetadata("has_ui8_test", parameters1657, hasUi8TestResultParameter1657, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x011}, null, null), null);

/*[boi][setUi8Test][53]*/
            IParameterMetadata[] parameters1658 = {
                null, };

            IPrimalObjectMetadata type1658_1661 = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            IParameterMetadata param1658_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui8_test", type1658_1661, null);
            parameters1658[0] = param1658_1;
            IParameterMetadata noResultParameter1658 = null;
            methodMetadatas[53] = metadataFactory.createMethodMetadata("set_ui8_test", parameters1658, noResultParameter1658, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x011, 0x008}, new String[] {"_ui8_test_type", }, null), null);

/*[boi][getR4Test][54]*/
            IParameterMetadata[] parameters1659 = {
            };
            // Java type "float" with schema type "r4".
            IPrimalObjectMetadata resultType1659 = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            IParameterMetadata r4TestResultParameter1659 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_r4_test", resultType1659, null);
            // Pair {0x012, 0x005}: index 18 and type code 5.
            methodMetadatas[54] = metadataFactory.createMethodMetadata("get_r4_test", parameters1659, r4TestResultParameter1659, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x012, 0x005}, null, null), null);

/*[boi][hasR4Test][55]*/
            IParameterMetadata[] parameters1660 = {
            };
            IPrimalObjectMetadata resultType1660 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasR4TestResultParameter1660 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_r4_test", resultType1660, null);
            methodMetadatas[55] = metadataFactory.createMethodMetadata("has_r4_test", parameters1660, hasR4TestResultParameter1660, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x012}, null, null), null);

/*[boi][setR4Test][56]*/
            IParameterMetadata[] parameters1661 = {
                null, };

            IPrimalObjectMetadata type1661_1664 = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            IParameterMetadata param1661_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_r4_test", type1661_1664, null);
            parameters1661[0] = param1661_1;
            IParameterMetadata noResultParameter1661 = null;
            methodMetadatas[56] = metadataFactory.createMethodMetadata("set_r4_test", parameters1661, noResultParameter1661, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x012, 0x005}, new String[] {"_r4_test_type", }, null), null);

/*[boi][getR8Test][57]*/
            IParameterMetadata[] parameters1662 = {
            };
            // Java type "double" with schema type "r8".
            IPrimalObjectMetadata resultType1662 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            IParameterMetadata r8TestResultParameter1662 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_r8_test", resultType1662, null);
            // Pair {0x013, 0x006}: index 19 and type code 6.
            methodMetadatas[57] = metadataFactory.createMethodMetadata("get_r8_test", parameters1662, r8TestResultParameter1662, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x013, 0x006}, null, null), null);

/*[boi][hasR8Test][58]*/
            IParameterMetadata[] parameters1663 = {
            };
            IPrimalObjectMetadata resultType1663 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasR8TestResultParameter1663 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_r8_test", resultType1663, null);
            methodMetadatas[58] = metadataFactory.createMethodMetadata("has_r8_test", parameters1663, hasR8TestResultParameter1663, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x013}, null, null), null);

/*[boi][setR8Test][59]*/
            IParameterMetadata[] parameters1664 = {
                null, };

            IPrimalObjectMetadata type1664_1667 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            IParameterMetadata param1664_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_r8_test", type1664_1667, null);
            parameters1664[0] = param1664_1;
            IParameterMetadata noResultParameter1664 = null;
            methodMetadatas[59] = metadataFactory.createMethodMetadata("set_r8_test", parameters1664, noResultParameter1664, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x013, 0x006}, new String[] {"_r8_test_type", }, null), null);

/*[boi][getBinBase64Test][60]*/
            IParameterMetadata[] parameters1665 = {
            };
            // The Java type name is written as "byte[]" for the array type, with schema type
            // "bin.base64".
            IPrimalObjectMetadata resultType1665 = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            IParameterMetadata binBase64TestResultParameter1665 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_bin_base64_test", resultType1665, null);
            // Pair {0x014, 0x00b}: index 20 and type code 11; slot 60 = 3 × 20.
            methodMetadatas[60] = metadataFactory.createMethodMetadata("get_bin_base64_test", parameters1665, binBase64TestResultParameter1665, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x014, 0x00b}, null, null), null);

/*[boi][hasBinBase64Test][61]*/
            IParameterMetadata[] parameters1666 = {
            };
            IPrimalObjectMetadata resultType1666 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasBinBase64TestResultParameter1666 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_bin_base64_test", resultType1666, null);
            methodMetadatas[61] = metadataFactory.createMethodMetadata("has_bin_base64_test", parameters1666, hasBinBase64TestResultParameter1666, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x014}, null, null), null);

/*[boi][setBinBase64Test][62]*/
            IParameterMetadata[] parameters1667 = {
                null, };

            IPrimalObjectMetadata type1667_1670 = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            IParameterMetadata param1667_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_bin_base64_test", type1667_1670, null);
            parameters1667[0] = param1667_1;
            IParameterMetadata noResultParameter1667 = null;
            methodMetadatas[62] = metadataFactory.createMethodMetadata("set_bin_base64_test", parameters1667, noResultParameter1667, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x014, 0x00b}, new String[] {"_bin_base64_test_type", }, null), null);

/*[boi][getXmlNodeTest][63]*/
            IParameterMetadata[] parameters1668 = {
            };
            // Java type "org.w3c.dom.Node" with schema type "xml.node".
            IPrimalObjectMetadata resultType1668 = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            IParameterMetadata xmlNodeTestResultParameter1668 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_xml_node_test", resultType1668, null);
            // Pair {0x015, 0x00c}: index 21 and type code 12; slot 63 = 3 × 21, the last element
            // getter.
            methodMetadatas[63] = metadataFactory.createMethodMetadata("get_xml_node_test", parameters1668, xmlNodeTestResultParameter1668, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x12, new int[] {0x015, 0x00c}, null, null), null);

/*[boi][hasXmlNodeTest][64]*/
            IParameterMetadata[] parameters1669 = {
            };
            IPrimalObjectMetadata resultType1669 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata hasXmlNodeTestResultParameter1669 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has_xml_node_test", resultType1669, null);
            methodMetadatas[64] = metadataFactory.createMethodMetadata("has_xml_node_test", parameters1669, hasXmlNodeTestResultParameter1669, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x13, new int[] {0x015}, null, null), null);

/*[boi][setXmlNodeTest][65]*/
            IParameterMetadata[] parameters1670 = {
                null, };

            IPrimalObjectMetadata type1670_1673 = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            IParameterMetadata param1670_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_xml_node_test", type1670_1673, null);
            parameters1670[0] = param1670_1;
            IParameterMetadata noResultParameter1670 = null;
            // Slot 65 = 3 × 21 + 2 is the last element entry; attribute entries begin at 66.
            methodMetadatas[65] = metadataFactory.createMethodMetadata("set_xml_node_test", parameters1670, noResultParameter1670, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x16, new int[] {0x015, 0x00c}, new String[] {"_xml_node_test_type", }, null), null);

/*[boi][getEnumerationAttribute][66]*/
            IParameterMetadata[] parameters1671 = {
            };
            IPrimalObjectMetadata resultType1671 = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            IParameterMetadata enumerationAttributeResultParameter1671 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_enumeration_attribute", resultType1671, null);
            // Attribute member 22 + j takes slots 66 + 2j (get) and 67 + 2j (set); here j is 0.
            // Every attribute getter entry uses adapter code 0x17, an int array with only the type
            // code, and the attribute name in the String array, matching the arguments of
            // get_enumeration_attribute. No member index appears, since attributes are reached by
            // name.
            methodMetadatas[66] = metadataFactory.createMethodMetadata("get_enumeration_attribute", parameters1671, enumerationAttributeResultParameter1671, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x003}, new String[] {"enumeration_attribute", }, null), null);

/*[boi][setEnumerationAttribute][67]*/
            IParameterMetadata[] parameters1672 = {
                null, };

            IPrimalObjectMetadata type1672_1675 = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            IParameterMetadata param1672_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_enumeration_attribute", type1672_1675, null);
            parameters1672[0] = param1672_1;
            IParameterMetadata noResultParameter1672 = null;
            // Every attribute setter entry uses adapter code 0x18 with the same type code and name
            // as its getter.
            methodMetadatas[67] = metadataFactory.createMethodMetadata("set_enumeration_attribute", parameters1672, noResultParameter1672, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x003}, new String[] {"enumeration_attribute", }, null), null);

/*[boi][getStringAttribute][68]*/
            IParameterMetadata[] parameters1673 = {
            };
            IPrimalObjectMetadata resultType1673 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            IParameterMetadata stringAttributeResultParameter1673 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_string_attribute", resultType1673, null);
            // Slot 68 = 66 + 2 × 1, for attribute member 23.
            methodMetadatas[68] = metadataFactory.createMethodMetadata("get_string_attribute", parameters1673, stringAttributeResultParameter1673, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x007}, new String[] {"string_attribute", }, null), null);

/*[boi][setStringAttribute][69]*/
            IParameterMetadata[] parameters1674 = {
                null, };

            IPrimalObjectMetadata type1674_1677 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            IParameterMetadata param1674_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_string_attribute", type1674_1677, null);
            parameters1674[0] = param1674_1;
            IParameterMetadata noResultParameter1674 = null;
            methodMetadatas[69] = metadataFactory.createMethodMetadata("set_string_attribute", parameters1674, noResultParameter1674, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x007}, new String[] {"string_attribute", }, null), null);

/*[boi][getNumberAttribute][70]*/
            IParameterMetadata[] parameters1675 = {
            };
            IPrimalObjectMetadata resultType1675 = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            IParameterMetadata numberAttributeResultParameter1675 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_number_attribute", resultType1675, null);
            // Type code {0x009} and name "number_attribute", matching get_number_attribute.
            methodMetadatas[70] = metadataFactory.createMethodMetadata("get_number_attribute", parameters1675, numberAttributeResultParameter1675, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x009}, new String[] {"number_attribute", }, null), null);

/*[boi][setNumberAttribute][71]*/
            IParameterMetadata[] parameters1676 = {
                null, };

            IPrimalObjectMetadata type1676_1679 = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            IParameterMetadata param1676_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_number_attribute", type1676_1679, null);
            parameters1676[0] = param1676_1;
            IParameterMetadata noResultParameter1676 = null;
            methodMetadatas[71] = metadataFactory.createMethodMetadata("set_number_attribute", parameters1676, noResultParameter1676, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x009}, new String[] {"number_attribute", }, null), null);

/*[boi][getIntAttribute][72]*/
            IParameterMetadata[] parameters1677 = {
            };
            IPrimalObjectMetadata resultType1677 = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            IParameterMetadata intAttributeResultParameter1677 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_int_attribute", resultType1677, null);
            // Slot 72 = 66 + 2 × 3, for member 25.
            methodMetadatas[72] = metadataFactory.createMethodMetadata("get_int_attribute", parameters1677, intAttributeResultParameter1677, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x003}, new String[] {"int_attribute", }, null), null);

/*[boi][setIntAttribute][73]*/
            IParameterMetadata[] parameters1678 = {
                null, };

            IPrimalObjectMetadata type1678_1681 = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            IParameterMetadata param1678_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_int_attribute", type1678_1681, null);
            parameters1678[0] = param1678_1;
            IParameterMetadata noResultParameter1678 = null;
            methodMetadatas[73] = metadataFactory.createMethodMetadata("set_int_attribute", parameters1678, noResultParameter1678, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x003}, new String[] {"int_attribute", }, null), null);

/*[boi][getBooleanAttribute][74]*/
            IParameterMetadata[] parameters1679 = {
            };
            IPrimalObjectMetadata resultType1679 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata booleanAttributeResultParameter1679 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_boolean_attribute", resultType1679, null);
            // Type code {0x000}, the boolean code.
            methodMetadatas[74] = metadataFactory.createMethodMetadata("get_boolean_attribute", parameters1679, booleanAttributeResultParameter1679, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x000}, new String[] {"boolean_attribute", }, null), null);

/*[boi][setBooleanAttribute][75]*/
            IParameterMetadata[] parameters1680 = {
                null, };

            IPrimalObjectMetadata type1680_1683 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata param1680_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_boolean_attribute", type1680_1683, null);
            parameters1680[0] = param1680_1;
            IParameterMetadata noResultParameter1680 = null;
            methodMetadatas[75] = metadataFactory.createMethodMetadata("set_boolean_attribute", parameters1680, noResultParameter1680, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x000}, new String[] {"boolean_attribute", }, null), null);

/*[boi][getDateTimeAttribute][76]*/
            IParameterMetadata[] parameters1681 = {
            };
            IPrimalObjectMetadata resultType1681 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            IParameterMetadata dateTimeAttributeResultParameter1681 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_dateTime_attribute", resultType1681, null);
            // Type code {0x00a}, the Date code used by get_dateTime_attribute.
            methodMetadatas[76] = metadataFactory.createMethodMetadata("get_dateTime_attribute", parameters1681, dateTimeAttributeResultParameter1681, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x00a}, new String[] {"dateTime_attribute", }, null), null);

/*[boi][setDateTimeAttribute][77]*/
            IParameterMetadata[] parameters1682 = {
                null, };

            IPrimalObjectMetadata type1682_1685 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            IParameterMetadata param1682_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_dateTime_attribute", type1682_1685, null);
            parameters1682[0] = param1682_1;
            IParameterMetadata noResultParameter1682 = null;
            methodMetadatas[77] = metadataFactory.createMethodMetadata("set_dateTime_attribute", parameters1682, noResultParameter1682, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x00a}, new String[] {"dateTime_attribute", }, null), null);

/*[boi][getDateTimeTzAttribute][78]*/
            IParameterMetadata[] parameters1683 = {
            };
            IPrimalObjectMetadata resultType1683 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            IParameterMetadata dateTimeTzAttributeResultParameter1683 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_dateTime_tz_attribute", resultType1683, null);
            // Schema type "dateTime.tz" with type code 7 and Java String.
            methodMetadatas[78] = metadataFactory.createMethodMetadata("get_dateTime_tz_attribute", parameters1683, dateTimeTzAttributeResultParameter1683, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x007}, new String[] {"dateTime_tz_attribute", }, null), null);

/*[boi][setDateTimeTzAttribute][79]*/
            IParameterMetadata[] parameters1684 = {
                null, };

            IPrimalObjectMetadata type1684_1687 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            IParameterMetadata param1684_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_dateTime_tz_attribute", type1684_1687, null);
            parameters1684[0] = param1684_1;
            IParameterMetadata noResultParameter1684 = null;
            methodMetadatas[79] = metadataFactory.createMethodMetadata("set_dateTime_tz_attribute", parameters1684, noResultParameter1684, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x007}, new String[] {"dateTime_tz_attribute", }, null), null);

/*[boi][getDateAttribute][80]*/
            IParameterMetadata[] parameters1685 = {
            };
            IPrimalObjectMetadata resultType1685 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            IParameterMetadata dateAttributeResultParameter1685 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_date_attribute", resultType1685, null);
            // Slot 80 = 66 + 2 × 7, for member 29.
            methodMetadatas[80] = metadataFactory.createMethodMetadata("get_date_attribute", parameters1685, dateAttributeResultParameter1685, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x007}, new String[] {"date_attribute", }, null), null);

/*[boi][setDateAttribute][81]*/
            IParameterMetadata[] parameters1686 = {
                null, };

            IPrimalObjectMetadata type1686_1689 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            IParameterMetadata param1686_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_date_attribute", type1686_1689, null);
            parameters1686[0] = param1686_1;
            IParameterMetadata noResultParameter1686 = null;
            methodMetadatas[81] = metadataFactory.createMethodMetadata("set_date_attribute", parameters1686, noResultParameter1686, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x007}, new String[] {"date_attribute", }, null), null);

/*[boi][getTimeAttribute][82]*/
            IParameterMetadata[] parameters1687 = {
            };
            IPrimalObjectMetadata resultType1687 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            IParameterMetadata timeAttributeResultParameter1687 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_time_attribute", resultType1687, null);
            // Slot 82 = 66 + 2 × 8, for member 30.
            methodMetadatas[82] = metadataFactory.createMethodMetadata("get_time_attribute", parameters1687, timeAttributeResultParameter1687, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x007}, new String[] {"time_attribute", }, null), null);

/*[boi][setTimeAttribute][83]*/
            IParameterMetadata[] parameters1688 = {
                null, };

            IPrimalObjectMetadata type1688_1691 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            IParameterMetadata param1688_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_time_attribute", type1688_1691, null);
            parameters1688[0] = param1688_1;
            IParameterMetadata noResultParameter1688 = null;
            methodMetadatas[83] = metadataFactory.createMethodMetadata("set_time_attribute", parameters1688, noResultParameter1688, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x007}, new String[] {"time_attribute", }, null), null);

/*[boi][getTimeTzAttribute][84]*/
            IParameterMetadata[] parameters1689 = {
            };
            IPrimalObjectMetadata resultType1689 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            IParameterMetadata timeTzAttributeResultParameter1689 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_time_tz_attribute", resultType1689, null);
            // Slot 84 = 66 + 2 × 9, for member 31.
            methodMetadatas[84] = metadataFactory.createMethodMetadata("get_time_tz_attribute", parameters1689, timeTzAttributeResultParameter1689, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x007}, new String[] {"time_tz_attribute", }, null), null);

/*[boi][setTimeTzAttribute][85]*/
            IParameterMetadata[] parameters1690 = {
                null, };

            IPrimalObjectMetadata type1690_1693 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            IParameterMetadata param1690_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_time_tz_attribute", type1690_1693, null);
            parameters1690[0] = param1690_1;
            IParameterMetadata noResultParameter1690 = null;
            methodMetadatas[85] = metadataFactory.createMethodMetadata("set_time_tz_attribute", parameters1690, noResultParameter1690, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x007}, new String[] {"time_tz_attribute", }, null), null);

/*[boi][getI1Attribute][86]*/
            IParameterMetadata[] parameters1691 = {
            };
            IPrimalObjectMetadata resultType1691 = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            IParameterMetadata i1AttributeResultParameter1691 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i1_attribute", resultType1691, null);
            // Type code {0x001}; slot 86 = 66 + 2 × 10, for member 32.
            methodMetadatas[86] = metadataFactory.createMethodMetadata("get_i1_attribute", parameters1691, i1AttributeResultParameter1691, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x001}, new String[] {"i1_attribute", }, null), null);

/*[boi][setI1Attribute][87]*/
            IParameterMetadata[] parameters1692 = {
                null, };

            IPrimalObjectMetadata type1692_1695 = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            IParameterMetadata param1692_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i1_attribute", type1692_1695, null);
            parameters1692[0] = param1692_1;
            IParameterMetadata noResultParameter1692 = null;
            methodMetadatas[87] = metadataFactory.createMethodMetadata("set_i1_attribute", parameters1692, noResultParameter1692, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x001}, new String[] {"i1_attribute", }, null), null);

/*[boi][getI2Attribute][88]*/
            IParameterMetadata[] parameters1693 = {
            };
            IPrimalObjectMetadata resultType1693 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            IParameterMetadata i2AttributeResultParameter1693 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i2_attribute", resultType1693, null);
            // Type code {0x002} for the short-valued i2 attribute.
            methodMetadatas[88] = metadataFactory.createMethodMetadata("get_i2_attribute", parameters1693, i2AttributeResultParameter1693, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x002}, new String[] {"i2_attribute", }, null), null);

/*[boi][setI2Attribute][89]*/
            IParameterMetadata[] parameters1694 = {
                null, };

            IPrimalObjectMetadata type1694_1697 = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            IParameterMetadata param1694_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i2_attribute", type1694_1697, null);
            parameters1694[0] = param1694_1;
            IParameterMetadata noResultParameter1694 = null;
            methodMetadatas[89] = metadataFactory.createMethodMetadata("set_i2_attribute", parameters1694, noResultParameter1694, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x002}, new String[] {"i2_attribute", }, null), null);

/*[boi][getI4Attribute][90]*/
            IParameterMetadata[] parameters1695 = {
            };
            IPrimalObjectMetadata resultType1695 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata i4AttributeResultParameter1695 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i4_attribute", resultType1695, null);
            // Type code {0x003} for the int-valued i4 attribute.
            methodMetadatas[90] = metadataFactory.createMethodMetadata("get_i4_attribute", parameters1695, i4AttributeResultParameter1695, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x003}, new String[] {"i4_attribute", }, null), null);

/*[boi][setI4Attribute][91]*/
            IParameterMetadata[] parameters1696 = {
                null, };

            IPrimalObjectMetadata type1696_1699 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata param1696_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i4_attribute", type1696_1699, null);
            parameters1696[0] = param1696_1;
            IParameterMetadata noResultParameter1696 = null;
            methodMetadatas[91] = metadataFactory.createMethodMetadata("set_i4_attribute", parameters1696, noResultParameter1696, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x003}, new String[] {"i4_attribute", }, null), null);

/*[boi][getI8Attribute][92]*/
            IParameterMetadata[] parameters1697 = {
            };
            IPrimalObjectMetadata resultType1697 = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            IParameterMetadata i8AttributeResultParameter1697 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_i8_attribute", resultType1697, null);
            // Type code {0x004} for the long-valued i8 attribute.
            methodMetadatas[92] = metadataFactory.createMethodMetadata("get_i8_attribute", parameters1697, i8AttributeResultParameter1697, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x004}, new String[] {"i8_attribute", }, null), null);

/*[boi][setI8Attribute][93]*/
            IParameterMetadata[] parameters1698 = {
                null, };

            IPrimalObjectMetadata type1698_1701 = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            IParameterMetadata param1698_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_i8_attribute", type1698_1701, null);
            parameters1698[0] = param1698_1;
            IParameterMetadata noResultParameter1698 = null;
            methodMetadatas[93] = metadataFactory.createMethodMetadata("set_i8_attribute", parameters1698, noResultParameter1698, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x004}, new String[] {"i8_attribute", }, null), null);

/*[boi][getUi1Attribute][94]*/
            IParameterMetadata[] parameters1699 = {
            };
            IPrimalObjectMetadata resultType1699 = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            IParameterMetadata ui1AttributeResultParameter1699 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui1_attribute", resultType1699, null);
            // Type code {0x002}, the same as the i2 attribute, since ui1 is also carried as a
            // short.
            methodMetadatas[94] = metadataFactory.createMethodMetadata("get_ui1_attribute", parameters1699, ui1AttributeResultParameter1699, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x002}, new String[] {"ui1_attribute", }, null), null);

/*[boi][setUi1Attribute][95]*/
            IParameterMetadata[] parameters1700 = {
                null, };

            IPrimalObjectMetadata type1700_1703 = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            IParameterMetadata param1700_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui1_attribute", type1700_1703, null);
            parameters1700[0] = param1700_1;
            IParameterMetadata noResultParameter1700 = null;
            methodMetadatas[95] = metadataFactory.createMethodMetadata("set_ui1_attribute", parameters1700, noResultParameter1700, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x002}, new String[] {"ui1_attribute", }, null), null);

/*[boi][getUi2Attribute][96]*/
            IParameterMetadata[] parameters1701 = {
            };
            IPrimalObjectMetadata resultType1701 = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            IParameterMetadata ui2AttributeResultParameter1701 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui2_attribute", resultType1701, null);
            // Type code {0x003}, matching get_ui2_attribute.
            methodMetadatas[96] = metadataFactory.createMethodMetadata("get_ui2_attribute", parameters1701, ui2AttributeResultParameter1701, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x003}, new String[] {"ui2_attribute", }, null), null);

/*[boi][setUi2Attribute][97]*/
            IParameterMetadata[] parameters1702 = {
                null, };

            IPrimalObjectMetadata type1702_1705 = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            IParameterMetadata param1702_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui2_attribute", type1702_1705, null);
            parameters1702[0] = param1702_1;
            IParameterMetadata noResultParameter1702 = null;
            methodMetadatas[97] = metadataFactory.createMethodMetadata("set_ui2_attribute", parameters1702, noResultParameter1702, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x003}, new String[] {"ui2_attribute", }, null), null);

/*[boi][getUi4Attribute][98]*/
            IParameterMetadata[] parameters1703 = {
            };
            IPrimalObjectMetadata resultType1703 = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            IParameterMetadata ui4AttributeResultParameter1703 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui4_attribute", resultType1703, null);
            // Type code {0x004}, matching get_ui4_attribute.
            methodMetadatas[98] = metadataFactory.createMethodMetadata("get_ui4_attribute", parameters1703, ui4AttributeResultParameter1703, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x004}, new String[] {"ui4_attribute", }, null), null);

/*[boi][setUi4Attribute][99]*/
            IParameterMetadata[] parameters1704 = {
                null, };

            IPrimalObjectMetadata type1704_1707 = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            IParameterMetadata param1704_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui4_attribute", type1704_1707, null);
            parameters1704[0] = param1704_1;
            IParameterMetadata noResultParameter1704 = null;
            methodMetadatas[99] = metadataFactory.createMethodMetadata("set_ui4_attribute", parameters1704, noResultParameter1704, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x004}, new String[] {"ui4_attribute", }, null), null);

/*[boi][getUi8Attribute][100]*/
            IParameterMetadata[] parameters1705 = {
            };
            IPrimalObjectMetadata resultType1705 = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            IParameterMetadata ui8AttributeResultParameter1705 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_ui8_attribute", resultType1705, null);
            // Type code {0x008}; slot 100 = 66 + 2 × 17, for member 39.
            methodMetadatas[100] = metadataFactory.createMethodMetadata("get_ui8_attribute", parameters1705, ui8AttributeResultParameter1705, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x008}, new String[] {"ui8_attribute", }, null), null);

/*[boi][setUi8Attribute][101]*/
            IParameterMetadata[] parameters1706 = {
                null, };

            IPrimalObjectMetadata type1706_1709 = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            IParameterMetadata param1706_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_ui8_attribute", type1706_1709, null);
            parameters1706[0] = param1706_1;
            IParameterMetadata noResultParameter1706 = null;
            methodMetadatas[101] = metadataFactory.createMethodMetadata("set_ui8_attribute", parameters1706, noResultParameter1706, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x008}, new String[] {"ui8_attribute", }, null), null);

/*[boi][getR4Attribute][102]*/
            IParameterMetadata[] parameters1707 = {
            };
            IPrimalObjectMetadata resultType1707 = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            IParameterMetadata r4AttributeResultParameter1707 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_r4_attribute", resultType1707, null);
            // Type code {0x005} for float.
            methodMetadatas[102] = metadataFactory.createMethodMetadata("get_r4_attribute", parameters1707, r4AttributeResultParameter1707, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x005}, new String[] {"r4_attribute", }, null), null);

/*[boi][setR4Attribute][103]*/
            IParameterMetadata[] parameters1708 = {
                null, };

            IPrimalObjectMetadata type1708_1711 = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            IParameterMetadata param1708_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_r4_attribute", type1708_1711, null);
            parameters1708[0] = param1708_1;
            IParameterMetadata noResultParameter1708 = null;
            methodMetadatas[103] = metadataFactory.createMethodMetadata("set_r4_attribute", parameters1708, noResultParameter1708, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x005}, new String[] {"r4_attribute", }, null), null);

/*[boi][getR8Attribute][104]*/
            IParameterMetadata[] parameters1709 = {
            };
            IPrimalObjectMetadata resultType1709 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            IParameterMetadata r8AttributeResultParameter1709 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_r8_attribute", resultType1709, null);
            // Type code {0x006} for double.
            methodMetadatas[104] = metadataFactory.createMethodMetadata("get_r8_attribute", parameters1709, r8AttributeResultParameter1709, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x006}, new String[] {"r8_attribute", }, null), null);

/*[boi][setR8Attribute][105]*/
            IParameterMetadata[] parameters1710 = {
                null, };

            IPrimalObjectMetadata type1710_1713 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            IParameterMetadata param1710_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_r8_attribute", type1710_1713, null);
            parameters1710[0] = param1710_1;
            IParameterMetadata noResultParameter1710 = null;
            methodMetadatas[105] = metadataFactory.createMethodMetadata("set_r8_attribute", parameters1710, noResultParameter1710, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x006}, new String[] {"r8_attribute", }, null), null);

/*[boi][getBinBase64Attribute][106]*/
            IParameterMetadata[] parameters1711 = {
            };
            IPrimalObjectMetadata resultType1711 = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            IParameterMetadata binBase64AttributeResultParameter1711 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_bin_base64_attribute", resultType1711, null);
            // Type code {0x00b} for the byte array attribute.
            methodMetadatas[106] = metadataFactory.createMethodMetadata("get_bin_base64_attribute", parameters1711, binBase64AttributeResultParameter1711, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x00b}, new String[] {"bin_base64_attribute", }, null), null);

/*[boi][setBinBase64Attribute][107]*/
            IParameterMetadata[] parameters1712 = {
                null, };

            IPrimalObjectMetadata type1712_1715 = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            IParameterMetadata param1712_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_bin_base64_attribute", type1712_1715, null);
            parameters1712[0] = param1712_1;
            IParameterMetadata noResultParameter1712 = null;
            methodMetadatas[107] = metadataFactory.createMethodMetadata("set_bin_base64_attribute", parameters1712, noResultParameter1712, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x00b}, new String[] {"bin_base64_attribute", }, null), null);

/*[boi][getXmlNodeAttribute][108]*/
            IParameterMetadata[] parameters1713 = {
            };
            IPrimalObjectMetadata resultType1713 = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            IParameterMetadata xmlNodeAttributeResultParameter1713 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "_xml_node_attribute", resultType1713, null);
            // Type code {0x00c}; slot 108 = 66 + 2 × 21, for the last attribute, member 43.
            methodMetadatas[108] = metadataFactory.createMethodMetadata("get_xml_node_attribute", parameters1713, xmlNodeAttributeResultParameter1713, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x17, new int[] {0x00c}, new String[] {"xml_node_attribute", }, null), null);

/*[boi][setXmlNodeAttribute][109]*/
            IParameterMetadata[] parameters1714 = {
                null, };

            IPrimalObjectMetadata type1714_1717 = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            IParameterMetadata param1714_1 = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "_xml_node_attribute", type1714_1717, null);
            parameters1714[0] = param1714_1;
            IParameterMetadata noResultParameter1714 = null;
            // Slot 109 is the last of the 110 slots, so the method array is full after this line.
            methodMetadatas[109] = metadataFactory.createMethodMetadata("set_xml_node_attribute", parameters1714, noResultParameter1714, BusinessObject.createBoMethodAdapter(datatypestest.class, 0x18, new int[] {0x00c}, new String[] {"xml_node_attribute", }, null), null);

/*[boi][_enumerationTest][0]*/
            IPrimalObjectMetadata enumerationTestMemberType = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            // Member entries start here. For element members the accessor receives the type code,
            // two 0x1 values, the member index, -1 and the element tag, and the final argument of
            // createPrimalMemberMetadata is false; here the code is 0x3 and the index 0x00.
            memberMetadatas[0] = metadataFactory.createPrimalMemberMetadata("_enumeration_test", enumerationTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, enumerationTestMemberType, 0x3, 0x1, 0x1, 0x00, -1, "_enumeration_test_type"), null, false, false);

/*[boi][_stringTest][1]*/
            IPrimalObjectMetadata stringTestMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // Type code 0x7 and index 0x01, with tag "_string_test_type".
            memberMetadatas[1] = metadataFactory.createPrimalMemberMetadata("_string_test", stringTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, stringTestMemberType, 0x7, 0x1, 0x1, 0x01, -1, "_string_test_type"), null, false, false);

/*[boi][_numberTest][2]*/
            IPrimalObjectMetadata numberTestMemberType = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            // Type code 0x9 and index 0x02.
            memberMetadatas[2] = metadataFactory.createPrimalMemberMetadata("_number_test", numberTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, numberTestMemberType, 0x9, 0x1, 0x1, 0x02, -1, "_number_test_type"), null, false, false);

/*[boi][_intTest][3]*/
            IPrimalObjectMetadata intTestMemberType = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            // Type code 0x3 and index 0x03.
            memberMetadatas[3] = metadataFactory.createPrimalMemberMetadata("_int_test", intTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, intTestMemberType, 0x3, 0x1, 0x1, 0x03, -1, "_int_test_type"), null, false, false);

/*[boi][_booleanTest][4]*/
            IPrimalObjectMetadata booleanTestMemberType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Type code 0x0 and index 0x04.
            memberMetadatas[4] = metadataFactory.createPrimalMemberMetadata("_boolean_test", booleanTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, booleanTestMemberType, 0x0, 0x1, 0x1, 0x04, -1, "_boolean_test_type"), null, false, false);

/*[boi][_dateTimeTest][5]*/
            IPrimalObjectMetadata dateTimeTestMemberType = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            // Type code 0xa and index 0x05, the Date-valued member.
            memberMetadatas[5] = metadataFactory.createPrimalMemberMetadata("_dateTime_test", dateTimeTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, dateTimeTestMemberType, 0xa, 0x1, 0x1, 0x05, -1, "_dateTime_test_type"), null, false, false);

/*[boi][_dateTimeTzTest][6]*/
            IPrimalObjectMetadata dateTimeTzTestMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            // Type code 0x7 and index 0x06.
            memberMetadatas[6] = metadataFactory.createPrimalMemberMetadata("_dateTime_tz_test", dateTimeTzTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, dateTimeTzTestMemberType, 0x7, 0x1, 0x1, 0x06, -1, "_dateTime_tz_test_type"), null, false, false);

/*[boi][_dateTest][7]*/
            IPrimalObjectMetadata dateTestMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            // Type code 0x7 and index 0x07.
            memberMetadatas[7] = metadataFactory.createPrimalMemberMetadata("_date_test", dateTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, dateTestMemberType, 0x7, 0x1, 0x1, 0x07, -1, "_date_test_type"), null, false, false);

/*[boi][_timeTest][8]*/
            IPrimalObjectMetadata timeTestMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            // Type code 0x7 and index 0x08.
            memberMetadatas[8] = metadataFactory.createPrimalMemberMetadata("_time_test", timeTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, timeTestMemberType, 0x7, 0x1, 0x1, 0x08, -1, "_time_test_type"), null, false, false);

/*[boi][_timeTzTest][9]*/
            IPrimalObjectMetadata timeTzTestMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            // Type code 0x7 and index 0x09.
            memberMetadatas[9] = metadataFactory.createPrimalMemberMetadata("_time_tz_test", timeTzTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, timeTzTestMemberType, 0x7, 0x1, 0x1, 0x09, -1, "_time_tz_test_type"), null, false, false);

/*[boi][_i1Test][10]*/
            IPrimalObjectMetadata i1TestMemberType = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            // Type code 0x1 and index 0x0a, which is 10, the value of m__i1_test.
            memberMetadatas[10] = metadataFactory.createPrimalMemberMetadata("_i1_test", i1TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, i1TestMemberType, 0x1, 0x1, 0x1, 0x0a, -1, "_i1_test_type"), null, false, false);

/*[boi][_i2Test][11]*/
            IPrimalObjectMetadata i2TestMemberType = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            // Type code 0x2 and index 0x0b.
            memberMetadatas[11] = metadataFactory.createPrimalMemberMetadata("_i2_test", i2TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, i2TestMemberType, 0x2, 0x1, 0x1, 0x0b, -1, "_i2_test_type"), null, false, false);

/*[boi][_i4Test][12]*/
            IPrimalObjectMetadata i4TestMemberType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            // Type code 0x3 and index 0x0c.
            memberMetadatas[12] = metadataFactory.createPrimalMemberMetadata("_i4_test", i4TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, i4TestMemberType, 0x3, 0x1, 0x1, 0x0c, -1, "_i4_test_type"), null, false, false);

/*[boi][_i8Test][13]*/
            IPrimalObjectMetadata i8TestMemberType = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            // Type code 0x4 and index 0x0d.
            memberMetadatas[13] = metadataFactory.createPrimalMemberMetadata("_i8_test", i8TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, i8TestMemberType, 0x4, 0x1, 0x1, 0x0d, -1, "_i8_test_type"), null, false, false);

/*[boi][_ui1Test][14]*/
            IPrimalObjectMetadata ui1TestMemberType = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            // Type code 0x2 and index 0x0e, again the short code shared with i2.
            memberMetadatas[14] = metadataFactory.createPrimalMemberMetadata("_ui1_test", ui1TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, ui1TestMemberType, 0x2, 0x1, 0x1, 0x0e, -1, "_ui1_test_type"), null, false, false);

/*[boi][_ui2Test][15]*/
            IPrimalObjectMetadata ui2TestMemberType = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            // Type code 0x3 and index 0x0f.
            memberMetadatas[15] = metadataFactory.createPrimalMemberMetadata("_ui2_test", ui2TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, ui2TestMemberType, 0x3, 0x1, 0x1, 0x0f, -1, "_ui2_test_type"), null, false, false);

/*[boi][_ui4Test][16]*/
            IPrimalObjectMetadata ui4TestMemberType = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            // Type code 0x4 and index 0x10, which is 16.
            memberMetadatas[16] = metadataFactory.createPrimalMemberMetadata("_ui4_test", ui4TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, ui4TestMemberType, 0x4, 0x1, 0x1, 0x10, -1, "_ui4_test_type"), null, false, false);

/*[boi][_ui8Test][17]*/
            IPrimalObjectMetadata ui8TestMemberType = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            // Type code 0x8 and index 0x11.
            memberMetadatas[17] = metadataFactory.createPrimalMemberMetadata("_ui8_test", ui8TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, ui8TestMemberType, 0x8, 0x1, 0x1, 0x11, -1, "_ui8_test_type"), null, false, false);

/*[boi][_r4Test][18]*/
            IPrimalObjectMetadata r4TestMemberType = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            // Type code 0x5 and index 0x12.
            memberMetadatas[18] = metadataFactory.createPrimalMemberMetadata("_r4_test", r4TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, r4TestMemberType, 0x5, 0x1, 0x1, 0x12, -1, "_r4_test_type"), null, false, false);

/*[boi][_r8Test][19]*/
            IPrimalObjectMetadata r8TestMemberType = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            // Type code 0x6 and index 0x13.
            memberMetadatas[19] = metadataFactory.createPrimalMemberMetadata("_r8_test", r8TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, r8TestMemberType, 0x6, 0x1, 0x1, 0x13, -1, "_r8_test_type"), null, false, false);

/*[boi][_binBase64Test][20]*/
            IPrimalObjectMetadata binBase64TestMemberType = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            // Type code 0xb and index 0x14.
            memberMetadatas[20] = metadataFactory.createPrimalMemberMetadata("_bin_base64_test", binBase64TestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, binBase64TestMemberType, 0xb, 0x1, 0x1, 0x14, -1, "_bin_base64_test_type"), null, false, false);

/*[boi][_xmlNodeTest][21]*/
            IPrimalObjectMetadata xmlNodeTestMemberType = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            // Type code 0xc and index 0x15, which is 21, the last element member.
            memberMetadatas[21] = metadataFactory.createPrimalMemberMetadata("_xml_node_test", xmlNodeTestMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(datatypestest.class, xmlNodeTestMemberType, 0xc, 0x1, 0x1, 0x15, -1, "_xml_node_test_type"), null, false, false);

/*[boi][_enumerationAttribute][22]*/
            IPrimalObjectMetadata enumerationAttributeMemberType = metadataFactory.createPrimalObjectMetadata("int", "enumeration", null);
            // Attribute members use createAttributeMemberAccessor, which takes the type code, two
            // 0x1 values and the attribute name, with no index and no -1. The final argument of
            // createPrimalMemberMetadata is true for each of the 22 attribute entries.
            memberMetadatas[22] = metadataFactory.createPrimalMemberMetadata("_enumeration_attribute", enumerationAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, enumerationAttributeMemberType, 0x3, 0x1, 0x1, "enumeration_attribute"), null, false, true);

/*[boi][_stringAttribute][23]*/
            IPrimalObjectMetadata stringAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // Type code 0x7 for the string attribute at slot 23.
            memberMetadatas[23] = metadataFactory.createPrimalMemberMetadata("_string_attribute", stringAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, stringAttributeMemberType, 0x7, 0x1, 0x1, "string_attribute"), null, false, true);

/*[boi][_numberAttribute][24]*/
            IPrimalObjectMetadata numberAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.math.BigDecimal", "number", null);
            // Type code 0x9 for the number attribute.
            memberMetadatas[24] = metadataFactory.createPrimalMemberMetadata("_number_attribute", numberAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, numberAttributeMemberType, 0x9, 0x1, 0x1, "number_attribute"), null, false, true);

/*[boi][_intAttribute][25]*/
            IPrimalObjectMetadata intAttributeMemberType = metadataFactory.createPrimalObjectMetadata("int", "int", null);
            memberMetadatas[25] = metadataFactory.createPrimalMemberMetadata("_int_attribute", intAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, intAttributeMemberType, 0x3, 0x1, 0x1, "int_attribute"), null, false, true);

/*[boi][_booleanAttribute][26]*/
            IPrimalObjectMetadata booleanAttributeMemberType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Type code 0x0 for the boolean attribute.
            memberMetadatas[26] = metadataFactory.createPrimalMemberMetadata("_boolean_attribute", booleanAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, booleanAttributeMemberType, 0x0, 0x1, 0x1, "boolean_attribute"), null, false, true);

/*[boi][_dateTimeAttribute][27]*/
            IPrimalObjectMetadata dateTimeAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            // Type code 0xa for the Date-valued attribute.
            memberMetadatas[27] = metadataFactory.createPrimalMemberMetadata("_dateTime_attribute", dateTimeAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, dateTimeAttributeMemberType, 0xa, 0x1, 0x1, "dateTime_attribute"), null, false, true);

/*[boi][_dateTimeTzAttribute][28]*/
            IPrimalObjectMetadata dateTimeTzAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "dateTime.tz", null);
            memberMetadatas[28] = metadataFactory.createPrimalMemberMetadata("_dateTime_tz_attribute", dateTimeTzAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, dateTimeTzAttributeMemberType, 0x7, 0x1, 0x1, "dateTime_tz_attribute"), null, false, true);

/*[boi][_dateAttribute][29]*/
            IPrimalObjectMetadata dateAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            memberMetadatas[29] = metadataFactory.createPrimalMemberMetadata("_date_attribute", dateAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, dateAttributeMemberType, 0x7, 0x1, 0x1, "date_attribute"), null, false, true);

/*[boi][_timeAttribute][30]*/
            IPrimalObjectMetadata timeAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time", null);
            memberMetadatas[30] = metadataFactory.createPrimalMemberMetadata("_time_attribute", timeAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, timeAttributeMemberType, 0x7, 0x1, 0x1, "time_attribute"), null, false, true);

/*[boi][_timeTzAttribute][31]*/
            IPrimalObjectMetadata timeTzAttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.lang.String", "time.tz", null);
            memberMetadatas[31] = metadataFactory.createPrimalMemberMetadata("_time_tz_attribute", timeTzAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, timeTzAttributeMemberType, 0x7, 0x1, 0x1, "time_tz_attribute"), null, false, true);

/*[boi][_i1Attribute][32]*/
            IPrimalObjectMetadata i1AttributeMemberType = metadataFactory.createPrimalObjectMetadata("byte", "i1", null);
            // Type code 0x1 for the byte-valued attribute at slot 32.
            memberMetadatas[32] = metadataFactory.createPrimalMemberMetadata("_i1_attribute", i1AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, i1AttributeMemberType, 0x1, 0x1, 0x1, "i1_attribute"), null, false, true);

/*[boi][_i2Attribute][33]*/
            IPrimalObjectMetadata i2AttributeMemberType = metadataFactory.createPrimalObjectMetadata("short", "i2", null);
            memberMetadatas[33] = metadataFactory.createPrimalMemberMetadata("_i2_attribute", i2AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, i2AttributeMemberType, 0x2, 0x1, 0x1, "i2_attribute"), null, false, true);

/*[boi][_i4Attribute][34]*/
            IPrimalObjectMetadata i4AttributeMemberType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            memberMetadatas[34] = metadataFactory.createPrimalMemberMetadata("_i4_attribute", i4AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, i4AttributeMemberType, 0x3, 0x1, 0x1, "i4_attribute"), null, false, true);

/*[boi][_i8Attribute][35]*/
            IPrimalObjectMetadata i8AttributeMemberType = metadataFactory.createPrimalObjectMetadata("long", "i8", null);
            memberMetadatas[35] = metadataFactory.createPrimalMemberMetadata("_i8_attribute", i8AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, i8AttributeMemberType, 0x4, 0x1, 0x1, "i8_attribute"), null, false, true);

/*[boi][_ui1Attribute][36]*/
            IPrimalObjectMetadata ui1AttributeMemberType = metadataFactory.createPrimalObjectMetadata("short", "ui1", null);
            // Type code 0x2 for the short-valued ui1 attribute.
            memberMetadatas[36] = metadataFactory.createPrimalMemberMetadata("_ui1_attribute", ui1AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, ui1AttributeMemberType, 0x2, 0x1, 0x1, "ui1_attribute"), null, false, true);

/*[boi][_ui2Attribute][37]*/
            IPrimalObjectMetadata ui2AttributeMemberType = metadataFactory.createPrimalObjectMetadata("int", "ui2", null);
            memberMetadatas[37] = metadataFactory.createPrimalMemberMetadata("_ui2_attribute", ui2AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, ui2AttributeMemberType, 0x3, 0x1, 0x1, "ui2_attribute"), null, false, true);

/*[boi][_ui4Attribute][38]*/
            IPrimalObjectMetadata ui4AttributeMemberType = metadataFactory.createPrimalObjectMetadata("long", "ui4", null);
            memberMetadatas[38] = metadataFactory.createPrimalMemberMetadata("_ui4_attribute", ui4AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, ui4AttributeMemberType, 0x4, 0x1, 0x1, "ui4_attribute"), null, false, true);

/*[boi][_ui8Attribute][39]*/
            IPrimalObjectMetadata ui8AttributeMemberType = metadataFactory.createPrimalObjectMetadata("java.math.BigInteger", "ui8", null);
            // Type code 0x8 for the BigInteger attribute.
            memberMetadatas[39] = metadataFactory.createPrimalMemberMetadata("_ui8_attribute", ui8AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, ui8AttributeMemberType, 0x8, 0x1, 0x1, "ui8_attribute"), null, false, true);

/*[boi][_r4Attribute][40]*/
            IPrimalObjectMetadata r4AttributeMemberType = metadataFactory.createPrimalObjectMetadata("float", "r4", null);
            memberMetadatas[40] = metadataFactory.createPrimalMemberMetadata("_r4_attribute", r4AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, r4AttributeMemberType, 0x5, 0x1, 0x1, "r4_attribute"), null, false, true);

/*[boi][_r8Attribute][41]*/
            IPrimalObjectMetadata r8AttributeMemberType = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            memberMetadatas[41] = metadataFactory.createPrimalMemberMetadata("_r8_attribute", r8AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, r8AttributeMemberType, 0x6, 0x1, 0x1, "r8_attribute"), null, false, true);

/*[boi][_binBase64Attribute][42]*/
            IPrimalObjectMetadata binBase64AttributeMemberType = metadataFactory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
            // Type code 0xb for the byte array attribute.
            memberMetadatas[42] = metadataFactory.createPrimalMemberMetadata("_bin_base64_attribute", binBase64AttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, binBase64AttributeMemberType, 0xb, 0x1, 0x1, "bin_base64_attribute"), null, false, true);

/*[boi][_xmlNodeAttribute][43]*/
            IPrimalObjectMetadata xmlNodeAttributeMemberType = metadataFactory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
            // Slot 43 is the last member; the member array is full after this line.
            memberMetadatas[43] = metadataFactory.createPrimalMemberMetadata("_xml_node_attribute", xmlNodeAttributeMemberType, 1, 1, BusinessObject.createAttributeMemberAccessor(datatypestest.class, xmlNodeAttributeMemberType, 0xc, 0x1, 0x1, "xml_node_attribute"), null, false, true);
            // The cache is assigned only after all 110 method slots and 44 member slots are
            // filled. The qualified name must match the one registered in the first static block
            // and loaded by class$.
            s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.datatypestest", "datatypestest", methodMetadatas, memberMetadatas, null, false);
        }
        // Returns the cached object on every call after the first successful build.
        return s_metadata;
    }
}
