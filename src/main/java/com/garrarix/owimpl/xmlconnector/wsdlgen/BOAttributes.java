package com.garrarix.owimpl.xmlconnector.wsdlgen;

/**
 * The business object a WSDL is made for: its name and the methods to describe.
 */
public class BOAttributes
{
	private String m_name = null;
	private String[] m_methods = null;

	/**
	 * The array is kept as given, not copied, so later changes by the caller show through
	 * getMethods.
	 */
	public BOAttributes(String bo, String[] methods)
	{
		m_name = bo;
		m_methods = methods;
	}

	public String getName()
	{
		return m_name;
	}

	public String[] getMethods()
	{
		return m_methods;
	}
}
