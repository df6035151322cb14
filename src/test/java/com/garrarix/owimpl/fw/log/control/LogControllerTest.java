package com.garrarix.owimpl.fw.log.control;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.log.ILogger;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * Loggers handed out while logging is initialized buffer their output until the initialization
 * thread switches them over to the log file.
 */
public class LogControllerTest
{
    private static final long WAIT = 10000;

    @Test
    public void aLoggerAskedForAsInitializationEndsWritesToTheLogFile() throws Exception
    {
        File home = Files.createTempDirectory("owhome").toFile();
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
        try
        {
            final LogController controller = new LogController();
            final CountDownLatch held = new CountDownLatch(1);
            final CountDownLatch release = new CountDownLatch(1);
            final ILogger first;
            Thread holder;
            // the first logger starts the initialization thread; a thread holding that logger
            // stops the initialization thread where it switches the logger over
            synchronized (LogController.class)
            {
                first = controller.getLogger("First", "com.garrarix.test");
                holder = new Thread()
                {
                    public void run()
                    {
                        synchronized (first)
                        {
                            held.countDown();
                            awaitQuietly(release);
                        }
                    }
                };
                holder.start();
                held.await();
            }
            final Thread init = initThread();
            assertTrue("initialization did not reach the first logger", waitUntilBlockedBy(init, holder));

            // another thread asks for a logger while the initialization thread finishes
            final ILogger[] second = new ILogger[1];
            final boolean[] inside = new boolean[1];
            Thread asker = new Thread()
            {
                public void run()
                {
                    synchronized (LogController.class)
                    {
                        synchronized (inside)
                        {
                            inside[0] = true;
                        }
                        waitUntilBlockedBy(init, this);
                        second[0] = controller.getLogger("Second", "com.garrarix.test");
                    }
                }
            };
            asker.start();
            long end = System.currentTimeMillis() + WAIT;
            while (!isInside(inside) && !isBlockedBy(asker, init) && System.currentTimeMillis() < end)
            {
                Thread.sleep(10);
            }
            release.countDown();
            asker.join(WAIT);
            init.join(WAIT);
            holder.join(WAIT);
            assertNotNull(second[0]);

            second[0].errorMessage("message of the second logger");
            File[] logs = new File(home, ".owlog").listFiles();
            if (logs == null)
            {
                logs = new File[0];
            }
            boolean found = false;
            for (int i = 0; i < logs.length; i++)
            {
                found |= new String(Files.readAllBytes(logs[i].toPath())).indexOf("message of the second logger") >= 0;
                logs[i].delete();
            }
            assertTrue("the second logger's message is not in the log file", found);
            new File(home, ".owlog").delete();
        }
        finally
        {
            System.setProperty("user.home", userHome);
            home.delete();
        }
    }

    private static Thread initThread()
    {
        Thread[] threads = new Thread[Thread.activeCount() + 10];
        int count = Thread.enumerate(threads);
        for (int i = 0; i < count; i++)
        {
            if ("LogInitThread".equals(threads[i].getName()))
            {
                return threads[i];
            }
        }
        throw new AssertionError("no initialization thread");
    }

    private static boolean isInside(boolean[] inside)
    {
        synchronized (inside)
        {
            return inside[0];
        }
    }

    /** Whether thread waits for a lock that owner holds. */
    private static boolean isBlockedBy(Thread thread, Thread owner)
    {
        ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(thread.getId());
        return info != null && info.getThreadState() == Thread.State.BLOCKED
            && info.getLockOwnerId() == owner.getId();
    }

    /** Waits until thread waits for a lock that owner holds (true) or has ended (false). */
    private static boolean waitUntilBlockedBy(Thread thread, Thread owner)
    {
        long end = System.currentTimeMillis() + WAIT;
        while (thread.isAlive() && System.currentTimeMillis() < end)
        {
            if (isBlockedBy(thread, owner))
            {
                return true;
            }
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                return false;
            }
        }
        return false;
    }

    private static void awaitQuietly(CountDownLatch latch)
    {
        try
        {
            latch.await();
        }
        catch (InterruptedException e)
        {
        }
    }
}
