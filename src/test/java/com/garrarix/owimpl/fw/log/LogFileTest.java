/*
 * Checks logging end to end: the test stores level INFO in the default logging entry of a fresh
 * directory file, then restores its own default URL. It starts LogTest in a new JVM with that file
 * as directory and a temporary folder as user home, waits for it to end, and checks that the one
 * log file under .owlog has 2000 INFO test messages and no FLOW messages. The temporary files are
 * deleted afterwards.
 */
package com.garrarix.owimpl.fw.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.garrarix.owimpl.fw.log.control.LogTest;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Logging as a program meets it: LogTest (20 logging threads) started in its own process
 * writes its messages to the log file under the user's home, at the configured level.
 */
public class LogFileTest
{
    @Test
    public void programMessagesLandInTheLogFileAtTheConfiguredLevel() throws Exception
    {
        // A temporary home folder holding an empty directory file, used only by this test and the
        // child process.
        File home = Files.createTempDirectory("owhome").toFile();
        File directory = new File(home, "owdirectory.xml");
        FileWriter writer = new FileWriter(directory);
        writer.write("<root/>");
        writer.close();
        String url = directory.toURI().toString();

        // configure level INFO in the directory the program will use
        ConfigurationContext.overrideDefaultDirectoryURL(url);
        LoggingContext.reset();
        try
        {
            // With no machine, user or application, search returns the default entry, where INFO
            // is stored.
            LoggingConfiguration config = LoggingContext.getInstance().search(null, null, null);
            config.setLevel(LogLevelEnum.INFO);
            config.store();
        }
        finally
        {
            // The reset and restored URL keep later tests in this JVM off the temporary directory.
            LoggingContext.reset();
            ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        }

        // The java launcher of the running JVM, started with the same classpath.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            "-Duser.home=" + home.getPath(), "-Dow.directory.url=" + url,
            LogTest.class.getName())
            .redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
        // waitFor returns false after 60 seconds without an end, failing here.
        assertTrue("LogTest did not end", process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());

        File[] logs = new File(home, ".owlog").listFiles();
        assertNotNull("no log folder", logs);
        assertEquals(1, logs.length);
        // indexOf > 0 needs "_LoggingTest_" after at least one leading character of the file name.
        assertTrue(logs[0].getName(), logs[0].getName().indexOf("_LoggingTest_") > 0);
        List lines = Files.readAllLines(logs[0].toPath());
        int tests = 0;
        int flows = 0;
        for (int i = 0; i < lines.size(); i++)
        {
            String line = (String)lines.get(i);
            if (line.indexOf(" [INFO ] test ") > 0)
            {
                tests++;
            }
            if (line.indexOf(" [FLOW ] ") > 0)
            {
                flows++;
            }
        }
        assertEquals(2000, tests);
        // Level INFO filters out FLOW messages, which the zero count requires.
        assertEquals(0, flows);

        logs[0].delete();
        new File(home, ".owlog").delete();
        new File(home, "out.txt").delete();
        directory.delete();
        home.delete();
    }
}
