/*
 * Connects to an IBM MQ queue manager described by a connection point, reads request messages from
 * one request queue, and writes an optional RFH header onto outgoing messages. The constructor
 * resolves everything once: it connects an input and an output queue manager, reads back the real
 * queue manager and dead-letter queue names, opens the request, report and backout queues, and
 * builds the RFH option text. getRequest then loops on the request queue, moving poisoned, report
 * and unrecognised messages to the backout, report or dead-letter queue until it finds a request,
 * reply or datagram, whose RFH header it skips. Those diverting puts all use syncpoint on the
 * input queue manager, so they join its unit of work. disconnect backs out and releases both queue
 * managers.
 */
package com.garrarix.tech.b3.mqs;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.URI;
import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.util.Hashtable;

class MQSTransport implements IMQSConstants {

	private final static ILogger s_logger =
		LoggerFactory.createLogger (
			"com.garrarix.tech.b3.mqs",
			"MQSTransport"
		);
	
	 /**
	  * Counter shared by all instances; nextNr increments it under the class lock, so each
	  * transport gets a distinct nr even when several are built at once, and name ends with it,
	  * e.g. the third transport logs as ...MQSTransport3.
	  */
	 private static int count = 0;
	 private final int nr = nextNr();
	 private final String name = "com.garrarix.tech.b3.mqs.MQSTransport" + nr;
	
	 private static synchronized int nextNr() {
		return ++ count;
	 }

	 /**
	  * Holds the dead-letter queue most recently opened by putDeadLetter; it is reopened and
	  * closed on every call rather than kept open.
	  */
	 MQQueue deadLetterQueue =
		null;

	/**
	 * Exactly 48 spaces, the width of an MQ name attribute; an inquired backout queue name equal
	 * to this means no backout queue is configured.
	 */
	private final static String mqBlankName =
		"                                                "; // 48

	// Definition of the transport
	private final String queueManagerName;
	/**
	 * Two connections to the same queue manager: input serves the request, report, backout and
	 * dead-letter queues and every commit and backout here, while output is only handed out
	 * through getOutputQueueManager and released in disconnect.
	 */
	private MQQueueManager inputQueueManager;
	private MQQueueManager outputQueueManager;
	private final String replyToQueueManagerName;
	private final MQQueue requestQueue;
	/**
	 * Messages whose backoutCount exceeds this value are treated as poisoned, but only when
	 * backoutQueue is non-null.
	 */
	private final int backoutThreshold;
	private final String backoutQueueName;
	private final MQQueue backoutQueue;
	private final String deadLetterQueueName;
	/**
	 * Null when the configured report queue does not exist; report messages then go to the
	 * dead-letter queue.
	 */
	private final MQQueue reportQueue;

	// Definition of the RFH header written to outgoing messages
	private final boolean mqRFH;
	private final static String MQ_RFH_STRUC_ID = "RFH ";
	private final static int MQ_RFH_VERSION = 1;
	/**
	 * Size of the fixed RFH part written by writeRFH: 4-byte id, four 4-byte integers (version,
	 * length, encoding, character set), 8-byte format and 4-byte flags, so 4 + 16 + 8 + 4 = 32.
	 */
	private final static int MQ_RFH_MIN_STRUC_LENGTH = 32;
	/**
	 * Total header length written into the RFH: 32 plus the option text length; the constructor
	 * shows an example.
	 */
	private final int mqRFHStrucLength;
	private final int mqRFHEncoding = 273;
	private final int mqRFHCodedCharSetId;
	private final String mqRFHFormat;
	private final int mqRFHFlags = 0;
	private final String mqRFHOptionBuffer;

	/**
	 * Cache of MQSDestination objects keyed by URI, filled by getDestination.
	 */
	private final Hashtable destinations =
		new Hashtable ();

	/**
	 * Properties actually in effect, which may belong to the resolved request queue name rather
	 * than to the connection point's original URI.
	 */
	final MQSProperties props;

