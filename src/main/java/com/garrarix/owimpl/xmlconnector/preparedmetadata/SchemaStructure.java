package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.xml.dom.DocumentImpl;

/** Class <code>SchemaStructure</code>
 *  defines basis for generating the schema
 *  tag, name space, element tag,
 *  attribute tag, complex tag, root tag.
 *
 */

public class SchemaStructure extends Definition {
    
    //----------------------------------------------------------
    //	Constants
    //----------------------------------------------------------
    
    private static final String COPYRIGHT 				= "(c) Copyright 2007 Sample Vendor. All Rights Reserved.";
    
	/**
	 * Bound to the xsd prefix on the schema root by setRootTag.
	 */
	protected static final String URL  					= "http://www.w3.org/2001/XMLSchema";
	protected static final String NAMESPACE_TAG 		= "xsd";
	protected static final String SCHEMA 				= "schema";
	protected static final String XMLNS 				= " xmlns:";
	
	protected static final String ELEMENT 				= "element";
	protected static final String ATTRIBUTE 			= "attribute";
    
	protected static final String JAVA_DATE 			= "java.util.date";
	protected static final String JAVA_STRING 			= "java.lang.String";
	protected static final String JAVA_BIG_DECIMAL 		= "java.math.BigDecimal";
	protected static final String JAVA_BIG_INTEGER 		= "java.math.BigInteger";
	protected static final String JAVA_BIN_BASE_64 		= "byte[]";
	protected static final String JAVA_XML_NODE 		= "org.w3c.dom.Node";
	protected static final String COMPLEX_TYPE 			= "complexType";
    
    //----------------------------------------------------------
	//	Variables 
    //----------------------------------------------------------
	
	private DocumentImpl m_document = new DocumentImpl();
	
	/**
	 * These fields are shared by every setter, so each call rebuilds them and the class cannot
	 * build two tags at once.
	 */
	private Node	m_rootNode 						= null;
	private Element m_complexTypeTag 				= null;
	private Element m_rootTag 						= null;
	private Element m_elementTag 					= null;
	
	private Attr    m_nameAttribute 				= null;
	private Attr    m_typeAttribute 				= null;
	private Attr    m_minOccursAttribute 			= null;
	private Attr    m_maxOccursAttribute 			= null;
	private Attr    m_isReadOnlyAttribute 			= null;
	private Attr	m_xmlDataTypeAttribute 			= null;
	private Attr	m_optionalAttribute 		    = null;
	
	/** To create the root tag of the schema.
	 * 	i.e. xsd:schema.
	 */
    
	public Document setRootTag() {
        
		//content of the tag
		String setContent = null;
        
		m_rootTag = m_document.createElement(Definition.NAMESPACE+SCHEMA);
        
		// The XMLNS constant begins with a space, so the attribute name is " xmlns:xsd", leading
		// space included.
		Attr rootAttribute = m_document.createAttribute(XMLNS+NAMESPACE_TAG);

		rootAttribute.setValue(URL);
        
		m_rootTag.setAttributeNode(rootAttribute);
        
		m_document.appendChild(m_rootTag);
        
		return m_document;
	}	

	/** To create the schema element tag
	 * 	i.e. <xsd:element > .
	 * 	with name, type, minOccur and maxOccur attribute.
	 */	
	private void elementTagStructure(Node parentNode) {
        
		Document document = parentNode.getOwnerDocument();
        
		//Setting null values every time before use
		m_elementTag 			= null;
		m_nameAttribute			= null;
		m_typeAttribute			= null;
		m_minOccursAttribute	= null;
		m_maxOccursAttribute	= null;
		
		m_elementTag 			= document.createElement(Definition.NAMESPACE+ELEMENT);
		m_nameAttribute			= document.createAttribute("name");
		m_typeAttribute			= document.createAttribute("type");
		m_minOccursAttribute	= document.createAttribute("minOccurs");
		m_maxOccursAttribute	= document.createAttribute("maxOccurs");
		// These two are created without being nulled first; the four-argument setElementTag never
		// attaches them, so they only appear where the eight-argument form sets them.
		m_isReadOnlyAttribute	= document.createAttribute("isReadOnly");
		m_xmlDataTypeAttribute	= document.createAttribute("xmlDataType");
	}
	
	
	/**	To create element tag with name and type tag only
	 * 	i.e. <xsd:element> with name and type attribute only.
	 */
	
	private void elementTagStructureWithLimitedAttribute(Node parentNode) {
		
		Document document = parentNode.getOwnerDocument();
		
		//Setting null values every time before use
		
		m_elementTag = null;
		m_nameAttribute = null;
		m_typeAttribute = null;
		
		m_elementTag = document.createElement(Definition.NAMESPACE + ELEMENT);
		m_nameAttribute  = document.createAttribute("name");
		m_typeAttribute  = document.createAttribute("type");
	}
	
