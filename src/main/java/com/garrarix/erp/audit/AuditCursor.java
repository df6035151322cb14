package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * This class represents the Cursor element
 */

public class AuditCursor
        extends com.valmeren.co.dom.BusinessElementImpl {
    
    /** This is the tag name of this element */
    final static String _TAG_NAME = "Cursor";
    
    /** Tag name and member index of the Node element */
    private static final String TAG_Node = "Node";
    /**
     * Index into memberElements; initializeInstance sizes that array at 1, so this must stay 0.
     */
    private static final int m_Node = 0;
    
    /** A structure used to speed up the internal newElement method */
    static Dictionary staticElementsByTagName = new Hashtable(1);
    
    /** An array of classes used to speed up the internal newElement method */
    static Class[] staticClassElements = new Class[0];
    
    // ************** constructors ************
    /**
     * Constructs a new instance of the AuditCursor element
     *
     */
    public AuditCursor() {
        super(_TAG_NAME);
        this.initializeInstance();
    }
    
    // ************** get/set methods *********
    
    /**
     * Accessors for the integer field Node
     *
     */
    public int getNode() {
        // Reads the Node child element as an int.
        return this.element2int(memberElements[m_Node]);
    }
    
    public void setNode(int newValue) {
        // Replaces the existing Node child, or creates it when absent, through int2Element.
        this.setMemberBusinessElement(memberElements,
                m_Node,
                this.int2Element(newValue,
                TAG_Node,
                memberElements[m_Node]));
    }
    
    // *********** abstract methods ***********
    public String type() {
        return _TAG_NAME;
    }
    
    public String id() {
        return "AuditCursor";
    }
    
    // *********** initialization *************
    static Class auditCursorClass;
    
    /**
     * Initializes the BusinessDocumentManager instance with bindings for elements of this class
     *
     * @param bdm BusinessDocumentManager
     */
    public static void initializeRegistry(BusinessDocumentManager bdm) {
        // The same class is bound under three names: the tag, the short id and the fully qualified
        // class name.
        bdm.registerName2Interface(_TAG_NAME,
                auditCursorClass == null ? (auditCursorClass =
                loadClass("com.garrarix.erp.audit.AuditCursor"))
                : auditCursorClass);
        bdm.registerName2Interface("AuditCursor",
                auditCursorClass == null ? (auditCursorClass =
                loadClass("com.garrarix.erp.audit.AuditCursor"))
                : auditCursorClass);
        bdm.registerName2Interface("com.garrarix.erp.audit.AuditCursor",
                auditCursorClass == null ? (auditCursorClass =
                loadClass("com.garrarix.erp.audit.AuditCursor"))
                : auditCursorClass);
        
        // The class is registered as its own interface and implementation.
        bdm.registerInterface2Implementation(
                (auditCursorClass == null) ? (auditCursorClass = 
                loadClass("com.garrarix.erp.audit.AuditCursor")) : auditCursorClass, 
                (auditCursorClass == null) ? (auditCursorClass = 
                loadClass("com.garrarix.erp.audit.AuditCursor")) : auditCursorClass);
    }
    
    private void initializeInstance() {
        // One slot per registered child tag; a new member index needs a larger array.
        memberElements = new BusinessElementImpl[1];
        // The static tables are shared by all instances and must not be changed per instance.
        classElements = staticClassElements;
        elementsByTagName = staticElementsByTagName;
    }
    
    static {
        // Static initialization
        com.valmeren.co.dom.BusinessElementImpl.registerTagName(staticElementsByTagName,
                TAG_Node,
                m_Node,
                -1,
                -1);
        
    }
    
    /**
     * A missing class becomes NoClassDefFoundError, which callers of initializeRegistry need not
     * declare.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
