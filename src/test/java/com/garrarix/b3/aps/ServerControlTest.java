/*
 * startRuntime opens a test directory and stores the component "apstest" with a free loopback
 * socket. It starts that component in an APServerImpl and keeps the returned connection handle.
 * The tests talk to the runtime through an IBackend created for the same id, call startComponent
 * again, and call dispatch directly. stopRuntime stops the component, then the runtime, then
 * closes the directory.
 */
package com.garrarix.b3.aps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server runtime of the pooling service started on a loopback bus component, and the control
 * messages (ControlHandler) a client sends to it.
 */
public class ServerControlTest
{
    private static final String ID = "apstest";

    private static APServerImpl s_runtime;
    /**
     * Handle returned by startComponent; it is needed to stop the component. The tests show -1 as
     * the refusal value.
     */
    private static int s_connection;

    @BeforeClass
    public static void startRuntime() throws Exception
    {
        // Opened before the component is created, so the configuration is stored in the test
        // directory.
        TestDirectory.open();

        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration configuration = BusComponentContext.getInstance().create(ID);
        configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
        configuration.store();

        s_runtime = new APServerImpl();
        s_connection = s_runtime.startComponent(ID);
        assertTrue("component not started", s_connection >= 0);
    }

    @AfterClass
    public static void stopRuntime() throws Exception
    {
        if (s_runtime != null)
        {
            // The component is stopped before the runtime that hosts it.
            s_runtime.stopComponent(s_connection);
            s_runtime.stopServerRuntime();
        }
        TestDirectory.close();
    }

    @Test
    public void pingTypeAndStatisticsAreAnswered() throws Exception
    {
        IBackend backend = BoiToolkit.getDefaultToolkit().createBackend(ID);
        try
        {
            // The counters are reset so the statistics below count only this test's calls, since
            // all tests share one runtime.
            backend.reset();
            assertTrue(backend.ping() >= 0);
            String type = backend.getType();
            // The type starts with the product name followed by a space.
            assertTrue(type, type.startsWith(ActivationPoolingService.PRODUCT_NAME + " "));
            IBackend.Statistics statistics = backend.statistics();
            // since the reset: ping, type and the statistics request itself, all control calls
            assertEquals(3, statistics.Control);
            // Total equals Control, so no non-control message was counted.
            assertEquals(statistics.Control, statistics.Total);
            assertEquals(0, statistics.BusErrors);
        }
        finally
        {
            backend.close();
        }
    }

    @Test
    public void componentStartsOnlyOnceAndMustExist()
    {
        // Both a second start of the running component and an id absent from the directory return
        // -1.
        assertEquals(-1, s_runtime.startComponent(ID));
        assertEquals(-1, s_runtime.startComponent("no-such-component"));
    }

    @Test
    public void unknownLibraryIsRefused()
    {
        try
        {
            // A library name the runtime does not serve fails with a ServerException whose message
            // mentions "unknown message".
            s_runtime.dispatch("OtherServer", "Activate", null, null);
            fail("dispatched");
        }
        catch (ServerException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("unknown message"));
        }
    }
}
