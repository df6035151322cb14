package com.valmeren.services.runtime;

/**
 * The bus settings (such as bus.services.directory.Root and bus.services.directory.ServerURL),
 * read from the system properties.
 */
public class BusProperties
{
	/**
	 * @return the value of the setting, null when it is not set
	 */
	public static String getProperty(String key)
	{
		// The property is read anew on every call, so a value set later is seen at once.
		return System.getProperty(key);
	}
}
