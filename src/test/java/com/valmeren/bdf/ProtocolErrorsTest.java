/*
 * Checks how ProtocolErrors turns error replies into exceptions, using replies in the form a
 * client receives them. Each reply is built with the factory, written to message bytes and parsed
 * back through EventDelegator. The test expects an error of type "1" to be raised as a plain
 * BusException whose message is the error text, or an empty string when there is none. Any other
 * error is expected as a BusApplicationException that carries the reply's correlation id as its
 * message and holds the errors. Synchronization errors from all replies are expected together in
 * one BusSynchronizationException, with warnings left out.
 */
package com.valmeren.bdf;

import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusError;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.exception.BusException;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Error replies, as they arrive (written and parsed), raised as the matching exception.
 */
public class ProtocolErrorsTest {

    /**
     * Each test gets a new factory, because JUnit creates a new instance of the test class for
     * every test method.
     */
    private final BusDocFactory factory = new BusDocFactoryImpl();

    /**
     * Writes the reply to message bytes and parses them with a new parser and delegator, so that
     * each check runs on a parsed document and not on the one in memory.
     */
    private static BusDoc received(BusDoc reply) throws Exception {
        Parser parser = ParserFactory.makeParser();
        EventDelegator delegator = new EventDelegator();
        parser.setDocumentHandler(delegator);
        parser.parse(new InputSource(new ByteArrayInputStream(reply.toMessage().getText())));
        return delegator.getBusDoc();
    }

    /**
     * One ERROR_TAG error with the given type and the text as its only data child; a null type
     * makes it an error that is not internal.
     */
    private BusDoc replyWithError(String type, String text) {
        BusDoc reply = factory.createBusDoc();
        BusError error = factory.createError(BusError.ERROR_TAG, type);
        error.appendChild(factory.createBusinessDataElement(text));
        reply.addCO(error);
        return reply;
    }

    @Test
    public void internalErrorIsRaisedAsBusException() throws Exception {
        try {
            // The application exception is caught first, so that if it is thrown the test fails
            // with a message that names the wrong kind of exception.
            ProtocolErrors.seekAndThrowManagerExceptions(received(replyWithError("1", "Security Error")));
            fail();
        } catch (BusApplicationException e) {
            fail("an internal error is no application error");
        } catch (BusException e) {
            assertEquals("Security Error", e.getMessage());
        }
    }

    @Test
    public void internalErrorWithoutTextIsRaisedAsBusExceptionWithEmptyText() throws Exception {
        // An error with no text child: the expected message is the empty string, not null.
        BusDoc reply = factory.createBusDoc();
        reply.addCO(factory.createError(BusError.ERROR_TAG, "1"));
        try {
            ProtocolErrors.seekAndThrowManagerExceptions(received(reply));
            fail();
        } catch (BusApplicationException e) {
            fail("an internal error is no application error");
        } catch (BusException e) {
            assertEquals("", e.getMessage());
        }
    }

    @Test
    public void otherErrorsAreRaisedAsBusApplicationExceptionWithTheErrors() throws Exception {
        // The reply is parsed before the call, so the correlation id compared below is the one the
        // exception was built from.
        BusDoc reply = received(replyWithError(null, "no such customer"));
        try {
            ProtocolErrors.seekAndThrowManagerExceptions(reply);
            fail();
        } catch (BusApplicationException e) {
            assertEquals(reply.getHeader().getCorrelationId().toString(), e.getMessage());
            BusError error = (BusError) e.getErrors().nextElement();
            // The first error message is the data text given to replyWithError.
            assertEquals("no such customer", error.getErrorMessages().nextElement());
        }
    }

    @Test
    public void replyWithoutErrorsPasses() throws Exception {
        BusDoc reply = factory.createBusDoc();
        reply.addCO(factory.createDataSet());
        // A reply holding only a data set is expected to pass both checks and return normally.
        ProtocolErrors.seekAndThrowManagerExceptions(received(reply));
        ProtocolErrors.seekAndThrowSynchronizeExceptions(new BusDoc[] { received(reply) });
    }

    @Test
    public void synchronizationErrorsOfAllRepliesAreRaisedTogether() throws Exception {
        BusDoc[] replies = new BusDoc[2];
        // Each of the two replies has one update tuple with error E0 or E1 and warning W0 or W1;
        // the exception is expected to list E0 and then E1, with no warning.
        for (int i = 0; i < replies.length; i++) {
            BusDoc reply = factory.createBusDoc();
            Update update = factory.createUpdate();
            Tuple tuple = factory.createTuple();
            tuple.setCurrent(factory.createBusinessElement("customer"));
            SynchronizationError error = factory.createSynchronizationError(SynchronizationError.ERROR_TAG);
            error.setMessageCode("E" + i);
            tuple.addError(error);
            SynchronizationError warning = factory.createSynchronizationError(SynchronizationError.WARNING_TAG);
            warning.setMessageCode("W" + i);
            tuple.addError(warning);
            update.addTuple(tuple);
            reply.addCO(update);
            replies[i] = received(reply);
        }
        try {
            ProtocolErrors.seekAndThrowSynchronizeExceptions(replies);
            fail();
        } catch (BusSynchronizationException e) {
            Enumeration errors = e.getErrors();
            assertEquals("E0", ((SynchronizationError) errors.nextElement()).getMessageCode());
            assertEquals("E1", ((SynchronizationError) errors.nextElement()).getMessageCode());
            assertFalse("warnings are no errors", errors.hasMoreElements());
        }
    }
}