	/** To create the schema complex tag
	 * 	i.e. <xsd:complexType>
	 */	
	
	private void complexTagStructure(Node parentNode) {
        
		Document document = parentNode.getOwnerDocument();
		
		//setting null value every time before use.
		m_complexTypeTag 	= null;
		m_nameAttribute		= null;
		
		m_complexTypeTag 	= document.createElement(Definition.NAMESPACE+COMPLEX_TYPE);
		m_nameAttribute		= document.createAttribute("name");
	}
	
	/**	To create att tag
	 * 	 i.e. <xsd:attribute name="" type ="" use="optional" />
	 */
	
	private void attributeTagStructure(Node parentNode) {
		
		Document document = parentNode.getOwnerDocument();
        
		//Setting null values every time before use
		
		m_elementTag 	 = null;
		m_nameAttribute  = null;
		m_typeAttribute  = null;
		
		m_elementTag = document.createElement(Definition.NAMESPACE + ATTRIBUTE);
		m_nameAttribute  = document.createAttribute("name");
		m_typeAttribute  = document.createAttribute("type");
		// The use attribute is always fixed to "optional" by setAttributeTag.
		m_optionalAttribute = document.createAttribute("use");
	}
	
	
	
	/** Method to set up the element
	 * 	attributes name, type ,minOccur, maxOccur and value etc.
	 * 
	 *	@param String name
	 *	@param String typeName
	 *	@param String minOccur
	 *	@param String maxOccur
	 *	@param Node parentNode
	 *	@param Element nameSpaceStruct
	 *
	 *	@return void
	 */
	
	public void setElementTag(String name,String typeName,String minOccur,String maxOccur,Node parentNode,Element nameSpaceStruct){
		
		m_rootNode = nameSpaceStruct;
		elementTagStructure(m_rootNode);
		String typeNameFound = getSchemaType(typeName);
		m_nameAttribute.setValue(name);
		m_typeAttribute.setValue(typeNameFound);
		m_minOccursAttribute.setValue(minOccur);
		m_maxOccursAttribute.setValue(maxOccur);
		
		// Attributes are attached in reverse of the wanted order; reordering these calls may
		// change the order in the written schema.
		m_elementTag.setAttributeNode(m_maxOccursAttribute);
		m_elementTag.setAttributeNode(m_minOccursAttribute);
		m_elementTag.setAttributeNode(m_typeAttribute);
		m_elementTag.setAttributeNode(m_nameAttribute);
		parentNode.appendChild(m_elementTag);
	}
	
	
	/** Method to set up the element
	 * 	attributes name, type ,minOccur, maxOccur and value etc.
	 * 
	 *	@param String name
	 *	@param String typeName
	 *	@param String minOccur
	 *	@param String maxOccur
	 *	@param String isReadOnly
	 *	@param String xmlDataType
	 *	@param Node   parentNode
	 *	@param Element nameSpaceStruct
	 *	
	 *	@return void
	 */
	
	public void setElementTag(String name,String typeName,String minOccur,String maxOccur,String isReadOnly,String xmlDataType,Node parentNode,Element nameSpaceStruct){
		
		m_rootNode = nameSpaceStruct;
		elementTagStructure(m_rootNode);
		String typeNameFound = getSchemaType(typeName); 
		
		m_nameAttribute.setValue(name);
		m_typeAttribute.setValue(typeNameFound);
		m_minOccursAttribute.setValue(minOccur);
		m_maxOccursAttribute.setValue(maxOccur);
		m_xmlDataTypeAttribute.setValue(xmlDataType);
		m_isReadOnlyAttribute.setValue(isReadOnly);
		
		m_elementTag.setAttributeNode(m_maxOccursAttribute);
		m_elementTag.setAttributeNode(m_minOccursAttribute);
		m_elementTag.setAttributeNode(m_xmlDataTypeAttribute);
		m_elementTag.setAttributeNode(m_isReadOnlyAttribute);
		m_elementTag.setAttributeNode(m_typeAttribute);
		m_elementTag.setAttributeNode(m_nameAttribute);
		parentNode.appendChild(m_elementTag);
	}
	
	/**	Method to Set up the element type and name attribute only to tag element
	*   and append this to RootNode.
	*/ 
	
