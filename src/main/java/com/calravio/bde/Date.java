package com.calravio.bde;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A date (xsd:date) without time of day; the month is 1-based. The string form is
 * <code>yyyy-mm-dd</code>, e.g. <code>1973-07-06</code>.
 */
public class Date implements java.io.Serializable
{
	private final int m_year;
	private final int m_month;
	private final int m_day;

	public Date(int year, int month, int day)
	{
		m_year = year;
		m_month = month;
		m_day = day;
	}

	public int getYear()
	{
		return m_year;
	}

	/**
	 * @return the month, 1 to 12
	 */
	public int getMonth()
	{
		return m_month;
	}

	public int getDay()
	{
		return m_day;
	}

	/**
	 * @return milliseconds since 1970-01-01 UTC of the start of this day (UTC); orders dates.
	 */
	public long getTime()
	{
		return utcMillis(m_year, m_month, m_day, 0, 0, 0);
	}

	/**
	 * Parses <code>yyyy-mm-dd</code>.
	 *
	 * @throws IllegalArgumentException if the string is null or not in that form
	 */
	public static Date valueOf(String s)
	{
		if (s == null)
			throw new IllegalArgumentException("Date string is null");
		String t = s.trim();
		int[] f = parseFields(t, 0, '-', '-');
		// The end position must equal the length, so trailing text such as a time part is refused.
		if (f == null || f[3] != t.length())
			throw new IllegalArgumentException("Invalid date '" + s + "', expected yyyy-mm-dd");
		// Only month and day are range-checked; the day is not checked against the month length.
		checkRange(s, f[1], 1, 12);
		checkRange(s, f[2], 1, 31);
		return new Date(f[0], f[1], f[2]);
	}

	public String toString()
	{
		return pad(m_year, 4) + "-" + pad(m_month, 2) + "-" + pad(m_day, 2);
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Date))
			return false;
		Date d = (Date) o;
		return d.m_year == m_year && d.m_month == m_month && d.m_day == m_day;
	}

	public int hashCode()
	{
		// For months 1..12 and days 0..31, different fields give different hashes. For example,
		// 1973-07-06 gives (1973*13+7)*32+6 = 820,998.
		return (m_year * 13 + m_month) * 32 + m_day;
	}

	/**
	 * Reads three numbers separated by sep1 and sep2 from position start.
	 * @return {n1, n2, n3, end position} or null if the form does not match
	 */
	static int[] parseFields(String s, int start, char sep1, char sep2)
	{
		int[] result = new int[4];
		int pos = start;
		char[] seps = { sep1, sep2, 0 };
		for (int i = 0; i < 3; i++)
		{
			int begin = pos;
			while (pos < s.length() && Character.isDigit(s.charAt(pos)))
				pos++;
			// At most nine digits, so Integer.parseInt cannot overflow: 999,999,999 is below
			// 2^31-1.
			if (pos == begin || pos - begin > 9)
				return null;
			result[i] = Integer.parseInt(s.substring(begin, pos));
			if (i < 2)
			{
				// The third number needs no separator after it. The caller checks what follows it
				// at the end position.
				if (pos >= s.length() || s.charAt(pos) != seps[i])
					return null;
				pos++;
			}
		}
		result[3] = pos;
		return result;
	}

	static void checkRange(String s, int value, int min, int max)
	{
		if (value < min || value > max)
			throw new IllegalArgumentException("Value out of range in '" + s + "'");
	}

	static String pad(int value, int width)
	{
		StringBuffer sb = new StringBuffer(String.valueOf(value));
		while (sb.length() < width)
			sb.insert(0, '0');
		return sb.toString();
	}

	static long utcMillis(int year, int month, int day, int hour, int minute, int second)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// clear() drops the milliseconds of the current time, which the calendar constructor sets.
		// Without it the result would carry them.
		cal.clear();
		// Calendar months are 0-based.
		cal.set(year, month - 1, day, hour, minute, second);
		return cal.getTimeInMillis();
	}
}
