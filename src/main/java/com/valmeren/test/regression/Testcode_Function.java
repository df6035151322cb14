/*
 * Runs regression tests against server-side DLL functions reached through a basicTypeManager,
 * checking that each value sent comes back as expected. The three public entry points each build a
 * manager, call initialize with B3test.server_comp, run a series of helpers on that one shared
 * manager, and then close it. Every helper follows the same order: startTest names the check, the
 * manager call is made, and the result is compared with fixed values. endTest(true) or
 * endTest(false) then records the outcome. Each helper catches its own BoiException, so one
 * failing call does not stop the checks that follow it. The performance helpers only time and log
 * their calls and report failure only when an exception is thrown.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.valmeren.test.regression.typesafe._struct;
import com.valmeren.test.regression.typesafe.arr_struct1;
import com.valmeren.test.regression.typesafe.arr_struct2;
import com.valmeren.test.regression.typesafe.arr_struct_in;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.booleanreturninoutreturn;
import com.valmeren.test.regression.typesafe.bytereturninoutreturn;
import com.valmeren.test.regression.typesafe.charreturninoutreturn;
import com.valmeren.test.regression.typesafe.copyarraystructreturn;
import com.valmeren.test.regression.typesafe.copybooleanreturn;
import com.valmeren.test.regression.typesafe.copybytereturn;
import com.valmeren.test.regression.typesafe.copycharreturn;
import com.valmeren.test.regression.typesafe.copydatereturn;
import com.valmeren.test.regression.typesafe.copydatetimereturn;
import com.valmeren.test.regression.typesafe.copydoublereturn;
import com.valmeren.test.regression.typesafe.copyfloatreturn;
import com.valmeren.test.regression.typesafe.copyintreturn;
import com.valmeren.test.regression.typesafe.copylongreturn;
import com.valmeren.test.regression.typesafe.copyshortreturn;
import com.valmeren.test.regression.typesafe.copystringreturn;
import com.valmeren.test.regression.typesafe.datatypestest;
import com.valmeren.test.regression.typesafe.datatypestest2;
import com.valmeren.test.regression.typesafe.datatypestestinoutreturn;
import com.valmeren.test.regression.typesafe.datereturninoutreturn;
import com.valmeren.test.regression.typesafe.datetimereturninoutreturn;
import com.valmeren.test.regression.typesafe.doublereturninoutreturn;
import com.valmeren.test.regression.typesafe.floatreturninoutreturn;
import com.valmeren.test.regression.typesafe.intreturninoutreturn;
import com.valmeren.test.regression.typesafe.longreturninoutreturn;
import com.valmeren.test.regression.typesafe.objectreturninoutreturn;
import com.valmeren.test.regression.typesafe.sendingarraystructreturn;
import com.valmeren.test.regression.typesafe.shortreturninoutreturn;
import com.valmeren.test.regression.typesafe.stringreturninoutreturn;
import com.valmeren.test.regression.typesafe.testobject;

import java.util.Date;

/**
 * Holds only static test methods; log_Print, log_PrintLn, log_PrintCounter, startTest and endTest
 * are called unqualified and so come from Testutils or its ancestors.
 */
public class Testcode_Function extends Testutils
{

	/************************************************************************
     *
     * DLL functions
     *
	 ***********************************************************************/

    /**
	 *
	 * This method tests DLL calls with all kinds of parameters.
	 */
	public static void test_DLLcall_functionality()
	{
       /* tests the functionallity of different data types */

		log_PrintLn("------ DLL calls with all kinds of parameters--------");
		log_PrintLn("");

		// INITIALIZATION
		//
		log_Print(" - creating & initialize manager");
		// Every sub-test catches its own BoiException, so this outer catch only receives
		// exceptions from construction, initialize or close, and it reports them through
		// B3test.failure() instead of endTest.
		try
		{
			basicTypeManager manager = new basicTypeManager();
			// The manager must be bound to the server component before any test call below; every
			// helper reuses this single instance.
			manager.initialize(B3test.server_comp);

			if (manager != null)
			{
				log_PrintLn(" Ok");

				log_PrintLn("");
				log_PrintLn("  -------------------");
	 			log_PrintLn("  in & out parameters");
				log_PrintLn("  -------------------");
				log_PrintLn("");

				// Each in/out helper sends a fixed value and passes only when the call's status
				// getter returns 0 and the out argument equals the value sent.
				test_copyboolean(manager);           // copy boolean
				test_copybyte(manager);           // copy byte
				test_copychar(manager);           // copy character
				test_copyshort(manager);           // copy short
				test_copylong(manager);            // copy long
				test_copyint(manager);         // copy int
				test_copyfloat(manager);          // copy float
				test_copydouble(manager);         // copy double
				test_copystring(manager);          // copy string
				test_copystring_extendedAscii(manager);          // copy string with extended ASCII (> 0x7F)
				test_copystring_preservewhitespace(manager);          // copy string with whitespace
				test_copydate(manager);         // copy date
				test_copydatetime(manager);          // copy datetime

				log_PrintLn("");
				log_PrintLn("  -------------------------");
		        log_PrintLn("  inout & return parameters");
				log_PrintLn("  -------------------------");
				log_PrintLn("");

			    // Each inout/return helper expects the server to transform the value and then
			    // checks both the returned inout argument and the function return value.
			    test_booleanreturninout(manager);           // copy boolean
				test_bytereturninout(manager);           // copy byte
				test_charreturninout(manager);           // copy character
				test_shortreturninout(manager);           // copy short
				test_longreturninout(manager);            // copy long
				test_intreturninout(manager);             // copy int
				test_floatreturninout(manager);           // copy float
				test_doublereturninout(manager);          // copy double
				test_stringreturninout(manager);          // copy string
				test_datereturninout(manager);            // copy date
				test_datetimereturninout(manager);        // copy datetime
				test_objectreturninout(manager);          // copy object

				log_PrintLn("");
				log_PrintLn("  --------------------");
				log_PrintLn("  structured parameter");
				log_PrintLn("  --------------------");
				log_PrintLn("");

				// Structured checks: an array of ten structs copied field by field, then an object
				// whose elements and attributes are checked for presence and value.
				test_copyarraystruct(manager);        // copy array_struct
				test_datatypetest(manager);       // object with elements and attributes of all types

				log_PrintLn("");
				log_PrintLn("  -----------------");
				log_PrintLn("  Unusual DLL calls");
				log_PrintLn("  -----------------");
				log_PrintLn("");

				// The error checks include a call expected to end the handler fatally, and they
				// are followed by re-runs of test_copybyte and test_copylong on the same manager.
				test_dllerrors(manager);   // forced dll errors
				test_dllargsreturn(manager); // no arguments and parameters without scope


				log_PrintLn("");
				log_PrintLn(" - closing this manager");
				log_PrintLn("");
				// Closes the manager shared by every helper above, so it must stay last in this
				// block.
				manager.close();
			}
			else
			{
				log_PrintLn(" failed !");
				B3test.failure();
			}
		}
		catch (BoiException bae)
		{
			log_PrintLn(bae.toString());
			B3test.failure();
		}
	}




