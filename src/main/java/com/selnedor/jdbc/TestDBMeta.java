package com.selnedor.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TestDBMeta {
    /**
     * Loaded by name so the class's static initialization runs before DriverManager is asked for a
     * connection.
     */
    private static final String DRIVER = "com.selnedor.jdbc.JDBCDriver";

/**
* The command line arguments are:
*   1. buscomponent - appended to the jdbc:ssa:// connection URL
*   2. tableName1 - first table to inspect
*   3. tableName2 - second table to inspect
*/
    public static void main(String args[]) {
        Connection connection = null;

        /* Check arguments */
        if (args.length < 3 || args.length > 3) {
            System.err.println("Arguments: <buscomponent> <tableName11> <tableName12>");
            return;
        }

        /* Load driver */
        try {
            Class.forName(DRIVER);
        } catch (ClassNotFoundException e) {
            System.err.println("Class " + DRIVER + " could not be found");
            System.err.println(e.toString());
        }

        try {
            String ssTestStr = args[0];
            String ssTableName1 = args[1];
            String ssTableName2 = args[2];

            /* Get a JDBC Connection */
            connection = DriverManager.getConnection("jdbc:ssa://" + ssTestStr, "", "");

            /* Get MetaData */
            DatabaseMetaData dbmd = connection.getMetaData();

            /* General DB Info */
            System.out.println("DatabaseProductName = " +
                dbmd.getDatabaseProductName());
            System.out.println("DatabaseProductVersion = " +
                dbmd.getDatabaseProductVersion());
            System.out.println("DriverMajorVersion = " +
                dbmd.getDriverMajorVersion());
            System.out.println("DriverMinorVersion = " +
                dbmd.getDriverMinorVersion());
            System.out.println("ANSI92EntryLevelSQL = " +
                dbmd.supportsANSI92EntryLevelSQL());

            // displayResultSet reads a result set through to its end, so each step below asks for
            // a fresh one and reassigns rs.
            ResultSet rs = null;

            /* Other information */
            System.out.println("getTableTypes from DB"); 
            rs = dbmd.getTableTypes();
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getTypeInfo from DB"); 
            rs = dbmd.getTypeInfo();
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getColumns from '" + ssTableName1 + "'");
            // The table name is used as a pattern, and the column pattern is an empty string
            // rather than null.
            rs = dbmd.getColumns("", "", ssTableName1, "");
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getPrimaryKeys from '" + ssTableName1 + "'");
            rs = dbmd.getPrimaryKeys("", "", ssTableName1);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getImportedKeys from '" + ssTableName1 + "'");
            rs = dbmd.getImportedKeys("", "", ssTableName1);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getExportedKeys from '" + ssTableName1 + "'");
            rs = dbmd.getExportedKeys("", "", ssTableName1);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getCrossReference from '" + ssTableName1 + "' ,'" +
                               ssTableName2 + "'");
            // In getCrossReference the first three arguments describe the parent (primary key)
            // table and the last three the foreign key table, so here table 1 is the parent and
            // table 2 the foreign side.
            rs = dbmd.getCrossReference("", "", ssTableName1, "", "", ssTableName2);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getColumns from '" + ssTableName2 + "'");
            rs = dbmd.getColumns("", "", ssTableName2, "");
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getPrimaryKeys from '" + ssTableName2 + "'");
            rs = dbmd.getPrimaryKeys("", "", ssTableName2);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getImportedKeys from '" + ssTableName2 + "'");
            rs = dbmd.getImportedKeys("", "", ssTableName2);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getExportedKeys from '" + ssTableName2 + "'");
            rs = dbmd.getExportedKeys("", "", ssTableName2);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getCrossReference from '" + ssTableName2 + "' ,'" +
                               ssTableName1 + "'");
            // The reverse pairing of the call above: table 2 is the parent and table 1 holds the
            // foreign key.
            rs = dbmd.getCrossReference("", "", ssTableName2, "", "", ssTableName1);
            TestQuery.displayResultSet(rs);
            System.out.println();

            System.out.println("getTables using '" + ssTableName1 + "'");

            // Builds one pattern per leading prefix of the name, for example "abc" gives "a%",
            // "ab%" and "abc%", where % matches any run of characters in a JDBC pattern.
            for (int i = 0; i < ssTableName1.length(); i++) {

                String str1 = ssTableName1.substring(0, i + 1) + "%";

                System.out.println("getTables : " + str1);

                // Null catalog, schema and types leave those criteria out of the search, so only
                // the name pattern narrows it.
                rs = dbmd.getTables(null, null, str1, null);
                TestQuery.displayResultSet(rs);
                System.out.println();
            } 

            /* Close the connection */
            connection.close();
        } catch (SQLException e) {
            // Reached on the first failing call; dumps after that point are not printed.
            System.err.println("SQLException occurred");
            System.err.println(e.toString());
        } finally {
            // connection stays null when getConnection threw, so there is nothing to close.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    System.out.println(e.toString());
                }
            }
        }
    }
}