	public void setElementTag(String name, String typeName,Element rootNode) {
		
		// This form adds the element straight under the root node rather than under a given
		// parent.
		m_rootNode = rootNode;
		elementTagStructureWithLimitedAttribute(m_rootNode);
		String typeNameFound = getSchemaType(typeName);
		m_nameAttribute.setValue(name);
		m_typeAttribute.setValue(typeNameFound);
		m_elementTag.setAttributeNode(m_typeAttribute);
		m_elementTag.setAttributeNode(m_nameAttribute);
		appendnode(m_elementTag);
	}
	
	/** Method to Set up the element type and name attribute to tag element
	 *  as well as parent to it.
	 */ 
	
	public void setElementTag(String name, String typeName, Node parentNode, Element rootNode) {
		
		// elementTagStructure also creates minOccurs and maxOccurs, but only name and type are
		// attached here, so the element has no occurrence bounds.
		m_rootNode = rootNode;
		elementTagStructure(m_rootNode);
		String typeNameFound = getSchemaType(typeName);
		m_nameAttribute.setValue(name);
		m_typeAttribute.setValue(typeNameFound);
		m_elementTag.setAttributeNode(m_typeAttribute);
		m_elementTag.setAttributeNode(m_nameAttribute);
		parentNode.appendChild(m_elementTag);
	}	
	
	/** Method to set up the complex type tag attribute
	 * 	i.e. <xsd:complexType name = "">
	 * 
	 *	@param String name
	 *	@param Element rootNode
	 *	@param String compositorType
	 *
	 *	@return Node child
	 */
	
	public Node setComplexTag(String name,Element rootNode,String compositorType) {
		
		Document document = rootNode.getOwnerDocument();
        
		Node tempMetadataNode = null;
        
		m_rootNode = rootNode;
		complexTagStructure(m_rootNode);
		
		m_nameAttribute.setValue(name);
		
		m_complexTypeTag.setAttributeNode(m_nameAttribute);
		
		// The compositor, such as "sequence", sits inside the complexType, and the returned
		// compositor node is where callers add member elements.
		Element child = document.createElement(Definition.NAMESPACE+compositorType);
		
		appendnode(child,m_complexTypeTag);
		
		return (Node)child;
	}
	
	
	/** To create the schema attribute tag
	 * 	i.e. <xsd:attribute  name="xxx" type="xxx"  use="optional">
	 */	
	
	public void setAttributeTag(String name, String typeName, Node parentNode, Element rootNode) {
		
		m_rootNode = rootNode;
		attributeTagStructure(m_rootNode);
		String typeNameFound = getSchemaType(typeName);
		m_nameAttribute.setValue(name);
		m_typeAttribute.setValue(typeNameFound);
		m_optionalAttribute.setValue("optional");
		m_elementTag.setAttributeNode(m_typeAttribute);
		m_elementTag.setAttributeNode(m_nameAttribute);
		m_elementTag.setAttributeNode(m_optionalAttribute);
		parentNode.appendChild(m_elementTag);
	}
	
	/** To cross check the type of the Columns,Parameters
	 * 	etc in order to show it right in the
	 *	Schema Document.
	 */
	private String getSchemaType(String typeName) {
		
		String tempBuffer = null;
		
		// Matching trims and ignores case but requires the namespace prefix; e.g.
		// "java.lang.String" without a prefix is returned unchanged, not mapped to string.
		if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_STRING)) {		    
			tempBuffer = Definition.NAMESPACE+"string";
		}
        
		else if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_DATE)) 	{
			tempBuffer = Definition.NAMESPACE+"dateTime";
		}
        
		else if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_BIG_INTEGER)) {
			tempBuffer = Definition.NAMESPACE+"integer";
		}
        
		else if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_BIG_DECIMAL)) {
			tempBuffer = Definition.NAMESPACE+"decimal";
		}
        
		else if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_BIN_BASE_64)) {
			tempBuffer = Definition.NAMESPACE+"base64Binary";
		}
        
		else if (typeName.trim().equalsIgnoreCase(Definition.NAMESPACE+JAVA_XML_NODE)) {
			tempBuffer = Definition.NAMESPACE+"anyType";
		}		
		else {			
			// Unknown types pass through unchanged, so user types such as "Parameterstype" keep
			// their own name.
			tempBuffer = typeName;
		}
		return tempBuffer;
	}
	
	/**	To get the name space
	 * 
	 *	@return String
	 */
	
	public static String getNameSpace() {
	    
		return NAMESPACE_TAG;
	}
	
	private void appendnode(Element child) {
        
		m_rootNode.appendChild(child);		
	}
	
	private void appendnode(Element child, Node parent) {
        
		parent.appendChild(child);
		// The complexType goes under the root each call; calling twice with one name yields two
		// definitions unless the caller checks first.
		m_rootNode.appendChild(parent);		
	}
}
