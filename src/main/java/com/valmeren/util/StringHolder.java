package com.valmeren.util;

/**
 * Holds a String that a called method can replace (an out or in/out parameter).
 * toString() gives the String itself.
 */
public class StringHolder
{
	private String m_value;

	public StringHolder(String value)
	{
		m_value = value;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

	public String toString()
	{
		return m_value;
	}
}
