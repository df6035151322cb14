package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.w3c.dom.Node;

/**
 * Typed accessors over BusinessObject storage. Elements are addressed by a fixed index and
 * attributes by name. Each getter passes a type code, and the shown pairs are consistent: 0
 * boolean, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 String, 8 BigInteger, 9
 * BigDecimal, 10 Date, 11 byte[], 12 Node. Changing one side of a pair without the other reads a
 * value back through the wrong accessor.
 */
public class datatypestest2 extends BusinessObject 
{
	/**
	 * Set the time_test member.
	 * @param  value
	 */
	public void set_time_test(String value) 
	{
		// Element index 8 must match the index used by get_time_test and has_time_test. The third
		// argument names the type for this member and follows the "_<member>_type" pattern.
		setMemberBusinessElementPrimal(8, BusinessObject.PrimalVal.getInstance(value), "_time_test_type"); 
	}

	/**
	 * Gets the time_tz_test member. 
	 * @return String 
	 */
	public String get_time_tz_test() 
	{
		// Time-with-zone values are carried as String with code 7 rather than Date. Any zone
		// offset text is therefore kept as given and not converted.
		return (getMemberElementPrimal( 9,  7).getString()); 
	}

	/**
	 * Determines if the time_tz_test member is set. 
	 * @return boolean 
	 */
	public boolean has_time_tz_test() 
	{
		// The presence check uses the same index as the getter and setter. Call it before a
		// getter, because the shown code does not say what the getter returns when the member is
		// unset.
		return hasMethod( 9); 
	}

	/**
	 * Set the time_tz_test member.
	 * @param  value
	 */
	public void set_time_tz_test(String value) 
	{
		setMemberBusinessElementPrimal(9, BusinessObject.PrimalVal.getInstance(value), "_time_tz_test_type"); 
	}

	/**
	 * Gets the i1_test member. 
	 * @return byte 
	 */
	public byte get_i1_test() 
	{
		return (getMemberElementPrimal( 10,  1).getByte()); 
	}

	/**
	 * Determines if the i1_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i1_test() 
	{
		return hasMethod( 10); 
	}

	/**
	 * Set the i1_test member.
	 * @param  value
	 */
	public void set_i1_test(byte value) 
	{
		setMemberBusinessElementPrimal(10, BusinessObject.PrimalVal.getInstance(value), "_i1_test_type"); 
	}

	/**
	 * Gets the i2_test member. 
	 * @return short 
	 */
	public short get_i2_test() 
	{
		return (getMemberElementPrimal( 11,  2).getShort()); 
	}

	/**
	 * Determines if the i2_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i2_test() 
	{
		return hasMethod( 11); 
	}

	/**
	 * Set the i2_test member.
	 * @param  value
	 */
	public void set_i2_test(short value) 
	{
		setMemberBusinessElementPrimal(11, BusinessObject.PrimalVal.getInstance(value), "_i2_test_type"); 
	}

	/**
	 * Gets the i4_test member. 
	 * @return int 
	 */
	public int get_i4_test() 
	{
		return (getMemberElementPrimal( 12,  3).getInt()); 
	}

	/**
	 * Determines if the i4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i4_test() 
	{
		return hasMethod( 12); 
	}

	/**
	 * Set the i4_test member.
	 * @param  value
	 */
	public void set_i4_test(int value) 
	{
		setMemberBusinessElementPrimal(12, BusinessObject.PrimalVal.getInstance(value), "_i4_test_type"); 
	}

	/**
	 * Gets the i8_test member. 
	 * @return long 
	 */
	public long get_i8_test() 
	{
		return (getMemberElementPrimal( 13,  4).getLong()); 
	}

	/**
	 * Determines if the i8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i8_test() 
	{
		return hasMethod( 13); 
	}

	/**
	 * Set the i8_test member.
	 * @param  value
	 */
	public void set_i8_test(long value) 
	{
		setMemberBusinessElementPrimal(13, BusinessObject.PrimalVal.getInstance(value), "_i8_test_type"); 
	}

	/**
	 * Gets the ui1_test member. 
	 * @return short 
	 */
	public short get_ui1_test() 
	{
		// Type code 2 (short) for ui1 is the next wider signed type, so unsigned byte values up to
		// 255 fit. The ui2, ui4 and ui8 members and attributes follow the same rule with int, long
		// and BigInteger.
		return (getMemberElementPrimal( 14,  2).getShort()); 
	}

