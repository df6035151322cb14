/*
 * Statement whose SQL is fixed when it is prepared: parameters are set as raw strings by index,
 * then execute or executeQuery runs it without SQL text.
 */
package com.garrarix.ow.b3.database;

public interface IPreparedStatement extends IStatement
{
	
	public boolean execute() throws DatabaseException;
	public IResultSet executeQuery() throws DatabaseException;

	public IParameterMetaData getParameterMetaData() throws DatabaseException;  
	public void setParameter( int index, String rawData ) throws DatabaseException;

	public IResultSetMetaData getMetaData() throws DatabaseException;

	public void clearParameters() throws DatabaseException;
	
}
