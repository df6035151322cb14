package com.garrarix.ow.xmlconnector;

/**
 * Provides metadata generation services for any
 * baan object (i.e. for both Business objects & Baan Services).
*/
public interface IMetadataGenerator {

	/**
	 * Being declared in an interface, this constant is inherited by every implementing class.
	 */
	public final static String COPYRIGHT	= "(c) Copyright 2007 Example Software. All Rights Reserved.";

	/**
	 * This method is used to generate metadata for a baan object.
	 *
	 * @param objectInfo String representation of baan object. This should be XSL namespace URI safe.
	*/
	boolean getMetadata(String objectInfo, StringBuffer metaData, StringBuffer errForHTTPHeader, StringBuffer errForHTTPResponse, StringBuffer warnings);

	/**
	 * This method is used to get list of methods for a baan object.
	 *
	 * @param objectInfo Name of baan object. This SHOULD not contain version details.<br>
	 * Only Business object specific method list is supported.
	*/
	boolean getMethodList(String objectInfo, StringBuffer errForHTTPHeader, StringBuffer errForHTTPResponse);

	/**
	 * This method is used to release any resources held in generator.
	 * Calling this method before object is discarded will gracefully
	 * release all resources.
	 *
	 * Once called any further operation on this instance do not guarantee expected results.
	*/
	boolean close();
}
