/*
 * Command-line check of the driver's DatabaseMetaData support. Given a bus component id and two
 * table names, it connects with empty user and password and prints type info, then columns,
 * primary, imported and exported keys and the cross reference for each table, followed by
 * getTables for every prefix of the first name. Each result set goes to
 * TestQuery.displayResultSet, with a caption line before it and a blank line after. Any
 * SQLException stops the remaining calls and is reported on stderr, and the connection is closed
 * in finally.
 */
package com.garrarix.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

/***
 * Testprogram for testing the JDBC Connector using meta data
  */
public class TestDBMeta {

    private static final String DRIVER = "com.garrarix.jdbc.BaanJDBCDriver";

    /***
     * Needs 3 parameters:
     *  - the buscomponent to be called,
     *  - the names of two tables to inspect
     */
    public static void main( String[] args ){

        // Exactly three arguments are needed; otherwise only the usage line is printed.
        if ( args.length != 3 ) {
            System.err.println( "Arguments: <buscomponent> <tableName11> <tableName12>" );
        } else {

            // Register the JDBC driver.
            try {
                // A missing driver class is only reported; execution still goes on to the connect
                // attempt.
                Class.forName(DRIVER);
            } catch (ClassNotFoundException classNotFoundException) {

                System.err.println( "Class " + DRIVER + " could not be found" );
                System.err.println( classNotFoundException.toString() );
            }

            Connection connection = null;

            try {

                String componentID = args[0];
                String tableName11 = args[1];
                String tableName12 = args[2];

                // now try to establish the connection
                connection = DriverManager.getConnection("jdbc:baan://"+componentID,"","");

                DatabaseMetaData metaData = connection.getMetaData();
                Object cat = null;

                System.out.println("getTypeInfo from DB");
                TestQuery.displayResultSet( metaData.getTypeInfo() );
                System.out.println();

                System.out.println("getColumns from '"+tableName11+"'");
                TestQuery.displayResultSet( metaData.getColumns( "", "", tableName11, "" ) );
                System.out.println();

                System.out.println("getPrimaryKeys from '"+tableName11+"'");
                TestQuery.displayResultSet( metaData.getPrimaryKeys( "", "", tableName11 ) );
                System.out.println();

                System.out.println("getImportedKeys from '"+tableName11+"'");
                TestQuery.displayResultSet( metaData.getImportedKeys( "", "", tableName11 ) );
                System.out.println();

                System.out.println("getExportedKeys from '"+tableName11+"'");
                TestQuery.displayResultSet( metaData.getExportedKeys( "", "", tableName11 ) );
                System.out.println();

                System.out.println("getCrossReference from '"+tableName11+"' ,'"+tableName12+"'");
                // The first table is passed as the parent (primary key) table and the second as
                // the foreign key table; the call at the end of the second block swaps them.
                TestQuery.displayResultSet( metaData.getCrossReference( "", "", tableName11, "", "", tableName12 ) );
                System.out.println();

                System.out.println("getColumns from '"+tableName12+"'");
                TestQuery.displayResultSet( metaData.getColumns( "", "", tableName12, "" ) );
                System.out.println();

                System.out.println("getPrimaryKeys from '"+tableName12+"'");
                TestQuery.displayResultSet( metaData.getPrimaryKeys( "", "", tableName12 ) );
                System.out.println();

                System.out.println("getImportedKeys from '"+tableName12+"'");
                TestQuery.displayResultSet( metaData.getImportedKeys( "", "", tableName12 ) );
                System.out.println();

                System.out.println("getExportedKeys from '"+tableName12+"'");
                TestQuery.displayResultSet( metaData.getExportedKeys( "", "", tableName12 ) );
                System.out.println();

                System.out.println("getCrossReference from '"+tableName12+"' ,'"+tableName11+"'");
                TestQuery.displayResultSet( metaData.getCrossReference( "", "", tableName12, "", "", tableName11 ) );
                System.out.println();

                System.out.println("getTables using '"+tableName11+"'");
                // Queries every prefix with a trailing wildcard, e.g. "ABC" gives "A%", "AB%" and
                // "ABC%"; an empty name makes no calls. Null catalog and schema leave them out of
                // the search.
                for (int i=0; i<tableName11.length(); i++) {
                    String name = tableName11.substring(0, i+1) + "%" ;
                    System.out.println("getTables : "+name);
                    TestQuery.displayResultSet( metaData.getTables(null, null, name, null) );
                    System.out.println();
                }

                // Closed here on success; the finally block also closes it when a call above
                // throws.
                connection.close();

            } catch (SQLException sqlException) {

                System.err.println( "SQLException occurred" );
                System.err.println( sqlException.toString() );

            } finally {

                // Connection stays null when getConnection itself fails, so there is nothing to
                // close then.
                if ( connection != null ) {
                    try {
                        connection.close();
                    } catch (SQLException sqlException) {
                        System.out.println( sqlException.toString() );
                    }
                }

            }

        }

    } // main()

}
