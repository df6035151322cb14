package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.StringTokenizer;

/**
 * Serves connection requests arriving as buckets on one queue and passes them on to the
 * ConnectionFactory, which answers on the response queue. The header names the method; the
 * bucket content holds the parameters separated by '#': "activationQueue#componentId" for the
 * start methods and "componentId" for the stop methods.
 */
public class ConnectionListenerImpl implements IQueueListener {
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.valmeren.baanC", "ConnectionListenerImpl");

	private static final String START_SYNC_CONNECTION = "startSyncConnection";
	private static final String START_ASYNC_CONNECTION = "startAsyncConnection";
	private static final String STOP_SYNC_CONNECTION = "stopSyncConnection";
	private static final String STOP_ASYNC_CONNECTION = "stopAsyncConnection";

	/**
	 * Responses go to m_toBVMQ. In this class m_toJVMQ is used only in log text.
	 */
	private int m_toBVMQ;
	private int m_toJVMQ;

	/**
	 * Constructor
	 * @param interfaceQ queue where any response is dispatched
	 * @param listenerQ queue where all requests arrive
	 */
	ConnectionListenerImpl(int interfaceQ, int listenerQ) {
		this.m_toBVMQ = interfaceQ;
		this.m_toJVMQ = listenerQ;
	}

	/**
	 * Method invoked as request arrives.
	 * @param bucket a bucket that holds the name of the requested method in the "header" field
	 * and its parameters in the "data" field.
	 */
	public void onReceive(IBucket bucket) {
		// A null bucket is dropped without any reply on the response queue.
		if (bucket == null) {
			return;
		}

		String methodName = bucket.getHeader();
		// Without a header, the request is logged and dropped, and no reply is sent.
		if (methodName == null) {
			s_logger.message("Received bucket, but no header containing the function to be executed. Bucket will be ignored");
			return;
		}
		s_logger.message("New bucket on queue " + this.m_toJVMQ + "; will try to invoke: " + methodName);

		String params = bucket.toString();
		if (methodName.equals(START_SYNC_CONNECTION) || methodName.equals(START_ASYNC_CONNECTION)) {
			// StringTokenizer skips empty tokens and only the first two are read. "12#c7#x" gives
			// queue 12 and componentId "c7". "12" leaves componentId null.
			StringTokenizer tokens = new StringTokenizer(params, "#");
			int activationQ;
			String componentId = null;
			try {
				activationQ = Integer.parseInt(tokens.nextToken().trim());
				if (tokens.hasMoreTokens()) {
					componentId = tokens.nextToken();
				}
			} catch (RuntimeException e) {
				BucketUtils.send(this.m_toBVMQ, BucketUtils.newError("Bad parameters for " + methodName + ": '" + params + "'"));
				return;
			}
			if (methodName.equals(START_SYNC_CONNECTION)) {
				ConnectionFactory.startSyncConnection(activationQ, this.m_toBVMQ, componentId);
			} else {
				ConnectionFactory.startAsyncConnection(activationQ, this.m_toBVMQ, componentId);
			}
		} else if (methodName.equals(STOP_SYNC_CONNECTION)) {
			// The whole content is the componentId, untrimmed. "Ok" is sent once the call returns,
			// whatever it did.
			ConnectionFactory.stopSyncConnection(params);
			BucketUtils.send(this.m_toBVMQ, BucketUtils.newMessage("Ok"));
		} else if (methodName.equals(STOP_ASYNC_CONNECTION)) {
			ConnectionFactory.stopAsyncConnection(params);
			BucketUtils.send(this.m_toBVMQ, BucketUtils.newMessage("Ok"));
		} else {
			// An unknown method is both logged and answered with an error.
			s_logger.message("Received request to invoke unknown method: " + methodName);
			BucketUtils.send(this.m_toBVMQ, BucketUtils.newError("Received request to invoke unknown method: " + methodName));
		}
	}
}
