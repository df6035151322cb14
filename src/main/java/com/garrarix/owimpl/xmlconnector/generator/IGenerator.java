package com.garrarix.owimpl.xmlconnector.generator;

import com.garrarix.b3.dom.Node;

/**
 * This is the interface for generator classes to be implemented by concrete classes
 */
public interface IGenerator
{				

	String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";
	
	/**
	 * Generates metadata using the supplied XML Definition.
	 */
	String generateMetadata(Node XMLDefinition);
	
		
}
