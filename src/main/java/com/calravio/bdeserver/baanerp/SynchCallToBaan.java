/*
 * Turns queue traffic into a blocking call. makeCall puts a request on the m_iToBaan queue and
 * waits on this object's monitor. onReceive, installed as the listener on the m_iToJava queue,
 * stores the incoming bucket and wakes the waiter. Both methods hold the same lock, and wait
 * releases it so onReceive can enter. A reply therefore cannot arrive and notify before makeCall
 * is waiting.
 */
package com.calravio.bdeserver.baanerp;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;

/**
 * 
 * Synch Call to ERP.
 * 
 * 
 */

public class SynchCallToBaan implements IQueueListener {
    private final static ILogger s_logger = LoggerFactory
            .createLogger(com.calravio.bdeserver.baanerp.SynchCallToBaan.class);

    private final static String LOG_PREFIX = "BDE ERP SynchCallToERP: ";

    private int m_iToJava = 0;

    private int m_iToBaan = 0;

    private IBaanVM m_baanVM; /* Baan VM interface */

    /**
     * Cleared at the start of each makeCall and set by onReceive to the last bucket received.
     */
    private IBucket m_replyBucket = null;

    /**
     * constructor
     */

    public SynchCallToBaan(int iToJava, int iToBaan) {

        m_iToJava = iToJava;
        m_iToBaan = iToBaan;

        try {
            // From here on, buckets arriving on iToJava are delivered to onReceive; if the install
            // fails it is only logged, and m_baanVM stays null.
            BucketUtils.getBaanVMInterface().installListener(iToJava, this);
            m_baanVM = BucketUtils.getBaanVMInterface();

        } catch (Exception e) {
            s_logger.errorMessage("Failed to install StringListener: " + e);

        }

    }

    public synchronized IBucket makeCall( IBucket request ) {

        m_replyBucket = null;

        s_logger.flowMessage(LOG_PREFIX
                + "put request bucket to ERP on queue " + m_iToBaan);

        m_baanVM.putBucket(m_iToBaan, request );

        try {
            s_logger.flowMessage(LOG_PREFIX
                    + "wait for Answer from ERP on queue " + m_iToJava);

            // There is no timeout and no loop around wait, so an interrupt or a wakeup without a
            // reply returns the null set above.
            wait();
        } catch (InterruptedException e) {
            /* don't do anything */
        }

        return m_replyBucket;

    }

    public synchronized void onReceive(IBucket bucket) {
        try {
            s_logger.flowMessage(LOG_PREFIX + "onReceive called on queue "
                    + m_iToJava);

            // wake makeCall
            m_replyBucket = bucket;

            // Wakes one thread waiting in makeCall; it resumes once onReceive releases the lock
            // and then returns this bucket.
            notify();

        } catch (Exception e) {
            s_logger.errorMessage(LOG_PREFIX + "error in onReceive, queue "
                    + m_iToJava);

            s_logger.errorException(e);
        }
    }

}
