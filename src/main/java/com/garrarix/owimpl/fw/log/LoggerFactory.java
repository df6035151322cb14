/*
 * Static entry point of the logging package. createLogger turns a class, or a package and
 * component name, into an ILogger obtained from one shared LogController. createLogEvent and
 * getLogEvent hand out LogEvents, which stay in a Guid-keyed table until printed or removed. It
 * also holds the process-wide application name, which each FileLogger reads when it is built, and
 * an initialisation thread that exit waits for before ending the JVM.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.owimpl.fw.log.control.LogController;
import com.valmeren.services.guid.Guid;

import java.util.Hashtable;

/**
 * <code>ILogger</code> factory. This class is used to create a logger for a given application.
 */
public class LoggerFactory
{

// -- private Static Variables --
    private static ILogger     s_logger;
    private static LogController m_logController = new LogController();

    /**
     * Events registered by createLogEvent, keyed by Guid; an entry leaves only through
     * removeLogEvent, which LogEvent.print calls. Hashtable rejects null keys, so a null Guid
     * makes createLogEvent throw a NullPointerException.
     */
    private static Hashtable   m_logEvents = new Hashtable();

    private static final String DEFAULT_APP_NAME = "unknown";

    private static String      m_applicationName = DEFAULT_APP_NAME;
    private static Thread      m_initThread;
    
    /**
     * Application names for setApplicationName; the chosen one appears in per-process log file
     * names and in the Process header line.
     */
    public static String APP_JAVA_CLIENT               = "Java_Client";
    public static String APP_JAVA_SERVER               = "Java_Server";
    public static String APP_CC_CONSOLE                = "Central_Configuration_Console";
    public static String APP_BAANERP_ADAPTER           = "BaanERP_Adapter";
    public static String APP_DOTNET_SERVER             = "DotNet_Server";
    public static String APP_DOTNET_CLIENT             = "DotNet_Client";
    public static String APP_JDBC                      = "JDBC_Client";
    public static String APP_COM_SERVER                = "COM_Server";
    public static String APP_SUPPORT_INFO_TOOL         = "SupportInformationTool";
    public static String APP_TIGER                     = "Studio_BOICompiler";
    public static String APP_DOMAIN_EXPLORER           = "Domain_Explorer";
    public static String APP_DOMAIN_CREATOR            = "Domain_Creator";
    public static String APP_CPP_WRAPPER               = "Studio_CPPWrapper";
    public static String APP_BOI_STUDIO                = "BOI_Studio";
    public static String APP_BACKEND_CONTROL           = "BackendControlTool";
    public static String APP_APS 					   = "ActivationPoolingService";
    public static String APP_OLE_DB                    = "OLE-DB_Client";
    public static String APP_ISERIES                   = "iSeries_Adapter";
    public static String APP_XML_CONNECTOR             = "XML_Connector";
    public static String APP_SOAP_CONNECTOR            = "Connector_SOAP";
    public static String APP_CORBA_CONNECTOR           = "CORBA_Connector";
    public static String APP_ODBC_CONNECTOR            = "ODBC_Connector"; 
    public static String APP_BAAN_DB_DRIVER            = "BaanDB_Driver_Server";
    public static String APP_SOAP_CONNECTOR1           = "Connector_WebServices";
    public static String APP_EVENT_HANDLER             = "Event_Handler";


// -- Application Name --
    public static void setApplicationName( String appName )
    {
        // Only the first change away from the default takes effect: after setApplicationName("A"),
        // a later setApplicationName("B") is ignored. Passing "unknown" leaves the name open, and
        // FileLoggers built before the call keep the old name.
        if( DEFAULT_APP_NAME.equals( m_applicationName ) )
        {
            m_applicationName = appName;
        }
    }

    static String getApplicationName()
    {
        return m_applicationName;
    }

    public static void setInitThread( Thread initThread )
    {
        m_initThread = initThread;
    }


    public static void exit( int code )
    {
        Thread t = m_initThread;

        if( t != null )
        {
            try
            {
                // Wait for the initialisation thread to finish before exiting.
                t.join();
            }
            catch( Throwable thr )
            {
                // An interrupt or other failure while waiting is printed, and the JVM exits
                // anyway.
                thr.printStackTrace( System.err );
            }
        }

        System.exit( code );
    }


// -- Public Methods --
    public static final ILogger createLogger( Class c )
    {
        // -- get owning package path and name.
        String className = c.getName();

        // Example: 'com.a.Outer$Inner' gives package 'com.a' and component 'Outer$Inner'; a class
        // in the default package gives an empty package and its full name as the component.
        int indexOfDot = className.lastIndexOf( '.' );

        String packageName;
        String componentName;
        if( indexOfDot > -1 )
        {
            packageName = className.substring( 0, indexOfDot );
            componentName = className.substring( indexOfDot + 1 );
        }
        else
        {
            packageName = new String();
            componentName = className;
        }

        return createLogger( packageName, componentName );
    }

    public static final ILogger createLogger( String packageName, String componentName )
    {
        // The controller takes the component name first. The result also replaces s_logger, which
        // keeps only the most recently created logger.
        s_logger = m_logController.getLogger( componentName, packageName );
        return s_logger;

    }

    public static final LogEvent createLogEvent( Guid event )
    {
        LogEvent logEvent = new LogEvent( event );
        m_logEvents.put( event, logEvent );

        return logEvent;
    }


    public static final LogEvent getLogEvent( Guid guid )
    {
        // An unknown Guid yields a fresh LogEvent that is not added to the table, so a later
        // getLogEvent call for the same Guid does not return it or anything stored on it.
        LogEvent logEvent = (LogEvent)m_logEvents.get( guid );
        if( logEvent == null )
        {
            logEvent = new LogEvent( guid );
        }

        return logEvent;
    }

    public static final void removeLogEvent( LogEvent logEvent )
    {
        removeLogEvent( logEvent.getEventID() );
    }

    public static final void removeLogEvent( Guid guid )
    {
        m_logEvents.remove( guid );
    }
}
