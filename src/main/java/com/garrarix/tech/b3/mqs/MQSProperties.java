package com.garrarix.tech.b3.mqs;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

import java.util.StringTokenizer;

/**
 * The settings of one MQSeries connection point, read from its URI:
 * <pre>
 *   MQSeries://v1/[<i>queueManager</i>/]<i>queue</i>[?<i>key</i>=<i>value</i>[&amp;<i>key</i>=<i>value</i>]...]
 * </pre>
 * An empty or missing queue manager name means the default queue manager; its real name is
 * inquired after connecting. The queue is the request queue the transport reads from (it may be a
 * model queue, see {@link #deriveURI deriveURI}), or the target queue when the URI names a
 * destination. Keys, all optional:
 * <table>
 *   <tr><td>binding</td><td>2 for a client connection over channel/host/port, else the connect
 *       options of a bindings connection (default 0)</td></tr>
 *   <tr><td>channel, host, port, password</td><td>the client connection (defaults
 *       SYSTEM.DEF.SVRCONN, localhost, 1414, none)</td></tr>
 *   <tr><td>trace</td><td>MQ trace level, 0 disables tracing (default 0)</td></tr>
 *   <tr><td>ccsid, format</td><td>CodedCharSetId and format (at most 8 characters) written into
 *       the RFH header (defaults 1208, MQSTR)</td></tr>
 *   <tr><td>applicationGroup, messageType</td><td>the RFH options OPT_APP_GRP and OPT_MSG_TYPE;
 *       without both no RFH header is written (default empty)</td></tr>
 *   <tr><td>reportQueue</td><td>where report messages are moved (default <i>queue</i>.REPORT)</td></tr>
 *   <tr><td>getOptions, waitInterval</td><td>MQGMO options and wait in milliseconds for reading
 *       the request queue (defaults WAIT|SYNCPOINT|FAIL_IF_QUIESCING|CONVERT, 1000)</td></tr>
 * </table>
 */
final class MQSProperties {

	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.garrarix.tech.b3.mqs", "MQSProperties");

	static final String PROTOCOL = "MQSeries";
	static final String VERSION = "v1";

	/** MQGMO_WAIT | MQGMO_SYNCPOINT | MQGMO_FAIL_IF_QUIESCING | MQGMO_CONVERT */
	static final int DEFAULT_GET_OPTIONS = 1 | 2 | 8192 | 16384;

	// The connection point's URI, kept for deriveURI
	private final URI uri;

	String tentativeQueueManagerName = "";
	String requestQueueName;
	int binding = 0;
	String channel = "SYSTEM.DEF.SVRCONN";
	String hostname = "localhost";
	int port = 1414;
	String password = null;
	int mqTrace = 0;
	int characterSet = 1208;
	String format = "MQSTR";
	String applicationGroupRFH = "";
	String messageTypeRFH = "";
	String reportQueueName;
	int requestQueueGetOptions = DEFAULT_GET_OPTIONS;
	int waitInterval = 1000;

	private MQSProperties(URI pURI) {
		uri = pURI;
	}

