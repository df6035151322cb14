/*
 * Implements IJbdb by forwarding most calls to the static methods of Jbdb2 and rethrowing the
 * java.sql.SQLException those calls raise as the driver's own SQLException. Metadata results from
 * Jbdb2 are wrapped in the inner Table, Column and Reference classes, so callers only hold IJbdb
 * interface types and each wrapper method converts exceptions the same way. Creating an instance
 * registers an OWJbdbLogger with Jbdb2. The package-private constructor leaves creation to code in
 * this package, such as JbdbFactory.
 */
package com.selnedor.ow.BaanERP.DBDriver.jni;

import com.garrarix.jbdb.Jbdb2;
import com.garrarix.jbdb.JbdbColumn;
import com.garrarix.jbdb.JbdbReference;
import com.garrarix.jbdb.JbdbTable;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public class Jbdb2_async implements IJbdb
{
  /**
   * Runs once per instance, and JbdbFactory creates a new instance on every successful Jbdb2
   * probe, so the logger is set again on each such call.
   */
  Jbdb2_async()
  {
    // Hook up the logger.
    Jbdb2.setLogger(new OWJbdbLogger());
  }

  /**
   * Returns the converted exception rather than throwing it, so each caller writes throw
   * processException(e) and the compiler sees that the catch block exits. The message, SQL state
   * and vendor error code are copied into the new exception.
   */
  private SQLException processException(java.sql.SQLException e)
  throws SQLException
  {
    return new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
  }

  public void connectionClose(int iServiceId) throws SQLException
  {
    try
    {
      Jbdb2.connectionClose(iServiceId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  /**
   * The session id comes back from Jbdb2 unchanged; sessionStop takes it later.
   */
  public int connectionCreateSession(int iServiceID, String userId, String password) throws SQLException
  {
    try
    {
      return Jbdb2.connectionCreateSession(iServiceID, userId, password);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  /**
   * No try block: this Jbdb2 call throws no checked java.sql.SQLException, and IJbdb declares none
   * for it either.
   */
  public char connectionGetLanguage(int iServiceID)
  {
    return Jbdb2.connectionGetLanguage(iServiceID);
  }

  public String connectionGetPackageCombination(int iServiceID)
  {
    return Jbdb2.connectionGetPackageCombination(iServiceID); 
  }

  /**
   * Builds a new Table wrapper around the JbdbTable that Jbdb2 returns on each call; no wrapper is
   * cached.
   */
  public ITable connectionGetTable(int iServiceId, String tableName) throws SQLException
  {
    try
    {
      JbdbTable table = Jbdb2.connectionGetTable(iServiceId, tableName);
      return new Table(table);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }
  
  /**
   * The service id is returned unchanged; later connection, session and statement-creation calls
   * take it as their handle.
   */
  public int createConnection(String connectOptions) throws SQLException
  {
    try
    {
      return Jbdb2.createConnection(connectOptions);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  /**
   * Also has no try block, for the same reason as connectionGetLanguage. The statement id it
   * returns is the handle every statement method below takes.
   */
  public int createStatement(int iServiceId)
  {
    return Jbdb2.createStatement(iServiceId);
  }

  public void initialize(String portingSet) throws SQLException
  {
  }

  public void deInitialize() throws SQLException
  {
  }

  public String getPortingSetVersion() throws SQLException
  {
    try
    {
      return Jbdb2.getPortingSetVersion();
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void sessionStop(int iSessionId) throws SQLException
  {
    try
    {
      Jbdb2.sessionStop(iSessionId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void statementBindParameter(int iStatementId, int iParameterIndex, String value) throws SQLException
  {
    try
    {
      Jbdb2.statementBindParameter(iStatementId, iParameterIndex, value);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void statementBreak(int iStatementId) throws SQLException
  {
    try
    {
      Jbdb2.statementBreak(iStatementId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void statementClose(int iStatementId) throws SQLException
  {
    try
    {
      Jbdb2.statementClose(iStatementId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  /**
   * The mode flags are passed to Jbdb2 unchanged.
   */
  public void statementExecute(int iStatementId, int Flags) throws SQLException
  {
    try
    {
      Jbdb2.statementExecute(iStatementId, Flags);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public boolean statementFetch(int iStatementId) throws SQLException
  {
    try
    {
      return Jbdb2.statementFetch(iStatementId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  /**
   * The element index is passed straight through, so any range check is left to Jbdb2.
   */
  public String statementGetArrayValue(int iStatementId, int iColumnIndex, int iElementIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetArrayValue(iStatementId, iColumnIndex, iElementIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementGetColumnDepth(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetColumnDepth(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementGetColumnLength(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetColumnLength(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public String statementGetColumnName(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetColumnName(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementGetColumnNullable(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetColumnNullable(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementGetColumnType(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetColumnType(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementGetParameterType(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetParameterType(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public String statementGetValue(int iStatementId, int iColumnIndex) throws SQLException
  {
    try
    {
      return Jbdb2.statementGetValue(iStatementId, iColumnIndex);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementNumParameters(int iStatementId) throws SQLException
  {
    try
    {
      return Jbdb2.statementNumParameters(iStatementId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public int statementNumResultCols(int iStatementId) throws SQLException
  {
    try
    {
      return Jbdb2.statementNumResultCols(iStatementId);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void statementPrepare(int iStatementId, String StatementText, int Flags) throws SQLException
  {
    try
    {
      Jbdb2.statementPrepare(iStatementId, StatementText);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }

  public void statementSetQueryTimeout(int iStatementId, int isecond) throws SQLException
  {
    try
    {
      Jbdb2.statementSetQueryTimeout(iStatementId, isecond);
    }
    catch(java.sql.SQLException e)
    {
      throw processException(e);
    }
  }




  /**
   * A non-static inner class, so its methods can call the enclosing instance's processException.
   * Each Table holds the JbdbTable it was built with and never replaces it.
   */
  private class Table implements ITable
  {
    JbdbTable m_jbdbTable;

    public Table(JbdbTable jbdbTable)
    {
      m_jbdbTable = jbdbTable;
    }

    public IColumn getColumn(String columnName) throws SQLException
    {
      try
      {
        return new Column(m_jbdbTable.getColumn(columnName));
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }
    
    /**
     * Only the Jbdb2 call sits inside the try. The copy loop then wraps each JbdbColumn in a
     * Column in the same order, and the Column[] is returned as IColumn[] through array
     * covariance.
     */
    public IColumn[] getColumns() throws SQLException
    {
      JbdbColumn[] columns = null;
      try
      {
        columns = m_jbdbTable.getColumns();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }

			Column[] newColumns = new Column[columns.length];

			for (int i = 0; i < columns.length; i++)
				newColumns[i] = new Column(columns[i]);
      
      return newColumns;
    }

    public String getTableName()
    {
      return m_jbdbTable.getName();
    }
  }

  private class Column implements IColumn
  {
    private JbdbColumn m_jbdbColumn;

    private Column(JbdbColumn jbdbColumn)
    {
      m_jbdbColumn = jbdbColumn;
    }

    public String getBaseName()
    {
      return m_jbdbColumn.getBaseName();
    }

    /**
     * Applies the same conversion as Table.getColumns to the column's children; an empty child
     * array gives an empty IColumn array.
     */
    public IColumn[] getChildren() throws SQLException
    {
      JbdbColumn[] children = null;
      try
      {
        children = m_jbdbColumn.getChildren();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }

			Column[] newColumns = new Column[children.length];

			for (int i = 0; i < children.length; i++)
				newColumns[i] = new Column(children[i]);
      
      return newColumns;
    }

    /**
     * A null reference from Jbdb2 is passed through as null instead of being wrapped, so callers
     * must test for null before using the result.
     */
    public IReference getReference() throws SQLException
    {
      try
      {
        JbdbReference reference = m_jbdbColumn.getReference();

        if (reference == null)
          return null;

        return new Reference(reference);
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    public boolean isCombined() throws SQLException
    {
      try
      {
        return m_jbdbColumn.isCombined();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    public boolean isIndex() throws SQLException
    {
      try
      {
        return m_jbdbColumn.isIndex();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    public boolean isPrimaryIndex() throws SQLException
    {
      try
      {
        return m_jbdbColumn.isPrimaryIndex();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    /**
     * Builds a new Table on each call, so two calls here, or one here and one to
     * connectionGetTable, give distinct objects for the same table; comparing the wrappers by
     * identity does not tell whether they describe the same table.
     */
    public ITable getTable()
    {
      JbdbTable table = m_jbdbColumn.getTable();
      return new Table(table);
    }
  }

  /**
   * Wraps one JbdbReference. Its mode getters return the ints from Jbdb2 unchanged, and
   * getReferenceColumn wraps the target in a new Column on each call.
   */
  private class Reference implements IReference
  {
    JbdbReference m_jbdbReference;

    private Reference(JbdbReference jbdbReference)
    {
      m_jbdbReference = jbdbReference;
    }

    public int getDeleteMode() throws SQLException
    {
      try
      {
        return m_jbdbReference.getDeleteMode();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    public IColumn getReferenceColumn() throws SQLException
    {
      try
      {
        JbdbColumn referencedColumn = m_jbdbReference.getReferenceColumn();
        return new Column(referencedColumn);
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }

    public int getUpdateMode() throws SQLException
    {
      try
      {
        return m_jbdbReference.getUpdateMode();
      }
      catch(java.sql.SQLException e)
      {
        throw processException(e);
      }
    }
  }
}
