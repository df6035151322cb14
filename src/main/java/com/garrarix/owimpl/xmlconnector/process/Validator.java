package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.InvalidParameterException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.SchemaStructure;
import com.garrarix.owimpl.xmlconnector.util.RequestParser;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;

import java.util.Vector;

/**
 * The Class has to be used to Validate the user input.<br>
 *
 */
public class Validator {
	
	private static final String 	COPYRIGHT 			= "(c) Copyright 2007 Infor. All Rights Reserved.";
	/**
	 * Schema elements are looked up by their prefixed names, for example the prefix followed by
	 * complexType.
	 */
	protected static final String	NAMESPACE 			= SchemaStructure.getNameSpace()+":";
	private static final String		NAME 				= "name";
	private static final String		TYPE 				= "type";
	private static final String		MAX 				= "maxOccurs";
	private static final String		INFINITY 			= "unbounded";
	private static final String 	COMPLEX_TYPE 		= "complexType";
	private static final String 	ATTRIBUTE 			= "attribute";
	
	private NodeList m_complexTagList = null;
	private XMLReader m_xmlReader = new XMLReader();
	/**
	 * Names of anyType elements. Their contents are not validated.
	 */
	private Vector m_XMLNode =  new Vector();
		
	// Logging facility.
	private static final ILogger s_logger = LoggerFactory
			.createLogger("com.garrarix.owimpl.xmlconnector.process",
					"XMLConnectorProcess");
	
	/**
	 * This is the entry point of the validation. <br>
	 * It validates each node against the complexType definitions of the
	 * method parameter metadata and throws an exception if validation fails.
	 * @param instanceDocument
	 * @param preparedMetaData
	 * @throws InvalidParameterException
	 */
	public void checkValidity(NodeList instanceDocument,
								IPreparedMetadata preparedMetaData) throws Exception{
		
		// Throws ClassCastException if the parameter metadata is not an Element.
		m_complexTagList = ((Element)preparedMetaData.getMethodParameterMetadata())
									.getElementsByTagName(NAMESPACE+COMPLEX_TYPE); 
				
		fillXMLNodeElement();
		
		// Validation stops at the first invalid top-level node; that exception is logged and
		// rethrown.
		for(int i = 0 ;i < instanceDocument.getLength(); i ++){
		    try {
		        checkValid(instanceDocument.item(i));
		    }
		    catch(Exception exception){
		        s_logger.errorMessage(this.getClass().getName());
		        s_logger.errorException(exception);
		        throw exception;
		    }
			
		}
		
	}
		

	/**
	 * Finds the complexType for this node, checks its attributes and cardinality, then checks each
	 * element child against the type's declared children, recursing into children that have
	 * elements.
	 */
	private void checkValid(Node instanceDocument) throws Exception {
		
		int identify = 0;
		NodeList complexChildList = null;
		NodeList childNodeList = null;
		RequestParser requestParserHelper = new RequestParser();
		// Occurrences are counted per call, so cardinality is only checked among siblings of one
		// parent; a recursive call starts with its own vector.
		Vector hasOccured = new Vector();
		String attributeValue = "";
		String elementName = "";
		//THis is the top level checking to ensure that the the first node is valid. 
		for( int i = 0 ; i < m_complexTagList.getLength() ; i++){
			attributeValue  = m_xmlReader.getAttributeValue(m_complexTagList.item(i), NAME);
			elementName = instanceDocument.getNodeName();
			// The top-level match ignores case and appends "type". For example, element Order
			// matches a complexType named OrderType or Ordertype. Child names below must match
			// exactly.
			if(attributeValue.equalsIgnoreCase(elementName+TYPE)){
			    try {
                    if(instanceDocument.getAttributes().getLength() != 0){
                	    checkAttributeValidity(instanceDocument, m_complexTagList.item(i).getChildNodes());
                	}
                    cardinalityCheck(attributeValue,m_complexTagList.item(i), hasOccured);
                    requestParserHelper.checkTextNode(instanceDocument);
					hasOccured.addElement(attributeValue);
					childNodeList = instanceDocument.getChildNodes();
					// The declared children are read from the first child of the complexType, such
					// as its sequence.
					complexChildList = m_complexTagList.item(i).getFirstChild().getChildNodes();
					identify = 1; //check the validity of the element
					break;
				}catch(Exception e){
				    throw e;
				}
				
			}
		}
		// elementName holds the name last assigned above. When that is an anyType element, the
		// node's children are not checked.
		if(m_XMLNode.contains(elementName)){ 
			return; // No need to check the children of the unknown element(EXTENSION-LOGIC)
		}
		else if(identify == 1){	
			int childLength = childNodeList.getLength();
			//child validation of complexType information.
			for( int i = 0 ; i < childNodeList.getLength(); i++){
				// Only element children are validated; text and other nodes are skipped.
				if(childNodeList.item(i).getNodeType() == Node.ELEMENT_NODE){
					identify = 0; //If flag is not set it will throw invalidParameterException
					for(int j = 0 ; j < complexChildList.getLength() ; j++){
						attributeValue = m_xmlReader.getAttributeValue(complexChildList.item(j), NAME);
						elementName = childNodeList.item(i).getNodeName();
						if(attributeValue.equals(elementName)){
							identify = 1;
							try {cardinalityCheck(attributeValue, complexChildList.item(j), hasOccured);
							hasOccured.addElement(elementName);
							if(m_xmlReader.hasElement(childNodeList.item(i)) ) {//are children recursively
							    checkValid(childNodeList.item(i));}
							}catch(Exception e){
							    throw e;
							}
						   	break; //no need for additional looping once first validation is done
						}
					}
					if(identify == 0){
						throw new InvalidParameterException("Invalid Parameter : "+elementName);
					}
				}
			}
			childNodeList =null;
			complexChildList = null;
		}
		else{
			// No complexType matched this node's name.
			throw new InvalidParameterException("Invalid Parameter : "+elementName);
		}
	}
	
