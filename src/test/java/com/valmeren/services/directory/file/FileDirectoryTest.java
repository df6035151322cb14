/*
 * Opens one XML resource once through getOldDirectoryService with base "o=Adapter" and shares the
 * resulting Directory across tests, and one test opens a second resource that has an empty
 * category. The tests cover listing, lookup by DN, the fields the component carries, the
 * activation defaults, and the errors for an unknown component and a missing file. The resource
 * files themselves decide every expected value.
 */
package com.valmeren.services.directory.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.services.directory.NoSuchElementException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An old XML file directory as the BusComponent migrator reads it: the components it lists and
 * the values it copies into the central configuration.
 */
public class FileDirectoryTest
{
    private static Directory s_directory;

    @BeforeClass
    public static void openOldDirectory() throws Exception
    {
        // The resource URL is turned into a file system path because getOldDirectoryService takes
        // a path string, as the missing-file case also shows.
        String path = new File(FileDirectoryTest.class.getResource("olddirectory.xml").toURI()).getPath();
        // the migrator opens the directory the user names this way
        s_directory = DirectoryServiceProvider.getOldDirectoryService(path, "o=Adapter");
    }

    @Test
    public void listsTheComponentsWithANameOnly() throws Exception
    {
        List ids = new ArrayList();
        // Identifiers come back as full DNs such as "cn=LegacyServer,o=Adapter", not as bare
        // names.
        for (Enumeration e = s_directory.findAllBusComponents(0); e.hasMoreElements();)
        {
            ids.add(((BusComponent) e.nextElement()).getIdentifier());
        }
        // Sorting first makes the check independent of the order the enumeration returns.
        Collections.sort(ids);
        assertEquals("[cn=LegacyServer,o=Adapter, cn=OldStyleServer,o=Adapter]", ids.toString());
    }

    @Test
    public void readsTheValuesTheMigratorCopies() throws Exception
    {
        // The all-lowercase DN finds "cn=LegacyServer,o=Adapter", so lookup ignores case.
        BusComponent component = s_directory.retrieveBusComponent("cn=legacyserver,o=adapter");
        assertEquals("Legacy order server", component.getDescription());
        assertEquals("uid=jdoe", component.getOwnerID());
        assertEquals(812, component.getCompanyNumber());
        assertEquals("[Legacy, Orders]", Collections.list(component.getCategories()).toString());
        // The connection point URI is read back with a trailing slash.
        assertEquals("bidisocket://localhost:7920/", ((ConnectionPoint) component.getConnectionPoints().nextElement()).getURI().toString());
        // A component without an encrypted user name gives null rather than an empty string.
        assertNull(component.getCryptedUsername());

        // type and reference from the file, policy and server timeout by default
        Activation activation = component.getActivation();
        assertEquals("asm", activation.getType());
        assertEquals("localhost:7250:env1", activation.getServiceReference());
        // "shared" and "720" are filled in by the reader for a component that does not set policy
        // or timeout.
        assertEquals("shared", activation.getPolicy());
        assertEquals("720", activation.getServerTimeout());
    }

    @Test
    public void convertsAComponentOfTheOldestFormat() throws Exception
    {
        // A component in the older format still yields owner, category and connection point
        // through the same getters.
        BusComponent component = s_directory.retrieveBusComponent("cn=OldStyleServer,o=Adapter");
        assertEquals("uid=ann", component.getOwnerID());
        assertEquals("[Finance]", Collections.list(component.getCategories()).toString());
        assertEquals("bidisocket://localhost:7921/", ((ConnectionPoint) component.getConnectionPoints().nextElement()).getURI().toString());
    }

    @Test
    public void convertsAnOldComponentWithAnEmptyCategory() throws Exception
    {
        String path = new File(FileDirectoryTest.class.getResource("oldemptycategory.xml").toURI()).getPath();
        BusComponent component = DirectoryServiceProvider.getOldDirectoryService(path, "o=Adapter")
            .retrieveBusComponent("cn=OldStyleServer,o=Adapter");
        // With the empty category present, the result still lists only Finance.
        assertEquals("[Finance]", Collections.list(component.getCategories()).toString());
    }

    @Test
    public void refusesAnUnknownComponentAndAMissingFile() throws Exception
    {
        try
        {
            // NoSuchElementException here is the directory package's own class, not the one in
            // java.util.
            s_directory.retrieveBusComponent("cn=Nobody,o=Adapter");
            fail("an unknown component was found");
        }
        catch (NoSuchElementException e)
        {
            // expected
        }
        try
        {
            // A missing file already fails when the directory is opened, with DirectoryException,
            // before any lookup.
            DirectoryServiceProvider.getOldDirectoryService("/no/such/dir.xml", "o=Adapter");
            fail("a missing directory file was opened");
        }
        catch (com.valmeren.services.directory.DirectoryException e)
        {
            // expected
        }
    }
}
