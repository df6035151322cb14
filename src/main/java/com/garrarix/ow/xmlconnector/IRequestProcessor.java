package com.garrarix.ow.xmlconnector;

import com.garrarix.b3.boi1.IUserSession;

import org.w3c.dom.Document;

/**
 * This creates requests and processes them either as a whole or synchronously through an iterator.
 *
 * First step in request processing is creation of valid XML.<p>
 * XML message must contain one business object / service (called first object) along with the object/services
 * defined in this first object.<p>
 * On each business object there CAN be 0 or more service calls.
 *
 * @see com.garrarix.b3.boi1.IUserSession
*/
public interface IRequestProcessor {

	/**
	 * Interface constant, so it is implicitly public static final and visible through every
	 * processor implementation.
	 */
	public final static String COPYRIGHT	= "(c) Copyright 2007 Example Software. All Rights Reserved.";

	/**
	 * Validate and process the input XML request.
	 *
	 * @param userSession Valid UserSession instance
	 * @param xmlRequest XML request String
	 * @param xmlResponse XML response StringBuffer
	 * @param errForHTTPHeader Error messages for HTTP header
	 * @return True on successful request processing
	*/
	boolean execute( IUserSession userSession, String xmlRequest, StringBuffer xmlResponse, StringBuffer errForHTTPHeader);

	/**
	 * Validate and process the input XML request.
	 *
	 * @param userSession Valid UserSession instance
	 * @param xmlRequest XML request DOM Document
	 * @param xmlResponse XML response DOM Document
	 * @param errForHTTPHeader Error messages for HTTP header
	 * @return True on successful request processing
	*/
	boolean execute( IUserSession userSession, Document xmlRequest, Document xmlResponse, Document errForHTTPHeader);

	/**
	 * This method is used to release any resources held in processor.
	 * Calling this method before object is discarded will gracefully
	 * release all resources.
	 *
	 * Once called any further operation on this instance do not guarantee expected results.
	*/
	boolean close();

	/**
	 * Validate and prepare for synchronous processing of the input XML request.
	 *
	 * @param userSession Valid UserSession instance
	 * @param xmlRequest XML request String
	 * @param errForHTTPHeader Error messages for HTTP header
	 * @return an Iterator for records fetched during execution of a Baan method
	 * This call can also return Iterator for a regular Baan method. Programmer has to handle this
	*/
	IXMLCIterator executeSync(IUserSession userSession, String xmlRequest, StringBuffer errForHTTPHeader);

	/**
	 * Validate and prepare for synchronous processing of the input XML request.
	 *
	 * @param userSession Valid UserSession instance
	 * @param xmlRequest XML request DOM Document
	 * @param errForHTTPHeader Error messages for HTTP header
	 * @return an Iterator for records fetched during execution of a Baan method.<p>
	 * This call can also return Iterator for a regular Baan method. Programmer has to handle this.
	*/
	IXMLCIterator executeSync(IUserSession userSession, Document xmlRequest, Document errForHTTPHeader);

	/**
	 * Set adapter time-out to be used for this requester.
	 *
	 * @param adapterTimeOut Time-out to be used for adapter
	 */
	void setAdapterTimeOut(int adapterTimeOut);

	/**
	 * Set number of records returned in single call to the method server.<p>
	 * This number serves as guide to method server, method server can return
	 * less number records than requested.
	 *
	 * @param fetchSize Number of records that should be fetched in single call.
	 */
	void setAdapterFetchSize(int fetchSize);
}
