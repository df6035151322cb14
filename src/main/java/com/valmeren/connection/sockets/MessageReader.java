/*
 * Reads framed messages from one accepted socket on its own daemon thread and passes each message,
 * in arrival order, to the BusListener. The constructor opens a buffered input stream and
 * registers the reader in the list it shares with Connection. When the read loop ends, the finally
 * block unregisters the reader and closes the stream and socket. Connection.close calls close on
 * each registered reader, which closes the socket so the blocked read fails and the thread exits.
 */
package com.valmeren.connection.sockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.connection.NotHandledException;
import com.valmeren.exception.BusException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

class MessageReader
extends Thread
{

    //============================  Data members ============================

    // Logger for this class
    private static final ILogger s_logger = LoggerFactory.createLogger(
                                     "com.valmeren.connection.sockets",
                     "MessageReader");

    /**
     * A static counter used only to number thread names.
     */
    private static int threadInstance = 0;

    //=============================== Attributes ===============================

    Socket readingSocket;

    private BusListener listener;

    /**
     * The same Vector as Connection's messageReaderAdministration. This reader adds itself on
     * construction and removes itself when its loop ends.
     */
    private Vector readerAdministration;

    /**
     * Reading DataInputStream (related to readingSocket).
     */
    private DataInputStream is;

    /**
     * Flag to indicate the MessageReader should stop reading.
     */
    private boolean running = true;

    /**
     * Read time-out (in milliSeconds) for the reading socket; 0 means no time-out.
     */
    public static final int SOCKET_TIMEOUT = 0;

    /**
     * Buffer-size for MessageReader DataInputStream.
     */
    static final int BUFFER_SIZE = 100000;

    //============================  Constructors ============================

    MessageReader(Socket acceptingSocket,
            BusListener listener,
            Vector readerAdministration)
    throws BusException
    {
        // Names look like "MessageReader0". Daemon status keeps open client sockets from holding
        // the JVM alive.
        super("MessageReader" + (threadInstance++));
        setDaemon(true);
        this.readingSocket = acceptingSocket;
    // Nagle's algorithm is switched off for the reply path. If that fails, the failure is only
    // logged and reading continues.
    try{acceptingSocket.setTcpNoDelay(true);}
    catch(SocketException ioe)
    {s_logger.message("Could not set tcp-no-delay: " + ioe);}
        this.listener = listener;
        this.readerAdministration = readerAdministration;
        try
        {
            is = new DataInputStream(
                        new BufferedInputStream(
                                acceptingSocket.getInputStream(),
                BUFFER_SIZE));
            // A timeout of 0 makes reads block with no time limit.
            acceptingSocket.setSoTimeout(SOCKET_TIMEOUT);
            // The reader registers only after its stream opened. If opening the stream fails, the
            // reader is not listed and the BusException goes up to the accept loop.
            readerAdministration.addElement(this);
        }
    catch(IOException ex)
    {
            BusException be = new BusException(
                                "Could not open stream on current serving socket " + ex);
      s_logger.errorException(be);
      throw be;
    }
    }

    //=======================  Public utility methods =======================

    public void run()
    {
        try
    {
            // The running flag is cleared by close. A reader blocked inside read actually leaves
            // through the IOException its closed socket raises.
            while (running) {
                try
                {
                    // This blocks until one full frame has arrived: a one-byte marker, a four-byte
                    // length, then the body.
                    Message message = MessageProtocol.read(is);
                    s_logger.message("Received a message of size "
                                     + message.getText().length + " on " + readingSocket);
                    if (s_logger.isFlowEnabled())
                        s_logger.flowBytes(message.getText());
                    if (listener != null)
                    {
                        try
                        {
                            // The listener runs on this reader thread, so each message from a
                            // given socket is handled before the next one is read. A
                            // NotHandledException is logged and reading continues.
                            listener.onReceive(message);
                        }
          catch (NotHandledException nhe)
                        {
                            s_logger.message("Listener did not handle message. Ignoring it. Exception: " + nhe);
                        }
                    }
                }
                catch (InterruptedIOException ioe)
                {
                    // A read time-out or interruption ends this reader instead of retrying.
                    s_logger.flowMessage("MessageReader.run(): Ignoring InterruptedIOEXception.");
                    break;
                }
                catch (IOException ioe)
                {
                    // End of stream, a closed socket or a bad frame length all end the loop.
                    s_logger.flowMessage("Ignoring IO/Socket Exception, " + ioe.getMessage());
                    break;
                }
            }
        }
        finally
    {
            // Cleanup also runs when the listener throws an unchecked exception.
            s_logger.flowMessage("remove from readerAdministration");
            // remove ourself from the list of readers
            readerAdministration.removeElement(this);
            // Fields are set to null after closing, so a second call from Connection.close and
            // from this finally block is tolerated.
            close();
        }

    }

    //========================  Other implemented methods ========================

        synchronized void close()
        {
            s_logger.flowMessage("Closing Reading Socket.");
            running = false;

            try
      {
      if(is != null)
      {
        is.close();
        is = null;
      }
    if(readingSocket != null)
      {
          readingSocket.close();
          readingSocket = null;
      }
      }
            catch (IOException e)
            {
                s_logger.errorMessage("MessageReader.close(): Failed to close reading socket");
                s_logger.errorException(e);
            }
        }
}
