/*
 * Implements a prepared statement that accepts only SELECT queries: the constructor turns each ?
 * into a numbered marker and may append a row-limit clause, and executeQuery pastes the stored
 * parameter texts into those markers before passing the finished SQL to the inherited
 * executeQuery(String). The setters for boolean, numeric, string and date/time values store
 * preformatted literal text per index in a shared table, while the other setters, updates and
 * batches throw SQLException. execute() caches its result so getMetaData and getResultSet can
 * reuse it, running the query once when nothing is cached. Every index from 1 up to the table size
 * must be set before executing.
 */
package com.garrarix.jdbc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * JDBC Prepared Statement implementation for Baan
 */
public class BaanJDBCPreparedStatement extends BaanJDBCStatement implements PreparedStatement {
	private static final ILogger s_logger = LoggerFactory.createLogger
	("com.garrarix.jdbc","BaanJDBCPreparedStatement");
	/**
	 * Maps each Integer parameter index to the literal text that replaces its marker; setting the
	 * same index again overwrites the earlier value.
	 */
	private Hashtable m_parameters;
	/**
	 * The SQL after marker numbering and any row-limit suffix; built once in the constructor and
	 * read by every executeQuery call.
	 */
	private String m_nativeSQL;
	/**
	 * Result of the last execute() call, reused by getMetaData and getResultSet; executeQuery on
	 * its own does not update it.
	 */
	private ResultSet m_LastResult=null;

	/**
	 * Rewrites the SQL once, so the stored text reflects m_maxRows as it stands when the
	 * superclass constructor has returned.
	 */
	BaanJDBCPreparedStatement(BaanJDBCConnection connection, String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		super(connection,resultSetType, resultSetConcurrency, resultSetHoldability);
		m_nativeSQL = sql;
		// Upper-casing makes the check case-insensitive, (?s) lets the trailing .* span newlines,
		// and \b rejects words such as SELECTED. For example " select a\nfrom t" passes, while
		// "UPDATE t SET ..." throws.
		if (!m_nativeSQL.toUpperCase().matches("(?s)\\s*SELECT\\b.*")) {
			throw new SQLException("executeQuery without a proper SELECT statement");
		}
		// replace each '?' placeholder by a numbered marker :1, :2, ...
		int pos = m_nativeSQL.indexOf("?");
  		int count=1;
		// replaceFirst always hits the leftmost remaining '?' and its replacement contains none,
		// so the numbers run left to right and the loop ends when no '?' is left.
		while (pos>0){
			m_nativeSQL=m_nativeSQL.replaceFirst("\\?",":"+(count++));
			pos = m_nativeSQL.indexOf("?");
		}
		// Appends a row limit only when m_maxRows is positive and the text does not already end in
		// "AS [PREPARED] SET WITH n ROWS". With m_maxRows 50, "SELECT * FROM t" becomes "SELECT *
		// FROM t AS SET WITH 50 ROWS".
		if ((m_maxRows>0)&&!m_nativeSQL.toUpperCase().matches(".*\\bAS\\b\\s+(\\bPREPARED\\b)?\\s*\\bSET\\b\\s*\\bWITH\\b\\s*[0-9][0-9]*\\s*\\bROWS\\b\\s*")) {
			// A query already ending in "AS SET" or "AS PREPARED SET" only needs the WITH clause,
			// e.g. "... AS PREPARED SET" becomes "... AS PREPARED SET WITH 50 ROWS".
			if (m_nativeSQL.toUpperCase().matches(".*\\bAS\\b\\s+(\\bPREPARED\\b)?\\s*\\bSET\\b\\s*")) {
				m_nativeSQL=m_nativeSQL + " WITH " + m_maxRows + " ROWS";
			}
			else {
				m_nativeSQL=m_nativeSQL + " AS SET WITH " + m_maxRows + " ROWS";
			}
		}
		
		s_logger.message("JDBC : Prepared Statement created with query: '"+m_nativeSQL+"'");
		
		m_parameters = new Hashtable();
	}

