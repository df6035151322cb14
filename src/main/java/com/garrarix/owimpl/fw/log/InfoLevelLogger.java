/*
 * Writes info-level records: event, message and Xml each wrap their argument in a LogEntry tagged
 * INFO, recording the calling thread and time, and pass it to the shared IFileLogger; error and
 * flow calls stay no-ops.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;

public class InfoLevelLogger extends AbstractLevelLogger
{
// -- Member Variables --
    IFileLogger  m_fileLogger = null;

// -- Constructor --
    public InfoLevelLogger( IFileLogger fileLogger )
    {
        m_fileLogger = fileLogger;
    }

// -- Overriding AbstractLevelLogger --
    public synchronized void event( LogEvent event )                { m_fileLogger.logEntry( new LogEntry( event, LogLevelEnum.INFO ) );        }
    public synchronized void message( String s )                    { m_fileLogger.logEntry( new LogEntry( s, LogLevelEnum.INFO ) );              }
    public void Xml( Node node )                                    { m_fileLogger.logEntry( new LogEntry( node, LogLevelEnum.INFO ) );           }
}
