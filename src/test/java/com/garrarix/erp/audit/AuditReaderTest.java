/*
 * Runs AuditReader against an AuditBackend on a temporary directory, shared by every test in the
 * class. Tests that depend on its state reset it themselves: requestedNodes is cleared before
 * counting pages, and unanswered is set to drop a request. Each reader gets its own manager and a
 * page-size hint from reader().
 */
package com.garrarix.erp.audit;

import com.garrarix.b3impl.TestDirectory;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.xml.util.DOMUtils;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The audit reader pages through the audited records of a table by the audit function call.
 */
public class AuditReaderTest {

    private static AuditBackend s_backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestDirectory.open();
        AuditBackend.useCurrentDirectory();
        s_backend = new AuditBackend("AuditBackend");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        s_backend.close();
        TestDirectory.close();
        AuditBackend.useCurrentDirectory();
    }

    private static AuditReader reader(String table, int pageSize) throws Exception {
        // A new manager for each reader, so a changed time-out in one test does not carry over to
        // the others.
        BusinessDocumentManager manager = new BusinessDocumentManager();
        manager.initialize("AuditBackend");
        manager.setTimeOut(10000);
        AuditReader reader = new AuditReader();
        reader.initialize(manager, new BusinessElementImpl(table), new SelectionCriteria());
        reader.hintNextBufferSize(pageSize);
        return reader;
    }

    @Test
    public void readsTheAuditedRecordsPageByPage() throws Exception {
        s_backend.requestedNodes.clear();
        // Five records in pages of 3: node 0 gives BP1 to BP3 and cursor min(5, 0+3) = 3. Node 3
        // gives BP4 and BP5, and since min(5, 3+3) = 5 is not below 5, the cursor is 0.
        AuditReader reader = reader(AuditBackend.TABLE, 3);
        StringBuffer keys = new StringBuffer();
        while (reader.hasMoreElements()) {
            BusinessElement record = reader.nextElement();
            assertEquals(AuditBackend.TABLE, record.getNodeName());
            assertEquals(RecordStatus.INSERTED, RecordStatus.getStatus(record));
            // The bpid field is the only child that AuditBackend gives each record, so the first
            // child is the key.
            keys.append(DOMUtils.getTextValue((com.garrarix.b3.dom.Element) record.getFirstChild())).append(' ');
        }
        assertEquals("BP1 BP2 BP3 BP4 BP5 ", keys.toString());
        // two pages: the second from the cursor the first returned; its cursor 0 ends the reading
        assertEquals(Arrays.asList(new Integer[] { Integer.valueOf(0), Integer.valueOf(3) }), s_backend.requestedNodes);
        assertFalse(reader.hasMoreElements());
    }

    @Test
    public void aPageThatWasNotAnsweredIsAskedForAgain() throws Exception {
        AuditReader reader = reader(AuditBackend.TABLE, 3);
        // The manager is reached through the reader's field; a short time-out makes the dropped
        // request fail quickly.
        reader.manager.setTimeOut(500);
        s_backend.unanswered = 1;
        try {
            reader.hasMoreElements();
            fail("no time-out for a page that was not answered");
        } catch (BusTimeOutException expected) {
        }
        reader.manager.setTimeOut(5000);
        // The same reader asks again after the time-out. Getting BP1 shows that the lost first
        // page was not skipped.
        assertTrue(reader.hasMoreElements());
        assertEquals("BP1", DOMUtils.getTextValue((com.garrarix.b3.dom.Element) reader.nextElement().getFirstChild()));
    }

    @Test
    public void aTableThatIsNotAuditedGivesItsError() throws Exception {
        // AuditBackend answers any table other than tccom010 with an error element and no Cursor
        // or RecordSet.
        AuditReader reader = reader("tccom999", 3);
        try {
            reader.hasMoreElements();
            fail("no error for a table that is not audited");
        } catch (BusApplicationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Returned request did not contain query"));
        }
    }
}
