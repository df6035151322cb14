/*
 * Runs the driver from the command line. It takes a bus component id and an optional query, loads
 * the driver, connects with an empty user and password, and runs the query. Results go to stdout
 * as a fixed-width table, and then the result set metadata getters are called for each column.
 * Statement and connection warnings are printed to stderr, and the connection is closed in the
 * finally block even when a SQLException ends the run.
 */
package com.branerix.erp.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Test the capabilities of the driver
 */
public class TestQuery
{
	private static final String DRIVER="com.branerix.erp.jdbc.JDBCDriver";

	/**
	 * Main function
	 */
	public static void main( String args[] )
	{
		Connection connection = null;

		// Accepts one or two arguments; otherwise it prints the usage line and exits.
		if ( args.length == 0 || args.length > 2 )
		{
			System.err.println( "Arguments: <buscomponent> <querytext>" );
			return;
		}

		// ================================================================================
		// Just to check if the driver is installed
		// ================================================================================
		try
		{
			// A missing class is only reported; the SQLException from getConnection then ends the
			// run through the catch below.
			Class.forName( DRIVER );
		}
		catch( ClassNotFoundException e )
		{
			System.err.println( "Class com.branerix.erp.jdbc.JDBCDriver could not be found" );
			System.err.println( e.toString() );
		}

		try
		{
			String buscomp = args[0];
			String jdbcurl = "jdbc:infor://"+buscomp;
			String uid = ""; String pwd = "";
			connection = DriverManager.getConnection( jdbcurl, uid, pwd );

			// Test onconnection data
			Statement statement = connection.createStatement();
			// Reads back the statement's defaults to exercise these getters on the driver.
			int fetchsize = statement.getFetchSize();
			int maxrows   = statement.getMaxRows();
			int queryto   = statement.getQueryTimeout();

			String queries1[] = { "select * from tmboa100", "select * from tmboa110", "select * from tmboa120" };
			// Without a second argument the query is "select * from tmboa110", index 1 of
			// queries1.
			String querytext = queries1[1];
			if ( args.length > 1 ) querytext = args[1];

			System.out.println( "Query text is: " + querytext );

			// An empty second argument skips the query, but warnings are still printed and
			// cleared.
			if ( !"".equals( querytext ) )
			{
				ResultSet rs = statement.executeQuery( querytext );

				displayResultSet( rs );
				// Runs after displayResultSet has read every row, so it relies on metadata staying
				// available once the rows are consumed.
				test_resultsetmetadata( rs );
			}

			SQLWarning warning;
			warning = statement.getWarnings();
			displayWarnings( warning );

			warning = connection.getWarnings();
			displayWarnings( warning );

			statement.clearWarnings();
			connection.clearWarnings();
			statement.close();
		}
		catch( SQLException e )
		{
			System.err.println( "SQLException occurred" );
			System.err.println( e.toString() );
		}
		finally
		{
			// A close failure is printed to stdout rather than thrown from main.
			if ( connection != null )
			{
				try
				{
					connection.close();
				}
				catch(SQLException e)
				{
					System.out.println( e.toString() );
				}
			}
		}
	}

	private static void displayTablesInfo( ResultSet rs ) throws SQLException
	{
		while( rs.next() )
		{
			System.out.println( "TABLE_NAME: " + rs.getString("TABLE_NAME") );
			System.out.println( "TABLE_TYPE: " + rs.getString("TABLE_TYPE") );
			System.out.println( "REMARKS: " + rs.getString("REMARKS") );
		}
	}


	/**
	 * Reads DB_TABLE_NAME and DB_COLUMN_NAME as well as the standard getColumns columns, so the
	 * driver must return these extra columns.
	 */
	private static void displayColumnInfo( ResultSet rs ) throws SQLException
	{
		while ( rs.next() )
		{
			System.out.println( "TABLE_NAME: " + rs.getString("TABLE_NAME") );
			System.out.println( "DB_TABLE_NAME: " + rs.getString("DB_TABLE_NAME") );
			System.out.println( "COLUMN_NAME: " + rs.getString("COLUMN_NAME") );
			System.out.println( "DB_COLUMN_NAME: " + rs.getString("DB_COLUMN_NAME") );
			System.out.println( "REMARKS: " + rs.getString("REMARKS") );
		}
	}

