/*
 * Declares the single check method that every facet implements; it throws when a value breaks the
 * facet. Also holds the shared numbering of schema type names that facets switch on. The T_ codes
 * and TYPE_ strings pair by number, and the same pairs are the keys and values of
 * DataValidator.HASH_TYPES.
 */
package com.calravio.bdeimpl.generic.validation;

public interface IFacet
{
	/**
	 * Values run from 1 to 44 with no gaps or repeats. Only their identity matters, since the code
	 * shown refers to them by name.
	 */
	public static final int T_boolean = 1;
	public static final int T_byte = 2;
	public static final int T_short = 3;
	public static final int T_int = 4;
	public static final int T_long = 5;
	public static final int T_float = 6;
	public static final int T_double = 7;
	public static final int T_integer = 8;
	public static final int T_decimal = 9;
	public static final int T_string = 10;
	public static final int T_dateTime = 11;
	public static final int T_base64Binary = 12;
	public static final int T_hexBinary = 13;
	public static final int T_duration = 14;
	public static final int T_time = 15;
	public static final int T_date = 16;
	public static final int T_gYearMonth = 17;
	public static final int T_gYear = 18;
	public static final int T_gMonthDay = 19;
	public static final int T_gDay = 20;
	public static final int T_gMonth = 21;	
	public static final int T_anyURI = 22;
	public static final int T_NOTATION = 23;
	public static final int T_token = 24;
	public static final int T_normalizedString = 25;
	public static final int T_language = 26;
	public static final int T_Name = 27;
	public static final int T_NMTOKEN = 28;
	public static final int T_NCName = 29;
	public static final int T_NMTOKENS = 30;
	public static final int T_ID = 31;
	public static final int T_IDREF = 32;
	public static final int T_ENTITY = 33;
	public static final int T_IDREFS = 34;
	public static final int T_ENTITIES = 35;
	public static final int T_nonPositiveInteger = 36;
	public static final int T_nonNegativeInteger = 37;
	public static final int T_negativeInteger = 38;
	public static final int T_unsignedLong = 39;
	public static final int T_positiveInteger = 40;
	public static final int T_unsignedInt = 41;
	public static final int T_unsignedShort = 42;
	public static final int T_unsignedByte = 43;
	public static final int T_Qname = 44;

	
	/**
	 * Each string equals the HASH_TYPES key for the T_ constant with the same number. For example,
	 * TYPE_4 is "int" and T_int is 4.
	 */
	public static final String TYPE_1 = "boolean";
	public static final String TYPE_2 = "byte";
	public static final String TYPE_3 = "short";
	public static final String TYPE_4 = "int";
	public static final String TYPE_5 = "long";
	public static final String TYPE_6 = "float";
	public static final String TYPE_7 = "double";
	public static final String TYPE_8 = "integer";
	public static final String TYPE_9 = "decimal";
	public static final String TYPE_10 = "string";
	public static final String TYPE_11 = "dateTime";
	public static final String TYPE_12 = "base64Binary";
	public static final String TYPE_13 = "hexBinary";
	public static final String TYPE_14 = "duration";
	public static final String TYPE_15 = "time";
	public static final String TYPE_16 = "date";
	public static final String TYPE_17 = "gYearMonth";
	public static final String TYPE_18 = "gYear";
	public static final String TYPE_19 = "gMonthDay";
	public static final String TYPE_20 = "gDay";
	public static final String TYPE_21 = "gMonth";	
	public static final String TYPE_22 = "anyURI";
	public static final String TYPE_23 = "NOTATION";
	public static final String TYPE_24 = "token";
	public static final String TYPE_25 = "normalizedString";
	public static final String TYPE_26 = "language";
	public static final String TYPE_27 = "Name";
	public static final String TYPE_28 = "NMTOKEN";
	public static final String TYPE_29 = "NCName";
	public static final String TYPE_30 = "NMTOKENS";
	public static final String TYPE_31 = "ID";
	public static final String TYPE_32 = "IDREF";
	public static final String TYPE_33 = "ENTITY";
	public static final String TYPE_34 = "IDREFS";
	public static final String TYPE_35 = "ENTITIES";
	public static final String TYPE_36 = "nonPositiveInteger";
	public static final String TYPE_37 = "nonNegativeInteger";
	public static final String TYPE_38 = "negativeInteger";
	public static final String TYPE_39 = "unsignedLong";
	public static final String TYPE_40 = "positiveInteger";
	public static final String TYPE_41 = "unsignedInt";
	public static final String TYPE_42 = "unsignedShort";
	public static final String TYPE_43 = "unsignedByte";
	public static final String TYPE_44 = "Qname";

	/**
	 * A failing value makes the implementation log the failure and throw an Exception with a
	 * message; returning normally means the value passed. A facet that does not support its type
	 * may throw here instead of at construction.
	 */
	void check(String received) throws Exception;
}
