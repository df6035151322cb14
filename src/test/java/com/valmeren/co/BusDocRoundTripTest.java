/*
 * Checks that bus documents of each kind survive being written to a message and parsed back with
 * EventDelegator. roundTrip parses the written bytes and requires the two element trees to have
 * the same canonical string, and each test then reads the parsed document through its typed
 * accessors. Tests that cannot compare the whole tree call parse directly: one edits the written
 * text and one needs a digest that exists only in the message. Other tests check digest handling,
 * parsing several documents with one delegator, and deleteCOs.
 */
package com.valmeren.co;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.dom.BusDocImpl;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.connection.Message;
import com.valmeren.xml.util.DOMWriter;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.TreeMap;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A bus document of each kind is written as a message and parsed back by the project's parser
 * (EventDelegator with its handlers) to the same content.
 */
public class BusDocRoundTripTest {

    /**
     * JUnit builds a new test instance for each test method, so no documents are shared between
     * tests.
     */
    private final BusDocFactory factory = new BusDocFactoryImpl();

    /**
     * A reply control, used where a test needs a constructor object but does not look at its
     * content.
     */
    private Control replyControl() {
        Control control = factory.createControl();
        control.setTypeIsReplyOnAction();
        return control;
    }

    /** writes the document as ParserThread receives it and parses it back */
    private static BusDoc parse(byte[] text) throws Exception {
        // A new parser and delegator on every call, so that no state from an earlier parse carries
        // over.
        Parser parser = ParserFactory.makeParser();
        EventDelegator delegator = new EventDelegator();
        parser.setDocumentHandler(delegator);
        parser.parse(new InputSource(new ByteArrayInputStream(text)));
        return delegator.getBusDoc();
    }

    /**
     * The canonical strings of both trees must be equal; the parsed document is returned so that
     * the caller can check typed values too.
     */
    private static BusDoc roundTrip(BusDoc doc) throws Exception {
        BusDoc parsed = parse(doc.toMessage().getText());
        assertNotNull(parsed);
        assertEquals(canonical(doc.getDocumentElement()), canonical(parsed.getDocumentElement()));
        return parsed;
    }

