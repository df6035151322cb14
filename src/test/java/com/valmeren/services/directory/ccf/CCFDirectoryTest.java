/*
 * Each test gets a fresh temporary XML file holding only an empty root element, installed as the
 * default directory store. The bus component and category contexts are reset both before and
 * after, so no shared context state carries over between tests. Configurations are written through
 * BusComponentContext and read back through CCFDirectory, and the file is deleted afterwards.
 */
package com.valmeren.services.directory.ccf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.DirectoryException;

import java.io.File;
import java.io.FileWriter;
import java.util.Enumeration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A BusComponent stored in the configuration store, read back through CCFDirectory.
 */
public class CCFDirectoryTest
{
    private File m_file;

    @Before
    public void openDirectory() throws Exception
    {
        m_file = File.createTempFile("owdirectory", ".xml");
        FileWriter writer = new FileWriter(m_file);
        writer.write("<root/>");
        writer.close();
        // The contexts are reset after the store location changes, so no context instance from an
        // earlier store is reused.
        ConfigurationContext.overrideDefaultDirectoryURL(m_file.toURI().toString());
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
    }

    @After
    public void closeDirectory()
    {
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
        // Restores the default location from DirectoryURL.get() so that later code uses the usual
        // store again.
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        m_file.delete();
    }

    @Test
    public void retrievesBusComponentWithConnectionPointsAndActivation() throws Exception
    {
        BusComponentConfiguration config = BusComponentContext.getInstance().create("ERP1");
        config.setConnectionPoints(new String[] {"socket://127.0.0.1:7150", "socket://127.0.0.1:7151"});
        config.setCategories(new String[] {"Finance"});
        config.setActivationType("java");
        config.setActivationServiceReference("com.example.Server");
        config.setActivationServerTimeout(30);
        // Only ERP1 is stored explicitly; ERP2 is merely created, yet it is still listed and
        // retrieved, without an activation.
        config.store();
        BusComponentContext.getInstance().create("ERP2");

        CCFDirectory directory = new CCFDirectory();
        // A DN such as "cn=ERP1,o=example" is accepted and resolves to the component ERP1, while a
        // plain identifier is used for ERP2 below.
        BusComponent component = directory.retrieveBusComponent("cn=ERP1,o=example");

        assertEquals("ERP1", component.getIdentifier());
        Enumeration points = component.getConnectionPoints();
        // Connection points come back in the order they were set, each with a trailing slash
        // added, and the first one is the preferred connection.
        assertEquals("socket://127.0.0.1:7150/", ((ConnectionPoint)points.nextElement()).getURI().toString());
        assertEquals("socket://127.0.0.1:7151/", ((ConnectionPoint)points.nextElement()).getURI().toString());
        assertEquals("socket://127.0.0.1:7150/", component.getPreferredConnection().getURI().toString());
        assertEquals("java", component.getActivation().getType());
        assertEquals("com.example.Server", component.getActivation().getServiceReference());
        // The timeout is set as the int 30 but read back as the string "30".
        assertEquals("30", component.getActivation().getServerTimeout());
        assertNull(component.getActivation().getAPSBusComponent());
        assertNull(directory.retrieveBusComponent("ERP2").getActivation());

        assertArrayEquals(new String[] {"ERP1", "ERP2"}, directory.listAllBusComponents());
        // Listing "finance" finds the component stored under "Finance", so category lookup ignores
        // case.
        assertArrayEquals(new String[] {"ERP1"}, directory.listBusComponentIdsWithCategory("finance"));
        try
        {
            // An unknown identifier throws DirectoryException; the empty catch block is the
            // expected outcome.
            directory.retrieveBusComponent("ERP3");
            fail("unknown BusComponent");
        }
        catch (DirectoryException expected)
        {
        }
    }
}
