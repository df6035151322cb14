/*
 * Reads the JMS receive settings out of a connection point's URI and turns them into looked-up JMS
 * objects. The constructor parses the URI once into a ConfiguredRemainder, and every getter reads
 * that remainder's get section again. Each JNDI value is chosen in order: first the specific
 * reference (queue connection factory, queue or dead-letter queue), then the get section's own
 * context factory and provider URL, then for two of the names a constant from IJmsConstants. The
 * receive queue is looked up once and cached in m_queue. If that lookup yields null, a temporary
 * queue is created instead, a random GUID is recorded and the connection point's URI is rewritten
 * to carry it, and only after that does setReplyToProperties change outgoing messages.
 */
package com.garrarix.owimpl.b3.jms;

import com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference;
import com.garrarix.owimpl.b3.jms.uri.AbstractSection;
import com.garrarix.owimpl.b3.jms.uri.ConfiguredRemainder;
import com.garrarix.owimpl.b3.jms.uri.GetSection;
import com.garrarix.owimpl.b3.jms.uri.Parser;
import com.garrarix.owimpl.b3.jms.uri.RuntimeRemainder;
import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.garrarix.owimpl.b3.jms.util.ILoggers;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.naming.NamingException;

import org.doomdark.uuid.UUIDGenerator;

final class GetConfiguration extends AbstractConfiguration
{
    /**
     * Parse errors from the connection point's URI propagate as ParseException, so a badly formed
     * URI never yields an instance; a URI with no get section is accepted and leaves both
     * section-level defaults null.
     */
    GetConfiguration(ConnectionPoint cp)
    throws  ParseException
         ,  MalformedURIException
    {
        s_logger.flowEntry("GetConfiguration(ConnectionPoint)");
        
        m_connectionPoint  =  cp;
        m_remainder        =  Parser.getConfiguredRemainder(cp.getURI());
        
        AbstractSection section  =  m_remainder.getGetSection();
        // With no get section both fields are null, so every context-factory and provider-URL
        // getter below can also return null.
        if (section != null)
        {
            m_contextFactoryName = section.getJndiContextFactory();
            m_providerUrl        = section.getJndiProviderUrl();
        }
        else
        {
            m_contextFactoryName = null;
            m_providerUrl        = null;
        }
        
        s_logger.flowExit("GetConfiguration(ConnectionPoint)");
    }

    /**
     * This is the section-level context factory and is the fallback for all three specific
     * references; it is fixed at construction.
     */
    final String getJndiContextFactoryName()
    {
        s_logger.flowEntry("getJndiContextFactoryName()");
        
        s_logger.flowExit("getJndiContextFactoryName()");        
        return  m_contextFactoryName;
    }
    
    final String getJndiProviderUrl()
    {
        s_logger.flowEntry("getJndiProviderUrl()");
        
        s_logger.flowExit("getJndiProviderUrl()");        
        return  m_providerUrl;
    }
    
    /**
     * The QCF reference's own context factory wins; for example, if the reference gives none but
     * the section gives one, the section's value is returned, and if neither does the result is
     * null.
     */
    String getQcfJndiContextFactoryName()
    {
        s_logger.flowEntry("getQcfJndiContextFactoryName()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueConnectionFactoryReference();
            if (ref != null)
                result  =  ref.getContextFactory();
        }
        
        if (result == null)
            result  =  getJndiContextFactoryName();
        
        s_logger.flowExit("getQcfJndiContextFactoryName()2");        
        return  result;
    }
    
    String getQcfJndiProviderUrl()
    {
        s_logger.flowEntry("getQcfJndiProviderUrl()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueConnectionFactoryReference();
            if (ref != null)
                result  =  ref.getProviderUrl();
        }
        
        if (result == null)
            result  =  getJndiProviderUrl();
        
        s_logger.flowExit("getQcfJndiProviderUrl()2");        
        return  result;
    }
    
    /**
     * If there is no section, no QCF reference or no name on it, the result is
     * DEFAULT_QUEUE_CONNECTION_FACTORY_NAME, so this method never returns null.
     */
    String getQcfJndiName()
    {
        s_logger.flowEntry("getQcfJndiName()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueConnectionFactoryReference();
            if (ref != null)
                result  =  ref.getName();
        }
        
        if (result == null)
            result  =  IJmsConstants.DEFAULT_QUEUE_CONNECTION_FACTORY_NAME;
        
        s_logger.flowExit("getQcfJndiName()2");        
        return  result;
    }
    
    String getQueueJndiContextFactoryName()
    {
        s_logger.flowEntry("getQueueJndiContextFactoryName()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueReference();
            if (ref != null)
                result  =  ref.getContextFactory();
        }
        
        if (result == null)
            result  =  getJndiContextFactoryName();
        
        s_logger.flowExit("getQueueJndiContextFactoryName()2");        
        return  result;
    }
    
