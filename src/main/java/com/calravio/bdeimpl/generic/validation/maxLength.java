/*
 * Rejects strings longer than a limit that is parsed once in the constructor. The constructor also
 * refuses type codes outside its accepted list, so a successfully built instance can check without
 * further parsing.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * Facet XML Schema Definition maxLength
 */
public class maxLength implements IFacet {

	private String FACET_NAME = "maxLength(";
	private int m_data;
	private int m_type;
	
	public maxLength(String name, int type, String data) throws Exception{

		FACET_NAME += name + ")";
		
		try{		
			m_type = type;		
			// A non-numeric limit becomes an exception naming the input text, and the parse
			// error's own message is dropped.
			m_data = Integer.parseInt(data);
		}catch(Exception e){
			throw new Exception("Cannot Execute 'maxLength' Facet, wrong input data " + data); 
			
		}
		// only the supported types are accepted
		switch(type){
		case 2:
		case 3:
		case 4:
		case 5:
		case 8:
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
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
			break;
		default:
			throw new Exception("Facet " + FACET_NAME + " not supported");
		
		}
	}

	/**
	 * Facet check.
	 * @param data
	 * @exception Exception
	 */
	public void check(String data) throws Exception {
		int length = data.length();
		// Length counts the string's UTF-16 chars. With a limit of "3", "abc" passes and "abcd"
		// fails. A null argument throws NullPointerException here, unwrapped.
		if(length > m_data){
			String msg = "Facet validation Error, " + FACET_NAME + "(" + m_data + ")" +
			" found " + length;
			DataValidator.s_logger.errorMessage("BDE CLIENT: " + msg);
			throw new Exception(msg);
		}
		DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
				"(" + m_data + "), checked value '" + data + "' = OK");
		
	}

}
