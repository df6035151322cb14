/*
 * Checks the directory behaviour that category synchronization relies on, using an empty temporary
 * directory file that setup points ConfigurationContext at. Both contexts are reset after the
 * override and again in teardown, before the default URL is restored. The test stores one
 * component without categories and one with a category, then finds that category missing through
 * get() and creates it in the catch block.
 */
package com.garrarix.owtools.ccf.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.io.File;
import java.io.FileWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What Synchronize BusComponent Categories (and the warning of Remove) rest on: every
 * BusComponent hands out its categories, never null, and a category that is not there is refused
 * by get(), which is how the action knows to create it.
 */
public class CategorySynchronizationTest
{
    /**
     * Temporary directory file for the class; deleted in closeDirectory.
     */
    private static File s_file;

    @BeforeClass
    public static void openDirectory() throws Exception
    {
        s_file = File.createTempFile("owdirectory", ".xml");
        FileWriter writer = new FileWriter(s_file);
        writer.write("<root/>");
        writer.close();
        ConfigurationContext.overrideDefaultDirectoryURL(s_file.toURI().toString());
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
    }

    @AfterClass
    public static void closeDirectory()
    {
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        s_file.delete();
    }

    @Test
    public void missingCategoriesAreFoundAndCreatedOnce() throws Exception
    {
        BusComponentConfiguration plain = BusComponentContext.getInstance().create("Plain");
        plain.store();
        BusComponentConfiguration erp = BusComponentContext.getInstance().create("Erp");
        erp.setCategories(new String[] { "BaanERP" });
        erp.store();
        // A component stored without categories gives an empty array, so callers can loop over it
        // without a null check.
        assertEquals(0, BusComponentContext.getInstance().get("Plain").getCategories().length);

        String category = BusComponentContext.getInstance().get("Erp").getCategories()[0];
        try
        {
            // get() on an absent identifier throws OWConfigurationException; the catch block is
            // the only path that creates the category.
            BusComponentCategoryContext.getInstance().get(category);
            fail("a missing category was found");
        }
        catch (OWConfigurationException e)
        {
            // missing: the action creates it
            BusComponentCategoryContext.getInstance().create(category).store();
        }
        assertEquals("BaanERP", BusComponentCategoryContext.getInstance().get(category).getIdentifier());
        // One category in a directory that started empty shows it was created exactly once.
        assertEquals(1, BusComponentCategoryContext.getInstance().list().length);
    }
}