	/**
	 * Checks the attribute information whether it is a valid information with
	 *  respect to the attribute information of the instance document elements.
	 * @param component
	 * @param complexNodeList
	 * @throws InvalidParameterException
	 */
	private void checkAttributeValidity(Node component, 
										NodeList complexNodeList) throws InvalidParameterException {
		
		boolean validity = false;
		String attributeValue = "";
		
		// Every attribute on the element must be declared as an attribute child directly under the
		// matching complexType.
		for(int i = 0; i < component.getAttributes().getLength(); i++){
			validity = false;
			attributeValue = component.getAttributes().item(i).getNodeName();
			for(int j = 0 ; j < complexNodeList.getLength() ; j++){
				if(complexNodeList.item(j).getNodeName().equals(NAMESPACE+ATTRIBUTE)){
					if(attributeValue.equals(m_xmlReader.getAttributeValue(complexNodeList.item(j), NAME))){
						validity = true;
						break; //breaks when provided attribute is correct 
					}	
				}
			}
			if(validity == false){
				throw new InvalidParameterException("Invalid Attribute : "+attributeValue+" for element : "+component.getNodeName());
			}
		}
	}
	

	/**
	 * Checks for the occurrence of an element tag <br>
	 * This is performed by using maxOccurs property from the schema. <br>
	 * maxOccurs = unbounded means more than one occurrence is allowed,<br>
	 * otherwise a repeated element throws an exception.<br> 
	 * @param testElement tag which is to be cardinality checked.
	 * @param complexElement ComplexTagList which holds the cardinality with maxOccurs.
	 * @param occursVector Vector having earlier occured Element.
	 * @throws InvalidParameterException
	 */
	private void cardinalityCheck(String testElement, Node complexElement, Vector occursVector) throws InvalidParameterException {
		// The first occurrence always passes. A repeat passes only when the declaration has
		// maxOccurs of unbounded.
		if(occursVector.contains(testElement) ){
			if(! m_xmlReader.getAttributeValue(complexElement, MAX).equals(INFINITY) ){
				throw new InvalidParameterException("Invalid Parameter : "+testElement+" Only Single instance is allowed");
			}
		}
	}
	
	/**
	 * Collects the names of the elements whose type is anyType; the children
	 * of these elements are not validated.
	 */
	private void fillXMLNodeElement(){

		Node complexChild = null;
		NodeList childList= null;
		
		for(int i = 0 ; i < m_complexTagList.getLength() ; i++){
			// Complex types without a first child contribute nothing.
			complexChild = m_complexTagList.item(i).getFirstChild();
			if(complexChild != null ){
				childList = complexChild.getChildNodes();
				for(int j = 0; j < childList.getLength(); j++){
					if(m_xmlReader.getAttributeValue(childList.item(j),TYPE).equals(NAMESPACE+"anyType")){
						m_XMLNode.addElement(m_xmlReader.getAttributeValue(childList.item(j),NAME));
					}
				}
			}
		}
		
	}

}
