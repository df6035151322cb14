/*
 * Writes flow-level records: the flow calls wrap their argument in a LogEntry tagged FLOW and pass
 * it to the shared IFileLogger, while error and info calls stay no-ops.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;

public class FlowLevelLogger extends AbstractLevelLogger
{
// -- Member Variables --
    IFileLogger  m_fileLogger = null;



// -- Constructor --
    public FlowLevelLogger( IFileLogger fileLogger )
    {
        m_fileLogger = fileLogger;
    }

// -- Overriding AbstractLevelLogger --
   public synchronized void flowMessage( String s )                 { m_fileLogger.logEntry( new LogEntry( s, LogLevelEnum.FLOW ) );       }
   /**
    * flowExit and flowEntry write the text exactly as flowMessage does; no entry or exit marker is
    * added, so any marker must be part of the string.
    */
   public void flowExit( String s )                                 { m_fileLogger.logEntry( new LogEntry( s, LogLevelEnum.FLOW ) );       }
   public void flowEntry( String s )                                { m_fileLogger.logEntry( new LogEntry( s, LogLevelEnum.FLOW ) );             }
   public void flowXml( Node node )                                 { m_fileLogger.logEntry( new LogEntry( node, LogLevelEnum.FLOW ) );          }
   public void flowBytes( byte[] b )                                { m_fileLogger.logEntry( new LogEntry( b, LogLevelEnum.FLOW ) );             }
}
