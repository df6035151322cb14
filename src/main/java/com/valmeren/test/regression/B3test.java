/*
 * Command-line regression driver. main passes its arguments to runTests, which clears the shared
 * results and parses the component name, test number and loop count. For the database cases it
 * also parses the SQL text and connection options, then runs the selected test group once per
 * loop. The called test classes read server_comp and the SQL fields from here, and report back by
 * calling failure() on errors and skippedTest() for tests they could not run. After the loops it
 * logs whether the run was complete and error-free, and turns both into the exit code, with all
 * output going to the Testutils log between log_createFile and log_closeFile.
 */
package com.valmeren.test.regression;

import java.util.Enumeration;
import java.util.Vector;

/**
 * B3test-class for Tiger Java Test Client
 */

public class B3test {
	private static final String COPYRIGHT = "Copyright (c) 2007 Orbis. All rights reserved. www.orbis.example.";

	/**
	 * Names passed to skippedTest during the current run; any entry makes the run incomplete and
	 * forces a return value of 1.
	 */
	private static Vector s_skippedTests = new Vector(); // Keeps track of which tests have been skipped
	
	/**
	 * When false, the closing ERROR/no-anomalies line is not logged; cases 40 to 50 set it to
	 * false. It affects only logging, not the returned exit code.
	 */
	private static boolean showAnomalies = true;

	// Flag to indicate any failure has occurred
	public static boolean failures;

	// Name of the server component to use
	public static String server_comp;
	
	// sql_query option
	public static String sql_query;
	/**
	 * Connection-string options for cases 49 and 50, taken from the fourth argument; when that
	 * argument is absent the field keeps whatever value it already had.
	 */
	private static String odbc_options;

	// sql_company option
	public static int sql_company = 0;

	// Set failures to 'true'.
	public static void failure() {
		// Only ever sets the flag to true; runTests clears it at its start, so one failing test in
		// any loop makes the whole run return 1.
		failures = true;
	}

	// Register a skipped test
	public static void skippedTest(String testName) {
		s_skippedTests.addElement(testName);
	}

	/* Go to it */
	public static void main (String[] args) {
		// The process status is runTests' result: 0 for a clean and complete run, 1 otherwise; the
		// usage path exits earlier with -1.
		System.exit(runTests(args));
	}

