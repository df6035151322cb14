/*
 * Checks the dead-letter and exception-report messages built from a message that could not be
 * delivered; they are only constructed, so no queue manager is needed. original() builds the
 * incoming message with known ids, format, character set and report options, and rest() reads what
 * remains after the cursor, which the tests use to compare carried data.
 */
package com.garrarix.tech.b3.mqs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.mq.MQMessage;
import com.ibm.mq.constants.MQConstants;
import com.ibm.mq.headers.MQDLH;

import java.util.Arrays;

import org.junit.Test;

/**
 * The dead-letter and exception-report messages the MQSeries transport builds from a message it
 * cannot deliver (no queue manager needed: they are only built, not put).
 */
public class MQSMessagesTest {

    /**
     * 24-byte ids filled with different bytes, so each test can tell which id ended up in which
     * field.
     */
    private static final byte[] MSG_ID = filled(24, 1);
    private static final byte[] CORREL_ID = filled(24, 2);

    private static byte[] filled(int p_length, int p_value) {
        byte[] b = new byte[p_length];
        Arrays.fill(b, (byte) p_value);
        return b;
    }

    private static MQMessage original(byte[] p_data, int p_report) throws Exception {
        MQMessage m = new MQMessage();
        m.messageId = MSG_ID;
        m.correlationId = CORREL_ID;
        m.format = MQConstants.MQFMT_STRING;
        m.characterSet = 1208;
        m.encoding = 273;
        m.report = p_report;
        m.replyToQueueName = "REPLY.Q";
        m.write(p_data);
        // as after a get: positioned at the start of the data
        m.setDataOffset(0);
        return m;
    }

    private static byte[] rest(MQMessage p_message) throws Exception {
        // getDataLength counts the bytes from the cursor to the end, so this reads everything not
        // yet consumed.
        byte[] b = new byte[p_message.getDataLength()];
        p_message.readFully(b);
        return b;
    }

    @Test
    public void deadLetterCarriesHeaderAndOriginalData() throws Exception {
        byte[] data = "<busdoc/>".getBytes("UTF-8");
        MQSDeadLetter dead = new MQSDeadLetter(original(data, 0), "REQ.Q", "QM1", 2029);

        assertEquals(MQConstants.MQFMT_DEAD_LETTER_HEADER, dead.format);
        assertArrayEquals(MSG_ID, dead.messageId);
        assertEquals("REPLY.Q", dead.replyToQueueName);
        // Header plus the untouched original data, e.g. a 9-byte body gives MQDLH.SIZE + 9.
        assertEquals(MQDLH.SIZE + data.length, dead.getMessageLength());
        // Rewind before parsing: the header sits at the start of the message.
        dead.setDataOffset(0);
        // Parsing the header moves the cursor past it, so rest() below returns only the original
        // data.
        MQDLH dlh = new MQDLH(dead);
        assertEquals(2029, dlh.getReason());
        assertEquals("REQ.Q", dlh.getDestQName().trim());
        assertEquals("QM1", dlh.getDestQMgrName().trim());
        // The header keeps the original format and character set, while the message itself is
        // marked as dead-letter format.
        assertEquals(MQConstants.MQFMT_STRING, dlh.getFormat());
        assertEquals(1208, dlh.getCodedCharSetId());
        assertEquals(MQConstants.MQAT_JAVA, dlh.getPutApplType());
        assertEquals(MQSDeadLetter.PUT_APPL_NAME, dlh.getPutApplName().trim());
        assertEquals(8, dlh.getPutDate().trim().length());
        assertArrayEquals(data, rest(dead));
    }

    @Test
    public void exceptionReportFollowsTheReportOptions() throws Exception {
        // 150 bytes of data so the with-data and full-data reports can be told apart by length.
        byte[] data = filled(150, 'x');

        MQSExceptionReportMessage plain =
            new MQSExceptionReportMessage(original(data, MQConstants.MQRO_EXCEPTION), 2003);
        assertEquals(MQConstants.MQMT_REPORT, plain.messageType);
        assertEquals(2003, plain.feedback);
        // default: the original message id becomes the correlation id; a new message id
        assertArrayEquals(MSG_ID, plain.correlationId);
        assertArrayEquals(MQConstants.MQMI_NONE, plain.messageId);
        // MQRO_EXCEPTION alone asks for a report without any of the original data.
        assertEquals(0, plain.getMessageLength());

        // The PASS options copy both ids unchanged instead of the default swap.
        MQSExceptionReportMessage some = new MQSExceptionReportMessage(original(data,
            MQConstants.MQRO_EXCEPTION_WITH_DATA | MQConstants.MQRO_PASS_MSG_ID | MQConstants.MQRO_PASS_CORREL_ID), 2003);
        assertArrayEquals(MSG_ID, some.messageId);
        assertArrayEquals(CORREL_ID, some.correlationId);
        assertEquals(MQSExceptionReportMessage.DATA_LENGTH, some.getMessageLength());
        // When data is carried, the report keeps the original format.
        assertEquals(MQConstants.MQFMT_STRING, some.format);

        MQSExceptionReportMessage full = new MQSExceptionReportMessage(
            original(data, MQConstants.MQRO_EXCEPTION_WITH_FULL_DATA), 2003);
        // Rewound so rest() reads the whole body that MQRO_EXCEPTION_WITH_FULL_DATA carried.
        full.setDataOffset(0);
        assertArrayEquals(data, rest(full));
    }
}
