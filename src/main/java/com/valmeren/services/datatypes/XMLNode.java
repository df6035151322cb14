/*
 * Converts between XML text and two DOM families. Nodes of the b3 DOM are written out by DOMWriter
 * and parsed through SAXDocument. org.w3c.dom nodes are written by W3CDOMWriter and parsed by a
 * JAXP DocumentBuilder. String inputs are encoded as UTF-8 bytes and handed to one of the two
 * private parsers. Every parsing method reports failure by returning null instead of throwing, and
 * the private parsers first log the exception through the shared logger.
 */
package com.valmeren.services.datatypes;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.dom.SAXDocument;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.W3CDOMWriter;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class XMLNode 
{
	/**
	 * Shared by both private parsers to record why a parse failed before they return null.
	 */
	private static final ILogger s_logger = com.garrarix.owimpl.fw.log.LoggerFactory.createLogger("com.valmeren.services.datatypes","XMLNode");
	
	public static String FromXmlNode2String(Node inNode)
	{
		DOMWriter domWriter = new DOMWriter(inNode);
		return domWriter.toString();
	}
	
	public static String FromXmlNode2String(org.w3c.dom.Node inNode)
	{
		W3CDOMWriter domWriter = new W3CDOMWriter(inNode);
		return domWriter.toString();
	}	

	/**
	 * A null source makes getBytes throw, and the catch turns that into a null result like any
	 * parse failure.
	 */
	public static org.w3c.dom.Node FromString2XmlNode(String source) {
		try {
			return parse(source.getBytes("UTF8"));
		} catch (Exception exc) {
			return null;
		}
	}
	
	public static Node FromString2BaanXmlNode(String source) 
	{
		try {
			return parseBaanDOM(source.getBytes("UTF8"));
		} catch (Exception exc) {
			return null;
		}
	}

	public static Element FromString2XmlElement(String source) 
	{
		try {
			SAXDocument sDocument = parseBaanDOM(source.getBytes("UTF8"));
			// A null document means the load failed and parseBaanDOM has already logged it.
			if (sDocument == null)
				return null;
			return sDocument.getDocumentElement();

		} catch (Exception e) {
			return null;
		}
	}

	public static Element FromByteArray2XmlElement(byte[] byteArray) 
	{
		try {
			SAXDocument sDocument = parseBaanDOM(byteArray);
			if (sDocument == null)
				return null;
			return sDocument.getDocumentElement();

		} catch (Exception e) {
			return null;
		}
	}
	
	
	private static org.w3c.dom.Document parse(byte[] byteArray) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Namespace awareness keeps prefixes and namespace URIs on the resulting W3C nodes.
			dbf.setNamespaceAware(true);
			// do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
			DocumentBuilder parser = dbf.newDocumentBuilder();
			return parser.parse(new ByteArrayInputStream(byteArray));

		} catch (Exception exc) {
			s_logger.errorException(exc);
			return null;
		}
	}
	
	
	private static SAXDocument parseBaanDOM(byte[] byteArray)
	{
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(byteArray);
			SAXDocument doc = new SAXDocument();
		    doc.load(in);		    
		    return doc;
		} catch (Exception e) {
			s_logger.errorException(e);
		}
		
		return null;		
	}

}
