package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.Options;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;

/**
 * Implementation of the JDBC <code>java.sql.Connection</code> interface on top of
 * the Adapter for Baan DB Driver. Unsupported operations throw an <code>SQLException</code>.
 *
 */
public class JDBCConnection implements Connection 
{
	static private final ILogger s_logger = LoggerFactory.createLogger("com.selnedor.jdbc", "JDBCConnection");
	/**
	 * The application name is set once, when the class loads, so it is in place before the first
	 * connection logs anything.
	 */
	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_JDBC);
	}

	// Constants
	static final String LOG_PREFIX = "JDBC: ";
	
	//
	//	member variables
	//

	/**
	 * Underlying Adapter for Baan DB Driver connection
	 */	
	IConnection m_connection = null;
	
	/**
	 * Connection was closed
	 */
	private boolean m_isClosed = false;
	
	
	/** 
	 * Instantiate a new <code>JDBCConnection</code>
	 * 
	 * @param busComp Business Component used to find the objects in the META layer
	 * @param user    ERP user that will connect to the application server
	 * @param pass    Password of the ERP user
	 * @param options Connection options passed on to the Adapter for Baan DB Driver
	 * @throws SQLException thrown if the connection could not be created
	 */
	public JDBCConnection(String busComp, String user, String pass, Options options)
		throws SQLException
	{
		// Any DatabaseException from connecting is logged and rethrown as a JDBCSQLException, so
		// callers only ever see an SQLException and no half-built connection is returned.
		try
		{	
			s_logger.message(LOG_PREFIX + "JDBC API 'com.selnedor.jdbc' connecting to Adapter for Baan DB Driver");
			// The options are written to the log here; this runs before connecting, so the line
			// appears even when the connection attempt fails.
			s_logger.message(LOG_PREFIX + "Create new Connection for BusComponent '" + busComp + "', User '" + user + "', Arguments '" + options.GetOptions(true) + "'");
			// The last argument, 2, is passed through unchanged to the driver's factory; its
			// meaning is defined there.
			m_connection = com.garrarix.owimpl.b3.database.Connection.createConnection(busComp, user, pass, options, 2);
		}
		catch (DatabaseException ex)
		{
			s_logger.errorException(ex);
			throw new JDBCSQLException(ex);
		}
	}
	
	
	/**
	 * Immediately releases this Connections' database resources.
	 *
	 * @throws SQLException If a database access error occurs
	 */
	public void close() throws SQLException 
	{
		// Closing twice is a no-op. The flag is set only after the underlying close succeeds, so a
		// failed close leaves the connection marked open and can be retried.
		if (!m_isClosed)
		{
			try
			{
				m_connection.close();
				m_isClosed = true;
			}
			catch (DatabaseException ex)
			{
				// A close failure is rethrown without logging, unlike a failure in the
				// constructor.
				throw new JDBCSQLException(ex);
			}
		}
	}

	/** 
	 * Creates a <code>Statement</code> .
	 * 
	 * @return a JDBCStatement implementation that is associated with this connection
	 */
	public Statement createStatement()
		throws SQLException
	{
		// Each call returns a new statement bound to this connection, and it succeeds even after
		// close().
		return new JDBCStatement(this);
	}
	
	/** 
	 * Creates a <code>PreparedStatement</code> .
	 * 
	 * @param sql the SQL text to use for the <code>PreparedStatement</code>
	 * @return a JDBCPreparedStatement implementation that is associated with this connection
	 */
	public PreparedStatement prepareStatement(String sql)
		throws SQLException
	{
		// The SQL text is handed to the statement unchanged and is not checked here.
		return new JDBCPreparedStatement(this, sql);
	}
	

	/** 
	 * Get the database metadata of this connection.
	 * 
	 * @return a JDBCDatabaseMetaData implementation that is associated with this connection
	 */
	public DatabaseMetaData getMetaData()
		 throws SQLException
	{
		// A new metadata object is built on every call.
		return new JDBCDatabaseMetaData(this);
	}
	
	
	/**
	 * Determines whether this Connection is closed or not.
	 *
	 * @return true if the Connection was closed
	 * @throws SQLException If a database access error occurs
	 */
	public boolean isClosed() throws SQLException 
	{
		// Reflects only close() calls made through this object; a connection dropped by the driver
		// is still reported as open.
		return m_isClosed;
	}

	/**
	 * Determines whether this Connection is read-only or not. This connection
	 * is always reported as read-only.
	 *
	 * @return always returns true
	 * @throws SQLException If a database access error occurs
	 */
	public boolean isReadOnly() throws SQLException 
	{
		// Always true, and setReadOnly throws, so callers cannot change this value.
		return true;
	}
	
	/**
	 * Returns this Connection's warnings.
	 *
	 * @return always null
	 * @throws SQLException If a database access error occurs
	 */
	public SQLWarning getWarnings() throws SQLException 
	{
		// No warnings are kept, so callers must handle a null result; this matches clearWarnings
		// doing nothing.
		return null;
	}

	/**
	 * Does nothing, as no warnings are kept.
	 *
	 * @throws SQLException If a database access error occurs
	 */
	public void clearWarnings() throws SQLException 
	{
	}
	
	/**
	 * All transaction control (commit, rollback, savepoints, auto-commit and isolation) throws, so
	 * callers cannot run transactions through this connection.
	 */
	public void commit()
		throws SQLException
	{
		throw new SQLException("JDBCConnection.commit Not implemented");
	}
	
	/**
	 * Only the plain createStatement and prepareStatement(String) forms work; every overload with
	 * result-set type, concurrency, holdability or generated-key arguments throws.
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createStatement(int, int) Not implemented");
	}

	
	
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createStatement(int, int, int) Not implemented");
	}

	
	public boolean getAutoCommit()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.getAutoCommit Not implemented");
	}
	
	public String getCatalog()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.getCatalog Not implemented");
	}
	
	
	public int getHoldability()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.getHoldability Not implemented");
	}
	
	public int getTransactionIsolation()
		throws SQLException
	{
		throw new SQLException("JDBCConnection.getTransactionIsolation Not implemented");
	}

	public Map getTypeMap()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.getTypeMap Not implemented");
	}

	
	public String nativeSQL(String sql)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.nativeSQL Not implemented");
	}

	
	/**
	 * Stored procedure calls are not supported; every prepareCall form throws.
	 */
	public CallableStatement prepareCall(String sql)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareCall(String) Not implemented");
	}

	
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareCall(String, int, int) Not implemented");
	}

	
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareCall(String, int, int, int) Not implemented");
	}
	
	public PreparedStatement prepareStatement(String sql, String[] columnNames)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareStatement(String, String[]) Not implemented");
	}

	
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
		throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareStatement(String, int) Not implemented");
	}

	
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
		throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareStatement(String, int[]) Not implemented");
	}

	
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareStatement(String, int, int) Not implemented");
	}

	
	public PreparedStatement prepareStatement( String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability )
		throws SQLException
	{
		throw new SQLException("JDBCConnection.prepareStatement(String, int, int, int ) Not implemented");
	}

	public void releaseSavepoint(Savepoint savepoint)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.releaseSavepoint Not implemented");
	}


	public void rollback()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.rollback Not implemented");
	}


	public void rollback(Savepoint savepoint)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.rollback(Savepoint) Not implemented");
	}
	
	public void setAutoCommit(boolean autoCommit)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setAutoCommit Not implemented");
	}

	
	public void setCatalog(String catalog)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setCatalog Not implemented");
	}

	
	public void setHoldability(int holdability)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setHoldability Not implemented");
	}
	
	
	
	public void setReadOnly(boolean readOnly)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setReadOnly Not implemented");
	}


	public Savepoint setSavepoint()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setSavepoint() Not implemented");
	}


	public Savepoint setSavepoint( String name )
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setSavepoint(String) Not implemented");
	}
	
	public void setTransactionIsolation(int level)
		throws SQLException
	{
		throw new SQLException("JDBCConnection.setTransactionIsolation Not implemented");
	}
	
	public void setTypeMap(Map map)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setTypeMap Not implemented");
	}
	
	
	

	// Java 6 and later
	public Array createArrayOf(String typeName, Object[] elements)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createArrayOf Not implemented");
	}

	public Blob createBlob()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createBlob Not implemented");
	}

	public Clob createClob()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createClob Not implemented");
	}

	public NClob createNClob()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createNClob Not implemented");
	}

	public SQLXML createSQLXML()
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createSQLXML Not implemented");
	}

	public Struct createStruct(String typeName, Object[] attributes)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.createStruct Not implemented");
	}

	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.setNetworkTimeout Not implemented");
	}

	public void abort(java.util.concurrent.Executor executor)
			throws SQLException
	{
		throw new SQLException("JDBCConnection.abort Not implemented");
	}

	public boolean isValid(int timeout)
			throws SQLException
	{
		return !m_isClosed;
	}

	public void setClientInfo(String name, String value)
			throws java.sql.SQLClientInfoException
	{
		throw new java.sql.SQLClientInfoException();
	}

	public void setClientInfo(java.util.Properties properties)
			throws java.sql.SQLClientInfoException
	{
		throw new java.sql.SQLClientInfoException();
	}

	public String getClientInfo(String name)
			throws SQLException
	{
		return null;
	}

	public java.util.Properties getClientInfo()
			throws SQLException
	{
		return new java.util.Properties();
	}

	public void setSchema(String schema)
			throws SQLException
	{
	}

	public String getSchema()
			throws SQLException
	{
		return null;
	}

	public int getNetworkTimeout()
			throws SQLException
	{
		return 0;
	}

	public <T> T unwrap(Class<T> iface)
			throws SQLException
	{
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("JDBCConnection is not a " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface)
			throws SQLException
	{
		return iface.isInstance(this);
	}
}
