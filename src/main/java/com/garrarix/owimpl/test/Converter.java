/*
 * Converts between XML text and document objects for two document models. The static methods and
 * the ForVb instance methods parse with SAXDocument and print with DOMWriter. The Dom2 pair uses
 * the standard JAXP DocumentBuilder and W3CDOMWriter instead. Each parse first encodes the string
 * as UTF-8 bytes and feeds them to the parser as a stream.
 */
package com.garrarix.owimpl.test;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.valmeren.xml.dom.SAXDocument;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.W3CDOMWriter;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The class contains the functionality to convert a string representation of XML to XML documents
 * and back.
 */


	
 public class Converter 
 	{

	
	public static Document stringToDocument (String s) throws SAXParseException, SAXException, Exception
		{
		ByteArrayInputStream bis = new ByteArrayInputStream( s.getBytes("UTF8") );
		Document doc=null;
		SAXDocument sdoc = new SAXDocument();
		sdoc.load(bis);
		doc = (Document)sdoc;		
		return doc ;				
		}
		

	public static String DocumentToString(Document doc)
		{
		return (new DOMWriter(doc).toString());
		}

	/**
	 * Same steps as stringToDocument, but as an instance method it needs a Converter object.
	 */
	public Document stringToDocumentForVb (String s) throws SAXParseException, SAXException, Exception
		{
		ByteArrayInputStream bis = new ByteArrayInputStream( s.getBytes("UTF8") );
		Document doc = null;
		SAXDocument sdoc = new SAXDocument();
		sdoc.load(bis);
		doc = (Document)sdoc;

		return doc;
		}
		

	public String DocumentToStringForVb(Document doc)
		{
		return (new DOMWriter(doc).toString());
		}

 	public org.w3c.dom.Document stringToDocumentForDom2 (String s) throws org.xml.sax.SAXParseException, org.xml.sax.SAXException, Exception
		{
		ByteArrayInputStream bis = new ByteArrayInputStream( s.getBytes("UTF8") );
		org.w3c.dom.Document doc=null;
		DocumentBuilder db = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		db = dbf.newDocumentBuilder();
		// The parser reads the byte stream itself; malformed input surfaces as the declared SAX
		// exceptions.
		doc = db.parse(bis);
		return doc ;	
		}
		

	public String DocumentToStringForDom2(org.w3c.dom.Document doc)
		{
		// Pairs with stringToDocumentForDom2 to turn a W3C document back into text.
		return (new W3CDOMWriter(doc).toString());
		}

	}
