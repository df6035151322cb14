/*
 * Facet requiring an exact length for string-like, binary and list types. The limit is parsed and
 * the type checked at construction, so an unsupported type fails when the validator is built, not
 * when a value is checked.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * The "length" facet implementation
 */
public class length implements IFacet
{	
	private int m_type;	
	
	private int m_data;	
	private String FACET_NAME = "length(";
	

	public length(String jType, int jT, String data) throws Exception
	{
		this.FACET_NAME = FACET_NAME + jType + ")";
		
		try
		{
			this.m_type = jT;
			m_data = Integer.parseInt(data);
		}
		catch(Exception e)
		{
			throw new Exception("Cannot Execute " + FACET_NAME + " Facet, wrong input data " + data);
		}
		

		// The fall-through cases list the supported types. Every numeric, boolean and date or time
		// type reaches default and throws.
		switch(m_type)
		{
			// types this facet supports:
			case IFacet.T_string:
			case IFacet.T_anyURI:
			case IFacet.T_base64Binary:
			case IFacet.T_hexBinary:
			case IFacet.T_NOTATION:
			case IFacet.T_token:
			case IFacet.T_normalizedString:
			case IFacet.T_language:
			case IFacet.T_Name:
			case IFacet.T_NMTOKEN:
			case IFacet.T_NCName:
			case IFacet.T_NMTOKENS:
			case IFacet.T_ID:
			case IFacet.T_IDREF:
			case IFacet.T_ENTITY:
			case IFacet.T_IDREFS:
			case IFacet.T_ENTITIES:

			case IFacet.T_Qname:

			break;

			default:
				throw new Exception("Facet " + FACET_NAME + " not supported");							
		}
	}

	/**
	 * Compares the length exactly: octets for hexBinary and base64Binary, items for list types,
	 * characters otherwise. A null value throws a NullPointerException.
	 */
	public void check(String received) throws Exception
	{
		int checkNr = received.length();			
		switch(m_type)
		{
			case IFacet.T_hexBinary:
				// Two hex digits make one octet, and an odd count rounds down. For example, 3
				// digits give 1.
				checkNr = checkNr / 2;
				break;
			case IFacet.T_base64Binary:
				// Whitespace is removed before counting. Example: an 8-character value ending in
				// one "=" gives 8/4*3 - 1 = 5 octets.
				String b64 = received.replaceAll("\\s", "");
				int pad = b64.endsWith("==") ? 2 : (b64.endsWith("=") ? 1 : 0);
				checkNr = (b64.length() / 4) * 3 - pad;
				break;
			case IFacet.T_NMTOKENS:
			case IFacet.T_IDREFS:
			case IFacet.T_ENTITIES:
				String items = received.trim();
				// Items are whitespace-separated tokens. A blank string counts as 0, because split
				// would otherwise return one empty token.
				checkNr = items.length() == 0 ? 0 : items.split("\\s+").length;
				break;
		}

		if(checkNr != m_data)
		{				
			String err = DataValidator.FACET_ERROR + FACET_NAME + "(" + m_data + ") found " + checkNr;		
			DataValidator.s_logger.errorMessage(DataValidator.LOG_PREFIX + err);
			throw new Exception(err);
			
		}
		DataValidator.s_logger.flowMessage(DataValidator.LOG_PREFIX + "Facet " + FACET_NAME + "(" + m_data + "), checked value '" + received + "' = OK");
		return;			
	}
}
