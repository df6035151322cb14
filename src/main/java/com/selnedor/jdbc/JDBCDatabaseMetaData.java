/*
 * Adapts the wrapped connection's metadata object to java.sql.DatabaseMetaData, so JDBC tools can
 * list tables, columns, keys and types. The constructor fetches that metadata object and the
 * connection's XML information once. The catalog queries then pass only their table, column and
 * type arguments to it, wrap each returned set in a JDBCResultSet, and turn DatabaseException into
 * JDBCSQLException. Product name and version are read from the wrapped connection on each call,
 * while driver name and version come from a fresh JDBCConnectorComponentInfo. Most of the
 * remaining capability queries throw SQLException carrying the method name, and a few return fixed
 * answers.
 */
package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IDatabaseMetaData;
import com.garrarix.owimpl.b3.database.Information;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Extends Information and fills its inherited m_xmlData in the constructor, so an instance is both
 * a JDBC metadata object and an Information carrying the connection's XML data.
 */
public class JDBCDatabaseMetaData extends Information implements DatabaseMetaData {

    /**
     * Owning JDBC connection; its m_connection field is the wrapped connection, used for product
     * name and version lookups and, at construction, for the metadata and information objects.
     */
    private JDBCConnection          m_connection     = null;
    /**
     * Obtained once in the constructor; every forwarding query below uses this same instance
     * rather than asking the connection again.
     */
    private IDatabaseMetaData       m_databaseMetaData = null;

