/*
 * Collects a numbered list of messages, byte arrays and XML nodes under one Guid, so they can be
 * logged as a single block. Instances come from LoggerFactory, which keeps them in a table by id.
 * print runs when the event is logged: it removes the event from that table, then writes the id
 * and every stored item in insertion order.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.valmeren.services.guid.Guid;
import com.valmeren.xml.util.NiceDOMWriter;

import java.io.PrintWriter;
import java.util.Vector;

public class LogEvent
{
    private Vector m_store = new Vector();
    private Guid m_eventID;


    LogEvent( Guid id )
    {
        m_eventID = id;
    }

    Guid getEventID()
    {
        return m_eventID;
    }

    public void storeMessage( String text )
    {
        m_store.addElement( text );
    }

    public void storeBytes( byte[] b )
    {
        m_store.addElement( b );
    }

    public void storeXml( Node node )
    {
        // A null node is stored as a placeholder text, so the gap still shows in the numbered
        // list.
        if( node != null )
        {
            m_store.addElement( node );
        }
        else
        {
            m_store.addElement( "XML is null!!" );
        }
    }

    void print( PrintWriter printWriter )
    {
        LoggerFactory.removeLogEvent( this );

        printWriter.println( m_eventID );
        printWriter.println();

        for( int count = 0; count < m_store.size(); count++ )
        {
            // Indexes 1 to 9 get a leading space so they line up with two-digit ones: '[ 9]: ' is
            // followed by '[10]: '.
            if( count <9 )
            {
                printWriter.print( "[ " + (count +1) + "]: " );
            }
            else
            {
                printWriter.print( "[" + (count +1) + "]: " );
            }

            Object o = m_store.elementAt( count );

            if( o instanceof String )
            {
                printWriter.println( (String)o );
            }
            else if( o instanceof Node )
            {
                printWriter.println( "xml:" );
                NiceDOMWriter nice = new NiceDOMWriter( (Node)o );
                printWriter.print( nice.toString() );
            }
            else if( o instanceof byte[] )
            {
                byte[] b = (byte[])o;
                printWriter.println( "bytes (" + b.length + "):" );
                LogEntry.printByteArray( b, printWriter );
                printWriter.println();
            }
        }
    }
}
