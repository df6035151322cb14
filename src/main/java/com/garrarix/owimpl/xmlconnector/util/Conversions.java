package com.garrarix.owimpl.xmlconnector.util;

import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.InvalidXMLDocumentException;
import com.valmeren.xml.dom.SAXDocument;
import com.valmeren.xml.util.W3CDOMWriter;

import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Conversions
 * <CODE>
 * - Functions of conversions,
 * Converts XML strings into documents and documents into strings
 * Creates elements in a document
 * Finds method metadata by name
 * Converts date strings
 * </CODE>
 */
public class Conversions
{
	// Instance of ILogger to write debug traces
	// XMLConnector Logger
	// Initialize Logger Instance
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

	private static final String COPYRIGHT = "(c) Copyright 2007 Examplesoft. All Rights Reserved.";

	/**
	 * Parses the string as UTF-8 bytes. Any parse or encoding failure is logged and becomes
	 * InvalidXMLDocumentException.
	 */
	public Document StringToDocument(String xmlStr) throws SAXParseException, SAXException, Exception
	{
		Document doc = null;
		ByteArrayInputStream inputStream;
		try
		{
			inputStream = new ByteArrayInputStream(xmlStr.getBytes("UTF8"));
			SAXDocument tmpDoc = new SAXDocument();
			tmpDoc.load(inputStream);
			doc = tmpDoc;
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName() + " XML Connector could not load the request document, " + e.getMessage());
			throw new InvalidXMLDocumentException("XML Connector could not load the request document, " + e.getMessage());
		}
		return doc;
	}

	/**
	 * Create a new element and appends to parent element
	 * @param nacDoc Document
	 * @param name Name of the Element
	 * @param text Text to be added to the node
	 * @param parent Parent Element to be appened
	 */

	public Element createElement(Document nacDoc, String name, String text, Element parent)
	{
		Element elem = nacDoc.createElement(name);
		elem.appendChild(nacDoc.createTextNode(text));
		parent.appendChild(elem);
		return elem;
	}

	/**
	 * Finds the metadata of the named method
	 * @param methodName Name of the method to be found
	 * @param methodMds List of method metadata
	 * @param programmingModel receives the programming model of the method found
	 * @returns the metadata of the method, or null if not found
	 */

	public IManagerMethodMetadata getMethodMd(String methodName, IManagerMethodMetadata methodMds[], StringBuffer programmingModel)
	{
		for (int i = 0; i < methodMds.length; i++)
			if (methodMds[i].getName().trim().equals(methodName.trim()))
			{
				programmingModel.append(methodMds[i].getProgrammingModel().toString());
				return methodMds[i];
			}

		return null;
	}

	/**
	 * Converts the incoming Date from Client to one destined for backend.
	 * Input String Format = YYYY-MM-DDTHH:MM:SS
	 * Output String Format = YYYY-MM-DDTHH:MM:SS (UTC)
	 * @param dateToConvert
	 */
	public String convertDateToString(String dateToConvert) throws IllegalArgumentException
	{

		Calendar cal;
		SimpleTimeZone baseline;
		DateFormat ins;
		String retDate;

		// The calendar set up below is never read afterwards. Only the formatter's UTC zone
		// affects the result.
		baseline = new SimpleTimeZone(0, "B3UTC");
		cal = Calendar.getInstance(baseline);
		cal.set(Calendar.YEAR, 1900);
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.getTime();

		// Parsing and formatting both use UTC, so a valid input comes back in the same layout.
		// Lenient parsing normalises out-of-range fields, so "2007-13-01T00:00:00" becomes
		// "2008-01-01T00:00:00".
		ins = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		ins.setTimeZone(baseline);

		try
		{
			// Any parse failure, including a null input, is reported as IllegalArgumentException.
			retDate = ins.format(ins.parse(dateToConvert));
			return retDate;
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName() + " Incorrect Date format.");
			throw new IllegalArgumentException("Incorrect Date format");
		}
	}

	public org.w3c.dom.Document StringToDOM2Document(String xmlStr) throws Exception
	{
		org.w3c.dom.Document dom2doc = null;
		ByteArrayInputStream inputStream;
		try
		{
			inputStream = new ByteArrayInputStream(xmlStr.getBytes("UTF8"));

			
			DocumentBuilderFactory dbf;
			DocumentBuilder db;
			dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			// external entities are not resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();
			dom2doc = db.parse(inputStream);
			return dom2doc;
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			// The full input XML is placed in the exception message.
			throw new Exception(xmlStr + " XML Connector could not load the request document, " + e.getMessage());
		}
	}

	/* this function coverts a DOM2 Document into a W3CDOMWriter object and returns the string representation
	 * of that DOM2 Document
	 */
	public String DOM2DocumentToString(org.w3c.dom.Document dom2doc)
	{
		W3CDOMWriter writer;
		writer = new W3CDOMWriter(dom2doc);
		return writer.toString();
	}
}
