/*
 * Starts one back-end host for the whole class and drives it from the client side in three ways:
 * generated typed managers, a hand-built direct function call, and a manager whose call the back
 * end rejects. startBackEnd registers the bus component BACKEND with a free local socket port in
 * the test directory, then creates the host under that name. Each test initializes its client with
 * the same name, so every request reaches that host, and closes the client in finally. stopBackEnd
 * stops the host and closes the directory after all tests have run.
 */
package com.valmeren.baan4GL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.b3impl.client.DirectFunctionCallsConnection;
import com.garrarix.b3impl.client.IParameter;
import com.garrarix.baanvm.host.BackEndHost;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.copyintreturn;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests from typed proxies and direct function calls answered by the stand-in back end
 * through the bridge: the bus connection of a bus component (BusConnection.startConnection)
 * passes each bus document to the host's queue and sends the host's answer back to the client.
 */
public class BusConnectionTest
{
    /**
     * The one name that ties the stored configuration, the host and every client to each other.
     */
    private static final String BACKEND = "P7TESTBACKEND";
    /**
     * Shared by all tests and set only in startBackEnd; it stays null if setup fails before the
     * host is built, which stopBackEnd checks.
     */
    private static BackEndHost s_host;

    @BeforeClass
    public static void startBackEnd() throws Exception
    {
        // Opened before the component is configured and closed only in stopBackEnd, after the host
        // has stopped.
        TestDirectory.open();
        // Binding port 0 lets the operating system choose a free port; the socket is closed right
        // away so the host can bind that port itself.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration config = BusComponentContext.getInstance().create(BACKEND);
        config.setConnectionPoints(new String[] {"socket://127.0.0.1:" + port});
        config.store();
        // Created only after store, so the host can look up the connection point under BACKEND.
        s_host = new BackEndHost(BACKEND, null);
    }

    @AfterClass
    public static void stopBackEnd() throws Exception
    {
        // Guards against a setup that failed before the host was created.
        if (s_host != null)
            s_host.stop();
        TestDirectory.close();
    }

    @Test
    public void typedProxyQueryIsAnsweredWithTheRowsAndTheirNestedRows() throws Exception
    {
        StreetsManager manager = new StreetsManager();
        manager.initialize(BACKEND);
        try
        {
            // Street code 1 is expected to come back with its name and its two nested resident
            // rows, the first of them Jansen.
            Streets street = manager.show(1);
            assertNotNull(street);
            assertEquals("Main Street", street.getStreetName());
            assertEquals(2, street.sizeResidents());
            assertEquals("Jansen", street.getResidentsAt(0).getLastName());

            // inrange on the key, fetched through a cursor
            Iterator streets = manager.list(2, 3);
            // The cursor is expected to return codes 2 and 3 in key order and then nothing more.
            assertEquals(2, ((Streets) streets.nextElement()).getStreetCode());
            assertEquals(3, ((Streets) streets.nextElement()).getStreetCode());
            assertEquals(false, streets.hasMoreElements());
        }
        finally
        {
            // Closed in finally so that a failed assertion still releases the manager's
            // connection.
            manager.close();
        }
    }

    @Test
    public void functionCallRunsTheLibraryClassWithOutParameters() throws Exception
    {
        basicTypeManager manager = new basicTypeManager();
        manager.initialize(BACKEND);
        try
        {
            // The typed result carries both the return value, expected 0, and the out parameter
            // int2, which should be a copy of the 42 passed in.
            copyintreturn result = manager.copyint(42);
            assertEquals(0, result.getCopyint());
            assertEquals(42, result.getInt2());
        }
        finally
        {
            manager.close();
        }
    }

    @Test
    public void directFunctionCallReturnsTheResultAndSetsTheOutParameter() throws Exception
    {
        DirectFunctionCallsConnection connection = new DirectFunctionCallsConnection(BACKEND);
        try
        {
            // The same copyint call as the typed test, built by hand: int1 carries the text "7"
            // and int2 starts empty.
            IParameter[] parameters = {
                connection.createParameter("int1", 1, 4, 0, "7"),
                connection.createParameter("int2", 2, 4, 0, "") };
            // The return value comes back as text, "0", and the call writes the out value "7" into
            // the second parameter object itself.
            assertEquals("0", connection.execute("otmboab3server", "copyint", parameters, 4));
            assertEquals("7", parameters[1].getValueString());
        }
        finally
        {
            connection.close();
        }
    }

    @Test
    public void backEndErrorIsRaisedAsApplicationException() throws Exception
    {
        b3TestManager manager = new b3TestManager();
        manager.initialize(BACKEND);
        try
        {
            // A known table answers normally with size 3, so the exception that follows comes from
            // the unknown table alone.
            assertEquals(3, manager.tablesize("ttmboa100").getTablesize());
            manager.tablesize("nosuchtable");
            // Reached only if no exception was thrown; the AssertionError from fail is not a
            // BoiApplicationException, so it is not caught below and the test fails.
            fail("size of an unknown table");
        }
        catch (BoiApplicationException expected)
        {
        }
        finally
        {
            manager.close();
        }
    }
}
