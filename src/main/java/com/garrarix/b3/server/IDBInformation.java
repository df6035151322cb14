/*
 * Setter-style contract that receives a database's capability metadata: limits as ints, feature
 * flags as booleans and vocabulary lists as strings. It hands all of it back as one XML element
 * through getXMLData. Each method name matches a java.sql.DatabaseMetaData query, so a value read
 * from JDBC maps onto the method with the same name.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;

/**
 * Interface for Database Meta Information.
 */

public interface IDBInformation
{
  /**
   * Length and count limits; the signatures fix no range, and in JDBC a zero from the matching
   * getMax query means no limit or an unknown one.
   */
  public void setMaxBinaryLiteralLength(int maxBinaryLiteralLength);
  public void setMaxCatalogNameLength(int maxCatalogNameLength);
  public void setMaxCharLiteralLength(int maxCharLiteralLength);
  public void setMaxColumnNameLength(int maxColumnNameLength);
  public void setMaxColumnsInGroupBy(int maxColumnsInGroupBy);
  public void setMaxColumnsInIndex(int maxColumnsInIndex);
  public void setMaxColumnsInOrderBy(int maxColumnsInOrderBy);
  public void setMaxColumnsInSelect(int maxColumnsInSelect);
  public void setMaxColumnsInTable(int maxColumnsInTable);
  public void setMaxCursorNameLength(int maxCursorNameLength);
  public void setMaxIndexLength(int maxIndexLength);
  public void setMaxProcedureNameLength(int maxProcedureNameLength);
  public void setMaxRowSize(int maxRowSize);
  public void setMaxSchemaNameLength(int maxSchemaNameLength);
  public void setMaxStatementLength(int maxStatementLength);
  public void setMaxStatements(int maxStatements);
  public void setMaxTableNameLength(int maxTableNameLength);
  public void setMaxTablesInSelect(int maxTablesInSelect);
  public void setMaxUserNameLength(int maxUserNameLength);

