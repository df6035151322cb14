package com.garrarix.owimpl.b3.jms.uri;

/**
 * Used for outward references to a QueueConnectionFactory.
 * The {@link javax.naming.Context Context} created from the context factory and/or
 * provider URL of the PutQcfJndiReference object (or the JMS
 * {@link javax.naming.InitialContext InitialContext}) is used to look up the object
 * named by {@link #getName getName()}.
 * <p>
 * Subclasses are the place to add vendor specific JNDI parameters which are necessary
 * to find/create JMS QueueConnectionFactories and Destinations. Please note that
 * this class is supposed to be used if the context factory for the name is different
 * from the one from the JMS (configured)
 * {@link javax.naming.InitialContext InitialContext}. This is typical for
 * Proxy-Failover, so in fact it is likely that a product which
 * wishes to support Failover queues will not have to deal with objects of this class.
 * 
 */
public final class
        PutQcfJndiReference
    extends
        AbstractPutJndiReference
{

    /**
     * The constructor rejects true together with a non-null name, so "name=useLocal" and an
     * explicit name are never both written.
     */
    private final boolean m_useLocalName;


    /**
     * Constructor for a PutQcfJndiReference object.
     *
     * @param p_ctxFactory
     *                  The fully qualified class name of the factory which creates the
     *                  {@link javax.naming.InitialContext InitialContext}. See {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getContextFactory getContextFactory()}.
     * @param p_providerUrl
     *                  URL of the JNDI service provider.
     *                  See {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getProviderUrl getProviderUrl()}.
     * @param p_name
     *                  The JNDI name of the object. See {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#getName getName()}.
     * @param p_useLocalContextFactory
     *                  See {@link #useLocalContextFactory useLocalContextFactory()}.
     * @param p_useLocalProviderUrl
     *                  See {@link #useLocalProviderUrl useLocalProviderUrl()}.
     * @param p_useLocalName
     *                  See {@link #useLocalName}. The following invariant must be satisfied:
     *                  <pre>
     *                      p_useLocalName == true implies p_name == null
     *                  </pre>
     *                  If the invariant isn't true, the constructor will raise an IllegalArgumentException.
     */
    public PutQcfJndiReference(
            final String p_ctxFactory,
            final String p_providerUrl,
            final String p_name,
            final boolean p_useLocalContextFactory,
            final boolean p_useLocalProviderUrl,
            final boolean p_useLocalName
    )
    {
        super(p_ctxFactory,p_providerUrl,p_name,p_useLocalContextFactory,p_useLocalProviderUrl);
        // The superclass checks for local factory and provider have already run, so the first rule
        // violated is the one reported.
        if (p_useLocalName && (p_name != null))
        {
            throw new IllegalArgumentException("p_useLocalName==true implies p_name==null");
        }
        m_useLocalName = p_useLocalName;
    }


    /**
     * Checks whether the locally configured name is used.
     *
     * @return True if the locally configured name is used. In this case,
     *         {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getName getName()} will return null.
     */
    public boolean useLocalName()
    {
        return m_useLocalName;
    }


    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof PutQcfJndiReference)
        {
            PutQcfJndiReference other = (PutQcfJndiReference)p_other;
            // The name flag is compared first, then the two local flags, then the three base
            // strings.
            return (m_useLocalName == other.m_useLocalName) &&
                    super.equals(other);
        }
        return false;
    }


    /**
     * See {@link com.garrarix.owimpl.b3.jms.uri.AbstractPutJndiReference#appendParametersTo(java.lang.StringBuffer)}.
     * String representation: <i>self</i> + '(' + <i>contextFactory</i> + ',' + <i>providerUrl</i> + ','
     * + <i>name</i> + ',' + <i>useLocalContextFactory</i> + ',' + <i>useLocalProviderUrl</i> + ','
     * + <i>useLocalName</i> + ')' + <i>hexHashCode</i>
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
        p_target.append(',').append(m_useLocalName);
        return p_target;
    }


    /**
     * Literal substring of a JMS URI as defined by the
     * {@link com.garrarix.owimpl.b3.jms.uri JMS URI configuration grammar}.
     * <p>
     * Appends &quot;<tt>{</tt>&quot;, qcf with JNDI provider literal parameters,
     * &quot;name=useLocal&quot; if {@link #useLocalName useLocalName()},
     * and &quot;<tt>}</tt>&quot;.
     *
     * @param p_target
     *                The {@link java.lang.StringBuffer StringBuffer} where to append the JMS URI string representation
     *                of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        // Braces wrap the terms. With every field null and every flag false, the result is "{}".
        p_target.append('{');
        int targetLengthBeforeSuper = p_target.length();
        super.appendToUri(p_target);
        if (m_useLocalName)
        {
            // A comma is written only if the superclass wrote any term, which avoids
            // "{,name=useLocal}".
            if (targetLengthBeforeSuper != p_target.length())
            {
                p_target.append(',');
            }
            p_target.append("name=useLocal");
        }
        return p_target.append('}');
    }

}
