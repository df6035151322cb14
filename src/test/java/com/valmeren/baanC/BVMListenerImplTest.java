/*
 * Checks that BVMListenerImpl passes buckets headed with a component name on to that component
 * over the bus. The test registers the target component with a free local port in the test
 * directory and opens a Middleware for it. The Middleware's listener puts the text of each message
 * it receives into a queue. A ping request addressed to the target is written to text, wrapped
 * twice in buckets headed with the component name and handed to the listener. The test expects
 * both texts to arrive unchanged and in order. The Middleware is closed in an inner finally and
 * the directory in the outer one.
 */
package com.valmeren.baanC;

import static org.junit.Assert.assertEquals;

import com.garrarix.b3impl.TestDirectory;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Control;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.profiling.ITimer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Buckets from the back end whose header names a bus component: the listener sends them on the
 * bus to that component's connection point.
 */
public class BVMListenerImplTest
{
    /**
     * Used as the configuration name, as the directory lookup key and as the bucket header that
     * routes each bucket.
     */
    private static final String TARGET = "BVMListenerTarget";

    @Test
    public void everyBucketForAComponentReachesIt() throws Exception
    {
        TestDirectory.open();
        try
        {
            ServerSocket free = new ServerSocket(0);
            int port = free.getLocalPort();
            free.close();
            BusComponentConfiguration config = BusComponentContext.getInstance().create(TARGET);
            config.setConnectionPoints(new String[] {"socket://127.0.0.1:" + port});
            config.store();

            // Looked up only after store, so the retrieved component carries the connection point
            // on the free port.
            Directory directory = new DirectoryServiceProvider().getDirectoryService();
            BusComponent target = directory.retrieveBusComponent(TARGET);
            // A blocking queue lets the test thread wait, with a timeout, for messages the
            // listener is given.
            final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
            Middleware middleware = new Middleware(target, new BusListener()
            {
                // Kept only so that getITimer returns whatever setITimer was given; the test never
                // reads it.
                private ITimer m_timer;
                public void onReceive(Message msg) { received.add(msg.toString()); }
                public void setITimer(ITimer timer) { m_timer = timer; }
                public ITimer getITimer() { return m_timer; }
            });
            try
            {
                BusDocFactory factory = new BusDocFactoryImpl();
                BusDoc ping = factory.createBusDoc();
                Control control = factory.createControl();
                control.setTypeIsRequestForAction();
                Action action = factory.createAction();
                action.setActionType("ping");
                action.setActionParameter("");
                control.setAction(action);
                ping.addCO(control);
                ping.setReceiver(target);
                // Decoded as UTF-8 so that the string can be compared with the text of each
                // message received.
                String text = new String(ping.toMessage().getText(), StandardCharsets.UTF_8);

                // Built on the Middleware and directory from above, so that it sends through the
                // target's own connection point.
                BVMListenerImpl listener = new BVMListenerImpl(903, false, null, middleware, target, directory);
                IBaanVM vm = BucketUtils.getBaanVMInterface();
                listener.onReceive(vm.createBucket(TARGET, text));
                // the second one goes over the connection the first one opened
                listener.onReceive(vm.createBucket(TARGET, text));
                // poll returns null once ten seconds pass without a message, so a lost bucket
                // fails the assertion instead of hanging the test.
                assertEquals(text, received.poll(10, TimeUnit.SECONDS));
                assertEquals(text, received.poll(10, TimeUnit.SECONDS));
            }
            finally
            {
                middleware.close();
            }
        }
        finally
        {
            TestDirectory.close();
        }
    }
}
