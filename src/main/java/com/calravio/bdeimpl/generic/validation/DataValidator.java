/*
 * Builds a validator for one schema type name from rule strings of the form "facetName:data" and
 * applies them to string values. The constructor sorts rules into three kinds: enumeration rules
 * collected into one enumeration facet, a whiteSpace rule kept for changeValue, and all other
 * rules turned into IFacet objects by prefix. changeValue needs a whiteSpace rule, which
 * hasChangeFacet reports. checkValue runs the enumeration first and then the remaining facets in
 * rule order. HASH_TYPES maps each type name to its IFacet code and is filled once, in a static
 * block.
 */
package com.calravio.bdeimpl.generic.validation;

import static com.calravio.bdeimpl.generic.validation.IFacet.*;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Hashtable;

public class DataValidator
{
	/** data separate character */
	public static final char	DATASEPERATOR		= ':';

	/**
	 * Rule prefixes, matched against the start of each whole rule string with startsWith.
	 */
	public static final String	FRACTIONDIGITS	= "fractionDigits";	
	public static final String	LENGTH			= "length";				
	public static final String	MAXEXCLUSIVE		= "maxExclusive";			
	public static final String	MAXINCLUSIVE		= "maxInclusive";	
	public static final String	MAXLENGTH		= "maxLength";	
	public static final String	MININCLUSIVE		= "minInclusive";			
	public static final String	MINEXCLUSIVE		= "minExclusive";		
	public static final String	MINLENGTH		= "minLength";		
	public static final String	PATTERN			= "pattern";		
	public static final String	TOTALDIGITS		= "totalDigits";	
	public static final String	ENUMERATION		= "enumeration";			
	public static final String	WHITESPACE		= "whiteSpace";
	
	
	public static final ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeimpl.generic.validation", "DataValidator");
	public static final String	LOG_PREFIX		= "BDE CLIENT: ";
	public static final String FACET_ERROR = "Facet validation Error, ";

	/**
	 * Keys are case-sensitive type names. getTypeNumber throws for any name not listed here, so a
	 * new type needs an entry both here and in IFacet.
	 */
	public static final Hashtable HASH_TYPES = new Hashtable();
	static{
		HASH_TYPES.put("boolean", new Integer(T_boolean));
		HASH_TYPES.put("byte", new Integer(T_byte));
		HASH_TYPES.put("short", new Integer(T_short));
		HASH_TYPES.put("int", new Integer(T_int));
		HASH_TYPES.put("long", new Integer(T_long));
		HASH_TYPES.put("float", new Integer(T_float));
		HASH_TYPES.put("double", new Integer(T_double));
		HASH_TYPES.put("integer", new Integer(T_integer));
		HASH_TYPES.put("decimal", new Integer(T_decimal));
		HASH_TYPES.put("string", new Integer(T_string));
		HASH_TYPES.put("dateTime", new Integer(T_dateTime));
		HASH_TYPES.put("base64Binary", new Integer(T_base64Binary));
		HASH_TYPES.put("hexBinary", new Integer(T_hexBinary));
		HASH_TYPES.put("duration", new Integer(T_duration));
		HASH_TYPES.put("time", new Integer(T_time));
		HASH_TYPES.put("date", new Integer(T_date));
		HASH_TYPES.put("gYearMonth", new Integer(T_gYearMonth));
		HASH_TYPES.put("gYear", new Integer(T_gYear));
		HASH_TYPES.put("gMonthDay", new Integer(T_gMonthDay));
		HASH_TYPES.put("gDay", new Integer(T_gDay));
		HASH_TYPES.put("gMonth", new Integer(T_gMonth));
		HASH_TYPES.put("anyURI", new Integer(T_anyURI));
		HASH_TYPES.put("NOTATION", new Integer(T_NOTATION));
		HASH_TYPES.put("token", new Integer(T_token));
		HASH_TYPES.put("normalizedString", new Integer(T_normalizedString));
		HASH_TYPES.put("language", new Integer(T_language));
		HASH_TYPES.put("Name", new Integer(T_Name));
		HASH_TYPES.put("NMTOKEN", new Integer(T_NMTOKEN));
		HASH_TYPES.put("NCName", new Integer(T_NCName));
		HASH_TYPES.put("NMTOKENS", new Integer(T_NMTOKENS));
		HASH_TYPES.put("ID", new Integer(T_ID));
		HASH_TYPES.put("IDREF", new Integer(T_IDREF));
		HASH_TYPES.put("ENTITY", new Integer(T_ENTITY));
		HASH_TYPES.put("IDREFS", new Integer(T_IDREFS));
		HASH_TYPES.put("ENTITIES", new Integer(T_ENTITIES));
		HASH_TYPES.put("nonPositiveInteger", new Integer(T_nonPositiveInteger));
		HASH_TYPES.put("nonNegativeInteger", new Integer(T_nonNegativeInteger));
		HASH_TYPES.put("negativeInteger", new Integer(T_negativeInteger));
		HASH_TYPES.put("unsignedLong", new Integer(T_unsignedLong));
		HASH_TYPES.put("positiveInteger", new Integer(T_positiveInteger));
		HASH_TYPES.put("unsignedInt", new Integer(T_unsignedInt));
		HASH_TYPES.put("unsignedShort", new Integer(T_unsignedShort));
		HASH_TYPES.put("unsignedByte", new Integer(T_unsignedByte));
		HASH_TYPES.put("Qname", new Integer(T_Qname));
	}

