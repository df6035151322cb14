package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;
import com.valmeren.xml.dom.DocumentImpl;

/**
 *	The Abstract class for Processing the request.
 */
public abstract class ProcessHandler {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";
	/**
	 * Each handler owns its own response document, so a handler instance builds a single response.
	 */
	protected  Document m_responseDocument = new DocumentImpl();
	protected  ObjectXMLConvertor m_convertor = new ObjectXMLConvertor();
	protected  Node m_rootNode = null;
	protected  Object m_returnObject = null;	
	protected  IParameterMetadata[] m_parameterMD = null;
	
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process","XMLConnectorProcess"); 
	

	/**
	 * This is the initialisation of the method.
	 * @throws Exception
	 */
	protected void processInitialization() throws Exception {		
		try {      
			// Everything the handler writes is appended under this single Response element; it
			// must be called before any conversion writes to m_rootNode.
			m_rootNode = m_responseDocument.createElement("Response");
			m_responseDocument.appendChild(m_rootNode);  
		} catch( Exception e) {
			s_logger.errorMessage(this.getClass().getName());
			throw e;
		}
	}
	
	/**
	 * The main invocation method
	 * @param businessObjectManager XML BOM
	 * @param methodNodeList Current Node list for method
	 * @param preparedMetadata Metadata with Parameter and Field Elements
	 * @param maxNumberOfRecords Taken from the Process
	 * @param supportSynchronize If synchronized call - true
	 * @return Response Document
	 * @throws Exception
	 */
	public abstract Document invoke( BusinessObjectManager businessObjectManager, 
						   				  NodeList methodNodeList, 
						   				  IPreparedMetadata preparedMetadata,
						   				  int maxNumberOfRecords,
						   				  boolean supportSynchronize) throws Exception;
	
	
	/**
	 * Invocation of synchronize methods
	 * @param businessObjectManager XML BOM
	 * @param nodeList Current Node list for method
	 * @param preparedMetadata Metadata with Parameter and Field Elements
	 * @param maxNumberOfRecords Taken from the Process
	 * @param supportSynchronize If synchronized call - true
	 * @return Iterator over the responses
	 * @throws Exception
	 */
	public abstract IXMLCIterator invokeSync( BusinessObjectManager businessObjectManager,
		                                      NodeList nodeList,
		                                      IPreparedMetadata preparedMetadata,
		                                      int maxNumberOfRecords,
		                                      boolean supportSynchronize) throws Exception;
}
