package com.garrarix.owimpl.xmlconnector.wsdlgen;

import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the XML Schema metadata of one business object method through the metadata generator and
 * holds it as request, response and result (error) schema nodes.
 */
public class BOIMetadataInfo
{
	private static final String XML_SCHEMA = "XMLSchema";

	private XMLHelper m_xmlhelp = new XMLHelper();

	public BOIMetadataInfo()
	{
	}

	/**
	 * Returns the schema nodes of the method, or null if the generator gives no request schema for
	 * it. A method the generator refuses throws an exception carrying the generator's error text.
	 */
	public XSDStructure getXSDStructure(String bo, String method, IMetadataGenerator gen)
		throws Exception
	{
		StringBuffer requestDoc = new StringBuffer();
		StringBuffer responseDoc = new StringBuffer();
		StringBuffer errorDoc = new StringBuffer();
		StringBuffer failureDoc = new StringBuffer();
		// For bo Order and method Create this is
		// <Request><ObjectName>Order</ObjectName><MethodName>Create</MethodName><Format>XMLSchema</Format></Request>.
		String request = "<Request><ObjectName>" + bo + "</ObjectName><MethodName>" + method
			+ "</MethodName><Format>" + XML_SCHEMA + "</Format></Request>";

		// On false only the failure document is read; whatever the other buffers hold is ignored.
		if (!gen.getMetadata(request, requestDoc, responseDoc, errorDoc, failureDoc))
		{
			Document failure = m_xmlhelp.StringToDocument(failureDoc.toString());
			throw new Exception(m_xmlhelp.getNodeValue(failure.getDocumentElement(), "errorText"));
		}
		Node requestNode = toSchemaNode(requestDoc.toString());
		// Without a request schema there is no structure at all; response and error nodes may
		// still be null when their schemas are empty.
		if (requestNode == null)
			return null;
		return new XSDStructure(method, requestNode, toSchemaNode(responseDoc.toString()),
			toSchemaNode(errorDoc.toString()));
	}

	/**
	 * Parses a schema and drops the whitespace between its elements, as the WSDL builders take
	 * every child of a schema node for an element. An empty string gives null.
	 */
	private Node toSchemaNode(String schema)
	{
		if (schema.trim().equals(""))
			return null;
		Node root = m_xmlhelp.StringToDocument(schema).getDocumentElement();
		if (root != null)
			removeWhitespace(root);
		return root;
	}

	private void removeWhitespace(Node node)
	{
		NodeList children = node.getChildNodes();
		// Walks backwards because the child list is live: removing a node shifts the later
		// indexes, never the ones still to visit.
		for (int i = children.getLength() - 1; i >= 0; i--)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().equals(""))
				node.removeChild(child);
			else if (child.getNodeType() == Node.ELEMENT_NODE)
				removeWhitespace(child);
		}
	}
}
