/*
 * Control part of a busdoc. It holds the Action and a type flag that marks the document as either
 * a request for action or a reply on action. The constants name its tag, its attribute and the two
 * type values.
 */
package com.valmeren.co;

public interface Control extends CommunicationObject
{
    public static final String CONTROL_TAG = "control";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String REQUEST_ACTION_TYPE = "RequestForAction";
    public static final String REPLY_ACTION_TYPE = "ReplyOnAction";
    public static final String ACTION_TAG = "action";

    public void setAction(Action action);

    public Action getAction();


    public void setTypeIsRequestForAction();


    public void setTypeIsReplyOnAction();


    public boolean getTypeIsRequestForAction();


    public boolean getTypeIsReplyOnAction();

}
