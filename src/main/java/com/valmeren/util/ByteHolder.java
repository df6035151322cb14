package com.valmeren.util;

/**
 * Holds a byte that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that the String constructor reads.
 */
public class ByteHolder
{
	private byte m_value;

	public ByteHolder(byte value)
	{
		m_value = value;
	}

	public ByteHolder(String value)
	{
		m_value = Byte.parseByte(value);
	}

	public void setValue(byte value)
	{
		m_value = value;
	}

	public byte byteValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Byte.toString(m_value);
	}
}