    String getQueueJndiProviderUrl()
    {
        s_logger.flowEntry("getQueueJndiProviderUrl()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueReference();
            if (ref != null)
                result  =  ref.getProviderUrl();
        }
        
        if (result == null)
            result  =  getJndiProviderUrl();
        
        s_logger.flowExit("getQueueJndiProviderUrl()2");        
        return  result;
    }
    
    /**
     * Unlike the factory and dead-letter names there is no constant fallback, so a null result is
     * passed straight into the lookup in retrieveQueue.
     */
    String getQueueJndiName()
    {
        s_logger.flowEntry("getQueueJndiName()");
        
        String  result  =  null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getQueueReference();
            if (ref != null)
                result  =  ref.getName();
        }
        
        s_logger.flowExit("getQueueJndiName()3");        
        return  result;
    }
    
    String getDlqJndiContextFactoryName()
    {
        s_logger.flowEntry("getDlqJndiContextFactoryName()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getDeadLetterQueueReference();
            if (ref != null)
                result  =  ref.getContextFactory();
        }
        
        if (result == null)
            result  =  getJndiContextFactoryName();
        
        s_logger.flowExit("getDlqJndiContextFactoryName()2");        
        return  result;
    }
    
    String getDlqJndiProviderUrl()
    {
        s_logger.flowEntry("getDlqJndiProviderUrl()");
        
        String  result   =   null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getDeadLetterQueueReference();
            if (ref != null)
                result  =  ref.getProviderUrl();
        }
        
        if (result == null)
            result  =  getJndiProviderUrl();
        
        s_logger.flowExit("getDlqJndiProviderUrl()2");        
        return  result;
    }
    
    /**
     * If there is no section, no dead-letter reference or no name on it, the result is
     * DEFAULT_DEAD_LETTER_QUEUE_NAME, so this method never returns null.
     */
    String getDlqJndiName()
    {
        s_logger.flowEntry("getDlqJndiName()");
        
        String  result  =  null;
        
        GetSection section  =  m_remainder.getGetSection();
        if (section != null)
        {
            AbstractJndiReference ref  =  section.getDeadLetterQueueReference();
            if (ref != null)
                result  =  ref.getName();
        }
        
        if (result == null)
            result  =  IJmsConstants.DEFAULT_DEAD_LETTER_QUEUE_NAME;
        
        s_logger.flowExit("getDlqJndiName()2");        
        return  result;
    }
    
    /**
     * Each call does a fresh directory lookup with the QCF context factory, provider URL and name
     * resolved above, and the result is not cached here.
     */
    QueueConnectionFactory getQueueConnectionFactory()
    throws  NamingException
         ,  UnexpectedClassException
    {
        s_logger.flowEntry("getQueueConnectionFactory()");
        
        QueueConnectionFactory result  =  (QueueConnectionFactory)getDirectoryObject(
                                              getQcfJndiContextFactoryName()
                                             ,getQcfJndiProviderUrl()
                                             ,getQcfJndiName()
                                             ,javax.jms.QueueConnectionFactory.class
                                          );
        
        s_logger.flowExit("getQueueConnectionFactory()");        
        return  result;    
    }

    /**
     * The queue is resolved before the receiver is made, so the first call here may create a
     * temporary queue, set m_guid and rewrite the connection point's URI as side effects.
     */
    QueueReceiver createQueueReceiver(QueueSession session)
    throws  JMSException
         ,  NamingException
         ,  UnexpectedClassException
    {
        s_logger.flowEntry("createQueueReceiver(QueueSession)");
        
        Queue           queue     =   retrieveQueue(session);
        QueueReceiver   receiver;

        ILoggers.QSESSION.flowEntry("createReceiver(Queue)");
        receiver         =   session.createReceiver(queue);
        ILoggers.QSESSION.flowExit("createReceiver(Queue)");
        
        s_logger.flowExit("createQueueReceiver(QueueSession)");
        return  receiver;
    }
    
    /**
     * This only hands back the cached queue and never does a lookup; it throws
     * IllegalStateException if retrieveQueue has not yet set m_queue.
     */
    private Queue getQueue()
    {
        s_logger.flowEntry("getQueue()");
        
        if (m_queue != null)
        {
            s_logger.flowExit("getQueue()1");
            return  m_queue;
        }

        s_logger.flowExit("getQueue()2");
        throw new IllegalStateException("There is a bug in the JMS transport code. "
                                       + getClass().getName()
                                       + ".getQueue() has been called before the m_queue member variable was defined."
                                       );    
    }
    
    /**
     * The dead-letter queue is not cached, so each call performs a new lookup; its name falls back
     * to the default constant when not configured.
     */
    Queue getDeadLetterQueue()
    throws  NamingException
         ,  UnexpectedClassException
    {
        s_logger.flowEntry("getDeadLetterQueue()");
        
        Queue   dlq   =  (Queue)getDirectoryObject(getDlqJndiContextFactoryName()
                                                  ,getDlqJndiProviderUrl()
                                                  ,getDlqJndiName()
                                                  ,javax.jms.Queue.class
                                                  );
        
        s_logger.flowExit("getDeadLetterQueue()");        
        return  dlq;
    }
    
    /**
     * The first call that ends with a queue caches it; later calls return that same queue whatever
     * session is passed, so a temporary queue is created at most once per instance.
     */
    private Queue retrieveQueue(QueueSession session)
    throws  JMSException
         ,  NamingException
         ,  UnexpectedClassException
    {
        s_logger.flowEntry("retrieveQueue(QueueSession)");
        
        if (m_queue != null)
        {
            s_logger.flowExit("retrieveQueue(QueueSession)1");
            return  m_queue;
        }
        
        // A configured queue is looked up through the queue-specific JNDI settings; a null result
        // from the lookup sends control into the temporary-queue branch below.
        m_queue   =   (Queue)getDirectoryObject(getQueueJndiContextFactoryName()
                                               ,getQueueJndiProviderUrl()
                                               ,getQueueJndiName()
                                               ,javax.jms.Queue.class
                                               );
        
        // no configured queue: fall back to a temporary queue identified by a fresh GUID
        if (m_queue == null)
        {
            ILoggers.QSESSION.flowEntry("createTemporaryQueue()");
            // The temporary queue comes from the session passed to this first call, so it is bound
            // to that session's connection.
            m_queue       =   session.createTemporaryQueue();
            ILoggers.QSESSION.flowExit("createTemporaryQueue()");
            
            // This is the only place m_guid is set; its being non-null is what later makes
            // setReplyToProperties stamp messages.
            m_guid        =   UUIDGenerator.getInstance().generateRandomBasedUUID().toString();
            
            // The rebuilt URI string combines the parsed remainder with the new GUID, so the
            // connection point's address identifies this temporary queue.
            RuntimeRemainder  runtimeRemainder  =  new RuntimeRemainder(m_remainder,m_guid);
            
            String            uriString         =  runtimeRemainder.toUriString();
            URI               newUri            =  null;
            
            try
            {
                newUri  =  URI.createURI(uriString);
            }
            catch (MalformedURIException mfue)
            {
                // toUriString is expected to always produce a valid URI
                throw  new RuntimeException("URI.createURI() failed this should never happen: "
                                           + mfue
                                           );   
            }
            
            // This changes the shared ConnectionPoint passed to the constructor, so any other
            // holder of it sees the new URI.
            m_connectionPoint.setURI(newUri);
            
            // Policy stays null when the attribute is missing, which is only logged as a message
            // rather than treated as an error.
            String  policy  =  null;
            try
            {
                policy         =  m_connectionPoint.getPolicy();
            }
            catch (AttributeNotSpecifiedException anse)
            {
                s_logger.message("ConnectionPoint\'s policy attribute is not specified.");
            }
            
            // The warning is logged for any policy other than "variable" ignoring case, including
            // a missing one, since a null policy fails equalsIgnoreCase.
            if (!"variable".equalsIgnoreCase(policy))
               s_logger.errorMessage("Warning: " + WDM_TEMPQ_WITH_VARPOL);
        }
        
        s_logger.flowExit("retrieveQueue(QueueSession)2");
        return  m_queue;
    }
    
    /**
     * The message is only changed when a temporary queue was created; for a configured queue
     * m_guid is null and the message is left untouched.
     */
    void setReplyToProperties(Message message)
    throws  JMSException
    {
        s_logger.flowEntry("setReplyToProperties(Message)");
        
        if (m_guid != null)
        {
            ILoggers.MESSAGE.flowEntry("setStringProperty(String,String)");
            message.setStringProperty(IJmsConstants.JMSPROPERTY_SENDER_GUID, m_guid);
            ILoggers.MESSAGE.flowExit("setStringProperty(String,String)");
            
            // m_guid is set only after m_queue holds the temporary queue, so getQueue does not
            // throw here.
            Queue   returnQueue  =  getQueue();
            
            ILoggers.MESSAGE.flowEntry("setJMSReplyTo(Queue)");
            message.setJMSReplyTo(returnQueue);
            ILoggers.MESSAGE.flowExit("setJMSReplyTo(Queue)");
        }
        
        s_logger.flowExit("setReplyToProperties(Message)");
    }
    
    // static members
    
    private static final String  WDM_TEMPQ_WITH_VARPOL
                                  = "ConnectionPoint specifies a temporary queue but policy is variable.";
    
    // instance members
    
    private final ConnectionPoint      m_connectionPoint;
    /**
     * Parsed once in the constructor; every getter reads the get section from this same object.
     */
    private final ConfiguredRemainder  m_remainder;
    private final String               m_contextFactoryName;
    private final String               m_providerUrl;
    /**
     * Null until retrieveQueue succeeds; after that it holds either the looked-up queue or the
     * temporary queue.
     */
    private Queue                      m_queue   =   null;
    /**
     * Non-null only when m_queue is a temporary queue created by retrieveQueue.
     */
    private String                     m_guid    =   null;
    
    private static final ILogger s_logger  =  LoggerFactory.createLogger(GetConfiguration.class);
}
