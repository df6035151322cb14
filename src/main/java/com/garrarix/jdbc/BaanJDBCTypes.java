/*
 * Maps numeric type codes to names and converts between text and Java date values.
 * get_java_util_Date turns a date-only string into midnight and parses it through one shared
 * formatter. That parsing goes through the synchronized String2Date and falls back to the epoch
 * date on any mismatch or parse error. The escape-sequence helpers work the other way, formatting
 * java.sql values as JDBC {d}, {t} and {ts} literals with two-digit fields.
 */
package com.garrarix.jdbc;

import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

class BaanJDBCTypes
{
	//BAAN_DATATYPE's
	public static final int BAAN_DATATYPE_UNKNOWN		= 0;
	public static final int BAAN_DATATYPE_BYTE			= 1;
	public static final int BAAN_DATATYPE_INTEGER		= 2;
	public static final int BAAN_DATATYPE_LONG			= 3;
	public static final int BAAN_DATATYPE_FLOAT			= 4;
	public static final int BAAN_DATATYPE_DOUBLE		= 5;
	public static final int BAAN_DATATYPE_STRING		= 6;
	public static final int BAAN_DATATYPE_DATE			= 7;
	public static final int BAAN_DATATYPE_TIME			= 8;
	public static final int BAAN_DATATYPE_TEXT			= 9;
	public static final int BAAN_DATATYPE_MAIL			= 10;
	public static final int BAAN_DATATYPE_ENUM			= 11;
	public static final int BAAN_DATATYPE_BITSET		= 12;
	public static final int BAAN_DATATYPE_COMBINED		= 13;
	public static final int BAAN_DATATYPE_MULTIBYTE		= 14;
	public static final int BAAN_DATATYPE_BOOLEAN		= 30;

	/**
	 * SimpleDateFormat is not thread-safe, which is why String2Date, the only method that parses
	 * with it, is synchronized. It parses in the JVM default time zone.
	 */
	static SimpleDateFormat simpleDateFormat; 
	static {
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); 
	}
	static Date DEFAULT_DATE = new Date(0);

	/**
	 * Codes without a case, including BAAN_DATATYPE_UNKNOWN, return an empty string.
	 */
	static String getBaanTypeNameFromBaanType(int type)
	{	
		switch(type)
		{
		case BAAN_DATATYPE_BYTE:
			return "BYTE";
		case BAAN_DATATYPE_INTEGER:
			return "INTEGER";
		case BAAN_DATATYPE_LONG:
			return "LONG";
		case BAAN_DATATYPE_FLOAT:
			return "FLOAT";
		case BAAN_DATATYPE_DOUBLE:
			return "DOUBLE";
		case BAAN_DATATYPE_STRING:
			return "STRING";
		case BAAN_DATATYPE_DATE:
			return "DATE";
		case BAAN_DATATYPE_TIME:
			return "TIME";
		case BAAN_DATATYPE_TEXT:
			return "TEXT";
		case BAAN_DATATYPE_MAIL:
			return "MAIL";
		case BAAN_DATATYPE_ENUM:
			return "ENUM";
		case BAAN_DATATYPE_BITSET:
			return "BITSET";
		case BAAN_DATATYPE_COMBINED:
			return "COMBINED";
		case BAAN_DATATYPE_MULTIBYTE:
			return "MULTIBYTE";
		case BAAN_DATATYPE_BOOLEAN:
			return "BOOLEAN";
		default:
			return "";
		}
	}

	/**
	 * Only exact matches are parsed. A value of the form yyyy-MM-dd gets T00:00:00 added, while a
	 * value with fractional seconds or a space separator matches neither pattern and gives epoch
	 * 0. A null value makes matches throw NullPointerException.
	 */
	static Date get_java_util_Date(String value) throws SQLException
	{
		Date d = null;
		String datePattern = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
		if (value.matches(datePattern + "T[0-9]{2}:[0-9]{2}:[0-9]{2}"))
			d = String2Date(value);
		else if (value.matches(datePattern))
			d = String2Date(value + "T00:00:00");
		// d stays null only when neither pattern matched, since String2Date itself never returns
		// null.
		if (d == null)
			return new Date(0);
		return d;
	}

	/**
	 * Null or unparsable input returns DEFAULT_DATE (epoch 0) instead of throwing.
	 */
	public static synchronized Date String2Date(String s){
		if (s == null)
			return DEFAULT_DATE;
		try {
			return simpleDateFormat.parse(s);
		} catch (Exception e) {
			return DEFAULT_DATE;
		}
	}


	/**
	 * The deprecated getters give years since 1900 and zero-based months, hence the offsets: a
	 * month value of 2 becomes "3" and then "03". The year is not padded.
	 */
	static String get_JDBC_Date_Escape_Sequence(java.sql.Date date)
	{
		String year = "" + (date.getYear() + 1900);
		String month = "" + (date.getMonth() + 1);
		String day = "" + date.getDate();

		if (month.length() == 1)
			month = "0" + month;
		if (day.length() == 1)
			day = "0" + day;

		return "{d '"+year+"-"+month+"-"+day+"'}";
	}


	/**
	 * Each field is padded to two digits, so 7 hours gives "07".
	 */
	static String get_JDBC_Time_Escape_Sequence(Time time)
	{
		String hours = "" + time.getHours();
		String minutes = "" + time.getMinutes();
		String seconds = "" + time.getSeconds();

		if (hours.length() == 1)
			hours = "0" + hours;
		if (minutes.length() == 1)
			minutes = "0" + minutes;
		if (seconds.length() == 1)
			seconds = "0" + seconds;

		return "{t '"+hours+":"+minutes+":"+seconds+"'}";
	}


	/**
	 * Fractional seconds are left out of the literal.
	 */
	static String get_JDBC_TimeStamp_Escape_Sequence(Timestamp timestamp)
	{
		String year = "" + (timestamp.getYear() + 1900);
		String month = "" + (timestamp.getMonth() + 1);
		String day = "" + timestamp.getDate();
		String hours = "" + timestamp.getHours();
		String minutes = "" + timestamp.getMinutes();
		String seconds = "" + timestamp.getSeconds();

		if (month.length() == 1)
			month = "0" + month;
		if (day.length() == 1)
			day = "0" + day;
		if (hours.length() == 1)
			hours = "0" + hours;
		if (minutes.length() == 1)
			minutes = "0" + minutes;
		if (seconds.length() == 1)
			seconds = "0" + seconds;

		return "{ts '"+year+"-"+month+"-"+day+" "+hours+":"+minutes+":"+seconds+"'}";
	}
}
