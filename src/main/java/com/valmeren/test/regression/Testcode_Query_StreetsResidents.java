/*
 * Regression tests that drive street, resident and data-type business objects through their
 * managers against the server component in B3test.server_comp, logging each step and reporting any
 * mismatch through failure() or through startTest/endTest. Each public test_ entry point creates
 * its managers, initializes them, runs helper steps in a fixed order and closes the managers; the
 * helpers keep no state in fields and receive the managers as parameters. Most helpers catch
 * BoiException, log it and record a failure instead of propagating it, and call releaseAll on
 * their managers in a finally block. Table contents are cleared and counted through
 * b3TestManager's tableclear and tablesize calls. Two nested helper classes reach the bdf-level
 * iterator and document manager behind the BOI objects so that metadata can be switched on and
 * printed.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3impl.boi1.IteratorImpl;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.ReadOnlyStreet;
import com.valmeren.test.regression.typesafe.ReadOnlyStreetManager;
import com.valmeren.test.regression.typesafe.Residents;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;

import java.util.Date;

public class Testcode_Query_StreetsResidents extends Testutils {
	
	/**
	 * Number of DataTypes records that addMoreRecordsPerformance and fill_tmboa120 add, and the
	 * exact row count that checkTable expects in ttmboa120.
	 */
	public static final int MAX_RECORDS = 100;

    // Define some constants for easy readable code.
    public final static double P_DOUBLE1 = 1.123;
    /**
     * Field values that addMoreRecordsPerformance gives to every record; only Long1 changes,
     * because it takes the loop index.
     */
    public final static String P_STRING1 = "1234567890123";
    public final static int    P_LONG2   = 12345;
    public final static double P_DOUBLE2 = 2.345;
    public final static String P_STRING2 = "3210987654321";

    /**
     * Field values that fill_tmboa120 and multipleManagers give to the DataTypes records they
     * insert.
     */
    public final static double DOUBLE1 = 1.1234;
    public final static String STRING1 = "String one";
    public final static int    LONG2   = 123456789;
    public final static double DOUBLE2 = 2.3456;
    public final static String STRING2 = "String two";

    public final static double DOUBLE1_UPDATE = 2.2468;
    public final static String STRING1_UPDATE = "String one updated";
    public final static int    LONG2_UPDATE   = 222222222;
    public final static double DOUBLE2_UPDATE = 4.6888;
    public final static String STRING2_UPDATE = "String two updated";

	/**
	 * Single point through which every check in this class reports a failed result to B3test.
	 */
	public static void failure() {
		B3test.failure();
	}

	/**
	 * Runs the street and resident steps in sequence; each step depends on the data the one before
	 * it leaves behind. addResidents looks up streets 1 to 3 that addStreets inserted,
	 * updateResidents and removeResidentsStreets work on those residents, and readOnlyStreets
	 * starts by removing streets itself.
	 */
	public static void test_StreetsAndResidents() {
		log_PrintLn("-----------Calls for Streets and Residents-----------");
		log_PrintLn("");
		try {	
			StreetsManager sm = new StreetsManager();
			b3TestManager tm = new b3TestManager();
			sm.initialize(B3test.server_comp);
			tm.initialize(B3test.server_comp);

			// These two run before initializeTest clears the tables; queryWithoutParameters
			// removes and re-adds streets 1 to 3 on its own and removes them again when it
			// finishes.
			queryWithoutParameters(sm);	
			queryWithoutResult(sm);

			// initializeTest clears all the tables (as its log says) before the insert, update and
			// remove sequence, so the row counts logged later start from empty tables.
			initializeTest(tm);
			// delete all the records in table first
			// then insert 3 streets
			addStreets(sm);
			// insert 2 residents at every existing street
			addResidents(tm,sm);
			// update the function of all the residents
			updateResidents(sm);
			// remove residents and streets	
			removeResidentsStreets(tm,sm);
			// insert street with residents
			addStreetsAndResidentsLinked(tm,sm);

			// Read ReadOnlyStreets
			ReadOnlyStreetManager rsm = new ReadOnlyStreetManager();
			// The read-only manager is bound to the same server component, so its listReadOnly can
			// see the streets that readOnlyStreets inserts through sm.
			rsm.initialize(B3test.server_comp);
			readOnlyStreets(rsm, sm);
			rsm.close();
			sm.close();
			tm.close();
		} catch (BoiException be) {
			log_PrintLn("BoiException in test_StreetsAndResidents" );
			log_PrintLn(be.toString());	
			failure();
		}
	} // end test_StreetsAndResidents()

	/**
	 * Opens a basic-type manager, a streets manager and a data-types manager, plus tm for table
	 * maintenance, and passes all four to multipleManagers, which synchronizes sm and dtm in a
	 * single call.
	 */
	public static void test_MultipleManagers(){
		try {
			b3TestManager tm = new b3TestManager();
			tm.initialize(B3test.server_comp);
			log_PrintLn("");
			log_PrintLn("Creating and initializing managers...  ");
			basicTypeManager stm = new basicTypeManager();			
			stm.initialize(B3test.server_comp);
			if (stm == null) {
				log_PrintLn("Failed to initialize server/simpleTypeManager");
				failure();
			} else {
				log_PrintLn("simpleTypeManager = Ok");
			}
			StreetsManager sm = new StreetsManager();			
			sm.initialize(B3test.server_comp);			
			if (sm == null) {
				log_PrintLn("Failed to initialize server/streetManager");
				failure();
			} else {
				log_PrintLn("streetManager = Ok");
			}
			DataTypesManager dtm = new DataTypesManager();			
			dtm.initialize(B3test.server_comp);
			if (dtm == null) {
				log_PrintLn("Failed to initialize server/dataTypeManager");
				failure();
			} else {
				log_PrintLn("dataTypeManager = Ok");
			}
			multipleManagers(tm, stm, dtm, sm);
			stm.close();
			sm.close();
			dtm.close();
		} catch (BoiException be) {
			log_PrintLn("BoiException in test_MultipleManagers" );
			log_PrintLn(be.toString());	
			failure();
		}
	}

	/**
	 * tm.initializetest does the clearing on the server side; releaseAll in finally runs whether
	 * that call succeeds or fails.
	 */
	public static void initializeTest(b3TestManager tm) {
		log_PrintLn("Initializing the test...");
		log_PrintLn("");
		log_Print("(clearing all the tables)");
		try {
			tm.initializetest();
			log_PrintLn("Ok");
			log_PrintLn("");
		} catch (BoiException be) {
			log_PrintLn("Failed to initialize SQL test");
			log_PrintLn(be.toString());
			failure();
		} finally {
			tm.releaseAll();
		}
	}

	/**
	 * Inserts two streets with two linked residents each through addStreetsAndResidentsLinked,
	 * reads streets 1 to 3 back with list_aggregated and passes only if the summed sizeResidents
	 * is 4 (2 + 2).
	 */
	public static void test_strAndResGetAggregated(){
		log_PrintLn("-----------Get Street And Residents (aggregated)-----------");
		log_PrintLn("");
		log_Print("Creating managers...");	
		try {	
			StreetsManager sm = new StreetsManager();			
			b3TestManager tm = new b3TestManager();			
			sm.initialize(B3test.server_comp);			
			tm.initialize(B3test.server_comp);			
			
			log_PrintLn("Ok");
			log_PrintLn("Initialize test (clearing tables with dll call)");
			initializeTest(tm);
			log_PrintLn("Add records to streets & residents.");
			addStreetsAndResidentsLinked(tm,sm);
			log_Print("");
			log_Print("Retrieve records streets & residents aggregated....");
			log_PrintLn("enable metadata on manager");
			// Metadata is switched on in the underlying BusinessDocumentManager before the list
			// call, whose iterator's metadata is printed on the next line.
			Hack.getBdm(sm).enableMetaData(true);
			Iterator it = sm.list_aggregated(1,3);
			// IteratorHack unwraps the BOI iterator into its bdf iterator so that getMetaData can
			// be read from it.
			log_Print(IteratorHack.getIterator(it).getMetaData().toString());				
			log_PrintLn("   Ok");
			long nrOfResidents = 0;
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					if ( streets != null ) {
						nrOfResidents += streets.sizeResidents();
						log_PrintLn("No of Residents in street " + 
							streets.getStreetName() + " = " +	streets.sizeResidents());
					}
				}
				// The figure 4 comes from addStreetsAndResidentsLinked: street 1 and street 2 each
				// get two residents; null elements are skipped and add nothing to the sum.
				if ( nrOfResidents == 4 ) {
					log_PrintLn("Getting aggregated data is OK !");
				} else {
					log_PrintLn("Getting aggregated data, ERROR !");
					failure();	
				}
			}
			sm.close();
			tm.close();
		} catch (BoiException be) {
			log_PrintLn("BoiException in test_strAndResGetAggregated" );
			log_PrintLn(be.toString());	
			failure();
		} catch (BusException be) {
			log_PrintLn("BusException in test_strAndResGetAggregated" );
			log_PrintLn(be.toString());	
			failure();
		}
	}

	/**
	 * Same flow as test_strAndResGetAggregated, except that the streets are read with the plain
	 * list(1,3) call, so the 4 residents must come back through the association.
	 */
	public static void test_strAndResGetAssociated(){
		log_PrintLn("-----------Get Street And Residents (associated)-----------");
		log_PrintLn("");
		log_Print("Creating managers...");	
		try {
			StreetsManager sm = new StreetsManager();			
			b3TestManager tm = new b3TestManager();			
			sm.initialize(B3test.server_comp);			
			tm.initialize(B3test.server_comp);			
			
			log_PrintLn("Ok");
			log_PrintLn("Initialize test (clearing tables with dll call)");
			initializeTest(tm);
			log_PrintLn("Add records to streets & residents.");
			addStreetsAndResidentsLinked(tm,sm);
			log_Print("");
			log_Print("Retrieve records streets & residents associated....");
			log_PrintLn("enable metadata on manager");
			// Must run before list(1,3) so the metadata of the returned iterator can be printed.
			Hack.getBdm(sm).enableMetaData(true);
			Iterator it = sm.list(1,3);
			log_Print(IteratorHack.getIterator(it).getMetaData().toString());				
			log_PrintLn("   Ok");
			long nrOfResidents = 0;
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					if ( streets != null ) {
						nrOfResidents += streets.sizeResidents();
						log_PrintLn("No of Residents in street " + 
							streets.getStreetName() + " = " +	streets.sizeResidents());
					}
				}
				if ( nrOfResidents == 4 ) {
                	log_PrintLn("Getting associated data is OK !");
				} else {
					log_PrintLn("Getting associated data, ERROR !");
					failure();	
				}
			}
			sm.close();
			tm.close();
		} catch (BoiException be) {
			log_PrintLn("BoiException in test_strAndResGetAssociated" );
			log_PrintLn(be.toString());	
			failure();
		} catch (BusException be) {
			log_PrintLn("BusException in test_strAndResGetAssociated" );
			log_PrintLn(be.toString());	
			failure();
		}
	}

	/**
	 * Clears ttmboa120 if it holds rows, adds MAX_RECORDS DataTypes objects locally, then times
	 * only the synchronize call that sends them in one batch. Example: 100 records synchronized in
	 * 250 ms give 100 / (250 / 1000) = 400 records/sec, and the byte line prints 5000.0 / 250 =
	 * 20.
	 */
	public static void addMoreRecordsPerformance(b3TestManager tm, DataTypesManager dtm){

		// Define help variables to do the calculations on
		double noOfRecords = 0;																// RecordCount
		// Held in a double so the division below keeps its fraction.
		double recordsPerSecond;

		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("---------------Insert all records in one call-----------");
		log_PrintLn("");		
		try {
			// tableclear is called only when tablesize reports at least one row.
			if ( tm.tablesize("ttmboa120").getTablesize() >0 ) 
				tm.tableclear("ttmboa120");
			log_PrintLn("Filling the data (client)");
			// Long1 runs from 1 to MAX_RECORDS, so each record differs from the others in that
			// field.
			for ( int i = 1 ; i <= MAX_RECORDS ; i++ ) {
				DataTypes simpleType = new DataTypes();		// next record
				simpleType.setLong1(i);
				simpleType.setDouble1(P_DOUBLE1);
				simpleType.setString1(P_STRING1);
				simpleType.setLong2(P_LONG2);
				simpleType.setDouble2(P_DOUBLE2);
				simpleType.setString2(P_STRING2);
				dtm.add(simpleType);
				log_PrintCounter(i);
				// Ends at MAX_RECORDS after the loop; it stays 0 if MAX_RECORDS is below 1.
				noOfRecords = i;
			}
			// Get time for inserting.
			double start = System.currentTimeMillis();
			// Save the records.
			log_PrintLn("Sending it to the server");
			// Only synchronize sits inside the timed window, so the cost of the local add calls
			// above is left out; an elapsed time of 0 makes the double division yield Infinity
			// rather than throwing.
			dtm.synchronize();
			double elapsedTime = System.currentTimeMillis() - start;
			// Use a double record count, otherwise the result would be 0.
			recordsPerSecond = ( noOfRecords / (elapsedTime / 1000)) ;
			log_PrintLn(noOfRecords + " records in one call took " + elapsedTime + " msec to synchronize");
			log_PrintLn("This results in " + recordsPerSecond + " records/sec");
			log_PrintLn("no of data Bytes send = 5000 Bytes");
			// 5000 is a fixed figure, not measured; dividing bytes by milliseconds gives the
			// printed KBytes/sec value when a KByte counts as 1000 bytes.
			log_PrintLn("This results in " + ( 5000.0 / elapsedTime) + " KBytes/sec");
			log_PrintLn("inserted withouterrors");
		} catch (BoiException be) {
			log_PrintLn("BoiException in addMoreRecordsPerformance" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			dtm.releaseAll();
		}
	} // end addMoreRecordsPerformance()

	/**
	 * Passes only when ttmboa120 holds exactly MAX_RECORDS rows, so leftover rows fail the check
	 * just as missing ones do; the count is logged after the verdict.
	 */
	public static void checkTable(b3TestManager tm) {

		try {
			int tableSize = tm.tablesize("ttmboa120").getTablesize();
			if ( tableSize == MAX_RECORDS ) {
				log_PrintLn("All records have been inserted");
			} else {
				log_PrintLn("Not all records have been inserted");
				failure();
			}
			log_PrintLn(tableSize + " records are present in the table");   
		} catch (BoiException be) {
			log_PrintLn("BoiException in checkTable" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			tm.releaseAll();
		}
	}

	/**
	 * Adds MAX_RECORDS records with Long1 from 1 upward and sends them in one synchronize; unlike
	 * addMoreRecordsPerformance it does not clear the table first.
	 */
	public static void fill_tmboa120(DataTypesManager dtm){
		DataTypes simpleType; // next record
		log_PrintLn("filling table with " + MAX_RECORDS +  " records" );
		try {
			// Sets the manager's timeout to 0L before the batch is built and sent.
			dtm.setTimeOut(0L);
			for ( int i = 1 ; i <= MAX_RECORDS ; i++ ) {
				simpleType = new DataTypes();
				simpleType.setLong1(i);
				simpleType.setDouble1(DOUBLE1);
				simpleType.setString1(STRING1);
				simpleType.setLong2(LONG2);
				simpleType.setDouble2(DOUBLE2);
				simpleType.setString2(STRING2);
				dtm.add(simpleType);
				log_PrintCounter(i);
			}
			log_PrintLn("");    	
			// Save the records to the server.
			log_Print("synchronize changes with backend");
			dtm.synchronize();
			log_PrintLn(" Ok");
		} catch (BoiException be) {
			log_Print("BoiException in fill_tmboa120" );
			log_Print(be.toString());	
			failure();
		} finally {
			dtm.releaseAll();
		}
	}

	// Insert a couple of records (streets)
	public static void addStreets(StreetsManager sm){
		log_PrintLn("-----------Insert new Streets-----------");
		log_PrintLn("");
		// Codes 1, 2 and 3 match the list(1,3) range and the show(1), show(2) and show(3) lookups
		// that the later steps rely on.
		try {
			// Fill fields with values and add record to manager (local)
			sm.add(fillStreetFields(sm,1,"Parklane",110,"SW19-5NY"));	
			sm.add(fillStreetFields(sm,2,"Kalverstraat",220,"1012 MD"));	
			sm.add(fillStreetFields(sm,3,"Im Hag",10,"70327"));	

			// Write to database(server)
			sm.synchronize();
			// All three streets were written by the single synchronize call above.
			log_PrintLn("Inserted withouterrors");
			// The manager drops its held objects before checkStreets reads each street back
			// through show.
			sm.releaseAll();
			checkStreets(sm);
		} catch (BoiException be) {
			log_PrintLn("BoiException in addStreets" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
		} 
	}

	/**
	 * Builds a Streets object from the four values without adding it; callers pass the result to
	 * sm.add themselves.
	 */
	public static Streets fillStreetFields(StreetsManager sm,int StCode,String StName, int StNumber, String ZipCode){
		Streets streets = new Streets();		// make new empty Streets object
		streets.setStreetCode(StCode);
		streets.setStreetName(StName);
		streets.setStreetNumber(StNumber);
		streets.setZipcode(ZipCode);
		return streets;
	} // end fillStreetFields()

	/**
	 * The expected values must stay identical to the ones addStreets inserts, or every check
	 * fails.
	 */
	public static void checkStreets(StreetsManager sm){
		log_PrintLn("-----------Check insert of Streets-----------");
		log_PrintLn("");
		checkStreet(sm,1,"Parklane",110,"SW19-5NY");
		checkStreet(sm,2,"Kalverstraat",220,"1012 MD");
		checkStreet(sm,3,"Im Hag",10,"70327");
	}
	
	/**
	 * show returns null for a code with no row, which is reported as not found; a row passes only
	 * when code, name, number and zip code all match the arguments. releaseAll runs after every
	 * lookup.
	 */
	public static void checkStreet(StreetsManager sm, int StCode, String StName, int StNumber, String ZipCode) {
		try {
			Streets streets = sm.show(StCode);
			if ( streets != null ) {
				if ( streets.getStreetCode() == StCode &&
						streets.getStreetName().equals(StName) && 
						streets.getStreetNumber() ==  StNumber &&
						streets.getZipcode().equals(ZipCode) ) {
					log_PrintLn("insert of street " + StCode + " succeeded");
				} else {
					log_PrintLn("insert of street " + StCode + " failed");
					failure();
				}
			} else {
				log_PrintLn( "Street " + StCode + " not found" );
				failure();
			}
		} catch (BoiException be) {
			log_PrintLn("BoiException in checkStreet" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
		} 
	}
		
	// Add 2 records (residents) for each street
	public static void addResidents(b3TestManager tm, StreetsManager sm){
		 		
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("----------Add Residents to the Streets-----------");
		log_PrintLn("");

		try {
			Residents residents;

			// Found street 1 dynamically and add , 2 residents.
			log_PrintLn("Retrieve the street 1");
			// A street that show cannot find is skipped without calling failure, so the logged
			// table counts are the only sign that one is missing.
			Streets streets = sm.show(1);
			if (streets != null) {
				// Fill fields with values and add record to residents manager(local)
				// Add residents to the streets
				residents = fillResidentFields(sm,1,"John","Dickins","1972-06-07", 1,"Police Inspector", 3098.50,new Date());	
				// Each resident is both registered with the manager through add and linked to its
				// street through addResidents before the synchronize that writes them.
				sm.add(residents);
				log_PrintLn("Add resident to street 1 (local)");
				streets.addResidents(residents);
				residents = fillResidentFields(sm,1,"Mike","Rawlins","1964-05-28",  2,"Accountant",5156.98,new Date());	
				sm.add(residents);
				log_PrintLn("Add resident to street 1 (local)");
				streets.addResidents(residents);
				log_PrintLn("Synchronize street 1 & new residents");
				// One synchronize per street writes the two new residents together with their link
				// to that street.
				sm.synchronize();
				log_PrintLn("Added residents to street 1, withouterrors");
				// Release the last added resident.
				sm.release(residents);
			}
			log_PrintLn("Retrieve the street 2");
			// Found street 2 and add more residents
			streets = sm.show(2);
			if (streets != null) {
				residents = fillResidentFields(sm,2,"Johannes","Lammers","1972-06-07", 1,"Police Inspector", 3098.50,new Date());	
				sm.add(residents);
				log_PrintLn("Add resident to street 2 (local)");
				streets.addResidents(residents);
				residents = fillResidentFields(sm,2,"Marc","Roelofs","1964-05-28",  2,"Accountant",5156.98,new Date());	
				sm.add(residents);
				log_PrintLn("Add resident to street 2 (local)");
				streets.addResidents(residents);
				log_PrintLn("Synchronize street 2 & new residents");
				sm.synchronize();
				log_PrintLn("Added residents to street 2, withouterrors");
				// Only the second resident is released explicitly here; releaseAll in finally
				// releases the rest.
				sm.release(residents);
			}
			log_PrintLn("Retrieve the street 3");
			// Found street 3 and add more residents
			streets = sm.show(3);
			if (streets != null) {
				// Fill fields with values and add record to residents manager(local)
				// Add residents to the streets
				residents = fillResidentFields(sm,3,"Johan","Meier","1972-06-07", 1,"Police Inspector", 3098.50,new Date());	
				sm.add(residents);
				log_PrintLn("Add resident to street 3 (local)");
				streets.addResidents(residents);
				residents = fillResidentFields(sm,3,"Markus","Bauer","1964-05-28",  2,"Accountant",5156.98,new Date());	
				sm.add(residents);
				log_PrintLn("Add resident to street 3 (local)");
				streets.addResidents(residents);
				log_PrintLn("Synchronize street 3 & new residents");
				sm.synchronize();
				log_PrintLn("Added residents to street 3, withouterrors");
				// Release the last added resident.
				sm.release(residents);
			}
			// The counts are logged, not checked; with all three streets found they are 3 streets
			// and 6 residents.
			int tableSize = tm.tablesize("ttmboa100").getTablesize();
			log_PrintLn("number of records in table ttmboa100 (streets) = " + tableSize); 
			tableSize = tm.tablesize("ttmboa110").getTablesize();
			log_PrintLn("number of records in table ttmboa110 (residents) = " + tableSize); 
		} catch (BoiException be) {
			log_PrintLn("BoiException in addResidents" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
		} 
	} // end addResidents()

	// Build a Residents object from the given values
	public static Residents fillResidentFields(StreetsManager sm,int StrtCode,String CrstName, String LName, String BirthD, int status,String function,double Salary, Date dateInsert){
		// Builds an unattached Residents object; the birth date is passed through as a string and
		// dateInsert is stored through setDate. Callers still have to add it to the manager and
		// link it to its street.
		Residents residents = new Residents();		// make new empty Residents object
		residents.setStreetCode(StrtCode);
		residents.setChristianName(CrstName); 
		residents.setLastName(LName);
		residents.setBirthDate(BirthD);
		residents.setStatus(status);
		residents.setFunction(function);
		residents.setSalary(Salary);
		residents.setDate(dateInsert);
		return residents;
	} // end fillResidentFields
	
	// get all the streets and check their residents
	public static void listStreets(StreetsManager sm){
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("-----------Check added Residents to the Streets-----------");
		log_PrintLn("");
		log_Print("Retrieve all the streets");
		try {
			// Each street from codes 1 to 3 is handed to checkResidents in insert mode (validate
			// false), which only logs and never calls failure.
			Iterator it = sm.list(1,3);
			log_PrintLn("   Ok");
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					checkResidents(sm, streets,false);
				}
			} else {
				log_PrintLn("No streets were returned");
				failure();
			}
		} catch (BoiException be) {
			log_PrintLn("BoiException in listStreets" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
		}
	} // end listStreets()

	// Check whether the residents of a street
	// are inserted or updated.
	public static void checkResidents(StreetsManager sm, Streets streets, boolean validate) {

		// In validate mode each resident's function must equal "Changed for update", the value
		// updateAResident sets; otherwise only the count is logged. A count of zero only logs, in
		// both modes.
		int nr = streets.sizeResidents();
		if ( validate ) {
			if ( nr <= 0 ) {
				log_PrintLn("No residents found while checking update");
			} else {
				for (int i=0; i<nr; i++) {
					Residents res = streets.getResidentsAt(i);
					checkResident(res, "Changed for update");
				}
			}
		} else {
			if ( nr <= 0 ) {
				log_PrintLn("No residents have been inserted");
			} else {
				log_PrintLn("Insert residents succeeded.");
			}
		}
	}

	// Check whether a resident has been updated.
	// This check is done by comparing the attribute
	// 'function' of a resident with the parameter 'function'
	// passed to this callee.
	public static void checkResident(Residents residents, String function){
		// equals is called on the expected string, so a null function from the resident counts as
		// a mismatch instead of throwing.
		if ( function.equals(residents.getFunction()) ) {
			log_PrintLn("Update Resident " + residents.getChristianName() + " succeeded.");
		} else {
			log_PrintLn("Update Resident " + residents.getChristianName() + " failed.");
			failure();
		}
	}

	/**
	 * Lists streets 1 to 3; for each non-null street getResidents changes and synchronizes every
	 * resident, then checkResidents in validate mode checks the residents held by that same
	 * Streets object for the new function value.
	 */
	public static void updateResidents(StreetsManager sm){
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("-----------Update Residents-----------");
		log_PrintLn("");
		log_Print("Retrieve all the streets");
		try {
			// Get all the streets
			Iterator it = sm.list(1,3);
			log_PrintLn("   Ok");
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					if ( streets != null ) {
						// Update the residents of the streets.
						getResidents(sm, streets);
					    checkResidents(sm, streets, true);
					}
				}
			} else {
				log_PrintLn("No streets were retrieved");
				failure();
			}

		} catch (BoiException be) {
			log_PrintLn("BoiException in updateResidents" );
			log_PrintLn(be.toString());	
			failure();
		} finally { 
			sm.releaseAll();
		}
	}

	/**
	 * Walks the street's residents by index and calls updateAResident for each, so there is one
	 * synchronize per resident; a street with no residents is only logged.
	 */
	public static void getResidents(StreetsManager sm, Streets streets) {

		long nrOfResidents = streets.sizeResidents();
		if ( nrOfResidents <= 0L ) {
			log_PrintLn("No resdents found for street " + streets.getStreetCode());
		} else {
			for (int j=0; j < nrOfResidents; j++) {
				Residents residents = streets.getResidentsAt(j);
				updateAResident(sm, residents);
			}
		}
	}

	/**
	 * Changes the function and then synchronizes the whole manager, so any other pending change
	 * held in sm is sent in the same call; finally releases only this resident.
	 */
	public static void updateAResident(StreetsManager sm, Residents residents){
		residents.setFunction("Changed for update");
		try {
			sm.synchronize();
			log_PrintLn("Update succeeded withouterrors");
		} catch (BoiException be) {
			log_PrintLn("BoiException in updateAResident" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			// release the resident
			sm.release(residents);
		}
	}


	// Remove streets & residents on the server.
	// Each street and its residents are marked for removal,
	// then everything is synchronized in one call.
	public static void removeResidentsStreets(b3TestManager tm,StreetsManager sm){
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("-----------Remove Residents and Streets-----------");
		log_PrintLn("");
		log_Print("Retrieve all the streets");
		try {
			// Get all the streets
			Iterator it = sm.list(1,3);
			log_PrintLn("   Ok");
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					log_PrintLn("loop trough all streets and remove all the residents and then the streets");
                	if ( streets != null ) {
						// We have to remove the residents
						sm.remove(streets);
						int total = streets.sizeResidents();
						for (int i=0; i < total; i++) {
							Residents residents = streets.getResidentsAt(i);
							sm.remove(residents);
						}
						// Unlinks the residents from the street locally once each has been marked
						// for removal; skipped when the street has none.
						if ( total > 0 )
							streets.removeAllResidents();
					}
				}
				log_PrintLn("Do the synchronize and remove residents and streets");
				// Sends every marked street and resident removal in one call.
				sm.synchronize();  
				// The counts, which should be 0 when everything was removed, are logged but not
				// checked.
				int tableSize = tm.tablesize("ttmboa100").getTablesize();
				log_PrintLn("number of records in table ttmboa100 (streets) = " + tableSize); 
				tableSize = tm.tablesize("ttmboa110").getTablesize();
				log_PrintLn("number of records in table ttmboa110 (residents) = " + tableSize); 

				log_PrintLn("Removed Streets withouterrors");
			} else {
				// A null iterator is only logged and does not count as a failure.
				log_PrintLn("No streets retrieved to remove");
			}
			
		} catch (BoiException be) {
			log_PrintLn("BoiException in removeResidentsStreets" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
			tm.releaseAll();
		} 
	} // end removeResidentsStreets()

	/**
	 * Empties ttmboa100 and ttmboa110, builds street 1 and street 2 with two linked residents
	 * each, adds all six objects to sm and writes them in one synchronize. The two
	 * test_strAndResGet methods rely on the resulting total of 4 residents.
	 */
	public static void addStreetsAndResidentsLinked(b3TestManager tm,StreetsManager sm){
		
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("");
		log_PrintLn("-----------Add Residents and Streets linked-----------");
		log_PrintLn("");
		Streets streets;
		Residents residents;
		try {
			// First empty table , using dll-call.
			log_Print("making table tmboa100 empty  with DLL call ");
			tm.tableclear("ttmboa100");
			log_PrintLn(" Ok");
			log_Print("making table tmboa110 empty  with DLL call ");
			tm.tableclear("ttmboa110");
			log_PrintLn(" Ok");
			// Check the size of the tables
			int tableSize = tm.tablesize("ttmboa100").getTablesize();
			log_PrintLn("number of records in table ttmboa100 now = " + tableSize); 
			tableSize = tm.tablesize("ttmboa110").getTablesize();
			log_PrintLn("number of records in table ttmboa110 now = " + tableSize); 
	
			log_PrintLn("Create a street");
			streets = new Streets();
			streets.setStreetCode(1);
			streets.setStreetName("ParkLane");
			streets.setStreetNumber(110);
			streets.setZipcode("ZW19-5NY");
			log_PrintLn("Add the street to the manager (local)");
			sm.add(streets);
			log_PrintLn("Create a residents");
			residents = fillResidentFields(sm,1,"John1","Dickins","1972-06-07", 1,"Police Inspector", 3098.50,new Date());	
			sm.add(residents);
			streets.addResidents(residents);
			
			residents = fillResidentFields(sm,1,"Mike1","Rawlins","1964-05-28",  2,"Accountant",5156.98,new Date());	
			log_PrintLn("Add the residents to the manager (local)");
			sm.add(residents);
			
			log_PrintLn("Link also this residents to the street (local)");
			streets.addResidents(residents);
			
			log_PrintLn("Create a street");
			streets = new Streets();
			streets.setStreetCode(2);
			streets.setStreetName("ParkLane1");
			streets.setStreetNumber(1101);
			streets.setZipcode("ZW29-5NY");
			log_PrintLn("Add the street to the manager (local)");
			sm.add(streets);
			log_PrintLn("Create residents");
			residents = fillResidentFields(sm,2,"John2","Dickins","1973-07-06", 1,"Police Inspector", 3098.50,new Date());	
			sm.add(residents);
			streets.addResidents(residents);
			
			residents = fillResidentFields(sm,2,"Mike2","Rawlins","1964-06-23",  2,"Accountant",5156.98,new Date());	
			log_PrintLn("Add the residents to the manager (local)");
			sm.add(residents);
			
			log_PrintLn("Link also this residents to the street (local)");
			streets.addResidents(residents);
			
			log_PrintLn("Synchronize the street with the residents to the server");
			sm.synchronize();
			
			{
				// Reads the first two streets back through list(1,3) after the synchronize.
				Iterator it = sm.list(1,3);
				Streets strts = null;
				if (it != null) {
					strts = (Streets)it.nextElement();
					Streets s = (Streets)it.nextElement();
				}
			}			

			// Check the size of the tables
			tableSize = tm.tablesize("ttmboa100").getTablesize();
			log_PrintLn("number of records in table ttmboa100 now = " + tableSize); 
			tableSize = tm.tablesize("ttmboa110").getTablesize();
			log_PrintLn("number of records in table ttmboa110 now = " + tableSize); 
		} catch (BoiException be) {
			log_PrintLn("BoiException in addStreetsAndResidentsLinked" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
			tm.releaseAll();
		}
	}

	/**
	 * Empties ttmboa100, ttmboa110 and ttmboa120, adds one street with one linked resident to sm
	 * and one DataTypes record to dtm, then writes both managers in a single synchronization. It
	 * passes only if each of the three tables then holds exactly one row.
	 */
	public static void multipleManagers(b3TestManager tm, basicTypeManager stm, DataTypesManager dtm, StreetsManager sm){
		try {
			log_PrintLn("");
			log_PrintLn("");
			log_PrintLn("");
			log_PrintLn("");
			log_PrintLn("---------- Testing Multiple Managers update in one call -----------");
			log_PrintLn(" typeManager & streetmanager ");
			log_PrintLn(" tables:  tmboa100, tmboa110 and tmboa120");
			log_PrintLn("");

			log_Print("making table tmboa100 empty  with DLL call ");
			tm.tableclear("ttmboa100");
			log_PrintLn(" Ok");
			log_Print("making table tmboa110 empty  with DLL call ");
			tm.tableclear("ttmboa110");
			log_PrintLn(" Ok");
			log_Print("making table tmboa120 empty  with DLL call ");
			tm.tableclear("ttmboa120");
			log_PrintLn(" Ok");

			// Manager#2 (streets manager)
			log_PrintLn("filling the managers (local)");
			Streets streets = new Streets();
			streets.setStreetCode(2);
			streets.setStreetName("ParkLane1");
			streets.setStreetNumber(1101);
			streets.setZipcode("ZW29-5NY");
			log_PrintLn("Add the street to the manager (local)");
			sm.add(streets);
			log_PrintLn("Create a resident");
			Residents residents = fillResidentFields(sm,2,"John2","Dickins","1973-07-06", 1,"Police Inspector", 3098.50,new Date());	
			log_PrintLn("Add the resident to the manager (local)");
			sm.add(residents);
			log_PrintLn("Link the resident to the street (local)");
			streets.addResidents(residents);
			// Manager#3
			DataTypes dtp = new DataTypes();
			dtp.setLong1(1);
			dtp.setDouble1(DOUBLE1);
			dtp.setString1(STRING1);
			dtp.setLong2(LONG2);
			dtp.setDouble2(DOUBLE2);
			dtp.setString2(STRING2);
			dtm.add(dtp);

			// One synchronization object from the default toolkit takes both managers, and execute
			// sends the street, the resident and the DataTypes record together in one call.
			ISynchronization syn = BoiToolkit.getDefaultToolkit().createSynchronization();
			syn.addManager(sm);
			syn.addManager(dtm);
			syn.execute();
		
			// Check the size of the table
			int tableSize = tm.tablesize("ttmboa100").getTablesize();
			log_PrintLn("number of records in table ttmboa100 now = " + tableSize); 						
			int nrOfResidents = tm.tablesize("ttmboa110").getTablesize();
			log_PrintLn("number of records in table ttmboa110 now = " + nrOfResidents); 						
			int nrTmboa120 = tm.tablesize("ttmboa120").getTablesize();
			log_PrintLn("number of records in table ttmboa120 now = " + nrTmboa120); 						

			if ( tableSize == 1 && nrOfResidents == 1 && nrTmboa120 == 1) {
				log_PrintLn("synchronization on multiple mangers = ok");
			} else {
				log_PrintLn("synchronization on multiple mangers failed !!!!");
				failure();
			}
		} catch (BoiException be) {
			log_PrintLn("BoiException in multipleManagers" );
			log_PrintLn(be.toString());	
			failure();
		} finally {
			sm.releaseAll();
			dtm.releaseAll();
			stm.releaseAll();
			tm.releaseAll();
		}
	}

	// To check whether it is possible to execute a
	// paramless-query and to check whether all the objects
	// are in the correct order.
	// (Different implementations are possible.)
	public static void queryWithoutParameters(StreetsManager mgr) {
		startTest("Query without Parameters");

		// Remove any existing streets
		removeStreets(mgr);

		// Add 3 streets
		addStreets(mgr);

		// removeStreets followed by addStreets leaves streets 1 to 3 in place before listAll runs.
		try {
			int i=0;

			// Execute the parameterless query.
			Iterator it = mgr.listAll();

			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					// i grows only when the next street has code i + 1, so it reaches 3 only if
					// codes 1, 2 and 3 arrive in ascending order. Example: order 1, 3, 2 gives i =
					// 1, then 3 is not 2 so i stays 1, then 2 equals 2 so i = 2, and the test
					// fails.
					if (streets.getStreetCode()==i+1) i++;
				}
				
				// Verify the number of elements.
				if (i!=3) {
					log_PrintLn("Did not retrieve all streets with listAll(): " + i);
					endTest(false);
				} else {
					endTest(true);
				}

			} else {
				log_PrintLn("listAll() failed: null pointer");
				endTest(false);
			}
			
			// First remove the streets
			removeStreets(mgr);
			// removeStreets takes away codes 1 to 3 again so the following steps start without
			// them.
			mgr.releaseAll();

		} catch (BoiException be) {
			log_PrintLn("BoiException in queryWithoutParameters" );
			log_PrintLn(be.toString());
			endTest(false);
		}
	}
	
	// Queries the ranges of several (non-existant) street codes
	// to check the result as a null pointer and as an empty
	// iterator (hasMoreElements must return false).
	public static void queryWithoutResult(StreetsManager mgr) {
		startTest("Query without Result");

		// First we query the street code
		try {
			// show for a code with no row must return null; on a non-null result the test ends at
			// once, before list is tried.
			Streets s = mgr.show(83920845);

			if (s != null) {
				log_PrintLn("show() failed: must return null pointer");
				endTest(false);
				return;
			}

			// The query uses a range of non-existant values.
			Iterator i = mgr.list(83920845,83920848);

			// A range with no rows must still yield a non-null iterator that has no elements; a
			// null iterator is also a failure.
			if (i != null) {
				if (i.hasMoreElements()) {
					log_PrintLn("list() failed: iterator should not contain objects");
					endTest(false);
				} else {
					endTest(true);
				}
			} else {
				log_PrintLn("list() failed: null pointer returned");
				endTest(false);
			}
		} catch (BoiException be) {
			log_PrintLn("BoiException in queryWithoutResult" );
			log_PrintLn(be.toString());
			endTest(false);
		}
	}
	
	// Remove all streets (and related residents)
	// Removes all streets (and residents) by a list() between 1 and 3.
	public static void removeStreets(StreetsManager mgr){
		// Removes only streets with codes 1 to 3, in one synchronize. A BoiException is swallowed
		// without calling failure, so this works as best-effort cleanup, and releaseAll runs after
		// it in both cases.
		try {
			Iterator it = mgr.list(1,3);
			if (it != null) {
				while ( it.hasMoreElements() ) {
					Streets streets = (Streets)it.nextElement();
					if ( streets != null ) 
						mgr.remove(streets);
				}
				mgr.synchronize();
			}
		} catch (BoiException be) {
		}
		mgr.releaseAll();
	} 

	// Test read only streets
	public static void readOnlyStreets(ReadOnlyStreetManager rsm, StreetsManager sm){
		startTest("ReadOnly Streets test");
	    removeStreets(sm);
		// Trying to add a readonly street
		log_Print("Adding a readonly street should throw exception: ");

		// Any exception from sm.add counts as the expected rejection of a ReadOnlyStreet; a normal
		// return fails the step.
		ReadOnlyStreet rs = new ReadOnlyStreet();
		rs.setStreetCode(2);
		rs.setStreetName("ParkLane1");
		rs.setStreetNumber(1101);
		rs.setZipcode("ZW29-5NY");

		try {
			sm.add(rs);
			endTest(false);
		} catch (Exception e) {
			endTest(true);
		}

		// Drops whatever the failed or accepted add left in the manager before the normal streets
		// are added.
		sm.releaseAll();
	
		// Adding normal streets
		log_Print("Adding 3 streets: ");
		// The same three streets as addStreets; if this fails the method returns early and the
		// cleanup at its end is skipped.
		try{
			sm.add(fillStreetFields(sm,1,"Parklane",110,"SW19-5NY"));	
			sm.add(fillStreetFields(sm,2,"Kalverstraat",220,"1012 MD"));	
			sm.add(fillStreetFields(sm,3,"Im Hag",10,"70327"));
			sm.synchronize();
			endTest(true);
		} catch (Exception e){
			endTest(false);
			return;
		}

		// Trying to delete a readonly street
		log_Print("Removing readonly streets should throw exceptions: ");
		try{
			boolean succes = true;

			// Listing through the read-only manager must return the streets just inserted; a null
			// or empty iterator fails the step.
			Iterator it = rsm.listReadOnly();

			if (it != null && it.hasMoreElements()) {
				while ( it.hasMoreElements() ) {
					ReadOnlyStreet streets = (ReadOnlyStreet)it.nextElement();
					if ( streets != null ){
						try {
							// Every remove must throw; a remove that returns, or a null element,
							// sets succes to false, and the result for all elements is reported
							// once after the loop.
							rsm.remove(streets);
							succes = false; // This must throw an exception!
						} catch(Exception e) {}
					} else succes = false;
				}
				endTest(succes);
			} else {
				endTest(false);
			}
		} catch (BoiException be){
			endTest(false);
		}	
		// cleanup
		sm.releaseAll();
		// Removes streets 1 to 3 through the normal manager once the read-only checks are done.
		removeStreets(sm);	
	} // end readOnlyStreets();

	// Gives access to the underlying bdf iterator of a BOI iterator
	private static abstract class IteratorHack extends IteratorImpl {
		/**
		 * Casts the BOI iterator to IteratorImpl and returns the bdf iterator behind it; an
		 * iterator of any other class makes the cast throw ClassCastException.
		 */
		public static com.valmeren.bdf.Iterator getIterator(Iterator iterator) {
			return IteratorImpl.getIteratorImpl((IteratorImpl) iterator);
		}
	}

	/**
	 * Subclasses BoiToolkit only so that bomToBdm can be called through a private instance; every
	 * factory method it overrides throws RuntimeException, so the instance is meant to be used
	 * only through getBdm.
	 */
	private static class Hack extends BoiToolkit
	{
		/**
		 * Created once when the class loads; getBdm is static and goes through this instance.
		 */
		private static final Hack s_instance = new Hack();

		public IBackend createBackend(String connection) {
			throw new RuntimeException("Not implemented.");
		}

		/**
		 * Returns the BusinessDocumentManager behind a BOI manager; the tests use it to switch
		 * metadata on before listing.
		 */
		public static BusinessDocumentManager getBdm(BusinessObjectManager bomMgr) {
			return s_instance.bomToBdm(bomMgr);
		}

		public ISynchronization createSynchronization() {
			throw new RuntimeException("Not implemented.");
		}

		public IUserInfo createUserInfo() {
			throw new RuntimeException("Not implemented.");
		}

		public IUserSession createUserSession() {
			throw new RuntimeException("Not implemented.");
		}

		public IUserSession createUserSession(IUserInfo userInfo) {
			throw new RuntimeException("Not implemented.");
		}

		protected IExceptionDescriptor createExceptionDescriptor(boolean state, String[] paramArray) {
			throw new RuntimeException("Not implemented.");
		}

		protected ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(boolean state, String[] paramArray, 
				String s, String s1, BusinessObject businessobject, SynchronizationActionType synchronizationactiontype) {
			throw new RuntimeException("Not implemented.");
		}

		protected Iterator createIterator(Query query, BusinessDocumentManager bdm, Class forClass) {
			throw new RuntimeException("Not implemented.");
		}
		
		protected IMetadataFactory getMetadataFactory() {
			throw new RuntimeException("Not implemented.");
		}
	}
}
// end class Testcode_Query_StreetsResidents
