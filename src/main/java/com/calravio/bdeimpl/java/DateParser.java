package com.calravio.bdeimpl.java;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import com.calravio.bde.DateTime;

/**
 * Formats java dates in the ISO form used for BDE dateTime values.
 */
public class DateParser
{
	private DateParser()
	{
	}

	/**
	 * @return the date in UTC in the form of DateTime.toString(), e.g. 2005-11-23T20:27:30.00Z
	 */
	public static String getIsoDate(java.util.Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// The fields are read in UTC, so the text does not depend on the default time zone.
		// Milliseconds are dropped.
		cal.setTime(date);
		// Calendar months are 0-based; DateTime months are 1-based.
		return new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
			cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
			cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND)).toString();
	}
}
