package com.garrarix.owimpl.xmlconnector.test;

/**
 * <p><code>XMLCInstallationTest </code> is used to do the basic XMLC installation test.
 * This test reads and writes into Streets and Residents Database Tables</p>        
 *
 */

public class XMLCInstallationTest {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
    private static String STREETS_TABLE = "ttmboa100";
    private static String RESIDENTS_TABLE = "ttmboa110";
    private static String TEST_SUCCESSFUL = "Installation and Configuration of XML Connector is Successful.";
    private static String TEST_UNSUCCESSFUL = "Installation and Configuration of XML Connector is NOT Successful.";

    /**
    * First this method initializes the database tables. Then it writes some records into database tables by executing "fillTabletmboa100_110" method on b3Test object. Now it verifies the correctness of the records that are written into database.
    * Request is send to "show" method on Streets object. The result of this method is compared to the expected result.
    * In the end it removes the records from the database tables by executing "tableclear" method on b3Test object.
    *
    */
    public static void main(String[] args) {
        StringBuffer createResponse = new StringBuffer();
        StringBuffer createErrors = new StringBuffer();
        StringBuffer showResponse = new StringBuffer();
        StringBuffer showErrors = new StringBuffer();
        StringBuffer DetailMessage = new StringBuffer();
        StringBuffer DetailMessage1 = new StringBuffer();
        XMLCTestHelper testHelper = new XMLCTestHelper();
        String RequestDoc = null;

        
        // Exactly one argument, the component name, is accepted; any other count only prints the
        // usage text.
        if (args.length == 1) {
      		
            String componentName = args[0];
            testHelper.initializeTables(componentName);
            RequestDoc = testHelper.CreateRequestDocForCreate(componentName);
            // Every step runs only if the one before it succeeded: fill tables, check errors, call
            // show, check errors, compare results.
            if (testHelper.ExecuteRequest(RequestDoc, createResponse, createErrors) == true) {
                
                // ScanErrorDoc returns true when the reply could be read even if it held an error,
                // so this branch can be taken with an error text in DetailMessage that is never
                // printed.
                if (testHelper.ScanErrorDoc(createErrors, DetailMessage) == true) {
                    RequestDoc = testHelper.CreateRequestDocForShow(componentName);
                    if (testHelper.ExecuteRequest(RequestDoc, showResponse, showErrors) == true) {
                        if (testHelper.ScanErrorDoc(showErrors, DetailMessage1) == true) {
                            if (testHelper.CompareResults(showResponse) == true) {
                                // The tables are cleared only after a successful comparison; on
                                // any failure the test records stay in place.
                                RequestDoc = testHelper.ClearTables(STREETS_TABLE,componentName);
                                // The buffers from the create step are reused here and keep
                                // growing, and the outcome of the clear requests is not checked.
                                testHelper.ExecuteRequest(RequestDoc, createResponse, createErrors);
                                RequestDoc = testHelper.ClearTables(RESIDENTS_TABLE,componentName);
                                testHelper.ExecuteRequest(RequestDoc, createResponse, createErrors);
                                System.out.println(TEST_SUCCESSFUL);
                                
                            } else {
                                System.out.println(TEST_UNSUCCESSFUL);
                            }   
                        }
                        else
                        {
                            System.out.println(DetailMessage1);
                        }
                    } else {
                        // When execution is rejected, the error document is still scanned so its
                        // error text can be added to the failure message.
                        testHelper.ScanErrorDoc(showErrors, DetailMessage1);
                        System.out.println(TEST_UNSUCCESSFUL + " Detailed Message: " +  DetailMessage1.toString());
                    }
                }
                else
                {
                    System.out.println(DetailMessage);
                }
            } else {
                testHelper.ScanErrorDoc(createErrors, DetailMessage);
                System.out.println(TEST_UNSUCCESSFUL + " Detailed Message: " +  DetailMessage.toString());
            }
            
        } else {
            System.out.println("Syntax: XMLConnectorICVT  <Component Name>");
            System.out.println("e.g, Component Name : cn=Alex Sample, o=sample.example");
        }
    }
}
