/*
 * Manager with a lifecycle of initialize, initializeRegistry with a mapper table and namespace
 * list, and finish or abort. queryMethodModel receives the type and naming details of a member
 * together with its source element.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;

import java.util.Hashtable;
import java.util.Vector;

public interface IManager {
	void initialize();
	void initializeRegistry(Hashtable mapper, Vector namespaces);
	void finish() throws GeneratorException;
	void abort() throws GeneratorException;
	void queryMethodModel(String javaDataType,
						String elementName,
						String typeName,
						boolean lastItem,
						boolean external,
						Element x,
						String readonly,
						Element y,
						String sourceElementName,
						String sourceElementType,
						Element z,
						boolean isDefinedAttribute,
						boolean sourceRequired
						) throws GeneratorException;
}