	/**
	 * Runs the tests the arguments select (see showUsage) and returns the exit code: zero only if
	 * there were no failures and all tests were complete.
	 */
	public static int runTests (String[] args) {
		// Reset the shared results so that a second call to runTests in the same JVM does not
		// carry failures or skipped tests over from an earlier run.
		failures = false;
		s_skippedTests.removeAllElements();
		// Defaults when arguments are missing: test 4 with a single loop.
		int test_no = 4; // Functionality test on DLL 
		int noLoops = 1;

		// The log is opened before anything is printed; both exit paths close it again, here at
		// the end and in showUsage.
		Testutils.log_createFile(null);

		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("|-------------------------------------------------------------------|");
		Testutils.log_PrintLn("|                                                                   |");
		Testutils.log_PrintLn("|          Orbis Integration regression test (Java Client)          |");
		Testutils.log_PrintLn("| Copyright (c) 2007 Orbis. All rights reserved. www.orbis.example. |");
		Testutils.log_PrintLn("|                                                                   |");
		Testutils.log_PrintLn("|          Use Server for ERP for functionality and tables          |");
		Testutils.log_PrintLn("|           or one of the other Servers for functionality           |");
		Testutils.log_PrintLn("|                        (.NET, COM, Java)                          |");
		Testutils.log_PrintLn("| Database functionality can be tested using ERP DB Driver Adapter. |");
		Testutils.log_PrintLn("|                                                                   |");
		Testutils.log_PrintLn("|-------------------------------------------------------------------|");
		Testutils.log_PrintLn("");

		int nofParams = args.length;

		/*
		 * Handle parameters
		 */
		if(nofParams > 0) {
			// Kept in a public static field so the test classes can read the component name
			// directly.
			server_comp = args[0];
		}
		if(nofParams > 1) {
			// A non-numeric test number becomes -1, which leads to the usage text below.
			test_no = parseArgument(args[1]);
		}

		// The meaning of the third and later arguments depends on the test number, so that number
		// is parsed first. Example: "comp 49 q opts 3" gives sql_query "q", odbc_options "opts"
		// and 3 loops, while "comp 7 5" simply gives 5 loops.
		if(nofParams > 2) {
			switch (test_no) {
			case 40:
				// DB: SQL execute
				B3test.sql_query = args[2];
				if (nofParams > 3) {
					noLoops = parseArgument(args[3]);
				}
				break;
			case 49:
			case 50:
				// DB: SQL execute with ODBC Options
				B3test.sql_query = args[2];
				if (nofParams > 3) {
					B3test.odbc_options = args[3];
				}
				if (nofParams > 4) {
					noLoops = parseArgument(args[4]);
				}
				break;
			default:
				// Every other test takes only a loop count; a non-numeric value gives -1, so the
				// loop below runs zero times.
				noLoops = parseArgument(args[2]);
			}
		}

		// showUsage ends the process, so nothing after this runs when no component name was given
		// or the test number was not numeric.
		if (server_comp == null || test_no == -1)
			showUsage();

		Testutils.log_PrintLn("   - Backend component name = " + server_comp);
		Testutils.log_PrintLn("   - Test # " + test_no + ", number of loops = " + noLoops);

		// Results accumulate in failures and s_skippedTests across all loops rather than per loop.
		for (int loop = 1; loop <= noLoops; loop++) {

			Testutils.log_PrintLn("");
			if (noLoops != 1) {
				Testutils.log_PrintLn("Test loop : " + loop);
			}
			Testutils.log_PrintLn("");

			// Each case calls static test methods that log their own progress and report through
			// failure() and skippedTest(); the switch only chooses which ones run and in what
			// order.
			switch (test_no) {
			case 1:
				Testutils.log_PrintLn("-----| Testing All Functionality |------");
				Testutils.log_PrintLn("");
				Testcode_Query_DataTypes.test_DataTypes();
				Testcode_Query_StreetsResidents.test_StreetsAndResidents();
				Testcode_Query_StreetsResidents.test_strAndResGetAssociated();
				Testcode_Query_StreetsResidents.test_strAndResGetAggregated();
				Testcode_Query_StreetsResidents.test_MultipleManagers();
				Testcode_Function.test_DLLcall_functionality();
				Testcode_Tiger_Wrapper.test();
				Testcode_Metadata.testMetadata();
				break;

			case 2:
				Testutils.log_PrintLn("-----| Testing All Performance |------");
				Testutils.log_PrintLn("");
				Testcode_Function.test_DLLcall_calls_perf();
				Testcode_Function.test_DLLcall_bytes_perf();
				Testcode_Query_DataTypes.test_DataTypesPerformance();
				break;

			case 3:
				Testutils.log_PrintLn("-----| Testing SQL functionality |------");
				Testutils.log_PrintLn("");
				Testcode_Query_DataTypes.test_DataTypes();
				Testcode_Query_StreetsResidents.test_MultipleManagers();
				Testcode_Query_StreetsResidents.test_StreetsAndResidents();
				Testcode_Query_StreetsResidents.test_strAndResGetAssociated();
				Testcode_Query_StreetsResidents.test_strAndResGetAggregated();
				break;

			case 4:
				Testutils.log_PrintLn("-----|Testing FunctionCall functionality |------");
				Testutils.log_PrintLn("");
				Testcode_Function.test_DLLcall_functionality();
				break;

			case 5:
				Testcode_QueryByDLL.test_QueryByDLL_functionality();
				break;

			case 6:
				Testcode_BIN_XML.test_BIN_XML_Datatype();
				break;

			case 7:
				Testcode_Query_StreetsResidents.test_MultipleManagers();
				break;

			case 8:
				Testcode_Query_StreetsResidents.test_strAndResGetAssociated();
				break;

			case 9:
				Testcode_Query_StreetsResidents.test_strAndResGetAggregated();
				break;

			case 10:
				Testcode_Tiger_Wrapper.test();
				TestCode_Tiger.test();
				break;

			case 11:
				Testutils.log_PrintLn("-----| Testing All Read-Only Functionality |------");
				Testutils.log_PrintLn("");
				Testcode_Function.test_DLLcall_functionality();
				Readonly_Testcode_Query_DataTypes.test_DataTypes();
				Readonly_Testcode_Query_StreetsResidents.test_StreetsAndResidents();
				Readonly_Testcode_Query_StreetsResidents.test_strAndResGetAssociated();
				Readonly_Testcode_Query_StreetsResidents.test_strAndResGetAggregated();
				break;

			case 12:
				Testcode_Metadata.testMetadata();
				break;

			case 15:
				Testcode_Memory.testMemory();
				break;

			case 16:
				Testcode_Threading.testThreading();
				break;

			case 20:
				Testcode_Security.Test_UserInfo();
				break;

			case 21:
				Testcode_Security.Test_UserSession();
				break;

			case 22:
				Testcode_Security.Test_ServerActivation();
				break;

			case 23:
				Testcode_Security.Test_ServerActivationFromdifferentThreads();
				break;

			case 24:
				Testcode_Security.Test_ServerActivationFromdifferentThreadsAndUsers();
				break;

			case 25:
				Testcode_Security.Test_ServerActivationAPS();
				break;

			case 30:
				Testcode_License_Override.Test_Invalid_Using_Different_Key();
				break;

			case 31:
				Testcode_License_Override.Test_Invalid_Using_Different_Key_license();
				break;

			case 32:
				// This test is an object built with the component name instead of a static call.
				new TestCode_Content_Licensing(B3test.server_comp).doDLLCalls();
				break;

			// The database cases switch off the final anomaly line; their failures still reach the
			// exit code through the failures flag.
			case 40:
				// DB: SQL execute
				showAnomalies = false;
				Testcode_Database.testExecuteQuery(sql_query);
				break;

			case 41:
				// DB: DB Connection
				showAnomalies = false;
				Testcode_Database.testDBConnection();
				break;

			case 42:
				// DB: DB Connection from threads
				showAnomalies = false;
				Testcode_Database.testDBConnectionThreads();
				break;

			case 43:
				// DB: Metadata
				showAnomalies = false;
				Testcode_Database.testMetaData();
				break;

			case 44:
				// DB: Metadata for table
				showAnomalies = false;
				Testcode_Database.testMetaDataTable();
				break;

			case 45:
				// DB: Multithread test, one connection
				showAnomalies = false;
				Testcode_Database.testThreadingOneConnection();
				break;

			case 46:
				// DB: Multithread test, multiple connection
				showAnomalies = false;
				Testcode_Database.testThreadingMultipleConnection();
				break;

			case 47:
				// DB: Show Database Information
				showAnomalies = false;
				Testcode_Database.testDatabaseInformation();
				break;

			case 48:
				// DB: Label testing 
				showAnomalies = false;
				Testcode_Database.testLabels();
				break;

			case 49:
				// DB: SQL execute (ODBC Options)
				showAnomalies = false;
				Testcode_Database.testExecuteQuery(sql_query, odbc_options);
				break;

			case 50:
				// DB: SQL execute (ODBC Options) with parameters
				showAnomalies = false;
				Testcode_Database.testExecuteQueryParams(sql_query, odbc_options);
				break;

			default:
				Testutils.log_PrintLn("Unknown test number entered ("+test_no+")");
			}
		}

		/*
		 *  At this point all the tests are done. Print if they 
		 *  have succesfully completed, and let the user know if 
		 *  there were any errors
		 */
		boolean complete = (s_skippedTests.size() == 0);
		// The run counts as complete only when no test called skippedTest during any loop.
		Testutils.log_PrintLn(" ");
		if (complete) {
			Testutils.log_PrintLn("The test is complete");
		}
		else {
			Testutils.log_PrintLn("The test is INCOMPLETE");
			Testutils.log_PrintLn("");
			// Names appear in the order they were registered; a test skipped in several loops is
			// listed once per loop.
			for (Enumeration enumeration = s_skippedTests.elements(); enumeration.hasMoreElements(); ) {
				String testName = (String)enumeration.nextElement();
				Testutils.log_PrintLn("Skipped test: '" + testName + "'");
			}			
		}

		Testutils.log_PrintLn(" ");

		if (showAnomalies) {
			if (failures) {
				Testutils.log_PrintLn("There were ERROR(s) !!");
			}
			else {
				Testutils.log_PrintLn("There were no anomalies.");
			}
		}
		// Closed before returning, so the log is finished by the time main calls System.exit.
		Testutils.log_closeFile();

		// Exit code is zero (ok) only if there were no failures and all
		// tests were complete; otherwise the non-zero exit code
		// indicates that something went wrong.
		return (failures || !complete) ? 1 : 0;
	}