    /**
	 *
	 * This function tests the maximum size of a DLL call
	 *
	 * WARNING: No checking of return values !
	 *
	 */
	public static void test_DLLcall_bytes_perf()
	{
		// Opens one test entry for the whole run; the two timing helpers write endTest(false) into
		// it only when a call throws.
		startTest("DLL Performance");
		log_Print("creating & initialize manager");
		try
		{
			basicTypeManager manager = new basicTypeManager();
			manager.initialize(B3test.server_comp);

			if (manager != null)
			{
				log_PrintLn(" Ok");

				log_PrintLn("");
				log_PrintLn("sending data to server");
				// Ten send rounds of 50, 100, … 500 structs; each round logs its own timing and
				// the server's answers are not checked.
				for(int i=1; i <= 10; i++)
				{
	 				test_arraystructinPerf(manager, 50 * i);
				}

				log_PrintLn(" Ok");

				log_PrintLn("");
				log_PrintLn("receiving data from server");
				// Ten receive rounds with the same element counts as the send rounds, each timed
				// separately.
				for(int i=1; i <= 10; i++)
				{
	 				test_arraystructOutPerf(manager, 50 * i);
				}

				log_PrintLn("");
				log_PrintLn("closing this manager");
				log_PrintLn("");
				manager.close();
			}
			else
			{
				log_PrintLn(" failed !");
				endTest(false);
			}
		}
		catch (BoiException bae)
		{
			log_PrintLn(bae.toString());
			endTest(false);
		}
	}


	/**
	 *
	 * This function tests the number of simple DLL calls.
	 *
	 */
	public static void test_DLLcall_calls_perf()
	{
		log_PrintLn("------------- DLL call performance --------------------");
		log_PrintLn("");

		// INITIALIZATION
		//
		log_Print("creating & initialize manager");
		try
		{
			basicTypeManager manager = new basicTypeManager();
			manager.initialize(B3test.server_comp);

			if (manager != null)
			{
				log_PrintLn(" Ok");

				log_PrintLn("");

				// i is declared here and reused as the loop counter; calls counts every manager
				// call made.
				long i  = 1;
				long calls = 0;
				// Wall-clock milliseconds from java.util.Date, taken before the first call and
				// again after the last.
				long start_time = (new java.util.Date()).getTime();

				// 25 loops of 10 calls each
				for (i = 1; i <= 25 ; i++)
				{
					// Each pass makes ten calls, so the 25 passes make 250 calls in all; return
					// values are ignored and the running count is printed after every call.
					manager.copylong(100);
					log_PrintCounter(++calls);
					manager.copydouble(111.111);
					log_PrintCounter(++calls);
					manager.copystring("just a string");
					log_PrintCounter(++calls);
					manager.copydate("1999-06-07");
					log_PrintCounter(++calls);
					manager.copydatetime(new java.util.Date());
					log_PrintCounter(++calls);
					manager.longreturninout(200);
					log_PrintCounter(++calls);
					manager.doublereturninout(222.222);
					log_PrintCounter(++calls);
					manager.stringreturninout("just another string");
					log_PrintCounter(++calls);
					// The date text is passed unchanged and its result is not examined; only the
					// time taken matters here.
					manager.datereturninout("1992-02-30");
					log_PrintCounter(++calls);
					manager.datetimereturninout(new java.util.Date());
					log_PrintCounter(++calls);
				}

				long end_time = (new java.util.Date()).getTime();
				long time_msec = end_time - start_time;
				// Calls per second is calls divided by elapsed seconds; for example 250 calls in
				// 500 ms gives 250 / 0.5 = 500. At 0 ms the double division yields Infinity rather
				// than throwing.
				double number_of_calls_per_sec = calls/((double)time_msec/1000);

				log_PrintLn(calls + " simple dll calls took " + time_msec + " msec");
				log_PrintLn("This results in " + number_of_calls_per_sec + " calls/sec");
			}

			log_PrintLn("");
			log_PrintLn("closing this manager");
			log_PrintLn("");
			// close runs after the if block, inside the same try as initialize.
			manager.close();
		}
		catch (BoiException boiex)
		{
			// Any BoiException thrown by initialize, the 250 timed calls or close ends up here.
			log_Print("BoiException in datetimereturninout");
			log_Print(boiex.toString());
			endTest(false);
		}
	}

	/**
	 * Sends true; passes only when getCopyboolean() returns 0 and getBoolean2() echoes true. The
	 * single & evaluates both comparisons every time.
	 */
	public static void test_copyboolean(basicTypeManager manager)
	{
		startTest("DLL call with boolean in, out");
		try{
		    boolean boolin = true;
	  	  	int boolout = 0;
		  	copybooleanreturn bo = manager.copyboolean(boolin);
		  	boolean boolout2 = bo.getBoolean2();
		  	if((bo.getCopyboolean()==0)&(boolin==boolout2))endTest(true);
		  	else {
		  		log_PrintLn("Data error.");
		  		endTest(false);
		  	}
		  } catch (BoiException e) {
		  	log_Print(e.toString());
		  	endTest(false);
		  }
	  }

