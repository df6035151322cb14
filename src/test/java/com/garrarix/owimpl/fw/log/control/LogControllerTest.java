package com.garrarix.owimpl.fw.log.control;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.log.ILogger;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Loggers handed out while logging is initialized buffer their output until the initialization
 * thread switches them over to the log file; packages whose category is off still log errors.
 */
public class LogControllerTest
{
    private static final long WAIT = 10000;

    private File home;
    private String userHome;

    /** Each test starts logging anew, as a program does, with its log files in a home of its own. */
    @Before
    public void startLoggingAnew() throws Exception
    {
        Field status = LogController.class.getDeclaredField("status");
        status.setAccessible(true);
        status.setInt(null, 0);
        home = Files.createTempDirectory("owhome").toFile();
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
    }

    @After
    public void restoreHome()
    {
        System.setProperty("user.home", userHome);
        home.delete();
    }

    @Test
    public void aLoggerAskedForAsInitializationEndsWritesToTheLogFile() throws Exception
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
        assertTrue("the second logger's message is not in the log file",
            takeLogText(home).indexOf("message of the second logger") >= 0);
    }

    @Test
    public void errorsOfADisabledCategoryStillReachTheLogFileAfterAConfigurationChange() throws Exception
    {
        LogController controller = new LogController();
        ILogger logger;
        Thread init;
        synchronized (LogController.class)
        {
            logger = controller.getLogger("Quiet", "com.garrarix.test");
            init = initThread();
        }
        init.join(WAIT);

        // the configuration changes to no categories at all: errors are still logged
        controller.reinitialize(new Categories(new LogCategories(0)), LogLevelEnum.ERROR);
        logger.errorMessage("error of a disabled category");
        assertTrue("the error is not in the log file",
            takeLogText(home).indexOf("error of a disabled category") >= 0);
    }

    /** The text of the log files under home, which are then deleted. */
    private static String takeLogText(File home) throws Exception
    {
        File folder = new File(home, ".owlog");
        File[] logs = folder.listFiles();
        StringBuilder text = new StringBuilder();
        for (int i = 0; logs != null && i < logs.length; i++)
        {
            text.append(new String(Files.readAllBytes(logs[i].toPath())));
            logs[i].delete();
        }
        folder.delete();
        return text.toString();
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
