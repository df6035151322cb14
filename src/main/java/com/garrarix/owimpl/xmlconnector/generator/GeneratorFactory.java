package com.garrarix.owimpl.xmlconnector.generator;

/**
 * This class is used to get the Generator Classes. Based on the input type 
 * it returns the required generator class.
 * For example if the input is DTD it returns the DTD Generator class,
 * otherwise the Schema Generator class. 
 */
public class GeneratorFactory {

	private final static String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";

	public static IGenerator getGenerator(String genType) {
		
		IGenerator genImpl = null;

		// The match ignores case; any value other than "DTD" gives a schema generator, and a null
		// genType throws.
		if (genType.equalsIgnoreCase("DTD")) {
			genImpl = new DTDGenerator();
		} else {
			genImpl = new SchemaGenerator();
		}
		
		return genImpl;
	}
	
	

	
}
