package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * Top class for a variant of the part of a <a href="http://www.ietf.org/rfc/rfc2396.txt">URI</a>
 * after the hash sign (&#039;<big>#</big>&#039;). A JMS URI is self-describing. This means that it has
 * an unordered set of section tagged with a unique string (the tag). Only the optional
 * tags &quot;<tt>get</tt>&quot; and &quot;<tt>put</tt>&quot; are defined for this version.
 * This is of course liable to change.
 *
 */
public abstract class
        AbstractRemainder
{

    /**
     * Either section may be null. equals, toString and appendToUri all handle a null section.
     */
    private final GetSection m_getSection;
    private final PutSection m_putSection;


    /**
     * This is the top constructor of the closure of this class.
     *
     * @param p_getSection
     *               {@link com.garrarix.owimpl.b3.jms.uri.GetSection GetSection} containing configuration data
     *               required for this JMS Facade to obtain the means to get
     *               (and possibly receive) messages from the administered
     *               objects that it wants.
     * @param p_putSection
     *               {@link com.garrarix.owimpl.b3.jms.uri.PutSection PutSection} containing configuration data
     *               required for this JMS Facade to obtain the means to put
     *               messages to the administered objects that it wants.
     */
    AbstractRemainder(
            GetSection p_getSection,
            PutSection p_putSection
    )
    {
        m_getSection = p_getSection;
        m_putSection = p_putSection;
    }


    /**
     * The get section is the tagged section separated from the
     * {@link com.garrarix.owimpl.b3.jms.uri.AbstractRemainder remainder} by
     * the tag &quot;<tt>get[</tt>&quot; and the terminator &quot;<tt>]</tt>&quot;.
     *
     * @see #getPutSection getPutSection()
     *
     * @return this object's {@link com.garrarix.owimpl.b3.jms.uri.GetSection GetSection} containing configuration data
     *             required for this JMS Facade to obtain the means to get
     *             (and possibly receive) messages from the administered
     *             objects that it wants.
     */
    public GetSection getGetSection()
    {
        return m_getSection;
    }


    /**
     * The put section is the tagged section separated from the
     * {@link com.garrarix.owimpl.b3.jms.uri.AbstractRemainder remainder} by
     * the tag &quot;<tt>put[</tt>&quot; and the terminator &quot;<tt>]</tt>&quot;.
     *
     * @see #getGetSection getGetSection()
     *
     * @return    This object's {@link com.garrarix.owimpl.b3.jms.uri.PutSection PutSection} containing configuration data
     *             required for this JMS Facade to obtain the means to put
     *             messages to the administered objects that it wants.
     */
    public PutSection getPutSection()
    {
        return m_putSection;
    }


    public boolean equals(
            final Object p_other
    )
    {
        if (p_other == null)
        {
            return false;
        }
        if (p_other instanceof AbstractRemainder)
        {
            AbstractRemainder other = (AbstractRemainder)p_other;
            // Sections are compared with their own equals methods. Two remainders that both lack a
            // section are equal on that part.
            return Util.areEqual(m_getSection,other.m_getSection) &&
                    Util.areEqual(m_putSection,other.m_putSection);
        }
        return false;
    }


    /**
     * Because this throws, remainders cannot be put in hash-based collections.
     */
    public int hashCode()
    {
        // See Object#hashCode()
        throw new UnsupportedOperationException("Not implemented! If you need this, you will have to program it.");
    }


    /**
     * Representation used for debugging.
     * <p>
     * String representation is: this + '(' + getSectionLiteral + ',' + putSectionLiteral + ')' + hexHashCode
     * where getSectionLiteral and putSectionLiteral are <tt>null</tt> if their pendants are <tt>null</tt>.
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
        p_target.append(getClass().getName()).append('(');
        Util.appendObjectTo(p_target,m_getSection).append(',');
        Util.appendObjectTo(p_target,m_putSection).append(')');
        // Object's identity hash is used, so the suffix differs between equal remainders.
        p_target.append(Integer.toHexString(super.hashCode()));
        return p_target;
    }


    /**
     * Generates the string representation of this object. The format is
     * <p>
     * <tt><i>protocol</i>://<i>host</i>/#<i>remainder</i></tt>
     * <p>
     * where <i>protocol</i> is the standard protocol for JMS URIs, host is the JMS URI version
     * tag (and represents configuration conform JMS URI v1.0), and <i>remainder</i> is
     * what {@link #appendToUri appendToUri} has put together from the {@link com.garrarix.owimpl.b3.jms.uri.AbstractRemainder#getGetSection get}
     * and {@link com.garrarix.owimpl.b3.jms.uri.AbstractRemainder#getPutSection put sections}.
     *
     * @return   The <tt><i>protocol</i>://<i>host</i>/#<i>remainder</i></tt> string.
     */
    public String toUriString()
    {
        StringBuffer buf = new StringBuffer("jms");
        buf.append("://v").append(1);
        buf.append('.').append(0);
        buf.append("/#");
        appendToUri(buf);
        return buf.toString();
    }


    /**
     * Helper method; appends the literal substring of a JMS remainder which is either empty or matches
     * the jmsRemainder rule of the
     * {@link com.garrarix.owimpl.b3.jms.uri RemainderParser}'s JavaCC(tm) grammar.
     *
     * @param p_target     The {@link java.lang.StringBuffer StringBuffer} where the literal substring of this object will be appended.
     *
     * @return The {@link java.lang.StringBuffer StringBuffer} where p_target was returned.
     */
    /*package*/ StringBuffer appendToUri(
            final StringBuffer p_target
    )
    {
        if (m_getSection != null)
        {
            // No separator is written between the two sections. Each section is written with its
            // own tag, for example "get[...]".
            m_getSection.appendToUri(p_target);
        }
        if (m_putSection != null)
        {
            m_putSection.appendToUri(p_target);
        }
        return p_target;
    }

}
