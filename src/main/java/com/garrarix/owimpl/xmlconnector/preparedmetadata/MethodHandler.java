/*
 * Base for the generators that turn manager and method metadata into schema documents, keeping a
 * separate SchemaStructure, Document and root Element for the request, response and error parts.
 * Subclasses call a header method to create a fresh document with its fixed skeleton, then add
 * method-specific elements beneath the node fields the header leaves set. parseBusinessObject
 * walks a business object's members recursively, emitting one complex type per object name and
 * recording the names in m_businessObjectVector so each is defined only once per schema.
 * genResponseHeader also reads the connector property deciding whether errors are reported in the
 * response, which parseBusinessObject and the error generators consult.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.valmeren.xml.dom.DocumentImpl;

import java.util.Vector;

abstract class MethodHandler extends Definition {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	//=======================
    // data structure
    //=======================
    protected static XMLConnectorProperty s_XMLConnectorProperty = null;
    /**
     * Set only in genResponseHeader; false until it has run, or when reading the property fails.
     */
    protected boolean isPropertySet = false;

    protected IMethodMetadata m_methodMd = null;
    protected IManagerMetadata m_managerMd = null;

    //==========================
    // Intermediate Node Objects
    //==========================
    protected Node oldNode = null;
    /**
     * Current insertion points inside each schema; the headers reset them, so they are only
     * meaningful after the matching header has run.
     */
    protected Node newNode = null;
    protected Node requestNode = null;
    protected Node responseNode = null;
	protected Node errorNode= null;

    //========================================
    // Root Element objects for schema nodes
    //========================================
    protected Element requestRootElement = null;
	protected Element responseRootElement = null;
	protected Element errorRootElement = null;

    //=====================================
    // schema structure object declarations
    //=====================================
    protected SchemaStructure requestSchema = new SchemaStructure();
	protected SchemaStructure responseSchema = new SchemaStructure();
	protected SchemaStructure errorSchema = new SchemaStructure();

    //=======================
    // Document object declarations
    //=======================
    protected Document requestSchemaDocument = new DocumentImpl();
	protected Document responseSchemaDocument = new DocumentImpl();
	protected Document errorSchemaDocument = new DocumentImpl();

    //=======================================
    // Strings used for storing schema values
    //=======================================
    protected String elementName = null;
    protected String elementType = null;
	protected String isReadOnly = null;
	protected String xmlDataType = null;

    //=====================================
    // Default cardinality
    //=====================================
    protected String maxCardinality = Definition.MANDATORY;
    /**
     * minCardinality is the minOccurs of every member element parseBusinessObject emits;
     * maxCardinality, default "1", is what subclasses hand to the request and response generators.
     */
    protected String minCardinality = Definition.ZERO;
    //=====================================

    protected Vector m_businessObjectVector = new Vector();

    //=====================================
    // This is the type of call
    //=====================================
    protected boolean m_requestFlag = true;
	
	/**
	 * Constructor
	 */
    protected MethodHandler() {
    }
    /**
     * Constructor
     * @param p_managerMd
     * The manager mate data object
     * @param p_methodMd
     * The method meta data object
     */
    protected MethodHandler(IManagerMetadata p_managerMd,
							IMethodMetadata p_methodMd) {
        m_managerMd = p_managerMd;
        m_methodMd = p_methodMd;
	}
    /**
	 * Generates code for method parameter meta data
     * @return Node    
     */
    public  abstract Node generateRequest();
	/**
	 * Generates code for method return values meta data
     * @return Node    
     */
	public abstract Node generateResponse();
	/**
	 * Generates code for error messages
     * @return Node    
     */
	public abstract Node generateError();
    /**
     * This method generates a root element for the request part of the schema
     * @return none    
     */
	protected void genRequestHeader() {

        // Reassigns the request document from setRootTag, so the field no longer refers to any
        // earlier request schema built by this handler.
        requestSchemaDocument = requestSchema.setRootTag();
		requestRootElement = (requestSchemaDocument).getDocumentElement();

        // Declares Request of type Requesttype and then its sequence, which receives the three
        // fixed string identifiers below and any parameter elements subclasses add to requestNode.
        requestSchema.setElementTag("Request", "Requesttype", requestRootElement);
		requestNode = requestSchema.setComplexTag("Requesttype", requestRootElement, Definition.ALL);

        requestSchema.setElementTag("ObjectName", NAMESPACE + Definition.STRING, requestNode, requestRootElement);
        requestSchema.setElementTag("ComponentName", NAMESPACE + Definition.STRING, requestNode, requestRootElement);
        requestSchema.setElementTag("MethodName", NAMESPACE + Definition.STRING, requestNode, requestRootElement);
    }
    /**
     * This method generates a root element for the response part of the schema
     * @return none
     */
    protected void genResponseHeader() {

        responseSchemaDocument = responseSchema.setRootTag();
		responseRootElement = responseSchemaDocument.getDocumentElement();

        responseSchema.setElementTag("Response", "Responsetype", responseRootElement);
		// responseNode is the Responsetype sequence where subclasses place return values.
		responseNode = responseSchema.setComplexTag("Responsetype", responseRootElement, Definition.ALL);
		// Whether errors are reported inside the response
		try {
			// Any failure to obtain or read the connector property, including a null property,
			// falls back to not reporting errors in the response.
			s_XMLConnectorProperty = XMLConnectorProperty.getXMLConnectorProperty();
			isPropertySet = s_XMLConnectorProperty.getErrorInResponse();
		}catch (Exception e) {
			isPropertySet = false;
		}
    }
    /**
     * This method generates a root element for the error part of the schema
     * @return none
     */
    protected void genErrorHeader() {

        errorSchemaDocument = errorSchema.setRootTag();
		errorRootElement = errorSchemaDocument.getDocumentElement();
				
        errorSchema.setElementTag("RequestStatus", "RequestStatustype", errorRootElement);
		// errorNode is reassigned three times: first the RequestStatus sequence holding result and
		// an optional Errors, then the Errors sequence holding one or more error, then the error
		// sequence, where it stays for callers.
		errorNode = errorSchema.setComplexTag("RequestStatustype", errorRootElement, Definition.ALL);
        errorSchema.setElementTag("result", NAMESPACE + Definition.STRING, errorNode, errorRootElement);

        errorSchema.setElementTag("Errors", "Errorstype", Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
		errorNode = errorSchema.setComplexTag("Errorstype", errorRootElement, Definition.ALL);
		// minOccurs "1" and maxOccurs "unbounded": an Errors element holds at least one error
		// entry.
		errorSchema.setElementTag("error", "errortype", Definition.MANDATORY, Definition.INFINITY, errorNode, errorRootElement);
		errorNode = errorSchema.setComplexTag("errortype", errorRootElement, Definition.ALL);

        errorSchema.setElementTag("errorLevel", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
        errorSchema.setElementTag("errorCode", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
        errorSchema.setElementTag("errorSeverity", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
        errorSchema.setElementTag("errorText", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
        errorSchema.setElementTag("errorDateTime", NAMESPACE + Definition.DATE_TYPE, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
		// The static isOldInterface flag, shared by all handlers, picks the field element name, so
		// it must be set before the header is built.
		if(isOldInterface == true) 
         errorSchema.setElementTag("Field", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
		else
			errorSchema.setElementTag("errorFieldName", NAMESPACE + Definition.STRING, Definition.ZERO, Definition.MANDATORY, errorNode, errorRootElement);
    }
    /**
     * This method generates the schema structure for the partiular businessobject
     * @param  p_strName
     * @param  p_bom
     * @param  p_schema
     * @param  p_node
     * @param  p_requestFlag
     * @return none
     */
    protected void parseBusinessObject(String p_strName, IBusinessObjectMetadata p_bom, 
                             SchemaStructure p_schema, Element p_node,
							 boolean p_requestFlag) {
			    String cardinality = null;
	    String occurnce = "unbounded";
        IMemberMetadata[] bomMembers = p_bom.getMembers();

        IObjectMetadata memberType = null;
		IBusinessObjectMetadata businessObj = null;
		Node node = null;

		String s = "";

        // elementName is an instance field that the loop and the recursive calls overwrite; it
        // holds the object name only until the first member is processed.
        elementName = p_strName;
		// Skipping names already recorded keeps each complex type defined once per schema and
		// stops recursion on objects that contain themselves directly or indirectly; the
		// generators shown clear the vector before each schema.
		if (m_businessObjectVector.contains(elementName) == false) {
			m_businessObjectVector.addElement(elementName);

	        // The type name is the object name with "type" appended, so a member named addr gets
	        // addrtype, matching what the caller's element declaration refers to.
	        node = p_schema.setComplexTag((elementName + "type"), p_node, Definition.ALL);

			for(int i = 0; i < bomMembers.length; i++) {
			memberType = bomMembers[i].getType();
          // A negative maximum becomes "unbounded" and any other value "1": getCardinalityMax() of
          // -1 yields maxOccurs unbounded, while 5 yields maxOccurs 1.
          cardinality = (bomMembers[i].getCardinalityMax() < 0 ) ? INFINITY : MANDATORY;
			if( memberType instanceof IPrimalObjectMetadata ) { 

 		           elementName = bomMembers[i].getName();
				   elementType = bomMembers[i].getType().getTypeName();
					
					// Attribute members become attributes on node's parent rather than elements in
					// the sequence.
					if(bomMembers[i].isAttribute() == true) {

						p_schema.setAttributeTag(elementName,NAMESPACE+elementType,node.getParentNode(),p_node);

					} else {

						IPrimalObjectMetadata primalObj = (IPrimalObjectMetadata)memberType;
						// Element declarations also carry the read-only flag as the text "true" or
						// "false" and the primal type's XML data type.
						isReadOnly = bomMembers[i].isReadOnly() ? "true" : "false";
						xmlDataType = primalObj.getXmlDataType();

						p_schema.setElementTag(elementName, NAMESPACE + elementType, 
											   minCardinality, cardinality, isReadOnly, xmlDataType,
											   node, p_node);

					}
			     }
				else if(memberType instanceof IBusinessObjectMetadata) {
					
					businessObj = (IBusinessObjectMetadata) memberType;
					elementName = bomMembers[i].getName();
					    
                     
               // Nested business objects with no members are omitted altogether, with neither an
               // element nor a type.
               if(businessObj.getMembers().length > 0) { 

				// BaanErrorDoc is only part of the schema when errors are reported in the response
				if(("BaanErrorDoc".equals(elementName) &&  (isPropertySet == true)) || !"BaanErrorDoc".equals(elementName)){
 					// Reached for any member name other than the error document, and for the error
 					// document only when isPropertySet is true.
 					elementType = elementName + "type";
                    isReadOnly = bomMembers[i].isReadOnly() ? "true" : "false";
                    xmlDataType = businessObj.getXmlDataType();

					p_schema.setElementTag(elementName, elementType, 
											minCardinality, cardinality, isReadOnly,
											xmlDataType, node, p_node);
                    // The nested type is added to the same root p_node; the vector check above
                    // stops this call if that type already exists.
                    parseBusinessObject(bomMembers[i].getName(), businessObj, p_schema, p_node, p_requestFlag);
					}
						}
					}
			}
        }
    }
}
