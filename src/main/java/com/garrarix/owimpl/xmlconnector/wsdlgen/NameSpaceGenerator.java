package com.garrarix.owimpl.xmlconnector.wsdlgen;

import com.garrarix.owimpl.xmlconnector.util.dom2.XMLHelper;

/**
 * Gives the namespace of a business object method: the object's fully qualified name followed by
 * the method, e.g. "http://garrarix.com/orders/Order/Create".
 */
public class NameSpaceGenerator
{
	private XMLHelper m_xmlhelp = new XMLHelper();

	public NameSpaceGenerator()
	{
	}

	/**
	 * Returns "" when the object's manager cannot be found.
	 */
	public String getMethodNamespace(String bo, String method)
	{
		// Empty when the object's manager cannot be found.
		String objectNamespace = m_xmlhelp.getFullyQualifiedName(bo, true);
		if (objectNamespace.equals(""))
			return "";
		// The method is appended with no separator added here.
		return objectNamespace + method;
	}
}
