/*
 * Catalog queries that return rows for tables, columns, primary keys and key relations; getTables
 * also has a variant filtered by table types.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IDatabaseMetaData {
    IResultSet getTables(String tablePattern) throws SQLException;

    IResultSet getTables(String tablePattern, String[] types) throws SQLException;

    IResultSet getColumns(String tableName) throws SQLException;

    IResultSet getPrimaryKeys(String tableName) throws SQLException;

    IResultSet getImportedKeys(String tableName) throws SQLException;

    IResultSet getExportedKeys(String tableName) throws SQLException;

    IResultSet getCrossReference(String primaryTable, String foreignTable) throws SQLException;
}
