/*
 * Starts a configurable number of worker threads, each of which repeatedly creates, initializes,
 * calls and closes its own basicTypeManager against B3test.server_comp. testThreading reads
 * REGR_NTHREADS (default 2), constructs one Testcode_Threading per thread, and then joins them in
 * order; each constructor starts its TestThread immediately. Each worker loops REGR_NLOOPS times
 * (default 100), and errors are logged and reported through B3test.failure.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.copystringreturn;

/**
 * Contains multithreading tests.
 */

public class Testcode_Threading
{

    private Thread m_thread;

    public static void testThreading()
    {
        Testutils.log_PrintLn("------ Threading test --------");
        Testutils.log_PrintLn("");

        try {
            // A non-numeric value throws NumberFormatException and a negative one fails the array
            // allocation; both are caught below as a failure before any thread starts.
            int numThreads = Integer.parseInt(System.getProperty("REGR_NTHREADS", "2"));
            Testcode_Threading threads[] = new Testcode_Threading[numThreads];
            for (int i = 0; i < numThreads; i++) {
                threads[i] = new Testcode_Threading();
            }
            Testutils.log_PrintLn("Wait for threads");
            for (int i = 0; i < numThreads; i++) {
                threads[i].join();
            }
        } catch (Exception err) {
            Testutils.log_PrintLn(err.toString());
            B3test.failure();
        }
    }

    /**
     * Construction both creates and starts the thread, so join can be called right after;
     * instances are made only by testThreading.
     */
    private Testcode_Threading()
    {
        try {
            m_thread = new TestThread(this);
            m_thread.start();
        } catch (Exception err) {
            Testutils.log_PrintLn(err.toString());
            B3test.failure();
        }
    }

    public void join()
    {
        try {
            m_thread.join();
        } catch (InterruptedException err) {
            Testutils.log_PrintLn(err.toString());
            B3test.failure();
        }
    }

    private static class TestThread extends Thread {

        private final Testcode_Threading m_parent;

        private TestThread(Testcode_Threading parent) {

            m_parent = parent;
        }

        public void run() {

            Testutils.log_PrintLn("Thread " + getName() + " started");
            // Read inside each thread; with the default of 100, each worker runs 100 separate
            // manager lifecycles, so two default threads run 200 in total.
            int nloops = Integer.parseInt(System.getProperty("REGR_NLOOPS", "100"));
            for (int i = 0; i < nloops; i++)
                try {
                    Testutils.log_PrintLn(getName() + ": start " + i);
                    basicTypeManager basicType = new basicTypeManager();
                    basicType.initialize(B3test.server_comp);

                    String s2 = getName() + " test " + i;
                    copystringreturn rval = basicType.copystring(s2);
                    s2 = rval.getString2();
                    long res = rval.getCopystring();

                    basicType.close();
                    Testutils.log_PrintLn(getName() + ": ready " + i);
                } catch (BoiException err) {
                    Testutils.log_PrintLn(err.toString());
                    B3test.failure();
                }
            Testutils.log_PrintLn("Thread " + getName() + " finished");
        }
    }

}
