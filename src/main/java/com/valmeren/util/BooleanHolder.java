package com.valmeren.util;

/**
 * Holds a boolean that a called method can replace (an out or in/out parameter).
 * toString() gives "true" or "false".
 */
public class BooleanHolder
{
	private boolean m_value;

	public BooleanHolder(boolean value)
	{
		m_value = value;
	}

	public void setValue(boolean value)
	{
		m_value = value;
	}

	public boolean booleanValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Boolean.toString(m_value);
	}
}