	MQSTransport (
		ConnectionPoint pCP) throws BusException {
		
		s_logger.flowEntry ("MQSTransport(ConnectionPoint)");

		s_logger.flowMessage (
			"Creating new "
				+ name
				+ " using ConnectionPoint "
				+ pCP);

		try {
			// get MQ properties
			MQSProperties p =
				MQSProperties.getProperties (pCP.getURI ());

			// serialize access to the shared MQEnvironment settings
			synchronized (ENVIRONMENT_LOCK) {
				// disable tracing if not configured
				if (p.mqTrace == 0) {
					s_logger.message (
						"-> MQEnvironment.disableTracing()...");
					MQEnvironment.disableTracing ();
					s_logger.message (
						"<- MQEnvironment.disableTracing().");
				} else {
					s_logger.message (
						"-> MQEnvironment.enableTracing()...");
					MQEnvironment.enableTracing (p.mqTrace);
					s_logger.message (
						"<- MQEnvironment.enableTracing().");
				}

				// MQEnvironment fields are static and read when an MQQueueManager is constructed,
				// so they are set and both connections made inside the same lock; otherwise
				// another transport could overwrite them in between. Only binding 2 copies the
				// client channel settings.
				if (p.binding
					== 2) {
					MQEnvironment.channel = p.channel;
					MQEnvironment.hostname = p.hostname;
					MQEnvironment.port = p.port;
					MQEnvironment.password = p.password;
				}

				// setup connection
				s_logger.flowMessage (
					"Connecting to input and output QueueManagers '"
						+ p.tentativeQueueManagerName
						+ "' using binding="
						+ p.binding
						+ " (channel="
						+ p.channel
						+ ", host="
						+ p.hostname
						+ ", port="
						+ p.port
						+ ", password="
						+ "****"
						+ ")...");

				// With binding 2 the name-only constructor is used, relying on the MQEnvironment
				// values just set; any other binding value is passed to the two-argument
				// constructor.
				if (p.binding
					== 2) {
					s_logger.message (
						"*> new com.ibm.mq.MQQueueManager(name)... (input)");
					inputQueueManager =
						new MQQueueManager (
							p.tentativeQueueManagerName);
					s_logger.message (
						"<* new com.ibm.mq.MQQueueManager(name). "
							+ "(input)\n*> new com.ibm.mq.MQQueueManager(name)... "
							+ "(output)");
					outputQueueManager =
						new MQQueueManager (
							p.tentativeQueueManagerName);
					s_logger.message (
						"<* new com.ibm.mq.MQQueueManager(name). "
							+ "(output)");
				} else {
					s_logger.message (
						"*> new com.ibm.mq.MQQueueManager(name,binding)... "
							+ "(input)");
					inputQueueManager =
						new MQQueueManager (
							p.tentativeQueueManagerName, p.binding);
					s_logger.message (
						"<* new com.ibm.mq.MQQueueManager(name,binding). "
							+ "(input)\n*> new com.ibm.mq.MQQueueManager("
							+ "name,binding)... (output)");
					outputQueueManager =
						new MQQueueManager (
							p.tentativeQueueManagerName, p.binding);
					s_logger.message (
						"<* new com.ibm.mq.MQQueueManager(name,binding). "
							+ "(output)");
				}
			}

			// set the name which is really used as the queue manager name
			int[] selectors =
				new int[] { 2015 }; // MQCA_Q_MGR_NAME
			// The inquire fills a 48-byte buffer with the queue manager name padded with blanks;
			// trim removes the padding, so the field holds the name the connected manager reports
			// rather than the configured tentative one.
			int[] intAttrs = new int[] { 0 };
			byte[] charAttrs =
				new byte[48];

			s_logger.message (
				"-> mQQueueManager.inquire()... (inputQM)");
			inputQueueManager.inquire (
				selectors,
				intAttrs,
				charAttrs);
			s_logger.message (
				"<- mQQueueManager.inquire(). (inputQM)");
			this.queueManagerName = new String (charAttrs).trim ();

			// set the dead letter queue name
			selectors =
				new int[] { 2006 }; // MQCA_DEAD_LETTER_Q_NAME
			intAttrs = new int[] { 0 };
			charAttrs = new byte[48];

			s_logger.message (
				"-> mQQueueManager.inquire()... (deadLetterQ)");
			inputQueueManager.inquire (
				selectors,
				intAttrs,
				charAttrs);
			s_logger.message (
				"<- mQQueueManager.inquire(). (deadLetterQ)");
			// Stored as read, including blank padding; putDeadLetter opens the queue by this name
			// on every call.
			this.deadLetterQueueName =
				new String (charAttrs);

			// create/determine RFH data
			mqRFHCodedCharSetId = p.characterSet;
			mqRFHFormat = p.format;

			// Access the request queue
			s_logger.message (
				"-> mQQueueManager.accessQueue()... (requestQ)");
			// Opened for input as the queue definition says plus inquire, which the backout
			// attribute inquiry below needs; the fourth argument is the dynamic name pattern MQ
			// uses when the configured name is a model queue.
			requestQueue =
				inputQueueManager.accessQueue (
					p.requestQueueName,
					8225, // MQOO_INPUT_AS_Q_DEF | MQOO_INQUIRE | MQOO_FAIL_IF_QUIESCING
					"",
					"BAAN.CLIENT.REQ.Q.*",
					"");
			s_logger.message (
				"<- mQQueueManager.accessQueue(). (requestQ)");

			// A model queue may have produced a different queue name;
			// switch to the properties belonging to that name.
			String resolvedQueueName =
				requestQueue.name.trim ();
			// Example: a model queue configured as the request queue opens a dynamic queue whose
			// generated name differs, so properties are reloaded for a URI derived from that name;
			// with a variable policy the connection point is updated to name the resolved queue
			// too.
			if (resolvedQueueName
				.equals (p.requestQueueName.trim ())
				== false) {
				// derive new URI
				URI newURI = p.deriveURI (resolvedQueueName);
				// change properties
				p = MQSProperties.getProperties (newURI);
				// if the policy is variable, update the connection point
				if ("variable".equalsIgnoreCase (pCP.getPolicy()))
				{
					pCP.setURI (newURI);
				}
			}

			// Access the report queue to dump report messages
			MQQueue vReportQueue = null;
			// Only reason 2085 (unknown object) is tolerated, leaving the report queue null; any
			// other failure aborts construction through the outer catch.
			try {
				s_logger.message (
					"-> mQQueueManager.accessQueue()... (reportQ)");
				vReportQueue =
					inputQueueManager.accessQueue (
						p.reportQueueName,
						8208, // MQOO_OUTPUT | MQOO_FAIL_IF_QUIESCING
						"",
						"",
						"");
				s_logger.message (
					"<- mQQueueManager.accessQueue(). (reportQ)");
			} catch (
				com.ibm.mq.MQException mqe) {
				// 2085: MQRC_UNKNOWN_OBJECT_NAME
				if (mqe.reasonCode
					!= 2085)
					throw mqe;

				s_logger.message (
					"Report queue not defined.");
				s_logger.errorException (mqe);
			}
			reportQueue = vReportQueue;

			// Access the backout queue to dump poisoned messages
			selectors =
				new int[] {
					2019, // MQCA_BACKOUT_REQ_Q_NAME
					22 }; // MQIA_BACKOUT_THRESHOLD
			// One integer and one character selector: MQ fills intAttrs[0] with the threshold and
			// the 48 bytes of charAttrs with the backout queue name.
			intAttrs = new int[] { 0 };
			charAttrs = new byte[48];

			// try to retrieve data
			s_logger.message (
				"-> mqQueue.inquire()...");
			requestQueue.inquire (
				selectors,
				intAttrs,
				charAttrs);
			s_logger.message (
				"<- mqQueue.inquire().");

			backoutQueueName = new String (charAttrs);
			backoutThreshold = intAttrs[0];

			// open backout queue if name <> spaces
			if (backoutQueueName.equals (mqBlankName)) {
				// An all-blank name means none is configured; with a null backout queue getRequest
				// never diverts poisoned messages.
				backoutQueue = null;
			} else {
				s_logger.message ("-> mQQueueManager.accessQueue()... (backoutQ)");
				backoutQueue = inputQueueManager.accessQueue (backoutQueueName, 8208, "", "", "");
				s_logger.message ("<- mQQueueManager.accessQueue(). (backoutQ)"); 
			}

			// Determine the queue manager from which the reply messages will be posted
			replyToQueueManagerName = queueManagerName;

			// fill the RFH variables with the respective data in the ERP configuration
			StringBuffer optbuf = new StringBuffer();
			// withHeader turns on only if at least one option is non-empty; each option is written
			// as keyword, value and a trailing space.
			boolean withHeader = false;
			if (!"".equals(p.applicationGroupRFH)) {
				optbuf.append("OPT_APP_GRP ").append(p.applicationGroupRFH).append(" ");
				withHeader = true;
			}
			if (!"".equals(p.messageTypeRFH)) {
				optbuf.append("OPT_MSG_TYPE ").append(p.messageTypeRFH).append(" ");
				withHeader = true;
			}
			mqRFH = withHeader;
			mqRFHOptionBuffer = optbuf.toString();
			// Example: application group APPS and an empty message type give the option text
			// OPT_APP_GRP APPS plus a trailing space, 17 characters, so the header length is 32 +
			// 17 = 49.
			mqRFHStrucLength = MQ_RFH_MIN_STRUC_LENGTH + mqRFHOptionBuffer.length();

			// Assigned after the possible reload for the resolved request queue name, so
			// getRequest and the dead-letter records use the resolved properties.
			props = p;
			s_logger.flowExit ("MQSTransport(ConnectionPoint)");

		} catch (com.ibm.mq.MQException e) {
			s_logger.message (
				"MQException while creating "
					+ name
					+ ".");
			s_logger.errorException (e);
			throw new BusException (e);
		}
	}


