/*
 * Holds database capability properties as a DOM tree: each property is a child element of
 * m_xmlData, and the element's text is the value. The tree comes from a backend reply (connection
 * constructor) or starts as an empty "DatabaseInformation" root (no-argument constructor) that the
 * setters fill. Each public getter maps to a fixed tag name and calls a typed reader. The reader
 * finds the first matching element through getNode, converts its text, logs the result and falls
 * back to -1, false or "" on any failure. Each setter writes through setStringValue. toString,
 * print and getXMLData expose the same tree.
 */
package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.server.IDBInformation;
import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IDatabaseInformation;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

/**
 * Serves both IDatabaseInformation and IDBInformation from the one tree, so either interface sees
 * the same values. Nothing here is synchronized, and the setters change m_xmlData in place.
 */
public class Information implements IDatabaseInformation, IDBInformation {

	/**
	 * Shared logger; each typed reader writes one flow message per lookup, naming the tag and the
	 * value it returns, defaults included.
	 */
	protected static final ILogger s_logger = LoggerFactory
	        .createLogger(Information.class);
	/**
	 * Read only by the connecting constructor; it stays null after the no-argument constructor,
	 * and no later method uses it.
	 */
	private BackendConnection m_backendConnection = null;
	/**
	 * Root whose children are the property elements. Every getter, setter, toString and print
	 * works on this one element.
	 */
	protected Element m_xmlData = null;
	/**
	 * Prepended to every reader's flow message. Example: a stored MaxRowSize of 42 logs "ERP DB:
	 * MaxRowSize = 42".
	 */
	public static String LOG_PREFIX = "ERP DB: ";
	/**
	 * 0x100, that is 256; getMaxConnections returns it directly instead of a value from the tree.
	 */
	private static int MAX_BYTE = 0x100;

	/**
	 * Fetches the whole property tree from the backend in one request and reply. Only BusException
	 * is translated: its message is logged, then rethrown inside a DatabaseException with the text
	 * "Communication link failure, " plus the bus message, state "08S01" and code 0. Any other
	 * exception propagates unchanged.
	 */
	public Information(BackendConnection backendConnection)
	        throws DatabaseException {
		try {
			m_backendConnection = backendConnection;
			// The database-information query is added to the request before it is sent.
			Constructor l_constructor = new Constructor();
			l_constructor.addDatabaseInformation();
			// The first node of the reply's first data block is stored as the root as is. Later
			// getters read exactly what the backend returned, with no checking in this
			// constructor.
			m_xmlData = m_backendConnection
			        .sendAndWaitForAnswer(l_constructor).getFirstData()
			        .getFirstNodeData();
		} catch (BusException l_busException) {
			s_logger.errorMessage(l_busException.getMessage());
			throw new DatabaseException("Communication link failure, "
			        + l_busException.getMessage(), "08S01", 0);
		}
	}

	/**
	 * No connection is kept. Until setters add elements, every int getter returns -1, every
	 * boolean getter false and every string getter "". getMaxConnections and isReadOnly are the
	 * exceptions, since they ignore the tree.
	 */
	public Information() {
		m_xmlData = new ElementImpl("DatabaseInformation");
	}

	/**
	 * Parses the first matching element's first child text as a decimal int. Any Throwable is
	 * caught and turned into -1, including a missing tag, no text child, text such as "abc" or
	 * "12.5", or a value out of int range such as "99999999999". A stored "-1" therefore looks the
	 * same as a missing property. Example: <MaxRowSize>42</MaxRowSize> returns 42.
	 */
	private int getIntValue(String attribute) {
		try {
			Node l_node = getNode(attribute);
			String l_nodeValue = l_node.getFirstChild().getNodeValue();
			// parseInt accepts a leading minus but not surrounding spaces, so " 42" ends in the
			// catch and yields -1.
			int value = Integer.parseInt(l_nodeValue);
			s_logger.flowMessage(LOG_PREFIX + attribute + " = " + value);
			return value;
		} catch (Throwable t) {
			s_logger.flowMessage(LOG_PREFIX + attribute + " = -1");
			return -1; // Default value
		}
	}

	/**
	 * Only the exact, case-sensitive text "true" gives true; "TRUE", " true" or "1" give false. A
	 * present but unexpected value is not treated as a failure; it is simply false, like a missing
	 * tag.
	 */
	private boolean getBoolValue(String attribute) {
		try {
			Node l_node = getNode(attribute);
			String l_nodeValue = l_node.getFirstChild().getNodeValue();
			boolean value = l_nodeValue.equals("true");
			s_logger.flowMessage(LOG_PREFIX + attribute + " = " + value);
			return value;
		} catch (Throwable t) {
			s_logger.flowMessage(LOG_PREFIX + attribute + " = false");
			return false; // Default value
		}
	}

