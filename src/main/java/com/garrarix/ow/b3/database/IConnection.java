/*
 * Session interface that hands out plain statements, prepared statements and metadata objects and
 * reports product details; every method except getDatabaseMetaData declares DatabaseException.
 */
package com.garrarix.ow.b3.database;

public interface IConnection	{
	
	/**
	 * Integer codes that tell apart the client API kinds.
	 */
	public static final int API_TYPE_ODBC2		= 0;
	public static final int API_TYPE_ODBC3		= 1;
	public static final int API_TYPE_JDBC		= 2;
	public static final int API_TYPE_OLE_DB		= 3;
	
	public IPreparedStatement prepareStatement( String szStatement ) throws DatabaseException;
	public IStatement createStatement() throws DatabaseException;
	public IDatabaseMetaData getDatabaseMetaData();
	
	public IDatabaseInformation getInformation() throws DatabaseException;

	public String getDatabaseProductName() throws DatabaseException;
	public String getDatabaseProductVersion() throws DatabaseException;
	
	public void close() throws DatabaseException;
	
}
