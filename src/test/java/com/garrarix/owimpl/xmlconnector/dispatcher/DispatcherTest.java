/*
 * Tests the XML dispatcher at two levels. Through DispatcherImpl, every request fails execute with
 * a configuration error about the licence. DispatcherValidator and Runtime are also called
 * directly, to check how request messages are parsed into a context Hashtable of Object and Method
 * and how response headers are built. The class-level setup writes a .rep holding the echo BOIs
 * before any test runs, so the validator can resolve OBJECT. The fill and element helpers build
 * request messages the way a client without namespaces would. assertFault checks the shape of the
 * ExecuteFault a bad request raises.
 */
package com.garrarix.owimpl.xmlconnector.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.ow.xmlconnector.dispatcher.FaultException;
import com.garrarix.ow.xmlconnector.dispatcher.IRequest;
import com.garrarix.owimpl.xmlconnector.TestRepository;
import com.garrarix.owimpl.xmlconnector.util.dom2.DispatcherValidator;
import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;
import com.valmeren.xml.util.W3CDOMWriter;

import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The dispatcher: its requests refused for the licence from the start (a configuration error),
 * and behind that check the validation of the request messages it makes.
 */
public class DispatcherTest {

    /**
     * The URI a client uses to address the echo DLL BOI. It is a fixed base followed by
     * TestRepository.BOI. unknownObjectsAndMethodsAreFaults shows that the same name under another
     * base is refused.
     */
    private static final String OBJECT = "http://garrarix.com/owimpl/xmlconnector/" + TestRepository.BOI;

    /**
     * The dispatcher namespace. RequestMsg, ResponseMsg and ExecuteFault live in it. A RequestMsg
     * in any other namespace makes parseRequest return false instead of raising a fault.
     */
    private static final String DISP = "http://www.garrarix.com/basis/bac/disp";

    private static final String REP = "http://www.garrarix.com/basis/bac/rep";

    /**
     * The object URI of the repository itself. It is the target of ListObjects and
     * GetObjectMetaData, and its response elements are put in REP.
     */
    private static final String REPOSITORY = REP + "/Repository";

    @BeforeClass
    public static void open() throws Exception {
        // Must run before any dispatcher or validator is used. It writes the .rep listing
        // EchoBasicType and EchoStreets and points the connector configuration at it.
        TestRepository.open();
    }

    @AfterClass
    public static void close() throws Exception {
        // Clears the cached connector configuration, closes the test directory and deletes the
        // temporary .rep.
        TestRepository.close();
    }

    /**
     * Fills the message of a new request, as a DOM level 2 client does: object, method and the
     * method's request element.
     */
    private static Element fill(Element message, String object, String method, String parameters) {
        // New nodes must come from the message's own document, because DOM refuses to append a
        // node created by another document.
        Document doc = message.getOwnerDocument();
        message.appendChild(element(doc, "Object", object));
        message.appendChild(element(doc, "Method", method));
        Element methodRequest = element(doc, "ObjectMethodRequest", null);
        message.appendChild(methodRequest);
        // The request element name is built from the method, so "ListObjects" gives
        // "BACListObjectsRequest". This is the same local name the prefixed test writes in the REP
        // namespace.
        Element request = element(doc, "BAC" + method + "Request", null);
        methodRequest.appendChild(request);
        // A null parameters value leaves the request element empty, which is how repository
        // methods are sent. An empty string still adds a Parameters element holding an empty text
        // node.
        if (parameters != null) {
            request.appendChild(element(doc, "Parameters", parameters));
        }
        return message;
    }

    private static Element element(Document doc, String name, String text) {
        // Creates an element with no namespace and no prefix.
        // newRequestMessageIsAcceptedByTheValidator shows that the validator accepts such children
        // under a dispatcher RequestMsg.
        Element element = doc.createElementNS(null, name);
        if (text != null) {
            element.appendChild(doc.createTextNode(text));
        }
        return element;
    }

    private static void assertConfigurationError(IRequest request) throws FaultException {
        try {
            // Passes only if execute throws GenericRequestException. If it returns normally the
            // test fails, and any other exception propagates out of the test.
            request.execute();
            fail("the dispatcher has no licence");
        } catch (GenericRequestException e) {
            assertEquals("Server.BAC-ConfigurationError", e.getFaultCode());
            // The exception message is passed as the assertion text, so a failing run shows the
            // actual message.
            assertTrue(e.getMessage(), e.getMessage().contains("not valid"));
        }
    }

    @Test
    public void requestsAreRefusedForTheLicence() throws Exception {
        DispatcherImpl dispatcher = new DispatcherImpl("BaanERP", null, null);
        // nothing to close yet
        dispatcher.close();
        // Each request gets a fresh message of its own from newRequest, which fill then completes.
        IRequest listObjects = dispatcher.newRequest();
        fill(listObjects.getRequestMsg(), REPOSITORY, "ListObjects", null);
        assertConfigurationError(listObjects);

        IRequest metadata = dispatcher.newRequest();
        fill(metadata.getRequestMsg(), REPOSITORY, "GetObjectMetaData", null);
        assertConfigurationError(metadata);

        // The inner newRequest is used only to get an empty message. The filled message is then
        // handed to the newRequest overload that takes a ready-made message.
        IRequest call = dispatcher.newRequest(fill(dispatcher.newRequest().getRequestMsg(), OBJECT, "copyint", ""));
        assertConfigurationError(call);
        dispatcher.close();
    }

