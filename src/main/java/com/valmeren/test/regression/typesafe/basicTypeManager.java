/*
 * Exposes each function of the remote "otmboab3server" component as a typed Java method. Each
 * wrapper turns its arguments into a string array plus a BusinessObject array, passes them with a
 * prebuilt BaanDllCallSpec to the inherited baanDllCallBusinessObject, and casts the result to
 * that method's return class. The static initializer builds all 31 specs once, giving for each the
 * remote function name, return type code, parameter list and return class, and it caches the
 * loaded return classes in package-level fields. retrieveMetadata separately describes the same 31
 * methods through the framework's metadata factory, wraps the same specs in adapters, and caches
 * the result. getBusinessObjectClasses initializes the 30 distinct return classes and hands their
 * list to the framework.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;

/**
 * Remote calls, date formatting, the metadata factory and the adapter factory all come from the
 * inherited BusinessObjectManager. BaanDllCallSpec and BaanDllCallParameterSpec are used
 * unqualified without an import, so they resolve from this package or as types inherited from the
 * superclass.
 */
public class basicTypeManager extends BusinessObjectManager
{
   /**
    * Builds a manager through the superclass's no-argument constructor, so whatever connection
    * setup the superclass does, and any BoiException it raises, applies here unchanged.
    */
   public basicTypeManager ()
      throws BoiException
   {
      super ();
   }

   /**
    * Passes the user and connection strings straight to the superclass constructor; this class
    * neither checks nor stores them, and null handling is whatever the superclass does.
    */
   public basicTypeManager (String sUser, String sConnection)
      throws BoiException
   {
      super (sUser, sConnection);
   }
   
   
   
   
   
   /**
    * String concatenation turns the byte into signed decimal text, so (byte)-128 is sent as
    * "-128". No objects are sent. s_bdc_copybyte also declares an OUT parameter byte2, which no
    * Java argument fills. The cast expects the result to be a copybytereturn, the class registered
    * with that spec.
    */
   public copybytereturn copybyte( byte byte1)
      throws BoiException, BoiApplicationException
   {
      // The order of entries in this array has to follow the spec's parameter list; here the one
      // entry matches the IN parameter byte1.
      String[] in_strings = {byte1+""};
      // The array is empty but not null, so the call always gets two arrays, even for methods that
      // take no structured argument.
      BusinessObject[] in_objects = {      };
      return (copybytereturn) baanDllCallBusinessObject(s_bdc_copybyte, in_strings, in_objects);
   }
   
   /**
    * This field is final and assigned in the static block, not at its declaration, so it is set
    * exactly once when the class initializes. Its remote function is "copybyte" with return code
    * "i4".
    */
   private static final BaanDllCallSpec s_bdc_copybyte;
   
   
   
   
   
