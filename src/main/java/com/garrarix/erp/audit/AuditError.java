package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.co.dom.SynchronizationErrorImpl;

import java.util.Dictionary;
import java.util.Hashtable;

/**This class represents an element of type AuditError
 */

public class AuditError
        extends SynchronizationErrorImpl {
    
    /** This is the tag name of this element */
    final static String _TAG_NAME = "error";
    
    /** Tag names and member indexes of the child elements */
    private static final String TAG_field = "field";
    /**
     * Member indexes 0 to 2 must match the array of 3 created in initializeInstance.
     */
    private static final int m_field = 0;
    private static final String TAG_code = "code";
    private static final int m_code = 1;
    private static final String TAG_mesg = "mesg";
    private static final int m_mesg = 2;
    
    /** A structure used to speed up the internal newElement method */
    static Dictionary staticElementsByTagName = new Hashtable(4);
    
    /** An array of classes used to speed up the internal newElement method */
    static Class[] staticClassElements = new Class[0];
    
    // ************** constructors ************
    /**
     * Constructs a new instance of the AuditError element
     *
     */
    public AuditError() {
        super(_TAG_NAME);
        this.initializeInstance();
    }
    
    // ************** get/set methods *********
    
    /**
     * Accessors for field field
     *
     */
    public String getField() {
        // Each getter reads its own slot in memberElements.
        return this.element2String(memberElements[m_field]);
    }
    
    public void setField(String newValue) {
        // String2Element reuses the current child when there is one, else makes a new child with
        // the tag name.
        this.setMemberBusinessElement(memberElements,m_field,
                this.String2Element(newValue,TAG_field,memberElements[m_field]));
    }
    
    /**
     * Accessors for field code
     *
     */
    public String getCode() {
        return this.element2String(memberElements[m_code]);
    }
    
    public void setCode(String newValue) {
        this.setMemberBusinessElement(memberElements,m_code,
                this.String2Element(newValue,TAG_code,memberElements[m_code]));
    }
    
    /**
     * Accessors for field mesg
     *
     */
    public String getMesg() {
        return this.element2String(memberElements[m_mesg]);
    }
    
    public void setMesg(String newValue) {
        this.setMemberBusinessElement(memberElements,m_mesg,
                this.String2Element(newValue,TAG_mesg,memberElements[m_mesg]));
    }
    
    // *********** abstract methods ***********
    
    /**
     * Returns the tag name of this element
     *
     */
    public String type() {
        return _TAG_NAME;
    }
    
    public String id() {
        return "AuditError";
    }
    
    // *********** initialization *************
    /** A class variable used to speed up the registerName2Interface method */
    static Class auditErrorClass;
    
    /**
     * Initializes the BusinessDocumentManager instance with bindings for elements of this class
     *
     */
    public static void initializeRegistry(BusinessDocumentManager bdm) {
        // auditErrorClass is loaded once and cached; later calls reuse it.
        bdm.registerName2Interface(_TAG_NAME, auditErrorClass == null ?
            (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass);
        bdm.registerName2Interface("AuditError", auditErrorClass == null ?
            (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass);
        
        bdm.registerName2Interface("com.garrarix.erp.audit.AuditError", auditErrorClass == null ?
            (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass);
        // AuditError is registered as its own interface and implementation.
        bdm.registerInterface2Implementation(auditErrorClass == null ?
            (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass,auditErrorClass == null ?
            (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass);
    }
    
    /**
     * Resets internal class members to initial values.
     * Used internally by the system.
     *
     */
    private void initializeInstance() {
        // Sized for the three children field, code and mesg; a new tag needs a larger array.
        memberElements = new BusinessElementImpl[3];
        classElements = staticClassElements;
        elementsByTagName = staticElementsByTagName;
    }
    
    static {
        // Static initialization
        com.valmeren.co.dom.BusinessElementImpl.registerTagName(staticElementsByTagName,TAG_field,
                m_field,-1,-1);
        // Each tag maps to its member slot; -1 marks it as a single child, not a vector or typed
        // class.
        com.valmeren.co.dom.BusinessElementImpl.registerTagName(staticElementsByTagName,TAG_code,
                m_code,-1,-1);
        com.valmeren.co.dom.BusinessElementImpl.registerTagName(staticElementsByTagName,TAG_mesg,
                m_mesg,-1,-1);
        
    }
    
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }
    
}
