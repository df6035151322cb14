// Stand-in for JbdbTable of the host's native database library com.garrarix.jbdb (absent here):
// the dictionary of one table, read from the embedded database the stand-in works on (fields and
// indexes from the database's own catalogue, references from the field dictionary ttadv422).
package com.garrarix.jbdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JbdbTable
{
  private final Connection m_connection;
  private final String m_name;
  private JbdbColumn[] m_columns;

  JbdbTable(Connection connection, String name) throws SQLException
  {
    m_connection = connection;
    m_name = name;
    if (!Jbdb2.tableExists(connection, name))
      throw new SQLException("table '" + name + "' does not exist", "42S02");
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * The visible fields in table order, then the indexes _index1 (primary key), _index2, ...; the
   * company number is no field of its own.
   */
  public synchronized JbdbColumn[] getColumns() throws SQLException
  {
    if (m_columns != null)
      return m_columns.clone();

    List<JbdbColumn> columns = new ArrayList<JbdbColumn>();
    Map<String, JbdbColumn> fields = new LinkedHashMap<String, JbdbColumn>();
    try (PreparedStatement ps = m_connection.prepareStatement(
           "select column_name from information_schema.columns where table_schema = 'PUBLIC'"
           + " and table_name = ? and is_visible order by ordinal_position"))
    {
      ps.setString(1, m_name.toUpperCase());
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          String field = rs.getString(1).toLowerCase();
          JbdbColumn column = new JbdbColumn(this, field, null);
          fields.put(field, column);
          columns.add(column);
        }
      }
    }

    // index name -> key fields; the primary key first
    Map<String, List<JbdbColumn>> indexes = new LinkedHashMap<String, List<JbdbColumn>>();
    try (PreparedStatement ps = m_connection.prepareStatement(
           "select i.index_name, c.column_name from information_schema.indexes i"
           + " join information_schema.index_columns c on c.index_schema = i.index_schema"
           + " and c.index_name = i.index_name where i.table_schema = 'PUBLIC' and i.table_name = ?"
           + " order by case when i.index_type_name = 'PRIMARY KEY' then 0 else 1 end, i.index_name,"
           + " c.ordinal_position"))
    {
      ps.setString(1, m_name.toUpperCase());
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          JbdbColumn field = fields.get(rs.getString(2).toLowerCase());
          if (field == null)
            continue;
          List<JbdbColumn> keys = indexes.get(rs.getString(1));
          if (keys == null)
            indexes.put(rs.getString(1), keys = new ArrayList<JbdbColumn>());
          keys.add(field);
        }
      }
    }
    int number = 1;
    for (List<JbdbColumn> keys : indexes.values())
      columns.add(new JbdbColumn(this, "_index" + number++, keys.toArray(new JbdbColumn[0])));

    m_columns = columns.toArray(new JbdbColumn[0]);
    return m_columns.clone();
  }

  public JbdbColumn getColumn(String columnName) throws SQLException
  {
    for (JbdbColumn column : getColumns())
      if (column.getBaseName().equalsIgnoreCase(columnName))
        return column;
    throw new SQLException("column '" + m_name + "." + columnName + "' does not exist", "42S22");
  }

  JbdbReference getReference(String field) throws SQLException
  {
    if (m_name.length() != 8)
      return null;
    try (PreparedStatement ps = m_connection.prepareStatement(
           "select rfpa, rfmo, rffn, rfup, rfdl from ttadv422 where cpac = ? and cmod = ? and flno = ?"
           + " and fdnm = ? and company_nr = 0 and rfpa <> ''"))
    {
      ps.setString(1, m_name.substring(0, 2));
      ps.setString(2, m_name.substring(2, 5));
      ps.setString(3, m_name.substring(5, 8));
      ps.setString(4, field);
      try (ResultSet rs = ps.executeQuery())
      {
        if (!rs.next())
          return null;
        String referenced = rs.getString(1) + rs.getString(2) + rs.getString(3);
        JbdbTable table = referenced.equals(m_name) ? this : new JbdbTable(m_connection, referenced);
        return new JbdbReference(table, rs.getInt(4), rs.getInt(5));
      }
    }
  }
}
