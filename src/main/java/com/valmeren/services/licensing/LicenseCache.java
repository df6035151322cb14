package com.valmeren.services.licensing;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class that caches licenses.
 * The class will automatically remove the licenses from the cache if an EXPIRED 
 * event is received.
 */
public class LicenseCache implements LicenseListener {

	private static final ILogger s_logger = LoggerFactory.createLogger(LicenseCache.class);

    /**
     * Hashtable with licenses, the keys are product IDs
     */
    private Hashtable m_licenses = new Hashtable();


    /**
     * Constructor.
     */
    public LicenseCache()
    {
	s_logger.message("LicenseCache: constructor");
    }


    /**
     * Adds a license to the cache.
     * @param license The license
     */
    public void put(ILicense license)
    {
	int productID = license.getProductId();
	// A second license for the same product ID replaces the first, but the first stays subscribed
	// as a listener.
	m_licenses.put(new Integer(productID), license);
	license.addLicenseListener(this);
	s_logger.message("LicenseCache: license " + productID + " stored in cache");
    }


    /**
     * Gets a license from the cache.
     * If the given productID cannot be found a new license is created for 
     * that productID as specified by the LicenseFactory.createServerLicense method.
     * @param productID the product ID to search for
     * @param userName the user name for license
     * @return the license, null if no license could be found/created.
     */
    public ILicense get(int productID, String userName)
    {
	// The user name is only used when a license has to be created; a cached one is returned
	// whatever the user.
	ILicense license = (ILicense) m_licenses.get(new Integer(productID));

	if (license == null) {
	    try {
		s_logger.message("LicenseCache: license " + productID + " not found in cache, create new license");
		license = LicenseFactory.createServerLicense(productID, userName);
		s_logger.message("LicenseCache: " + license.getMessage());
		this.put(license);
	    } catch (LicenseException e) {
		// A failed creation is only logged, and null is returned to the caller.
		s_logger.message("LicenseCache: license " + productID + " could not be created, exception: " + e.toString());
	    }
	} else {
	    s_logger.message("LicenseCache: license " + productID + " retrieved from cache");
	}

	return license;
    }

    
    /**
     * Clears the cache (optionally releasing the licenses)
     * @param releaseLicenses if true the licenses are released
     */
    public void clear(boolean releaseLicenses)
    {
    	ILicense license; 
    	
	for (Enumeration enumLic = m_licenses.elements(); enumLic.hasMoreElements();) {
	    license=(ILicense)enumLic.nextElement(); 

	    // Listeners are removed first so a release cannot send events back into this cache while
	    // it is being cleared.
	    license.removeLicenseListener(this);
	    if (releaseLicenses)
		license.release();
	}
   	m_licenses.clear();

   	s_logger.message("LicenseCache: cleared");
    }


    /**
     * Called when the state of the license changes.
     * @param evt the license event
     */
    public void licenseChanged(LicenseEvent evt)
    {
	ILicense license = evt.getLicense();

	s_logger.message( "LicenseCache: received licenseChanged event for product ID " + license.getProductId() + ", message: " + evt.getMessage());

	if (evt.getReason() == LicenseEvent.REASON_EXPIRED) 
	{
	    license.removeLicenseListener(this);
	    int productID = license.getProductId();
	    // Only EXPIRED evicts; warning, extended and confirm-error events leave the cache
	    // unchanged.
	    m_licenses.remove(new Integer(productID));
	    s_logger.message("LicenseCache: license " + productID + " removed from cache");
	}
    }

}