    /** the element tree with attributes sorted by name and adjacent text joined */
    private static String canonical(Node node) {
        // A text node yields only its value, so consecutive text children are appended one after
        // another.
        StringBuffer sb = new StringBuffer();
        if (node.getNodeType() == Node.TEXT_NODE) {
            return node.getNodeValue();
        }
        sb.append('<').append(node.getNodeName());
        NamedNodeMap attributes = node.getAttributes();
        TreeMap sorted = new TreeMap();
        // Attributes are put into a TreeMap, which sorts them by name and drops their order in the
        // source; nodes whose attribute map is null skip the loop.
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            sorted.put(attr.getName(), attr.getValue());
        }
        // TreeMap's own string form is used: an element a with y="2" and x="1" that holds the text
        // hi gives <a{x=1, y=2}>hi</>.
        sb.append(sorted).append('>');
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            sb.append(canonical(child));
        }
        // The closing mark carries no name, since the nesting alone decides where each element
        // ends.
        return sb.append("</>").toString();
    }

    @Test
    public void baanDllCallComesBackEqual() throws Exception {
        // The id parameter value contains <, > and &, so the equality check also covers escaping
        // and unescaping on the way through.
        BusDoc doc = factory.createBusDoc();
        doc.getHeader().setTransactionId("tx-1");
        BaanDLLCall call = factory.createBaanDLLCall();
        call.setDLL("otccom0001");
        call.setMethod("get.customer", null, "elements", "customer");
        call.addParameter("id", "in", "string", null, "", "C<1>&2");
        call.addParameter("amount", "out", "double", null, "2", null);
        BusinessElement order = factory.createBusinessElement("order");
        order.createBusinessElement("line").appendChild(factory.createBusinessDataElement("x"));
        call.addParameterElement(order, "inout", null, "elements", null);
        doc.addCO(call);

        BusDoc parsed = roundTrip(doc);
        BaanDLLCall back = (BaanDLLCall) parsed.getConstructor();
        assertEquals("otccom0001", back.getDLLName());
        assertEquals("get.customer", back.getMethodName());
        assertEquals("tx-1", parsed.getHeader().getTransactionId());
        // The correlation id is expected to survive the parse along with the transaction id.
        assertEquals(doc.getHeader().getCorrelationId(), parsed.getHeader().getCorrelationId());
    }

    @Test
    public void baanSqlQueryComesBackEqual() throws Exception {
        // Two parameter sets are added; getParameter is then expected to return 100, the value in
        // the first set.
        BusDoc doc = factory.createBusDoc();
        BaanSQLQuery query = factory.createBaanSQLQuery();
        query.setId("q1");
        query.setQueryText("select tccom100.* from tccom100 where tccom100.bpid = $id");
        query.enableMetaData(true);
        query.addParameter("id", "100", "string", "tccom100.bpid");
        query.addParameterSetToList();
        query.addParameter("id", "200", "string", "tccom100.bpid");
        query.addParameterSetToList();
        Cursor cursor = query.createCursor();
        cursor.setNumberOfRows(10);
        cursor.setPosition(3);
        cursor.setId("7");
        Layout layout = query.createLayout();
        layout.setAttribute(Layout.TYPE_ATTRIBUTE, "Customer");
        // The Address layout refers to the nested query by its id q2, which the parsed layout is
        // expected to map back to Address.
        Layout sub = layout.createLayout("Address");
        sub.setReference(true);
        sub.setConstructor("q2");
        BaanSQLQuery nested = factory.createBaanSQLQuery();
        nested.setId("q2");
        nested.setQueryText("select tccom130.* from tccom130");
        query.appendConstructor(nested);
        doc.addCO(query);

        BusDoc parsed = roundTrip(doc);
        BaanSQLQuery back = (BaanSQLQuery) parsed.getConstructor();
        assertEquals("7", back.getCursor().getId());
        assertEquals(10, back.getCursor().getNumberOfRows());
        assertEquals("100", back.getParameter("id"));
        assertEquals(1, back.getNestedQueries().length);
        assertEquals("Address", back.getLayout().getNameFromConstructorId("q2"));
    }

    @Test
    public void controlPingComesBackEqual() throws Exception {
        BusDoc doc = factory.createBusDoc();
        Control control = factory.createControl();
        control.setTypeIsRequestForAction();
        Action action = factory.createAction();
        action.setActionType("ping");
        action.setActionParameter("hello");
        control.setAction(action);
        doc.addCO(control);

        Control back = roundTrip(doc).getControl();
        assertTrue(back.getTypeIsRequestForAction());
        assertEquals("ping", back.getAction().getActionType());
        assertEquals("hello", back.getAction().getActionParameter());
    }

    @Test
    public void dataSetWithTuplesComesBackEqual() throws Exception {
        // Two tuples are added; the parsed chain must end after exactly two, with the next tuple
        // of the second being null.
        BusDoc doc = factory.createBusDoc();
        DataSet set = factory.createDataSet();
        BaanSQLQuery request = factory.createBaanSQLQuery();
        request.setQueryText("select 1");
        set.setRequest(request);
        for (int i = 0; i < 2; i++) {
            Tuple tuple = factory.createTuple();
            BusinessElement customer = factory.createBusinessElement("customer");
            customer.createBusinessElement("name").appendChild(factory.createBusinessDataElement("n" + i));
            tuple.setOriginal(customer);
            set.addTuple(tuple);
        }
        Tuple linked = set.getFirstTuple();
        // The link a1 is set on the first tuple, and after parsing the document's a1 link must
        // point at that same tuple object, not at a copy.
        linked.setLink(doc.getLink("a1"));
        Data data = factory.createData();
        data.setStringData("Product 1.0");
        set.addData(data);
        SQLError sqlError = factory.createSQLError();
        sqlError.setErrorCode(-5);
        sqlError.setMessage("table locked");
        set.setSQLError(sqlError);
        doc.addCO(set);

        BusDoc parsed = roundTrip(doc);
        DataSet back = (DataSet) parsed.getFirstCO();
        Tuple first = back.getFirstTuple();
        assertNotNull(first.getNextTuple());
        assertNull(first.getNextTuple().getNextTuple());
        assertEquals("customer", first.getOriginal().getNodeName());
        assertSame(first, parsed.getLink("a1").getTuple());
        assertEquals("Product 1.0", back.getFirstData().getStringData());
        assertEquals(-5, back.getSQLError().getErrorCode());
        assertEquals("select 1", ((BaanSQLQuery) back.getRequest()).getQueryText());
    }

    @Test
    public void indentedMetaDataIsParsed() throws Exception {
        BusDoc doc = factory.createBusDoc();
        DataSet set = factory.createDataSet();
        MetaData metaData = factory.createMetaData();
        MetaElement customer = factory.createMetaElement("customer");
        customer.setAttribute("type", "Customer");
        MetaElement name = factory.createMetaElement("name");
        name.setAttribute("dt", "string");
        customer.appendChild(name);
        metaData.setRootMetaElement(customer);
        metaData.appendChild(customer);
        set.setMetaData(metaData);
        doc.addCO(set);
        // Whitespace is put after the opening metadata tag and after the customer element, so the
        // parser meets text between meta elements that the writer never produces.
        String text = new String(doc.toMessage().getText(), "UTF8")
                .replace("<metadata>", "<metadata>\n  ").replace("</customer>", "</customer>\n");

        // The root meta element and its first child are expected to be found despite that
        // whitespace.
        MetaData back = ((DataSet) parse(text.getBytes("UTF8")).getFirstCO()).getMetaData();
        assertEquals("Customer", back.getRootMetaElement().getAttribute("type"));
        assertEquals("name", back.getRootMetaElement().getFirstChild().getNodeName());
    }

    @Test
    public void updateWithSynchronizationErrorsComesBackEqual() throws Exception {
        BusDoc doc = factory.createBusDoc();
        Update update = factory.createUpdate();
        update.setUnconditional(true);
        update.setTransactionScope(1);
        Tuple tuple = factory.createTuple();
        tuple.setOriginal(factory.createBusinessElement("customer"));
        tuple.setCurrent(factory.createBusinessElement("customer"));
        // An error and a warning on one tuple; they are expected back in separate lists, getErrors
        // and getWarnings.
        SynchronizationError error = factory.createSynchronizationError(SynchronizationError.ERROR_TAG);
        error.setFieldName("name");
        error.setMessageCode("E1");
        tuple.addError(error);
        SynchronizationError warning = factory.createSynchronizationError(SynchronizationError.WARNING_TAG);
        warning.setMessageDescription("name shortened");
        tuple.addError(warning);
        update.addTuple(tuple);
        doc.addCO(update);

        BusDoc parsed = roundTrip(doc);
        Update back = (Update) parsed.getFirstCO();
        assertTrue(back.isUnconditional());
        Tuple backTuple = back.getFirstTuple();
        assertEquals("E1", ((SynchronizationError) backTuple.getErrors().nextElement()).getMessageCode());
        assertEquals("name shortened", ((SynchronizationError) backTuple.getWarnings().nextElement()).getMessageDescription());
        // only real errors mark the document
        assertTrue(parsed.hasErrors());
        // The document's own error list is expected to hold just the error, the one with field
        // name name.
        Enumeration errors = parsed.getErrors();
        assertEquals("name", ((SynchronizationError) errors.nextElement()).getFieldName());
        assertFalse(errors.hasMoreElements());
    }

    @Test
    public void errorComesBackEqual() throws Exception {
        BusDoc doc = factory.createBusDoc();
        // An error of type "1" is expected back as ERRORTYPE_INTERNAL, while the warning with a
        // null type is not listed among the errors.
        BusError error = factory.createError(BusError.ERROR_TAG, "1");
        error.appendChild(factory.createBusinessDataElement("Security Error, User 'x' not allowed"));
        doc.addCO(error);
        BusError warning = factory.createError(BusError.WARNING_TAG, null);
        warning.appendChild(factory.createBusinessDataElement("just so"));
        doc.addCO(warning);

        BusDoc parsed = roundTrip(doc);
        Enumeration errors = parsed.getErrors();
        BusError back = (BusError) errors.nextElement();
        assertFalse("a warning is no error", errors.hasMoreElements());
        assertEquals(BusError.ERRORTYPE_INTERNAL, back.getErrorType());
        assertEquals("Security Error, User 'x' not allowed", back.getErrorMessages().nextElement());
    }

    @Test
    public void messageDigestIsAddedCheckedAndKept() throws Exception {
        BusDoc doc = factory.createBusDoc();
        // Setting content info is expected to give the document version 4 and a message that
        // carries a digest.
        ContentInfoCo contentInfo = factory.createContentInfoCo();
        contentInfo.setContentData("7062");
        doc.setContentInfo(contentInfo);
        doc.addCO(replyControl());
        assertEquals(4, doc.getVersion());

        Message message = doc.toMessage();
        assertTrue(message.HasMessageDigest());
        assertTrue(message.addMessageDigest());
        assertTrue(message.CheckMessageDigest());

        // Parsed straight from the message bytes, because the digest attribute exists only in the
        // written text.
        BusDoc parsed = parse(message.getText());
        String md = parsed.getDocumentElement().getAttribute(BusDoc.MESSAGEDIGEST_ATTRIB);
        // A filled-in digest has 32 characters and must not be the all-N string.
        assertEquals(32, md.length());
        assertFalse(md.equals("NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN"));
        assertEquals(4, parsed.getVersion());
        assertNotNull(parsed.getContentInfo());
        // the digest as written is the one parsed, so a reply can be compared byte for byte
        doc.setMessageDigest(md);
        // Once the digest is copied onto the original, both trees carry the same attribute and are
        // expected to be equal.
        assertEquals(canonical(doc.getDocumentElement()), canonical(parsed.getDocumentElement()));

        // a changed byte after the digest is found out
        byte[] text = message.getText();
        // The content data 7062 is found in the text, and its first character is changed to 8,
        // after the digest was computed.
        int at = new String(text, "UTF8").indexOf("7062");
        text[at] = '8';
        assertFalse(new Message(text).CheckMessageDigest());
    }

    @Test
    public void documentWithoutDigestHasNone() throws Exception {
        // Without content info the message carries no digest, the parsed root has no digest
        // attribute and the version is expected to be 0.
        BusDoc doc = factory.createBusDoc();
        doc.addCO(replyControl());
        Message message = doc.toMessage();
        assertFalse(message.HasMessageDigest());
        BusDoc parsed = roundTrip(doc);
        assertNull(parsed.getDocumentElement().getAttributeNode(BusDoc.MESSAGEDIGEST_ATTRIB));
        assertEquals(0, parsed.getVersion());
    }

    @Test
    public void oneDelegatorParsesManyDocuments() throws Exception {
        // One parser and one delegator handle three documents in turn, written with DOMWriter;
        // each getBusDoc is expected to return only the latest document, with its own query and
        // correlation id.
        Parser parser = ParserFactory.makeParser();
        EventDelegator delegator = new EventDelegator();
        parser.setDocumentHandler(delegator);
        for (int i = 0; i < 3; i++) {
            BusDoc doc = factory.createBusDoc();
            BaanSQLQuery query = factory.createBaanSQLQuery();
            query.setQueryText("select " + i);
            doc.addCO(query);
            parser.parse(new InputSource(new ByteArrayInputStream(new DOMWriter(doc).getBytes())));
            BusDoc parsed = delegator.getBusDoc();
            assertEquals("select " + i, ((BaanSQLQuery) parsed.getConstructor()).getQueryText());
            assertEquals(doc.getHeader().getCorrelationId(), parsed.getHeader().getCorrelationId());
        }
    }

    @Test
    public void deleteCOsKeepsOnlyTheHeader() throws Exception {
        // Three constructor objects are added and then deleted; the header is expected to remain
        // as the only child of the document element.
        BusDoc doc = factory.createBusDoc();
        doc.addCO(replyControl());
        doc.addCO(factory.createBaanSQLQuery());
        doc.addCO(factory.createDataSet());
        doc.deleteCOs();
        assertNull(doc.getFirstCO());
        assertSame(doc.getHeader(), doc.getDocumentElement().getFirstChild());
        assertNull(doc.getHeader().getNextSibling());
    }
}