	/**
	 * Moves a message that exceeded the backout threshold to the backout
	 * queue (unless discard is requested) and sends an exception report
	 * to the reply-to queue if the sender asked for one.
	 */
	private void discardPoisonedMessage (MQMessage poisonedMessage, MQQueue queue)
		throws com.ibm.mq.MQException, BusException {

		s_logger.flowEntry ("discardPoisonedMessage(MQMessage,MQQueue)");

		// 0x8000000: MQRO_DISCARD_MSG
		if ((poisonedMessage.report & 0x8000000) != 0x8000000) {
			s_logger.message ("*> new com.ibm.mq.MQPutMessageOptions()...");
			// The copy to the backout queue is put under syncpoint, so it joins the input queue
			// manager's current unit of work and takes effect only when that is committed.
			MQPutMessageOptions pmo = new MQPutMessageOptions();
			s_logger.message ("<* new com.ibm.mq.MQPutMessageOptions().\n-> mQQueue.put()... (poisonedMessage)");
			pmo.options = 8226; // MQPMO_SYNCPOINT | MQPMO_DEFAULT_CONTEXT | MQPMO_FAIL_IF_QUIESCING
			backoutQueue.put(poisonedMessage, pmo);
			s_logger.message ("<- mQQueue.put(). (poisonedMessage)");
		}

		// 0x1000000: MQRO_EXCEPTION, report the backout to the sender
		if ((poisonedMessage.report & 0x1000000) == 0x1000000) {

			MQQueue replyToQueue  = null;
			// The exception report carries code 2003 and goes to the reply-to queue and queue
			// manager named in the poisoned message.
			MQSExceptionReportMessage reportMessage = new MQSExceptionReportMessage(poisonedMessage, 2003);
			try {
				s_logger.message("-> mQQueueManger.accessQueue()... (replyToQ)");
				replyToQueue =
					inputQueueManager.accessQueue(
						poisonedMessage.replyToQueueName,
						8208,
						poisonedMessage.replyToQueueManagerName,
						"",
						"");
				s_logger.message ("<- mQQueueManger.accessQueue(). (replyToQ)\n*> new com.ibm.mq.MQPutMessageOptions()...");
				MQPutMessageOptions pmo = new MQPutMessageOptions();
				s_logger.message ("<* new com.ibm.mq.MQPutMessageOptions().\n-> mQQueue.put()... (reportMessage)");
 				pmo.options = 8226;
				replyToQueue.put(reportMessage, pmo);
				s_logger.message ("<- mQQueue.put(). (reportMessage)");
		
			} catch (com.ibm.mq.MQException e) {
				s_logger.message("MQException in mQSTranport.discardPoisonedMessage().");
				s_logger.errorException (e);
				// If the reply-to queue cannot be opened or written, the poisoned message is
				// dead-lettered with the reply-to destination and the same code 2003 instead of
				// the MQException reaching the caller.
				putDeadLetter(
					new MQSDeadLetter(poisonedMessage,
						poisonedMessage.replyToQueueName,
						poisonedMessage.replyToQueueManagerName,
						2003), requestQueue);
			} finally {
				// Runs on every path, but closes only if accessQueue succeeded.
				if (replyToQueue != null) {
					s_logger.message ("-> mQQueue.close()... (replyToQ)");
					replyToQueue.close();
					s_logger.message ("<- mQQueue.close(). (replyToQ)");
				}
			}

		}
		
		s_logger.flowExit ("discardPoisonedMessage(MQMessage,MQQueue)");
	}
	
