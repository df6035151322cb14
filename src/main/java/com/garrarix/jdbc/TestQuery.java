/*
 * Command-line probe for the JDBC driver: main connects to a URL built from the first argument and
 * runs one SQL query, either the second argument or a built-in sample. It prints the rows as a
 * pipe-separated table through displayResultSet, then reads the result's column metadata, then
 * sends the statement's and the connection's warning chains to stderr. displayResultSet pads every
 * cell through print so that columns line up at 15 characters. The helpers for table, column and
 * database metadata work on ResultSets returned by DatabaseMetaData and print one labelled line
 * per field. An SQLException anywhere in main is printed to stderr, and the finally block closes
 * the connection whenever one was opened.
 */
package com.garrarix.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class TestQuery {
	private static final String DRIVER = "com.garrarix.jdbc.BaanJDBCDriver";

	public static void main(String[] argv) {
		// Accepts one or two arguments: the first is appended to the URL prefix, and the optional
		// second replaces the default query. Zero arguments, or three or more, print the usage
		// line and return without connecting.
		if (argv.length == 0 || argv.length > 2){
			System.err.println("Arguments: <buscomponent> <querytext>");
			return;
		}
		try {
			// Loads the driver class by name before DriverManager is asked for a connection. If
			// the class is missing, the error is printed and execution still goes on to
			// getConnection.
			Class.forName(DRIVER);
		} catch (ClassNotFoundException e) {
			System.err.println("Class " + DRIVER + " could not be found");
			System.err.println(e.toString());
		}

		// Declared outside the try so that the finally block can close it. It stays null if
		// getConnection throws, and the null check there relies on that.
		Connection connection = null;
		try {
			String bc = argv[0];
			// The URL is the fixed prefix followed by argv[0], with an empty user name and an
			// empty password.
			connection = DriverManager.getConnection("jdbc:baan://" + bc, "", "");
			
			Statement statement = connection.createStatement();
			int fetch = statement.getFetchSize();
			int max = statement.getMaxRows();
			int time = statement.getQueryTimeout();
			
			// Example SQL queries
			String[] q = new String[64];
			// Sample queries in the driver's SQL dialect. They cover aliases, the AS SET WITH n
			// ROWS and AS PREPARED SET suffixes, REFERS TO joins, inrange, grouping and
			// aggregates, a correlated EXISTS subquery, and the JDBC {d ...} and {t ...} escapes.
			// Only slots 0 to 40 of the 64 are filled.
			q[0] = "select ttadv100.* from ttadv100";
			q[1] = "SELECT ttadv100.* FROM ttadv100 AS SET WITH 5 ROWS";
			q[2] = "SELECT ttadv100.* FROM ttadv100 AS PREPARED SET WITH 12 ROWS";
			q[3] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.crus = \"testuser\"";
			q[4] = "SELECT ttadv100.cpac FROM ttadv100";
			q[5] = "SELECT ttadv100.cpac,ttadv100.dsca FROM ttadv100";
			q[6] = "SELECT ttadv380.* FROM ttadv380";
			q[7] = "SELECT ttadv111.* FROM ttadv111";
			q[8] = "SELECT ttadv230.*, ttadv100.dsca FROM ttadv230, ttadv100 WHERE ttadv100.cpac = ttadv230.cpac";
			q[9] = "SELECT ttadv100.cpac AS pck FROM ttadv100";
			q[10] = "SELECT ttadv100.cpac pck FROM ttadv100";
			q[11] = "SELECT ttadv100.cpac FROM ttadv100 a_b_c";
			q[12] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = \"tm\"";
			q[13] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = 'tm'";
			q[14] = "SELECT ttadv100.cpac:pck FROM ttadv100";
			q[15] = "select ttadv188.* from ttadv188";
			q[16] = "SELECT ttadv100.* FROM ttadv100 a_b_c AS SET WITH 15 ROWS";
			q[17] = "SELECT a_b_c.cpac FROM ttadv100 a_b_c";
			q[18] = "SELECT tiitm001.* FROM tiitm001";
			q[19] = "SELECT ttadv100.cpax FROM ttadv100";
			q[20] = "SELECT * FROM ttadv100";
			q[21] = "SELECT ttadv100.dsca, ttadv100_alias.dsca FROM ttadv200, ttadv100, ttadv100 AS ttadv100_alias " +
					"WHERE ttadv200.cpac REFERS TO ttadv100 AND ttadv200.mpac REFERS TO ttadv100_alias AS SET WITH 20 ROWS";
			q[22] = "SELECT ttadv100.* FROM ttadv100 ORDER BY ttadv100.cpac DESC";
			q[23] = "SELECT ttadv200.cpac, ttadv200.cmod, ttadv200.cses, COUNT(*) FROM ttadv200 GROUP BY ttadv200.cpac, ttadv200.cmod, ttadv200.cses";
			q[24] = "SELECT ttadv200.cpac, ttadv200.cmod, ttadv200.cses FROM ttadv200 GROUP BY ttadv200.cpac, ttadv200.cmod, ttadv200.cses";
			q[25] = "SELECT COUNT(*) FROM ttadv200";
			q[26] = "SELECT COUNT(ttadv200.cpac) FROM ttadv200";
			q[27] = "SELECT COUNT(*) AS ttadv200_count FROM ttadv200";
			q[28] = "SELECT ttaad320.* FROM ttaad320";
			q[29] = "SELECT ttadv230.* FROM ttadv230 WHERE ttadv230.cpac = 'tm'";
			q[30] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, count(ttadv421.indn) AS result " +
					"From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' " +
					"group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
			q[31] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, sum(ttadv421.indn) AS result " +
					"From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' " +
					"group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
			q[32] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, sum(ttadv421.indn) AS result " +
					"From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' " +
					"group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
			q[33] = "select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, count(ttadv421.indn) AS result " +
					"from ttadv421 where cpac = 'tt' and cmod = 'adv' and " +
					"exists (select ttadv420.flno from ttadv420 " +
					"where ttadv420.flno = ttadv421.flno and ttadv420.flno between '000' and '100') " +
					"group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
			q[34] = "Select ttadv421.cpac, ttadv421.cmod, ttadv421.flno, avg(ttadv421.indn) result " +
					"From ttadv421 Where ttadv421.cpac = 'tt' and ttadv421.cmod = 'adv' and ttadv421.flno between '100' and '200' " +
					"group by ttadv421.cpac, ttadv421.cmod, ttadv421.flno";
			q[35] = "select ttadv101.cpac, ttadv101.cmod, ttadv100.dsca " +
					"from ttadv100, ttadv101 where ttadv101 refers to ttadv100 " +
					"and ttadv101.cpac = 'tt' and ttadv101.cmod inrange 'aaa' and 'bbb'";
			q[36] = "SELECT ttadv200.*, ttadv100.dsca, ttadv100_a.cpac cpac, ttadv100_a.dsca dsca " +
					"FROM ttadv200, ttadv100, ttadv100 ttadv100_a " +
					"WHERE ttadv200.cpac refers to ttadv100 " +
					"AND ttadv200.date = {d '1970-08-05'} " +
					"AND ttadv200.time = {t '18:01:23'} " +
					"AND ttadv200.mpac refers to ttadv100_a " +
					"AND ttadv200.cpac='cf'";
			q[37] = "select * from ttadv200";
			// Slots 38 to 40 hold empty strings, so choosing one sends control past the
			// executeQuery block straight to the warning output.
			q[38] = "";
			q[39] = "";
			q[40] = "";
			
			// q[36] is the query that runs when no second argument is given.
			String query = q[36];

			if (argv.length > 1) {
				query = argv[1];
			}

			System.out.println("Query text is: " + query);
			
			// An empty query skips execution and display, but the warning chains below are still
			// printed and the statement is still closed.
			if (!query.equals("")){
				// displayResultSet reads the rows through to the end, and test_resultsetmetadata
				// afterwards reads only the metadata, so the order does not need the cursor to be
				// rewound.
				ResultSet result = statement.executeQuery(query);

				// Prints fields of ResultSet in tabular format
				displayResultSet(result);

				// For resultset meta data
				test_resultsetmetadata(result);
			}
			
			// Write warnings to stderr
			displayWarnings(statement.getWarnings());

			// Statement warnings are printed before connection warnings, and both chains are
			// cleared only after printing, so nothing is dropped from the output.
			displayWarnings(connection.getWarnings());

			statement.clearWarnings();
			connection.clearWarnings();

			// Reached only when nothing earlier in the try threw an SQLException.
			statement.close();
		} catch (SQLException e) {
			// Write error text to stderr
			System.err.println("SQLException occurred");
			System.err.println(e.toString());
		} finally {
				// Runs on both success and failure; a failing close is printed to stdout rather
				// than propagated.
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
	 * Prints TABLE_NAME, TABLE_TYPE and REMARKS for each row of a getTables result, reading the
	 * columns by label. It consumes the ResultSet to its end, and any label the driver does not
	 * return makes getString throw SQLException.
	 */
	private static void displayTablesInfo(ResultSet rs) throws SQLException {
		String stri;
		while (rs.next()) {
			stri = rs.getString("TABLE_NAME");
			System.out.println("TABLE_NAME: " + stri);

			stri = rs.getString("TABLE_TYPE");
			System.out.println("TABLE_TYPE: " + stri);

			stri = rs.getString("REMARKS");
			System.out.println("REMARKS: " + stri);
		}
	}

	/**
	 * Same pattern for a getColumns result: it reads TABLE_NAME, COLUMN_NAME and REMARKS plus
	 * DB_TABLE_NAME and DB_COLUMN_NAME. The driver's column result set must supply all five
	 * labels, or getString throws.
	 */
	private static void displayColumnInfo(ResultSet rs) throws SQLException {
		String stri;
		while (rs.next()) {
			stri = rs.getString("TABLE_NAME");
			System.out.println("TABLE_NAME: " + stri);

			stri = rs.getString("DB_TABLE_NAME");
			System.out.println("DB_TABLE_NAME: " + stri);

			stri = rs.getString("COLUMN_NAME");
			System.out.println("COLUMN_NAME: " + stri);

			stri = rs.getString("DB_COLUMN_NAME");
			System.out.println("DB_COLUMN_NAME: " + stri);

			stri = rs.getString("REMARKS");
			System.out.println("REMARKS: " + stri);
		}
	}

	/**
	 * Prints the result as a table. First come three header rows (column labels, column names,
	 * numeric java.sql.Types codes), then a dashed separator row, then one line per data row.
	 * Every cell is padded by print and every line ends in a pipe. JDBC column indexes are
	 * 1-based, so loop index i reads column i + 1. The ResultSet is read to its end, so the caller
	 * cannot iterate it again.
	 */
	public static void displayResultSet(ResultSet rs) throws SQLException {

		ResultSetMetaData rsmd;
		try {
			// If the metadata cannot be read, the message goes to stderr and nothing is printed,
			// not even the rows.
			rsmd = rs.getMetaData();
		} catch (SQLException e) {
			System.err.println(e.getMessage());
			return;
		}

		int numberOfColumns = rsmd.getColumnCount();
		String resultValue;
		// Display column labels
		for (int i = 0; i < numberOfColumns; i++) {
			if (i > 0) {
				System.out.print("|");
			}
			resultValue = rsmd.getColumnLabel(i + 1);
			System.out.print(print(resultValue));
		}
		System.out.print("|");
		System.out.println(" (ColumnLabels)");

		// Display column names
		for (int i = 0; i < numberOfColumns; i++) {
			if (i > 0) {
				System.out.print("|");
			}
			resultValue = rsmd.getColumnName(i + 1);
			System.out.print(print(resultValue));
		}
		System.out.print("|");
		System.out.println(" (ColumnNames)");

		// Display column types
		for (int i = 0; i < numberOfColumns; i++) {
			if (i > 0) {
				System.out.print("|");
			}
			// getColumnType returns an int code, which concatenation with an empty string turns
			// into text; for example, VARCHAR prints as 12.
			resultValue = "" + rsmd.getColumnType(i + 1);
			System.out.print(print(resultValue));
		}
		System.out.print("|");
		System.out.println(" (ColumnType)");
		for (int i = 0; i < numberOfColumns; i++) {
			if (i > 0) {
				System.out.print("|");
			}
			// print cuts this 21-dash string to a space and 14 dashes, so each separator cell is
			// as wide as every other cell.
			resultValue = "---------------------";
			System.out.print(print(resultValue));
		}
		System.out.print("|");
		System.out.println();
		// Display data, fetching until end of the result set
		while (rs.next()) {
			// Loop through each column, getting the
			// column data and displaying
			for (int i = 0; i < numberOfColumns; i++) {
				if (i > 0) {
					System.out.print("|");
				}
				// A SQL NULL value makes getObject return null, which prints as "null".
				resultValue = String.valueOf(rs.getObject(i + 1));
				System.out.print(print(resultValue));
			}
			System.out.print("|");
			System.out.println();
		}
	}

	/**
	 * Returns a fixed 15-character cell: a leading space, the value and then padding, cut at 15
	 * characters. For cpac this gives a space, cpac and 10 spaces. Values longer than 14
	 * characters lose their tail, so abcdefghijklmnop becomes a space plus abcdefghijklmn. A null
	 * argument becomes the text null through concatenation.
	 */
	private static String print(String stringa) {
		stringa = " " + stringa + "               ";
		stringa = stringa.substring(0, 15);
		return stringa;
	}

	// Prints all the SQL warnings on System.err
	static public void displayWarnings(SQLWarning warning) {
		// Walks the chain with getNextWarning until it reaches null. Each warning's toString goes
		// to stderr, and each warning after the first also has its message printed just before its
		// toString. For a chain A, B the output is A's toString, B's message, B's toString. A null
		// argument prints nothing.
		while (warning != null) {
			System.err.println(warning.toString());
			warning = warning.getNextWarning();
			if (warning != null) {
				System.err.println(warning.getMessage());
			}
		}
	}

	/**
	 * Calls getTables with the pattern ttadv for the types TABLE, SYSTEM TABLE and VIEW, then for
	 * the first two together, printing each result through displayTablesInfo. It then runs
	 * getColumns in two forms through displayColumnInfo, calls getIndexInfo and getPrimaryKeys,
	 * and finally marks the connection read-only.
	 */
	private static void test_databasemetadata(Connection connection)
			throws SQLException {
		DatabaseMetaData dbMetaData = connection.getMetaData();

		// From JDBC Spec: Determine whether we can write to the DB

		Boolean isReadOnly = dbMetaData.isReadOnly();
		// The one-element array is reused by overwriting type[0] before each call, so each of the
		// first three getTables calls filters on a single type.
		String[] type = { "TABLE" };
		ResultSet tables = dbMetaData.getTables("", "", "ttadv", type);
		displayTablesInfo(tables);

		type[0] = "SYSTEM TABLE";
		tables = dbMetaData.getTables("", "", "ttadv", type);
		displayTablesInfo(tables);

		type[0] = "VIEW";
		tables = dbMetaData.getTables("", "", "ttadv", type);
		displayTablesInfo(tables);

		String[] type1 = { "TABLE", "SYSTEM TABLE" };
		tables = dbMetaData.getTables("", "", "ttadv", type1);
		displayTablesInfo(tables);

		ResultSet columns = dbMetaData.getColumns("", "", "", "ttadv111.cust");
		displayColumnInfo(columns);
		columns = dbMetaData.getColumns("", "", "ttadv111", "");
		displayColumnInfo(columns);

		// Per the getIndexInfo contract, unique=false asks for every index rather than only unique
		// ones, and approximate=false asks for exact statistics.
		ResultSet indexes = dbMetaData.getIndexInfo("", "", "ttadv111", false,
				false);

		ResultSet primarykeys = dbMetaData.getPrimaryKeys("", "", "ttadv111");

		// Read-only mode is set after all the metadata calls, so it affects only later work on
		// this connection.
		connection.setReadOnly(true);

	}

	/**
	 * Calls each ResultSetMetaData accessor for every column from 1 to getColumnCount. The values
	 * are held only in locals, so the visible effect is whether each driver call succeeds or
	 * throws SQLException up to main.
	 */
	private static void test_resultsetmetadata(ResultSet rs) throws SQLException {
		// Get the ResultSetMetaData
		ResultSetMetaData rsmd = rs.getMetaData();
		// Get the number of columns in the result set
		int numCols = rsmd.getColumnCount();

		for (int i = 1; i <= numCols; i++) {
			// Is the column searchable in a WHERE clause?
			boolean isSearchable = rsmd.isSearchable(i);
			// Can the column have a NULL value?
			int isNullable = rsmd.isNullable(i);
			// What's the column's maximum display size?
			int colMaxDispSize = rsmd.getColumnDisplaySize(i);
			// What's the column's label?
			String colLabel = rsmd.getColumnLabel(i);
			// And it's name?
			String colName = rsmd.getColumnName(i);
			// How about the precision?
			int precision = rsmd.getPrecision(i);
			// What is the column's type?
			int colType = rsmd.getColumnType(i);
			// And the column's type name?
			String colTypeName = rsmd.getColumnTypeName(i);
			// Is the column/field readonly?
			Boolean is_read_only = rsmd.isReadOnly(i);
		}
	}

}