	/**
	 * Reads the properties from an MQSeries URI.
	 *
	 * @throws BusException if the URI is not an MQSeries://v1/ URI, names no queue, or has an
	 *                      unknown key or a bad value
	 */
	static MQSProperties getProperties(URI pURI) throws BusException {
		s_logger.flowEntry("getProperties(URI)");
		if (pURI == null
			|| !PROTOCOL.equals(pURI.getProtocol())
			|| !VERSION.equals(pURI.getHost())) {
			throw new BusException("Not an " + PROTOCOL + "://" + VERSION + "/ URI: " + pURI);
		}
		MQSProperties p = new MQSProperties(pURI);

		// path: [queueManager/]queue
		String path = pURI.getPath() == null ? "" : pURI.getPath();
		// The split is at the last slash, so a path "A/B/Q1" gives queue manager "A/B" and queue
		// "Q1". A trailing slash leaves the queue empty, and that is rejected below.
		int slash = path.lastIndexOf('/');
		if (slash >= 0) {
			// This is empty when the path starts with the slash, which means the default queue
			// manager.
			p.tentativeQueueManagerName = path.substring(0, slash);
			p.requestQueueName = path.substring(slash + 1);
		} else {
			p.requestQueueName = path;
		}
		// The queue is checked before any option is parsed, so a URI without a queue fails
		// whatever its options are.
		if (p.requestQueueName.length() == 0) {
			throw new BusException("No queue in " + PROTOCOL + " URI " + pURI);
		}

		// remainder: ?key=value&key=value
		String remainder = pURI.getRemainder() == null ? "" : pURI.getRemainder();
		if (remainder.length() > 0) {
			if (remainder.charAt(0) != '?') {
				throw new BusException("Expected '?' before the options of " + PROTOCOL + " URI " + pURI);
			}
			// StringTokenizer skips empty tokens, so "&&" and a trailing "&" are ignored.
			StringTokenizer options = new StringTokenizer(remainder.substring(1), "&");
			while (options.hasMoreTokens()) {
				String option = options.nextToken();
				int eq = option.indexOf('=');
				// -1 means there is no '=', and 0 means an empty key such as "=5". An empty value
				// such as "port=" passes this check and is judged by set.
				if (eq <= 0) {
					throw new BusException("Option '" + option + "' is not key=value in " + PROTOCOL + " URI " + pURI);
				}
				// A key given twice keeps its last value.
				p.set(option.substring(0, eq), option.substring(eq + 1));
			}
		}
		// The default is applied only after the options, so an explicit reportQueue wins. Queue
		// "Q1" gets "Q1.REPORT".
		if (p.reportQueueName == null) {
			p.reportQueueName = p.requestQueueName + ".REPORT";
		}
		s_logger.flowExit("getProperties(URI)");
		return p;
	}

	private void set(String key, String value) throws BusException {
		if (key.equals("binding")) {
			binding = toInt(key, value);
		} else if (key.equals("channel")) {
			channel = value;
		} else if (key.equals("host")) {
			hostname = value;
		} else if (key.equals("port")) {
			port = toInt(key, value);
		} else if (key.equals("password")) {
			password = value;
		} else if (key.equals("trace")) {
			mqTrace = toInt(key, value);
		} else if (key.equals("ccsid")) {
			characterSet = toInt(key, value);
		} else if (key.equals("format")) {
			if (value.length() > 8) {
				throw new BusException("format '" + value + "' is longer than 8 characters in " + PROTOCOL + " URI " + uri);
			}
			format = value;
		} else if (key.equals("applicationGroup")) {
			applicationGroupRFH = value;
		} else if (key.equals("messageType")) {
			messageTypeRFH = value;
		} else if (key.equals("reportQueue")) {
			reportQueueName = value;
		} else if (key.equals("getOptions")) {
			requestQueueGetOptions = toInt(key, value);
		} else if (key.equals("waitInterval")) {
			waitInterval = toInt(key, value);
		} else {
			throw new BusException("Unknown option '" + key + "' in " + PROTOCOL + " URI " + uri);
		}
	}

	/**
	 * Integer.parseInt accepts no spaces or decimals, so "port= 1414" and "waitInterval=1.5" are
	 * rejected.
	 */
	private int toInt(String key, String value) throws BusException {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new BusException("Option " + key + "=" + value + " is not a number in " + PROTOCOL + " URI " + uri);
		}
	}

	/**
	 * The URI of the same connection point with another queue, used when the request queue was a
	 * model queue and the queue manager opened a dynamic queue under a new name.
	 */
	URI deriveURI(String pQueue) throws BusException {
		StringBuffer buf = new StringBuffer(PROTOCOL).append("://").append(VERSION).append('/');
		// An empty name is left out, so the derived URI also connects to the default queue
		// manager.
		if (tentativeQueueManagerName.length() > 0) {
			buf.append(tentativeQueueManagerName).append('/');
		}
		buf.append(pQueue);
		// The remainder still starts with its '?' and is copied as it stands, so every option
		// carries over. Without an explicit reportQueue, the derived URI's report queue follows
		// the new queue, for example "NEWQ.REPORT".
		if (uri.getRemainder() != null) {
			buf.append(uri.getRemainder());
		}
		try {
			return URI.createURI(buf.toString());
		} catch (MalformedURIException e) {
			throw new BusException("Cannot derive a URI for queue " + pQueue + " from " + uri + ": " + e.getMessage());
		}
	}

	public String toString() {
		return "MQSProperties(" + uri + ")";
	}
}
