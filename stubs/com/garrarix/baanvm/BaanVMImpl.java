/*
 * Stand-in for the BaanERP host's native BaanVM interface (com.garrarix.baanvm.BaanVMImpl), which
 * the host program supplies inside its embedded JVM and which is not part of this tree. Queues are
 * kept in memory: a bucket put on a queue with an installed listener is handed to that listener on
 * the queue's own thread, in order; a bucket put on a queue without a listener waits there until
 * the host side takes it (take). Used by the stand-in back end in com.garrarix.baanvm.host.
 */
package com.garrarix.baanvm;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BaanVMImpl implements IBaanVM
{
    /** One in-memory queue per queue number, shared by every instance (the host has one VM). */
    private static final Map<Integer, Queue> s_queues = new HashMap<Integer, Queue>();

    public IBucket createBucket()
    {
        return new Bucket(null, new byte[0]);
    }

    public IBucket createBucket(String header)
    {
        return new Bucket(header, new byte[0]);
    }

    public IBucket createBucket(String header, String body)
    {
        return new Bucket(header, bytes(body));
    }

    public IBucket createBucket(byte[] header, String body)
    {
        return new Bucket(text(header), bytes(body));
    }

    public IBucket createBucket(byte[] header)
    {
        return new Bucket(text(header), new byte[0]);
    }

    /**
     * @return 0 when the bucket was queued, -1 for a null bucket
     */
    public int putBucket(int queue, IBucket bucket)
    {
        if (bucket == null)
            return -1;
        queue(queue).put(bucket);
        return 0;
    }

    public void installListener(int queue, IQueueListener listener) throws Exception
    {
        if (listener == null)
            throw new Exception("No listener given for queue " + queue);
        queue(queue).install(listener);
    }

    public void logMessage(String message, int level)
    {
        System.err.println("BaanVM [" + level + "] " + message);
    }

    // ---------------------------------------------------------------------------------------
    // Host side
    // ---------------------------------------------------------------------------------------

    /**
     * Takes the next bucket from a queue that has no listener, waiting at most timeout ms.
     * @return the bucket, or null on timeout
     */
    public static IBucket take(int queue, long timeout) throws InterruptedException
    {
        return queue(queue).m_buckets.poll(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Waits at most timeout ms until the listener of a queue has handled every bucket put on it.
     */
    public static void awaitHandled(int queue, long timeout) throws InterruptedException
    {
        queue(queue).awaitHandled(timeout);
    }

    /**
     * Removes every queue and stops the listener threads.
     */
    public static void reset()
    {
        synchronized (s_queues)
        {
            for (Queue q : s_queues.values())
                q.stop();
            s_queues.clear();
        }
    }

    private static Queue queue(int number)
    {
        synchronized (s_queues)
        {
            Queue q = s_queues.get(number);
            if (q == null)
            {
                q = new Queue(number);
                s_queues.put(number, q);
            }
            return q;
        }
    }

    static byte[] bytes(String s)
    {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    static String text(byte[] b)
    {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /**
     * A queue: its buckets, and the listener thread once a listener is installed.
     */
    private static class Queue implements Runnable
    {
        final int m_number;
        final LinkedBlockingQueue<IBucket> m_buckets = new LinkedBlockingQueue<IBucket>();
        volatile IQueueListener m_listener;
        Thread m_thread;
        int m_unhandled;

        Queue(int number)
        {
            m_number = number;
        }

        void put(IBucket bucket)
        {
            synchronized (this)
            {
                m_unhandled++;
            }
            m_buckets.add(bucket);
        }

        synchronized void awaitHandled(long timeout) throws InterruptedException
        {
            long end = System.currentTimeMillis() + timeout;
            while (m_listener != null && m_unhandled > 0 && System.currentTimeMillis() < end)
                wait(Math.max(1, end - System.currentTimeMillis()));
        }

        synchronized void install(IQueueListener listener)
        {
            m_listener = listener;
            if (m_thread == null)
            {
                m_thread = new Thread(this, "BaanVM queue " + m_number);
                m_thread.setDaemon(true);
                m_thread.start();
            }
        }

        synchronized void stop()
        {
            if (m_thread != null)
                m_thread.interrupt();
            m_thread = null;
        }

        public void run()
        {
            try
            {
                while (!Thread.currentThread().isInterrupted())
                {
                    IBucket bucket = m_buckets.take();
                    try
                    {
                        m_listener.onReceive(bucket);
                    }
                    catch (RuntimeException e)
                    {
                        System.err.println("BaanVM: listener on queue " + m_number + " failed: " + e);
                        e.printStackTrace();
                    }
                    synchronized (this)
                    {
                        m_unhandled--;
                        notifyAll();
                    }
                }
            }
            catch (InterruptedException e)
            {
                // stopped
            }
        }
    }

    /**
     * A bucket: a header text and a body of bytes; toString gives the body as text.
     */
    private static class Bucket implements IBucket
    {
        private String m_header;
        private byte[] m_body;

        Bucket(String header, byte[] body)
        {
            m_header = header;
            m_body = body;
        }

        public String getHeader()
        {
            return m_header;
        }

        public byte[] getBucket()
        {
            return m_body;
        }

        public void setHeader(String header)
        {
            m_header = header;
        }

        public void setBucket(String body)
        {
            m_body = bytes(body);
        }

        public void setBucket(byte[] body)
        {
            m_body = body == null ? new byte[0] : body;
        }

        public String toString()
        {
            return text(m_body);
        }
    }
}
