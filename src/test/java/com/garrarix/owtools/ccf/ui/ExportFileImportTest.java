/*
 * Reads the console-export.xml resource and hands each entry to the context class it names,
 * against a directory that starts empty. Setup writes an empty temporary directory file, points
 * ConfigurationContext at it and then resets the cached contexts; teardown resets them again
 * before restoring the default directory URL and deleting the file. The test imports once, checks
 * the imported bus components and category, then imports twice more to show what the overwrite
 * flag does.
 */
package com.garrarix.owtools.ccf.ui;

import static org.junit.Assert.assertEquals;

import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.IdentifierContext;
import com.garrarix.owimpl.fw.ccf.SOAPConnectorContext;
import com.garrarix.owimpl.fw.ccf.SmartContext;
import com.garrarix.owimpl.fw.ccf.XMLConnectorContext;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A file written by the console's Export, read into another directory the way its Import reads
 * it: each entry names its context class and carries the configuration.
 */
public class ExportFileImportTest
{
    /**
     * Temporary directory file shared by every test in the class; deleted in closeDirectory.
     */
    private static File s_file;

    @BeforeClass
    public static void openDirectory() throws Exception
    {
        s_file = File.createTempFile("owdirectory", ".xml");
        FileWriter writer = new FileWriter(s_file);
        // An empty root element gives a directory with no configurations that still parses.
        writer.write("<root/>");
        writer.close();
        ConfigurationContext.overrideDefaultDirectoryURL(s_file.toURI().toString());
        // Reset after the override so the contexts taken through getInstance work on the new file.
        resetContexts();
    }

    @AfterClass
    public static void closeDirectory()
    {
        resetContexts();
        // DirectoryURL.get() gives back the default that the override replaced.
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        s_file.delete();
    }

    private static void resetContexts()
    {
        BusComponentContext.reset();
        BusComponentCategoryContext.reset();
        AdapterClientContext.reset();
        XMLConnectorContext.reset();
        SOAPConnectorContext.reset();
    }

    private static Object context(String type) throws Exception
    {
        // Calls the class's static no-argument getInstance; a Type that is not a loadable class
        // with such a method fails the test with a reflection exception.
        return Class.forName(type).getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * Imports every entry of the export file.
     */
    private static void importFile(boolean overwrite) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(ExportFileImportTest.class.getResourceAsStream("console-export.xml"));
        // IdentifierContext entries are keyed by Id, SmartContext entries by Machine, User and
        // Application; in both the entry's first child must be the text node holding the
        // configuration, an empty entry gives a null child and a NullPointerException.
        NodeList identifiers = doc.getElementsByTagName("IdentifierContext");
        for (int i = 0; i < identifiers.getLength(); i++)
        {
            Element entry = (Element) identifiers.item(i);
            ((IdentifierContext) context(entry.getAttribute("Type")))._import(entry.getAttribute("Id"), entry.getFirstChild().getNodeValue(), overwrite);
        }
        NodeList smart = doc.getElementsByTagName("SmartContext");
        for (int i = 0; i < smart.getLength(); i++)
        {
            Element entry = (Element) smart.item(i);
            ((SmartContext) context(entry.getAttribute("Type")))._import(entry.getAttribute("Machine"), entry.getAttribute("User"),
                entry.getAttribute("Application"), entry.getFirstChild().getNodeValue(), overwrite);
        }
    }

    @Test
    public void exportedConfigurationsImportIntoAnotherDirectory() throws Exception
    {
        importFile(false);

        BusComponentConfiguration stock = BusComponentContext.getInstance().get("StockServer");
        assertEquals("Stock service", stock.getDescription());
        assertEquals("asm", stock.getActivationType());
        BusComponentConfiguration erp = BusComponentContext.getInstance().get("ErpServer");
        assertEquals("[BaanERP]", Arrays.asList(erp.getCategories()).toString());
        assertEquals(100, erp.getCompanyNumber());
        // This category comes out of the same file, so its description refers back to ErpServer.
        assertEquals("Synchronized from buscomponent: ErpServer", BusComponentCategoryContext.getInstance().get("BaanERP").getDescription());

        // without overwrite a configuration already in the directory is kept, with it replaced
        stock.setDescription("changed here");
        // Stored so the changed description is in the directory, not only in this object, when the
        // next import looks for an existing entry.
        stock.store();
        importFile(false);
        assertEquals("changed here", BusComponentContext.getInstance().get("StockServer").getDescription());
        // With overwrite the file's text replaces the stored change.
        importFile(true);
        assertEquals("Stock service", BusComponentContext.getInstance().get("StockServer").getDescription());
    }
}
