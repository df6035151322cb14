/*
 * Drives the console's property sheets through a JIDE PropertyTable and checks that what is set on
 * a property reaches the directory. Setup points ConfigurationContext at an empty temporary file
 * and resets the bus component and logging contexts; each test resets a context again before
 * reading back, so values come from the stored directory. Teardown resets them, restores the
 * default URL and deletes the file.
 */
package com.garrarix.owtools.ccf.ui.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.ConfigurationContext;
import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogCategoriesEnum;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;

import java.io.File;
import java.io.FileWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Property sheets of the console: an edited value is stored in the directory and read back.
 */
public class PropertySheetTest
{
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
        LoggingContext.reset();
    }

    @AfterClass
    public static void closeDirectory()
    {
        BusComponentContext.reset();
        LoggingContext.reset();
        ConfigurationContext.overrideDefaultDirectoryURL(DirectoryURL.get());
        s_file.delete();
    }

    /**
     * The sheet's property with the given name, as the console's grid shows it.
     */
    private static Property property(ConfigurationProperties sheet, String name)
    {
        // A new table per lookup: the sheet is shown again each time, and the property comes from
        // that table's model.
        PropertyTable table = new PropertyTable();
        sheet.show(table);
        PropertyTableModel model = (PropertyTableModel) table.getModel();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            // Category rows are headings with no property of their own, so they are skipped;
            // properties match by their displayed name.
            if (!model.isCategoryRow(i) && model.getPropertyAt(i).getName().equals(name))
            {
                return model.getPropertyAt(i);
            }
        }
        // A renamed or missing row fails the test with its name rather than returning null.
        throw new AssertionError("no property " + name);
    }

    @Test
    public void editedBusComponentValuesAreStoredAndReadBack() throws Exception
    {
        BusComponentConfiguration created = BusComponentContext.getInstance().create("Orders");
        created.store();
        BusComponentConfigurationProperties sheet = new BusComponentConfigurationProperties(created);

        Property description = property(sheet, "Description");
        // Each property is read before it is set, matching the grid showing a cell before it is
        // edited.
        description.getValue();
        description.setValue("order entry");
        Property companyNumber = property(sheet, "Company Number");
        companyNumber.getValue();
        companyNumber.setValue(Integer.valueOf(42));
        // "<none>" in the list stands for no error handler, stored as an empty name
        Property errorHandler = property(sheet, "Error Handler BusComponent");
        assertEquals("<none>", errorHandler.getValue());
        errorHandler.setValue("Errors");
        errorHandler.getValue();
        errorHandler.setValue("<none>");
        // the password is stored encrypted, and an unchanged (masked) value is not stored again
        Property password = property(sheet, "Password");
        password.getValue();
        password.setValue("secret");
        // After setting, the property gives the stored, encrypted form; writing that unchanged
        // value back must leave it as it is, which the equality at 449 checks.
        Object stored = password.getValue();
        password.setValue(stored);

        // Reset so the following get reads the component again from the directory.
        BusComponentContext.reset();
        BusComponentConfiguration read = BusComponentContext.getInstance().get("Orders");
        assertEquals("order entry", read.getDescription());
        assertEquals(42, read.getCompanyNumber());
        assertEquals("", read.getErrorHandlerBusComponent());
        assertEquals(stored, read.getValue("password"));
        assertFalse("secret".equals(stored));
    }

    @Test
    public void loggingCategoriesAreLockedWhileTheLevelIsError() throws Exception
    {
        // Created with null user and application, read back below under "_default_" for both.
        LoggingConfiguration variant = LoggingContext.getInstance().create("m1", null, null);
        variant.setLevel(LogLevelEnum.ERROR);
        variant.store();
        // With level ERROR the stored categories value is taken as the full set, used to show a
        // later set is ignored.
        int allCategories = variant.getCategories().getValue();
        LoggingConfigurationProperties sheet = new LoggingConfigurationProperties(variant);
        Property level = property(sheet, "Log Level");
        Property categories = property(sheet, "Categories");
        LogCategories activation = new LogCategories(new LogCategoriesEnum[] { LogCategoriesEnum.ACTIVATION });

        // at level Error every category logs: the row shows <all> and takes no value
        assertEquals(LogLevelEnum.ERROR, level.getValue());
        assertFalse(categories.isEditable());
        assertEquals("<all>", categories.getValue());
        // A set on the locked row must change nothing, checked on the configuration itself.
        categories.setValue(activation);
        assertEquals(allCategories, variant.getCategories().getValue());

        // Leaving ERROR unlocks the categories row.
        level.setValue(LogLevelEnum.INFO);
        level.getValue();
        assertTrue(categories.isEditable());
        categories.getValue();
        categories.setValue(activation);

        LoggingContext.reset();
        LoggingConfiguration read = LoggingContext.getInstance().get("m1", "_default_", "_default_");
        assertEquals(LogLevelEnum.INFO, read.getLevel());
        // Only the ACTIVATION bit survives, so the set replaced the full set rather than adding to
        // it.
        assertEquals(LogCategoriesEnum.ACTIVATION.getValue(), read.getCategories().getValue());
    }
}
