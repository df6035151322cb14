package com.valmeren.version;

import com.garrarix.b3impl.about.AdapterComponentInfo;

/**
 * Version information of this build, as recorded in AdapterComponentInfo.
 */
public class Version
{
	private static final AdapterComponentInfo s_info = new AdapterComponentInfo();

	/**
	 * @return the build number, "Unknown" when the build did not set it
	 */
	public static String getB3BuildNumber()
	{
		return filter(s_info.getBuildNumber());
	}

	/**
	 * @param serverType the type of the server, e.g. "Generic"
	 * @return the server type followed by version, patch level and build number,
	 *         e.g. "Generic 6.2.12.152"
	 */
	public static String getTypeAndVersion(String serverType)
	{
		return serverType + " " + filter(s_info.getVersion()) + "." + filter(s_info.getPatchLevel())
			+ "." + filter(s_info.getBuildNumber());
	}

	private static String filter(String string)
	{
		return string == null ? "Unknown" : string;
	}
}
