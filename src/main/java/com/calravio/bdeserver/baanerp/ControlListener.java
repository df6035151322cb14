/*
 * Tells ERP to deactivate when the receiver closes. It sends a "ControlRequest" bucket with the
 * body "deactivate" over the shared SynchCallToBaan connection and blocks until the reply arrives.
 * onClose returns true only when the reply header starts with "+".
 */
package com.calravio.bdeserver.baanerp;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeserver.IReceiverControlListener;

public class ControlListener implements IReceiverControlListener {
    private final static ILogger s_logger = LoggerFactory.createLogger("com.calravio.bdeserver.baanerp",
            "ControlListener");
    private final static String LOG_PREFIX = "BDE ERP ControlListener: ";

    /** Baan JVM interface */
    private IBaanVM m_baanVM;

    /**
     * The same object is used by this receiver's string and authentication listeners, so a
     * deactivate request queues behind their calls on makeCall's lock.
     */
    private SynchCallToBaan m_BaanConnection = null;

    private final static String REPLY_OK = "+";

    /**
     * constructor
     */
    public ControlListener(SynchCallToBaan BaanConnection) {
        m_BaanConnection = BaanConnection;
        try {
            // A failed lookup is only logged, and m_baanVM then stays null.
            m_baanVM = BucketUtils.getBaanVMInterface();
        } catch (Exception e) {
            s_logger.errorMessage("Failed to use ERP JVM integration: " + e);
        }
    }

    /**
     * Called when a server closes
     * 
     * @return boolean - true if ERP returned OK on deactivate
     */
    public boolean onClose() {
        s_logger.message(LOG_PREFIX + "onClose called");

        s_logger.message(LOG_PREFIX
                + "Send ControlRequest 'deactivate' to ERP on queue ");
        // Blocks the closing thread until ERP answers on the connection's reply queue.
        IBucket reply = m_BaanConnection.makeCall( m_baanVM.createBucket("deactivate", "ControlRequest"));
        s_logger.message(LOG_PREFIX + "Received Answer from ERP");

        String replyString = reply.toString();

        // A header of "+" or anything starting with it counts as success; any other header, for
        // example "-", returns false and is only logged.
        if (reply.getHeader().startsWith(REPLY_OK)) {
            s_logger
                    .flowMessage(LOG_PREFIX
                            + "ERP returned OK on deactivate");
            return true;
        } else {
            s_logger
                    .flowMessage(LOG_PREFIX
                            + "ERP returned not OK on deactivate");
            return false;
        }
    }
}
