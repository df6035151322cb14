package com.valmeren.util;

/**
 * Holds a float that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that Float.valueOf(String) reads.
 */
public class FloatHolder
{
	private float m_value;

	public FloatHolder(float value)
	{
		m_value = value;
	}

	public FloatHolder(Float value)
	{
		m_value = value.floatValue();
	}

	public void setValue(float value)
	{
		m_value = value;
	}

	public float floatValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Float.toString(m_value);
	}
}
