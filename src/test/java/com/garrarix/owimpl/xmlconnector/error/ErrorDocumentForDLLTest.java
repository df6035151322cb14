/*
 * Builds a response holding a Lines record set, with object ID 1 and two Line items, and a
 * BaanErrorDoc with two error structures. The first error points at row 2 of object 1, path
 * Line.2, and the second at object 0. ErrorDocumentForDLL turns the response and the error node
 * found by StatusHandler into an error document, which is written out as text for the tests to
 * search. With type Error the result is Failure and both error texts appear, with the line error
 * carrying its Line record as additional info. With type Warning the result is Success, and the
 * texts are still reported.
 */
package com.garrarix.owimpl.xmlconnector.error;

import static org.junit.Assert.assertTrue;

import com.garrarix.b3.dom.Document;
import com.garrarix.owimpl.xmlconnector.TestRepository;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.valmeren.xml.util.DOMWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The error document built from the error structures a DLL method returns in its response.
 */
public class ErrorDocumentForDLLTest {

    @BeforeClass
    public static void open() throws Exception {
        TestRepository.open();
    }

    @AfterClass
    public static void close() throws Exception {
        TestRepository.close();
    }

    @Test
    public void headerErrorBesideALineErrorIsReported() throws Exception {
        // Row 2 of object 1 is the Line for item B, so that record is the one copied into the
        // additional info.
        String s = errorDocument("Error");
        assertTrue(s, s.contains("<errorText>Item B is blocked</errorText>"));
        assertTrue(s, s.contains("<errorAdditionalInfo><Line><item>B</item></Line></errorAdditionalInfo>"));
        // the header error has no record set to show
        assertTrue(s, s.contains("<errorText>Order is closed</errorText>"));
        assertTrue(s, s.contains("<result>Failure</result>"));
    }

    @Test
    public void onlyWarningsAreASuccess() throws Exception {
        String s = errorDocument("Warning");
        // With the same two errors typed Warning instead of Error, the result turns from Failure
        // to Success.
        assertTrue(s, s.contains("<result>Success</result>"));
        assertTrue(s, s.contains("<errorText>Order is closed</errorText>"));
    }

    /** The error document for a line error and a header error, both of the given type. */
    private static String errorDocument(String type) throws Exception {
        // Both error structures get the same type, so each test sees either only errors or only
        // warnings.
        Document response = new Conversions().StringToDocument("<BusinessModel><Orders>"
            + "<Lines ObjectID=\"1\"><Line><item>A</item></Line><Line><item>B</item></Line></Lines>"
            + "<BaanErrorDoc>"
            + "<BaanErrorStructure><ErrorCode>101</ErrorCode><ErrorDescription>Item B is blocked</ErrorDescription>"
            + "<ErrorType>" + type + "</ErrorType><ObjectID>1</ObjectID><NumberOfRow>2</NumberOfRow><Path>Line.2</Path></BaanErrorStructure>"
            + "<BaanErrorStructure><ErrorCode>102</ErrorCode><ErrorDescription>Order is closed</ErrorDescription>"
            + "<ErrorType>" + type + "</ErrorType><ObjectID>0</ObjectID><NumberOfRow>1</NumberOfRow></BaanErrorStructure>"
            + "</BaanErrorDoc></Orders></BusinessModel>");
        Document errors = new ErrorDocumentForDLL().createErrorDocument(response,
            new StatusHandler().getErrorDocumentNode(response));
        return new DOMWriter(errors).toString();
    }
}
