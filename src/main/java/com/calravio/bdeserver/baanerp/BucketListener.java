/*
 * Receives control messages from ERP on a queue and dispatches them by bucket header to
 * createReceiver, start, startAndGiveReference, stop or getCompanyNumber. It then puts the reply
 * string back on the m_iToBaan queue. Replies begin with "+" on success and with "-;" plus a
 * message on failure. createReceiver builds the SynchCallToBaan connection, the three listeners
 * and the Receiver that the other handlers use through m_receiver. Each later createReceiver call
 * replaces that receiver.
 */
package com.calravio.bdeserver.baanerp;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BaanVMNotInstalledException;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeserver.LicenseException;
import com.calravio.bdeserver.ReceiverException;
import com.calravio.bdeserver.configuration.ConfigurationException;
import com.calravio.bdeserver.configuration.ServerConfiguration;

import java.util.StringTokenizer;

public class BucketListener implements IQueueListener {
    private final static ILogger s_logger = LoggerFactory.createLogger(
            "com.calravio.bdeserver.baanerp", "BucketListener");
    private final static String LOG_PREFIX = "BDE ERP Listener: ";

    private final static String SEPARATOR = ";";
    private final static String REPLY_OK = "+";
    private final static String REPLY_ERROR = "-;";

    private final static String METHOD_CREATE_RECEIVER = "createReceiver";
    private final static String METHOD_START = "start";
    private final static String METHOD_START_AND_GIVE_REF = "startAndGiveReference";
    private final static String METHOD_STOP = "stop";
    private final static String METHOD_GET_COMPANY_NUMBER = "getCompanyNumber";

    private int m_iToJava = 0;
    /**
     * Queue on which onReceive puts every reply; the queue numbers passed to createReceiver are
     * separate and carry the receiver's own calls.
     */
    private int m_iToBaan = 0;

    /**
     * Null until createReceiver succeeds, so start, stop and startAndGiveReference need
     * createReceiver to have run first.
     */
    private Receiver m_receiver = null;

    static {
        // Static initializers run in textual order, so this runs after s_logger is created but
        // before this class logs anything.
        LoggerFactory.setApplicationName("ERP_BDE_SERVER");
    }

    /**
     * constructor
     */
    public BucketListener(int iToJava, int iToBaan) {
        m_iToJava = iToJava;
        m_iToBaan = iToBaan;
    }

    /* (non-Javadoc)
     * @see com.garrarix.baanvm.IQueueListener#onReceive(com.garrarix.baanvm.IBucket)
     */
    public void onReceive(IBucket bucket) {
        s_logger.flowMessage(LOG_PREFIX + bucket);
 
        try {
            String header = bucket.getHeader();
            String messageString = bucket.toString();

            s_logger.flowMessage(LOG_PREFIX + "message from ERP, '" + header
                    + "', '" + messageString + "'");

            String replyString = null;

            try {
                // A null header is answered with an error reply like any other unknown message.
                if (header == null) {
                    // no header??
                    replyString = REPLY_ERROR + "message from 3GL without header";
                } else if (METHOD_CREATE_RECEIVER.equals(header)) {
                    // The body must hold four ";"-separated fields: "srv1;7;12;13" gives server
                    // name "srv1", license 7, toBaan 12 and toJava 13. StringTokenizer skips empty
                    // fields, so "srv1;;7;12;13" shifts every field after the name. Missing fields
                    // or non-numbers throw, and the catch below turns that into an error reply.
                    StringTokenizer tokenizer = new StringTokenizer(
                            messageString, SEPARATOR);
                    String bdeServerName = (String) tokenizer.nextElement();
                    String licenseId = (String) tokenizer.nextElement();
                    String toBaan = (String) tokenizer.nextElement();
                    String toJava = (String) tokenizer.nextElement();
                    replyString = createReceiver(bdeServerName, Integer
                            .parseInt(licenseId), Integer.parseInt(toBaan),
                            Integer.parseInt(toJava));
                } else if (METHOD_START.equals(header)) {
                    // If the body is not a number, for example empty, -1 is kept and start ignores
                    // it, because it only applies values above 0.
                    int activationCallbackPort = -1;

                    try {
                        activationCallbackPort = Integer
                                .parseInt(messageString);
                    } catch (Exception e) {
                    }
                    replyString = start(activationCallbackPort);
                } else if (METHOD_STOP.equals(header)) {
                    replyString = stop();
                } else if (METHOD_START_AND_GIVE_REF.equals(header)) {
                    replyString = startAndGiveReference();
                } else if (METHOD_GET_COMPANY_NUMBER.equals(header)) {
                    replyString = getCompanyNumber(messageString);
                } else {
                    replyString = REPLY_ERROR + "unknown message from 3GL, '"
                            + header + "'";
                }
            } catch (Exception e) {
                // Any exception from parsing or from a handler, such as a NullPointerException
                // when no receiver exists yet, becomes "-;" followed by the exception's text.
                replyString = REPLY_ERROR + e.toString();
            }

            // Only the log level depends on this check; the reply string is sent unchanged either
            // way.
            if (replyString.startsWith(REPLY_ERROR)) {
                s_logger
                        .errorMessage("Returning Error to ERP '" + replyString
                                + "'");
            } else {
                s_logger.message("Returning to ERP '" + replyString + "'");
            }

            //
            // put result to ERP
            //
            try {
                // If the Baan VM is not installed the reply is only logged, and ERP receives no
                // answer.
                IBaanVM baanVM = BucketUtils.getBaanVMInterface();

                baanVM.putBucket(m_iToBaan, baanVM.createBucket(replyString));

            } catch (BaanVMNotInstalledException e) {
                s_logger.errorMessage(LOG_PREFIX + e.toString());
            }

        } catch (Throwable e) {
            // Catch all exceptions not handled above
            String errMsg = "Unexpected error while processing call from ERP; "
                    + e.toString();
            // Anything else, including failures inside putBucket, is only logged, so the listener
            // never throws back into the queue.
            s_logger.errorMessage(LOG_PREFIX + errMsg);
        }
    }

