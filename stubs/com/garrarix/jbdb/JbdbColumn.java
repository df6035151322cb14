// Stand-in for JbdbColumn of the host's native database library com.garrarix.jbdb (absent here):
// a field of a table, or one of its indexes (_index1 is the primary index) as a combined column
// whose children are the key fields.
package com.garrarix.jbdb;

import java.sql.SQLException;

public class JbdbColumn
{
  private final JbdbTable m_table;
  private final String m_baseName;
  private final JbdbColumn[] m_children;

  JbdbColumn(JbdbTable table, String baseName, JbdbColumn[] children)
  {
    m_table = table;
    m_baseName = baseName;
    m_children = children;
  }

  public JbdbTable getTable()
  {
    return m_table;
  }

  public String getBaseName()
  {
    return m_baseName;
  }

  public boolean isCombined() throws SQLException
  {
    return m_children != null;
  }

  public boolean isIndex() throws SQLException
  {
    return m_children != null && m_baseName.startsWith("_index");
  }

  public boolean isPrimaryIndex() throws SQLException
  {
    return "_index1".equals(m_baseName);
  }

  /**
   * A plain field returns itself as its only child.
   */
  public JbdbColumn[] getChildren() throws SQLException
  {
    return m_children != null ? m_children.clone() : new JbdbColumn[] { this };
  }

  /**
   * Null when the field refers to no table.
   */
  public JbdbReference getReference() throws SQLException
  {
    return m_children != null ? null : m_table.getReference(m_baseName);
  }
}
