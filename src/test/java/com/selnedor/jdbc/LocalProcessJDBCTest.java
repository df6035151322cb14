package com.selnedor.jdbc;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The JDBC driver on jdbc:ssa://localprocess: the DB client runs the database driver in process
 * (database_direct, ServerInstance, DBDriver, Jbdb2 stand-in over the seeded employee table).
 */
public class LocalProcessJDBCTest
{
  /**
   * This connection is shared by every test, opened once before the class and closed once after,
   * so no test may close it.
   */
  private static Connection s_connection;

  @BeforeClass
  public static void connect() throws Exception
  {
    Class.forName("com.selnedor.jdbc.JDBCDriver");
    s_connection = DriverManager.getConnection("jdbc:ssa://localprocess", "", "");
  }

  @AfterClass
  public static void close() throws Exception
  {
    // This is null when connecting failed, and then there is nothing to close.
    if (s_connection != null)
      s_connection.close();
  }

  /**
   * Collects the named column of every remaining row as strings and then closes the result set, so
   * each result set can be passed in only once.
   */
  private static List<String> column(ResultSet rs, String name) throws SQLException
  {
    List<String> values = new ArrayList<String>();
    while (rs.next())
      values.add(rs.getString(name));
    rs.close();
    return values;
  }

  @Test
  public void selectWithWhereClauseAndPreparedParameter() throws Exception
  {
    PreparedStatement ps = s_connection.prepareStatement(
      "select tccom001.emno, tccom001.nama, tccom001.sdat, tccom001.hrat from tccom001"
      + " where tccom001.dept = ? order by tccom001.emno");
    ps.setString(1, "SLS");
    ResultSet rs = ps.executeQuery();
    assertTrue(rs.next());
    // The SLS rows come in emno order, 2 and then 3; getDate and getDouble read the start date and
    // the hourly rate of the first one.
    assertEquals(2, rs.getInt(1));
    assertEquals("Bert Baker", rs.getString("nama"));
    assertEquals(java.sql.Date.valueOf("1999-07-15"), rs.getDate(3));
    assertEquals(38.0, rs.getDouble(4), 0.0);
    assertTrue(rs.next());
    assertEquals(3, rs.getInt(1));
    assertFalse(rs.next());
    ps.close();

    // the same statement again with another value
    ps = s_connection.prepareStatement("select tccom001.nama from tccom001 where tccom001.dept = ? order by tccom001.emno");
    ps.setString(1, "PRD");
    // Only the bound value changes, and the same query shape returns the two PRD names in emno
    // order.
    assertEquals(List.of("Dirk Dale", "Eva Evers"), column(ps.executeQuery(), "nama"));
    ps.close();
  }

  @Test
  public void dateParameter() throws Exception
  {
    PreparedStatement ps = s_connection.prepareStatement("select tccom001.nama from tccom001 where tccom001.sdat = ?");
    ps.setDate(1, java.sql.Date.valueOf("2001-01-02"));
    assertEquals(List.of("Cora Cole"), column(ps.executeQuery(), "nama"));
    ps.close();
  }

  @Test
  public void statementWithWhereClause() throws Exception
  {
    Statement stmt = s_connection.createStatement();
    // The department literal is written in double quotes; ordering by nama puts the names in
    // alphabetical order.
    ResultSet rs = stmt.executeQuery("select tccom001.nama, tccom001.hrat from tccom001"
      + " where tccom001.hrat > 30 and tccom001.dept <> \"ADM\" order by tccom001.nama");
    assertEquals("hrat", rs.getMetaData().getColumnName(2));
    // The hrat column is reported as DOUBLE, which matches the getDouble read in the first test.
    assertEquals(java.sql.Types.DOUBLE, rs.getMetaData().getColumnType(2));
    assertEquals(List.of("Bert Baker", "Cora Cole"), column(rs, "nama"));
    stmt.close();
  }

  @Test
  public void invalidQueryReportsTheDatabaseError() throws Exception
  {
    Statement stmt = s_connection.createStatement();
    try
    {
      stmt.executeQuery("select tccom099.nama from tccom099");
      fail("query on a missing table succeeded");
    }
    catch (SQLException e)
    {
      // The table name may come back in either case, so the message is compared after
      // upper-casing.
      assertTrue(e.getMessage(), e.getMessage().toUpperCase().contains("TCCOM099"));
    }
    // a text column read as a number is a conversion error, not a zero
    ResultSet rs = stmt.executeQuery("select tccom001.nama from tccom001 where tccom001.emno = 1");
    assertTrue(rs.next());
    try
    {
      rs.getInt(1);
      fail("text read as a number");
    }
    catch (SQLException e)
    {
      // 22018 is the standard SQL state for an invalid character value in a cast.
      assertEquals("22018", e.getSQLState());
    }
    stmt.close();
  }

