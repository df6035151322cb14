/*
 * Contract for one open session created by Driver.connect, exposing identifiers, statement
 * creation, metadata, descriptions and native table metadata. Only the id, API and company-mode
 * getters declare no SQLException.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

public interface IConnection {
    DescriptionMetaData getDescriptionCache() throws SQLException;

    IJbdb getIJbdb_api();

    int getConnectionId();

    int getSessionId();

    void close() throws SQLException;

    IStatement createStatement() throws SQLException;

    boolean isClosed() throws SQLException;

    boolean isReadOnly() throws SQLException;

    IDatabaseMetaData getDatabaseMetaData() throws SQLException;

    IDatabaseInformation getDatabaseInformation() throws SQLException;

    boolean isSingleCompanyMode();

    IJbdb.ITable getTableMetadata(String tableName) throws SQLException;
}
