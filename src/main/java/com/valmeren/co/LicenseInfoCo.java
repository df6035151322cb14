/*
 * License-information communication object using protocol version 3. It holds license data,
 * accepts override data made of a password and a validity type, and reports its key check.
 */
package com.valmeren.co;

/**
 * The LicenseInfo communication object.
 */

public interface LicenseInfoCo extends CommunicationObject {
    String LICENSEINFO_TAG             = "lic-inf";
    String DATA_TAG                    = "data";
    int    PROTOCOLVERSION             = 3;
                                          
    void setOverrideData(String password, int validType);

    boolean checkKey();

    void setLicenseData(String licenseData);
}
