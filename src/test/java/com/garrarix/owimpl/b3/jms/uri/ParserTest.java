/*
 * Checks the JMS URI remainder grammar through the Parser: a remainder string is parsed, written
 * back with toUriString, then parsed again, and both results must be equal and of the same class.
 * Two versions share the full configured grammar, an id section turns a configured remainder into
 * a runtime one, and a later version skips identifiers that the strict version refuses. The last
 * tests pass malformed remainders, versions and schemes and check that each ParseException message
 * names the cause.
 */
package com.garrarix.owimpl.b3.jms.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.owimpl.b3.jms.uri.parser.ParseException;
import com.valmeren.services.directory.URI;

import org.junit.Test;

/**
 * The JMS URI remainder grammar: parse, write back with appendToUri, parse again.
 */
public class ParserTest {

    /**
     * A GUID in its usual dashed form, used as the content of an id section and compared with
     * getGuid.
     */
    private static final String GUID = "0f8fad5b-d9cb-469f-a165-70867728950e";

    /**
     * A get section and a put section that use every kind of term: quoted strings with escaped
     * quotes and backslashes, nested references in braces, the bare keywords temporary and
     * useLocal, a bare persistent flag and a numeric timeToLive.
     */
    private static final String FULL =
        "get[jndiContextFactory=\"org.example.Factory\",jndiProviderUrl=\"vm://b3?a=\\\"x\\\"&b=\\\\\","
        + "queueConnectionFactory={jndiProviderUrl=\"tcp://127.0.0.1:1\",name=\"QCF\"},"
        + "queue={name=temporary},deadLetterQueue={name=\"dynamicQueues/DLQ\"}]"
        + "put[jndiContextFactory=useLocal,jndiProviderUrl=\"vm://other\","
        + "queueConnectionFactory={jndiContextFactory=useLocal,name=useLocal},"
        + "queue={jndiProviderUrl=useLocal,name=\"OUT\"},persistent,timeToLive=60000]";

    private static URI uri(String p_version, String p_remainder) throws Exception {
        return URI.createURI("jms://" + p_version + "/#" + p_remainder);
    }

    /** Parses, writes back and parses again; both results must be equal. */
    private static AbstractRemainder roundTrip(String p_version, String p_remainder) throws Exception {
        AbstractRemainder first = Parser.getRemainder(uri(p_version, p_remainder));
        String written = first.toUriString();
        // Any "v1.0" in the written URI is replaced by the version under test, so the second parse
        // reads it with the same grammar as the first; for "v1.0" nothing changes.
        AbstractRemainder second = Parser.getRemainder(URI.createURI(written.replace("v1.0", p_version)));
        // The written string is the failure message, so a broken round trip shows what was
        // written; equality rests on the remainders' equals.
        assertEquals(written, first, second);
        assertEquals(first.getClass(), second.getClass());
        return first;
    }

    @Test
    public void configuredAndRuntimeRemaindersSurviveRewriting() throws Exception {
        for (String version : new String[] {"v1.0", "v1.1"}) {
            AbstractRemainder configured = roundTrip(version, FULL);
            assertTrue(configured instanceof ConfiguredRemainder);
            GetSection get = configured.getGetSection();
            // Inside quotes, \" reads as a quote and \\ as one backslash, both in the first parse
            // and after rewriting.
            assertEquals("vm://b3?a=\"x\"&b=\\", get.getJndiProviderUrl());
            // the names of simple references are kept when the URI is rewritten
            assertEquals("QCF", get.getQueueConnectionFactoryReference().getName());
            assertEquals("dynamicQueues/DLQ", get.getDeadLetterQueueReference().getName());
            // The unquoted keyword temporary sets no name, unlike the quoted names before it.
            assertNull(get.getQueueReference().getName());
            PutSection put = configured.getPutSection();
            assertTrue(put.useLocalJndiContextFactory());
            assertTrue(put.getQueueConnectionFactoryReference().useLocalName());
            assertTrue(put.getQueueReference().useLocalProviderUrl());
            assertTrue(put.isPersistent());
            assertEquals(60000L, put.getTimeToLive());

            // sections in any order, the id section makes a runtime remainder
            AbstractRemainder runtime = roundTrip(version, " put[timeToLive=5] id[" + GUID + "] get[]");
            assertEquals(GUID, ((RuntimeRemainder) runtime).getGuid());
            assertEquals(5L, runtime.getPutSection().getTimeToLive());
        }
        // An empty remainder gives a configured remainder with no get and no put section.
        assertEquals(new ConfiguredRemainder(null, null), roundTrip("v1.0", ""));
    }