	/**
	 * 100 fits in the signed byte range of -128..127, so the cast keeps the value; the comparison
	 * widens the returned byte back to int.
	 */
	public static void test_copybyte(basicTypeManager manager)
	{
		  startTest("DLL call with byte in, out");
		  try{
			  int boutin = 100;
		  	  int bout = 0;
		  	  copybytereturn bo = manager.copybyte((byte)boutin);
		  	  byte bout2 = bo.getByte2();
		  	  if((bo.getCopybyte()==0)&(boutin==bout2))
		  		  endTest(true);
		  	  else {
		  		  log_Print("Data error.");
		  		  endTest(false);
		  	  }
		  } catch (BoiException e) {
		    log_Print("BoiException in copybyte");
		    log_Print(e.toString());
		    endTest(false);
		  }
	  }

	/**
	 * Sends 65 as a char ('A') and expects the same code back from getChar2(); the int-to-char
	 * comparison widens the char.
	 */
	public static void test_copychar(basicTypeManager manager)
	{
		  startTest("DLL call with char in, out");
		  try{
			  int boutin = 65;
		  	  int bout = 66;
		  	  copycharreturn bo = manager.copychar((char)boutin);
		  	  char bout2 = bo.getChar2();
		  	  if((bo.getCopychar()==0)&(boutin==bout2))
		  		  endTest(true);
		  	  else {
		  		  log_Print("Data error.");
		  		  endTest(false);
		  	  }
		  } catch (BoiException e) {
		    log_Print("BoiException in copychar");
		    log_Print(e.toString());
		    endTest(false);
		  }
	  }

	/**
	 * Sends 1234 as a short and expects getShort2() to return 1234 with status 0.
	 */
	public static void test_copyshort(basicTypeManager manager)
	{
		  startTest("DLL call with short in, out");
		  try {
		    int ioutin = 1234;
		    int iout = 0;
		    copyshortreturn so = manager.copyshort((short)ioutin);
		    short iout2 = so.getShort2();
		    if((so.getCopyshort()==0)&(ioutin==iout2)) endTest(true);
		    else {
		      log_Print("copyshort data error,   ");
		      endTest(false);
		    }
		  } catch (BoiException e) {
		    log_Print("BoiException in copyshort");
		    log_Print(e.toString());
		    endTest(false);
		  }
	  }

	public static void test_copylong(basicTypeManager manager)
	{
		  startTest("DLL call with long in, out");
		  try{
			  long boutin = 1234;
			  long bout = 0;
			  // The manager's copylong takes an int, so the long 1234 is narrowed here; getLong2()
			  // is compared as a long.
			  copylongreturn bo = manager.copylong((int)boutin);
			  long bout2 = bo.getLong2();
			  bout = bo.getCopylong();
			  if((bout==0)&(boutin==bout2))
			  endTest(true);
			  else {
			    log_Print("Data error");
			    endTest(false);
			  }
		  } catch (BoiException e) {
		  	log_Print(e.toString());
		  	endTest(false);
      	} 
	  }

	public static void test_copyint(basicTypeManager manager)
	{
		startTest("DLL call with int in, out");
		try{
			int ioutin = 1234;
			int iout = 0;
			// Same pattern as the other copy tests: status from getCopyint() must be 0 and
			// getInt2() must equal 1234. On failure endTest is written before the message.
			copyintreturn resints = manager.copyint(ioutin);
			int iout2 = resints.getInt2();
			iout =  resints.getCopyint();
			if((iout==0)&(ioutin==iout2)) endTest(true);
			else {
			    endTest(false);
			    log_Print("copyint data error,   ");
			}
		} catch (BoiException e) {
		    endTest(false);
		    log_Print("BoiException in copyint");
		    log_Print(e.toString());
		}
	}

	public static void test_copyfloat(basicTypeManager manager)
	{
		startTest("DLL call with float in, out");
       try {
           float ioutin = 12.1F;
		  	  float iout = 0;
		  	  // The returned float is compared with == against 12.1F, so the value must come back
		  	  // exactly, not merely close.
		  	  copyfloatreturn co = manager.copyfloat(ioutin);
		  	  float iout2 = co.getFloat2();
		  	  iout = co.getCopyfloat();
		  	  if((iout==0)&(ioutin==iout2)) endTest(true);
		  	  else   {
		  		  endTest(false);
		  		  log_Print("copyfloat data error,   ");
		  	  }
		  } catch (BoiException e) {
		    endTest(false);
		    log_Print("BoiException in copyfloat");
		    log_Print(e.toString());
		  }
	  }

	public static void test_copydouble(basicTypeManager manager)
	{
		 startTest("DLL call with double in, out");
		 try{
			 double doutin = 12345.1234;
		 	 double dout = 0;
		 	 // Exact double comparison: dout2 must equal 12345.1234 exactly, and the status must
		 	 // be 0.
		 	 copydoublereturn cd = manager.copydouble(doutin);
		 	 double dout2 = cd.getDouble2();
		 	 dout = cd.getCopydouble();
		 	 if((dout==0)&(doutin==dout2)) endTest(true);
		 	 else  {
		 		 endTest(false);
		 		 log_Print("copydouble data error,   ");
		 	 }
		 } catch (BoiException e) {
		    endTest(false);
   	 	    log_Print("BoiException in copydouble");
  	 		log_Print(e.toString());
   		 }
	  }

	public static void test_copystring(basicTypeManager manager)
	{
		startTest("DLL call with string in, out");
		try {
			String soutin = "This is a test string - Sample Works Inc. All rights reserved";
		  	String sout = "";
		  	// Passes only when the returned text equals the sent text character for character
		  	// (String.equals) and the status is 0.
		  	copystringreturn cs = manager.copystring(soutin);
		  	String sout2 = cs.getString2();
		  	if((cs.getCopystring()==0)&(soutin.equals(sout2))) endTest(true);
		  	else {
			      	endTest(false);
			      	log_Print("copystring data error,   ");
			}
		} catch (BoiException e) {
			endTest(false);
      	    log_Print("BoiException in copystring");
      	    log_Print(e.toString());
      	}
	}

