/*
 * Tests IRequestProcessor at two levels. Through XMLConnectorFactory, execute and executeSync are
 * refused for the licence with an XMLC_4002 failure status. The invoke helper instead drives
 * XMLConnectorObject directly, as the processor does after the check, and turns a request string
 * into a response document. That direct path covers a DLL call, a query answered whole or in
 * record sets, Synchronize, and a DLL call with no result. The expected values follow from the
 * echo managers: copyint echoes int1, and list(from, to) yields codes from..to named "Street
 * code".
 */
package com.garrarix.owimpl.xmlconnector.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrarix.b3.dom.Document;
import com.garrarix.ow.xmlconnector.IRequestProcessor;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.owimpl.xmlconnector.TestRepository;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.valmeren.xml.dom.DocumentImpl;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * IRequestProcessor.execute: the licence refusal every request gets, and behind the licence check
 * the request turned into the &lt;Response&gt; document by the code the processor runs after it.
 */
public class RequestProcessorTest {

    @BeforeClass
    public static void open() throws Exception {
        TestRepository.open();
    }

    @AfterClass
    public static void close() throws Exception {
        TestRepository.close();
    }

    private static String request(String method, String parameters) {
        // Shorthand that addresses the echo DLL BOI.
        return request(TestRepository.BOI, method, parameters);
    }

    private static String request(String object, String method, String parameters) {
        // Parameters are inserted as raw XML, so "<int1>5</int1>" becomes the content of
        // Parameters.
        return "<Request><ObjectName>" + object + "</ObjectName><MethodName>" + method
            + "</MethodName><ComponentName>local</ComponentName><Parameters>" + parameters
            + "</Parameters></Request>";
    }

    /** What the processor does once the licence is granted: returns the response, fills status. */
    private static String invoke(String request, StringBuffer status) throws Exception {
        // Parses the request and prepares a response document whose root is an empty Response
        // element. invoke adds the results there, returns the response as a string and writes the
        // status into the given buffer.
        Document input = new Conversions().StringToDocument(request);
        DocumentImpl response = new DocumentImpl();
        response.appendChild(response.createElement("Response"));
        XMLConnectorObject gateway = new XMLConnectorObject(input, null, new Vector(), 0, false);
        return gateway.invoke(status, response, 0, false);
    }

    @Test
    public void licenceRefusalIsTheFailureDocument() {
        IRequestProcessor processor = XMLConnectorFactory.getProcessor();
        StringBuffer response = new StringBuffer();
        StringBuffer status = new StringBuffer();
        // A refused request returns false. The response is still an empty <Response/> document,
        // and the status describes the failure.
        assertFalse(processor.execute(null, request("copyint", "<int1>5</int1>"), response, status));
        assertTrue(response.toString(), response.toString().endsWith("<Response/>"));
        String s = status.toString();
        assertTrue(s, s.contains("<result>Failure</result>"));
        assertTrue(s, s.contains("<errorLevel>infrastructure</errorLevel>"));
        assertTrue(s, s.contains("<errorCode>XMLC_4002</errorCode>"));
        assertTrue(s, s.contains("not valid"));

        // Emptied so that the next check sees only the status written by executeSync, which
        // returns null instead of an iterator.
        status.setLength(0);
        assertEquals(null, processor.executeSync(null, request(TestRepository.QUERY_BOI, "list",
            "<fromStreetCode>1</fromStreetCode><toStreetCode>5</toStreetCode>"), status));
        assertTrue(status.toString(), status.toString().contains("<errorCode>XMLC_4002</errorCode>"));
    }

    @Test
    public void dllMethodResultBecomesTheResponseDocument() throws Exception {
        StringBuffer status = new StringBuffer();
        String response = invoke(request("copyint", "<int1>5</int1>"), status);
        assertTrue(status.toString(), status.toString().contains("<result>Success</result>"));
        // Whitespace between tags is removed so the pattern does not depend on indentation. For
        // int1 = 5 the echo manager answers int2 = 5 and copyint = 5.
        assertTrue(response, response.replaceAll(">\\s+<", "><").matches(
            ".*<Response><copyintreturn[^>]*><int2[^>]*>5</int2><copyint[^>]*>5</copyint></copyintreturn></Response>"));
    }

