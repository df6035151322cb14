/*
 * Shows an array of SoapSite objects as their names joined by ", ", so two sites named A and B
 * become "A, B"; any other object uses its own toString. fromString cannot parse that text back,
 * so it returns the array last passed to toString.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.dt.SoapSite;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class SitesConverter implements ObjectConverter {
    private SoapSite[] m_lastConverted = null;

    public String toString(Object obj, ConverterContext context) {
        if (obj == null) return null;

        if (obj instanceof SoapSite[]) {
            SoapSite site[] = (SoapSite[]) obj;
            // Remembered so fromString can return it. A converter instance shared between cells
            // returns whichever array it converted last.
            m_lastConverted = site;
            StringBuffer strBuff = new StringBuffer();
            for (int i = 0;i<site.length;i++) {
                if (i > 0) strBuff.append(", ");
                strBuff.append(site[i].getName());
            }
            return strBuff.toString();
        }

        return obj.toString();
    }

    public boolean supportToString(Object obj, ConverterContext context) {
        return true;
    }

    public Object fromString(String str, ConverterContext context) {
        return m_lastConverted;
    }

    public boolean supportFromString(String str, ConverterContext context) {
        return false;
    }
}