   /**
    * Sends the short as decimal text, so (short)300 becomes "300". The spec declares _short as an
    * INOUT parameter of type "i2" with return code "i2". The Java argument is passed by value, so
    * any updated value can only reach the caller through the returned shortreturninoutreturn.
    */
   public shortreturninoutreturn shortreturninout( short _short)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_short+""};
      BusinessObject[] in_objects = {      };
      return (shortreturninoutreturn) baanDllCallBusinessObject(s_bdc_shortreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "shortreturninout". It has one INOUT "i2" parameter and no separate OUT
    * parameter, unlike the copy* specs.
    */
   private static final BaanDllCallSpec s_bdc_shortreturninout;
   
   
   
   
   
   /**
    * Sends the structure as the only entry of the object array; the string array stays empty. In
    * metadata this pairs with adapter counts 0 and 1. The spec flags arr_struct1 IN and
    * arr_struct2 OUT with true, the marker this class uses for structured parameters.
    */
   public copyarraystructreturn copyarraystruct( arr_struct1 arr_struct1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = { arr_struct1  };
      return (copyarraystructreturn) baanDllCallBusinessObject(s_bdc_copyarraystruct, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copyarraystruct"; return code "i4", with two structured parameters.
    */
   private static final BaanDllCallSpec s_bdc_copyarraystruct;
   
   
   /**
    * Float.toString rules apply, so 0.1f is sent as "0.1" and 1.0E10f as "1.0E10"; a NaN argument
    * is sent as the text "NaN". The spec declares _float as INOUT "r4" and uses "r4" as the return
    * code.
    */
   public floatreturninoutreturn floatreturninout( float _float)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_float+""};
      BusinessObject[] in_objects = {      };
      return (floatreturninoutreturn) baanDllCallBusinessObject(s_bdc_floatreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "floatreturninout", built in the static block with a single INOUT "r4"
    * parameter.
    */
   private static final BaanDllCallSpec s_bdc_floatreturninout;
   
   
   
   
   
   /**
    * The date travels as a Java String, not as a Date, and concatenation passes it through
    * unchanged. A null argument therefore becomes the four-character text "null". In metadata this
    * parameter is typed "java.lang.String" with code "date", which matches the spec's "date" type.
    */
   public datereturninoutreturn datereturninout( String _date)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_date+""};
      BusinessObject[] in_objects = {      };
      return (datereturninoutreturn) baanDllCallBusinessObject(s_bdc_datereturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "datereturninout", with return code "date" and one INOUT "date" parameter
    * named _date.
    */
   private static final BaanDllCallSpec s_bdc_datereturninout;
   
   
   
   
   
   /**
    * The parameter is named _long but is a Java int, which the metadata types as "int"/"i4". For
    * example, -7 is sent as "-7", and Integer.MIN_VALUE as "-2147483648".
    */
   public longreturninoutreturn longreturninout( int _long)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_long+""};
      BusinessObject[] in_objects = {      };
      return (longreturninoutreturn) baanDllCallBusinessObject(s_bdc_longreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "longreturninout"; one INOUT "i4" parameter and return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_longreturninout;
   
   
   
   
   
   /**
    * Sends two empty arrays. Its spec has a null return type code and null parameters, and its
    * metadata uses a zero-length parameter array with adapter counts 0 and 0.
    */
   public noargsreturn noargs()
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = {      };
      return (noargsreturn) baanDllCallBusinessObject(s_bdc_noargs, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "noargs"; setParameters receives null rather than an empty array.
    */
   private static final BaanDllCallSpec s_bdc_noargs;
   
   
   
   
   
   /**
    * Concatenation leaves a non-null string as it is, and turns null into "null". The spec pairs
    * this IN string1 with an OUT string2 that no Java argument fills; string2 is one of only two
    * parameter entries in this class with a non-null fifth constructor argument.
    */
   public copystringreturn copystring( String string1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {string1+""};
      BusinessObject[] in_objects = {      };
      return (copystringreturn) baanDllCallBusinessObject(s_bdc_copystring, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copystring", return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_copystring;
   
   
   
   
   
   /**
    * As with longreturninout, the Java type is int while the remote type code is "i4". The spec
    * also lists an OUT long2 that is filled on the remote side only.
    */
   public copylongreturn copylong( int long1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {long1+""};
      BusinessObject[] in_objects = {      };
      return (copylongreturn) baanDllCallBusinessObject(s_bdc_copylong, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copylong"; IN long1 and OUT long2, both "i4".
    */
   private static final BaanDllCallSpec s_bdc_copylong;
   
   
   
   
   /**
    * Double.toString rules apply: 0.001 is sent as "0.001", 0.0001 as "1.0E-4", and 12345678.0 as
    * "1.2345678E7", so the remote side has to accept exponent notation. The spec declares _double
    * as INOUT "r8".
    */
   public doublereturninoutreturn doublereturninout( double _double)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_double+""};
      BusinessObject[] in_objects = {      };
      return (doublereturninoutreturn) baanDllCallBusinessObject(s_bdc_doublereturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "doublereturninout", return code "r8".
    */
   private static final BaanDllCallSpec s_bdc_doublereturninout;
   
   
   
   
   /**
    * Sends the int as decimal text. This wrapper and copyIntWithoutScope both return copyintreturn
    * and use remote function "copyint", but each has its own spec field and its own metadata
    * entry.
    */
   public copyintreturn copyint( int int1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {int1+""};
      BusinessObject[] in_objects = {      };
      return (copyintreturn) baanDllCallBusinessObject(s_bdc_copyint, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copyint". Its parameters are typed "int", not "i4" as in copylong, and the
    * metadata mirrors this with createPrimalObjectMetadata("int","int").
    */
   private static final BaanDllCallSpec s_bdc_copyint;
   
   
   
   
   
   /**
    * Sends the float as text, for example 2.5f becomes "2.5". The spec lists IN float1 and OUT
    * float2 as "r4", with return code "i4".
    */
   public copyfloatreturn copyfloat( float float1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {float1+""};
      BusinessObject[] in_objects = {      };
      return (copyfloatreturn) baanDllCallBusinessObject(s_bdc_copyfloat, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copyfloat".
    */
   private static final BaanDllCallSpec s_bdc_copyfloat;
   
   
   
   
   
   /**
    * Concatenating a char gives a one-character string, so 'A' is sent as "A". The spec declares
    * _char as INOUT "char" and uses "char" as the return code.
    */
   public charreturninoutreturn charreturninout( char _char)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_char+""};
      BusinessObject[] in_objects = {      };
      return (charreturninoutreturn) baanDllCallBusinessObject(s_bdc_charreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "charreturninout".
    */
   private static final BaanDllCallSpec s_bdc_charreturninout;
   
   
   
   
   
   /**
    * A boolean is sent as "1" or "0", not as Java's "true"/"false", so copyboolean(true) sends
    * {"1"}. booleanreturninout uses the same encoding, and both spec entries are typed "boolean".
    */
   public copybooleanreturn copyboolean( boolean boolean1)
      throws BoiException, BoiApplicationException
   {
      // This explicit mapping is the only non-concatenation conversion apart from date2String;
      // changing it to boolean1+"" would send "true" or "false" instead.
      String[] in_strings = {boolean1?"1":"0"};
      BusinessObject[] in_objects = {      };
      return (copybooleanreturn) baanDllCallBusinessObject(s_bdc_copyboolean, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copyboolean"; IN boolean1, OUT boolean2, return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_copyboolean;
   
   
   
   
   
   /**
    * Sends 'z' as "z". The remote side gets IN char1 and fills OUT char2, both typed "char".
    */
   public copycharreturn copychar( char char1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {char1+""};
      BusinessObject[] in_objects = {      };
      return (copycharreturn) baanDllCallBusinessObject(s_bdc_copychar, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copychar", return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_copychar;
   
   
   
   
   
   /**
    * The structure goes in the object array. In metadata the parameter is SCOPE_IN, and the spec
    * pairs IN datatypestest with a structured OUT datatypestest2. Both entries carry the true
    * flag.
    */
   public datatypestestinoutreturn datatypestestinout( datatypestest datatypestest)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = { datatypestest  };
      return (datatypestestinoutreturn) baanDllCallBusinessObject(s_bdc_datatypestestinout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "datatypestestinout"; return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_datatypestestinout;
   
   
   
   
   
   /**
    * Sends (byte)127 as "127". Unlike copybyte, the spec has one INOUT "i1" parameter and "i1" as
    * the return code, not "i4".
    */
   public bytereturninoutreturn bytereturninout( byte _byte)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_byte+""};
      BusinessObject[] in_objects = {      };
      return (bytereturninoutreturn) baanDllCallBusinessObject(s_bdc_bytereturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "bytereturninout".
    */
   private static final BaanDllCallSpec s_bdc_bytereturninout;
   
   
   
   
   
   /**
    * Takes no arguments and sends two empty arrays. Like noargs and nofunc, its spec has a null
    * return code and null parameters.
    */
   public dllexitreturn dllexit()
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = {      };
      return (dllexitreturn) baanDllCallBusinessObject(s_bdc_dllexit, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "dllexit".
    */
   private static final BaanDllCallSpec s_bdc_dllexit;
   
   
   
   
   
   /**
    * Sends the double as Double.toString text, e.g. 1.5 becomes "1.5" and 1.0E20 becomes "1.0E20".
    * The spec pairs IN double1 with OUT double2, both "r8".
    */
   public copydoublereturn copydouble( double double1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {double1+""};
      BusinessObject[] in_objects = {      };
      return (copydoublereturn) baanDllCallBusinessObject(s_bdc_copydouble, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copydouble", return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_copydouble;
   
   
   
   
   
   /**
    * Sends (short)-1 as "-1". The spec types short1 and short2 as "i2" but uses "i4" as the return
    * code, like every copy* spec in this class.
    */
   public copyshortreturn copyshort( short short1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {short1+""};
      BusinessObject[] in_objects = {      };
      return (copyshortreturn) baanDllCallBusinessObject(s_bdc_copyshort, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copyshort".
    */
   private static final BaanDllCallSpec s_bdc_copyshort;
   
   
   
   
   
   /**
    * This wrapper and copydatetime are the only ones that take a java.util.Date. The text comes
    * from the inherited date2String, not from concatenation, so its format and its handling of
    * null are set by the superclass.
    */
   public datetimereturninoutreturn datetimereturninout( Date _datetime)
      throws BoiException, BoiApplicationException
   {
      // date2String runs before the remote call, so any exception it throws stops the call before
      // anything is sent.
      String[] in_strings = {date2String(_datetime)};
      BusinessObject[] in_objects = {      };
      return (datetimereturninoutreturn) baanDllCallBusinessObject(s_bdc_datetimereturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "datetimereturninout"; its one INOUT parameter and its return code are both
    * "dateTime".
    */
   private static final BaanDllCallSpec s_bdc_datetimereturninout;
   
   
   
   
   
   /**
    * Sends the string unchanged, or "null" for a null argument. _string is the other parameter
    * with a non-null fifth argument in its spec entry ("70"), and it is declared INOUT with return
    * code "string".
    */
   public stringreturninoutreturn stringreturninout( String _string)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_string+""};
      BusinessObject[] in_objects = {      };
      return (stringreturninoutreturn) baanDllCallBusinessObject(s_bdc_stringreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "stringreturninout".
    */
   private static final BaanDllCallSpec s_bdc_stringreturninout;
   
   
   
   
   
   /**
    * Like datereturninout, the date is a plain String that is sent as it stands. The spec adds an
    * OUT date2 typed "date" and uses return code "i4".
    */
   public copydatereturn copydate( String date1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {date1+""};
      BusinessObject[] in_objects = {      };
      return (copydatereturn) baanDllCallBusinessObject(s_bdc_copydate, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copydate".
    */
   private static final BaanDllCallSpec s_bdc_copydate;
   
   
   
   
   
   /**
    * Uses the same "1"/"0" encoding as copyboolean: false becomes {"0"}. The spec declares
    * _boolean as INOUT "boolean" and uses "boolean" as the return code.
    */
   public booleanreturninoutreturn booleanreturninout( boolean _boolean)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_boolean?"1":"0"};
      BusinessObject[] in_objects = {      };
      return (booleanreturninoutreturn) baanDllCallBusinessObject(s_bdc_booleanreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "booleanreturninout".
    */
   private static final BaanDllCallSpec s_bdc_booleanreturninout;
   
   
   
   
   
   /**
    * Sends the testobject as the only object input. Its spec is the only one with a null return
    * type code together with a non-null fourth argument ("elements"), and its parameter is the
    * only structured INOUT entry.
    */
   public objectreturninoutreturn objectreturninout( testobject testobject)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = {    testobject   };
      return (objectreturninoutreturn) baanDllCallBusinessObject(s_bdc_objectreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "objectreturninout".
    */
   private static final BaanDllCallSpec s_bdc_objectreturninout;
   
   
   
   
   
   /**
    * Only the record count is sent, as text, e.g. 5 becomes "5". The records arrive through the
    * structured OUT parameter arr_struct_out, so this is the one wrapper whose spec mixes a scalar
    * IN with a structured OUT, and its adapter counts are 1 and 0.
    */
   public receivingarraystructreturn receivingarraystruct( int nr_records)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {nr_records+""};
      BusinessObject[] in_objects = {      };
      return (receivingarraystructreturn) baanDllCallBusinessObject(s_bdc_receivingarraystruct, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "receivingarraystruct"; return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_receivingarraystruct;
   
   
   
   
   
   /**
    * Formats the Date with the inherited date2String. The spec pairs IN datetime1 with OUT
    * datetime2, both "dateTime", and uses return code "i4".
    */
   public copydatetimereturn copydatetime( Date datetime1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {date2String(datetime1)};
      BusinessObject[] in_objects = {      };
      return (copydatetimereturn) baanDllCallBusinessObject(s_bdc_copydatetime, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "copydatetime".
    */
   private static final BaanDllCallSpec s_bdc_copydatetime;
   
   
   
   
   
   /**
    * Sends the int as text, e.g. 42 becomes "42". The spec uses "int" both for the INOUT _int
    * parameter and for the return code, where longreturninout uses "i4".
    */
   public intreturninoutreturn intreturninout( int _int)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {_int+""};
      BusinessObject[] in_objects = {      };
      return (intreturninoutreturn) baanDllCallBusinessObject(s_bdc_intreturninout, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "intreturninout".
    */
   private static final BaanDllCallSpec s_bdc_intreturninout;
   
   
   /**
    * Behaves like noargs: no inputs, two empty arrays, and a spec with null return code and null
    * parameters. Only the remote function name ("nofunc") and the return class differ.
    */
   public nofuncreturn nofunc()
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = {      };
      return (nofuncreturn) baanDllCallBusinessObject(s_bdc_nofunc, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "nofunc".
    */
   private static final BaanDllCallSpec s_bdc_nofunc;
   
   
   
   
   
   /**
    * Sends the structure as the only object input. The spec has just one structured IN parameter
    * and no OUT parameter, so unlike copyarraystruct nothing structured comes back through
    * parameters.
    */
   public sendingarraystructreturn sendingarraystruct( arr_struct_in arr_struct_in)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {         };
      BusinessObject[] in_objects = {     arr_struct_in  };
      return (sendingarraystructreturn) baanDllCallBusinessObject(s_bdc_sendingarraystruct, in_strings, in_objects);
   }
   
   /**
    * Spec for remote "sendingarraystruct"; return code "i4".
    */
   private static final BaanDllCallSpec s_bdc_sendingarraystruct;
   
   
   
   
   
   /**
    * Same argument handling and return class as copyint, but it goes through its own spec,
    * s_bdc_copyIntWithoutScope. That spec also names the remote function "copyint" with identical
    * parameters, so both Java methods reach the same remote function.
    */
   public copyintreturn copyIntWithoutScope( int int1)
      throws BoiException, BoiApplicationException
   {
      String[] in_strings = {int1+""};
      BusinessObject[] in_objects = {      };
      // The cast reuses copyintreturn, which is why that class appears only once in
      // s_businessObjectClasses even though two methods return it.
      return (copyintreturn) baanDllCallBusinessObject(s_bdc_copyIntWithoutScope, in_strings, in_objects);
   }
   
   /**
    * A separate spec for the same remote "copyint". It is built last in the static block and
    * reuses the copyintreturnClass already loaded for s_bdc_copyint.
    */
   private static final BaanDllCallSpec s_bdc_copyIntWithoutScope;
   
   
   /**
    * Lists the 30 distinct return classes. copyintreturn serves both copyint and
    * copyIntWithoutScope, so there is one entry fewer than there are wrappers. This initializer
    * uses class literals only and is built before the static block runs.
    */
   private static final Class[] s_businessObjectClasses =
   {
      com.valmeren.test.regression.typesafe.datatypestestinoutreturn.class,
      com.valmeren.test.regression.typesafe.charreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.objectreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.floatreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.intreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.copydatetimereturn.class,
      com.valmeren.test.regression.typesafe.receivingarraystructreturn.class,
      com.valmeren.test.regression.typesafe.doublereturninoutreturn.class,
      com.valmeren.test.regression.typesafe.dllexitreturn.class,
      com.valmeren.test.regression.typesafe.copybooleanreturn.class,
      com.valmeren.test.regression.typesafe.datereturninoutreturn.class,
      com.valmeren.test.regression.typesafe.bytereturninoutreturn.class,
      com.valmeren.test.regression.typesafe.copystringreturn.class,
      com.valmeren.test.regression.typesafe.copyfloatreturn.class,
      com.valmeren.test.regression.typesafe.copydoublereturn.class,
      com.valmeren.test.regression.typesafe.copycharreturn.class,
      com.valmeren.test.regression.typesafe.booleanreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.copybytereturn.class,
      com.valmeren.test.regression.typesafe.copyshortreturn.class,
      com.valmeren.test.regression.typesafe.copyarraystructreturn.class,
      com.valmeren.test.regression.typesafe.shortreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.longreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.stringreturninoutreturn.class,
      com.valmeren.test.regression.typesafe.sendingarraystructreturn.class,
      com.valmeren.test.regression.typesafe.copyintreturn.class,
      com.valmeren.test.regression.typesafe.copylongreturn.class,
      com.valmeren.test.regression.typesafe.datetimereturninoutreturn.class,
      com.valmeren.test.regression.typesafe.copydatereturn.class,
      com.valmeren.test.regression.typesafe.noargsreturn.class,
      com.valmeren.test.regression.typesafe.nofuncreturn.class
   };
   
   /**
    * Calls initializeClass on each listed class, in the same order as the array, before returning
    * it; the calls repeat on every invocation. The method returns the shared static array itself,
    * not a copy. A new return class has to be added both here and to s_businessObjectClasses.
    */
   protected final Class[] getBusinessObjectClasses ()
   {
      datatypestestinoutreturn.initializeClass();
      charreturninoutreturn.initializeClass();
      objectreturninoutreturn.initializeClass();
      floatreturninoutreturn.initializeClass();
      intreturninoutreturn.initializeClass();
      copydatetimereturn.initializeClass();
      receivingarraystructreturn.initializeClass();
      doublereturninoutreturn.initializeClass();
      dllexitreturn.initializeClass();
      copybooleanreturn.initializeClass();
      datereturninoutreturn.initializeClass();
      bytereturninoutreturn.initializeClass();
      copystringreturn.initializeClass();
      copyfloatreturn.initializeClass();
      copydoublereturn.initializeClass();
      copycharreturn.initializeClass();
      booleanreturninoutreturn.initializeClass();
      copybytereturn.initializeClass();
      copyshortreturn.initializeClass();
      copyarraystructreturn.initializeClass();
      shortreturninoutreturn.initializeClass();
      longreturninoutreturn.initializeClass();
      stringreturninoutreturn.initializeClass();
      sendingarraystructreturn.initializeClass();
      copyintreturn.initializeClass();
      copylongreturn.initializeClass();
      datetimereturninoutreturn.initializeClass();
      copydatereturn.initializeClass();
      noargsreturn.initializeClass();
      nofuncreturn.initializeClass();
      return s_businessObjectClasses;
   }
   
   
   /**
    * Builds the manager metadata on the first call and afterwards returns the cached s_metadata.
    * Each of the 31 entries gives the method name, its parameter metadata, the return class name,
    * and an adapter made by createBdcMethodAdapter over the same spec the wrapper uses. The
    * adapter's last two numbers match the lengths of the wrapper's string and object input arrays.
    */
   public static IManagerMetadata retrieveMetadata()
   {
      // s_metadata starts as null through its own static initializer, so the first call always
      // builds and later calls skip this block.
      if (s_metadata == null)
      {
         // There are 31 slots, one per wrapper method; slots 0 to 30 are each assigned exactly
         // once below, and the order here differs from s_businessObjectClasses.
         IMethodMetadata[] methodMetadata = new IMethodMetadata[31];
         // The session list is empty and is passed as an empty array, not null, to
         // createManagerMetadata.
         String[] sessions = new String[0];
         
         // One factory instance from the superclass creates every metadata object in this method.
         IMetadataFactory metadataFactory = BusinessObjectManager.getMetadataFactory();
         
         IParameterMetadata[] parametersMetadata;
         IParameterMetadata returnMetadata;
         IPrimalObjectMetadata parameterTypeMetadata;
         
         
         // Each method gets a freshly allocated parameter array. The same array goes both into
         // createMethodMetadata and into the adapter, so reusing one array would let the next
         // method's entries overwrite this one's.
         parametersMetadata = new IParameterMetadata[1];
         
         
         // For a primitive parameter, the Java type name is paired with the same type code the
         // spec gives that parameter: "byte" with "i1", just as byte1 is typed "i1" in the static
         // block.
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("byte","i1",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "byte1", parameterTypeMetadata, null);
         
         // The return value is described by the return class's fully qualified name as a string,
         // not by a Class object; the spec receives the loaded class itself.
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copybytereturn", "com.valmeren.test.regression.typesafe.copybytereturn",null);
         
         // The last two adapter numbers, 1 and 0, match copybyte's one string input and zero
         // object inputs; copyarraystruct below uses 0 and 1 because it sends a single object.
         methodMetadata[0] = metadataFactory.createMethodMetadata("copybyte", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copybyte, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short","i2",null);
         // SCOPE_INOUT here matches BDCP_SCOPE_INOUT on _short in s_bdc_shortreturninout; metadata
         // scope and spec scope are kept consistent parameter by parameter.
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_short", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "shortreturninoutreturn", "com.valmeren.test.regression.typesafe.shortreturninoutreturn",null);
         
         methodMetadata[1] = metadataFactory.createMethodMetadata("shortreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_shortreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // A structured parameter uses the overload that takes a class name instead of primal type
         // metadata, so parameterTypeMetadata is not set for this entry.
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct1", "com.valmeren.test.regression.typesafe.arr_struct1",null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyarraystructreturn", "com.valmeren.test.regression.typesafe.copyarraystructreturn",null);
         
         // Counts 0 and 1 here match copyarraystruct's empty string array and its single object,
         // arr_struct1.
         methodMetadata[2] = metadataFactory.createMethodMetadata("copyarraystruct", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyarraystruct, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  1),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("float","r4",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_float", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "floatreturninoutreturn", "com.valmeren.test.regression.typesafe.floatreturninoutreturn",null);
         
         methodMetadata[3] = metadataFactory.createMethodMetadata("floatreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_floatreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // The date parameter is described as a Java "java.lang.String" with code "date", which
         // matches the wrapper's String argument.
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","date",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_date", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datereturninoutreturn", "com.valmeren.test.regression.typesafe.datereturninoutreturn",null);
         
         methodMetadata[4] = metadataFactory.createMethodMetadata("datereturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_datereturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // The Java type "int" is paired with "i4" here and in copylong, while copyint and
         // intreturninout pair "int" with "int".
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_long", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "longreturninoutreturn", "com.valmeren.test.regression.typesafe.longreturninoutreturn",null);
         
         methodMetadata[5] = metadataFactory.createMethodMetadata("longreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_longreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         // Methods without parameters get a zero-length array, not null, even though their spec
         // passes null to setParameters.
         parametersMetadata = new IParameterMetadata[0];
         
         
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "noargsreturn", "com.valmeren.test.regression.typesafe.noargsreturn",null);
         
         // noargs uses adapter counts 0 and 0, because its wrapper sends two empty arrays.
         methodMetadata[6] = metadataFactory.createMethodMetadata("noargs", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_noargs, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "string1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copystringreturn", "com.valmeren.test.regression.typesafe.copystringreturn",null);
         
         methodMetadata[7] = metadataFactory.createMethodMetadata("copystring", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copystring, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "long1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copylongreturn", "com.valmeren.test.regression.typesafe.copylongreturn",null);
         
         methodMetadata[8] = metadataFactory.createMethodMetadata("copylong", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copylong, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("double","r8",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_double", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "doublereturninoutreturn", "com.valmeren.test.regression.typesafe.doublereturninoutreturn",null);
         
         methodMetadata[9] = metadataFactory.createMethodMetadata("doublereturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_doublereturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // "int","int" here differs from the "int","i4" pairing used by copylong and
         // longreturninout; each follows the type its own spec gives the parameter.
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","int",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "int1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyintreturn", "com.valmeren.test.regression.typesafe.copyintreturn",null);
         
         methodMetadata[10] = metadataFactory.createMethodMetadata("copyint", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyint, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("float","r4",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "float1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyfloatreturn", "com.valmeren.test.regression.typesafe.copyfloatreturn",null);
         
         methodMetadata[11] = metadataFactory.createMethodMetadata("copyfloat", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyfloat, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("char","char",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_char", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "charreturninoutreturn", "com.valmeren.test.regression.typesafe.charreturninoutreturn",null);
         
         methodMetadata[12] = metadataFactory.createMethodMetadata("charreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_charreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("boolean","boolean",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "boolean1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copybooleanreturn", "com.valmeren.test.regression.typesafe.copybooleanreturn",null);
         
         methodMetadata[13] = metadataFactory.createMethodMetadata("copyboolean", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyboolean, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("char","char",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "char1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copycharreturn", "com.valmeren.test.regression.typesafe.copycharreturn",null);
         
         methodMetadata[14] = metadataFactory.createMethodMetadata("copychar", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copychar, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // datatypestest is registered as SCOPE_IN, matching its IN entry in the spec; the OUT
         // datatypestest2 entry in the spec has no metadata parameter.
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "datatypestest", "com.valmeren.test.regression.typesafe.datatypestest",null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datatypestestinoutreturn", "com.valmeren.test.regression.typesafe.datatypestestinoutreturn",null);
         
         methodMetadata[15] = metadataFactory.createMethodMetadata("datatypestestinout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_datatypestestinout, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  1),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("byte","i1",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_byte", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "bytereturninoutreturn", "com.valmeren.test.regression.typesafe.bytereturninoutreturn",null);
         
         methodMetadata[16] = metadataFactory.createMethodMetadata("bytereturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_bytereturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         // dllexit is described like noargs: no parameters, with counts 0 and 0.
         parametersMetadata = new IParameterMetadata[0];
         
         
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "dllexitreturn", "com.valmeren.test.regression.typesafe.dllexitreturn",null);
         
         methodMetadata[17] = metadataFactory.createMethodMetadata("dllexit", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_dllexit, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("double","r8",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "double1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copydoublereturn", "com.valmeren.test.regression.typesafe.copydoublereturn",null);
         
         methodMetadata[18] = metadataFactory.createMethodMetadata("copydouble", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copydouble, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("short","i2",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "short1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyshortreturn", "com.valmeren.test.regression.typesafe.copyshortreturn",null);
         
         methodMetadata[19] = metadataFactory.createMethodMetadata("copyshort", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyshort, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // The Date parameter is described as "java.util.Date" with code "dateTime", matching the
         // wrapper's Date argument, which date2String converts.
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_datetime", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "datetimereturninoutreturn", "com.valmeren.test.regression.typesafe.datetimereturninoutreturn",null);
         
         methodMetadata[20] = metadataFactory.createMethodMetadata("datetimereturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_datetimereturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","string",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_string", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "stringreturninoutreturn", "com.valmeren.test.regression.typesafe.stringreturninoutreturn",null);
         
         methodMetadata[21] = metadataFactory.createMethodMetadata("stringreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_stringreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.lang.String","date",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "date1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copydatereturn", "com.valmeren.test.regression.typesafe.copydatereturn",null);
         
         methodMetadata[22] = metadataFactory.createMethodMetadata("copydate", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copydate, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("boolean","boolean",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_boolean", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "booleanreturninoutreturn", "com.valmeren.test.regression.typesafe.booleanreturninoutreturn",null);
         
         methodMetadata[23] = metadataFactory.createMethodMetadata("booleanreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_booleanreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         // The only structured INOUT parameter in the metadata, matching the single
         // BDCP_SCOPE_INOUT structured entry in s_bdc_objectreturninout.
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "testobject", "com.valmeren.test.regression.typesafe.testobject",null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "objectreturninoutreturn", "com.valmeren.test.regression.typesafe.objectreturninoutreturn",null);
         
         methodMetadata[24] = metadataFactory.createMethodMetadata("objectreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_objectreturninout, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  1),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","i4",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "nr_records", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "receivingarraystructreturn", "com.valmeren.test.regression.typesafe.receivingarraystructreturn",null);
         
         // Counts 1 and 0: the record count is the only input, and the structured arr_struct_out
         // appears only in the spec, not in the metadata parameters.
         methodMetadata[25] = metadataFactory.createMethodMetadata("receivingarraystruct", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_receivingarraystruct, basicTypeManager.class, parametersMetadata, returnMetadata,  1,  0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "datetime1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copydatetimereturn", "com.valmeren.test.regression.typesafe.copydatetimereturn",null);
         
         methodMetadata[26] = metadataFactory.createMethodMetadata("copydatetime", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copydatetime, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","int",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_INOUT, "_int", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "intreturninoutreturn", "com.valmeren.test.regression.typesafe.intreturninoutreturn",null);
         
         methodMetadata[27] = metadataFactory.createMethodMetadata("intreturninout", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_intreturninout, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         
         parametersMetadata = new IParameterMetadata[0];
         
         
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "nofuncreturn", "com.valmeren.test.regression.typesafe.nofuncreturn",null);
         
         methodMetadata[28] = metadataFactory.createMethodMetadata("nofunc", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_nofunc, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  0),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "arr_struct_in", "com.valmeren.test.regression.typesafe.arr_struct_in",null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "sendingarraystructreturn", "com.valmeren.test.regression.typesafe.sendingarraystructreturn",null);
         
         // sendingarraystruct sends a single object, so its counts are 0 and 1.
         methodMetadata[29] = metadataFactory.createMethodMetadata("sendingarraystruct", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_sendingarraystruct, basicTypeManager.class, parametersMetadata, returnMetadata,  0,  1),null);
         
         
         parametersMetadata = new IParameterMetadata[1];
         
         
         parameterTypeMetadata = metadataFactory.createPrimalObjectMetadata("int","int",null);
         parametersMetadata[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "int1", parameterTypeMetadata, null);
         
         returnMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "copyintreturn", "com.valmeren.test.regression.typesafe.copyintreturn",null);
         
         // Registered under its own method name but with copyint's return class name; the adapter
         // gets s_bdc_copyIntWithoutScope, whose remote function is "copyint".
         methodMetadata[30] = metadataFactory.createMethodMetadata("copyIntWithoutScope", parametersMetadata, returnMetadata, BusinessObjectManager.createBdcMethodAdapter(0, s_bdc_copyIntWithoutScope, basicTypeManager.class, parametersMetadata, returnMetadata, 1, 0),null);
         
         // The manager name is this class's fully qualified name, and it is stored in s_metadata
         // only after all 31 entries are filled.
         s_metadata = metadataFactory.createManagerMetadata(basicTypeManager.class.getName(), methodMetadata, sessions,null);
      }
      
      // Once built, the same instance is returned on every later call.
      return s_metadata;
   }
   
   /**
    * Declared after retrieveMetadata but initialized with the other static initializers in source
    * order. Its assignment to null therefore runs before the static block and before any call to
    * retrieveMetadata.
    */
   private static IManagerMetadata s_metadata = null;
   
   
   /**
    * Returns a private static field that this class assigns only at its declaration, so the value
    * is fixed for the life of the class.
    */
   public static int getDomainProductId()
   {
      return s_DomainProductId;
   }
   private static int s_DomainProductId = 0;
   
   /**
    * Same pattern as getDomainProductId: the returned field is private and set only where it is
    * declared.
    */
   public static String getDomainName()
   {
      return s_DomainName;
   }
   private static String s_DomainName = "";
   
   
   /**
    * Looks up a class by name and turns the checked ClassNotFoundException into
    * NoClassDefFoundError, an unchecked Error. A static initializer cannot throw checked
    * exceptions, so this lets the static block call it; a missing return class then makes
    * initialization of this class fail.
    */
   private static Class loadClass(String className)
   {
      try
      {
         // Class.forName with one argument loads and initializes the class through the caller's
         // class loader.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   /**
    * These 30 cache fields start as null. In the static block, each spec's return class is loaded
    * only if its field is still null and is then stored, so a class needed twice is loaded once.
    * For example, copyintreturnClass is set while building s_bdc_copyint and reused for
    * s_bdc_copyIntWithoutScope.
    */
   static Class copybytereturnClass;
   static Class shortreturninoutreturnClass;
   static Class copyarraystructreturnClass;
   static Class floatreturninoutreturnClass;
   static Class datereturninoutreturnClass;
   static Class longreturninoutreturnClass;
   static Class noargsreturnClass;
   static Class copystringreturnClass;
   static Class copylongreturnClass;
   static Class doublereturninoutreturnClass;
   /**
    * The only cache field used for two specs, s_bdc_copyint and s_bdc_copyIntWithoutScope.
    */
   static Class copyintreturnClass;
   static Class copyfloatreturnClass;
   static Class charreturninoutreturnClass;
   static Class copybooleanreturnClass;
   static Class copycharreturnClass;
   static Class datatypestestinoutreturnClass;
   static Class bytereturninoutreturnClass;
   static Class dllexitreturnClass;
   static Class copydoublereturnClass;
   static Class copyshortreturnClass;
   static Class datetimereturninoutreturnClass;
   static Class stringreturninoutreturnClass;
   static Class copydatereturnClass;
   static Class booleanreturninoutreturnClass;
   static Class objectreturninoutreturnClass;
   static Class receivingarraystructreturnClass;
   static Class copydatetimereturnClass;
   static Class intreturninoutreturnClass;
   static Class nofuncreturnClass;
   static Class sendingarraystructreturnClass;
   /**
    * Builds all 31 final spec fields, each exactly once; the Java compiler requires every final
    * static field without an initializer to be assigned in a static block. Each spec is created
    * with the component name, the remote function name, a return type code (null for noargs,
    * dllexit, nofunc and objectreturninout), a fourth argument that is null except for
    * objectreturninout, and the return class.
    */
   static
   {
      // The variable is reassigned to a new array for every spec, so no two specs share a
      // parameter array.
      BaanDllCallParameterSpec[] bdcParameters;
      
      
         // In the first block the array is built before the spec, in all later blocks after it.
         // This order does not matter because setParameters is always called after both exist.
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "byte1", "i1", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "byte2", "i1", null)
               };
      // The conditional loads copybytereturn only if the cache field is still null and stores the
      // result, and passes the cached Class otherwise.
      s_bdc_copybyte = new BaanDllCallSpec("otmboab3server", "copybyte", "i4", null, copybytereturnClass == null ? (copybytereturnClass =loadClass("com.valmeren.test.regression.typesafe.copybytereturn")):copybytereturnClass);
      // Parameters are attached after construction; a spec whose setParameters call is removed
      // keeps whatever parameter state the constructor leaves it with.
      s_bdc_copybyte.setParameters(bdcParameters);
      
      
      s_bdc_shortreturninout = new BaanDllCallSpec("otmboab3server", "shortreturninout", "i2", null, shortreturninoutreturnClass == null ? (shortreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.shortreturninoutreturn")):shortreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_short", "i2", null)
               };
      s_bdc_shortreturninout.setParameters(bdcParameters);
      
      
      s_bdc_copyarraystruct = new BaanDllCallSpec("otmboab3server", "copyarraystruct", "i4", null, copyarraystructreturnClass == null ? (copyarraystructreturnClass =loadClass("com.valmeren.test.regression.typesafe.copyarraystructreturn")):copyarraystructreturnClass);
         // The first constructor argument is true for structured parameters (arr_struct1,
         // arr_struct2, datatypestest, datatypestest2, testobject, arr_struct_out, arr_struct_in)
         // and false for every scalar one.
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "arr_struct1", "arr_struct1", null)
                   ,    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "arr_struct2", "arr_struct2", null)
               };
      s_bdc_copyarraystruct.setParameters(bdcParameters);
      
      
      s_bdc_floatreturninout = new BaanDllCallSpec("otmboab3server", "floatreturninout", "r4", null, floatreturninoutreturnClass == null ? (floatreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.floatreturninoutreturn")):floatreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_float", "r4", null)
               };
      s_bdc_floatreturninout.setParameters(bdcParameters);
      
      
      s_bdc_datereturninout = new BaanDllCallSpec("otmboab3server", "datereturninout", "date", null, datereturninoutreturnClass == null ? (datereturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.datereturninoutreturn")):datereturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_date", "date", null)
               };
      s_bdc_datereturninout.setParameters(bdcParameters);
      
      
      s_bdc_longreturninout = new BaanDllCallSpec("otmboab3server", "longreturninout", "i4", null, longreturninoutreturnClass == null ? (longreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.longreturninoutreturn")):longreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_long", "i4", null)
               };
      s_bdc_longreturninout.setParameters(bdcParameters);
      
      
      // noargs, dllexit and nofunc are built with a null return type code and receive null instead
      // of a parameter array.
      s_bdc_noargs = new BaanDllCallSpec("otmboab3server", "noargs", null, null, noargsreturnClass == null ? (noargsreturnClass =loadClass("com.valmeren.test.regression.typesafe.noargsreturn")):noargsreturnClass);
      s_bdc_noargs.setParameters(null);
      
      
      s_bdc_copystring = new BaanDllCallSpec("otmboab3server", "copystring", "i4", null, copystringreturnClass == null ? (copystringreturnClass =loadClass("com.valmeren.test.regression.typesafe.copystringreturn")):copystringreturnClass);
         // Each copy* spec lists the IN parameter the wrapper fills, followed by an OUT parameter
         // of the same type that only the remote side fills.
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "string1", "string", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "string2", "string", "120")
               };
      s_bdc_copystring.setParameters(bdcParameters);
      
      
      s_bdc_copylong = new BaanDllCallSpec("otmboab3server", "copylong", "i4", null, copylongreturnClass == null ? (copylongreturnClass =loadClass("com.valmeren.test.regression.typesafe.copylongreturn")):copylongreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "long1", "i4", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "long2", "i4", null)
               };
      s_bdc_copylong.setParameters(bdcParameters);
      
      
      s_bdc_doublereturninout = new BaanDllCallSpec("otmboab3server", "doublereturninout", "r8", null, doublereturninoutreturnClass == null ? (doublereturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.doublereturninoutreturn")):doublereturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_double", "r8", null)
               };
      s_bdc_doublereturninout.setParameters(bdcParameters);
      
      
      s_bdc_copyint = new BaanDllCallSpec("otmboab3server", "copyint", "i4", null, copyintreturnClass == null ? (copyintreturnClass =loadClass("com.valmeren.test.regression.typesafe.copyintreturn")):copyintreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "int1", "int", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "int2", "int", null)
               };
      s_bdc_copyint.setParameters(bdcParameters);
      
      
      s_bdc_copyfloat = new BaanDllCallSpec("otmboab3server", "copyfloat", "i4", null, copyfloatreturnClass == null ? (copyfloatreturnClass =loadClass("com.valmeren.test.regression.typesafe.copyfloatreturn")):copyfloatreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "float1", "r4", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "float2", "r4", null)
               };
      s_bdc_copyfloat.setParameters(bdcParameters);
      
      
      s_bdc_charreturninout = new BaanDllCallSpec("otmboab3server", "charreturninout", "char", null, charreturninoutreturnClass == null ? (charreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.charreturninoutreturn")):charreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_char", "char", null)
               };
      s_bdc_charreturninout.setParameters(bdcParameters);
      
      
      s_bdc_copyboolean = new BaanDllCallSpec("otmboab3server", "copyboolean", "i4", null, copybooleanreturnClass == null ? (copybooleanreturnClass =loadClass("com.valmeren.test.regression.typesafe.copybooleanreturn")):copybooleanreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "boolean1", "boolean", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "boolean2", "boolean", null)
               };
      s_bdc_copyboolean.setParameters(bdcParameters);
      
      
      s_bdc_copychar = new BaanDllCallSpec("otmboab3server", "copychar", "i4", null, copycharreturnClass == null ? (copycharreturnClass =loadClass("com.valmeren.test.regression.typesafe.copycharreturn")):copycharreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "char1", "char", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "char2", "char", null)
               };
      s_bdc_copychar.setParameters(bdcParameters);
      
      
      s_bdc_datatypestestinout = new BaanDllCallSpec("otmboab3server", "datatypestestinout", "i4", null, datatypestestinoutreturnClass == null ? (datatypestestinoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.datatypestestinoutreturn")):datatypestestinoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "datatypestest", "datatypestest", null)
                   ,    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "datatypestest2", "datatypestest2", null)
               };
      s_bdc_datatypestestinout.setParameters(bdcParameters);
      
      
      s_bdc_bytereturninout = new BaanDllCallSpec("otmboab3server", "bytereturninout", "i1", null, bytereturninoutreturnClass == null ? (bytereturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.bytereturninoutreturn")):bytereturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_byte", "i1", null)
               };
      s_bdc_bytereturninout.setParameters(bdcParameters);
      
      
      s_bdc_dllexit = new BaanDllCallSpec("otmboab3server", "dllexit", null, null, dllexitreturnClass == null ? (dllexitreturnClass =loadClass("com.valmeren.test.regression.typesafe.dllexitreturn")):dllexitreturnClass);
      s_bdc_dllexit.setParameters(null);
      
      
      s_bdc_copydouble = new BaanDllCallSpec("otmboab3server", "copydouble", "i4", null, copydoublereturnClass == null ? (copydoublereturnClass =loadClass("com.valmeren.test.regression.typesafe.copydoublereturn")):copydoublereturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "double1", "r8", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "double2", "r8", null)
               };
      s_bdc_copydouble.setParameters(bdcParameters);
      
      
      s_bdc_copyshort = new BaanDllCallSpec("otmboab3server", "copyshort", "i4", null, copyshortreturnClass == null ? (copyshortreturnClass =loadClass("com.valmeren.test.regression.typesafe.copyshortreturn")):copyshortreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "short1", "i2", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "short2", "i2", null)
               };
      s_bdc_copyshort.setParameters(bdcParameters);
      
      
      // The return code and the parameter type are both "dateTime", matching the "dateTime" code
      // in the metadata for _datetime.
      s_bdc_datetimereturninout = new BaanDllCallSpec("otmboab3server", "datetimereturninout", "dateTime", null, datetimereturninoutreturnClass == null ? (datetimereturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.datetimereturninoutreturn")):datetimereturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_datetime", "dateTime", null)
               };
      s_bdc_datetimereturninout.setParameters(bdcParameters);
      
      
      s_bdc_stringreturninout = new BaanDllCallSpec("otmboab3server", "stringreturninout", "string", null, stringreturninoutreturnClass == null ? (stringreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.stringreturninoutreturn")):stringreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_string", "string", "70")
               };
      s_bdc_stringreturninout.setParameters(bdcParameters);
      
      
      s_bdc_copydate = new BaanDllCallSpec("otmboab3server", "copydate", "i4", null, copydatereturnClass == null ? (copydatereturnClass =loadClass("com.valmeren.test.regression.typesafe.copydatereturn")):copydatereturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "date1", "date", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "date2", "date", null)
               };
      s_bdc_copydate.setParameters(bdcParameters);
      
      
      s_bdc_booleanreturninout = new BaanDllCallSpec("otmboab3server", "booleanreturninout", "boolean", null, booleanreturninoutreturnClass == null ? (booleanreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.booleanreturninoutreturn")):booleanreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_boolean", "boolean", null)
               };
      s_bdc_booleanreturninout.setParameters(bdcParameters);
      
      
      // Of the 31 specs, only this one combines a null return type code with a non-null fourth
      // argument, "elements".
      s_bdc_objectreturninout = new BaanDllCallSpec("otmboab3server", "objectreturninout", null, "elements", objectreturninoutreturnClass == null ? (objectreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.objectreturninoutreturn")):objectreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "testobject", "testobject", null)
               };
      s_bdc_objectreturninout.setParameters(bdcParameters);
      
      
      // Mixes a scalar IN parameter (false flag) with a structured OUT parameter (true flag), the
      // only spec to do so.
      s_bdc_receivingarraystruct = new BaanDllCallSpec("otmboab3server", "receivingarraystruct", "i4", null, receivingarraystructreturnClass == null ? (receivingarraystructreturnClass =loadClass("com.valmeren.test.regression.typesafe.receivingarraystructreturn")):receivingarraystructreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "nr_records", "i4", null)
                   ,    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "arr_struct_out", "arr_struct_out", null)
               };
      s_bdc_receivingarraystruct.setParameters(bdcParameters);
      
      
      s_bdc_copydatetime = new BaanDllCallSpec("otmboab3server", "copydatetime", "i4", null, copydatetimereturnClass == null ? (copydatetimereturnClass =loadClass("com.valmeren.test.regression.typesafe.copydatetimereturn")):copydatetimereturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "datetime1", "dateTime", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "datetime2", "dateTime", null)
               };
      s_bdc_copydatetime.setParameters(bdcParameters);
      
      
      s_bdc_intreturninout = new BaanDllCallSpec("otmboab3server", "intreturninout", "int", null, intreturninoutreturnClass == null ? (intreturninoutreturnClass =loadClass("com.valmeren.test.regression.typesafe.intreturninoutreturn")):intreturninoutreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_INOUT, "_int", "int", null)
               };
      s_bdc_intreturninout.setParameters(bdcParameters);
      
      
      s_bdc_nofunc = new BaanDllCallSpec("otmboab3server", "nofunc", null, null, nofuncreturnClass == null ? (nofuncreturnClass =loadClass("com.valmeren.test.regression.typesafe.nofuncreturn")):nofuncreturnClass);
      s_bdc_nofunc.setParameters(null);
      
      
      // Has one structured IN parameter and no OUT parameter, unlike copyarraystruct's IN/OUT
      // pair.
      s_bdc_sendingarraystruct = new BaanDllCallSpec("otmboab3server", "sendingarraystruct", "i4", null, sendingarraystructreturnClass == null ? (sendingarraystructreturnClass =loadClass("com.valmeren.test.regression.typesafe.sendingarraystructreturn")):sendingarraystructreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(true, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "arr_struct_in", "arr_struct_in", null)
               };
      s_bdc_sendingarraystruct.setParameters(bdcParameters);
      
      
      // Uses the remote name "copyint", the same as s_bdc_copyint. By this point
      // copyintreturnClass is already set, so loadClass is not called again.
      s_bdc_copyIntWithoutScope = new BaanDllCallSpec("otmboab3server", "copyint", "i4", null, copyintreturnClass == null ? (copyintreturnClass =loadClass("com.valmeren.test.regression.typesafe.copyintreturn")):copyintreturnClass);
         bdcParameters =
            new BaanDllCallParameterSpec[]
            {    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_IN, "int1", "int", null)
                   ,    new BaanDllCallParameterSpec(false, BaanDllCallParameterSpec.BDCP_SCOPE_OUT, "int2", "int", null)
               };
      // The last spec to be built. Once this line runs, all 31 final spec fields are assigned and
      // the wrappers can use them.
      s_bdc_copyIntWithoutScope.setParameters(bdcParameters);
      
      
   }
}
