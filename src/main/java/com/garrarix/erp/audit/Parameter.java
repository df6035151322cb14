/*
 * Models a Parameter element with three single-valued text members, FieldName, From and To, held
 * in memberElements slots 0, 1 and 2. Each getter converts the slot's element to a string with
 * element2String; each setter wraps the new string with String2Element under the matching tag,
 * passing the current element in that slot, and stores it through setMemberBusinessElement. The
 * static block registers the three tags once per class load, and initializeInstance sizes the
 * member array and shares the tag table with every instance.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class Parameter extends BusinessElementImpl {
    static final String _TAG_NAME = "Parameter";
    private static final String TAG_FieldName = "FieldName";
    private static final String TAG_From = "From";
    private static final String TAG_To = "To";
    /**
     * Slot numbers in the order the tags are registered; the code below uses them as literals 0, 1
     * and 2.
     */
    private static final int m_FieldName = 0;
    private static final int m_From = 1;
    private static final int m_To = 2;
    /**
     * Shared by all instances and filled once with the three tags.
     */
    static Dictionary staticElementsByTagName = new Hashtable(4);
    /**
     * Empty because all three members are strings rather than child element classes.
     */
    static Class[] staticClassElements = new Class[0];
    static Class parameterClass;

    public Parameter() {
        super("Parameter");
        this.initializeInstance();
    }

    public String getFieldName() {
        return this.element2String(this.memberElements[0]);
    }

    public void setFieldName(String element) {
        // The current slot 0 element goes to String2Element along with the tag name, and the
        // result replaces slot 0.
        this.setMemberBusinessElement(this.memberElements, 0, this.String2Element(element, "FieldName", this.memberElements[0]));
    }

    public String getFrom() {
        // Reads slot 1, the same slot setFrom writes under the tag From.
        return this.element2String(this.memberElements[1]);
    }

    public void setFrom(String element) {
        this.setMemberBusinessElement(this.memberElements, 1, this.String2Element(element, "From", this.memberElements[1]));
    }

    public String getTo() {
        return this.element2String(this.memberElements[2]);
    }

    public void setTo(String element) {
        // Writes slot 2 under the tag To, the counterpart of getTo.
        this.setMemberBusinessElement(this.memberElements, 2, this.String2Element(element, "To", this.memberElements[2]));
    }

    public String type() {
        return "Parameter";
    }

    public String id() {
        return "Parameter";
    }

    public static void initializeRegistry(BusinessDocumentManager mgr) {
        // Binds both names to this class and maps the class to itself, loading and caching
        // parameterClass the first time any argument needs it.
        mgr.registerName2Interface("Parameter", parameterClass == null ? (parameterClass = loadClass("com.garrarix.erp.audit.Parameter")) : parameterClass);
        mgr.registerName2Interface("Parameter", parameterClass == null ? (parameterClass = loadClass("com.garrarix.erp.audit.Parameter")) : parameterClass);
        mgr.registerName2Interface("com.garrarix.erp.audit.Parameter", parameterClass == null ? (parameterClass = loadClass("com.garrarix.erp.audit.Parameter")) : parameterClass);
        mgr.registerInterface2Implementation(parameterClass == null ? (parameterClass = loadClass("com.garrarix.erp.audit.Parameter")) : parameterClass, parameterClass == null ? (parameterClass = loadClass("com.garrarix.erp.audit.Parameter")) : parameterClass);
    }

    private void initializeInstance() {
        // Three slots, one per member; arrays are created per instance, unlike the shared static
        // tables.
        this.memberElements = new BusinessElementImpl[3];
        this.classElements = staticClassElements;
        this.elementsByTagName = staticElementsByTagName;
    }

    static {
        // Each tag gets its own member index and -1 for the vector and class indexes, as each
        // holds one string.
        BusinessElementImpl.registerTagName(staticElementsByTagName, "FieldName", 0, -1, -1);
        BusinessElementImpl.registerTagName(staticElementsByTagName, "From", 1, -1, -1);
        BusinessElementImpl.registerTagName(staticElementsByTagName, "To", 2, -1, -1);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converts the checked lookup failure into NoClassDefFoundError with the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
