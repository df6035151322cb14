/*
 * Pairs a reply queue with the GetConfiguration that supplies its connection factory, so
 * PutConfiguration can hand these out in place of directory lookups. The queue is returned as
 * stored, while the factory is fetched from the get configuration on every call. checkThatItEquals
 * compares two instances and throws ConfigurationException describing which parts differ.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.NamingException;

/**
 * The <code>ReplyDestination</code> class encapsulates a reply queue together
 * with the get configuration that supplies its queue connection factory.
 */
final class ReplyDestination {

    private static final ILogger s_logger = 
        LoggerFactory.createLogger(ReplyDestination.class);

    private static final String EXDM_NOT_EQUAL1 = 
        "Read identical sender GUIDS from messages received from different JMS queues.";

    private static final String EXDM_NOT_EQUAL2 = 
        "Read identical sender GUIDS from messages with different associated reply queues.";
        
    private static final String EXDM_NOT_EQUAL3 = 
    "Read identical sender GUIDS from messages received from different JMS queues.";
    
    //////////////////////////////////////////////////////////////////////////

    private final Queue m_replyQueue;
    /**
     * checkThatItEquals compares this by identity, so two get configurations with the same content
     * still count as different.
     */
    private final GetConfiguration m_getConfiguration;

    /**
     * Creates a new ReplyDestination instance.
     *
     * @param replyQueue a <code>Queue</code> value
     * @param getConfiguration a <code>GetConfiguration</code> value used to obtain the queue connection factory.
     */
     ReplyDestination(final Queue replyQueue, 
                      final GetConfiguration getConfiguration) {
        s_logger.flowEntry("ReplyDestination(Queue,GetConfiguration)");
       
        m_replyQueue = replyQueue;
        m_getConfiguration = getConfiguration;
        
        s_logger.flowExit("ReplyDestination(Queue,GetConfiguration)");
    }    

    /**
     * Gets the queue connection factory.
     *
     * @return a <code>QueueConnectionFactory</code> value
     */
    QueueConnectionFactory getQueueConnectionFactory() 
    throws NamingException, UnexpectedClassException {

        s_logger.flowEntry("getQueueConnectionFactory()");
        // Not cached here; each call asks the get configuration again.
        final QueueConnectionFactory qcf = m_getConfiguration.getQueueConnectionFactory();
        s_logger.flowExit("getQueueConnectionFactory()");
        return qcf;
    }

    /**
     * Gets the reply queue.
     *
     * @return a <code>Queue</code> value
     */
    Queue getQueue() {
        s_logger.flowEntry("getQueue()");
        s_logger.flowExit("getQueue()");
        return m_replyQueue;
    }

    void checkThatItEquals(final ReplyDestination other) 
    throws ConfigurationException {
        s_logger.flowEntry("checkThatItEquals(ReplyDestination)");
        
        String queueStr = null;
        String configStr = null;

        // Queues are compared with equals, while the configurations below are compared by
        // reference.
        if (!m_replyQueue.equals(other.m_replyQueue)) {
            queueStr = " with different associated reply queues (" + m_replyQueue 
                     + " and " + other.m_replyQueue + ")";
        }

        if(m_getConfiguration != other.m_getConfiguration) {
            configStr = " received from different JMS queues (specified by get configurations " 
                      + m_getConfiguration + ", and " + other.m_getConfiguration + ")";
        }

        // Both differences can be reported together, configuration part first; for example, when
        // both differ the message reads "Read identical sender GUIDS from messages received from
        // different JMS queues (...) with different associated reply queues (...)".
        if(configStr != null || queueStr != null){
            final StringBuffer sb = new StringBuffer("Read identical sender GUIDS from messages");
            if (configStr != null) {
                sb.append(configStr);
            }
            if (queueStr != null) {
                sb.append(queueStr);
            }
            s_logger.flowExit("checkThatItEquals(ReplyDestination)1");
            throw new ConfigurationException(sb.toString());
        }                                    
        s_logger.flowExit("checkThatItEquals(ReplyDestination)2");         
    }    
}
