/*
 * Background daemon thread that reads framed messages from one socket until a read fails or the
 * reader is closed, passing each message to the bus listener. On a server connection it first
 * registers a writer for each message's sender on this socket, so replies can find their way back.
 * The optional readers list and writers table are shared with the owning connection. The reader
 * adds itself to the list on construction, and when it stops it removes itself and closes the
 * writers bound to its socket. Construction also starts the thread, so callers never call start.
 */
package com.valmeren.connection.bidisockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.connection.NotHandledException;
import com.valmeren.exception.BusException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Vector;

class MessageReader extends Thread
{

    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "MessageReader");
    /**
     * Static and shared by all readers; used only to number thread names and to count messages for
     * logging.
     */
    private static int s_threadInstance = 0;
    private static int              s_noReceived = 0;

    private Socket                  m_socket;
    private DataInputStream         m_inputStream;
    private BusListener             m_listener;
    private IConnection             m_connection = null;
    private Vector                  m_readers = null;
    private Hashtable               m_writers = null;

    /**
     * Cleared by close so the loop ends after the current message.
     */
    private boolean                 running = true;

    /**
     * Client form: with no connection, list or table, no writers are registered and close has no
     * shared state to clean up.
     */
    MessageReader(Socket s, BusListener listener) throws BusException
    {
         this(s, listener, null, null, null);
    }


    MessageReader(Socket s, BusListener listener, IConnection connection, Vector readers, Hashtable writers) throws BusException
    {
        super("MessageReader" + s_threadInstance++);
        // A daemon thread does not keep the JVM alive while it is blocked on a read.
        setDaemon(true);

        m_listener = listener;

        m_socket = s;

        m_connection = connection;

        m_readers = readers;
        m_writers = writers;

        try {
            // Disables Nagle's algorithm so small request and reply frames go out without delay.
            m_socket.setTcpNoDelay(true); // set no delay
        }
        catch (SocketException e) {
            s_logger.errorMessage("Could not set tcp-no-delay: " + e);
        }

        try {
            m_inputStream = new DataInputStream(
                    new BufferedInputStream(
                            m_socket.getInputStream(),
                            Connection.BUFFER_SIZE));

            // 0 means no timeout
            m_socket.setSoTimeout(Connection.SOCKET_TIMEOUT);
        }
        catch (IOException e) {
            BusException bex = new BusException("Could not open input stream on reading socket " + e);
            s_logger.errorException(bex);
            throw bex;
        }

        // Added before start, so the reader is listed before it can stop and remove itself.
        if (m_readers != null) {
            synchronized (readers) {
                readers.addElement(this);
                s_logger.flowMessage("Added reader, no of readers: " + readers.size());
            }
        }

        // Started last so run sees every field already set.
        start();
     }


    public void run() 
    {
        s_logger.flowMessage("MessageReader.run");

        try {
            while(running) {
                try {
                    Message message = MessageProtocol.read(m_inputStream);
                    s_noReceived++;
                    s_logger.flowMessage("No of messages received: " + s_noReceived);
                            s_logger.message("Received " + message.getText().length + " on " + m_socket);
                    if (s_logger.isFlowEnabled()) {
                        s_logger.flowBytes(message.getText());
                    }
    
                    // Registration happens before the listener runs, so a reply produced while
                    // handling the message can already find its writer.
                    if (m_connection instanceof ServerConnection) {
                        MessageWriter.register(message, m_socket, m_connection, m_writers);
                    }
    
                    if (m_listener != null) {
                        try {
                            m_listener.onReceive(message);
                        }
                        catch (NotHandledException e) {
                            // we don't send an exception message here.
                            // Ignoring it should be fine.
                            s_logger.errorMessage("Listener did not handle message. Ignoring it. Exception: " + e);
                        }
                    }
                }
                catch (InterruptedIOException e) {
                    // This clause must stay ahead of the IOException clause, because
                    // InterruptedIOException is a subclass and would otherwise never reach it.
                    s_logger.errorMessage("Timeout for waiting on data expired." + e);
                    break;
                }
                catch (IOException e) {
                    // End of stream or a closed socket lands here, which is the usual way the loop
                    // stops.
                    s_logger.flowMessage("Ignoring IO/Socket Exception, " + e.getMessage());
                    break;
                }
                catch (Exception e) {
                    s_logger.errorException(e);
                    break;
                }
            }
            s_logger.flowMessage("Ready processing, stopping reader thread");
        }
        finally {
            // Runs on every exit, so the socket, the list entry and the writers are released even
            // after an unexpected exception.
            close();
        }
    }


    /**
     * Synchronized because it can run from run's finally and from the owning connection's thread.
     * A repeat call skips the socket block because m_socket was cleared. Closing the socket makes
     * a read blocked in run fail, which ends the loop.
     */
    synchronized void close()
    {
        s_logger.flowMessage("MessageReader.close");

        if (m_socket != null) {
            try {
                running = false;
                m_socket.close();
                m_inputStream.close();
            }
            catch (IOException e) {
                // probably the connection is already closed.
                s_logger.errorException( e);
            }
        }

        if (m_readers != null) {
            synchronized (m_readers) {
                m_readers.removeElement(this);
                s_logger.flowMessage("Removed reader, no of readers: " + m_readers.size());
            }
        }

        // Must run before m_socket is cleared, because writers are matched to this socket by
        // identity.
        if (m_writers != null) {
            MessageWriter.close(m_socket, m_writers);
        }

        m_inputStream = null;
        m_socket = null;

        Thread.yield();
    }
}
