/*
 * Answers the driver's capability and limit questions with constants only: every method returns a
 * literal and reads no state, so any two instances give the same answers. The keyword and function
 * methods return comma-separated name lists, the int methods give maximum sizes, and the boolean
 * methods answer feature questions. The answers hang together: read-only access goes with no ALTER
 * TABLE, batch, positioned or transactional work, while queries may use outer joins, grouping,
 * ordering, subqueries and unions. Changing one answer may mean changing the related ones too.
 */
package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.IDatabaseInformation;

/**
 * The fixed capabilities and limits of the database driver: read-only access through the host's
 * SQL (selects with joins, grouping, sub-queries and unions); zero means no limit.
 */
public class DatabaseInformation implements IDatabaseInformation
{
    /**
     * The underscore is the only extra character listed for identifiers.
     */
    public String getExtraNameCharacters()
    {
        return "_";
    }

    /**
     * The Java literal "\\" is one backslash character; it goes with supportsLikeEscapeClause
     * returning true further down.
     */
    public String getSearchStringEscape()
    {
        return "\\";
    }

    /**
     * Comma-separated with no spaces, so splitting on commas gives seven keywords, from AS to
     * HINT.
     */
    public String getSQLKeywords()
    {
        return "AS,SET,WITH,ROWS,INRANGE,REFERS,HINT";
    }

    /**
     * Only two numeric functions are listed, in the same comma-separated form as the other lists.
     */
    public String getNumericFunctions()
    {
        return "ABS,MOD";
    }

    public String getAggregateFunctions()
    {
        return "AVG,COUNT,MAX,MIN,SUM";
    }

    public String getStringFunctions()
    {
        // Seven string functions; the trimming ones come in three forms: TRIM, LTRIM and RTRIM.
        return "CONCAT,LOWER,UPPER,TRIM,LTRIM,RTRIM,SUBSTRING";
    }

    /**
     * No system function is named here, unlike the other function lists.
     */
    public String getSystemFunctions()
    {
        return "";
    }

    public String getTimeDateFunctions()
    {
        // These names contain dots, so callers must split on commas only;
        // "DATE.NUM,TIME.NUM,UTC.NUM" gives three names.
        return "DATE.NUM,TIME.NUM,UTC.NUM";
    }

    /**
     * A single space is returned, not an empty string.
     */
    public String getIdentifierQuoteString()
    {
        return " ";
    }

    /**
     * Being read-only matches the false answers for ALTER TABLE, batch updates, positioned delete
     * and update, and select for update.
     */
    public boolean isReadOnly()
    {
        return true;
    }

    public int getMaxBinaryLiteralLength()
    {
        return 0;
    }

    public int getMaxCatalogNameLength()
    {
        return 0;
    }

    public int getMaxCharLiteralLength()
    {
        // Character literals are capped at 255 characters, one of the few limits here that is
        // neither zero nor 8.
        return 255;
    }

    public int getMaxColumnNameLength()
    {
        // Column names, table names and user names all share the limit of 8 characters.
        return 8;
    }

    public int getMaxColumnsInGroupBy()
    {
        return 0;
    }

    public int getMaxColumnsInIndex()
    {
        // Here 8 counts columns in an index, not characters.
        return 8;
    }

    public int getMaxColumnsInOrderBy()
    {
        return 0;
    }

    public int getMaxColumnsInSelect()
    {
        return 0;
    }

    public int getMaxColumnsInTable()
    {
        return 0;
    }

    public int getMaxConnections()
    {
        return 0;
    }

    public int getMaxCursorNameLength()
    {
        return 0;
    }

    public int getMaxIndexLength()
    {
        return 0;
    }

    public int getMaxProcedureNameLength()
    {
        return 0;
    }

    public int getMaxRowSize()
    {
        return 0;
    }

    public int getMaxSchemaNameLength()
    {
        return 0;
    }

    public int getMaxStatementLength()
    {
        return 0;
    }

    public int getMaxStatements()
    {
        return 0;
    }

    public int getMaxTableNameLength()
    {
        return 8;
    }

    public int getMaxTablesInSelect()
    {
        return 0;
    }

    public int getMaxUserNameLength()
    {
        return 8;
    }

    /**
     * Every table can be selected, so callers need not check each table before querying it.
     */
    public boolean allTablesAreSelectable()
    {
        return true;
    }

    public boolean nullPlusNonNullIsNull()
    {
        return true;
    }

    public boolean nullsAreSortedAtEnd()
    {
        return false;
    }

    public boolean nullsAreSortedAtStart()
    {
        return false;
    }

    public boolean nullsAreSortedHigh()
    {
        return false;
    }

    /**
     * Of the four null-ordering answers only this one is true; keep them consistent if one
     * changes.
     */
    public boolean nullsAreSortedLow()
    {
        return true;
    }

    /**
     * No ALTER TABLE of either kind, in line with isReadOnly.
     */
    public boolean supportsAlterTableWithAddColumn()
    {
        return false;
    }

    public boolean supportsAlterTableWithDropColumn()
    {
        return false;
    }

    /**
     * Only the entry level of ANSI92 is claimed; intermediate and full are false.
     */
    public boolean supportsANSI92EntryLevelSQL()
    {
        return true;
    }

