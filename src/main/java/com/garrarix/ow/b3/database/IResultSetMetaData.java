/*
 * Per-column description of a result set. Each method takes a column index and reports type, size,
 * naming, nullability or writability, and getColumnCount gives the number of columns.
 */
package com.garrarix.ow.b3.database;

public interface IResultSetMetaData {

	public int getColumnCount() throws DatabaseException;

	public boolean isAutoIncrement(int column) throws DatabaseException;
	public boolean isCaseSensitive(int column) throws DatabaseException;
	public boolean isSearchable(int column) throws DatabaseException;
	public boolean isCurrency( int column) throws DatabaseException;
	/**
	 * Returns an int code rather than a boolean, unlike the other "is" methods in this interface.
	 */
	public int     isNullable(int column) throws DatabaseException;
	public boolean isSigned( int column) throws DatabaseException;
	public int     getColumnDisplaySize(int column) throws DatabaseException;
	public String  getColumnLabel(int column) throws DatabaseException;
	public String  getColumnName(int column) throws DatabaseException;
	public String  getSchemaName(int column) throws DatabaseException;
	public int     getPrecision(int column) throws DatabaseException;
	public int     getScale(int column) throws DatabaseException;
	public String  getTableName(int column) throws DatabaseException;
	public String  getCatalogName(int column) throws DatabaseException; 
	/**
	 * The int type code pairs with the name from getColumnTypeName.
	 */
	public int     getColumnType( int column) throws DatabaseException;
	public String  getColumnTypeName( int column) throws DatabaseException;
	
	/**
	 * Writability is asked through three separate queries, so callers should not treat one result
	 * as the inverse of another.
	 */
	public boolean isReadOnly( int column) throws DatabaseException;
	public boolean isWritable( int column) throws DatabaseException;
	public boolean isDefinitelyWritable( int column) throws DatabaseException;
}
