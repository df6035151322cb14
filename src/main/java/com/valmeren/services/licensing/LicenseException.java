package com.valmeren.services.licensing;

/**
 * Class holding exception information.
 */
public class LicenseException extends Exception
{
    /**
     * Constructor.
     * @param message the string-message
     */
    public LicenseException(String message)
    {
	super(message);
    }


    /**
     * Constructor using BCLM ECode.
     * @param code the BCLM ECode
     */
    public LicenseException(int code)
    {
	// The message is the SLM code text, e.g. 8 gives "Out of licenses for product".
	super(License.fromBclmCode2String(code));
    }
}
