package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Entry points that create a listener, install it on its incoming queue, and on all but the log
 * listener, report "Ok" or the error on the response queue.
 */
public class ListenerFactory {
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.valmeren.baanC", "ListenerFactory");

	static {
		// Runs on class load, before any listener logs, so every log line carries the adapter's
		// application name.
		LoggerFactory.setApplicationName(LoggerFactory.APP_BAANERP_ADAPTER);
	}

	/**
	 * Method to start the Logging listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 */
	public static void startLogListener(int incomingQ) {
		// A failure here is only logged, because this listener has no response queue to report on.
		try {
			LogListener listener = new LogListener(incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed Logging listener");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install Logging listener: " + e);
		}
	}

	/**
	 * Method to start the Directory-Service listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 * @param responseQ queue where responses to BaanERP c-code is dispatched
	 */
	public static void startDSListener(int incomingQ, int responseQ) {
		IBucket result;
		try {
			// The constructor takes the response queue first and the incoming queue second, which
			// is the reverse of this method's parameters.
			DSListenerImpl listener = new DSListenerImpl(responseQ, incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed Directory-Service listener");
			result = BucketUtils.newMessage("Ok");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install Directory-Service listener: " + e);
			result = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + responseQ + "'");
		// Sent in both the success and failure case, so a caller blocked on responseQ always gets
		// an answer.
		BucketUtils.send(responseQ, result);
	}

	/**
	 * Method to start the Property listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 * @param responseQ queue where responses to BaanERP c-code is dispatched
	 */
	public static void startPropListener(int incomingQ, int responseQ) {
		IBucket result;
		try {
			// Argument order is reversed here as well: the response queue comes first.
			PropertyListenerImpl listener = new PropertyListenerImpl(responseQ, incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed Property listener");
			result = BucketUtils.newMessage("Ok");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install Property listener: " + e);
			result = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + responseQ + "'");
		BucketUtils.send(responseQ, result);
	}

	/**
	 * Method to start the License listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 * @param responseQ queue where responses to BaanERP c-code is dispatched
	 */
	public static void startLicenseListener(int incomingQ, int responseQ) {
		IBucket result;
		try {
			// Argument order is reversed here as well.
			LicenseListenerImpl listener = new LicenseListenerImpl(responseQ, incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed License listener");
			result = BucketUtils.newMessage("Ok");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install License listener: " + e);
			result = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + responseQ + "'");
		BucketUtils.send(responseQ, result);
	}
	/**
	 * Method to start the Connection listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 * @param responseQ queue where responses to BaanERP c-code is dispatched
	 */
	public static void startConnectionListener(int incomingQ, int responseQ) {
		IBucket result;
		try {
			ConnectionListenerImpl listener = new ConnectionListenerImpl(responseQ, incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed Connection listener");
			result = BucketUtils.newMessage("Ok");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install Connection listener: " + e);
			result = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + responseQ + "'");
		BucketUtils.send(responseQ, result);
	}
	
	/**
	 * Method to start the BaanERPServerActivation listener
	 * @param incomingQ queue where requests from BaanERP c-code arrives
	 * @param responseQ queue where responses to BaanERP c-code is dispatched
	 */
	public static void startBaanERPServerActivationListener(int incomingQ, int responseQ) {
		IBucket result;
		try {
			// This listener is built through a static factory method rather than a constructor;
			// argument order is still response queue first.
			BaanERPServerActivationListenerImpl listener = BaanERPServerActivationListenerImpl.createBaanERPServerActivationListenerImpl(responseQ, incomingQ);
			BucketUtils.getBaanVMInterface().installListener(incomingQ, listener);
			s_logger.message("Installed BaanERPServerActivation listener");
			result = BucketUtils.newMessage("Ok");
		}
		catch (Exception e) {
			s_logger.errorMessage("Failed to install BaanERPServerActivation listener: " + e);
			result = BucketUtils.newError(e.toString());
		}
		s_logger.message("Sending back message to bshell on queue nr '" + responseQ + "'");
		BucketUtils.send(responseQ, result);
	}


}