	/** Disconnect the transport from the Message Queue Server.
	*/
	void disconnect() throws com.ibm.mq.MQException {
		
		s_logger.flowEntry ("disconnect()");
		
		// rollback the input queue manager and disconnect
		if (inputQueueManager != null) {
			s_logger.message ("-> mQQueueManager.backout()... (inputQM)");
			// Backing out first rolls back uncommitted syncpoint gets and puts, so a message taken
			// but not committed returns to its queue rather than being lost.
			inputQueueManager.backout();
			s_logger.message ("<- mQQueueManager.backout(). (inputQM)\n-> mQQueueManager.disconnect()... (inputQM)");
			inputQueueManager.disconnect();
			s_logger.message ("<- mQQueueManager.disconnect(). (inputQM)");
			// Nulling the field makes a later disconnect, such as the one from finalize, skip this
			// manager.
			inputQueueManager = null;
		}
		
		// rollback the output queue manager and disconnect
		if (outputQueueManager != null) {
			s_logger.message ("-> mQQueueManager.backout()... (outputQM)");
			outputQueueManager.backout();
			s_logger.message ("<- mQQueueManager.backout(). (ouputQM)\n-> mQQueueManager.disconnect()... (outputQM)");
			outputQueueManager.disconnect();
			s_logger.message ("<- mQQueueManager.disconnect(). (ouputQM)");
			outputQueueManager = null;
		}
		
		s_logger.flowExit("disconnect()");
	}

