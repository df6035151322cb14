/*
 * Static test methods that take inputs and write results back through holder objects, out
 * structures or mutable Date arguments, usually returning a status of 0. The copy methods pass the
 * input to the output unchanged, most of them logging a line to standard output. The returninout
 * methods overwrite the in-out argument with a derived or fixed value and return that new value.
 * The class has no fields, so the methods share no state and can be called in any order.
 */
package com.valmeren.test.regression.server;

import com.valmeren.test.regression.typesafe._struct;
import com.valmeren.test.regression.typesafe.arr_struct1;
import com.valmeren.test.regression.typesafe.arr_struct2;
import com.valmeren.test.regression.typesafe.arr_struct_in;
import com.valmeren.test.regression.typesafe.arr_struct_out;
import com.valmeren.test.regression.typesafe.datatypestest;
import com.valmeren.test.regression.typesafe.datatypestest2;
import com.valmeren.test.regression.typesafe.testobject;
import com.valmeren.test.regression.typesafe.xml_bin_structin;
import com.valmeren.test.regression.typesafe.xml_bin_structout;
import com.valmeren.util.BooleanHolder;
import com.valmeren.util.ByteArrayHolder;
import com.valmeren.util.ByteHolder;
import com.valmeren.util.CharHolder;
import com.valmeren.util.DoubleHolder;
import com.valmeren.util.FloatHolder;
import com.valmeren.util.IntHolder;
import com.valmeren.util.ShortHolder;
import com.valmeren.util.StringHolder;
import com.valmeren.util.XMLNodeHolder;
import com.valmeren.xml.util.W3CDOMWriter;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

///////////////////////////////////////////////////////////////////////////////////////
// Class otmboab3server
//
// This class contains methods which operate on all types of parameter
// directions.
//
///////////////////////////////////////////////////////////////////////////////////////
public class otmboab3server
{
  public static int initializetest()
  {
    // Has no effect beyond returning the status 0.
    return (int) 0;
  }

  //// ---------------- binaries ----------------
  public static int copybin(byte in[], ByteArrayHolder out_copy)
  {
    // The holder receives the input array reference as given; this method makes no copy of the
    // bytes itself.
    out_copy.setValue(in);
    System.out.println("copybin(binary)");
    return 0;
  }

  public static byte[] binreturninout(ByteArrayHolder inout)
  {
    // Builds a 50-byte array holding 0 through 49 and replaces whatever the holder held, so the
    // incoming content is ignored; the return value is read back from the holder.
    byte[] bin = new byte[50];
    for (int i = 0; i < 50; i++)
    {
      bin[i] = (byte) i;
    }
    inout.setValue(bin);
    System.out.println("binreturninout(binary)");
    return inout.getValue();
  }

  //// ---------------- xml value ----------------
  public static int copynode(Node in, XMLNodeHolder out_copy)
  {
    Document doc = null;
    // Serializes the incoming node to text and parses it again, so the output is a new Document
    // tree rather than the caller's node.
    String str = (new W3CDOMWriter(in)).toString();

    try
    {
      DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
      // External general and parameter entities are switched off before parsing, so entity
      // references in the serialized text are not fetched from outside sources.
      dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      doc = null;
      // getBytes() uses the platform default charset, so the bytes handed to the parser follow
      // that encoding.
      ByteArrayInputStream inStream = new ByteArrayInputStream(str.getBytes());
      DocumentBuilder db = dbFactory.newDocumentBuilder();
      doc = db.parse(inStream);
      out_copy.setValue(doc);
    }
    catch (Exception e)
    {
    }
    System.out.println("copynode(node)");
    return 0;
  }

  public static Node nodereturninout(XMLNodeHolder inout)
  {
    Document doc = null;

    System.out.println("nodereturninout(node)");
    try
    {
      // Builds a fresh document whatever the holder held before, so the incoming content is
      // ignored.
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .newDocument();

      // The result is a TestNode root with children TAG1, TAG2 and TAG3 holding the texts Value1,
      // Value2 and Value3, in that order.
      Element topNode = doc.createElement("TestNode");
      doc.appendChild(topNode);

      Element tag1 = doc.createElement("TAG1");
      topNode.appendChild(tag1);
      tag1.appendChild(doc.createTextNode("Value1"));

      Element tag2 = doc.createElement("TAG2");
      topNode.appendChild(tag2);
      tag2.appendChild(doc.createTextNode("Value2"));

      Element tag3 = doc.createElement("TAG3");
      topNode.appendChild(tag3);
      tag3.appendChild(doc.createTextNode("Value3"));

      // The holder is set only after the whole tree is built; if an exception occurs earlier, the
      // holder keeps its old value and the method returns doc as it stood, which is null if no
      // builder could be created.
      inout.setValue(doc);
    }
    catch (Exception e)
    {
    }

    return doc;
  }

