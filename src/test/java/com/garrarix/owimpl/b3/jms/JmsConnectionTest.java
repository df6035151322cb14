package com.garrarix.owimpl.b3.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.connection.Middleware;
import com.valmeren.connection.NotHandledException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.ITimer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Two bus components talking over the "jms" transport through an embedded ActiveMQ broker: a
 * request to the server's queue, the reply through the client's temporary queue, and a message
 * the server's listener does not handle going to the dead-letter queue.
 */
public class JmsConnectionTest {

    /**
     * create=false makes each connection attach to the broker started in startBroker, found by the
     * name "b3jms", instead of starting its own embedded broker.
     */
    private static final String BROKER = "vm://b3jms?create=false&jms.watchTopicAdvisories=false";

    private static final String JNDI =
        "jndiContextFactory=\"org.apache.activemq.jndi.ActiveMQInitialContextFactory\","
        + "jndiProviderUrl=\"" + BROKER + "\",queueConnectionFactory={name=\"QueueConnectionFactory\"},";

    /**
     * The dynamicQueues/ prefix lets ActiveMQ's JNDI context create the queue on lookup, so no
     * queue has to be declared on the broker beforehand.
     */
    private static final String SERVER_URI = "jms://v1.0/#get[" + JNDI
        + "queue={name=\"dynamicQueues/B3.SERVER\"},deadLetterQueue={name=\"dynamicQueues/B3.SERVER.DLQ\"}]";

    /**
     * The name "temporary" names no fixed queue, so this URI is variable and gets rewritten with
     * an id section once the middleware is up.
     */
    private static final String CLIENT_URI = "jms://v1.0/#get[" + JNDI
        + "queue={name=temporary},deadLetterQueue={name=\"dynamicQueues/B3.CLIENT.DLQ\"}]";

    private static BrokerService s_broker;

    @BeforeClass
    public static void startBroker() throws Exception {
        s_broker = new BrokerService();
        // Must equal the broker name in BROKER, or connections with create=false find no broker.
        s_broker.setBrokerName("b3jms");
        // Non-persistent and without JMX, the broker keeps messages in memory only and leaves
        // nothing on disk between runs.
        s_broker.setPersistent(false);
        s_broker.setUseJmx(false);
        s_broker.start();
        s_broker.waitUntilStarted();
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        s_broker.stop();
        s_broker.waitUntilStopped();
    }

    /** Collects what a component receives; refuses messages whose text is "poison". */
    private static final class Listener implements BusListener {
        final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        private ITimer m_timer;

        public void onReceive(Message msg) throws NotHandledException {
            // Recorded before the throw, so the test can see that the poison message reached the
            // listener before it was dead-lettered.
            received.add(msg.toString());
            if ("poison".equals(msg.toString())) {
                throw new NotHandledException("not for me");
            }
        }

        public void setITimer(ITimer timer) {
            m_timer = timer;
        }

        public ITimer getITimer() {
            return m_timer;
        }
    }

    private static BusComponent component(String id, String uri, String policy) throws Exception {
        // as read from a directory: an attribute table, so no directory service is asked
        BusComponent component = new BusComponent(new Hashtable());
        component.setIdentifier(id);
        ConnectionPoint cp = new ConnectionPoint(id + "-jms", URI.createURI(uri), false);
        cp.setPreferredConnection("true");
        cp.setPolicy(policy);
        Vector cps = new Vector();
        cps.addElement(cp);
        component.setConnectionPoints(cps);
        return component;
    }

