/*
 * Opens two statements on one connection and keeps both result sets open at the same time,
 * stepping them with alternating next calls and printing the first column of each current row. The
 * arguments are the connection target plus up to two queries that replace the defaults. Fetch
 * sizes of 6 and 7 are set before execution. An SQLException goes to stderr, and the connection is
 * closed in finally.
 */
package com.garrarix.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class TestQuery2 {
    private static final String DRIVER = "com.garrarix.jdbc.BaanJDBCDriver";

    public static void main(String[] argv) {

        // Accepts one to three arguments. argv[1] and argv[2] override query1 and query2
        // independently, so a single extra argument replaces only the first query.
        if (argv.length == 0 || argv.length > 3){
            System.err.println("Arguments: <buscomponent> <querytext1> <querytext2>");
            return;
        }
        try {
            Class.forName(DRIVER);
        } catch (ClassNotFoundException e) {
            System.err.println("Class " + DRIVER + " could not be found");
            System.err.println(e.toString());
        }

        Connection con = null;

        // Default queries, overridable from the command line
        String query1 = "select ttadv100.* from ttadv100";
        String query2 = "select ttadv111.* from ttadv111";
        if (argv.length > 1) {
            query1 = argv[1];
        }
        if (argv.length > 2) {
            query2 = argv[2];
        }

        System.out.println("Query 1 is: " + query1);
        System.out.println("Query 2 is: " + query2);

        String bc = argv[0];

        String url = "jdbc:baan://" + bc;
        String user = "";
        String password = "";
        try {
            con = DriverManager.getConnection(url, user, password);
            Statement st = con.createStatement();
            Statement st2 = con.createStatement();

            // Set before executeQuery so that each hint applies to the result set its statement
            // creates.
            st.setFetchSize(6);
            st2.setFetchSize(7);

            // Execute the SQL statements
            ResultSet rs = st.executeQuery(query1);
            ResultSet rs2 = st2.executeQuery(query2);

            ResultSetMetaData rsm = rs.getMetaData();
            ResultSetMetaData rsm2 = rs2.getMetaData();

            int cc = rsm.getColumnCount();
            int cc2 = rsm2.getColumnCount();

            boolean loop = true;
            // Each pass moves both cursors one row and prints column 1 of each, alternating
            // between the two result sets.
            while(loop)
            {
	            rs.next();
	            rs2.next();
	
	            System.out.println(rs.getString(1));
	            System.out.println(rs2.getString(1));
            }

            rs.close();
            rs2.close();

            st.close();
            st2.close();

        } catch (SQLException e) {
            System.err.println("SQLException occurred");
            System.err.println(e.toString());
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    System.out.println(e.toString());
                }
            }
        }
    }
}
