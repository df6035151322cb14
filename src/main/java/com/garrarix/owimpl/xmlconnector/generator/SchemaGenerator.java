package com.garrarix.owimpl.xmlconnector.generator;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.Definition;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;

/**
 * This class generates the Schema Definition for the given XML Definition.
 */
class SchemaGenerator extends Definition implements IGenerator{
		
		private final static String COPYRIGHT = "(c) Copyright 2007 Infor. All Rights Reserved.";
		Document m_doc = new DocumentImpl();
		Element m_root = null;


		public String generateMetadata(Node XMLDefinition){
			process(XMLDefinition);
			// The returned schema is the input definition with the unwanted attributes removed.
			DOMWriter domWriter = new DOMWriter(m_doc);
			return domWriter.toString();
		}
		
		/**
		 * Method to parse the Schema.
		 */
		private void process(Node nodeXMLDefinition)
		{
			// The definition node is added to this generator's own document, so one instance
			// should process one definition.
			m_doc.appendChild(nodeXMLDefinition);
			m_root = m_doc.getDocumentElement();
			setMetadata(m_root);			
		}
		
		/**
		 * Method to traverse the file and set the metadata.
		 */
		private void setMetadata(Node rootNode)
		{
			NodeList childNodeList =  rootNode.getChildNodes();
			
			if(childNodeList != null)
			{
				for(int i=0; i<childNodeList.getLength(); i++)
				{
						// Every node at every depth is cleaned before its children are visited.
						setNode(childNodeList.item(i));					
						if (childNodeList.item(i).hasChildNodes())
							setMetadata(childNodeList.item(i));
					}

				}
			}
			
		/**
		 * Method to remove the xmlDataType and isReadOnly attributes from the Node
		 */
		private void setNode(Node currNode)
		{
			// Get the attributes of the currNode
			NamedNodeMap attList = currNode.getAttributes();
			// Nodes without attributes, such as text nodes, are left unchanged.
			if (currNode.getAttributes() != null)
			{
				if (attList.getNamedItem("xmlDataType") != null)
				{
					attList.removeNamedItem("xmlDataType");
				}
				if (attList.getNamedItem("isReadOnly") != null)
				{
					attList.removeNamedItem("isReadOnly");
				}
			}
			return;
		}
}
