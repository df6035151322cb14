/*
 * Rows from IStatement.execute: call next before reading each row with getString, and close when
 * done, as DescriptionTillReger2 does.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IResultSet {
    void close() throws SQLException;

    String getString(int columnIndex) throws SQLException;

    String getString(String columnName) throws SQLException;

    int findColumn(String columnName) throws SQLException;

    boolean next() throws SQLException;

    IResultSetMetaData getMetaData() throws SQLException;
}
