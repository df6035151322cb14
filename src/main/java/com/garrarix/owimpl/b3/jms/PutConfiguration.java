/*
 * Works out where and how messages are sent for one put-queue URI. The constructor parses the URI
 * remainder once and, for a runtime remainder, takes the reply destination that
 * ConfigurationManager returns for its GUID. It then fixes a default JNDI context factory and
 * provider URL. Each queue and queue-connection-factory getter looks first in the put section,
 * then the get section, then falls back to these defaults or to the supplied GetConfiguration.
 * When a reply destination exists, getQueue and getQueueConnectionFactory return its objects
 * instead of doing any directory lookup.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference;
import com.garrarix.owimpl.b3.jms.uri.AbstractRemainder;
import com.garrarix.owimpl.b3.jms.uri.AbstractSection;
import com.garrarix.owimpl.b3.jms.uri.GetSection;
import com.garrarix.owimpl.b3.jms.uri.Parser;
import com.garrarix.owimpl.b3.jms.uri.PutQcfJndiReference;
import com.garrarix.owimpl.b3.jms.uri.PutQueueJndiReference;
import com.garrarix.owimpl.b3.jms.uri.PutSection;
import com.garrarix.owimpl.b3.jms.uri.RuntimeRemainder;
import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.URI;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.NamingException;

/**
 * Retrieves and stores configuration details for a given put-queue represented
 * by a specified catalogue entry/URI.
 */
final class PutConfiguration extends AbstractConfiguration {

    private static final ILogger s_logger = 
        LoggerFactory.createLogger(PutConfiguration.class);
        
    private static final String EXID_BADPUTQUEUE = 
        "com.garrarix.owimpl.b3.jms.PutConfiguration.badPutQueue";

    private static final String EXDM_BADPUTQUEUE = 
             "Cannot find appropriate ''put'' queue for URI {0} "
           + "Note:- the queue cannot be configured as a ''temporary'' queue.";

    //////////////////////////////////////////////////////////////////////////

    private final URI m_uri;
    /**
     * Get-side configuration that supplies fallbacks for any JNDI setting the put section leaves
     * out, and that handles reply-to properties.
     */
    private final GetConfiguration m_getConfiguration;
    /**
     * Parsed URI remainder; every getter reads its put and get sections again on each call rather
     * than caching the results.
     */
    private final AbstractRemainder m_remainder;
    /**
     * Non-null only when the remainder is a RuntimeRemainder and ConfigurationManager returned a
     * destination for its GUID; it then overrides lookup of both the queue and the factory.
     */
    private final ReplyDestination m_replyDestination;
    /**
     * Defaults fixed by the constructor and never changed; the queue and QCF factory-name and URL
     * getters use them as their last fallback.
     */
    private final String m_contextFactoryName, m_providerUrl;