    @Test
    public void newRequestMessageIsAcceptedByTheValidator() throws Exception {
        DispatcherImpl dispatcher = new DispatcherImpl("BaanERP", null, null);
        Element message = dispatcher.newRequest().getRequestMsg();
        assertEquals("RequestMsg", message.getLocalName());
        fill(message, REPOSITORY, "ListObjects", null);
        Hashtable context = new Hashtable();
        // The message is serialized as the assertion text, so a refusal shows exactly what was
        // sent. On success parseRequest stores the texts of Object and Method in the context.
        assertTrue(new W3CDOMWriter(message).toString(), new DispatcherValidator().parseRequest(message, context));
        assertEquals(REPOSITORY, context.get("Object"));
        assertEquals("ListObjects", context.get("Method"));

        // a business object is known under the id the repository lists for it
        Element call = fill(dispatcher.newRequest().getRequestMsg(), OBJECT, "copyint", "");
        // Cleared so that the following assertion reads the values of the second parse, not values
        // left over from the first.
        context.clear();
        assertTrue(new DispatcherValidator().parseRequest(call, context));
        assertEquals("copyint", context.get("Method"));
    }

    @Test
    public void requestMessageWithPrefixedTagsIsAcceptedByTheValidator() throws Exception {
        Document doc = new XMLHelper().createDocument();
        // Qualified names with a disp prefix in DISP are accepted the same way as the unprefixed
        // children that fill builds.
        Element message = doc.createElementNS(DISP, "disp:RequestMsg");
        doc.appendChild(message);
        Element object = doc.createElementNS(DISP, "disp:Object");
        object.appendChild(doc.createTextNode(REPOSITORY));
        message.appendChild(object);
        Element method = doc.createElementNS(DISP, "disp:Method");
        method.appendChild(doc.createTextNode("ListObjects"));
        message.appendChild(method);
        Element methodRequest = doc.createElementNS(DISP, "disp:ObjectMethodRequest");
        methodRequest.appendChild(doc.createElementNS(REP, "rep:BACListObjectsRequest"));
        message.appendChild(methodRequest);
        Hashtable context = new Hashtable();
        assertTrue(new W3CDOMWriter(message).toString(), new DispatcherValidator().parseRequest(message, context));
        assertEquals("ListObjects", context.get("Method"));
    }

    @Test
    public void responseMessageOfARepositoryMethodIsInTheRepositoryNamespace() throws Exception {
        // constructResponseHeaderDoc reads only Object and Method from this context. It returns
        // the method's response element, named method plus "Response", under ObjectMethodResponse.
        Hashtable context = new Hashtable();
        context.put("Object", REPOSITORY);
        context.put("Method", "ListObjects");
        Document doc = new XMLHelper().createDocument();
        Element response = new Runtime().constructResponseHeaderDoc(doc, context);
        Element message = doc.getDocumentElement();
        assertEquals("ResponseMsg", message.getLocalName());
        assertEquals(DISP, message.getNamespaceURI());
        assertEquals("ObjectMethodResponse", response.getParentNode().getNodeName());
        // the namespace the repository's WSDL gives its response elements
        assertEquals("ListObjectsResponse", response.getLocalName());
        assertEquals(REP, response.getNamespaceURI());

        context.put("Object", OBJECT);
        context.put("Method", "copyint");
        // A new document is needed because the first one already has a document element, and a DOM
        // document holds only one.
        doc = new XMLHelper().createDocument();
        response = new Runtime().constructResponseHeaderDoc(doc, context);
        assertEquals("copyintResponse", response.getNodeName());
        // A business object's response element has no namespace, unlike a repository method's,
        // which is in REP.
        assertEquals(null, response.getNamespaceURI());
    }

    @Test
    public void unknownObjectsAndMethodsAreFaults() throws Exception {
        DispatcherImpl dispatcher = new DispatcherImpl("BaanERP", null, null);
        assertFault("Client.BAC-UnknownObject",
            fill(dispatcher.newRequest().getRequestMsg(), "http://garrarix.com/owimpl/xmlconnector/Nothing", "copyint", ""));
        assertFault("Client.BAC-UnknownMethod",
            fill(dispatcher.newRequest().getRequestMsg(), OBJECT, "nosuchmethod", ""));
        // Synchronize is not a method of the repository object, even though the echo BOIs' version
        // allows it.
        assertFault("Client.BAC-UnknownMethod",
            fill(dispatcher.newRequest().getRequestMsg(), REPOSITORY, "Synchronize", null));
        // the object under another name than its repository id
        assertFault("Client.BAC-UnknownObject",
            fill(dispatcher.newRequest().getRequestMsg(), "http://example.com/" + TestRepository.BOI, "copyint", ""));

        // a message in another namespace is no request for the dispatcher
        Document doc = new XMLHelper().createDocument();
        Element other = doc.createElementNS("http://www.vendor.example/basis/bac/disp", "disp:RequestMsg");
        doc.appendChild(other);
        // The message is well formed but in a foreign namespace, so parseRequest returns false
        // without throwing.
        assertFalse(new DispatcherValidator().parseRequest(fill(other, OBJECT, "copyint", ""), new Hashtable()));
    }

    private static void assertFault(String code, Element message) throws Exception {
        try {
            new DispatcherValidator().parseRequest(message, new Hashtable());
            // Reached only if parseRequest returns, whether true or false. The expected code
            // becomes the failure message.
            fail(code);
        } catch (FaultException e) {
            XMLHelper helper = new XMLHelper();
            assertEquals("ExecuteFault", e.getFault().getLocalName());
            assertEquals(DISP, e.getFault().getNamespaceURI());
            assertEquals(code, helper.getNodeValue(e.getFault(), "faultcode"));
            // Every fault checked here names the dispatcher as its actor: DISP followed by
            // "/Dispatcher".
            assertEquals(DISP + "/Dispatcher", helper.getNodeValue(e.getFault(), "actor"));
        }
    }
}
