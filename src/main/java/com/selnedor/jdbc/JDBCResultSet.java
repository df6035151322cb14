/*
 * Adapts a database-layer result set to the JDBC ResultSet interface. Cursor movement, fetch size,
 * metadata and column lookup are handed to the wrapped set, and any DatabaseException it throws
 * comes back as a JDBCSQLException. Every value read starts from the column's raw text through
 * getString. getText trims that text and treats blank text as missing, and the typed getters parse
 * what remains. The wasNull flag is shared by all getters and is set again on each read. Getters
 * by column name resolve the index with findColumn and then read by index; update, stream, LOB and
 * Calendar methods only throw.
 */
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
  /**
   * The one source of rows and values. Each delegating method rethrows its DatabaseException
   * wrapped in a JDBCSQLException, so callers only ever see SQLException types.
   */
  private IResultSet m_resultSet;
  /**
   * State shared by every getter: getString sets it from whether the raw text is null, and getText
   * then forces it true for blank text. After any getter it therefore describes the last column
   * read; before the first read it is false.
   */
  private boolean m_wasNull = false;
  /**
   * Set only by close. isClosed answers from this flag and never asks the wrapped result set.
   */
  private boolean m_closed = false;

  /**
   * Package-private, so only this package creates instances. The argument must be non-null,
   * because every delegated call dereferences it.
   */
  JDBCResultSet( IResultSet resultSet )
  {
    m_resultSet = resultSet;
  }

  // navigation

  public boolean next() throws SQLException
  { try { return m_resultSet.next(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /**
   * Like next, each scrolling and position call below passes to the layer unchanged. This class
   * keeps no row position of its own, so getRow and the isFirst/isLast style tests report the
   * layer's cursor.
   */
  public boolean previous() throws SQLException
  { try { return m_resultSet.previous(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean first() throws SQLException
  { try { return m_resultSet.first(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  public boolean last() throws SQLException
  { try { return m_resultSet.last(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /**
   * The row number goes to the layer unchanged; any range check on it belongs to the layer.
   */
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
    // The flag is set before the layer is closed, so isClosed turns true even when the layer's
    // close then throws.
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
    // Only FETCH_FORWARD is accepted, and it does nothing. FETCH_REVERSE or FETCH_UNKNOWN raise
    // SQLFeatureNotSupportedException, which keeps this consistent with getFetchDirection's fixed
    // answer.
    if ( direction != FETCH_FORWARD )
      throw new SQLFeatureNotSupportedException( "JDBCResultSet.setFetchDirection Not implemented for direction " + direction );
  }

  public int getFetchDirection() throws SQLException
  { return FETCH_FORWARD; }

  public String getCursorName() throws SQLException
  { try { return m_resultSet.getCursorName(); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /**
   * Every named getter below relies on this to turn a label into the index it reads. How names are
   * matched is up to the layer.
   */
  public int findColumn( String columnName ) throws SQLException
  { try { return m_resultSet.findColumn( columnName ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /**
   * A new metadata wrapper is built on each call. getObject calls this for every value it reads,
   * so the layer's metadata is asked once per getObject.
   */
  public ResultSetMetaData getMetaData() throws SQLException
  { try { return new JDBCResultSetMetaData( m_resultSet.getMetaData() ); } catch ( DatabaseException e ) { throw new JDBCSQLException( e ); } }

  /** The statement is not known to this result set. */
  public Statement getStatement() throws SQLException
  { return null; }

  /**
   * A constant, whatever the layer's cursor can really do; the scrolling calls above still go to
   * the layer.
   */
  public int getType() throws SQLException
  { return TYPE_SCROLL_INSENSITIVE; }

  /**
   * Consistent with every update method further down, each of which throws.
   */
  public int getConcurrency() throws SQLException
  { return CONCUR_READ_ONLY; }

  public int getHoldability() throws SQLException
  { return HOLD_CURSORS_OVER_COMMIT; }

  /**
   * No warnings are ever collected, so this is always null and clearWarnings has nothing to clear.
   */
  public SQLWarning getWarnings() throws SQLException
  { return null; }

  public void clearWarnings() throws SQLException
  { }

  public boolean wasNull() throws SQLException
  { return m_wasNull; }

  public <T> T unwrap( Class<T> iface ) throws SQLException
  {
    // Only this object can be unwrapped. unwrap(ResultSet.class) returns this, while asking for
    // the wrapped layer's type throws, because that object is not handed out.
    if ( iface.isInstance( this ) )
      return iface.cast( this );
    throw new SQLException( "JDBCResultSet is not a " + iface.getName() );
  }

  /**
   * Uses the same isInstance test as unwrap, so true here means unwrap with that class succeeds.
   */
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
      // Only a null raw value counts as SQL NULL here. An empty or blank string is returned as it
      // is with wasNull false, whereas the typed getters treat blank text as missing.
      m_wasNull = ( raw == null );
      return raw;
    }
    catch ( DatabaseException e )
    {
      throw new JDBCSQLException( e );
    }
  }

  /**
   * Matches a whole JDBC date/time escape: braces around a d, t or ts keyword and a single-quoted
   * body, with optional spaces; group 1 is the body. Text that is not wrapped this way does not
   * match and passes through unchanged.
   */
  private static final java.util.regex.Pattern DATE_TIME_ESCAPE =
    java.util.regex.Pattern.compile( "^\\{\\s*(?:d|t|ts)\\s*'(.*)'\\s*\\}$" );

  /** The trimmed text, null for a missing or empty value. */
  private String getText( int columnIndex ) throws SQLException
  {
    String raw = getString( columnIndex );
    // Blank text counts as missing. wasNull is forced true here even though getString had just set
    // it false, and callers return their zero, false or null.
    if ( raw == null || raw.trim().length() == 0 )
    {
      m_wasNull = true;
      return null;
    }
    // Trimmed so that padded text such as ' 42 ' parses as 42.
    return raw.trim();
  }

  /** The text of a date or time value, taken out of its escape {d '...'}, {t '...'} or {ts '...'}. */
  private String getDateTimeText( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    // Anchored replaceFirst changes at most one whole match: {ts 'yyyy-mm-dd hh:mm:ss'} becomes
    // yyyy-mm-dd hh:mm:ss. The keyword is not checked against the getter, so the body of a {d ...}
    // escape also reaches getTime.
    return text == null ? null : DATE_TIME_ESCAPE.matcher( text ).replaceFirst( "$1" );
  }

  private SQLException conversionError( int columnIndex, String text, String type )
  {
    // SQLState 22018 marks a value that cannot be cast to the requested type. The message carries
    // the trimmed text and the column index.
    return new SQLException( "Value '" + text + "' of column " + columnIndex + " is no " + type, "22018" );
  }

  public long getLong( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    // A missing or blank value reads as 0, and wasNull, already set true by getText, tells it
    // apart from a real zero.
    if ( text == null )
      return 0;
    // Plain integers parse directly. Anything else, such as '12.7', '1e3' or a number beyond the
    // long range, falls back to BigDecimal.
    try { return Long.parseLong( text ); }
    catch ( NumberFormatException e )
    {
      // longValue drops the fraction toward zero: '12.7' gives 12, '-12.7' gives -12, '1e3' gives
      // 1000. A value beyond the long range keeps only its low 64 bits, and text that is no number
      // at all throws 22018.
      try { return new BigDecimal( text ).longValue(); }
      catch ( NumberFormatException e2 ) { throw conversionError( columnIndex, text, "number" ); }
    }
  }

  /**
   * Narrowed by cast from getLong, so fractions are already dropped and out-of-range values wrap:
   * 4294967297 reads as 1. A missing value gives 0.
   */
  public int getInt( int columnIndex ) throws SQLException
  { return (int) getLong( columnIndex ); }

  /**
   * The same narrowing to 16 bits: 70000 reads as 4464.
   */
  public short getShort( int columnIndex ) throws SQLException
  { return (short) getLong( columnIndex ); }

  /**
   * The same narrowing to 8 bits: 300 reads as 44, and 200 reads as -56.
   */
  public byte getByte( int columnIndex ) throws SQLException
  { return (byte) getLong( columnIndex ); }

  public double getDouble( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return 0;
    // Double.parseDouble also takes '1e3', 'Infinity' and 'NaN'. A comma decimal such as '1,5'
    // throws the 22018 conversion error, and a missing value gives 0.
    try { return Double.parseDouble( text ); }
    catch ( NumberFormatException e ) { throw conversionError( columnIndex, text, "number" ); }
  }

  /**
   * Narrowed from the double, so a value such as 0.1 becomes the nearest float, and anything
   * beyond the float range becomes infinity.
   */
  public float getFloat( int columnIndex ) throws SQLException
  { return (float) getDouble( columnIndex ); }

  public BigDecimal getBigDecimal( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    // Unlike the primitive getters, a missing value gives null rather than zero.
    if ( text == null )
      return null;
    // BigDecimal keeps the exact scale of the text, so '1.50' gives scale 2, and it does not
    // accept 'NaN' or 'Infinity'.
    try { return new BigDecimal( text ); }
    catch ( NumberFormatException e ) { throw conversionError( columnIndex, text, "number" ); }
  }

  public BigDecimal getBigDecimal( int columnIndex, int scale ) throws SQLException
  {
    BigDecimal value = getBigDecimal( columnIndex );
    // HALF_UP rounding: 2.345 at scale 2 gives 2.35, -2.345 gives -2.35, and scale 4 pads 2.345 to
    // 2.3450.
    return value == null ? null : value.setScale( scale, BigDecimal.ROUND_HALF_UP );
  }

  /** "true" (any case) or a non-zero number reads as true. */
  public boolean getBoolean( int columnIndex ) throws SQLException
  {
    String text = getText( columnIndex );
    if ( text == null )
      return false;
    // The comparison ignores case, so 'TRUE' and 'True' both read as true; 'false' falls through
    // to the number test below and reads as false.
    if ( text.equalsIgnoreCase( "true" ) )
      return true;
    // Any text that is neither 'true' nor a number, such as 'yes' or 'Y', reads as false without
    // error. '0.0' is false, while '-1' and '2.5' are true.
    try { return Double.parseDouble( text ) != 0; }
    catch ( NumberFormatException e ) { return false; }
  }

  /** The text is yyyy-mm-dd, or a timestamp whose date part is taken, either in its escape {d '...'} or {ts '...'}. */
  public Date getDate( int columnIndex ) throws SQLException
  {
    String text = getDateTimeText( columnIndex );
    if ( text == null )
      return null;
    // Text longer than 10 characters keeps its first 10, the yyyy-mm-dd part of a timestamp.
    // Shorter text goes whole to Date.valueOf, which takes only yyyy-[m]m-[d]d, so a bare hh:mm:ss
    // fails with 22018.
    try { return Date.valueOf( text.length() > 10 ? text.substring( 0, 10 ) : text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "date" ); }
  }

  /** The text is hh:mm:ss, or a timestamp whose time part is taken, either in its escape {t '...'} or {ts '...'}. */
  public Time getTime( int columnIndex ) throws SQLException
  {
    String text = getDateTimeText( columnIndex );
    if ( text == null )
      return null;
    // Text longer than 10 characters is read as a full timestamp, and its milliseconds become the
    // Time, so the value still holds the date. Text of 10 characters or fewer must be hh:mm:ss, so
    // a bare yyyy-mm-dd, exactly 10 long, fails.
    try { return text.length() > 10 ? new Time( Timestamp.valueOf( text ).getTime() ) : Time.valueOf( text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "time" ); }
  }

  /** The text is yyyy-mm-dd hh:mm:ss[.f...], or a date at midnight, either in its escape {ts '...'} or {d '...'}. */
  public Timestamp getTimestamp( int columnIndex ) throws SQLException
  {
    String text = getDateTimeText( columnIndex );
    if ( text == null )
      return null;
    // Text of exactly 10 characters is read as yyyy-mm-dd at local midnight. Any other length goes
    // to Timestamp.valueOf, which needs yyyy-[m]m-[d]d hh:mm:ss[.f...], so a short date written as
    // yyyy-m-d fails.
    try { return text.length() == 10 ? new Timestamp( Date.valueOf( text ).getTime() ) : Timestamp.valueOf( text ); }
    catch ( IllegalArgumentException e ) { throw conversionError( columnIndex, text, "timestamp" ); }
  }

  /** Converts by the column's type code. */
  public Object getObject( int columnIndex ) throws SQLException
  {
    // The conversion is picked from freshly fetched metadata on every call. A type code not listed
    // below falls through to the raw string.
    switch ( getMetaData().getColumnType( columnIndex ) )
    {
      case Types.INTEGER:
      case Types.SMALLINT:
      // Codes 103 and 106 are handled like INTEGER and SMALLINT and come back as Integer.
      case 103:
      case 106:
        // getText is called first only to test for a missing value, so the column is read twice.
        // getInt's cast applies, so a value beyond int range wraps.
        return getText( columnIndex ) == null ? null : Integer.valueOf( getInt( columnIndex ) );
      case Types.DOUBLE:
        return getText( columnIndex ) == null ? null : Double.valueOf( getDouble( columnIndex ) );
      case Types.DATE:
        // DATE and TIMESTAMP need no separate null test, because getDate and getTimestamp already
        // return null for missing text.
        return getDate( columnIndex );
      case Types.TIMESTAMP:
        return getTimestamp( columnIndex );
    }
    // Any other type code, for example VARCHAR, DECIMAL or TIME, gets the untrimmed raw text, and
    // wasNull is set only when that text is null.
    return getString( columnIndex );
  }

  /**
   * Each named getter resolves the name through findColumn and then reads by index, so conversion
   * and wasNull behave as in the index form. A failed lookup throws before any value is read.
   */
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

  public void cancelRowUpdates() throws SQLException
  {
    // Each method from here on throws a plain SQLException with no SQLState and a message naming
    // the method. setFetchDirection, by contrast, uses SQLFeatureNotSupportedException.
    throw new SQLException( "JDBCResultSet.cancelRowUpdates Not implemented" );
  }

  public void deleteRow() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.deleteRow Not implemented" );
  }

  public Array getArray( String columnName ) throws SQLException
  {
    // The named forms of these methods throw at once without calling findColumn, so an unknown
    // column name still gives the not-implemented message.
    throw new SQLException( "JDBCResultSet.getArray Not implemented" );
  }

  public Array getArray( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getArray Not implemented" );
  }

  public InputStream getAsciiStream( String columnName ) throws SQLException
  {
    // No stream view of the raw text is offered; a caller needing the column's content must use
    // getString.
    throw new SQLException( "JDBCResultSet.getAsciiStream Not implemented" );
  }

  public InputStream getAsciiStream( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getAsciiStream Not implemented" );
  }

  public InputStream getBinaryStream( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getBinaryStream Not implemented" );
  }

  public InputStream getBinaryStream( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getBinaryStream Not implemented" );
  }

  public Blob getBlob( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getBlob Not implemented" );
  }

  public Blob getBlob( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getBlob Not implemented" );
  }

  public byte[] getBytes( String columnName ) throws SQLException
  {
    // Bytes are not derived from the raw text either, since the text's encoding is not known to
    // this class.
    throw new SQLException( "JDBCResultSet.getBytes Not implemented" );
  }

  public byte[] getBytes( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getBytes Not implemented" );
  }

  public Reader getCharacterStream( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getCharacterStream Not implemented" );
  }

  public Reader getCharacterStream( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getCharacterStream Not implemented" );
  }

  public Clob getClob( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getClob Not implemented" );
  }

  public Clob getClob( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getClob Not implemented" );
  }

  /**
   * The Calendar overloads do not fall back to the zone-free getters above. A caller needing
   * another time zone must shift the value returned by getDate, getTime or getTimestamp itself.
   */
  public Date getDate( String columnName, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getDate Not implemented" );
  }

  public Date getDate( int columnIndex, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getDate Not implemented" );
  }

  public Reader getNCharacterStream( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getNCharacterStream Not implemented" );
  }

  public Reader getNCharacterStream( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getNCharacterStream Not implemented" );
  }

  public NClob getNClob( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getNClob Not implemented" );
  }

  public NClob getNClob( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getNClob Not implemented" );
  }

  public String getNString( String columnName ) throws SQLException
  {
    // Not routed to getString, although both would read the same raw text; getString is the
    // working way to read such a column.
    throw new SQLException( "JDBCResultSet.getNString Not implemented" );
  }

  public String getNString( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getNString Not implemented" );
  }

  public <T> T getObject( String columnName, Class<T> type ) throws SQLException
  {
    // Only the type-code switch in getObject(int) converts values; the typed and map-based forms
    // offer no mapping.
    throw new SQLException( "JDBCResultSet.getObject Not implemented" );
  }

  public Object getObject( String columnName, Map<String, Class<?>> map ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getObject Not implemented" );
  }

  public <T> T getObject( int columnIndex, Class<T> type ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getObject Not implemented" );
  }

  public Object getObject( int columnIndex, Map<String, Class<?>> map ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getObject Not implemented" );
  }

  public Ref getRef( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getRef Not implemented" );
  }

  public Ref getRef( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getRef Not implemented" );
  }

  public RowId getRowId( String columnName ) throws SQLException
  {
    // Row ids are not exposed by the layer interface this class reads from.
    throw new SQLException( "JDBCResultSet.getRowId Not implemented" );
  }

  public RowId getRowId( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getRowId Not implemented" );
  }

  public SQLXML getSQLXML( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getSQLXML Not implemented" );
  }

  public SQLXML getSQLXML( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getSQLXML Not implemented" );
  }

  public Time getTime( String columnName, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getTime Not implemented" );
  }

  public Time getTime( int columnIndex, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getTime Not implemented" );
  }

  public Timestamp getTimestamp( String columnName, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getTimestamp Not implemented" );
  }

  public Timestamp getTimestamp( int columnIndex, Calendar cal ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getTimestamp Not implemented" );
  }

  public URL getURL( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getURL Not implemented" );
  }

  public URL getURL( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getURL Not implemented" );
  }

  public InputStream getUnicodeStream( String columnName ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getUnicodeStream Not implemented" );
  }

  public InputStream getUnicodeStream( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.getUnicodeStream Not implemented" );
  }

  public void insertRow() throws SQLException
  {
    // Row changes are refused: insertRow, both move methods and refreshRow all throw, in line with
    // CONCUR_READ_ONLY.
    throw new SQLException( "JDBCResultSet.insertRow Not implemented" );
  }

  public void moveToCurrentRow() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.moveToCurrentRow Not implemented" );
  }

  public void moveToInsertRow() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.moveToInsertRow Not implemented" );
  }

  public void refreshRow() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.refreshRow Not implemented" );
  }

  public boolean rowDeleted() throws SQLException
  {
    // These row-state queries throw rather than answering false, so a caller probing for changes
    // must catch SQLException.
    throw new SQLException( "JDBCResultSet.rowDeleted Not implemented" );
  }

  public boolean rowInserted() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.rowInserted Not implemented" );
  }

  public boolean rowUpdated() throws SQLException
  {
    throw new SQLException( "JDBCResultSet.rowUpdated Not implemented" );
  }

  public void updateArray( String columnName, Array x ) throws SQLException
  {
    // Each update method throws at once without touching the layer, so no row is ever changed
    // through this class.
    throw new SQLException( "JDBCResultSet.updateArray Not implemented" );
  }

  public void updateArray( int columnIndex, Array x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateArray Not implemented" );
  }

  public void updateAsciiStream( String columnName, InputStream x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateAsciiStream( String columnName, InputStream x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateAsciiStream( String columnName, InputStream x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateAsciiStream( int columnIndex, InputStream x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateAsciiStream( int columnIndex, InputStream x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateAsciiStream( int columnIndex, InputStream x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateAsciiStream Not implemented" );
  }

  public void updateBigDecimal( String columnName, BigDecimal x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBigDecimal Not implemented" );
  }

  public void updateBigDecimal( int columnIndex, BigDecimal x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBigDecimal Not implemented" );
  }

  public void updateBinaryStream( String columnName, InputStream x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBinaryStream( String columnName, InputStream x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBinaryStream( String columnName, InputStream x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBinaryStream( int columnIndex, InputStream x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBinaryStream( int columnIndex, InputStream x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBinaryStream( int columnIndex, InputStream x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBinaryStream Not implemented" );
  }

  public void updateBlob( String columnName, InputStream inputStream, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBlob( String columnName, InputStream inputStream ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBlob( String columnName, Blob x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBlob( int columnIndex, InputStream inputStream, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBlob( int columnIndex, InputStream inputStream ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBlob( int columnIndex, Blob x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBlob Not implemented" );
  }

  public void updateBoolean( String columnName, boolean x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBoolean Not implemented" );
  }

  public void updateBoolean( int columnIndex, boolean x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBoolean Not implemented" );
  }

  public void updateByte( String columnName, byte x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateByte Not implemented" );
  }

  public void updateByte( int columnIndex, byte x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateByte Not implemented" );
  }

  public void updateBytes( String columnName, byte[] x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBytes Not implemented" );
  }

  public void updateBytes( int columnIndex, byte[] x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateBytes Not implemented" );
  }

  public void updateCharacterStream( String columnName, Reader x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateCharacterStream( String columnName, Reader x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateCharacterStream( String columnName, Reader x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateCharacterStream( int columnIndex, Reader x, int length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateCharacterStream( int columnIndex, Reader x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateCharacterStream( int columnIndex, Reader x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateCharacterStream Not implemented" );
  }

  public void updateClob( String columnName, Reader reader, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateClob( String columnName, Reader reader ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateClob( String columnName, Clob x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateClob( int columnIndex, Reader reader, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateClob( int columnIndex, Reader reader ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateClob( int columnIndex, Clob x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateClob Not implemented" );
  }

  public void updateDate( String columnName, Date x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateDate Not implemented" );
  }

  public void updateDate( int columnIndex, Date x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateDate Not implemented" );
  }

  public void updateDouble( String columnName, double x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateDouble Not implemented" );
  }

  public void updateDouble( int columnIndex, double x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateDouble Not implemented" );
  }

  public void updateFloat( String columnName, float x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateFloat Not implemented" );
  }

  public void updateFloat( int columnIndex, float x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateFloat Not implemented" );
  }

  public void updateInt( String columnName, int x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateInt Not implemented" );
  }

  public void updateInt( int columnIndex, int x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateInt Not implemented" );
  }

  public void updateLong( String columnName, long x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateLong Not implemented" );
  }

  public void updateLong( int columnIndex, long x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateLong Not implemented" );
  }

  public void updateNCharacterStream( String columnName, Reader x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNCharacterStream Not implemented" );
  }

  public void updateNCharacterStream( String columnName, Reader x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNCharacterStream Not implemented" );
  }

  public void updateNCharacterStream( int columnIndex, Reader x, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNCharacterStream Not implemented" );
  }

  public void updateNCharacterStream( int columnIndex, Reader x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNCharacterStream Not implemented" );
  }

  public void updateNClob( String columnName, Reader reader, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNClob( String columnName, Reader reader ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNClob( String columnName, NClob nClob ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNClob( int columnIndex, Reader reader, long length ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNClob( int columnIndex, Reader reader ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNClob( int columnIndex, NClob nClob ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNClob Not implemented" );
  }

  public void updateNString( String columnName, String nString ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNString Not implemented" );
  }

  public void updateNString( int columnIndex, String nString ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNString Not implemented" );
  }

  public void updateNull( String columnName ) throws SQLException
  {
    // Even setting a column to null is refused, in the same way as value updates.
    throw new SQLException( "JDBCResultSet.updateNull Not implemented" );
  }

  public void updateNull( int columnIndex ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateNull Not implemented" );
  }

  public void updateObject( String columnName, Object x, int scaleOrLength ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateObject Not implemented" );
  }

  public void updateObject( String columnName, Object x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateObject Not implemented" );
  }

  public void updateObject( int columnIndex, Object x, int scaleOrLength ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateObject Not implemented" );
  }

  public void updateObject( int columnIndex, Object x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateObject Not implemented" );
  }

  public void updateRef( String columnName, Ref x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateRef Not implemented" );
  }

  public void updateRef( int columnIndex, Ref x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateRef Not implemented" );
  }

  public void updateRow() throws SQLException
  {
    // There is no pending row state to write, since no update method above records anything.
    throw new SQLException( "JDBCResultSet.updateRow Not implemented" );
  }

  public void updateRowId( String columnName, RowId x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateRowId Not implemented" );
  }

  public void updateRowId( int columnIndex, RowId x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateRowId Not implemented" );
  }

  public void updateSQLXML( String columnName, SQLXML xmlObject ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateSQLXML Not implemented" );
  }

  public void updateSQLXML( int columnIndex, SQLXML xmlObject ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateSQLXML Not implemented" );
  }

  public void updateShort( String columnName, short x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateShort Not implemented" );
  }

  public void updateShort( int columnIndex, short x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateShort Not implemented" );
  }

  public void updateString( String columnName, String x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateString Not implemented" );
  }

  public void updateString( int columnIndex, String x ) throws SQLException
  {
    // String updates are refused like every other type; getString is read-only.
    throw new SQLException( "JDBCResultSet.updateString Not implemented" );
  }

  public void updateTime( String columnName, Time x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateTime Not implemented" );
  }

  public void updateTime( int columnIndex, Time x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateTime Not implemented" );
  }

  public void updateTimestamp( String columnName, Timestamp x ) throws SQLException
  {
    throw new SQLException( "JDBCResultSet.updateTimestamp Not implemented" );
  }

  public void updateTimestamp( int columnIndex, Timestamp x ) throws SQLException
  {
    // This is the last of the update methods; the named and index forms behave the same way.
    throw new SQLException( "JDBCResultSet.updateTimestamp Not implemented" );
  }
}