	/**
	 * Returns the first child's node value unchanged, so text "abc" yields "abc". A missing
	 * element, or one with no children, ends in the catch and yields "". That result matches a
	 * property stored as an empty string.
	 */
	private String getStringValue(String attribute) {
		try {
			Node l_node = getNode(attribute);
			String value = l_node.getFirstChild().getNodeValue();
			// The value is quoted in the log so leading or trailing spaces stay visible.
			s_logger.flowMessage(LOG_PREFIX + attribute + " = '" + value+"'");
			return value;
		} catch (Throwable t) {
			s_logger.flowMessage(LOG_PREFIX + attribute + " = ''");
			return "";
		}
	}

	/**
	 * Looks the tag up from m_xmlData and takes item 0, so when a name occurs more than once only
	 * the first item of the list counts. Any exception during the lookup yields null. Callers then
	 * fail when they dereference it and return their defaults.
	 */
	private Node getNode(String attribute) {
		try {
			NodeList nodelist = m_xmlData.getElementsByTagName(attribute);
			Node l_node = nodelist.item(0);
			return l_node;
		} catch (Throwable t) {
			// nothing to do.
		}
		return null; // default value.
	}

	/**
	 * Replaces a property: the first element with that name is removed, then a new element holding
	 * the value as text is appended as the last child. A replaced property therefore moves to the
	 * end, which changes the order toString prints. Example: tree [GroupBy, Union], setting
	 * GroupBy gives [Union, GroupBy]. Any exception is swallowed, so the caller gets no sign a
	 * write failed.
	 */
	private void setStringValue(String attribute, String value) {
		try {
			Node l_node = getNode(attribute);
			// replace an existing value
			if (l_node != null) {
				// Removal is done on the root itself, so the match must be a direct child of it,
				// as every element appended here is.
				m_xmlData.removeChild(l_node);
			}
			// Building a fresh element, instead of editing the old text, leaves exactly one text
			// child: the shape the readers reach through getFirstChild.
			l_node = new ElementImpl(attribute); 
			l_node.appendChild(new TextImpl(value));
			m_xmlData.appendChild(l_node);
		} catch (Throwable t) {
			// nothing to do
		}
	}

	/**
	 * Stores the decimal form. Example: -5 becomes "-5", which getIntValue parses back to -5.
	 */
	private void setIntValue(String attribute, int value) {
		setStringValue(attribute,""+value);
	}

	/**
	 * Stores "true" or "false", the exact spelling getBoolValue compares against, so a written
	 * value reads back unchanged.
	 */
	private void setBoolValue(String attribute, boolean value) {
		setStringValue(attribute,""+value);
	}

	/**
	 * Always true, whatever the tree holds; there is no matching setter.
	 */
	public boolean isReadOnly() {
		return true;
	}

	/**
	 * Fixed at MAX_BYTE (256) rather than read from the tree, so neither a setter nor a backend
	 * reply changes it.
	 */
	public int getMaxConnections() {
		return MAX_BYTE;
	}

	/**
	 * Each int getter passes its tag to getIntValue. The tag must match the paired setter's tag
	 * character for character, or the read returns -1.
	 */
	public int getMaxBinaryLiteralLength() {
		return getIntValue("MaxBinaryLiteralLength");
	}

	public int getMaxCatalogNameLength() {
		return getIntValue("MaxCatalogNameLength");
	}

	public int getMaxCharLiteralLength() {
		return getIntValue("MaxCharLiteralLength");
	}

	public int getMaxColumnNameLength() {
		return getIntValue("MaxColumnNameLength");
	}

	public int getMaxColumnsInGroupBy() {
		return getIntValue("MaxColumnsInGroupBy");
	}

	public int getMaxColumnsInIndex() {
		return getIntValue("MaxColumnsInIndex");
	}

	public int getMaxColumnsInOrderBy() {
		return getIntValue("MaxColumnsInOrderBy");
	}

	public int getMaxColumnsInSelect() {
		return getIntValue("MaxColumnsInSelect");
	}

	public int getMaxColumnsInTable() {
		return getIntValue("MaxColumnsInTable");
	}

	public int getMaxCursorNameLength() {
		return getIntValue("MaxCursorNameLength");
	}

	public int getMaxIndexLength() {
		return getIntValue("MaxIndexLength");
	}

	public int getMaxProcedureNameLength() {
		return getIntValue("MaxProcedureNameLength");
	}

	public int getMaxRowSize() {
		return getIntValue("MaxRowSize");
	}

