/*
 * Read-only data-types check. test_DataTypes opens two managers on B3test.server_comp and lets
 * initializeTest clear the tables. testRecords then fills table ttmboa120 with 100 records through
 * a remote call, reads them back through the typed manager in checkRecords, and clears the table
 * again. Every error is logged and sent to B3test.failure(), which marks the whole run as failed.
 * initializeTest catches its own errors, so testRecords still runs after a failed clear.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.Iterator;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

/**
 * Test code for SQL Queries using database tmboa120 and all supported datatypes via Tiger.
 * This is only the read-only part of the full DataTypes Querytest (so no updates).
 */
public class Readonly_Testcode_Query_DataTypes {
	
	/**
	 * Upper bound on the records that checkRecords lists; it matches the 100 records inserted in
	 * testRecords, so changing one means changing the other.
	 */
	public final static int MAX_RECORDS = 100;

	/**
	 * Sets the shared flag in B3test, which decides the run's exit code.
	 */
	public static void failure() {
		B3test.failure();
	}

	/* The main part of the test-code. */
	public static void test_DataTypes() {
		
		Testutils.log_PrintLn("-------- 'simple' SQL Queries for DataTypes -----------");
		Testutils.log_PrintLn("");

		Testutils.log_Print("Creating and initializing server...");
		try {

			DataTypesManager typeMng = new DataTypesManager();

			b3TestManager case0Mng = 
				new b3TestManager();
		
			// Both managers are initialized with the component name before any call; an exception
			// here skips the rest of the test and is logged as a failure.
			typeMng.initialize(B3test.server_comp);
			case0Mng.initialize(B3test.server_comp);
			Testutils.log_PrintLn("Ok");

			initializeTest(case0Mng);
			testRecords(case0Mng, typeMng);

			Testutils.log_PrintLn("Closing the manager");
			case0Mng.close();
			typeMng.close();

		} 
		catch (BoiException e) {
			Testutils.log_PrintLn("BoiException in test_DataTypes");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
	}



	/*
	 * Initialize the test: Clear all the necessary tables
	 */
	public static void initializeTest(b3TestManager mgr) {

		Testutils.log_PrintLn("Initializing the test...");
		Testutils.log_PrintLn("");
		Testutils.log_Print("(clearing all the tables)");

		try {
			mgr.initializetest();
			Testutils.log_PrintLn("Ok");
			Testutils.log_PrintLn("");
		} 
		catch (BoiException e) {
			Testutils.log_PrintLn("Failed to initialize SQL test");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
		finally {
			// Runs whether the clear succeeded or not.
			mgr.releaseAll();
		}
	}



	/*
	 *  Add a number of test-records via a tiger call, and check them if they arrived OK.
	 */
	public static void testRecords(b3TestManager mgr, DataTypesManager typeMng) {
		
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("");
		Testutils.log_PrintLn("----------Insert 100 records using DLL call-----------");
		Testutils.log_PrintLn("type = (Long,Double,String,Long,Double,String)");
		Testutils.log_PrintLn("");	
		
		try{
		
			// Inserts 100 records; checkRecords expects record n (counting from 1) to carry long1
			// n, long2 n+1, doubles 1.1 and 2.2, and strings numbered n.
			mgr.fillTabletmboa120(100);
		
			int count=mgr.tablesize("ttmboa120").getTablesize();
			Testutils.log_PrintLn("number of records in table ttmboa120 now = "+count);
			Testutils.log_PrintLn("checking data in table ttmboa120");
	
			checkRecords(typeMng);         
	    
			Testutils.log_Print("making table tmboa120 empty  with DLL call ");
			// Cleared again after checking, so the second count shows the size of the emptied
			// table.
			mgr.tableclear("ttmboa120");
			Testutils.log_PrintLn(" Ok");
	    
			count=mgr.tablesize("ttmboa120").getTablesize();
			Testutils.log_PrintLn("number of records in table ttmboa120 now = "+count);
		} 
		catch (BoiException e) {
			Testutils.log_PrintLn("BoiException in addRecordsInOneCall");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
		finally {
			mgr.releaseAll();
		}
	}
	
	
	
	
	/*
	 * Retrieve all 100 records from table DataTypes and check all the values.
	 */
	public static void checkRecords(DataTypesManager mgr) {

		DataTypes types0 = new DataTypes(); 
		boolean everythingOk = true;

		Testutils.log_PrintLn("");

		try {	
			int retrieved = 0;
			// Lists up to MAX_RECORDS records starting at index 0; a null iterator counts as a
			// failure.
			Iterator iter = mgr.list(0, MAX_RECORDS);

			if (iter != null) {	
				
				while (iter.hasMoreElements()) {

					types0 = (DataTypes)iter.nextElement();
	
					// Check all the fields of the record
					String expected1 = "test string1 no" + Integer.toString(retrieved+1);
					String expected2 = "test string2 no" + Integer.toString(retrieved+1);

					double dbl1 = types0.getDouble1();
					double dbl2 = types0.getDouble2();
					long ll1 = types0.getLong1();
					long ll2 = types0.getLong2();
					String str1 = types0.getString1();
					String str2 = types0.getString2();

					// The record at position retrieved must follow the insert pattern. For
					// example, the third record (retrieved = 2) needs long1 3, long2 4, "test
					// string1 no3" and "test string2 no3". The doubles are compared exactly, so
					// they must come back as exactly 1.1 and 2.2.
					if ((dbl1 != 1.1) || (dbl2 != 2.2) ||
					    (ll1 != retrieved+1) || (ll2 != retrieved+2) ||
					    !str1.equals(expected1) || !str2.equals(expected2)) {

						Testutils.log_PrintLn("Not all records were retrieved properly");
						everythingOk = false;
						// Stops at the first mismatch, so the remaining records are not checked.
						break;
					}

					retrieved++;
					Testutils.log_PrintCounter(retrieved);
				}
				
				if (everythingOk) {
					Testutils.log_PrintLn("Insert/update ok");
				}
				else {
					failure();
				}

			} 
			else {
				 Testutils.log_PrintLn("No records were retreived");
				 failure();
			}
		}
		catch (BoiException e) {
			Testutils.log_PrintLn("BoiException in checkRecords");
			Testutils.log_PrintLn(e.toString());
			failure();
		}
		finally {
			mgr.releaseAll();
		}
	}
}
