package com.valmeren.version;

/**
 * Reads the protocol version a BusDoc carries in its version attribute.
 */
public class ProtocolVersion
{
	/**
	 * @param version the text of the version attribute
	 * @return the version number; 0 when the text is null or empty (no version given)
	 */
	public static int StringToVersion(String version)
	{
		if (version == null || version.length() == 0)
			return 0;
		return Integer.parseInt(version.trim());
	}
}
