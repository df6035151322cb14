/*
 * Runs AuditReader against a BackEndHost in a temporary directory, after writing records to it
 * through a document manager. Class setup must go in this order: open the directory, renew the
 * connection factory, store the bus component with a free local port, start the host, then add and
 * synchronize three tmboa120 records. Teardown reverses it and renews the factory once more after
 * the directory closes. Each test gets a new manager from manager(), all under the one identifier
 * BACKEND, which the host is also given.
 */
package com.garrarix.erp.audit;

import com.garrarix.b3impl.TestDirectory;
import com.garrarix.baanvm.host.BackEndHost;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.xml.util.DOMUtils;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The audit reader against the stand-in back end, which answers the audit function call from
 * the audit table of the changes synchronized to it.
 */
public class AuditReaderBackEndTest {

    private static final String BACKEND = "AuditHost";
    private static BackEndHost s_host;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        TestDirectory.open();
        // Must come after TestDirectory.open, so that the factory and the managers built from it
        // resolve BACKEND in the directory just opened.
        AuditBackend.useCurrentDirectory();
        // Binding port 0 lets the system pick a free port; the socket is closed at once so that
        // the host can bind that port itself.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration component = BusComponentContext.getInstance().create(BACKEND);
        component.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port });
        component.store();
        s_host = new BackEndHost(BACKEND, null);

        // three inserted data type records make three audited changes of tmboa120
        BusinessDocumentManager manager = manager();
        try {
            for (int i = 11; i <= 13; i++) {
                BusinessElement record = manager.createBusinessElement("tmboa120");
                // Six fields per record; for i = 12 this gives lon1 "12", lon2 "1200" and str1
                // "audited 12". str1 is the field the paging test reads back.
                String[][] fields = { { "lon1", "" + i }, { "lon2", "" + (i * 100) }, { "dou1", "1.5" }, { "dou2", "2.5" },
                        { "str1", "audited " + i }, { "str2", "" } };
                for (int f = 0; f < fields.length; f++) {
                    record.createBusinessElement(fields[f][0]).appendChild(
                            manager.getFactory().createBusinessDataElement(fields[f][1]));
                }
                manager.add(record);
            }
            // The three adds are sent by this single synchronize; the finally block closes the
            // manager even if it fails.
            manager.synchronize();
        } finally {
            manager.close();
        }
    }

    @AfterClass
    public static void stopBackEnd() throws Exception {
        // If setup failed before the host was built, stopping is skipped, but the directory is
        // still closed.
        if (s_host != null) {
            s_host.stop();
        }
        TestDirectory.close();
        // Renewed again so that later test classes do not resolve bus components in the directory
        // that was just closed.
        AuditBackend.useCurrentDirectory();
    }

    private static BusinessDocumentManager manager() throws Exception {
        BusinessDocumentManager manager = new BusinessDocumentManager();
        manager.initialize(BACKEND);
        manager.setTimeOut(10000);
        return manager;
    }

    @Test
    public void readsTheAuditedChangesInTwoPages() throws Exception {
        AuditReader reader = new AuditReader();
        reader.initialize(manager(), new BusinessElementImpl("tmboa120"), new SelectionCriteria());
        // A page size of 2 with three records gives two pages: 11 and 12, then 13. The reader
        // therefore has to carry on across a page boundary, and the joined str1 values show that
        // no record is lost or repeated.
        reader.hintNextBufferSize(2);
        assertTrue(reader.hasMoreElements());
        StringBuffer read = new StringBuffer();
        while (reader.hasMoreElements()) {
            BusinessElement record = reader.nextElement();
            assertEquals(RecordStatus.INSERTED, RecordStatus.getStatus(record));
            read.append(DOMUtils.getTextValue((com.garrarix.b3.dom.Element) record.getElementsByTagName("str1").item(0))).append(';');
        }
        assertEquals("audited 11;audited 12;audited 13;", read.toString());
    }

    @Test
    public void aDeletedRecordIsReadAsDeleted() throws Exception {
        BusinessDocumentManager manager = manager();
        try {
            BusinessElement user = manager.createBusinessElement("ttaad200");
            user.createBusinessElement("user_name").appendChild(manager.getFactory().createBusinessDataElement("guest"));
            // The removed record carries only its user_name key, "guest", which the reader must
            // return with status DELETED.
            manager.remove(user);
            manager.synchronize();
        } finally {
            manager.close();
        }
        AuditReader reader = new AuditReader();
        reader.initialize(manager(), new BusinessElementImpl("ttaad200"), new SelectionCriteria());
        BusinessElement record = reader.nextElement();
        assertEquals(RecordStatus.DELETED, RecordStatus.getStatus(record));
        assertEquals("guest", DOMUtils.getTextValue((com.garrarix.b3.dom.Element) record.getElementsByTagName("user_name").item(0)));
    }

    @Test
    public void aTableThatIsNotAuditedGivesItsError() throws Exception {
        AuditReader reader = new AuditReader();
        reader.initialize(manager(), new BusinessElementImpl("tccom999"), new SelectionCriteria());
        try {
            // The error is raised by the first hasMoreElements, since that call fetches the first
            // page; only the fixed part of the message is asserted.
            reader.hasMoreElements();
            fail("no error for a table that is not audited");
        } catch (BusApplicationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Returned request did not contain query"));
        }
    }
}