  @Test
  public void tablesByPatternAndType() throws Exception
  {
    DatabaseMetaData md = s_connection.getMetaData();
    // With the pattern tc% and no type filter, tccom001 is the only table found.
    ResultSet rs = md.getTables(null, null, "tc%", null);
    assertTrue(rs.next());
    assertEquals("tccom001", rs.getString("TABLE_NAME"));
    assertEquals("TABLE", rs.getString("TABLE_TYPE"));
    assertEquals("Employees", rs.getString("REMARKS"));
    assertFalse(rs.next());

    // the dictionary tables are system tables; asking for TABLE only leaves them out
    List<String> system = column(md.getTables(null, null, "t%", new String[] { "SYSTEM TABLE" }), "TABLE_NAME");
    // Only membership is checked, since the system tables list holds more names than these.
    assertTrue(system.toString(), system.contains("ttadv420") && !system.contains("tccom001"));
    // With type TABLE only, four user tables match t%, listed in name order.
    assertEquals(List.of("tccom001", "tmboa100", "tmboa110", "tmboa120"),
                 column(md.getTables(null, null, "t%", new String[] { "TABLE" }), "TABLE_NAME"));
    // a quote in the pattern matches no table
    assertEquals(List.of(), column(md.getTables(null, null, "tc'%", null), "TABLE_NAME"));
    // a fixed part longer than a table name matches no table
    assertEquals(List.of(), column(md.getTables(null, null, "tccom0011%", null), "TABLE_NAME"));
  }

  @Test
  public void columnsAndKeys() throws Exception
  {
    DatabaseMetaData md = s_connection.getMetaData();
    // The empty catalog, schema and column pattern still list all six columns of tccom001, in
    // table order.
    ResultSet rs = md.getColumns("", "", "tccom001", "");
    List<String> names = new ArrayList<String>();
    while (rs.next())
    {
      names.add(rs.getString("COLUMN_NAME"));
      if (rs.getString("COLUMN_NAME").equals("sdat"))
      {
        assertEquals(java.sql.Types.DATE, rs.getInt("DATA_TYPE"));
        assertEquals("Start Date", rs.getString("REMARKS"));
      }
    }
    assertEquals(List.of("emno", "nama", "dept", "mgno", "sdat", "hrat"), names);

    // the company number closes every key
    assertEquals(List.of("emno", "company_nr"), column(md.getPrimaryKeys("", "", "tccom001"), "COLUMN_NAME"));
    // The first foreign key column is mgno, which points back to emno in tccom001 itself; the
    // second row is company_nr.
    rs = md.getImportedKeys("", "", "tccom001");
    assertTrue(rs.next());
    assertEquals("mgno", rs.getString("FKCOLUMN_NAME"));
    assertEquals("tccom001", rs.getString("PKTABLE_NAME"));
    assertEquals("emno", rs.getString("PKCOLUMN_NAME"));
    assertTrue(rs.next());
    assertEquals("company_nr", rs.getString("FKCOLUMN_NAME"));
    assertFalse(rs.next());
    assertEquals(List.of("mgno", "company_nr"), column(md.getExportedKeys("", "", "tccom001"), "FKCOLUMN_NAME"));

    // the regression program's data type table
    assertEquals(List.of("lon1", "lon2", "dou1", "dou2", "str1", "str2"),
                 column(md.getColumns("", "", "tmboa120", ""), "COLUMN_NAME"));
  }

  /** The caller's Properties keep their variables for each connect made with them. */
  @Test
  public void variablesPropertyHoldsForEveryConnect() throws Exception
  {
    Properties info = new Properties();
    info.setProperty("user", "");
    info.setProperty("password", "");
    // Single company mode is asked for through the variables property of the caller's Properties.
    info.setProperty("variables", "SINGLECOMPMODE");
    for (int i = 0; i < 2; i++)
    {
      Connection connection = DriverManager.getConnection("jdbc:ssa://localprocess", info);
      // single company mode: the company number is not part of the key
      assertEquals(List.of("emno"), column(connection.getMetaData().getPrimaryKeys("", "", "tccom001"), "COLUMN_NAME"));
      connection.close();
    }
    assertEquals("SINGLECOMPMODE", info.getProperty("variables"));
  }

  /** localprocess(dir) hands the installation directory to the database library. */
  @Test
  public void installationLocationInTheConnectString() throws Exception
  {
    File home = Files.createTempDirectory("bse").toFile();
    try
    {
      // The directory goes between the parentheses after localprocess.
      Connection connection = DriverManager.getConnection("jdbc:ssa://localprocess(" + home.getPath() + ")", "", "");
      ResultSet rs = connection.createStatement().executeQuery("select count(*) from tccom001");
      assertTrue(rs.next());
      // The new location also holds the five employee rows.
      assertEquals(5, rs.getInt(1));
      connection.close();
      // The database file jbdb.mv.db is created in the given directory.
      assertTrue(new File(home, "jbdb.mv.db").exists());
    }
    finally
    {
      // "()" passes an empty location: back to the default database
      DriverManager.getConnection("jdbc:ssa://localprocess()", "", "").close();
      // The files are deleted first, because File.delete does not remove a directory that still
      // holds files.
      for (File file : home.listFiles())
        file.delete();
      home.delete();
    }
  }
}
