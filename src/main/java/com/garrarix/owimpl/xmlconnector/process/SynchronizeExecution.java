/*
 * Applies a batch of record changes through a business object manager. Each Record under the first
 * parameter node may hold an old and a new child; each child's first element is matched by XML
 * data type to a managed object type, instantiated, introduced to the manager and filled from the
 * XML, and the pair goes to changeBusinessObject. After all records, the Unconditional flag is
 * set, the transaction scope is set and synchronize runs once for the batch. Each record's new
 * object, or its old one if there is no new one, is then written to the response. The iterator
 * form always throws MethodNotSupportedException.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.dt.TransactionScope;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotSupportedException;
import com.garrarix.owimpl.xmlconnector.exception.RequestParserException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;

/**
 * This class handles the invocation of methods on synchronizes a business
 * object.
 * 
 */
public class SynchronizeExecution extends ProcessHandler{

	private static final String 	COPYRIGHT 			= "(c) Copyright 2007 Infor. All Rights Reserved.";
	private static final String 	UNCONDITIONAL 		= "Unconditional";
	private static final String 	TRUE 	            = "true";
	private static final String 	RECORD 				= "Record";
	private static final String 	OLD 				= "old";
	private static final String 	NEW 				= "new";
	
	/**
	 * Set at the start of each invoke from the prepared metadata and read by fillOldNew, so
	 * fillOldNew depends on invoke having filled it first.
	 */
	private IBusinessObjectMetadata[] m_businessObjMD;
	private IManagerMetadata 		 m_managerMd;
	private IMemberMetadata 		 memberMetadata;
	private XMLReader xmlReader = new XMLReader();
	
	// Logging facility.
	private static final ILogger s_logger = LoggerFactory
			.createLogger("com.garrarix.owimpl.xmlconnector.process",
					"XMLConnectorProcess");
	