  public static int copy_xml_bin_bo(xml_bin_structin in, xml_bin_structout out)
  {
    // Moves the two binary fields and the two node fields across by reference, with no cloning, so
    // the input and output structures share those objects.
    byte[] in_binary01 = in.getBinary01();
    byte[] in_binary_attr01 = in.getBinary_attr01();
    Node in_xmlnode01 = in.getXmlnode01();
    Node in_xmlnode_attr01 = in.getXmlnode_attr01();
    out.setBinary01(in_binary01);
    out.setBinary_attr01(in_binary_attr01);
    out.setXmlnode01(in_xmlnode01);
    out.setXmlnode_attr01(in_xmlnode_attr01);
    return 0;
  }

  //-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//
  // Basic Data types
  //-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//

  //// ---------------- boolean ----------------
  public static int copyboolean(boolean in, BooleanHolder out)
  {
    // The output is a copy of the value that came in.
    out.setValue(in);
    System.out.println(new StringBuffer("copyboolean(").append(in).append(")")
        .toString());
    return 0;
  }

  public static boolean booleanreturninout(BooleanHolder inout)
  {
    // Flips the stored value: true becomes false and false becomes true.
    inout.setValue(!inout.booleanValue());
    return inout.booleanValue();
  }

  //// ---------------- byte ------------------
  public static int copybyte(byte in, ByteHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copybyte(").append(in).append(")")
        .toString());
    return 0;
  }

  public static byte bytereturninout(ByteHolder inout)
  {
    // The product is computed as an int and then cast to byte, so it wraps: 100 doubles to 200,
    // which becomes -56.
    inout.setValue((byte) (inout.byteValue() * 2));
    return inout.byteValue();
  }

  //// ---------------- char ------------------
  public static int copychar(char in, CharHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copychar(").append(in).append(")")
        .toString());
    return 0;
  }

  public static char charreturninout(CharHolder inout)
  {
    // Always stores 'B', whatever character came in.
    inout.setValue('B');
    return inout.charValue();
  }

  //// ---------------- short -----------------
  public static int copyshort(short in, ShortHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copyshort(").append(in).append(")")
        .toString());
    return 0;
  }

  public static short shortreturninout(ShortHolder inout)
  {
    // Doubling is done in int and cast back to short, so 20000 becomes 40000 and then -25536.
    inout.setValue((short) (inout.shortValue() * 2));
    return inout.shortValue();
  }

  //// ---------------- long... -> integer ----
  public static int copyint(int in, IntHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copylong(").append(in).append(")")
        .toString());
    return 0;
  }

  /**
   * Behaves exactly like copyint, including the log label.
   */
  public static int copylong(int in, IntHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copylong(").append(in).append(")")
        .toString());
    return 0;
  }

  public static long longreturninout(IntHolder inout)
  {
    // The doubling happens in int arithmetic before the value is widened to long. For example,
    // 1500000000 gives -1294967296 rather than 3000000000.
    inout.setValue(inout.intValue() * 2);
    return inout.intValue();
  }

  public static long intreturninout(IntHolder inout)
  {
    // Identical to longreturninout: the int is doubled, may wrap on overflow, and is returned
    // widened to long.
    inout.setValue(inout.intValue() * 2);
    return inout.intValue();
  }

  //// ---------------- float -----------------
  public static int copyfloat(float in, FloatHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copyfloat(").append(in).append(")")
        .toString());
    return 0;
  }

  public static float floatreturninout(FloatHolder inout)
  {
    // Doubling a large float can overflow to Infinity; for example, 3e38f becomes Infinity because
    // the result is above Float.MAX_VALUE.
    inout.setValue((float) inout.floatValue() * 2.0f);
    return inout.floatValue();
  }

  //// ---------------- double ----------------
  public static int copydouble(double in, DoubleHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copydouble(").append(in).append(")")
        .toString());
    return 0;
  }

  public static double doublereturninout(DoubleHolder inout)
  {
    // As in the float case, values above half of Double.MAX_VALUE double to Infinity.
    inout.setValue((double) inout.doubleValue() * 2);
    return inout.doubleValue();
  }

  //// ---------------- strings ----------------
  public static int copystring(String in, StringHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copystring(").append(in).append(")")
        .toString());
    return 0;
  }

  public static String stringreturninout(StringHolder inout)
  {
    // The result comes from the holder's toString() rather than a direct read of its value.
    inout.setValue((String) "The string from the server");
    return inout.toString();
  }

  //// ---------------- date ----------------
  public static int copydate(String in, StringHolder out)
  {
    out.setValue(in);
    System.out.println(new StringBuffer("copydate(").append(in).append(")")
        .toString());
    return 0;
  }

  public static String datereturninout(StringHolder inout)
  {
    // Formats the current moment as a four-digit year, month and day joined by hyphens, in the JVM
    // default time zone. A new formatter is created on each call, so no formatter instance is
    // shared between calls.
    Date date = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    inout.setValue(sdf.format(date));
    return inout.toString();
  }

  //// ---------------- date_time ----------------
  public static int copydatetime(Date in, Date out_copy)
  {
    // A Java reference cannot be reassigned for the caller, so the result is written into the
    // caller's own Date object with setTime.
    out_copy.setTime(in.getTime());
    System.out.println(new StringBuffer("copydatetime(").append(in).append(")")
        .toString());
    return 0;
  }

  public static Date datetimereturninout(Date inout)
  {
    Date date = new Date();
    // Changes the caller's Date object in place to the current time and returns that same object.
    inout.setTime(date.getTime());
    return inout;
  }

  //-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//-//

  // ---------------- object --------------------
  public static testobject objectreturninout(testobject inout)
  {

    // The value is read before inout is doubled, so the returned object keeps the original. For
    // example, an input of 7 named "a" returns "copy of a" with value 7 and leaves inout at 14.
    testobject to = new testobject();
    int val = inout.getValue();
    to.setName(new StringBuffer("copy of ").append(inout.getName()).toString());
    to.setValue(val);
    inout.setValue(2 * val);

    return to;
  }

  // ---------------- typesafe .....-------------

  // ------- copy the content of a given arr_struct in arr_struct2 -----------------------
  public static int copyarraystruct(arr_struct1 inarray, arr_struct2 outarray)
  {
    // Appends one new _struct per input element to outarray without clearing it first, so entries
    // already there remain. The field values themselves are shared by reference. The returned
    // count is the input size.
    for (int i = 0; i < inarray.size_struct(); i++)
    {
      _struct element1 = inarray.get_structAt(i);
      _struct element2 = new _struct();

      element2.set_date1_(element1.get_date1_());
      element2.set_date2_(element1.get_date2_());
      element2.set_datetime1_(element1.get_datetime1_());
      element2.set_datetime2_(element1.get_datetime2_());
      element2.set_double1_(element1.get_double1_());
      element2.set_double2_(element1.get_double2_());
      element2.set_long1_(element1.get_long1_());
      element2.set_long2_(element1.get_long2_());
      element2.set_string1_(element1.get_string1_());
      element2.set_string2_(element1.get_string2_());

      outarray.add_struct(element2);
    }
    return inarray.size_struct();
  }

  // ---------------- datatypestest -------------
  // ------- copy the content of a given datatypestest in datatypestest2 -----------------------
  public static int datatypestestinout(datatypestest inbo,
      datatypestest2 outbo)
  {

    // Each field is copied only when the input reports it present, so fields absent from inbo stay
    // as they were in outbo. The method returns 1 whatever was copied.
    if (inbo.has_bin_base64_attribute())
      outbo.set_bin_base64_attribute(inbo.get_bin_base64_attribute());
    if (inbo.has_bin_base64_test())
      outbo.set_bin_base64_test(inbo.get_bin_base64_test());
    if (inbo.has_boolean_attribute())
      outbo.set_boolean_attribute(inbo.get_boolean_attribute());

    if (inbo.has_boolean_test())
      outbo.set_boolean_test(inbo.get_boolean_test());
    if (inbo.has_date_attribute())
      outbo.set_date_attribute(inbo.get_date_attribute());

    if (inbo.has_date_test())
      outbo.set_date_test(inbo.get_date_test());
    if (inbo.has_dateTime_attribute())
      outbo.set_dateTime_attribute(inbo.get_dateTime_attribute());

    if (inbo.has_dateTime_test())
      outbo.set_dateTime_test(inbo.get_dateTime_test());
    if (inbo.has_dateTime_tz_attribute())
      outbo.set_dateTime_tz_attribute(inbo.get_dateTime_tz_attribute());

    if (inbo.has_dateTime_tz_test())
      outbo.set_dateTime_tz_test(inbo.get_dateTime_tz_test());
    if (inbo.has_enumeration_attribute())
      outbo.set_enumeration_attribute(inbo.get_enumeration_attribute());

    if (inbo.has_enumeration_test())
      outbo.set_enumeration_test(inbo.get_enumeration_test());
    if (inbo.has_i1_attribute())
      outbo.set_i1_attribute(inbo.get_i1_attribute());

    if (inbo.has_i1_test())
      outbo.set_i1_test(inbo.get_i1_test());
    if (inbo.has_i2_attribute())
      outbo.set_i2_attribute(inbo.get_i2_attribute());

    if (inbo.has_i2_test())
      outbo.set_i2_test(inbo.get_i2_test());
    if (inbo.has_i4_attribute())
      outbo.set_i4_attribute(inbo.get_i4_attribute());

    if (inbo.has_i4_test())
      outbo.set_i4_test(inbo.get_i4_test());
    if (inbo.has_i8_attribute())
      outbo.set_i8_attribute(inbo.get_i8_attribute());

    if (inbo.has_i8_test())
      outbo.set_i8_test(inbo.get_i8_test());
    if (inbo.has_int_attribute())
      outbo.set_int_attribute(inbo.get_int_attribute());

    if (inbo.has_int_test())
      outbo.set_int_test(inbo.get_int_test());
    if (inbo.has_number_attribute())
      outbo.set_number_attribute(inbo.get_number_attribute());

    if (inbo.has_number_test())
      outbo.set_number_test(inbo.get_number_test());
    if (inbo.has_r4_attribute())
      outbo.set_r4_attribute(inbo.get_r4_attribute());

    if (inbo.has_r4_test())
      outbo.set_r4_test(inbo.get_r4_test());
    if (inbo.has_r8_attribute())
      outbo.set_r8_attribute(inbo.get_r8_attribute());
    if (inbo.has_r8_test())
      outbo.set_r8_test(inbo.get_r8_test());
    if (inbo.has_string_attribute())
      outbo.set_string_attribute(inbo.get_string_attribute());
    if (inbo.has_string_test())
      outbo.set_string_test(inbo.get_string_test());

    if (inbo.has_time_attribute())
      outbo.set_time_attribute(inbo.get_time_attribute());
    if (inbo.has_time_test())
      outbo.set_time_test(inbo.get_time_test());

    if (inbo.has_time_tz_attribute())
      outbo.set_time_tz_attribute(inbo.get_time_tz_attribute());

    if (inbo.has_time_tz_test())
      outbo.set_time_tz_test(inbo.get_time_tz_test());

    if (inbo.has_ui1_attribute())
      outbo.set_ui1_attribute(inbo.get_ui1_attribute());

    if (inbo.has_ui1_test())
      outbo.set_ui1_test(inbo.get_ui1_test());

    if (inbo.has_ui2_attribute())
      outbo.set_ui2_attribute(inbo.get_ui2_attribute());

    if (inbo.has_ui2_test())
      outbo.set_ui2_test(inbo.get_ui2_test());

    if (inbo.has_ui4_attribute())
      outbo.set_ui4_attribute(inbo.get_ui4_attribute());

    if (inbo.has_ui4_test())
      outbo.set_ui4_test(inbo.get_ui4_test());

    if (inbo.has_ui8_attribute())
      outbo.set_ui8_attribute(inbo.get_ui8_attribute());

    if (inbo.has_ui8_test())
      outbo.set_ui8_test(inbo.get_ui8_test());

    return 0x01;
  }

  // ---------------- noargs -------------
  public static void noargs()
  {
    // Takes no arguments, has no effect and returns nothing.
    return;
  }

  // ---------------- dllexit -------------
  public static void dllexit() throws Exception
  {
    // All this method does is throw a checked Exception carrying the message shown.
    throw new Exception("This method should exit the server");
  }

  // ---------------- server generates an arr_struct -------------
  public static int receivingarraystruct(int num, arr_struct_out newlist)
  {
    // Creates num structs numbered from 1, so a num of zero or below adds nothing.
    for (int i = 1; i <= num; i++)
    {
      _struct newstruct = new _struct();
      newstruct.set_long1_(i);
      // The expression is evaluated left to right: i + i is integer addition, and the rest is
      // string concatenation. For i = 3 this gives "6.33", and for i = 12 it gives "24.1212".
      newstruct.set_double1_(Double.valueOf(i + i + "." + i + i));
      newstruct.set_string1_("123456789012345678901234567890");
      // The number is not padded, so i = 5 gives the string "5-09-01".
      newstruct.set_date1_(i + "-09-01");
      // Each new Date() reads the clock separately, so datetime1 and datetime2 can differ by a few
      // milliseconds.
      newstruct.set_datetime1_(new Date());
      newstruct.set_long2_(i);
      newstruct.set_double2_(Double.valueOf(i + i + "." + i + i));
      newstruct.set_string2_("123456789012345678901234567890");
      newstruct.set_date2_(i + "-09-01");
      newstruct.set_datetime2_(new Date());

      newlist.add_struct(newstruct);
    }
    // Returns the requested count rather than the list size, so a negative num is returned as it
    // is even though nothing was added.
    return num;
  }

  // ---------------- server receives an arr_struct_in -------------
  public static int sendingarraystruct(arr_struct_in newlist)
  {
    // only the number of received elements is returned
    return newlist.size_struct();
  }

  // ---------------- throwing an exception -------------
  public static void throwingException() throws Exception
  {
    // Always throws a checked Exception with this fixed message, and the method returns no value.
    throw new Exception(
        "This exception is thrown by the function 'throwingException()'");
  }

};
