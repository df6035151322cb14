package com.valmeren.services.licensing;

/**
 * Creates the licenses of the products; each one is requested from the SLM license server.
 */
public class LicenseFactory
{
	/**
	 * A license of the SLM server for one user on one host.
	 */
	private static class NamedUserLicense extends License
	{
		/**
		 * No user or host is passed, so License chooses the current ones.
		 */
		NamedUserLicense(int productID) throws LicenseException
		{
			super(productID);
		}

		NamedUserLicense(int productID, String userName, String hostName) throws LicenseException
		{
			super(productID, userName, hostName);
		}
	}

	/**
	 * A license of the SLM server for a server; the user name is the server's (service) name and
	 * the host is the local host.
	 */
	private static class ServerLicense extends License
	{
		/**
		 * No host is passed, so the license is for the local host.
		 */
		ServerLicense(int productID, String userName) throws LicenseException
		{
			super(productID, userName);
		}
	}

	/**
	 * @return the Studio license of the current user on this host
	 */
	public static ILicense createStudioLicense() throws LicenseException
	{
		return createNamedUserLicense(ILicense.PRODUCT_ID_STUDIO);
	}

	/**
	 * @return the XML Connector license, a concurrent user license
	 */
	public static ILicense createXMLConnectorLicense() throws LicenseException
	{
		return createConcurrentUserLicense(ILicense.PRODUCT_ID_XMLCONNECTOR);
	}

	/**
	 * @return a license of the product for the current user (user.name) on this host
	 */
	public static ILicense createNamedUserLicense(int productID) throws LicenseException
	{
		return new NamedUserLicense(productID);
	}

	/**
	 * @return a license of the product for the given user on the given host
	 */
	public static ILicense createNamedUserLicense(int productID, String user, String host) throws LicenseException
	{
		return new NamedUserLicense(productID, user, host);
	}

	/**
	 * @param userID the name the server is licensed under, e.g. its server type
	 * @return a license of the product for the server on this host
	 */
	public static ILicense createServerLicense(int productID, String userID) throws LicenseException
	{
		return new ServerLicense(productID, userID);
	}

	/**
	 * Returns the kind of license that createXMLConnectorLicense uses.
	 */
	public static ILicense createConcurrentUserLicense(int productID) throws LicenseException
	{
		return new ConcurrentUserLicense(productID);
	}

	/**
	 * @return a license that asks no license server and never expires
	 */
	public static ILicense createDummyLicense(int productID, String user, String host)
	{
		// Throws no LicenseException, so callers get this license without any license server.
		return new DummyLicense(productID, user, host);
	}
}