	/**
	 * Determines if the ui1_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui1_test() 
	{
		return hasMethod( 14); 
	}

	/**
	 * Set the ui1_test member.
	 * @param  value
	 */
	public void set_ui1_test(short value) 
	{
		setMemberBusinessElementPrimal(14, BusinessObject.PrimalVal.getInstance(value), "_ui1_test_type"); 
	}

	/**
	 * Gets the ui2_test member. 
	 * @return int 
	 */
	public int get_ui2_test() 
	{
		return (getMemberElementPrimal( 15,  3).getInt()); 
	}

	/**
	 * Determines if the ui2_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui2_test() 
	{
		return hasMethod( 15); 
	}

	/**
	 * Set the ui2_test member.
	 * @param  value
	 */
	public void set_ui2_test(int value) 
	{
		setMemberBusinessElementPrimal(15, BusinessObject.PrimalVal.getInstance(value), "_ui2_test_type"); 
	}

	/**
	 * Gets the ui4_test member. 
	 * @return long 
	 */
	public long get_ui4_test() 
	{
		// Unsigned 32-bit values exceed int, so they are held as long with code 4. For example,
		// 4294967295 is valid here but would wrap to -1 as an int.
		return (getMemberElementPrimal( 16,  4).getLong()); 
	}

	/**
	 * Determines if the ui4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui4_test() 
	{
		return hasMethod( 16); 
	}

	/**
	 * Set the ui4_test member.
	 * @param  value
	 */
	public void set_ui4_test(long value) 
	{
		setMemberBusinessElementPrimal(16, BusinessObject.PrimalVal.getInstance(value), "_ui4_test_type"); 
	}

	/**
	 * Gets the ui8_test member. 
	 * @return BigInteger 
	 */
	public BigInteger get_ui8_test() 
	{
		// Unsigned 64-bit values exceed long, so they use BigInteger with code 8. For example,
		// 18446744073709551615 has no long representation.
		return (getMemberElementPrimal( 17,  8).getBigInteger()); 
	}

	/**
	 * Determines if the ui8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui8_test() 
	{
		return hasMethod( 17); 
	}

	/**
	 * Set the ui8_test member.
	 * @param  value
	 */
	public void set_ui8_test(BigInteger value) 
	{
		setMemberBusinessElementPrimal(17, BusinessObject.PrimalVal.getInstance(value), "_ui8_test_type"); 
	}

	/**
	 * Gets the r4_test member. 
	 * @return float 
	 */
	public float get_r4_test() 
	{
		return (getMemberElementPrimal( 18,  5).getFloat()); 
	}

	/**
	 * Determines if the r4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_r4_test() 
	{
		return hasMethod( 18); 
	}

	/**
	 * Set the r4_test member.
	 * @param  value
	 */
	public void set_r4_test(float value) 
	{
		setMemberBusinessElementPrimal(18, BusinessObject.PrimalVal.getInstance(value), "_r4_test_type"); 
	}

	/**
	 * Gets the r8_test member. 
	 * @return double 
	 */
	public double get_r8_test() 
	{
		return (getMemberElementPrimal( 19,  6).getDouble()); 
	}

	/**
	 * Determines if the r8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_r8_test() 
	{
		return hasMethod( 19); 
	}

	/**
	 * Set the r8_test member.
	 * @param  value
	 */
	public void set_r8_test(double value) 
	{
		setMemberBusinessElementPrimal(19, BusinessObject.PrimalVal.getInstance(value), "_r8_test_type"); 
	}

	/**
	 * Gets the bin_base64_test member. 
	 * @return byte[] 
	 */
	public byte[] get_bin_base64_test() 
	{
		// The getter returns raw bytes with code 11. The base64 in the member name is not decoded
		// or encoded by any code shown here.
		return (getMemberElementPrimal( 20,  11).getByteArray()); 
	}

	/**
	 * Determines if the bin_base64_test member is set. 
	 * @return boolean 
	 */
	public boolean has_bin_base64_test() 
	{
		return hasMethod( 20); 
	}

	/**
	 * Set the bin_base64_test member.
	 * @param  value
	 */
	public void set_bin_base64_test(byte[] value) 
	{
		setMemberBusinessElementPrimal(20, BusinessObject.PrimalVal.getInstance(value), "_bin_base64_test_type"); 
	}

