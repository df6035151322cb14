/*
 * Drives regression tests of a DataTypes manager against the backend table ttmboa120, as a
 * functional suite and a performance suite. Each suite builds one DataTypesManager and one
 * b3TestManager on B3test.server_comp, clears the tables through initializeTest, then runs its
 * steps in a fixed order on those two shared managers. In the steps, DataTypes objects are added,
 * changed or removed on the client and then pushed with synchronize. Results are checked by
 * iterating list() or by reading tablesize, and ttmboa120 is cleared through the b3TestManager so
 * the next step starts from a known state. Each step catches its own BoiException, logs it through
 * Testutils and calls failure(), so later steps still run after one step fails.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.copyshortreturn;

/**
 * Holds only static members: the record values the tests write and compare, and the suite entry
 * points with their helper steps.
 */
public class Testcode_Query_DataTypes {

    /**
     * Upper argument to list() in checkRecords and checkEmpty; the functional steps insert exactly
     * 100 rows, which matches this value.
     */
    public static final int MAX_RECORDS = 100;

    /**
     * Values written only by the two insert performance steps; nothing compares them back.
     */
    public static final double P_DOUBLE1 = 1.123;
    public static final String P_STRING1 = "1234567890123";
    public static final int P_LONG2 = 12345;
    public static final double P_DOUBLE2 = 2.345;
    public static final String P_STRING2 = "3210987654321";

    /**
     * Values written by fill_tmboa120, addRecordsInMultipleCalls and updateFailures;
     * checkRecords(false) expects exactly these in every listed row.
     */
    public static final double DOUBLE1 = 1.1234;
    public static final String STRING1 = "String one";
    public static final int LONG2 = 123456789;
    public static final double DOUBLE2 = 2.3456;
    public static final String STRING2 = "String two";

    /**
     * Values written by updateRecords and updateFailures; checkRecords(true) expects them. If they
     * equalled the insert values, checkRecords could not tell an applied update from a lost one.
     */
    public static final double DOUBLE1_UPDATE = 2.2468;
    public static final String STRING1_UPDATE = "String one updated";
    public static final int LONG2_UPDATE =  222222222;
    public static final double DOUBLE2_UPDATE = 4.6888;
    public static final String STRING2_UPDATE ="String two updated";

    /**
     * Every error path in this class reports through here, which hands the failure on to B3test.
     */
    public static void failure() {
        B3test.failure();
    }

    /**********************************************************************
    Performance part
    **********************************************************************/

    public static void test_DataTypesPerformance()
    {
        // Runs the performance suite: set up the managers, clear the tables, then measure reading,
        // per-record inserts and batched inserts.
        Testutils.log_PrintLn("-----------Performance calls for DataTypes-----------");
        Testutils.log_PrintLn("");

        Testutils.log_Print("Creating and initializing server...");
        try {
            // Both managers are built on the same server component and are passed to every step,
            // so state left by one step is seen by the next.
            DataTypesManager   TmboaManager  = new DataTypesManager();
            b3TestManager b3TestManager = new b3TestManager();

            TmboaManager.initialize(B3test.server_comp);
            b3TestManager.initialize(B3test.server_comp);
            Testutils.log_PrintLn("Ok");

            // Table must be empty at the start of a test.

            initializeTest(b3TestManager);

            // Order matters: receiveRecordsPerformance clears the table and loads 1000 rows,
            // addRecordsPerformance clears it when it is non-empty and then expects exactly 100
            // rows, and addMoreRecordsPerformance clears it again before its own 100 inserts.
            receiveRecordsPerformance(b3TestManager, TmboaManager);
            addRecordsPerformance(b3TestManager, TmboaManager);
            addMoreRecordsPerformance(b3TestManager, TmboaManager);

            // The managers are closed only when no BoiException escaped; the steps catch their own
            // exceptions, so this catch mostly covers construction, initialize and close.
            b3TestManager.close();
            TmboaManager.close();

        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in test_DataTypesPerformance");
            Testutils.log_PrintLn(e.toString());
            failure();
        }
    }


    /**********************************************************************
    Functional part
    **********************************************************************/