	public static void test_copystring_extendedAscii(basicTypeManager manager)
	{
		startTest("DLL call with extended string in, out");
		try {
			// The eight leading characters are all above 0x7F, followed by ASCII text; the test
			// passes only if the server returns the identical string.
			String soutin = "\u00a9\u00ae\u00a5\u00b6\u00bc\u00bd\u00d0\u00de Sample Works Inc. All rights reserved";
		  	String sout = "";
		  	copystringreturn cs = manager.copystring(soutin);
		  	String sout2 = cs.getString2();
		  	if((cs.getCopystring()==0)&(soutin.equals(sout2))) endTest(true);
		  	else {
			      	endTest(false);
			      	log_PrintLn("copystring extended ASCII data error,   ");
			}
		} catch (BoiException e) {
			endTest(false);
      	    log_Print("BoiException in copystringextendedAscii");
      	    log_Print(e.toString());
      	}
	}

	public static void test_copystring_preservewhitespace(basicTypeManager manager)
	{
		startTest("DLL call with string with whitespaces in, out");
		try {
			// Boxed Characters are joined into the strings below through their toString values.
			Character cr = new Character('\r');
			Character lf = new Character('\n');
			Character tab = new Character('\t');			
			
			// The sent text holds carriage returns, tabs and one linefeed.
			String soutin = "A " + cr + " String " + tab + " with " + cr + " some whitespace return:" + cr + " linefeed:" + lf + " tab:" + tab + ".";
			// The expected text differs from the sent one only after "linefeed:", where the "\n"
			// is replaced by "\r". The test therefore passes only when the round trip returns CR
			// in place of LF and keeps every other CR and tab.
			String sout = "A " + cr + " String " + tab + " with " + cr + " some whitespace return:" + cr + " linefeed:" + cr + " tab:" + tab + "."; //String after serialization/deserialization
			
		  	String sout2 = "";
		  	copystringreturn cs = manager.copystring(soutin);
		  	String sout3 = cs.getString2();
		  	if((cs.getCopystring()==0)&(sout.equals(sout3))) endTest(true);
		  	else {
		  		    // Print string in and string out
		  		    System.out.println("String send:");
		  		    // On a mismatch all three strings are dumped byte by byte to System.out
		  		    // instead of the test log, to show where they differ.
		  		    System.out.println(printBytes(soutin));
		  		    System.out.println("String received:");
		  		    System.out.println(printBytes(sout3));
		  		    System.out.println("String to compare with:");
		  		    System.out.println(printBytes(sout));
			      	endTest(false);
			      	log_PrintLn("copystring preserve whitespace data error.   ");
			      	log_PrintLn("   hint: Check portingset version (7.1c02, 6.1c06.03) and BaanERP dump version (2.4 and up).");
			}
		} catch (BoiException e) {
			endTest(false);
      	    log_Print("BoiException in copystringextendedAscii");
      	    log_Print(e.toString());
      	}
	}
	
	/**
	 * Builds a readable byte dump of a string: the char count, then one "symbol(0xNN) " entry per
	 * byte of value.getBytes(). That call uses the platform default charset, so one character may
	 * yield several entries. For "A\r" the result is "length = 2, A(0x41) ?(0x0d) ".
	 */
	private static String printBytes(String value)
	{
		StringBuffer returnValue = new StringBuffer();
		returnValue.append("length = " + value.length() + ", ");
		byte[] bytes = value.getBytes();
		for (int i=0; i < bytes.length; i++)
		{
			Character a;
			// 0x14 is decimal 20. Because Java bytes are signed, every byte of 0x80 or above is
			// negative and also prints as '?'.
			if (bytes[i] < 0x14)    // bytes below 20 are shown as '?'
			{
				a = new Character('?');
			}
			else
			{
				a = new Character((char) bytes[i]);
		    }
			// Integer.toHexString widens the byte to int first, so a negative byte such as
			// (byte)0xC2 prints as "ffffffc2" rather than two digits.
			String temp = Integer.toHexString(bytes[i]);
			String temp2;
			// Pads single-digit values; carriage return (13) gives "d", which becomes "0x0d".
			if (temp.length() ==1)
			{
				temp2 = "0x" + "0" + temp;
			}
			else
			{
				temp2 = "0x" + temp;
			}
			returnValue.append(a + "(" + temp2 + ") ");
		}
		return returnValue.toString();
	}

	public static void test_copydate(basicTypeManager manager)
	{
		startTest("DLL call with date in, out");
		try {
		  	String soutin = "1997-07-06";

		  	// The date is sent as text, so the check passes only if the server returns exactly
		  	// "1997-07-06" in the same format, with status 0.
		  	copydatereturn cd = manager.copydate(soutin);
		  	String sout2 = cd.getDate2();
		  	if((cd.getCopydate()==0)&(soutin.equals(sout2))) endTest(true);
		  	else {
				endTest(false);
				log_PrintLn("copydate data error,   ");
			}
		    } catch (BoiException e) {
		        endTest(false);
        	    log_Print("BoiException in copydate");
        	    log_Print(e.toString());
        	}
	}

	public static void test_copydatetime(basicTypeManager manager)
	{
		 startTest("DLL call with datetime in, out");
		 try {
		    Date soutin = new Date();
		    copydatetimereturn cs = manager.copydatetime(soutin);
		    Date sout2 = cs.getDatetime2();
		    // Dates are compared through toString, whose format stops at whole seconds, so a
		    // returned Date that differs only in milliseconds still passes.
		    if((cs.getCopydatetime()==0)&(soutin.toString().equals(sout2.toString()))) endTest(true);
		    else {
		        endTest(false);
		        log_PrintLn("copydatetime data error,   ");
		    }
		 } catch (BoiException e) {
		    endTest(false);
        	log_Print("BoiException in copydatetime");
        	log_Print(e.toString());
      	}


	}

