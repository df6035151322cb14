package com.valmeren.services.licensing;

/**
 * Class that wraps somes of the static License* classes to be accessed via COM.
 * The method names are like this 'LicenseFactory_createStudioLicense'.
 */
public class AccessForCom {
    /**
     * Each method forwards to the LicenseFactory method of the same name, so COM callers reach
     * static methods through an instance.
     */
    public ILicense LicenseFactory_createStudioLicense() throws LicenseException
    {
	return LicenseFactory.createStudioLicense();
    }


    public ILicense LicenseFactory_createXMLConnectorLicense() throws LicenseException
    {
	return LicenseFactory.createXMLConnectorLicense();
    }


    public ILicense LicenseFactory_createNamedUserLicense(int productID) throws LicenseException
    {
	return LicenseFactory.createNamedUserLicense(productID);
    }


    /**
     * The same user ID parameter is passed on unchanged to createServerLicense.
     */
    public ILicense LicenseFactory_createServerLicense(int productID, String userID) throws LicenseException
    {
	return LicenseFactory.createServerLicense(productID, userID);
    }


    public ILicense LicenseFactory_createConcurrentUserLicense(int productID) throws LicenseException
    {
	return LicenseFactory.createConcurrentUserLicense(productID);
    }
}
