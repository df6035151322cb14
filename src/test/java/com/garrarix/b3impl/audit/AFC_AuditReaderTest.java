/*
 * Starts an AuditBackend under the id "AfcAuditBackend" in a temporary configuration directory. It
 * then registers type info for the record type and for the field-range type, and reads every
 * record through AFC_AuditReader the way the COM bridge does. Each record is checked for its type
 * and status, and the count is checked against the backend's total. Setup and teardown run once
 * for the whole class.
 */
package com.garrarix.b3impl.audit;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.b3impl.boi1.AFC_BusinessObjectImpl;
import com.garrarix.b3impl.boi1.AFC_BusinessObjectManagerImpl;
import com.garrarix.erp.audit.AuditBackend;
import com.garrarix.erp.audit.RecordStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The audit reader as the COM bridge calls it: typed records of the template's table, read with
 * the field ranges as selection criteria.
 */
public class AFC_AuditReaderTest {

    private static AuditBackend s_backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestDirectory.open();
        // This call is repeated after close, so the backend always follows whichever directory is
        // current.
        AuditBackend.useCurrentDirectory();
        s_backend = new AuditBackend("AfcAuditBackend");
        // Type info must be registered before the manager or the reader creates objects of
        // "Tccom010" or "FieldRanges".
        AFC_BusinessObjectImpl.initializeTypeInfo("Tccom010", AuditBackend.TABLE, 1, 0, 0, false);
        AFC_BusinessObjectImpl.registerTagName("Tccom010", "bpid", 0, -1, -1);
        AFC_BusinessObjectImpl.initializeTypeInfo("FieldRanges", "SelectionCriteria", 0, 0, 0, false);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        s_backend.close();
        TestDirectory.close();
        AuditBackend.useCurrentDirectory();
    }

    @Test
    public void readsTypedRecordsOfTheTemplatesTable() throws Exception {
        AFC_BusinessObjectManagerImpl manager = new AFC_BusinessObjectManagerImpl();
        manager.initialize("AfcAuditBackend");
        manager.setTimeOut(10000);
        // Maps the backend's table name to the "Tccom010" type, so the records read come back
        // typed.
        manager.registerBusinessObject(AuditBackend.TABLE, "Tccom010");
        AFC_BusinessObjectImpl fieldRanges = new AFC_BusinessObjectImpl("FieldRanges");
        AFC_AuditReader reader = new AFC_AuditReader();
        // The reader takes the manager for the query, the field-range object as its selection
        // criteria, and a "Tccom010" object as the record template.
        reader.initialize(manager, fieldRanges, new AFC_BusinessObjectImpl("Tccom010"));
        int count = 0;
        while (reader.hasMoreElements()) {
            AFC_BusinessObjectImpl record = reader.nextElement();
            assertEquals("Tccom010", record.getTypeName());
            assertEquals(RecordStatus.INSERTED, reader.getStatus(record));
            count++;
        }
        // Every record the backend holds is read once, none skipped or repeated.
        assertEquals(AuditBackend.RECORDS, count);
    }
}
