/*
 * Drives the query-by-DLL regression pass against the bus component in B3test.server_comp.
 * test_QueryByDLL_functionality sets up four managers, seeds rows through the
 * Testcode_Query_StreetsResidents and Testcode_Query_DataTypes helpers, and then calls the list
 * and show helpers below. Those helpers all read back through one shared QueryByDLLManager. Each
 * helper checks a row count or field values, logs the outcome and ends with
 * queryManager.releaseAll() in a finally block, so the manager is released before the next helper
 * uses it. Outcomes are recorded through B3test.failure() rather than return values, and table
 * ttmboa120 is cleared at the end.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.Iterator;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.QueryByDLLManager;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

/**
 * Regression checks for queries by DLL: the functions of the otmboab3server library list and
 * show the Streets (table ttmboa100) and DataTypes (table ttmboa120) business objects. The rows
 * are written through StreetsManager and DataTypesManager first and read back through
 * QueryByDLLManager. Like the other query tests, the helpers log errors and call failure() rather
 * than throwing, so the steps after a failed one still run.
 */
public class Testcode_QueryByDLL {

    /**
     * Delegates to B3test.failure(), so a failed check here counts toward the shared result of the
     * whole regression run instead of stopping this test.
     */
    public static void failure() {
        B3test.failure();
    }

    public static void test_QueryByDLL_functionality()
    {
        Testutils.log_PrintLn("-------- Queries by DLL for Streets and DataTypes -----------");
        Testutils.log_PrintLn("");

        Testutils.log_Print("Creating and initializing server...");
        try {
            QueryByDLLManager queryManager = new QueryByDLLManager();
            StreetsManager streetsManager = new StreetsManager();
            DataTypesManager dataTypesManager = new DataTypesManager();
            b3TestManager b3TestManager = new b3TestManager();

            // All four managers connect to the same bus component, the one the regression run was
            // started with.
            queryManager.initialize(B3test.server_comp);
            streetsManager.initialize(B3test.server_comp);
            dataTypesManager.initialize(B3test.server_comp);
            b3TestManager.initialize(B3test.server_comp);
            Testutils.log_PrintLn("Ok");

            // Table must be empty at the start of a test.
            Testcode_Query_DataTypes.initializeTest(b3TestManager);

            // Three streets with codes 1 to 3; addStreets checks them with show().
            Testcode_Query_StreetsResidents.addStreets(streetsManager);
            // With three streets in the table, a request for 10 rows must give exactly 3. A
            // request for 2 must stop at 2, which shows that numrows caps the result.
            listStreets(queryManager, 10, 3);
            listStreets(queryManager, 2, 2);
            // The expected name, number and zip code must match what addStreets wrote for street
            // code 2.
            showStreet(queryManager, 2, "Kalverstraat", 220, "1012 MD");
            Testcode_Query_StreetsResidents.removeStreets(streetsManager);

            // 100 records with keys 1 to 100 and the insert constants.
            Testcode_Query_DataTypes.fill_tmboa120(dataTypesManager);
            // With MAX_RECORDS rows in the table, a request for MAX_RECORDS rows must return all
            // of them and a request for 10 exactly 10. Record 5 is then checked by its position.
            listDataTypes(queryManager, Testcode_Query_DataTypes.MAX_RECORDS, Testcode_Query_DataTypes.MAX_RECORDS);
            listDataTypes(queryManager, 10, 10);
            showDataTypes(queryManager, 5);

            Testutils.log_Print("making table tmboa120 empty  with DLL call ");
            // The backend clears ttmboa120 with a DLL call, which leaves the table empty after the
            // test. releaseAll then drops what b3TestManager holds.
            b3TestManager.tableclear("ttmboa120");
            Testutils.log_PrintLn(" Ok");
            b3TestManager.releaseAll();

            // The managers are closed only on the normal path; a BoiException thrown earlier skips
            // these closes and every later step of this method.
            b3TestManager.close();
            dataTypesManager.close();
            streetsManager.close();
            queryManager.close();

        } catch (BoiException e) {
            // A BoiException from setup or from the helpers that are called without their own
            // guard (addStreets, fill_tmboa120 and the like) ends the whole test here. Exceptions
            // inside the list and show helpers of this class are caught there instead, so the
            // steps after them still run.
            Testutils.log_PrintLn("BoiException in test_QueryByDLL_functionality");
            Testutils.log_PrintLn(e.toString());
            failure();
        }
    }

