package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSet;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Read-only JDBC result set over a database-layer result set. Values are converted from the raw
 * text of the layer; updates and the stream, LOB and calendar getters are not implemented.
 */
public class JDBCResultSet implements ResultSet
{
  private IResultSet m_resultSet;
  private boolean m_wasNull = false;
  private boolean m_closed = false;

  JDBCResultSet( IResultSet resultSet )
  {
    m_resultSet = resultSet;
  }

  // navigation

  public boolean next() throws SQLException
  { try { return m_resultSet.next(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean previous() throws SQLException
  { try { return m_resultSet.previous(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean first() throws SQLException
  { try { return m_resultSet.first(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean last() throws SQLException
  { try { return m_resultSet.last(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean absolute( int row ) throws SQLException
  { try { return m_resultSet.absolute( row ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean relative( int rows ) throws SQLException
  { try { return m_resultSet.relative( rows ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public int getRow() throws SQLException
  { try { return m_resultSet.getRow(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean isBeforeFirst() throws SQLException
  { try { return m_resultSet.isBeforeFirst(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean isAfterLast() throws SQLException
  { try { return m_resultSet.isAfterLast(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean isFirst() throws SQLException
  { try { return m_resultSet.isFirst(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean isLast() throws SQLException
  { try { return m_resultSet.isLast(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public void beforeFirst() throws SQLException
  { try { m_resultSet.beforeFirst(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public void afterLast() throws SQLException
  { try { m_resultSet.afterLast(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public void close() throws SQLException
  {
    m_closed = true;
    try { m_resultSet.close(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); }
  }

  public boolean isClosed() throws SQLException
  { return m_closed; }

  public void setFetchSize( int rows ) throws SQLException
  { try { m_resultSet.setFetchSize( rows ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public int getFetchSize() throws SQLException
  { try { return m_resultSet.getFetchSize(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public void setFetchDirection( int direction ) throws SQLException
  {
    if ( direction != FETCH_FORWARD )
      throw new SQLFeatureNotSupportedException( "JDBCResultSet.setFetchDirection Not implemented for direction " + direction );
  }

  public int getFetchDirection() throws SQLException
  { return FETCH_FORWARD; }

  public String getCursorName() throws SQLException
  { try { return m_resultSet.getCursorName(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public int findColumn( String columnName ) throws SQLException
  { try { return m_resultSet.findColumn( columnName ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public ResultSetMetaData getMetaData() throws SQLException
  { try { return new JDBCResultSetMetaData( m_resultSet.getMetaData() ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /** The statement is not known to this result set. */
  public Statement getStatement() throws SQLException
  { return null; }

  public int getType() throws SQLException
  { return TYPE_SCROLL_INSENSITIVE; }

  public int getConcurrency() throws SQLException
  { return CONCUR_READ_ONLY; }

  public int getHoldability() throws SQLException
  { return HOLD_CURSORS_OVER_COMMIT; }

  public SQLWarning getWarnings() throws SQLException
  { return null; }

  public void clearWarnings() throws SQLException
  { }

  public boolean wasNull() throws SQLException
  { return m_wasNull; }

  public <T> T unwrap( Class<T> iface ) throws SQLException
  {
    if ( iface.isInstance( this ) )
      return iface.cast( this );
    throw new SQLException( "JDBCResultSet is not a " + iface.getName() );
  }

  public boolean isWrapperFor( Class<?> iface ) throws SQLException
  { return iface.isInstance( this ); }

  // getters from the raw text

  /**
   * The raw text of the column; null (and wasNull true) for a missing value.
   */
  public String getString( int columnIndex ) throws SQLException
  {
    try
    {
      String raw = m_resultSet.getRawData( columnIndex );
      m_wasNull = ( raw == null );
      return raw;
    }
    catch ( DatabaseException e )
    {
      throw new JDBCSQLException( e );
    }
  }

  /** The trimmed text, null for a missing or empty value. */
  private String getText( int columnIndex ) throws SQLException
  {
    String raw = getString( columnIndex );
    if ( raw == null || raw.trim().length() == 0 )
    {
      m_wasNull = true;
      return null;
    }
    return raw.trim();
  }

  private SQLException conversionError( int columnIndex, String text, String type )
  {
    return new SQLException( "Value '" + text + "' of column " + columnIndex + " is no " + type, "22018" );
  }

  public long getLong( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return 0;
    try { return Long.parseLong( text ); }
    catch ( NumberFormatException e )
    {
      try { return new BigDecimal( text ).longValue(); }
      catch ( NumberFormatException e2 ) { throw conversionError( columnIndex, text, "number" ); }
    }
  }

  public int getInt( int columnIndex ) throws SQLException
  { return (int) getLong( columnIndex ); }

  public short getShort( int columnIndex ) throws SQLException
  { return (short) getLong( columnIndex ); }

  public byte getByte( int columnIndex ) throws SQLException
  { return (byte) getLong( columnIndex ); }

  public double getDouble( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return 0;
    try { return Double.parseDouble( text ); }
    catch ( NumberFormatException e ) { throw conversionError( columnIndex, text, "number" ); }
  }

  public float getFloat( int columnIndex ) throws SQLException
  { return (float) getDouble( columnIndex ); }

  public BigDecimal getBigDecimal( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return null;
    try { return new BigDecimal( text ); }
    catch ( NumberFormatException e ) { throw conversionError( columnIndex, text, "number" ); }
  }

  public BigDecimal getBigDecimal( int columnIndex, int scale ) throws SQLException
  {
    BigDecimal value = getBigDecimal( columnIndex );
    return value == null ? null : value.setScale( scale, BigDecimal.ROUND_HALF_UP );
  }

  /** "true" (any case) or a non-zero number reads as true. */
  public boolean getBoolean( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return false;
    if ( text.equalsIgnoreCase( "true" ) )
      return true;
    try { return Double.parseDouble( text ) != 0; }
    catch ( NumberFormatException e ) { return false; }
  }

  /** The text is yyyy-mm-dd, or a timestamp whose date part is taken. */
  public Date getDate( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return null;
    try { return Date.valueOf( text.length() > 10 ? text.substring( 0, 10 ) : text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "date" ); }
  }

  /** The text is hh:mm:ss, or a timestamp whose time part is taken. */
  public Time getTime( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return null;
    try { return text.length() > 10 ? new Time( Timestamp.valueOf( text ).getTime() ) : Time.valueOf( text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "time" ); }
  }

  /** The text is yyyy-mm-dd hh:mm:ss[.f...], or a date at midnight. */
  public Timestamp getTimestamp( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return null;
    try { return text.length() == 10 ? new Timestamp( Date.valueOf( text ).getTime() ) : Timestamp.valueOf( text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "timestamp" ); }
  }

  /** Converts by the column's type code. */
  public Object getObject( int columnIndex ) throws SQLException
  {
    switch ( getMetaData().getColumnType( columnIndex ) )
    {
      case Types.INTEGER:
      case Types.SMALLINT:
      case 103:
      case 106:
        return getText( columnIndex ) == null ? null : Integer.valueOf( getInt( columnIndex ) );
      case Types.DOUBLE:
        return getText( columnIndex ) == null ? null : Double.valueOf( getDouble( columnIndex ) );
      case Types.DATE:
        return getDate( columnIndex );
      case Types.TIMESTAMP:
        return getTimestamp( columnIndex );
    }
    return getString( columnIndex );
  }

  public String getString( String columnName ) throws SQLException
  { return getString( findColumn( columnName ) ); }

  public long getLong( String columnName ) throws SQLException
  { return getLong( findColumn( columnName ) ); }

  public int getInt( String columnName ) throws SQLException
  { return getInt( findColumn( columnName ) ); }

  public short getShort( String columnName ) throws SQLException
  { return getShort( findColumn( columnName ) ); }

  public byte getByte( String columnName ) throws SQLException
  { return getByte( findColumn( columnName ) ); }

  public double getDouble( String columnName ) throws SQLException
  { return getDouble( findColumn( columnName ) ); }

  public float getFloat( String columnName ) throws SQLException
  { return getFloat( findColumn( columnName ) ); }

  public BigDecimal getBigDecimal( String columnName ) throws SQLException
  { return getBigDecimal( findColumn( columnName ) ); }

  public BigDecimal getBigDecimal( String columnName, int scale ) throws SQLException
  { return getBigDecimal( findColumn( columnName ), scale ); }

  public boolean getBoolean( String columnName ) throws SQLException
  { return getBoolean( findColumn( columnName ) ); }

  public Date getDate( String columnName ) throws SQLException
  { return getDate( findColumn( columnName ) ); }

  public Time getTime( String columnName ) throws SQLException
  { return getTime( findColumn( columnName ) ); }

  public Timestamp getTimestamp( String columnName ) throws SQLException
  { return getTimestamp( findColumn( columnName ) ); }

  public Object getObject( String columnName ) throws SQLException
  { return getObject( findColumn( columnName ) ); }

  // not implemented

  public void cancelRowUpdates() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.cancelRowUpdates Not implemented"); }
  public void deleteRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.deleteRow Not implemented"); }
  public Array getArray(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getArray Not implemented"); }
  public Array getArray(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getArray Not implemented"); }
  public InputStream getAsciiStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getAsciiStream Not implemented"); }
  public InputStream getAsciiStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getAsciiStream Not implemented"); }
  public InputStream getBinaryStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBinaryStream Not implemented"); }
  public InputStream getBinaryStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBinaryStream Not implemented"); }
  public Blob getBlob(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBlob Not implemented"); }
  public Blob getBlob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBlob Not implemented"); }
  public byte[] getBytes(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBytes Not implemented"); }
  public byte[] getBytes(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getBytes Not implemented"); }
  public Reader getCharacterStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getCharacterStream Not implemented"); }
  public Reader getCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getCharacterStream Not implemented"); }
  public Clob getClob(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getClob Not implemented"); }
  public Clob getClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getClob Not implemented"); }
  public Date getDate(String a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getDate Not implemented"); }
  public Date getDate(int a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getDate Not implemented"); }
  public Reader getNCharacterStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNCharacterStream Not implemented"); }
  public Reader getNCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNCharacterStream Not implemented"); }
  public NClob getNClob(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNClob Not implemented"); }
  public NClob getNClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNClob Not implemented"); }
  public String getNString(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNString Not implemented"); }
  public String getNString(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getNString Not implemented"); }
  public <T> T getObject(String a0, Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getObject Not implemented"); }
  public Object getObject(String a0, Map<String, Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getObject Not implemented"); }
  public <T> T getObject(int a0, Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getObject Not implemented"); }
  public Object getObject(int a0, Map<String, Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getObject Not implemented"); }
  public Ref getRef(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getRef Not implemented"); }
  public Ref getRef(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getRef Not implemented"); }
  public RowId getRowId(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getRowId Not implemented"); }
  public RowId getRowId(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getRowId Not implemented"); }
  public SQLXML getSQLXML(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getSQLXML Not implemented"); }
  public SQLXML getSQLXML(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getSQLXML Not implemented"); }
  public Time getTime(String a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getTime Not implemented"); }
  public Time getTime(int a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getTime Not implemented"); }
  public Timestamp getTimestamp(String a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getTimestamp Not implemented"); }
  public Timestamp getTimestamp(int a0, Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getTimestamp Not implemented"); }
  public URL getURL(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getURL Not implemented"); }
  public URL getURL(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getURL Not implemented"); }
  public InputStream getUnicodeStream(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getUnicodeStream Not implemented"); }
  public InputStream getUnicodeStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.getUnicodeStream Not implemented"); }
  public void insertRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.insertRow Not implemented"); }
  public void moveToCurrentRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.moveToCurrentRow Not implemented"); }
  public void moveToInsertRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.moveToInsertRow Not implemented"); }
  public void refreshRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.refreshRow Not implemented"); }
  public boolean rowDeleted() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.rowDeleted Not implemented"); }
  public boolean rowInserted() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.rowInserted Not implemented"); }
  public boolean rowUpdated() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.rowUpdated Not implemented"); }
  public void updateArray(String a0, Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateArray Not implemented"); }
  public void updateArray(int a0, Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateArray Not implemented"); }
  public void updateAsciiStream(String a0, InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateAsciiStream(String a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateAsciiStream(String a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateAsciiStream(int a0, InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateAsciiStream(int a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateAsciiStream(int a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateAsciiStream Not implemented"); }
  public void updateBigDecimal(String a0, BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBigDecimal Not implemented"); }
  public void updateBigDecimal(int a0, BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBigDecimal Not implemented"); }
  public void updateBinaryStream(String a0, InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBinaryStream(String a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBinaryStream(String a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBinaryStream(int a0, InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBinaryStream(int a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBinaryStream(int a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBinaryStream Not implemented"); }
  public void updateBlob(String a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBlob(String a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBlob(String a0, Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBlob(int a0, InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBlob(int a0, InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBlob(int a0, Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBlob Not implemented"); }
  public void updateBoolean(String a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBoolean Not implemented"); }
  public void updateBoolean(int a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBoolean Not implemented"); }
  public void updateByte(String a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateByte Not implemented"); }
  public void updateByte(int a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateByte Not implemented"); }
  public void updateBytes(String a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBytes Not implemented"); }
  public void updateBytes(int a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateBytes Not implemented"); }
  public void updateCharacterStream(String a0, Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateCharacterStream(String a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateCharacterStream(String a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateCharacterStream(int a0, Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateCharacterStream(int a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateCharacterStream(int a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateCharacterStream Not implemented"); }
  public void updateClob(String a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateClob(String a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateClob(String a0, Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateClob(int a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateClob(int a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateClob(int a0, Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateClob Not implemented"); }
  public void updateDate(String a0, Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateDate Not implemented"); }
  public void updateDate(int a0, Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateDate Not implemented"); }
  public void updateDouble(String a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateDouble Not implemented"); }
  public void updateDouble(int a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateDouble Not implemented"); }
  public void updateFloat(String a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateFloat Not implemented"); }
  public void updateFloat(int a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateFloat Not implemented"); }
  public void updateInt(String a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateInt Not implemented"); }
  public void updateInt(int a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateInt Not implemented"); }
  public void updateLong(String a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateLong Not implemented"); }
  public void updateLong(int a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateLong Not implemented"); }
  public void updateNCharacterStream(String a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNCharacterStream Not implemented"); }
  public void updateNCharacterStream(String a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNCharacterStream Not implemented"); }
  public void updateNCharacterStream(int a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNCharacterStream Not implemented"); }
  public void updateNCharacterStream(int a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNCharacterStream Not implemented"); }
  public void updateNClob(String a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNClob(String a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNClob(String a0, NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNClob(int a0, Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNClob(int a0, Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNClob(int a0, NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNClob Not implemented"); }
  public void updateNString(String a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNString Not implemented"); }
  public void updateNString(int a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNString Not implemented"); }
  public void updateNull(String a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNull Not implemented"); }
  public void updateNull(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateNull Not implemented"); }
  public void updateObject(String a0, Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateObject Not implemented"); }
  public void updateObject(String a0, Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateObject Not implemented"); }
  public void updateObject(int a0, Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateObject Not implemented"); }
  public void updateObject(int a0, Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateObject Not implemented"); }
  public void updateRef(String a0, Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateRef Not implemented"); }
  public void updateRef(int a0, Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateRef Not implemented"); }
  public void updateRow() throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateRow Not implemented"); }
  public void updateRowId(String a0, RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateRowId Not implemented"); }
  public void updateRowId(int a0, RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateRowId Not implemented"); }
  public void updateSQLXML(String a0, SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateSQLXML Not implemented"); }
  public void updateSQLXML(int a0, SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateSQLXML Not implemented"); }
  public void updateShort(String a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateShort Not implemented"); }
  public void updateShort(int a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateShort Not implemented"); }
  public void updateString(String a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateString Not implemented"); }
  public void updateString(int a0, String a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateString Not implemented"); }
  public void updateTime(String a0, Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateTime Not implemented"); }
  public void updateTime(int a0, Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateTime Not implemented"); }
  public void updateTimestamp(String a0, Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateTimestamp Not implemented"); }
  public void updateTimestamp(int a0, Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("JDBCResultSet.updateTimestamp Not implemented"); }
}
