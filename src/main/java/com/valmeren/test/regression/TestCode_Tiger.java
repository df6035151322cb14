/*
 * Round-trip test for one datatypestest object. It stores fixed static sample values into each
 * typed field twice, once through the `_test` (element) setters and once through the `_attribute`
 * setters. It then reads every field back and compares it with its source value. The order is set
 * elements, set attributes, check elements, check attributes, and every phase uses the same static
 * values. Each mismatch logs a message naming the type and whether it was the element or the
 * attribute, then calls `B3test.failure()`.
 */
package com.valmeren.test.regression;

import com.valmeren.test.regression.typesafe.datatypestest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class TestCode_Tiger {
  private static String _stringVal = "1234567890 ABCDEFGHIJKLMNOPQRSTUVWXYZ abcdefghijklnmopqrstuvwxyz !@#$%^&*()";
  /**
   * Same value as 42342341.221222.
   */
  private static double _doubleVal = 4.2342341221222E07;
  /**
   * The cast applies to `4122.` before the division, so this is float division giving about
   * 41.22f. The r4 checks compare it with `!=`, so the stored value must come back bit-for-bit
   * identical.
   */
  private static float _floatVal = (float)4122./100;
  /**
   * The cast binds tighter than `/`, so `(int)31231234.` gives 31231234 and the integer division
   * by 100 truncates it to 312312.
   */
  private static int _intVal = (int)31231234./100;
  /**
   * 23455 is within the short range (up to 32767), so the cast does not wrap.
   */
  private static short _shortVal = (short)23455;
  /**
   * 102 is within the byte range (up to 127), so the cast keeps the value unchanged.
   */
  private static byte _byteVal = (byte)102;
  private static boolean _boolVal = true;
  private static long _longVal = (long)12213323;
  private static String _dateVal = "12-12-1998";
  private static String _timeVal = "12:12:12";
  /**
   * Passed and compared as an opaque string, so no format in it is parsed here.
   */
  private static String _datetimeVal = "12:23:12T30-05-1993";
  private static String _longNumber = "1234567890";
  /**
   * Taken once at class initialisation, so the set and check phases compare against the same
   * instant.
   */
  private static Date _rdateVal = new Date();
  /**
   * Built from the same digits as `_bintVal`. `BigDecimal.equals` also compares scale, so the
   * number check needs a value of scale 0 to come back.
   */
  private static BigDecimal      _bdecimalVal= new BigDecimal("312313123123123123");
  private static BigInteger _bintVal = new BigInteger("312313123123123123");
  /**
   * Filled in the static block so that the array holds every possible byte value exactly once.
   */
  private static byte[] _binbaseVal = new byte[256];

  static {
    // `(byte)i` wraps 128..255 to -128..-1, so index 200, for example, holds -56.
    for(int i = 0; i < 256; ++i)
      _binbaseVal[i] = (byte)i;
  }
  
  /**
   * No instance state is kept; the test is the static `test()` method.
   */
  public TestCode_Tiger() {
  }
  
  /**
   * A single pass over one object. Checks are independent, so a mismatch in one field does not
   * skip the checks that follow in the shown code.
   */
  public static void test(){
    
    Testutils.log_PrintLn("");
    Testutils.log_PrintLn("-------Testing generated BusinessObjects -----");
    Testutils.log_PrintLn("Testing all datatypes..");
    Testutils.log_PrintLn("");
    
    
    datatypestest dt = new datatypestest();
    Testutils.log_Print("SETTING all the elements . .");
    dt.set_bin_base64_test(_binbaseVal);
    dt.set_boolean_test(_boolVal);
    // `int_attribute` is set here with 12121212, but the attribute phase overwrites it with
    // `_intVal`, and the later check compares against `_intVal`.
    dt.set_int_attribute(12121212);
    dt.set_date_test(_dateVal);
    dt.set_dateTime_test(_rdateVal);
    dt.set_dateTime_tz_test(_datetimeVal );
    dt.set_enumeration_test(_byteVal);
    dt.set_i1_test(_byteVal);
    dt.set_i2_test(_shortVal);
    dt.set_i4_test(_intVal);
    dt.set_i8_test(_longVal);
    dt.set_int_test(_intVal);
    dt.set_number_test(_bdecimalVal);
    dt.set_r4_test(_floatVal);
    dt.set_r8_test(_doubleVal);
    dt.set_string_test(_stringVal);
    dt.set_time_test(_timeVal);
    dt.set_time_tz_test(_timeVal);
    // Each unsigned field takes a wider Java type than its signed counterpart: ui1 takes short,
    // ui2 takes int, ui4 takes long and ui8 takes BigInteger.
    dt.set_ui1_test(_shortVal);
    dt.set_ui2_test(_intVal);
    dt.set_ui4_test(_longVal);
    dt.set_ui8_test(_bintVal);
   

    Testutils.log_PrintLn("= Ok");
    Testutils.log_PrintLn("");
    Testutils.log_Print("SETTING all the attributes . .");
    
    // Mirrors the element phase field for field, reusing the same source values, so both storage
    // forms must reproduce identical data.
    dt.set_bin_base64_attribute(_binbaseVal);
    dt.set_boolean_attribute(_boolVal);
    dt.set_date_attribute(_dateVal);
    dt.set_dateTime_attribute(_rdateVal);
    dt.set_dateTime_tz_attribute(_datetimeVal);
    dt.set_enumeration_attribute(_byteVal);
    dt.set_i1_attribute(_byteVal);
    dt.set_i2_attribute(_shortVal);
    dt.set_i4_attribute(_intVal);
    dt.set_i8_attribute(_longVal);
    dt.set_int_attribute(_intVal);
    dt.set_number_attribute(_bdecimalVal);
    dt.set_r4_attribute(_floatVal);
    dt.set_r8_attribute(_doubleVal);
    dt.set_string_attribute(_stringVal);
    dt.set_time_attribute(_timeVal);
    dt.set_time_tz_attribute(_timeVal);
    dt.set_ui1_attribute(_shortVal);
    dt.set_ui2_attribute(_intVal);
    dt.set_ui4_attribute(_longVal);
    dt.set_ui8_attribute(_bintVal);
 
    Testutils.log_PrintLn("= Ok");
    Testutils.log_PrintLn("");
    Testutils.log_Print("GETTING & CHECKING all the elements . .");
    // Arrays are compared element by element through `equalByteArrays`, because `!=` on arrays
    // would only compare references.
    if(!equalByteArrays(dt.get_bin_base64_test(), _binbaseVal))
      {
        Testutils.log_PrintLn("Error in getting bin.base64 from element !");
        B3test.failure();
      }
    if(_boolVal != dt.get_boolean_test())
      {
        Testutils.log_PrintLn("Error in getting boolean from element!");
        B3test.failure();
      }
    if(!_dateVal.equals(dt.get_date_test()))
      {
        Testutils.log_PrintLn("Error in getting date from element!");
        B3test.failure();
      }
    // `toGMTString` formats to whole seconds in GMT, so the comparison ignores milliseconds and
    // the local time zone. A null `Date` from the getter would throw here.
    if(!_rdateVal.toGMTString().equals(dt.get_dateTime_test().toGMTString())){
      Testutils.log_PrintLn("Error in getting dateTime from element!");
      B3test.failure();
    }
    if(!_datetimeVal.equals(dt.get_dateTime_tz_test())){
      Testutils.log_PrintLn("Error in getting dateTime.TZ from element!");
      B3test.failure();
    }
    if(_byteVal != dt.get_enumeration_test()){
      Testutils.log_PrintLn("Error in getting enumeration from element!");
      B3test.failure(); 
    }      
    if(_byteVal != dt.get_i1_test()){
      Testutils.log_PrintLn("Error in getting i1 from element!");
      B3test.failure(); 
    }
    if(_shortVal != dt.get_i2_test()){
      Testutils.log_PrintLn("Error in getting i2 from element!");
      B3test.failure(); 
    }
    if(_intVal != dt.get_i4_test()){
      Testutils.log_PrintLn("Error in getting i4 from element!");
      B3test.failure(); 
    }
    if(_longVal != dt.get_i8_test()){
      Testutils.log_PrintLn("Error in getting i8 from element!");
      B3test.failure(); 
    }
    if(_intVal != dt.get_int_test()){
      Testutils.log_PrintLn("Error in getting int from element!");
      B3test.failure(); 
    }
    // For object-typed values `equals` is used rather than `!=`, so the check compares content and
    // not reference identity.
    if(!_bdecimalVal.equals(dt.get_number_test())){
      Testutils.log_PrintLn("Error in getting number from element!");
      B3test.failure(); 
    }
    // Exact equality: any rounding in storing or reading the float shows up as a failure.
    if(_floatVal != dt.get_r4_test()){
      Testutils.log_PrintLn("Error in getting r4 from element!");
      B3test.failure(); 
    }
    if(_doubleVal != dt.get_r8_test()){
      Testutils.log_PrintLn("Error in getting r8 from element!");
      B3test.failure(); 
    }
    if(!_stringVal.equals(dt.get_string_test())){
      Testutils.log_PrintLn("Error in getting string from element!");
      B3test.failure(); 
    }
    if(!_timeVal.equals(dt.get_time_test())){
      Testutils.log_PrintLn("Error in getting time from element!");
      B3test.failure(); 
    }
    // `time_tz` was given the same string as `time`, so both checks expect `_timeVal`.
    if(!_timeVal.equals(dt.get_time_tz_test())){
      Testutils.log_PrintLn("Error in getting time.tz from element!");
      B3test.failure(); 
    }
    // `_shortVal` is widened for this comparison, so the value of ui1 read back must equal 23455.
    if(_shortVal != dt.get_ui1_test()){
      Testutils.log_PrintLn("Error in getting ui1 from element!");
      B3test.failure(); 
    }
    if(_intVal != dt.get_ui2_test()){
      Testutils.log_PrintLn("Error in getting ui2 from element!");
      B3test.failure(); 
    }       
    if(_longVal != dt.get_ui4_test()){
      Testutils.log_PrintLn("Error in getting ui4 from element!");
      B3test.failure(); 
    }
    if(!_bintVal.equals(dt.get_ui8_test())){
      Testutils.log_PrintLn("Error in getting ui8 from element!");
      B3test.failure(); 
    }
    
    Testutils.log_PrintLn("= Ok");
    Testutils.log_PrintLn("");
    Testutils.log_Print("GETTING & CHECKING all the attributes . .");
    if(!equalByteArrays(dt.get_bin_base64_attribute(), _binbaseVal)){
      Testutils.log_PrintLn("Error in getting bin.base64 from attribute !");
      B3test.failure();
    }
    if(_boolVal != dt.get_boolean_attribute()){
      Testutils.log_PrintLn("Error in getting boolean from attribute!");
      B3test.failure();
    }
    if(!_dateVal.equals(dt.get_date_attribute())){
      Testutils.log_PrintLn("Error in getting date from attribute!");
      B3test.failure(); 
    }
    // Same second-resolution GMT comparison as the element dateTime check.
    if(!_rdateVal.toGMTString().equals(dt.get_dateTime_attribute().toGMTString())){
      Testutils.log_PrintLn("Error in getting dateTime from attribute!");
      B3test.failure();
    }
    if(!_datetimeVal.equals(dt.get_dateTime_tz_attribute())){
      Testutils.log_PrintLn("Error in getting dateTime.TZ from attribute!");
      B3test.failure();
    }
    if(_byteVal != dt.get_enumeration_attribute()){
      Testutils.log_PrintLn("Error in getting enumeration from attribute!");
      B3test.failure(); 
    }      
    if(_byteVal != dt.get_i1_attribute()){
      Testutils.log_PrintLn("Error in getting i1 from attribute!");
      B3test.failure(); 
    }
    if(_shortVal != dt.get_i2_attribute()){
      Testutils.log_PrintLn("Error in getting i2 from attribute!");
      B3test.failure(); 
    }
    if(_intVal != dt.get_i4_attribute()){
      Testutils.log_PrintLn("Error in getting i4 from attribute!");
      B3test.failure(); 
    }
    if(_longVal != dt.get_i8_attribute()){
      Testutils.log_PrintLn("Error in getting i8 from attribute!");
      B3test.failure(); 
    }
    // Passes only because the attribute phase replaced the earlier 12121212 with `_intVal`
    // (312312).
    if(_intVal != dt.get_int_attribute()){
      Testutils.log_PrintLn("Error in getting int from attribute!");
      B3test.failure(); 
    }
    if(!_bdecimalVal.equals(dt.get_number_attribute())){
      Testutils.log_PrintLn("Error in getting number from attribute!");
      B3test.failure(); 
    }
    // Exact float comparison again, against about 41.22f.
    if(_floatVal !=  dt.get_r4_attribute()){
      Testutils.log_PrintLn("Error in getting r4 from attribute!");
      B3test.failure(); 
    }
    if(_doubleVal != dt.get_r8_attribute()){
      Testutils.log_PrintLn("Error in getting r8 from attribute!");
      B3test.failure(); 
    }
    if(!_stringVal.equals(dt.get_string_attribute())){
      Testutils.log_PrintLn("Error in getting string from attribute!");
      B3test.failure(); 
    }
    if(!_timeVal.equals(dt.get_time_attribute())){
      Testutils.log_PrintLn("Error in getting time from attribute!");
      B3test.failure(); 
    }      
    if(!_timeVal.equals(dt.get_time_tz_attribute())){
      Testutils.log_PrintLn("Error in getting time.tz from attribute!");
      B3test.failure(); 
    }      
    if(_shortVal != dt.get_ui1_attribute()){
      Testutils.log_PrintLn("Error in getting ui1 from attribute!");
      B3test.failure(); 
    }      
    if(_intVal != dt.get_ui2_attribute()){
      Testutils.log_PrintLn("Error in getting ui2 from attribute!");
      B3test.failure(); 
    }      
    if(_longVal != dt.get_ui4_attribute()){
      Testutils.log_PrintLn("Error in getting ui4 from attribute!");
      B3test.failure(); 
    }
    // `BigInteger.equals` compares numeric value, so 312313123123123123 must come back unchanged.
    if(!_bintVal.equals(dt.get_ui8_attribute())){
      Testutils.log_PrintLn("Error in getting ui8 from attribute!");
      B3test.failure(); 
    }
    
    Testutils.log_PrintLn("= Ok");
    Testutils.log_PrintLn("");
    Testutils.log_PrintLn("");    
    
  }

  /**
   * Returns true only when both arrays have the same length and the same byte at every index. Two
   * empty arrays give true, and a null argument throws on `.length`.
   */
  private static boolean equalByteArrays(byte[] a, byte[] b){
    if(a.length != b.length)
      return false;
    // Counts i from the length down to 1 and indexes with i-1, so for 256 bytes it checks indices
    // 255 down to 0 and returns at the first difference.
    for(int i = a.length; i > 0; --i)
      if(a[i-1] != b[i-1])
	return false;
    return true;
  }

}
