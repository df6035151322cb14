/*
 * Forwards a client's user name and password to the ERP side as one "AuthenticationRequest" bucket
 * and turns the reply header into a yes/no answer. The bucket goes over the SynchCallToBaan
 * connection handed in at construction. The constructor looks up the Baan VM interface once, and
 * checkUserNameAndPassword then blocks in makeCall until ERP answers.
 */
package com.calravio.bdeserver.baanerp;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeserver.IAuthenticationListener;

public class AuthenticationListener implements IAuthenticationListener {
    private final static ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.baanerp",
            "AuthenticationListener");
    private final static String LOG_PREFIX = "BDE ERP AuthenticationListener: ";

    private final static String REPLY_OK = "+";

    /** Baan JVM interface */
    private IBaanVM m_baanVM;

    /**
     * BucketListener.createReceiver passes the same connection object to the string, control and
     * authentication listeners, so their ERP calls all go through the synchronized makeCall of one
     * object.
     */
    private SynchCallToBaan m_BaanConnection = null;

    /**
     * constructor
     */
    public AuthenticationListener(SynchCallToBaan BaanConnection) {
        m_BaanConnection = BaanConnection;
        try {
            // A failed lookup is only logged, and m_baanVM then stays null for every later call.
            m_baanVM = BucketUtils.getBaanVMInterface();
        } catch (Exception e) {
            s_logger.errorMessage("Failed to use ERP JVM integration: " + e);
        }
    }

    /**
     * Called when a client creates a connection with the server
     * 
     * @param userName
     *            - the client's username
     * @param password
     *            - the client's password
     * @return true if ERP accepted the credentials
     */
    public boolean checkUserNameAndPassword(String userName, String password) {
        s_logger.message(LOG_PREFIX + "checkUserNameAndPassword called");

        s_logger.message(LOG_PREFIX + "Send CheckRequest for user '" + userName
                + "' to ERP");
        // The body is the user name and password joined by ";", so user "user1" with password
        // "pw1" is sent as "user1;pw1".
        IBucket reply = m_BaanConnection.makeCall(m_baanVM.createBucket(userName
                + ";" + password, "AuthenticationRequest"));
        s_logger.message(LOG_PREFIX + "Received Answer from ERP");

        String replyString = reply.toString();

        // Only the header decides the result: "+" or anything starting with it means accepted, and
        // every other header returns false.
        if (reply.getHeader().startsWith(REPLY_OK)) {
            s_logger.flowMessage(LOG_PREFIX
                    + "ERP returned OK on AuthenticationRequest");
            return true;
        } else {
            s_logger.flowMessage(LOG_PREFIX
                    + "ERP returned not OK on AuthenticationRequest");
            return false;
        }

    }

}
