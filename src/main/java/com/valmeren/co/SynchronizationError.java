package com.valmeren.co;

/**
 * The SynchronizationError interface represents a SynchronizationError object, a collection
 * of error or informational messages stating possible problems that
 * occured during an action.
 */
public interface SynchronizationError
        extends CommunicationObject {

    /**
     * The same element names as BusError.ERROR_TAG and WARNING_TAG.
     */
    String ERROR_TAG = "error";
    String WARNING_TAG = "warning";
    /**
     * Child element names for the field, code and description that the setters and getters carry.
     */
    String FIELDNAME_TAG = "FieldName";
    String MESSAGECODE_TAG = "MessageCode";
    String MESSAGEDESCRIPTION_TAG = "MessageDescription";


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


    void setFieldName(String fieldName);

    void setMessageCode(String code);

    void setMessageDescription(String description);

    /**
     * Records the element the error concerns. Tuple.addError attaches errors of this kind to a
     * tuple.
     */
    void setBusinessElement(BusinessElement element);


    String getFieldName();


    String getMessageCode();


    String getMessageDescription();


    BusinessElement getBusinessElement();

}
