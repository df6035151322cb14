package com.valmeren.util;

import com.valmeren.services.datatypes.BinBase64;

/**
 * Holds a byte array that a called method can replace (an out or in/out parameter).
 * toString() gives the Base64 text that the String constructor reads.
 */
public class ByteArrayHolder
{
	private byte[] m_value;

	/**
	 * @param base64 the bytes as Base64 text
	 */
	public ByteArrayHolder(String base64)
	{
		m_value = BinBase64.ByteArrayFromBase64String(base64);
	}

	public void setValue(byte[] value)
	{
		m_value = value;
	}

	public byte[] getValue()
	{
		return m_value;
	}

	public String toString()
	{
		return BinBase64.Base64StringFromByteArray(m_value);
	}
}
