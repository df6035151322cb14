package com.garrarix.owimpl.b3.jms.uri;

final public class SimpleJndiReference extends AbstractJndiReference {
    /**
     * Constructor
     * 
     * @param p_jndiContextFactory
     * @param p_jndiProviderUrl
     * @param p_jndiQueueName
     */
    public SimpleJndiReference(
            String p_jndiContextFactory,
            String p_jndiProviderUrl,
            String p_jndiQueueName) {
        super(p_jndiContextFactory, p_jndiProviderUrl, p_jndiQueueName);
    }

    /**
     * Renders as "{" + the JNDI terms + "}"; with nothing set, the result is "{}".
     */
    StringBuffer appendToUri(StringBuffer p_buf) {
        p_buf.append('{');
        return super.appendToUri(p_buf).append('}');
    }
}