  /**
   * The flags keep the bare JDBC query names with no set prefix, unlike the int and String groups,
   * but each still takes the value to store.
   */
  public void allTablesAreSelectable(boolean allTablesAreSelectable);
  public void nullPlusNonNullIsNull(boolean nullPlusNonNullIsNull);
  /**
   * Four separate null-ordering flags; nothing in this interface ties them together.
   */
  public void nullsAreSortedAtEnd(boolean nullsAreSortedAtEnd);
  public void nullsAreSortedAtStart(boolean nullsAreSortedAtStart);
  public void nullsAreSortedHigh(boolean nullsAreSortedHigh);
  public void nullsAreSortedLow(boolean nullsAreSortedLow);
  /**
   * Adding and dropping a column with alter table are two separate flags.
   */
  public void supportsAlterTableWithAddColumn(boolean supportsAlterTableWithAddColumn);
  public void supportsAlterTableWithDropColumn(boolean supportsAlterTableWithDropColumn);
  /**
   * The three ANSI-92 levels are separate flags, each set on its own.
   */
  public void supportsANSI92EntryLevelSQL(boolean supportsANSI92EntryLevelSQL);
  public void supportsANSI92FullSQL(boolean supportsANSI92FullSQL);
  public void supportsANSI92IntermediateSQL(boolean supportsANSI92IntermediateSQL);
  public void supportsBatchUpdates(boolean supportsBatchUpdates);
  public void supportsCatalogsInDataManipulation(boolean supportsCatalogsInDataManipulation);
  public void supportsCatalogsInIndexDefinitions(boolean supportsCatalogsInIndexDefinitions);
  public void supportsCatalogsInPrivilegeDefinitions(boolean supportsCatalogsInPrivilegeDefinitions);
  public void supportsCatalogsInProcedureCalls(boolean supportsCatalogsInProcedureCalls);
  public void supportsCatalogsInTableDefinitions(boolean supportsCatalogsInTableDefinitions);
  public void supportsColumnAliasing(boolean supportsColumnAliasing);
  /**
   * Core, extended and minimum grammar support are set by three separate methods spread through
   * this alphabetical list.
   */
  public void supportsCoreSQLGrammar(boolean supportsCoreSQLGrammar);
  public void supportsCorrelatedSubqueries(boolean supportsCorrelatedSubqueries);
  /**
   * Two transaction-scope flags: data definition mixed with data manipulation in one transaction,
   * and data manipulation only.
   */
  public void supportsDataDefinitionAndDataManipulationTransactions(boolean supportsDataDefinitionAndDataManipulationTransactions);
  public void supportsDataManipulationTransactionsOnly(boolean supportsDataManipulationTransactionsOnly);
  public void supportsDifferentTableCorrelationNames(boolean supportsDifferentTableCorrelationNames);
  public void supportsExpressionsInOrderBy(boolean supportsExpressionsInOrderBy);
  public void supportsExtendedSQLGrammar(boolean supportsExtendedSQLGrammar);
  /**
   * Full and limited outer joins, together with supportsOuterJoins further down, are three
   * independent flags.
   */
  public void supportsFullOuterJoins(boolean supportsFullOuterJoins);
  public void supportsGetGeneratedKeys(boolean supportsGetGeneratedKeys);
  public void supportsGroupBy(boolean supportsGroupBy);
  public void supportsGroupByBeyondSelect(boolean supportsGroupByBeyondSelect);
  public void supportsGroupByUnrelated(boolean supportsGroupByUnrelated);
  public void supportsIntegrityEnhancementFacility(boolean supportsIntegrityEnhancementFacility);
  public void supportsLikeEscapeClause(boolean supportsLikeEscapeClause);
  public void supportsLimitedOuterJoins(boolean supportsLimitedOuterJoins);
  public void supportsMinimumSQLGrammar(boolean supportsMinimumSQLGrammar);
  public void supportsMixedCaseIdentifiers(boolean supportsMixedCaseIdentifiers);
  public void supportsMixedCaseQuotedIdentifiers(boolean supportsMixedCaseQuotedIdentifiers);
  /**
   * Multiple open results, multiple result sets and multiple transactions are three distinct
   * capabilities, each with its own flag.
   */
  public void supportsMultipleOpenResults(boolean supportsMultipleOpenResults);
  public void supportsMultipleResultSets(boolean supportsMultipleResultSets);
  public void supportsMultipleTransactions(boolean supportsMultipleTransactions);
  public void supportsNamedParameters(boolean supportsNamedParameters);
  public void supportsNonNullableColumns(boolean supportsNonNullableColumns);
  /**
   * Four flags for whether cursors and statements stay open across commit and across rollback.
   */
  public void supportsOpenCursorsAcrossCommit(boolean supportsOpenCursorsAcrossCommit);
  public void supportsOpenCursorsAcrossRollback(boolean supportsOpenCursorsAcrossRollback);
  public void supportsOpenStatementsAcrossCommit(boolean supportsOpenStatementsAcrossCommit);
  public void supportsOpenStatementsAcrossRollback(boolean supportsOpenStatementsAcrossRollback);
  public void supportsOrderByUnrelated(boolean supportsOrderByUnrelated);
  public void supportsOuterJoins(boolean supportsOuterJoins);
  public void supportsPositionedDelete(boolean supportsPositionedDelete);
  public void supportsPositionedUpdate(boolean supportsPositionedUpdate);
  public void supportsSavepoints(boolean supportsSavepoints);
  /**
   * The five schema flags mirror the five catalog flags above, one for each place a qualified name
   * can appear.
   */
  public void supportsSchemasInDataManipulation(boolean supportsSchemasInDataManipulation);
  public void supportsSchemasInIndexDefinitions(boolean supportsSchemasInIndexDefinitions);
  public void supportsSchemasInPrivilegeDefinitions(boolean supportsSchemasInPrivilegeDefinitions);
  public void supportsSchemasInProcedureCalls(boolean supportsSchemasInProcedureCalls);
  public void supportsSchemasInTableDefinitions(boolean supportsSchemasInTableDefinitions);
  public void supportsSelectForUpdate(boolean supportsSelectForUpdate);
  public void supportsStatementPooling(boolean supportsStatementPooling);
  public void supportsStoredProcedures(boolean supportsStoredProcedures);
  public void supportsSubqueriesInComparisons(boolean supportsSubqueriesInComparisons);
  public void supportsSubqueriesInExists(boolean supportsSubqueriesInExists);
  public void supportsSubqueriesInIns(boolean supportsSubqueriesInIns);
  public void supportsSubqueriesInQuantifieds(boolean supportsSubqueriesInQuantifieds);
  public void supportsTableCorrelationNames(boolean supportsTableCorrelationNames);
  /**
   * supportsTransactions is the general flag; the two transaction-scope flags earlier refine it.
   */
  public void supportsTransactions(boolean supportsTransactions);
  public void supportsUnion(boolean supportsUnion);
  public void supportsUnionAll(boolean supportsUnionAll);
  
  /**
   * Identifier and escape strings: extra name characters, the quote string, extra SQL keywords and
   * the search escape.
   */
  public void setExtraNameCharacters(String extraNameCharacters);
  public void setIdentifierQuoteString (String identifierQuoteString);
  public void setSQLKeywords(String sqlKeywords);
  public void setSearchStringEscape(String searchStringEscape);

  /**
   * In JDBC each of these five is a comma-separated list of function names, passed here as one
   * String.
   */
  public void setNumericFunctions(String numericFunctions);
  public void setAggregateFunctions(String aggregateFunctions);
  public void setStringFunctions(String stringFunctions);
  public void setSystemFunctions(String systemFunctions);
  public void setTimeDateFunctions(String timeDateFunctions);

  /**
   * Returns the gathered values as one XML element; this is the only getter in the interface.
   */
  public Element getXMLData();
}
