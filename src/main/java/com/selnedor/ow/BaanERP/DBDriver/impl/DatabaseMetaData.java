package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.IDatabaseMetaData;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

/**
 * Get meta data about the database.
 * 
 * Gives access to result sets listing tables, columns and keys.
 */
public class DatabaseMetaData implements IDatabaseMetaData
{
	/************************************************************************/
	// Instance variables
	private Connection m_Connection = null;

	/************************************************************************/
	/**
	 * Constructor.
	 * 
	 * Creates a meta data object, attached to a particular connection.
	 * 
	 * @param connection
	 *            Which database to query metadata about.
	 */
	DatabaseMetaData(Connection connection)
	{
		// No query runs until one of the methods below is called.
		m_Connection = connection;
	}

	/************************************************************************/
	/**
	 * List information about available tables in the database.
	 * 
	 * @param matching
	 *            A SQL LIKE-style match pattern to return results for. Can be a
	 *            filename, or match pattern including % wildcards, and single
	 *            character placeholders.
	 */
	public IResultSet getTables(String matching) throws SQLException
	{
		// A null types array is passed on unchanged to TablesResultSet.
		return getTables( matching, null );
	}

	/************************************************************************/
	/**
	 * List information about available tables in the database.
	 * 
	 * @param matching
	 *            A SQL LIKE-style match pattern to return results for. Can be a
	 *            filename, or match pattern including % wildcards, and single
	 *            character placeholders.
	 * @param types
	 *            An array of strings to restrict the returned types of objects.
	 */
	public IResultSet getTables(String matching, String[] types)
			throws SQLException
	{
		// Unlike the other lookups, matching is not trimmed.
		return new TablesResultSet( m_Connection, matching, types );
	}

	/************************************************************************/
	/**
	 * List columns in tableMatch.
	 * 
	 * @param tableMatch
	 *            The table to list columns for. The current implementation only
	 *            does an exact match on table names.
	 */
	public IResultSet getColumns(String tableMatch) throws SQLException
	{
		// Names are trimmed, so a null name throws NullPointerException. ColumnsResultSet prepares
		// its query in the constructor, so an unknown table fails here and not on next().
		return new ColumnsResultSet( m_Connection, tableMatch.trim() );
	}

	/************************************************************************/
	public IResultSet getPrimaryKeys(String table) throws SQLException
	{
		return new PrimaryKeysResultSet( m_Connection, table.trim() );
	}

	/************************************************************************/
	public IResultSet getExportedKeys(String primaryKey) throws SQLException
	{
		// The argument is a table name. ExportedKeysResultSet reads its first 8 characters.
		return new ExportedKeysResultSet( m_Connection, primaryKey.trim() );
	}

	/************************************************************************/
	public IResultSet getImportedKeys(String foreignKey) throws SQLException
	{
		return new ImportedKeysResultSet( m_Connection, foreignKey.trim() );
	}

	/************************************************************************/
	public IResultSet getCrossReference(String primaryKey, String foreignKey)
			throws SQLException
	{
		// Primary table first, then foreign table. The result is the foreign table's imported
		// keys, filtered to the primary table.
		return new CrossReferenceResultSet( m_Connection, primaryKey.trim(),
				foreignKey.trim() );
	}

}
