package com.valmeren.util;

/**
 * Holds a double that a called method can replace (an out or in/out parameter).
 * toString() gives the text form that Double.valueOf(String) reads.
 */
public class DoubleHolder
{
	private double m_value;

	public DoubleHolder(double value)
	{
		m_value = value;
	}

	public DoubleHolder(Double value)
	{
		m_value = value.doubleValue();
	}

	public void setValue(double value)
	{
		m_value = value;
	}

	public double doubleValue()
	{
		return m_value;
	}

	public String toString()
	{
		return Double.toString(m_value);
	}
}