    @Test
    public void queryMethodResultsBecomeTheResponseDocument() throws Exception {
        StringBuffer status = new StringBuffer();
        // A range of 3..5 makes the echo manager yield codes 3, 4 and 5, so the code string is "3
        // 4 5 " and street 4 is named "Street 4".
        String response = invoke(request(TestRepository.QUERY_BOI, "list",
            "<fromStreetCode>3</fromStreetCode><toStreetCode>5</toStreetCode>"), status);
        assertTrue(status.toString(), status.toString().contains("<result>Success</result>"));
        assertEquals(response, "3 4 5 ", streetCodes(response));
        assertTrue(response, response.contains("Street 4"));
    }

    @Test
    public void executeSyncGivesTheRecordsInSets() throws Exception {
        Document input = new Conversions().StringToDocument(request(TestRepository.QUERY_BOI, "list",
            "<fromStreetCode>1</fromStreetCode><toStreetCode>5</toStreetCode>"));
        StringBuffer status = new StringBuffer();
        IXMLCIterator records = new XMLConnectorObject(input, null, new Vector(), 0, false).invokeSync(status, 0, false);
        assertTrue(status.toString(), status.toString().contains("<result>Success</result>"));
        // With five records 1..5 and two per set, nextSetOfRecords gives "1 2 ", "3 4 " and then
        // the remaining "5 ". Each set is its own Response document.
        records.setRecordSize(2);
        String[] expected = { "1 2 ", "3 4 ", "5 " };
        for (int i = 0; i < expected.length; i++) {
            assertTrue(records.hasMoreRecords());
            StringBuffer set = new StringBuffer();
            // Emptied for each set, so that a status left by an earlier set cannot be read as the
            // current one.
            status.setLength(0);
            assertTrue(records.nextSetOfRecords(set, status));
            assertTrue(set.toString(), set.toString().startsWith("<Response>"));
            assertEquals(set.toString(), expected[i], streetCodes(set.toString()));
        }
        assertFalse(records.hasMoreRecords());

        // a DLL method has no records to give in sets
        status.setLength(0);
        input = new Conversions().StringToDocument(request("copyint", "<int1>5</int1>"));
        // invokeSync returns null for a DLL method and reports XMLC_1002 in the status.
        assertEquals(null, new XMLConnectorObject(input, null, new Vector(), 0, false).invokeSync(status, 0, false));
        assertTrue(status.toString(), status.toString().contains("<errorCode>XMLC_1002</errorCode>"));
    }

    @Test
    public void synchronizeAnswersTheNewObjects() throws Exception {
        StringBuffer status = new StringBuffer();
        // Two records: street 7 has both an old and a new object, while street 8 has only an old
        // one.
        String response = invoke(request(TestRepository.QUERY_BOI, "Synchronize",
            "<Record><old><Streets><streetCode>7</streetCode><streetName>Old</streetName></Streets></old>"
            + "<new><Streets><streetCode>7</streetCode><streetName>New</streetName></Streets></new></Record>"
            + "<Record><old><Streets><streetCode>8</streetCode><streetName>Gone</streetName></Streets></old></Record>"),
            status);
        assertTrue(status.toString(), status.toString().contains("<result>Success</result>"));
        // Codes come back in record order, 7 before 8, one object per record.
        assertEquals(response, "7 8 ", streetCodes(response));
        // the new object of a changed record, the old one of a record without new
        assertTrue(response, response.contains("New") && response.contains("Gone") && !response.contains("Old"));
    }

    /** The street codes in a response, each followed by a space. */
    private static String streetCodes(String response) {
        StringBuffer codes = new StringBuffer();
        // Allows attributes on streetCode and captures its digits. For example
        // "<streetCode>3</streetCode><streetCode>4</streetCode>" gives "3 4 ", and a response
        // without codes gives "".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<streetCode[^>]*>(\\d+)</streetCode>").matcher(response);
        while (m.find()) {
            codes.append(m.group(1)).append(' ');
        }
        return codes.toString();
    }

    @Test
    public void dllMethodWithoutResultFailsTheRequest() throws Exception {
        StringBuffer status = new StringBuffer();
        // The echo manager answers null unless it receives exactly one parameter. The missing
        // result gives status XMLC_3503, and no noargsreturn element appears in the response.
        String response = invoke(request("noargs", ""), status);
        assertTrue(status.toString(), status.toString().contains("<errorCode>XMLC_3503</errorCode>"));
        assertFalse(response, response.contains("noargsreturn"));
    }
}
