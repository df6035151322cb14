package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.IResultSetMetaData;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

/**
 * List columns for a given table.
 * Each row describes one column of the table, taken from the metadata of a
 * prepared query. The REMARKS column is fetched from the description cache
 * of the connection.
 */
public class ColumnsResultSet extends ResultSet
{
	/************************************************************************/
	private static final ILogger s_logger = LoggerFactory
			.createLogger( ColumnsResultSet.class );

	// Column numbers for getString() and others.
	private static final int COL_TABLE_NAME = 1;
	private static final int COL_COLUMN_NAME = 2;
	private static final int COL_DATA_TYPE = 3;
	private static final int COL_COLUMN_SIZE = 4;
	private static final int COL_ORDINAL_POSITION = 5;
	private static final int COL_REMARKS = 6;
	private static final int N_COLUMNS = 6;

	// Instance variables
	private Connection m_Connection;
	private String m_TableName;
	private IResultSetMetaData m_ResultSetMetaData; // Metatdata from a
													// different query, where a
													// partial answer is good.
	private IStatement m_Statement; // Query statement
	/**
	 * Index of the current column in the prepared metadata. It is 0 before the first next() and 1
	 * to numResultCols() afterwards, and it is also reported as ORDINAL_POSITION.
	 */
	private int m_Current = 0;

	/************************************************************************/
	/**
	 * Constructor.
	 * 
	 * Prepares a select statement, and will fetch meta data about the columns
	 * in a table to be returned by numResultCols(), getColumnName(),
	 * getColumnType(), and friends.
	 * 
	 * @param connection
	 *            Which database to query against.
	 * @param tableName
	 *            The table to list columns for.
	 */
	ColumnsResultSet(Connection connection, String tableName) throws SQLException
	{
		m_Connection = connection;
		m_TableName = tableName;

		// Construct and prepare a query to retrieve the column names of the
		// table.
		String query = "select * from " + tableName
				+ " as set with 1 rows";
		s_logger.flowMessage( m_Connection.m_prefix + "Query executed for getColumns(): " + query );

		// The statement is registered on the connection, so Connection.close() also reaches it if
		// this result set is never closed.
		m_Statement = m_Connection.createStatement();
		// The query is only prepared, never executed here. Only its metadata is read, and it
		// yields one row per column of the table.
		m_ResultSetMetaData = m_Statement.prepare( query );
	}

	/************************************************************************/
	public int numResultCols() throws SQLException
	{
		// Fixed at six, matching COL_TABLE_NAME to COL_REMARKS (1 to 6). Adding a column means
		// changing this count and every switch below.
		return N_COLUMNS;
	}

	/************************************************************************/
	public String getColumnName(int column) throws SQLException
	{
		switch( column )
		{
		case COL_TABLE_NAME:
			return "TABLE_NAME";
		case COL_COLUMN_NAME:
			return "COLUMN_NAME";
		case COL_DATA_TYPE:
			return "DATA_TYPE";
		case COL_COLUMN_SIZE:
			return "COLUMN_SIZE";
		case COL_ORDINAL_POSITION:
			return "ORDINAL_POSITION";
		case COL_REMARKS:
			return "REMARKS";
		}

		throw GetException( "ColumnsResultSet.getColumnName() failed, invalid column index: " + column );
	}

	/************************************************************************/
	public int getColumnType(int column) throws SQLException
	{
		// TABLE_NAME, COLUMN_NAME and REMARKS share one code, and the three numeric columns share
		// the other. getString() still returns all of them as text.
		switch( column )
		{
		case COL_TABLE_NAME:
			return 7;
		case COL_COLUMN_NAME:
			return 7;
		case COL_DATA_TYPE:
			return 1;
		case COL_COLUMN_SIZE:
			return 1;
		case COL_ORDINAL_POSITION:
			return 1;
		case COL_REMARKS:
			return 7;
		}

		throw GetException( "ColumnsResultSet.getColumnType() failed, invalid column index: " + column );
	}

	/************************************************************************/
	public int getColumnLength(int column) throws SQLException
	{
		// The numeric columns report length 0. The text columns report fixed widths.
		switch( column )
		{
		case COL_TABLE_NAME:
			return 32;
		case COL_COLUMN_NAME:
			return 32;
		case COL_DATA_TYPE:
			return 0;
		case COL_COLUMN_SIZE:
			return 0;
		case COL_ORDINAL_POSITION:
			return 0;
		case COL_REMARKS:
			return 128;
		}

		throw GetException( "ColumnsResultSet.getColumnLength() failed, invalid column index: " + column );
	}

	/************************************************************************/
	public int getColumnNullable(int column) throws SQLException
	{
		return 0;
	}

	/************************************************************************/
	public void close() throws SQLException
	{
		m_Statement.close();
	}

	/************************************************************************/
	public String getString(int column) throws SQLException
	{
		switch( column )
		{
		case COL_TABLE_NAME:
			return m_TableName;

		case COL_COLUMN_NAME:
			// The metadata is read at m_Current as it stands, so rows use metadata columns
			// starting at 1.
			return m_ResultSetMetaData.getColumnName( m_Current );

		case COL_DATA_TYPE:
			return "" + m_ResultSetMetaData.getColumnType( m_Current );

		case COL_COLUMN_SIZE:
			return "" + m_ResultSetMetaData.getColumnLength( m_Current );

		case COL_ORDINAL_POSITION:
			// The ordinal is the metadata index itself. The third row yields "3".
			return "" + m_Current;

		case COL_REMARKS:
			// The description cache is created on the connection's first use and looked up by
			// table and column name.
			return m_Connection.getDescriptionCache().ColumnDescription( m_TableName, m_ResultSetMetaData.getColumnName( m_Current ) );
		}

		throw GetException( "ColumnsResultSet.getString() failed, invalid column index: " + column );
	}

	/************************************************************************/
	public boolean next() throws SQLException
	{
		// Rows run until m_Current equals numResultCols(). A table with 4 columns gives 4 rows,
		// and later calls keep returning false without moving m_Current.
		if( m_Current < m_ResultSetMetaData.numResultCols() )
		{
			++m_Current;
			return true;
		}
		return false;
	}
}
// end of ColumnsResultSet
