package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * Top class for a variant of a reference to an object in a
 * <a href="http://java.sun.com/products/jndi/">Java Naming and Directory Service (JNDI)</a>
 * namespace. The object referenced must implement one of the following Java&trade;interfaces:
 * <ul>
 *     <li>
 *         javax.jms.Destination
 *     </li>
 *     <li>
 *         javax.jms.QueueConnectionFactory
 *     </li>
 * </ul>
 */
public abstract class
        AbstractJndiReference
{

    /**
     * All three values are fixed at construction and any of them may be null; equality and both
     * string forms read them directly.
     */
    private final String m_contextFactory;
    private final String m_providerUrl;
    private final String m_name;


    /**
     * Constructor for the {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#AbstractJndiReference AbstractJndiReference} class.
     *
     * @param p_contextFactory
     *                 The fully qualified class name of the factory which creates the
     *                 {@link javax.naming.InitialContext InitialContext}. See {@link #getContextFactory getContextFactory()}.
     * @param p_providerUrl
     *                 URL of the JNDI service provider.
     *                 See {@link com.garrarix.owimpl.b3.jms.uri.AbstractJndiReference#getProviderUrl getProviderUrl()}.
     * @param p_name
     *                 The JNDI name of the object. See {@link #getName getName()}.
     */
    /*package*/ AbstractJndiReference(
            final String p_contextFactory,
            final String p_providerUrl,
            final String p_name
    )
    {
        // No null or format check is made here; subclasses add their own rules after this
        // constructor returns.
        m_contextFactory = p_contextFactory;
        m_providerUrl = p_providerUrl;
        m_name = p_name;
    }


    /**
     * Gets the fully qualified class name of the factory which creates the {@link javax.naming.InitialContext InitialContext}.
     *
     * @return The JNDI context factory class.
     *                 If null, the location of this JNDI service must be found from other configuration.
     *                 If this is an outward reference to a JMS resource, this means that
     *                 a client application must configure this.
     */
    public final String getContextFactory()
    {
        return m_contextFactory;
    }


    /**
     * Gets the URL of the JNDI service provider.
     *
     * @return The URL of the JNDI service provider.
     *                If null, the location of this JNDI service must be found from other configuration.
     *                If this is an outward reference to a JMS resource, this means that
     *                a client application must configure this.
     */
    public final String getProviderUrl()
    {
        return m_providerUrl;
    }


    /**
     * Gets the JNDI name of the object. Note that this will be used as a JNDI dictionary key (as opposed to a
     * {@link javax.naming.Name Name} component).
     *
     * @return The JNDI name of the object, may be null.
     */
    public final String getName()
    {
        return m_name;
    }


    /**
     * Any subclass instance passes the instanceof test, so a base-level comparison sees only the
     * three strings and ignores subclass flags. Each subclass override checks its own flags first.
     */
    public boolean equals(
            final Object p_other
    )
    {
        // Guards the cast below. instanceof would already return false for null, so this only
        // makes the null case explicit.
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof AbstractJndiReference)
        {
            AbstractJndiReference other = (AbstractJndiReference)p_other;
            // Util.areEqual is used so that two null fields compare equal, which a plain equals
            // call on a null field could not do.
            return Util.areEqual(m_contextFactory,other.m_contextFactory) &&
                    Util.areEqual(m_providerUrl,other.m_providerUrl) &&
                    Util.areEqual(m_name,other.m_name);
        }
        return false;
    }


    /**
     * Because this throws, instances cannot be used as keys in hash-based collections, even though
     * equals is overridden.
     */
    public int hashCode()
    {
        // See Object#hashCode()
        throw new UnsupportedOperationException("Not implemented! If you need this, you will have to program it.");
    }


    /**
     * Generates the string representation of this object. The syntax is:
     * <p>
     * <tt>
     *     className(<i>contextFactory</i>,<i>providerUrl</i>,<i>name</i>)<i>hashCodeHex</i>
     * </tt>
     *
     * @return The string representation of this object.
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
        // The output has the form name(params)hex. The hex part comes from super.hashCode(), not
        // from this class's hashCode, which would throw.
        p_target.append(getClass().getName()).append('(');
        appendParametersTo(p_target).append(')');
        // Object's identity hash is used, so two equal references still print different suffixes.
        p_target.append(Integer.toHexString(super.hashCode()));
        return p_target;
    }


    /**
     * Helper method which performs most of the work for the {@link #toString toString()} method.
     * Like the {@link #appendTo(java.lang.StringBuffer) appendTo()} method, this method has a
     * {@link java.lang.StringBuffer StringBuffer} as parameter which will be returned and where the string
     * representation of this object will be appended. The difference is that the
     * {@link #appendTo(java.lang.StringBuffer) appendTo()} method appends the fully qualified class name as well.
     * This method is used by the subclasses' versions of this method.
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
        // Fields always appear in the order factory, provider, name. Subclasses append their own
        // parameters after this and rely on that order.
        Util.appendLiteralTo(p_target,m_contextFactory).append(',');
        Util.appendLiteralTo(p_target,m_providerUrl).append(',');
        Util.appendLiteralTo(p_target,m_name);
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
        // Counts the non-null fields. After the decrement, terms is the number of commas still
        // owed. Example: factory and name set, provider null, gives 2, then 1, so exactly one
        // comma goes between the two.
        int terms = Util.countTerms(null,new Object[]{m_contextFactory, m_providerUrl, m_name});
        --terms;
        if (m_contextFactory != null)
        {
            p_target.append("jndiContextFactory=\"");
            Util.appendEscaped(p_target,m_contextFactory).append('"');
            // terms is decremented after each written field, so the last field present gets no
            // trailing comma.
            Util.appendComma(p_target,terms--);
        }
        if (m_providerUrl != null)
        {
            p_target.append("jndiProviderUrl=\"");
            Util.appendEscaped(p_target,m_providerUrl).append('"');
            Util.appendComma(p_target,terms--);
        }
        if (m_name != null)
        {
            // No comma is written after name because it is always the last term emitted.
            p_target.append("name=\"");
            Util.appendEscaped(p_target,m_name).append('"');
        }
        return p_target;
    }

}
