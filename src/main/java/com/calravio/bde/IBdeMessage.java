/*
 * Gives read access to a server message. Code, type, text and source are plain getters, while each
 * optional part pairs a has* test with its getter. Details nest further messages through
 * IBdeMessageDetails.
 */
package com.calravio.bde;

/**
 * A message (information, warning or error) returned by the server.
 */
public interface IBdeMessage
{
	public String getMessageCode() throws BdeException;

	public String getMessageType() throws BdeException;

	public String getMessageText() throws BdeException;

	public String getMessageSource() throws BdeException;

	public String getMessageCorrectiveAction() throws BdeException;

	public boolean hasMessageCorrectiveAction();

	public String getMessageAdditionalHelpText() throws BdeException;

	public boolean hasMessageAdditionalHelpText();

	public String getMessageAdditionalHelpURI() throws BdeException;

	public boolean hasMessageAdditionalHelpURI();

	public String getMessageIndex() throws BdeException;

	public boolean hasMessageIndex();

	public boolean hasMessageDetails();

	/**
	 * The detail messages are read with an IBdeMessageIterator.
	 */
	public IBdeMessageDetails getMessageDetails() throws BdeException;

	public boolean hasMessageReference();

	public IBdeMessageReference getMessageReference() throws BdeException;
}
