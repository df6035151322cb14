/*
 * Turns the driver's description of a database (size limits, yes/no feature flags and keyword or
 * function lists) into the server's own database-information object. The single static method
 * builds a new Information, reads each value from the IDatabaseInformation argument and hands it
 * to the matching method on the result, then returns it. No state is kept between calls, so every
 * call yields its own independent object. Values pass straight through, with no checks,
 * conversions or defaults added here.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IDBInformation;
import com.garrarix.owimpl.b3.database.Information;
import com.selnedor.ow.BaanERP.DBDriver.IDatabaseInformation;

/**
 * Only a holder for the static conversion method; nothing in it reads or writes instance state.
 */
public class DatabaseInformation
{

  /**
   * Static and synchronized, so it locks on the DatabaseInformation class and concurrent callers
   * run one at a time. The argument must be non-null: the first getter call would otherwise throw
   * NullPointerException. If any getter throws, the exception leaves this method and the partly
   * filled object is never returned.
   */
  public static synchronized IDBInformation fillOWDBInformation(IDatabaseInformation _info)
  {
    // A fresh object per call, owned by the caller, so results from separate calls never share
    // state.
    IDBInformation resultDBInformation = new Information();
  
    // Numeric limits are copied as the driver reports them, with no range check, so zero, negative
    // or very large values reach the result unchanged.
    resultDBInformation.setMaxBinaryLiteralLength(_info.getMaxBinaryLiteralLength());
    resultDBInformation.setMaxCatalogNameLength(_info.getMaxCatalogNameLength());
    resultDBInformation.setMaxCharLiteralLength(_info.getMaxCharLiteralLength());
    resultDBInformation.setMaxColumnNameLength(_info.getMaxColumnNameLength());
    resultDBInformation.setMaxColumnsInGroupBy(_info.getMaxColumnsInGroupBy());
    resultDBInformation.setMaxColumnsInIndex(_info.getMaxColumnsInIndex());
    resultDBInformation.setMaxColumnsInOrderBy(_info.getMaxColumnsInOrderBy());
    resultDBInformation.setMaxColumnsInSelect(_info.getMaxColumnsInSelect());
    resultDBInformation.setMaxColumnsInTable(_info.getMaxColumnsInTable());
    resultDBInformation.setMaxCursorNameLength(_info.getMaxCursorNameLength());
    resultDBInformation.setMaxIndexLength(_info.getMaxIndexLength());
    resultDBInformation.setMaxProcedureNameLength(_info.getMaxProcedureNameLength());
    resultDBInformation.setMaxRowSize(_info.getMaxRowSize());
    resultDBInformation.setMaxSchemaNameLength(_info.getMaxSchemaNameLength());
    resultDBInformation.setMaxStatementLength(_info.getMaxStatementLength());
    resultDBInformation.setMaxStatements(_info.getMaxStatements());
    resultDBInformation.setMaxTableNameLength(_info.getMaxTableNameLength());
    resultDBInformation.setMaxTablesInSelect(_info.getMaxTablesInSelect());
    resultDBInformation.setMaxUserNameLength(_info.getMaxUserNameLength());

    // Boolean capabilities are set through methods named like the flags, taking the value as their
    // argument rather than using a set prefix. Related pairs, such as nullsAreSortedHigh and
    // nullsAreSortedLow or nullsAreSortedAtStart and nullsAreSortedAtEnd, are copied
    // independently, and nothing here checks that they agree with each other.
    resultDBInformation.allTablesAreSelectable(_info.allTablesAreSelectable());
    resultDBInformation.nullPlusNonNullIsNull(_info.nullPlusNonNullIsNull());
    resultDBInformation.nullsAreSortedAtEnd(_info.nullsAreSortedAtEnd());
    resultDBInformation.nullsAreSortedAtStart(_info.nullsAreSortedAtStart());
    resultDBInformation.nullsAreSortedHigh(_info.nullsAreSortedHigh());
    resultDBInformation.nullsAreSortedLow(_info.nullsAreSortedLow());
    resultDBInformation.supportsAlterTableWithAddColumn(_info.supportsAlterTableWithAddColumn());
    resultDBInformation.supportsAlterTableWithDropColumn(_info.supportsAlterTableWithDropColumn());
    resultDBInformation.supportsANSI92EntryLevelSQL(_info.supportsANSI92EntryLevelSQL());
    resultDBInformation.supportsANSI92FullSQL(_info.supportsANSI92FullSQL());
    resultDBInformation.supportsANSI92IntermediateSQL(_info.supportsANSI92IntermediateSQL());
    resultDBInformation.supportsBatchUpdates(_info.supportsBatchUpdates());
    resultDBInformation.supportsCatalogsInDataManipulation(_info.supportsCatalogsInDataManipulation());
    resultDBInformation.supportsCatalogsInIndexDefinitions(_info.supportsCatalogsInIndexDefinitions());
    resultDBInformation.supportsCatalogsInPrivilegeDefinitions(_info.supportsCatalogsInPrivilegeDefinitions());
    resultDBInformation.supportsCatalogsInProcedureCalls(_info.supportsCatalogsInProcedureCalls());
    resultDBInformation.supportsCatalogsInTableDefinitions(_info.supportsCatalogsInTableDefinitions());
    resultDBInformation.supportsColumnAliasing(_info.supportsColumnAliasing());
    resultDBInformation.supportsCoreSQLGrammar(_info.supportsCoreSQLGrammar());
    resultDBInformation.supportsCorrelatedSubqueries(_info.supportsCorrelatedSubqueries());
    resultDBInformation.supportsDataDefinitionAndDataManipulationTransactions(_info.supportsDataDefinitionAndDataManipulationTransactions());
    resultDBInformation.supportsDataManipulationTransactionsOnly(_info.supportsDataManipulationTransactionsOnly());
    resultDBInformation.supportsDifferentTableCorrelationNames(_info.supportsDifferentTableCorrelationNames());
    resultDBInformation.supportsExpressionsInOrderBy(_info.supportsExpressionsInOrderBy());
    resultDBInformation.supportsExtendedSQLGrammar(_info.supportsExtendedSQLGrammar());
    resultDBInformation.supportsFullOuterJoins(_info.supportsFullOuterJoins());
    resultDBInformation.supportsGetGeneratedKeys(_info.supportsGetGeneratedKeys());
    resultDBInformation.supportsGroupBy(_info.supportsGroupBy());
    resultDBInformation.supportsGroupByBeyondSelect(_info.supportsGroupByBeyondSelect());
    resultDBInformation.supportsGroupByUnrelated(_info.supportsGroupByUnrelated());
    resultDBInformation.supportsIntegrityEnhancementFacility(_info.supportsIntegrityEnhancementFacility());
    resultDBInformation.supportsLikeEscapeClause(_info.supportsLikeEscapeClause());
    resultDBInformation.supportsLimitedOuterJoins(_info.supportsLimitedOuterJoins());
    resultDBInformation.supportsMinimumSQLGrammar(_info.supportsMinimumSQLGrammar());
    resultDBInformation.supportsMixedCaseIdentifiers(_info.supportsMixedCaseIdentifiers());
    resultDBInformation.supportsMixedCaseQuotedIdentifiers(_info.supportsMixedCaseQuotedIdentifiers());
    resultDBInformation.supportsMultipleOpenResults(_info.supportsMultipleOpenResults());
    resultDBInformation.supportsMultipleResultSets(_info.supportsMultipleResultSets());
    resultDBInformation.supportsMultipleTransactions(_info.supportsMultipleTransactions());
    resultDBInformation.supportsNamedParameters(_info.supportsNamedParameters());
    resultDBInformation.supportsNonNullableColumns(_info.supportsNonNullableColumns());
    resultDBInformation.supportsOpenCursorsAcrossCommit(_info.supportsOpenCursorsAcrossCommit());
    resultDBInformation.supportsOpenCursorsAcrossRollback(_info.supportsOpenCursorsAcrossRollback());
    resultDBInformation.supportsOpenStatementsAcrossCommit(_info.supportsOpenStatementsAcrossCommit());
    resultDBInformation.supportsOpenStatementsAcrossRollback(_info.supportsOpenStatementsAcrossRollback());
    resultDBInformation.supportsOrderByUnrelated(_info.supportsOrderByUnrelated());
    resultDBInformation.supportsOuterJoins(_info.supportsOuterJoins());
    resultDBInformation.supportsPositionedDelete(_info.supportsPositionedDelete());
    resultDBInformation.supportsPositionedUpdate(_info.supportsPositionedUpdate());
    resultDBInformation.supportsSavepoints(_info.supportsSavepoints());
    resultDBInformation.supportsSchemasInDataManipulation(_info.supportsSchemasInDataManipulation());
    resultDBInformation.supportsSchemasInIndexDefinitions(_info.supportsSchemasInIndexDefinitions());
    resultDBInformation.supportsSchemasInPrivilegeDefinitions(_info.supportsSchemasInPrivilegeDefinitions());
    resultDBInformation.supportsSchemasInProcedureCalls(_info.supportsSchemasInProcedureCalls());
    resultDBInformation.supportsSchemasInTableDefinitions(_info.supportsSchemasInTableDefinitions());
    resultDBInformation.supportsSelectForUpdate(_info.supportsSelectForUpdate());
    resultDBInformation.supportsStatementPooling(_info.supportsStatementPooling());
    resultDBInformation.supportsStoredProcedures(_info.supportsStoredProcedures());
    resultDBInformation.supportsSubqueriesInComparisons(_info.supportsSubqueriesInComparisons());
    resultDBInformation.supportsSubqueriesInExists(_info.supportsSubqueriesInExists());
    resultDBInformation.supportsSubqueriesInIns(_info.supportsSubqueriesInIns());
    resultDBInformation.supportsSubqueriesInQuantifieds(_info.supportsSubqueriesInQuantifieds());
    resultDBInformation.supportsTableCorrelationNames(_info.supportsTableCorrelationNames());
    resultDBInformation.supportsTransactions(_info.supportsTransactions());
    resultDBInformation.supportsUnion(_info.supportsUnion());
    resultDBInformation.supportsUnionAll(_info.supportsUnionAll());

    // String properties are passed on exactly as returned; a null or empty value from the driver
    // is not replaced with anything.
    resultDBInformation.setExtraNameCharacters(_info.getExtraNameCharacters());
    resultDBInformation.setIdentifierQuoteString(_info.getIdentifierQuoteString());
    resultDBInformation.setSQLKeywords(_info.getSQLKeywords());
    resultDBInformation.setSearchStringEscape(_info.getSearchStringEscape());

	// Function lists are copied the same way as the strings above. Any property that has no line
	// in this method keeps the value the new Information starts with, so adding a getter to
	// IDatabaseInformation also needs a matching line here before the server sees it.
	resultDBInformation.setAggregateFunctions(_info.getAggregateFunctions());
	resultDBInformation.setNumericFunctions(_info.getNumericFunctions());
	resultDBInformation.setStringFunctions(_info.getStringFunctions());
	resultDBInformation.setSystemFunctions(_info.getSystemFunctions());
	resultDBInformation.setTimeDateFunctions(_info.getTimeDateFunctions());
    
    // Every copy step above has run by this point, so the caller receives a fully transferred
    // object or an exception, never a half-filled result.
    return resultDBInformation;
  }

}
