package com.valmeren.co;

import java.util.Enumeration;

/**
 * The BusError interface represents a BusError object, a collection
 * of error or informational messages stating possible problems that
 * occured during an action.
 */
public interface BusError
        extends CommunicationObject {

    /**
     * The element names for an error and a warning. The severity is reported by isError and
     * isWarning, which may both be false.
     */
    String ERROR_TAG = "error";
    String WARNING_TAG = "warning";
    String TYPE_ATTRIBUTE = "type";
    /**
     * Values for setErrorType and getErrorType. ERRORTYPE_UNKNOWN (0) covers errors not classified
     * as internal or application errors.
     */
    int ERRORTYPE_UNKNOWN = 0;
    int ERRORTYPE_INTERNAL = 1;
    int ERRORTYPE_APPLICATION = 2;


    /**
     * Get the error status (severity). If this flag is false neither warning nor error is set
     *
     * @return True if this is an error, otherwise false.
     */
    boolean isError();

    /**
     * Get the warning status (severity). If this flag is false neither warning nor error is set
     *
     * @return True if this is an warning, otherwise false.
     */
    boolean isWarning();

    /**
     * Add an error or informational message to this BusErrorCO object.
     * <p>
     * The localization of the message is done on basis of the localization of the associated
     * BusDoc.
     *
     * @param message The error message.
     */
    void addErrorMessage(String message);


    /**
     * Get the enumeration of the error or informational messages stored in this BusErrorCO object.
     *
     * @return An enumeration of all error messages of this BusErrorCO object.
     */
    Enumeration getErrorMessages();

    void setErrorType(int type);

    int getErrorType();

}
