/*
 * Starts one in-memory LDAP server per class on the loopback address with base "o=Adapter" and
 * fills it with a component entry, its connection point and activation as child entries, and one
 * unrelated person entry. The old directory is then opened through an ldap URL built from the
 * server's actual port. The test lists components, then retrieves the one found by its identifier
 * and checks the values mapped from its attributes and children. The server shuts down after all
 * tests.
 */
package com.valmeren.services.directory.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An old LDAP directory as the BusComponent migrator reads it, served by an in-memory LDAP server
 * on the loopback address.
 */
public class LDAPDirectoryTest
{
    private static InMemoryDirectoryServer s_server;
    private static Directory s_directory;

    @BeforeClass
    public static void startServer() throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=Adapter");
        // Port 0 lets the listener pick a free port, read back later through getListenPort; the
        // null socket factory gives plain, unencrypted LDAP.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
        // A null schema turns off schema checking, so custom object classes such as b3component
        // and attributes such as b3category are accepted without definitions.
        config.setSchema(null);
        s_server = new InMemoryDirectoryServer(config);
        // The base entry is added first because child entries can only be added under an existing
        // parent.
        s_server.add("dn: o=Adapter", "objectClass: top", "objectClass: organization", "o: Adapter");
        s_server.add("dn: cn=LdapServer,o=Adapter", "objectClass: top", "objectClass: b3component", "cn: LdapServer",
                     "owner: uid=kim", "description: Sales server", "b3category: Sales", "b3category: Orders", "companyNumber: 7");
        // The connection point's URI is stored without a trailing slash and is expected back with
        // one.
        s_server.add("dn: cn=cp1,cn=LdapServer,o=Adapter", "objectClass: top", "objectClass: b3connectiontype", "cn: cp1",
                     "labeleduri: bidisocket://localhost:7930");
        s_server.add("dn: cn=activation,cn=LdapServer,o=Adapter", "objectClass: top", "objectClass: b3activation", "cn: activation",
                     "b3activationtype: inproc", "b3activationreference: java-owserver");
        // This entry is not a component and must not appear in the listing, which is why one id is
        // expected out of five entries.
        s_server.add("dn: cn=Other,o=Adapter", "objectClass: top", "objectClass: person", "cn: Other", "sn: Other");
        // Listening must start before the directory is opened, since the URL needs the port
        // assigned at this point.
        s_server.startListening();
        s_directory = DirectoryServiceProvider.getOldDirectoryService("ldap://127.0.0.1:" + s_server.getListenPort(), "o=Adapter");
    }

    @AfterClass
    public static void stopServer()
    {
        // Passing true also closes any connections still open.
        s_server.shutDown(true);
    }

    @Test
    public void listsTheBusComponentsWithTheirValues() throws Exception
    {
        List ids = new ArrayList();
        BusComponent found = null;
        for (Enumeration e = s_directory.findAllBusComponents(0); e.hasMoreElements();)
        {
            found = (BusComponent) e.nextElement();
            ids.add(found.getIdentifier());
        }
        assertEquals(1, ids.size());
        // the migrator turns this into the new identifier LdapServer
        assertTrue(found.getIdentifier(), found.getIdentifier().startsWith("cn=LdapServer,"));

        // The identifier from the listing, a full DN, is used as it stands for the lookup.
        BusComponent component = s_directory.retrieveBusComponent(found.getIdentifier());
        assertEquals("Sales server", component.getDescription());
        assertEquals("uid=kim", component.getOwnerID());
        // The companyNumber attribute, stored as the text "7", is read back as the int 7.
        assertEquals(7, component.getCompanyNumber());
        List categories = Collections.list(component.getCategories());
        // The two b3category values are sorted before comparing, so their order in the entry does
        // not matter.
        Collections.sort(categories);
        assertEquals("[Orders, Sales]", categories.toString());
        assertEquals("bidisocket://localhost:7930/", ((ConnectionPoint) component.getConnectionPoints().nextElement()).getURI().toString());
        assertEquals("inproc", component.getActivation().getType());
        assertEquals("java-owserver", component.getActivation().getServiceReference());
    }
}
