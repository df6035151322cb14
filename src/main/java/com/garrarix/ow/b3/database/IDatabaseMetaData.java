/*
 * Catalog queries that return every answer as IResultSet rows, which are read as raw strings
 * through getRawData. Failures are reported as DatabaseException.
 */
package com.garrarix.ow.b3.database;

public interface IDatabaseMetaData
{
	
	public IResultSet getTables( String catalog, String schemaPattern ) throws DatabaseException;	
	public IResultSet getTableTypes() throws DatabaseException;
	public IResultSet getColumns( String tableNamePattern, String columnNamePattern ) throws DatabaseException;
	/**
	 * Scope, nullability and type are passed as plain int codes, not typed values.
	 */
	public IResultSet getSpecialColumns(  String table, int scope, int nullable, int nType ) throws DatabaseException;
	public IResultSet getPrimaryKeys( String table ) throws DatabaseException;
	public IResultSet getIndexInfo( String tableNamePattern, boolean bUnique, boolean bApproximate ) throws DatabaseException;	
	public IResultSet getImportedKeys(String table) throws DatabaseException;
	public IResultSet getExportedKeys(String table) throws DatabaseException;
 	/**
 	 * Takes both the primary and the foreign table, unlike the single-table imported and exported
 	 * key queries.
 	 */
 	public IResultSet getCrossReference(String primaryTable, String foreignTable) throws DatabaseException;
 	public IResultSet getTypeInfo(int iType) throws DatabaseException;

	
}