	public int getMaxSchemaNameLength() {
		return getIntValue("MaxSchemaNameLength");
	}

	public int getMaxStatementLength() {
		return getIntValue("MaxStatementLength");
	}

	public int getMaxStatements() {
		return getIntValue("MaxStatements");
	}

	public int getMaxTableNameLength() {
		return getIntValue("MaxTableNameLength");
	}

	public int getMaxTablesInSelect() {
		return getIntValue("MaxTablesInSelect");
	}

	public int getMaxUserNameLength() {
		return getIntValue("MaxUserNameLength");
	}

	/**
	 * The first six boolean tags keep the full method name with its lower-case start. The
	 * supports* getters drop the "supports" prefix; for example, supportsGroupBy reads tag
	 * "GroupBy".
	 */
	public boolean allTablesAreSelectable() {
		return getBoolValue("allTablesAreSelectable");
	}

	public boolean nullPlusNonNullIsNull() {
		return getBoolValue("nullPlusNonNullIsNull");
	}

	public boolean nullsAreSortedAtEnd() {
		return getBoolValue("nullsAreSortedAtEnd");
	}

	public boolean nullsAreSortedAtStart() {
		return getBoolValue("nullsAreSortedAtStart");
	}

	public boolean nullsAreSortedHigh() {
		return getBoolValue("nullsAreSortedHigh");
	}

	public boolean nullsAreSortedLow() {
		return getBoolValue("nullsAreSortedLow");
	}

	public boolean supportsAlterTableWithAddColumn() {
		return getBoolValue("AlterTableWithAddColumn");
	}

	public boolean supportsAlterTableWithDropColumn() {
		return getBoolValue("AlterTableWithDropColumn");
	}

	public boolean supportsANSI92EntryLevelSQL() {
		return getBoolValue("ANSI92EntryLevelSQL");
	}

	public boolean supportsANSI92FullSQL() {
		return getBoolValue("ANSI92FullSQL");
	}

	public boolean supportsANSI92IntermediateSQL() {
		return getBoolValue("ANSI92IntermediateSQL");
	}

	public boolean supportsBatchUpdates() {
		return getBoolValue("BatchUpdates");
	}

	public boolean supportsCatalogsInDataManipulation() {
		return getBoolValue("CatalogsInDataManipulation");
	}

