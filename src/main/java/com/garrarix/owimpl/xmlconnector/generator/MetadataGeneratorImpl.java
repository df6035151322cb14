/*
 * Checks the XML connector license once, at construction, and keeps the result in shared fields
 * that both request methods test before doing any work. getMetadata parses a request string, lets
 * XMLConnectorObject build the documents, and appends them to the caller's buffers. getMethodList
 * does the same to list the supported methods. Any exception in either method is turned into a
 * failure document appended to FailureDoc, and the method returns false instead of throwing. close
 * releases the license, so it belongs after the last request.
 */
package com.garrarix.owimpl.xmlconnector.generator;

import com.garrarix.b3.dom.Document;
import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.LicenseFailedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.XMLConnectorObject;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.RequestParser;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.xml.util.DOMWriter;

/**
 * The Meta Data Generator implementation 
 *
 */
public class MetadataGeneratorImpl implements IMetadataGenerator

{

	private final static String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";
	
	private Document	m_RED =null;
	private ILicense m_license = null;
	private String m_licenseMessage = null;
	/**
	 * Starts true and is cleared only when license creation throws, in which case m_licenseMessage
	 * keeps that exception's message for each later call to report.
	 */
	private boolean m_licenseFlag = true;

	// Logger
	private static final ILogger s_logger = LoggerFactory
											.createLogger("com.garrarix.owimpl.xmlconnector.generator", "XMLConnectorGenerator");

	protected MetadataGeneratorImpl()
		{
		//	Not the old XML Connector interface
		Definition defObj=new Definition();
		defObj.isOldInterface=false;
		
		
		// The exception is caught so construction still succeeds. A license failure then surfaces
		// as a LicenseFailedException from each request method, and because the flag is tested
		// first, the null m_license is never asked for its days left.
		try 
			{

			s_logger.flowMessage("License : Checking License");
			this.m_license = LicenseFactory.createXMLConnectorLicense();
			s_logger.message("License : " + this.m_license.getWarningMessage());

			
			} 
		catch (Exception lex) 
			{
			s_logger.errorMessage("License : License check Failed");
			m_licenseMessage = lex.getMessage();
			m_licenseFlag = false;
			}

		}

	/**
	 * Generate the Meta Data and calls the execute method with information for a given Business Object.
	 * 
	 * @param RequestDoc <b>StringBuffer</b> - The Request Document
	 * @param ResponseDoc <b>StringBuffer</b> - The Response Document
	 * @param ErrorDoc <b>StringBuffer</b> - The Error Document
	 * @param FailureDoc <b>StringBuffer</b> - The Failure Document
	 * @return boolean 
	 */
	public boolean getMetadata(String requestString, StringBuffer RequestDoc,
			StringBuffer ResponseDoc, StringBuffer ErrorDoc, StringBuffer FailureDoc)
		{
		Conversions conversionObject = new Conversions();
		RequestParser parseObject = new RequestParser();
		Document requestInputNode = null;
		StringBuffer methodName = new StringBuffer();
		StringBuffer requestDoc = new StringBuffer();
		StringBuffer responseDoc = new StringBuffer();
		try
			{
			//Check the License

			if(!this.m_licenseFlag) {
				throw new LicenseFailedException(this.m_licenseMessage);
			}
			// A negative count means the license has expired. Zero days left still passes, and the
			// license's warning message becomes the failure text.
			if(this.m_license.getDaysLeft()<0)
			{
			throw new LicenseFailedException(this.m_license.getWarningMessage());
			}
			requestInputNode = conversionObject.StringToDocument(requestString);
			// The three StringBuffers are out-parameters that the parser fills. They must be
			// complete before the worker is built from their contents on the lines below.
			parseObject.parseRequestDocument(requestInputNode,methodName, requestDoc, responseDoc);
			s_logger.message("Input Request Document : "+ requestString.toString());
			XMLConnectorObject worker = new XMLConnectorObject(requestDoc.toString() , methodName.toString(), responseDoc.toString());
			// GWNetList yields only request and error documents, and every other method also
			// yields a response document. Each output is appended, so the caller's buffers keep
			// any text they already held.
			if (methodName.toString().equals("GWNetList")) 	
			{
				RequestDoc.append(worker.getRequestDocument());
				s_logger.message("Output Request Document : "+RequestDoc.toString());
				ErrorDoc.append(worker.getErrorDocument());
				s_logger.message("Output Error Document : "+ErrorDoc.toString());
			}
			else
			{
				RequestDoc.append(worker.getRequestDocument());
				s_logger.message("Output Request Document : "+RequestDoc.toString());
				ResponseDoc.append(worker.getResponseDocument());
				s_logger.message("Output Response Document : "+ResponseDoc.toString());
				ErrorDoc.append(worker.getErrorDocument());
				s_logger.message("Output Error Document : "+ErrorDoc.toString());	
			}
			
			return true;
			}
		catch(Exception e)
			{
			// License failures, parse errors and worker errors all end here. Buffers appended to
			// before the exception keep what was written, for example RequestDoc when
			// getResponseDocument throws.
			s_logger.errorMessage(this.getClass().getName());
			StatusHandler statusHandler = new StatusHandler();
			DOMWriter workerDOM =new DOMWriter(statusHandler.createFailureDoc((Exception)e));
			String strDom = workerDOM.toString();
			FailureDoc.append(strDom);
			s_logger.errorMessage("Error Document : "+strDom);
			
			return false;
			} 
		}

	public boolean getMethodList (String requestInput, StringBuffer ResponseDoc, StringBuffer FailureDoc) {
		try
			{
			// Listing methods needs only the raw request, so empty strings fill the worker's
			// method name and request document arguments.
			String methodName = "";
			String requestDoc = "";

			if(!this.m_licenseFlag) {
				throw new LicenseFailedException(this.m_licenseMessage);
			}
			if(this.m_license.getDaysLeft()<0)
			{
			throw new LicenseFailedException(this.m_license.getWarningMessage());
			}
			s_logger.message("Input Request Document : "+ requestInput);
			XMLConnectorObject worker = new XMLConnectorObject(requestInput , methodName, requestDoc);
			// If getMethodList returns something that is not a Document, the ClassCastException is
			// caught below and reported like any other failure.
			Document responseDoc = (Document)worker.getMethodList();

			DOMWriter workerDOM =new DOMWriter(responseDoc);
			String strDom = workerDOM.toString();
			
			ResponseDoc.append(strDom);

						
			s_logger.message("The supported Methods are: ");
			s_logger.message(ResponseDoc.toString());
			return true;
			}
		catch(Exception e)
		{
			s_logger.errorMessage(this.getClass().getName());
			StatusHandler statusHandler = new StatusHandler();
			DOMWriter workerDOM =new DOMWriter(statusHandler.createFailureDoc((Exception)e));
			String strDom = workerDOM.toString();
			FailureDoc.append(strDom);
			s_logger.errorMessage("Error Document : "+strDom);
			return false; 
		
		}
		
	}

	/**
	 * Returns false when release throws, including when the license was never created, after
	 * logging the exception's message.
	 */
	public boolean close()
		{
		try
			{
			this.m_license.release();
			}
		catch(Exception e)
			{
			s_logger.errorMessage(e.getLocalizedMessage());
			return false;
			}
		return true;
		}
	}
