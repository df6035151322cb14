package com.selnedor.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class TestQuery {
    private static final String DRIVER = "com.selnedor.jdbc.JDBCDriver";

/**
* The command line arguments are:
*   1. buscomponent - appended to the jdbc:ssa:// connection URL
*   2. querytext - query to run (optional)
*/
    public static void main(String args[]) {
        Connection connection = null;

        /* Check arguments */
        if (args.length == 0 || args.length > 2) {
            System.err.println("Arguments: <buscomponent> <querytext>");
            return;
        }
        /* Load driver */
        try {
            Class.forName(DRIVER);
        } catch (ClassNotFoundException e) {
            // As in TestDBMeta, a missing driver is only printed, and the connection attempt below
            // then fails with SQLException.
            System.err.println("Class " + DRIVER + " could not be found");
            System.err.println(e.toString());
        }

        try {
            String ssTestStr = args[0];
            String queryStr = "";

            /* Get a JDBC Connection */
            connection = DriverManager.getConnection("jdbc:ssa://" + ssTestStr, "", "");

            /* Create a JDBC Statement */
            Statement stmt = connection.createStatement();

            // The returned values are discarded; these calls only exercise the statement getters,
            // and any SQLException they raise goes to the catch block.
            stmt.getFetchSize();
            stmt.getMaxRows();
            stmt.getQueryTimeout();

            // Holds 64 slots, but only indices 0 to 40 are assigned and the rest stay null;
            // strings are sent to the driver verbatim, including the non-standard clauses some of
            // them use.
            String[] ssQueries = new String[64];

            /*  
             *  *** Add multiple list of queries here for testing *** 
             */
            ssQueries[0] = "select ttadv100.* from ttadv100";
            ssQueries[1] = "SELECT ttadv100.* FROM ttadv100 AS SET WITH 5 ROWS";
            ssQueries[2] = "SELECT ttadv100.* FROM ttadv100 AS PREPARED SET WITH 12 ROWS";
            ssQueries[3] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.crus = \"jsample\"";
            ssQueries[4] = "SELECT ttadv100.cpac FROM ttadv100";
            ssQueries[5] = "SELECT ttadv100.cpac,ttadv100.dsca FROM ttadv100";
            ssQueries[6] = "SELECT ttadv380.* FROM ttadv380";
            ssQueries[7] = "SELECT ttadv111.* FROM ttadv111";
            ssQueries[8] = "SELECT ttadv230.*, ttadv100.dsca FROM ttadv230, ttadv100 WHERE ttadv100.cpac = ttadv230.cpac";
            ssQueries[9] = "SELECT ttadv100.cpac AS pck FROM ttadv100";
            ssQueries[10] = "SELECT ttadv100.cpac pck FROM ttadv100";
            ssQueries[11] = "SELECT ttadv100.cpac FROM ttadv100 a_b_c";
            ssQueries[12] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = \"tm\"";
            ssQueries[13] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = 'tm'";
            ssQueries[14] = "SELECT ttadv100.cpac:pck FROM ttadv100";
            ssQueries[15] = "select ttadv188.* from ttadv188";
            ssQueries[16] = "SELECT ttadv100.* FROM ttadv100 a_b_c AS SET WITH 15 ROWS";
            ssQueries[17] = "SELECT a_b_c.cpac FROM ttadv100 a_b_c";
            ssQueries[18] = "SELECT tiitm001.* FROM tiitm001";
            ssQueries[19] = "SELECT ttadv100.cpax FROM ttadv100";
            ssQueries[20] = "SELECT * FROM ttadv100";
            ssQueries[21] = "SELECT ttadv100.dsca, ttadv100_alias.dsca FROM ttadv200, ttadv100, ttadv100 AS ttadv100_alias WHERE ttadv200.cpac REFERS TO ttadv100 AND ttadv200.mpac REFERS TO ttadv100_alias AS SET WITH 20 ROWS";
            ssQueries[22] = "SELECT ttadv100.* FROM ttadv100 ORDER BY ttadv100.cpac DESC";
            ssQueries[23] = "SELECT ttadv200.cpac, ttadv200.cmod, ttadv200.cses, COUNT(*) FROM ttadv200 GROUP BY ttadv200.cpac, ttadv200.cmod, ttadv200.cses";
            ssQueries[24] = "SELECT ttadv200.cpac, ttadv200.cmod, ttadv200.cses FROM ttadv200 GROUP BY ttadv200.cpac, ttadv200.cmod, ttadv200.cses";
            ssQueries[25] = "SELECT COUNT(*) FROM ttadv200";
            ssQueries[26] = "SELECT COUNT(ttadv200.cpac) FROM ttadv200";
            ssQueries[27] = "SELECT COUNT(*) AS ttadv200_count FROM ttadv200";
            ssQueries[28] = "SELECT ttaad320.* FROM ttaad320";
            ssQueries[29] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = 'tm'";
            ssQueries[30] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, count(ttadv421.indn) AS result From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
            ssQueries[31] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, sum(ttadv421.indn) AS result From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
            ssQueries[32] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, sum(ttadv421.indn) AS result From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
            ssQueries[33] = "select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, count(ttadv421.indn) AS result from ttadv421 where cpac = 'tt' and cmod = 'adv' and exists (select ttadv420.flno from ttadv420 where ttadv420.flno = ttadv421.flno and ttadv420.flno between '000' and '100') group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
            ssQueries[34] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, avg(ttadv421.indn) result From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
            ssQueries[35] = "select ttadv101.cpac, ttadv101.cmod, ttadv100.dsca from ttadv100, ttadv101 where ttadv101 refers to ttadv100 and ttadv101.cpac = 'tt' and ttadv101.cmod inrange 'aaa' and 'bbb'";
            ssQueries[36] = "SELECT ttadv200.*, ttadv100.dsca, ttadv100_a.cpac cpac, ttadv100_a.dsca dsca FROM ttadv200, ttadv100, ttadv100 ttadv100_a WHERE ttadv200.cpac refers to ttadv100 AND ttadv200.date = {d '1970-08-05'} AND ttadv200.time = {t '18:01:23'} AND ttadv200.mpac refers to ttadv100_a AND ttadv200.cpac='cf'";
            ssQueries[37] = "select * from ttadv200";
            ssQueries[38] = "";
            ssQueries[39] = "";
            ssQueries[40] = "";
            
            if (args.length > 1) {
                queryStr = args[1];
            } else {
                // Without a second argument the query stored at index 36 runs.
                queryStr = ssQueries[36];
            }

            System.out.println("Query text is: " + queryStr);

            // An empty query, for example an empty second argument, skips execution, but warnings
            // are still displayed and cleared.
            if (!"".equals(queryStr)) {
                /* Execute the Query */
                ResultSet rs = stmt.executeQuery(queryStr);

                /* Display the Query Results */
                displayResultSet(rs);

                // displayResultSet has already moved the cursor past the last row; this still
                // works because only the column metadata is read here.
                test_resultsetmetadata(rs);
            }

            /* Display any warnings */
            displayWarnings(stmt.getWarnings());
            // Statement warnings print before connection warnings, and both are cleared only after
            // they are shown.
            displayWarnings(connection.getWarnings());

            /* Clear any warnings */
            stmt.clearWarnings();
            connection.clearWarnings();

            /* Close the statement */
            stmt.close();
        } catch (SQLException e) {
            System.err.println("SQLException occurred");
            System.err.println(e.toString());
        } finally {
            if (connection != null) {
                try {
                    // Runs on success and failure alike, so the connection is closed even when the
                    // query throws.
                    connection.close();
                } catch (SQLException e) {
                    System.out.println(e.toString());
                }
            }
        }
    }

/* Display ResultSet for DatabaseMetaData.getTables */
    private static void displayTablesInfo(ResultSet rsin) throws SQLException {
        // Columns are read by label, so the result set must contain TABLE_NAME, TABLE_TYPE and
        // REMARKS, or getString throws SQLException to the caller.
        while (rsin.next()) {
            System.out.println("TABLE_NAME: " + rsin.getString("TABLE_NAME")); 
            System.out.println("TABLE_TYPE: " + rsin.getString("TABLE_TYPE"));
            System.out.println("REMARKS: " + rsin.getString("REMARKS"));
        }
    }

/* Display ResultSet for DatabaseMetaData.getColumns */
    private static void displayColumnInfo(ResultSet rsin) throws SQLException {
        // Reads two labels beyond the standard getColumns set, DB_TABLE_NAME and DB_COLUMN_NAME,
        // so the driver's result set must supply all five labels.
        while (rsin.next()) {
            System.out.println("TABLE_NAME: " + rsin.getString("TABLE_NAME")); 
            System.out.println("DB_TABLE_NAME: " + rsin.getString("DB_TABLE_NAME"));
            System.out.println("COLUMN_NAME: " + rsin.getString("COLUMN_NAME"));
            System.out.println("DB_COLUMN_NAME: " + rsin.getString("DB_COLUMN_NAME"));
            System.out.println("REMARKS: " + rsin.getString("REMARKS"));
        }
    }

/**
* Simple minded generic ResultSet dump routine.
*/
    public static void displayResultSet(ResultSet rsin) throws SQLException {
        ResultSetMetaData rsmd;
        

        // get the result set meta data
        try {
            // If the metadata can't be fetched, the message is printed and the method returns
            // without reading any rows; SQLExceptions from later calls propagate to the caller
            // instead.
            rsmd = rsin.getMetaData();
        } catch (SQLException e) {
            System.err.println(e.getMessage());
            return;
        }

        // JDBC columns are numbered from 1, hence the i+1 in every loop below.
        int numCols = rsmd.getColumnCount();

        // display column labels
        for (int i = 0; i < numCols; i++) {
            // get column label
            if (i > 0) System.out.print("|");
            System.out.print(print(rsmd.getColumnLabel(i+1)));
        }
        System.out.print("|");
        System.out.println(" (ColumnLabels)");

        // display column names
        for (int i = 0; i < numCols; i++) {
            // get column name
            if (i > 0) System.out.print("|");
            System.out.print(print(rsmd.getColumnName(i+1)));
        }
        System.out.print("|");
        System.out.println(" (ColumnNames)");

        // display column type
        for (int i = 0; i < numCols; i++) {
            // get column type
            if (i > 0) System.out.print("|");
            // Prints the numeric java.sql.Types code, not the type name.
            System.out.print(print("" + rsmd.getColumnType(i+1)));
        }
        System.out.print("|");
        System.out.println(" (ColumnType)");

        for (int i = 0; i < numCols; i++) {
            if (i > 0) System.out.print("|");
            // print cuts the 21 dashes down to one space plus 14 dashes, matching the width of
            // every other cell.
            System.out.print(print("---------------------"));
        }
        System.out.print("|");
        System.out.println();

        // display data, fetching until end of the result set
        while (rsin.next()) {
            for (int i = 0; i < numCols; i++) {
                // get column value
                if (i > 0) System.out.print("|");
                // getObject gives the value as the driver's Java type; SQL NULL comes back as null
                // and is shown as <null>.
                Object obj = rsin.getObject(i+1);
                if (obj != null)
                    System.out.print(print(obj.toString()));
                else
                    System.out.print(print("<null>"));
            }
            System.out.print("|");
            System.out.println();
        }
    }

    /**
     * Pads to a fixed 15-character cell, a leading space plus up to 14 characters. For example
     * "cpac" becomes " cpac" followed by ten spaces, and any longer text is cut after its 14th
     * character.
     */
    private static String print(String str) 
    {
        String newstr = " " + str + "               ";
        // 20-5 is 15, and the 15 padding spaces added above keep the string at least 16 characters
        // long, so substring never runs past the end.
        return(newstr.substring(0,20-5));
    }

/**
* Simple minded warning display routine.
*/
    public static void displayWarnings(SQLWarning warning) {
        // Walks the warning chain. After moving to the next warning, that warning's message prints
        // at once and its toString prints on the next pass, so a chain A→B prints A.toString, B's
        // message, then B.toString.
        while (warning != null) {
            System.err.println(warning.toString());
            warning = warning.getNextWarning();
            if (warning != null) {
                System.err.println(warning.getMessage());
            }
        }
    }

/**
 * Test of the databasemetadata api
 */
    private static void test_databasemetadata(Connection connection) 
        throws SQLException {

        // Get MetaData
        DatabaseMetaData met = connection.getMetaData();
        // The result is discarded; the call only exercises the driver.
        met.isReadOnly();

        // The one-element types array is reused, so each getTables call below filters on a single
        // type, and the final call passes two types at once.
        String[] types = new String[1];
        types[0] = "TABLE";

        /* Get table info */

        ResultSet rsin = met.getTables("", "", "ttadv", types);
        displayTablesInfo(rsin);
        types[0] = "SYSTEM TABLE";
        rsin = met.getTables("", "", "ttadv", types);
        displayTablesInfo(rsin);
        types[0] = "VIEW";
        rsin = met.getTables("", "", "ttadv", types);
        displayTablesInfo(rsin);
        String[] types1 = new String[2];
        types1[0] = "TABLE";
        types1[1] = "SYSTEM TABLE";
        rsin = met.getTables("", "", "ttadv", types1);
        displayTablesInfo(rsin);

        /* Get column info */

        rsin = met.getColumns("", "", "", "ttadv111.cust");
        displayColumnInfo(rsin);
        rsin = met.getColumns("", "", "ttadv111", "");
        displayColumnInfo(rsin);

        // unique=false asks for all indexes, not only unique ones, and approximate=false asks for
        // exact statistics; this result and the primary key result are discarded.
        met.getIndexInfo("", "", "ttadv111", false, false);
        met.getPrimaryKeys("", "", "ttadv111");

        // The connection is left read-only for whatever the caller does with it next.
        connection.setReadOnly(true);
    }

/**
 * Test of the resultset api
 */
    private static void test_resultsetmetadata(ResultSet rsin) 
        throws SQLException {

        ResultSetMetaData rsmd = rsin.getMetaData();
        int numCols = rsmd.getColumnCount();

        // Metadata indexes run from 1 to the column count inclusive; each getter's result is
        // discarded, and any SQLException ends the loop and goes to the caller.
        for (int i = 1; i <= numCols; i++) {

            rsmd.isSearchable(i);

            rsmd.isNullable(i);

            rsmd.getColumnDisplaySize(i);

            rsmd.getColumnLabel(i);

            rsmd.getColumnName(i);

            rsmd.getPrecision(i);

            rsmd.getColumnType(i);

            rsmd.getColumnTypeName(i);

            rsmd.isReadOnly(i);
        }

    }
}
