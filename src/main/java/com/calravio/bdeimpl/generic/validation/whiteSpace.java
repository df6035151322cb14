/*
 * Normalises whitespace in a string according to a mode fixed at construction, and returns the
 * changed value instead of only passing or failing like the checking facets. The mode string is
 * matched on every call to change, so an unknown mode is reported only then.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * whiteSpace Facet enforcment
 * preserve
 * replace
 * collapse
 */
public class whiteSpace {
	private String FACET_NAME = "whiteSpace(";
	private static final String PRESERVE = "preserve";	 //$NON-NLS-1$
	private static final String REPLACE = "replace"; 	 //$NON-NLS-1$
	private static final String COLLAPSE = "collapse"; 	 //$NON-NLS-1$
	private static final String SPACE = " "; 			 //$NON-NLS-1$
	private static final int tabsize = 4;
	
	private String m_data;
	private int m_type;
	
	public whiteSpace(String name, int type, String data){

		FACET_NAME += name + ")("+data + ")";
		
		m_type = type;		
		m_data = data;
	}
	/**
	 * Facet use.
	 * @param data
	 * @exception Exception
	 */
	public String change(String data) throws Exception {
		if(m_data.equals(PRESERVE)){
			DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME + " no data changed.");
			return data;
		}else{
			DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME + " Changed data:");
		}
		
		// Each whitespace character is replaced one for one, so "a\t\nb" becomes "a  b" with the
		// same length.
		if(m_data.equals(REPLACE)){
			data = data.replaceAll("\\s", SPACE);
		}else if(m_data.equals(COLLAPSE)){
			//Replace each run of whitespace by one space and drop a leading and trailing space
			data = data.replaceAll("\\s+", SPACE);
			// After collapsing, a leading or trailing run is a single space, so removing one
			// character at each end is enough: "  a \t b  " gives " a b ", then "a b".
			// All-whitespace input ends as "".
			if(data.startsWith(SPACE)){
				data = data.substring(1);
			}
			if(data.endsWith(SPACE)){
				data = data.substring(0, data.length() - 1);
			}
		}else{
			// The "Changed data:" flow message has already been logged when an unknown mode
			// reaches this throw.
			throw new Exception("Facet " + FACET_NAME + " dus not support '"+ m_data + "' (preserve | replace | collapse)");
		}
		// The guard skips the UTF-8 encoding and the byte dump when flow logging is off.
		if(DataValidator.s_logger.isFlowEnabled()) {
			byte buffer [] = data.getBytes("UTF-8");
			DataValidator.s_logger.flowBytes(buffer);
		}
		return data;
	}

}
