/*
 * Receives messages from a JMS queue, checks a binary header and hands the payload to an installed
 * BusListener, sending anything it cannot process to a dead-letter queue. The constructor builds a
 * connection, a client-acknowledge session and a receiver whose message listener is this object,
 * but delivery starts only with start(); stop() halts delivery and closes every JMS resource. The
 * expected order is construct, installBusListener, then start, because onMessage only processes
 * while the status is STARTED. When a message carries a sender GUID, its reply queue is registered
 * with ConfigurationManager before the payload reaches the listener.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.util.ILoggers;
import com.garrarix.owimpl.b3.jms.util.Util;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.NotHandledException;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.NamingException;

 class JmsMessageReader
	implements	ExceptionListener, MessageListener
{

	/**
	 * The class object is looked up by name through classForName and cached in s_class; s_class
	 * has no initializer, so it is still null when this runs.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger(JmsMessageReader.s_class == null?
						(JmsMessageReader.s_class = classForName("com.garrarix.owimpl.b3.jms.JmsMessageReader")) : JmsMessageReader.s_class);

	/**
	 * Status codes double as indexes into STATUS_DESC: 0, 1 and 2.
	 */
	private static final int INITIALIZED = 0, STARTED = INITIALIZED + 1, STOPPED = STARTED + 1;

	private static final String[] STATUS_DESC = new String[] { "Initialized", "Started", "Stopped" };

	private static final String STATUS_DESC_CHOICE_FORMAT
			= Util.getChoiceFormatString(STATUS_DESC, "Unknown");
	
	private final GetConfiguration m_getConfiguration;
	
	/**
	 * Starts at 0 (INITIALIZED) by Java default; set to STARTED by start(), to STOPPED by stop(),
	 * and back to INITIALIZED by installBusListener.
	 */
	private int m_status;
	
	/**
	 * Receives each accepted payload in onMessage; null until installBusListener is called, and
	 * cleared again by stop().
	 */
	private BusListener m_listener = null;
	
	private QueueConnectionFactory m_queueConFact = null;
	
	private QueueConnection m_queueConnection = null;

	private QueueSession m_queueSession = null;
	
	private QueueReceiver m_queueReceiver = null;
	
	private Queue m_queue = null;
	
	
	/**
	 * Builds the factory, connection, session and receiver from the configuration, in that order,
	 * since each is created from the one before; the connection is left unstarted, so no message
	 * reaches onMessage until start() is called.
	 */
	public JmsMessageReader(GetConfiguration p_getConfiguration)
		throws	JMSException, NamingException, UnexpectedClassException
	{
		s_logger.flowEntry("JmsMessageReader(GetConfiguration)");
		m_getConfiguration = p_getConfiguration;
		s_logger.message("Message Reader instance created.");
		
		s_logger.message("Preparing the JMS Framework.");

		m_queueConFact = p_getConfiguration.getQueueConnectionFactory();
		s_logger.message("Queue Connection Factory obtained: " + m_queueConFact);

		ILoggers.QCF.flowEntry("createQueueConnection()");
		m_queueConnection = m_queueConFact.createQueueConnection();
		ILoggers.QCF.flowExit("createQueueConnection()");
		s_logger.message("Queue Connection obtained: " + m_queueConnection);
		
		
		ILoggers.QCF.flowEntry("setExceptionListener(ExceptionListener)");
		// Lets onException hear about asynchronous provider errors on this connection.
		m_queueConnection.setExceptionListener(this);
		ILoggers.QCF.flowExit("setExceptionListener(ExceptionListener)");
		
		ILoggers.QCONNECTION.flowEntry("createQueueSession(boolean,int)");
		// Non-transacted with CLIENT_ACKNOWLEDGE, so a message counts as consumed only when
		// onMessage calls acknowledge().
		m_queueSession
			= m_queueConnection.createQueueSession(false, QueueSession.CLIENT_ACKNOWLEDGE);
		ILoggers.QCONNECTION.flowExit("createQueueSession(boolean,int)");

		// The configuration decides how the receiver is made on this session.
		m_queueReceiver = p_getConfiguration.createQueueReceiver(m_queueSession);
		
		ILoggers.QRECEIVER.flowEntry("setMessageListener(MessageListener)");
		// Makes delivery asynchronous: the provider calls onMessage for each message once the
		// connection is started.
		m_queueReceiver.setMessageListener(this);
		ILoggers.QRECEIVER.flowExit("setMessageListener(MessageListener)");
		s_logger.flowExit("JmsMessageReader(GetConfiguration)");
	}
	
	
	
	public Queue getQueue()
	{
		s_logger.flowEntry("getQueue()");
		s_logger.flowExit("getQueue()");
		return m_queue;
	}
	

	
	
	public void start()
		throws JMSException
	{
		s_logger.flowEntry("start()");
		// A repeated start() while STARTED returns without restarting the connection.
		if (m_status == STARTED)
		{
			s_logger.flowExit("start()1");
			return;
		}
		
		ILoggers.QCONNECTION.flowEntry("start()");
		m_queueConnection.start();
		ILoggers.QCONNECTION.flowExit("start()");
		m_status = STARTED;
		s_logger.message("Queue Connection " + STATUS_DESC[m_status] + ". Can start receiving messages...");
		s_logger.flowExit("start()2");
	}
	
	

	public void stop()
		throws JMSException
	{
		s_logger.flowEntry("stop()");
		// A repeated stop() returns early, so it never touches the fields nulled below.
		if (m_status == STOPPED)
		{
			s_logger.flowExit("stop()1");
			return;
		}
		ILoggers.QCONNECTION.flowEntry("stop()");
		// Delivery is halted before the receiver, connection and session are closed.
		m_queueConnection.stop();
		ILoggers.QCONNECTION.flowExit("stop()");
		m_status = STOPPED;
		s_logger.message("Queue Connection " + STATUS_DESC[m_status]
									   + ". Cannot receive messages anymore. Bye Bye.");

		m_queue = null;
		m_queueReceiver.close();
		m_queueReceiver = null;
		m_queueConnection.close();
		m_queueConnection = null;
		m_queueConFact = null;
		m_listener = null;
		m_queueSession.close();
		m_queueSession = null;
		s_logger.flowExit("stop()2");

		
	}
	

	
	/**
	 * Resets the status to INITIALIZED even after start(); from then on incoming messages go to
	 * the dead-letter queue until start() runs again, and start() will then call
	 * connection.start() again because the status is no longer STARTED.
	 */
	public void installBusListener(BusListener p_listener)
	{
		s_logger.flowEntry("installBusListener(BusListener)");
		m_listener = p_listener;
		s_logger.message("BusListener installed.");
		m_status = INITIALIZED;
		s_logger.flowExit("installBusListener(BusListener)");
	}

	
	
	/**
	 * Acknowledges first, so every message that gets past acknowledgement is acknowledged whether
	 * it is then processed or dead-lettered; if acknowledgement itself fails, the message is
	 * neither processed nor dead-lettered. Then it checks the status, the message type and the
	 * header (4-byte magic number, major version, minor version, data length), reads the data and
	 * passes it to the listener.
	 */
	public void onMessage(Message p_message)
	{
		s_logger.flowEntry("onMessage(javax.jms.Message)");

		if (p_message == null)
		{
			s_logger.errorMessage("Received onMessage() event from JMS provider with null parameter"
											+ ".");
			return;
		}
		try
		{
			ILoggers.MESSAGE.flowEntry("acknowledge()");
			p_message.acknowledge();
			ILoggers.MESSAGE.flowExit("acknowledge()");
		}
		catch(JMSException exception)
		{
			s_logger.errorMessage("Could not acknowledge message.");
			s_logger.errorException(exception);
			s_logger.flowExit("onMessage(javax.jms.Message)1");
			return;
		}
		// For example, a message arriving after installBusListener but before start() is
		// dead-lettered here.
		if (m_status != STARTED)
		{
			s_logger.errorMessage("The received message cannot be processed when the status of the "
				+ "message reader is '" + STATUS_DESC[m_status] + "'.");
			postDeadLetter(p_message);
			s_logger.flowExit("onMessage(javax.jms.Message)1.1");
			return;
		}
		
		s_logger.message("In onMessage, a new message is available.");
		if (!(p_message instanceof BytesMessage))
		{
			s_logger.errorMessage("Received a message that is not of type javax.jms.BytesMessage.");
			postDeadLetter(p_message);
			return;
		}
		BytesMessage bytesMessage = (BytesMessage) p_message;
		try {
			byte[] magicNumBuf = new byte[4];
			ILoggers.BMESSAGE.flowEntry("readBytes(byte[],int)");
			bytesMessage.readBytes(magicNumBuf, 4);
			ILoggers.BMESSAGE.flowExit("readBytes(byte[],int)");

			s_logger.message("Magic Number: " + new String(magicNumBuf));
			
			// Any single byte differing from IJmsConstants.MAGIC_NUMBER rejects the message; the
			// log prints each byte as a signed decimal, joined by dots.
			if ((magicNumBuf[0] != IJmsConstants.MAGIC_NUMBER[0])
				|| (magicNumBuf[1] != IJmsConstants.MAGIC_NUMBER[1])
				|| (magicNumBuf[2] != IJmsConstants.MAGIC_NUMBER[2])
				|| (magicNumBuf[3] != IJmsConstants.MAGIC_NUMBER[3]))
			{
				s_logger.errorMessage("Received message with incorrect Magic Number "
					+ "(found " + magicNumBuf[0] + '.' + magicNumBuf[1] + '.' + magicNumBuf[2] + '.'
					+ magicNumBuf[3] + ", expected " + IJmsConstants.MAGIC_NUMBER[0] + '.'
					+ IJmsConstants.MAGIC_NUMBER[1] + '.' + IJmsConstants.MAGIC_NUMBER[2] + '.'
					+ IJmsConstants.MAGIC_NUMBER[3] + ").");
				postDeadLetter(bytesMessage);
				s_logger.flowExit("onMessage(javax.jms.Message)2");
				return;
			}
			
			s_logger.message("Magic Number OK, the message is indeed from our JMS implementation.");
			
			ILoggers.BMESSAGE.flowEntry("readInt()");
			final int formatMajorVer = bytesMessage.readInt();
			ILoggers.BMESSAGE.flowExit("readInt()");

			s_logger.message("Format Major Version: " + formatMajorVer);
			// Only major version 1 is accepted, the value JmsMessageSender writes.
			if (formatMajorVer != 1)
			{
				s_logger.errorMessage("Received message with incorrect Format Major Version (found "
				+ formatMajorVer + ", expected " + 1 + ").");
				postDeadLetter(bytesMessage);
				s_logger.flowExit("onMessage(javax.jms.Message)3");
				return;
			}
			
			s_logger.message("Format Major Version OK, the message is of the correct format.");
			
			ILoggers.BMESSAGE.flowEntry("readInt()");
			final int formatMinorVer = bytesMessage.readInt();
			ILoggers.BMESSAGE.flowExit("readInt()");
			s_logger.message("Format Minor Version: " + formatMinorVer);
			// A different minor version is only logged; processing continues.
			if (formatMinorVer != 1)
			{
				s_logger.message("Received message with Format Minor Version that is newer or older "
					+ "(found " + formatMinorVer + ", current is "
					+ 1 + "); should be compatible; "
					+ "continuing.");
			}
			s_logger.message("Format Minor Version OK.");
			
			ILoggers.BMESSAGE.flowEntry("readInt()");
			final int messageDataLength = bytesMessage.readInt();
			ILoggers.BMESSAGE.flowExit("readInt()");
			s_logger.message("The messsage length is " + messageDataLength);
			// Header: magic number followed by major version, minor version and data length
			final long remainingLength = bytesMessage.getBodyLength() - (magicNumBuf.length + 3 * 4);
			if (messageDataLength < 0 || messageDataLength > remainingLength)
			{
				s_logger.errorMessage("Received message with invalid data length (found "
					+ messageDataLength + ", available " + remainingLength + ").");
				postDeadLetter(bytesMessage);
				s_logger.flowExit("onMessage(javax.jms.Message)3.1");
				return;
			}
			final byte[] messageData = new byte[messageDataLength];
			
			ILoggers.BMESSAGE.flowEntry("readBytes(byte[],int)");
			int readBytesCount = bytesMessage.readBytes(messageData, messageDataLength);
			ILoggers.BMESSAGE.flowExit("readBytes(byte[],int)");
			// readBytes returns -1 when no bytes remain in the body.
			if (readBytesCount < 0)
			{
				s_logger.message("Cannot read the actual message Data from the Bytes Message.");
				postDeadLetter(bytesMessage);
				s_logger.flowExit("onMessage(javax.jms.Message)4");
				return;
			}
			s_logger.message("Read " + readBytesCount
								+ " bytes from the Message. Constructing OW message.");
			// The raw payload bytes become the bus message handed to the listener.
			com.valmeren.connection.Message message = new com.valmeren.connection.Message(messageData);
			ILoggers.BMESSAGE.flowEntry("getStringProperty(String)");
			final String senderGuid
					= bytesMessage.getStringProperty("B3_SENDER_GUID"); 
			ILoggers.BMESSAGE.flowExit("getStringProperty(String)");

			// A sender GUID means the sender expects replies on its JMSReplyTo queue
			if (senderGuid != null)
			{
				ILoggers.BMESSAGE.flowEntry("getJMSReplyTo()");
				// The reply destination must be present and be a Queue; it is registered under the
				// sender GUID with this reader's configuration before the message is passed on.
				final Destination replyDestination = bytesMessage.getJMSReplyTo();
				ILoggers.BMESSAGE.flowExit("getJMSReplyTo()");

				if (replyDestination == null)
				{
					s_logger.errorMessage("Received a JMS message with valid sender GUID ("
						+ senderGuid + ") but no JMSReplyTo field.");
					postDeadLetter(bytesMessage);
					s_logger.flowExit("onMessage(javax.jms.Message)4.1");
					return;
				}
				else if (!(replyDestination instanceof Queue))
				{
					s_logger.errorMessage("Received a JMS message with a valid JMSReplyTo field "
						+ "(replyTo=" + replyDestination + ") but the associated object "
						+ "is not of type javax.jms.Queue (it is of type "
						+ replyDestination.getClass().getName() + ").");
					postDeadLetter(bytesMessage);
					return;
				}
				ConfigurationManager.addReplyDestination(senderGuid,
														(Queue)replyDestination,
														m_getConfiguration);
			}

			s_logger.message("Passing the message to the bus listener " + m_listener);
			// The listener may throw NotHandledException, which is caught below and dead-lets the
			// message.
			m_listener.onReceive(message);	
		}
		catch (NotHandledException exception)
		{
			s_logger.message("Listener could not handle the message. Ignoring it. Exception: "
									+ exception);
			// Each of the three exception kinds ends by dead-lettering the original message;
			// JMSException also covers reading past the end of the body, since MessageEOFException
			// is a subclass.
			postDeadLetter(p_message);
		}
		catch (JMSException exception)
		{
			s_logger.message("Error during the read operation on the the incoming message "
										+ exception);
			postDeadLetter(p_message);
		}
		catch (ConfigurationException exception)
		{
			s_logger.message("Configuration problem detected while receiving message: " + exception);
			postDeadLetter(p_message);
		}
		s_logger.flowExit("onMessage(javax.jms.Message)5");
	}



	/**
	 * Looks up the dead-letter queue on every call and sends the given message through a
	 * short-lived AUTO_ACKNOWLEDGE session on the reader's connection, not the receiver's session.
	 * JMS, naming and class errors are logged and swallowed, so onMessage never throws from here.
	 */
	private void postDeadLetter(Message p_message)
	{
		s_logger.flowEntry("handleDeadLetter(javax.jms.Message)");
		
		try
		{
			Queue dlq = m_getConfiguration.getDeadLetterQueue();

			// With a null queue the message is only logged and dropped; it was already
			// acknowledged in onMessage.
			if (dlq != null)
			{
				ILoggers.QCONNECTION.flowEntry("createQueueSession(boolean,int)");
				QueueSession session = m_queueConnection.createQueueSession(false,
																			QueueSession.AUTO_ACKNOWLEDGE);
				ILoggers.QCONNECTION.flowExit("createQueueSession(boolean,int)");

				try
				{
					QueueSender sender = session.createSender(dlq);
					ILoggers.QSENDER.flowEntry("send(Message)");
					sender.send(p_message);
					ILoggers.QSENDER.flowExit("send(Message)");
				}
				finally
				{
					// The session is closed even when creating the sender or sending fails.
					session.close();
				}
			}
			else
			{
				s_logger.errorMessage(m_getConfiguration.getClass().getName()
					+ ".getDeadLetterQueue() returned null (which should never happen)");
				s_logger.flowExit("handleDeadLetter(javax.jms.Message)1");
				return;
			}
			s_logger.flowExit("handleDeadLetter(javax.jms.Message)2");
		}
		catch (JMSException e)
		{
			
			s_logger.errorMessage("While posting to dead letter queue:");
			s_logger.errorException(e);
		}
		catch (NamingException e)
		{
			s_logger.errorMessage("Could not retrieve JMS configuration object for dead letter queue"
				+ ":");
			s_logger.errorException(e);
		}
		catch (UnexpectedClassException e)
		{
			s_logger.errorMessage("While posting to dead letter queue:");
			s_logger.errorException(e);
		}
		s_logger.flowExit("handleDeadLetter(javax.jms.Message)3");
	}
	
	
	
	
	
	
	/**
	 * Only logs the error; the status and connection are left as they are.
	 */
	public void onException(JMSException p_exception)
	{
		s_logger.flowEntry("onException(JMSException p_exception)");
		s_logger.errorMessage("Asynchronous exception report from JMS provider: ");
		s_logger.errorException(p_exception);
		s_logger.flowExit("onException(JMSException p_exception)");
	}
	
	
	
	/**
	 * Caches the class for the logger; classForName turns ClassNotFoundException into
	 * NoClassDefFoundError, an unchecked Error, so the static initializer needs no
	 * checked-exception handling.
	 */
	static Class s_class;
	static Class classForName (String p_name) {
		
		try {
			return Class.forName(p_name); }
		catch (ClassNotFoundException p_ex)
{
			throw new NoClassDefFoundError(p_ex.getMessage());
	}
	}
}
