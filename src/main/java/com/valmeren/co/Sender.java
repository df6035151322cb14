package com.valmeren.co;

import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;

/**
 * <p>The sender part of a BusDoc header: the sending component and the address
 * the reply has to go to.
 */
public interface Sender
        extends BusinessElement {

    String SENDER_TAG = "sender";
    String COMPONENT_TAG = "component";
    /**
     * The reply-to address is where the reply goes. It is separate from the receiver's sent-to
     * address.
     */
    String REPLY_TO_TAG = "reply-to";

    void setComponent(BusComponent component);

    BusComponent getComponent();

    void setReplyTo(URI replyTo);

    URI getReplyTo();
}
