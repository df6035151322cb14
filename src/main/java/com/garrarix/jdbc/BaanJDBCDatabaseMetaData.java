/*
 * Reports what the database behind a BaanJDBCConnection can do, through the standard
 * java.sql.DatabaseMetaData interface. Most methods return a fixed answer and log it with a shared
 * prefix first; many lookups the driver does not offer log a message and throw SQLException
 * instead. isReadOnly and the table, column, key, type and index lookups are different: they build
 * a "SELECT @@..." text from their arguments and run it on the single Statement opened in the
 * constructor. All of these except isReadOnly cast that statement to BaanJDBCStatement and call
 * executeQueryMeta. The statement stays open for the life of this object and is closed only in
 * finalize.
 */
package com.garrarix.jdbc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One instance belongs to one connection and keeps one statement open. Any number of metadata
 * calls can be made on it in any order, because no method here changes its fields.
 */
public class BaanJDBCDatabaseMetaData  implements DatabaseMetaData
{
    /**
     * This one logger is shared by all instances. Each message starts with LOG_PREFIX, so lines
     * from this class can be picked out of the driver's log.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger( "com.garrarix.jdbc", "BaanJDBCDatabaseMetaData" );
    /**
     * This text is prepended to every message this class writes through s_logger.
     */
    private static final String LOG_PREFIX         = "JDBC :  DatabaseMetaData, ";    

    /**
     * This is the connection passed to the constructor. getConnection returns it unchanged, and
     * the constructor uses it once to open m_statement.
     */
    private BaanJDBCConnection  m_connection;
    /**
     * This statement is opened once and reused by isReadOnly and by every metadata query method.
     * Those methods cast it to BaanJDBCStatement, so createStatement on the connection must return
     * that type or they fail with ClassCastException.
     */
    private Statement           m_statement;

    /**
     * Opening the statement here means a failing createStatement stops construction with
     * SQLException. A null connection fails here too, so m_connection is never null in a built
     * object.
     */
    public BaanJDBCDatabaseMetaData( BaanJDBCConnection connection ) throws SQLException
    {
        m_connection = connection;
        m_statement  = m_connection.createStatement();
    }

    /**
     * The shared statement is released only when the garbage collector finalizes this object. No
     * method here closes it earlier.
     */
    protected void finalize()
    {
        try
        {
            // A failure to close is swallowed, because finalize has no caller to pass an exception
            // back to.
            m_statement.close();
        }
        catch( SQLException e )
        {
            // do nothing
        }
    }

