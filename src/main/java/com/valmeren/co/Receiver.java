package com.valmeren.co;

import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;

/**
 * <p>The receiver part of a BusDoc header: the receiving component and the address
 * the BusDoc is sent to.
 */
public interface Receiver
        extends BusinessElement {

    /**
     * COMPONENT_TAG has the same value as in Sender, so the enclosing receiver or sender element
     * tells them apart.
     */
    String RECEIVER_TAG = "receiver";
    String COMPONENT_TAG = "component";
    String SENT_TO_TAG = "sent-to";

    void setComponent(BusComponent component);

    BusComponent getComponent();

    void setSentTo(URI sentTo);

    URI getSentTo();
}