	/**
	 * Throws without logging, unlike most of the unsupported setters below.
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		throw(new SQLException("setNull(): Not implemented"));
	}

	/**
	 * Stores "true" or "false", which executeQuery inserts unquoted.
	 */
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		s_logger.message("JDBC : setBoolean index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		// Keys are boxed Integers so that the lookup with new Integer(i) in executeQuery finds
		// them by equals.
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	/**
	 * Numeric setters store the decimal text produced by string concatenation, e.g. setLong(1, -7)
	 * stores "-7".
	 */
	public void setByte(int parameterIndex, byte x) throws SQLException {
		s_logger.message("JDBC : setByte index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		s_logger.message("JDBC : setShort index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		s_logger.message("JDBC : setInt index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		s_logger.message("JDBC : setLong index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	/**
	 * Floats and doubles are stored in Java's own text form, so large or small values appear in
	 * exponent form such as "1.0E10".
	 */
	public void setFloat(int parameterIndex, float x) throws SQLException {
		s_logger.message("JDBC : setFloat index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		s_logger.message("JDBC : setDouble index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	/**
	 * A null BigDecimal is stored as the text "null".
	 */
	public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws SQLException {
		s_logger.message("JDBC : setBigDecimal index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = ""+x;
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setString(int parameterIndex, String x) throws SQLException {
		s_logger.message("JDBC : setString index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		// pasted into the query as a quoted literal, each quote doubled: O'Neill becomes 'O''Neill'
		String value = (x == null) ? ""+x : "'"+x.replace("'", "''")+"'";
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	/**
	 * Byte arrays have no literal form here and are rejected.
	 */
	public void setBytes(int parameterIndex, byte x[]) throws SQLException {
		throw(new SQLException("setBytes(): Not implemented"));
	}

	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException {
		s_logger.message("JDBC : setDate index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		// The text returned by BaanJDBCTypes is stored and later inserted into the query exactly
		// as returned.
		String value = BaanJDBCTypes.get_JDBC_Date_Escape_Sequence(x);
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setTime(int parameterIndex, java.sql.Time x) throws SQLException {
		s_logger.message("JDBC : setTime index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = BaanJDBCTypes.get_JDBC_Time_Escape_Sequence(x);
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException {
		s_logger.message("JDBC : setTimestamp index "+parameterIndex);
		checkParameterIndex(parameterIndex);

		String value = BaanJDBCTypes.get_JDBC_TimeStamp_Escape_Sequence(x);
		Object key = new Integer(parameterIndex);
		m_parameters.put(key, value);
	}

	/**
	 * Stream-based setters are rejected after an error log entry; each overload below follows the
	 * same pattern.
	 */
	public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		s_logger.errorMessage("setAsciiStream(): Not implemented");
		throw(new SQLException("setAsciiStream(): Not implemented"));
	}

	/**
	 * Enforces only the lower bound of 1; an index above the number of markers is accepted and
	 * stored.
	 */
	private void checkParameterIndex(int index) throws SQLException {
		if (index<1) {
			s_logger.message("JDBC : PreparedStatement setParamerIndex("+index+") not allowed (1-n)");
			throw(new SQLException("PreparedStatement setParamerIndex("+index+") not allowed (1-n)"));
		}
	}

	public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		s_logger.errorMessage("setUnicodeStream(): Not implemented, deprecated");
		throw(new SQLException("setUnicodeStream(): Not implemented, deprecated"));
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x,int length) throws SQLException {
		s_logger.errorMessage("setBinaryStream(): Not implemented, deprecated");
		throw(new SQLException("setBinaryStream(): Not implemented, deprecated"));
	}

	/**
	 * All three setObject overloads throw, so callers must use the typed setters.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
		s_logger.errorMessage("setObject(): Not implemented, deprecated");
		throw(new SQLException("setObject(): Not implemented, deprecated"));
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType)
		throws SQLException
	{
		s_logger.errorMessage("setObject(): Not implemented, deprecated");
		throw(new SQLException("setObject(): Not implemented, deprecated"));
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		s_logger.errorMessage("setObject(): Not implemented, deprecated");
		throw(new SQLException("setObject(): Not implemented, deprecated"));
	}

	/**
	 * The Calendar overloads of the date/time setters all throw; only the plain setDate, setTime
	 * and setTimestamp work.
	 */
	public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
		s_logger.errorMessage("setDate(): Not implemented, deprecated");
		throw(new SQLException("setDate(): Not implemented, deprecated"));
	}

	public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws SQLException {
		s_logger.errorMessage("setTime(): Not implemented, deprecated");
		throw(new SQLException("setTime(): Not implemented, deprecated"));
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws SQLException {
		s_logger.errorMessage("setTimestamp(): Not implemented, deprecated");
		throw(new SQLException("setTimestamp(): Not implemented, deprecated"));
	}

	public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
		s_logger.errorMessage("setNull(): Not implemented, deprecated");
		throw(new SQLException("setNull(): Not implemented, deprecated"));
	}

	public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
		s_logger.errorMessage("setURL(): Not implemented, deprecated");
		throw(new SQLException("setURL(): Not implemented, deprecated"));
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException {
		s_logger.errorMessage("setCharacterStream(): Not implemented, deprecated");
		throw(new SQLException("setCharacterStream(): Not implemented, deprecated"));
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException {
		s_logger.errorMessage("setRef(): Not implemented, deprecated");
		throw(new SQLException("setRef(): Not implemented, deprecated"));
	}

	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		s_logger.errorMessage("setBlob(): Not implemented, deprecated");
		throw(new SQLException("setBlob(): Not implemented, deprecated"));
	}

	public void setClob(int parameterIndex, Clob x) throws SQLException {
		s_logger.errorMessage("setClob(): Not implemented, deprecated");
		throw(new SQLException("setClob(): Not implemented, deprecated"));
	}

	public void setArray(int parameterIndex, Array x) throws SQLException {
		s_logger.errorMessage("setArray(): Not implemented, deprecated");
		throw(new SQLException("setArray(): Not implemented, deprecated"));
	}

	/**
	 * Batching is not supported, so each query must be run on its own.
	 */
	public void addBatch() throws SQLException {
		s_logger.errorMessage("addBatch(): Not implemented");
		throw(new SQLException("addBatch(): Not implemented"));
	}

	/**
	 * Replaces the table rather than emptying it; m_LastResult is left as it was, so a cached
	 * result remains available to getResultSet and getMetaData.
	 */
	public void clearParameters() throws SQLException {
		s_logger.message("JDBC : Parameters Prepared Statement cleared");
		m_parameters = new Hashtable();
	}

	/**
	 * Without a cached result this runs the whole query, so all parameters must already be set or
	 * the SQLException from executeQuery propagates.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		if (m_LastResult!=null) return m_LastResult.getMetaData();
		execute();
		// Returns null only if execute() left m_LastResult null.
		if (m_LastResult!=null) return m_LastResult.getMetaData();
		return null;
	}

	/**
	 * The constructor accepts only SELECT text, and updates through this class are rejected.
	 */
	public int executeUpdate() throws SQLException {
		s_logger.errorMessage("executeUpdate(): Not implemented");
		throw(new SQLException("executeUpdate(): Not implemented"));
  	}

	public ResultSet executeQuery() throws SQLException {
		s_logger.message("JDBC : Execute prepared query: "+m_nativeSQL);		
  		// Substitution works on a copy, so m_nativeSQL keeps its markers and the statement can run
  		// again with new parameter values.
  		String query = m_nativeSQL;
  		// Search start for the next marker; it moves past each inserted value so a later search
  		// never looks inside text already substituted.
  		int from = 0;
  		
  		// Walks indexes 1 to the table size, so the set indexes must run without gaps: after
  		// setting only 1 and 3 the size is 2 and index 2 is reported as not set.
  		for (int i=1;i<m_parameters.size()+1;i++){
  			Object obj = m_parameters.get(new Integer(i)); 
  			if (obj==null) {
   				s_logger.errorMessage("PreparedStatement parameter "+i+"not set");
   				throw(new SQLException("PreparedStatement parameter "+i+"not set"));
  			}
  			String marker = ":"+i;
  			// Markers were numbered left to right, so searching forward from the previous
  			// insertion finds them in order.
  			int at = query.indexOf(marker, from);
  			// A missing marker is skipped silently, and the value is still logged.
  			if (at>=0) {
  				// Example: for "... WHERE x = :1 AND y = :2" with setInt(1,5) and
  				// setString(2,"ab"), the result is "... WHERE x = 5 AND y = 'ab'".
  				query = query.substring(0,at)+obj.toString()+query.substring(at+marker.length());
  				// If a string value itself contains ":2", this moves the search past it so that
  				// text is not taken as the next marker.
  				from = at+obj.toString().length();
  			}
  			s_logger.message("JDBC : PreparedStatement Parameter "+i+" = '"+obj.toString()+"'");
  		}
  		
  		s_logger.message("JDBC : PreparedStatement query = "+query);
		// The fully substituted text goes to the inherited plain-statement execution, with no
		// server-side binding.
		return(super.executeQuery(query));

   	}

	/**
	 * Always reports true because every accepted statement is a query; the result is cached for
	 * getResultSet and getMetaData.
	 */
	public boolean execute() throws SQLException {
		m_LastResult= executeQuery(); 
   		return true; 
   	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		s_logger.errorMessage("getParameterMetaData(): Not implemented");
		throw(new SQLException("getParameterMetaData(): Not implemented"));
	}

	/**
	 * Lazily executes on first call; later calls return the same cached ResultSet until execute()
	 * runs again.
	 */
	public ResultSet getResultSet() throws SQLException {
		if (m_LastResult!=null) return m_LastResult;
		execute();
		return m_LastResult;
	}

	/**
	 * The JDBC 4 setters from here down all log an error and throw SQLException, for both the
	 * length-taking and the length-free overloads.
	 */
	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
		s_logger.errorMessage("setRowId(): Not implemented");
		throw(new SQLException("setRowId(): Not implemented"));
	}

	public void setNString(int parameterIndex, String value) throws SQLException {
		s_logger.errorMessage("setNString(): Not implemented");
		throw(new SQLException("setNString(): Not implemented"));
	}

	public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws SQLException {
		s_logger.errorMessage("setNCharacterStream(): Not implemented");
		throw(new SQLException("setNCharacterStream(): Not implemented"));
	}

	public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException {
		s_logger.errorMessage("setNClob(): Not implemented");
		throw(new SQLException("setNClob(): Not implemented"));
	}

	public void setClob(int parameterIndex, java.io.Reader reader, long length) throws SQLException {
		s_logger.errorMessage("setClob(): Not implemented");
		throw(new SQLException("setClob(): Not implemented"));
	}

	public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws SQLException {
		s_logger.errorMessage("setBlob(): Not implemented");
		throw(new SQLException("setBlob(): Not implemented"));
	}

	public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws SQLException {
		s_logger.errorMessage("setNClob(): Not implemented");
		throw(new SQLException("setNClob(): Not implemented"));
	}

	public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException {
		s_logger.errorMessage("setSQLXML(): Not implemented");
		throw(new SQLException("setSQLXML(): Not implemented"));
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException {
		s_logger.errorMessage("setAsciiStream(): Not implemented");
		throw(new SQLException("setAsciiStream(): Not implemented"));
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException {
		s_logger.errorMessage("setBinaryStream(): Not implemented");
		throw(new SQLException("setBinaryStream(): Not implemented"));
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws SQLException {
		s_logger.errorMessage("setCharacterStream(): Not implemented");
		throw(new SQLException("setCharacterStream(): Not implemented"));
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws SQLException {
		s_logger.errorMessage("setAsciiStream(): Not implemented");
		throw(new SQLException("setAsciiStream(): Not implemented"));
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException {
		s_logger.errorMessage("setBinaryStream(): Not implemented");
		throw(new SQLException("setBinaryStream(): Not implemented"));
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws SQLException {
		s_logger.errorMessage("setCharacterStream(): Not implemented");
		throw(new SQLException("setCharacterStream(): Not implemented"));
	}

	public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws SQLException {
		s_logger.errorMessage("setNCharacterStream(): Not implemented");
		throw(new SQLException("setNCharacterStream(): Not implemented"));
	}

	public void setClob(int parameterIndex, java.io.Reader reader) throws SQLException {
		s_logger.errorMessage("setClob(): Not implemented");
		throw(new SQLException("setClob(): Not implemented"));
	}

	public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws SQLException {
		s_logger.errorMessage("setBlob(): Not implemented");
		throw(new SQLException("setBlob(): Not implemented"));
	}

	public void setNClob(int parameterIndex, java.io.Reader reader) throws SQLException {
		s_logger.errorMessage("setNClob(): Not implemented");
		throw(new SQLException("setNClob(): Not implemented"));
	}

}
