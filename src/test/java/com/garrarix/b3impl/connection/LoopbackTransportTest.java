/*
 * Sends control requests from a Connection to a PingServer registered in a temporary configuration
 * directory, once over each transport on loopback. The tests check that each reply reaches its own
 * waiter by correlation id, even when replies come back out of order. Other cases cover a parse
 * error reported before the wait begins, a timeout, and an error reply. Setup writes a self-signed
 * key and makes it the JVM's default TLS context, so the sslsocket transport can connect to
 * itself.
 */
package com.garrarix.b3impl.connection;

import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.Action;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusError;
import com.valmeren.co.Control;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.parse.Connector;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A request goes from the client runtime (Connection: Middleware, parser thread, Correlator)
 * to a server component found in the configuration directory, whose Connector answers it; the
 * answer is matched to its waiter by correlation id. Once over each transport, on loopback.
 */
public class LoopbackTransportTest {

    private static final BusDocFactory s_factory = new BusDocFactoryImpl();

    @BeforeClass
    public static void setUp() throws Exception {
        TestDirectory.open();
        // Must come before any sslsocket connection, because that transport reads the JVM
        // defaults.
        useSelfSignedKey();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        TestDirectory.close();
    }

    /**
     * The sslsocket transport takes its key and trusted certificates from the JSSE defaults; a
     * self-signed key for 127.0.0.1 made with the JDK's keytool serves both ends.
     */
    private static void useSelfSignedKey() throws Exception {
        // Placed beside the directory file, with nanoTime keeping the name unique.
        File store = new File(TestDirectory.file().getParentFile(), "loopback-" + System.nanoTime() + ".p12");
        store.deleteOnExit();
        // The keytool of the running JDK, found under java.home.
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "loopback", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "loopback", "-keypass", "loopback")
                .redirectErrorStream(true).start();
        // Drains the merged output so keytool cannot block on a full pipe before waitFor;
        // readAllBytes needs Java 9 or later.
        p.getInputStream().readAllBytes();
        // Exit code 0 means the key store was written.
        assertEquals(0, p.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(store);
        keys.load(in, "loopback".toCharArray());
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "loopback".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as trust store, so the client trusts the server's self-signed
        // certificate.
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Changes the default for the whole JVM from this point on.
        SSLContext.setDefault(context);
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port, which is closed again before it is returned.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    private static Directory directory() throws Exception {
        // A new provider each time, but it hands out the shared directory service that
        // TestDirectory resets.
        return new DirectoryServiceProvider().getDirectoryService();
    }

    /**
     * A server component answering control requests with "pong:" and the request's parameter.
     * Requests with the parameter "hold" are kept until the next request has been answered.
     */
    static class PingServer implements BusDocListener {
        final Connector connector = new Connector();
        /**
         * The single parked request; a second "hold" would replace the first one.
         */
        BusDoc held;

        PingServer(String id, String protocol) throws Exception {
            BusComponentConfiguration configuration = BusComponentContext.getInstance().create(id);
            configuration.setConnectionPoints(new String[] { protocol + "://127.0.0.1:" + freePort() + "/" });
            configuration.store();
            BusComponent component = directory().retrieveBusComponent(id);
            connector.initialize(component, this);
            // the transport may have changed the address (inproc port, variable socket port)
            directory().storeBusComponent(component);
        }

        /**
         * Synchronized so that answering a request and then the parked one is not interleaved with
         * a new hold.
         */
        public synchronized void onReceive(BusDoc request) {
            try {
                String parameter = request.getControl().getAction().getActionParameter();
                // No reply is sent now; the request waits for the next one.
                if (parameter.equals("hold")) {
                    held = request;
                    return;
                }
                if (parameter.equals("fail")) {
                    // The reply carries a BusError whose text, "cannot ping", the client raises as
                    // its exception message.
                    BusDoc reply = request.createReply();
                    BusError error = s_factory.createError(BusError.ERROR_TAG, "1");
                    error.appendChild(s_factory.createBusinessDataElement("cannot ping"));
                    reply.addCO(error);
                    connector.send(reply);
                    return;
                }
                // The current request is answered first and the parked one second, so replies
                // leave in a different order from their requests.
                answer(request);
                if (held != null) {
                    answer(held);
                    held = null;
                }
            } catch (BusException e) {
                throw new RuntimeException(e);
            }
        }

        private void answer(BusDoc request) throws BusException {
            BusDoc reply = request.createReply();
            reply.setVersion(request.getVersion());
            Control control = s_factory.createControl();
            control.setTypeIsReplyOnAction();
            Action action = s_factory.createAction();
            action.setActionType(request.getControl().getAction().getActionType());
            // For example, "hello socket" comes back as "pong:hello socket".
            action.setActionParameter("pong:" + request.getControl().getAction().getActionParameter());
            control.setAction(action);
            reply.addCO(control);
            connector.send(reply);
        }

        public void onError(String correlationId, String errorMsg) {
        }
    }

    private static void pingOver(String protocol) throws Exception {
        // One component id per protocol, so the directory entries of different transports do not
        // overwrite each other.
        String id = "LoopServer-" + protocol;
        PingServer server = new PingServer(id, protocol);
        // The cast picks the constructor overload that takes user info, here with none.
        Connection connection = new Connection(directory().retrieveBusComponent(id), (IUserInfo) null);
        try {
            assertEquals("pong:hello " + protocol, connection.sendControlMessage("ping", "hello " + protocol, 10000));
        } finally {
            // The client is closed before the server, each in finally so a failure does not leave
            // sockets open.
            connection.close();
            server.connector.close();
        }
    }

    @Test
    public void pingOverSocket() throws Exception {
        pingOver("socket");
    }

    @Test
    public void pingOverBidisocket() throws Exception {
        pingOver("bidisocket");
    }

    @Test
    public void pingOverInproc() throws Exception {
        pingOver("inproc");
    }

    @Test
    public void pingOverSslsocket() throws Exception {
        pingOver("sslsocket");
    }

    @Test
    public void answersInAnotherOrderReachTheirOwnWaiters() throws Exception {
        String id = "LoopServer-order";
        PingServer server = new PingServer(id, "socket");
        final Connection connection = new Connection(directory().retrieveBusComponent(id), (IUserInfo) null);
        try {
            final Vector results = new Vector();
            // Sends "hold" and stores either the reply or the exception, so the main thread can
            // inspect the outcome after join.
            Thread first = new Thread() {
                public void run() {
                    try {
                        results.addElement(connection.sendControlMessage("ping", "hold", 10000));
                    } catch (BusException e) {
                        results.addElement(e);
                    }
                }
            };
            first.start();
            // the held request must have reached the server before the second one is sent
            for (int i = 0; i < 100 && server.held == null; i++) {
                Thread.sleep(50);
            }
            assertNotNull(server.held);
            // This reply arrives first; if replies went to waiters in arrival order, this call
            // would get "pong:hold".
            assertEquals("pong:second", connection.sendControlMessage("ping", "second", 10000));
            first.join(10000);
            // The only entry is the first thread's result, which arrives after the second request
            // has been answered.
            assertEquals("pong:hold", results.elementAt(0));
        } finally {
            connection.close();
            server.connector.close();
        }
    }

    @Test
    public void parseErrorBeforeTheWaitIsRaised() throws Exception {
        BusDoc request = s_factory.createBusDoc();
        // A waiter on a fresh Correlator with an empty document; no network is involved.
        Waiter waiter = new Waiter(new Correlator(), request);
        // the reply could not be parsed, and that was reported before the caller began to wait
        waiter.onError("1", "not well-formed");
        try {
            // Must raise the earlier error at once rather than wait out the 10 seconds.
            waiter.suspend(10000);
            fail("the parse error must be raised");
        } catch (BusException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("not well-formed"));
        }
    }

    @Test
    public void unansweredRequestTimesOutAndErrorReplyIsRaised() throws Exception {
        String id = "LoopServer-errors";
        PingServer server = new PingServer(id, "socket");
        Connection connection = new Connection(directory().retrieveBusComponent(id), (IUserInfo) null);
        try {
            try {
                // The server never answers "hold", so the 300 ms wait ends in BusTimeOutException.
                connection.sendControlMessage("ping", "hold", 300);
                fail("no answer expected");
            } catch (BusTimeOutException expected) {
            }
            // Drops the parked request, so no later call answers it after its waiter has gone.
            server.held = null;
            try {
                connection.sendControlMessage("ping", "fail", 10000);
                fail("an error reply must be raised");
            } catch (BusException expected) {
                // The message is exactly the text of the BusError in the reply.
                assertEquals("cannot ping", expected.getMessage());
            }
        } finally {
            connection.close();
            server.connector.close();
        }
    }
}
