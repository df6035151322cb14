package com.valmeren.baanC;

/**
 * Exception that carries the messageId that was found
 * to cause it
 */
class MessageIdFound extends RuntimeException {
	String messageId;
	
	/**
	 * Constructor
	 * @param messageId the messageId to be stored.
	 */
	MessageIdFound(String messageId) {
		this.messageId = messageId;
	}
	/**
	 * Method that returns the messageId as a String
	 * @return the messageId passed to constructor as a String
	 */
	String getMessageId() {
		return (this.messageId);	
	}
}
