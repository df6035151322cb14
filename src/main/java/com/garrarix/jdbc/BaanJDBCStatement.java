/*
 * Implements a JDBC Statement that runs only forward-only, read-only SELECT queries. executeQuery
 * goes through executeQueryMeta, which checks the license and, when a row cap is set, adds a
 * row-limit clause. It then sends the text through a JDBCConstructor from the connection and
 * splits the reply document into row and metadata nodes for a new BaanJDBCResultSet. The last
 * query text sent is kept for getNativeSQL. Update, batch, generic execute, generated-key,
 * closeOnCompletion and unwrap calls log an error and throw SQLException, while the remaining
 * settings are stored or return fixed values.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class BaanJDBCStatement
	implements
		Statement
{

	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.jdbc", "BaanJDBCStatement");

	int 				m_resultSetHoldability = ResultSet.CLOSE_CURSORS_AT_COMMIT;
	int 				m_resultSetType = ResultSet.TYPE_FORWARD_ONLY;
	int 				m_resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
	boolean 			m_closed = false;
	int 				m_fetchDirection = ResultSet.FETCH_FORWARD;
	/**
	 * Rows asked for per round trip. It starts as the adapter context's iterator size, or 0 when
	 * that configuration cannot be read, and a value of 0 means setFetchSize is never called on
	 * the constructor.
	 */
	int 				m_fetchSize;
	int 				m_maxFieldSize = 0;
	/**
	 * Row cap for queries; 0 means no row-limit clause is added.
	 */
	int 				m_maxRows = 0;
	BaanJDBCConnection	m_connection;
	/**
	 * Query text as last sent by executeQueryMeta, including any added row-limit clause; it is
	 * null until the first SELECT runs.
	 */
	String				m_nativeSQL;
	JDBCLicense			m_license = JDBCLicense.Instance();

	static final String LOG_PREFIX = "JDBC : ";

	/**
	 * The requested modes are stored first, and then any type other than TYPE_FORWARD_ONLY or
	 * concurrency other than CONCUR_READ_ONLY is rejected; holdability is accepted as given.
	 */
	BaanJDBCStatement(BaanJDBCConnection connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) 
	throws SQLException
	{
		m_connection = connection;
		m_resultSetType = resultSetType;
		m_resultSetConcurrency = resultSetConcurrency;
		m_resultSetHoldability = resultSetHoldability;

		if (resultSetType != ResultSet.TYPE_FORWARD_ONLY)
		{
    		s_logger.errorMessage("createStatement(): Specified resultSetType not implemented");
            throw new SQLException("createStatement(): Specified resultSetType not implemented");
		}

		if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY)
		{
    		s_logger.errorMessage("createStatement(): Specified resultSetConcurrency not implemented");
            throw new SQLException("createStatement(): Specified resultSetConcurrency not implemented");
		}

		// A configuration failure does not fail construction; the fetch size just falls back to 0.
		try
		{
			m_fetchSize = AdapterClientContext.getCurrent().getIteratorSize();
		}
		catch (OWConfigurationException e)
		{
			m_fetchSize = 0;
		}
	}

	public ResultSet executeQuery(String sql) throws SQLException
	{
		return executeQueryMeta(sql, false);
	}

	/**
	 * meta decides whether the backend is asked to include column metadata; executeQuery passes
	 * false. A failed license check throws before anything is logged or sent.
	 */
	public ResultSet executeQueryMeta(String sql, boolean meta) throws SQLException
	{
		if (! m_license.isValid()){
			throw new SQLException(m_license.getErrorMessage());
		}

		s_logger.message(LOG_PREFIX + "Execute query: " + sql);
		// Upper-casing and the (?s) flag let the check accept leading whitespace, any letter case
		// and line breaks, and the word boundary rejects text such as SELECTX. Any other statement
		// is refused with SQLException.
		if (sql.toUpperCase().matches("(?s)\\s*SELECT\\b.*") == true) {
			m_nativeSQL = sql;

			// A limit is added only when maxRows > 0 and the query does not already end in AS
			// [PREPARED] SET WITH n ROWS. With maxRows 10, 'SELECT a FROM t' becomes 'SELECT a
			// FROM t AS SET WITH 10 ROWS', while a query ending in 'AS SET' only gets ' WITH 10
			// ROWS' added.
			if ((m_maxRows > 0)&&
				(m_nativeSQL.toUpperCase().matches
					(".*\\bAS\\b\\s+(\\bPREPARED\\b)?\\s*\\bSET\\b\\s*\\bWITH\\b\\s*[0-9][0-9]*\\s*\\bROWS\\b\\s*") == false))
			{
				if (m_nativeSQL.toUpperCase().matches(".*\\bAS\\b\\s+(\\bPREPARED\\b)?\\s*\\bSET\\b\\s*") == true)
				{
					m_nativeSQL = m_nativeSQL + " " + "WITH "+m_maxRows+" ROWS";
				}
				else
				{
					m_nativeSQL = m_nativeSQL + " " + "AS SET WITH "+m_maxRows+" ROWS";
				}
			}

			// The constructor runs the query and returns one business document, from which both
			// the rows and the metadata are taken. The result set keeps a reference back to this
			// statement.
			JDBCConstructor constructor = m_connection.createJDBCConstructor(m_nativeSQL);
			if (m_fetchSize > 0)
				constructor.setFetchSize(m_fetchSize);
			constructor.setIncludeMeta(meta);
			BusDoc busdoc = constructor.execute();
			Node rows = constructor.getRows(busdoc);
			Node metaNode = constructor.getMetaData(busdoc);

			return new BaanJDBCResultSet(this, rows, metaNode);
		}
		else
		{
    		s_logger.errorMessage("executeQuery without a proper SELECT statement");
			throw new SQLException("executeQuery without a proper SELECT statement");
		}
	}

	public int executeUpdate(String sql) throws SQLException
	{
    	s_logger.errorMessage("executeUpdate(): Not implemented");
		throw new SQLException("executeUpdate(): Not implemented");
	}

	/**
	 * Only sets the flag read by isClosed; calling it again has no further effect.
	 */
	public void close() throws SQLException
	{
		if (m_closed == false)
		{
			m_closed = true;
		}
	}

	/**
	 * Runs close when the object is garbage-collected, then the superclass finalizer.
	 */
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}

	public int getMaxFieldSize() throws SQLException
	{
		return m_maxFieldSize;
	}

	public void setMaxFieldSize(int max) throws SQLException
	{
		m_maxFieldSize = max;
	}

	public int getMaxRows() throws SQLException
	{
		return m_maxRows;
	}

	public void setMaxRows(int max) throws SQLException
	{
		m_maxRows = max;
	}

	public void setEscapeProcessing(boolean enable) throws SQLException
	{
		// Not supported
	}

	/**
	 * The timeout is read from and written to the connection; this statement keeps no value of its
	 * own.
	 */
	public int getQueryTimeout() throws SQLException
	{
		return m_connection.getTimeout();
	}

	public void setQueryTimeout(int seconds) throws SQLException
	{
		m_connection.setTimeout(seconds);
	}

	public void cancel() throws SQLException
	{
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return null;
	}

	public void clearWarnings() throws SQLException
	{
	}

	public void setCursorName(String name) throws SQLException
	{
	}

	public boolean execute(String sql) throws SQLException
	{
    	s_logger.errorMessage("execute(): Not implemented");
		throw new SQLException("execute(): Not implemented");
	}

	public ResultSet getResultSet() throws SQLException
	{
		s_logger.errorMessage("getResultSet(): Not implemented");
		throw new SQLException("getResultSet(): Not implemented");
	}

	public int getUpdateCount() throws SQLException
	{
		return 0;
	}

	public boolean getMoreResults() throws SQLException
	{
		return false;
	}

	/**
	 * The fetch direction, like the max field size, is stored and returned but not used when a
	 * query runs.
	 */
	public void setFetchDirection(int direction) throws SQLException
	{
		m_fetchDirection = direction;
	}

	public int getFetchDirection() throws SQLException
	{
		return m_fetchDirection;
	}

	public void setFetchSize(int rows) throws SQLException
	{
		m_fetchSize = rows;
	}

	public int getFetchSize() throws SQLException
	{
		return m_fetchSize;
	}

	public int getResultSetConcurrency() throws SQLException
	{
		return m_resultSetConcurrency;
	}

	public int getResultSetType() throws SQLException
	{
		return m_resultSetType;
	}

	public void addBatch(String sql) throws SQLException
	{
    	s_logger.errorMessage("addBatch(): Not implemented");
		throw new SQLException("addBatch(): Not implemented");
	}

	public void clearBatch() throws SQLException
	{
		s_logger.errorMessage("clearBatch(): Not implemented");
		throw new SQLException("clearBatch(): Not implemented");
	}

	public int[] executeBatch() throws SQLException
	{
		s_logger.errorMessage("executeBatch(): Not implemented");
		throw new SQLException("executeBatch(): Not implemented");
	}

	public Connection getConnection()
		throws SQLException
	{
		return m_connection;
	}

	public boolean getMoreResults(int current)
		throws SQLException
	{
		return false;
	}

	public ResultSet getGeneratedKeys()
		throws SQLException
	{
		s_logger.errorMessage("getGeneratedKeys(): Not implemented");
		throw new SQLException("getGeneratedKeys(): Not implemented");
	}

	public int executeUpdate(String sql, int autoGeneratedKeys)
		throws SQLException
	{
		s_logger.errorMessage("executeUpdate(): Not implemented");
		throw new SQLException("executeUpdate(): Not implemented");
	}

	public int executeUpdate(String sql, int[] columnIndexes)
		throws SQLException
	{
		s_logger.errorMessage("executeUpdate(): Not implemented");
		throw new SQLException("executeUpdate(): Not implemented");
	}

	public int executeUpdate(String sql, String[] columnNames)
		throws SQLException
	{
		s_logger.errorMessage("executeUpdate(): Not implemented");
		throw new SQLException("executeUpdate(): Not implemented");
	}

	public boolean execute(String sql, int autoGeneratedKeys)
		throws SQLException
	{
		s_logger.errorMessage("execute(): Not implemented");
		throw new SQLException("execute(): Not implemented");
	}

	public boolean execute(String sql, int[] columnIndexes)
		throws SQLException
	{
		s_logger.errorMessage("execute(): Not implemented");
		throw new SQLException("execute(): Not implemented");
	}

	public boolean execute(String sql, String[] columnNames)
		throws SQLException
	{
		s_logger.errorMessage("execute(): Not implemented");
		throw new SQLException("execute(): Not implemented");
	}

	public int getResultSetHoldability()
		throws SQLException
	{
		return m_resultSetHoldability;
	}

	/**
	 * Package-level access to the last query text sent, including any row-limit clause.
	 */
	String getNativeSQL()
	{
		return m_nativeSQL;
	}


	public boolean isClosed() throws SQLException
	{
		return m_closed;
	}

	public void setPoolable(boolean poolable) throws SQLException
	{
		// Not supported
	}

	public boolean isPoolable() throws SQLException
	{
		return false;
	}

	public void closeOnCompletion() throws SQLException
	{
		s_logger.errorMessage("closeOnCompletion(): Not implemented");
		throw new SQLException("closeOnCompletion(): Not implemented");
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		return false;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		s_logger.errorMessage("unwrap(): Not implemented");
		throw new SQLException("unwrap(): Not implemented");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		return false;
	}

}
