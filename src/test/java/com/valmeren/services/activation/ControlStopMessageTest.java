/*
 * Registers an inproc bus component whose backend answers each request after a 1 s sleep with a
 * reply-on-action control of the request's action type, then sends stop requests to it through a
 * client connection. With a 300 ms client timeout the stop must fail with a timeout error. With a
 * 60000 ms client timeout, a second stop on the same connection must then succeed, so the short
 * timeout only shortened the first call.
 */
package com.valmeren.services.activation;

import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.Control;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.parse.Connector;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The stop request to a backend that confirms each stop one second after it arrives.
 */
public class ControlStopMessageTest
{
    @BeforeClass
    public static void setUp() throws Exception
    {
        TestDirectory.open();
    }

    @AfterClass
    public static void tearDown() throws Exception
    {
        TestDirectory.close();
    }

    static class SlowBackend implements BusDocListener
    {
        final Connector connector = new Connector();
        final BusDocFactory factory = new BusDocFactoryImpl();

        /**
         * Stores a configuration with an inproc connection point under the id, initializes the
         * connector on the retrieved directory entry with this object as listener, and stores that
         * entry back so the client connection built from the directory reaches this backend.
         */
        SlowBackend(String id) throws Exception
        {
            BusComponentConfiguration configuration = BusComponentContext.getInstance().create(id);
            configuration.setConnectionPoints(new String[] { "inproc://127.0.0.1:1/" });
            configuration.store();
            Directory directory = new DirectoryServiceProvider().getDirectoryService();
            BusComponent component = directory.retrieveBusComponent(id);
            connector.initialize(component, this);
            directory.storeBusComponent(component);
        }

        public void onReceive(BusDoc request)
        {
            try
            {
                // The 1 s delay is longer than the 300 ms client timeout and shorter than the 5 s
                // the later stop waits.
                Thread.sleep(1000);
                BusDoc reply = request.createReply();
                // The reply carries the request's version and an action of the same type, which is
                // what the stop request waits for as its confirmation.
                reply.setVersion(request.getVersion());
                Control control = factory.createControl();
                control.setTypeIsReplyOnAction();
                Action action = factory.createAction();
                action.setActionType(request.getControl().getAction().getActionType());
                control.setAction(action);
                reply.addCO(control);
                connector.send(reply);
            }
            catch (Exception e)
            {
                // onReceive cannot throw a checked exception, so any failure is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }

        public void onError(String correlationId, String errorMsg)
        {
        }
    }

    @Test
    public void shortClientTimeoutShortensOnlyItsOwnStop() throws Exception
    {
        SlowBackend backend = new SlowBackend("stoptest");
        // Built from the directory entry the backend stored, with no user info.
        Connection connection = new Connection(new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent("stoptest"), (IUserInfo) null);
        try
        {
            AdapterClientContext.getCurrent().setTimeout(300);
            try
            {
                ControlStopMessage.Send(connection);
                fail("confirmed within 300 ms");
            }
            catch (BusException expected)
            {
                // Only a timeout error counts; any other BusException fails the test, as does a
                // confirmation within 300 ms.
                assertTrue(expected.getMessage(), expected.getMessage().contains("not received within timeout"));
            }
            // a later stop with a longer client timeout waits up to the default 5 seconds
            AdapterClientContext.getCurrent().setTimeout(60000);
            ControlStopMessage.Send(connection);
        }
        finally
        {
            // Both ends are closed even when an assertion fails, the client connection first.
            connection.close();
            backend.connector.close();
        }
    }
}
