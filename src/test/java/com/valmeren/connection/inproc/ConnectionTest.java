/*
 * Tests an inproc connection that sends messages to its own connection point, using a listener
 * that records each message text and then blocks on a semaphore until the test releases a permit.
 * Holding the listener this way keeps one message in handling and one in the slot, so any further
 * sender blocks. The tests then either free the listener to let the waiting senders through or
 * close the connection under them.
 */
package com.valmeren.connection.inproc;

import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.ITimer;

import java.util.Vector;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The one-message slot of an inproc connection, with a listener that handles a message only when
 * the test lets it, so the slot can be held full while other senders wait.
 */
public class ConnectionTest {

    private final Vector received = new Vector();
    /**
     * Starts with no permits, so the listener blocks after recording each message; each released
     * permit lets exactly one onReceive call return.
     */
    private final Semaphore handled = new Semaphore(0);
    private Connection connection;
    private URI uri;

    @Before
    public void open() throws Exception {
        connection = new Connection();
        // Messages are addressed to this connection point's own URI, so whatever the test sends
        // arrives at the installed listener.
        ConnectionPoint cp = new ConnectionPoint("", URI.createURI("inproc://127.0.0.1:1/"));
        connection.initialize(cp);
        uri = cp.getURI();
        connection.installBusListener(new BusListener() {
            public void onReceive(Message msg) {
                received.addElement(new String(msg.getText()));
                handled.acquireUninterruptibly();
            }
            public void setITimer(ITimer timer) {
            }
            public ITimer getITimer() {
                return null;
            }
        });
        connection.open();
    }

    @After
    public void release() {
        // Releases more permits than any test sends messages, so a listener thread a test left
        // blocked can finish.
        handled.release(100);
    }

    private void send(String text) throws BusException {
        connection.send(new Message(text.getBytes(), uri));
    }

    /** Fills the slot: the listener is busy with "1" and "2" waits unread. */
    private void fillSlot() throws Exception {
        send("1");
        // Polls up to 100 times 50 ms (5 s) until the listener has recorded "1" and so is blocked
        // in handling it; only then does "2" stay in the slot instead of being taken at once.
        for (int i = 0; i < 100 && received.isEmpty(); i++)
            Thread.sleep(50);
        assertEquals(1, received.size());
        send("2");
    }

    /** Starts a sender of the text and returns once it waits for the slot. */
    private Thread waitingSender(final String text, final Vector failures) throws Exception {
        Thread sender = new Thread() {
            public void run() {
                try {
                    send(text);
                } catch (BusException e) {
                    failures.addElement(e);
                }
            }
        };
        sender.setDaemon(true);
        sender.start();
        // WAITING shows the sender blocked until the slot frees; polls up to 5 s like fillSlot.
        for (int i = 0; i < 100 && sender.getState() != Thread.State.WAITING; i++)
            Thread.sleep(50);
        assertEquals(Thread.State.WAITING, sender.getState());
        return sender;
    }

    @Test
    public void sendersWaitingForTheSlotEachDeliverTheirMessage() throws Exception {
        fillSlot();
        Vector failures = new Vector();
        Thread third = waitingSender("3", failures);
        Thread fourth = waitingSender("4", failures);
        // the listener takes "2" and stays busy with it while one sender fills the slot and wakes the other
        handled.release();
        // Waits until one of the two senders has returned, meaning its message took the freed
        // slot; the other must then be woken when the slot frees again.
        for (int i = 0; i < 100 && third.isAlive() && fourth.isAlive(); i++)
            Thread.sleep(50);
        Thread.sleep(200);
        // Frees the listener for every remaining message, so "2", "3" and "4" follow "1": four
        // texts in all.
        handled.release(100);
        third.join(5000);
        fourth.join(5000);
        for (int i = 0; i < 100 && received.size() < 4; i++)
            Thread.sleep(50);
        assertTrue(failures.toString(), failures.isEmpty());
        assertEquals(4, received.size());
        assertTrue(received.toString(), received.contains("3") && received.contains("4"));
        connection.close();
    }

    @Test
    public void senderWaitingForTheSlotFailsWhenTheConnectionCloses() throws Exception {
        fillSlot();
        Vector failures = new Vector();
        Thread third = waitingSender("3", failures);
        // Closing while "3" waits must wake that sender with a BusException, and its message must
        // never reach the listener.
        connection.close();
        handled.release(100);
        third.join(5000);
        assertFalse("the sender still waits", third.isAlive());
        assertEquals(1, failures.size());
        assertFalse(received.contains("3"));
    }
}
