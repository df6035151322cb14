// Stand-in for the SLM licence-server client library (com.garrarix.bclm, a native client of the
// licence server), which cannot be had here. It grants no licence: every request is refused.
package com.garrarix.bclm;

public class LicenseManager
{
	/** SLM code "Out of licenses for product", the state of every licence handed out here. */
	static final int REFUSED = 8;

	/**
	 * @return 0, the library is initialized (requests are then refused)
	 */
	public static int Initialize(String appName)
	{
		return 0;
	}

	/**
	 * @return a licence in the refused state
	 */
	public static License RequestLicense(int productID, String userName, String hostName)
	{
		return new License(REFUSED);
	}

	/** The licence keeps its refused state. */
	public static void ConfirmLicense(License license)
	{
	}

	public static void ReleaseLicense(License license)
	{
	}
}
