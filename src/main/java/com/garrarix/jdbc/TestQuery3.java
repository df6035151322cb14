/*
 * Connects to the target named by the first argument, fetches the database metadata and runs one
 * fixed query, printing each call's source text before making it. It then clears the warnings and
 * closes the statement, and the finally block closes the connection. main passes the target
 * through the static backend field, and the connection is held in a static field. The private
 * displayResultSet prints results right-aligned in 35-character cells through displayField, or
 * reads every column silently when header is false. displayWarnings prints a warning chain to
 * stderr.
 */
package com.garrarix.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class TestQuery3 {
    private static final String DRIVER = "com.garrarix.jdbc.BaanJDBCDriver";
    /**
     * Static so that testJDBC's finally block can close it; it still refers to the closed
     * connection after testJDBC returns.
     */
    private static Connection connection;
    private static String backend = "";

    public static void main(String[] args) {

        // The argument count is not checked: with no arguments, args[0] throws
        // ArrayIndexOutOfBoundsException before any connection is tried.
        backend = args[0];
        testJDBC();
    }

    public static void testJDBC() {
        try {
            // A missing driver class is reported, and the method still goes on to getConnection.
            Class.forName(DRIVER);
        } catch (ClassNotFoundException e) {
            System.err.println("Class " + DRIVER + " could not be found");
            System.err.println(e.toString());
        }

        try {
            System.out.println();

            String url = "jdbc:baan://" + backend;
            String user = "";
            String password = "";
            System.out.println("connection = DriverManager.getConnection(url, user, password);");
            connection = DriverManager.getConnection(url, user, password);
            System.out.println("DatabaseMetaData DBM = connection.getMetaData();");
            connection.getMetaData();

            System.out.println("ResultSet rs = DBM.getTypeInfo();");
            Statement st = connection.createStatement();
            // The ResultSet is not read here; any driver error from the query reaches the catch
            // below.
            st.executeQuery("select * from tmboa120");

            System.out.println("JDBC Performance test");

            int count = 5;

            st.clearWarnings();

            connection.clearWarnings();

            st.close();

        } catch (SQLException e) {
            System.err.println("SQLException occurred");
            System.err.println(e.toString());
        } finally {
            // Runs whatever happened in the try; a failing close is printed to stdout.
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    System.out.println(e.toString());
                }
            }
        }
    }

    /**
     * With header true, prints header rows of column labels, names, java.sql.Types codes and type
     * names, then a separator, then each data row. With header false it prints only a leading
     * blank line, but it still fetches every row and calls getObject on every column, so the
     * driver performs the full read with no output. Column indexes are i + 1 because JDBC counts
     * from 1.
     */
    private static void displayResultSet(ResultSet rs, boolean header)
            throws SQLException {
        System.out.println();

        ResultSetMetaData rsmd;
        try {
            // If the metadata fails, the message goes to stderr and no rows are fetched.
            rsmd = rs.getMetaData();
        } catch (SQLException e) {
            System.err.println(e.getMessage());
            return;
        }

        int numberOfColumns = rsmd.getColumnCount();
        if (header) {
            int i;
            // Display column labels
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                displayField("" + rsmd.getColumnLabel(i + 1));
            }
            System.out.println();

            // Display column names
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                displayField("" + rsmd.getColumnName(i + 1));
            }
            System.out.println();

            // Display column types
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                displayField("" + rsmd.getColumnType(i + 1));
            }
            System.out.println();

            // Display column type names
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                displayField("" + rsmd.getColumnTypeName(i + 1));
            }
            System.out.println();

            // Display column type names
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                displayField("" + rsmd.getColumnTypeName(i + 1));
            }
            System.out.println();
            
            // Display separator line
            for (i = 0; i < numberOfColumns; i++) {
                if (i > 0) {
                    System.out.print("|");
                }
                // displayField right-aligns the 21 dashes, giving 13 spaces, the dashes and a
                // trailing space.
                displayField("---------------------");
            }

            if (header) {
                System.out.println();
            }
        }

        // Display data, fetching until end of the result set
        while (rs.next()) {
            // Loop through each column, getting the
            // column data and displaying
            for (int i = 0; i < numberOfColumns; i++) {
                if (header) {
                    if (i > 0) {
                        System.out.print("|");
                    }
                    // Concatenation with an empty string turns a SQL NULL, which makes getObject
                    // return null, into the text null.
                    displayField("" + rs.getObject(i + 1));
                } else {
                    rs.getObject(i + 1);
                }
            }
            if (header)
                System.out.println();
        }

    }

    /**
     * Right-aligns s in a 35-character cell with one trailing space: 49 spaces, s and a space are
     * joined, and the last 35 characters are kept. For cpac that gives 30 spaces, cpac and a
     * space. A value longer than 34 characters loses its start and keeps its last 34 characters.
     */
    private static void displayField(String s) {
        final String SPACES = "                                                 ";
        final int FIELDWIDTH = 35;
        s = SPACES + s + " ";
        s = s.substring(s.length() - FIELDWIDTH, s.length());
        System.out.print(s);
    }

    // Prints all the SQL warnings on System.err
    private static void displayWarnings(SQLWarning warnings) {
        // Walks the chain until null. Every warning's toString reaches stderr, and each warning
        // after the first also has its message printed just before its toString.
        while (warnings != null) {
            System.err.println(warnings.toString());
            warnings = warnings.getNextWarning();
            if (warnings != null) {
                System.err.println(warnings.getMessage());
            }
        }
    }
}
