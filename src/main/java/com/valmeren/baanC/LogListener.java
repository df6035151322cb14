package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Writes the diagnostics messages received from BaanERP
 * to the log of this package
 */
public class LogListener implements IQueueListener {
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.valmeren.baanC", "LogListener");

	private static final String LOG_PREFIX = "BaanERP: ";

	private int m_toJVMQ;

	/**
	 * Constructor
	 * @param queue queue where log messages from BaanERP arrive
	 */
	public LogListener(int queue) {
		this.m_toJVMQ = queue;
		s_logger.message(LOG_PREFIX + "Installed LogListener on queue '" + queue + "'");
	}

	/**
	 * Called for every bucket arriving on the queue; a non-empty
	 * header marks the message as an error
	 */
	public void onReceive(IBucket bucket) {
		// A null bucket would throw here, since there is no null check as the other listeners
		// have.
		String msg = bucket.toString();
		String msgClass = bucket.getHeader();
		// A null or empty header counts as an ordinary message.
		if (msgClass == null || msgClass.length() == 0) {
			s_logger.message(LOG_PREFIX + msg);
		} else {
			s_logger.errorMessage(LOG_PREFIX + msg);
		}
	}
}
