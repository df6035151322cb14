package com.garrarix.tech.b3.mqs;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.connection.NotHandledException;
import com.valmeren.exception.BusException;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;

import java.io.IOException;

/**
 * Reads the request queue of a transport on its own thread and hands each message to the bus
 * listener. A message is taken under syncpoint: it is committed once the listener has taken it,
 * and backed out when the listener does not handle it, so that after the queue's backout
 * threshold the transport moves it to the backout queue. The reader can be stopped and started
 * again; each start runs a new thread.
 */
class MessageReader implements Runnable {

	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.garrarix.tech.b3.mqs", "MessageReader");

	/**
	 * Each reader thread takes the next number, so thread names run MQSMessageReader0,
	 * MQSMessageReader1 and so on.
	 */
	private static int threadInstance = 0;

	private final MQSTransport transport;

	private volatile BusListener listener = null;

	private volatile boolean running = false;

	private Thread thread = null;

	MessageReader(MQSTransport pTransport) {
		transport = pTransport;
	}

	void setBusListener(BusListener pListener) {
		listener = pListener;
	}

	/**
	 * Starts reading on a new daemon thread; does nothing if already reading.
	 */
	synchronized void start() {
		if (thread != null) {
			return;
		}
		// running is set before the thread starts, or the loop could see false and end at once.
		running = true;
		thread = new Thread(this, "MQSMessageReader" + nextInstance());
		// Daemon, so a reader waiting on an idle queue does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	private static synchronized int nextInstance() {
		return threadInstance++;
	}

	/**
	 * Stops reading and waits for the thread, which notices within the transport's wait interval.
	 */
	void stop() throws BusException {
		Thread t;
		synchronized (this) {
			running = false;
			t = thread;
			thread = null;
		}
		// A listener that calls stop runs on the reader thread itself. Joining there would wait
		// forever, so in that case the call returns without waiting.
		if (t != null && t != Thread.currentThread()) {
			try {
				// This waits for the current get, up to the wait interval, plus any listener call
				// in progress.
				t.join();
			} catch (InterruptedException e) {
				// The interrupt flag is restored so the caller's thread still sees it.
				Thread.currentThread().interrupt();
				throw new BusException("Interrupted while stopping " + t.getName());
			}
		}
	}

	public void run() {
		s_logger.flowMessage("MQS message reader started on " + transport);
		MQMessage mqMessage = new MQMessage();
		while (running) {
			try {
				// false: no message within the wait interval
				if (!transport.getRequest(mqMessage)) {
					continue;
				}
				byte[] text = new byte[mqMessage.getDataLength()];
				mqMessage.readFully(text);
				Message message = new Message(text);
				s_logger.message("Received a message of size " + text.length + " on " + transport);
				BusListener l = listener;
				try {
					if (l != null) {
						l.onReceive(message);
					}
					// The commit also runs when no listener is set, so such a message leaves the
					// queue unprocessed.
					transport.getInputQueueManager().commit();
				} catch (NotHandledException nhe) {
					s_logger.message("Listener did not handle message. Backing it out. Exception: " + nhe);
					transport.getInputQueueManager().backout();
				}
			} catch (MQException e) {
				s_logger.errorMessage("MQException while reading from " + transport + "; reader stops.");
				s_logger.errorException(e);
				break;
			} catch (BusException e) {
				s_logger.errorMessage("Error while reading from " + transport + "; reader stops.");
				s_logger.errorException(e);
				// A failed backout is only logged, so the failure that stopped the reader stays
				// the one reported.
				backoutQuietly();
				break;
			} catch (IOException e) {
				s_logger.errorMessage("Cannot read message data from " + transport + "; reader stops.");
				s_logger.errorException(e);
				backoutQuietly();
				break;
			}
		}
		// After an error ends the loop, thread is still set, so start() does nothing until stop()
		// has cleared it.
		s_logger.flowMessage("MQS message reader stopped on " + transport);
	}

	private void backoutQuietly() {
		try {
			transport.getInputQueueManager().backout();
		} catch (Exception e) {
			s_logger.errorException(e);
		}
	}
}
