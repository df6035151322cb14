/*
 * Answers capability and limit questions about the database, with method names that largely follow
 * java.sql.DatabaseMetaData. No method declares SQLException, so, unlike IDatabaseMetaData,
 * callers need no error handling. Every answer is a string, an int limit or a yes/no flag.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public interface IDatabaseInformation {
    /**
     * The first nine methods return strings.
     */
    String getExtraNameCharacters();

    /**
     * In the JDBC sense, the escape for wildcard characters in name patterns such as the one
     * passed to IDatabaseMetaData.getTables.
     */
    String getSearchStringEscape();

    String getSQLKeywords();

    String getNumericFunctions();

    /**
     * Has no getter of this name in JDBC metadata, unlike the other function lists here.
     */
    String getAggregateFunctions();

    String getStringFunctions();

    String getSystemFunctions();

    String getTimeDateFunctions();

    String getIdentifierQuoteString();

    /**
     * A flag for the database as a whole, separate from IConnection.isReadOnly, which can throw.
     */
    boolean isReadOnly();

    /**
     * The getMax methods from here on report size and count limits as int.
     */
    int getMaxBinaryLiteralLength();

    int getMaxCatalogNameLength();

    int getMaxCharLiteralLength();

    int getMaxColumnNameLength();

    int getMaxColumnsInGroupBy();

    int getMaxColumnsInIndex();

    int getMaxColumnsInOrderBy();

    int getMaxColumnsInSelect();

    int getMaxColumnsInTable();

    int getMaxConnections();

    int getMaxCursorNameLength();

    int getMaxIndexLength();

    int getMaxProcedureNameLength();

    int getMaxRowSize();

    int getMaxSchemaNameLength();

    int getMaxStatementLength();

    int getMaxStatements();

    int getMaxTableNameLength();

    int getMaxTablesInSelect();

    int getMaxUserNameLength();

    /**
     * Every method from here to the end is a boolean capability flag.
     */
    boolean allTablesAreSelectable();

    boolean nullPlusNonNullIsNull();

    /**
     * Four separate flags for where nulls fall in sorted results; the interface does not tie them
     * together.
     */
    boolean nullsAreSortedAtEnd();

    boolean nullsAreSortedAtStart();

    boolean nullsAreSortedHigh();

    boolean nullsAreSortedLow();

    boolean supportsAlterTableWithAddColumn();

    boolean supportsAlterTableWithDropColumn();

    /**
     * Three ANSI-92 conformance levels, each queried on its own.
     */
    boolean supportsANSI92EntryLevelSQL();

    boolean supportsANSI92FullSQL();

    boolean supportsANSI92IntermediateSQL();

    boolean supportsBatchUpdates();

    boolean supportsCatalogsInDataManipulation();

    boolean supportsCatalogsInIndexDefinitions();

    boolean supportsCatalogsInPrivilegeDefinitions();

    boolean supportsCatalogsInProcedureCalls();

    boolean supportsCatalogsInTableDefinitions();

    boolean supportsColumnAliasing();

    /**
     * One of three grammar-level flags, together with minimum and extended.
     */
    boolean supportsCoreSQLGrammar();

    boolean supportsCorrelatedSubqueries();

    boolean supportsDataDefinitionAndDataManipulationTransactions();

    boolean supportsDataManipulationTransactionsOnly();

    boolean supportsDifferentTableCorrelationNames();

    boolean supportsExpressionsInOrderBy();

    boolean supportsExtendedSQLGrammar();

    boolean supportsFullOuterJoins();

    boolean supportsGetGeneratedKeys();

    boolean supportsGroupBy();

    boolean supportsGroupByBeyondSelect();

    boolean supportsGroupByUnrelated();

    boolean supportsIntegrityEnhancementFacility();

    boolean supportsLikeEscapeClause();

    /**
     * Limited and full outer joins are asked separately from supportsOuterJoins.
     */
    boolean supportsLimitedOuterJoins();

    boolean supportsMinimumSQLGrammar();

    boolean supportsMixedCaseIdentifiers();

    boolean supportsMixedCaseQuotedIdentifiers();

    boolean supportsMultipleOpenResults();

    boolean supportsMultipleResultSets();

    boolean supportsMultipleTransactions();

    boolean supportsNamedParameters();

    boolean supportsNonNullableColumns();

    /**
     * Four flags on whether cursors and statements stay open across commit and rollback.
     */
    boolean supportsOpenCursorsAcrossCommit();

    boolean supportsOpenCursorsAcrossRollback();

    boolean supportsOpenStatementsAcrossCommit();

    boolean supportsOpenStatementsAcrossRollback();

    boolean supportsOrderByUnrelated();

    boolean supportsOuterJoins();

    boolean supportsPositionedDelete();

    boolean supportsPositionedUpdate();

    boolean supportsSavepoints();

    boolean supportsSchemasInDataManipulation();

    boolean supportsSchemasInIndexDefinitions();

    boolean supportsSchemasInPrivilegeDefinitions();

    boolean supportsSchemasInProcedureCalls();

    boolean supportsSchemasInTableDefinitions();

    boolean supportsSelectForUpdate();

    boolean supportsStatementPooling();

    boolean supportsStoredProcedures();

    boolean supportsSubqueriesInComparisons();

    boolean supportsSubqueriesInExists();

    boolean supportsSubqueriesInIns();

    boolean supportsSubqueriesInQuantifieds();

    boolean supportsTableCorrelationNames();

    /**
     * General transaction support, next to the two flags above that split transactions by data
     * definition and data manipulation.
     */
    boolean supportsTransactions();

    boolean supportsUnion();

    boolean supportsUnionAll();
}
