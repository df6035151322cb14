package com.valmeren.util;

import com.valmeren.services.datatypes.XMLNode;

import org.w3c.dom.Node;

/**
 * Holds an XML node that a called method can replace (an out or in/out parameter).
 * toString() gives the XML text that the String constructor reads.
 */
public class XMLNodeHolder
{
	private Node m_value;

	/**
	 * @param xml the node as XML text; "" (no node) or text that does not parse gives null
	 */
	public XMLNodeHolder(String xml)
	{
		if (xml.length() != 0)
			m_value = XMLNode.FromString2XmlNode(xml);
	}

	public void setValue(Node value)
	{
		m_value = value;
	}

	public Node getValue()
	{
		return m_value;
	}

	/**
	 * @return the XML text of the node, "" when it holds none
	 */
	public String toString()
	{
		if (m_value == null)
			return "";
		return XMLNode.FromXmlNode2String(m_value);
	}
}
