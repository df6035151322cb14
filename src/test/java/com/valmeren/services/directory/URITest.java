/*
 * Checks that createTransportURI splits a "start-end" port range into getPort and getEndPort, and
 * that the path drops the leading slash and any query.
 */
package com.valmeren.services.directory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A transport address of a connection point, as the transports read it.
 */
public class URITest
{
    @Test
    public void readsAPortRangeWithAndWithoutAPath() throws Exception
    {
        URI uri = URI.createTransportURI("bidisocket://127.0.0.1:17700-17709/");
        assertEquals(17700, uri.getPort());
        assertEquals(17709, uri.getEndPort());
        assertEquals("", uri.getPath());

        // With "/server?x" the path is "server": the "?x" query is not part of it.
        uri = URI.createTransportURI("bidisocket://127.0.0.1:17700-17709/server?x");
        assertEquals(17700, uri.getPort());
        assertEquals(17709, uri.getEndPort());
        assertEquals("server", uri.getPath());
    }
}