    public static void test_DataTypes()
    {
        // Runs the functional suite: inserts done in one synchronize and in many, updates,
        // removals, and synchronize calls that are meant to fail.
        Testutils.log_PrintLn("-------- 'simple' SQL Queries for DataTypes -----------");
        Testutils.log_PrintLn("");

        // Create and initialize TmboaManager

        Testutils.log_Print("Creating and initializing server...");
        try {
            DataTypesManager   TmboaManager  = new DataTypesManager();
            b3TestManager b3TestManager = new b3TestManager();

            TmboaManager.initialize(B3test.server_comp);
            b3TestManager.initialize(B3test.server_comp);
            Testutils.log_PrintLn("Ok");

        // Table must be empty at the start of a test.

            initializeTest(b3TestManager);

            // Each step leaves ttmboa120 empty, or clears it before it starts. updateFailures
            // inserts a record with Long1 = 1 and treats any exception from that insert as an
            // error, so it needs removeRecords to have emptied the table first.
            addRecordsInOneCall(b3TestManager, TmboaManager);
            addRecordsInMultipleCalls(b3TestManager, TmboaManager);
            updateRecords(b3TestManager, TmboaManager);
            removeRecords(b3TestManager, TmboaManager);
            updateFailures(b3TestManager, TmboaManager);

            b3TestManager.close();
            TmboaManager.close();

        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in test_DataTypes");
            Testutils.log_PrintLn(e.toString());
            failure();
        }
    }

    /**
     * Calls initializetest on the server, which the log describes as clearing all tables. The
     * finally block releases the b3TestManager's objects whether or not that call succeeded.
     */
    public static void initializeTest(b3TestManager b3TestManager)
    {
        Testutils.log_PrintLn("Initializing the test...");
        Testutils.log_PrintLn("");
        Testutils.log_Print("(clearing all the tables)");
        try {
            b3TestManager.initializetest();
            Testutils.log_PrintLn("Ok");
            Testutils.log_PrintLn("");
       } catch  (BoiException e){
            Testutils.log_PrintLn("Failed to initialize SQL test");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            b3TestManager.releaseAll();
        }
    }

    /**
     * fill_tmboa120 adds all 100 objects and then calls synchronize once, which is what "one call"
     * refers to. This step then counts the rows, checks their values and clears the table for the
     * next step.
     */
    public static void addRecordsInOneCall(b3TestManager b3TestManager,
                                           DataTypesManager TmboaManager)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------Insert 100 records in one call-----------");
        Testutils.log_PrintLn("type = (Long,Double,String,Long,Double,String)");
        Testutils.log_PrintLn("");

        fill_tmboa120(TmboaManager);

