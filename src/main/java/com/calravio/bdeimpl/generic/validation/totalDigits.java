/*
 * Limits how many characters, apart from a leading minus and one decimal point, a numeric string
 * may hold, for the type codes listed in check. The limit is parsed on each call, and other type
 * codes are rejected only when check runs.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * Facet XML Schema Definition totalDigits
 */
public class totalDigits implements IFacet {

	private String FACET_NAME = "totalDigits(";
	private int m_type;
	private String m_data;
	
	public totalDigits(String name, int type, String data) throws Exception{

		FACET_NAME += name + ")";
		m_type = type;
		m_data = data;		
	}


	/**
	 * Facet check.
	 * Counts the digits of the value, ignoring a leading '-' and a decimal point.
	 * @param data
	 * @exception Exception
	 */
	public void check(String data) throws Exception {
		DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
				"(" + m_data + "), check value '" + data + "' = OK");
		
		switch(m_type){
		case 2:
		case 3:
		case 4:
		case 5:
		case 8:
		case 9:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
			int digits = Integer.parseInt(m_data);
			// Only the first character is examined for a sign, so a leading '+' stays and counts
			// toward the total.
			if(data.startsWith("-")) data = data.substring(1);
			// Only one '.' is discounted; leading zeros and any other characters count. "-12.34"
			// becomes "12.34", whose 5 characters minus the point give 4, so a limit of 4 passes
			// and 3 fails.
			int chars = (data.indexOf('.') < 0)? data.length(): (data.length()-1);
			
			if(digits < chars){
				String msg = "Facet validation Error, " + FACET_NAME + "(" + digits + ")" +
				" but found " + chars + " digits";
				DataValidator.s_logger.errorMessage("BDE CLIENT: " + msg);
				throw new Exception(msg);
			}
			else
			{
				DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
						"(" + m_data + "), check value '" + data + "' = OK");
				
			}
			break;
		default:
			throw new Exception("Facet " + FACET_NAME + " not supported");
		
		}
	}

}
