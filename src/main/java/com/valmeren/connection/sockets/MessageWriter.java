/*
 * Keeps one outgoing socket to a destination URI and writes framed messages to it through
 * MessageProtocol over a 100000-byte buffered stream. The constructor connects, then starts a
 * daemon thread whose only job is to block reading from the socket. When that read returns or
 * fails, the thread removes this writer's URI from the shared writer cache, so the next send
 * builds a new writer. send writes once on the existing stream; on an IOException it reopens the
 * socket and writes a second time, and a second failure becomes a BusException.
 */
package com.valmeren.connection.sockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.URI;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Dictionary;

class MessageWriter extends Thread
{

    //============================  Data members ============================

    // Logger for this class
    private static final ILogger s_logger = LoggerFactory.createLogger(
                                     "com.valmeren.connection.sockets",
                     "MessageWriter");
    /**
     * A static counter used only to number thread names.
     */
    private static int threadInstance = 0;

    /**
     * Buffer-size for MessageWriter DataOutputStream.
     */
    private static final int BUFFER_SIZE = 100000;


    //=============================== Attributes ===============================

    private Socket writerSocket;

    /**
     * Replaced by every call to openSocket, including the reconnect in send.
     */
    private DataOutputStream dos;

    /**
     * Read only by run, to notice when the socket closes.
     */
    private DataInputStream inputStream;

    private URI uri;//to be used as key in writerCache

    /**
     * Connection's messageWriters table, keyed by uri. The thread removes its entry when the
     * socket ends.
     */
    private Dictionary writerCache;

    //============================  Constructors ============================

    MessageWriter(URI uri, Dictionary writerCache)
    throws BusException
    {
        // Names look like "MessageWriter0". Daemon status keeps an idle outgoing socket from
        // holding the JVM alive.
        super("MessageWriter" + (threadInstance++));
        setDaemon(true);
        this.uri = uri;
        this.writerCache = writerCache;

        try
        {
            // The socket and its input stream must exist before start, because run reads from
            // inputStream right away. If connecting fails, a BusException is thrown and no thread
            // is started.
            openSocket();
            inputStream = new DataInputStream(writerSocket.getInputStream());
            start();
        }
        catch(UnknownHostException e)
        {
            BusException e2 = new BusException(
                             "Failed to connect to uri " + uri + ": " + e);
            s_logger.errorException(e2);
            throw e2;
        }
        catch(IOException e)
        {
            BusException e2 = new BusException(
                             "Failed to connect to uri " + uri + ": " + e);
            s_logger.errorException(e2);
            throw e2;
        }
    }

    //=======================  Public utility methods =======================

    void send(Message message)
    throws BusException
    {
        try
        {
            // First attempt on the current stream. MessageProtocol.write flushes, so an
            // IOException here means the existing connection could not carry the message.
            MessageProtocol.write(dos, message);
            return;//succesfully written
        }
    catch(java.io.IOException ioe)
    {
        s_logger.message("couldn't reuse existing socket connection. Trying to reestablish the connection.");
        }

        try
        {
            // Opens a new socket and output stream to the same URI, replacing writerSocket and
            // dos. A missing host or bad port makes this fail with a BusException.
            openSocket();//reopen the socket which might have been closed.
        }
    catch(UnknownHostException e)
    {
        BusException e2 = new BusException(
                         "Failed to connect to uri " + uri + ": " + e);
        s_logger.errorException(e2);
        throw e2;
    }
    catch(IOException e)
    {
        BusException e2 = new BusException(
                         "Failed to connect to uri " + uri + ": " + e);
        s_logger.errorException(e2);
        throw e2;
    }

        try
        {
            // Second and final attempt over the fresh socket, with no further retry.
            MessageProtocol.write(dos, message);
        }
    catch(java.io.IOException ex)
        {
            BusException e2 = new BusException(
                             "Failed to connect to uri " + uri + ": " + ex);
            s_logger.errorException(e2);
            throw e2;
        }
    }

    //=====================  Private/protected methods ===========================
    private void openSocket()
        throws UnknownHostException, IOException
    {
        // Retrieve address and port to open socket
        String strHost = uri.getHost();
    // The port must be positive. For example, -1 or 0 is rejected below before any connection
    // attempt.
    int port  = uri.getPort();

        // A missing host is reported as UnknownHostException, which callers turn into a
        // BusException.
        if(strHost == null) {
            UnknownHostException e = new UnknownHostException(
                                 "Host not specified in uri " + uri);
            s_logger.errorException(e);
            throw e;
        }

        if(port <= 0) {
            IOException e = new IOException(
                            "Missing or negative port number in uri " + uri);
            s_logger.errorException(e);
            throw e;
        }

        try {
            // The Socket constructor resolves the host and connects before it returns. An
            // out-of-range port, such as 70000, raises IllegalArgumentException, which is rethrown
            // as an IOException.
            writerSocket = new Socket(strHost,port);

        }
        catch (IllegalArgumentException e) {
            IOException e1 = new IOException("Illegal argument: " + e);
            s_logger.errorException(e1);
            throw e1;
        }
        catch(SocketException se) {
            // The SocketException is rewrapped as a plain IOException with the cause in its
            // message, so callers handle one exception type.
            IOException e1 = new IOException("Error opening socket: " + se);
            s_logger.errorException(e1);
            throw e1;
        }

        try{writerSocket.setTcpNoDelay(true);}
    catch(SocketException ioe)
    {s_logger.message("Could not set tcp-no-delay: " + ioe);}
        // Bytes stay in this 100000-byte buffer until the flush at the end of
        // MessageProtocol.write.
        dos = new DataOutputStream(new BufferedOutputStream(
                                       writerSocket.getOutputStream(),
                       BUFFER_SIZE));
    }

    /**
     * Each field is set to null after it is closed, so repeated calls are tolerated. Closing the
     * socket makes the pending read in run fail, which removes this writer from the cache.
     */
    void close()
    {
        try
    {
      if(dos != null)
      {
          dos.close();
          dos = null;
      }

      if(inputStream != null)
      {
              inputStream.close();
        inputStream = null;
      }

      if(writerSocket != null)
      {
        writerSocket.close();
        writerSocket = null;
      }
      }
    catch (IOException e)
        {
            s_logger.errorException(e);
        }
    }

    /**
     *  The MessageWriter thread blocks on read(), so that this
     *  MessageWriter is removed from the writer cache once the
     *  socket is closed.
     */
    public void run()
    {
    try {
        // This returns when the peer sends a byte (the byte is discarded) or closes the connection
        // (-1), and throws when the socket is closed locally. Any of these ends the watch.
        inputStream.read();
    }
    catch(IOException e) {
        s_logger.message("Thread stopped due to " + e.getMessage());
    }
    // The cache entry is dropped by uri, so the next send to that URI builds a new writer. After
    // Connection.close has already emptied the table, this removal has no effect.
    if(writerCache != null)
        writerCache.remove(uri);
    }
}
