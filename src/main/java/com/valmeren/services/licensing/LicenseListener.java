package com.valmeren.services.licensing;

/**
 * Is told when the state of a license changes (expired, extended, warning, confirm error).
 */
public interface LicenseListener
{
	/**
	 * evt tells which of the state changes happened.
	 */
	void licenseChanged(LicenseEvent evt);
}
