package com.garrarix.b3.server;

import com.valmeren.services.licensing.LicenseException;

/**
 * This class represents a Server License Exception. 
 *
 */
public class ServerLicenseException extends LicenseException {

    /**
     * Constructors are package-private, so only code in this package can create this exception.
     */
    ServerLicenseException(String theError) {
	super(theError);
    }

    ServerLicenseException(int theError) {
	super(theError);
    }

}
