/*
 * Adapts a prepared statement from the com.garrarix database layer to java.sql.PreparedStatement.
 * The constructor prepares the SQL through the owning JDBCConnection's connection and keeps the
 * result, and every working method then forwards to that one object, wrapping returned metadata
 * and result sets in the package's JDBC classes. Parameter setters turn each value into a String
 * before handing it over: numbers and booleans as Java text, dates and times as JDBC escape
 * sequences. A DatabaseException is rethrown as JDBCSQLException, and each operation with no
 * conversion throws a plain SQLException instead.
 */
package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.IPreparedStatement;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Statement members not declared here are inherited from JDBCStatement; the constructor points
 * that class's m_statement at the prepared statement so both views share one underlying object.
 */
public
class
JDBCPreparedStatement
      extends JDBCStatement
   implements PreparedStatement,
              Statement
{
  IConnection m_connection = null;
  /**
   * Assigned only in the constructor and read by every forwarding method; nothing in this class
   * replaces it afterwards.
   */
  IPreparedStatement m_preparedStatement = null;

  /**
   * Package-private, so instances are created from within com.selnedor.jdbc with an existing
   * JDBCConnection. The SQL is prepared at once, so any failure reported by prepareStatement
   * surfaces here as an SQLException rather than at execute time.
   */
  JDBCPreparedStatement (JDBCConnection conn, String sql)
    throws SQLException
  {
    super (conn);

    try
    {
      m_preparedStatement = conn.m_connection.prepareStatement( sql );
      // Gives the inherited m_statement the same object, so inherited Statement methods that read
      // m_statement reach this prepared statement.
      m_statement = m_preparedStatement;
    }
    catch ( DatabaseException ex )
    {
      // JDBCSQLException copies the DatabaseException's message, SQL state and vendor error code;
      // the same conversion is used by every forwarding method below.
      throw new JDBCSQLException (ex);
    }
  }

  public
  boolean
  execute()
    throws SQLException
  {
    try
    {
      // The underlying layer's flag is returned unchanged; no result set is kept in this class.
      return m_preparedStatement.execute();
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  ResultSetMetaData
  getMetaData()
    throws SQLException
  {
    try
    {
      // A new JDBCResultSetMetaData wrapper is built on each call, so two calls return distinct
      // objects over the layer's metadata.
      return new JDBCResultSetMetaData( m_preparedStatement.getMetaData() );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  ParameterMetaData
  getParameterMetaData()
    throws SQLException
  {
    try
    {
      // Also wrapped afresh on every call, like getMetaData.
      return new JDBCParameterMetaData( m_preparedStatement.getParameterMetaData() );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  addBatch()
    throws SQLException
  {
    // Unsupported operations throw a checked SQLException rather than
    // UnsupportedOperationException, so a caller's ordinary SQLException handling covers them;
    // every method below whose body is a single throw behaves the same way.
    throw new SQLException("JDBCPreparedStatement.addBatch Not implemented");
  }

  public
  void
  addBatch(String sql)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.addBatch Not implemented");
  }

  public
  void
  cancel()
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.cancel Not implemented");
  }

  public
  void
  clearBatch()
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.clearBatch Not implemented");
  }

  public
  void
  clearParameters()
    throws SQLException
  {
    try
    {
      // Clearing is left entirely to the underlying statement, since this class holds no parameter
      // state of its own.
      m_preparedStatement.clearParameters();
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  clearWarnings()
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.clearWarnings Not implemented");
  }

  public
  ResultSet
  executeQuery()
    throws SQLException
  {
    try
    {
      // Each call runs the underlying executeQuery and wraps that result in its own new
      // JDBCResultSet.
      return new JDBCResultSet( m_preparedStatement.executeQuery() );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  int
  executeUpdate()
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.executeUpdate Not implemented");
  }

  public
  void
  setArray(int i, Array x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setArray Not implemented");
  }

  public
  void
  setAsciiStream(int parameterIndex, InputStream x, int length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement. Not implemented");
  }

  public
  void
  setBigDecimal(int parameterIndex, BigDecimal x)
    throws SQLException
  {
    try
    {
      // The value is sent as its decimal text, e.g. 12.50 becomes "12.50" with its scale kept. A
      // null argument is passed on as null, as setString does.
      m_preparedStatement.setParameter( parameterIndex, x == null ? null : x.toString() );
    }
    catch (DatabaseException ex )
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setBinaryStream(int parameterIndex, InputStream x, int length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBinaryStream Not implemented");
  }

  public
  void
  setBlob(int i, Blob x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBlob Not implemented");
  }

  public
  void
  setBoolean(int parameterIndex, boolean x)
    throws SQLException
  {
    try
    {
      // Sent as Java's text for the value: true becomes "true" and false becomes "false".
      m_preparedStatement.setParameter( parameterIndex, "" + x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setByte(int parameterIndex, byte x)
    throws SQLException
  {
    try
    {
      // The byte is widened to int and sent in decimal, e.g. (byte) -5 becomes "-5"; values stay
      // within -128 to 127.
      m_preparedStatement.setParameter( parameterIndex, "" + (int) x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setBytes(int i, byte[] x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBytes Not implemented");
  }

  public
  void
  setCharacterStream(int parameterIndex, Reader reader, int length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setCharacterStream Not implemented");
  }

  public
  void
  setClob(int i, Clob x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setClob Not implemented");
  }

  public
  void
  setCursorName(String name)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setCursorName Not implemented");
  }

  public
  void
  setDate(int parameterIndex, Date x)
    throws SQLException
  {
    try
    {
      // The parameter goes over as text in the JDBC date escape form {d 'yyyy-mm-dd'}, built by
      // get_JDBC_Date_Escape_Sequence, which needs a non-null Date.
      m_preparedStatement.setParameter( parameterIndex, get_JDBC_Date_Escape_Sequence (x) );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setDate(int i, Date x, Calendar cal)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setDate Not implemented");
  }

  public
  void
  setDouble(int parameterIndex, double x)
    throws SQLException
  {
    try
    {
      // Double's own text form is used, which switches to exponent notation outside 10^-3 to 10^7:
      // 0.25 becomes "0.25" but 12345678.0 becomes "1.2345678E7", and NaN and infinities become
      // "NaN", "Infinity" and "-Infinity".
      m_preparedStatement.setParameter( parameterIndex, "" + x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setEscapeProcessing(boolean enable)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setEscapeProcessing Not implemented");
  }

  public
  void
  setFetchDirection(int direction)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setFetchDirection Not implemented");
  }

  public
  void
  setFetchSize(int rows)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setFetchSize Not implemented");
  }

  public
  void
  setFloat(int parameterIndex, float x)
    throws SQLException
  {
    try
    {
      // Float's text form, with the same exponent rule as doubles; the value is not widened to
      // double first, so 0.1f becomes "0.1" rather than a longer double expansion.
      m_preparedStatement.setParameter( parameterIndex, "" + x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setInt(int parameterIndex, int x)
    throws SQLException
  {
    try
    {
      // Decimal text of the int, e.g. -42 becomes "-42", and Integer.MIN_VALUE is sent as
      // "-2147483648".
      m_preparedStatement.setParameter( parameterIndex, "" + x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setLong(int parameterIndex, long x)
    throws SQLException
  {
    try
    {
      // Decimal text of the full 64-bit value, e.g. 9007199254740993L is sent exactly as
      // "9007199254740993".
      m_preparedStatement.setParameter( parameterIndex, "" + x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setMaxFieldSize(int max)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setMaxFieldSize Not implemented");
  }

  public
  void
  setMaxRows(int max)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setMaxRows Not implemented");
  }

  public
  void
  setNull(int parameterIndex, int sqlType)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNull Not implemented");
  }

  public
  void
  setNull(int paramIndex, int sqlType, String typeName)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNull Not implemented");
  }

  public
  void
  setObject(int parameterIndex, Object x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setObject Not implemented");
  }

  public
  void
  setObject(int parameterIndex, Object x, int targetSqlType)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setObject Not implemented");
  }

  public
  void
  setObject(int parameterIndex, Object x, int targetSqlType, int scale)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setObject Not implemented");
  }

  public
  void
  setQueryTimeout(int seconds)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setQueryTimeout Not implemented");
  }

  public
  void
  setRef(int i, Ref x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setRef Not implemented");
  }

  public
  void
  setShort(int parameterIndex, short x)
    throws SQLException
  {
    try
    {
      // Widened to int and sent in decimal, like setByte; values stay within -32768 to 32767.
      m_preparedStatement.setParameter( parameterIndex, "" + (int) x );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setString(int parameterIndex, String x)
    throws SQLException
  {
    try
    {
      // The only setter that passes its argument through untouched, so a null String reaches the
      // underlying layer as null.
      m_preparedStatement.setParameter( parameterIndex, x );
    }
    catch (DatabaseException ex )
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setTime(int parameterIndex, Time x)
    throws SQLException
  {
    try
    {
      // Sent as {t 'hh:mm:ss'} via get_JDBC_Time_Escape_Sequence, which needs a non-null Time.
      m_preparedStatement.setParameter( parameterIndex, get_JDBC_Time_Escape_Sequence (x) );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setTime(int i, Time x, Calendar cal)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setTime Not implemented");
  }

  public
  void
  setTimestamp(int parameterIndex, Timestamp x)
    throws SQLException
  {
    try
    {
      // Sent as {ts 'yyyy-mm-dd hh:mm:ss'}; the helper drops fractional seconds, and a null
      // Timestamp is not accepted there.
      m_preparedStatement.setParameter( parameterIndex, get_JDBC_TimeStamp_Escape_Sequence (x) );
    }
    catch (DatabaseException ex)
    {
      throw new JDBCSQLException (ex);
    }
  }

  public
  void
  setTimestamp(int i, Timestamp x, Calendar cal)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setTimestamp Not implemented");
  }

  private
  static
  String
  get_JDBC_Date_Escape_Sequence (Date date)
  {
    // Date.toString yields yyyy-mm-dd, so the result is {d 'yyyy-mm-dd'} with the digits filled
    // in; toString is called directly, so date must be non-null.
    String result = date.toString();

    return "{d '" + result + "'}";
  }

  private
  static
  String
  get_JDBC_Time_Escape_Sequence (Time time)
  {
    // Time.toString yields exactly hh:mm:ss, eight characters, so substring(0, 8) keeps all of it
    // and the escape becomes {t 'hh:mm:ss'}.
    String result = time.toString().substring(0, 8);

    return "{t '" + result + "'}";
  }

  private
  static
  String
  get_JDBC_TimeStamp_Escape_Sequence (Timestamp date)
  {
    // Timestamp.toString yields yyyy-mm-dd hh:mm:ss followed by a dot and at least one fraction
    // digit; the first 19 characters stop before the dot, so a value ending in :05.123 is sent
    // ending in :05 and the milliseconds are lost.
    String result = date.toString().substring(0, 19);

    return "{ts '" + result + "'}";
  }

  public
  void
  setURL(int parameterIndex, URL x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setURL Not implemented");
  }

  public
  void
  setUnicodeStream(int parameterIndex, InputStream x, int length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setUnicodeStream Not implemented");
  }

  // Java 6 and later
  public
  void
  setAsciiStream(int parameterIndex, InputStream x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setAsciiStream Not implemented");
  }

  public
  void
  setAsciiStream(int parameterIndex, InputStream x, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setAsciiStream Not implemented");
  }

  public
  void
  setBinaryStream(int parameterIndex, InputStream x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBinaryStream Not implemented");
  }

  public
  void
  setBinaryStream(int parameterIndex, InputStream x, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBinaryStream Not implemented");
  }

  public
  void
  setBlob(int parameterIndex, InputStream inputStream)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBlob Not implemented");
  }

  public
  void
  setBlob(int parameterIndex, InputStream inputStream, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setBlob Not implemented");
  }

  public
  void
  setCharacterStream(int parameterIndex, Reader reader)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setCharacterStream Not implemented");
  }

  public
  void
  setCharacterStream(int parameterIndex, Reader reader, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setCharacterStream Not implemented");
  }

  public
  void
  setClob(int parameterIndex, Reader reader)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setClob Not implemented");
  }

  public
  void
  setClob(int parameterIndex, Reader reader, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setClob Not implemented");
  }

  public
  void
  setNCharacterStream(int parameterIndex, Reader value)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNCharacterStream Not implemented");
  }

  public
  void
  setNCharacterStream(int parameterIndex, Reader value, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNCharacterStream Not implemented");
  }

  public
  void
  setNClob(int parameterIndex, NClob value)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNClob Not implemented");
  }

  public
  void
  setNClob(int parameterIndex, Reader reader)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNClob Not implemented");
  }

  public
  void
  setNClob(int parameterIndex, Reader reader, long length)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNClob Not implemented");
  }

  public
  void
  setNString(int parameterIndex, String value)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setNString Not implemented");
  }

  public
  void
  setRowId(int parameterIndex, RowId x)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setRowId Not implemented");
  }

  public
  void
  setSQLXML(int parameterIndex, SQLXML xmlObject)
    throws SQLException
  {
    throw new SQLException("JDBCPreparedStatement.setSQLXML Not implemented");
  }
}
