/*
 * Keeps the sender's component and reply-to URI both as objects in fields, which the getters
 * return, and as text of child elements written by CommunicationObjectImpl.setChildText.
 */
package com.valmeren.co.dom;

import com.valmeren.co.Sender;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;

/**
 * <p>The sender part of a header: &lt;sender&gt;&lt;component&gt;id&lt;/component&gt;
 * &lt;reply-to&gt;uri&lt;/reply-to&gt;&lt;/sender&gt;. The component is written by its identifier.
 */
public class SenderImpl extends BusinessElementImpl implements Sender {

	private BusComponent component;
	private URI replyTo;

	public SenderImpl() {
		super(SENDER_TAG);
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

	public void setReplyTo(URI replyTo) {
		this.replyTo = replyTo;
		CommunicationObjectImpl.setChildText(this, REPLY_TO_TAG, replyTo == null ? null : replyTo.toString());
	}

	/**
	 * Gives the field, not the text of the reply-to child.
	 */
	public URI getReplyTo() {
		return replyTo;
	}
}