	public void finalize() {

		s_logger.flowEntry ("finalize()");
		try {
			// Exceptions from disconnect or super.finalize are only logged; nothing propagates out
			// of finalize.
			disconnect();
			super.finalize();
		} catch (com.ibm.mq.MQException e) {
			s_logger.message("MQException in " + name + ".finalize().");
			s_logger.errorException (e);
		} catch (Throwable e) {
			s_logger.message("Throwable in " + name + ".finalize().");
			s_logger.errorException (e);
		}
		s_logger.flowExit ("finalize()");
	}

	MQSDestination getDestination(URI pURI) throws BusException {

		s_logger.flowEntry ("getDestination(URI)");
		
		try {
			// Returns the cached destination for this URI or builds one on first use; if building
			// throws MQException it is logged, wrapped in BusException and nothing is cached.
			MQSDestination retval =
				(MQSDestination) 
				destinations.get (pURI);
			if (retval
				== null) {
				retval =
					new MQSDestination (
						this, pURI);
				destinations.put (
					pURI,
					retval);
			}
			s_logger.flowExit ("getDestination(URI)");
			return retval;
		}
		
		catch (com.ibm.mq.MQException e) {
			s_logger.message("MQException in " + name + ".getDestination().");
			s_logger.errorException (e);
			throw new BusException (e);
		}
	}

	MQQueueManager getInputQueueManager() {
		return inputQueueManager;
	}

	MQQueueManager getOutputQueueManager() {
		return outputQueueManager;
	}

	String getQueueManagerName() {
		return queueManagerName;
	}

	/**
	 * Always equal to queueManagerName, as set in the constructor.
	 */
	String getReplyToQueueManagerName() {
		return replyToQueueManagerName;
	}

