/*
 * Cursor over query rows that moves forward, backward, or to absolute and relative positions. It
 * returns each column value as a raw string.
 */
package com.garrarix.ow.b3.database;

public interface IResultSet
{
	
	public void close() throws DatabaseException;
	
	public boolean next() throws DatabaseException;
	public boolean previous()throws DatabaseException;
	public boolean first() throws DatabaseException;
	public boolean last() throws DatabaseException;
	public int getRow() throws DatabaseException;  
	public boolean absolute( int row ) throws DatabaseException;
	public boolean relative( int rows ) throws DatabaseException;

	/**
	 * Values come back as untyped strings; findColumn turns a column name into the index used
	 * here.
	 */
	public String getRawData( int columnIndex ) throws DatabaseException;
	
	public int findColumn( String columnName ) throws DatabaseException;

	public String getCursorName() throws DatabaseException;
	
	public IResultSetMetaData getMetaData() throws DatabaseException;

	public boolean isBeforeFirst() throws DatabaseException;
	public boolean isAfterLast() throws DatabaseException;
	public boolean isFirst() throws DatabaseException;
	public boolean isLast() throws DatabaseException;

	public void afterLast() throws DatabaseException;
	public void beforeFirst() throws DatabaseException;

	/**
	 * Fetch size is a row count, matching the setting on IStatement.
	 */
	public void setFetchSize(int rows) throws DatabaseException;
	public int getFetchSize() throws DatabaseException;
	
	
}
