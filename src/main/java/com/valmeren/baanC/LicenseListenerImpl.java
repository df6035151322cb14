package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseEvent;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.services.licensing.LicenseListener;

import java.util.Hashtable;

/**
 * Serves license requests from one queue and answers on another; it also forwards license events
 * to a separate event queue once a caller has set one.
 */
class LicenseListenerImpl implements IQueueListener, LicenseListener {
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.valmeren.baanC", "LicenseListenerImpl");
	private static final String SET_EVENT_QUEUE = "SetEventQueue";
	private static final String CREATE_LICENSE_HEADER = "CreateLicense";
	private static final String CREATE_SERVER_LICENSE_HEADER = "CreateServerLicense";
	private static final String RELEASE_LICENSE_HEADER = "ReleaseLicense";
	private static final String GET_HOSTNAME_HEADER = "GetHostNameFromLicense";
	private static final String GET_DAYS_LEFT_HEADER = "GetDaysLeftFromLicense";
	private static final String GET_EXPIRATION_DATE_HEADER = "GetExpirationDateFromLicense";
	// Events that are dispatched
	private static final String LICENSE_WARNING_HEADER = "LicenseEventWarning";
	private static final String LICENSE_EXPIRED_HEADER = "LicenseEventExpired";
	private static final String LICENSE_EXTENDED_HEADER = "LicenseEventExtended";

	private int m_toBVMQ;
	private int m_toJVMQ;
	/**
	 * Zero means no event queue has been set, and events are then dropped.
	 */
	private int m_eventQ;

	// Hash table mapping integer id's to an ILicense object
	private Hashtable m_licenses = new Hashtable();

	// will be used as the id for the next hashtable entry
	private static int s_id = 0;

	/**
	 * Constructor
	 * @param interfaceQ queue where any response is dispatched
	 * @param listenerQ queue where all requests arrive
	 */
	LicenseListenerImpl(int interfaceQ, int listenerQ) {
		this.m_toBVMQ = interfaceQ;
		this.m_toJVMQ = listenerQ;
		this.m_eventQ = 0;
		s_logger.message("LicenseListenerImpl: Listener up and running, using ToBVMQ: " + this.m_toBVMQ + "and ToJVMQ: " + this.m_toJVMQ);
	}

	/**
	 * Method invoked as request arrives.
	 * @param bucket a bucket that holds the name of
	 * the requested method in the "header" field and
	 * all parameters in its eventual "data" field.
	 */
	public void onReceive(IBucket bucket) {
		String methodName = null;

		if (bucket == null) {
			return;
		}

		methodName = bucket.getHeader();
		if (methodName == null) {
			s_logger.message("LicenseListnerImpl: Received bucket, but no header containing the function to be executed. Bucket will be ignored");
			return;
		} else {
			s_logger.message("LicenseListnerImpl: New bucket on queue " + this.m_toJVMQ + "; will try to invoke: '" + methodName +"'");
		}

		// Every handler receives the bucket's string content as its single parameter.
		String data = bucket.toString();

		if (methodName.equals(SET_EVENT_QUEUE)) {
			setEventQueue(data);
		} else if (methodName.equals(CREATE_LICENSE_HEADER)) {
			createLicense(data);
		} else if (methodName.equals(CREATE_SERVER_LICENSE_HEADER)) {
			// Both create headers lead to the same method; whether a server or named-user license
			// is made depends only on the data.
			createLicense(data);
		} else if (methodName.equals(RELEASE_LICENSE_HEADER)) {
			releaseServerLicense(data);
		} else if (methodName.equals(GET_HOSTNAME_HEADER)) {
			getHostNameFromLicense(data);
		} else if (methodName.equals(GET_DAYS_LEFT_HEADER)) {
			getDaysLeftFromLicense(data);
		} else if (methodName.equals(GET_EXPIRATION_DATE_HEADER)) {
			getExpirationDateFromLicense(data);
		} else {
			s_logger.message("Received request to invoke unknown method: " + methodName);
			IBucket errorMessage = BucketUtils.newError("Received request to invoke unknown method: " + methodName);
			BucketUtils.send(this.m_toBVMQ, errorMessage);
			return;
		}
	}