	boolean getRequest(MQMessage pMessage) throws com.ibm.mq.MQException, BusException {

		// Loop until a message is received that has to be processed.
		s_logger.flowEntry ("getRequest(MQMessage)");		
		
		// Stays false while the loop diverts messages; only a request, reply or datagram sets it
		// true and ends the loop.
		boolean processRequest = false ;
		try {
			do {
				// reset message object for new incomming message
				s_logger.message ("-> mQMessage.clearMessage()...");
				// Every pass reuses the caller's message object, so data from the previous get is
				// cleared first.
				pMessage.clearMessage();
				s_logger.message ("<- mQMessage.clearMessage().\n*> Creating new com.ibm.mq.MQGetMessageOptions...");
				MQGetMessageOptions gmo = new MQGetMessageOptions();
				s_logger.message ("<* Created new com.ibm.mq.MQGetMessageOptions.");
				gmo.options = props.requestQueueGetOptions;
				gmo.waitInterval = props.waitInterval;

				// Both ids are reset to none because get writes the received ids into the message;
				// left set, the next get would only match a message with those same ids.
				pMessage.correlationId = MQC.MQCI_NONE;
				pMessage.messageId = MQC.MQMI_NONE;
				pMessage.characterSet = 1208; // UTF-8
				// A warning completion (code 1) is logged and the message is processed as
				// received; an error completion propagates to the outer catch.
				try {
					s_logger.message ("-> mQQueue.get()...");
					requestQueue.get(pMessage, gmo);
					s_logger.message ("<- mQQueue.get().");
				} catch (com.ibm.mq.MQException e) {
					// 1: MQCC_WARNING
					if (e.completionCode != 1)
						throw e;

					s_logger.message ("MQSeries Warning getting request message.");
					s_logger.errorException (e);
				}

				// Process the message according to its type and the presence of a backout queue
				if (backoutQueue != null && pMessage.backoutCount > backoutThreshold) {
					// Example with threshold 3: backout counts 0 to 3 are processed normally, a
					// count of 4 sends the message to discardPoisonedMessage, and the loop then
					// waits for the next message.
					discardPoisonedMessage (pMessage, requestQueue);
				} else {
					// process according to message type
					switch (pMessage.messageType) {
						case 1 : // MQMT_REQUEST
						case 2 : // MQMT_REPLY
						case 8 : // MQMT_DATAGRAM
							// continue further processing
							processRequest = true ;
							break;

						// Report messages never end the loop: they go to the report queue, or
						// without one to the dead-letter queue with code 2039 unless the sender
						// asked for discard, and the input queue manager is committed before the
						// next get.
						case 4 : // MQMT_REPORT
							// Dump report messages in the declared report queue
							if (reportQueue != null) {
								s_logger.message ("*> Creating new com.ibm.mq.MQPutMessageOptions...");
								MQPutMessageOptions pmo = new MQPutMessageOptions();
								s_logger.message ("<* Created new com.ibm.mq.MQPutMessageOptionns.");
								pmo.options = 8226;

								try { 
									s_logger.message ("-> mQQueue.put()...");
									reportQueue.put(pMessage, pmo);
									s_logger.message ("<- mQQueue.put().");
								} catch (com.ibm.mq.MQException e) {
									s_logger.message ("MQException thrown in mQSTranport.getRequest(): report");
									s_logger.errorException (e);
									// If the report queue put fails, the report is dead-lettered
									// with the report queue name and the failure's reason code.
									putDeadLetter(
										new MQSDeadLetter(
											pMessage,
											props.reportQueueName,
											queueManagerName,
											e.reasonCode), requestQueue);									
								}

							// Otherwise, direct report messages with their data to the Dead Letter queue
							} else if ((pMessage.report & 0x8000000) != 0x8000000) {
								putDeadLetter(new MQSDeadLetter(pMessage, props.requestQueueName, queueManagerName, 2039), requestQueue);
							}
							s_logger.message ("-> mQQueueManager.commit()...");
							inputQueueManager.commit();
							s_logger.message ("<- mQQueueManager.commit().");
							break;

						// Any other message type is dead-lettered with code 2029 unless its report
						// options ask for discard, then committed; the loop continues.
						default :
							// Unrecognized messages go to the Dead Letter queue
							// unless discarding is requested
							if ((pMessage.report & 0x8000000) != 0x8000000) {
								putDeadLetter(new MQSDeadLetter(pMessage, props.requestQueueName, queueManagerName, 2029), requestQueue);								
							} 
							s_logger.message ("-> mQQueueManager.commit()...");
							inputQueueManager.commit();
							s_logger.message ("<- mQQueueManager.commit().");
							break;
					}
				}
			} while ( processRequest == false ) ;
			
		} catch (com.ibm.mq.MQException e) {
			// 2033: MQRC_NO_MSG_AVAILABLE
			if (e.reasonCode == 2033) {
				// No message available
				s_logger.message (
					"MQSeries Completion Code "
						+ e.completionCode
						+ ", Reason Code "
						+ e.reasonCode
						+ ", Description: "
						+ "No message available in the MQSeries queue.");
				s_logger.errorException (e);
				s_logger.flowExit("getRequest(MQMessage)1");
				// Reason 2033 means the wait interval expired with no message, so false tells the
				// caller nothing arrived; any other MQException propagates unchanged.
				return false;
			}
			throw e;
		} catch (java.io.IOException e) {
			s_logger.message("IOException thrown in mQSTransport.getRequest().");
			s_logger.errorException (e);
			// IOException from the message buffer calls is wrapped in BusException.
			throw new BusException(e);
		}
		// Only the message that ended the loop is stripped, leaving its read position after any
		// RFH header.
		stripRFH (pMessage);
		
		// Message has arrived
		s_logger.flowExit("getRequest(MQMessage)2");
		return true;
	}
	
