package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * This is the get part of a JMS URI.
 * 
 */
public final class
        GetSection
    extends
        AbstractSection
{

    /**
     * Any of the three references may be null. Each one is written to the URI only when present.
     */
    private final SimpleJndiReference m_queueConnectionFactory;
    private final GetQueueJndiReference m_queue;
    private final SimpleJndiReference m_deadLetterQueue;


    /**
     * Constructor.
     * 
     *
     * @param p_jndiContextFactory    Fully qualified name of the jndiContextFactory class.
     *                                See {@link #getJndiContextFactory getJndiContextFactory()}.
     * @param p_jndiProviderUrl       The provider URL of the {@link javax.naming.Context}
     *                                See {@link #getJndiProviderUrl getJndiProviderUrl()}.
     * @param p_queueConnectionFactory
     *                                The {@link com.garrarix.owimpl.b3.jms.uri.SimpleJndiReference SimpleJndiReference}
     *                                of the {@link javax.jms.QueueConnectionFactory QueueConnectionFactory} factory
     *                                of this get part. See {@link #getQueueConnectionFactoryReference()}.
     * @param p_queue
     *                                The {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference GetQueueJndiReference}
     *                                of the input {@link javax.jms.Queue Queue} or {@link javax.jms.Topic Topic}
     *                                from which this part of the JMS Facade should receive messages.
     *                                See {@link #getQueueReference()}.
     */
    public GetSection(
            final String p_jndiContextFactory,
            final String p_jndiProviderUrl,
            final SimpleJndiReference p_queueConnectionFactory,
            final GetQueueJndiReference p_queue
    )
    {
        // Delegates with no dead letter queue, so getDeadLetterQueueReference() returns null for
        // objects built this way.
        this(p_jndiContextFactory,p_jndiProviderUrl,p_queueConnectionFactory,p_queue,null);
    }


    /**
     * Constructor.
     *
     * @param p_jndiContextFactory    Fully qualified name of the jndiContextFactory class.
     *                                See {@link #getJndiContextFactory getJndiContextFactory()}.
     * @param p_jndiProviderUrl       The provider URL of the {@link javax.naming.Context}.
     *                                See {@link #getJndiProviderUrl getJndiProviderUrl()}.
     * @param p_queueConnectionFactory
     *                                The {@link com.garrarix.owimpl.b3.jms.uri.SimpleJndiReference SimpleJndiReference}
     *                                of the {@link javax.jms.QueueConnectionFactory QueueConnectionFactory} factory
     *                                of this get part. See {@link #getQueueConnectionFactoryReference()}.
     * @param p_queue                 The {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference GetQueueJndiReference}
     *                                of the input {@link javax.jms.Queue Queue} or {@link javax.jms.Topic Topic}
     *                                from which this part of the JMS Facade should receive messages.
     *                                See {@link #getQueueReference()}.
     * @param p_deadLetterQueue       JNDI reference to a Dead Letter Queue. See {@link #getDeadLetterQueueReference()}.
     */
    public GetSection(
            final String p_jndiContextFactory,
            final String p_jndiProviderUrl,
            final SimpleJndiReference p_queueConnectionFactory,
            final GetQueueJndiReference p_queue,
            final SimpleJndiReference p_deadLetterQueue
    )
    {
        super(p_jndiContextFactory,p_jndiProviderUrl);
        m_queueConnectionFactory = p_queueConnectionFactory;
        m_queue = p_queue;
        m_deadLetterQueue = p_deadLetterQueue;
    }


    /**
     * Gets this object's input
     * {@link com.garrarix.owimpl.b3.jms.uri.SimpleJndiReference
     * SimpleJndiReference} of the
     * {@link javax.jms.QueueConnectionFactory QueueConnectionFactory}.
     * If this is an outward reference (pointing to a non-JMS
     * {@link javax.naming.Context InitialContext}), this is which connection factory
     * will be used to receive messages from {@link #getQueueReference getQueueReference()}.
     *
     * @return the {@link javax.jms.QueueConnectionFactory QueueConnectionFactory}
     *         from which input {@link javax.jms.QueueReceiver QueueReceivers}
     *         have to be created.
     */
    public SimpleJndiReference getQueueConnectionFactoryReference()
    {
        return m_queueConnectionFactory;
    }


    /**
     * Gets this object's input
     * {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference
     *  GetQueueJndiReference} of the {@link javax.jms.Queue Queue}
     * (or {@link javax.jms.Topic Topic}). If a temporary queue is to be created,
     * the reference appears as &quot;<tt>{name=temporary}</tt>&quot; in the URI.
     *
     * @return the {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference GetQueueJndiReference}
     *         of the {@link javax.jms.Queue Queue} from which this part of the JMS Facade
     *         should receive messages.
     */
    public GetQueueJndiReference getQueueReference()
    {
        return m_queue;
    }


    /**
     * Gets the JNDI reference to the Dead Letter Queue.
     *
     * @return the {@link com.garrarix.owimpl.b3.jms.uri.SimpleJndiReference
     *         SimpleJndiReference} of the {@link javax.jms.Queue Queue}
     *         to which invalid messages should be relocated, may be null.
     */
    public SimpleJndiReference getDeadLetterQueueReference()
    {
        return m_deadLetterQueue;
    }


    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof GetSection)
        {
            GetSection other = (GetSection)p_other;
            // The child references are compared first and the JNDI strings last. All comparisons
            // use null-tolerant Util.areEqual.
            return Util.areEqual(m_queueConnectionFactory,other.m_queueConnectionFactory) &&
                    Util.areEqual(m_queue,other.m_queue) &&
                    Util.areEqual(m_deadLetterQueue,other.m_deadLetterQueue) &&
                    super.equals(other);
        }
        return false;
    }


    /**
     * See {@link com.garrarix.owimpl.b3.jms.uri.AbstractSection#appendParametersTo(java.lang.StringBuffer)}.
     * String representation (exact syntax): <i>self</i> + '(' + <i>contextFactory</i> + ',' + <i>providerUrl</i> + ','
     * + <i>queueConnectionFactoryRef</i> + ',' + <i>queueRef</i> + ')' + <i>hexHashCode</i>
     *
     * @param p_target
     *                The {@link java.lang.StringBuffer StringBuffer} where to append the string representation
     *                of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    /*package*/ StringBuffer appendParametersTo(
            final StringBuffer p_target
    )
    {
        // The debug form leaves out the dead letter queue, although equals and the URI form
        // include it.
        super.appendParametersTo(p_target).append(',');
        Util.appendObjectTo(p_target,m_queueConnectionFactory).append(',');
        Util.appendObjectTo(p_target,m_queue);
        return p_target;
    }



    /**
     * Get literal substring of a JMS URI which matches the getSection* rule
     * of the {@link com.garrarix.owimpl.b3.jms.uri RemainderParser}'s JavaCC(tm) grammar.
     *
     * @param p_target
     *                   The {@link java.lang.StringBuffer StringBuffer} where the literal will be appended.
     *
     * @return   The {@link java.lang.StringBuffer StringBuffer} where p_target was returned.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        p_target.append("get[");
        // The length is recorded after "get[" so the code can tell whether the base class wrote a
        // factory or provider term and whether a comma must come before the references.
        int targetLengthBeforeSuper = p_target.length();
        super.appendToUri(p_target);
        // Counts the non-null references. Example: factory reference and queue set, dead letter
        // queue null, gives 2. After the decrement, one comma goes between them and none trails.
        int terms = Util.countTerms(null,new Object[]{m_queueConnectionFactory, m_queue, m_deadLetterQueue});
        if ((terms > 0) && (targetLengthBeforeSuper != p_target.length()))
        {
            p_target.append(',');
        }
        --terms;
        if (m_queueConnectionFactory != null)
        {
            p_target.append("queueConnectionFactory=");
            m_queueConnectionFactory.appendToUri(p_target);
            Util.appendComma(p_target,terms--);
        }
        if (m_queue != null)
        {
            p_target.append("queue=");
            m_queue.appendToUri(p_target);
            Util.appendComma(p_target,terms--);
        }
        if (m_deadLetterQueue != null)
        {
            // No comma follows the dead letter queue because it is always the last term.
            p_target.append("deadLetterQueue=");
            m_deadLetterQueue.appendToUri(p_target);
        }
        return p_target.append(']');
    }

}
