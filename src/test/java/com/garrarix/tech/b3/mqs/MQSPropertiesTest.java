package com.garrarix.tech.b3.mqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valmeren.exception.BusException;
import com.valmeren.services.directory.URI;

import org.junit.Test;

/**
 * Properties of the MQSeries transport read from MQSeries://v1/ URIs.
 */
public class MQSPropertiesTest {

    private static MQSProperties props(String p_uri) throws Exception {
        return MQSProperties.getProperties(URI.createURI(p_uri));
    }

    @Test
    public void propertiesFromUri() throws Exception {
        MQSProperties p = props("MQSeries://v1/QM1/BAAN.CLIENT.MODEL.Q?binding=2&channel=B3.SVRCONN"
            + "&host=127.0.0.1&port=1415&password=pw&trace=3&ccsid=819&format=MQHRF"
            + "&applicationGroup=G1&messageType=M1&reportQueue=REP.Q&getOptions=3&waitInterval=50");
        assertEquals("QM1", p.tentativeQueueManagerName);
        assertEquals("BAAN.CLIENT.MODEL.Q", p.requestQueueName);
        assertEquals(2, p.binding);
        assertEquals("B3.SVRCONN", p.channel);
        assertEquals("127.0.0.1", p.hostname);
        assertEquals(1415, p.port);
        assertEquals("pw", p.password);
        assertEquals(3, p.mqTrace);
        assertEquals(819, p.characterSet);
        assertEquals("MQHRF", p.format);
        assertEquals("G1", p.applicationGroupRFH);
        assertEquals("M1", p.messageTypeRFH);
        assertEquals("REP.Q", p.reportQueueName);
        assertEquals(3, p.requestQueueGetOptions);
        assertEquals(50, p.waitInterval);

        // a model queue resolved to a dynamic queue: same queue manager and options
        MQSProperties derived = MQSProperties.getProperties(p.deriveURI("BAAN.CLIENT.REQ.Q.4711"));
        assertEquals("QM1", derived.tentativeQueueManagerName);
        assertEquals("BAAN.CLIENT.REQ.Q.4711", derived.requestQueueName);
        assertEquals(1415, derived.port);
        assertEquals("REP.Q", derived.reportQueueName);
    }

    @Test
    public void defaultsWithoutQueueManagerAndOptions() throws Exception {
        // Both a missing and an empty queue-manager segment give the empty name.
        for (String uri : new String[] {"MQSeries://v1/REQ.Q", "MQSeries://v1//REQ.Q"}) {
            MQSProperties p = props(uri);
            assertEquals("", p.tentativeQueueManagerName);
            assertEquals("REQ.Q", p.requestQueueName);
            assertEquals(0, p.binding);
            assertEquals(0, p.mqTrace);
            assertEquals("MQSTR", p.format);
            assertEquals("", p.applicationGroupRFH);
            // Without a reportQueue option the report queue is the request queue plus ".REPORT".
            assertEquals("REQ.Q.REPORT", p.reportQueueName);
            assertEquals(MQSProperties.DEFAULT_GET_OPTIONS, p.requestQueueGetOptions);
            // An absent password stays null, unlike the queue manager, which becomes the empty
            // string.
            assertNull(p.password);
            assertEquals("REQ2", MQSProperties.getProperties(p.deriveURI("REQ2")).requestQueueName);
        }
    }

    @Test
    public void badUrisAreRefused() throws Exception {
        // Each pair is a URI and the text its BusException must contain: wrong version, wrong
        // scheme, no queue, unknown option, non-numeric port, option without '=', format over 8
        // characters, and '#' where the options should start.
        assertRefused("MQSeries://v2/QM/Q", "MQSeries://v1/");
        assertRefused("socket://v1/QM/Q", "MQSeries://v1/");
        assertRefused("MQSeries://v1/QM/", "No queue");
        assertRefused("MQSeries://v1/Q?colour=red", "Unknown option 'colour'");
        assertRefused("MQSeries://v1/Q?port=x", "port=x is not a number");
        assertRefused("MQSeries://v1/Q?binding", "not key=value");
        assertRefused("MQSeries://v1/Q?format=TOOLONGFMT", "longer than 8");
        assertRefused("MQSeries://v1/Q#port=1", "Expected '?'");
    }

    /**
     * Fails if the URI parses, or if the refusal's message lacks the expected text.
     */
    private static void assertRefused(String p_uri, String p_message) throws Exception {
        try {
            props(p_uri);
            fail("Accepted " + p_uri);
        } catch (BusException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(p_message));
        }
    }
}
