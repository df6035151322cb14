package com.valmeren.connection.sockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.services.profiling.DefaultTimerFactory;
import com.valmeren.services.profiling.ITimer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Wire format per message: one magic byte, a 4-byte big-endian length, then that many body bytes;
 * e.g. a 300-byte body takes 305 bytes in total.
 */
class MessageProtocol
{

    //============================  Data members ============================

    // Logger for this class
    private static final ILogger s_logger = LoggerFactory.createLogger(
                                     "com.valmeren.connection.sockets",
                     "MessageProtocol");


    /**
     * Signal returned from read().
     * It indicates that the message-stream has been closed (related to MessageWriter).
     */
    private static final int STREAM_CLOSED = -1;

    /**
     * Magic Number for version control (related to MessageWriter).
     */
    private static final byte MAGIC_NUMBER = 5;

    /**
     * Size of the chunks in which a message body is read from the stream.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    //=======================  Public utility methods =======================

    public static void write(DataOutputStream ds, Message m)
        throws IOException
    {
        // Write magic number
        ds.write(MAGIC_NUMBER);
        byte[] msg = m.getText();

        // Write the length of the message
        ds.writeInt(msg.length);
        ds.write(msg);
        // The flush is needed because MessageWriter wraps the socket in a 100000-byte buffer;
        // without it small messages would sit unsent.
        ds.flush();
    ITimer timer = m.getITimer();
        if (timer != null) timer.split("message sent");
        s_logger.flowMessage("Busdoc sent");
    }

    public static Message read(DataInputStream is)
        throws IOException
    {
        // Check the magic number
        int magicNo = is.read();
        // -1 from read() means the peer closed the connection between messages.
        if(magicNo == STREAM_CLOSED) {
            throw new IOException("Encountered a closed message-stream ?!");
        }
        else if(magicNo != MAGIC_NUMBER) {
            // A wrong magic byte is only logged; the following bytes are still read as length and
            // body.
            s_logger.message("Client uses invalid or outdated protocol");
        }

        int length = is.readInt();
        // A negative length cannot be a body size and would break readBody's buffer sizing.
        if(length < 0) {
            throw new IOException("Invalid message length " + length);
        }

        byte[] buffer = readBody(is, length);
        Message rm = new Message(buffer);
    rm.setITimer(DefaultTimerFactory.newTimer("handle request"));
        return rm;
    }

    private static byte[] readBody(DataInputStream is, int length)
        throws IOException
    {
        // The buffers are capped at 8192 bytes, so a large declared length does not allocate its
        // full size before any data has arrived.
        int chunkSize = Math.min(length, READ_CHUNK_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while(remaining > 0) {
            // read() may return fewer bytes than asked, so the loop continues until exactly length
            // bytes are collected; a length of 0 gives an empty array.
            int n = is.read(chunk, 0, Math.min(remaining, chunk.length));
            // A stream that ends mid-body raises EOFException instead of returning a short
            // message.
            if(n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