    /**
     * Create a receiver
     * 
     * @param bdeServerName
     *            - name of the Bde Server
     */
    public String createReceiver(String bdeServerName, int licenseId,
            int toBaan, int toJava) {
        try {
            // One connection is shared by the string, control and authentication listeners of this
            // receiver, so all their ERP traffic uses one queue pair.
            SynchCallToBaan BaanConnection = new SynchCallToBaan(toBaan, toJava);
            StringListener stringListener = new StringListener(
                    BaanConnection);
            m_receiver = new Receiver(stringListener,
                    bdeServerName);
            m_receiver.setControlListener(new ControlListener(BaanConnection));
            m_receiver.setAuthenticationListener(new AuthenticationListener(BaanConnection));

            // A license failure raises LicenseException, which is returned as "-;" plus its
            // message.
            m_receiver.setLicenseId(licenseId,true);
            
            return REPLY_OK;
        } catch (LicenseException le) {
            return REPLY_ERROR + le.getMessage();
        } catch (ReceiverException re) {
            return REPLY_ERROR + re.getMessage();
        } catch (Exception e) {
            return REPLY_ERROR + e.getMessage();
        }
    }

    /**
     * 
     * start the Receiver and return its reference
     * 
     * 
     */
    public String startAndGiveReference() {
        // The receiver's return value goes back to ERP as is; no "+" prefix is added here.
        return m_receiver.startAndGiveReference();
    }

    /**
     * start the Receiver
     * @param activationCallbackPortNr only used when greater than 0
     * 
     */
    public String start(  int activationCallbackPortNr ) {
        try {
            // A port of 0 or less, including the -1 from an unparsable body, leaves the receiver's
            // callback port unchanged.
            if(activationCallbackPortNr > 0)
                m_receiver.setActivationCallbackPortNr(activationCallbackPortNr);
            m_receiver.start();
            return REPLY_OK;
        } catch (ReceiverException re) {
            return REPLY_ERROR + re.getMessage();
        }
    }

    /**
     * stop the Receiver
     */
    public String stop() {
        // Always replies "+"; any unchecked exception from stop is turned into an error reply by
        // onReceive.
        m_receiver.stop();
        return REPLY_OK;
    }

    /**
     * 
     * get the company number from the Bde Server
     * 
     * @param bdeServerName
     */
    public String getCompanyNumber(String bdeServerName) {
        try {
            s_logger
                    .flowMessage(LOG_PREFIX
                            + "Getting CompanyNumber from BusComponent '"
                            + bdeServerName + "'");

            // The message body is used as the server name, so company number 100 produces the
            // reply "+;100".
            ServerConfiguration serverConfiguration = ServerConfiguration
                    .getServerConfiguration(bdeServerName);
            int companyNumber = serverConfiguration.getCompanyNumber();

            return REPLY_OK + SEPARATOR + companyNumber;
        } catch (ConfigurationException ce) {
            return REPLY_ERROR + ce.getMessage();
        }
    }

}