    /**
     * Creates a new <code>PutConfiguration</code> instance.
     *
     * @param uri an <code>URI</code> value.
     * @param getConfiguration a <code>GetConfiguration</code> value.
     * @exception ParseException if the URI cannot be parsed
     */
    PutConfiguration(final URI uri, 
                     final GetConfiguration getConfiguration) 
    throws ParseException {
    
        s_logger.flowEntry("PutConfiguration(URI,GetConfiguration)");
        
        m_uri = uri;
        m_getConfiguration = getConfiguration;
        // Parsed once here; the getters below reuse the stored remainder instead of parsing the
        // URI again.
        m_remainder = Parser.getRemainder(uri);
        if (m_remainder instanceof RuntimeRemainder) {
            final RuntimeRemainder runtimeRemainder = (RuntimeRemainder)m_remainder;
            // The GUID carried by a runtime remainder is the key; whatever comes back, possibly
            // null, becomes the reply destination.
            m_replyDestination = ConfigurationManager.removeReplyDestination(
                runtimeRemainder.getGuid());
        } else {
            m_replyDestination = null;
        }
        String factoryName = null;
        String url = null;         
        final PutSection sect = m_remainder.getPutSection();
        final AbstractSection getSect = m_remainder.getGetSection();
        // The put section decides first: when flagged local, the get configuration's value is
        // used, otherwise the section's own, which may be null and so fall through to the checks
        // below.
        if (sect != null) {
            if (sect.useLocalJndiContextFactory()) {
                factoryName = m_getConfiguration.getJndiContextFactoryName();
            } else {
                factoryName = sect.getJndiContextFactory();
            }
            
            if (sect.useLocalJndiProviderUrl()) {
                url = m_getConfiguration.getJndiProviderUrl();
            } else {
                url = sect.getJndiProviderUrl();
            }
        } 
        
        // The get section is consulted only when the put section gave no factory name, either
        // because it is absent or because its value was null.
        if (getSect != null && factoryName == null) {
            factoryName = getSect.getJndiContextFactory();
        }
        // Last resort, so the factory name ends up null only if the get configuration also returns
        // null.
        if (factoryName == null) {
            factoryName = m_getConfiguration.getJndiContextFactoryName();
        }

        // The URL is resolved on its own, so the factory name and the URL can come from different
        // levels; for example, the put section gives the factory while the get section gives the
        // URL.
        if (getSect != null && url == null) {
            url = getSect.getJndiProviderUrl();
        }
        if (url == null) {
            url = m_getConfiguration.getJndiProviderUrl();
        }
        
        m_contextFactoryName = factoryName;
        m_providerUrl = url;
            
        s_logger.flowExit("PutConfiguration(URI,GetConfiguration)");            
    }

    //////////////////////////////////////////////////////////////////////////

    final String getJndiContextFactoryName() {
        // Returns the value settled in the constructor; getQcfJndiContextFactoryName and
        // getQueueJndiContextFactoryName fall back to it.
        s_logger.flowEntry("getJndiContextFactoryName()");
        s_logger.flowExit("getJndiContextFactoryName()");
        return m_contextFactoryName;
    }
    
    final String getJndiProviderUrl() {
        s_logger.flowEntry("getJndiProviderUrl()");
        s_logger.flowExit("getJndiProviderUrl()");
        return m_providerUrl;
    }


