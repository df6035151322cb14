// Stand-in for the licence of the SLM licence-server client library (com.garrarix.bclm), which
// cannot be had here. See LicenseManager: every licence it hands out is refused.
package com.garrarix.bclm;

public class License
{
	private final int m_state;

	License(int state)
	{
		m_state = state;
	}

	/**
	 * @return the SLM result code of the licence, 0 only for a granted licence
	 */
	public int getState()
	{
		return m_state;
	}

	/**
	 * @return -1, no days are left on a refused licence
	 */
	public int getDaysLeft()
	{
		return -1;
	}

	/**
	 * @return the seconds between two confirms
	 */
	public int getConfirmTime()
	{
		return 60;
	}
}
