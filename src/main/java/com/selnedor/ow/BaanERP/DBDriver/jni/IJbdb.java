/*
 * Declares the handle-based contract the driver uses to reach the database layer. initialize
 * prepares the layer with a porting set, and createConnection returns an integer service id that
 * createStatement, connectionCreateSession and the connection getters take. Statement work goes
 * through the statement id that createStatement returns: prepare a statement text, bind
 * parameters, execute, fetch, then read values and column metadata by index. Table structure is
 * read as a tree of ITable, IColumn and IReference objects obtained from connectionGetTable.
 */
package com.selnedor.ow.BaanERP.DBDriver.jni;

import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public interface IJbdb
{
  public void     initialize(String portingSet) throws SQLException;
  public void     deInitialize() throws SQLException;

  /**
   * Create a (new) connection to a SQL Server
   */
  public int      createConnection(String connectOptions) throws SQLException;

  /**
   * Close a connection to the SQL Server
   * @param iServiceId The connection to free
   */
  public void     connectionClose(int iServiceId) throws SQLException;

  /**
   * Like connectionGetPackageCombination and connectionGetLanguage, this declares no SQLException,
   * so implementations cannot report a failure through the driver's checked exception.
   */
  public int      createStatement(int iServiceId);
  
  public void     statementClose(int iStatementId) throws SQLException;
  
  /**
   * Create a session over a connection
   */
  public int      connectionCreateSession(int iServiceID, String userId, String password) throws SQLException;


  public void     sessionStop(int iSessionId) throws SQLException;
  
  public String   getPortingSetVersion() throws SQLException;

  public String   connectionGetPackageCombination(int iServiceID);

  public char     connectionGetLanguage(int iServiceID);

  public void     statementPrepare(int iStatementId, String statement, int flags) throws SQLException;
  
  /** 
   * Sets the time in seconds before a query is timed-out and terminated.
   */  
  public void    statementSetQueryTimeout(int iStatementId, int isecond) throws SQLException;
  
  public void     statementExecute(int iStatementId, int mode) throws SQLException;
  
  public boolean  statementFetch(int iStatementId) throws SQLException; 
  
  public int      statementNumParameters(int iStatementId) throws SQLException;
  
  public int      statementGetParameterType(int iStatementId, int iParameterIndex) throws SQLException; 
  
  public void     statementBindParameter(int iStatementId, int iParameterIndex, String value) throws SQLException;
  
  // Get metatadata information for resultset read after execute of query.
  public int      statementNumResultCols(int iStatementId) throws SQLException;
 
  /**
   * Reported per column; statementGetArrayValue takes an extra element index next to the column
   * index.
   */
  public int      statementGetColumnDepth(int iStatementId, int iColumnIndex) throws SQLException; 
 
  public String   statementGetColumnName(int iStatementId, int iColumnIndex) throws SQLException;
  
  public int      statementGetColumnType(int iStatementId, int iColumnIndex) throws SQLException;
  
  public int      statementGetColumnLength(int iStatementId, int iColumnIndex) throws SQLException; 
  
  public int      statementGetColumnNullable(int iStatementId, int iColumnIndex) throws SQLException; 
 
  public String   statementGetValue(int iStatementId, int iColumnIndex) throws SQLException; 

  public String   statementGetArrayValue(int iStatementId, int iColumnIndex, int iIndex) throws SQLException; 

  /**
   * Breaks off a running query.
   */
  public void     statementBreak(int iStatementId) throws SQLException;

  /**
   * Returns the root of the metadata tree for one table name; its columns, their children and
   * their references are all reached from it.
   */
  public ITable   connectionGetTable(int iServiceId, String tableName) throws SQLException;

  public interface ITable
  {
    public String   getTableName();
    public IColumn[]getColumns() throws SQLException;
    public IColumn getColumn(String columnName) throws SQLException;
  }

  /**
   * Links in three directions: getTable leads back to the owning table, getChildren leads down to
   * child columns, and getReference leads through an IReference to another column.
   */
  public interface IColumn
  {
    public ITable  getTable();
    public String getBaseName();
    public boolean isCombined() throws SQLException;
    public boolean isIndex() throws SQLException;
    public boolean isPrimaryIndex() throws SQLException;
    public IColumn[] getChildren() throws SQLException;
    public IReference getReference() throws SQLException;
  }
  
  /**
   * Update and delete modes come back as plain ints; this interface defines no named constants for
   * them.
   */
  public interface IReference
  {
    public IColumn getReferenceColumn() throws SQLException;
    public int     getUpdateMode() throws SQLException;
    public int     getDeleteMode() throws SQLException;
  }
}
