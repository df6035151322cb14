/*
 * Models a Period element holding two dates, from and to, in memberElements slots 0 and 1. Getters
 * read a slot back with element2Date, and setters convert a Date with Date2Element under the
 * lowercase tags from and to, passing the slot's current element, before storing it through
 * setMemberBusinessElement. The static block registers both tags once per class load, and
 * initializeInstance shares that table with every instance.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class Period extends BusinessElementImpl {
    static final String _TAG_NAME = "Period";
    private static final String TAG_from = "from";
    private static final String TAG_to = "to";
    /**
     * Member slots for the two dates; the code below writes them as literals 0 and 1.
     */
    private static final int m_from = 0;
    private static final int m_to = 1;
    /**
     * Shared tag table, filled once by the static block.
     */
    static Dictionary staticElementsByTagName = new Hashtable(3);
    static Class[] staticClassElements = new Class[0];
    static Class periodClass;

    public Period() {
        super("Period");
        this.initializeInstance();
    }

    public Date getFrom() {
        // The stored element in slot 0 is converted back to a Date by the inherited element2Date.
        return this.element2Date(this.memberElements[0]);
    }

    public void setFrom(Date element) {
        // The tag here is lowercase from, which must match the name registered in the static
        // block.
        this.setMemberBusinessElement(this.memberElements, 0, this.Date2Element(element, "from", this.memberElements[0]));
    }

    public Date getTo() {
        return this.element2Date(this.memberElements[1]);
    }

    public void setTo(Date element) {
        // Stores under the lowercase tag to in slot 1, the slot getTo reads.
        this.setMemberBusinessElement(this.memberElements, 1, this.Date2Element(element, "to", this.memberElements[1]));
    }

    public String type() {
        return "Period";
    }

    public String id() {
        return "Period";
    }

    public static void initializeRegistry(BusinessDocumentManager mgr) {
        // Binds the tag name and fully qualified name to this class and maps the class to itself,
        // caching periodClass after the first load.
        mgr.registerName2Interface("Period", periodClass == null ? (periodClass = loadClass("com.garrarix.erp.audit.Period")) : periodClass);
        mgr.registerName2Interface("Period", periodClass == null ? (periodClass = loadClass("com.garrarix.erp.audit.Period")) : periodClass);
        mgr.registerName2Interface("com.garrarix.erp.audit.Period", periodClass == null ? (periodClass = loadClass("com.garrarix.erp.audit.Period")) : periodClass);
        mgr.registerInterface2Implementation(periodClass == null ? (periodClass = loadClass("com.garrarix.erp.audit.Period")) : periodClass, periodClass == null ? (periodClass = loadClass("com.garrarix.erp.audit.Period")) : periodClass);
    }

    private void initializeInstance() {
        // Two slots per instance; the tag and class tables are shared statics.
        this.memberElements = new BusinessElementImpl[2];
        this.classElements = staticClassElements;
        this.elementsByTagName = staticElementsByTagName;
    }

    static {
        // Both tags take -1 for the vector and class indexes, as each holds a single date.
        BusinessElementImpl.registerTagName(staticElementsByTagName, "from", 0, -1, -1);
        BusinessElementImpl.registerTagName(staticElementsByTagName, "to", 1, -1, -1);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as NoClassDefFoundError with the lookup's message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
