/*
 * Holds one log record: a single payload (message, exception, LogEvent, XML node or byte array)
 * plus its level, the creating thread's name and the creation time. Each constructor fills exactly
 * one payload field. print writes the record as one prefixed block, and the static byte printer is
 * also used by LogEvent.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.valmeren.xml.util.NiceDOMWriter;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry
{
// -- Static Member Variables --
   private static final String EMPTY = "                  ";

// -- Members --
    private String      m_message = null;
    private Throwable   m_throwable = null;
    private LogEvent    m_event = null;
    private Node        m_xml = null;
    private byte[]      m_bytes = null;

    private final LogLevelEnum  m_level;
    private final String        m_threadName;
    private final Date          m_timeStamp;
    private static final SimpleDateFormat m_formatter = new SimpleDateFormat( "MMM dd HH:mm:ss" );


// -- Constructors --
    public LogEntry( String message, LogLevelEnum level )
    {
        m_message = message;
        m_level = level;

        // Thread name and time are taken at construction, so they describe the caller of the level
        // logger rather than the moment the file logger writes.
        m_threadName = Thread.currentThread().getName();
        m_timeStamp = new Date();
    }

    public LogEntry( Throwable exc, LogLevelEnum level )
    {
        m_message = null;
        m_throwable = exc;
        m_level = level;

        m_threadName = Thread.currentThread().getName();
        m_timeStamp = new Date();
    }

    public LogEntry( LogEvent event, LogLevelEnum level )
    {
        m_event = event;
        m_level = level;

        m_threadName = Thread.currentThread().getName();
        m_timeStamp = new Date();
    }

    public LogEntry( Node node, LogLevelEnum level )
    {
        m_xml = node;
        m_level = level;

        m_threadName = Thread.currentThread().getName();
        m_timeStamp = new Date();
    }

    public LogEntry( byte[] b, LogLevelEnum level )
    {
        m_bytes = b;
        m_level = level;

        m_threadName = Thread.currentThread().getName();
        m_timeStamp = new Date();
    }


// -- private helper functions --
    private String printException( Throwable m_throwable )
    {
        String s = "";


       return null;
    }

    public LogLevelEnum getLogLevel()
    {
        return m_level;
    }

    /**
     * Maps ERROR and INFO to their own tags and every other level, FLOW included, to the flow tag;
     * all three tags are nine characters wide, so the text after them lines up.
     */
    public String getLevel( LogLevelEnum logLevel )
    {
        if( logLevel == LogLevelEnum.ERROR )
        {
            return " [ERROR] ";
        }
        else if( logLevel == LogLevelEnum.INFO )
        {
            return " [INFO ] ";
        }

        return " [FLOW ] ";
    }

    public static void printByteArray( byte[] array, PrintWriter printWriter )
    {
        // i counts from 1 so that the break test below fires after every 100th byte rather than
        // before the first.
        for ( int i = 1; i <= array.length; i++)
        {
            // Bytes are signed, so 0x20 through 0x7F print as characters, while control bytes and
            // every byte from 0x80 up, being negative, take the hex branch.
            byte b = array[i - 1];

            // -- plain ascii char.
            if (b >= 0x20)
            {
                printWriter.print( (char) b );
            }
            else // -- non-printable char, so print it hex.
            {
                // toHexString sign-extends negative bytes, and the switch trims the result: 0x0A
                // gives 'a' and prints '%0a', 0x1B prints '%1b', and 0xC3 gives 'ffffffc3', whose
                // last two digits print '%c3'.
                String hb = Integer.toHexString( b );

                switch ( hb.length() )
                {
                    case 1:
                        printWriter.print( "%0" + hb );
                        break;
                    case 8:
                        printWriter.print( "%" + hb.substring(6) );
                        break;
                    default:
                        printWriter.print( "%" + hb );
                }
            }

            // -- add a cariage return every 100 chars for readability.
            if( 0 == i % 100 )
            {
                printWriter.println();
            }
        }
    }


// -- Print itself --
    public void print( PrintWriter pw )
    {
        pw.print( m_formatter.format( m_timeStamp ) );
        // Pads the thread name and cuts it to 15 characters: 'main' prints as ' (main' followed by
        // eleven spaces and ')', and longer names are truncated.
        String thread = " (" + m_threadName + "                  ";
        pw.print( thread.substring(0,17) + ")" );
        pw.print( getLevel( m_level ) );

        // Only one payload field is set, so one branch runs; if that payload was null, no branch
        // runs and only the prefix is written, with no line end.
        if( m_message != null )
        {
            pw.println( m_message );
        }
        else if( m_throwable != null )
        {
            pw.println( "Exception:" );
            pw.println();
            m_throwable.printStackTrace( pw );
            pw.println();
        }
        else if( m_event != null )
        {
            pw.print( "event " );
            m_event.print( pw );
            pw.println();
        }
        else if( m_xml != null )
        {
            pw.println( "xml:" );
            try
            {
                NiceDOMWriter writer = new NiceDOMWriter( m_xml, pw );
                writer.flush();
            }
            catch( OutOfMemoryError e )
            {
                // A node too large to render is replaced by this note, so the logging call
                // completes without throwing.
                pw.println( "Too much data to be logged" );
            }
        }
        else if( m_bytes != null )
        {
            pw.println( "bytes (" + m_bytes.length + "):" );
            pw.println();
            printByteArray( m_bytes, pw );
            pw.println();
        }
    }


}
