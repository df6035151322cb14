/*
 * Validates a string against a regular expression held as text. The expression is compiled on
 * every call to check, so an invalid pattern is only reported then, as a PatternSyntaxException.
 */
package com.calravio.bdeimpl.generic.validation;

import java.util.regex.Pattern;

/**
 * Checks the pattern of the data
 */
public class pattern implements IFacet {

	private String FACET_NAME = "pattern(";
	private String m_data;
	private int m_type;
	
	public pattern(String name, int type, String data){

		FACET_NAME += name + ")";
		
		m_type = type;		
		m_data = data;
	}

	/**
	 * Facet check.
	 * @param data
	 * @exception Exception
	 */
	public void check(String data) throws Exception {
		
		// matches() requires the whole string to match, so the pattern "[0-9]+" rejects "12a" even
		// though the string contains digits.
		if(Pattern.compile(m_data).matcher(data).matches() == false){
			String msg = "Facet validation Error, Data='" + data + "' does not match " + FACET_NAME + " '" + m_data + "'";
			DataValidator.s_logger.errorMessage("BDE CLIENT: " + msg);
			throw new Exception(msg);
		}
		DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
				"'" + data + "' matches pattern '" + m_data + "' = OK");
		
	}

}
