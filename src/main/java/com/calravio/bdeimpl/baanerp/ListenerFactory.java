package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;

/**
 * Entry points that install a listener on a queue and report the result to the caller on the reply
 * queue.
 */
public class ListenerFactory {

	private static final ILogger s_logger = LoggerFactory.createLogger(ListenerFactory.listenerFactoryClass == null ? (ListenerFactory.listenerFactoryClass = classForName("com.calravio.bdeimpl.baanerp.ListenerFactory")) : ListenerFactory.listenerFactoryClass);

	static {
		// Runs when the class loads, so the application name is set before either listener logs
		// anything.
		LoggerFactory.setApplicationName(LoggerFactory.APP_BAANERP_ADAPTER);
	}

	/**
	 * create and register the BaanErp listenner
	 * @param fromBVMQ : the Queue the listener is installed on
	 * @param toBVMQ : the Queue where the replies must be send to
	 */
	public static void startBdeClientListener(int fromBVMQ, int toBVMQ) {
		s_logger.message("entering startBdeClientListener");
		IBucket reply;
		try {
			// The argument order is reversed on purpose: Listener takes the reply queue first,
			// then the request queue.
			Listener listener = new Listener(toBVMQ, fromBVMQ);
			BucketUtils.getBaanVMInterface().installListener(fromBVMQ, listener);
			s_logger.message("Installed BDE BaanERP Clientlistener");
			reply =  BucketUtils.newMessage("Ok");
		} catch(Exception e) {
			s_logger.errorMessage("Failed to install BDE BaanERP listener listener: " + e);
			reply = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + toBVMQ + "'");
		// A reply is always sent, "Ok" or the error text, so the caller waiting on toBVMQ is never
		// left blocking. Only Exception is caught; an Error skips this reply.
		BucketUtils.send(toBVMQ, reply);
	}

	/**
	 * create and register the BaanErp server listenner
	 * @param fromBVMQ : the Queue the listener is installed on
	 * @param toBVMQ : the Queue where the replies must be send to
	 */
	public static void startBdeServerListener(int fromBVMQ, int toBVMQ) {
		s_logger.message("entering startBdeServerListener");
		IBucket reply;
		try {
			// The server listener takes the queues in (from, to) order, unlike the client
			// Listener.
			com.calravio.bdeserver.baanerp.BucketListener listener = new com.calravio.bdeserver.baanerp.BucketListener(fromBVMQ, toBVMQ);
			BucketUtils.getBaanVMInterface().installListener(fromBVMQ, listener);
			s_logger.message("Installed BDE BaanERP Server listener");
			reply =  BucketUtils.newMessage("Ok");
		} catch(Exception e) {
			s_logger.errorMessage("Failed to install BDE BaanERP listener listener: " + e);
			reply = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + toBVMQ + "'");
		BucketUtils.send(toBVMQ, reply);
	}

	
	static Class listenerFactoryClass;
    
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
	
}
