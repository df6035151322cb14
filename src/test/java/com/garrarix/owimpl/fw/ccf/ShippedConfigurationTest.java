/*
 * Checks that DirectoryURL finds the shipped directory file in the folder of the shipped
 * configuration file. It then opens that file with the XML JNDI context factory and reads the
 * default logging entry, whose version must match LoggingConfiguration.VERSION.
 */
package com.garrarix.owimpl.fw.ccf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import org.junit.Test;

/**
 * The shipped owconfig.properties names the shipped directory file next to it, and that file
 * holds the default logging configuration.
 */
public class ShippedConfigurationTest
{
    @Test
    public void shippedDirectoryIsFoundNextToOwconfig() throws Exception
    {
        // The system property overrides the directory URL, so the test is skipped when it is set.
        assumeTrue(System.getProperty("ow.directory.url") == null);
        String url = DirectoryURL.get();
        assertTrue(url, url.startsWith("file:///") && url.endsWith("/owdirectory.xml"));
        // The file URL's path and the configuration path must name the same parent folder.
        assertEquals(new File(DirectoryURL.getConfigurationPath()).getParentFile(), new File(new URL(url).getPath()).getParentFile());

        Hashtable env = new Hashtable();
        env.put(CCFInitialContext.INITIAL_CONTEXT_FACTORY, "com.garrarix.ow.jndi.xml.XmlCtxFactory");
        env.put(CCFInitialContext.PROVIDER_URL, url);
        // The name holds machine, user and application, each _default_, below the configuration
        // class's node.
        ConfigurationData logging = new CCFInitialContext(env).lookupData(
            "cn=_default_,cn=_default_,cn=_default_,cn=" + LoggingConfiguration.class.getName() + ",cn=configurations");
        assertEquals(LoggingConfiguration.VERSION, logging.getVersion());
    }
}
