/*
 * Describes a result's columns by index: count, name, type code, length and nullability.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IResultSetMetaData {
    int numResultCols() throws SQLException;

    String getColumnName(int column) throws SQLException;

    int getColumnType(int column) throws SQLException;

    int getColumnLength(int column) throws SQLException;

    int getColumnNullable(int column) throws SQLException;
}