	/**
	 * Registers this listener to the eventQueue specified
	 * @param data a String holding a message queue number
	 */
	private void setEventQueue(String data) {
		IBucket result;
		s_logger.message("setEventQueue, '" + data +"'");
		// Non-numeric data throws NumberFormatException before any reply is sent.
		this.m_eventQ = Integer.parseInt(data);
		result = BucketUtils.newMessage("Ok");
		BucketUtils.send(this.m_toBVMQ, result);
	}
	/**
	 * Creates a server license for the service that the domain name matches,
	 * or a named user license when a host is given
	 * @param data a String holding the maximum number of runtimes, the service (domain to match) and the host
	 */
	private void createLicense (String data) {
		IBucket result;
		s_logger.message("createLicense, '" + data + "'");
		// data should have the following format
		// <runtime>;<domain to match>;<host> (host is optional)
		int pos1 = data.indexOf(";");
		int pos2 = data.lastIndexOf(";");
		// A ';' at position 0 or no ';' at all counts as a format error; a non-numeric runtime
		// count throws instead.
		if (pos1 > 0) {
			int runtimes = Integer.parseInt(data.substring(0, pos1));
			String service = null;
			String host = null;
			if (pos1 == pos2) {
				service = data.substring(pos1+1);
			} else {
				service = data.substring(pos1+1, pos2);
				host = data.substring(pos2+1);
			}
			try {
				ILicense license = null;
				if(host == null) {
					license = LicenseFactory.createServerLicense(runtimes, service);
				} else {
					license = LicenseFactory.createNamedUserLicense(runtimes, service, host);
				}
				// Ids start at 1 and are returned to the caller, who passes them back in release
				// and query requests.
				s_id++;
				m_licenses.put(new Integer(s_id), license);
				// Registration makes licenseChanged receive this license's events until the
				// license is released.
				license.addLicenseListener(this);
				result = BucketUtils.newMessage("" + s_id);
				s_logger.message("createServerLicense, Created server License with id " + s_id);

			} catch (LicenseException e) {
				result = BucketUtils.newError("LicenseException in createServerLicense, " + e.toString());
				s_logger.message("createServerLicense, Failed to create ServerLicense. '" + e.toString() + "'");
			}
		} else {
			s_logger.message("createServerLicense, returning error");
			result = BucketUtils.newError("Error in createServerLicense, illegal parameter format '" + data + "'");
		}

		BucketUtils.send(this.m_toBVMQ, result);
	}
	/**
	 * Releases a server license
	 * @param data a String holding the ID of the license
	 */
	private void releaseServerLicense(String data) {
		IBucket result;
		s_logger.message("releaseServerLicense, '" + data + "'");
		// Non-numeric ids throw NumberFormatException, so no reply is sent.
		Integer id = new Integer(data);
		ILicense license = (ILicense) m_licenses.get(id);
		if (license == null) {
			s_logger.message("Error, License with id, '" + id + "' not found.");
			result = BucketUtils.newError("Unknown license with id " + id);
		} else {
			// Deregistration comes before release so no further events are forwarded for an id
			// that is being removed.
			license.removeLicenseListener(this);
			license.release();
			m_licenses.remove(id);
			s_logger.message("releaseServerLicense, License with id, '" + id + "' released, returning 'Ok'");
			result = BucketUtils.newMessage("Ok");
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}
	/**
	 * Gets the hostname from a license
	 * @param data a String holding the ID of the license
	 */
	private void getHostNameFromLicense(String data) {
		IBucket result;
		s_logger.message("getHostNameFromLicense, '" + data + "'");
		Integer id = new Integer(data);
		ILicense license = (ILicense) m_licenses.get(id);

		if(license == null) {
			s_logger.message("Error, License with id, '" + id + "' not found.");
			result = BucketUtils.newError("Unknown license with id " + id);
		} else {
			s_logger.message("getHostNameFromLicense, License with ID '" + id + "' found, returning '" + license.getHostName() + "'");
			result = BucketUtils.newMessage(license.getHostName());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}
	/**
	 * Gets the number of days left from a license
	 * @param data a String holding the ID of the license
	 */
	private void getDaysLeftFromLicense(String data) {
		IBucket result;
		s_logger.message("getDaysLeftFromLicense, '" + data + "'");
		Integer id = new Integer(data);
		ILicense license = (ILicense) m_licenses.get(id);

		if(license == null) {
			s_logger.message("Error, License with id, '" + id + "' not found.");
			result = BucketUtils.newError("Unknown license with id " + id);
		} else {
			s_logger.message("getDaysLeftFromLicense, License with ID '" + id + "' found, returning '" + license.getDaysLeft() + "'");
			result = BucketUtils.newMessage("" + license.getDaysLeft());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}
	/**
	 * Gets the formatted expiration date from a license
	 * @param data a String holding the ID of the license
	 */
	private void getExpirationDateFromLicense(String data) {
		IBucket result;
		s_logger.message("getExpirationDateFromLicense, '" + data + "'");
		Integer id = new Integer(data);
		ILicense license = (ILicense) m_licenses.get(id);

		if(license == null) {
			s_logger.message("Error, License with id, '" + id + "' not found.");
			result = BucketUtils.newError("Unknown license with id " + id);
		} else {
			s_logger.message("getExpirationDateFromLicense, License with ID '" + id + "' found, returning '" + license.getFormattedExpirationDate() + "'");
			result = BucketUtils.newMessage(license.getFormattedExpirationDate());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}




	/**
	 * Method called when an event occurs for a license
	 * @param event a LicenseEvent object
	 */
	public void licenseChanged(LicenseEvent event) {
		// Events that arrive before SetEventQueue are discarded, not queued.
		if (this.m_eventQ == 0) {
			return;
		}
		String message = null;
		String header = null;
		ILicense license = event.getLicense();
		// Any other reason code is ignored.
		switch (event.getReason()) {
			// reasons 1 and 4 are both reported as expired
			case 1:
			case 4: {
				message = license.getUserName();
				header = LICENSE_EXPIRED_HEADER;
				break;
			}
			case 2: {
				message = license.getUserName();
				header = LICENSE_EXTENDED_HEADER;
				break;
			}
			// Warnings carry the event text after "::", so the receiver can split the user name
			// from the message.
			case 3: {
				message = license.getUserName() + "::" + event.getMessage();
				header = LICENSE_WARNING_HEADER;
				break;
			}
			default: {
				return;
			}
		}
		s_logger.message(header + ":" + message);
		IBucket bucket = BucketUtils.newBucket(message, header);
		BucketUtils.send(this.m_eventQ, bucket);
	}
}
