/*
 * Writes error-level records: each of the three error calls wraps its argument in a LogEntry
 * tagged ERROR, which records the calling thread and time, and hands it to the shared IFileLogger;
 * all other calls stay no-ops.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;

public class ErrorLevelLogger extends AbstractLevelLogger
{
// -- Member Variables --
    IFileLogger  m_fileLogger = null;

// -- Constructor --
    public ErrorLevelLogger( IFileLogger fileLogger )
    {
        m_fileLogger = fileLogger;
    }

// -- Overriding AbstractLevelLogger --
    public synchronized void errorEvent( LogEvent event )           { m_fileLogger.logEntry( new LogEntry( event, LogLevelEnum.ERROR ) );        }
    public synchronized void errorException( Throwable e )          { m_fileLogger.logEntry( new LogEntry( e, LogLevelEnum.ERROR ) );        }
    public synchronized void errorMessage( String s )               { m_fileLogger.logEntry( new LogEntry( s, LogLevelEnum.ERROR ) );             }
}
