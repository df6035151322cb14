// Stand-in for JbdbReference of the host's native database library com.garrarix.jbdb (absent
// here): a reference of a column to another table, read from the field dictionary ttadv422.
package com.garrarix.jbdb;

import java.sql.SQLException;

public class JbdbReference
{
  private final JbdbTable m_referencedTable;
  private final int m_updateMode;
  private final int m_deleteMode;

  JbdbReference(JbdbTable referencedTable, int updateMode, int deleteMode)
  {
    m_referencedTable = referencedTable;
    m_updateMode = updateMode;
    m_deleteMode = deleteMode;
  }

  /**
   * The primary key of the referenced table: its single key field, or its combined first index.
   */
  public JbdbColumn getReferenceColumn() throws SQLException
  {
    JbdbColumn primary = m_referencedTable.getColumn("_index1");
    JbdbColumn[] children = primary.getChildren();
    return children.length == 1 ? children[0] : primary;
  }

  public int getUpdateMode() throws SQLException
  {
    return m_updateMode;
  }

  public int getDeleteMode() throws SQLException
  {
    return m_deleteMode;
  }
}