    /**
     * Sends false and passes only when both the inout value and the function return value come
     * back true.
     */
    public static void test_booleanreturninout(basicTypeManager manager)
	{
		startTest("DLL call with boolean inout & return");
		try {
			boolean resin = false;  boolean res = true;
  			int bo = 0;
  			booleanreturninoutreturn bn = manager.booleanreturninout(resin);
  			res = bn.get_boolean();
  			resin = bn.getBooleanreturninout();
  			if(resin & res) endTest(true);
  			else   {
  				endTest(false);
  				log_PrintLn("booleanreturninout data error,   ");
  			}
	      } catch (BoiException e) {
          	endTest(false);
    		log_Print("BoiException in booleanreturninout");
    		log_Print(e.toString());
    	}


	}

	public static void test_bytereturninout(basicTypeManager manager)
	{
		startTest("DLL call with byte inout & return");
		try {
			byte resin = 50;  byte res = 0;
  			// Sends 50 and expects 100 in both the return value and the inout value.
  			bytereturninoutreturn bn = manager.bytereturninout(resin);
  			res = bn.get_byte();
  			if((bn.getBytereturninout()==100)&(res==100)) endTest(true);
  			else {
  				endTest(false);
  				log_Print("bytereturninout data error,   ");
  			}
	      } catch (BoiException e) {
	          	endTest(false);
	    		log_Print("BoiException in bytereturninout");
	    		log_Print(e.toString());
       }

			 
	}

    public static void test_charreturninout(basicTypeManager manager)
	{
		startTest("DLL call with char inout & return");
		try {
			char resin = 'A';  char res = (char)0;
  			// Sends 'A' and expects 'B' in both the return value and the inout value.
  			charreturninoutreturn bn = manager.charreturninout(resin);
  			res = bn.get_char();
  			if((bn.getCharreturninout()=='B')&(res=='B')) endTest(true);
  			else {
  				endTest(false);
  				log_Print("charreturninout data error,   ");
  			}
	      } catch (BoiException e) {
	          	endTest(false);
	    		log_Print("BoiException in charreturninout");
	    		log_Print(e.toString());
       }

			 
	}

    public static void test_shortreturninout(basicTypeManager manager)
	{
		startTest("DLL call with short inout & return");
		try {
			short resin = 1234;  short res = 0;
  			// Sends 1234 and expects 2468 in both the inout result and the return value.
  			shortreturninoutreturn bn = manager.shortreturninout(resin);
  			res = bn.get_short();
  			resin =bn.getShortreturninout();
  			if((resin==2468)&(res==2468)) endTest(true);
  			else {
  				endTest(false);
  				log_Print("shortreturninout data error,   ");
  			}
	      } catch (BoiException e) {
	          	endTest(false);
	    		log_Print("BoiException in shortreturninout");
	    		log_Print(e.toString());
       }

			 
	}

	public static void test_longreturninout(basicTypeManager manager)
	{
		      startTest("DLL call with long inout & return");
		      try {
  			    int resin = 1234;  int res = 0;
	  			// The long variant is driven with an int; 1234 must come back as 2468 from both
	  			// getters.
	  			longreturninoutreturn bn = manager.longreturninout(resin);
	  			res = bn.get_long();
	  			if((bn.getLongreturninout()==2468)&(res==2468)) endTest(true);
	  			else   {
	  				endTest(false);
	  				log_Print("longreturninout data error,   ");
	  			}
	      } catch (BoiException e) {
	          	endTest(false);
	    		log_Print("BoiException in longreturninout");
	    		log_Print(e.toString());
       }
			 
	}

	public static void test_intreturninout(basicTypeManager manager)
	{
	    startTest("DLL call with int inout & return");
	    try {
		   int resin = 1234;  int res = 0;
  		   // Sends 1234 and expects 2468 from both get_int() and getIntreturninout().
  		   intreturninoutreturn bn = manager.intreturninout(resin);
  		   res = bn.get_int();
  		   resin = bn.getIntreturninout();
  		   if((resin==2468)&(res==2468)) endTest(true);
  		   else {
  			   endTest(false);
  			   log_Print("intreturninout data error,   ");
  		   }
	    } catch (BoiException e) {
	        endTest(false);
    		log_Print("BoiException in intreturninout");
    		log_Print(e.toString());
      }
		   
	}

	public static void test_doublereturninout(basicTypeManager manager)
	{
		 startTest("DLL call with double inout & return");
		 try {
			double resin = 12.1234;  double res = 0;
      		// Expects exactly 24.2468 from both getters. The doubles are compared with ==, so the
      		// server's result must match the literal to the last bit.
      		doublereturninoutreturn bn = manager.doublereturninout(resin);
      		res = bn.get_double();
      		resin = bn.getDoublereturninout();
      		if((resin==24.2468)&(res==24.2468)) endTest(true);
      		else {
      			endTest(false);
      			log_Print("doublereturninout data error,   ");
      		}
		   } catch (BoiException e) {
		          endTest(false);
    	          log_Print("BoiException in doublereturninout");
    	          log_Print(e.toString());
	      }

	}

	public static void test_floatreturninout(basicTypeManager manager)
	{
		startTest("DLL call with float inout & return");
		try {
  			float resin = 1.12f;  float res = 0;
  			// The f suffix keeps 2.24f a float literal, so the returned floats are compared at
  			// float precision.
  			floatreturninoutreturn bn = manager.floatreturninout(resin);
  			res = bn.get_float();
  			resin = bn.getFloatreturninout();
  			if((resin==2.24f)&(res==2.24f)) endTest(true);
  			else {
  				endTest(false);
  				log_Print("floatreturninout data error,   ");
  			}
	  	} catch (BoiException e) {
	  	     	endTest(false);
   		     	log_Print("BoiException in floatreturninout");
   		     	log_Print(e.toString());
	  	}
		 
	}

	public static void test_stringreturninout(basicTypeManager manager)
	{
	    startTest("DLL call with string inout & return");
	    try {
  		   String resin = "the string set in the client";  String res = "";
  		   // Only the two returned strings are compared with each other; neither is compared with
  		   // the text sent.
  		   stringreturninoutreturn bn = manager.stringreturninout(resin);
  		   res = bn.get_string();
  		   resin = bn.getStringreturninout();
  		   if(resin.equals(res)) endTest(true);
  		   else {
  			   endTest(false);
  			   log_Print("stringreturninout data error,   ");
  		   }
	    } catch (BoiException e) {
	    	endTest(false);
    		log_Print("BoiException in stringreturninout");
    		log_Print(e.toString());
      }
		 
	}

