/*
 * Turns an integer SQL type code into a readable name. Each of the eight public constants, 1 to 8,
 * has a matching case in toString, and any other code prints as SQL_UNKNOWN.
 */
package com.selnedor.ow.BaanERP.DBDriver;

public class DataType {
	   public static final int SQL_INTEGER = 1;
	    public static final int SQL_REAL = 2;
	    public static final int SQL_DATE = 3;
	    public static final int SQL_TIMESTAMP = 4;
	    public static final int SQL_INTERVAL_DAYS = 5;
	    public static final int SQL_INTERVAL_SECONDS = 6;
	    public static final int SQL_STRING = 7;
	    public static final int SQL_RAW = 8;
	    private int intValue = 0;

	    public DataType(int i)
	    {
	        intValue = i;
	    }

	    public String toString()
	    {
	        // The cases use the constants' literal values, so a new constant needs its own case
	        // here or it prints as SQL_UNKNOWN.
	        switch(intValue)
	        {
	        case 1:
	            return "SQL_INTEGER";

	        case 2:
	            return "SQL_REAL";

	        case 3:
	            return "SQL_DATE";

	        case 4:
	            return "SQL_TIMESTAMP";

	        case 5:
	            return "SQL_INTERVAL_DAYS";

	        case 6:
	            return "SQL_INTERVAL_SECONDS";

	        case 7:
	            return "SQL_STRING";

	        case 8:
	            return "SQL_RAW";
	        }
	        return "SQL_UNKNOWN";
	    }
}
