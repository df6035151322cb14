package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * Top class for the section of a JMS URI remainder containing context factory
 * and provider URL.
 * 
 */
public abstract class
        AbstractSection
{

    /**
     * Either value may be null. appendToUri writes only the values that are present.
     */
    private final String m_jndiContextFactory;
    private final String m_jndiProviderUrl;


    /**
     * Constructor.
     */
    /*package*/ AbstractSection(
            final String p_jndiContextFactory,
            final String p_jndiProviderUrl
    )
    {
        m_jndiContextFactory = p_jndiContextFactory;
        m_jndiProviderUrl = p_jndiProviderUrl;
    }


    /**
     * Gets the string representation of the fully qualified class name of the {@link javax.naming.InitialContext InitialContext}
     * factory class. If this is not null, you need {@link #getJndiProviderUrl getJndiProviderUrl()} as well. If
     * you have neither &quot;<tt>jndiProviderUrl</tt>&quot; nor your pendant, the naming adapter has to find
     * appropriate {@link javax.naming.Context Context} arguments out of proprietary means; in most cases, this means that
     * these arguments are defined multi-port specific in the configuration.
     *
     * @return The class name, may be null (see {@link com.garrarix.owimpl.b3.jms.uri.AbstractSection#getJndiProviderUrl getJndiProviderUrl()}).
     */
    public String getJndiContextFactory()
    {
        return m_jndiContextFactory;
    }


    /**
     * Gets the string representation of the {@link javax.naming.Context Context}'s
     * {@link javax.naming.Context#PROVIDER_URL PROVIDER_URL}.
     *
     * @return the string representation of the provider URL identifying the
     *             {@link javax.naming.Context Context}'s JNDI repository, may be null
     *             (see also {@link #getJndiContextFactory getJndiContextFactory()}).
     */
    public String getJndiProviderUrl()
    {
        return m_jndiProviderUrl;
    }    


    /**
     * Only the two JNDI strings are compared here. GetSection adds its references before
     * delegating to this method.
     */
    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof AbstractSection)
        {
            AbstractSection other = (AbstractSection)p_other;
            return Util.areEqual(m_jndiContextFactory,other.m_jndiContextFactory) &&
                    Util.areEqual(m_jndiProviderUrl,other.m_jndiProviderUrl);
        }
        return false;
    }


    /**
     * Because this throws, sections cannot be used in hash-based collections.
     */
    public int hashCode()
    {
        // See Object#hashCode()
        throw new UnsupportedOperationException("Not implemented! If you need this, you will have to program it.");
    }


    /**
     * String representation used for debugging. This is not standardized!
     * <p>
     * Example: <tt>com.garrarix.owimpl.b3.jms.uri.GetSection("$environment","$configuration",...)45c84756</tt>
     * <ol type="a">
     *     <li>
     *         The class name: <tt>com.garrarix.owimpl.b3.jms.uri.GetSection</tt> as per
     *         <tt>{@link #getClass getClass()}.{@link java.lang.Class#getName() getName()}</tt>.
     *     </li>
     *     <li>
     *         The fully qualified JNDI Context Factory class: <tt>&quot;$environment&quot;</tt>.
     *     </li>
     *     <li>
     *         The provider URL as a Java&trade; String: <tt>&quot;$configuration&quot;</tt>.
     *     </li>
     *     <li>
     *         The hash code as a string representation of a hex integer: <tt>45c84756</tt>.
     *     </li>
     * </ol>
     *
     * @return The string representation of this AbstractSection.
     */
    public String toString()
    {
        return appendTo(new StringBuffer()).toString();
    }


    /**
     * Helper method which performs the actual work for {@link #toString toString()}.
     * Note that getClass().getName() is always pat of the string representation of an object.
     *
     * @param p_target   The {@link java.lang.StringBuffer StringBuffer} where to append the string representation
     *                   of this object.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where the string representation was appended.
     */
    private StringBuffer appendTo(
            final StringBuffer p_target
    )
    {
        p_target.append(getClass().getName()).append('(');
        appendParametersTo(p_target).append(')');
        // Object's identity hash is used, so this method never calls the throwing hashCode
        // override.
        p_target.append(Integer.toHexString(super.hashCode()));
        return p_target;
    }


    /**
     * Helper method which performs most of the work for the {@link #toString toString()} method.
     * Like the {@link #appendTo appendTo()} method, this method has a
     * {@link java.lang.StringBuffer StringBuffer} as parameter which will be returned and where the string
     * representation of this object will be appended. The difference is that the
     * {@link #appendTo appendTo()} method appends the fully qualified class name as well.
     * This is used by the subclasses' versions of this method.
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
        Util.appendLiteralTo(p_target,m_jndiContextFactory).append(',');
        Util.appendLiteralTo(p_target,m_jndiProviderUrl);
        return p_target;
    }


    /**
     * Gets the literal substring of a JMS URI which matches the section* rule
     * of the {@link com.garrarix.owimpl.b3.jms.uri RemainderParser}'s JavaCC(tm) grammar.
     * This method must not throw any exceptions!
     * 
     *
     * @param p_target     The {@link java.lang.StringBuffer StringBuffer} where the JMS URI literal
     *                     will be appended to.
     *
     * @return   The {@link java.lang.StringBuffer StringBuffer} where p_target was returned.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        // The comma between the two terms is written only when both are present, so output such as
        // "jndiContextFactory=\"a\"" has no trailing comma.
        if (m_jndiContextFactory != null)
        {
            p_target.append("jndiContextFactory=\"");
            Util.appendEscaped(p_target,m_jndiContextFactory).append('"');
            if (m_jndiProviderUrl != null)
            {
                p_target.append(',');
            }
        }
        if (m_jndiProviderUrl != null)
        {
            p_target.append("jndiProviderUrl=\"");
            Util.appendEscaped(p_target,m_jndiProviderUrl).append('"');
        }
        return p_target;
    }

}
