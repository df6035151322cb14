/*
 * Pages records from a business-object iterator into XML. The constructor sets the page size from
 * the adapter client context. A subclass then supplies the iterator through setIteratorObject and
 * may set a method name. Each nextSetOfRecords call converts the next page under a Response
 * element and writes a matching success or failure status document. setIteratorObject must run
 * before nextSetOfRecords or hasMoreRecords, since both read m_it directly.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.NiceDOMWriter;

public class XMLCIterator implements IXMLCIterator
{		
	protected Iterator m_it = null;	
	private String m_methodName = null;
	/**
	 * Page size for each nextSetOfRecords call; 0 means all remaining records, and a negative
	 * value yields an empty Response because the paging loop never runs.
	 */
	private int m_xmlConnectorRecordSize;
	private static final String RESPONSE_TAG = "Response";
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process","XMLConnectorProcess");
	
	protected XMLCIterator() {
		try{
		s_logger.flowMessage("Entered XMLCIterator");
		try {
			// Any failure reading the configured size, including an exception from getCurrent,
			// leaves the default of 250.
			m_xmlConnectorRecordSize = (AdapterClientContext.getCurrent()).getIteratorSize();
		}
		catch(Exception e){
			//If any exception occurs, fall back to the default value of 250.
			m_xmlConnectorRecordSize = 250;
		}
	} catch (NumberFormatException in){
		   throw new NumberFormatException("The format of the iterator size set in the Infor Integration Configuration is illegal");
	   }
	}
	
	protected void setIteratorObject(Iterator it){
			m_it = it;
		}
		
	@SuppressWarnings({ "deprecation", "unused" })
	public boolean nextSetOfRecords(StringBuffer r, StringBuffer status) {
		
		ObjectXMLConvertor converter = null;	// Object -> XML converter
		ObjectXMLConvertorForNetChange converter1 = null;
	
		DocumentImpl xmlDoc = new DocumentImpl();
		Element responseElement = xmlDoc.createElement("Response");
		xmlDoc.appendChild(responseElement);
    	
		try {	
			//Generate and add XML tags in sequence in the responseElement, from ST Objects
			
			if (m_xmlConnectorRecordSize != 0 ) 
			{
				// Stops early when the iterator runs dry. With size 250 and 40 records left, the
				// page holds 40 records and the next call yields an empty Response.
				for(int i=0 ; i< m_xmlConnectorRecordSize ; i++ ){
					if(m_it.hasMoreElements())
					{	
						// A null method name selects the plain converter; any set name, even an
						// empty one, selects the net-change converter.
						if(m_methodName == null)
						{ 
							converter = new ObjectXMLConvertor();
							converter.covertObjectToXML(m_it.nextElement(), responseElement);
						}
						else {
							converter1 = new ObjectXMLConvertorForNetChange();
							converter1.covertObjectToXML(m_it.nextElement(), responseElement,"");
						}
					}
					else {
						break;
					}
				}
			}
			else // retrieving whole list
			{
				while (m_it.hasMoreElements())
				{
					if(m_methodName == null)
					{
						converter = new ObjectXMLConvertor();
						converter.covertObjectToXML(m_it.nextElement(), responseElement);
					}
					else {
						converter1 = new ObjectXMLConvertorForNetChange();
						converter1.covertObjectToXML(m_it.nextElement(), responseElement,"");
					}
				}			
			}
			// Only the Response element is serialized here, whereas the failure path serializes
			// the whole document.
			r.append((new DOMWriter(responseElement)).toString());
			status.append((new DOMWriter((new StatusHandler()).createSuccessDoc())).toString());
		
			converter = null;						
			converter1 = null;
			xmlDoc = null;
			
			return true;
		
        }
		catch (Exception e) {
			s_logger.errorMessage(getClass().getName());
			// Records converted before the failure are still returned in r, alongside the failure
			// status, so callers must check the boolean result rather than the presence of
			// content.
			r.append((new DOMWriter(xmlDoc)).toString());
			Document errDoc = (new StatusHandler()).createFailureDoc(e);
			status.append((new DOMWriter(errDoc)).toString());
			
			//Customized Error Document printing start
			String errorDoc =  (new com.valmeren.xml.util.NiceDOMWriter(errDoc.getDocumentElement())).toString();
			s_logger.errorMessage("Error Document : " + errorDoc);
			
			return false;
		}
	}
	
	/**
	 * Exceptions from the iterator propagate to the caller unchanged.
	 */
	public boolean hasMoreRecords() throws BoiException, BoiApplicationException
	{
		try{
			return m_it.hasMoreElements();
		}
		catch(BoiApplicationException ex)
		{
			throw ex;
		}
		catch(BoiException ex)
		{
			throw ex;
		}
	}
	
	/**
	 * Takes effect on the next nextSetOfRecords call, overriding the configured or default size.
	 */
	public void setRecordSize(int recSize){
		m_xmlConnectorRecordSize = recSize;
	}
	
	/**
	 * @param m_methodName the m_methodName to set
	 */
	protected void setMethodName(String m_methodName) {
		this.m_methodName = m_methodName;
	}
	
}