	private enumeration m_enumeration = null;
	private whiteSpace m_whiteSpace = null;
	/**
	 * Sized to the rule count, but only the first mNrFacets slots are filled, because enumeration
	 * and whiteSpace rules take no slot.
	 */
	private IFacet[] m_facets = null;
	private int mNrFacets = 0;

	
	/**
	 * Every rule looks up jType, so an unknown type throws as soon as there is one rule, and an
	 * unrecognised prefix also throws. A later whiteSpace rule replaces an earlier one. Example:
	 * type "int" with rules enumeration:1, enumeration:2 and maxInclusive:9 gives one enumeration
	 * holding two values, plus one facet in m_facets[0].
	 */
	public DataValidator(String jType, String[] vRules) throws Exception
	{
		m_facets = new IFacet[vRules.length];
		for(int i=0; i<vRules.length; i++)
		{
			String fData = getFacetData(vRules[i]);
			if(vRules[i].startsWith(ENUMERATION))
			{
				if(m_enumeration == null)
				{
					m_enumeration = new enumeration(jType, getTypeNumber(jType));
				}
				m_enumeration.addEnumValue(fData);
			}
			else
			if(vRules[i].startsWith(WHITESPACE))
			{
				m_whiteSpace = new whiteSpace(jType, getTypeNumber(jType), fData);
			}
			else
			{
				IFacet fct = getFacetImpl(vRules[i], jType);
				m_facets[mNrFacets++] = fct;
			}
		}
	}

	public boolean hasChangeFacet()
	{
		if(m_whiteSpace != null)
		{
			return true;
		}
		return false;
	}

	public String changeValue(String received) throws Exception
	{
		received = m_whiteSpace.change(received);
		return received;
	}

	/**
	 * The first facet that throws stops the check. A value passes when no facet throws.
	 */
	public void checkValue(String received) throws Exception
	{
		if(m_enumeration != null)
		{
			m_enumeration.check(received);
		}
		
		for(int i=0; i<mNrFacets; i++)
		{
			m_facets[i].check(received);
		}
		return;
	}

	/**
	 * Returns the text after the first ':'. With no ':', indexOf gives -1, so the whole string is
	 * returned. Example: "maxLength:10" gives "10".
	 */
	private String getFacetData(String f)
	{
		String fD = null;
		if(f != null && f.length()>0)
		{			
			fD = f.substring(f.indexOf(DATASEPERATOR) + 1, f.length());
		}
		return(fD);
	}
	
	/**
	 * The facet class is chosen by prefix. Its constructor receives the data after ':' and may
	 * reject the data or the type.
	 */
	private IFacet getFacetImpl(String f, String jType) throws Exception
	{
		String fData = getFacetData(f);
		
		int jT = getTypeNumber(jType);
		
		IFacet fct = null;
		if(f.startsWith(LENGTH))
		{
			fct = new length(jType, jT, fData);
		}
		else	
		if(f.startsWith(FRACTIONDIGITS))
		{
			fct = new fractionDigits(jType, jT, fData);
		}
		else
		if(f.startsWith(MAXEXCLUSIVE))
		{
			fct = new maxExclusive(jType, jT, fData);
		}
		else
		if(f.startsWith(MAXINCLUSIVE))
		{
			fct = new maxInclusive(jType, jT, fData);
		}
		else
		if(f.startsWith(MAXLENGTH))
		{
			fct = new maxLength(jType, jT, fData);
		}
		else
		if(f.startsWith(MININCLUSIVE))
		{
			fct = new minInclusive(jType, jT, fData);
		}
		else
		if(f.startsWith(MINEXCLUSIVE))
		{
			fct = new minExclusive(jType, jT, fData);
		}
		else
		if(f.startsWith(MINLENGTH))
		{
			fct = new minLength(jType, jT, fData);
		}
		else
		if(f.startsWith(PATTERN))
		{
			fct = new pattern(jType, jT, fData);
		}
		else
		if(f.startsWith(TOTALDIGITS))
		{
			fct = new totalDigits(jType, jT, fData);
		}
		else
		{
			throw new Exception("Facet implementation for facet " + f + " not found");
		}
		return(fct);
	}	

	private int getTypeNumber(String t) throws Exception
	{
		Integer i = (Integer)HASH_TYPES.get(t);
		if(i == null)
		{
			throw new Exception("Facet checking failed, not a valid type '" + t + "'");				
		}
		return i.intValue();
	}

}