	private void putDeadLetter (MQSDeadLetter pMessage, MQQueue requestQueue) throws com.ibm.mq.MQException {

		s_logger.flowEntry ("putDeadLetter(MQSDeadLetter,MQQueue)");
		
		try {
			s_logger.message ("-> mQQueueManager.accessQueue()...");
			// Opens the dead-letter queue for output on each call and closes it in finally, so no
			// handle stays open between calls; the put uses syncpoint like the other diverting
			// puts.
			deadLetterQueue =
				inputQueueManager.accessQueue (
					deadLetterQueueName,
					8208,
					"",
					"",
					"");
			s_logger.message ("<- mQQueueManager.accessQueue().\n*> Creating new com.ibm.mq.MQPutMessageOptions()...");
			MQPutMessageOptions pmo = new MQPutMessageOptions();
			s_logger.message ("<* Created new com.ibm.mq.MQPutMessageOptions.\n-> mQQueue.put()...");
			pmo.options = 8226;
			deadLetterQueue.put(pMessage, pmo);
			s_logger.message ("<- mQQueue.put().");
		} finally {
			// No matter what happens, close the Dead Letter queue, since it is only needed momentarily at this point
			if (deadLetterQueue != null) {
				s_logger.message ("-> mQQueue.close()...");
				deadLetterQueue.close();
				s_logger.message ("<- mQQueue.close().");
			}
			s_logger.flowExit ("putDeadLetter(MQSDeadLetter,MQQueue)");
		}
	}

