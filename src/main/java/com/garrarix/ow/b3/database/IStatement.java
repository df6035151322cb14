/*
 * Runs SQL text given on each call. executeQuery returns the result set directly, while execute
 * runs the SQL and getResultSet then fetches the result. Timeout and fetch size can also be set.
 */
package com.garrarix.ow.b3.database;

public interface IStatement 
{
	
	public void close() throws DatabaseException;
	public boolean execute( String sSQL ) throws DatabaseException;
	public IResultSet getResultSet() throws DatabaseException;
	public IResultSet executeQuery( String sSQL ) throws DatabaseException;
	
	public int getQueryTimeout() throws DatabaseException;
	public void setQueryTimeout( int millis ) throws DatabaseException;
	
	public void setFetchSize( int rows ) throws DatabaseException;
	public int getFetchSize() throws DatabaseException;
	
}
