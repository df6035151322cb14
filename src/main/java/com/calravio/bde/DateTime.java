/*
 * Holds a UTC date-time as six int fields and converts it to and from the xsd:dateTime text form.
 * valueOf reuses the package-private helpers of Date to read the date and time number triples and
 * to check ranges, then handles an optional fraction and zone. getTime and hashCode both go
 * through Date.utcMillis, so objects with equal fields also have equal hashes.
 */
package com.calravio.bde;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A point in time (xsd:dateTime) in UTC with whole seconds; the month is 1-based. The string form
 * is <code>yyyy-mm-ddThh:mm:ss.00Z</code>, e.g. <code>2005-11-23T20:27:30.00Z</code>.
 */
public class DateTime implements java.io.Serializable
{
	private final int m_year;
	private final int m_month;
	private final int m_day;
	private final int m_hour;
	private final int m_minute;
	private final int m_second;

	/**
	 * Stores the values as given without checking them; only valueOf validates ranges.
	 */
	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		m_year = year;
		m_month = month;
		m_day = day;
		m_hour = hour;
		m_minute = minute;
		m_second = second;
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

	public int getHour()
	{
		return m_hour;
	}

	public int getMinute()
	{
		return m_minute;
	}

	public int getSecond()
	{
		return m_second;
	}

	/**
	 * @return milliseconds since 1970-01-01T00:00:00Z; orders date-times.
	 */
	public long getTime()
	{
		// Date.utcMillis sets the fields on a cleared UTC GregorianCalendar, so milliseconds are
		// zero, and the lenient calendar rolls an out-of-range field such as day 31 of February
		// into the next month instead of rejecting it.
		return Date.utcMillis(m_year, m_month, m_day, m_hour, m_minute, m_second);
	}

	/**
	 * Parses <code>yyyy-mm-ddThh:mm:ss</code>, optionally followed by a fraction of seconds
	 * (dropped) and a zone <code>Z</code> or <code>+hh:mm</code>/<code>-hh:mm</code> (converted to
	 * UTC); without a zone the value is taken as UTC. The empty string gives
	 * 1970-01-01T00:00:00.00Z.
	 *
	 * @throws IllegalArgumentException if the string is null or not in that form
	 */
	public static DateTime valueOf(String s)
	{
		if (s == null)
			throw new IllegalArgumentException("DateTime string is null");
		String t = s.trim();
		// A blank string, after trimming, yields the epoch instead of an error.
		if (t.length() == 0)
			return new DateTime(1970, 1, 1, 0, 0, 0);

		int[] d = Date.parseFields(t, 0, '-', '-');
		// parseFields returns the end position in d[3]; the character there must be 'T', and d[3]
		// equal to the length means nothing follows the date.
		if (d == null || d[3] >= t.length() || t.charAt(d[3]) != 'T')
			throw invalid(s);
		int[] tm = Date.parseFields(t, d[3] + 1, ':', ':');
		if (tm == null)
			throw invalid(s);
		// The day is checked only against 1..31, not against the month, so 2005-02-31 passes here.
		Date.checkRange(s, d[1], 1, 12);
		Date.checkRange(s, d[2], 1, 31);
		Date.checkRange(s, tm[0], 0, 23);
		Date.checkRange(s, tm[1], 0, 59);
		Date.checkRange(s, tm[2], 0, 59);

		int pos = tm[3];
		// Fraction digits are skipped and never stored, and a dot without digits is rejected.
		if (pos < t.length() && t.charAt(pos) == '.')
		{
			pos++;
			int begin = pos;
			while (pos < t.length() && Character.isDigit(t.charAt(pos)))
				pos++;
			if (pos == begin)
				throw invalid(s);
		}
		int offsetMinutes = 0;
		if (pos < t.length())
		{
			char c = t.charAt(pos);
			// 'Z' is accepted only as the very last character.
			if (c == 'Z' && pos + 1 == t.length())
			{
				pos++;
			}
			else if ((c == '+' || c == '-') && t.length() == pos + 6 && t.charAt(pos + 3) == ':')
			{
				try
				{
					// The offset must be exactly six characters ending the string: sign, hh, ':'
					// and mm. For example +01:30 gives 90 and -05:00 gives -300. The offset hours
					// and minutes are not range-checked.
					int h = Integer.parseInt(t.substring(pos + 1, pos + 3));
					int m = Integer.parseInt(t.substring(pos + 4, pos + 6));
					offsetMinutes = (c == '+' ? 1 : -1) * (h * 60 + m);
				}
				catch (NumberFormatException e)
				{
					throw invalid(s);
				}
				pos += 6;
			}
			else
			{
				throw invalid(s);
			}
		}

		// With no zone, 'Z' or +00:00, the parsed fields are kept as they are and are not
		// normalised by the calendar.
		if (offsetMinutes == 0)
			return new DateTime(d[0], d[1], d[2], tm[0], tm[1], tm[2]);
		// Subtracting the offset turns local time into UTC: 10:00+01:30 minus 90 minutes gives
		// 08:30Z. The UTC calendar then splits the millis back into fields, carrying over day,
		// month and year boundaries.
		long millis = Date.utcMillis(d[0], d[1], d[2], tm[0], tm[1], tm[2]) - offsetMinutes * 60000L;
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(millis);
		return new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
			cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
			cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
	}

	private static IllegalArgumentException invalid(String s)
	{
		return new IllegalArgumentException("Invalid dateTime '" + s + "', expected yyyy-mm-ddThh:mm:ss");
	}

	public String toString()
	{
		// Always writes a fixed '.00' fraction and 'Z'. pad only adds leading zeros, so a year
		// above 9999 prints more than four digits.
		return Date.pad(m_year, 4) + "-" + Date.pad(m_month, 2) + "-" + Date.pad(m_day, 2) + "T"
			+ Date.pad(m_hour, 2) + ":" + Date.pad(m_minute, 2) + ":" + Date.pad(m_second, 2) + ".00Z";
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof DateTime))
			return false;
		DateTime d = (DateTime) o;
		return d.m_year == m_year && d.m_month == m_month && d.m_day == m_day
			&& d.m_hour == m_hour && d.m_minute == m_minute && d.m_second == m_second;
	}

	public int hashCode()
	{
		// Seconds since the epoch, cast to int.
		return (int) (getTime() / 1000L);
	}
}