	private void stripRFH(MQMessage pMessage) throws BusException {
		
		s_logger.flowEntry ("stripRFH(MQMessage)");
		
		try {
			// strip off RFH header
			s_logger.message ("-> mQMessage.getDataLength()...");
			int dataLength = pMessage.getDataLength();
			// At least the 4-byte id is needed to test for a header; shorter data is left
			// untouched.
			if (dataLength > 3) {
				// look for the RFH header at the beginning of the data
				s_logger.message ("<- mQMessage.getDataLength().\n-> mQMessage.readByte()... (4x)");
				byte[] data =
					new byte[] {
						pMessage.readByte(),
						pMessage.readByte(),
						pMessage.readByte(),
						pMessage.readByte()};
				s_logger.message ("<- mQMessage.readByte(). (4x)");
				// Example: data starting with the bytes R, F, H and a space is read as an RFH
				// header; anything else rewinds to offset 0 so the four bytes read stay part of
				// the body.
				if (new String(data, "UTF8").equals(MQ_RFH_STRUC_ID)) {
					s_logger.message ("-> mQMessage.readInt()...");
					pMessage.readInt4(); // Version is not needed
					s_logger.message ("<- mQMessage.readInt().\n-> mQMessage.readInt()...");
					int length = pMessage.readInt4();
					s_logger.message ("<- mQMessage.readInt().");
					// The declared length must lie between 0 and the data length, otherwise an
					// IOException is thrown and wrapped in BusException below.
					if (length < 0 || length > dataLength) {
						throw new java.io.IOException(
							"RFH header length " + length
								+ " does not fit message data length " + dataLength + ".");
					}
					// read the rest of the header: it is not used!
					data = new byte[length];
					s_logger.message ("-> mQMessage.setDataOffset()...");
					// Rewinding to 0 and reading length bytes from there skips the whole header,
					// including the id, version and length already read, so the next read starts
					// at the body.
					pMessage.setDataOffset(0); // The initial position is set to the beginning of the data.
					s_logger.message ("<- mQMessage.setDataOffset().\n-> mQMessage.readFully()...");
					pMessage.readFully(data, 0, length);
					s_logger.message ("<- mQMessage.readFully().");
				} else {
					// re-initialize the initial position to the beginning of the data
					s_logger.message ("-> mQMessage.setDataOffset()...");
					pMessage.setDataOffset(0);
					s_logger.message ("<- mQMessage.setDataOffset().");
				}
			}
		} catch (java.io.IOException e) {
			s_logger.message("IOException thrown in mQTransport.stripRFH().");
			s_logger.errorException (e);
			throw new BusException(e);
		}			
		s_logger.flowExit ("stripRFH(MQMessage)");
	}


	// A string representation of the current state
	// of this transport, for debugging purposes.
	public String toString() {
		// Uses the inquired queue manager name, not the instance name, as the text.
		return getQueueManagerName();
	}

	void writeRFH(MQMessage pMessage) throws IOException {

		s_logger.flowEntry ("writeRFH(MQMessage)");
		// create a new RFH header for the message, if options were specified in the ERP configuration
		if (mqRFH == true) {
			// write output MQ RFH meta header
			s_logger.message ("-> mQMessage.write(byte[])...");
			// Fields are written in the order stripRFH reads them: id, version, then the total
			// length from mqRFHStrucLength.
			pMessage.write(MQ_RFH_STRUC_ID.getBytes("UTF8"));
			s_logger.message ("<- mQMessage.write(byte[]).\n-> mQMessage.writeInt4()...");
			pMessage.writeInt4(MQ_RFH_VERSION); // Version
			s_logger.message ("<- mQMessage.writeInt4().\n-> mQMessage.writeInt4()...");
			pMessage.writeInt4(mqRFHStrucLength); // Total length
			s_logger.message ("<- mQMessage.writeInt4().\n-> mQMessage.writeInt4()...");
			pMessage.writeInt4(mqRFHEncoding); // Encoding
			s_logger.message ("<- mQMessage.writeInt4().\n-> mQMessage.writeInt4()...");
			pMessage.writeInt4(mqRFHCodedCharSetId); // CodedCharSetId
			s_logger.message ("<- mQMessage.writeInt4().\n-> mQMessage.write(byte[])...");
			pMessage.write(mqRFHFormat.getBytes("UTF8")); // Format
			s_logger.message ("<- mQMessage.write(byte[]).");
			// The message format and character set describe the RFH header itself; the configured
			// format written into the header describes the data after it.
			pMessage.format = "MQRFH   ";
			pMessage.characterSet = 1208;
			// Pad the format field to 8 bytes
			for (int i = 8 - mqRFHFormat.length(); i > 0; i--) {
				s_logger.message ("-> mQMessage.write(char)...");
				pMessage.write((int) ' ');
				s_logger.message ("<- mQMessage.write(char).");
			}

			s_logger.message ("-> mQMessage.writeInt4()...");
			pMessage.writeInt4(mqRFHFlags); // Flags
			s_logger.message ("<- mQMessage.writeInt4().\n-> mQMessage.write(byte[])...");
			// The option text follows the flags and ends the header; the body written by the
			// caller comes next.
			pMessage.write(mqRFHOptionBuffer.getBytes("UTF8"));
			s_logger.message ("<- mQMessage.write(byte[]).");
		}
		s_logger.flowExit ("writeRFH(MQMessage)");
	}
}
