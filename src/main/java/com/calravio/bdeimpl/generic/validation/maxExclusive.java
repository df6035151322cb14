/*
 * Checks that a value lies strictly below a fixed upper bound, parsing both the value and the
 * bound from strings and choosing the comparison by the type code given at construction. The
 * constructor only stores the bound. A malformed bound or an unsupported type code therefore shows
 * up on the first call to check, not when the facet is built. check sets a message on failure,
 * then logs and throws it, and logs a flow message on success.
 */
package com.calravio.bdeimpl.generic.validation;

import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.Time;

/**
 * Facet XML Schema Definition maxExclusive
 */
public class maxExclusive implements IFacet {

	private String FACET_NAME = "maxExclusive(";
	private int m_type;
	private String m_data;
	
	public maxExclusive(String name, int type, String data) throws Exception{

		// For a field name "age" this gives "maxExclusive(age)", the label that prefixes every
		// message.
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
		
		String msg = null;
		try {
			switch(m_type){
			// integral types
			case 2:
			case 3:
			case 4:
			case 5:
			case 8:
			case 14:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
				long value = Long.parseLong(data);
				long maxEx = Long.parseLong(m_data);
				// With a bound of "10", 9 passes and 10 fails. A string outside the long range
				// makes parseLong throw, and the catch below wraps that exception.
				if(value >= maxEx){
					msg = "Facet validation Error, " + FACET_NAME + "(" + maxEx + ") value = " + value;
				}					
				break;
			// floating point types
			case 6:
			case 7:
			case 9:
				double valueF = Double.parseDouble(data);
				double maxExF = Double.parseDouble(m_data);
				// Written as a negated less-than so that a value parsed from "NaN" fails rather
				// than passing; a NaN bound makes every value fail.
				if(!(valueF < maxExF)){
					msg = "Facet validation Error, " + FACET_NAME + "(" + maxExF + ") value = " + valueF;
				}					
				break;
			// timestamp
			case 11:
				DateTime dt = DateTime.valueOf(data);
				DateTime dtMax = DateTime.valueOf(m_data);
				// Equal instants fail, because the bound is exclusive.
				if(dt.getTime() >= dtMax.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "' value = '" + data + "'";
				}					
				break;
			// time
			case 15:
				Time t = Time.valueOf(data);
				Time tMax = Time.valueOf(m_data);
				if(t.getTime() >= tMax.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "' value = '" + data + "'";
				}					
				break;
			// date
			case 16:
				Date d = Date.valueOf(data);
				Date dMax = Date.valueOf(m_data);
				if(d.getTime() >= dMax.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "' value = '" + data + "'";
				}					
				break;
			default:
				throw new Exception("Facet " + FACET_NAME + " not supported");
			
			}
			if(msg != null){
				DataValidator.s_logger.errorMessage("BDE CLIENT: " + msg);
				throw new Exception(msg);
			}
			else
			{
				DataValidator.s_logger.flowMessage("BDE CLIENT: Facet " + FACET_NAME  +
						"(" + m_data + "), checked value '" + data + "' = OK");
				
			}
		}
		catch (Exception e){				
				// Every exception from the try is wrapped here with the bound and value, including
				// the facet failure and the unsupported-type error thrown above. Callers therefore
				// see the "Facet validation Error" prefix twice for those.
				throw new Exception("Facet validation Error, " + FACET_NAME + "(" + m_data + ")" +
					" value = " + data + ", " + e.getMessage());
		}
	}

}
