package com.garrarix.b3impl.about;

/**
 * Getters return null when a value is not known.
 */
public interface IInstallationComponentInfo
{
	/**
	* The name of this installation component
	*/
	public String getComponentName();
	/**
	* The product version, e.g. 9.01 (c)
	*/
	public String getVersion();

	/**
	* The patch level, multiple strings separated by an underscore.
	* e.g., "12", "11_00_1999"
	*/
	public String getPatchLevel();

	/**
	* Just the build number.
	*/
	public String getBuildNumber();

	/**
	 * Build identifier as a plain string.
	 */
	public String getBuildGuid();

	/**
	* e.g., hh:mm:ss dd-mm-yyyy UTC
	*/
	public String getBuildDateString();

	/**
	 * Source control configuration text, possibly spanning several lines.
	 */
	public String getSourceControlConfiguration();

	public String getCopyrightMessage();
}