	/**
	 * Invokes synchronize method on a business Object.
	 *  
	 */
	public Document invoke(BusinessObjectManager manager, NodeList parameterNodeList, IPreparedMetadata preparedMD, int fetchValue, boolean overrides ) throws Exception {
	    Object[] oldNewObj = null;
		BusinessObject[] oldObj = null;
		BusinessObject[] newObj = null;
		NodeList childNodeList;
		BusinessObject oldBusinessObject = null;
		BusinessObject newBusinessObject = null;
		
		try{
		 
			processInitialization();
		
			m_managerMd = preparedMD.getmanagerMetadata();
			m_businessObjMD = m_managerMd.getManagedObjects();
			
			// Only the first parameter node is read; Record elements under any other parameter
			// node are ignored.
			childNodeList = xmlReader.getNodeList(parameterNodeList.item(0), RECORD);
			
			// Any exception while sizing the arrays, such as a NullPointerException from a null
			// node list, is reported as a RequestParserException.
			try {
				int length = childNodeList.getLength();
				oldObj = new BusinessObject[length];
				newObj = new BusinessObject[length];
			} catch(Exception e) {
				throw new RequestParserException("Record Tag is not found");
			}
			for(int i = 0 ; i < childNodeList.getLength(); i ++){
				
				// Reset per record so a record lacking old or new passes null for that side
				// instead of the previous record's object.
				oldBusinessObject = null;
				newBusinessObject = null ;
				oldObj[i] = oldBusinessObject;
				newObj[i] = newBusinessObject;
				
				
				Node oldTag =  xmlReader.getNode((Element)childNodeList.item(i),OLD);
				
				if( oldTag != null){
					oldBusinessObject = fillOldNew(manager, oldTag);
					oldObj[i] = oldBusinessObject;
					
				}
				Node newTag =  xmlReader.getNode((Element)childNodeList.item(i),NEW);
				if(newTag != null){
					newBusinessObject = fillOldNew(manager, newTag);
					newObj[i] = newBusinessObject;
				}


				// Each pair is registered before synchronize; a side whose tag is missing or has
				// no element child is passed as null.
				manager.changeBusinessObject(oldBusinessObject, newBusinessObject);
			}
			// A missing Unconditional node or a failed lookup leaves the empty string, so the flag
			// is false; only the exact, case-sensitive "true" sets it.
			String unconditionalValue = "";
            try {
                unconditionalValue = xmlReader.getNodeValue(parameterNodeList.item(0),UNCONDITIONAL);
            } catch (Exception e) {
                unconditionalValue = "";
            }
            
			try {
			        if (unconditionalValue.equals(TRUE)){
			            manager.setUnconditional(true);
			        } else {
			            manager.setUnconditional(false);
			        }
					// set transaction scope to manager
					manager.setTransactionScope(TransactionScope.MANAGER);
					// Runs once after every record is registered, so all changes in the request go
					// to the manager in a single call.
					manager.synchronize();
					
					// Output follows record order, and each new object is written as it stands
					// after synchronize.
					for(int i = 0 ; i < childNodeList.getLength(); i ++){
						if(newObj[i] != null){
				            m_convertor.covertObjectToXML(newObj[i], m_rootNode);
						}else {
				            m_convertor.covertObjectToXML(oldObj[i], m_rootNode);
						}
					}
					
			} catch (BoiSynchronizationException e) {
			    throw e;
			}
			catch (BoiException e) {
			    throw e;
			}
		}catch(Exception exception){
			s_logger.errorMessage(this.getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}
		finally{
		    childNodeList = null;
		    oldNewObj = null;
			oldObj = null;
			newObj = null;
			oldBusinessObject = null;
			newBusinessObject = null;
		}
		return m_responseDocument;
	}
	
	/**
	 * Returns null when the tag has no element child; otherwise the new object is introduced to
	 * the manager before its fields are filled from the XML.
	 */
	private BusinessObject fillOldNew(BusinessObjectManager manager, Node oldTag) throws Exception{
	    try {
	            BusinessObject boMD = null;
	            Node childNode = getNode(oldTag);
	            if(childNode != null){
	                IBusinessObjectMetadata tempObject =  getObjectType(childNode, m_businessObjMD);
	                boMD = (BusinessObject)tempObject.newInstance();
	    			manager.introduce(boMD);    
	                m_convertor.fillObjectFromXml( boMD, tempObject, childNode);
	            }else {
	                return null;
	            }
                return boMD;
	    }catch(Exception exception){
	        throw exception;
	    }
	    
	}

	/**
	 * Skips text and other non-element children, so whitespace before the element doesn't matter;
	 * returns the first element child or null if there is none.
	 */
	private Node getNode(Node oldTag) {
		Node childNode = null;
		NodeList  childList = oldTag.getChildNodes();
		
		for(int i = 0 ; i<childList.getLength(); i++){
			if(childList.item(i).getNodeType() == Node.ELEMENT_NODE){
			    childNode = (Node)childList.item(i);
			    return childNode;    
			}
		}
		childNode = null;
		return childNode;
		
	}

	/**
	 * Linear, case-sensitive match of each type's XML data type against the element name; the
	 * first match wins and null means no managed type matches.
	 */
	private IBusinessObjectMetadata getObjectType(Node childNode, IBusinessObjectMetadata [] businessObject) {
		IBusinessObjectMetadata tempBo;
		for(int i = 0; i< businessObject.length ; i ++){
			tempBo = businessObject[i];
			if(tempBo.getXmlDataType().equals(childNode.getNodeName())){
				tempBo = null;
				return businessObject[i];
			}
		}
		tempBo = null;
		return null;
	}

	/**
	 * Synchronization has no iterator form, so every call throws.
	 */
	public IXMLCIterator invokeSync(BusinessObjectManager manager,
			NodeList parameterNodeList, IPreparedMetadata preparedMD,
			int fetchValue, boolean overrides) throws Exception {
		throw new MethodNotSupportedException();
	}

}