    @Test
    public void requestReplyAndDeadLetterThroughTheBroker() throws Exception {
        // The server's URI is fixed and kept as given; the client's is variable and rewritten at
        // runtime.
        BusComponent server = component("server", SERVER_URI, "fixed");
        BusComponent client = component("client", CLIENT_URI, "variable");
        Listener serverListener = new Listener();
        Listener clientListener = new Listener();
        Middleware serverMiddleware = new Middleware(server, serverListener);
        Middleware clientMiddleware = new Middleware(client, clientListener);
        try {
            // the client's connection point now names its temporary queue by an id section
            URI clientUri = client.getPreferredConnection().getURI();
            assertTrue(clientUri.toString(), clientUri.getRemainder().startsWith("#id["));
            URI serverUri = server.getPreferredConnection().getURI();
            assertEquals(SERVER_URI, serverUri.toString());

            // request: addressed to the server component
            clientMiddleware.getConnected(serverUri).send(new Message("request".getBytes("UTF-8"), server));
            // poll returns null after 10 seconds, so a lost message fails the assertion instead of
            // hanging the test.
            assertEquals("request", serverListener.received.poll(10, TimeUnit.SECONDS));

            // reply: to the client's rewritten URI, delivered on its temporary queue
            serverMiddleware.getConnected(clientUri).send(new Message("reply".getBytes("UTF-8"), clientUri));
            assertEquals("reply", clientListener.received.poll(10, TimeUnit.SECONDS));

            // undeliverable: the server's listener does not handle it
            clientMiddleware.getConnected(serverUri).send(new Message("poison".getBytes("UTF-8"), server));
            assertEquals("poison", serverListener.received.poll(10, TimeUnit.SECONDS));
            // Each dead-letter read consumes one message, so the poison must be taken off the
            // queue here before the foreign message is checked.
            assertEquals("poison", readDeadLetter("B3.SERVER.DLQ"));

            // a message not written by this transport never reaches the listener
            sendForeign("B3.SERVER", "JUNK");
            // The raw body comes back byte for byte, with no transport header added.
            assertEquals("JUNK", new String(readRawDeadLetter("B3.SERVER.DLQ"), "US-ASCII"));
        } finally {
            clientMiddleware.close();
            serverMiddleware.close();
        }
        // Checked after close: nothing beyond the three expected messages reached the server, the
        // foreign "JUNK" message in particular.
        assertNull(serverListener.received.poll());
    }

    /** The payload of the message on the given dead-letter queue, read with the wire format. */
    private static String readDeadLetter(String queue) throws Exception {
        // Expected layout: 4 bytes "AWPT", two ints the test expects to be 1, an int length, then
        // that many payload bytes.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(readRawDeadLetter(queue)));
        byte[] magic = new byte[4];
        in.readFully(magic);
        assertEquals("AWPT", new String(magic, "US-ASCII"));
        assertEquals(1, in.readInt());
        assertEquals(1, in.readInt());
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return new String(data, "UTF-8");
    }

    /** The body of the message on the given dead-letter queue. */
    private static byte[] readRawDeadLetter(String queue) throws Exception {
        javax.jms.Connection connection = new ActiveMQConnectionFactory(BROKER).createConnection();
        try {
            // A JMS connection delivers nothing to consumers until it is started.
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
            // Waits at most 10 000 ms and returns null on timeout, which the next assertion
            // reports.
            BytesMessage message = (BytesMessage) consumer.receive(10000);
            assertNotNull("nothing on " + queue, message);
            byte[] body = new byte[(int) message.getBodyLength()];
            message.readBytes(body);
            return body;
        } finally {
            connection.close();
        }
    }

    /** Puts a bytes message that lacks the transport's header straight on a queue. */
    private static void sendForeign(String queue, String text) throws Exception {
        javax.jms.Connection connection = new ActiveMQConnectionFactory(BROKER).createConnection();
        try {
            // Sending needs no started connection, only receiving does.
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            BytesMessage message = session.createBytesMessage();
            message.writeBytes(text.getBytes("US-ASCII"));
            session.createProducer(session.createQueue(queue)).send(message);
        } finally {
            connection.close();
        }
    }

    @Test
    public void uriIsVariableWhenItNamesNoQueue() throws Exception {
        JmsConnection connection = new JmsConnection();
        // An empty remainder names no queue, so the URI is variable.
        assertTrue(connection.isURIVariable(URI.createURI("jms://v1.0/#")));
        assertTrue(connection.isURIVariable(URI.createURI(CLIENT_URI)));
        assertFalse(connection.isURIVariable(URI.createURI(SERVER_URI)));
        // unparsable: reported as not variable
        assertFalse(connection.isURIVariable(URI.createURI("jms://v1.0/#get[queue=]")));
    }
}
