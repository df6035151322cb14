package com.valmeren.co;

/**
 * <p>An action carried by a Control communication object, e.g. a "ping" request.
 */
public interface Action
        extends CommunicationObject {

    /**
     * Element and attribute names used for the action in the BusDoc.
     */
    String ACTION_TAG = "action";
    String TYPE_ATTRIBUTE = "type";

    void setActionType(String type);

    String getActionType();

    void setActionParameter(String param);

    String getActionParameter();
}