    /**
     * QueryByDLLStreets_List(numrows) gives at most numrows streets in key order; the table holds
     * streets 1 to 3, so the codes read back are 1, 2, ... up to the expected count.
     */
    public static void listStreets(QueryByDLLManager queryManager, int numrows, int expected)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------List " + numrows + " Streets by DLL-----------");
        try {
            // A null iterator is treated as an empty result, so it is reported as a count mismatch
            // rather than as an exception.
            Iterator iterator = queryManager.QueryByDLLStreets_List(numrows);
            int counter = 0;
            boolean ok = true;
            while (iterator != null && iterator.hasMoreElements()) {
                Streets streets = (Streets) iterator.nextElement();
                counter++;
                // The codes must run 1, 2, 3 in reading order; for example, numrows 2 must give
                // codes 1 and 2. Each mismatch is logged, but failure() is called only once, after
                // the count check.
                if (streets.getStreetCode() != counter) {
                    Testutils.log_PrintLn("street " + counter + " has code " + streets.getStreetCode());
                    ok = false;
                }
            }
            if (counter != expected) {
                Testutils.log_PrintLn("received " + counter + " streets instead of " + expected);
                ok = false;
            }
            if (ok) {
                Testutils.log_PrintLn(counter + " streets received, Ok");
            } else {
                failure();
            }
        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in listStreets");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            // Runs on success and on exception, releasing the manager's hold on the queried
            // objects before the next helper queries again.
            queryManager.releaseAll();
        }
    }

    /**
     * QueryByDLLStreets_Show(numElement) gives the street at that position (counted from 1).
     */
    public static void showStreet(QueryByDLLManager queryManager, int numElement, String name, int number, String zipCode)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------Show Street " + numElement + " by DLL-----------");
        try {
            Streets streets = queryManager.QueryByDLLStreets_Show(numElement);
            // A null result means the backend had no row at that position, which counts as a
            // failure.
            if (streets == null) {
                Testutils.log_PrintLn("Street " + numElement + " not found");
                failure();
            } else if (streets.getStreetCode() == numElement &&
                       streets.getStreetName().equals(name) &&
                       streets.getStreetNumber() == number &&
                       streets.getZipcode().equals(zipCode)) {
                Testutils.log_PrintLn("street " + numElement + " = " + name + ", Ok");
            } else {
                Testutils.log_PrintLn("street " + numElement + " is " + streets.getStreetCode() + " "
                                      + streets.getStreetName() + " " + streets.getStreetNumber() + " "
                                      + streets.getZipcode());
                failure();
            }
        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in showStreet");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            queryManager.releaseAll();
        }
    }

    /**
     * QueryByDLLDataTypes_List(numrows) gives at most numrows records in key order, each with
     * the values fill_tmboa120 wrote.
     */
    public static void listDataTypes(QueryByDLLManager queryManager, int numrows, int expected)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------List " + numrows + " DataTypes by DLL-----------");
        try {
            Iterator iterator = queryManager.QueryByDLLDataTypes_List(numrows);
            int counter = 0;
            boolean ok = true;
            while (iterator != null && iterator.hasMoreElements()) {
                DataTypes dataTypes = (DataTypes) iterator.nextElement();
                counter++;
                // Only the first record that does not match is logged, because ok stays false
                // afterwards. The counter keeps running so the count check below still sees every
                // record.
                if (ok && !hasInsertValues(dataTypes, counter)) {
                    Testutils.log_PrintLn("record " + counter + " does not hold the inserted values");
                    ok = false;
                }
                Testutils.log_PrintCounter(counter);
            }
            Testutils.log_PrintLn("");
            if (counter != expected) {
                Testutils.log_PrintLn("received " + counter + " records instead of " + expected);
                ok = false;
            }
            if (ok) {
                Testutils.log_PrintLn(counter + " records received, Ok");
            } else {
                failure();
            }
        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in listDataTypes");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            queryManager.releaseAll();
        }
    }

    /**
     * QueryByDLLDataTypes_Show(numElement) gives the record at that position (counted from 1).
     */
    public static void showDataTypes(QueryByDLLManager queryManager, int numElement)
    {
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("----------Show DataTypes " + numElement + " by DLL-----------");
        try {
            DataTypes dataTypes = queryManager.QueryByDLLDataTypes_Show(numElement);
            if (dataTypes == null) {
                Testutils.log_PrintLn("record " + numElement + " not found");
                failure();
            } else if (hasInsertValues(dataTypes, numElement)) {
                Testutils.log_PrintLn("record " + numElement + ", Ok");
            } else {
                Testutils.log_PrintLn("record " + numElement + " does not hold the inserted values");
                failure();
            }
        } catch (BoiException e) {
            Testutils.log_PrintLn("BoiException in showDataTypes");
            Testutils.log_PrintLn(e.toString());
            failure();
        } finally {
            queryManager.releaseAll();
        }
    }

    /**
     * A record matches when Long1 equals the key and the other five fields equal the insert
     * constants of Testcode_Query_DataTypes. The doubles are compared with ==, so they must come
     * back exactly as they were written.
     */
    private static boolean hasInsertValues(DataTypes dataTypes, int key)
    {
        return dataTypes.getLong1() == key &&
               dataTypes.getDouble1() == Testcode_Query_DataTypes.DOUBLE1 &&
               dataTypes.getString1().equals(Testcode_Query_DataTypes.STRING1) &&
               dataTypes.getLong2() == Testcode_Query_DataTypes.LONG2 &&
               dataTypes.getDouble2() == Testcode_Query_DataTypes.DOUBLE2 &&
               dataTypes.getString2().equals(Testcode_Query_DataTypes.STRING2);
    }
}
