/*
 * Represents one session with the backend, reached through a business document manager. The
 * constructor strips the driver URL prefix, reads an optional first-request timeout and optional
 * user credentials, and initializes the manager. The manager is then exposed within the package
 * through createJDBCConstructor and the timeout accessors. A static counter tracks open
 * connections across all instances; close() shuts the manager, decrements the counter and releases
 * the shared license once the count reaches zero. Auto-commit, read-only, isolation level,
 * holdability and the type map are only stored and returned, while transactions, savepoints,
 * callable statements, large objects and client info throw SQLException after logging.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

class BaanJDBCConnection implements Connection {

	/**
	 * Messages from every connection go to this one logger, each prefixed with the driver's
	 * LOG_PREFIX.
	 */
	private static final ILogger s_logger=
		LoggerFactory.createLogger("com.garrarix.jdbc", "BaanJDBCConnection");

	/**
	 * Only stored and reported. Commit, rollback and the setSavepoint methods consult it solely to
	 * choose which error they throw.
	 */
	private boolean m_autoCommit=true;
	private boolean m_closed=false;
	/**
	 * First-request timeout in milliseconds, handed to the document manager at construction. It is
	 * 60000 (one minute) unless the timeoutfirstrequest property parses as an integer.
	 */
	private long m_timeoutFistRequest=60000L;
	private boolean m_readOnly=false;
	/**
	 * Returned and replaced by reference: getTypeMap hands out this same map, and setTypeMap
	 * stores the caller's map without copying it.
	 */
	private Map m_typeMap= new Hashtable();
	/**
	 * Starts at TRANSACTION_NONE even though setTransactionIsolation rejects that value, so
	 * getTransactionIsolation reports NONE until a level is set.
	 */
	private int m_transactionIsolationLevel=TRANSACTION_NONE;
	/**
	 * Holdability applied by the createStatement, prepareStatement and prepareCall overloads that
	 * take no holdability argument.
	 */
	private int m_resultSetHoldability=ResultSet.HOLD_CURSORS_OVER_COMMIT;
	/**
	 * Non-null only while the connection is usable. close() and a failed constructor set it to
	 * null, after which getTimeout, setTimeout and createJDBCConstructor have no manager to work
	 * with.
	 */
	private BusinessDocumentManagerEx m_businessDocumentManager;

	/**
	 * Shared by every connection loaded with this class. It is incremented by the private
	 * constructor and decremented once per connection by close().
	 */
	private static int m_connectionCount;

	private static final String LOG_PREFIX=BaanJDBCDriver.LOG_PREFIX;

	static {
		// Runs once when the class loads, before any connection logs, and names the logging
		// application.
		LoggerFactory.setApplicationName(LoggerFactory.APP_JDBC);
		m_connectionCount=0;
	}
	/**
	 * Every public constructor chains here through this(), so the count rises before any backend
	 * work starts.
	 */
	private BaanJDBCConnection() {
		m_connectionCount++;
		s_logger.message(LOG_PREFIX + "Connection count: " +
								(m_connectionCount-1) + " -> " + m_connectionCount);
	}
	BaanJDBCConnection(String host, Properties info) throws SQLException {
		this();

		String protocol=host;

		protocol=host.substring(BaanJDBCDriver.URL.length());

		s_logger.message(LOG_PREFIX +
			"Infor JDBC Connector 'com.garrarix.jdbc' using Adapter for ERP (DAS) as backend");
		s_logger.message(LOG_PREFIX +
			"Create JDBC connection to backend: " + protocol);
		try {
			try {
				String propName;

				propName="timeoutfirstrequest";
				// A missing property makes parseInt(null) throw NumberFormatException, as does
				// non-numeric text, and both keep the 60000 default. The timeout must be settled
				// here because it is passed to the manager's constructor next.
				m_timeoutFistRequest=Integer.parseInt(info.getProperty(propName));
			}
			catch (NumberFormatException e) { /* default value is used */ };

			m_businessDocumentManager=new BusinessDocumentManagerEx(m_timeoutFistRequest);
			String username=info.getProperty("user");
			// Credentials are optional. Without a user property no user session is attached, and a
			// password is set only if one is given.
			if (username != null) {
				BoiToolkit toolkit=BoiToolkit.getDefaultToolkit();
				IUserInfo userInfo=toolkit.createUserInfo();
				userInfo.setUsername(username);
				String password=info.getProperty("password");
				if (password != null) {
					userInfo.setPassword(password);
				}
				// The toolkit's session is cast to the concrete UserSession type. It is attached
				// before initialize is called, so it is already in place when the manager is
				// initialized with the backend string.
				UserSession session=  (UserSession) toolkit.createUserSession(userInfo);
				m_businessDocumentManager.addToUserSession(session);
			}
			m_businessDocumentManager.initialize(protocol);
		} catch (BusException e) {
			// On a backend failure, a manager that was already created is closed and dropped so
			// the failed connection holds nothing open. A failure while closing is only logged,
			// and the original error's message, without its cause, becomes the SQLException.
			if (m_businessDocumentManager != null) {
				try {
					m_businessDocumentManager.close();
				} catch (BusException e2) {
					s_logger.message(LOG_PREFIX + "Closing document manager failed: " + e2.toString());
				}
				m_businessDocumentManager=null;
			}
			throw new SQLException(e.getMessage());
		}
	}
	public Statement createStatement() throws SQLException {
		return
			createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return
			prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}
	public CallableStatement prepareCall(String sql) throws SQLException {
		return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}
	public String nativeSQL(String sql) throws SQLException {
		throw new SQLException("nativeSQL not implemented");
	}
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		// Only records the flag; nothing is sent to the backend.
		m_autoCommit=autoCommit;
	}
	public boolean getAutoCommit() throws SQLException {
		return m_autoCommit;
	}
	public void commit() throws SQLException {
		// Both branches throw, and the mode only decides the message, so commit never succeeds;
		// rollback below follows the same pattern.
		if (m_autoCommit) {
			s_logger.message(LOG_PREFIX + "SQLException, commit(): in auto-commit mode");
			throw new SQLException("commit(): in auto-commit mode");
		} else {
			s_logger.message(LOG_PREFIX + "SQLException, commit(): Not implemented");
			throw new SQLException("commit(): Not implemented");
		}
	}
	public void rollback() throws SQLException {
		if (m_autoCommit) {
			s_logger.message(LOG_PREFIX + "SQLException, rollback(): in auto-commit mode");
			throw new SQLException("rollback(): in auto-commit mode");
		} else {
			s_logger.message(LOG_PREFIX + "SQLException, rollback(): Not implemented");
			throw new SQLException("rollback(): Not implemented");
		}
	}
	/**
	 * The manager is closed before the closed flag is checked, so a repeat call finds it already
	 * null and only logs. If the manager's close fails, the SQLException leaves the connection
	 * unmarked and the counter untouched, so a later close can retry.
	 */
	public synchronized void close() throws SQLException {
		if (m_businessDocumentManager != null) {
			try {
				m_businessDocumentManager.close();
			} catch (BusException e) {
				throw new SQLException(e.toString());
			}
			m_businessDocumentManager=null;
		}
		if (! m_closed) {
			m_closed=true;
			m_connectionCount--;
			s_logger.message(LOG_PREFIX + "Connection count: " +
						(m_connectionCount+1) + " -> " + m_connectionCount);
			// When the last open connection closes, the shared license is released, and the
			// counter is reset to zero for the next connection.
			if (m_connectionCount <= 0) {
				JDBCLicense.Instance().release();
				m_connectionCount=0;
			}
		} else {
			s_logger.message(LOG_PREFIX +
					"Trying to close a Connection which is already closed");
			s_logger.message(LOG_PREFIX + "Connection count: " + m_connectionCount);
		}
	}
	/**
	 * Closing from finalize covers connections that were never closed explicitly. On a connection
	 * already closed, close() only logs.
	 */
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}
	public boolean isClosed() throws SQLException {
		return m_closed;
	}
	public DatabaseMetaData getMetaData() throws SQLException {
		// Creates a new metadata object on each call, each bound to this connection.
		return new BaanJDBCDatabaseMetaData(this);
	}
	public void setReadOnly(boolean readOnly) throws SQLException {
		m_readOnly=readOnly;
	}
	public boolean isReadOnly() throws SQLException {
		return m_readOnly;
	}
	public void setCatalog(String catalog) throws SQLException {
		// Catalogs not supported. Silently ignore these calls.
	}
	public String getCatalog() throws SQLException {
		// Catalogs not supported. We always return null.
		return null;
	}
	public void setTransactionIsolation(int level) throws SQLException {
		// Accepts the four standard levels and only records them. TRANSACTION_NONE and unknown
		// codes are logged as errors and rejected.
		switch (level) {
			case TRANSACTION_READ_COMMITTED:
			case TRANSACTION_READ_UNCOMMITTED:
			case TRANSACTION_REPEATABLE_READ:
			case TRANSACTION_SERIALIZABLE:
				m_transactionIsolationLevel=level;
				break;
			case TRANSACTION_NONE:
			default:
				s_logger.errorMessage(LOG_PREFIX +
					"SQLException, setTransactionIsolation(): illegal argument value");
				throw new SQLException("setTransactionIsolation(): illegal argument value");
		}
	}
	public int getTransactionIsolation() throws SQLException {
		return m_transactionIsolationLevel;
	}
	public SQLWarning getWarnings() throws SQLException {
		// A closed connection throws. An open one never holds warnings, so null is returned.
		if (m_closed) {
			s_logger.message(LOG_PREFIX +
				"SQLException, getWarnings(): Connection in closed state");
			throw new SQLException("getWarnings(): Connection in closed state");
		}
		return null;
	}
	public void clearWarnings() throws SQLException {
		// Nothing
	}
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		return createStatement(resultSetType, resultSetConcurrency, m_resultSetHoldability);
	}
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return prepareStatement(sql, resultSetType, resultSetConcurrency, m_resultSetHoldability);
	}
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return prepareCall(sql, resultSetType, resultSetConcurrency, m_resultSetHoldability);
	}
	public Map getTypeMap() throws SQLException {
		return m_typeMap;
	}
	public void setTypeMap(Map map) throws SQLException {
		m_typeMap=map;
	}
	public void setHoldability(int holdability) throws SQLException {
		// Only HOLD_CURSORS_OVER_COMMIT and CLOSE_CURSORS_AT_COMMIT are accepted. A new value
		// affects only statements created afterwards through the shorter overloads.
		switch (holdability) {
			case ResultSet.HOLD_CURSORS_OVER_COMMIT:
			case ResultSet.CLOSE_CURSORS_AT_COMMIT:
				m_resultSetHoldability=holdability;
				break;
			default :
				s_logger.errorMessage(LOG_PREFIX +
					"SQLException, setHoldability(): illegal argument value");
				throw new SQLException("setHoldability(): illegal argument value");
		}
		return;
	}
	public int getHoldability() throws SQLException {
		return m_resultSetHoldability;
	}
	public Savepoint setSavepoint() throws SQLException {
		// As with commit, auto-commit mode only changes the error message; a savepoint is never
		// created.
		if (m_autoCommit) {
			s_logger.message(LOG_PREFIX +
				"SQLException, setSavepoint(): in auto-commit mode");
			throw new SQLException("setSavepoint(): in auto-commit mode");
		}
		s_logger.message(LOG_PREFIX + "SQLException, setSavepoint(): Not implemented");
		throw new SQLException("setSavepoint(): Not implemented");
	}
	public Savepoint setSavepoint(String name) throws SQLException {
		if (m_autoCommit) {
			s_logger.message(LOG_PREFIX +
				"SQLException, setSavepoint(String): in auto-commit mode");
			throw new SQLException("setSavepoint(String): in auto-commit mode");
		}
		s_logger.message(LOG_PREFIX + "SQLException, setSavepoint(String): Not implemented");
		throw new SQLException("setSavepoint(String): Not implemented");
	}
	public void rollback(Savepoint savepoint) throws SQLException {
		if (m_autoCommit) {
			s_logger.message(LOG_PREFIX +
				"SQLException, rollback(Savepoint): in auto-commit mode");
			throw new SQLException("rollback(Savepoint): in auto-commit mode");
		}
		s_logger.message(LOG_PREFIX +
			"SQLException, rollback(Savepoint): Not implemented");
		throw new SQLException("rollback(Savepoint): Not implemented");
	}
	/**
	 * Throws in either mode, without the auto-commit check that the other savepoint methods make.
	 */
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, releaseSavepoint(Savepoint): Not implemented");
		throw new SQLException("releaseSavepoint(Savepoint): Not implemented");
	}
	public Statement createStatement(
		int resultSetType,
		int resultSetConcurrency,
		int resultSetHoldability)
		throws SQLException {
		// Statements receive this connection together with the requested type, concurrency and
		// holdability, unchanged and unchecked here.
		return new BaanJDBCStatement(this, resultSetType,
			resultSetConcurrency, resultSetHoldability);
	}
	public PreparedStatement prepareStatement(
		String sql,
		int resultSetType,
		int resultSetConcurrency,
		int resultSetHoldability)
		throws SQLException {
		return new BaanJDBCPreparedStatement(this, sql, resultSetType,
			resultSetConcurrency, resultSetHoldability);
	}
	public CallableStatement prepareCall(
		String sql,
		int resultSetType,
		int resultSetConcurrency,
		int resultSetHoldability)
		throws SQLException {
		// Every prepareCall overload ends here, so callable statements are never available.
		s_logger.message(LOG_PREFIX +
			"SQLException, prepareCall(String, int, int, int): Not implemented");
		throw new SQLException("prepareCall(String, int, int, int): Not implemented");
	}
	public PreparedStatement prepareStatement(
		String sql,
		int autoGeneratedKeys)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, prepareStatement(String, int): Not implemented");
		throw new SQLException("prepareStatement(String, int): Not implemented");
	}
	public PreparedStatement prepareStatement(
		String sql,
		int[] columnIndexes)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, prepareStatement(String, int[]): Not implemented");
		throw new SQLException("prepareStatement(String, int[]): Not implemented");
	}
	public PreparedStatement prepareStatement(
		String sql,
		String[] columnNames)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, prepareStatement(String, String[]): Not implemented");
		throw new SQLException("prepareStatement(String, String[]): Not implemented");
	}
	public Clob createClob() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createClob(): Not implemented");
		throw new SQLException("createClob(): Not implemented");
	}
	public Blob createBlob() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createBlob(): Not implemented");
		throw new SQLException("createBlob(): Not implemented");
	}
	public NClob createNClob() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createNClob(): Not implemented");
		throw new SQLException("createNClob(): Not implemented");
	}
	public SQLXML createSQLXML() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createSQLXML(): Not implemented");
		throw new SQLException("createSQLXML(): Not implemented");
	}
	public boolean isValid(int timeout) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, isValid(): Not implemented");
		throw new SQLException("isValid(): Not implemented");
	}
	public void setClientInfo(Properties properties)
		throws SQLClientInfoException {
		s_logger.message(LOG_PREFIX +
			"SQLException, setClientInfo(): Not implemented");
		// The client-info setters may only declare SQLClientInfoException, so they throw that type
		// with an empty map of failed properties.
		throw new SQLClientInfoException("setClientInfo(): Not implemented",
			new HashMap());
	}
	public void setClientInfo(String name, String value)
		throws SQLClientInfoException {
		s_logger.message(LOG_PREFIX +
			"SQLException, setClientInfo(): Not implemented");
		throw new SQLClientInfoException("setClientInfo(): Not implemented",
			new HashMap());
	}
	public Properties getClientInfo()
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, getClientInfo(): Not implemented");
		throw new SQLException("getClientInfo(): Not implemented");
	}
	public String getClientInfo(String name)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, getClientInfo(String): Not implemented");
		throw new SQLException("getClientInfo(String): Not implemented");
	}
	public Array createArrayOf(String typeName, Object[] elements)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createArrayOf(): Not implemented");
		throw new SQLException("createArrayOf(): Not implemented");
	}
	public Struct createStruct(String typeName, Object[] attributes)
		throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, createStruct(): Not implemented");
		throw new SQLException("createStruct(): Not implemented");
	}
	/**
	 * Both unwrap and isWrapperFor throw instead of answering, so callers cannot probe for wrapped
	 * interfaces.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, unwrap(): Not implemented");
		throw new SQLException("unwrap(): Not implemented");
	}
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, isWrapperFor(): Not implemented");
		throw new SQLException("isWrapperFor(): Not implemented");
	}
	public void setSchema(String schema) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, setSchema(): Not implemented");
		throw new SQLException("setSchema(): Not implemented");
	}
	public String getSchema() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, getSchema(): Not implemented");
		throw new SQLException("getSchema(): Not implemented");
	}
	public void abort(Executor executor) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, abort(): Not implemented");
		throw new SQLException("abort(): Not implemented");
	}
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, setNetworkTimeout(): Not implemented");
		throw new SQLException("setNetworkTimeout(): Not implemented");
	}
	public int getNetworkTimeout() throws SQLException {
		s_logger.message(LOG_PREFIX +
			"SQLException, getNetworkTimeout(): Not implemented");
		throw new SQLException("getNetworkTimeout(): Not implemented");
	}
	JDBCConstructor createJDBCConstructor(String host) {
		// Hands the shared document manager to a new JDBCConstructor for the given host. After
		// close() the manager is null, so this belongs on an open connection.
		return new JDBCConstructor(m_businessDocumentManager, host);
	}
	int getTimeout() {
		// Converts the manager's milliseconds to seconds and adds one. For example, 60000 ms gives
		// 61, 1500 ms gives 2, and 0 (no timeout) stays 0.
		long timeout=m_businessDocumentManager.getTimeOut();
		if (timeout == 0L) {
			return 0;
		} else {
			return 1 + (int) (timeout / 1000L);
		}
	}
	void setTimeout(int timeout) {
		// Converts seconds to milliseconds, so setTimeout(5) stores 5000; reading it back through
		// getTimeout then gives 6 because of the added second.
		m_businessDocumentManager.setTimeOut(timeout * 1000L);
	}
}
