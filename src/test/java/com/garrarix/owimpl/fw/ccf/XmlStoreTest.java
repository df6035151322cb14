/*
 * Runs the configuration contexts against a temporary XML directory file. The class setup points
 * ConfigurationContext's default URL at a new file holding only "<root/>", resets the logging,
 * category and connector contexts, and opens the logging context, which writes the default logging
 * entry. The tests share that file: logging tests check search fallback, refresh, import of older
 * entries and removal, removing what they add; the category test exports and imports; one test
 * opens the JNDI context directly; the last swaps in a second file to check that concurrent first
 * use yields one context. Teardown resets the contexts, restores DirectoryURL's default and
 * deletes the file.
 */
package com.garrarix.owimpl.fw.ccf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration store on an XML directory file: smart and identifier configurations.
 */
public class XmlStoreTest
{
    /**
     * The directory file shared by every test in the class.
     */
    private static File s_file;

    @BeforeClass
    public static void openDirectory() throws Exception
    {
        // The URL is overridden before the reset, so the contexts reopen on the temporary file.
        s_file = newDirectoryFile();
        ConfigurationContext.overrideDefaultDirectoryURL(s_file.toURI().toString());
        resetContexts();
        // the log init thread writes the default logging entry into the file; have that done
        // before a test reads the file
        LoggingContext.getInstance();
    }

    @AfterClass
    public static void closeDirectory()
    {
        resetContexts();
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        // deleteOnExit in newDirectoryFile covers the case where this delete does not run.
        s_file.delete();
    }

    /**
     * Contexts are rebuilt on their next getInstance, on whatever URL is then the default.
     */
    private static void resetContexts()
    {
        LoggingContext.reset();
        BusComponentCategoryContext.reset();
        XMLConnectorContext.reset();
    }

    /**
     * A directory document with only an empty root element, in a temporary file deleted at exit.
     */
    private static File newDirectoryFile() throws Exception
    {
        File file = File.createTempFile("owdirectory", ".xml");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("<root/>");
        writer.close();
        return file;
    }

    @Test
    public void searchFallsBackToTheMostSpecificConfiguration() throws Exception
    {
        LoggingContext context = LoggingContext.getInstance();
        LoggingConfiguration machine = context.create("m1", null, null);
        machine.setLevel(LogLevelEnum.FLOW);
        machine.store();

        // An entry exists for machine m1, so search uses it; toString shows machine, user and
        // application with _default_ for each part not given.
        LoggingConfiguration found = context.search("m1", "u9", "a9");
        assertEquals(LogLevelEnum.FLOW, found.getLevel());
        assertEquals("m1-_default_-_default_", found.toString());

        // With no entry for m2, search falls back to the default entry, which is at level ERROR.
        found = context.search("m2", "u9", "a9");
        assertEquals(LogLevelEnum.ERROR, found.getLevel());
        assertEquals("_default_-_default_-_default_", found.toString());

        try
        {
            // get looks up the exact triple and throws where search would fall back.
            context.get("m2", "u9", "a9");
            fail("exact lookup must not fall back");
        }
        catch (OWConfigurationException expected)
        {
        }
        try
        {
            context.removeConfiguration(null, null, null);
            fail("the default configuration must not be removable");
        }
        catch (OWConfigurationException expected)
        {
        }
        // With the m1 entry removed, the same search falls back to the default.
        context.removeConfiguration("m1", null, null);
        assertEquals(LogLevelEnum.ERROR, context.search("m1", "u9", "a9").getLevel());
    }

    @Test
    public void refreshedFallbackIsStoredUnderTheEntryItNowReads() throws Exception
    {
        LoggingContext context = LoggingContext.getInstance();
        // This object reads the default entry, since nothing more specific exists for m4 yet.
        LoggingConfiguration found = context.search("m4", "u4", "a4");
        assertEquals("_default_-_default_-_default_", found.toString());
        LoggingConfiguration machine = context.create("m4", null, null);
        machine.setLevel(LogLevelEnum.FLOW);
        machine.store();

        // the refresh reads the more specific entry added meanwhile, and a store writes that entry
        found.refresh();
        assertEquals(LogLevelEnum.FLOW, found.getLevel());
        found.setLevel(LogLevelEnum.INFO);
        found.store();
        assertEquals(LogLevelEnum.INFO, context.get("m4", null, null).getLevel());
        assertEquals(LogLevelEnum.ERROR, context.get(null, null, null).getLevel());
        // Removed so later tests searching on m4 see the default again.
        context.removeConfiguration("m4", null, null);
    }

