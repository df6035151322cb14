package com.garrarix.ow.xmlconnector;

/**
 * This class provides access methods for COM compatibility.
*/
public class AccessForCOM {

	/**
	 * Return instance of class<p>
	 * implementing IMetadataGenerator
	*/
	public IMetadataGenerator get_MetadataGenerator() {
		// Each call goes through the factory, so callers get a fresh generator per call rather
		// than a shared one.
		return XMLConnectorFactory.getMetadataGenerator();
	}

	/**
	 * Return instance of class<p>
	 * implementing IRequestProcessor
	*/
	public IRequestProcessor get_RequestProcessor() {
		// Each call returns a new processor; the caller owns it and should close it.
		return XMLConnectorFactory.getProcessor();
	}
}
