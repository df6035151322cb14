/*
 * Keeps the receiver's component and sent-to URI both as objects in fields, which the getters
 * return, and as text of child elements written by CommunicationObjectImpl.setChildText.
 */
package com.valmeren.co.dom;

import com.valmeren.co.Receiver;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;

/**
 * <p>The receiver part of a header: &lt;receiver&gt;&lt;component&gt;id&lt;/component&gt;
 * &lt;sent-to&gt;uri&lt;/sent-to&gt;&lt;/receiver&gt;. The component is written by its identifier.
 */
public class ReceiverImpl extends BusinessElementImpl implements Receiver {

	private BusComponent component;
	private URI sentTo;

	public ReceiverImpl() {
		super(RECEIVER_TAG);
	}

	public void setComponent(BusComponent component) {
		this.component = component;
		// A null component removes the component child; otherwise its identifier replaces any text
		// the child held before.
		CommunicationObjectImpl.setChildText(this, COMPONENT_TAG, component == null ? null : component.getIdentifier());
	}

	public BusComponent getComponent() {
		return component;
	}

	public void setSentTo(URI sentTo) {
		this.sentTo = sentTo;
		CommunicationObjectImpl.setChildText(this, SENT_TO_TAG, sentTo == null ? null : sentTo.toString());
	}

	/**
	 * Gives the field, not the text of the sent-to child.
	 */
	public URI getSentTo() {
		return sentTo;
	}
}
