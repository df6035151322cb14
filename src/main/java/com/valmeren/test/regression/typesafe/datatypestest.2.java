package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.w3c.dom.Node;

// Typed accessors for element members (by index) and attributes (by name).
public class datatypestest extends BusinessObject {

  /**
   * Member index 8 is shared with the other accessors of this member. Every get, has and set for
   * one member must use the same index, or they reach different elements.
   */
  public void set_time_test(String value) {
    setMemberBusinessElementPrimal(8,
                                   PrimalVal.getInstance(value),
                                   "_time_test_type");
  }
  /**
   * The second argument is the type code, and it must match the getter called on the result.
   * Across this class the pairs are: 0 boolean, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double,
   * 7 String, 8 BigInteger, 9 BigDecimal, 10 Date, 11 byte[], 12 Node. Time values with a zone
   * offset are carried as String (code 7), not as Date.
   */
  public String get_time_tz_test() {
    return getMemberElementPrimal(9,
                                  7)
           .getString();
  }
  /**
   * Presence is checked with the member index alone, so it has to stay equal to the index used by
   * the getter and setter below.
   */
  public boolean has_time_tz_test() {
    return hasMethod(9);
  }
  /**
   * The third argument names this member's type and follows the pattern "_" + member name +
   * "_type". Renaming a member means renaming this string too.
   */
  public void set_time_tz_test(String value) {
    setMemberBusinessElementPrimal(9,
                                   PrimalVal.getInstance(value),
                                   "_time_tz_test_type");
  }
  /**
   * The code is 1, for byte. The signed one-byte type fits Java's byte exactly, -128..127.
   */
  public byte get_i1_test() {
    return getMemberElementPrimal(10,
                                  1)
           .getByte();
  }
  public boolean has_i1_test() {
    return hasMethod(10);
  }
  public void set_i1_test(byte value) {
    setMemberBusinessElementPrimal(10,
                                   PrimalVal.getInstance(value),
                                   "_i1_test_type");
  }
  public short get_i2_test() {
    return getMemberElementPrimal(11,
                                  2)
           .getShort();
  }
  public boolean has_i2_test() {
    return hasMethod(11);
  }
  public void set_i2_test(short value) {
    setMemberBusinessElementPrimal(11,
                                   PrimalVal.getInstance(value),
                                   "_i2_test_type");
  }
  public int get_i4_test() {
    return getMemberElementPrimal(12,
                                  3)
           .getInt();
  }
  public boolean has_i4_test() {
    return hasMethod(12);
  }
  public void set_i4_test(int value) {
    setMemberBusinessElementPrimal(12,
                                   PrimalVal.getInstance(value),
                                   "_i4_test_type");
  }
  public long get_i8_test() {
    return getMemberElementPrimal(13,
                                  4)
           .getLong();
  }
  public boolean has_i8_test() {
    return hasMethod(13);
  }
  public void set_i8_test(long value) {
    setMemberBusinessElementPrimal(13,
                                   PrimalVal.getInstance(value),
                                   "_i8_test_type");
  }
  /**
   * Unsigned types are read one size wider, because Java has no unsigned integers. ui1 uses code 2
   * (short), since 255 does not fit in a byte, whose maximum is 127.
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
   * The parameter is a short so the full unsigned range 0..255 can be passed. Nothing here rejects
   * negative values or values above 255.
   */
  public void set_ui1_test(short value) {
    setMemberBusinessElementPrimal(14,
                                   PrimalVal.getInstance(value),
                                   "_ui1_test_type");
  }
  /**
   * ui2 widens to int (code 3), since 65535 exceeds Short.MAX_VALUE of 32767.
   */
  public int get_ui2_test() {
    return getMemberElementPrimal(15,
                                  3)
           .getInt();
  }
  public boolean has_ui2_test() {
    return hasMethod(15);
  }
  public void set_ui2_test(int value) {
    setMemberBusinessElementPrimal(15,
                                   PrimalVal.getInstance(value),
                                   "_ui2_test_type");
  }
  /**
   * ui4 widens to long (code 4), since 4294967295 exceeds Integer.MAX_VALUE of 2147483647.
   */
  public long get_ui4_test() {
    return getMemberElementPrimal(16,
                                  4)
           .getLong();
  }
  public boolean has_ui4_test() {
    return hasMethod(16);
  }
  public void set_ui4_test(long value) {
    setMemberBusinessElementPrimal(16,
                                   PrimalVal.getInstance(value),
                                   "_ui4_test_type");
  }
  /**
   * ui8 uses BigInteger (code 8), since 18446744073709551615 exceeds Long.MAX_VALUE. No primitive
   * holds the full range.
   */
  public BigInteger get_ui8_test() {
    return getMemberElementPrimal(17,
                                  8)
           .getBigInteger();
  }
  public boolean has_ui8_test() {
    return hasMethod(17);
  }
  public void set_ui8_test(BigInteger value) {
    setMemberBusinessElementPrimal(17,
                                   PrimalVal.getInstance(value),
                                   "_ui8_test_type");
  }
  public float get_r4_test() {
    return getMemberElementPrimal(18,
                                  5)
           .getFloat();
  }
  public boolean has_r4_test() {
    return hasMethod(18);
  }
  public void set_r4_test(float value) {
    setMemberBusinessElementPrimal(18,
                                   PrimalVal.getInstance(value),
                                   "_r4_test_type");
  }
  public double get_r8_test() {
    return getMemberElementPrimal(19,
                                  6)
           .getDouble();
  }
  public boolean has_r8_test() {
    return hasMethod(19);
  }
  public void set_r8_test(double value) {
    setMemberBusinessElementPrimal(19,
                                   PrimalVal.getInstance(value),
                                   "_r8_test_type");
  }
  /**
   * The byte array comes back through code 11. The member name suggests base64, but this accessor
   * works with raw bytes.
   */
  public byte[] get_bin_base64_test() {
    return getMemberElementPrimal(20,
                                  11)
           .getByteArray();
  }
  public boolean has_bin_base64_test() {
    return hasMethod(20);
  }
  public void set_bin_base64_test(byte[] value) {
    setMemberBusinessElementPrimal(20,
                                   PrimalVal.getInstance(value),
                                   "_bin_base64_test_type");
  }
  /**
   * The member is returned as a DOM Node (code 12), not as text.
   */
  public Node get_xml_node_test() {
    return getMemberElementPrimal(21,
                                  12)
           .getXMLNode();
  }
  public boolean has_xml_node_test() {
    return hasMethod(21);
  }
  public void set_xml_node_test(Node value) {
    setMemberBusinessElementPrimal(21,
                                   PrimalVal.getInstance(value),
                                   "_xml_node_test_type");
  }
  /**
   * Attributes are looked up by name rather than by index. The name string must match in the get,
   * set and has methods for the same attribute. The enumeration is read as an int (code 3), not as
   * a String.
   */
  public int get_enumeration_attribute() {
    return attributeToPrimalVal("enumeration_attribute", 3).getInt();
  }
  /**
   * Unlike member setters, attribute setters pass no type name. Only the value and the attribute
   * name are given.
   */
  public void set_enumeration_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "enumeration_attribute");
  }
  public boolean has_enumeration_attribute() {
    return hasAttribute("enumeration_attribute");
  }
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
   * Decimal numbers use BigDecimal (code 9) and are not narrowed to double.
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
   * Code 0 pairs with getBoolean. It is the only boolean mapping in this class.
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
   * Only this attribute maps to java.util.Date (code 10). The zoned dateTime, date and time
   * variants below are Strings.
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
   * The zoned form stays a String (code 7), so its offset text is kept as given.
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
  public String get_date_attribute() {
    return attributeToPrimalVal("date_attribute", 7).getString();
  }
  public void set_date_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "date_attribute");
  }
  public boolean has_date_attribute() {
    return hasAttribute("date_attribute");
  }
  public String get_time_attribute() {
    return attributeToPrimalVal("time_attribute", 7).getString();
  }
  public void set_time_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "time_attribute");
  }
  public boolean has_time_attribute() {
    return hasAttribute("time_attribute");
  }
  public String get_time_tz_attribute() {
    return attributeToPrimalVal("time_tz_attribute", 7).getString();
  }
  public void set_time_tz_attribute(String value) {
    primalValToAttribute(PrimalVal.getInstance(value), "time_tz_attribute");
  }
  public boolean has_time_tz_attribute() {
    return hasAttribute("time_tz_attribute");
  }
  public byte get_i1_attribute() {
    return attributeToPrimalVal("i1_attribute", 1).getByte();
  }
  public void set_i1_attribute(byte value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i1_attribute");
  }
  public boolean has_i1_attribute() {
    return hasAttribute("i1_attribute");
  }
  public short get_i2_attribute() {
    return attributeToPrimalVal("i2_attribute", 2).getShort();
  }
  public void set_i2_attribute(short value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i2_attribute");
  }
  public boolean has_i2_attribute() {
    return hasAttribute("i2_attribute");
  }
  public int get_i4_attribute() {
    return attributeToPrimalVal("i4_attribute", 3).getInt();
  }
  public void set_i4_attribute(int value) {
    primalValToAttribute(PrimalVal.getInstance(value), "i4_attribute");
  }
  public boolean has_i4_attribute() {
    return hasAttribute("i4_attribute");
  }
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
   * The same unsigned widening as for members applies: ui1 is read as a short (code 2).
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
   * ui2 is read as an int (code 3).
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
   * ui4 is read as a long (code 4).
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
   * ui8 is read as a BigInteger (code 8).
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
  public float get_r4_attribute() {
    return attributeToPrimalVal("r4_attribute", 5).getFloat();
  }
  public void set_r4_attribute(float value) {
    primalValToAttribute(PrimalVal.getInstance(value), "r4_attribute");
  }
  public boolean has_r4_attribute() {
    return hasAttribute("r4_attribute");
  }
  public double get_r8_attribute() {
    return attributeToPrimalVal("r8_attribute", 6).getDouble();
  }
  public void set_r8_attribute(double value) {
    primalValToAttribute(PrimalVal.getInstance(value), "r8_attribute");
  }
  public boolean has_r8_attribute() {
    return hasAttribute("r8_attribute");
  }
  public byte[] get_bin_base64_attribute() {
    return attributeToPrimalVal("bin_base64_attribute", 11).getByteArray();
  }
  public void set_bin_base64_attribute(byte[] value) {
    primalValToAttribute(PrimalVal.getInstance(value), "bin_base64_attribute");
  }
  public boolean has_bin_base64_attribute() {
    return hasAttribute("bin_base64_attribute");
  }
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
   * This method has an empty body.
   */
  static void initializeClass() {}
}
