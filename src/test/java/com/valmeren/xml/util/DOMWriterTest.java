/*
 * Round-trips bus message documents between DOMWriter, which serializes a DOM node to UTF-8 bytes
 * or a string, and SAXDocument.load, which parses bytes back into a tree. The tests pin the exact
 * byte form: an XML declaration only for document nodes, no added whitespace, and escaping of
 * markup characters in text and attributes. Text, CDATA and processing instructions stay in place.
 * NiceDOMWriter's indented output and W3CDOMWriter, which writes org.w3c.dom trees, must load back
 * to the same content. Malformed input raises SAXParseException with its position.
 */
package com.valmeren.xml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.dom.SAXDocument;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * The byte form of bus messages: DOMWriter writes, SAXDocument.load reads back.
 */
public class DOMWriterTest {

	/**
	 * The declaration every written document starts with, 21 bytes in UTF-8.
	 */
	private static final String HEADER = "<?xml version=\"1.0\"?>";

	private static DocumentImpl sampleDocument() {
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("busdoc");
		doc.appendChild(root);
		// Thirty-two characters, the length of a digest value.
		root.setAttribute("MD", "NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
		Element item = doc.createElement("item");
		// Holds a quote, ampersand, angle brackets, tab, newline and apostrophe. XML parsers turn
		// literal tabs and newlines in attribute values into spaces, so the exact round trip
		// requires them written as character references.
		item.setAttribute("q", "say \"hi\" & <go>\tnow\nend's");
		// The euro sign is outside ASCII and takes three bytes in UTF-8.
		item.appendChild(doc.createTextNode("a&b <c> x>y \u20ac"));
		root.appendChild(item);
		// A whitespace-only text node between elements, which the round trip must keep.
		root.appendChild(doc.createTextNode("\n  "));
		root.appendChild(doc.createElement("empty"));
		return doc;
	}

	private static SAXDocument load(byte[] bytes) throws Exception {
		SAXDocument read = new SAXDocument();
		read.load(new ByteArrayInputStream(bytes));
		return read;
	}

	@Test
	public void documentSurvivesWriteAndLoad() throws Exception {
		byte[] bytes = new DOMWriter(sampleDocument()).getBytes();

		SAXDocument read = load(bytes);
		Element root = read.getDocumentElement();
		assertEquals("busdoc", root.getTagName());
		assertEquals("NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN", root.getAttribute("MD"));

		// The first child is the item element because the writer adds no whitespace before it.
		Element item = (Element)root.getFirstChild();
		assertEquals("item", item.getTagName());
		assertEquals("say \"hi\" & <go>\tnow\nend's", item.getAttribute("q"));
		// escaped text comes back as ONE text node with the original characters
		Node text = item.getFirstChild();
		assertEquals(Node.TEXT_NODE, text.getNodeType());
		assertEquals("a&b <c> x>y \u20ac", text.getNodeValue());
		// The text was written with escapes but must load as one node, not split at each entity.
		assertNull(text.getNextSibling());

		// whitespace text is kept, the empty element follows it
		Node space = item.getNextSibling();
		assertEquals(Node.TEXT_NODE, space.getNodeType());
		assertEquals("\n  ", space.getNodeValue());
		Node empty = space.getNextSibling();
		assertEquals("empty", empty.getNodeName());
		// Written as an empty-element tag, it loads with no children, not an empty text node.
		assertFalse(empty.hasChildNodes());
		assertNull(empty.getNextSibling());

		// written again, the read document gives the same bytes
		assertEquals(new String(bytes, StandardCharsets.UTF_8),
				new String(new DOMWriter(read).getBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void byteFormHasFixedHeaderAndNoAddedNewlines() throws Exception {
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("busdoc");
		doc.appendChild(root);
		root.setAttribute("MD", "NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
		root.appendChild(doc.createElement("header"));
		String written = new String(new DOMWriter(doc).getBytes(), StandardCharsets.UTF_8);

		assertEquals(HEADER + "<busdoc MD=\"NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN\"><header/></busdoc>", written);
		assertEquals(21, HEADER.getBytes(StandardCharsets.UTF_8).length);
		// BusDocDigest looks for MD=" between bytes 25 and 44
		int md = written.indexOf("MD=\"");
		assertTrue(md >= 25 && md < 45);

		// no header for anything but a document node
		assertEquals("<busdoc MD=\"NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN\"><header/></busdoc>",
				new DOMWriter(root).toString());
		// A bare text node is written escaped and without the declaration.
		assertEquals("a&amp;b", new DOMWriter(doc.createTextNode("a&b")).toString());
	}

	@Test
	public void cdataHoldingTheEndMarkerSurvivesWriteAndLoad() throws Exception {
		DocumentImpl doc = new DocumentImpl();
		Element root = doc.createElement("busdoc");
		doc.appendChild(root);
		// The content holds "]]>", which cannot appear inside one CDATA section as written, yet
		// must come back intact.
		root.appendChild(doc.createCDATASection("if (a[b[0]]>1) x"));

		Element read = load(new DOMWriter(doc).getBytes()).getDocumentElement();
		// normalize joins adjacent text nodes the load may produce, so the whole content can be
		// read from the first child.
		read.normalize();
		assertEquals("if (a[b[0]]>1) x", read.getFirstChild().getNodeValue());
	}

	@Test
	public void processingInstructionStaysInItsElement() throws Exception {
		// The same form DOMWriter writes, so writing the loaded tree must reproduce it exactly.
		String written = HEADER + "<busdoc><item><?app go?></item><end/></busdoc>";

		SAXDocument read = load(written.getBytes(StandardCharsets.UTF_8));
		Node pi = read.getDocumentElement().getFirstChild().getFirstChild();
		assertEquals(Node.PROCESSING_INSTRUCTION_NODE, pi.getNodeType());
		// Equal output shows the processing instruction stayed inside item and was not moved
		// elsewhere.
		assertEquals(written, new String(new DOMWriter(read).getBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void malformedDocumentGivesParseExceptionWithLine() throws Exception {
		byte[] bad = "<?xml version=\"1.0\"?>\n<a>\n<b>text</a>\n".getBytes(StandardCharsets.UTF_8);
		try {
			load(bad);
			fail("malformed document was accepted");
		} catch (SAXParseException e) {
			assertEquals(3, e.getLineNumber());
			assertTrue(e.getColumnNumber() > 0);
		}
	}

	@Test
	public void niceWriterIndentsIntoWriterAndReadsBack() throws Exception {
		DocumentImpl doc = sampleDocument();
		StringWriter out = new StringWriter();
		// flush pushes the written text into the StringWriter before it is read.
		new NiceDOMWriter(doc.getDocumentElement(), out).flush();
		// The indented form uses the platform line separator and four spaces per level.
		String nl = System.getProperty("line.separator");
		String text = out.toString();
		assertTrue(text, text.startsWith("<busdoc MD=\"NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN\">" + nl + "    <item q="));
		assertTrue(text, text.endsWith(nl + "    <empty/>" + nl + "</busdoc>"));

		// The indentation only adds whitespace between elements, so item's text loads back
		// unchanged.
		Element item = (Element)load(text.getBytes(StandardCharsets.UTF_8)).getDocumentElement()
				.getElementsByTagName("item").item(0);
		assertEquals("a&b <c> x>y \u20ac", item.getFirstChild().getNodeValue());
	}

	@Test
	public void w3cWriterUsesTheSameByteForm() throws Exception {
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		org.w3c.dom.Element root = doc.createElement("root");
		doc.appendChild(root);
		root.setAttribute("v", "1 < 2 & \"3\"");
		root.appendChild(doc.createTextNode(" a&b "));
		root.appendChild(doc.createElement("e"));

		String written = new W3CDOMWriter(doc).toString();
		// In the attribute, <, & and " become &lt;, &amp; and &quot;. In text only & is escaped
		// here, and the surrounding spaces are kept.
		assertEquals(HEADER + "<root v=\"1 &lt; 2 &amp; &quot;3&quot;\"> a&amp;b <e/></root>", written);

		Element read = load(written.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
		assertEquals("1 < 2 & \"3\"", read.getAttribute("v"));
		assertEquals(" a&b ", read.getFirstChild().getNodeValue());
	}
}
