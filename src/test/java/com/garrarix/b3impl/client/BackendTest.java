/*
 * Swaps Backend's static m_userSessions table, by reflection, for a MeetingTable that holds each
 * containsKey call until a second caller arrives or a second passes. Two threads then call
 * Backend.initialize for the same user. The backend name is not configured, so both calls throw
 * BusException, which is ignored. The test expects a single UserSessionWrapper stored under jan
 * whose count is 2, so both calls must count on one wrapper. The original table is put back in
 * finally, so later tests see the usual shared table.
 */
package com.garrarix.b3impl.client;

import static org.junit.Assert.assertEquals;

import com.garrarix.b3impl.TestDirectory;
import com.valmeren.exception.BusException;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The user sessions that Backend shares per user name between direct function call connections.
 */
public class BackendTest
{
    /** Lets the first lookup wait, up to a second, until a second caller looks up too. */
    private static class MeetingTable extends Hashtable
    {
        /**
         * This reaches zero only when two callers have entered containsKey. If the second caller
         * cannot reach containsKey while the first waits, the first goes on after one second
         * instead of hanging.
         */
        private final CountDownLatch m_arrived = new CountDownLatch(2);

        public boolean containsKey(Object key)
        {
            m_arrived.countDown();
            try {
                m_arrived.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared, so the
                // caller can still see it.
                Thread.currentThread().interrupt();
            }
            return super.containsKey(key);
        }
    }

    @BeforeClass
    public static void openDirectory() throws Exception
    {
        TestDirectory.open();
    }

    @AfterClass
    public static void closeDirectory() throws Exception
    {
        TestDirectory.close();
    }

    @Test
    public void twoFirstInitializesOfOneUserShareOneSession() throws Exception
    {
        MeetingTable sessions = new MeetingTable();
        Field field = Backend.class.getDeclaredField("m_userSessions");
        field.setAccessible(true);
        // The field is static, so get and set take null as the object. The old value is kept to be
        // restored in finally.
        Object before = field.get(null);
        field.set(null, sessions);
        try {
            Thread[] threads = new Thread[2];
            for (int i = 0; i < threads.length; i++) {
                threads[i] = new Thread(new Runnable() {
                    public void run() {
                        try {
                            Backend.initialize("nobackend", "jan", "secret");
                        } catch (BusException e) {
                            // the backend is not configured; the session is taken before that
                        }
                    }
                });
                threads[i].start();
            }
            for (int i = 0; i < threads.length; i++) {
                threads[i].join();
            }

            // Two means both initialize calls counted on the same wrapper; a second session stored
            // under jan would replace the first.
            assertEquals(2, ((UserSessionWrapper) sessions.get("jan")).getCount());
        } finally {
            field.set(null, before);
        }
    }
}