	public static void test_datereturninout(basicTypeManager manager)
	{
		startTest("DLL call with date inout & return");
		try {
			String resin = "1997-01-02";   String res = "";
  			// As in the string case, the returned inout date and the return value must match each
  			// other; the input date is not re-checked.
  			datereturninoutreturn bn = manager.datereturninout(resin);
  			res =  bn.get_date();
  			resin = bn.getDatereturninout();

  		    if(resin.equals(res)) endTest(true);
  			else {
  			    endTest(false);
  			    log_Print("datereturninout data error,   ");
  			}
	      } catch (BoiException e) {
	         	endTest(false);
    		log_Print("BoiException in datereturninout");
    		log_Print(e.toString());
      }
		   
		 
	}

	public static void test_datetimereturninout(basicTypeManager manager)
	{
		startTest("DLL call with datetime inout & return");
		try {
			Date  resin = new Date();   Date  res;
  			datetimereturninoutreturn bn = manager.datetimereturninout(resin);
  			res =  bn.get_datetime();
  			// res is assigned from get_datetime() before use; the two returned Dates must agree
  			// down to the second through toString.
  			resin = bn.getDatetimereturninout();

  		    if(resin.toString().equals(res.toString())) endTest(true);
  			else  {
  				endTest(false);
  				log_Print("datetimereturninout data error,   ");
  			}
	      } catch (BoiException e) {
	         	endTest(false);
    		log_Print("BoiException in datetimereturninout");
    		log_Print(e.toString());
      }
	}

	public static void test_objectreturninout(basicTypeManager manager)
	{
        startTest("DLL call with object inout & return");
        try {
	        // prepare arguments
	        testobject to = new testobject();
	        // Input object: name "ferrari", value 300000.
	        to.setName("ferrari");
	        to.setValue(300000);

	        objectreturninoutreturn bn = manager.objectreturninout(to);
	        // Null-guarded reads: if bn or the nested return object is null, the variable becomes
	        // null and the branch below fails the test.
	        testobject to2 = bn == null ? null : bn.getTestobject();
	        testobject to3 = bn == null || bn.getObjectreturninout() == null ? null : bn.getObjectreturninout().getTestobject();

	        if (to2 == null || to3 == null)
	        {
	        	endTest(false);
  				log_Print("objectreturninout data error, bo = null   ");
  				return;
	        }

	        to.getName();
	        to2.getName();
	        to3.getName();
	        to.getValue();
	        to2.getValue();
	        to3.getValue();

            // Expected output: to2 keeps the name and doubles the value (300000 becomes 600000);
            // to3 has the name "copy of ferrari" and the original value 300000. && stops at the
            // first mismatch.
            if ((to2.getName().equals(to.getName())) &&
                   (to2.getValue() == (2*to.getValue()) ) &&
                      (to3.getName().equals("copy of " + to.getName())) &&
                         (to3.getValue() == to.getValue() ))
			{
				endTest(true);
			}
  		    else
  		    {
  			    endTest(false);
  			    log_Print("objectreturninout data error,   ");
  		    }
	    }
	    catch (BoiException e)
	    {
	         	endTest(false);
    		    log_Print("BoiException in objectreturninout");
    		    log_Print(e.toString());
        }

	}

	public static void test_copyarraystruct(basicTypeManager manager)
	{
		startTest("DLL call with an in & out of an arraystruct");

	    try {
			// create input
			arr_struct1 arr1 = new arr_struct1();

			// create input struct
			for(int i=0; i < 10; i++)
			{
				// Ten structs for i = 0..9, each field derived from i. Double.valueOf("" + i)
				// gives, for example, 3.0. The date fields take new Date(i).toString(), which is i
				// milliseconds after the epoch formatted in the local zone.
				_struct struct = new _struct();
		
				//This method sets the long1_ element of the is_struct.
				struct.set_long1_(i);
				//This method sets the double1_ element of the is_struct.
				struct.set_double1_(Double.valueOf(""+i));
				//This method sets the string1_ element of the is_struct.
				struct.set_string1_("" + i);
				//This method sets the date1_ element of the is_struct.
				struct.set_date1_(new java.util.Date(i).toString());
				//This method sets the datetime1_ element of the is_struct.
				struct.set_datetime1_(new java.util.Date(i));
				//This method sets the long2_ element of the is_struct.
				struct.set_long2_(i);
				//This method sets the double2_ element of the is_struct.
				struct.set_double2_(Double.valueOf(""+i));
				//This method sets the string2_ element of the is_struct.
				struct.set_string2_("" + i);
				//This method sets the date2_ element of the is_struct.
				struct.set_date2_(new java.util.Date(i).toString());
				//This method sets the datetime2_ element of the is_struct.
				struct.set_datetime2_(new java.util.Date(i));
		
				// add element
				arr1.add_struct(struct);

			}

			// make the call
			copyarraystructreturn reocb = manager.copyarraystruct(arr1);

			// analyze the return values

			arr_struct2 arr2 = reocb.getArr_struct2();
    		reocb.getCopyarraystruct();

    		// check each returned element against the input
    		for(int i =0; i < 10; i++)
    		{
    			// Input and output are matched by index, so the returned array must keep the input
    			// order.
    			_struct structin = arr1.get_structAt(i);
    			_struct structout = arr2.get_structAt(i);

    			// A missing output element fails the test at once and skips the remaining indices.
    			if (structout == null)
    			{
    				endTest(false);
      				log_Print("struct2 data error, bo = null   ");
      				return;
    			}
    			
    			else
    			{

    				// The field checks stop at the first mismatch and log that field's name, so
    				// only one error is reported per run.
    				if (structin.get_long1_() != structout.get_long1_())
    				{
        				endTest(false);
        				log_PrintLn("data error long1");
        				return;
    				}

    				if (structin.get_double1_() != structout.get_double1_()) 
    				{
        				endTest(false);
        				log_PrintLn("data error double1");
        				return;
    				}

    				if (!structin.get_string1_().equals(structout.get_string1_()))
    				{
        				endTest(false);
        				log_PrintLn("data error string1");
        				return;
    				}

    				if (!structin.get_date1_().equals(structout.get_date1_())) 
    				{
        				endTest(false);
        				log_PrintLn("data error date1");
        				return;
    				}

    				if (!structin.get_datetime1_().equals(structout.get_datetime1_()))
    				{
        				endTest(false);
        				log_PrintLn("data error datetime1");
        				return;
    				}

    				if (structin.get_long2_() != structout.get_long2_())
    				{
        				endTest(false);
        				log_PrintLn("data error long2");
        				return;
    				}

    				if (structin.get_double2_() != structout.get_double2_())
    				{
        				endTest(false);
        				log_PrintLn("data error double2");
        				return;
    				}

    				if (!structin.get_string2_().equals(structout.get_string2_()))
    				{
        				endTest(false);
        				log_PrintLn("data error string2");
        				return;
    				}

    				if (!structin.get_date2_().equals(structout.get_date2_())) 
    				{
        				endTest(false);
        				log_PrintLn("data error date2");
        				return;
    				}

    				if (!structin.get_datetime2_().equals(structout.get_datetime2_())) 
    				{
        				endTest(false);
        				log_PrintLn("data error datetime2");
        				return;
    				}

    			}
    		}

    		// Reached only when every field check above has passed; a failure is logged for the
    		// field.
    		endTest(true);

		} catch (BoiException e) {
            endTest(false);
    	    log_Print("BoiException in test_copyarraystruct()");
    	    log_Print(e.toString());
        }
	}


