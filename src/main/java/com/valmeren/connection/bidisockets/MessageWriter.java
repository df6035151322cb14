/*
 * Routes replies on the server side. Each incoming message registers a writer bound to the socket
 * it arrived on, keyed by the component name found inside its sender element. getMessageWriter
 * later looks up the writer for a message's receiver component, so the reply goes back over that
 * socket. The shared table maps component names to writers: writers add themselves when created
 * and remove themselves on close, and every access to the table is synchronized on it. Names are
 * found by a plain byte search for open and close tags.
 */
package com.valmeren.connection.bidisockets;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.IConnection;
import com.valmeren.connection.Message;
import com.valmeren.exception.BusException;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class MessageWriter
{

    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.connection.bidisockets", "MessageWriter");

    /**
     * Static counter shared by all writers, used only for logging.
     */
    private static int s_noSent = 0;

    private Socket m_socket = null;
    private DataOutputStream m_dos = null;
    private IConnection         m_connection = null;
    private Hashtable           m_writers = null; 

    private String m_component = null;

    /**
     * Private because writers are made only through register, which checks the table first; the
     * new writer puts itself into the table under its component name.
     */
    private MessageWriter(String component, Socket s, IConnection connection, Hashtable writers) throws BusException
    {
        s_logger.message("MessageWriter, Component is: " + component);

        try {
            m_dos = new DataOutputStream(
                    new BufferedOutputStream(
                            s.getOutputStream(),
                            Connection.BUFFER_SIZE));
        }
        catch (IOException e) {
            throw new BusException(e);
        }

        m_component = component;
        m_socket = s;
        m_connection = connection;
        m_writers = writers;

        synchronized (m_writers) {
            m_writers.put(component, this);
            s_logger.flowMessage("No of writers: " + m_writers.size());
        }
    }


    static MessageWriter getMessageWriter(Message msg, Hashtable writers) throws BusException
    {
        s_logger.flowMessage("MessageWriter.getMessageWriter");

        // The receiver's component is the key, and it must match a sender name registered earlier
        // from some socket.
        String component = getReceiverComponent(msg);

        s_logger.flowMessage("Find writer for component " + component);

        MessageWriter writer = null;

        synchronized (writers) {
            writer = (MessageWriter)writers.get(component);
        }

        // No writer means no message from that component has been registered yet, or its writer
        // was closed with its socket.
        if (writer == null) { 
            throw new BusException("No writer for component " + component);
        }
        return writer;
    }


    static void register(Message msg, Socket s, IConnection connection, Hashtable writers) throws BusException
    {
        s_logger.flowMessage("MessageWriter.register");

        String component = getSenderComponent(msg);

        synchronized (writers) {
            // First registration wins: a later message from the same component, even on another
            // socket, keeps the existing writer until that writer is closed.
            if (writers.get(component) == null) {
                s_logger.message("Register writer for component: " + component);
                new MessageWriter(component, s, connection, writers);
            }
        }
     }


     void send(Message msg) throws BusException
     {
         s_logger.message("MessageWriter.send");
         try {
             // write synchronizes on the stream, so concurrent sends through one writer do not
             // interleave frames.
             MessageProtocol.write(m_dos, msg);
         }
         catch (IOException e) {
             BusException be = new BusException(e);
             s_logger.errorException(be);
             throw be;
         }
         s_logger.flowMessage("No of messages sent: " + ++s_noSent);
     }


    synchronized void close()
    {
        s_logger.flowMessage("MessageWriter.close");
        try {
            // Closing the socket ends the connection; a failure from the stream close that follows
            // is only logged.
            m_socket.close();
            m_dos.close();
        }
        catch (IOException e) {
            // probably the connection is already closed.
            s_logger.errorException(e);
        }

        synchronized (m_writers) {
            m_writers.remove(m_component);
            s_logger.flowMessage("No of writers: " + m_writers.size());
        }

        Thread.yield();
    }


    /**
     * Closes every writer found on socket s; the table lock is held throughout,
     * and w.close takes it again reentrantly.
     */
    static void close(Socket s, Hashtable writers)
    {
        s_logger.flowMessage("MessageWriter.close");
        synchronized (writers) {

            Enumeration e = writers.elements();
            // Matches are collected first because each close removes its own entry from the table,
            // which must not happen while the table is being enumerated.
            Vector matches = new Vector();
            while(e.hasMoreElements()) {
                MessageWriter w = (MessageWriter)e.nextElement();
                if (w.m_socket == s) {
                    matches.addElement(w);
                }
            }
            for (int i = 0; i < matches.size(); i++) {
                ((MessageWriter)matches.elementAt(i)).close();
            }
        }
    }


    private static String getSenderComponent(Message message) throws BusException
    {
        s_logger.flowMessage("MessageWriter.getSenderComponent");
        return getComponent(message, "sender");
    }


    private static String getReceiverComponent(Message message) throws BusException
    {
        s_logger.flowMessage("MessageWriter.getReceiverComponent");
        return getComponent(message, "receiver");
    }


    private static String getComponent(Message message, final String origin) throws BusException
    {
        s_logger.flowMessage("MessageWriter.getComponent");

        // Example: text containing "<sender><component>A</component></sender>" gives "A" for
        // "sender", because the inner search runs only inside the extracted sender element.
        byte[] msg = message.getText();
        byte[] receiver = getElement(msg, origin);

        byte[] b = getElement(receiver, "component");
        // Decoded with the platform default charset.
        String component = new String(b);

        s_logger.message("Component name is: "+component);
        return component;
    }


    private static int indexOf(byte[] text, byte[] sequence)
    {
        return indexOf(text, sequence, 0);
    }


    /* search a bytearray for first index of start of a second bytearray.
     */
    private static int indexOf(byte[] text, byte[] sequence, int fromIndex)
    {
        // The loop bound keeps every compared window inside text; if sequence is longer than text,
        // the loop does not run and -1 is returned.
        for(int i=fromIndex; i <= text.length - sequence.length; i++) {
            if (MessageWriter.equals(text, i, sequence)) {
                return i;
            }
        }
        return -1;
    }


    /* checks if text starting at fromIndex reporesents the same
     * as sequence 
     */
    private static boolean equals(byte[] text, int fromIndex, byte[] sequence)
    {
        // caller guarantees fromIndex + sequence.length <= text.length
        for (int i=0; i < sequence.length; i++) {
            if( text[fromIndex+i] != sequence[i]) {
                return false;
            }
        }
        return true;
    }


    // copies text[start, stop) into a new array
    private static byte[] substring(final byte[] text, final int start, final int stop)
    {
        // Negative sizes are clamped to 0, and a range running past the end of text yields an
        // empty array.
        int size = stop - start;
        if (size < 0) {
            size = 0;
        }
        if (start + size > text.length) {
            return new byte[0];
        }
        byte[] result = new byte[size];
        for (int i =0; i < size; i++) {
            result[i] = text[start+i];
        }
        return result;
    }


    private static byte[] getElement(final byte[] message, String name) throws BusException
    {
        byte[] bname = name.getBytes();
        byte[] open = new String("<"+name+">").getBytes();
        byte[] close = new String("</"+name+">").getBytes();

        // The close tag is searched only after the end of the open tag, so the first close after
        // the first open ends the element. Example: "<a>x</a>" gives s=3 and e=4, so the result is
        // "x".
        int s = indexOf(message, open);
        if (s < 0) {
            throw new BusException("Tag not found: "+new String(open));
        }
        s = s + open.length;
        int e = indexOf(message, close, s);
        if (e < 0) {
            throw new BusException("Tag not found: "+new String(close));
        }
        return substring(message, s, e);
    }
}
