package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotSupportedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

/**
 * This class handles the invocation of methods on business objects/iterators in
 * to ShowList format.
 * 
 */
class ShowListExecution extends ProcessHandler
{
    private static final String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";
	
	// Logging facility.
	private static final ILogger s_logger = LoggerFactory
			.createLogger("com.garrarix.owimpl.xmlconnector.process",
					"XMLConnectorProcess");
	
	/**
     * Invokes the method and converts the returned business object or the
	 * elements of the returned iterator to XML.
	 *  
	 */
	public Document invoke(BusinessObjectManager manager, NodeList parameterNodeList, IPreparedMetadata preparedMD, int fetchValue, boolean overrides) throws Exception {
		
	    // Converts the returned business object, or every element of the returned iterator, under
	    // m_rootNode. The response document is returned unchanged when the method returns null or
	    // an empty iterator.
	    IMethodMetadata methodMD;
	    IParameterMetadata returnMD;
        try{
		
            processInitialization();
            
            // Gets the method metadata and the object returned by invoking the method
			methodMD = preparedMD.getMethodMetada();
			m_returnObject = getReturnObject(manager, preparedMD, parameterNodeList, methodMD);
		
			if(m_returnObject == null){
				return m_responseDocument;
			}
			
			// Obtaining the return parameter metadata associated with the method
			returnMD = methodMD.getReturnType();
			if(returnMD.getType() instanceof IBusinessObjectMetadata){
			    // If return object is of Business Object Metadata Type,
			    // converts the returned Business Object to XML
				m_convertor.covertObjectToXML((BusinessObject) m_returnObject, m_rootNode);
			}
			else if(returnMD.getType() instanceof IIteratorMetadata){
			    // If the return type is an Iterator, 
			    // Obtains the iterator returned by the method
				Iterator iterator = (Iterator) m_returnObject;
				// Sets the fetch size associated with return object
				if(overrides)
				    iterator.setFetchSize(fetchValue);
				// Fetches all elements from return object until none are left
				if(iterator.hasMoreElements()){
				    // Set only when there is at least one element to convert.
				    m_convertor.setMethodName(methodMD.getName());
					while(iterator.hasMoreElements()){
					    // Covert each element obtained from iterator, element to XML
						m_convertor.covertObjectToXML(iterator.nextElement(), m_rootNode);
					}
				}
				else
				    return m_responseDocument;
			}
			
            
		}catch(Exception exception){
			s_logger.errorMessage(this.getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}
		returnMD=null;
		methodMD=null;
		m_rootNode=null;
		return m_responseDocument;
	}

	public IXMLCIterator invokeSync(BusinessObjectManager manager,
			NodeList parameterNodeList, IPreparedMetadata preparedMD,
			int fetchValue, boolean overrides) throws Exception {
		
		// Returns an iterator wrapper instead of converting the results. A business object return
		// type is rejected. Any other return type gives null.
		IMethodMetadata methodMD;
	    IParameterMetadata returnMD;
	    XMLCIterator outputIterator = null;
		try{
			methodMD = preparedMD.getMethodMetada();
			m_returnObject = getReturnObject(manager, preparedMD, parameterNodeList, methodMD);
			returnMD = methodMD.getReturnType();
			if(returnMD.getType() instanceof IBusinessObjectMetadata){
			    // show List operation for business object not supported
			    throw new MethodNotSupportedException();
			}
			else if(returnMD.getType() instanceof IIteratorMetadata){
				Iterator iterator = (Iterator) m_returnObject;
				if(overrides)
				    iterator.setFetchSize(fetchValue);
				outputIterator = new XMLCIterator();
				outputIterator.setIteratorObject(iterator);
			}
		}catch(Exception exception){
			s_logger.errorMessage(this.getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}
		finally{
			returnMD=null;
			methodMD=null;
		}
		return outputIterator;
	}
	
	/**
     * Converts the parameters from XML and invokes the method on the manager
	 * object, returning the result.
	 *  
	 */
	protected Object getReturnObject(BusinessObjectManager manager, IPreparedMetadata preparedMD, NodeList parameterNodeList, IMethodMetadata methodMD)throws Exception {
		try
		{
		    // Obtains parameter metadata associated with method and 
		    //business object
			m_parameterMD = methodMD.getParameters();
			// Only the first parameter node is converted; its children are matched against the
			// method's parameter metadata.
			Object[] parameterValues = new Object[m_parameterMD.length];
		    // Filling the value to parameter object associated
			// it passes the value, parameter metadata present for each parameter in parameterlist
			parameterValues=m_convertor.covertXMLToObject(parameterNodeList.item(0),m_parameterMD);
			// Calling the method of business object on a manager object with the parameters parameterValues
			m_returnObject = (Object) methodMD.invokeWithStrings(
			                                     manager, parameterValues);
			parameterValues=null;
			
		}catch(Exception exception){
			throw exception;
		}
		return m_returnObject;
	}
}