    /**
     * This fixed false agrees with supportsStoredProcedures, which also reports false.
     */
    public  boolean allProceduresAreCallable() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "allProceduresAreCallable = FALSE" );
        return false;
    }

    public  boolean allTablesAreSelectable() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "allTablesAreSelectable = TRUE" );
        return true;
    }

    /**
     * Callers get an SQLException, not a null, so code that asks for the URL must catch it.
     */
    public  String  getURL() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getURL not supported" );
        throw new SQLException( "getURL not supported" );
    }

    /**
     * The returned name is a fixed text. It is not read from the connection or the server, so it
     * is the same for every session.
     */
    public  String  getUserName() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getUserName not supported" );
        return "BaanERP user";
    }

    public  boolean isReadOnly() throws SQLException
    {
        boolean      readOnly = true;
        ResultSet    resultSet;

        if( (resultSet = m_statement.executeQuery( "SELECT @@IsReadOnly()" )) != null )
        {
            // Only the first row is read; any further rows are ignored.
            if( resultSet.next() )
            {
                readOnly = resultSet.getBoolean( "READONLY" );
            }
            else
            {
                /*
                 * Unexpected result set
                 */
                throw new SQLException( "Error executing BaanJDBCDatabaseMetaData.isReadOnly()" );
            }
        }
        // The result set is closed before returning, so the shared statement is left free for the
        // next metadata call.
        resultSet.close();
        s_logger.message( LOG_PREFIX + "isReadOnly returned " + readOnly );
        return readOnly;
    }

    /**
     * The four null-ordering methods (High, Low, AtStart, AtEnd) all report false, so callers get
     * no promise about where nulls fall when sorting.
     */
    public  boolean nullsAreSortedHigh() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "nullsAreSortedHigh = FALSE" );
        return false;
    }

    public  boolean nullsAreSortedLow() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "nullsAreSortedLow = FALSE" );
        return false;
    }

    public  boolean nullsAreSortedAtStart() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "nullsAreSortedAtStart = FALSE" );
        return false;
    }

    public  boolean nullsAreSortedAtEnd() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "nullsAreSortedAtEnd = FALSE" );
        return false;
    }

    /**
     * The product name and version are both empty strings. Tools that show the product will
     * display nothing rather than null.
     */
    public  String  getDatabaseProductName() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDatabaseProductName = ''" );
        return "";
    }

    public  String  getDatabaseProductVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDatabaseProductVersion = ''" );
        return "";
    }

    /**
     * The driver name and version are fixed. The "1.0" text agrees with getDriverMajorVersion
     * returning 1 and getDriverMinorVersion returning 0.
     */
    public  String  getDriverName() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDriverName = 'Connector for JDBC'" );
        return "Connector for JDBC";
    }

    public  String  getDriverVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDriverVersion = 1.0" );
        return "1.0";
    }

    /**
     * These two methods declare no SQLException, matching the interface, and return constants
     * without touching the connection.
     */
    public  int     getDriverMajorVersion()
    {
        s_logger.message( LOG_PREFIX + "DriverMajorVersion = 1" );
        return 1;
    }

    public  int     getDriverMinorVersion()
    {
        s_logger.message( LOG_PREFIX + "DriverMinorVersion = 0" );
        return 0;
    }

    public  boolean usesLocalFiles() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "usesLocalFiles = FALSE" );
        return false;
    }

    public  boolean usesLocalFilePerTable() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "usesLocalFilePerTable = FALSE" );
        return false;
    }

    /**
     * Among the eight identifier-case methods, only storesLowerCaseIdentifiers and
     * storesLowerCaseQuotedIdentifiers answer true. So callers should expect names in lower case
     * whether they were quoted or not.
     */
    public  boolean supportsMixedCaseIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMixedCaseIdentifiers = FALSE" );
        return false;
    }

    public  boolean storesUpperCaseIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesUpperCaseIdentifiers = FALSE" );
        return false;
    }

    public  boolean storesLowerCaseIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesLowerCaseIdentifiers = TRUE" );
        return true;
    }

    public  boolean storesMixedCaseIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesMixedCaseIdentifiers = FALSE" );
        return false;
    }

    public  boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMixedCaseQuotedIdentifiers = FALSE" );
        return false;
    }

    public  boolean storesUpperCaseQuotedIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesUpperCaseQuotedIdentifiers = FALSE" );
        return false;
    }

    public  boolean storesLowerCaseQuotedIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesLowerCaseQuotedIdentifiers = TRUE" );
        return true;
    }

    public  boolean storesMixedCaseQuotedIdentifiers() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "storesMixedCaseQuotedIdentifiers = FALSE" );
        return false;
    }

    /**
     * A single quote is reported as the character that encloses identifiers. Tools that quote
     * names will wrap them in it.
     */
    public  String  getIdentifierQuoteString() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getIdentifierQuoteString = '" );
        return "'";
    }

    /**
     * The extra keywords are given as one comma-separated string with no spaces, as the interface
     * expects.
     */
    public  String  getSQLKeywords() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getSQLKeywords = 'REFERS,TO,TEXT,USE,LANGUAGE,AS,PREPARED,SET,WITH,ROWS'" );
        return "REFERS,TO,TEXT,USE,LANGUAGE,AS,PREPARED,SET,WITH,ROWS";
    }

    /**
     * An empty string here, and in the string and system function lists below, advertises no
     * scalar functions of that kind.
     */
    public  String  getNumericFunctions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getNumericFunctions = ''" );
        return "";
    }

    public  String  getStringFunctions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getStringFunctions = ''" );
        return "";
    }

    public  String  getSystemFunctions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getSystemFunctions = ''" );
        return "";
    }

    /**
     * Only the time and date list is non-empty. It names d, t and ts as comma-separated entries.
     */
    public  String  getTimeDateFunctions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getTimeDateFunctions = 'd,t,ts'" );
        return "d,t,ts";
    }

    /**
     * An empty escape string tells callers that no character can escape the wildcards in metadata
     * name patterns.
     */
    public  String  getSearchStringEscape() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getSearchStringEscape = ''" );
        return "";
    }

    /**
     * These four characters are reported as allowed in unquoted identifiers beyond letters, digits
     * and underscore.
     */
    public  String  getExtraNameCharacters() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getExtraNameCharacters = '^$[]'" );
        return "^$[]";
    }

    /**
     * Both ALTER TABLE forms, adding a column and dropping a column, are reported as unavailable.
     */
    public  boolean supportsAlterTableWithAddColumn() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsAlterTableWithAddColumn = FALSE" );
        return false;
    }

    public  boolean supportsAlterTableWithDropColumn() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsAlterTableWithDropColumn = FALSE" );
        return false;
    }

    public  boolean supportsColumnAliasing() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsColumnAliasing = TRUE" );
        return true;
    }

    /**
     * False here tells callers that combining NULL with a non-NULL value is not promised to yield
     * NULL.
     */
    public  boolean nullPlusNonNullIsNull() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "nullPlusNonNullIsNull = FALSE" );
        return false;
    }

    public  boolean supportsConvert() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsConvert = FALSE" );
        return false;
    }

    /**
     * Whatever the pair of java.sql.Types codes, the answer is false, consistent with the
     * no-argument supportsConvert. The codes are only written to the log.
     */
    public  boolean supportsConvert( int fromType, int toType ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsConvert(" + fromType + "," + toType + ") = FALSE" );
        return false;
    }

    /**
     * Table aliases are reported as supported, and they may differ from the table names.
     */
    public  boolean supportsTableCorrelationNames() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsTableCorrelationNames = TRUE" );
        return true;
    }

    public  boolean supportsDifferentTableCorrelationNames() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsDifferentTableCorrelationNames = TRUE" );
        return true;
    }

    /**
     * ORDER BY is reported as limited to plain selected columns: expressions and unselected
     * columns are both refused.
     */
    public  boolean supportsExpressionsInOrderBy() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsExpressionsInOrderBy = FALSE" );
        return false;
    }

    public  boolean supportsOrderByUnrelated() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOrderByUnrelated = FALSE" );
        return false;
    }

    /**
     * GROUP BY itself is supported. Grouping by columns absent from the select list is reported as
     * unsupported by the two methods below.
     */
    public  boolean supportsGroupBy() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsGroupBy = TRUE" );
        return true;
    }

    public  boolean supportsGroupByUnrelated() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsGroupByUnrelated = FALSE" );
        return false;
    }

    public  boolean supportsGroupByBeyondSelect() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsGroupByBeyondSelect = FALSE" );
        return false;
    }

    public  boolean supportsLikeEscapeClause() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsLikeEscapeClause = TRUE" );
        return true;
    }

    /**
     * Statements are reported to yield one result set at most, and only one transaction at a time
     * is reported.
     */
    public  boolean supportsMultipleResultSets() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMultipleResultSets = FALSE" );
        return false;
    }

    public  boolean supportsMultipleTransactions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMultipleTransactions = FALSE" );
        return false;
    }

    public  boolean supportsNonNullableColumns() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsNonNullableColumns = FALSE" );
        return false;
    }

    /**
     * The three ODBC grammar levels all answer false, while the three ANSI92 levels that follow
     * all answer true.
     */
    public  boolean supportsMinimumSQLGrammar() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMinimumSQLGrammar = FALSE" );
        return false;
    }

    public  boolean supportsCoreSQLGrammar() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCoreSQLGrammar = FALSE" );
        return false;
    }

    public  boolean supportsExtendedSQLGrammar() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsExtendedSQLGrammar = FALSE" );
        return false;
    }

    public  boolean supportsANSI92EntryLevelSQL() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsANSI92EntryLevelSQL = TRUE" );
        return true;
    }

    public  boolean supportsANSI92IntermediateSQL() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsANSI92IntermediateSQL = TRUE" );
        return true;
    }

    public  boolean supportsANSI92FullSQL() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsANSI92FullSQL = TRUE" );
        return true;
    }

    public  boolean supportsIntegrityEnhancementFacility() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsIntegrityEnhancementFacility = FALSE" );
        return false;
    }

    /**
     * General outer joins answer true, but full outer joins and the limited form both answer
     * false.
     */
    public  boolean supportsOuterJoins() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOuterJoins = TRUE" );
        return true;
    }

    public  boolean supportsFullOuterJoins() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsFullOuterJoins = FALSE" );
        return false;
    }

    public  boolean supportsLimitedOuterJoins() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsLimitedOuterJoins = FALSE" );
        return false;
    }

    /**
     * The schema and procedure terms are empty, in line with every schema and procedure capability
     * below being false.
     */
    public  String  getSchemaTerm() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getSchemaTerm = ''" );
        return "";
    }

    public  String  getProcedureTerm() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getProcedureTerm = ''" );
        return "";
    }

    public  String  getCatalogTerm() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getCatalogTerm = ''" );
        return "database";
    }

    /**
     * An empty separator, with isCatalogAtStart false, leaves callers no way to qualify a name
     * with a catalog.
     */
    public  boolean isCatalogAtStart() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "isCatalogAtStart = FALSE" );
        return false;
    }

    public  String  getCatalogSeparator() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getCatalogSeparator = ''" );
        return "";
    }

    /**
     * All five schema-usage methods answer false, and so do the five catalog-usage methods that
     * follow. Names are therefore expected unqualified in data manipulation, procedure calls,
     * table, index and privilege definitions.
     */
    public  boolean supportsSchemasInDataManipulation() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSchemasInDataManipulation = FALSE" );
        return false;
    }

    public  boolean supportsSchemasInProcedureCalls() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSchemasInProcedureCalls = FALSE" );
        return false;
    }

    public  boolean supportsSchemasInTableDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSchemasInTableDefinitions = FALSE" );
        return false;
    }

    public  boolean supportsSchemasInIndexDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSchemasInIndexDefinitions = FALSE" );
        return false;
    }

    public  boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSchemasInPrivilegeDefinitions = FALSE" );
        return false;
    }

    public  boolean supportsCatalogsInDataManipulation() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCatalogsInDataManipulation = FALSE" );
        return false;
    }

    public  boolean supportsCatalogsInProcedureCalls() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCatalogsInProcedureCalls = FALSE" );
        return false;
    }

    public  boolean supportsCatalogsInTableDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCatalogsInTableDefinitions = FALSE" );
        return false;
    }

    public  boolean supportsCatalogsInIndexDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCatalogsInIndexDefinitions = FALSE" );
        return false;
    }

    public  boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCatalogsInPrivilegeDefinitions = FALSE" );
        return false;
    }

    /**
     * Positioned DELETE and UPDATE and SELECT FOR UPDATE all answer false, so cursor-based changes
     * are not offered.
     */
    public  boolean supportsPositionedDelete() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsPositionedDelete = FALSE" );
        return false;
    }

    public  boolean supportsPositionedUpdate() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsPositionedUpdate = FALSE" );
        return false;
    }

    public  boolean supportsSelectForUpdate() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSelectForUpdate = FALSE" );
        return false;
    }

    public  boolean supportsStoredProcedures() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsStoredProcedures = FALSE" );
        return false;
    }

    /**
     * All five subquery forms answer true: in comparisons, in EXISTS, in IN, in quantified
     * expressions, and correlated.
     */
    public  boolean supportsSubqueriesInComparisons() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSubqueriesInComparisons = TRUE" );
        return true;
    }

    public  boolean supportsSubqueriesInExists() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSubqueriesInExists = TRUE" );
        return true;
    }

    public  boolean supportsSubqueriesInIns() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSubqueriesInIns = TRUE" );
        return true;
    }

    public  boolean supportsSubqueriesInQuantifieds() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSubqueriesInQuantifieds = TRUE" );
        return true;
    }

    public  boolean supportsCorrelatedSubqueries() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsCorrelatedSubqueries = TRUE" );
        return true;
    }

    /**
     * Both UNION and UNION ALL answer false.
     */
    public  boolean supportsUnion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsUnion = FALSE" );
        return false;
    }

    public  boolean supportsUnionAll() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsUnionAll = FALSE" );
        return false;
    }

    /**
     * Cursors and statements are reported as not surviving a commit or rollback. Callers should
     * reopen them after ending a transaction.
     */
    public  boolean supportsOpenCursorsAcrossCommit() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOpenCursorsAcrossCommit = FALSE" );
        return false;
    }

    public  boolean supportsOpenCursorsAcrossRollback() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOpenCursorsAcrossRollback = FALSE" );
        return false;
    }

    public  boolean supportsOpenStatementsAcrossCommit() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOpenStatementsAcrossCommit = FALSE" );
        return false;
    }

    public  boolean supportsOpenStatementsAcrossRollback() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsOpenStatementsAcrossRollback = FALSE" );
        return false;
    }

    /**
     * Under the DatabaseMetaData contract, a zero maximum means there is no limit or the limit is
     * not known.
     */
    public  int     getMaxBinaryLiteralLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxBinaryLiteralLength = 0" );
        return 0;
    }

    public  int     getMaxCharLiteralLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxCharLiteralLength = 1" );
        return 1;
    }

    /**
     * Column, index-column, cursor and table name limits all report 16. Schema, procedure, catalog
     * and user name limits report 256.
     */
    public  int     getMaxColumnNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnNameLength = 16" );
        return 16;
    }

    public  int     getMaxColumnsInGroupBy() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnsInGroupBy = 64" );
        return 64;
    }

    public  int     getMaxColumnsInIndex() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnsInIndex = 16" );
        return 16;
    }

    public  int     getMaxColumnsInOrderBy() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnsInOrderBy = 64" );
        return 64;
    }

    public  int     getMaxColumnsInSelect() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnsInSelect = 256" );
        return 256;
    }

    public  int     getMaxColumnsInTable() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxColumnsInTable = 512" );
        return 512;
    }

    public  int     getMaxConnections() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxConnections = 256" );
        return 256;
    }

    public  int     getMaxCursorNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxCursorNameLength = 16" );
        return 16;
    }

    public  int     getMaxIndexLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxIndexLength = 256" );
        return 256;
    }

    public  int     getMaxSchemaNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxSchemaNameLength = 256" );
        return 256;
    }

    public  int     getMaxProcedureNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxProcedureNameLength = 256" );
        return 256;
    }

    public  int     getMaxCatalogNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxCatalogNameLength = 256" );
        return 256;
    }

    /**
     * The maximum row size and the maximum statement length both return this same fixed value.
     */
    public  int     getMaxRowSize() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxRowSize = 2147483639" );
        return 2147483639;
    }

    /**
     * False means the reported row-size limit does not count LONGVARCHAR and LONGVARBINARY data.
     */
    public  boolean doesMaxRowSizeIncludeBlobs() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "doesMaxRowSizeIncludeBlobs = FALSE" );
        return false;
    }

    public  int     getMaxStatementLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxStatementLength = 2147483639" );
        return 2147483639;
    }

    public  int     getMaxStatements() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxStatements = 256" );
        return 256;
    }

    public  int     getMaxTableNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxTableNameLength = 16" );
        return 16;
    }

    public  int     getMaxTablesInSelect() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxTablesInSelect = 256" );
        return 256;
    }

    public  int     getMaxUserNameLength() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getMaxUserNameLength = 256" );
        return 256;
    }

    /**
     * TRANSACTION_NONE as the default agrees with supportsTransactions returning false and with
     * supportsTransactionIsolationLevel accepting only that level.
     */
    public  int     getDefaultTransactionIsolation() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDefaultTransactionIsolation = /*TRANSACTION_NONE*/0" );
        return Connection.TRANSACTION_NONE;
    }

    public  boolean supportsTransactions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsTransactions = FALSE" );
        return false;
    }

    /**
     * Only Connection.TRANSACTION_NONE gives true. For example, level 2
     * (TRANSACTION_READ_COMMITTED) fails the test, so supported stays false and false is logged
     * and returned.
     */
    public  boolean supportsTransactionIsolationLevel( int level ) throws SQLException
    {
        boolean      supported = false;

        if( level == Connection.TRANSACTION_NONE )
        {
            supported = true;
        }
        s_logger.message( LOG_PREFIX + "supportsTransactionIsolationLevel(" + level + ") = " + supported );
        return supported;
    }

    /**
     * Neither mixed DDL-and-DML transactions nor DML-only transactions are reported as supported.
     */
    public  boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsDataDefinitionAndDataManipulationTransactions = FALSE" );
        return false;
    }

    public  boolean supportsDataManipulationTransactionsOnly() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsDataManipulationTransactionsOnly = FALSE" );
        return false;
    }

    public  boolean dataDefinitionCausesTransactionCommit() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "dataDefinitionCausesTransactionCommit = FALSE" );
        return false;
    }

    /**
     * True tells callers that data definition statements inside a transaction are ignored, not
     * committed; the method above reports that they cause no commit.
     */
    public  boolean dataDefinitionIgnoredInTransactions() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "dataDefinitionIgnoredInTransactions = TRUE" );
        return true;
    }

    /**
     * Procedure lookups throw instead of returning an empty result set, so generic tools must
     * catch SQLException here.
     */
    public  ResultSet   getProcedures( String catalog, String schemaPattern, String procedureNamePattern ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getProcedures not supported" );
        throw new SQLException( "getProcedures():not supported" );
    }

    public  ResultSet   getProcedureColumns( String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getProcedureColumns not supported" );
        throw new SQLException( "getProcedureColumns():not supported" );
    }
    
    public  ResultSet   getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
    {
        int          i;
        int          tableType = 0;
    
        // A null types array leaves tableType at 0, and that 0 is still passed to the server.
        if( types != null )
        {
            for(i = 0; i < types.length; i++)
            {
                // Each element is compared directly, so a null element throws
                // NullPointerException. Strings matching none of the three names add nothing.
                if( types[i].equalsIgnoreCase( "TABLE" ) )
                {
                    // Values are added, not combined bit by bit, so a repeated entry counts again.
                    // For example, {"TABLE","TABLE"} yields 2, the same number as {"SYSTEM
                    // TABLE"}.
                    tableType++;
                }
                else if( types[i].equalsIgnoreCase( "SYSTEM TABLE" ) )
                {
                    tableType += 2;
                }
                else if( types[i].equalsIgnoreCase( "VIEW" ) )
                {
                    tableType += 4;
                }
            }
        }

        // The pattern is concatenated as given, with no quoting, so a null pattern appears as the
        // text "null" in the query.
        return  ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetTables(" + tableNamePattern + "," + tableType + ")", true );
    }

    /**
     * This no-argument form throws, and so does the two-argument getSchemas further down.
     */
    public  ResultSet   getSchemas() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getSchemas not supported" );
        throw new SQLException( "getSchemas():not supported" );
    }

    public  ResultSet   getCatalogs() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getCatalogs not supported" );
        throw new SQLException( "getCatalogs():not supported" );
    }

    /**
     * Table types cannot be listed, although getTables itself recognizes TABLE, SYSTEM TABLE and
     * VIEW.
     */
    public  ResultSet   getTableTypes() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getTableTypes not supported" );
        throw new SQLException( "getTableTypes():not supported" );
    }
    
    /**
     * Catalog and schema are ignored. The server receives either the table pattern alone or the
     * table pattern and column pattern joined by a dot. A table pattern is required in every case.
     */
    public  ResultSet   getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
    {
        String       tableColumn  = "";
        
        // A null or empty column pattern means all columns, so only the table pattern is sent.
        // Both branches throw the same SQLException when the table pattern is null or empty.
        if( (columnNamePattern != null) && (columnNamePattern.length() > 0) )
        {
            if( (tableNamePattern != null) && (tableNamePattern.length() > 0) )
            {
                // For example, table "ttadv" and column "t_name" become "ttadv.t_name", and the
                // query sent is "SELECT @@GetColumns(ttadv.t_name)".
                tableColumn = tableNamePattern + "." + columnNamePattern;
            }
            else
            {
                throw new SQLException( "GetColumns, no table specified, table name pattern is mandatory." );
            }
        }
        else
        {
            if( (tableNamePattern != null) && (tableNamePattern.length() > 0) )
            {
                tableColumn = tableNamePattern;
            }
            else
            {
                throw new SQLException( "GetColumns, no table specified, table name pattern is mandatory." );
            }
        }
   
        // The result set comes straight from executeQueryMeta on the shared statement; this method
        // does no further shaping of the result.
        return ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetColumns(" + tableColumn  + ")", true );
    }

    /**
     * Column and table privilege lookups both throw. Privilege checks are therefore not available
     * through this metadata.
     */
    public  ResultSet   getColumnPrivileges( String catalog, String schema, String table, String columnNamePattern ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getColumnPrivileges not supported" );
        throw new SQLException( "getColumnPrivileges():not supported" );
    }

    public  ResultSet   getTablePrivileges( String catalog, String schemaPattern, String tableNamePattern ) throws SQLException
    {  
        s_logger.message( LOG_PREFIX + "SQLException: getTablePrivileges not supported" );
        throw new SQLException( "getTablePrivileges():not supported" );
    }

    /**
     * Best-row and version-column lookups throw, so callers cannot find row identifiers through
     * metadata.
     */
    public  ResultSet   getBestRowIdentifier( String catalog, String schema, String table, int scope, boolean nullable ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getBestRowIdentifier not supported" );
        throw new SQLException( "getBestRowIdentifier():not supported" );
    }

    public  ResultSet   getVersionColumns( String catalog, String schema, String table ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getVersionColumns not supported" );
        throw new SQLException( "getVersionColumns():not supported" );
    }

    /**
     * Only the table name reaches the server; catalog and schema are dropped. The name is placed
     * unquoted in the query text, so a null table becomes "null".
     */
    public  ResultSet   getPrimaryKeys( String catalog, String schema, String table ) throws SQLException
    {
        return  ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetPrimaryKeys(" + table + ")", true );
    }

    /**
     * This works like getPrimaryKeys, with the server function GetImportedKeys taking only the
     * table name.
     */
    public  ResultSet   getImportedKeys( String catalog, String schema, String table ) throws SQLException
    {
        return  ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetImportedKeys(" + table + ")", true );
    }

    /**
     * This works like getImportedKeys, with the server function GetExportedKeys.
     */
    public  ResultSet   getExportedKeys( String catalog, String schema, String table ) throws SQLException
    {
        return  ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetExportedKeys(" + table + ")", true );
    }

    public  ResultSet   getCrossReference(
        String parentCatalog, String parentSchema, String parentTable, 
        String foreignCatalog, String foreignSchema, String foreignTable
    ) throws SQLException
    {
        return  ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@GetCrossReference(" + parentTable + "," + foreignTable + ")", true );
    }

    /**
     * This takes no arguments and sends a fixed query, so every call asks the server for the same
     * type list.
     */
    public  ResultSet   getTypeInfo() throws SQLException
    {
        return ((BaanJDBCStatement)m_statement).executeQueryMeta( "SELECT @@getTypeInfo()", true );
    }

    /**
     * Only the table and the unique flag reach the server. Catalog, schema and the approximate
     * flag are ignored.
     */
    public  ResultSet   getIndexInfo(
        String catalog, String schema, String table, 
        boolean unique, boolean approximate
    ) throws SQLException
    {
        BaanJDBCStatement      statement = (BaanJDBCStatement)m_statement;    
        // The boolean becomes the second query argument: true gives "SELECT @@GetIndexInfo(t,1)"
        // for a table t, and false gives "...(t,0)".
        if( unique == true )
        {
            return statement.executeQueryMeta( "SELECT @@GetIndexInfo(" + table + ",1)", true );
        }
        else
        {
            return statement.executeQueryMeta( "SELECT @@GetIndexInfo(" + table + ",0)", true );
        }
    }

    /**
     * Only TYPE_FORWARD_ONLY answers true. Scroll-insensitive and scroll-sensitive types answer
     * false.
     */
    public  boolean supportsResultSetType( int type ) throws SQLException
    {
        boolean      supported = false;

        if( type == ResultSet.TYPE_FORWARD_ONLY )
        {
            supported = true;
        }
        s_logger.message( LOG_PREFIX + "supportsResultSetType(" + type + ") = " + supported );
        return supported;
    }

    /**
     * True needs both forward-only type and read-only concurrency. For example, TYPE_FORWARD_ONLY
     * with CONCUR_UPDATABLE answers false.
     */
    public  boolean supportsResultSetConcurrency( int type, int concurrency ) throws SQLException
    {
        boolean      supported = false;
    
        if( (type == ResultSet.TYPE_FORWARD_ONLY) && (concurrency == ResultSet.CONCUR_READ_ONLY) )
        {
            supported = true;
        }
        s_logger.message( LOG_PREFIX + "supportsResultSetConcurrency(" + type + "," + concurrency + ") = " + supported );
        return supported;
    }

    /**
     * For every result set type, all nine visibility and detection methods from here through
     * insertsAreDetected answer false. The type is only logged.
     */
    public  boolean ownUpdatesAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "ownUpdatesAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean ownDeletesAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "ownDeletesAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean ownInsertsAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "ownInsertsAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean othersUpdatesAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "othersUpdatesAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean othersDeletesAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "othersDeletesAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean othersInsertsAreVisible( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "othersInsertsAreVisible(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean updatesAreDetected( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "updatesAreDetected(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean deletesAreDetected( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "deletesAreDetected(" + type + ") = FALSE" );    
        return false;
    }

    public  boolean insertsAreDetected( int type ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "insertsAreDetected(" + type + ") = FALSE" );    
        return false;
    }

    /**
     * Batch updates answer false, so callers should send statements one at a time.
     */
    public  boolean supportsBatchUpdates() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsBatchUpdates = FALSE" );
        return false;
    }

    /**
     * User-defined type lookups throw. The later getSuperTypes, getSuperTables and getAttributes
     * lookups throw as well.
     */
    public  ResultSet   getUDTs( String catalog, String schemaPattern, String typeNamePattern, int[] types ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getUDTs not supported" );
        throw new SQLException( "getUDTs():not supported" );
    }

    /**
     * This returns the same connection object that was passed to the constructor, not a copy.
     * Logging it calls its toString.
     */
    public  Connection  getConnection() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getConnection = " + m_connection.toString() );
        return m_connection;
    }

    /**
     * Savepoints, named parameters, multiple open results and generated keys all answer false.
     */
    public  boolean supportsSavepoints() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsSavepoints = FALSE" );
        return false;
    }

    public  boolean supportsNamedParameters() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsNamedParameters = FALSE" );
        return false;
    }

    public  boolean supportsMultipleOpenResults() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsMultipleOpenResults = FALSE" );
        return false;
    }

    public  boolean supportsGetGeneratedKeys() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsGetGeneratedKeys = FALSE" );
        return false;
    }

    public  ResultSet   getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getSuperTypes not supported" );
        throw new SQLException( "getSuperTypes():not supported" );
    }

    public  ResultSet   getSuperTables(String catalog, String schemaPattern,String tableNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getSuperTables not supported" );
        throw new SQLException( "getSuperTables():not supported" );
    }

    public  ResultSet   getAttributes(String catalog, String schemaPattern,String typeNamePattern, String attributeNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getAttributes not supported" );
        throw new SQLException( "getAttributes():not supported" );
    }

    /**
     * Whatever the holdability value, this returns false; the value is only logged.
     */
    public  boolean supportsResultSetHoldability( int holdability ) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsResultSetHoldability(" + holdability + ") = FALSE" );
        return false;
    }

    /**
     * The returned 1 is the value of ResultSet.HOLD_CURSORS_OVER_COMMIT, as the log text names.
     */
    public  int     getResultSetHoldability() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getResultSetHoldability = /*HOLD_CURSORS_OVER_COMMIT*/1" );
        return 1;
    }

    /**
     * Database major and minor versions are both 0, in line with the empty product version string.
     */
    public  int     getDatabaseMajorVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDatabaseMajorVersion = 0" );
        return 0; 
    }
    
    public  int     getDatabaseMinorVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getDatabaseMinorVersion = 0" );
        return 0; 
    }
    
    /**
     * The JDBC version is reported as 1.0 through these two fixed values.
     */
    public  int     getJDBCMajorVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getJDBCMajorVersion = 1" );
        return 1; 
    }

    public  int     getJDBCMinorVersion() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getJDBCMinorVersion = 0" );
        return 0; 
    }

    /**
     * The returned 2 is the value of DatabaseMetaData.sqlStateSQL99, as the log text names.
     */
    public  int     getSQLStateType() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "getSQLStateType = /*sqlStateSQL99*/2" );
        return 2; 
    }

    public boolean locatorsUpdateCopy() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "locatorsUpdateCopy = FALSE" );
        return false;
    }

    public boolean supportsStatementPooling() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsStatementPooling = FALSE" );
        return false;
    }

    /**
     * Row-id lifetime cannot be queried; callers get an SQLException, not a RowIdLifetime value.
     */
    public  java.sql.RowIdLifetime getRowIdLifetime() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getRowIdLifetime not supported" );
        throw new SQLException( "getRowIdLifetime():not supported" );
    }

    public  ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getSchemas not supported" );
        throw new SQLException( "getSchemas():not supported" );
    }

    /**
     * Stored functions through call syntax answer false, in line with supportsStoredProcedures.
     */
    public  boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "supportsStoredFunctionsUsingCallSyntax = FALSE" );
        return false;
    }

    public  boolean autoCommitFailureClosesAllResultSets() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "autoCommitFailureClosesAllResultSets = FALSE" );
        return false;
    }

    /**
     * Client info properties and function lookups throw, like the procedure lookups.
     */
    public  ResultSet getClientInfoProperties() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getClientInfoProperties not supported" );
        throw new SQLException( "getClientInfoProperties():not supported" );
    }

    public  ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getFunctions not supported" );
        throw new SQLException( "getFunctions():not supported" );
    }

    public  ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getFunctionColumns not supported" );
        throw new SQLException( "getFunctionColumns():not supported" );
    }

    /**
     * Unwrapping throws for any interface, while isWrapperFor answers false for any interface.
     * Callers that check isWrapperFor first will never reach this throw.
     */
    public  <T> T unwrap(Class<T> iface) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: unwrap not supported" );
        throw new SQLException( "unwrap():not supported" );
    }

    public  boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "isWrapperFor = FALSE" );
        return false;
    }

    /**
     * Pseudo-column lookups throw like the other unsupported catalog queries.
     */
    public  ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
    {
        s_logger.message( LOG_PREFIX + "SQLException: getPseudoColumns not supported" );
        throw new SQLException( "getPseudoColumns():not supported" );
    }

    /**
     * False agrees with supportsGetGeneratedKeys, which also reports false.
     */
    public  boolean generatedKeyAlwaysReturned() throws SQLException
    {
        s_logger.message( LOG_PREFIX + "generatedKeyAlwaysReturned = FALSE" );
        return false;
    }
}
