package com.valmeren.util;

/**
 * Holds a long that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that the String constructor reads.
 */
public class LongHolder
{
	private long m_value;

	public LongHolder(long value)
	{
		m_value = value;
	}

	public LongHolder(String value)
	{
		m_value = Long.parseLong(value);
	}

	public void setValue(long value)
	{
		m_value = value;
	}

	public long longValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Long.toString(m_value);
	}
}
