/*
 * Requests licences of several kinds from LicenseFactory and one from LicenseCache, and checks
 * that each comes back refused. assertRefused releases the licence in a finally block, so it is
 * released even when an assertion fails. A further test checks the host name the request is made
 * for, and another that the cache hands out one shared object per product.
 */
package com.valmeren.services.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The license server grants no license here (its client stand-in refuses every request), so every
 * license the factory requests must come back refused: no days left, expired.
 */
public class LicenseFactoryTest
{
	private static void assertRefused(ILicense license)
	{
		// A refused licence shows as -1 days left, "Expired" as the formatted date, and a message
		// containing "is not valid".
		try {
			assertEquals(-1, license.getDaysLeft());
			assertEquals("Expired", license.getFormattedExpirationDate());
			assertTrue(license.getMessage(), license.getMessage().contains("is not valid"));
		} finally {
			license.release();
		}
	}

	@Test
	public void everyLicenseIsRefused() throws LicenseException
	{
		assertRefused(LicenseFactory.createStudioLicense());
		assertRefused(LicenseFactory.createXMLConnectorLicense());
		assertRefused(LicenseFactory.createNamedUserLicense(ILicense.PRODUCT_ID_JAVA));
		assertRefused(LicenseFactory.createNamedUserLicense(ILicense.PRODUCT_ID_JAVA, "user", "host.example"));
		assertRefused(LicenseFactory.createServerLicense(ILicense.PRODUCT_ID_JDBCCONNECTOR, "JDBCConnector"));
		assertRefused(LicenseFactory.createConcurrentUserLicense(ILicense.PRODUCT_ID_SOAPCONNECTOR));
	}

	@Test
	public void licenseIsRequestedForTheHostWithoutDomain() throws LicenseException
	{
		ILicense license = LicenseFactory.createNamedUserLicense(ILicense.PRODUCT_ID_JAVA, "user", "pc1.corp.example");
		try {
			// "pc1.corp.example" becomes "pc1": the host name is cut at its first dot.
			assertEquals("pc1", license.getHostName());
		} finally {
			license.release();
		}
	}

	@Test
	public void cacheHandsOutTheRefusedServerLicense()
	{
		LicenseCache cache = new LicenseCache();
		ILicense license = cache.get(ILicense.PRODUCT_ID_XMLCONNECTOR, "XMLConnector");
		assertEquals(-1, license.getDaysLeft());
		// A second get with the same product id but another name returns the identical object, so
		// here the cache entry depends on the product id alone.
		assertTrue(license == cache.get(ILicense.PRODUCT_ID_XMLCONNECTOR, "other"));
		cache.clear(true);
	}
}