    @Test
    public void entryWithoutCategoriesLogsAllCategories() throws Exception
    {
        // an entry as a directory file written before categories existed holds it
        ConfigurationData data = new ConfigurationData(LoggingConfiguration.VERSION);
        data.setProperty("filename", "");
        data.setProperty("level", Integer.valueOf(LogLevelEnum.INFO.getValue()));
        data.setProperty("perprocess", Boolean.TRUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization, then MIME Base64, gives the form _import takes.
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(data);
        out.close();
        LoggingContext context = LoggingContext.getInstance();
        context._import("m3", "_default_", "_default_", Base64.getMimeEncoder().encodeToString(bytes.toByteArray()), true);

        LoggingConfiguration found = context.search("m3", "u9", "a9");
        assertEquals(LogLevelEnum.INFO, found.getLevel());
        // An entry without categories yields Integer.MAX_VALUE, every bit set, so every category
        // logs.
        assertEquals(Integer.MAX_VALUE, found.getCategories().getValue());
        context.removeConfiguration("m3", null, null);
    }

    @Test
    public void exportAndImportIdentifierConfiguration() throws Exception
    {
        BusComponentCategoryContext context = BusComponentCategoryContext.getInstance();
        BusComponentCategoryConfiguration sales = context.create("Sales");
        sales.setDescription("orders");
        sales.store();
        // The XML store writes the entry's name as an Id attribute.
        assertTrue(new String(Files.readAllBytes(s_file.toPath()), "UTF-8").indexOf("Id=\"cn=Sales\"") > 0);

        String exported = context._export("Sales");
        // Importing the export under another identifier copies the description.
        context._import("Sales2", exported, false);
        assertEquals("orders", context.get("Sales2").getDescription());

        sales.setDescription("changed");
        sales.store();
        // With false, an existing Sales2 keeps its description; with true it is overwritten.
        context._import("Sales2", context._export("Sales"), false);
        assertEquals("orders", context.get("Sales2").getDescription());
        context._import("Sales2", context._export("Sales"), true);
        assertEquals("changed", context.get("Sales2").getDescription());

        try
        {
            // create refuses an identifier that already has an entry.
            context.create("Sales");
            fail("an existing identifier must not be created twice");
        }
        catch (OWConfigurationException expected)
        {
        }
    }

    @Test
    public void lookupOfWrongKindIsANamingException() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put(CCFInitialContext.INITIAL_CONTEXT_FACTORY, "com.garrarix.ow.jndi.xml.XmlCtxFactory");
        env.put(CCFInitialContext.PROVIDER_URL, s_file.toURI().toString());
        // Opening the logging context first makes sure the default logging entry exists in the
        // file.
        LoggingContext.getInstance();
        CCFContext root = new CCFInitialContext(env);
        try
        {
            // A node lookup as data, an absent node, and a data entry looked up as a node all
            // raise NamingException, the absent node as NameNotFoundException.
            root.lookupData("cn=configurations");
            fail("a node holds no configuration data");
        }
        catch (NamingException expected)
        {
        }
        try
        {
            root.lookupNode("cn=absent");
            fail("absent node");
        }
        catch (NameNotFoundException expected)
        {
        }
        String defaultName = "cn=_default_,cn=_default_,cn=_default_,cn=" + LoggingConfiguration.class.getName() + ",cn=configurations";
        assertNotNull(root.lookupData(defaultName));
        try
        {
            root.lookupNode(defaultName);
            fail("configuration data is no node");
        }
        catch (NamingException expected)
        {
        }
    }

    @Test
    public void concurrentFirstUseSeesACompleteDefault() throws Exception
    {
        // A second, empty file, so the default connector entry is not there yet and the first use
        // has to create it.
        File file = newDirectoryFile();
        ConfigurationContext.overrideDefaultDirectoryURL(file.toURI().toString());
        // Only the connector context is reset, so all six threads meet its first getInstance.
        XMLConnectorContext.reset();
        // Every thread waits on this latch, which opens only after all are started, so their
        // getInstance calls overlap.
        final CountDownLatch start = new CountDownLatch(1);
        // Each slot ends up with the thread's context or the Throwable it raised.
        final Object[] results = new Object[6];
        Thread[] threads = new Thread[results.length];
        try
        {
            for (int i = 0; i < threads.length; i++)
            {
                final int index = i;
                threads[i] = new Thread()
                {
                    public void run()
                    {
                        try
                        {
                            start.await();
                            XMLConnectorContext context = XMLConnectorContext.getInstance();
                            // Printing to a discarded stream reads every value of the entry search
                            // returns, so a half-written default would fail here.
                            context.search().print(new java.io.PrintStream(new java.io.ByteArrayOutputStream()));
                            results[index] = context;
                        }
                        catch (Throwable t)
                        {
                            results[index] = t;
                        }
                    }
                };
                threads[i].start();
            }
            start.countDown();
            for (int i = 0; i < threads.length; i++)
            {
                // A thread not done within 20 seconds leaves its slot null.
                threads[i].join(20000);
            }
        }
        finally
        {
            XMLConnectorContext.reset();
            // The shared s_file is restored, not DirectoryURL's default, because other tests still
            // use it.
            ConfigurationContext.overrideDefaultDirectoryURL(s_file.toURI().toString());
            file.delete();
        }
        for (int i = 0; i < results.length; i++)
        {
            if (results[i] instanceof Throwable)
            {
                throw new AssertionError("thread " + i + " failed: " + results[i]);
            }
            // Every thread must have got the same context instance.
            assertSame(results[0], results[i]);
        }
    }
}
