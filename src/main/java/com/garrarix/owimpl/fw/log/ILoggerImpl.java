/*
 * Eleven logging calls in error, info and flow groups, each taking a message, event, exception,
 * XML node or byte array.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;

public interface ILoggerImpl
{
    void errorMessage( String s );
    void errorEvent( LogEvent e );
    void errorException( Throwable e );

    void message( String s );
    void event( LogEvent e );
    void Xml( Node e );

    void flowMessage( String s );
    void flowEntry( String s );
    void flowExit( String s );
    void flowBytes( byte[] b );
    void flowXml( Node x );
}
