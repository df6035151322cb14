/*
 * Checks which packages Categories lets log beyond errors for a given category mask: a package
 * falls under its own category if it has one, else under OTHER. Two masks are tried, TRANSPORTS
 * with OTHER and then CONFIG_ADMIN alone.
 */
package com.garrarix.owimpl.fw.log.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogCategoriesEnum;

import org.junit.Test;

/**
 * Which packages log beyond errors, from the categories configured.
 */
public class CategoriesTest
{
    @Test
    public void packagesFollowTheirCategoryOrOther()
    {
        // The mask is the bitwise OR of the category values, one bit set per category enabled.
        int mask = LogCategoriesEnum.TRANSPORTS.getValue() | LogCategoriesEnum.OTHER.getValue();
        Categories categories = new Categories(new LogCategories(mask));

        // The b3impl connection package counts as TRANSPORTS; the ccf and log.control packages
        // have categories outside this mask.
        assertTrue(categories.logPackage("com.garrarix.b3impl.connection.pool"));
        assertFalse(categories.logPackage("com.garrarix.owimpl.fw.ccf"));
        assertFalse(categories.logPackage("com.garrarix.owimpl.fw.log.control"));
        // Packages without a category of their own, "root" included, follow OTHER.
        assertTrue(categories.logPackage("org.example.tool"));
        assertTrue(categories.logPackage("root"));

        categories = new Categories(new LogCategories(LogCategoriesEnum.CONFIG_ADMIN.getValue()));
        assertTrue(categories.logPackage("com.garrarix.owimpl.fw.ccf.impl"));
        // Without OTHER in the mask, a package without a category is not logged beyond errors.
        assertFalse(categories.logPackage("org.example.tool"));
    }
}
