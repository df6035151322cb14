/*
 * Sends bus messages as JMS BytesMessages laid out in the header format JmsMessageReader checks:
 * magic number, major version 1, minor version 1, data length, then the data. The constructor
 * opens a connection, an AUTO_ACKNOWLEDGE session and a sender on the queue from the
 * PutConfiguration, with that configuration's delivery mode and time to live. send() builds and
 * sends one message per call, and stop() closes the connection, sender and session.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.util.ILoggers;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.NamingException;

class JmsMessageSender implements	ExceptionListener {
	/**
	 * Assigned in the static block at the end of the class, after classForName is declared.
	 */
	private static final ILogger s_logger;
	
	private final PutConfiguration m_putConfiguration;
	
	private QueueConnection m_queueConnection;
	
	private QueueSession m_queueSession;

	private Queue m_queue;
	
	private QueueSender m_queueSender;
	
	
	
	
	/**
	 * The connection is never started; sending does not need it, since start only governs delivery
	 * to consumers.
	 */
	JmsMessageSender(PutConfiguration p_putConfiguration)
		throws	JMSException, NamingException, ConfigurationException, UnexpectedClassException {
		s_logger.flowEntry("JmsMessageSender(PutConfiguration)");
		s_logger.message("Message Sender instance created.");
		
		m_putConfiguration = p_putConfiguration;
		final QueueConnectionFactory qcf = p_putConfiguration.getQueueConnectionFactory();
		ILoggers.QCF.flowEntry("createQueueConnection()");
		m_queueConnection = qcf.createQueueConnection();
		ILoggers.QCF.flowExit("createQueueConnection()");
		ILoggers.QCF.flowEntry("setExceptionListener(ExceptionListener)");
		m_queueConnection.setExceptionListener(this);
		ILoggers.QCF.flowExit("setExceptionListener(ExceptionListener)");
		
		ILoggers.QCONNECTION.flowEntry("createQueueSession(boolean,int)");
		m_queueSession
			= m_queueConnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		ILoggers.QCONNECTION.flowExit("createQueueSession(boolean,int)");

		m_queue = p_putConfiguration.getQueue();

		ILoggers.QSESSION.flowEntry("createSender(Queue)");
		m_queueSender = m_queueSession.createSender(m_queue);
		ILoggers.QSESSION.flowExit("createSender(Queue)");

		// Set on the sender, so every message sent through it gets this delivery mode and time to
		// live.
		final int deliveryMode = m_putConfiguration.getDeliveryMode();
		ILoggers.QSENDER.flowEntry("setDeliveryMode(int)");
		m_queueSender.setDeliveryMode(deliveryMode);
		ILoggers.QSENDER.flowExit("setDeliveryMode(int)");

		final long timeToLive = m_putConfiguration.getTimeToLive();
		ILoggers.QSENDER.flowEntry("setTimeToLive(long)");
		m_queueSender.setTimeToLive(timeToLive);
		ILoggers.QSENDER.flowExit("setTimeToLive(long)");
		s_logger.flowExit("JmsMessageSender(PutConfiguration)");
	}
	
	
	public void send(Message p_message)
		throws	JMSException {
		s_logger.flowEntry("send(Message)");
		
		ILoggers.QSESSION.flowEntry("createBytesMessage()");
		final BytesMessage bytesMessage = m_queueSession.createBytesMessage();
		ILoggers.QSESSION.flowExit("createBytesMessage()");
		s_logger.message("Created an Empty JMS Bytes Message.");

		// Header: magic number, format major and minor version, data length
		ILoggers.BMESSAGE.flowEntry("writeBytes(byte[])");
		bytesMessage.writeBytes(IJmsConstants.MAGIC_NUMBER);
		ILoggers.BMESSAGE.flowExit("writeBytes(byte[])");

		ILoggers.BMESSAGE.flowEntry("writeInt(int)");
		// Both versions are written as 1; the reader rejects any other major version but only logs
		// a different minor version.
		bytesMessage.writeInt(1);
		ILoggers.BMESSAGE.flowExit("writeInt(int)");
		ILoggers.BMESSAGE.flowEntry("writeInt(int)");
		bytesMessage.writeInt(1);
		ILoggers.BMESSAGE.flowExit("writeInt(int)");

		// The length is the byte count of getText(); e.g. a 100-byte payload gives a 116-byte
		// body, which the reader accepts exactly.
		final int data_length =  p_message.getText().length;
		ILoggers.BMESSAGE.flowEntry("writeInt(int)");
		bytesMessage.writeInt(data_length);
		ILoggers.BMESSAGE.flowExit("writeInt(int)");
		s_logger.message("Written data length = " + data_length + " bytes to the message.");
		
		ILoggers.BMESSAGE.flowEntry("writeBytes(byte[])");
		bytesMessage.writeBytes (p_message.getText());
		ILoggers.BMESSAGE.flowExit("writeBytes(byte[])");

		// Called after the body is written and before sending, so whatever the configuration sets
		// is part of the sent message.
		m_putConfiguration.setReplyToProperties(bytesMessage);
		

		s_logger.message("Bytes Message generated: " + bytesMessage.toString());
		s_logger.message("Sending a message using the Message Sender " + m_queueSender);
		ILoggers.QSENDER.flowEntry("send(Message)");
		m_queueSender.send(bytesMessage);
		ILoggers.QSENDER.flowExit("send(Message)");
		s_logger.message("Message sent!");
		s_logger.flowExit("send(Message)");
	}

	public void onException(JMSException p_exception) {
		s_logger.flowEntry("onException(JMSException p_exception)");
		s_logger.errorMessage("Asynchronous exception report from JMS provider:");
		s_logger.errorException(p_exception);
		s_logger.flowExit("onException(JMSException p_exception)");
	}
	
	
	
	public String toString() 		{
		return "com.garrarix.owimpl.b3.jms.JmsMessageSender";
	}

static Class s_class;
static Class classForName (String p_name)	{
		try {
			return Class.forName(p_name); }
		catch (ClassNotFoundException p_ex) {
			throw new NoClassDefFoundError(p_ex.getMessage());
		} 
	}
	
	/**
	 * Everything sits in one try, so the first failure skips the remaining closes and leaves those
	 * fields set; a second call throws NullPointerException on m_queueConnection, which is caught
	 * and logged.
	 */
	protected void stop() {
		s_logger.message("-> Stopping connections after message is sent." );
        try {
        	m_queue = null;
    		m_queueConnection.stop();			
    		m_queueConnection.close();
    		m_queueConnection = null;
    		m_queueSender .close();
    		m_queueSender = null;
    		m_queueSession.close();
    		m_queueSession = null;
        }
        catch (Exception ex) {
        	s_logger.message("-> Exception ocurred while closing connections: "+ ex.getMessage());        	
	    }
	}

	static {
		// Runs after s_class has its default null, so the class is looked up by name and cached
		// before the logger is created.
		s_logger = LoggerFactory.createLogger(s_class == null?
			(s_class = JmsMessageSender.classForName
						("com.garrarix.owimpl.b3.jms.JmsMessageSender")) : s_class);
	}
}
