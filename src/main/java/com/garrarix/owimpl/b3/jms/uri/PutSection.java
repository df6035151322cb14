package com.garrarix.owimpl.b3.jms.uri;

import com.garrarix.owimpl.b3.jms.util.Util;

/**
 * A "put" section of a URI remainder, immutable once built; it renders itself as "put[...]" with
 * only the terms that differ from their defaults.
 */
final public class PutSection extends AbstractSection {
    /**
     * Constructs a configured section
     * 
     * @param p_jndiContextFactory
     * @param p_jndiProviderUrl
     * @param p_queueConnectionFactory
     * @param p_queue
     * @param p_useLocalJndiContextFactory
     * @param p_useLocalJndiProviderUrl
     */
    public PutSection(String p_jndiContextFactory,
                      String p_jndiProviderUrl,
                      PutQcfJndiReference p_queueConnectionFactory,
                      PutQueueJndiReference p_queue,
                      boolean p_useLocalJndiContextFactory,
                      boolean p_useLocalJndiProviderUrl) {
        // Defaults mean no persistence override and a time to live of -1, which leaves the
        // message's own time to live in use.
        this(p_jndiContextFactory,p_jndiProviderUrl,p_queueConnectionFactory,p_queue,
             p_useLocalJndiContextFactory,p_useLocalJndiProviderUrl,false,-1l);
    }
    
    /**
     * Constructs a configured section that has specified persistence and
     * timeToLive overrides
     * 
     * @param p_jndiContextFactory
     * @param p_jndiProviderUrl
     * @param p_queueConnectionFactory
     * @param p_queue
     * @param p_useLocalJndiContextFactory
     * @param p_useLocalJndiProviderUrl
     * @param p_isPersistent if true, message persistence will be overridden so
     *                          that the message is persistent
     * @param p_timeToLive if not -1l, message time to live will be overridden
     *                          so that the message has the given value as its
     *                          time to live
     *                          
     */
    public PutSection(String p_jndiContextFactory,
                      String p_jndiProviderUrl,
                      PutQcfJndiReference p_queueConnectionFactory,
                      PutQueueJndiReference p_queue,
                      boolean p_useLocalJndiContextFactory,
                      boolean p_useLocalJndiProviderUrl,
                      boolean p_isPersistent,
                      long p_timeToLive) {
        super(p_jndiContextFactory,p_jndiProviderUrl);
        // Asking for the local context factory and also naming one is contradictory, so it is
        // rejected.
        if (p_useLocalJndiContextFactory && p_jndiContextFactory!=null) {
            throw new IllegalArgumentException("p_useLocalJndiContextFactory==true implies p_jndiContextFactory==null");
        }
        // Same rule for the provider URL: useLocal and an explicit URL cannot both be given.
        if (p_useLocalJndiProviderUrl && p_jndiProviderUrl!=null) {
            throw new IllegalArgumentException("p_useLocalJndiProviderUrl==true implies p_jndiProviderUrl==null");
        }

        m_queueConnectionFactory = p_queueConnectionFactory;
        m_queue = p_queue;
        m_useLocalJndiContextFactory = p_useLocalJndiContextFactory;
        m_useLocalJndiProviderUrl = p_useLocalJndiProviderUrl;
        m_isPersistent = p_isPersistent;
        m_timeToLive = p_timeToLive;
    }
    
    /**
     * Returns the queue connection factory to be used for PUTing a message
     * 
     * @return the queue connection factory to be used for PUTing a message
     */
    public PutQcfJndiReference getQueueConnectionFactoryReference() {
        return m_queueConnectionFactory;
    }
    
    /**
     * Returns the queue to be used for PUTing a message
     * 
     * @return the queue to be used for PUTing a message
     */
    public PutQueueJndiReference getQueueReference() {
        return m_queue;
    }
    
    /**
     * Returns whether or not to use the local JNDI context factory for PUTing
     * a message
     * 
     * @return whether or not to use the local JNDI context factory for PUTing
     *  a message
     */
    public boolean useLocalJndiContextFactory() {
        return m_useLocalJndiContextFactory;
    }
    
    /**
     * Returns whether or not to use the local JNDI provider URL for PUTing a
     * message
     * 
     * @return whether or not to use the local JNDI provider URL for PUTing a
     *  message
     */
    public boolean useLocalJndiProviderUrl() {
        return m_useLocalJndiProviderUrl;
    }

    /** 
     * Returns whether the message will be persistent.
     * 
     * If this returns true, then the message is a persistent message,
     * regardless of its persistence attribute when it arrived. If false, then
     * the message persistence is the same as the message persistence is when it 
     * arrives.
     * 
     * @return true if the message will be persistent.
     */
    public boolean isPersistent() {
        return m_isPersistent;
    }

