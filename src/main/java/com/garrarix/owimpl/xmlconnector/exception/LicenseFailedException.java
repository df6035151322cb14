package com.garrarix.owimpl.xmlconnector.exception;

/**
 * 
 * This Exception should be thrown when License checking is failed.
 *
 */

public class LicenseFailedException extends Exception
{
	/**
	 * Mapped to XMLC_4002, the same code as LicenseException.
	 */
	public LicenseFailedException( String message )
	{
		super ( message );
	}
}