    /**
     * A put-section QCF reference flagged local returns the get configuration's QCF factory name
     * at once, even if that is null; otherwise the put reference, then the get-section reference,
     * then this object's default factory name are tried in turn.
     */
    String getQcfJndiContextFactoryName() {
        s_logger.flowEntry("getQcfJndiContextFactoryName()");
        String contextFactoryName = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQcfJndiReference qcfJndiRef = 
                sect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                if (qcfJndiRef.useLocalContextFactory()) {
                    s_logger.flowExit("getQcfJndiContextFactoryName()1");
                    return m_getConfiguration.getQcfJndiContextFactoryName();
                } else {
                    contextFactoryName = qcfJndiRef.getContextFactory();
                }
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (contextFactoryName == null && getSect != null) {
            final AbstractJndiReference qcfJndiRef =
                getSect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                contextFactoryName = qcfJndiRef.getContextFactory();
            }
        }
        if (contextFactoryName == null) {
            // The fallback is the put-level default resolved in the constructor, not the get
            // configuration's QCF setting.
            contextFactoryName = getJndiContextFactoryName(); 
        }
        s_logger.flowExit("getQcfJndiContextFactoryName()2");
        return contextFactoryName;
    }    
    

    /**
     * Same three-level order as the factory name: a local flag on the put QCF reference returns
     * the get configuration's QCF URL directly; otherwise the put reference, the get reference and
     * then getJndiProviderUrl are tried.
     */
    String getQcfJndiProviderUrl() {
        s_logger.flowEntry("getQcfJndiProviderUrl()");
        String url = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQcfJndiReference qcfJndiRef = 
                sect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                if (qcfJndiRef.useLocalProviderUrl()) {
                    s_logger.flowExit("getQcfJndiProviderUrl()1");
                    return m_getConfiguration.getQcfJndiProviderUrl();
                } else {
                    url = qcfJndiRef.getProviderUrl();
                }
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (url == null && getSect != null) {
            final AbstractJndiReference qcfJndiRef =
                getSect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                url = qcfJndiRef.getProviderUrl();
            }
        }
        if (url == null) {
            url = getJndiProviderUrl();
        }
        s_logger.flowExit("getQcfJndiProviderUrl()2");
        return url;
    }

    /**
     * Unlike the factory name and URL, there is no put-level default name, so the final fallback
     * is the get configuration's QCF name; for example, with neither section naming a factory, the
     * get side's factory name is used.
     */
    String getQcfJndiName() {
        s_logger.flowEntry("getQcfJndiName()");
        String name = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQcfJndiReference qcfJndiRef = 
                sect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                if (qcfJndiRef.useLocalName()) {
                    s_logger.flowExit("getQcfJndiName()1");
                    return m_getConfiguration.getQcfJndiName();
                } else {
                    name = qcfJndiRef.getName();
                }
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (name == null && getSect != null) {
            final AbstractJndiReference qcfJndiRef =
                getSect.getQueueConnectionFactoryReference();
            if (qcfJndiRef != null) {
                name = qcfJndiRef.getName();
            }
        }
        if (name == null) {
            name = m_getConfiguration.getQcfJndiName();
        }
        s_logger.flowExit("getQcfJndiName()2");
        return name;
    }

    /**
     * Mirrors the QCF lookup but reads the queue references; a put queue reference flagged local
     * returns the get configuration's queue factory name directly.
     */
    String getQueueJndiContextFactoryName() {
        s_logger.flowEntry("getQueueJndiContextFactoryName()");
        String contextFactoryName = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQueueJndiReference queueJndiRef = 
                sect.getQueueReference();
            if (queueJndiRef != null) {
                if (queueJndiRef.useLocalContextFactory()) {
                    s_logger.flowExit("getQueueJndiContextFactoryName()1");
                    return m_getConfiguration.getQueueJndiContextFactoryName();
                } else {
                    contextFactoryName = queueJndiRef.getContextFactory();
                }
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (contextFactoryName == null && getSect != null) {
            final AbstractJndiReference queueJndiRef =
                getSect.getQueueReference();
            if (queueJndiRef != null) {
                contextFactoryName = queueJndiRef.getContextFactory();
            }
        }
        if (contextFactoryName == null) {
            contextFactoryName = getJndiContextFactoryName(); 
        }
        s_logger.flowExit("getQueueJndiContextFactoryName()2");
        return contextFactoryName;
    }    

    /**
     * A local flag on the put queue reference returns the get configuration's queue URL; otherwise
     * the put reference, the get reference and getJndiProviderUrl are tried in order.
     */
    String getQueueJndiProviderUrl() {
        s_logger.flowEntry("getQueueJndiProviderUrl()");
        String url = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQueueJndiReference queueJndiRef = 
                sect.getQueueReference();
            if (queueJndiRef != null) {
                if (queueJndiRef.useLocalProviderUrl()) {
                    s_logger.flowExit("getQueueJndiProviderUrl()1");
                    return m_getConfiguration.getQueueJndiProviderUrl();
                } else {
                    url = queueJndiRef.getProviderUrl();
                }
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (url == null && getSect != null) {
            final AbstractJndiReference queueJndiRef =
                getSect.getQueueReference();
            if (queueJndiRef != null) {
                url = queueJndiRef.getProviderUrl();
            }
        }
        if (url == null) {
            url = getJndiProviderUrl();
        }
        s_logger.flowExit("getQueueJndiProviderUrl()2");
        return url;
    }

    /**
     * There is no local flag and no final fallback here, so the result is null when neither
     * section names a queue; getQueue treats that as a configuration error.
     */
    String getQueueJndiName() {
        s_logger.flowEntry("getQueueJndiName()");
        String name = null;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final PutQueueJndiReference queueJndiRef = sect.getQueueReference();
            if (queueJndiRef != null) {
                name = queueJndiRef.getName();
            }
        }        
        final GetSection getSect = m_remainder.getGetSection();
        if (name == null && getSect != null) {
            final AbstractJndiReference queueJndiRef =
                getSect.getQueueReference();
            if (queueJndiRef != null) {
                name = queueJndiRef.getName();
            }
        }

        s_logger.flowExit("getQueueJndiName()2");
        return name;
    }

    QueueConnectionFactory getQueueConnectionFactory() 
    throws NamingException, UnexpectedClassException {
        
        s_logger.flowEntry("getQueueConnectionFactory()");
        
        // A runtime reply destination replaces the JNDI lookup entirely.
        if (m_replyDestination != null) {
            s_logger.flowExit("getQueueConnectionFactory()1");
            return m_replyDestination.getQueueConnectionFactory();
        }

        // Each of the three resolvers scans the sections independently; getDirectoryObject,
        // inherited from AbstractConfiguration, is also given the class the result is expected to
        // be.
        final QueueConnectionFactory qcf = (QueueConnectionFactory)getDirectoryObject(
            getQcfJndiContextFactoryName(), getQcfJndiProviderUrl(), getQcfJndiName(), 
            QueueConnectionFactory.class);
            
        s_logger.flowExit("getQueueConnectionFactory()2");
        return qcf;
    }


    Queue getQueue() 
    throws NamingException, ConfigurationException, UnexpectedClassException {
        
        s_logger.flowEntry("getQueue()");
        
        // Checked before the name test, so replying through a runtime destination works even when
        // the URI names no put queue.
        if (m_replyDestination != null) {
            s_logger.flowExit("getQueue()1");
            return m_replyDestination.getQueue();
        }
        
        final String contextFactoryName = getQueueJndiContextFactoryName(); 
        final String providerUrl = getQueueJndiProviderUrl();
        final String name = getQueueJndiName();
        
        // A null name means neither the put nor the get section named a queue.
        if (name == null) {
            s_logger.flowExit("getQueue()2");
            throw new ConfigurationException(
                "Cannot find appropriate 'put' queue for URI " + m_uri
                + " Note:- the queue cannot be configured as a 'temporary' queue.");
        }

        final Queue putQueue = (Queue)getDirectoryObject(
            contextFactoryName, providerUrl, name, 
            Queue.class);
        
        s_logger.flowExit("getQueue()3");
        return putQueue;
    }


    
    int getDeliveryMode() {
        s_logger.flowEntry("getDeliveryMode()");
        // Defaults to non-persistent; persistent delivery is used only when a put section exists
        // and requests it.
        int mode = DeliveryMode.NON_PERSISTENT;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null && sect.isPersistent()) {
            mode = DeliveryMode.PERSISTENT;
        }
        s_logger.flowExit("getDeliveryMode()");
        return mode;
    }

     

    long getTimeToLive() {
        s_logger.flowEntry("getTimeToLive()");
        // A missing put section or a non-positive value yields 0, which JMS treats as no expiry;
        // for example, -5 gives 0 and 30000 gives 30000.
        long time = 0;
        final PutSection sect = m_remainder.getPutSection();
        if (sect != null) {
            final long expires = sect.getTimeToLive();
            if (expires > 0) {
                time = expires;
            }
        }
        s_logger.flowExit("getTimeToLive()");
        return time;
    }


    void setReplyToProperties(final Message message) 
    throws JMSException {
    
        s_logger.flowEntry("setReplyToProperties(Message)");
        // Reply-to handling belongs wholly to the get configuration; this method only passes the
        // message on.
        m_getConfiguration.setReplyToProperties(message);
        s_logger.flowExit("setReplyToProperties(Message)");
    }
}