	/**
	 *
	 * This function measures the time of sending an array of structs to the server.
	 *
	 * WARNING: No checking of return values !
	 *
	 */
	public static void test_arraystructinPerf(basicTypeManager manager, long max_elements)
	{
		try {

			// create input
			arr_struct_in arr1 = new arr_struct_in();

			// create input struct
			for(int i=1; i <= max_elements; i++)
			{
				// Builds max_elements structs for i = 1..max_elements. The double text for i = 3
				// is "6.33" and for i = 12 is "24.1212"; the date text for i = 3 is "3-09-01".
				_struct struct = new _struct();
		
				//This method sets the long1_ element of the is_struct.
				struct.set_long1_(i);
				//This method sets the double1_ element of the is_struct.
				struct.set_double1_(Double.valueOf("" + (i + i) +"."+ i+ i));
				//This method sets the string1_ element of the is_struct.
				struct.set_string1_("123456789012345678901234567890");
				//This method sets the date1_ element of the is_struct.
				struct.set_date1_("" + i + "-09-01");
				//This method sets the datetime1_ element of the is_struct.
				struct.set_datetime1_(new java.util.Date());
				//This method sets the long2_ element of the is_struct.
				struct.set_long2_(i);
				//This method sets the double2_ element of the is_struct.
				struct.set_double2_(Double.valueOf( "" + (i + i) +"."+ i+i));
				//This method sets the string2_ element of the is_struct.
				struct.set_string2_("123456789012345678901234567890");
				//This method sets the date2_ element of the is_struct.
				struct.set_date2_("" + i + "-09-01");
				//This method sets the datetime2_ element of the is_struct.
				struct.set_datetime2_(new java.util.Date());
		
				// add element
				arr1.add_struct(struct);
			}

			// make the call
		    long start = (new java.util.Date()).getTime();
			// Only this call is timed; building the array happens before start is taken.
			sendingarraystructreturn reocb = manager.sendingarraystruct(arr1);
		    long end = (new java.util.Date()).getTime();
		    long time_msec = end - start;

		    double time_msec_double = time_msec;

	        // The byte count is an estimate of 100 bytes per struct, not a measurement. The rate
	        // is (max_elements/10)/(seconds), so 50 elements in 25 ms gives 5 / 0.025 = 200.
	        // max_elements/10 is integer division, which is exact for the multiples of 50 passed
	        // by test_DLLcall_bytes_perf.
	        log_PrintLn("sending " + (max_elements * 100) + " bytes with dll calls took " + time_msec + " msec");
	        log_PrintLn("This results in " + ((max_elements/10) / (time_msec_double/1000)) + " Kbytes/sec");

			// do something with long 
			long number = 0;
			// The return value is read but never compared.
			number = reocb.getSendingarraystruct();
		} catch (BoiException e) {
            // endTest(false) closes the entry opened by the caller's startTest; this helper opens
            // none of its own.
            endTest(false);
    	    log_Print("BoiException in test_arraystructinPerf");
    	    log_Print(e.toString());
        }
	}


	/**
	 *
	 * This function measures the time of receiving an array of structs from the server.
	 *
	 * WARNING: No checking of return values !
	 *
	 */
	public static void test_arraystructOutPerf(basicTypeManager manager, int max_elements)
	{
		try {

			// make the call
		    long start = (new java.util.Date()).getTime();
			// Asks the server for max_elements structs and discards the result; only the elapsed
			// time is used.
			manager.receivingarraystruct(max_elements);
		    long end = (new java.util.Date()).getTime();
		    long time_msec = end - start;

		    double time_msec_double = time_msec;

	        // Uses the same 100-bytes-per-struct estimate and the same rate formula as the send
	        // helper, although the data flows from the server.
	        log_PrintLn("sending " + (max_elements * 100) + " bytes with dll calls took " + time_msec + " msec");
	        log_PrintLn("This results in " + ((max_elements/10) / (time_msec_double/1000)) + " Kbytes/sec");
		} catch (BoiException e) {
            endTest(false);
    	    log_Print("BoiException in test_arraystructOutPerf()");
    	    log_Print(e.toString());
        }
	}


