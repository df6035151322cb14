package com.valmeren.co.dom;

import com.valmeren.co.Header;
import com.valmeren.co.Receiver;
import com.valmeren.co.Sender;
import com.valmeren.services.guid.Guid;

/**
 * <p>The header of a BusDoc: sender, receiver, message id (the correlation id), and the
 * optional transaction and process ids. A new header already carries a fresh correlation id,
 * so the id of a request is known before it is sent.
 */
public class HeaderImpl extends CommunicationObjectImpl implements Header {

	private SenderImpl sender;
	private ReceiverImpl receiver;
	private Guid correlationId;

	public HeaderImpl() {
		super(HEADER_TAG);
		// The order matters. createReceiver places the receiver after the sender and needs the
		// sender to exist, and the message id is appended after both.
		createSender();
		createReceiver();
		generateNewCorrelationId();
	}

	/**
	 * Replaces the sender by a new, empty one at the same place.
	 */
	public Sender createSender() {
		SenderImpl newSender = new SenderImpl();
		// On a first call into a header that already has children, the sender goes in front. Later
		// calls replace the old sender in place.
		if (sender == null && getFirstChild() != null) {
			insertBefore(newSender, getFirstChild());
		} else {
			replaceOrAppend(this, newSender, sender);
		}
		sender = newSender;
		return sender;
	}

	public Sender getSender() {
		return sender;
	}

	/**
	 * Replaces the receiver by a new, empty one at the same place.
	 */
	public Receiver createReceiver() {
		ReceiverImpl newReceiver = new ReceiverImpl();
		// sender is never null here, since the constructor creates it first. The first receiver
		// goes directly after the sender.
		if (receiver == null && sender.getNextSibling() != null) {
			insertBefore(newReceiver, sender.getNextSibling());
		} else {
			replaceOrAppend(this, newReceiver, receiver);
		}
		receiver = newReceiver;
		return receiver;
	}

	public Receiver getReceiver() {
		return receiver;
	}

	public void setCorrelationId(Guid id) {
		correlationId = id;
		// A null id removes the message id element.
		setChildText(this, MESSAGE_ID_TAG, id == null ? null : id.toString());
	}

	public Guid generateNewCorrelationId() {
		setCorrelationId(Guid.createGuid());
		return correlationId;
	}

	public Guid getCorrelationId() {
		return correlationId;
	}

	public void setTransactionId(String transactionId) {
		setChildText(this, TRANSACTION_ID_TAG, transactionId);
	}

	public String getTransactionId() {
		return childText(this, TRANSACTION_ID_TAG);
	}

	public void setProcessId(String processId) {
		setChildText(this, PROCESS_ID_TAG, processId);
	}

	public String getProcessId() {
		return childText(this, PROCESS_ID_TAG);
	}
}
