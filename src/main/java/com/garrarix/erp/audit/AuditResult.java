/*
 * A business element for the reply of the audited-records search. It holds three members in a
 * fixed array: the cursor at index 0, the record set at 1 and the audit errors at 2. The static
 * block fills tables, shared by all instances, that map each member tag to its index and element
 * class. initializeRegistry tells a document manager to build this class and RecordSet for the
 * matching names, which is how AuditReader receives typed results.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class AuditResult extends BusinessElementImpl {

	public AuditResult() {
		super(_TAG_NAME);
		initializeInstance();
	}
	private void initializeInstance() {
		// Only the member array is per instance; the class and tag tables are the static ones
		// shared by every AuditResult.
		memberElements = new BusinessElementImpl[3];
		classElements = staticClassElements;
		elementsByTagName = staticElementsByTagName;
	}

	/**
	 * The member array starts with nulls, so each getter returns null until its slot is filled;
	 * AuditReader treats a null cursor as the last batch.
	 */
	public AuditCursor getAuditCursor() {
		return (AuditCursor)memberElements[0];
	}
	public void setAuditCursor(AuditCursor value) {
		setMemberBusinessElement(memberElements,0,value);
	}
	public RecordSet getRecordSet() {
		return (RecordSet)memberElements[1];
	}
	public void setRecordSet(RecordSet value) {
		setMemberBusinessElement(memberElements,1,value);
	}
	public AuditErrors getAuditErrors() {
		return (AuditErrors)memberElements[2];
	}
	public void setAuditErrors(AuditErrors value) {
		setMemberBusinessElement(memberElements,2,value);
	}

	public String type() {
		return _TAG_NAME;
	}

	public String	id()
	{
		return	"AuditResult";
	}
	
    /**
     * Must run before a reply is parsed. The search call's tag, the short name and the full class
     * name all map to AuditResult, and AuditResult is registered as its own implementation.
     * RecordSet is mapped the same way. Each class object is loaded on first use and cached in its
     * static field.
     */
    public static void initializeRegistry(BusinessDocumentManager manager) {
        manager.registerName2Interface("ttstpaudread.search.audited.records",
        		(auditResultClass == null) ? (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")) : auditResultClass);
        manager.registerName2Interface("AuditResult",
        		(auditResultClass == null) ? (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")) : auditResultClass);
        manager.registerName2Interface("com.garrarix.erp.audit.AuditResult",
        		(auditResultClass == null) ? (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")) : auditResultClass);
        manager.registerInterface2Implementation((auditResultClass == null) ? (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")) : auditResultClass,
        					  					       (auditResultClass == null) ? (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")) : auditResultClass);
        manager.registerName2Interface("RecordSet",
        		(recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass);
        manager.registerName2Interface("RecordSet",
        		(recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass);
        manager.registerName2Interface("com.garrarix.erp.audit.RecordSet",
        		(recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass);
        manager.registerInterface2Implementation((recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass, 
        							                 (recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass);
	}

			      
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so the lookups can run inside the
	 * static initializer.
	 */
	static Class classForName(String className) {
		try {
				return Class.forName(className);
		} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
		}
	}	

	static final String _TAG_NAME = "ttstpaudread.search.audited.records";
	private static final String TAG_AuditCursor = "Cursor";
	private static final String TAG_RecordSet = "RecordSet";
	private static final String TAG_AuditErrors = "ttstpaudread.search.audited.records";
	/**
	 * These member indexes must match the slots 0, 1 and 2 used by the getters and setters, so
	 * changing one means changing the other.
	 */
	private static final int m_AuditCursor = 0;
	private static final int c_AuditCursor = 0;
	private static final int m_RecordSet = 1;
	private static final int c_RecordSet = 1;
	private static final int m_AuditErrors = 2;
	private static final int c_AuditErrors = 2;
	static Dictionary staticElementsByTagName = new Hashtable(4);
	static Class[] staticClassElements = new Class[3];
	static Class auditResultClass;
	static Class recordSetClass;
	static Class auditCursorClass;
	static Class auditErrorsClass;
	static {
		// Each tag is registered with its member and class index, and the class array slot with
		// the same index receives the element class for that member.
		registerTagName (staticElementsByTagName,TAG_AuditCursor,m_AuditCursor, -1,c_AuditCursor);
		staticClassElements[c_AuditCursor]=(auditCursorClass == null) ? (auditCursorClass = classForName("com.garrarix.erp.audit.AuditCursor")) : auditCursorClass;
		registerTagName (staticElementsByTagName,TAG_RecordSet,m_RecordSet, -1,c_RecordSet);
		staticClassElements[c_RecordSet]=(recordSetClass == null) ? (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")) : recordSetClass;
		registerTagName (staticElementsByTagName,TAG_AuditErrors,m_AuditErrors, -1,c_AuditErrors);
		staticClassElements[c_AuditErrors]=(auditErrorsClass == null) ? (auditErrorsClass = classForName("com.garrarix.erp.audit.AuditErrors")) : auditErrorsClass;
	}

}