	/**
	 *
	 * This function tests the exceptions handling if a dll call fails or exits fatally.
	 *
	 */
	public static void test_dllerrors(basicTypeManager manager)
	{
		// invoke a non-existing function on an existing dll
		startTest("Invoke a non existing DLL function");

		// First case: calling a function that is not in the DLL must raise
		// BoiApplicationException; returning normally or raising any other BoiException fails the
		// test.
		try
		{
			manager.nofunc();
			log_PrintLn("No exception thrown.");
			endTest(false);
		}
		catch(BoiApplicationException bae)
		{
			// Logs every message line of every descriptor carried by the exception before
			// recording success.
			IExceptionDescriptor[] descs = bae.getDescriptors();
			for (int idx = 0; idx < descs.length; idx++)
			{
				// display the message
				String[] message_array = descs[idx].getMessage();
				for (int jdx=0; jdx < message_array.length; jdx++)
				{
					log_PrintLn(message_array[jdx]);
				}
			}
			endTest(true);

		}
		catch (BoiException be)
		{
			log_PrintLn("BoiException instead of BusApplicationException, test result : failed");
			endTest(false);
		}


		// DLL kills handler
		startTest("Call a DLL function that results in a fatal exit of the xml handler");

		// Second case, the reverse rule: the fatal exit must surface as a plain BoiException; a
		// BoiApplicationException counts as failure.
		try
		{
			manager.dllexit();
			log_PrintLn("No exception thrown.");
			endTest(false);
		}
		catch(BoiApplicationException be)
		{
			log_PrintLn("BoiApplicationException instead of BoiException, test result : failed");
			endTest(false);
		}
		catch (BoiException be)
		{
			log_PrintLn("" + be);
			endTest(true);
		}

		// These re-runs each open their own test entry; their passing shows the manager still
		// answers calls after the fatal exit.
		test_copybyte(manager); // check whether the server has survived the dll errors

		test_copylong(manager); // check whether the server has survived the dll errors
	}


	/**
	 *
	 * This function tests a DLL call with a business object that has
	 * elements and attributes of all types.
	 *
	 */

    public static void test_datatypetest(basicTypeManager manager)
    {
    	// DLL function with an object with many kinds of data elements
 		startTest("DLL func with a BO that has elements and attributes of all types");

		try
        {
			// initialize the parameter
    		datatypestest dtt = new datatypestest();
    		// Only the string element and the string attribute are set; the i4 attribute is left
    		// unset on purpose so its absence can be checked in the output.
    		dtt.set_string_test("mystringelement");

    		dtt.set_string_attribute("mystringattribute");

            datatypestestinoutreturn result = manager.datatypestestinout(dtt);
            if (result == null)
            {
    			log_PrintLn("Return struct is null");
    			endTest(false);
    			return;
            }
			// This function signals success with 1, unlike the copy functions, which return 0.
			if ( result.getDatatypestestinout() != 1)
            {
    			log_PrintLn("Return value is not 1");
    			endTest(false);
    			return;
            }

    		datatypestest2 dtt2 = result.getDatatypestest2();

    		if (dtt2 == null)
            {
    			log_PrintLn("Data error: no output argument");
    			endTest(false);
    			return;
            }

    	    dtt2.get_i4_attribute();
 
    		// has_i4_attribute reports whether the attribute is present; it must be false because
    		// the input never set it.
    		boolean has_i4_attribute = dtt2.has_i4_attribute();
    		if (has_i4_attribute == true)
            {
    			log_PrintLn("Error in return value of has_i4_attribute(). Expected[false]Obtained["+ has_i4_attribute + "]"); 
    			endTest(false);
    			return;
            }

    		boolean has_string_attribute = dtt2.has_string_attribute();
    		if (has_string_attribute == false)
            {
    			log_PrintLn("Error in return value of has_string_attribute(). Expected[true]Obtained["+ has_string_attribute 
    					               + "]");   
    			endTest(false);
    			return;
            }
    		
    		// Attribute and element values must match the input text exactly.
    		if (!dtt2.get_string_attribute().equals(dtt.get_string_attribute()))
            {
    			log_PrintLn("Data error in 'string attribute' Expected[" + dtt.get_string_attribute() + "]" 
    					+ "Obtained["+ dtt2.get_string_attribute() + "]");
    			endTest(false);
    			return;
            }
    		
    		if (!dtt2.get_string_test().equals(dtt.get_string_test()))
            {
    			log_PrintLn("Data error in 'string element' Expected[" + dtt.get_string_test() + "]" 
    					+ "Obtained["+ dtt2.get_string_test() + "]");
    			endTest(false);
    			return;
            }
        }
        catch (BoiApplicationException bae)
        {
            // Both catch blocks fail the test and return, so the endTest(true) below is reached
            // only after all checks pass.
            log_Print(bae.toString());
            log_PrintLn("BoiApplicationException");
            endTest(false);
            return;
        }
    	catch (BoiException e)
  	    {
  	    	log_Print(e.toString());
  	        log_PrintLn("BoiException");
  	        endTest(false);
  	        return;
        }

    	// Runs after the try/catch only when no path above has reported failure.
    	endTest(true);
    }


	public static void test_dllargsreturn(basicTypeManager manager)
	{
		startTest("Invoke a DLL function with no arguments");
		// Two independent entries; the first call's exception is caught here, so the scope-less
		// check below still runs.
		try
		{
			manager.noargs();
			endTest(true);
		}
		catch (BoiApplicationException bae)
		{
			log_Print(bae.toString());
		    log_PrintLn("BoiApplicationException"); 
		    endTest(false);
		}
		catch (BoiException bexc)
		{
		  	log_Print(bexc.toString());
		    log_PrintLn("BoiException"); 
		    endTest(false);
		}

		startTest("DLL function where parameters do not have the Scope attribute");
		try{
		    int ioutin = 1234;
		    int iout = 0;
		    // Same result type and same rule as test_copyint: the status must be 0 and 1234 must
		    // come back through getInt2().
		    copyintreturn resints = manager.copyIntWithoutScope(ioutin);
		    int iout2 = resints.getInt2();
		    iout =  resints.getCopyint();
		    // Reports failure on a data mismatch and success otherwise.
		    if(!((iout==0) & (ioutin==iout2))) endTest(false);
		    else endTest(true);
		}catch (BoiApplicationException bae){
		    log_Print(bae.toString());
		    endTest(false);
		  }
		  catch (BoiException bex){
		    log_Print(bex.toString());
		    endTest(false);
		}
	}
}