        try {
            // The count is only logged and never compared; checkRecords is what checks the rows.
            int number = b3TestManager.tablesize("ttmboa120").getTablesize();
            Testutils.log_PrintLn("number of records in table ttmboa120 now = " +
                                   number);
            Testutils.log_PrintLn("checking data in table ttmboa120");
            checkRecords(TmboaManager, false);

            Testutils.log_Print("making table tmboa120 empty  with DLL call ");
            // Clearing through the b3TestManager rather than through removals leaves ttmboa120
            // empty for addRecordsInMultipleCalls.
            b3TestManager.tableclear("ttmboa120");
            Testutils.log_PrintLn(" Ok");

            number = b3TestManager.tablesize("ttmboa120").getTablesize();
            Testutils.log_PrintLn("number of records in table ttmboa120 now = " +
                                   number);

        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in addRecordsInOneCall");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            b3TestManager.releaseAll();
        }
    }
    /**
     * Inserts the same data as fill_tmboa120 but synchronizes inside the loop, so each of the 100
     * records is sent on its own; Long1 runs from 1 to 100.
     */
    public static void addRecordsInMultipleCalls(b3TestManager b3TestManager,
                                                 DataTypesManager TmboaManager)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("--------Insert 100 records in 100 calls -------");
        Testutils.log_PrintLn("type = (Long,Double,String,Long,Double,String)");
        Testutils.log_PrintLn("");

        try {
            // Guards against rows left behind by an earlier step that failed before it could clear
            // the table.
            if (b3TestManager.tablesize("ttmboa120").getTablesize() > 0)
                b3TestManager.tableclear("ttmboa120");

            for (int i = 1 ; i <= 100  ; i++) {
                DataTypes dataTypes = new DataTypes();
                dataTypes.setLong1 (          i);
                dataTypes.setDouble1 (          DOUBLE1);
                dataTypes.setString1(      STRING1);
                dataTypes.setLong2 (LONG2);
                dataTypes.setDouble2 (          DOUBLE2);
                dataTypes.setString2(      STRING2);

                TmboaManager.add(dataTypes);

                Testutils.log_PrintCounter(i);
                // Synchronizing after every add is the point of this step: the pending set holds
                // one record at a time, unlike the single batch in fill_tmboa120.
                TmboaManager.synchronize();
            }
            Testutils.log_PrintLn("inserted withouterrors");

            int number = b3TestManager.tablesize("ttmboa120").getTablesize();
            Testutils.log_PrintLn("number of records in table ttmboa120 now = " +
                                   number);
            Testutils.log_PrintLn("checking data in table ttmboa120");
            checkRecords(TmboaManager, false);

            Testutils.log_Print("making table tmboa120 empty "+
                                "with DLL call ");
            b3TestManager.tableclear("ttmboa120");
            Testutils.log_PrintLn(" Ok");

            number = b3TestManager.tablesize("ttmboa120").getTablesize();
            Testutils.log_PrintLn("number of records in table ttmboa120 now = " +
                                   number);

        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in addRecordsInmultipleCalls");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            // This step uses both managers, so both are released here, even after an exception.
            TmboaManager.releaseAll();
            b3TestManager.releaseAll();
        }
    }

    /**
     * Fills 100 rows, lists them, changes five fields on each object on the client, sends every
     * change with one synchronize, then checks the rows against the update values and clears the
     * table.
     */
    public static void updateRecords(b3TestManager b3TestManager,
                                     DataTypesManager TmboaManager)
    {
        int counter = 0;

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------- Update 100 records -----------");
        Testutils.log_PrintLn("type = (Long,Double,String,Long,Double,String)");
        Testutils.log_PrintLn("");

        // Without this fill, list() would return nothing to update, because the previous step left
        // the table empty.
        fill_tmboa120(TmboaManager);

        Testutils.log_Print("retreiving 100 records ");
        try {
            TmboaManager.setTimeOut(0);
            // A timeout of 0 is set just before this list, as fill_tmboa120 also does; the listed
            // objects are the ones changed below and then synchronized.
            com.garrarix.b3.boi1.Iterator iterator = TmboaManager.list(0,100);
            Testutils.log_PrintLn(" Ok");
            Testutils.log_PrintLn("Changing the data (client)");
            // When the iterator is null, no update, check or table clear happens; only the message
            // below is logged.
            if (iterator != null) {
                while (iterator.hasMoreElements()) {
                    DataTypes dataTypes = (DataTypes) iterator.nextElement();

                    // Long1 is left unchanged, so each object keeps the value 1 to 100 that it was
                    // inserted with; only the other five fields take the update values.
                    dataTypes.setDouble1 (DOUBLE1_UPDATE);
                    dataTypes.setString1(STRING1_UPDATE);
                    dataTypes.setLong2 (LONG2_UPDATE);
                    dataTypes.setDouble2 (DOUBLE2_UPDATE);
                    dataTypes.setString2(STRING2_UPDATE);
                    counter++;
                    Testutils.log_PrintCounter(counter);
                }
                Testutils.log_PrintLn("");
                Testutils.log_Print("Sending the changes to the backend");
                // One synchronize sends all the changes made in the loop above.
                TmboaManager.synchronize();
                Testutils.log_PrintLn(" Ok");

                Testutils.log_PrintLn("Updated withouterrors");
                Testutils.log_PrintLn("Checking the date");
                // Passing true makes checkRecords compare against the *_UPDATE constants instead
                // of the insert values.
                checkRecords(TmboaManager, true);

                Testutils.log_Print("making table tmboa120 empty "+
                                    "with DLL call ");
                b3TestManager.tableclear("ttmboa120");
                Testutils.log_PrintLn(" Ok");

                int number = b3TestManager.tablesize("ttmboa120").getTablesize();
                Testutils.log_PrintLn("number of records in table ttmboa120 now = " +
                                       number);
            } else {
                Testutils.log_PrintLn("No records were retrieved from the server");
            }
        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in updateRecords");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            TmboaManager.releaseAll();
            b3TestManager.releaseAll();
        }
    }

    /**
     * Lists up to MAX_RECORDS rows and compares five fields of each against either the insert or
     * the update constants; the first mismatch calls failure() and stops the loop.
     */
    public static void checkRecords(DataTypesManager TmboaManager,
                                    boolean updated)
    {
        int counter = 0;
        boolean ok=true;
        DataTypes dataTypes = new DataTypes();

        Testutils.log_PrintLn("");

        try {
            // This step releases the manager in its finally block, so callers that keep using the
            // manager afterwards do so after a releaseAll.
            com.garrarix.b3.boi1.Iterator iterator=TmboaManager.list(0,MAX_RECORDS);

            if (iterator != null) {
                while (iterator.hasMoreElements()) {
                    dataTypes = (DataTypes) iterator.nextElement();
                    // Long1 is never checked. Doubles are compared with ==, so a stored double
                    // must come back exactly equal to the constant to pass.
                    if (updated) {
                        if (! (dataTypes.getDouble1() == DOUBLE1_UPDATE &&
                               dataTypes.getString1().equals(STRING1_UPDATE) &&
                               dataTypes.getLong2() == LONG2_UPDATE &&
                               dataTypes.getDouble2() == DOUBLE2_UPDATE &&
                               dataTypes.getString2().equals(STRING2_UPDATE)) ) {
                            Testutils.log_PrintLn("Not all records were updated properly");
                            failure();
                            ok = false;
                            // After the break, counter holds the number of rows that matched
                            // before the bad one; for example, if the 37th row is wrong, the last
                            // counter logged is 36.
                            break;
                        }
                    } else {
                        // A mismatch against the insert values calls failure() and stops the loop,
                        // the same as in the updated branch above.
                        if (! (dataTypes.getDouble1() == DOUBLE1 &&
                               dataTypes.getString1().equals(STRING1) &&
                               dataTypes.getLong2() == LONG2 &&
                               dataTypes.getDouble2() == DOUBLE2 &&
                               dataTypes.getString2().equals(STRING2)) ) {
                            Testutils.log_PrintLn("Not all records were inserted properly");
                            failure();
                            ok = false;
                            break;
                        }
                    }
                    counter++;
                    Testutils.log_PrintCounter(counter);
                }
                // ok stays true only when no row failed, so the success line is suppressed after a
                // mismatch; an empty iterator that is not null also counts as ok.
                if (ok) {
                    Testutils.log_PrintLn("Insert/update ok");
                }
            } else {
                Testutils.log_PrintLn("No records were retreived");
            }
        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in checkRecords");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            TmboaManager.releaseAll();
        }
    }

    /**
     * Fills 100 rows, marks each listed object as removed on the client, sends all the removals
     * with one synchronize, then checks that list() returns nothing.
     */
    public static void removeRecords(b3TestManager b3TestManager,
                                     DataTypesManager TmboaManager)
    {
        int counter = 0;
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------- Remove 100 records -----------");
        Testutils.log_PrintLn("type = (Long,Double,String,Long,Double,String)");
        Testutils.log_PrintLn("");

        try {
            // Clears rows left from earlier so the fill below yields exactly 100.
            if (b3TestManager.tablesize("ttmboa120").getTablesize() > 0 )
                b3TestManager.tableclear("ttmboa120");
            fill_tmboa120(TmboaManager);
            Testutils.log_Print("retreiving 100 records ");
            com.garrarix.b3.boi1.Iterator iterator = TmboaManager.list(0,100);
            Testutils.log_PrintLn(" Ok");
            Testutils.log_PrintLn("Deleting the data from the manager (client)");
            if (iterator != null) {
                while (iterator.hasMoreElements()) {
                    DataTypes dataTypes = (DataTypes) iterator.nextElement();
                    // remove only records the deletion on the client; nothing reaches the backend
                    // until the synchronize after the loop.
                    TmboaManager.remove(dataTypes);

                    counter++;
                    Testutils.log_PrintCounter(counter);
                }
                Testutils.log_PrintLn("");
                Testutils.log_PrintLn("synchronize with backend");
                TmboaManager.synchronize();
                Testutils.log_PrintLn("Removed withouterrors");
            } else
                Testutils.log_PrintLn("There is nothing to remove");
            // The manager is released before checkEmpty lists the table again; checkEmpty also
            // releases it in its own finally block.
            TmboaManager.releaseAll();
            checkEmpty(TmboaManager);
        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in removeRecords");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            TmboaManager.releaseAll();
        }
    }

    /**
     * Runs four synchronize calls that are meant to fail: a second add with the same Long1, an
     * update after a server-side change, an update after the table was cleared, and a remove after
     * the table was cleared. Each has its own try block, so one wrong outcome does not skip the
     * rest. Success means a BoiSynchronizationException; no exception, or any other BoiException,
     * calls failure(). The managers are released at the end without a finally block.
     */
    public static void updateFailures(b3TestManager b3TestManager,
                                     DataTypesManager TmboaManager)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------- Test failing updates -----------");
        Testutils.log_PrintLn("");

        DataTypes dataTypes = new DataTypes();

        // Insert a record

        try {
            // This first record, with Long1 = 1, is the baseline that the cases below act on; the
            // same object is reused in all the later cases.
            dataTypes.setLong1 (          1);
            dataTypes.setDouble1 (          DOUBLE1);
            dataTypes.setString1(      STRING1);
            dataTypes.setLong2 (LONG2);
            dataTypes.setDouble2 (          DOUBLE2);
            dataTypes.setString2(      STRING2);
            TmboaManager.add(dataTypes);
            TmboaManager.synchronize();
        } catch (BoiException e) {
            Testutils.log_PrintLn("Error: BoiException in updateFailures");
            Testutils.log_PrintLn(e.toString());
            failure();
        }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("DataTypes record added, try to add it again");

        // This second object has the same Long1 as the first, with the doubles and strings
        // swapped. Its synchronize is meant to be rejected, and the descriptor must point at this
        // very object.
        DataTypes dataTypes2 = new DataTypes();
        try {
            dataTypes2.setLong1 (          1);
            dataTypes2.setDouble1 (          DOUBLE2);
            dataTypes2.setString1(      STRING2);
            dataTypes2.setLong2 (LONG2);
            dataTypes2.setDouble2 (          DOUBLE1);
            dataTypes2.setString2(      STRING1);
            TmboaManager.add(dataTypes2);
            TmboaManager.synchronize();
            Testutils.log_PrintLn("Error: No exception received, but it should have failed");
            failure();

            } catch (BoiSynchronizationException e) {
                // The expected outcome: the descriptors are checked against dataTypes2, the object
                // that caused the rejection.
                displaySynchronizationException(e, dataTypes2);
            } catch (BoiException e) {
                Testutils.log_PrintLn("Error: BoiException in updateFailures");
                Testutils.log_PrintLn(e.toString());
                failure();
            }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Modify record with DLL call");

        try {
            // Changes the record on the server outside the manager; the next case expects
            // synchronize of the client's copy to be rejected after this.
            b3TestManager.dllupdate();
        } catch (BoiException e){
            Testutils.log_PrintLn("Error: BoiException in dllupdate");
            Testutils.log_PrintLn(e.toString());
            failure();
        }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Update modified record with synchronize");
        try {
            dataTypes.setDouble1 (DOUBLE1_UPDATE);
            dataTypes.setString1(STRING1_UPDATE);
            dataTypes.setLong2 (LONG2_UPDATE);
            dataTypes.setDouble2 (DOUBLE2_UPDATE);
            dataTypes.setString2(STRING2_UPDATE);
            // The original object is added again with the update values; this synchronize is meant
            // to fail, and the descriptor must point back to dataTypes.
            TmboaManager.add(dataTypes);
            TmboaManager.synchronize();
            Testutils.log_PrintLn("Error: No exception received, but it should have failed");
            failure();

            } catch (BoiSynchronizationException e) {
                displaySynchronizationException(e, dataTypes);
            } catch (BoiException e) {
                Testutils.log_PrintLn("Error: BoiException in updateFailures");
                Testutils.log_PrintLn(e.toString());
                failure();
        }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Clearing table with DLL call");

        try {
            // Removes the record on the server, so the next two cases act on a row that no longer
            // exists.
            b3TestManager.tableclear("ttmboa120");
        } catch (BoiException e) {
            Testutils.log_PrintLn("Error: BoiException in tableClear");
            Testutils.log_PrintLn(e.toString());
            failure();
        }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Update non-existing record with synchronize");

        try {
            dataTypes.setDouble1 (DOUBLE1_UPDATE);
            dataTypes.setString1(STRING1_UPDATE);
            dataTypes.setLong2 (LONG2_UPDATE);
            dataTypes.setDouble2 (DOUBLE2_UPDATE);
            dataTypes.setString2(STRING2_UPDATE);
            // No add is made here; the object already handed to the manager is changed and
            // synchronized, and this is meant to fail because the row was cleared.
            TmboaManager.synchronize();
            Testutils.log_PrintLn("Error: No exception received, but it should have failed");
            failure();

            } catch (BoiSynchronizationException e) {
                displaySynchronizationException(e, dataTypes);
            } catch (BoiException e) {
                Testutils.log_PrintLn("Error: BoiException in updateFailures");
                Testutils.log_PrintLn(e.toString());
                failure();
        }

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Remove non-existing record");

        try {
            // Removing the same object after its row is gone is meant to fail in the same way.
            TmboaManager.remove(dataTypes);
            TmboaManager.synchronize();
            Testutils.log_PrintLn("Error: No exception received, but it should have failed");
            failure();

            } catch (BoiSynchronizationException e) {
                displaySynchronizationException(e, dataTypes);
            } catch (BoiException e) {
                Testutils.log_PrintLn("Error: BoiException in updateFailures");
                Testutils.log_PrintLn(e.toString());
                failure();
        }

        TmboaManager.releaseAll();
        b3TestManager.releaseAll();
    }

    /**
     * Logs each descriptor of a synchronization exception and checks that each one refers to the
     * object expected to have caused it.
     */
    public static void displaySynchronizationException(
                        BoiSynchronizationException e, BusinessObject dataTypes )
    {
        Testutils.log_PrintLn ("Succeeded: Correctly received exception after synchronize");
        // A descriptor that is not an ISynchronizationExceptionDescriptor is logged as failed but
        // does not call failure(); only a wrong business object below does that.
        IExceptionDescriptor[] errors = e.getDescriptors();
        for ( int i = 0 ; i < errors.length ; i++ ) {
            if ( ! (errors[i] instanceof ISynchronizationExceptionDescriptor) ) {
                Testutils.log_PrintLn ("Failed: SynchronizationException has non-ISynchronizationExceptionDescriptor");
                Testutils.log_PrintLn (errors[i].toString() );
            } else {
                ISynchronizationExceptionDescriptor sync =
                    (ISynchronizationExceptionDescriptor)errors[i];
                Testutils.log_PrintLn ("");
                Testutils.log_PrintLn ("   Error: " + i );
                Testutils.log_PrintLn ("      FieldName          : " + sync.getFieldName());
                Testutils.log_PrintLn ("      MessageCode        : " + sync.getMessageCode());
                Testutils.log_PrintLn ("      MessageDescription : ");
                String[] msg = sync.getMessage();
                for ( int j = 0 ; j < msg.length ; j++ ) {
                    Testutils.log_PrintLn ("\t" + msg[j]);
                }
                Testutils.log_Print ("      BusinessElement    : ");
                // This is an identity test, not equals: the descriptor must hold the same instance
                // the test passed to the manager, not just an equal copy.
                if ( sync.getBusinessObject() == dataTypes )
                    Testutils.log_PrintLn ( "Ok" );
                else {
                    Testutils.log_PrintLn ( "Failed: has wrong business element attached" );
                    failure();
                }
            }
        }
        // The whole exception text is logged after the descriptor details.
        Testutils.log_PrintLn( e.toString() );
    }

    /**
     * Lists up to MAX_RECORDS rows and reports the table as empty when the iterator is null or has
     * no elements. Only a BoiException calls failure(); a non-empty result is logged.
     */
    public static void checkEmpty(DataTypesManager TmboaManager)
    {
    Testutils.log_PrintLn("Check if the table is empty (with a list)");
    try {
        com.garrarix.b3.boi1.Iterator iterator = TmboaManager.list(0,MAX_RECORDS);
        if (iterator != null && iterator.hasMoreElements() == true)
            Testutils.log_PrintLn("or, The table is not empty");
        else Testutils.log_PrintLn("Ok, Table is empty");

    } catch (BoiException e) {
        Testutils.log_PrintLn("BoiException in checkEmpty");
        Testutils.log_PrintLn(e.toString());
        failure();
    } finally {
        TmboaManager.releaseAll();
    }
    }

    /**********************************************************************
    Performance part
    **********************************************************************/

    public static void receiveRecordsPerformance(b3TestManager b3TestManager,
                                                 DataTypesManager TmboaManager)
    {
        // The 1000 rows are loaded on the server by fillTabletmboa120, so only reading through the
        // manager is timed, not inserting.
        int    no_of_records = 1000;
        double milisec = 0;
        double persec  = 0;
        double KBpersec;

        try {
            Testutils.log_PrintLn("-----Performance test on receiving records to table tmboa120 DataTypes-----");
            Testutils.log_PrintLn("    (long, double, string, long, double, string) -> 50 bytes");
            Testutils.log_PrintLn("");

            Testutils.log_Print("Clearing table tmboa120 (function) . . ");
            b3TestManager.tableclear("ttmboa120");
            Testutils.log_PrintLn("OK.");

            Testutils.log_Print("Filling table tmboa120 with " + no_of_records + " records (function) . . ");
            b3TestManager.fillTabletmboa120(no_of_records);
            Testutils.log_PrintLn("OK.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("- - - - - - - - - - - - - - - - - - - - - -");
            Testutils.log_Print("Receiving " + no_of_records + " records with Data Model . . ");
            // The timed window covers the list call and draining every element without touching
            // any field.
            milisec = System.currentTimeMillis();
            com.garrarix.b3.boi1.Iterator iterator = TmboaManager.list(1,no_of_records);
            while (iterator.hasMoreElements()) {
                iterator.nextElement();
            }
            milisec = System.currentTimeMillis() - milisec;
            // Rate in records per second: for example, 1000 records in 250 ms gives 1000 / 0.25 =
            // 4000. If the elapsed time is 0 ms, the double division gives Infinity instead of
            // throwing.
            persec = (double)no_of_records/(milisec/(double)1000);
            Testutils.log_PrintLn(" this took " + milisec + " msec");
            Testutils.log_PrintLn("This results in " + persec + " records/sec");
            Testutils.log_PrintLn("no of data Bytes send = " + no_of_records * 50 + " Bytes");
            // Each record is counted as 50 bytes, so 1000 records is 50000 bytes; bytes per
            // millisecond equals kilobytes per second with 1000-byte kilobytes, so 50000 / 250 ms
            // gives 200.
            KBpersec = (no_of_records * 50) / milisec ;
            Testutils.log_PrintLn("This results in " + KBpersec + " KBytes/sec");

            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("- - - - - - - - - - - - - - - - - - - - - -");
            Testutils.log_Print("Receiving & accessing " + no_of_records + " records with Data Model . . ");
            milisec = System.currentTimeMillis();
            // The second pass calls all six getters on each element, so the time includes reading
            // the fields as well as receiving them.
            com.garrarix.b3.boi1.Iterator iterator2 = TmboaManager.list(1,no_of_records);
            while (iterator2.hasMoreElements()) {
                DataTypes dataTypes = (DataTypes) iterator2.nextElement();
                dataTypes.getDouble1();
                dataTypes.getDouble2();
                dataTypes.getLong1();
                dataTypes.getLong2();
                dataTypes.getString1();
                dataTypes.getString2();
            }
            milisec = System.currentTimeMillis() - milisec;
            persec = (double)no_of_records/(milisec/(double)1000);
            Testutils.log_PrintLn(" this took " + milisec + " msec");
            Testutils.log_PrintLn("This results in " + persec + " records/sec");
            Testutils.log_PrintLn("no of data Bytes send = " + no_of_records * 50 + " Bytes");
            KBpersec = (no_of_records * 50) / milisec ;
            Testutils.log_PrintLn("This results in " + KBpersec + " KBytes/sec");

            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("");

        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in addRecordsPerformance");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            // Only the DataTypesManager is released here; the b3TestManager calls above are left
            // as they are.
            TmboaManager.releaseAll();
        }
    }

    public static void addRecordsPerformance(b3TestManager b3TestManager,
                                             DataTypesManager TmboaManager) {

        double msec;
        double milisec = 0;
        double persec  = 0.0;
        double KBpersec;
        // Must stay equal to the 100 that checkTable expects, or checkTable will report a failure.
        int    no_of_records = 100;    // number of dataTypes records to be inserted

        Testutils.log_PrintLn("-----Performance test on adding records to table tmboa120 DataTypes-----");
        Testutils.log_PrintLn("    (long, double, string, long, double, string) -> 50 bytes");
        Testutils.log_PrintLn("");

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("---------------Insert one record at a time-----------");
        Testutils.log_PrintLn("");
        try {
            if (b3TestManager.tablesize("ttmboa120").getTablesize() > 0 )
                b3TestManager.tableclear("ttmboa120");
            // The timer covers both add and synchronize for every record, so it measures 100
            // separate round trips.
            msec = System.currentTimeMillis();
            for (int i = 1 ; i <= no_of_records ; i++) {
                DataTypes dataTypes = new DataTypes();
                dataTypes.setLong1 (          i);
                dataTypes.setDouble1 (          P_DOUBLE1);
                dataTypes.setString1(      P_STRING1);
                dataTypes.setLong2 (P_LONG2);
                dataTypes.setDouble2 (          P_DOUBLE2);
                dataTypes.setString2(      P_STRING2);

                TmboaManager.add(dataTypes);
                TmboaManager.synchronize();

                Testutils.log_PrintCounter(i);
                // persec first counts the calls; after the loop it is reused to hold the rate.
                persec = persec+1;
            }
            TmboaManager.releaseAll();
            milisec = System.currentTimeMillis() - msec;
            Testutils.log_PrintLn(persec + " query calls took " + milisec + " msec");
            // For example, 100 calls in 2000 ms gives 100 / 2.0 = 50 calls per second, and 5000
            // bytes / 2000 ms gives 2.5 KB/s.
            persec = persec/(milisec/(double)1000);
            Testutils.log_PrintLn("This results in " + persec + " calls/sec");

            Testutils.log_PrintLn("no of data Bytes send = " + no_of_records * 50 + " Bytes");
            KBpersec = (no_of_records * 50) / milisec ;
            Testutils.log_PrintLn("This results in " + KBpersec + " KBytes/sec");

            Testutils.log_PrintLn("inserted withouterrors");
            // Confirms through the b3TestManager's table size that all 100 inserts arrived.
            checkTable(b3TestManager);

        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in addRecordsPerformance");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            TmboaManager.releaseAll();
        }
    }

    public static void addMoreRecordsPerformance(b3TestManager b3TestManager,
                                                 DataTypesManager TmboaManager)
    {
        double msec;
        double milisec = 0;
        double persec  = 0.0;
        double KBpersec;
        int    no_of_records = 100;    // number of dataTypes records to be inserted

        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("---------------Insert all records in one call-----------");
        Testutils.log_PrintLn("");
        try {
            if (b3TestManager.tablesize("ttmboa120").getTablesize() > 0 )
                b3TestManager.tableclear("ttmboa120");

            Testutils.log_PrintLn("Filling the data (client)");
            for (int i = 1 ; i <= no_of_records; i++) {
                DataTypes dataTypes = new DataTypes();
                dataTypes.setLong1 (          i);
                dataTypes.setDouble1 (          P_DOUBLE1);
                dataTypes.setString1(      P_STRING1);
                dataTypes.setLong2 (P_LONG2);
                dataTypes.setDouble2 (          P_DOUBLE2);
                dataTypes.setString2(      P_STRING2);

                TmboaManager.add(dataTypes);
                Testutils.log_PrintCounter(i);
                // After the loop, persec holds the last i, which is the number of records queued.
                persec = (double) i;
            }

            // The timer starts only after every object has been added, so only the single batched
            // synchronize is measured.
            msec = System.currentTimeMillis();
            Testutils.log_PrintLn("Sending it to the server");
            TmboaManager.synchronize();

            milisec = System.currentTimeMillis() - msec;
            Testutils.log_PrintLn(persec + " records in one call took " + milisec + " msec to synchronize");
            // For example, 100 records synchronized in 40 ms gives 100 / 0.04 = 2500 records per
            // second.
            persec = persec/(milisec/(double)1000);
            Testutils.log_PrintLn("This results in " + persec + " records/sec");

            Testutils.log_PrintLn("no of data Bytes send = " + no_of_records * 50 + " Bytes");
            KBpersec = (no_of_records * 50) / milisec ;
            Testutils.log_PrintLn("This results in " + KBpersec + " KBytes/sec");

            Testutils.log_PrintLn("inserted withouterrors");

        } catch  (BoiException e){
            Testutils.log_PrintLn("BoiException in addMoreRecordsPerformance");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
           TmboaManager.releaseAll();
        }
    }

    /**
     * Fails unless the table holds exactly 100 rows, the count addRecordsPerformance inserts; the
     * count is logged either way.
     */
    public static void checkTable(b3TestManager b3TestManager) {
        int tablesize = 0;

        try {
          tablesize = b3TestManager.tablesize("ttmboa120").getTablesize();
           if (tablesize == 100)
                Testutils.log_PrintLn("All records have been inserted");
            else {
                Testutils.log_PrintLn("Not all records have been inserted");
                failure();
            }
            Testutils.log_PrintLn(tablesize + " records are present in the table");
        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in checkTable");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            b3TestManager.releaseAll();
        }
    }


    /**
     * Adds 100 objects with Long1 from 1 to 100 and the insert constants, then sends them all with
     * one synchronize. It is used by addRecordsInOneCall, updateRecords and removeRecords, and it
     * releases the manager in its finally block.
     */
    public static void fill_tmboa120(DataTypesManager TmboaManager)
    {
    Testutils.log_PrintLn("filling table with 100 records");
    try {
        // This helper sets a timeout of 0 before adding its objects; updateRecords also sets it
        // before its list call.
        TmboaManager.setTimeOut(0);
            for (int i=1; i <= 100  ; i++) {
                DataTypes dataTypes = new DataTypes();
                dataTypes.setLong1 (          i);
                dataTypes.setDouble1 (          DOUBLE1);
                dataTypes.setString1(      STRING1);
                dataTypes.setLong2 (LONG2);
                dataTypes.setDouble2 (          DOUBLE2);
                dataTypes.setString2(      STRING2);

                TmboaManager.add(dataTypes);

                Testutils.log_PrintCounter(i);
            }

            Testutils.log_PrintLn("");

            Testutils.log_Print("synchronize changes with backend");
            TmboaManager.synchronize();
            Testutils.log_PrintLn(" Ok");

    } catch (BoiException e){
        Testutils.log_Print("BoiException in fill_tmboa120");
        Testutils.log_Print(e.toString());
        failure();
    } finally {
        TmboaManager.releaseAll();
    }
    }

    /**
     * Sends a short through copyshort and checks the reply: getShort2 must return the value sent
     * and getCopyshort must return 0. Either mismatch or a BoiException calls failure().
     */
    public static void fill_tmboa120_ByDLL(basicTypeManager BasicTestManager)
    {
    int testval1 = 1234;
    int numberOfTests = 0;
    try {
        copyshortreturn cpsr = BasicTestManager.copyshort((short) testval1);
        // 1234 fits in a short, so the cast keeps its value and it can be compared with the int
        // testval1.
        short testval2 = (short) cpsr.getShort2();
        long testval3 = cpsr.getCopyshort();
        // The non-short-circuit & evaluates both comparisons; correct is true only when both hold.
        boolean correct = (testval1 == testval2) & (testval3 == 0);
        if (correct) Testutils.log_Print("copyshort data = ok,  ");
        else {
            // failure() is called before the error is logged, unlike the other steps, which log
            // first.
            failure();
            Testutils.log_Print("copyshort data" + "error,   ");
        }
        Testutils.log_PrintLn("no bus/B3errors");
    } catch (BoiException e){
        failure();
        Testutils.log_Print("BoiException in copyshort");
        Testutils.log_Print(e.toString());
    }


    }

}
