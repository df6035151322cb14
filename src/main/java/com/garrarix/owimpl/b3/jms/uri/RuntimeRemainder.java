/*
 * Attaches an id string to a get and put section pair, and renders it as "id[<guid>]" ahead of
 * whatever the superclass writes for the sections.
 */
package com.garrarix.owimpl.b3.jms.uri;

public class RuntimeRemainder extends AbstractRemainder {
    public RuntimeRemainder(final String p_guid, GetSection p_getSection,
            PutSection p_putSection) {
        super(p_getSection,p_putSection);
        m_guid = p_guid;
    }

    public RuntimeRemainder(final ConfiguredRemainder p_configuredRemainder,
            final String p_guid) {
        this(p_guid, p_configuredRemainder.getGetSection(),
                p_configuredRemainder.getPutSection());
    }

    public String getGuid() {
        return m_guid;
    }

    StringBuffer appendToUri(StringBuffer p_buf) {
        // The id term is written before the sections, and a null guid appears as the text null
        // through StringBuffer.append.
        p_buf.append("id[").append(m_guid).append(']');
        return super.appendToUri(p_buf);
    }

    private final String m_guid;

}