    /**
     * Package-private, so only code in com.selnedor.jdbc can construct it. If either lookup throws
     * DatabaseException, construction fails with JDBCSQLException and no instance is returned.
     */
    JDBCDatabaseMetaData(JDBCConnection connection) throws SQLException {
        try {
            this.m_connection = connection;
            // m_connection must be assigned first because this lookup and the next both reach
            // through it.
            this.m_databaseMetaData = this.m_connection.m_connection.getDatabaseMetaData();
            this.m_xmlData = this.m_connection.m_connection.getInformation().getXMLData();
        }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Per the JDBC signature, arg1 and arg2 are the catalog and schema pattern; they are not
     * passed on, so only the table pattern arg3 and the column pattern arg4 filter the result.
     */
    public ResultSet getColumns(String arg1, String arg2, String arg3, String arg4) throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getColumns(arg3, arg4)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    public java.sql.Connection getConnection() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData. Not implemented");
    }
    public ResultSet getTableTypes() throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getTableTypes()); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Catalog and schema are ignored; arg3 is the table name pattern and arg4 the table types,
     * which are flattened into one comma-separated string for the metadata object.
     */
    public ResultSet getTables(String arg1, String arg2, String arg3, String[] arg4) throws SQLException {
        String types = "";
        int idx = 0;
        // check types filter...
        if (arg4 != null && arg4.length > 0) {
            // Each element but the last gets a trailing comma, and the loop stops with idx at
            // length - 1, so the statement after it adds the last element bare: {"TABLE","VIEW"}
            // gives "TABLE,VIEW", while a one-element array skips the loop and yields just that
            // element.
            for (idx = 0; idx < arg4.length - 1; idx++) {
                types += arg4[idx] + ",";
            }
            types += arg4[idx];
        }
        
        try { return new JDBCResultSet( m_databaseMetaData.getTables(arg3, types)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Only the table name arg3 is passed on; catalog and schema are dropped.
     */
    public ResultSet getPrimaryKeys(String arg1, String arg2, String arg3) throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getPrimaryKeys(arg3)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Same pattern as getPrimaryKeys: only the table name arg3 reaches the metadata object.
     */
    public ResultSet getImportedKeys(String arg1, String arg2, String arg3) throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getImportedKeys(arg3)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Same pattern again: only the table name arg3 is passed on.
     */
    public ResultSet getExportedKeys(String arg1, String arg2, String arg3) throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getExportedKeys(arg3)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Of the six JDBC arguments (parent catalog, schema and table, then foreign catalog, schema
     * and table), only the two table names arg3 and arg6 are passed on.
     */
    public ResultSet getCrossReference(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) throws SQLException {
        try { return new JDBCResultSet( m_databaseMetaData.getCrossReference(arg3, arg6)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    public ResultSet getTypeInfo() throws SQLException {
        // Passes a fixed 0 to the metadata object's getTypeInfo, so no caller input affects the
        // result.
        try { return new JDBCResultSet( m_databaseMetaData.getTypeInfo(0)); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    public String getDatabaseProductName() throws SQLException {
        // Read from the wrapped connection on every call, not cached like the metadata object.
        try { return m_connection.m_connection.getDatabaseProductName(); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    public String getDatabaseProductVersion() throws SQLException {
        try { return m_connection.m_connection.getDatabaseProductVersion(); }
        catch( DatabaseException e ) { throw new com.selnedor.jdbc.JDBCSQLException(e); }
    }
    /**
     * Takes the part of the version string before the first dot. Any failure is caught and yields
     * 0: a null version, a version with no dot (substring then gets end index -1), or non-numeric
     * text. Example: "2.5.1" has its first dot at 1, so the substring is "2" and the result is 2.
     */
    public int getDriverMajorVersion() {
        try {
            String version = new JDBCConnectorComponentInfo().getVersion();
            return Integer.parseInt(version.substring(0, version.indexOf(".")));
        }
        catch (Exception ex) { return 0; }
    }
    /**
     * Takes the text between the first and second dot, or up to the end when there is no second
     * dot. For "2.5.1": i = 1, j = 3, substring "5", result 5. For "2.5": j starts as -1 and
     * becomes 3, giving the same result. Parsing or index errors yield 0.
     */
    public int getDriverMinorVersion() {
        String version = null;

        try {
            version = new JDBCConnectorComponentInfo().getVersion();

            int i = version.indexOf(".");
            int j = version.indexOf(".", i + 1);
            if (j < 0)
                j = version.length();

            return Integer.parseInt(version.substring(i + 1, j));
        }
        catch (Exception ex) { return 0; }
    }
    /**
     * A fresh component info object is built on each call; nothing is cached.
     */
    public String getDriverName() throws SQLException {
        JDBCConnectorComponentInfo info = new JDBCConnectorComponentInfo();
        return info.getComponentName();
    }
    /**
     * Uses the same source as getDriverMajorVersion and getDriverMinorVersion, so the three agree
     * with each other; they are independent of the constants JDBCDriver returns from
     * getMajorVersion and getMinorVersion.
     */
    public String getDriverVersion() throws SQLException {
        JDBCConnectorComponentInfo info = new JDBCConnectorComponentInfo();
        return info.getVersion();
    }
    public String getURL() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData. Not implemented");
    }
    public String getUserName() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData. Not implemented");
    }
    /**
     * Fixed JDBC level 3.0 regardless of the connection; getJDBCMinorVersion below supplies the 0.
     */
    public int getJDBCMajorVersion() throws SQLException { return 3; }
    public int getJDBCMinorVersion() throws SQLException { return 0; }
    /**
     * This method and the similar ones that follow report no capability: each throws SQLException
     * whose message names the method, so callers probing features must catch it.
     */
    public boolean othersDeletesAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.othersDeletesAreVisible Not implemented");
    }
    public boolean othersInsertsAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.othersInsertsAreVisible Not implemented");
    }
    public boolean othersUpdatesAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.othersUpdatesAreVisible Not implemented");
    }
    public boolean ownDeletesAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.ownDeletesAreVisible Not implemented");
    }
    public boolean ownInsertsAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.ownInsertsAreVisible Not implemented");
    }
    public boolean ownUpdatesAreVisible(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.ownUpdatesAreVisible Not implemented");
    }
    public boolean storesLowerCaseIdentifiers() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.storesLowerCaseIdentifiers Not implemented");
    }
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException  {
        throw new SQLException("JDBCDatabaseMetaData.storesLowerCaseQuotedIdentifiers Not implemented");
    }
    public boolean storesMixedCaseIdentifiers() throws SQLException  {
        throw new SQLException("JDBCDatabaseMetaData.storesMixedCaseIdentifiers Not implemented");
    }
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException  {
        throw new SQLException("JDBCDatabaseMetaData.storesMixedCaseQuotedIdentifiers Not implemented");
    }
    public boolean storesUpperCaseIdentifiers() throws SQLException  {
        throw new SQLException("JDBCDatabaseMetaData.storesUpperCaseIdentifiers Not implemented");
    }
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.storesUpperCaseQuotedIdentifiers Not implemented");
    }
    public boolean supportsConvert() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsConvert Not implemented");
    }
    public boolean supportsConvert(int arg1, int arg2) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsConvert Not implemented");
    }
    public boolean supportsResultSetConcurrency(int arg1, int arg2) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsResultSetConcurrency Not implemented");
    }
    public boolean supportsResultSetHoldability(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsResultSetHoldability Not implemented");
    }
    public boolean supportsResultSetType(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsResultSetType Not implemented");
    }
    public boolean updatesAreDetected(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.updatesAreDetected Not implemented");
    }
    public boolean usesLocalFilePerTable() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.usesLocalFilePerTable Not implemented");
    }
    public boolean usesLocalFiles() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.usesLocalFiles Not implemented");
    }
    public boolean allProceduresAreCallable() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.allProceduresAreCallable Not implemented");
    }
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.dataDefinitionCausesTransactionCommit Not implemented");
    }
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.dataDefinitionIgnoredInTransactions Not implemented");
    }
    public boolean deletesAreDetected(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.deletesAreDetected Not implemented");
    }
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.doesMaxRowSizeIncludeBlobs Not implemented");
    }
    public ResultSet getBestRowIdentifier(String arg1, String arg2, String arg3, int arg4, boolean arg5) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getBestRowIdentifier Not implemented");
    }
    public String getCatalogSeparator() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getCatalogSeparator Not implemented");
    }
    public String getCatalogTerm() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getCatalogTerm Not implemented");
    }
    public ResultSet getCatalogs() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getCatalogs Not implemented");
    }
    public ResultSet getColumnPrivileges(String arg1, String arg2, String arg3, String arg4) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getColumnPrivileges Not implemented");
    }
    public ResultSet getIndexInfo(String arg1, String arg2, String arg3, boolean arg4, boolean arg5) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getIndexInfo Not implemented");
    }
    public ResultSet getAttributes(String arg1, String arg2, String arg3, String arg4) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getAttributes Not implemented");
    }
    public int getDatabaseMajorVersion() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getDatabaseMajorVersion Not implemented");
    }
    public int getDatabaseMinorVersion() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getDatabaseMinorVersion Not implemented");
    }
    public int getDefaultTransactionIsolation() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getDefaultTransactionIsolation Not implemented");
    }
    public ResultSet getProcedureColumns(String arg1, String arg2, String arg3, String arg4) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getProcedureColumns Not implemented");
    }
    public String getProcedureTerm() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getProcedureTerm Not implemented");
    }
    public ResultSet getProcedures(String arg1, String arg2, String arg3) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getProcedures Not implemented");
    }
    public ResultSet getTablePrivileges(String arg1, String arg2, String arg3) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getTablePrivileges Not implemented");
    }
    public int getResultSetHoldability() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getResultSetHoldability Not implemented");
    }
    public int getSQLStateType() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSQLStateType Not implemented");
    }
    public String getSchemaTerm() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSchemaTerm Not implemented");
    }
    public ResultSet getSchemas() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSchemas Not implemented");
    }
    public ResultSet getSuperTables(String arg1, String arg2, String arg3) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSuperTables Not implemented");
    }
    public ResultSet getSuperTypes(String arg1, String arg2, String arg3) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSuperTypes Not implemented");
    }
    public boolean locatorsUpdateCopy() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.locatorsUpdateCopy Not implemented");
    }
    public ResultSet getUDTs(String arg1, String arg2, String arg3, int[] arg4) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getUDTs Not implemented");
    }
    public ResultSet getVersionColumns(String arg1, String arg2, String arg3) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getVersionColumns Not implemented");
    }
    public boolean insertsAreDetected(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.insertsAreDetected Not implemented");
    }
    public boolean isCatalogAtStart() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.isCatalogAtStart Not implemented");
    }
    public boolean supportsTransactionIsolationLevel(int arg1) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.supportsTransactionIsolationLevel Not implemented");
    }

    // Java 6 and later
    public ResultSet getClientInfoProperties() throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getClientInfoProperties Not implemented");
    }
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getFunctionColumns Not implemented");
    }
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getFunctions Not implemented");
    }
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getPseudoColumns Not implemented");
    }
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        throw new SQLException("JDBCDatabaseMetaData.getSchemas Not implemented");
    }
    /**
     * Fixed answers with no call to the wrapped connection: row IDs are reported as unsupported,
     * and the following three flags are false.
     */
    public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
        return java.sql.RowIdLifetime.ROWID_UNSUPPORTED;
    }
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        return false;
    }
    public boolean generatedKeyAlwaysReturned() throws SQLException {
        return false;
    }
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        return false;
    }
    /**
     * Succeeds for any type this object is an instance of, including DatabaseMetaData and the
     * Information superclass; there is no inner JDBC object to search, so any other type throws.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this))
            return iface.cast(this);
        throw new SQLException("JDBCDatabaseMetaData is not a " + iface.getName());
    }
    /**
     * Uses the same instance test as unwrap, so it is true exactly when unwrap would succeed.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
