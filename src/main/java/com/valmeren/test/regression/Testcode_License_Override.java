/*
 * Console-driven checks of a user session with license override enabled. The public entry points
 * read a key, and in one variant a numeric license id, from input and hand them to an overload of
 * Test_Override. Both overloads run the same sequence: create a session and enable the override,
 * then add and initialize managers in it. They run basic DLL calls and read-only query checks,
 * start a second basicTypeManager in the same session, run the DLL calls again and close
 * everything. A BoiException at any step is logged, counted through B3test.failure and closes
 * whichever basicTypeManager instances exist.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;

public class Testcode_License_Override
{
	/**
	 * Shorthand for B3test.failure, used by the catch blocks and doDLLCalls in this class.
	 */
	public static void failure()
	{
		B3test.failure();
	}

	public static void Test_Invalid_Using_Different_Key_license()
	{
		Testutils.log_PrintLn("------ Test license override mechanism (different key) -------");
		Testutils.log_PrintLn("");
		Testutils.log_Print("key : ");
		String key = Testutils.ReadLine();
		Testutils.log_Print("licenseId : ");
		String licenseId = Testutils.ReadLine();
		int iLicenseId;
		try
		{
			// A non-numeric entry such as 12a makes parseInt throw, and Test_Override is then
			// never called.
			iLicenseId=Integer.parseInt(licenseId);
			Test_Override(key, iLicenseId);
		}
		catch(Exception e)
		{
			// The handler catches every Exception, so a runtime error thrown inside Test_Override
			// also ends here and prints this same message.
			Testutils.log_Print("licenseId must be a number");
		}
	}
	public static void Test_Invalid_Using_Different_Key()
	{
		Testutils.log_PrintLn("------ Test license override mechanism (different key) -------");
		Testutils.log_PrintLn("");
		Testutils.log_Print("key : ");
		String key = Testutils.ReadLine();
		// Uses the overload without a license id.
		Test_Override(key);
	}

	/**
	 * Runs the full sequence with enableLicenseOverride(key); every manager is added to the one
	 * session whose override was enabled first.
	 */
	public static void Test_Override(String key)
	{
		Testutils.log_PrintLn("Using key: \"" + key + "\"");
		Testutils.log_PrintLn("");

		basicTypeManager myManager = null;
		basicTypeManager myManager2 = null;

		try
		{
			BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
            Testutils.log_PrintLn("");

			Testutils.log_PrintLn("Creating UserSession object . . .");
			IUserSession session = toolkit.createUserSession(); 

			Testutils.log_PrintLn("Enable license override on UserSession . . .");
			// The override is enabled before any manager is added or initialized, so each
			// initialize below runs on a session that already has it.
			session.enableLicenseOverride(key);

			Testutils.log_PrintLn("Creating TypeSafe manager 1 . . .");
			myManager = new basicTypeManager();

			Testutils.log_PrintLn("Adding manager 1 to UserSession . . .");
			// Each manager is added to the session before its initialize call; managers 5, 6 and 2
			// keep the same add-then-initialize order.
			session.addManager(myManager);

			Testutils.log_PrintLn("Initializing manager 1. . .");
			myManager.initialize(B3test.server_comp);

			Testutils.log_PrintLn("Creating managers for Testing Query/Data model...");
			b3TestManager myManager5 = new b3TestManager();
			DataTypesManager myManager6 = new DataTypesManager(); 

			Testutils.log_PrintLn("Adding managers to UserSession . . .");
			session.addManager(myManager5);
			session.addManager(myManager6);

			myManager5.initialize(B3test.server_comp);
			myManager6.initialize(B3test.server_comp);

			// Do DLL test calls with a typesafe manager
			doDLLCalls(myManager);

			// Do calls to Testing Query/Data model with boiLayer 
			Readonly_Testcode_Query_DataTypes.initializeTest(myManager5);
			// initializeTest runs on myManager5 before testRecords, which then works through both
			// query managers.
			Readonly_Testcode_Query_DataTypes.testRecords(myManager5, myManager6);

			Testutils.log_PrintLn("Creating TypeSafe manager 2 . . .");
			// Manager 2 is created only after manager 1 has finished its calls, so a later manager
			// in the same session is exercised too.
			myManager2 = new basicTypeManager();

			Testutils.log_PrintLn("Adding manager 2 to UserSession . . .");
			session.addManager(myManager2);

			Testutils.log_PrintLn("Initializing manager 2 . . .");
			myManager2.initialize(B3test.server_comp);


			// Do DLL test calls with a second Typesafe manager
			doDLLCalls(myManager2);


			Testutils.log_PrintLn("");
			Testutils.log_PrintLn(" - closing manager 1");
			myManager.close();

			Testutils.log_PrintLn(" - closing manager 2");
			myManager2.close();

			Testutils.log_PrintLn("closing managers for Testing Query/Data model...");
			myManager5.close();
			myManager6.close();

			Testutils.log_PrintLn("");

		}
		catch (BoiException e)
		{
			Testutils.log_PrintLn(e.toString());
			failure();
			// Either reference may still be null if the exception came before that manager was
			// created, hence the checks before close.
			if (myManager != null)
				myManager.close();
			if (myManager2 != null)
				myManager2.close();
		}
	}

	/**
	 * Same sequence as the one-argument overload except that the override is enabled through
	 * enableLicenseOverrideWithId with the given license id.
	 */
	public static void Test_Override(String key, int licenseId)
	{
		Testutils.log_PrintLn("Using key: \"" + key + "\"");
		Testutils.log_PrintLn("");

		basicTypeManager myManager = null;
		basicTypeManager myManager2 = null;

		try
		{
			BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
            Testutils.log_PrintLn("");

			Testutils.log_PrintLn("Creating UserSession object . . .");
			IUserSession session = toolkit.createUserSession();

			Testutils.log_PrintLn("Enable license override on UserSession . . .");
			session.enableLicenseOverrideWithId(key, licenseId);

			Testutils.log_PrintLn("Creating TypeSafe manager 1 . . .");
			myManager = new basicTypeManager();

			Testutils.log_PrintLn("Adding manager 1 to UserSession . . .");
			session.addManager(myManager);

			Testutils.log_PrintLn("Initializing manager 1. . .");
			myManager.initialize(B3test.server_comp);

			Testutils.log_PrintLn("Creating managers for Testing Query/Data model...");
			b3TestManager myManager5 = new b3TestManager();
			DataTypesManager myManager6 = new DataTypesManager(); 

			Testutils.log_PrintLn("Adding managers to UserSession . . .");
			session.addManager(myManager5);
			session.addManager(myManager6);

			myManager5.initialize(B3test.server_comp);
			myManager6.initialize(B3test.server_comp);

			// Do DLL test calls with a typesafe manager
			doDLLCalls(myManager);

			// Do calls to Testing Query/Data model with boiLayer 
			Readonly_Testcode_Query_DataTypes.initializeTest(myManager5);
			Readonly_Testcode_Query_DataTypes.testRecords(myManager5, myManager6);

			Testutils.log_PrintLn("Creating TypeSafe manager 2 . . .");
			myManager2 = new basicTypeManager();

			Testutils.log_PrintLn("Adding manager 2 to UserSession . . .");
			session.addManager(myManager2);

			Testutils.log_PrintLn("Initializing manager 2 . . .");
			myManager2.initialize(B3test.server_comp);


			// Do DLL test calls with a second Typesafe manager
			doDLLCalls(myManager2);


			Testutils.log_PrintLn("");
			Testutils.log_PrintLn(" - closing manager 1");
			myManager.close();

			Testutils.log_PrintLn(" - closing manager 2");
			myManager2.close();

			Testutils.log_PrintLn("closing managers for Testing Query/Data model...");
			myManager5.close();
			myManager6.close();

			Testutils.log_PrintLn("");

		}
		catch (BoiException e)
		{
			Testutils.log_PrintLn(e.toString());
			failure();
			if (myManager != null)
				myManager.close();
			if (myManager2 != null)
				myManager2.close();
		}
	}

	/**
	 * Runs seven Testcode_Function checks on one manager, or reports a failure for a null manager.
	 * A BoiException from any check propagates to the caller's catch and skips the remaining
	 * checks.
	 */
	private static void doDLLCalls(basicTypeManager myManager) throws BoiException
	{
		if (myManager != null)
		{
			Testutils.log_PrintLn(" Ok");
			Testutils.log_PrintLn("");
			Testutils.log_PrintLn("  -------------------");

			Testcode_Function.test_copyboolean(myManager);
			Testcode_Function.test_copybyte(myManager);
			Testcode_Function.test_copyshort(myManager);
			Testcode_Function.test_longreturninout(myManager);
			Testcode_Function.test_intreturninout(myManager);
			Testcode_Function.test_dllerrors(myManager);
			Testcode_Function.test_dllargsreturn(myManager);

			Testutils.log_PrintLn("  -----------------");
			Testutils.log_PrintLn("");
		}
		else
		{
			Testutils.log_PrintLn(" failed !");
			failure();
		}
	}
}
