/*
 * Interactive console checks for a database client layer: each public test routine reads its input
 * from Testutils.ReadLine, opens a connection through create_connection, runs statements or
 * metadata calls, and prints the results with displayResultSet. create_connection picks a client
 * API type from the "API" system property, logs the backend name and version, and returns the open
 * connection to the caller, which must close it. Most routines close the connection in a second
 * try block after the main one, so a DatabaseException from the work still reaches the close step.
 * Output goes partly to the Testutils log, whose line prefix routines set and restore to two
 * spaces, and partly straight to System.out. The threading routines create all ThreadingTest
 * threads, start them all, then join them all.
 */
package com.valmeren.test.regression;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.IDatabaseMetaData;
import com.garrarix.ow.b3.database.IParameterMetaData;
import com.garrarix.ow.b3.database.IPreparedStatement;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.garrarix.ow.b3.database.IStatement;
import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.b3.database.Connection;

/**
 * Testcode for database testing 
 */
public class Testcode_Database {

    /**
     * Constructor
     */
    public Testcode_Database() {
    }
 

    /** 
     * Sample functie to test the database connection  
     * It connects, retrieves some information about the database and closes the connection
     */
    public static void testDBConnection() {

        // Opens one connection and closes it, then opens three and closes them out of creation
        // order, and opens a fourth while the second is still open. All of them use company number
        // -1. A DatabaseException at any step skips the remaining steps and is only printed, not
        // rethrown.
        Testutils.log_PrintLn("-----------| Database Connections Test |-----------");
        Testutils.log_PrintLn("");

        IConnection conn;

        try {
            Testutils.log_PrintLn("Create and close one connection");
            // The prefix indents the lines that create_connection and close_connection log inside
            // each group; the try block resets it to two spaces after each group.
            Testutils.setPrefix("      -");
            conn = create_connection(-1);
            close_connection(conn);
            Testutils.setPrefix("  ");

            Testutils.log_PrintLn("Create and close few connections");
            Testutils.setPrefix("      -");
            IConnection conn1 = create_connection(-1);
            IConnection conn2 = create_connection(-1);
            IConnection conn3 = create_connection(-1);

            // Closing conn3 and then conn1, and creating conn4 while conn2 is open, checks that
            // closing one connection does not disturb the others.
            close_connection(conn3);
            close_connection(conn1);

            IConnection conn4 = create_connection(-1);

            close_connection(conn2);
            close_connection(conn4);
            Testutils.setPrefix("  ");

        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

    }

    /**
     * Returns a connection to database with given connection string containing compnr
     * option (ODBC connectionstring see Options class)
     * @param compnr
     * @return IConnection
     * @exception DatabaseException
     * @see IConnection
     * @see Options
     */
    public static IConnection create_connection(int compnr)
        throws DatabaseException {
        // Wraps the number as the option text "COMPNR=<n>", so the -1 used by most routines
        // becomes "COMPNR=-1", and hands it to the String overload.
        StringBuffer options = new StringBuffer();
        options.append("COMPNR=").append(compnr);
        return create_connection(options.toString());
    }

    /**
     * Returns a connection to database with given connection string
     * (ODBC connectionstring see Options class)
     * @param options String
     * @return IConnection
     * @exception DatabaseException
     * @see IConnection
     * @see Options
     */
    public static IConnection create_connection(String options)
        throws DatabaseException {
        IConnection conn;
        String dbProductName;
        String dbProductVersion;
        // The API type code is 0 for "ODBC2" or "ODBC3", 2 for "JDBC" (matched
        // case-insensitively), and stays 1 for any other value or an unset property.
        int apiType = 1;

        // An unset property is turned into an empty string so the equalsIgnoreCase checks below
        // need no null test; the empty string then falls through to the default branch.
        String API = System.getProperty("API");
        if (API == null)
            API = "";

        if (API.equalsIgnoreCase("ODBC2")) {
            apiType = 0;
            Testutils.log_PrintLn("Client API type is set to " + API);

        }

        else if (API.equalsIgnoreCase("ODBC3")) {
            apiType = 0;
            Testutils.log_PrintLn("Client API type is set to " + API);
        }

        else if (API.equalsIgnoreCase("JDBC")) {
            apiType = 2;
            Testutils.log_PrintLn("Client API type is set to " + API);
        }

        else {
            Testutils.log_PrintLn("Client API TYPE is not set, defaulting to ODBC3");
        }

        Testutils.log_PrintLn("Create Connection ('" + B3test.server_comp
                        + "', options = " + options + ") ...");
        // Connects to B3test.server_comp with null as the second and third arguments. The raw
        // option string is wrapped in an Options object together with the label "Regression Test:
        // ", and the API code chosen above is passed along.
        conn = Connection.createConnection(B3test.server_comp, null, null,
                new Options(options, "Regression Test: "), apiType);

        // Name and version are read right after connecting, so a failure here reaches the caller
        // as a DatabaseException instead of a connection.
        dbProductName = conn.getDatabaseProductName();
        dbProductVersion = conn.getDatabaseProductVersion();

        Testutils.log_PrintLn("DatabaseProductName    = '" + dbProductName + "'");
        Testutils.log_PrintLn("DatabaseProductVersion = '" + dbProductVersion + "'");
        return conn;
    }

    /**
     * Closes the given database connection, if any.
     * @param conn
     * @exception DatabaseException
     * @see IConnection
     */
    public static void close_connection(IConnection conn)
        throws DatabaseException {
        // Null is accepted and ignored, so callers can pass a conn variable that stayed null
        // because create_connection threw.
        if (conn != null) {
            Testutils.log_PrintLn("Close Database Connection");
            conn.close();
        }
    }

    /**
     * Helper function to write database errors
     * @param e
     */
    public static void printDatabaseException(DatabaseException e) {
        // Prints the message, the error code and the SQLState of the exception on separate log
        // lines; most routines use this as their only error handling.
        Testutils.log_PrintLn("Database Exception occured");
        Testutils.log_PrintLn("Message = '" + e.getMessage() + "'");
        Testutils.log_PrintLn("Code    = '" + e.getErrorCode() + "'");
        Testutils.log_PrintLn("SQLState= '" + e.getSQLState() + "'");

    }

    /**
     * Function used to list the labels of the tables matching a prefix and of their columns
     */
    public static void testLabels() {

        String table;
        IConnection conn = null;
        // Lists every base table whose name starts with the typed text, followed by the columns of
        // each of those tables, all over one connection.
        Testutils.log_PrintLn("-----------| Label Testing |-----------");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Enter first part of table name");
        Testutils.log_Print(" >> ");
        // The input becomes a name pattern by appending "%", so "abc" searches "abc%"; an empty
        // line gives "%", which matches every name.
        table = Testutils.ReadLine();
        try {
            conn = create_connection(-1);
            IDatabaseMetaData metaData = conn.getDatabaseMetaData();
            IResultSet tables = metaData.getTables(table + "%", "TABLE");

            while (tables.next()) {
                Testutils.log_PrintLn("");
                // Column 3 of each getTables row is used as the table name and also passed to
                // getColumns below; column 5 is printed beside it.
                Testutils.log_PrintLn("TABLE  " + tables.getRawData(3) + " - "
                            + tables.getRawData(5));

                // A second result set is opened on the same metadata object while the table result
                // is still open. It is closed before the table result advances, so only one column
                // result is open at a time.
                IResultSet columns = metaData.getColumns(tables.getRawData(3),
                                                         null);
                while (columns.next()) {

                    Testutils.log_PrintLn("COLUMN " + columns.getRawData(3) + "."
                                    + columns.getRawData(4) + " - "
                                    + columns.getRawData(12));
                }
                
                columns.close();
            }

            // The table result is closed only after the loop has run to the end without an
            // exception.
            tables.close();
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        // Kept apart from the main try, so the connection is closed after both success and a
        // DatabaseException; conn is still null if the connect failed.
        try {
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Function used to display information of the db
     */
    public static void testDatabaseInformation() {

        IConnection conn = null;
        Testutils.log_PrintLn("-----------| Show Database Information |-----------");
        try {
            // Logs the backend name and version a second time, indented, and then dumps whatever
            // getInformation returns, using its toString.
            conn = create_connection(-1);

            String DatabaseProductName = conn.getDatabaseProductName();
            String DatabaseProductVersion = conn.getDatabaseProductVersion();

            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("Backend properties:");
            Testutils.setPrefix("     ");
            Testutils.log_PrintLn("Name    = " + DatabaseProductName);
            Testutils.log_PrintLn("Version = " + DatabaseProductVersion);

            Testutils.log_PrintLn("");
            // The prefix is cleared so the information text starts at the margin; it is then
            // restored to the two spaces that the other routines also leave behind.
            Testutils.setPrefix("");
            Testutils.log_PrintLn((conn.getInformation()).toString());
            Testutils.setPrefix("  ");
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        try {
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Prompt the user for a query and a connected Companynumber and execute and display the query
     */
    public static void testExecuteQuery(String query) {

        Testutils.log_PrintLn("-----------| Database Execute Query Test |-----------");
        // With a null query, both the SQL and an optional company number are read from the
        // console. Otherwise the given query runs with company number -1.
        String comp_nr = "-1";

        int compNr = -1;
        String table;
        if (query == null) {
            Testutils.log_PrintLn("Enter the query to execute");
            Testutils.log_Print("query  = ");
            table = Testutils.ReadLine();

            Testutils.log_PrintLn("Enter the company number (optional)");
            Testutils.log_Print("compnr = ");

            comp_nr = Testutils.ReadLine();

            compNr = -1;
            try {
                // Empty or non-numeric input makes parseInt throw; the exception is swallowed and
                // compNr stays -1. Input "12" instead leads to the option text "COMPNR=12".
                compNr = Integer.parseInt(comp_nr);
            }

            catch (Exception e) {
            }
        }

        else {
            table = query;
            Testutils.log_PrintLn("query  = " + table);
            compNr = -1;
        }

        IConnection conn = null;
        IStatement stmt = null;
        Testutils.log_PrintLn("");

        try {

            conn = create_connection(compNr);

            // The clock starts after connecting, so the reported time covers statement creation,
            // the fetch size and timeout reads, execution and all of the printing in
            // displayResultSet, but not the connect.
            long startTime = System.currentTimeMillis();

            Testutils.log_PrintLn("Create statement");
            stmt = conn.createStatement();

		
			// print statement fetch size
		
			Testutils.log_PrintLn("Fetch Size    = " + stmt.getFetchSize());
		
			// print statement query timeout
		
			Testutils.log_PrintLn("Query Timeout = " + stmt.getQueryTimeout());
			
            Testutils.log_PrintLn("Execute query...");

            String sql = table;
            // displayResultSet reads and closes this result set; the statement itself is closed in
            // the cleanup block below.
            IResultSet results = stmt.executeQuery(sql);

            Testutils.log_PrintLn("print resultset");
            displayResultSet(results);

            long stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        // Runs after success and after a DatabaseException. The statement is closed before its
        // connection, and a null stmt (the connect or createStatement failed) is skipped.
        try {
            if (stmt != null)
                stmt.close();
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Prompt the user for a query and a options string and execute and display the query
     */
    public static void testExecuteQuery(String query, String options) {

        // Either argument may be null, and each missing one is then read from the console. The
        // options string goes unchanged to create_connection(String), so no COMPNR is added unless
        // the text contains one.
        Testutils.log_PrintLn("-----| Database Execute Query Test With Options |----");

        String table = query;
        String options_ = options;

        if (table == null) {
            Testutils.log_PrintLn("Enter the query to execute");
            Testutils.log_Print("query = ");
            table = Testutils.ReadLine();
        }

        // The query is echoed whether it was passed in or typed, so the log always records what
        // was run.
        Testutils.log_PrintLn("query = " + table);

        if (options_ == null) {
            Testutils.log_PrintLn("Enter the options (odbc connection string)");
            Testutils.log_Print("options = ");
            options_ = Testutils.ReadLine();
        }

        // For example, entering "COMPNR=5" here yields the same connection options as
        // create_connection(5).
        Testutils.log_PrintLn("options = " + options_);

        IConnection conn = null;
        IStatement stmt = null;

        Testutils.log_PrintLn("");

        try {

            // The timing, statement handling and cleanup below follow the single-argument overload
            // step for step; only the way the connection is made differs.
            conn = create_connection(options_);
            long startTime = System.currentTimeMillis();
            Testutils.log_PrintLn("Create statement");
            stmt = conn.createStatement();

			// print statement fetch size
		
			Testutils.log_PrintLn("Fetch Size    = " + stmt.getFetchSize());
			      
			// print statement query timeout
		
			Testutils.log_PrintLn("Query Timeout = " + stmt.getQueryTimeout());
			
            Testutils.log_PrintLn("Execute query...");

            String sql = table;

            IResultSet results = stmt.executeQuery(sql);

            Testutils.log_PrintLn("print resultset");
            displayResultSet(results);

            long stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        try {
            if (stmt != null)
                stmt.close();
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Prompt the user for a query and a options string and execute and display the query
     */
    public static void testExecuteQueryParams(String query, String options) {

        // Prepares the query, learns its parameter count and types from the parameter metadata,
        // and reads one string per parameter. It then executes, clears the parameters, reads a
        // second set, and executes the same prepared statement again.
        Testutils.log_PrintLn("-----| Database Execute Query Test With Options |----");

        String table = query;
        String options_ = options;

        if (table == null) {
            Testutils.log_PrintLn("Enter the query to execute");
            Testutils.log_Print("query = ");
            table = Testutils.ReadLine();
        }

        Testutils.log_PrintLn("query = " + table);

        if (options_ == null) {
            Testutils.log_PrintLn("Enter the options (odbc connection string)");
            Testutils.log_Print("options = ");
            options_ = Testutils.ReadLine();
        }

        Testutils.log_PrintLn("options = " + options_);

        IConnection conn = null;
        IPreparedStatement prepStmt = null;
        Testutils.log_PrintLn("");

        try {

            conn = create_connection(options_);
            long startTime = System.currentTimeMillis();

            Testutils.log_Print("Prepare statement...");
            String sql = table;
            // The SQL is prepared once and reused for both executions below; placeholders in it
            // are what getParameterCount reports.
            prepStmt = conn.prepareStatement(sql);
            Testutils.log_PrintLn("Ok");

            // loop through parameters

            Testutils.log_PrintLn("");
            Testutils.log_Print("Get parameter Metadata...");
            IParameterMetaData pmd = prepStmt.getParameterMetaData();

            // Parameters are numbered from 1, so both prompt loops run i = 1..count. A count of 0
            // skips the prompts and the statement runs without input, twice.
            int count = pmd.getParameterCount();
            Testutils.log_PrintLn("Ok, found " + count + " parameters");

            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("Please enter all the parameters (as String)...");

            for (int i = 1; i < count + 1; i++) {
                String type = pmd.getParameterTypeName(i);
                int parType = pmd.getParameterType(i);
                Testutils.log_PrintLn("Get parameter " + i + " ( " + type + " ( "
                                + parType + " ) )");
                Testutils.log_Print("value = ");
                String value = Testutils.ReadLine();
                // Each value is bound as a String whatever its reported type; the type name and
                // code printed above only tell the user what to type.
                prepStmt.setParameter(i, value);
            }

            Testutils.log_PrintLn("Execute query...");
            
	
			// print statement fetch size
		
			Testutils.log_PrintLn("Fetch Size    = " + prepStmt.getFetchSize());

			      
			// print statement query timeout
		
			Testutils.log_PrintLn("Query Timeout = " + prepStmt.getQueryTimeout());
			
			
            IResultSet results = prepStmt.executeQuery();

            Testutils.log_PrintLn("print resultset");
            displayResultSet(results);

            Testutils.log_PrintLn("");
            // Marks the start of the second round in the log.
            Testutils.log_PrintLn("Nog een keertje...");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("clearParameters");
            // The first bindings are dropped so that the second round binds every parameter again
            // from fresh input.
            prepStmt.clearParameters();

            // The pmd taken before the first execution is reused here, so the same count and types
            // are shown again.
            for (int i = 1; i < count + 1; i++) {
                String type = pmd.getParameterTypeName(i);
                int parType = pmd.getParameterType(i);
                Testutils.log_PrintLn("Get parameter " + i + " ( " + type + " ( "
                                + parType + " ) )");
                Testutils.log_Print("value = ");
                String value = Testutils.ReadLine();
                prepStmt.setParameter(i, value);
            }

            Testutils.log_PrintLn("Execute query...");
			
            // print statement fetch size
		
			Testutils.log_PrintLn("Fetch Size    = " + prepStmt.getFetchSize());
			
			// print statement query timeout
		
			Testutils.log_PrintLn("Query Timeout = " + prepStmt.getQueryTimeout());

            IResultSet results2 = prepStmt.executeQuery();

            Testutils.log_PrintLn("print resultset");
            displayResultSet(results2);
            // The prepared statement is closed here, after the second result set has been
            // displayed and closed.
            prepStmt.close();

            // The elapsed time includes both rounds of console input, so it measures the user's
            // typing as well as the database work.
            long stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        try {
            close_connection(conn);
        }

        catch (DatabaseException e) {
            // Any error closing the connection is reported the same way as errors from the query
            // steps.
            printDatabaseException(e);
        }
    }

    /**
     * Prompt the user for a tablename and display the MetaData information of the given table
     *
     */
    public static void testMetaDataTable() {

        Testutils.log_PrintLn("-----------| Database Metadata Test |-----------");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("Enter the table name");
        Testutils.log_Print("table = ");

        // The first name is passed as typed to every metadata call, with no "%" added. The second
        // name is optional, and an empty line skips the cross-reference step at the end.
        String table = Testutils.ReadLine();
        Testutils.log_PrintLn("Enter the second table name for crossref (optional)");
        String table2 = "";
        Testutils.log_Print("table = ");
        table2 = Testutils.ReadLine();

        long startTime;
        long stopTime;
        IConnection conn = null;
        try {
            conn = create_connection(-1);
            IResultSet results;
            Testutils.log_PrintLn("get DatabaseMetadata");

            IDatabaseMetaData metaData = conn.getDatabaseMetaData();

            Testutils.log_PrintLn("get table '" + table + "' (TABLE)");
            startTime = System.currentTimeMillis();
            // Each step takes its own start time, runs one metadata call, displays and closes the
            // result, and logs the elapsed time. The results variable can be reused because
            // displayResultSet has already closed the previous set.
            results = metaData.getTables(table, "TABLE");
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get table '" + table + "' (SYSTEM TABLE)");
            startTime = System.currentTimeMillis();
            results = metaData.getTables(table, "SYSTEM TABLE");
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get columns ('" + table + "')");
            startTime = System.currentTimeMillis();
            // A null second argument is passed along with the table name.
            results = metaData.getColumns(table, null);
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get columns ('" + table + "')");
            startTime = System.currentTimeMillis();
            // getSpecialColumns is given the table name and three zero arguments.
            results = metaData.getSpecialColumns(table, 0, 0, 0);
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get Primary Keys ('" + table + "')");
            startTime = System.currentTimeMillis();
            results = metaData.getPrimaryKeys(table);
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get Index Info ('" + table + "')");
            startTime = System.currentTimeMillis();
            
            // getIndexInfo is called with both boolean arguments set to true.
            results = metaData.getIndexInfo(table, true, true);
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get Exported Keys ('" + table + "')");
            startTime = System.currentTimeMillis();
            
            results = metaData.getExportedKeys(table);
            
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get Imported Keys ('" + table + "')");
            startTime = System.currentTimeMillis();
            
            results = metaData.getImportedKeys(table);
            displayResultSet(results);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            // Runs only when the second name is non-empty, using the first table as the first
            // argument and the second table as the second.
            if (table2.length() > 0) {
                Testutils.log_PrintLn("get CrossReference ('" + table + "' & '" + table2
                                + "')");
                startTime = System.currentTimeMillis();
                results = metaData.getCrossReference(table, table2);
                displayResultSet(results);
                stopTime = System.currentTimeMillis();
                Testutils.log_PrintLn("query and display took "
                                + (stopTime - startTime) + " ms.");
                Testutils.log_PrintLn("");
            }

        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        try {
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Function used to test threading with multiple connections;
     * every thread works without a shared connection
     *  
     */
    public static void testDBConnectionThreads() {

        String no;
        int NumberOfThreads;
        

        Testutils.log_PrintLn("-----------| Database Threading test multiple Connection |-----------");
        Testutils.log_PrintLn("");

        // Get the number of threads

        Testutils.log_PrintLn("Enter the number of threads/connections (default=10)");
        Testutils.log_Print("threads = ");
        no = Testutils.ReadLine();

        // Falls back to 10 threads when the input does not parse, for example an empty line. With
        // 0, no threads are made; a negative number makes the array allocation throw, and the
        // outer catch ends the test without output.
        NumberOfThreads = 10;

        try {
            NumberOfThreads = Integer.parseInt(no);
        }

        catch (Exception e) {

        }

        ThreadingTest[] thread;
        try {
            thread = new ThreadingTest[NumberOfThreads];
            // create the threads
            
            for (int t = 0; t < NumberOfThreads; t++) {
            	// Each thread gets null as its connection, so no connection is shared, and false
            	// as its second argument, where testThreadingMultipleConnection passes true.
            	thread[t] = new ThreadingTest(null, false);
			
            }
            
            // start the threads

            for (int t = 0; t < NumberOfThreads; t++) {
                // Threads are all created first, then all started in a separate loop, so they run
                // at the same time while this loop only launches them.
                thread[t].start(); // launch all the threads
                
            }

            // now wait for each thread to finish

            for (int t = 0; t < NumberOfThreads; t++) {
                try {
                    // Joins in array order; an InterruptedException is ignored and the loop moves
                    // on to the next thread, so the method can return before that thread ends.
                    thread[t].join();

                }

                catch (InterruptedException e) {

                }

            }
        }

        catch (Exception e) {

        }
        

    }

    /**
     * Function used to test threading,
     * use multiple connections for all threads to access usertable
     * and wait for all threads to terminate
     */

    public static void testThreadingMultipleConnection() {

        // Same create, start and join sequence as testDBConnectionThreads, including the default
        // of 10, but each thread gets true as its second argument.
        String no;
        int NumberOfThreads;

        Testutils.log_PrintLn("-----------| Database Threading test multiple Connection |-----------");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("    Try to get 100 users from usertable simultaneously");
        Testutils.log_PrintLn("    from different threads, using multiple connections");
        Testutils.log_PrintLn("    (select * from ttaad200 as set with 100 rows)");
        Testutils.log_PrintLn("");

        // Get the number of threads

        Testutils.log_PrintLn("Enter the number of threads (default=10)");
        Testutils.log_Print("threads = ");
        no = Testutils.ReadLine();
        NumberOfThreads = 10;

        try {
            NumberOfThreads = Integer.parseInt(no);
        }

        catch (Exception e) {

        }

        ThreadingTest[] thread;
        try {
            thread = new ThreadingTest[NumberOfThreads];
            // create the threads

            for (int t = 0; t < NumberOfThreads; t++) {
                // A null connection again, so every thread works without a shared connection.
                thread[t] = new ThreadingTest(null, true);
            }
            // start the threads

            for (int t = 0; t < NumberOfThreads; t++) {
                thread[t].start(); // launch all the threads
            }

            // now wait for each thread to finish
            for (int t = 0; t < NumberOfThreads; t++) {
                try {
                    thread[t].join();

                }

                catch (InterruptedException e) {

                }

            }
        }

        catch (Exception e) {

        }

    }

    /**
     * Function used to test threading,
     * all threads share one connection to access usertable
     * and wait for all threads to terminate
     */

    public static void testThreadingOneConnection() {

        // Opens one connection here and gives the same object to all threads, then closes it after
        // the join loop has finished.
        String no;
        int NumberOfThreads;

        Testutils.log_PrintLn("-----------| Database Threading test one Connection |-----------");
        Testutils.log_PrintLn("");
        Testutils.log_PrintLn("    Try to get 100 users from usertable simultaneously");
        Testutils.log_PrintLn("    from different threads, using one connection");
        Testutils.log_PrintLn("    (select * from ttaad200 as set with 100 rows)");
        Testutils.log_PrintLn("");

        // Get the number of threads

        Testutils.log_PrintLn("Enter the number of threads (default=10)");
        Testutils.log_Print("threads = ");
        no = Testutils.ReadLine();
        NumberOfThreads = 10;

        try {
            NumberOfThreads = Integer.parseInt(no);
        }

        catch (Exception e) {

        }

        ThreadingTest[] thread;
        IConnection conn = null;
        try {
            // This routine uses company number 0, where the other routines use -1.
            conn = create_connection(0);

            thread = new ThreadingTest[NumberOfThreads];
            // create the threads

            for (int t = 0; t < NumberOfThreads; t++) {
                // Every thread holds a reference to the same conn, so calls on it can overlap
                // across threads while they run.
                thread[t] = new ThreadingTest(conn, true); // share one connection
            }

            // start the threads

            for (int t = 0; t < NumberOfThreads; t++) {
                thread[t].start(); // launch all the threads
            }

            // now wait for each thread to finish

            for (int t = 0; t < NumberOfThreads; t++) {
                try {
                    thread[t].join();

                }

                catch (InterruptedException e) {

                }

            }

        }

        catch (DatabaseException e) {

            printDatabaseException(e);

        }

        try {
            // Reached after the join loop or after a DatabaseException from the connect; the
            // shared connection is closed only here, once.
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /**
     * Display the MetaData information of the database and of some fixed tables
     *
     */

    public static void testMetaData() {

        Testutils.log_PrintLn("-----------| Database Metadata Test |-----------");
        Testutils.log_PrintLn("");
        long startTime;
        long stopTime;
        IConnection conn = null;
        try {
            // Same timed step pattern as testMetaDataTable, but with type info, null name patterns
            // for the table lists, and fixed table names instead of console input.
            conn = create_connection(-1);

            Testutils.log_PrintLn("get DatabaseMetadata");

            IDatabaseMetaData metaData = conn.getDatabaseMetaData();

            Testutils.log_PrintLn("get all types");
            startTime = System.currentTimeMillis();

            // getTypeInfo is called with 0; its result is shown in full like every other step.
            IResultSet results1 = metaData.getTypeInfo(0);
            displayResultSet(results1);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");

            Testutils.log_PrintLn("get all tables (TABLE)");
            startTime = System.currentTimeMillis();

			
            // A null name is passed, which the log line above calls all tables of the type
            // "TABLE".
            IResultSet results2 = metaData.getTables(null, "TABLE");
            displayResultSet(results2);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
			
            Testutils.log_PrintLn("get all tables (SYSTEM TABLE)");
            startTime = System.currentTimeMillis();

            IResultSet results3 = metaData.getTables(null, "SYSTEM TABLE");
            displayResultSet(results3);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
                    
            Testutils.log_PrintLn("get columns (tmboa120)");
            startTime = System.currentTimeMillis();
            IResultSet results4 = metaData.getColumns("tmboa120", null);
            displayResultSet(results4);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
			
            Testutils.log_PrintLn("get Primary Keys (tmboa100)");
            startTime = System.currentTimeMillis();
            IResultSet results6 = metaData.getPrimaryKeys("tmboa100");
            displayResultSet(results6);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("get Exported Keys (tmboa100)");
            startTime = System.currentTimeMillis();
            IResultSet results7 = metaData.getExportedKeys("tmboa100");
            displayResultSet(results7);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
            Testutils.log_PrintLn("get Imported Keys (tmboa110)");
            startTime = System.currentTimeMillis();
            IResultSet results8 = metaData.getImportedKeys("tmboa110");
            displayResultSet(results8);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
            
            Testutils.log_PrintLn("get Cross Reference (tmboa100, tmboa110)");
            startTime = System.currentTimeMillis();
            IResultSet results9 = metaData.getCrossReference("tmboa100",
                                                             "tmboa110");
            displayResultSet(results9);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
           
            Testutils.log_PrintLn("get Table Types");
            startTime = System.currentTimeMillis();
            // Lists the table types the backend reports; the type strings "TABLE" and "SYSTEM
            // TABLE" are used in the calls above.
            IResultSet results10 = metaData.getTableTypes();
            displayResultSet(results10);
            stopTime = System.currentTimeMillis();
            Testutils.log_PrintLn("query and display took " + (stopTime - startTime)
                            + " ms.");
            Testutils.log_PrintLn("");
            

        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }

        try {
            close_connection(conn);
        }

        catch (DatabaseException e) {
            printDatabaseException(e);
        }
    }

    /****
    * Helper function used to format a String
    */
    public static String format(String str) {
        // Puts one space in front of the text and cuts it to exactly 20 characters, padding with
        // spaces. " abc" fills out with spaces, while a 25-character input keeps only its first 19
        // characters; null shows as "null".
        return (" " + str + "                      ").substring(0, 20);

    }

    /****
    * Helper function used to loop through the resultset
    */
    public static void loopResultSet(IResultSet rset) {

        // Reads every column of every row and throws the values away, so the time printed measures
        // only fetching. The result set is left open.
        long startTime = System.currentTimeMillis();

        try {

            IResultSetMetaData rsetmetaData = null;
            try {
                // Any exception from getMetaData, not only DatabaseException, is written to stderr
                // and ends the method before any row is read.
                rsetmetaData = rset.getMetaData();
            }

            catch (Exception e) {
                System.err.println(e.getMessage());
                return;
            }

            Testutils.log_PrintLn("");
            // Column positions are 1-based in this API, hence getRawData(i + 1) inside the 0-based
            // loop.
            int columnCount = rsetmetaData.getColumnCount();

            while (rset.next()) {
                for (int i = 0; i < columnCount; i++) {
                    rset.getRawData(i + 1);
                }
            }

            long stopTime = System.currentTimeMillis();

            System.out.println("loop took " + (stopTime - startTime) + " ms.");
            System.out.println("");
        }

        catch (DatabaseException e) {
            System.out.print("ERROR " + e.getMessage());
        }
    }

    /****
    * Helper function used to display the resultset
    */
    public static void displayResultSet(IResultSet rset) {
        try {
            IResultSetMetaData rsetmetaData = null;
            try {
                // As in loopResultSet, a metadata failure of any kind is printed to stderr and the
                // method returns, leaving the set unread and open.
                rsetmetaData = rset.getMetaData();
            }

            catch (Exception e) {
                System.err.println(e.getMessage());
                return;
            }

            // print column labels
            int columnCount = rsetmetaData.getColumnCount();
            // Each header line starts with a 10-character left field, followed by "|". Row lines
            // fill the same 10 characters with a 5-character row number, "|" and four flag digits,
            // so the cells line up under the headers.
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                // Every header and data cell uses print(value, displaySize), which caps the width
                // at 20 and returns displaySize+1 characters. So each column keeps one width on
                // all lines; for example, display size 6 and "ABC" give " ABC   ".
                System.out.print(print(rsetmetaData.getColumnLabel(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (ColumnLabels)");

            // print column names
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print(rsetmetaData.getColumnName(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (ColumnNames)");

            // print column type
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                // The numeric type code is turned into text by concatenating it with "", so it can
                // be padded like the labels.
                System.out.print(print("" + rsetmetaData.getColumnType(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (ColumnType)");

            // print column type name
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print(""
                                        + rsetmetaData.getColumnTypeName(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (ColumnTypeName)");

            // print column display size
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print(""
                                        + rsetmetaData.getColumnDisplaySize(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (ColumnDisplaySize)");

            // print column precision
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print(""
                                        + rsetmetaData.getPrecision(i + 1),
                                        rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (Precision)");

            // print column Table name
            System.out.print("          ");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print(""
                                    + rsetmetaData.getTableName(i + 1),
                                    rsetmetaData.getColumnDisplaySize(i + 1)));
            }
            System.out.print("|");
            System.out.println(" (TableName)");

            // print column flags
            System.out.print("      BFLA");
            System.out.print("|");
            for (int i = 0; i < columnCount; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                System.out.print(print("---------------------",
                                rsetmetaData.getColumnDisplaySize(i + 1)));

            }
            System.out.print("|");
            System.out.println("");

            // print row data
            System.out.print(printNr(rset.getRow()));
            System.out.print("|");
            System.out.print(printBool(rset.isBeforeFirst()));
            System.out.print(printBool(rset.isFirst()));
            System.out.print(printBool(rset.isLast()));
            System.out.print(printBool(rset.isAfterLast()));
            System.out.print("|");
            System.out.println("");

            while (rset.next()) {

                System.out.print(printNr(rset.getRow()));
                System.out.print("|");
                System.out.print(printBool(rset.isBeforeFirst()));
                System.out.print(printBool(rset.isFirst()));
                System.out.print(printBool(rset.isLast()));
                System.out.print(printBool(rset.isAfterLast()));
                System.out.print("|");

                for (int i = 0; i < columnCount; i++) {
                    if (i > 0) {
                        System.out.print("|");
                    }

                    int type = rsetmetaData.getColumnType(i + 1);
                    // DATE values lose their first 4 raw characters and TIMESTAMP values their
                    // first 5 before padding, so the raw text must be at least that long.
                    if (type == java.sql.Types.DATE)
                        System.out.print(print(rset.getRawData(i + 1)
                                                    .substring(4),
                                            rsetmetaData.getColumnDisplaySize(i +
                                                    1)));
                    else if (type == java.sql.Types.TIMESTAMP)
                        System.out.print(print(rset.getRawData(i + 1)
                                                    .substring(5),
                                            rsetmetaData.getColumnDisplaySize(i +
                                                    1)));

                    else
                        System.out.print(print(rset.getRawData(i + 1),
                                            rsetmetaData.getColumnDisplaySize(i +
                                                    1)));
                }

                System.out.print("|");
                System.out.println("");

            }

            // A final status line after next() has returned false, showing where the cursor ended.
            System.out.print(printNr(rset.getRow()));
            System.out.print("|");
            System.out.print(printBool(rset.isBeforeFirst()));
            System.out.print(printBool(rset.isFirst()));
            System.out.print(printBool(rset.isLast()));
            System.out.print(printBool(rset.isAfterLast()));
            System.out.print("|");
            System.out.println("");

            System.out.println("Close the ResultSet");
                        
            // The result set passed in is closed here, so callers must not read it again; every
            // test routine above hands over a fresh one.
            rset.close();
            System.out.println("");
        }

        catch (DatabaseException e) {
            // A DatabaseException at any point stops the table output mid-line and prints the
            // message without a trailing newline.
            System.out.print("ERROR " + e.getMessage());
        }
    }

    /**
     * Same fixed 20-character padding as format.
     */
    private static String print(String str) {
        return (" " + str + "                      ").substring(0, 20);

    }

    /**
     * The width is capped at 20, and the result always has display+1 characters, taken from a
     * string at least 23 characters long, so the cut never runs past its end for widths 0 to 20. A
     * display size of 0 yields a single space, and a negative size makes substring throw.
     */
    private static String print(String str, int display) {
        if (display > 20) {
            display = 20;
        }

        return (" " + str + "                      ").substring(0, display +
                1);

    }

    private static String printNr(int value) {
        // A fixed 5-character field: 7 gives " 7   ", and numbers with more than 4 characters are
        // cut, so 123456 shows as " 1234".
        return (" " + value + "     ").substring(0, 5);
    }

    /**
     * One character per flag, so the four flags together fill exactly four columns of the left
     * field.
     */
    private static String printBool(boolean in) {
        if (in) {
            return "1";
        }
        return "0";
    }

}
