/*
 * Runs the client runtime against a LoopbackBackend registered in a temporary configuration
 * directory. It covers the toolkit's backend object and its control actions, and user info carried
 * on a request. It also covers data retrieval and synchronization through a document manager,
 * direct function calls, and the COM bridge facades. The backend's recorded actions and counters
 * are the test's view of what the client sent. One backend serves every test in the class.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.b3impl.client.DirectFunctionCallsConnection;
import com.garrarix.b3impl.client.IParameter;
import com.valmeren.bdf.BusSynchronizationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.DataSet;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The client runtime against a back end found in the configuration directory: the toolkit's
 * backend object, data retrieval and synchronization of a document manager, and direct
 * function calls.
 */
public class ClientRuntimeTest {

    /**
     * Shared by all tests, so its action list and counters build up across them; the tests compare
     * against values read beforehand or use containsAll.
     */
    private static LoopbackBackend s_backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestDirectory.open();
        // Must follow TestDirectory.open, because the backend writes its bus component
        // configuration into that directory.
        s_backend = new LoopbackBackend("LoopBackend");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        s_backend.close();
        TestDirectory.close();
    }

    @Test
    public void toolkitBackendSendsItsControlActions() throws Exception {
        IBackend backend = BoiToolkit.getDefaultToolkit().createBackend("LoopBackend");
        try {
            assertTrue(backend.ping() >= 0);
            assertEquals(LoopbackBackend.TYPE, backend.getType());
            IBackend.Statistics statistics = backend.statistics();
            // The client parses the backend's "5#1#2#1#1#0#0#0#250#60000": Total is the first
            // field (5), Query the third (2) and RunningTime the last (60000).
            assertEquals(5, statistics.Total);
            assertEquals(2, statistics.Query);
            assertEquals(60000, statistics.RunningTime);
            backend.reset();
            backend.deactivate();
        } finally {
            // Closed in finally so a failed assertion does not leave the connection open for later
            // tests.
            backend.close();
        }
        // containsAll checks presence only, since other tests also send control actions and the
        // order is not fixed.
        assertTrue(s_backend.actions.containsAll(java.util.Arrays.asList(
                new String[] { "ping", "gettypeandversion", "getstats", "reset", "deactivate" })));
    }

    @Test
    public void userInfoTravelsWithADigestedRequest() throws Exception {
        IUserInfo userInfo = BoiToolkit.getDefaultToolkit().createUserInfo();
        userInfo.setUsername("jan");
        userInfo.setPassword("secret");
        IBackend backend = BoiToolkit.getDefaultToolkit().createBackend("LoopBackend");
        backend.setUserInfo(userInfo);
        // Read just before the ping, because the counter is shared with the other tests.
        int before = s_backend.requestsWithUserInfo;
        try {
            backend.ping();
        } finally {
            backend.close();
        }
        // Exactly one request, the ping, arrived with user info attached.
        assertEquals(before + 1, s_backend.requestsWithUserInfo);
    }

    @Test
    public void toolkitMakesSessionsAndSynchronizations() throws Exception {
        IUserSession session = BoiToolkit.getDefaultToolkit().createUserSession();
        assertNotNull(session);
        ISynchronization synchronization = BoiToolkit.getDefaultToolkit().createSynchronization();
        assertNotNull(synchronization);
    }

    @Test
    public void retrieveDataReturnsTheAnsweredDataSet() throws Exception {
        BusinessDocumentManager manager = new BusinessDocumentManager();
        manager.initialize("LoopBackend");
        try {
            BaanSQLQuery query = manager.getFactory().createBaanSQLQuery();
            // The backend answers any non-call query with the same two customers and echoes the
            // query as the data set's request.
            query.setQueryText("select tccom100.* from tccom100");
            DataSet set = manager.retrieveData(query);
            Tuple first = set.getFirstTuple();
            assertEquals("customer", first.getOriginal().getNodeName());
            // The returned elements belong to the manager that sent the request, not to a separate
            // factory.
            assertSame("elements are made by the waiting manager", manager, first.getOriginal().getManager());
            // The second of the two customers follows the first.
            assertNotNull(first.getNextTuple());
            assertEquals("select tccom100.* from tccom100", ((BaanSQLQuery) set.getRequest()).getQueryText());
        } finally {
            manager.close();
        }
    }

    /**
     * Builds a customer with a name child holding a text node; the backend reads that text to
     * decide whether a tuple fails.
     */
    private static BusinessElement customer(BusinessDocumentManager manager, String name) {
        BusinessElement customer = manager.createBusinessElement("customer");
        customer.createBusinessElement("name").appendChild(manager.getFactory().createBusinessDataElement(name));
        return customer;
    }

    @Test
    public void synchronizeSendsTheChangesAndRaisesTheirErrors() throws Exception {
        BusinessDocumentManager manager = new BusinessDocumentManager();
        manager.initialize("LoopBackend");
        try {
            manager.add(customer(manager, "good"));
            // Passes, because no name is "bad".
            manager.synchronize();

            BusinessElement bad = customer(manager, "bad");
            // "fine" is added before "bad" in the same batch, so the error must be tied to the bad
            // tuple alone.
            manager.add(customer(manager, "fine"));
            manager.add(bad);
            try {
                manager.synchronize();
                fail("the back end reported an error");
            } catch (BusSynchronizationException e) {
                java.util.Enumeration errors = e.getErrors();
                SynchronizationError error = (SynchronizationError) errors.nextElement();
                // E42 is the code the backend sets on each failing tuple.
                assertEquals("E42", error.getMessageCode());
                assertFalse("only the bad customer failed", errors.hasMoreElements());
            }
        } finally {
            manager.close();
        }
    }

    @Test
    public void directFunctionCallReturnsResultAndOutParameter() throws Exception {
        DirectFunctionCallsConnection connection = new DirectFunctionCallsConnection("LoopBackend");
        try {
            // An out parameter of type string with an empty initial value; the call is expected to
            // fill it from the reply.
            IParameter id = connection.createParameter("id", IParameter.SCOPE_OUT, IParameter.TYPE_STRING, -1, "");
            Object result = connection.execute("otccom0001", "get.customer", new IParameter[] { id }, IParameter.TYPE_STRING);
            // Both values come from the backend's single result tuple: the name field is the
            // return value and the id field, "C1", fills the out parameter.
            assertEquals("Jan", result);
            assertEquals("C1", id.getValueString());
        } finally {
            connection.close();
        }
    }

    @Test
    public void comBridgeFacadesWorkAsPlainCalls() throws Exception {
        // Type info must exist before the manager maps the "customer" element to the "Customer"
        // type.
        AFC_BusinessObjectImpl.initializeTypeInfo("Customer", "customer", 1, 0, 0, false);
        AFC_BusinessObjectImpl.registerTagName("Customer", "name", 0, -1, -1);
        AFC_BusinessObjectManagerImpl manager = new AFC_BusinessObjectManagerImpl();
        manager.registerBusinessObject("customer", "Customer");
        manager.initialize("LoopBackend");
        try {
            BaanSQLQuery query = manager.getFactory().createBaanSQLQuery();
            query.setQueryText("select tccom100.* from tccom100");
            // Both customers come back as typed objects; index 1 is the second, whose name is
            // "Customer 2".
            AFC_BusinessObjectImpl[] customers = manager.retrieveDataBusinessObjects(query, "customer");
            assertEquals(2, customers.length);
            assertEquals("Customer", customers[1].getTypeName());
            assertEquals("Customer 2", customers[1].element2String(
                    (com.valmeren.co.dom.BusinessElementImpl) customers[1].getElementsByTagName("name").item(0)));
        } finally {
            manager.close();
        }

        // AFC_Backend reaches the same backend and gets its type through the same control action.
        AFC_Backend backend = new AFC_Backend("LoopBackend");
        try {
            assertEquals(LoopbackBackend.TYPE, backend.getType());
        } finally {
            backend.close();
        }
    }
}
