/*
 * Checks the "MQSeries" transport with no queue manager reachable: ConnectionProvider must return
 * an MQSIConnection, initialize must fail with an MQException as cause, and a send afterwards must
 * be refused because the connection never opened.
 */
package com.garrarix.tech.b3.mqs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.mq.MQException;
import com.valmeren.connection.ConnectionProvider;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * The "MQSeries" transport as the middleware gets it, without a queue manager to talk to.
 */
public class MQSIConnectionTest {

    @Test
    public void withoutQueueManagerInitializeFailsAndNothingIsSent() throws Exception {
        int port;
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        // The port was free a moment ago, so the connect in initialize finds no listener.
        probe.close(); // nothing listens there now

        IConnection connection = ConnectionProvider.getConnection("MQSeries", null);
        assertTrue(connection instanceof MQSIConnection);
        URI uri = URI.createURI("MQSeries://v1/QM1/BAAN.CLIENT.MODEL.Q?binding=2&host=127.0.0.1&port=" + port);
        // The URI carrying query options counts as variable, the bare queue URI does not.
        assertTrue(connection.isURIVariable(uri));
        assertFalse(connection.isURIVariable(URI.createURI("MQSeries://v1/QM1/REQ.Q")));
        try {
            connection.initialize(new ConnectionPoint("mq", uri, false));
            fail("connected without a queue manager");
        } catch (BusException expected) {
            // The BusException wraps the MQ library's own exception as its cause.
            assertTrue(String.valueOf(expected.getCause()), expected.getCause() instanceof MQException);
        }
        try {
            // A failed initialize leaves the connection closed, so send refuses it.
            connection.send(new Message("x".getBytes("UTF-8"), uri));
            fail("sent on a connection that is not open");
        } catch (BusException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("not open"));
        }
    }
}
