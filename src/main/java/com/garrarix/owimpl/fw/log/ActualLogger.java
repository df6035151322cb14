/*
 * Splits the ILogger calls by level across three ILoggerImpl delegates. The error calls go to the
 * first delegate, message, event and Xml go to the second, and the flow calls go to the third.
 * Each method forwards its argument unchanged, so whether anything is written, and what, depends
 * wholly on the delegate in that slot. The enablement queries only check whether a slot holds a
 * NullLogger.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;

public class ActualLogger implements ILogger
{
// -- Member Variables --
    ILoggerImpl m_errorLevelLogger = null;
    ILoggerImpl m_infoLevelLogger  = null;
    ILoggerImpl m_flowLevelLogger  = null;

// -- Constructor --
    public ActualLogger( ILoggerImpl errorLevelLogger, ILoggerImpl infoLevelLogger, ILoggerImpl flowLevelLogger )
    {
        // No null check is made here; a null delegate fails with a NullPointerException only when
        // a call of its level is first forwarded.
        m_errorLevelLogger  = errorLevelLogger;
        m_infoLevelLogger   = infoLevelLogger;
        m_flowLevelLogger   = flowLevelLogger;
    }


// -- Implement ILogger --
    public void errorEvent( LogEvent event )                    { m_errorLevelLogger.errorEvent( event );                    }
    public void errorException( Throwable e )                   { m_errorLevelLogger.errorException( e );                    }
    public void errorMessage( String s )                        { m_errorLevelLogger.errorMessage( s );                      }
    public void event( LogEvent event )                         { m_infoLevelLogger.event( event );                          }
    public void message( String s )                             { m_infoLevelLogger.message( s );                            }
    public void Xml( com.garrarix.b3.dom.Node node )                { m_infoLevelLogger.Xml( node );                             }
    public void flowMessage( String s )                         { m_flowLevelLogger.flowMessage( s );                        }
    public void flowExit( String s )                            { m_flowLevelLogger.flowExit( s );                           }
    public void flowEntry( String s )                           { m_flowLevelLogger.flowEntry( s );                          }
    public void flowBytes( byte[] fb )                          { m_flowLevelLogger.flowBytes( fb );                         }
    public void flowXml( com.garrarix.b3.dom.Node node )            { m_flowLevelLogger.flowXml( node );                         }

    /**
     * Returns false only when the flow slot holds a NullLogger. Any other delegate counts as
     * enabled, even one whose flow methods do nothing, such as a level logger for another level.
     */
    public boolean isFlowEnabled()                              { if( m_flowLevelLogger instanceof NullLogger ) { return false; } return true; }
    public boolean isInfoEnabled()                              { if( m_infoLevelLogger instanceof NullLogger ) { return false; } return true; }
    
}