	/**
	 * Gets the xml_node_test member. 
	 * @return Node 
	 */
	public Node get_xml_node_test() 
	{
		// Code 12 returns a DOM Node for free-form XML content.
		return (getMemberElementPrimal( 21,  12).getXMLNode()); 
	}

	/**
	 * Determines if the xml_node_test member is set. 
	 * @return boolean 
	 */
	public boolean has_xml_node_test() 
	{
		return hasMethod( 21); 
	}

	/**
	 * Set the xml_node_test member.
	 * @param  value
	 */
	public void set_xml_node_test(Node value) 
	{
		setMemberBusinessElementPrimal(21, BusinessObject.PrimalVal.getInstance(value), "_xml_node_test_type"); 
	}

    // Attributes
	// ----------  
	public int get_enumeration_attribute() 
	{
		// Enumeration values are read as int with code 3, the same as int_attribute. Nothing in
		// this method limits the value to a defined set.
		return this.attributeToPrimalVal("enumeration_attribute", 3).getInt();
	}
	
	/**
	 * The attribute name string must exactly match the one in the getter and has-check. A mismatch
	 * would write to one attribute and read from another.
	 */
	public void set_enumeration_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "enumeration_attribute");
	}

	/**
	 * Presence is checked by attribute name, not by element index as the members are.
	 */
	public boolean has_enumeration_attribute() 
	{
		return hasAttribute("enumeration_attribute");
	}
		
	public String get_string_attribute() 
	{
		return this.attributeToPrimalVal("string_attribute", 7).getString();
	}
	
	public void set_string_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "string_attribute");
	}

	public boolean has_string_attribute() 
	{
		return hasAttribute("string_attribute");
	}
		
	/**
	 * Number attributes use BigDecimal with code 9, so decimal digits are kept without binary
	 * floating-point rounding.
	 */
	public BigDecimal get_number_attribute() 
	{
		return this.attributeToPrimalVal("number_attribute", 9).getBigDecimal();
	}
	
	public void set_number_attribute(BigDecimal value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "number_attribute");
	}

	public boolean has_number_attribute() 
	{
		return hasAttribute("number_attribute");
	}
		
	public int get_int_attribute() 
	{
		return this.attributeToPrimalVal("int_attribute", 3).getInt();
	}
	
	public void set_int_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "int_attribute");
	}

	public boolean has_int_attribute() 
	{
		return hasAttribute("int_attribute");
	}
		
	public boolean get_boolean_attribute() 
	{
		return this.attributeToPrimalVal("boolean_attribute", 0).getBoolean();
	}
	
	public void set_boolean_attribute(boolean value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "boolean_attribute");
	}

	public boolean has_boolean_attribute() 
	{
		return hasAttribute("boolean_attribute");
	}
		
	/**
	 * Only dateTime_attribute is exposed as a Date (code 10). The zoned dateTime, date, time and
	 * zoned time attributes are all Strings with code 7.
	 */
	public Date get_dateTime_attribute() 
	{
		return this.attributeToPrimalVal("dateTime_attribute", 10).getDate();
	}
	
	public void set_dateTime_attribute(Date value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "dateTime_attribute");
	}

	public boolean has_dateTime_attribute() 
	{
		return hasAttribute("dateTime_attribute");
	}
		
	/**
	 * Kept as a String, so the zone offset is not normalised to a Date instant.
	 */
	public String get_dateTime_tz_attribute() 
	{
		return this.attributeToPrimalVal("dateTime_tz_attribute", 7).getString();
	}
	
	public void set_dateTime_tz_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "dateTime_tz_attribute");
	}

	public boolean has_dateTime_tz_attribute() 
	{
		return hasAttribute("dateTime_tz_attribute");
	}
		
	public String get_date_attribute() 
	{
		return this.attributeToPrimalVal("date_attribute", 7).getString();
	}
	
	public void set_date_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "date_attribute");
	}

	public boolean has_date_attribute() 
	{
		return hasAttribute("date_attribute");
	}
		
	public String get_time_attribute() 
	{
		return this.attributeToPrimalVal("time_attribute", 7).getString();
	}
	
	public void set_time_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "time_attribute");
	}

	public boolean has_time_attribute() 
	{
		return hasAttribute("time_attribute");
	}
		
	public String get_time_tz_attribute() 
	{
		return this.attributeToPrimalVal("time_tz_attribute", 7).getString();
	}
	
	public void set_time_tz_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "time_tz_attribute");
	}

	public boolean has_time_tz_attribute() 
	{
		return hasAttribute("time_tz_attribute");
	}
		
	public byte get_i1_attribute() 
	{
		return this.attributeToPrimalVal("i1_attribute", 1).getByte();
	}
	
	public void set_i1_attribute(byte value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i1_attribute");
	}

	public boolean has_i1_attribute() 
	{
		return hasAttribute("i1_attribute");
	}
		
	public short get_i2_attribute() 
	{
		return this.attributeToPrimalVal("i2_attribute", 2).getShort();
	}
	
	public void set_i2_attribute(short value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i2_attribute");
	}

	public boolean has_i2_attribute() 
	{
		return hasAttribute("i2_attribute");
	}
		
	public int get_i4_attribute() 
	{
		return this.attributeToPrimalVal("i4_attribute", 3).getInt();
	}
	
	public void set_i4_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i4_attribute");
	}

	public boolean has_i4_attribute() 
	{
		return hasAttribute("i4_attribute");
	}
		
	public long get_i8_attribute() 
	{
		return this.attributeToPrimalVal("i8_attribute", 4).getLong();
	}
	
	public void set_i8_attribute(long value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i8_attribute");
	}

	public boolean has_i8_attribute() 
	{
		return hasAttribute("i8_attribute");
	}
		
	/**
	 * The attribute forms of the unsigned types use the same widening as the element forms: ui1 as
	 * short, ui2 as int, ui4 as long and ui8 as BigInteger.
	 */
	public short get_ui1_attribute() 
	{
		return this.attributeToPrimalVal("ui1_attribute", 2).getShort();
	}
	
	public void set_ui1_attribute(short value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui1_attribute");
	}

	public boolean has_ui1_attribute() 
	{
		return hasAttribute("ui1_attribute");
	}
		
	public int get_ui2_attribute() 
	{
		return this.attributeToPrimalVal("ui2_attribute", 3).getInt();
	}
	
	public void set_ui2_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui2_attribute");
	}

	public boolean has_ui2_attribute() 
	{
		return hasAttribute("ui2_attribute");
	}
		
	public long get_ui4_attribute() 
	{
		return this.attributeToPrimalVal("ui4_attribute", 4).getLong();
	}
	
	public void set_ui4_attribute(long value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui4_attribute");
	}

	public boolean has_ui4_attribute() 
	{
		return hasAttribute("ui4_attribute");
	}
		
	public BigInteger get_ui8_attribute() 
	{
		return this.attributeToPrimalVal("ui8_attribute", 8).getBigInteger();
	}
	
	public void set_ui8_attribute(BigInteger value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui8_attribute");
	}

	public boolean has_ui8_attribute() 
	{
		return hasAttribute("ui8_attribute");
	}
		
	/**
	 * Code 5 is float and code 6 is double. Getters and setters must stay on the same width, or
	 * values will lose precision.
	 */
	public float get_r4_attribute() 
	{
		return this.attributeToPrimalVal("r4_attribute", 5).getFloat();
	}
	
	public void set_r4_attribute(float value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "r4_attribute");
	}

	public boolean has_r4_attribute() 
	{
		return hasAttribute("r4_attribute");
	}
		
	public double get_r8_attribute() 
	{
		return this.attributeToPrimalVal("r8_attribute", 6).getDouble();
	}
	
	public void set_r8_attribute(double value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "r8_attribute");
	}

	public boolean has_r8_attribute() 
	{
		return hasAttribute("r8_attribute");
	}
		
	public byte[] get_bin_base64_attribute() 
	{
		return this.attributeToPrimalVal("bin_base64_attribute", 11).getByteArray();
	}
	
	public void set_bin_base64_attribute(byte[] value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "bin_base64_attribute");
	}

	public boolean has_bin_base64_attribute() 
	{
		return hasAttribute("bin_base64_attribute");
	}
		
	public Node get_xml_node_attribute() 
	{
		return this.attributeToPrimalVal("xml_node_attribute", 12).getXMLNode();
	}
	
	public void set_xml_node_attribute(Node value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "xml_node_attribute");
	}

	public boolean has_xml_node_attribute() 
	{
		return hasAttribute("xml_node_attribute");
	}
		

	/**
	 * The body is empty, so calling it has no effect on the class.
	 */
	static void initializeClass()
	{
	}  // initializeClass() 
} // datatypestest2
