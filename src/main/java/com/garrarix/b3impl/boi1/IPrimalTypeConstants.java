/*
 * Integer codes for the value types, numbered 0 to 13 without gaps, so each code can be used as an
 * array index.
 */
package com.garrarix.b3impl.boi1;

public interface IPrimalTypeConstants
{
	public static final int PT_BOOLEAN  = 0;
	public static final int PT_BYTE     = 1;
	public static final int PT_SHORT    = 2;
	public static final int PT_INT      = 3;
	public static final int PT_LONG     = 4;
	public static final int PT_FLOAT    = 5;
	public static final int PT_DOUBLE   = 6;
	public static final int PT_STRING   = 7;
	public static final int PT_BIGINTEGER = 8;
	public static final int PT_BIGDECIMAL = 9;
	public static final int PT_DATE     = 10;
	public static final int PT_BIN_BASE64     = 11;
	public static final int PT_XML_NODE     = 12;
	public static final int PT_CHAR     = 13;

	/**
	 * Count of the codes above; it must stay one more than the highest code, here 13 + 1 = 14.
	 */
	public static final int PT_NR_OF_TYPES = 14;
}
