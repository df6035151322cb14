/*
 * Text lookups for a table's description and for one column's description.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IDescriptions {
    String queryTableDescription(String tableKey) throws SQLException;

    String queryColumnDescription(String tableName, String columnName) throws SQLException;
}
