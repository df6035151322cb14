/*
 * JUnit tests for the DataTypes accessors and for the Date, Time and DateTime value types. For
 * each DataTypes field, has* is false on a new instance and true after a set, and get returns the
 * value most recently set. The *DataType tests check the field getters, the exact toString format
 * and that valueOf reads that format back to an equal value. Each test turns an unexpected
 * exception into a failure that carries its message.
 */
package com.calravio.bdetest;

import com.calravio.bde.BdeException;
import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.Time;
import com.calravio.bdetest.typesafe1.DataTypes;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class DataTypeTest extends TestCase {
  
  /**
   * Cached Class for main; null until first looked up.
   */
  static Class dataTypeTestClass;
  
  /**
   * Runs the test cases.
   *
   * @param args An array of command-line arguments.
   */
  public static void main(String args[]) {
    TestRunner.run(dataTypeTestClass==null ? (dataTypeTestClass=classForName("com.calravio.bdetest.DataTypeTest")) : dataTypeTestClass);
  }
  
  /**
   * Constructor.
   *
   * @param name The test name.
   */
  public DataTypeTest(String name) {
    super(name);
    
  }
  
  /**
   * Same pattern for every field below: a fresh instance reports has* false, a set makes it true,
   * and a second set must replace the value that get returns.
   */
  public void testBoolean() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasBoolean() );
      dt.setBoolean(true);
      assertEquals( true, dt.hasBoolean() );
      assertEquals( true, dt.getBoolean() );
      dt.setBoolean(false);
      assertEquals( false, dt.getBoolean() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Boolean test: " + e.getMessage());
    }
  }
  
  /**
   * The (byte) casts make the expected value and getByte() compare as the same primitive type.
   */
  public void testByte() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasByte() );
      dt.setByte((byte) 1);
      assertEquals( true, dt.hasByte() );
      assertEquals( (byte) 1, dt.getByte() );
      dt.setByte((byte) 2);
      assertEquals( (byte) 2, dt.getByte() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Byte test: " + e.getMessage());
    }
  }
  
  public void testShort() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasShort() );
      dt.setShort((short) 4);
      assertEquals( true, dt.hasShort() );
      assertEquals( (short) 4, dt.getShort() );
      dt.setShort((short) 2);
      assertEquals( (short) 2, dt.getShort() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Short test: " + e.getMessage());
    }
  }
  
  public void testInt() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasInt() );
      dt.setInt(1);
      assertEquals( true, dt.hasInt() );
      assertEquals( 1, dt.getInt() );
      dt.setInt(2);
      assertEquals( 2, dt.getInt() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Int test: " + e.getMessage());
    }
  }
  
  public void testLong() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasLong() );
      dt.setLong(4);
      assertEquals( true, dt.hasLong() );
      assertEquals( 4, dt.getLong() );
      dt.setLong(2);
      assertEquals( 2, dt.getLong() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Long test: " + e.getMessage());
    }
  }
  
  public void testDouble() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasDouble() );
      dt.setDouble(1.0);
      assertEquals( true, dt.hasDouble() );
      // A delta of 0 demands exact equality; 1.0 and 2.0 are exact in double, so this passes only
      // if the stored value is unchanged.
      assertEquals( 1.0, dt.getDouble(), 0 );
      dt.setDouble(2.0);
      assertEquals( 2.0, dt.getDouble(), 0 );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Double test: " + e.getMessage());
    }
  }
  
  public void testFloat() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasFloat() );
      dt.setFloat((float) 3.142);
      assertEquals( true, dt.hasFloat() );
      // Both sides are cast to float, so delta 0 still holds; comparing a double 3.142 literal
      // would not be exact.
      assertEquals( (float)3.142, dt.getFloat(), 0);
      dt.setFloat((float) 4.142);
      assertEquals( (float)4.142, dt.getFloat(), 0);
    }
    catch (BdeException e) {
      fail("BdeException encountered during Double test: " + e.getMessage());
    }
  }
  
  public void testString() {
    DataTypes dt = new DataTypes();
    try {
      // The two strings differ only by swapped words, so a stale value after the second set would
      // fail the equality check.
      String firstString = "The quick brown fox jumps over the lazy dog.";
      assertEquals( false, dt.hasString() );
      dt.setString(firstString);
      assertEquals( true, dt.hasString() );
      assertEquals( firstString, dt.getString() );
      String secondString = "The quick brown dog jumps over the lazy fox.";
      dt.setString(secondString);
      assertEquals( secondString, dt.getString() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during String test: " + e.getMessage());
    }
  }
  
  /**
   * Date(1973,7,6) must format as "1973-07-06", with month and day zero-padded, and parse back to
   * an equal Date.
   */
  public void testDateDataType() {
    
    try {
      /* Creation tests */
      
      Date date1 = new Date(1973,7,6);
      assertEquals(date1.getYear(),1973);
      assertEquals(date1.getMonth(),7);
      assertEquals(date1.getDay(),6);
      
      Date temp = new Date(2000,12,31);
      // Parses a Date from another Date's string, so the year, month and day of 2000-12-31 must
      // survive the round trip.
      Date date2 = Date.valueOf(temp.toString());
      assertEquals(date2.getYear(),2000);
      assertEquals(date2.getMonth(),12);
      assertEquals(date2.getDay(),31);
      
      /* Conversion tests */
      
      String dateString = date1.toString();
      Date   date3      = Date.valueOf(dateString);
      
      assertEquals(dateString,"1973-07-06");
      assertEquals(date1,date3);
      
      try {
        // An empty string must raise IllegalArgumentException; the inner catch keeps it from
        // reaching the outer catch-all, which would fail the test.
        date3 = Date.valueOf("");
        fail("Expected IllegalArgumentException");
      }
      catch(java.lang.IllegalArgumentException iae) {
        /* Expected behaviour */
      }
    }
    catch (Exception e) {
      // Any other exception, not only BdeException, fails the test with its message.
      fail("BdeException encountered during Date test: "+e.getMessage());
    }
    
  }
  
  public void testDate() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasDate() );
      
      // Distinct dates are used so the second getDate must reflect the second set.
      Date date1 = new Date(2005,3,3);
      dt.setDate(date1);
      assertEquals( true, dt.hasDate() );
      assertEquals( date1, dt.getDate() );
      
      Date date2 = new Date(2005,6,7);
      dt.setDate(date2);
      assertEquals( date2, dt.getDate() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Date test: " + e.getMessage());
    }
  }
  
  public void testTime() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasTime() );
      
      Time time1 = new Time(9,27,30);
      dt.setTime(time1);
      assertEquals( true, dt.hasTime() );
      assertEquals( time1, dt.getTime() );
      
      Time time2 = new Time(3,50,43);
      dt.setTime(time2);
      assertEquals( time2, dt.getTime() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during Time test: " + e.getMessage());
    }
  }
  
  /**
   * Time uses a zero-padded "HH:MM:SS" format; both ends of the day, 00:00:00 and 23:59:59, must
   * format and parse back to equal values.
   */
  public void testTimeDataType() {
    
    try {
      
      /* Creation tests */
      
      Time time1 = new Time(20,27,30);
      assertEquals(time1.getHour(),20);
      assertEquals(time1.getMinute(),27);
      assertEquals(time1.getSecond(),30);
      
      /* Conversion tests */
      
      String timeString  = time1.toString();
      
      assertEquals(timeString,"20:27:30");
      assertEquals(time1,Time.valueOf(timeString));
      
      // All-zero fields check that a value of 0 still prints as two digits: "00:00:00".
      Time time2 = new Time(0,0,0);
      assertEquals(time2.getHour(),0);
      assertEquals(time2.getMinute(),0);
      assertEquals(time2.getSecond(),0);
      
      String timeString2  = time2.toString();
      assertEquals(timeString2,"00:00:00");
      
      assertEquals(time2,Time.valueOf(timeString2));
      
      Time time4 = new Time(23,59,59);
      assertEquals(time4.getHour(),23);
      assertEquals(time4.getMinute(),59);
      assertEquals(time4.getSecond(),59);
      
      String timeString3  = time4.toString();
      assertEquals(timeString3,"23:59:59");
      assertEquals(time4,Time.valueOf(timeString3));
      try {
        // Unlike DateTime.valueOf below, Time.valueOf must reject the empty string.
        Time.valueOf("");
        fail("Expected IllegalArgumentException");
      }
      catch(java.lang.IllegalArgumentException iae) {
        /* Expected behaviour */
      }
      
    }
    catch (Exception e) {
      fail("BdeException encountered during Time test: "+e.getMessage());
    }
  }
  
  /**
   * The DateTime getters are checked on the constructed value before it goes through setDatetime
   * and getDatetime.
   */
  public void testDateTime() {
    DataTypes dt = new DataTypes();
    try {
      assertEquals( false, dt.hasDatetime() );
      
      DateTime dateTime1 = new DateTime(2005,11,23,20,27,30);
      assertEquals(dateTime1.getYear(),2005);
      assertEquals(dateTime1.getMonth(),11);
      assertEquals(dateTime1.getDay(),23);
      assertEquals(dateTime1.getHour(),20);
      assertEquals(dateTime1.getMinute(),27);
      assertEquals(dateTime1.getSecond(),30);
      
      dt.setDatetime(dateTime1);
      assertEquals( true, dt.hasDatetime() );
      assertEquals( dateTime1, dt.getDatetime() );
      
      DateTime dateTime2 = new DateTime(2005,11,23,20,27,30);
      dt.setDatetime(dateTime2);
      assertEquals( dateTime2, dt.getDatetime() );
    }
    catch (BdeException e) {
      fail("BdeException encountered during DateTime test: " + e.getMessage());
    }
  }
  
  /**
   * DateTime formats as "YYYY-MM-DDTHH:MM:SS.00Z"; for example (2005,11,23,20,27,30) gives
   * "2005-11-23T20:27:30.00Z", and valueOf must read it back to an equal value.
   */
  public void testDateTimeDataType() {
    
    try {
      /* Creation tests */
      
      DateTime dateTime1 = new DateTime(2005,11,23,20,27,30);
      assertEquals(dateTime1.getYear(),2005);
      assertEquals(dateTime1.getMonth(),11);
      assertEquals(dateTime1.getDay(),23);
      assertEquals(dateTime1.getHour(),20);
      assertEquals(dateTime1.getMinute(),27);
      assertEquals(dateTime1.getSecond(),30);
      
      /* Conversion tests */
      
      String dateTimeString  = dateTime1.toString();
      
      assertEquals(dateTimeString,"2005-11-23T20:27:30.00Z");
      assertEquals(DateTime.valueOf(dateTimeString),dateTime1);
      
      // The last second of the year checks the upper bounds of every field in both format and
      // parse.
      DateTime dateTime2 = new DateTime(2005,12,31,23,59,59);
      assertEquals(dateTime2.getYear(),2005);
      assertEquals(dateTime2.getMonth(),12);
      assertEquals(dateTime2.getDay(),31);
      assertEquals(dateTime2.getHour(),23);
      assertEquals(dateTime2.getMinute(),59);
      assertEquals(dateTime2.getSecond(),59);
      
      String dateTimeString2  = dateTime2.toString();
      assertEquals(dateTimeString2,"2005-12-31T23:59:59.00Z");
      assertEquals(DateTime.valueOf(dateTimeString2),dateTime2);
      
      // The empty string does not throw here: the test expects it to parse to the epoch,
      // "1970-01-01T00:00:00.00Z".
      DateTime dateTime3 = DateTime.valueOf("");
      assertEquals("1970-01-01T00:00:00.00Z",dateTime3.toString());
    }
    catch (Exception e) {
      fail("Exception encountered during DateTime test: "+e.getMessage());
    }
  }
  
  /**
   * Same lookup as in AllTests: ClassNotFoundException becomes an unchecked NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
