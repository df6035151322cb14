package com.calravio.bde;

/**
 * The server answered a BDE request with an error result; the result is available as a message.
 */
public class BdeResultException extends BdeException
{
	private final IBdeMessage m_message;

	/**
	 * The exception text is the message text of the result (BdeMessage.toString).
	 */
	public BdeResultException(IBdeMessage message)
	{
		// A null message gives a null exception text; getBdeMessage then returns null.
		super(message == null ? null : message.toString());
		m_message = message;
	}

	/**
	 * @return the result message sent by the server
	 */
	public IBdeMessage getBdeMessage()
	{
		return m_message;
	}
}
