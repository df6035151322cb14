/*
 * Models a business element named "ttstpaudread.search.audited.records" that holds a repeating
 * list of "error" children, each an AuditError. The list is kept in vectorElements[0] and is
 * created lazily by add, set or insert, and dropped back to null by removeAllAuditError. Reads
 * treat a missing list as empty, but removals throw IndexOutOfBoundsException. initializeRegistry
 * binds both this class and AuditError in a BusinessDocumentManager, and the static block maps the
 * "error" tag to slot 0 and to the AuditError class.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

/**This class represents an element of type AuditErrors
 */

public class AuditErrors
        extends com.valmeren.co.dom.BusinessElementImpl {
    
    /** This is the tag name of this element */
    final static String _TAG_NAME = "ttstpaudread.search.audited.records";
    
    /** Tag name and member, vector and class indexes of the error elements */
    private static final String TAG_AuditError = "error";
    /**
     * All three indexes are 0 because "error" is the only child kind: one member slot, one vector
     * slot and one class slot.
     */
    private static final int m_AuditError = 0;
    private static final int v_AuditError = 0;
    private static final int c_AuditError = 0;
    
    /** A structure used to speed up the internal newElement method */
    static Dictionary staticElementsByTagName = new Hashtable(1);
    
    /** An array of classes used to speed up the internal newElement method */
    static Class[] staticClassElements = new Class[1];
    
    // ************** constructors ************
    /**
     * Constructs a new instance of the AuditErrors element
     *
     */
    public AuditErrors() {
        // The tag must reach the superclass before initializeInstance fills the member, vector and
        // class tables that the accessors index.
        super(_TAG_NAME);
        this.initializeInstance();
    }
    
    // ************** get/set methods *********
    
    /**
     * Accessors for field AuditError
     * It is of type AuditError.
     *
     */
    public int sizeAuditError() {
        // A null vector means nothing has been added yet, or that removeAllAuditError has cleared
        // the list, so the size is 0.
        if (vectorElements[v_AuditError] == null) {
            return 0;
        }
        return vectorElements[v_AuditError].size();
    }
    
    public AuditError getAuditErrorAt(final int idx)
            throws IndexOutOfBoundsException {
        // With no list this returns null instead of throwing; once the list exists, an
        // out-of-range idx throws from Vector.elementAt.
        if (vectorElements[v_AuditError] == null) {
            return null;
        }
        return (AuditError)vectorElements[v_AuditError].elementAt(idx);
    }
    
    public void addAuditError(final AuditError newValue) {
        if (vectorElements[v_AuditError] == null) {
            // Creates the list on first use so that addMemberBusinessElement always receives a
            // non-null vector.
            vectorElements[v_AuditError] = new Vector<BusinessElementImpl>();
        }
        this.addMemberBusinessElement(memberElements, 
                m_AuditError,
                newValue,
                vectorElements[v_AuditError]);
    }
    
    public void setAuditErrorAt(final AuditError newValue, 
            final int idx)
            throws IndexOutOfBoundsException {
        if (vectorElements[v_AuditError] == null) {
            vectorElements[v_AuditError] = new Vector<BusinessElementImpl>();
        }
        // The last argument is the element currently at idx. With 2 errors and idx 2, elementAt
        // throws before anything changes, so set cannot append.
        this.setMemberBusinessElementAt(memberElements, 
                m_AuditError,
                newValue, 
                vectorElements[v_AuditError],
                idx,
                (BusinessElementImpl)vectorElements[v_AuditError].elementAt(idx));
    }
    
    public void insertAuditErrorAt(final AuditError newValue, 
            final int idx)
            throws IndexOutOfBoundsException {
        if (vectorElements[v_AuditError] == null) {
            vectorElements[v_AuditError] = new Vector<BusinessElementImpl>();
        }
        // Unlike set, insert may take an idx equal to the size and so append. For example, with 2
        // errors idx 2 adds a third.
        this.insertMemberBusinessElementAt(memberElements, 
                m_AuditError,
                newValue,
                vectorElements[v_AuditError],
                idx);
    }
    
    public void removeAllAuditError() {
        // The vector passed here may still be null if nothing was ever added. Afterwards it is
        // reset to null so that size and get report an empty list.
        this.removeAllMemberBusinessElement(memberElements, 
                m_AuditError,
                vectorElements[v_AuditError]);
        vectorElements[v_AuditError] = null;
    }
    
    public void removeAuditErrorAt(final int idx)
            throws IndexOutOfBoundsException {
        if (vectorElements[v_AuditError] == null) {
            // Removal on a missing list throws, where getAuditErrorAt returns null in the same
            // state.
            throw new IndexOutOfBoundsException(
                    "Vector 'vectorElements[v_AuditError]' not present");
        }
        this.removeMemberBusinessElementAt(memberElements, 
                m_AuditError,
                vectorElements[v_AuditError],
                idx);
    }
    
    public boolean removeAuditError(final AuditError e)
            throws IndexOutOfBoundsException {
        if (vectorElements[v_AuditError] == null) {
            throw new IndexOutOfBoundsException(
                    "Vector 'vectorElements[v_AuditError]' not present");
        }
        // Returns the helper's boolean, which reports whether the given error was found and
        // removed.
        return this.removeMemberBusinessElement(memberElements,
                m_AuditError, 
                e,
                vectorElements[v_AuditError]);
    }
    
    // *********** abstract methods ***********
    
    /**
     * Returns the tag name of this element
     *
     */
    public String type() {
        // type gives the XML tag, while id gives the short class name. Both are used as keys in
        // initializeRegistry.
        return _TAG_NAME;
    }
    
    public String id() {
        return "AuditErrors";
    }
    
    // *********** initialization *************
    /** A class variable used to speed up the registerName2Interface method */
    static Class auditErrorsClass;
    /**
     * Cached separately from auditErrorsClass so that the child bindings below and the static
     * block each load AuditError only once.
     */
    static Class auditErrorClass;
    
    /**
     * Initializes the BusinessDocumentManager instance with bindings for elements of this class
     *
     */
    public static void initializeRegistry(final BusinessDocumentManager bdm) {
        // Each ternary loads the class only while the cache is null; every later argument reuses
        // the stored Class.
        bdm.registerName2Interface(_TAG_NAME, auditErrorsClass == null ?
            (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")) :
                auditErrorsClass);
        bdm.registerName2Interface("AuditErrors", auditErrorsClass == null ?
            (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")) :
                auditErrorsClass);
        
        bdm.registerName2Interface("com.garrarix.erp.audit.AuditErrors", auditErrorsClass == null ?
            (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")) :
                auditErrorsClass);
        bdm.registerInterface2Implementation(auditErrorsClass == null ?
            (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")) :
                auditErrorsClass,auditErrorsClass == null ?
            (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")) :
                auditErrorsClass);
        
        // Repeats the bindings that AuditError.initializeRegistry makes, so a single call here
        // also registers the child type under "error", its short name and its full name.
        bdm.registerName2Interface("error", auditErrorClass == null ?
            (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")) :
                auditErrorClass);
        bdm.registerName2Interface("AuditError", auditErrorClass == null ?
            (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")) :
                auditErrorClass);
        
        bdm.registerName2Interface("com.garrarix.erp.audit.AuditError", auditErrorClass == null ?
            (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")) :
                auditErrorClass);
        bdm.registerInterface2Implementation(auditErrorClass == null ?
            (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")) :
                auditErrorClass,auditErrorClass == null ?
            (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")) :
                auditErrorClass);
    }
    
    /**
     * Resets internal class members to initial values.
     * Used internally by the system.
     *
     */
    private void initializeInstance() {
        // One member slot and one vector slot, one for each child kind registered in the static
        // block.
        memberElements = new BusinessElementImpl[1];
        vectorElements = (Vector<BusinessElementImpl>[])new Vector[1];
        // The class and tag tables are static and shared by every instance, so they must not be
        // changed for a single instance.
        classElements = staticClassElements;
        elementsByTagName = staticElementsByTagName;
    }
    
    static {
        // Static initialization
        com.valmeren.co.dom.BusinessElementImpl.registerTagName(staticElementsByTagName,
                TAG_AuditError,
                m_AuditError,
                v_AuditError,
                c_AuditError);
        // Puts AuditError in class slot 0, which lets the tag entry registered above create
        // AuditError objects for "error" children.
        staticClassElements[c_AuditError] = (auditErrorClass == null) ? (auditErrorClass =
            loadClass("com.garrarix.erp.audit.AuditError")) : auditErrorClass;
        
    }
    
    /**
     * Used by the static block and initializeRegistry to resolve the class names written out in
     * this file.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, so a missing class stops
            // class initialization or registration instead of leaving a null binding.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
