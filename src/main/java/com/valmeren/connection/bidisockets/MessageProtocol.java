package com.valmeren.connection.bidisockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.services.profiling.DefaultTimerFactory;
import com.valmeren.services.profiling.ITimer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encapsulates the socket protocol
 * Writing/reading Bien-Messages on Sockets.
 */
class MessageProtocol
{
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "MessageProtocol");

    private static final int    STREAM_CLOSED = -1;
    private static final byte   MAGIC_NUMBER  = 7;


    /**
     * @param outputStream
     * @param message
     */
    static void write(final DataOutputStream outputStream, Message message) throws IOException
    {
        ITimer timer = null;
        // Locking the stream keeps the frames of concurrent writers from interleaving on a shared
        // socket.
        synchronized (outputStream) {
            // first write magic number
            outputStream.write(MAGIC_NUMBER);
            // then data length
            byte[] data = message.getText();
            outputStream.writeInt(data.length);
            // then data
            outputStream.write(data);
            outputStream.flush();
        }
        timer = message.getITimer();
        if ( timer != null )
            timer.split("message sent");                
    }


    /**
     * Reads a message from SocketInputStream and stores it in an byte[]
     * @return new message with data from DataInputStream 
     */
    static Message read(DataInputStream inputStream)
    throws IOException
    {
        // read magic number, print warning if it is wrong protocol
        int readValue = inputStream.read();
        if (readValue == STREAM_CLOSED) {
            throw new IOException ("Encountered a closed message-stream ?!");
        }
        // A wrong magic byte is only logged and reading goes on, so the stream can lose frame
        // alignment.
        if (readValue != MAGIC_NUMBER) {
            s_logger.errorMessage("Client uses invalid or outdated protocol");
        }
        // then read length
        int length = inputStream.readInt();
        // A negative length would break the block arithmetic in readData, so it is rejected before
        // anything is allocated.
        if (length < 0) {
            throw new IOException("Invalid message length: " + length);
        }

        // read blocking until the data buffer with the correct length is read
        byte[] buf = readData(inputStream, length);
        Message message = new Message(buf);
        message.setITimer (DefaultTimerFactory.newTimer ("handle request"));
        return message;
    }


    /**
     * Reads length bytes in blocks, so that memory grows with the data actually received.
     */
    private static byte[] readData(DataInputStream inputStream, int length)
    throws IOException
    {
        // A length of 0 gives a zero-sized block, and the loop returns an empty array without
        // reading.
        int blockSize = Math.min(length, Connection.BUFFER_SIZE);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(blockSize);
        byte[] block = new byte[blockSize];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, block.length);
            // readFully blocks until n bytes arrive or throws EOFException when the stream ends
            // early.
            inputStream.readFully(block, 0, n);
            bos.write(block, 0, n);
            remaining -= n;
        }
        return bos.toByteArray();
    }


}
