package com.valmeren.services.licensing;

/**
 * License with a Concurrent User License Type.
 */
public class ConcurrentUserLicense extends License {
    /**
     * Constructs a concurrent user license using the default user name and host name.
     *
     * @param	productID	the product key identifier
     *
     * @exception LicenseException Thrown when license cannot be initialized.
     */
    public ConcurrentUserLicense(int productID) throws LicenseException
    {
  	   // Uses the user.name system property and the local host name.
  	   super(productID);
    }

    /**
     * Does nothing at the moment.
     */
    protected void writeLicenseToCache(int productID, String userName, String hostName, String appName, com.garrarix.bclm.License license)
    {
    }


    /**
     * Does nothing at the moment, always returns null indicating license is not in cache.
     * @return null
     */
    protected com.garrarix.bclm.License readLicenseFromCache(int productID, String userName, String hostName, String appName)
    {
	// Returning null here makes the caller treat the license as absent from the cache.
	return null; // not in cache
    }
}
