/*
 * Statement whose prepare takes SQL with :1-style placeholders, binds values by index and runs
 * with execute; DescriptionTillReger2 prepares it once and rebinds before every execute.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IStatement {
    void close() throws SQLException;

    IResultSetMetaData prepare(String sql) throws SQLException;

    IResultSet execute() throws SQLException;

    void setQueryTimeout(int seconds) throws SQLException;

    void setString(int parameterIndex, String value) throws SQLException;

    int numParameters() throws SQLException;

    int getParameterType(int parameterIndex) throws SQLException;

    IResultSet getResultSet() throws SQLException;
}
