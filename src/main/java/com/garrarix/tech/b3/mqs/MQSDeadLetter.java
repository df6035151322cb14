package com.garrarix.tech.b3.mqs;

import com.ibm.mq.constants.MQConstants;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.headers.MQDLH;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A copy of a message for the dead letter queue: a dead letter header (MQDLH) with the reason and
 * the queue the message was meant for, followed by the original data. The message descriptor is
 * copied from the original, except that its format, encoding and character set now describe the
 * header; the header keeps the original ones.
 */
class MQSDeadLetter extends MQMessage {

	/** Name written as PutApplName into the header. */
	static final String PUT_APPL_NAME = "MQSTransport";

	/**
	 * @param pOriginal   the undeliverable message; its data is read from the start
	 * @param pQueue      the queue it was meant for
	 * @param pQueueManager the queue manager of that queue
	 * @param pReason     the MQRC_* or MQFB_* reason code
	 * @throws MQException (reason MQRC_UNEXPECTED_ERROR) if the original data cannot be read
	 */
	MQSDeadLetter(MQMessage pOriginal, String pQueue, String pQueueManager, int pReason)
		throws MQException {
		try {
			// The data is read before any field is changed, so a read failure leaves this message
			// without a header.
			byte[] data = readData(pOriginal);

			report = pOriginal.report;
			messageType = pOriginal.messageType;
			expiry = pOriginal.expiry;
			feedback = pOriginal.feedback;
			priority = pOriginal.priority;
			persistence = pOriginal.persistence;
			messageId = pOriginal.messageId;
			correlationId = pOriginal.correlationId;
			backoutCount = pOriginal.backoutCount;
			replyToQueueName = pOriginal.replyToQueueName;
			replyToQueueManagerName = pOriginal.replyToQueueManagerName;
			// These three now describe the dead letter header; the original values go into the
			// header below.
			format = MQConstants.MQFMT_DEAD_LETTER_HEADER;
			encoding = MQConstants.MQENC_NATIVE;
			// CCSID 1208 is UTF-8.
			characterSet = 1208;

			MQDLH dlh = new MQDLH();
			dlh.setReason(pReason);
			// MQ names may carry trailing blanks, so they are trimmed; null becomes an empty name.
			dlh.setDestQName(pQueue == null ? "" : pQueue.trim());
			dlh.setDestQMgrName(pQueueManager == null ? "" : pQueueManager.trim());
			dlh.setEncoding(pOriginal.encoding);
			dlh.setCodedCharSetId(pOriginal.characterSet);
			dlh.setFormat(pOriginal.format);
			dlh.setPutApplType(MQConstants.MQAT_JAVA);
			dlh.setPutApplName(PUT_APPL_NAME);
			// One Date is used for both fields so that the put date and put time agree.
			Date now = new Date();
			dlh.setPutDate(utc("yyyyMMdd").format(now));
			// SS yields milliseconds, and the text is cut to 8 characters. For example,
			// 14:03:07.123 gives "140307123", which is cut to "14030712".
			dlh.setPutTime(utc("HHmmssSS").format(now).substring(0, 8));
			// The header must be written before the data, because readers expect it at the start
			// of the body.
			dlh.write(this);
			write(data);
		} catch (IOException e) {
			throw new MQException(MQConstants.MQCC_FAILED, MQConstants.MQRC_UNEXPECTED_ERROR, this, e);
		}
	}

	private static SimpleDateFormat utc(String pPattern) {
		// A new formatter is made per call because SimpleDateFormat is not thread-safe. UTC is
		// used because MQ put dates and times are in GMT.
		SimpleDateFormat f = new SimpleDateFormat(pPattern);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f;
	}

	/**
	 * All data of pMessage; its read position is left at the start of the data.
	 */
	static byte[] readData(MQMessage pMessage) throws IOException {
		// The offset is reset before reading so data is not missed if the caller has already read
		// part of it. It is reset again afterwards so the caller can read the message again.
		pMessage.setDataOffset(0);
		byte[] data = new byte[pMessage.getMessageLength()];
		pMessage.readFully(data);
		pMessage.setDataOffset(0);
		return data;
	}
}
