/*
 * Logger whose every method, the LogEntry-taking ones included, does nothing. ActualLogger reports
 * a level as disabled when its slot holds this class, so placing it in a slot switches that level
 * off.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.init.IInitLogger;

public class NullLogger implements ILoggerImpl, IInitLogger
{
    public void errorEvent( LogEvent event ) {}
    public void errorException( Throwable e ) {}
    public void errorMessage( String s ) {}
    public void event( LogEvent event ) {}
    public void flowMessage( String s ) {}
    public void message( String s ) {}
    public void errorEntry( LogEntry entry ) {}
    public void flowEntry( LogEntry entry ) {}
    public void infoEntry( LogEntry entry ) {}

    public void flowExit( String s ) {}
    public void flowEntry( String s ) {}

    public void Xml(Node node) {}
    public void flowBytes( byte[] fb ) {}
    public void flowXml( com.garrarix.b3.dom.Node node ) {}
}
