/*
 * Tests IMetadataGenerator in two ways. Through XMLConnectorFactory it is refused for the licence,
 * and each call fills only its failure buffer with XMLC_4002. XMLConnectorObject is also built
 * directly, as the generator does after its check, and its request, response and error documents
 * and its method list are tested for the echo DLL BOI. The class-level setup writes the .rep that
 * makes TestRepository.BOI resolvable.
 */
package com.garrarix.owimpl.xmlconnector.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.owimpl.xmlconnector.TestRepository;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.valmeren.xml.util.DOMWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * IMetadataGenerator: the licence refusal, and behind the licence check the XML Schema and the
 * method list of a proxy in a .rep, made by the code the generator runs after the check.
 */
public class MetadataGeneratorTest {

    @BeforeClass
    public static void open() throws Exception {
        // Writes the .rep with the echo BOIs and points the connector configuration at it, so
        // TestRepository.BOI can be resolved.
        TestRepository.open();
    }

    @AfterClass
    public static void close() throws Exception {
        TestRepository.close();
    }

    @Test
    public void licenceRefusalIsTheFailureDocument() {
        IMetadataGenerator generator = XMLConnectorFactory.getMetadataGenerator();
        StringBuffer request = new StringBuffer();
        StringBuffer response = new StringBuffer();
        StringBuffer error = new StringBuffer();
        StringBuffer failure = new StringBuffer();
        // A refused call returns false and leaves the request, response and error buffers empty.
        // Only the failure buffer gets the XMLC_4002 document.
        assertFalse(generator.getMetadata("<Request><ObjectName>" + TestRepository.BOI
            + "</ObjectName><MethodName>copyint</MethodName><Format>XMLSchema</Format></Request>",
            request, response, error, failure));
        assertTrue(failure.toString(), failure.toString().contains("<errorCode>XMLC_4002</errorCode>"));
        assertTrue(request.length() == 0 && response.length() == 0 && error.length() == 0);

        StringBuffer methods = new StringBuffer();
        // Emptied so that the next check sees only what getMethodList writes.
        failure.setLength(0);
        assertFalse(generator.getMethodList(TestRepository.BOI, methods, failure));
        assertTrue(failure.toString(), failure.toString().contains("<errorCode>XMLC_4002</errorCode>"));
        assertTrue(methods.length() == 0);
    }

    @Test
    public void xmlSchemaOfADllMethod() throws Exception {
        // Built with object, method and format only. The format argument, "XMLSchema" here or
        // "DTD" below, selects the kind of document the getters return.
        XMLConnectorObject worker = new XMLConnectorObject(TestRepository.BOI, "copyint", "XMLSchema");
        String request = worker.getRequestDocument();
        assertTrue(request, request.contains("<xsd:element name=\"Request\" type=\"Requesttype\"/>"));
        assertTrue(request, request.contains("<xsd:element name=\"MethodName\" type=\"xsd:string\"/>"));
        // Requires exactly one parameter, int1 of type xsd:int. The [^>]* parts allow further
        // attributes inside the tag. Because . does not match line breaks in matches, the schema
        // must also be on one line.
        assertTrue(request, request.matches(".*<xsd:complexType name=\"Parameterstype\"><xsd:sequence>"
            + "<xsd:element name=\"int1\"[^>]* type=\"xsd:int\"[^>]*/></xsd:sequence>.*"));
        // the generator's own attributes are taken out of the schema
        assertFalse(request, request.contains("xmlDataType") || request.contains("isReadOnly"));

        String response = worker.getResponseDocument();
        // The return type holds int2 and then copyint, in that order. These are the two values
        // EchoBasicTypeManager sets.
        assertTrue(response, response.matches(".*<xsd:complexType name=\"copyintreturntype\"><xsd:sequence>"
            + "<xsd:element name=\"int2\"[^>]*/><xsd:element name=\"copyint\"[^>]*/></xsd:sequence>.*"));
        String error = worker.getErrorDocument();
        assertTrue(error, error.contains("<xsd:element name=\"RequestStatus\" type=\"RequestStatustype\"/>"));
    }

    @Test
    public void dtdOfADllMethod() throws Exception {
        XMLConnectorObject worker = new XMLConnectorObject(TestRepository.BOI, "copyint", "DTD");
        String request = worker.getRequestDocument();
        assertTrue(request, request.contains("<!ELEMENT Request (ObjectName,ComponentName,MethodName,Parameters)>"));
        // The "?" makes int1 optional in the DTD.
        assertTrue(request, request.contains("<!ELEMENT Parameters (int1?)>"));
        String response = worker.getResponseDocument();
        assertTrue(response, response.contains("<!ELEMENT copyintreturn (int2?,copyint?)>"));
    }

    @Test
    public void methodListOfAProxy() throws Exception {
        // Empty method and format strings are enough to read the method list. The result is a DOM
        // node serialized for string checks.
        String methods = new DOMWriter(new XMLConnectorObject(TestRepository.BOI, "", "").getMethodList()).toString();
        assertTrue(methods, methods.contains("<ObjectMethods><MethodName>copybyte</MethodName>"));
        assertTrue(methods, methods.contains("<MethodName>copyint</MethodName>"));
        // the version of the BOI allows Synchronize, which ends the list
        assertTrue(methods, methods.endsWith("<MethodName>Synchronize</MethodName></ObjectMethods>"));
    }
}
