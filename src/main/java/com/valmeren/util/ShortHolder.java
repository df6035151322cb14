package com.valmeren.util;

/**
 * Holds a short that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that the String constructor reads.
 */
public class ShortHolder
{
	private short m_value;

	public ShortHolder(short value)
	{
		m_value = value;
	}

	public ShortHolder(String value)
	{
		m_value = Short.parseShort(value);
	}

	public void setValue(short value)
	{
		m_value = value;
	}

	public short shortValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Short.toString(m_value);
	}
}
