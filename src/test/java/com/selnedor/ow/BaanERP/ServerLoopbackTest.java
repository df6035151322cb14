/*
 * Starts the database driver server on a bus component stored in a temporary directory, listening
 * on a free loopback socket, then uses the JDBC driver against it for metadata, a prepared query,
 * a table listing and a failing query. Setup stores the component's connection point, starts the
 * component and loads the driver class; teardown stops the component only when it started, then
 * the runtime, then closes the directory.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The database driver server started on a bus component of a temporary directory, listening on a
 * loopback socket; the JDBC driver sends it "db" bus documents.
 */
public class ServerLoopbackTest
{
  private static final String COMPONENT = "DBServerLoopbackTest";
  private static ServerImpl s_server;
  /**
   * -1 until startComponent gives a handle, so teardown can tell whether there is a component to
   * stop.
   */
  private static int s_handle = -1;

  @BeforeClass
  public static void startServer() throws Exception
  {
    TestDirectory.open();
    ServerSocket socket = new ServerSocket(0);
    int port = socket.getLocalPort();
    // The port is closed again so the server's connection point can bind to it.
    socket.close();
    BusComponentConfiguration configuration = BusComponentContext.getInstance().create(COMPONENT);
    configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
    configuration.store();

    // The callback drops all server output and errors.
    s_server = new ServerImpl(new IServerApplicationCallBack()
    {
      public void output(String message) { }
      public void error(String message) { }
    }, null);
    // A negative handle means the component did not start.
    s_handle = s_server.startComponent(COMPONENT);
    assertTrue("component not started", s_handle >= 0);
    // Loading the driver class lets DriverManager find it for the "jdbc:ssa:" URLs below.
    Class.forName("com.selnedor.jdbc.JDBCDriver");
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    // Null when setup failed before the server existed.
    if (s_server != null)
    {
      if (s_handle >= 0)
        s_server.stopComponent(s_handle);
      s_server.stopServerRuntime();
    }
    TestDirectory.close();
  }

  @Test
  public void preparedQueryAndErrorThroughTheServer() throws Exception
  {
    // The URL names the bus component, not a host and port; the directory supplies the connection
    // point.
    Connection connection = DriverManager.getConnection("jdbc:ssa://" + COMPONENT, "", "");
    try
    {
      assertEquals("Adapter for BaanERP DB Driver", connection.getMetaData().getDatabaseProductName());
      PreparedStatement ps = connection.prepareStatement(
        "select tccom001.emno, tccom001.nama, tccom001.sdat from tccom001 where tccom001.dept = ? order by tccom001.emno");
      // Only the two "SLS" rows come back, in emno order.
      ps.setString(1, "SLS");
      ResultSet rs = ps.executeQuery();
      assertTrue(rs.next());
      assertEquals(2, rs.getInt(1));
      assertEquals("Bert Baker", rs.getString(2));
      assertEquals(java.sql.Date.valueOf("1999-07-15"), rs.getDate(3));
      assertTrue(rs.next());
      assertEquals("Cora Cole", rs.getString("nama"));
      assertFalse(rs.next());
      ps.close();

      // "%" is the JDBC pattern wildcard, so every table starting with "tccom" matches.
      ResultSet tables = connection.getMetaData().getTables(null, null, "tccom%", null);
      assertTrue(tables.next());
      assertEquals("tccom001", tables.getString("TABLE_NAME"));

      try
      {
        connection.createStatement().executeQuery("select tccom099.nama from tccom099");
        fail("query on a missing table succeeded");
      }
      catch (SQLException e)
      {
        // Upper-cased so the check holds whatever case the server uses for the table name.
        assertTrue(e.getMessage(), e.getMessage().toUpperCase().contains("TCCOM099"));
      }
    }
    finally
    {
      // Closed in finally so a failed assertion does not leave the connection open.
      connection.close();
    }
  }
}
