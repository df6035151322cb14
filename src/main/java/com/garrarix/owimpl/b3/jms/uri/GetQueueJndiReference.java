package com.garrarix.owimpl.b3.jms.uri;

/**
 * Used for JNDI references to the queue from which messages are received.
 * The {@link javax.naming.Context Context} created from the
 * context factory and {@link javax.naming.Context#PROVIDER_URL Context.PROVIDER_URL} of the
 * {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference GetQueueJndiReference} object
 * is used to look up the object named by {@link #getName getName()}.
 * <p>
 * Subclasses are the place to add vendor specific JNDI parameters which are necessary
 * to find/create JMS {@link javax.jms.QueueConnectionFactory QueueConnectionFactories}
 * and {@link javax.jms.Destination Destinations}.
 * <p>
 * Please note that this class is supposed to be used if the context factory for the
 * {@link #getName getName()} is different from the one from the JMS (configured)
 * {@link javax.naming.InitialContext InitialContext}. This is typical for Proxy-Failover, so in fact
 * it is likely that a product which wishes to support Failover queues will not have
 * to deal with objects of this class.
 * 
 */
public final class
        GetQueueJndiReference
    extends
        AbstractJndiReference
{

    /**
     * The constructor rejects true together with a non-null name, so "name=temporary" and an
     * explicit name are never both written.
     */
    private final boolean m_createTemporaryQueue;


    /**
     * Constructor for a {@link com.garrarix.owimpl.b3.jms.uri.GetQueueJndiReference GetQueueJndiReference}
     * object.
     *
     * @param p_ctxFactory
     *                  The fully qualified class name of the factory which creates the
     *                  {@link javax.naming.InitialContext InitialContext}. See {@link #getContextFactory getContextFactory()}.
     * @param p_providerUrl
     *                  URL of the JNDI service provider.
     *                  See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getProviderUrl getProviderUrl()}.
     * @param p_name
     *                  The JNDI name of the object. See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getName getName()}.
     * @param p_createTemporaryQueue
     *                  Whether a temporary queue is to be created (true) or a JNDI object
     *                  has to be looked up (false). The following invariant must be satisfied:
     *                  <pre>
     *                  p_createTemporaryQueue == true implies p_name == null
     *                  </pre>
     *                  If the invariant isn't true, the constructor will raise an
     *                  {@link java.lang.IllegalArgumentException IllegalArgumentException}.
     */
    public GetQueueJndiReference(
            final String p_ctxFactory,
            final String p_providerUrl,
            final String p_name,
            final boolean p_createTemporaryQueue
    )
    {
        super(p_ctxFactory,p_providerUrl,p_name);
        // The check runs after super(...) has stored the name, but the exception still prevents
        // the object from being used.
        if (p_createTemporaryQueue && (p_name != null))
        {
            throw new IllegalArgumentException("p_createTemporaryQueue==true implies p_name==null");
        }
        m_createTemporaryQueue = p_createTemporaryQueue;
    }


    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof GetQueueJndiReference)
        {
            GetQueueJndiReference other = (GetQueueJndiReference)p_other;
            // The flag is compared first, then the three base strings.
            return (m_createTemporaryQueue == other.m_createTemporaryQueue) &&
                    super.equals(other);
        }
        return false;
    }


    /**
     * See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#appendParametersTo(java.lang.StringBuffer)}.
     * String representation (exact syntax): <i>self</i> + '(' + <i>contextFactory</i> + ',' + <i>providerUrl</i> + ','
     * + <i>name</i> + ',' + <i>createTemporaryQueue</i> + ')' + <i>hexHashCode</i>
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
        super.appendParametersTo(p_target);
        p_target.append(',').append(m_createTemporaryQueue);
        return p_target;
    }


    /**
     * Representation used for sessions (literal substring of a JMS URI of
     * the {@link com.garrarix.owimpl.b3.jms.uri JMS URI configuration grammar}).
     * <p>
     * Appends &quot;<tt>{</tt>&quot;, queue with JNDI provider literal parameters,
     * &quot;name=temporary&quot; if a temporary queue is to be created,
     * and &quot;<tt>}</tt>&quot;.
     *
     * @param p_target
     *                The {@link java.lang.StringBuffer StringBuffer} where to append the string representation
     *                of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        // Braces wrap the terms. With every field null and no temporary queue, the result is "{}".
        p_target.append('{');
        int targetLengthBeforeSuper = p_target.length();
        super.appendToUri(p_target);
        if (m_createTemporaryQueue)
        {
            // A comma is written only if the base class emitted at least one term. That avoids
            // output such as "{,name=temporary}".
            if (targetLengthBeforeSuper != p_target.length())
            {
                p_target.append(',');
            }
            p_target.append("name=temporary");
        }
        return p_target.append('}');
    }

}
