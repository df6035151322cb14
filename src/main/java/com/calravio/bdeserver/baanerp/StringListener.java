/*
 * Forwards business component calls and events to ERP. Each is wrapped in a request element,
 * encoded as UTF-8 and sent as a "bdeRequest" bucket through the shared SynchCallToBaan
 * connection. If the reply header starts with "+", the reply body is returned as the result; any
 * other header turns the body into a StringResultException. dispatch is synchronized, so each
 * listener has at most one request in flight.
 */
package com.calravio.bdeserver.baanerp;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.StringResultException;

import java.io.UnsupportedEncodingException;

public class StringListener implements IStringListener {
    private final static String UTF8_ENCODING = "UTF-8";

    private final static ILogger s_logger = LoggerFactory.createLogger(
            StringListener.class);

    private final static String LOG_PREFIX = "BDE ERP Listener: ";

    /** Baan JVM interface */
    private IBaanVM m_baanVM;

    private SynchCallToBaan m_BaanConnection = null;

    private final static String REPLY_OK = "+";

    /**
     * constructor
     */
    public StringListener(SynchCallToBaan BaanConnection) {
        m_BaanConnection = BaanConnection;
        try {
            m_baanVM = BucketUtils.getBaanVMInterface();
        } catch (Exception e) {
            s_logger.errorMessage("Failed to use ERP JVM integration: " + e);
        }
    }
 
    /**
     * bdeName and methodName are escaped as attribute values, while data is inserted unescaped
     * between the tags. For example, bdeName "A&B" with method "get" gives <request bde="A&amp;B"
     * method="get" isevent="false">data</request>.
     */
    public synchronized String dispatch(String bdeName, String methodName, String data, boolean isEvent) throws StringResultException, BdeServerRuntimeException {

        String request = "<request bde=\"" + escapeAttribute(bdeName) + "\" method=\""
                + escapeAttribute(methodName) + "\" isevent=\"" + isEvent + "\">" + data
                + "</request>";

        s_logger.message(LOG_PREFIX + "Send BDE Request to ERP on queue ");

        long timeAtStart = System.currentTimeMillis();

        try {
            IBucket reply = m_BaanConnection.makeCall( m_baanVM.createBucket(request.getBytes(UTF8_ENCODING), "bdeRequest"));
            long timeAtEnd = System.currentTimeMillis();
            s_logger.message(LOG_PREFIX
                    + "Received Answer from ERP in "
                    + (timeAtEnd - timeAtStart) + " ms.");

            // The body is decoded as UTF-8 whatever the header, so error texts carried in a
            // StringResultException are decoded the same way as results.
            String result = new String(reply.getBucket(), UTF8_ENCODING);
            String replyHeader = reply.getHeader();

            if (replyHeader.startsWith(REPLY_OK)) {
                s_logger.flowMessage(LOG_PREFIX
                        + "ERP returned a response (" + replyHeader + ")");
                return result;
            } else {
                s_logger.flowMessage(LOG_PREFIX
                        + "ERP returned a result/error (" + replyHeader + ")");
                int len = result.length();
                // Bodies over 120 characters are logged as their length plus the first 119
                // characters and "...". For example, a 300-character error logs "(300)" followed
                // by 119 characters.
                if (len > 120) {
                    s_logger.flowMessage(LOG_PREFIX + "(" + len + ")"
                            + result.substring(0, 119) + "...");
                }
                else {
                    s_logger.flowMessage(LOG_PREFIX + "(" + len + ")"+ result);
                }
                throw new StringResultException(result);
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this path is reached only if that
            // encoding lookup fails.
            throw new BdeServerRuntimeException(e.getMessage());
        }
    }

    /**
     * Replaces the five XML special characters with entity references, so "a<b" becomes "a&lt;b".
     * A null value returns null, which the request concatenation renders as the text "null".
     */
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
