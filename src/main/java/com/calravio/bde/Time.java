package com.calravio.bde;

/**
 * A time of day (xsd:time) with whole seconds. The string form is <code>hh:mm:ss</code>, e.g.
 * <code>00:00:00</code>.
 */
public class Time implements java.io.Serializable
{
	private final int m_hour;
	private final int m_minute;
	private final int m_second;

	public Time(int hour, int minute, int second)
	{
		m_hour = hour;
		m_minute = minute;
		m_second = second;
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
	 * @return milliseconds since midnight; orders times of the same day.
	 */
	public long getTime()
	{
		// For example, 20:27:30 gives (20*60+27)*60+30 = 73,650 s, which is 73,650,000 ms.
		return ((m_hour * 60L + m_minute) * 60L + m_second) * 1000L;
	}

	/**
	 * Parses <code>hh:mm:ss</code>.
	 *
	 * @throws IllegalArgumentException if the string is null or not in that form
	 */
	public static Time valueOf(String s)
	{
		if (s == null)
			throw new IllegalArgumentException("Time string is null");
		String t = s.trim();
		int[] f = Date.parseFields(t, 0, ':', ':');
		// Trailing text is refused, so no fraction or zone is accepted.
		if (f == null || f[3] != t.length())
			throw new IllegalArgumentException("Invalid time '" + s + "', expected hh:mm:ss");
		Date.checkRange(s, f[0], 0, 23);
		Date.checkRange(s, f[1], 0, 59);
		Date.checkRange(s, f[2], 0, 59);
		return new Time(f[0], f[1], f[2]);
	}

	public String toString()
	{
		return Date.pad(m_hour, 2) + ":" + Date.pad(m_minute, 2) + ":" + Date.pad(m_second, 2);
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Time))
			return false;
		Time t = (Time) o;
		return t.m_hour == m_hour && t.m_minute == m_minute && t.m_second == m_second;
	}

	public int hashCode()
	{
		// For fields in range the value is at most 86,399,000, which fits in an int.
		return (int) getTime();
	}
}