    @Test
    public void configuredRemainderDropsTheIdOfARewrittenConnectionPoint() throws Exception {
        // The runtime remainder adds an id section to the configured sections;
        // getConfiguredRemainder reads its written form back without that id.
        RuntimeRemainder runtime = new RuntimeRemainder(Parser.getConfiguredRemainder(uri("v1.0", FULL)), GUID);
        ConfiguredRemainder again = Parser.getConfiguredRemainder(URI.createURI(runtime.toUriString()));
        assertEquals(Parser.getConfiguredRemainder(uri("v1.0", FULL)), again);
    }

    @Test
    public void looseGrammarSkipsUnknownIdentifiersStrictRefusesThem() throws Exception {
        // Besides the unknown top-level "future", the queue holds an unknown nested value with
        // braces and parentheses, and the get section a bare unknown term.
        String unknown = "future=\"x\" get[queue={name=\"IN\",vendor={a=1,b=(2,\"c\")}},extra]";
        // Under v1.3 every unknown part is skipped, leaving just the queue name "IN".
        AbstractRemainder loose = Parser.getRemainder(uri("v1.3", unknown));
        assertEquals(Parser.getRemainder(uri("v1.0", "get[queue={name=\"IN\"}]")), loose);
        // The strict v1.0 grammar stops at the first unknown identifier and names it.
        assertRefused("v1.0", unknown, "Unknown identifier \"future\"");
    }

    @Test
    public void malformedRemaindersAreRefused() throws Exception {
        assertRefused("v1.1", "get[queue={name=\"A\"},queue={name=\"B\"}]", "Duplicate term \"queue\"");
        assertRefused("v1.1", "get[]get[]", "Duplicate section");
        // The temporary keyword is refused in a put section, and useLocal in a get section.
        assertRefused("v1.0", "put[queue={name=temporary}]", "temporary");
        assertRefused("v1.0", "get[jndiContextFactory=useLocal]", "useLocal");
        // Column 20 is the x after the backslash, counting from 1 at the g of "get"; only \" and
        // \\ are accepted escapes.
        assertRefused("v1.0", "get[queue={name=\"a\\x\"}]", "column 20");
        assertRefused("v1.0", "id[1234]", "<GUID>");
        assertRefused("v1.0", "get[queue={name=\"IN\"}", "<EOF>");
        // Twenty digits exceed the range of a long, which holds at most nineteen.
        assertRefused("v1.0", "put[timeToLive=99999999999999999999]", "too large");
        // Version numbers not handled by the parser and versions whose parts are not integers are
        // refused before the remainder is read.
        assertRefused("v2.0", "", "Unknown URI version");
        assertRefused("v1.x", "", "not an integer");
        try {
            // A URI with another scheme is refused with a message about the protocol.
            Parser.getRemainder(URI.createURI("socket://v1.0/#get[]"));
            fail("socket URI parsed as JMS URI");
        } catch (ParseException expected) {
            assertTrue(expected.getMessage().contains("protocol"));
        }
    }

    /**
     * The actual message is the assertion text, so a refusal for the wrong reason shows what the
     * parser said.
     */
    private static void assertRefused(String p_version, String p_remainder, String p_message) throws Exception {
        try {
            Parser.getRemainder(uri(p_version, p_remainder));
            fail("Parsed " + p_remainder);
        } catch (ParseException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(p_message));
        }
    }
}
