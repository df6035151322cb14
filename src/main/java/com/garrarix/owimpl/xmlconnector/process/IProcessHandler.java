package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

/**
 * <code>IProcessHandler</code> interface should be implemented by all concreate
 * classes<br>
 * The <code>invoke()</code> <br>
 * Method invoke the actual business logic on the remote object of B3<br>
 * Method takes following arguments <br>
 * 1 <code>j_BOM_</code> : A valid reference to BusinessObjectManager object. <br>
 * 2 <code>j_nodeList_</code> : A NodeList containing the input
 * in the form of XML Nodes. <br>
 * 3 <code>j_preparedMetadata_</code> : An Instance of IPreparedMetadata providing the
 * method metadata of all input parameters and return parameters. <br>
 * 
 */
public interface IProcessHandler {

	/**
	 * Implementations in this package declare a wider invoke that also takes a fetch size and a
	 * limited-fetch flag.
	 */
	static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

	/**
	 * Runs the business method for the XML input and returns the response document; failures are
	 * thrown rather than returned.
	 */
	public Document invoke(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetadata_) throws Exception;

}
