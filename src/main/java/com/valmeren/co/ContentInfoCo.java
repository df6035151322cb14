/*
 * Content-information communication object of a busdoc, using protocol version 4.
 */
package com.valmeren.co;

public interface ContentInfoCo extends CommunicationObject {
    String CONTENTINFO_TAG = "cont-inf";
    String DATA_TAG = "data";
    int PROTOCOLVERSION = 4;

    boolean checkLicenseId();

    void setContentData(String contentData);
}