    /**
     * Gets the timeToLive value to use when putting to the queue.
     * 
     * If this returns a non-negative value, then this override value will be
     * used to determine the time-to-live value of the message when putting, 
     * regardless of the time-to-live value of the message. If this returns 
     * -1, then the message's time-to-live value will be used to determine when 
     * putting, just like any other message.
     * 
     * @return the timeToLive value
     */
    public long getTimeToLive() {
        return m_timeToLive;
    }

    /**
     * Compares other object to this for equality.This method returns true if 
     * and only if (a) p_other is not null, (b) p_other is an instance of the
     * same class as this, and (c) p_other's contents equals this's contents.
     * 
     * @param p_other the object to be compared with this
     * @return true if p_other is equal to this
     */
    public boolean equals(Object p_other) {
        // Any PutSection subclass passes the instanceof test, though the class is final so only
        // PutSection itself can arrive here.
        if (p_other==null) {
            return false;
        } else if ( p_other instanceof PutSection) {
            PutSection o = (PutSection)p_other;
            // Queue references may be null, so they are compared through Util.areEqual; the
            // inherited JNDI settings are checked last by the superclass.
            return m_useLocalJndiContextFactory == o.m_useLocalJndiContextFactory &&
                    m_useLocalJndiProviderUrl == o.m_useLocalJndiProviderUrl &&
                    Util.areEqual(m_queueConnectionFactory, o.m_queueConnectionFactory) &&
                    Util.areEqual(m_queue,o.m_queue) &&
                    m_isPersistent == o.m_isPersistent &&
                    m_timeToLive == o.m_timeToLive &&
                    super.equals(p_other);

        }
        return false;
    }
    
    /**
     * Lists every field in a fixed order, including defaults, unlike the URI form which omits
     * them.
     */
    StringBuffer appendParametersTo(StringBuffer p_buf) {
        super.appendParametersTo(p_buf).append(',');
        Util.appendObjectTo(p_buf,m_queueConnectionFactory).append(',');
        Util.appendObjectTo(p_buf, m_queue);
        p_buf.append(',').append(m_useLocalJndiContextFactory);
        p_buf.append(',').append(m_useLocalJndiProviderUrl);
        p_buf.append(',').append(m_isPersistent);
        p_buf.append(',').append(m_timeToLive);
        return p_buf;
    }
    
    StringBuffer appendToUri(StringBuffer p_buf) {
        p_buf.append("put[");
        int length = p_buf.length();
        
        super.appendToUri(p_buf);
        
        // Counts the terms this section will write, so each entry can tell whether a comma must
        // follow it; the order of the arrays does not matter, only the total.
        int term_count = Util.countTerms(
                new boolean[] {m_useLocalJndiContextFactory,
                        m_useLocalJndiProviderUrl,m_isPersistent},
                new Object[] {m_queueConnectionFactory,m_queue},
                new long[] {m_timeToLive});
        /* somewhat tricky: add a comma in case an inherited section was added)*/
        if (length!=p_buf.length() && term_count>0) {
            p_buf.append(',');
        }
        
        // Each entry decrements the remaining count before writing, so the last entry written gets
        // no trailing comma; for example with useLocal context factory and persistent set, the
        // count goes 2 to 1 (comma) then 1 to 0 (no comma).
        if (m_useLocalJndiContextFactory) {
            term_count--;
            final String ENTRY="jndiContextFactory=useLocal";
            p_buf.append(ENTRY);
            Util.appendComma(p_buf,term_count);
        }
        if (m_useLocalJndiProviderUrl) {
            term_count--;
            final String ENTRY="jndiProviderUrl=useLocal";
            p_buf.append(ENTRY);
            Util.appendComma(p_buf,term_count);
        }
        if (m_queueConnectionFactory!=null) {
            term_count--;
            final String ENTRY="queueConnectionFactory=";
            p_buf.append(ENTRY);
            m_queueConnectionFactory.appendToUri(p_buf);
            Util.appendComma(p_buf,term_count);
        }
        if (m_queue!=null) {
            term_count--;
            final String ENTRY="queue=";
            p_buf.append(ENTRY);
            m_queue.appendToUri(p_buf);
            Util.appendComma(p_buf,term_count);
        }
        if (m_isPersistent) {
            term_count--;
            final String ENTRY="persistent";
            p_buf.append(ENTRY);
            Util.appendComma(p_buf,term_count);
        }
        // The time to live is always written last, so it never needs a trailing comma and does not
        // decrement the count.
        if (m_timeToLive!=-1l) {
            final String ENTRY="timeToLive=";
            p_buf.append(ENTRY);
            p_buf.append(m_timeToLive);
        }
        p_buf.append(']');
        return p_buf;
    }
    
    private final boolean m_useLocalJndiContextFactory;
    private final boolean m_useLocalJndiProviderUrl;
    private final PutQcfJndiReference m_queueConnectionFactory;
    private final PutQueueJndiReference m_queue;
    private final boolean m_isPersistent;
    private final long m_timeToLive;
}
