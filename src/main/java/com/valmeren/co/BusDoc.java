package com.valmeren.co;

import com.garrarix.b3.dom.Document;
import com.valmeren.connection.Message;
import com.valmeren.services.directory.BusComponent;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This interface represents a BusDoc.
 */
public interface BusDoc
        extends Document {

    /**
     * Root element name of a busdoc, and the names of its protocol-version and message-digest
     * attributes.
     */
    String BUSDOC_TAG = "busdoc";
    String PROTOCOLVERSION_ATTRIB = "version";
    String MESSAGEDIGEST_ATTRIB = "MD";


    /**
     * Set the userInfo communication object of this BusDoc.
     *
     * @param userInfoObject UserInfoCO object containing the userInfo.
     */
    void setUserInfo(UserInfoCo userInfoObject);

    /**
     * Set the userInfo communication object of this BusDoc.
     * This method should only be used by the parser.
     */
    void setUserInfoFromParser(UserInfoCo userInfoObject);

    /**
     * Set the license information communication object of this BusDoc.
     *
     * @param licenseInfoObject LicenseInfoCO object containing the license information.
     */
    void setLicenseInfo(LicenseInfoCo licenseInfoObject);


    /**
     * Set the content information communication object of this BusDoc.
     *
     * @param contInfoObject ContentInfoCO object containing the content information.
     */
    void setContentInfo(ContentInfoCo contInfoObject);


    /**
     * Get the userInfo communication object.
     *
     * @return The UserInfoCO object.
     */
    UserInfoCo getUserInfo();


    /**
     * Get the licenseInfo communication object.
     *
     * @return The LicenseInfoCO object.
     */
    LicenseInfoCo getLicenseInfo();


    /**
     * Get the content information communication object.
     *
     * @return The ContentInfoCO object.
     */
    ContentInfoCo getContentInfo();


    /**
     * Get the constructor of the busdoc.
     *
     * @return The constructor of the busdoc.
     */
    Constructor getConstructor();


    /**
     * Get the framework misc part of the BusDoc busdoc/control.
     *
     * @return The control objects in this BusDoc
     */
    Control getControl();


    /**
     * Set the header communication object of this BusDoc.
     *
     * @param headerObject HeaderCO object.
     */
    void setHeader(Header headerObject);


    /**
     * Get the header communication object.
     *
     * @return The HeaderCO object.
     */
    Header getHeader();


    /**
     * Create a BusDoc as a Reply to this BusDoc. The reply will be initialized with necessary framework things like:
     * Content-info, license-info, reply-action, correlation-id etc.
     *
     * @return The busdoc as asked for.
     */
    BusDoc createReply();


    /**
     * Set the information about the sender of the BusDoc in the communication-info.
     *
     * @param sender The BusComponent that specifies the sender of the messageObj.
     */
    void setSender(BusComponent sender);


    /**
     * Set the information about the receiver of the BusDoc in the communication-info.
     *
     * @param receiver The BusComponent that specifies the receiver of the messageObj.
     */
    void setReceiver(BusComponent receiver);


    /**
     * Add a communication object to this BusDoc object. The added object will be represented
     * in the BusDoc.
     *
     * @param newCO The new communication object
     */
    void addCO(CommunicationObject newCO);

    /**
     * Get the first communicationobject inside this busdoc. If there are more than one communication object,
     * the subsequent objects can only be found using the getNextCommunicationObject method on the
     * result of this method.
     *
     * @return The first communication object
     */
    CommunicationObject getFirstCO();

    /**
     * Delete all the communication objects in this BusDoc.
     */
    void deleteCOs();


    /**
     * Check if there are errors in the BusDoc.
     */
    boolean hasErrors();

    /**
     * Add an error object to this busdoc.
     */
    void addError(CommunicationObject error);

    /**
     * Returns an enumeration of the error objects in this busdoc.
     */
    Enumeration getErrors();


    /**
     * Converts this BusDoc into a text message.
     *
     * @return The message
     */
    Message toMessage();


    /**
     * Lookup a link by using its id.
     * If the BusDoc does not yet contain a link with the given id,
     * A link will be created and returned.
     *
     * @param id the id of the link.
     * @return the link.
     */
    BusinessElementLink getLink(String id);

    /**
     * Merge the links in the given Hashtable with the links of this busdoc.
     */
    void mergeLinks(Hashtable links);

    /**
     * Merge the links in the given Enumeration with the links of this busdoc.
     */
    void mergeLinks(Enumeration linksEnum);

    /**
     * Use this when a lookup must not add a link, because getLink creates a link for an unknown
     * id.
     */
    boolean hasLink(String id);

    /**
     * Enumerates the links held by this busdoc, including any that getLink created on demand.
     */
    Enumeration getLinks();

    /**
     * The version is an int, while the busdoc declares PROTOCOLVERSION_ATTRIB as the attribute
     * name for a protocol version.
     */
    int getVersion();

    /**
     * Pairs with getVersion. ContentInfoCo, LicenseInfoCo and UserInfoCo each declare their own
     * PROTOCOLVERSION constant.
     */
    void setVersion(int version);

    /**
     * Takes a digest type name, not a digest value. MESSAGEDIGEST_ATTRIB ("MD") is the attribute
     * name declared for the digest.
     */
    void setMessageDigest(String type);

}
