package com.garrarix.owtools.ccf.ui.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogCategoriesEnum;

import org.junit.Test;

/**
 * The categories cell shows LogCategories as text and reads typed text back.
 */
public class LogCategoriesConverterTest
{
    private final LogCategoriesConverter m_converter = new LogCategoriesConverter();

    @Test
    public void shownTextIsReadBackToTheSameCategories()
    {
        LogCategories two = new LogCategories(new LogCategoriesEnum[] { LogCategoriesEnum.TRANSPORTS, LogCategoriesEnum.ADAPTERS_CONNECTORS });
        // The text does not follow the constructor's order: TRANSPORTS was passed first but
        // appears last.
        String text = m_converter.toString(two, null);
        assertEquals("Adapters & Connectors, Transport", text);
        // Compared by bit value, so the round trip must give back exactly the same set.
        assertEquals(two.getValue(), ((LogCategories) m_converter.fromString(text, null)).getValue());

        LogCategories all = (LogCategories) m_converter.fromString("<all>", null);
        assertEquals("<all>", all.toString());
        assertEquals(0, ((LogCategories) m_converter.fromString("<none>", null)).getValue());
    }

    @Test
    public void anUnknownCategoryIsRefused()
    {
        // One unknown name makes the whole text fail with null rather than an exception, even
        // though "Transport" is known.
        assertNull(m_converter.fromString("Transport, Gossip", null));
    }
}