	/**
	 * Returns the parsed int, or -1 when the text is not a valid decimal integer; for example "12"
	 * gives 12 and "x" gives -1. Callers treat -1 as invalid.
	 */
	private static int parseArgument(String intVal) {
		int val = -1;
		try {
			val = Integer.parseInt(intVal);
		}
		catch (NumberFormatException e) {}
		return val;
	}

	/**
	 * Logs the argument help, closes the log and terminates the JVM with status -1, so it never
	 * returns to its caller.
	 */
	private static void showUsage() {
		Testutils.log_PrintLn("usage:");
		Testutils.log_PrintLn("  1st argument = Backend component name");
		Testutils.log_PrintLn("        example : \"cn=MQSeries test,o=orbis.example\"");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn(" [2nd argument = test case no (default = 1)]");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn(" [3rd argument = number of test loops (default = 1)]");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Regular testcases:");
		Testutils.log_PrintLn("        1 = All functionality");
		Testutils.log_PrintLn("        2 = All performance");
		Testutils.log_PrintLn("        3 = SQL functionality");
		Testutils.log_PrintLn("        4 = DLL functionality");
		Testutils.log_PrintLn("        5 = QueryByDLL functionality");
		Testutils.log_PrintLn("        6 = XMLNode and Binary primal Datatype test");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Special testcases:");
		Testutils.log_PrintLn("        7 = SQL one synchronisation on multiple managers");
		Testutils.log_PrintLn("        8 = SQL Get associated data (2 tables)");
		Testutils.log_PrintLn("        9 = SQL Get aggregated data (2 tables)");
		Testutils.log_PrintLn("        10 = Tiger Wrapper functionality test");
		Testutils.log_PrintLn("        12 = Metadata information methods");
		Testutils.log_PrintLn("        15 = Memory boundaries test");
		Testutils.log_PrintLn("        16 = Multithreading test");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Read-only testcases (without updates):");
		Testutils.log_PrintLn("        11 = All read-only functionality");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Security tests (OW2.0 compatible / UserInfo):");
		Testutils.log_PrintLn("        20 = Security test with function calls");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Security & Activation tests (OW2.1 / UserSession):");
		Testutils.log_PrintLn("        21 = Activation test with function calls & queries");
		Testutils.log_PrintLn("        22 = Server Activation performance (one thread)");
		Testutils.log_PrintLn("        23 = Server Activation and DLL calls from different threads");
		Testutils.log_PrintLn("        24 = Server Activation and DLL calls from different threads & different users");
		Testutils.log_PrintLn("        25 = Server Activation and DLL calls from different threads automated");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     License override tests (OW2.4):");
		Testutils.log_PrintLn("        30 = License override (full test, key)");
		Testutils.log_PrintLn("        31 = License override (full test, key & license)");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Content License Tests (OW2.5):");
		Testutils.log_PrintLn("        32 = Content Licensing test");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("     Database Testing, Database Model and API in Java:");
		Testutils.log_PrintLn("     This API & model is used to implement ODBC & JDBC with Orbis DB Driver");
		Testutils.log_PrintLn("     Use system property 'API' to switch between [ODBC2], ODBC3 and [JDBC]");
		Testutils.log_PrintLn("        40 = query execution (user input)");
		Testutils.log_PrintLn("        41 = Connection testing");
		Testutils.log_PrintLn("        42 = Connection testing from threads (user input)");
		Testutils.log_PrintLn("        43 = Metadata tables, columns, etc.");
		Testutils.log_PrintLn("        44 = Metadata for specified table (user input)");
		Testutils.log_PrintLn("        45 = Multithread test, one connection (user input)");
		Testutils.log_PrintLn("        46 = Multithread test, multiple connections (user input)");
		Testutils.log_PrintLn("        47 = Show Database Information");
		Testutils.log_PrintLn("        48 = Label testing ,getTables with getColumns (user input)");
		Testutils.log_PrintLn("        49 = query execution with connect string Options (user input)");
		Testutils.log_PrintLn("        50 = query execution with connect string Options and parameters (user input)");
		Testutils.log_PrintLn("");
		Testutils.log_closeFile();
		System.exit(-1);
	}
}
