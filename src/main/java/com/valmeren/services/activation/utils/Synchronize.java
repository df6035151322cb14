/*
 * Passes one reply string from a producer thread, such as ASMReply calling putReply, to a thread
 * waiting in getReply, using this object's monitor.
 */
package com.valmeren.services.activation.utils;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

// utility class for synchronizing Activation requests and replies

public class Synchronize {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation.utils", "Synchronize");
	
	String m_reply = null;

	public synchronized String getReply(int timeout) {
		if (m_reply == null)
			try {
			    s_logger.message("Going into wait for " + timeout + " on thread " + Thread.currentThread());
				// Waits at most timeout milliseconds, and a timeout of 0 waits until notified. If
				// no reply has arrived by then, null is returned.
				wait(timeout);
			}
			catch (InterruptedException e) {
				if (m_reply == null)
				    s_logger.message("Interrupted, reason timeout");
			}

		return m_reply;
    }
	
	public synchronized void putReply(String sReply) {
	    s_logger.message("put reply " + Thread.currentThread());
		m_reply = sReply;
		notify();
		s_logger.message("Notified thread " + Thread.currentThread());
	}
	
	/**
	 * Clears the stored reply so that the next getReply waits again.
	 */
	public void reset() {
		m_reply = null;
	}
}