	public boolean supportsCatalogsInIndexDefinitions() {
		return getBoolValue("CatalogsInIndexDefinitions");
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() {
		return getBoolValue("CatalogsInPrivilegeDefinitions");
	}

	public boolean supportsCatalogsInProcedureCalls() {
		return getBoolValue("CatalogsInProcedureCalls");
	}

	public boolean supportsCatalogsInTableDefinitions() {
		return getBoolValue("CatalogsInTableDefinitions");
	}

	public boolean supportsColumnAliasing() {
		return getBoolValue("ColumnAliasing");
	}

	public boolean supportsCoreSQLGrammar() {
		return getBoolValue("CoreSQLGrammar");
	}

	public boolean supportsCorrelatedSubqueries() {
		return getBoolValue("CorrelatedSubqueries");
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions() {
		return getBoolValue("DataDefinitionAndDataManipulationTransactions");
	}

	public boolean supportsDataManipulationTransactionsOnly() {
		return getBoolValue("DataManipulationTransactionsOnly");
	}

	public boolean supportsDifferentTableCorrelationNames() {
		return getBoolValue("DifferentTableCorrelationNames");
	}

	public boolean supportsExpressionsInOrderBy() {
		return getBoolValue("ExpressionsInOrderBy");
	}

	public boolean supportsExtendedSQLGrammar() {
		return getBoolValue("ExtendedSQLGrammar");
	}

	public boolean supportsFullOuterJoins() {
		return getBoolValue("FullOuterJoins");
	}

	/**
	 * Reads the tag "GeneratedKeys", the same tag supportsGetGeneratedKeys(boolean) writes.
	 */
	public boolean supportsGetGeneratedKeys() {
		return getBoolValue("GeneratedKeys");
	}

	public boolean supportsGroupBy() {
		return getBoolValue("GroupBy");
	}

	public boolean supportsGroupByBeyondSelect() {
		return getBoolValue("GroupByBeyondSelect");
	}

	public boolean supportsGroupByUnrelated() {
		return getBoolValue("GroupByUnrelated");
	}

	public boolean supportsIntegrityEnhancementFacility() {
		return getBoolValue("IntegrityEnhancementFacility"); 
	}

	public boolean supportsLikeEscapeClause() {
		return getBoolValue("LikeEscapeClause");
	}

	public boolean supportsLimitedOuterJoins() {
		return getBoolValue("LimitedOuterJoins");
	}

	public boolean supportsMinimumSQLGrammar() {
		return getBoolValue("MinimumSQLGrammar");
	}

	public boolean supportsMixedCaseIdentifiers() {
		return getBoolValue("MixedCaseIdentifiers");
	}

	public boolean supportsMixedCaseQuotedIdentifiers() {
		return getBoolValue("MixedCaseQuotedIdentifiers");
	}

	public boolean supportsMultipleOpenResults() {
		return getBoolValue("MultipleOpenResults");
	}

	public boolean supportsMultipleResultSets() {
		return getBoolValue("MultipleResultSets");
	}

	public boolean supportsMultipleTransactions() {
		return getBoolValue("MultipleTransactions");
	}

	public boolean supportsNamedParameters() {
		return getBoolValue("NamedParameters");
	}

	public boolean supportsNonNullableColumns() {
		return getBoolValue("NonNullableColumns");
	}

	public boolean supportsOpenCursorsAcrossCommit() {
		return getBoolValue("OpenCursorsAcrossCommit");
	}

	public boolean supportsOpenCursorsAcrossRollback() {
		return getBoolValue("OpenCursorsAcrossRollback");
	}

	public boolean supportsOpenStatementsAcrossCommit() {
		return getBoolValue("OpenStatementsAcrossCommit");
	}

	public boolean supportsOpenStatementsAcrossRollback() {
		return getBoolValue("OpenStatementsAcrossRollback");
	}

	public boolean supportsOrderByUnrelated() {
		return getBoolValue("OrderByUnrelated");
	}

	public boolean supportsOuterJoins() {
		return getBoolValue("OuterJoins");
	}

	public boolean supportsPositionedDelete() {
		return getBoolValue("PositionedDelete");
	}

	public boolean supportsPositionedUpdate() {
		return getBoolValue("PositionedUpdate");
	}

	public boolean supportsSavepoints() {
		return getBoolValue("Savepoints");
	}

	public boolean supportsSchemasInDataManipulation() {
		return getBoolValue("SchemasInDataManipulation");
	}

	public boolean supportsSchemasInIndexDefinitions() {
		return getBoolValue("SchemasInIndexDefinitions");
	}

	public boolean supportsSchemasInPrivilegeDefinitions() {
		return getBoolValue("SchemasInPrivilegeDefinitions");
	}

	public boolean supportsSchemasInProcedureCalls() {
		return getBoolValue("SchemasInProcedureCalls");
	}

	public boolean supportsSchemasInTableDefinitions() {
		return getBoolValue("SchemasInTableDefinitions");
	}

	public boolean supportsSelectForUpdate() {
		return getBoolValue("SelectForUpdate");
	}

	public boolean supportsStatementPooling() {
		return getBoolValue("StatementPooling");
	}

	public boolean supportsStoredProcedures() {
		return getBoolValue("StoredProcedures");
	}

	public boolean supportsSubqueriesInComparisons() {
		return getBoolValue("SubqueriesInComparisons");
	}

	public boolean supportsSubqueriesInExists() {
		return getBoolValue("SubqueriesInExists");
	}

	public boolean supportsSubqueriesInIns() {
		return getBoolValue("SubqueriesInIns");
	}

	public boolean supportsSubqueriesInQuantifieds() {
		return getBoolValue("SubqueriesInQuantifieds");
	}

	public boolean supportsTableCorrelationNames() {
		return getBoolValue("TableCorrelationNames");
	}

	public boolean supportsTransactions() {
		return getBoolValue("Transactions");
	}

	public boolean supportsUnion() {
		return getBoolValue("Union");
	}

	public boolean supportsUnionAll() {
		return getBoolValue("UnionAll");
	}

	/**
	 * String getters return the stored text verbatim; keyword or function lists are neither split
	 * nor trimmed here.
	 */
	public String getExtraNameCharacters() {
		return getStringValue("ExtraNameCharacters");
	}

	public String getIdentifierQuoteString() {
		return getStringValue("IdentifierQuoteString");
	}

	public String getSQLKeywords() {
		return getStringValue("SQLKeywords");
	}

	public String getSearchStringEscape() {
		return getStringValue("SearchStringEscape");
	}

	public String getNumericFunctions() {
		return getStringValue("NumericFunctions");
	}

	public String getAggregateFunctions() {
		return getStringValue("AggregateFunctions");
	}

	public String getStringFunctions() {
		return getStringValue("StringFunctions");
	}

	public String getSystemFunctions() {
		return getStringValue("SystemFunctions");
	}

	public String getTimeDateFunctions() {
		return getStringValue("TimeDateFunctions");
	}

	/**
	 * Each setter writes the same tag its getter reads. A later call replaces the earlier element
	 * and moves it to the end of the tree.
	 */
	public void setMaxBinaryLiteralLength(int maxBinaryLiteralLength) {
		setIntValue("MaxBinaryLiteralLength",maxBinaryLiteralLength);
	}

	public void setMaxCatalogNameLength(int maxCatalogNameLenght) {
		setIntValue("MaxCatalogNameLength",maxCatalogNameLenght);
	}

	public void setMaxCharLiteralLength(int maxCharLiteralLength) {
		setIntValue("MaxCharLiteralLength",maxCharLiteralLength);
	}

	public void setMaxColumnNameLength(int maxColumnNameLength) {
		setIntValue("MaxColumnNameLength",maxColumnNameLength);
	}

	public void setMaxColumnsInGroupBy(int maxColumnsInGroupBy) {
		setIntValue("MaxColumnsInGroupBy",maxColumnsInGroupBy);
	}

	public void setMaxColumnsInIndex(int maxColumnsInIndex) {
		setIntValue("MaxColumnsInIndex",maxColumnsInIndex);
	}

	public void setMaxColumnsInOrderBy(int maxColumnsInOrderBy) {
		setIntValue("MaxColumnsInOrderBy",maxColumnsInOrderBy);
	}

	public void setMaxColumnsInSelect(int maxColumnsInSelect) {
		setIntValue("MaxColumnsInSelect",maxColumnsInSelect);
	}

	public void setMaxColumnsInTable(int maxColumnsInTable) {
		setIntValue("MaxColumnsInTable",maxColumnsInTable);
	}

	public void setMaxCursorNameLength(int maxCursorNameLength) {
		setIntValue("MaxCursorNameLength",maxCursorNameLength);
	}

	public void setMaxIndexLength(int maxIndexLength) {
		setIntValue("MaxIndexLength",maxIndexLength);
	}

	public void setMaxProcedureNameLength(int maxProcedureNameLength) {
		setIntValue("MaxProcedureNameLength",maxProcedureNameLength);
	}

	public void setMaxRowSize(int maxRowSize) {
		setIntValue("MaxRowSize",maxRowSize);
	}

	public void setMaxSchemaNameLength(int maxSchemaNameLength) {
		setIntValue("MaxSchemaNameLength",maxSchemaNameLength);
	}

	public void setMaxStatementLength(int maxStatementLength) {
		setIntValue("MaxStatementLength",maxStatementLength);
	}

	public void setMaxStatements(int maxStatements) {
		setIntValue("MaxStatements",maxStatements);
	}

	public void setMaxTableNameLength(int maxTableNameLength) {
		setIntValue("MaxTableNameLength",maxTableNameLength);
	}

	public void setMaxTablesInSelect(int maxTablesInSelect) {
		setIntValue("MaxTablesInSelect",maxTablesInSelect);
	}

	public void setMaxUserNameLength(int maxUserNameLength) {
		setIntValue("MaxUserNameLength",maxUserNameLength);
	}

	/**
	 * Boolean setters overload the getter names with a boolean parameter and write "true" or
	 * "false" under the getter's tag.
	 */
	public void allTablesAreSelectable(boolean allTablesAreSelectable) {
		setBoolValue("allTablesAreSelectable", allTablesAreSelectable);
	}

	public void nullPlusNonNullIsNull(boolean nullPlusNonNullIsNull) {
		setBoolValue("nullPlusNonNullIsNull",nullPlusNonNullIsNull);
	}

	public void nullsAreSortedAtEnd(boolean nullsAreSortedAtEnd) {
		setBoolValue("nullsAreSortedAtEnd",nullsAreSortedAtEnd);
	}

	public void nullsAreSortedAtStart(boolean nullsAreSortedAtStart) {
		setBoolValue("nullsAreSortedAtStart",nullsAreSortedAtStart);
	}

	public void nullsAreSortedHigh(boolean nullsAreSortedHigh) {
		setBoolValue("nullsAreSortedHigh",nullsAreSortedHigh);
	}

	public void nullsAreSortedLow(boolean nullsAreSortedLow) {
		setBoolValue("nullsAreSortedLow",nullsAreSortedLow);
	}

	public void supportsAlterTableWithAddColumn(boolean supportsAlterTableWithAddColumn) {
		setBoolValue("AlterTableWithAddColumn",supportsAlterTableWithAddColumn);
	}

	public void supportsAlterTableWithDropColumn(boolean supportsAlterTableWithDropColumn) {
		setBoolValue("AlterTableWithDropColumn",supportsAlterTableWithDropColumn);
	}

	public void supportsANSI92EntryLevelSQL(boolean supportsANSI92EntryLevelSQL) {
		setBoolValue("ANSI92EntryLevelSQL",supportsANSI92EntryLevelSQL);
	}

	public void supportsANSI92FullSQL(boolean supportsANSI92FullSQL) {
		setBoolValue("ANSI92FullSQL",supportsANSI92FullSQL);
	}

	public void supportsANSI92IntermediateSQL(boolean supportsANSI92IntermediateSQL) {
		setBoolValue("ANSI92IntermediateSQL",supportsANSI92IntermediateSQL);
	}

	public void supportsBatchUpdates(boolean supportsBatchUpdates) {
		setBoolValue("BatchUpdates",supportsBatchUpdates);
	}

	public void supportsCatalogsInDataManipulation(boolean supportsCatalogsInDataManipulation) {
		setBoolValue("CatalogsInDataManipulation",supportsCatalogsInDataManipulation);
	}

	public void supportsCatalogsInIndexDefinitions(boolean supportsCatalogsInIndexDefinitions) {
		setBoolValue("CatalogsInIndexDefinitions",supportsCatalogsInIndexDefinitions);
	}

	public void supportsCatalogsInPrivilegeDefinitions(boolean supportsCatalogsInPrivilegeDefinitions) {
		setBoolValue("CatalogsInPrivilegeDefinitions",supportsCatalogsInPrivilegeDefinitions);
	}

	public void supportsCatalogsInProcedureCalls(boolean supportsCatalogsInProcedureCalls) {
		setBoolValue("CatalogsInProcedureCalls",supportsCatalogsInProcedureCalls);
	}

	public void supportsCatalogsInTableDefinitions(boolean supportsCatalogsInTableDefinitions) {
		setBoolValue("CatalogsInTableDefinitions",supportsCatalogsInTableDefinitions);
	}

	public void supportsColumnAliasing(boolean supportsColumnAliasing) {
		setBoolValue("ColumnAliasing",supportsColumnAliasing);
	}

	public void supportsCoreSQLGrammar(boolean supportsCoreSQLGrammar) {
		setBoolValue("CoreSQLGrammar",supportsCoreSQLGrammar);
	}

	public void supportsCorrelatedSubqueries(boolean supportsCorrelatedSubqueries) {
		setBoolValue("CorrelatedSubqueries",supportsCorrelatedSubqueries);
	}

	public void supportsDataDefinitionAndDataManipulationTransactions(boolean supportsDataDefinitionAndDataManipulationTransactions) {
		setBoolValue("DataDefinitionAndDataManipulationTransactions",supportsDataDefinitionAndDataManipulationTransactions);
	}

	public void supportsDataManipulationTransactionsOnly(boolean supportsDataManipulationTransactionsOnly) {
		setBoolValue("DataManipulationTransactionsOnly",supportsDataManipulationTransactionsOnly);
	}

	public void supportsDifferentTableCorrelationNames(boolean supportsDifferentTableCorrelationNames) {
		setBoolValue("DifferentTableCorrelationNames",supportsDifferentTableCorrelationNames);
	}

	public void supportsExpressionsInOrderBy(boolean supportsExpressionsInOrderBy) {
		setBoolValue("ExpressionsInOrderBy",supportsExpressionsInOrderBy);
	}

	public void supportsExtendedSQLGrammar(boolean supportsExtendedSQLGrammar) {
		setBoolValue("ExtendedSQLGrammar",supportsExtendedSQLGrammar);
	}

	public void supportsFullOuterJoins(boolean supportsFullOuterJoins) {
		setBoolValue("FullOuterJoins",supportsFullOuterJoins);
	}

	/**
	 * Writes the tag "GeneratedKeys", the same tag the getter reads.
	 */
	public void supportsGetGeneratedKeys(boolean supportsGetGeneratedKeys) {
		setBoolValue("GeneratedKeys",supportsGetGeneratedKeys);
	}

	public void supportsGroupBy(boolean supportsGroupBy) {
		setBoolValue("GroupBy",supportsGroupBy);
	}

	public void supportsGroupByBeyondSelect(boolean supportsGroupByBeyondSelect) {
		setBoolValue("GroupByBeyondSelect",supportsGroupByBeyondSelect);
	}

	public void supportsGroupByUnrelated(boolean supportsGroupByUnrelated) {
		setBoolValue("GroupByUnrelated",supportsGroupByUnrelated);
	}

	public void supportsIntegrityEnhancementFacility(boolean supportsIntegrityEnhancementFacility) {
		setBoolValue("IntegrityEnhancementFacility",supportsIntegrityEnhancementFacility);
	}

	public void supportsLikeEscapeClause(boolean supportsLikeEscapeClause) {
		setBoolValue("LikeEscapeClause",supportsLikeEscapeClause);
	}

	public void supportsLimitedOuterJoins(boolean supportsLimitedOuterJoins) {
		setBoolValue("LimitedOuterJoins",supportsLimitedOuterJoins);
	}

	public void supportsMinimumSQLGrammar(boolean supportsMinimumSQLGrammar) {
		setBoolValue("MinimumSQLGrammar",supportsMinimumSQLGrammar);
	}

	public void supportsMixedCaseIdentifiers(boolean supportsMixedCaseIdentifiers) {
		setBoolValue("MixedCaseIdentifiers",supportsMixedCaseIdentifiers);
	}

	public void supportsMixedCaseQuotedIdentifiers(boolean supportsMixedCaseQuotedIdentifiers) {
		setBoolValue("MixedCaseQuotedIdentifiers",supportsMixedCaseQuotedIdentifiers);
	}

	public void supportsMultipleOpenResults(boolean supportsMultipleOpenResults) {
		setBoolValue("MultipleOpenResults",supportsMultipleOpenResults);
	}

	public void supportsMultipleResultSets(boolean supportsMultipleResultSets) {
		setBoolValue("MultipleResultSets",supportsMultipleResultSets);
	}

	public void supportsMultipleTransactions(boolean supportsMultipleTransactions) {
		setBoolValue("MultipleTransactions",supportsMultipleTransactions);
	}

	public void supportsNamedParameters(boolean supportsNamedParameters) {
		setBoolValue("NamedParameters",supportsNamedParameters);
	}

	public void supportsNonNullableColumns(boolean supportsNonNullableColumns) {
		setBoolValue("NonNullableColumns",supportsNonNullableColumns);
	}

	public void supportsOpenCursorsAcrossCommit(boolean supportsOpenCursorsAcrossCommit) {
		setBoolValue("OpenCursorsAcrossCommit",supportsOpenCursorsAcrossCommit);
	}

	public void supportsOpenCursorsAcrossRollback(boolean supportsOpenCursorsAcrossRollback) {
		setBoolValue("OpenCursorsAcrossRollback",supportsOpenCursorsAcrossRollback);
	}

	public void supportsOpenStatementsAcrossCommit(boolean supportsOpenStatementsAcrossCommit) {
		setBoolValue("OpenStatementsAcrossCommit",supportsOpenStatementsAcrossCommit);
	}

	public void supportsOpenStatementsAcrossRollback(boolean supportsOpenStatementsAcrossRollback) {
		setBoolValue("OpenStatementsAcrossRollback",supportsOpenStatementsAcrossRollback);
	}

	public void supportsOrderByUnrelated(boolean supportsOrderByUnrelated) {
		setBoolValue("OrderByUnrelated",supportsOrderByUnrelated);
	}

	public void supportsOuterJoins(boolean supportsOuterJoins) {
		setBoolValue("OuterJoins",supportsOuterJoins);
	}

	public void supportsPositionedDelete(boolean supportsPositionedDelete) {
		setBoolValue("PositionedDelete",supportsPositionedDelete);
	}

	public void supportsPositionedUpdate(boolean supportsPositionedUpdate) {
		setBoolValue("PositionedUpdate",supportsPositionedUpdate);
	}

	public void supportsSavepoints(boolean supportsSavepoints) {
		setBoolValue("Savepoints",supportsSavepoints);
	}

	public void supportsSchemasInDataManipulation(boolean supportsSchemasInDataManipulation) {
		setBoolValue("SchemasInDataManipulation",supportsSchemasInDataManipulation);
	}

	public void supportsSchemasInIndexDefinitions(boolean supportsSchemasInIndexDefinitions) {
		setBoolValue("SchemasInIndexDefinitions",supportsSchemasInIndexDefinitions);
	}

	public void supportsSchemasInPrivilegeDefinitions(boolean supportsSchemasInPrivilegeDefinitions) {
		setBoolValue("SchemasInPrivilegeDefinitions",supportsSchemasInPrivilegeDefinitions);
	}

	public void supportsSchemasInProcedureCalls(boolean supportsSchemasInProcedureCalls) {
		setBoolValue("SchemasInProcedureCalls",supportsSchemasInProcedureCalls);
	}

	public void supportsSchemasInTableDefinitions(boolean supportsSchemasInTableDefinitions) {
		setBoolValue("SchemasInTableDefinitions",supportsSchemasInTableDefinitions);
	}

	public void supportsSelectForUpdate(boolean supportsSelectForUpdate) {
		setBoolValue("SelectForUpdate",supportsSelectForUpdate);
	}

	public void supportsStatementPooling(boolean supportsStatementPooling) {
		setBoolValue("StatementPooling",supportsStatementPooling);
	}

	public void supportsStoredProcedures(boolean supportsStoredProcedures) {
		setBoolValue("StoredProcedures",supportsStoredProcedures);
	}

	public void supportsSubqueriesInComparisons(boolean supportsSubqueriesInComparisons) {
		setBoolValue("SubqueriesInComparisons",supportsSubqueriesInComparisons);
	}

	public void supportsSubqueriesInExists(boolean supportsSubqueriesInExists) {
		setBoolValue("SubqueriesInExists",supportsSubqueriesInExists);
	}

	public void supportsSubqueriesInIns(boolean supportsSubqueriesInIns) {
		setBoolValue("SubqueriesInIns",supportsSubqueriesInIns);
	}

	public void supportsSubqueriesInQuantifieds(boolean supportsSubqueriesInQuantifieds) {
		setBoolValue("SubqueriesInQuantifieds",supportsSubqueriesInQuantifieds);
	}

	public void supportsTableCorrelationNames(boolean supportsTableCorrelationNames) {
		setBoolValue("TableCorrelationNames",supportsTableCorrelationNames);
	}

	public void supportsTransactions(boolean supportsTransactions) {
		setBoolValue("Transactions",supportsTransactions);
	}

	public void supportsUnion(boolean supportsUnion) {
		setBoolValue("Union",supportsUnion);
	}

	public void supportsUnionAll(boolean supportsUnionAll) {
		setBoolValue("UnionAll",supportsUnionAll);
	}

	/**
	 * The text is stored as given and returned unchanged by getExtraNameCharacters.
	 */
	public void setExtraNameCharacters(String extraNameCharacters) {
		setStringValue("ExtraNameCharacters",extraNameCharacters);
	}

	public void setIdentifierQuoteString(String identifierQuoteString) {
		setStringValue("IdentifierQuoteString",identifierQuoteString);
	}

	public void setSQLKeywords(String sQLKeywords) {
		setStringValue("SQLKeywords",sQLKeywords);
	}

	public void setSearchStringEscape(String searchStringEscape) {
		setStringValue("SearchStringEscape",searchStringEscape);
	}

	public void setNumericFunctions(String numericFunctions) {
		setStringValue("NumericFunctions",numericFunctions);
	}

	public void setAggregateFunctions(String aggregateFunctions) {
		setStringValue("AggregateFunctions",aggregateFunctions);
	}

	public void setStringFunctions(String stringFunctions) {
		setStringValue("StringFunctions",stringFunctions);
	}

	public void setSystemFunctions(String systemFunctions) {
		setStringValue("SystemFunctions",systemFunctions);
	}

	public void setTimeDateFunctions(String timeDateFunctions) {
		setStringValue("TimeDateFunctions",timeDateFunctions);
	}

	/**
	 * Builds one line per direct child of the root, in tree order, each ending in a newline. Every
	 * child is cast to Element, so the root must hold only element children, as setStringValue
	 * builds it. An empty root gives "".
	 */
	public String toString() {
		NodeList list = m_xmlData.getChildNodes();
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < list.getLength(); i++) {
			result.append(printNode((Element) list.item(i)));
			result.append("\n");
		}
		return result.toString();
	}

	/**
	 * Formats one property as a fixed-width line. The name is padded with 34 spaces and cut to 30
	 * characters, so short names line up and substring can never run past the end. Names longer
	 * than 30 characters are truncated. Example: "GroupBy" (7 characters) becomes "GroupBy" plus
	 * 23 spaces.
	 */
	private String printNode(Element element) {
		String tag = element.getNodeName()
		        + "                                  ";
		Node node = element.getFirstChild();
		String val;
		// An element with no child prints an empty value instead of failing.
		if (node != null) {
			val = node.getNodeValue();
		} else {
			val = "";
		}
		// Output looks like five spaces, a dash and a space, then the 30-character name, then
		// ="value" in single quotes.
		return "     - " + tag.substring(0, 30) + "= '" + val + "'";
	}

	/**
	 * Returns the live root, not a copy. Changes made through it are seen by every getter, by
	 * toString and by print.
	 */
	public Element getXMLData() {
		return m_xmlData;
	}

	/**
	 * Serializes the whole tree with XMLNode.FromXmlNode2String and writes it to standard output,
	 * not to the logger.
	 */
	public void print() {
		System.out.println(XMLNode.FromXmlNode2String(m_xmlData));
	}

}
