package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * Top class for variants of an external JNDI reference section. In order to exchange JMS messages 
 * with the JMS implementation of a certain vendor will not only require input and output
 * queue connection factories (as specified in an {@link com.garrarix.owimpl.b3.jms.uri.AbstractSection AbstractSection}) and queues (as specified in a
 * {@link com.garrarix.owimpl.b3.jms.uri.GetSection GetSection}). The {@link javax.naming.Context InitialContext} which will be used may itself need
 * context arguments that are dependent on the vendor's implementation.
 */
public abstract class
        AbstractPutJndiReference
    extends
        AbstractJndiReference    
{

    /**
     * The constructor rejects a local flag that is set together with an explicit value of the same
     * kind, so at most one of the two is present.
     */
    private final boolean m_useLocalContextFactory;
    private final boolean m_useLocalProviderUrl;


    /**
     * Default constructor of this class.
     *
     * @param p_contextFactory       The fully qualified class name of the factory which creates the {@link javax.naming.InitialContext InitialContext}.
     *                               See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getContextFactory getContextFactory()}.
     * @param p_providerUrl          URL of the JNDI service provider.
     *                               See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getProviderUrl getProviderUrl()}.
     * @param p_name                 The JNDI name of the object. See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getName getName()}.
     * @param p_useLocalContextFactory
     *                               If true, this object will use the {@link javax.naming.InitialContext InitialContext}
     *                               to which the JMS implementation is bound.
     *                               See {@link #useLocalContextFactory useLocalContextFactory()}.
     * @param p_useLocalProviderUrl
     *                               If true, this object will use the JNDI service provider which the JMS
     *                               implementation communicates with.
     *                               See {@link #useLocalProviderUrl useLocalProviderUrl()}.
     */
    /*package*/ AbstractPutJndiReference(
            final String p_contextFactory,
            final String p_providerUrl,
            final String p_name,
            final boolean p_useLocalContextFactory,
            final boolean p_useLocalProviderUrl
    )
    {
        super(p_contextFactory,p_providerUrl,p_name);
        // The check runs after super(...), which has already stored the fields. A rejected
        // argument only aborts construction; no partly built object escapes.
        if (p_useLocalContextFactory && (p_contextFactory != null))
        {
            throw new IllegalArgumentException("p_useLocalContextFactory==true implies p_contextFactory==null");
        }
        if (p_useLocalProviderUrl && (p_providerUrl != null))
        {
            throw new IllegalArgumentException("p_useLocalProviderUrl==true implies p_providerUrl==null");
        }
        m_useLocalContextFactory = p_useLocalContextFactory;
        m_useLocalProviderUrl = p_useLocalProviderUrl;
    }


    /**
     * Checks whether the {@link javax.naming.InitialContext InitialContext} to which the JMS implementation is bound
     * (local context) will be used.
     *
     * @return True if the {@link javax.naming.InitialContext InitialContext} to which the JMS implementation is bound
     *             will be used. In this case, {@link #getContextFactory getContextFactory()} will return null.
     */
    public boolean useLocalContextFactory()
    {
        return m_useLocalContextFactory;
    }


    /**
     * Checks whether the JNDI service provider which the JMS implementation communicates
     * (local provider URL) is used.
     *
     * @return True if the JNDI service provider to which the JMS implementation is connected
     *             will be used. In this case, {@link #getProviderUrl getProviderUrl()} will return null.
     */
    public boolean useLocalProviderUrl()
    {
        return m_useLocalProviderUrl;
    }


    /**
     * Subclass flags are compared before super.equals, so the cheap boolean checks can end the
     * comparison early.
     */
    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof AbstractPutJndiReference)
        {
            AbstractPutJndiReference other = (AbstractPutJndiReference)p_other;
            return (m_useLocalContextFactory == other.m_useLocalContextFactory) &&
                    (m_useLocalProviderUrl == other.m_useLocalProviderUrl) &&
                    super.equals(other);
        }
        return false;
    }

    /**
     * Helper method which performs most of the work for the superclass'
     * {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#toString toString()} method.
     * <p>
     * String representation (exact syntax): self + (contextFactory + ',' + providerUrl + ',' + name + ',' +
     * useLocalContextFactory + ',' + useLocalProviderUrl + ')' + hexHashCode
     *
     * @param p_target   The {@link java.lang.StringBuffer StringBuffer} where to append the string representation
     *                   of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    /*package*/ StringBuffer appendParametersTo(
            final StringBuffer p_target
    )
    {
        super.appendParametersTo(p_target);
        // The flags are appended after the base factory, provider and name, in the order
        // documented above.
        p_target.append(',').append(m_useLocalContextFactory);
        p_target.append(',').append(m_useLocalProviderUrl);
        return p_target;
    }


    /**
     * Helper method which appends the section of this object to a JMS URI.
     *
     * @param p_target   {@link java.lang.StringBuffer StringBuffer} where to append the section.
     *
     * @return {@link java.lang.StringBuffer StringBuffer} where the section was appended.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        // The length is recorded so the code can tell whether the base class wrote any term; that
        // decides whether a comma is needed before the useLocal terms.
        int targetLengthBeforeSuper = p_target.length();
        super.appendToUri(p_target);
        // Counts the true flags. Example: both flags true and the base wrote nothing gives no
        // leading comma, then one comma between the two useLocal terms.
        int terms = Util.countTerms(new boolean[]{m_useLocalContextFactory, m_useLocalProviderUrl}, null);
        if ((terms > 0) && (targetLengthBeforeSuper != p_target.length()))
        {
            p_target.append(',');
        }
        --terms;
        if (m_useLocalContextFactory)
        {
            // A local factory flag and an explicit factory are never both present, because the
            // constructor prevents it, so jndiContextFactory cannot appear twice in the output.
            p_target.append("jndiContextFactory=useLocal");
            Util.appendComma(p_target,terms--);
        }
        if (m_useLocalProviderUrl)
        {
            p_target.append("jndiProviderUrl=useLocal");
        }
        return p_target;
    }

}
