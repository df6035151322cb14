package com.garrarix.owimpl.b3.odbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IConnection;
import com.garrarix.ow.b3.database.IResultSet;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The Java half of the ODBC driver, called as its native half would: a connection on the in-process
 * database driver, and the ODBC version check.
 */
public class ODBC_ConnectionTest
{
  @Test
  public void odbc3ConnectionRunsAQuery() throws Exception
  {
    // The last argument is the ODBC version; only 2 and 3 are accepted, and the empty strings
    // leave the other connection settings blank.
    IConnection connection = ODBC_Connection.create("localprocess", "", "", "", 3);
    try
    {
      IResultSet rs = connection.createStatement().executeQuery(
        "select tccom001.nama from tccom001 where tccom001.mgno = 1 and tccom001.emno <> 1 order by tccom001.emno");
      assertTrue(rs.next());
      assertEquals("Bert Baker", rs.getRawData(1));
      assertTrue(rs.next());
      assertEquals("Dirk Dale", rs.getRawData(1));
      assertFalse(rs.next());
    }
    finally
    {
      connection.close();
    }
  }

  @Test
  public void onlyOdbc2And3AreKnown()
  {
    try
    {
      ODBC_Connection.create("localprocess", "", "", "", 1);
      fail("ODBC type 1 accepted");
    }
    catch (DatabaseException e)
    {
      // 08001 is the standard SQLSTATE for a client unable to establish a connection.
      assertEquals("08001", e.getSQLState());
    }
  }
}
