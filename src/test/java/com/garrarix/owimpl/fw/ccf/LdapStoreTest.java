/*
 * Runs the configuration store against an in-memory LDAP directory on the loopback address. The
 * class setup starts the server with a base entry, points ConfigurationContext's default directory
 * URL at it and resets the contexts so they reopen on LDAP; the teardown resets them again and
 * restores the URL from DirectoryURL. Both tests then store through the category and logging
 * contexts and read the entries back, the logging test including the search fallback to the
 * default entry.
 */
package com.garrarix.owimpl.fw.ccf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ldap: store: the same configuration job on an in-memory LDAP directory.
 */
public class LdapStoreTest
{
    /**
     * One server for the whole class; the two tests write distinct entries into it.
     */
    private static InMemoryDirectoryServer s_server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // The JDK's LDAP provider hands back serialized Java objects only when told to trust them
        System.setProperty("com.sun.jndi.ldap.object.trustSerialData", "true");
        // The directory's root; the configuration URL below ends in the same base DN.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // Port 0 lets the system pick a free port, read back with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
        // Without a schema the server enforces no attribute or object class rules on the entries
        // the store writes.
        config.setSchema(null);
        s_server = new InMemoryDirectoryServer(config);
        // The base entry must exist before the store can add entries beneath it.
        s_server.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
        s_server.startListening();
        ConfigurationContext.overrideDefaultDirectoryURL("ldap://127.0.0.1:" + s_server.getListenPort() + "/dc=example,dc=com");
        // Resetting makes the next getInstance build each context on the LDAP URL set just above.
        BusComponentCategoryContext.reset();
        LoggingContext.reset();
    }

    @AfterClass
    public static void stopServer()
    {
        BusComponentCategoryContext.reset();
        LoggingContext.reset();
        // DirectoryURL.get gives the default URL back, so later test classes no longer use this
        // server.
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        // true closes open client connections along with the listener.
        s_server.shutDown(true);
    }

    @Test
    public void storesAndReadsCategoryInLdap() throws Exception
    {
        BusComponentCategoryContext context = BusComponentCategoryContext.getInstance();
        BusComponentCategoryConfiguration created = context.create("Finance");
        created.setDescription("ledger services");
        created.store();

        // The directory started empty, so the one category created is the whole list.
        assertArrayEquals(new String[] {"Finance"}, context.list());
        assertEquals("ledger services", context.get("Finance").getDescription());
    }

    @Test
    public void searchesSmartConfigurationInLdap() throws Exception
    {
        LoggingContext context = LoggingContext.getInstance();
        LoggingConfiguration user = context.create(null, "u1", null);
        user.setLevel(LogLevelEnum.INFO);
        user.store();

        assertEquals(LogLevelEnum.INFO, context.search("m1", "u1", "a1").getLevel());
        // No entry exists for user u2, so search falls back to the default entry, whose level is
        // ERROR.
        assertEquals(LogLevelEnum.ERROR, context.search("m1", "u2", "a1").getLevel());
        // The default entry appears as the user "_default_" next to the one user stored.
        assertArrayEquals(new String[] {"_default_", "u1"}, context.listUsers(null));
    }
}
