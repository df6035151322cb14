/*
 * Points the configuration context at a newly written temporary XML file that holds only
 * "<root/>", then clears the cached contexts and directory service so later lookups read that
 * file. close restores the default URL and clears the same caches again. open must run before
 * file() or close, because s_file is set only by open.
 */
package com.garrarix.b3impl;

import com.garrarix.b3impl.connection.ConnectionFactory;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

/**
 * A temporary, empty configuration directory for a test class. The directory service keeps the
 * directory it was first made with for the rest of the JVM, so it is dropped here as well.
 */
public class TestDirectory {

    /**
     * Shared by every test in a class, so only one directory can be open at a time.
     */
    private static File s_file;

    public static void open() throws Exception {
        s_file = File.createTempFile("owdirectory", ".xml");
        // A fallback so the file is removed even if close is never reached.
        s_file.deleteOnExit();
        FileWriter writer = new FileWriter(s_file);
        writer.write("<root/>");
        writer.close();
        ConfigurationContext.overrideDefaultDirectoryURL(s_file.toURI().toString());
        // The override comes before the reset, so contexts created afterwards see the new URL.
        reset();
    }

    public static void close() throws Exception {
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        reset();
        s_file.delete();
    }

    public static File file() {
        return s_file;
    }

    private static void reset() throws Exception {
        LoggingContext.reset();
        AdapterClientContext.reset();
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
        // The static "ds" field is set to null through reflection, dropping the service bound to
        // the previous directory.
        Field directory = DirectoryServiceProvider.class.getDeclaredField("ds");
        directory.setAccessible(true);
        directory.set(null, null);
        Field factory = ConnectionFactory.class.getDeclaredField("s_instance");
        factory.setAccessible(true);
        // The factory singleton is replaced with a fresh instance, discarding whatever it held for
        // the previous directory.
        factory.set(null, new ConnectionFactory());
    }
}
