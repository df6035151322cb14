package com.garrarix.jdbc;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;

import java.math.BigDecimal;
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
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Forward-only, read-only result set over the rows of a query reply.
 * <p>
 * The rows node holds one element per row; each row holds one element per column, in the order
 * of the metadata. A column element's first child holds its value as text; a column element
 * without content is SQL NULL. Columns of depth > 1 hold one child element per array element and
 * are read through BaanJDBCArray. When the rows node carries a cursor attribute greater than zero,
 * the backend has more rows: after the last row of this set the statement's query is sent again
 * with that cursor (and the statement's fetch size) for the next set of rows.
 * <p>
 * Columns are found by name through the metadata (COLUMN_NAME) when the reply held metadata, and
 * otherwise through the element names of the current row, so getBoolean("READONLY") works on a
 * reply without metadata.
 */
public class BaanJDBCResultSet implements ResultSet {
	private static final ILogger s_logger = LoggerFactory.createLogger
	("com.garrarix.jdbc","BaanJDBCResultSet");

	private BaanJDBCStatement m_statement;
	private String m_nativeSQL;
	private Node m_rows;
	private Node m_metaData;
	private BaanJDBCResultSetMetaData m_resultSetMetaData;
	private Node m_row;
	private int m_rowNumber = 0;
	private boolean m_afterLast = false;
	private boolean m_wasNull = false;
	private boolean m_closed = false;

	/**
	 * rows and metaData may be null: no rows element gives an empty result set, no metadata
	 * makes getMetaData throw.
	 */
	public BaanJDBCResultSet(BaanJDBCStatement statement, Node rows, Node metaData) throws SQLException {
		m_statement = statement;
		m_nativeSQL = statement.getNativeSQL();
		m_rows = rows;
		m_metaData = metaData;
		if (metaData != null) {
			m_resultSetMetaData = new BaanJDBCResultSetMetaData(this, metaData);
		}
	}

	//===================================================================================
	// Navigation
	//===================================================================================

	public boolean next() throws SQLException {
		checkOpen();
		if (m_afterLast) {
			return false;
		}
		Node next = (m_row == null) ? firstElement(m_rows) : nextElement(m_row);
		// The set is exhausted: ask the backend for the next set while its cursor says there is one.
		while (next == null && fetchNextRows()) {
			next = firstElement(m_rows);
		}
		m_row = next;
		if (next == null) {
			m_afterLast = true;
			return false;
		}
		m_rowNumber++;
		return true;
	}

	/**
	 * Sends the query again with the cursor of the current rows node.
	 * @return false when the backend reported no further rows
	 */
	private boolean fetchNextRows() throws SQLException {
		if (!(m_rows instanceof Element)) {
			return false;
		}
		int cursor = 0;
		try {
			cursor = Integer.parseInt(((Element) m_rows).getAttribute(JDBCConstructor.CURSOR_ATTR));
		} catch (NumberFormatException e) {
			// no (numeric) cursor: this was the last set
		}
		if (cursor <= 0) {
			return false;
		}
		s_logger.message(BaanJDBCDriver.LOG_PREFIX + "Fetch next rows, cursor " + cursor);
		JDBCConstructor constructor = m_statement.m_connection.createJDBCConstructor(m_nativeSQL);
		if (m_statement.m_fetchSize > 0)
			constructor.setFetchSize(m_statement.m_fetchSize);
		constructor.setIncludeMeta(false);
		constructor.setCursor(cursor);
		BusDoc busdoc = constructor.execute();
		m_rows = constructor.getRows(busdoc);
		return m_rows != null;
	}

	private static Node firstElement(Node parent) {
		if (parent == null) return null;
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
		return n;
	}

	private static Node nextElement(Node node) {
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
		return n;
	}

	public void close() throws SQLException {
		m_closed = true;
		m_row = null;
		m_rows = null;
	}

	public boolean isClosed() throws SQLException {
		return m_closed;
	}

	public boolean isBeforeFirst() throws SQLException {
		return m_row == null && !m_afterLast && firstElement(m_rows) != null;
	}

	public boolean isAfterLast() throws SQLException {
		return m_afterLast && m_rowNumber > 0;
	}

	public boolean isFirst() throws SQLException {
		return m_row != null && m_rowNumber == 1;
	}

	public boolean isLast() throws SQLException {
		throw notSupported("isLast()");
	}

	public int getRow() throws SQLException {
		return m_row == null ? 0 : m_rowNumber;
	}

	public void beforeFirst() throws SQLException {
		throw notSupported("beforeFirst()");
	}

	public void afterLast() throws SQLException {
		throw notSupported("afterLast()");
	}

	public boolean first() throws SQLException {
		throw notSupported("first()");
	}

	public boolean last() throws SQLException {
		throw notSupported("last()");
	}

	public boolean absolute(int row) throws SQLException {
		throw notSupported("absolute()");
	}

	public boolean relative(int rows) throws SQLException {
		throw notSupported("relative()");
	}

	public boolean previous() throws SQLException {
		throw notSupported("previous()");
	}

	public void setFetchDirection(int direction) throws SQLException {
		if (direction != FETCH_FORWARD)
			throw notSupported("setFetchDirection(" + direction + ")");
	}

	public int getFetchDirection() throws SQLException {
		return FETCH_FORWARD;
	}

	/**
	 * The fetch size is the statement's; it applies to the following sets of this result set.
	 */
	public void setFetchSize(int rows) throws SQLException {
		m_statement.setFetchSize(rows);
	}

	public int getFetchSize() throws SQLException {
		return m_statement.getFetchSize();
	}

	public int getType() throws SQLException {
		return TYPE_FORWARD_ONLY;
	}

	public int getConcurrency() throws SQLException {
		return CONCUR_READ_ONLY;
	}

	public int getHoldability() throws SQLException {
		return m_statement.getResultSetHoldability();
	}

	public Statement getStatement() throws SQLException {
		return m_statement;
	}

	public SQLWarning getWarnings() throws SQLException {
		return null;
	}

	public void clearWarnings() throws SQLException {
	}

	public String getCursorName() throws SQLException {
		throw notSupported("getCursorName()");
	}

	public boolean rowUpdated() throws SQLException {
		return false;
	}

	public boolean rowInserted() throws SQLException {
		return false;
	}

	public boolean rowDeleted() throws SQLException {
		return false;
	}

	//===================================================================================
	// Columns
	//===================================================================================

	public ResultSetMetaData getMetaData() throws SQLException {
		if (m_resultSetMetaData == null) {
			s_logger.errorMessage("getMetaData(): no metadata in the reply");
			throw new SQLException("getMetaData(): no metadata in the reply");
		}
		return m_resultSetMetaData;
	}

	/**
	 * Names are compared ignoring case.
	 */
	public int findColumn(String columnName) throws SQLException {
		if (m_resultSetMetaData != null) {
			int count = m_resultSetMetaData.getColumnCount();
			for (int i = 1; i <= count; i++) {
				if (columnName.equalsIgnoreCase(m_resultSetMetaData.getColumnName(i)))
					return i;
			}
		} else if (m_row != null) {
			int i = 1;
			for (Node n = firstElement(m_row); n != null; n = nextElement(n), i++) {
				if (columnName.equalsIgnoreCase(n.getNodeName()))
					return i;
			}
		}
		s_logger.errorMessage("Column '" + columnName + "' not found");
		throw new SQLException("Column '" + columnName + "' not found");
	}

	public boolean wasNull() throws SQLException {
		return m_wasNull;
	}

	private void checkOpen() throws SQLException {
		if (m_closed)
			throw new SQLException("ResultSet is closed");
	}

	private Node getColumnNode(int columnIndex) throws SQLException {
		checkOpen();
		if (m_row == null) {
			s_logger.errorMessage("No current row");
			throw new SQLException("No current row");
		}
		int i = 1;
		for (Node n = firstElement(m_row); n != null; n = nextElement(n), i++) {
			if (i == columnIndex)
				return n;
		}
		s_logger.errorMessage("Column index " + columnIndex + " out of range");
		throw new SQLException("Column index " + columnIndex + " out of range");
	}

	/**
	 * The column text, null for SQL NULL (a column without content).
	 */
	private String getText(int columnIndex) throws SQLException {
		Node child = getColumnNode(columnIndex).getFirstChild();
		String value = (child == null) ? null : child.getNodeValue();
		m_wasNull = (value == null);
		return value;
	}

	private SQLException conversionError(int columnIndex, String value, String type) {
		s_logger.errorMessage("Value '" + value + "' of column " + columnIndex + " is not a " + type);
		return new SQLException("Value '" + value + "' of column " + columnIndex + " is not a " + type);
	}

	private SQLException notSupported(String method) {
		s_logger.errorMessage(method + " not supported");
		return new SQLException(method + " not supported");
	}

	public String getString(int columnIndex) throws SQLException {
		return getText(columnIndex);
	}

	/**
	 * "true" in any case gives true, and so does a nonzero integer; anything else gives false.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		if (s == null) return false;
		if (s.trim().equalsIgnoreCase("true")) return true;
		try {
			return Long.parseLong(s.trim()) != 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public byte getByte(int columnIndex) throws SQLException {
		return (byte) getLong(columnIndex, "byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
	}

	public short getShort(int columnIndex) throws SQLException {
		return (short) getLong(columnIndex, "short", Short.MIN_VALUE, Short.MAX_VALUE);
	}

	public int getInt(int columnIndex) throws SQLException {
		return (int) getLong(columnIndex, "int", Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public long getLong(int columnIndex) throws SQLException {
		return getLong(columnIndex, "long", Long.MIN_VALUE, Long.MAX_VALUE);
	}

	private long getLong(int columnIndex, String type, long min, long max) throws SQLException {
		String s = getText(columnIndex);
		if (s == null) return 0;
		long value;
		try {
			value = Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			throw conversionError(columnIndex, s, type);
		}
		if (value < min || value > max)
			throw conversionError(columnIndex, s, type);
		return value;
	}

	public float getFloat(int columnIndex) throws SQLException {
		return (float) getDouble(columnIndex);
	}

	public double getDouble(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		if (s == null) return 0.0;
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			throw conversionError(columnIndex, s, "double");
		}
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		if (s == null) return null;
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			throw conversionError(columnIndex, s, "decimal");
		}
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		BigDecimal value = getBigDecimal(columnIndex);
		return (value == null) ? null : value.setScale(scale, java.math.RoundingMode.HALF_UP);
	}

	/**
	 * Dates, times and timestamps are read by BaanJDBCTypes.get_java_util_Date
	 * ("yyyy-MM-dd'T'HH:mm:ss" or a date alone).
	 */
	public Date getDate(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		return (s == null) ? null : new Date(BaanJDBCTypes.get_java_util_Date(s).getTime());
	}

	public Time getTime(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		return (s == null) ? null : new Time(BaanJDBCTypes.get_java_util_Date(s).getTime());
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		String s = getText(columnIndex);
		return (s == null) ? null : new Timestamp(BaanJDBCTypes.get_java_util_Date(s).getTime());
	}

	/**
	 * The array column's elements, typed by the column's base type in the metadata.
	 */
	public Array getArray(int columnIndex) throws SQLException {
		Node column = getColumnNode(columnIndex);
		m_wasNull = false;
		return new BaanJDBCArray(column, columnIndex, getMetaData());
	}

	/**
	 * The Java object follows the column type of the metadata; without metadata the text is
	 * returned.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		if (m_resultSetMetaData == null) {
			return getString(columnIndex);
		}
		int type = m_resultSetMetaData.getColumnType(columnIndex);
		if (type == Types.ARRAY) {
			return getArray(columnIndex);
		}
		String s = getText(columnIndex);
		if (s == null) {
			return null;
		}
		switch (type) {
			case Types.BIT:
			case Types.BOOLEAN:
				return Boolean.valueOf(getBoolean(columnIndex));
			case Types.TINYINT:
				return Byte.valueOf(getByte(columnIndex));
			case Types.SMALLINT:
				return Short.valueOf(getShort(columnIndex));
			case Types.INTEGER:
				return Integer.valueOf(getInt(columnIndex));
			case Types.BIGINT:
				return Long.valueOf(getLong(columnIndex));
			case Types.REAL:
				return Float.valueOf(getFloat(columnIndex));
			case Types.FLOAT:
			case Types.DOUBLE:
				return Double.valueOf(getDouble(columnIndex));
			case Types.DECIMAL:
			case Types.NUMERIC:
				return getBigDecimal(columnIndex);
			case Types.DATE:
				return getDate(columnIndex);
			case Types.TIME:
				return getTime(columnIndex);
			case Types.TIMESTAMP:
				return getTimestamp(columnIndex);
			default:
				return s;
		}
	}

	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		return getObject(columnIndex);
	}

	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		Object value = getObject(columnIndex);
		if (value == null || type.isInstance(value))
			return type.cast(value);
		throw notSupported("getObject(" + type.getName() + ")");
	}

	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return getDate(columnIndex);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return getTime(columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return getTimestamp(columnIndex);
	}

	public String getNString(int columnIndex) throws SQLException {
		return getString(columnIndex);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		throw notSupported("getBytes()");
	}

	public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw notSupported("getAsciiStream()");
	}

	public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw notSupported("getUnicodeStream()");
	}

	public java.io.InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw notSupported("getBinaryStream()");
	}

	public java.io.Reader getCharacterStream(int columnIndex) throws SQLException {
		throw notSupported("getCharacterStream()");
	}

	public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw notSupported("getNCharacterStream()");
	}

	public Ref getRef(int columnIndex) throws SQLException {
		throw notSupported("getRef()");
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		throw notSupported("getBlob()");
	}

	public Clob getClob(int columnIndex) throws SQLException {
		throw notSupported("getClob()");
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		throw notSupported("getNClob()");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw notSupported("getSQLXML()");
	}

	public java.net.URL getURL(int columnIndex) throws SQLException {
		throw notSupported("getURL()");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw notSupported("getRowId()");
	}

	//-----------------------------------------------------------------------------------
	// By column name
	//-----------------------------------------------------------------------------------

	public boolean getBoolean(String columnLabel) throws SQLException {
		return getBoolean(findColumn(columnLabel));
	}

	public byte getByte(String columnLabel) throws SQLException {
		return getByte(findColumn(columnLabel));
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return getBytes(findColumn(columnLabel));
	}

	public double getDouble(String columnLabel) throws SQLException {
		return getDouble(findColumn(columnLabel));
	}

	public float getFloat(String columnLabel) throws SQLException {
		return getFloat(findColumn(columnLabel));
	}

	public int getInt(String columnLabel) throws SQLException {
		return getInt(findColumn(columnLabel));
	}

	public java.io.InputStream getAsciiStream(String columnLabel) throws SQLException {
		return getAsciiStream(findColumn(columnLabel));
	}

	public java.io.InputStream getBinaryStream(String columnLabel) throws SQLException {
		return getBinaryStream(findColumn(columnLabel));
	}

	public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return getUnicodeStream(findColumn(columnLabel));
	}

	public java.io.Reader getCharacterStream(String columnLabel) throws SQLException {
		return getCharacterStream(findColumn(columnLabel));
	}

	public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException {
		return getNCharacterStream(findColumn(columnLabel));
	}

	public Object getObject(String columnLabel) throws SQLException {
		return getObject(findColumn(columnLabel));
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return getObject(findColumn(columnLabel), type);
	}

	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		return getObject(findColumn(columnLabel), map);
	}

	public String getNString(String columnLabel) throws SQLException {
		return getNString(findColumn(columnLabel));
	}

	public String getString(String columnLabel) throws SQLException {
		return getString(findColumn(columnLabel));
	}

	public java.math.BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return getBigDecimal(findColumn(columnLabel));
	}

	public java.math.BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return getBigDecimal(findColumn(columnLabel), scale);
	}

	public java.net.URL getURL(String columnLabel) throws SQLException {
		return getURL(findColumn(columnLabel));
	}

	public Array getArray(String columnLabel) throws SQLException {
		return getArray(findColumn(columnLabel));
	}

	public Blob getBlob(String columnLabel) throws SQLException {
		return getBlob(findColumn(columnLabel));
	}

	public Clob getClob(String columnLabel) throws SQLException {
		return getClob(findColumn(columnLabel));
	}

	public Date getDate(String columnLabel) throws SQLException {
		return getDate(findColumn(columnLabel));
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		return getDate(findColumn(columnLabel), cal);
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		return getNClob(findColumn(columnLabel));
	}

	public Ref getRef(String columnLabel) throws SQLException {
		return getRef(findColumn(columnLabel));
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		return getRowId(findColumn(columnLabel));
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		return getSQLXML(findColumn(columnLabel));
	}

	public Time getTime(String columnLabel) throws SQLException {
		return getTime(findColumn(columnLabel));
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return getTime(findColumn(columnLabel), cal);
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return getTimestamp(findColumn(columnLabel));
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return getTimestamp(findColumn(columnLabel), cal);
	}

	public long getLong(String columnLabel) throws SQLException {
		return getLong(findColumn(columnLabel));
	}

	public short getShort(String columnLabel) throws SQLException {
		return getShort(findColumn(columnLabel));
	}

	//-----------------------------------------------------------------------------------
	// Updates are not supported
	//-----------------------------------------------------------------------------------

	public void cancelRowUpdates() throws SQLException {
		throw notSupported("cancelRowUpdates()");
	}

	public void deleteRow() throws SQLException {
		throw notSupported("deleteRow()");
	}

	public void insertRow() throws SQLException {
		throw notSupported("insertRow()");
	}

	public void moveToCurrentRow() throws SQLException {
		throw notSupported("moveToCurrentRow()");
	}

	public void moveToInsertRow() throws SQLException {
		throw notSupported("moveToInsertRow()");
	}

	public void refreshRow() throws SQLException {
		throw notSupported("refreshRow()");
	}

	public void updateArray(int columnIndex, Array x1) throws SQLException {
		throw notSupported("updateArray()");
	}

	public void updateArray(String columnLabel, Array x1) throws SQLException {
		throw notSupported("updateArray()");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x1, int x2) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x1, int x2) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateAsciiStream()");
	}

	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x1) throws SQLException {
		throw notSupported("updateBigDecimal()");
	}

	public void updateBigDecimal(String columnLabel, java.math.BigDecimal x1) throws SQLException {
		throw notSupported("updateBigDecimal()");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x1, int x2) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x1, int x2) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateBinaryStream()");
	}

	public void updateBlob(int columnIndex, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBlob(int columnIndex, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBlob(int columnIndex, Blob x1) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBlob(String columnLabel, java.io.InputStream x1) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBlob(String columnLabel, java.io.InputStream x1, long x2) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBlob(String columnLabel, Blob x1) throws SQLException {
		throw notSupported("updateBlob()");
	}

	public void updateBoolean(int columnIndex, boolean x1) throws SQLException {
		throw notSupported("updateBoolean()");
	}

	public void updateBoolean(String columnLabel, boolean x1) throws SQLException {
		throw notSupported("updateBoolean()");
	}

	public void updateByte(int columnIndex, byte x1) throws SQLException {
		throw notSupported("updateByte()");
	}

	public void updateByte(String columnLabel, byte x1) throws SQLException {
		throw notSupported("updateByte()");
	}

	public void updateBytes(int columnIndex, byte[] x1) throws SQLException {
		throw notSupported("updateBytes()");
	}

	public void updateBytes(String columnLabel, byte[] x1) throws SQLException {
		throw notSupported("updateBytes()");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x1) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x1, int x2) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader x1) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader x1, int x2) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateCharacterStream()");
	}

	public void updateClob(int columnIndex, java.io.Reader x1) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateClob(int columnIndex, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateClob(int columnIndex, Clob x1) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateClob(String columnLabel, java.io.Reader x1) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateClob(String columnLabel, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateClob(String columnLabel, Clob x1) throws SQLException {
		throw notSupported("updateClob()");
	}

	public void updateDate(int columnIndex, Date x1) throws SQLException {
		throw notSupported("updateDate()");
	}

	public void updateDate(String columnLabel, Date x1) throws SQLException {
		throw notSupported("updateDate()");
	}

	public void updateDouble(int columnIndex, double x1) throws SQLException {
		throw notSupported("updateDouble()");
	}

	public void updateDouble(String columnLabel, double x1) throws SQLException {
		throw notSupported("updateDouble()");
	}

	public void updateFloat(int columnIndex, float x1) throws SQLException {
		throw notSupported("updateFloat()");
	}

	public void updateFloat(String columnLabel, float x1) throws SQLException {
		throw notSupported("updateFloat()");
	}

	public void updateInt(int columnIndex, int x1) throws SQLException {
		throw notSupported("updateInt()");
	}

	public void updateInt(String columnLabel, int x1) throws SQLException {
		throw notSupported("updateInt()");
	}

	public void updateLong(int columnIndex, long x1) throws SQLException {
		throw notSupported("updateLong()");
	}

	public void updateLong(String columnLabel, long x1) throws SQLException {
		throw notSupported("updateLong()");
	}

	public void updateNCharacterStream(int columnIndex, java.io.Reader x1) throws SQLException {
		throw notSupported("updateNCharacterStream()");
	}

	public void updateNCharacterStream(int columnIndex, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateNCharacterStream()");
	}

	public void updateNCharacterStream(String columnLabel, java.io.Reader x1) throws SQLException {
		throw notSupported("updateNCharacterStream()");
	}

	public void updateNCharacterStream(String columnLabel, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateNCharacterStream()");
	}

	public void updateNClob(int columnIndex, java.io.Reader x1) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNClob(int columnIndex, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNClob(int columnIndex, NClob x1) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNClob(String columnLabel, java.io.Reader x1) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNClob(String columnLabel, java.io.Reader x1, long x2) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNClob(String columnLabel, NClob x1) throws SQLException {
		throw notSupported("updateNClob()");
	}

	public void updateNString(int columnIndex, String x1) throws SQLException {
		throw notSupported("updateNString()");
	}

	public void updateNString(String columnLabel, String x1) throws SQLException {
		throw notSupported("updateNString()");
	}

	public void updateNull(int columnIndex) throws SQLException {
		throw notSupported("updateNull()");
	}

	public void updateNull(String columnLabel) throws SQLException {
		throw notSupported("updateNull()");
	}

	public void updateObject(int columnIndex, Object x1) throws SQLException {
		throw notSupported("updateObject()");
	}

	public void updateObject(int columnIndex, Object x1, int x2) throws SQLException {
		throw notSupported("updateObject()");
	}

	public void updateObject(String columnLabel, Object x1) throws SQLException {
		throw notSupported("updateObject()");
	}

	public void updateObject(String columnLabel, Object x1, int x2) throws SQLException {
		throw notSupported("updateObject()");
	}

	public void updateRef(int columnIndex, Ref x1) throws SQLException {
		throw notSupported("updateRef()");
	}

	public void updateRef(String columnLabel, Ref x1) throws SQLException {
		throw notSupported("updateRef()");
	}

	public void updateRow() throws SQLException {
		throw notSupported("updateRow()");
	}

	public void updateRowId(int columnIndex, RowId x1) throws SQLException {
		throw notSupported("updateRowId()");
	}

	public void updateRowId(String columnLabel, RowId x1) throws SQLException {
		throw notSupported("updateRowId()");
	}

	public void updateSQLXML(int columnIndex, SQLXML x1) throws SQLException {
		throw notSupported("updateSQLXML()");
	}

	public void updateSQLXML(String columnLabel, SQLXML x1) throws SQLException {
		throw notSupported("updateSQLXML()");
	}

	public void updateShort(int columnIndex, short x1) throws SQLException {
		throw notSupported("updateShort()");
	}

	public void updateShort(String columnLabel, short x1) throws SQLException {
		throw notSupported("updateShort()");
	}

	public void updateString(int columnIndex, String x1) throws SQLException {
		throw notSupported("updateString()");
	}

	public void updateString(String columnLabel, String x1) throws SQLException {
		throw notSupported("updateString()");
	}

	public void updateTime(int columnIndex, Time x1) throws SQLException {
		throw notSupported("updateTime()");
	}

	public void updateTime(String columnLabel, Time x1) throws SQLException {
		throw notSupported("updateTime()");
	}

	public void updateTimestamp(int columnIndex, Timestamp x1) throws SQLException {
		throw notSupported("updateTimestamp()");
	}

	public void updateTimestamp(String columnLabel, Timestamp x1) throws SQLException {
		throw notSupported("updateTimestamp()");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw notSupported("unwrap()");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}
}
