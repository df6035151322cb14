/*
 * Drives the default parser from ParserFactory with in-memory documents and records the handler
 * callbacks as strings, so whole event sequences can be compared. The tests check four things.
 * Element names are reported as written, with the prefix kept and xmlns declarations listed as
 * attributes. Entity, CDATA and character references reach the handler as one characters call. An
 * exception thrown by a handler leaves parse unchanged, and the parser stays usable after failed
 * documents. The error handler hears a fatal error before parse throws, and an external entity's
 * file content never reaches the handler.
 */
package com.garrarix.b3.xml.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.garrarix.b3.xml.sax.helpers.ParserFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The default parser from ParserFactory, as the bus's SAX handlers use it.
 */
public class ParserDriverTest {

	/** Records the events as strings. */
	static class Recorder extends HandlerBase {
		/**
		 * Events are kept in arrival order; a Recorder is reused by clearing this list.
		 */
		final List<String> events = new ArrayList<String>();

		public void startElement(String name, AttributeList atts) {
			// A start event reads "<name" followed by " k=v" for each attribute, in AttributeList
			// order, with no closing bracket.
			StringBuilder b = new StringBuilder("<" + name);
			for (int i = 0; i < atts.getLength(); i++)
				b.append(' ').append(atts.getName(i)).append('=').append(atts.getValue(i));
			events.add(b.toString());
		}

		public void endElement(String name) {
			events.add("</" + name);
		}

		public void characters(char[] ch, int start, int length) {
			// Each characters call becomes its own event, so the expected list also shows how many
			// calls the parser made.
			events.add("text:" + new String(ch, start, length));
		}
	}

	private static void parse(Parser parser, String xml) throws Exception {
		// The document is read from a string, so no file or URL is involved except what the
		// document itself declares.
		parser.parse(new InputSource(new StringReader(xml)));
	}

	@Test
	public void namesAsWrittenAndTextInOneCall() throws Exception {
		Parser parser = ParserFactory.makeParser();
		Recorder r = new Recorder();
		parser.setDocumentHandler(r);
		// "a&amp;b", the CDATA section "<c>" and "&#65;" decode to a&b<c>A, and the expected
		// single event "text:a&b<c>A" requires the parser to join them into one call. The empty
		// <b/> still yields both a start and an end event.
		parse(parser, "<p:a xmlns:p='urn:x' k='v'>a&amp;b<![CDATA[<c>]]>&#65;<b/></p:a>");
		assertEquals("[<p:a xmlns:p=urn:x k=v, text:a&b<c>A, <b, </b, </p:a]", r.events.toString());
	}

	@Test
	public void handlerExceptionIsPassedThroughAndParserIsReused() throws Exception {
		// A single instance lets assertSame show that parse throws the handler's own object, not a
		// wrapper.
		final SAXException stop = new SAXException("stop here");
		Parser parser = ParserFactory.makeParser();
		parser.setDocumentHandler(new HandlerBase() {
			public void startElement(String name, AttributeList atts) throws SAXException {
				if (name.equals("stop")) throw stop;
			}
		});
		try {
			parse(parser, "<a><stop/></a>");
			fail("handler exception lost");
		} catch (SAXException e) {
			assertSame(stop, e);
		}

		// the same parser goes on with the next documents; text left from a failed parse is dropped
		Recorder r = new Recorder();
		parser.setDocumentHandler(r);
		try {
			parse(parser, "<a>left over<");
			fail("malformed document accepted");
		} catch (SAXParseException e) {
			assertEquals(1, e.getLineNumber());
		}
		// Drops events recorded during the failed parse, so only the next document's events are
		// compared.
		r.events.clear();
		parse(parser, "<a>fresh</a>");
		// If text from the failed parse were kept, this event would read "text:left overfresh"
		// instead of "text:fresh".
		assertEquals("[<a, text:fresh, </a]", r.events.toString());
	}

	@Test
	public void errorHandlerHearsFatalErrorAndParseStillEnds() throws Exception {
		final List<SAXParseException> heard = new ArrayList<SAXParseException>();
		Parser parser = ParserFactory.makeParser();
		parser.setErrorHandler(new HandlerBase() {
			// The override only records and returns, so the parser itself must still stop and
			// throw.
			public void fatalError(SAXParseException e) {
				heard.add(e);
			}
		});
		try {
			parse(parser, "<a>\n</b>");
			fail("malformed document accepted");
		} catch (SAXParseException e) {
			assertEquals(1, heard.size());
			// The exception given to the handler and the one thrown from parse are the same
			// object.
			assertSame(heard.get(0), e);
			assertEquals(2, e.getLineNumber());
		}
	}

	@Test
	public void externalEntitiesAreNotRead() throws Exception {
		// The temp file holds known content; the DOCTYPE declares an external entity pointing at
		// its file URI, and the recorded events must not contain that content.
		File secret = File.createTempFile("p1-entity", ".txt");
		try {
			FileWriter w = new FileWriter(secret);
			w.write("SECRET");
			w.close();
			Parser parser = ParserFactory.makeParser();
			Recorder r = new Recorder();
			parser.setDocumentHandler(r);
			parse(parser, "<!DOCTYPE a [<!ENTITY x SYSTEM '" + secret.toURI() + "'>]><a>[&x;]</a>");
			assertFalse(r.events.toString(), r.events.toString().contains("SECRET"));
		} finally {
			// Runs even if the assertion fails, so the temp file never outlives the test.
			secret.delete();
		}
	}
}
