/*
 * Supplies a metadata generator and a request processor through two static methods, each building
 * a new implementation factory on every call and returning whatever that factory produces.
 */
package com.garrarix.ow.xmlconnector;

import com.garrarix.owimpl.xmlconnector.generator.MetadataGeneratorFactory;
import com.garrarix.owimpl.xmlconnector.process.RequestProcessorFactory;

public class XMLConnectorFactory {

	private static final String COPYRIGHT	= "(c) Copyright 2007 Example Software. All Rights Reserved.";

	public static IMetadataGenerator getMetadataGenerator() {
		return new MetadataGeneratorFactory().getMetadataGenerator();
	}

	public static IRequestProcessor getProcessor() {
		return new RequestProcessorFactory().getRequestProcessor();
	}
}
