package com.garrarix.owimpl.xmlconnector.generator;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.valmeren.xml.dom.DocumentImpl;

import java.util.Vector;

/**
 * This class generates the DTD metadata for the given  XML Definition
 */
class DTDGenerator extends Definition implements IGenerator
	{		
	private final static String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";

	private static final String ELEMENT = "<!ELEMENT ";
	private static final String PCDATA = " (#PCDATA)>";
	private static final String CDATA = " CDATA";
	private static final String ATTRIBUTE = "<!ATTLIST  ";
	private static final String OR = "|";
	private static final String SEQUENCE = ",";
	private static final String ZERO_OR_MORE = "*";
	private static final String ONE_OR_MORE = "+";
	private static final String ZERO_OR_ONE = "?";
	private static final String MANDATORY = "";
	
	Document m_doc = new DocumentImpl();
	NodeList m_searchList = null;

	Element m_root = null;

	String m_seperator = "";
	String m_DTDString = "";
	String m_attributeString = "";
	Vector m_businessObjectVector = new Vector();
	
	public String generateMetadata(Node XMLDefinition){
		
		process(XMLDefinition);
		return m_DTDString;
				
	}	

	/**
	 * Method to parse the Schema
	 */
	private void process(Node XMLDefinition)
	{
		m_DTDString = "";
		m_attributeString = "";
		// The vector of declared names is cleared per call so each generation declares every
		// element exactly once.
		m_businessObjectVector.removeAllElements();
		
		//Parse XML Definition File

		m_doc = new DocumentImpl();
		m_doc.appendChild(XMLDefinition);
		m_root = m_doc.getDocumentElement();

		//Set the metadata
		m_searchList = m_root.getElementsByTagName(NAMESPACE
				+ "complexType");  
		// Only the first complexType found is the root object; the others are reached through
		// isComplexType lookups while elements are expanded.
		if(m_searchList != null) {
			String objectName = getAttributeValue(m_searchList.item(0),"name");
			// Strips the last four characters of the first complexType name to get the business
			// object name, so a name shorter than four characters throws here.
			String busObjectName = objectName.substring(0,objectName.length()-4);
			m_businessObjectVector.addElement(busObjectName);
			m_DTDString = setMetadata(m_searchList.item(0),busObjectName);
		}
		// Attribute declarations are gathered apart from element declarations and always appended
		// after them.
		m_DTDString = m_DTDString+m_attributeString;
	}

	/**
	 * Converts the metadata into String.
	 */
	private String setMetadata(Node CompOpTypeNode , String objectName)
	{		
		String metadataString = "";
		
		//child nodes of the complexType
		NodeList schemaNodes = CompOpTypeNode.getChildNodes();
		
		for (int i = 0; i < schemaNodes.getLength(); i++) 
		{
			//Node with elements in it
			if (schemaNodes.item(i).hasChildNodes())
			{
				// Child nodes with children become the content model; a node whose name ends in
				// "sequence" joins with "," and any other with "|".
				if(((schemaNodes.item(i).getNodeName()).endsWith("sequence")))
					m_seperator = SEQUENCE;
				else
					m_seperator = OR;
				// Only the last node with children is kept, since each one overwrites
				// metadataString.
				metadataString = setElement(schemaNodes.item(i) , m_seperator , objectName);
			}
			//Node with attributes in it 
			else
			{				
				// Childless nodes are taken as attributes of the object being described.
				setAttribute(schemaNodes.item(i) , objectName);
			}			
		}
		return metadataString;
	}
		
	/**
	 * Converts the Element into String
	 */
	private String setElement(Node CompOpTypeNode, String seperator , String objectName)
		{
			String nodeValue = "";
			String cardinality = "";
			String elementString = "";
			String childElementString = "";
			
			//sequence node
			NodeList childNodeList =  CompOpTypeNode.getChildNodes();
		
			for (int i = 0; i < childNodeList.getLength(); i++) 
			{
				nodeValue = getAttributeValue(childNodeList.item(i), "name");
				if (nodeValue == null)
					continue;
				
				//cardinality of the element
				cardinality = setCardinality(childNodeList.item(i));
				elementString = elementString + nodeValue + cardinality + seperator;
	
				// Node with attributes	
				Node typeAttributeNode = isComplexType(nodeValue+"type");
				
				if (typeAttributeNode==null)
				{		

					// New Business Object
					//Add entity to vector checker.
					if (!m_businessObjectVector.contains(nodeValue))
					{
						m_businessObjectVector.addElement(nodeValue);
						// Declare the element as character data
						childElementString = childElementString + ELEMENT + nodeValue + PCDATA ;	
					}
				}//end if
				else	// Element
				{	
					
					
					//getattributevalue	
					nodeValue = getAttributeValue(childNodeList.item(i), "name");

					/// Add entity to vector checker.
					if (!m_businessObjectVector.contains(nodeValue))
					{   	
						m_businessObjectVector.addElement(nodeValue);
						childElementString = childElementString + setMetadata(typeAttributeNode , nodeValue) ;	
						
					}
	
				}//end else
			}//end ForLoop
			
			// Drops the trailing separator, e.g. "a,b?," becomes "(a,b?)"; a node with no children
			// makes the substring throw.
			elementString= ELEMENT + objectName + " (" +
			elementString.substring(0,elementString.length() - 1)+ ")" + ">";
					
			return elementString + childElementString;
		}

	/*
	 * Method to set the cardinality of an element String
	 */
	private String setCardinality(Node node)
		{
			String cardinality = "";
			String minOccurs = "";
			String maxOccurs = "";
			
			Node attributes = getAttributeNode(node, "minOccurs");
			if (attributes != null)
				minOccurs = getAttributeValue(node, "minOccurs");
			attributes = null;	
		
			attributes = getAttributeNode(node, "maxOccurs");
			if (attributes != null)
				maxOccurs = getAttributeValue(node, "maxOccurs");
		
			// Maps minOccurs/maxOccurs to DTD markers: 0..unbounded gives "*", other..unbounded
			// "+", 0..other "?", anything else no marker.
			if (maxOccurs.equalsIgnoreCase("unbounded"))
			{
				if (minOccurs.equalsIgnoreCase("0"))
					cardinality = ZERO_OR_MORE ;
				else
					cardinality = ONE_OR_MORE;
			}
			else 
			{
				if (minOccurs.equalsIgnoreCase("0"))
					cardinality = ZERO_OR_ONE;
				else
					cardinality = MANDATORY;
			}
			return cardinality;
		}
	
	/**
	 * Scans every complexType gathered in process, so process must run before this.
	 */
	private Node isComplexType(String nodeValue){
	    
		for(int i=0;i<m_searchList.getLength();i++)
		{
	   	 
			 Node node = getAttributeNode(m_searchList.item(i),"name");
			 if(node!=null){
				 if(getAttributeValue(m_searchList.item(i),"name").equals(nodeValue))
			    	return m_searchList.item(i);
			 }
		}
		return null;
	}

	/**
	 * Appends the attribute declaration of the node to the attribute String
	 */
	private void setAttribute(Node CompOpTypeNode , String objectName )
	{
			String attributeValue = "";
			String attributeString = "";
			Node node = null;
			
			node = getAttributeNode(CompOpTypeNode, "name");
			if (node != null)
			{
				//getting element name
				attributeValue = getAttributeValue(CompOpTypeNode, "name");
		
				//converting into string
				attributeString = ATTRIBUTE+objectName+" "+attributeValue +CDATA+" #IMPLIED>";
				m_attributeString = m_attributeString+attributeString;
			}

	}

	/**
	 * Returns the value of the attribute
	 * @param nodeName Node Name 
	 * @param attributeName Attribute Name in the node
	 * @return String containing the value of the attribute
	 */
	private String getAttributeValue(Node nodeName , String attributeName)
	{
		// Any failure, including a missing attribute, gives null instead of an exception.
		try
		{
			return nodeName.getAttributes().getNamedItem(attributeName).getNodeValue();
		}
		catch(Exception e)
		{
			return null;
		}


	}

	/**
	 * Returns the node containing the attribute
	 * @param nodeName Node Name 
	 * @param attributeName Attribute Name in the node
	 * @return Node of the attribute
	 */
	private Node getAttributeNode(Node nodeName , String attributeName)
		{
			// Gives null when the node has no attributes or the attribute is absent.
			try
			{
				return nodeName.getAttributes().getNamedItem(attributeName);
			}
			catch(Exception e)
			{
				return  null;
			}
		}

	
}
