package com.garrarix.owimpl.xmlconnector.exception;

import com.garrarix.b3.dom.Document;
import com.valmeren.xml.util.DOMWriter;

/**
 *
 * Exception carrying a response document
 * and an error document.
 *
 */

public class DLLException extends Exception
{
	/*  
	 *  m_responseDocument is the document containing the response
	 *  m_errorDocument is the document containing the error information.
	 *
	 */

	Document m_responseDocument	= null;
	Document m_errorDocument	= null;
	
	/**
	 * Either document may be null; getResponse serializes the response document as it was passed
	 * in.
	 */
	public DLLException(Document a_responseDocument, Document a_errorDocument)
	{
		m_responseDocument	= a_responseDocument;
		m_errorDocument		= a_errorDocument;		
	}
	public String getResponse()
	{	
		DOMWriter m_DOMWriter = new DOMWriter(m_responseDocument);
		return m_DOMWriter.toString();
	}
	/**
	 * ExceptionHandler returns this document unchanged as the error document.
	 */
	public Document getError()
	{
		return m_errorDocument;
	}
}
