package com.garrarix.erp.audit;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3impl.connection.ConnectionFactory;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.DataSet;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.parse.Connector;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.xml.util.DOMUtils;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Vector;

/**
 * A loopback back end for the audit reader tests, served on a bus component of a temporary
 * configuration directory. It answers ottstpaudread / ttstpaudread.search.audited.records from
 * the audited records of table tccom010 (five records, numbered 1 to 5): each call returns at
 * most SetSize records from the cursor node on, and the next node, or 0 after the last record.
 * Any other table is answered with an audit error.
 */
public class AuditBackend implements BusDocListener {

    public static final String TABLE = "tccom010";
    public static final int RECORDS = 5;

    private static final BusDocFactory s_factory = new BusDocFactoryImpl();

    final Connector connector = new Connector();
    /** the cursor node of each request, in order */
    public final Vector requestedNodes = new Vector();
    /** the number of coming requests that get no answer */
    public int unanswered;

    public AuditBackend(String id) throws Exception {
        // Binding port 0 gets a port that is free at this moment; it is closed again so the
        // connector can take it through the connection point below.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration configuration = BusComponentContext.getInstance().create(id);
        configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
        configuration.store();
        // The component is read back only after the configuration is stored, so it carries the
        // connection point just set.
        BusComponent component = new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent(id);
        connector.initialize(component, this);
        // The component is stored back into the directory only after the connector has been
        // initialized on it.
        new DirectoryServiceProvider().getDirectoryService().storeBusComponent(component);
    }

    public void close() {
        connector.close();
    }

    /**
     * The connection factory keeps the directory it was made with; after TestDirectory.open or
     * close a new one is made, so bus components are looked up in the current directory.
     */
    public static void useCurrentDirectory() throws Exception {
        // s_instance is a private static field, so it needs setAccessible, and null stands for the
        // missing instance on set.
        Field instance = ConnectionFactory.class.getDeclaredField("s_instance");
        instance.setAccessible(true);
        instance.set(null, new ConnectionFactory());
    }

    private static String parameter(BaanDLLCall call, String name) {
        Element parameter = (Element) ((Element) call.getParameters()).getElementsByTagName(name).item(0);
        return DOMUtils.getTextValue(parameter).trim();
    }

    private static BusinessElement field(String name, String value) {
        BusinessElement field = s_factory.createBusinessElement(name);
        field.appendChild(s_factory.createBusinessDataElement(value));
        return field;
    }

    public void onReceive(BusDoc request) {
        // A dropped request is not recorded in requestedNodes and gets no reply, so the sender
        // runs into its time-out.
        if (unanswered > 0) {
            unanswered--;
            return;
        }
        try {
            BaanDLLCall call = (BaanDLLCall) request.getConstructor();
            String table = parameter(call, "Table");
            int size = Integer.parseInt(parameter(call, "SetSize"));
            Element cursor = (Element) ((Element) call.getParameters()).getElementsByTagName("Cursor").item(0);
            int node = Integer.parseInt(DOMUtils.getTextValue((Element) cursor.getElementsByTagName("Node").item(0)).trim());
            // The node is recorded before the table check, so requests for a table that is not
            // audited are listed too.
            requestedNodes.addElement(Integer.valueOf(node));

            BusinessElement result = s_factory.createBusinessElement(call.getMethodName());
            // The errors element comes first in the result and is always present, empty when the
            // table is audited.
            BusinessElement errors = s_factory.createBusinessElement(call.getMethodName());
            result.appendChild(errors);
            if (!TABLE.equals(table)) {
                BusinessElement error = s_factory.createBusinessElement("error");
                error.appendChild(field("field", "Table"));
                error.appendChild(field("code", "ttstpaudread.0001"));
                error.appendChild(field("mesg", "Table " + table + " is not audited"));
                errors.appendChild(error);
            } else {
                // For example, node 0 and SetSize 3 give last 3 (BP1 to BP3, next node 3); node 3
                // gives min(5, 6) = 5 (BP4, BP5, next node 0).
                int last = Math.min(RECORDS, node + size);
                BusinessElement nextCursor = s_factory.createBusinessElement("Cursor");
                // Node counts the records already returned, and 0 marks that none are left.
                nextCursor.appendChild(field("Node", String.valueOf(last < RECORDS ? last : 0)));
                result.appendChild(nextCursor);
                BusinessElement recordSet = s_factory.createBusinessElement("RecordSet");
                for (int i = node + 1; i <= last; i++) {
                    BusinessElement record = s_factory.createBusinessElement(TABLE);
                    record.appendChild(field("bpid", "BP" + i));
                    Tuple tuple = s_factory.createTuple();
                    // Every record is reported with status "I", which the tests read as inserted.
                    tuple.setAttribute("RecordStatus", "I");
                    tuple.setCurrent(record);
                    recordSet.appendChild(tuple);
                }
                result.appendChild(recordSet);
            }
            Tuple tuple = s_factory.createTuple();
            tuple.setOriginal(result);
            DataSet set = s_factory.createDataSet();
            set.addTuple(tuple);
            BusDoc reply = request.createReply();
            // The reply keeps the version of its request.
            reply.setVersion(request.getVersion());
            reply.addCO(set);
            connector.send(reply);
        } catch (BusException e) {
            // onReceive declares no checked exceptions, so a BusException leaves it unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Errors are ignored; the tests see them only as missing replies.
     */
    public void onError(String correlationId, String errorMsg) {
    }
}
