/*
 * Rejects strings shorter than a minimum that the constructor parses once. The constructor also
 * accepts only a list of type codes that is a subset of maxLength's list. An invalid configuration
 * therefore fails when the facet is built, not when a value is checked.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * Facet XML Schema Definition minLength
 */
public class minLength implements IFacet {

	private String FACET_NAME = "minLength(";
	private int m_data;
	private int m_type;
	
	public minLength(String name, int type, String data) throws Exception{

		FACET_NAME += name + ")";
		
		try{		
			m_type = type;		
			// A non-numeric minimum becomes an exception that names the input and drops the parse
			// error's message.
			m_data = Integer.parseInt(data);
		}catch(Exception e){
			throw new Exception("Cannot Execute 'minLength' Facet, wrong input data " + data); 			
		}
		// only the supported types are accepted
		switch(type){
		case 10:
		case 12:
		case 13:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 44:
			break;
		default:
			throw new Exception("Facet minLenght not supported for this type(" + type + ")");
		}
	}

	/**
	 * Facet check.
	 * @param data
	 * @exception Exception
	 */
	public void check(String data) throws Exception {
		int length = data.length();
		// With a minimum of "2", "a" fails and "ab" passes. The empty string fails any positive
		// minimum, and a minimum of 0 or less accepts every string.
		if(length < m_data){
			String msg = "Facet validation Error, " + FACET_NAME + "(" + m_data + ")" +
			" found " + length;
			DataValidator.s_logger.errorMessage("BDE CLIENT: " + msg);
			throw new Exception(msg);
		}
		DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
				"(" + m_data + "), checked value '" + data + "' = OK");
		
	}

}