	/** Output resultset to console>
	 *
	 * @param rs The ResultSet
	 * @throws java.sql.SQLException
	 */
	public static void displayResultSet( ResultSet rs ) throws SQLException
	{
		ResultSetMetaData rsmd = null;

		try
		{
			rsmd = rs.getMetaData();
		}
		catch( java.sql.SQLException se )
		{
			System.err.println( se.getMessage() );
			return;
		}

		int colcount = rsmd.getColumnCount();

		// Get column label for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) System.out.print( "|" );
			System.out.print( print( rsmd.getColumnLabel( i+1 ) ) );
		}
		System.out.print( "|" );
		System.out.println( " (ColumnLabels)" );

		// Get column name for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) System.out.print( "|" );
			System.out.print( print( rsmd.getColumnName( i+1 ) ) );
		}
		System.out.print( "|" );
		System.out.println( " (ColumnNames)" );

		// Get column type for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) System.out.print( "|" );
			System.out.print( print( ""+rsmd.getColumnType(i+1) ) );
		}
		System.out.print( "|" );
		System.out.println( " (ColumnType)" );

		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) System.out.print( "|" );
			System.out.print( print( "---------------------" ) );
		}
		System.out.print( "|" );
		System.out.println();

		Object obj = null;

		while( rs.next() )
		{
			for ( int i=0; i<colcount; i++ )
			{
				if ( i > 0 ) System.out.print( "|" );
				obj = rs.getObject(i+1);
				if ( obj != null )
				{
					System.out.print( print( obj.toString() ) );
				}
				else
				{
					System.out.print( print( "<null>" ) );
				}
			}
			System.out.print( "|" );
			System.out.println();
		}
	}

	// Pads or truncates the value to a fixed column width of 15 characters
	private static String print( String s )
	{
		// Example: "ID" becomes " ID" plus 12 spaces. Longer values are cut to their first 14
		// characters after the leading space.
		return ( " " + s + "               " ).substring( 0, 15 );
	}

	/**
	 * With a chain A→B, this prints A.toString(), then B's message, then B.toString() on the next
	 * pass, and stops when getNextWarning returns null.
	 */
	public static void displayWarnings( SQLWarning warning )
	{
		while( warning != null )
		{
			System.err.println( warning.toString() );
			warning = warning.getNextWarning();
			if ( warning != null ) System.err.println( warning.getMessage() );
		}
	}

	/**
	 * Lists "ttadv" tables with types TABLE, SYSTEM TABLE, VIEW and both of the first two, then
	 * lists columns, index info and primary keys. It ends by switching the connection to
	 * read-only.
	 */
	private static void test_databasemetadata( Connection connection ) throws SQLException
	{
		DatabaseMetaData meta = connection.getMetaData();
		boolean b = meta.isReadOnly();

		String types[] = {"TABLE"};
		java.sql.ResultSet rs = meta.getTables( "", "", "ttadv", types );
		displayTablesInfo( rs );

		String syst[] = {"SYSTEM TABLE"};
		rs = meta.getTables( "", "", "ttadv", syst );
		displayTablesInfo( rs );

		String views[] = {"VIEW"};
		rs = meta.getTables( "", "", "ttadv", views );
		displayTablesInfo( rs );

		String tableAndSystemTable[] = {"TABLE","SYSTEM TABLE"};
		rs = meta.getTables( "", "", "ttadv", tableAndSystemTable );
		displayTablesInfo( rs );

		rs = meta.getColumns( "", "", "", "ttadv111.cust" );
		displayColumnInfo( rs );

		rs = meta.getColumns( "", "", "ttadv111", "" );
		displayColumnInfo( rs );

		String table = "ttadv111";
		rs = meta.getIndexInfo("","",table,false,false);
		rs = meta.getPrimaryKeys("","",table);
		boolean readonly = true;
		connection.setReadOnly( readonly );
	}

	/**
	 * Column indexes are 1-based, so the loop runs from 1 to columncount inclusive, calling each
	 * per-column getter once.
	 */
	private static void test_resultsetmetadata( ResultSet rs ) throws SQLException
	{
		ResultSetMetaData rsmd = rs.getMetaData();
		int columncount = rsmd.getColumnCount();

		for ( int i=1; i<=columncount; i++ )
		{
			boolean isSearchable = rsmd.isSearchable( i );
			// isNullable returns an int; since columnNoNulls is 0, both columnNullable and
			// columnNullableUnknown count as true.
			boolean isNullable = rsmd.isNullable( i ) != 0;
			int columndisplaysize = rsmd.getColumnDisplaySize( i );
			String columnlabel = rsmd.getColumnLabel( i );
			String columnname = rsmd.getColumnName( i );
			int precision = rsmd.getPrecision( i );
			int columnType = rsmd.getColumnType( i );
			String columnTypeName = rsmd.getColumnTypeName( i );
			boolean isReadOnly = rsmd.isReadOnly( i );
		}
	}
}
