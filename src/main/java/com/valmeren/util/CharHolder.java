package com.valmeren.util;

/**
 * Holds a char that a called method can replace (an out or in/out parameter).
 * toString() gives the text form of the value (for a char, the character itself).
 */
public class CharHolder
{
	private char m_value;

	public CharHolder(char value)
	{
		m_value = value;
	}

	public void setValue(char value)
	{
		m_value = value;
	}

	public char charValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Character.toString(m_value);
	}
}
