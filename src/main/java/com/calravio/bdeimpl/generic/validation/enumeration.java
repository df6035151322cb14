/*
 * Facet that accepts a value only if it equals one of the collected strings. DataValidator fills
 * the list with one addEnumValue call per enumeration rule.
 */
package com.calravio.bdeimpl.generic.validation;

import java.util.Vector;

/**
 * The "enumeration" implementation
 */
public class enumeration implements IFacet
{	
	private Vector m_Values = null;
	private int m_type;	
	private String FACET_NAME = "enumeration(";
	

	/**
	 * Only boolean is rejected here. Values of every other type are compared as exact strings, so
	 * "1.0" does not match "1".
	 */
	public enumeration(String jType, int jT) throws Exception
	{
		this.FACET_NAME = FACET_NAME + jType + ")";
		this.m_type = jT;
		
		m_Values = new Vector();
		switch(m_type)
		{
			case IFacet.T_boolean:
				throw new Exception("Facet " + FACET_NAME + " not supported");							
		}
	}

	public void addEnumValue(String v)
	{
		m_Values.addElement(v);
	}

	public void check(String received) throws Exception
	{	
		if(m_Values.size() == 0)
		{
			throw new Exception(DataValidator.FACET_ERROR + FACET_NAME + ", no values");
		}
		
		if(received == null)
		{
			throw new Exception(DataValidator.FACET_ERROR + FACET_NAME + ", value to check is null");
		}
		
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<m_Values.size(); i++)
		{			
			sb.append("'" + (String)m_Values.elementAt(i) + "'");
			sb.append(", ");
		}
				
		String enumString = sb.toString();
		// Drops the trailing ", " so the list reads 'a', 'b'. This needs at least one value, which
		// the size check above guarantees.
		enumString = enumString.substring(0, enumString.length()-2);
		
		for(int i=0; i<m_Values.size(); i++)
		{			
			if(received.equals((String)m_Values.elementAt(i)))
			{						
					
				DataValidator.s_logger.flowMessage(DataValidator.LOG_PREFIX + "Facet " + FACET_NAME + "(" + enumString + ")', checked value '" + received + "' = OK");
				return;
			}
		}


		String err = DataValidator.FACET_ERROR + FACET_NAME + ", value '" + received + "' is not in enums(" + enumString + ")";		
		DataValidator.s_logger.errorMessage(DataValidator.LOG_PREFIX + err);
		throw new Exception(err);
	}
}
