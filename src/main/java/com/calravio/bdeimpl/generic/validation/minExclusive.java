/*
 * Checks that a value lies strictly above a fixed lower bound, parsing value and bound from
 * strings and choosing the comparison by the stored type code. The bound is not parsed until check
 * runs, so a bad bound or an unsupported type code surfaces then. A failure message is logged and
 * thrown. Success logs a flow message.
 */
package com.calravio.bdeimpl.generic.validation;

import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.Time;

/**
 * Facet XML Schema Definition minExclusive
 */
public class minExclusive implements IFacet {

	private String FACET_NAME = "minExclusive(";
	private int m_type;
	private String m_data;
	
	public minExclusive(String name, int type, String data) throws Exception{

		// For a field name "age" this gives "minExclusive(age)", the prefix used in each message.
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
				long minEx = Long.parseLong(m_data);
				// With a bound of "0", 0 fails and 1 passes. A value outside the long range makes
				// parseLong throw, and that exception is wrapped below.
				if(value <= minEx){
					msg = "Facet validation Error, " + FACET_NAME + "(" + minEx + ") value = " + value;
				}					
				break;
			// floating point types
			case 6:
			case 7:
			case 9:
				double valueF = Double.parseDouble(data);
				double minExF = Double.parseDouble(m_data);
				// The negated greater-than makes a "NaN" value, or a NaN bound, fail.
				if(!(valueF > minExF)){
					msg = "Facet validation Error, " + FACET_NAME + "(" + minExF + ") value = " + valueF;
				}					
				break;
			// timestamp
			case 11:
				DateTime dt = DateTime.valueOf(data);
				DateTime dtMin = DateTime.valueOf(m_data);
				// An instant equal to the bound fails, because the bound is exclusive.
				if(dt.getTime() <= dtMin.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "' value = '" + data + "'";
				}					
				break;
			// time
			case 15:
				Time t = Time.valueOf(data);
				Time tMin = Time.valueOf(m_data);
				if(t.getTime() <= tMin.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "' value = '" + data + "'";
				}					
				break;
			// date
			case 16:
				Date d = Date.valueOf(data);
				Date dMax = Date.valueOf(m_data);
				if(d.getTime() <= dMax.getTime()){
					msg = "Facet validation Error, " + FACET_NAME + "'" + m_data+ "') value = ''" + data + "'";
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
				// Every exception in the try is wrapped with the bound and value, including the
				// facet failure thrown just above.
				throw new Exception("Facet validation Error, " + FACET_NAME + "(" + m_data + ")" +
					" value = " + data + ", " + e.getMessage());
		}
	}

}
