/*
 * Checks that Definition turns the request, response and error documents of one business-object
 * method into a WSDL tree. GrantedGenerator answers the metadata request by cutting the object,
 * method and format out of the request text and asking XMLConnectorObject for the three documents.
 * Definition.create drives that generator, and the tests read the outcome through toXML and
 * W3CDOMWriter. The class hooks open TestRepository before any test and close it after all of
 * them; the expected namespaces are built from its BOI.
 */
package com.garrarix.owimpl.xmlconnector.wsdlgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.owimpl.xmlconnector.TestRepository;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.valmeren.xml.util.W3CDOMWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The WSDL the dispatcher's GetObjectMetaData gives for a business object, made behind the
 * licence check: the metadata comes from the code the generator runs after its check.
 */
public class DefinitionTest {

    /** The generator's work once the licence is granted. */
    public static class GrantedGenerator implements IMetadataGenerator {
        /**
         * Set only by close(); the first test asserts it to show that Definition.create closes the
         * generator once it has used it.
         */
        boolean closed;

        public boolean getMetadata(String request, StringBuffer requestDoc, StringBuffer responseDoc,
                StringBuffer errorDoc, StringBuffer failureDoc) {
            // Each replaceAll keeps just the text between one pair of tags, e.g.
            // "<R><ObjectName>BO</ObjectName><MethodName>m</MethodName></R>" gives "BO". Since '.'
            // stops at line ends, this needs the request on one line; if a tag is absent, the
            // whole request comes back unchanged.
            String bo = request.replaceAll(".*<ObjectName>(.*)</ObjectName>.*", "$1");
            String method = request.replaceAll(".*<MethodName>(.*)</MethodName>.*", "$1");
            String format = request.replaceAll(".*<Format>(.*)</Format>.*", "$1");
            try {
                // The constructor throws for a method the object lacks; the catch below turns that
                // into a failure document instead of an exception.
                XMLConnectorObject worker = new XMLConnectorObject(bo, method, format);
                requestDoc.append(worker.getRequestDocument());
                responseDoc.append(worker.getResponseDocument());
                errorDoc.append(worker.getErrorDocument());
                return true;
            } catch (Exception e) {
                // Only the exception's class name is carried; the second test finds
                // "MethodNotFoundException" in the message of the exception create throws.
                failureDoc.append("<RequestStatus><result>Failure</result><Errors><error><errorText>"
                    + e.getClass().getName() + "</errorText></error></Errors></RequestStatus>");
                return false;
            }
        }

        public boolean getMethodList(String objectInfo, StringBuffer response, StringBuffer failure) {
            // These tests never ask for the method list; any call ends the test with this
            // exception.
            throw new UnsupportedOperationException();
        }

        public boolean close() {
            closed = true;
            return true;
        }
    }

    @BeforeClass
    public static void open() throws Exception {
        TestRepository.open();
    }

    @AfterClass
    public static void close() throws Exception {
        TestRepository.close();
    }

    /**
     * Target namespace expected for the object: a fixed prefix plus the repository's id; each
     * method's schema namespace appends "/" and the method name.
     */
    private static final String OBJECT = "http://garrarix.com/owimpl/xmlconnector/" + TestRepository.BOI;

    @Test
    public void wsdlOfADllMethod() throws Exception {
        GrantedGenerator generator = new GrantedGenerator();
        Definition definition = new Definition(generator);
        definition.create(new BOAttributes(TestRepository.BOI, new String[] { "copyint" }));
        assertTrue(generator.closed);
        Node root = definition.toXML();
        // The substring checks below assume the writer puts no whitespace between elements,
        // otherwise the adjacent-tag patterns would not match.
        String wsdl = new W3CDOMWriter(root).toString();

        assertEquals("definitions", root.getLocalName());
        assertEquals("http://schemas.xmlsoap.org/wsdl/", root.getNamespaceURI());
        Element definitions = (Element) root;
        // the object's id as the repository lists it is the target namespace, bound to wsdlns
        assertEquals(OBJECT, definitions.getAttribute("targetNamespace"));
        assertEquals(OBJECT, definitions.getAttribute("xmlns:wsdlns"));

        // one schema for the method, in the method's namespace, with the request, response and
        // result elements the messages point at
        assertTrue(wsdl, wsdl.contains("<xsd:schema"));
        assertTrue(wsdl, wsdl.contains("targetNamespace=\"" + OBJECT + "/copyint\""));
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"BACcopyintRequest\" type=\"BACcopyintRequesttype\"/>"));
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"BACcopyintResponse\" type=\"BACcopyintResponsetype\"/>"));
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"BACcopyintResult\" type=\"BACcopyintResulttype\"/>"));
        // the request keeps only the parameters; the header fields go
        String requestType = wsdl.replaceAll(".*(<xsd:complexType name=\"BACcopyintRequesttype\">.*?</xsd:complexType>).*", "$1");
        assertEquals("<xsd:complexType name=\"BACcopyintRequesttype\"><xsd:sequence>"
            + "<xsd:element name=\"Parameters\" type=\"Parameterstype\"/></xsd:sequence></xsd:complexType>", requestType);

        // The alternation accepts both attribute orders of the part element, since DOM
        // serialization does not fix attribute order.
        assertTrue(wsdl, wsdl.matches(".*<message name=\"copyintRequestMsg\" xmlns:tns=\"" + OBJECT
            + "/copyint\"><part element=\"tns:BACcopyintRequest\" name=\"Request\"/></message>.*"
            + "|.*<message name=\"copyintRequestMsg\" xmlns:tns=\"" + OBJECT
            + "/copyint\"><part name=\"Request\" element=\"tns:BACcopyintRequest\"/></message>.*"));
        assertTrue(wsdl, wsdl.contains("element=\"tns:BACcopyintResult\""));
        assertTrue(wsdl, wsdl.contains("<portType name=\"" + TestRepository.BOI + "\"><operation name=\"copyint\">"
            + "<input message=\"wsdlns:copyintRequestMsg\"/><output message=\"wsdlns:copyintResponseMsg\"/>"));
        assertTrue(wsdl, wsdl.contains("message=\"wsdlns:copyintFaultMsg\""));
        // Binding and service come out empty and as the last children of definitions.
        assertTrue(wsdl, wsdl.endsWith("<binding/><service/></definitions>"));
    }

    @Test
    public void unknownMethodFailsTheDefinition() throws Exception {
        Definition definition = new Definition(new GrantedGenerator());
        try {
            // An unknown method makes create throw rather than return a partial definition.
            definition.create(new BOAttributes(TestRepository.BOI, new String[] { "nosuchmethod" }));
            fail("a method the proxy does not have has no metadata");
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("MethodNotFoundException"));
        }
    }
}
