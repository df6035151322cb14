/*
 * Facet limiting how many characters follow the decimal point in a numeric value. Non-numeric
 * types are rejected only when check runs, not at construction.
 */
package com.calravio.bdeimpl.generic.validation;

/**
 * The "fractionDigits" implementation
 */
public class fractionDigits implements IFacet
{
	private int m_type;	
	private String m_data;	
	private String FACET_NAME = "fractionDigits(";

	

	public fractionDigits(String jType, int jT, String data) throws Exception
	{
		this.FACET_NAME = FACET_NAME + jType + ")";
		this.m_type = jT;
		this.m_data = data;
	}

	public void check(String received) throws Exception
	{
		switch(m_type)
		{
			case IFacet.T_byte:
			case IFacet.T_short:
			case IFacet.T_int:
			case IFacet.T_long:
			case IFacet.T_integer:
			case IFacet.T_decimal:
			case IFacet.T_nonPositiveInteger:
			case IFacet.T_nonNegativeInteger:
			case IFacet.T_negativeInteger:
			case IFacet.T_unsignedLong:
			case IFacet.T_positiveInteger:
			case IFacet.T_unsignedInt:
			case IFacet.T_unsignedShort:
			case IFacet.T_unsignedByte:
				
				// The limit is parsed on every check, so a non-numeric limit surfaces here as a
				// NumberFormatException rather than at construction.
				int nr = Integer.parseInt(m_data);
												
				int startFrac = received.indexOf('.');
				int nrFrac = 0;
				
				if(startFrac < 0)
				{
					nrFrac = 0;
				}
				else
				{
					// Counts every character after the first '.', including trailing zeros.
					// Example: "12.340" becomes ".340", so nrFrac is 3, and a limit of 2 fails.
					received = received.substring(startFrac);
					nrFrac = received.length()-1;
				}
								
				if(nr < nrFrac)
				{
					String err = DataValidator.FACET_ERROR + FACET_NAME + "(" + nr + ") but found " + nrFrac + " fraction digits";
					DataValidator.s_logger.errorMessage(DataValidator.LOG_PREFIX + err);
					throw new Exception(err);
				}				
		
				// When a '.' was present, received now holds only the fraction part, so that part
				// is what the log shows.
				DataValidator.s_logger.flowMessage(DataValidator.LOG_PREFIX + "Facet " + FACET_NAME + "(" + m_data + "), checked value '" + received + "' = OK");
				break;
				
			default:
				throw new Exception("Facet " + FACET_NAME + " not supported");
		}
		return;	
	}
}
