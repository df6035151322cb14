package com.garrarix.ow.xmlconnector;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;

/**
 * Iterator for Baan method execution operation through XML Connector.<p>
 * Each call to nextSetOfRecords will return a well formed XML fragment containing
 * one business object, no. of records may vary.
 * hasMoreRecords() should be used for finding EOF.
 * This interface acts like a cursor.
 */
public interface IXMLCIterator {

	/**
	 * Returns true if there are records that can be fetched from the back end.
	 */
	boolean hasMoreRecords() throws BoiException, BoiApplicationException;

	/**
	 * This function will return set of rows of business object method.
	 *
	 * @param response XML response
	 * @param errForHTTPHeader Error messages for HTTP header
	 * @return True on successful request processing
	*/
	boolean nextSetOfRecords( StringBuffer response, StringBuffer errForHTTPHeader);

	/**
	 * Sets the number of records to be returned per set.
	 */
	void setRecordSize(int p_nRecordSize);
}
