package com.garrarix.tech.b3.mqs;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.URI;
import com.ibm.mq.constants.MQConstants;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;

import java.io.IOException;

/**
 * A target queue of a transport: the queue named by a receiver's MQSeries URI, opened for output
 * on the transport's output queue manager. Messages are put as datagrams whose reply-to queue is
 * the transport's request queue.
 */
class MQSDestination {

	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.garrarix.tech.b3.mqs", "MQSDestination");

	private final MQSTransport transport;
	private final URI uri;
	private final MQQueue queue;

	/**
	 * Opens the queue named by pURI.
	 *
	 * @throws BusException if pURI is not a valid MQSeries URI
	 * @throws MQException if the queue cannot be opened
	 */
	MQSDestination(MQSTransport pTransport, URI pURI) throws BusException, MQException {
		s_logger.flowEntry("MQSDestination(MQSTransport,URI)");
		transport = pTransport;
		uri = pURI;
		MQSProperties p = MQSProperties.getProperties(pURI);
		// A queue on another queue manager is reached through that manager's name; the default
		// (empty) name means the transport's own queue manager.
		s_logger.message("-> mQQueueManager.accessQueue()... (" + p.requestQueueName + ")");
		queue = transport.getOutputQueueManager().accessQueue(
			p.requestQueueName,
			MQConstants.MQOO_OUTPUT | MQConstants.MQOO_FAIL_IF_QUIESCING,
			p.tentativeQueueManagerName,
			"",
			"");
		s_logger.message("<- mQQueueManager.accessQueue().");
		s_logger.flowExit("MQSDestination(MQSTransport,URI)");
	}

	/**
	 * Puts the message text (after the transport's RFH header, if it writes one) on the queue.
	 */
	void send(Message pMessage) throws BusException {
		s_logger.flowEntry("send(Message)");
		try {
			MQMessage m = new MQMessage();
			m.messageType = MQConstants.MQMT_DATAGRAM;
			m.format = MQConstants.MQFMT_STRING;
			m.characterSet = 1208; // UTF-8
			// The reply-to fields are set before writeRFH, which changes only format and character
			// set.
			m.replyToQueueName = transport.props.requestQueueName;
			m.replyToQueueManagerName = transport.getReplyToQueueManagerName();
			// writeRFH switches format and character set when it writes a header
			transport.writeRFH(m);
			// The text is written after the optional RFH, so a header always comes first in the
			// body.
			m.write(pMessage.getText());

			MQPutMessageOptions pmo = new MQPutMessageOptions();
			// NO_SYNCPOINT makes the message visible at once, with no commit; FAIL_IF_QUIESCING
			// ends the put during queue manager shutdown.
			pmo.options = MQConstants.MQPMO_NO_SYNCPOINT | MQConstants.MQPMO_FAIL_IF_QUIESCING;
			s_logger.message("-> mQQueue.put()...");
			queue.put(m, pmo);
			s_logger.message("<- mQQueue.put().");
		} catch (MQException e) {
			s_logger.message("MQException while sending to " + uri + ".");
			s_logger.errorException(e);
			// Both MQ and I/O failures are logged and rethrown as BusException, so callers handle
			// a single exception type. flowExit is not logged on failure.
			throw new BusException(e);
		} catch (IOException e) {
			s_logger.message("IOException while sending to " + uri + ".");
			s_logger.errorException(e);
			throw new BusException(e);
		}
		s_logger.flowExit("send(Message)");
	}

	public String toString() {
		return "MQSDestination(" + uri + ")";
	}
}
