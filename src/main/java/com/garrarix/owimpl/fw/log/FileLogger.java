/*
 * Writes LogEntry output to one file, or to standard error when no file name is set or the file
 * cannot be opened. Nothing is opened at construction. The first logEntry call runs initialise,
 * which builds the file name, opens the file for appending and writes a header of build,
 * configuration and system property details; after that, each entry is printed and flushed. The
 * static s_LogEnabled switch is checked on every call, so while it is false nothing is opened or
 * written.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.ccf.impl.DirectoryURL;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;

public final class FileLogger implements IFileLogger
{
// -- Members --
    private boolean      m_isInitialised = false;
    private PrintWriter  m_printer       = null;

    private final String  m_configLogFileName;
    /**
     * When true, each process gets its own file whose name carries the application name and start
     * time, and the header begins with a Process line.
     */
    private final boolean m_doLogPerProcess;
    /**
     * Read from LoggerFactory at construction, so a name set there later is not seen by this
     * logger.
     */
    private final String  m_applicationName;

// -- Constructor --
    public FileLogger( String logFileName, boolean logPerProcess )
    {
        m_configLogFileName = logFileName;
        m_doLogPerProcess   = logPerProcess;
        m_applicationName   = LoggerFactory.getApplicationName();
    }

// -- Private Methods --
    private void initialise()
    {
        if( s_LogEnabled )
        {
            String separator = System.getProperty( "file.separator" );

            String logFileName = null;
            if( m_doLogPerProcess && m_configLogFileName != null )
            {
                String timeIn = "" + System.currentTimeMillis();

                // Example: config name 'logs/app.log', application 'Svc' and time 123 give
                // 'logs/app_Svc_123.log'. The dot must come after the last separator and not at
                // position 0; otherwise, as with 'logs.d/app' or '.log', the else branch appends
                // the suffix to the whole name, giving 'logs.d/app_Svc_123'.
                int indexOfBin = m_configLogFileName.lastIndexOf( "." );
                int indexOfDir = m_configLogFileName.lastIndexOf( separator );

                if( 0 < indexOfBin && indexOfBin > indexOfDir )
                {
                    String suffix = m_configLogFileName.substring( indexOfBin );
                    logFileName = m_configLogFileName.substring( 0, indexOfBin ) +
                                  '_' + m_applicationName + '_' + timeIn + suffix;
                }
                else
                {
                    logFileName = m_configLogFileName + '_' + m_applicationName + '_' + timeIn;
                }
            }
            else
            {
                // With per-process logging off or no configured name, the configured name is used
                // as is and may be null.
                logFileName = m_configLogFileName;
            }

            if( logFileName != null )
            {
                try
                {
                    File file = new File( logFileName );
                    if( file.exists() )
                    {
                        m_printer = new PrintWriter( new FileWriter( logFileName, true ) );
                    }
                    else
                    {
                        String parentDir = file.getParent();
                        if( parentDir != null )
                        {
                            File parentFile = new File( parentDir );
                            if( !parentFile.exists() )
                            {
                                // The mkdirs result is not checked; if the directory still cannot
                                // be used, the FileWriter below throws an IOException, which is
                                // handled by the catch.
                                parentFile.mkdirs();
                            }
                        }

                        m_printer = new PrintWriter( new FileWriter( logFileName, true ) );
                    }
                }
                catch( IOException exc )
                {
                    System.err.println( "While trying to open log file with name '" + logFileName + "':" );
                    exc.printStackTrace( System.err );
                }
            }

            // Falls back to standard error when no name was given or opening failed, so logEntry
            // always has a writer to print to.
            if( m_printer == null )
            {
                m_printer = new PrintWriter( System.err );
            }

            m_isInitialised = true;

            // Show the applicaton name in the log file.
            if( m_doLogPerProcess )
            {
                m_printer.println( "Process: " + m_applicationName );
                m_printer.println();
            }

            // Show the path to the owconfig.properties.
            String configPath = DirectoryURL.getConfigurationPath();
            String directoryURL = DirectoryURL.get();
            boolean usingLocalOwConfig = false;

            // A missing configuration path also suppresses the Directory URL line printed below.
            if( configPath == null )
            {
                configPath = "Can\'t find owconfig.properties file";
                usingLocalOwConfig = true;
            }

            if( directoryURL == null )
            {
                directoryURL = "Directory URL not set";
            }

            // Show include and version information
            AdapterComponentInfo info = new AdapterComponentInfo();

            m_printer.println( "-- Infor Integration Information --" );
            m_printer.println( "Version       = '" + info.getVersion() + "." + info.getPatchLevel() + "." + info.getBuildNumber() + "'");
            m_printer.println( "Build date    = '" + info.getBuildDateString() + "'" );
            m_printer.println( "Build guid    = '" + info.getBuildGuid() + "'" );
            m_printer.println( "OwConfig path = '" + configPath + "'" );

            if( usingLocalOwConfig == false )
            {
                m_printer.println( "Directory URL = '" + directoryURL + "'" );
            }

            m_printer.println();

            // Prints a warning banner when the JVM vendor URL equals one particular value.
            if( System.getProperty( "java.vendor.url" ).equals( "http://www.microsoft.com/" ) )
            {
                String version = System.getProperty( "java.version" );
                m_printer.println( "!!!  Microsoft JVM (" + version + ") Detected !!!" );
                m_printer.println();
            }

            m_printer.println( "-- properties listing --" );
            Enumeration<?> elements = java.lang.System.getProperties().elements();
            for( Enumeration<?> keys = java.lang.System.getProperties().keys(); keys.hasMoreElements(); )
                m_printer.println( keys.nextElement() + "=" + elements.nextElement() );

            m_printer.println();
            m_printer.println( "-- Start of Logging -- " + new java.util.Date() + " --" );
            m_printer.flush();
        }
    }


// -- IFileLogger --
    public static boolean s_LogEnabled = true;      

    /**
     * Synchronized, so the lazy initialisation runs once and entries from different threads are
     * written whole, one after another. The flush after each entry pushes it out at once, at the
     * cost of one write per entry.
     */
    public synchronized void logEntry( LogEntry entry )
    {
        if( s_LogEnabled )
        {
            if( !m_isInitialised )
            {
                initialise();
            }

            entry.print( m_printer );

            // -- Flush the stream, just in case.
            m_printer.flush();
        }
    }
}
