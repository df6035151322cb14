package com.garrarix.tech.b3.mqs;

import com.ibm.mq.constants.MQConstants;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;

import java.io.IOException;

/**
 * The exception report a sender asked for (MQRO_EXCEPTION*) about a message that could not be
 * processed. The report options of the original decide its ids and how much of the original data
 * it carries: none, the first 100 bytes (MQRO_EXCEPTION_WITH_DATA) or all of it
 * (MQRO_EXCEPTION_WITH_FULL_DATA).
 */
class MQSExceptionReportMessage extends MQMessage {

	/** Bytes of the original data carried by MQRO_EXCEPTION_WITH_DATA. */
	static final int DATA_LENGTH = 100;

	/**
	 * @param pOriginal  the message reported on
	 * @param pFeedback  the MQFB_* or MQRC_* code telling why
	 * @throws MQException (reason MQRC_UNEXPECTED_ERROR) if the original data cannot be read
	 */
	MQSExceptionReportMessage(MQMessage pOriginal, int pFeedback) throws MQException {
		// The options are read from the original first, because this message's own report field is
		// overwritten below.
		int options = pOriginal.report;
		messageType = MQConstants.MQMT_REPORT;
		feedback = pFeedback;
		// A report requests no reports of its own, so none is ever raised about this message.
		report = MQConstants.MQRO_NONE;
		persistence = pOriginal.persistence;
		priority = pOriginal.priority;
		// MQRO_PASS_MSG_ID keeps the message id, else the queue manager makes a new one
		messageId = (options & MQConstants.MQRO_PASS_MSG_ID) != 0 ? pOriginal.messageId : MQConstants.MQMI_NONE;
		// MQRO_PASS_CORREL_ID keeps the correlation id, else the original message id becomes it
		correlationId = (options & MQConstants.MQRO_PASS_CORREL_ID) != 0
			? pOriginal.correlationId : pOriginal.messageId;

		// MQRO_EXCEPTION_WITH_FULL_DATA covers the bits of both data options, so this mask keeps
		// only the data choice. A bare MQRO_EXCEPTION matches neither value and carries no data.
		int withData = options & MQConstants.MQRO_EXCEPTION_WITH_FULL_DATA;
		if (withData == MQConstants.MQRO_EXCEPTION_WITH_DATA || withData == MQConstants.MQRO_EXCEPTION_WITH_FULL_DATA) {
			format = pOriginal.format;
			encoding = pOriginal.encoding;
			characterSet = pOriginal.characterSet;
			try {
				byte[] data = MQSDeadLetter.readData(pOriginal);
				int length = withData == MQConstants.MQRO_EXCEPTION_WITH_FULL_DATA
					? data.length : Math.min(DATA_LENGTH, data.length);
				write(data, 0, length);
			} catch (IOException e) {
				throw new MQException(MQConstants.MQCC_FAILED, MQConstants.MQRC_UNEXPECTED_ERROR, this, e);
			}
		} else {
			// The report carries no body, so it is marked as having no format.
			format = MQConstants.MQFMT_NONE;
		}
	}
}
