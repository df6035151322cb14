/*
 * Listens for bus documents on a loopback socket registered as a bus component, and builds each
 * reply according to the request's kind. Control actions are echoed with a parameter and recorded.
 * A function call gets one result tuple, and any other constructor gets two customers. A request
 * with neither control nor constructor is treated as updates and returned with an error marked on
 * each bad tuple. Requests carrying user info are counted, and every reply goes out through the
 * same Connector.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.Action;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.Constructor;
import com.valmeren.co.Control;
import com.valmeren.co.DataSet;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.parse.Connector;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.DirectoryServiceProvider;

import java.net.ServerSocket;
import java.util.Vector;

/**
 * A stand-in back end for the client runtime tests: a bus component in a temporary
 * configuration directory, served by a Connector on loopback. It answers control actions, a
 * BaanSQL query with two customers, a BaanDLL call "get.customer", and updates (a tuple whose
 * current element holds the name "bad" gets a synchronization error).
 */
class LoopbackBackend implements BusDocListener {

    /**
     * '#'-separated fields that the client parses into its Statistics object.
     */
    static final String STATISTICS = "5#1#2#1#1#0#0#0#250#60000";
    static final String TYPE = "LoopbackBackend 1.0";

    /**
     * Static and shared, so every reply is built by one factory.
     */
    private static final BusDocFactory s_factory = new BusDocFactoryImpl();

    final Connector connector = new Connector();
    /**
     * A Vector is synchronized, so the connector's thread can append while a test thread reads.
     */
    final Vector actions = new Vector();
    /** the number of requests that came with user info (and so with a message digest) */
    int requestsWithUserInfo;

    LoopbackBackend(String id) throws Exception {
        // Port 0 lets the system choose a free port, which is released at once so the connector
        // can bind it.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        BusComponentConfiguration configuration = BusComponentContext.getInstance().create(id);
        configuration.setConnectionPoints(new String[] { "socket://127.0.0.1:" + port + "/" });
        // Stored before it is retrieved, so the directory returns the component with the new
        // connection point.
        configuration.store();
        BusComponent component = new DirectoryServiceProvider().getDirectoryService().retrieveBusComponent(id);
        connector.initialize(component, this);
        // Written back after initialize, so clients read the component as the connector left it.
        new DirectoryServiceProvider().getDirectoryService().storeBusComponent(component);
    }

    void close() {
        connector.close();
    }

    public void onReceive(BusDoc request) {
        try {
            // The reply is made from the request, which ties it back to the waiting client; the
            // request's version is then copied onto it.
            BusDoc reply = request.createReply();
            reply.setVersion(request.getVersion());
            if (request.getUserInfo() != null) {
                requestsWithUserInfo++;
            }
            Control control = request.getControl();
            Constructor constructor = request.getConstructor();
            // Control is checked first, then the function call before the general constructor, so
            // a call never gets the two-customer answer.
            if (control != null) {
                String type = control.getAction().getActionType();
                actions.addElement(type);
                // "getstats" gets STATISTICS, "gettypeandversion" gets TYPE, and every other
                // action, such as "ping" or "reset", gets an empty parameter.
                String answer = type.equals("getstats") ? STATISTICS : type.equals("gettypeandversion") ? TYPE : "";
                Control replyControl = s_factory.createControl();
                replyControl.setTypeIsReplyOnAction();
                Action action = s_factory.createAction();
                action.setActionType(type);
                action.setActionParameter(answer);
                replyControl.setAction(action);
                reply.addCO(replyControl);
            } else if (constructor instanceof BaanDLLCall) {
                DataSet set = s_factory.createDataSet();
                BusinessElement result = s_factory.createBusinessElement("result");
                // A single tuple whose id "C1" and name feed the direct call's out parameter and
                // return value.
                result.createBusinessElement("id").appendChild(s_factory.createBusinessDataElement("C1"));
                result.createBusinessElement("name").appendChild(s_factory.createBusinessDataElement("Jan"));
                Tuple tuple = s_factory.createTuple();
                tuple.setOriginal(result);
                set.addTuple(tuple);
                reply.addCO(set);
            } else if (constructor != null) {
                DataSet set = s_factory.createDataSet();
                // The constructor is echoed as the data set's request, so the client can see which
                // query was answered.
                set.setRequest(constructor);
                // Runs for i of 1 and 2, giving "Customer 1" and "Customer 2".
                for (int i = 1; i <= 2; i++) {
                    BusinessElement customer = s_factory.createBusinessElement("customer");
                    customer.createBusinessElement("name").appendChild(s_factory.createBusinessDataElement("Customer " + i));
                    Tuple tuple = s_factory.createTuple();
                    tuple.setOriginal(customer);
                    set.addTuple(tuple);
                }
                reply.addCO(set);
            } else {
                // updates come back as processed, with an error for each "bad" customer
                Vector updates = new Vector();
                // Updates are gathered in a first pass, so the request's object chain is walked
                // fully before any update is added to the reply.
                for (CommunicationObject co = request.getFirstCO(); co != null; co = co.getNextCO()) {
                    if (co instanceof Update) {
                        updates.addElement(co);
                    }
                }
                for (int i = 0; i < updates.size(); i++) {
                    Update update = (Update) updates.elementAt(i);
                    for (Tuple tuple = update.getFirstTuple(); tuple != null; tuple = tuple.getNextTuple()) {
                        BusinessElement current = tuple.getCurrent();
                        // Tuples without a current element or without a name child are skipped;
                        // "bad".equals also copes with a null node value.
                        if (current != null && current.getElementsByTagName("name").getLength() > 0
                                && "bad".equals(current.getElementsByTagName("name").item(0).getFirstChild().getNodeValue())) {
                            SynchronizationError error = s_factory.createSynchronizationError(SynchronizationError.ERROR_TAG);
                            error.setFieldName("name");
                            error.setMessageCode("E42");
                            error.setMessageDescription("bad name");
                            // Each bad tuple carries its own error, so a batch with "fine" and
                            // "bad" yields exactly one error.
                            tuple.addError(error);
                        }
                    }
                    // The same update object goes back, now with its errors attached.
                    reply.addCO(update);
                }
            }
            connector.send(reply);
        } catch (BusException e) {
            // Wrapped because onReceive declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    public void onError(String correlationId, String errorMsg) {
    }
}