    public boolean supportsANSI92FullSQL()
    {
        return false;
    }

    public boolean supportsANSI92IntermediateSQL()
    {
        return false;
    }

    public boolean supportsBatchUpdates()
    {
        return false;
    }

    public boolean supportsCatalogsInDataManipulation()
    {
        return false;
    }

    public boolean supportsCatalogsInIndexDefinitions()
    {
        return false;
    }

    public boolean supportsCatalogsInPrivilegeDefinitions()
    {
        return false;
    }

    public boolean supportsCatalogsInProcedureCalls()
    {
        return false;
    }

    public boolean supportsCatalogsInTableDefinitions()
    {
        return false;
    }

    public boolean supportsColumnAliasing()
    {
        return true;
    }

    public boolean supportsCoreSQLGrammar()
    {
        return true;
    }

    public boolean supportsCorrelatedSubqueries()
    {
        return true;
    }

    /**
     * Neither transaction style is supported; supportsTransactions also returns false.
     */
    public boolean supportsDataDefinitionAndDataManipulationTransactions()
    {
        return false;
    }

    public boolean supportsDataManipulationTransactionsOnly()
    {
        return false;
    }

    public boolean supportsDifferentTableCorrelationNames()
    {
        return true;
    }

    public boolean supportsExpressionsInOrderBy()
    {
        return true;
    }

    /**
     * The minimum and core grammars are claimed, the extended one is not.
     */
    public boolean supportsExtendedSQLGrammar()
    {
        return false;
    }

    /**
     * Full outer joins are refused, while limited outer joins and outer joins in general are
     * accepted.
     */
    public boolean supportsFullOuterJoins()
    {
        return false;
    }

    public boolean supportsGetGeneratedKeys()
    {
        return false;
    }

    public boolean supportsGroupBy()
    {
        return true;
    }

    public boolean supportsGroupByBeyondSelect()
    {
        return true;
    }

    public boolean supportsGroupByUnrelated()
    {
        return true;
    }

    public boolean supportsIntegrityEnhancementFacility()
    {
        return false;
    }

    public boolean supportsLikeEscapeClause()
    {
        return true;
    }

    public boolean supportsLimitedOuterJoins()
    {
        return true;
    }

    public boolean supportsMinimumSQLGrammar()
    {
        return true;
    }

    /**
     * Mixed-case identifiers are unsupported, whether quoted or not.
     */
    public boolean supportsMixedCaseIdentifiers()
    {
        return false;
    }

    public boolean supportsMixedCaseQuotedIdentifiers()
    {
        return false;
    }

    /**
     * A statement yields at most one result; multiple results and multiple transactions are all
     * false.
     */
    public boolean supportsMultipleOpenResults()
    {
        return false;
    }

    public boolean supportsMultipleResultSets()
    {
        return false;
    }

    public boolean supportsMultipleTransactions()
    {
        return false;
    }

    public boolean supportsNamedParameters()
    {
        return false;
    }

    public boolean supportsNonNullableColumns()
    {
        return true;
    }

    /**
     * No cursor or statement stays open across a commit or a rollback.
     */
    public boolean supportsOpenCursorsAcrossCommit()
    {
        return false;
    }

    public boolean supportsOpenCursorsAcrossRollback()
    {
        return false;
    }

    public boolean supportsOpenStatementsAcrossCommit()
    {
        return false;
    }

    public boolean supportsOpenStatementsAcrossRollback()
    {
        return false;
    }

    public boolean supportsOrderByUnrelated()
    {
        return true;
    }

    public boolean supportsOuterJoins()
    {
        return true;
    }

    public boolean supportsPositionedDelete()
    {
        return false;
    }

    public boolean supportsPositionedUpdate()
    {
        return false;
    }

    public boolean supportsSavepoints()
    {
        return false;
    }

    /**
     * Schemas may not be named in any context, and catalogs are refused the same way.
     */
    public boolean supportsSchemasInDataManipulation()
    {
        return false;
    }

    public boolean supportsSchemasInIndexDefinitions()
    {
        return false;
    }

    public boolean supportsSchemasInPrivilegeDefinitions()
    {
        return false;
    }

    public boolean supportsSchemasInProcedureCalls()
    {
        return false;
    }

    public boolean supportsSchemasInTableDefinitions()
    {
        return false;
    }

    public boolean supportsSelectForUpdate()
    {
        return false;
    }

    public boolean supportsStatementPooling()
    {
        return false;
    }

    public boolean supportsStoredProcedures()
    {
        return false;
    }

    /**
     * Subqueries are accepted in comparisons, EXISTS, IN and quantified predicates, and may also
     * be correlated.
     */
    public boolean supportsSubqueriesInComparisons()
    {
        return true;
    }

    public boolean supportsSubqueriesInExists()
    {
        return true;
    }

    public boolean supportsSubqueriesInIns()
    {
        return true;
    }

    public boolean supportsSubqueriesInQuantifieds()
    {
        return true;
    }

    public boolean supportsTableCorrelationNames()
    {
        return true;
    }

    public boolean supportsTransactions()
    {
        return false;
    }

    /**
     * Both UNION and UNION ALL are accepted.
     */
    public boolean supportsUnion()
    {
        return true;
    }

    public boolean supportsUnionAll()
    {
        return true;
    }
}
