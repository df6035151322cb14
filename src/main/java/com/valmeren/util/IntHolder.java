package com.valmeren.util;

/**
 * Holds an int that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that the String constructor reads.
 */
public class IntHolder
{
	private int m_value;

	public IntHolder(int value)
	{
		m_value = value;
	}

	public IntHolder(String value)
	{
		m_value = Integer.parseInt(value);
	}

	public void setValue(int value)
	{
		m_value = value;
	}

	public int intValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Integer.toString(m_value);
	}
}
