package com.garrarix.owimpl.xmlconnector.generator;

import com.garrarix.ow.xmlconnector.IMetadataGenerator;

/**
 * The Meta Data Generator Factory
 *
 */
public class MetadataGeneratorFactory
	{
	/**
	 * Returns the instance of Meta Data Generator Implementation class
	 * @return IMetadataGenerator - the instance of Meta Data Generator Implementation class
	 */
	public IMetadataGenerator getMetadataGenerator()
		{
		IMetadataGenerator generator = null;
		// A new generator is made on every call, so each one runs its own license check.
		generator = new MetadataGeneratorImpl();

		return generator;
		}
	}
