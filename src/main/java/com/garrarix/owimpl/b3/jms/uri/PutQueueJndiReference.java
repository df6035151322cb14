package com.garrarix.owimpl.b3.jms.uri;

/**
 * Used for outward references to a queue or topic.
 * The {@link javax.naming.Context Context} created from the context factory and/or
 * provider URL of this object (or the JMS
 * {@link javax.naming.InitialContext InitialContext}) is used to look up the object
 * named by {@link #getName getName()}.
 * <p>
 * Subclasses are the place to add vendor specific JNDI parameters which are necessary to find/create
 * JMS {@link javax.jms.QueueConnectionFactory QueueConnectionFactories} and
 * {@link javax.jms.Destination Destinations}. Please note that this class is supposed to be used if
 * the context factory for the {@link #getName getName()} is different from the one from the JMS
 * (configured) {@link javax.naming.InitialContext InitialContext}. This is typical for
 * Proxy-Failover, so in fact it is likely that a product which wishes to support failover queues
 * will not have to deal with objects of this class.
 * 
 */
public final class PutQueueJndiReference
    extends
        AbstractPutJndiReference
{

    /**
     * Constructor for a {@link com.garrarix.owimpl.b3.jms.uri.PutQueueJndiReference PutQueueJndiReference}
     * object.
     *
     * @param p_ctxFactory
     *                         The fully qualified class name of the factory which creates the
     *                         {@link javax.naming.InitialContext InitialContext}. See
     *                         {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getContextFactory getContextFactory()}.
     * @param p_providerUrl
     *                         URL of the JNDI service provider. See
     *                         {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getProviderUrl getProviderUrl()}.
     * @param p_name
     *                         The JNDI name of the object. See
     *                         {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getName getName()}.
     * @param p_useLocalContextFactory
     *                         See {@link #useLocalContextFactory useLocalContextFactory()}.
     * @param p_useLocalProviderUrl
     *                         See {@link #useLocalProviderUrl useLocalProviderUrl()}.
     */
    public PutQueueJndiReference(
            final String p_ctxFactory,
            final String p_providerUrl,
            final String p_name,
            final boolean p_useLocalContextFactory,
            final boolean p_useLocalProviderUrl
    )
    {
        // Only the superclass rules apply here. There is no name flag, so the name may be null or
        // set.
        super(p_ctxFactory,p_providerUrl,p_name,p_useLocalContextFactory,p_useLocalProviderUrl);
    }


    /**
     * Literal substring of a JMS URI as defined by the {@link com.garrarix.owimpl.b3.jms.uri JMS URI configuration grammar}.
     * <p>
     * Appends &quot;<tt>{</tt>&quot;, queue with JNDI provider literal parameters, and &quot;<tt>}</tt>&quot;.
     *
     * @param p_target
     *             The {@link java.lang.StringBuffer StringBuffer} where to append the string representation
     *             of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        // Braces wrap the superclass terms. With nothing set, the result is "{}".
        p_target.append('{');
        return super.appendToUri(p_target).append('}');
    }

}
