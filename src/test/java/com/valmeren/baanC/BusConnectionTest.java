package com.valmeren.baanC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garrarix.b3impl.TestDirectory;
import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;

import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/**
 * The host stops the connections it started for a bus component: they are closed, and the stop
 * is reported on the queue the host names.
 */
public class BusConnectionTest
{
    private static final String COMPONENT = "BaanCStopTarget";
    private static final int SYNC_ACTIVATION = 921, RESPONSE = 922, CLOSE = 923;

    @Test
    public void stopConnectionClosesTheComponentsConnectionAndReportsTheStop() throws Exception
    {
        TestDirectory.open();
        try
        {
            ServerSocket free = new ServerSocket(0);
            int port = free.getLocalPort();
            free.close();
            BusComponentConfiguration config = BusComponentContext.getInstance().create(COMPONENT);
            config.setConnectionPoints(new String[] {"socket://127.0.0.1:" + port});
            config.store();

            ConnectionFactory.startSyncConnection(SYNC_ACTIVATION, RESPONSE, COMPONENT);
            IBucket started = BaanVMImpl.take(RESPONSE, 5000);
            assertNotNull(started);
            assertEquals(BucketUtils.POS_RESULT_TAG, started.toString());

            BusConnection.stopConnection(COMPONENT, CLOSE);
            IBucket stopped = BaanVMImpl.take(CLOSE, 5000);
            assertNotNull("no stop reported", stopped);
            assertEquals("stop", stopped.toString());
            // the component's connection point is closed: its port can be bound again, once the
            // listen thread, woken from accept() by the close, has let go of the socket
            for (long end = System.currentTimeMillis() + 5000;; Thread.sleep(50))
            {
                try
                {
                    new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).close();
                    break;
                }
                catch (BindException stillBound)
                {
                    if (System.currentTimeMillis() > end)
                        throw stillBound;
                }
            }
        }
        finally
        {
            TestDirectory.close();
        }
    }
}
