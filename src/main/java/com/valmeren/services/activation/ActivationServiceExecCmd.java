/*
 * Starts a backend server as a local operating-system process and returns the bus component
 * description that the server reports back. Activate puts the bus component identifier and the
 * port of an ASMReply listener into the configured command, splits it into arguments with
 * parseCommand, and hands them to ExecuteCommand, which launches the process and drains its output
 * through two StreamGobbler threads. One Synchronize object is shared by both sides. The backend
 * answers through the ASMReply listener, and ExecuteCommand posts an "Error, ..." reply to the
 * same object if the process exits with a non-zero code, so Activate's single wait sees whichever
 * arrives first. Deactivate only sends a stop message over the existing connection.
 */
package com.valmeren.services.activation;

import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.UserInfoCo;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.utils.AS400;
import com.valmeren.services.activation.utils.ASMReply;
import com.valmeren.services.activation.utils.AdjustCommand;
import com.valmeren.services.activation.utils.Synchronize;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Class to Activate Background processes.
 * The method activate starts a background server by running the command specified in the ServiceReference locally.
 * In the command, %BUSC% is replaced by the quoted bus component identifier and %PORT% by the port of the ASMReply
 * listener, on which the started server reports back.
 */
public class ActivationServiceExecCmd implements IActivationService
{
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceExecCmd");
    
    public static final String TYPE="ExecCmd";
    public static final String LOG_PREFIX = TYPE + ": " ;
    
    private static final String TYPE_IDENTIFICATION = "Execute Command (locally)";

    /**
     * Wait limit passed to Synchronize.getReply while Activate waits for the backend; if it
     * expires with no reply, the started process is destroyed.
     */
    public static final int TIMEOUT_FOR_RETRIEVING_ASM_REPLY = 60000;
    
    /**
     * Placeholder tokens replaced in the configured command; only the first occurrence of each is
     * substituted.
     */
    public static final String REPLACE_BUSCOMPONENT="%BUSC%";
    public static final String REPLACE_PORT="%PORT%";
    
    /**
     * Double quote that parseCommand treats as grouping an argument that contains whitespace.
     */
    public static final String Q="\"";
    
    private static char _TAB = '\t';
    private static char _SPACE = ' ';

    /**
     * Returns null when the component has no activation or its type is not ExecCmd. Any failure
     * after the service reference is found surfaces as a BusException that carries only the
     * original message.
     */
    public synchronized BusComponent Activate( BusComponent busServer, UserInfoCo userInfo ) throws BusException
    {
    	BusComponent bcSmartBusComponent = null;
    	String strBusC = busServer.getIdentifier();
		
		Activation activation = busServer.getActivation();
		if ( activation != null  && TYPE.equalsIgnoreCase( activation.getType() ) )
		{
			String strServiceReference = activation.getServiceReference();
			if ( strServiceReference == null )
			{
				throw new BusException( "serviceReference not correct cannot use execCmd, check BusComponent Configuration for '"+strBusC +"'." );
			}
			s_logger.message( LOG_PREFIX +"Trying to activate '"+strBusC +"', serviceref = '" + strServiceReference + "'" );
			try{

			ServiceRefExecCmd serviceRef = new ServiceRefExecCmd( strServiceReference );
			String strCommand = serviceRef.getCommand();
			String[] strEnvironment = serviceRef.getEnv();
			
			// Communicate over to and from ASM, used to communicate back how the newly started server has been started
			Synchronize syncASM = new Synchronize();
            // The listener must exist before the command is built, because its port is written
            // into the command so the backend can connect back to it.
            ASMReply asmReply = new ASMReply( syncASM );
            
            int asmPort = asmReply.getPort();

			// Replace BusComponent part
			int posStart = strCommand.indexOf(REPLACE_BUSCOMPONENT);
			if ( posStart >= 0 )
			{
				int posEnd = posStart + REPLACE_BUSCOMPONENT.length();
				// Example: command srv -busc %BUSC% with identifier my bus becomes srv -busc "my
				// bus", so parseCommand keeps the identifier as one argument.
				strCommand = strCommand.substring(0,posStart)+'"'+strBusC+"\""+strCommand.substring(posEnd,strCommand.length());
			}
			// Replace PORT part
			posStart = strCommand.indexOf(REPLACE_PORT);
			if ( posStart >= 0 )
			{
				int posEnd = posStart + REPLACE_PORT.length();
				strCommand = strCommand.substring(0,posStart)+asmPort+strCommand.substring(posEnd,strCommand.length());
			}

			String strCommandTrimmed;
			
			if( AS400.isAs400() )
			{
				strCommandTrimmed = AS400.adjustCommand( strCommand );
	            s_logger.message( LOG_PREFIX + "Running on AS/400, adjusted startup command to: " + strCommandTrimmed );
			}
			else
			{
				s_logger.message( LOG_PREFIX +"Before removing space: " + strCommand );
				strCommandTrimmed = AdjustCommand.removeSpaceInBusComponent( strCommand );
				s_logger.message( LOG_PREFIX +"After removing space: " + strCommandTrimmed );
			}
			
			// Null here means the command has an opening quote without a closing one.
			String[] cmdArray = parseCommand( strCommandTrimmed );
			
			if ( cmdArray == null )
			{
				throw new BusException( "Backend not started, Command specified not valid '" + strCommandTrimmed + "', check configuration" );
			}
			
			s_logger.message( LOG_PREFIX +"Command string after replace '" + strCommandTrimmed + "'" );
			for( int i = 0; i < cmdArray.length; i++ )
			{
				s_logger.message( LOG_PREFIX +"Command -> '" + cmdArray[i] + "'" );
			}
			// Runtime.exec inherits the current process environment when this array is null;
			// otherwise only the listed variables are passed, which is why the log says they
			// overrule the system settings.
			if ( strEnvironment == null )
			{
				s_logger.message( LOG_PREFIX +"No Environment settings specified, using default system settings" );
			}
			else
			{
				s_logger.message( LOG_PREFIX +"Environment settings specified (" + strEnvironment.length + "), overruling all system settings" );
				for( int i = 0; i < strEnvironment.length; i++ )
				{
					s_logger.message( LOG_PREFIX +"Setting -> '" + strEnvironment[i] + "'" );
				}
			}
		
			try
			{	
				ExecuteCommand execCommand = new ExecuteCommand( cmdArray, strEnvironment );
	            // The process is already running once the constructor returns; this call only
	            // starts the thread that waits for it to exit.
	            execCommand.startProcess( syncASM );
	            
	            // Wait for the backend to report back, or for the timeout to expire
	            String replyASM = syncASM.getReply( TIMEOUT_FOR_RETRIEVING_ASM_REPLY );
                // Null means neither the backend nor the watcher thread posted a reply within the
                // timeout, so the process is killed rather than left running without a listener.
                if ( replyASM == null )
                {
                    execCommand.stopProcess();
                    asmReply.close();
                    throw new BusException( "Backend not started, Did not receive reply before timeout expired" );
                }
                else if ( replyASM.startsWith(  "Error" ) )
                {
                	// A reply starting with Error comes either from the backend or from
                	// ExecuteCommand after a non-zero exit, carrying the process's error output.
                	asmReply.close();
                	throw new BusException( replyASM );
                }
                s_logger.message( LOG_PREFIX +"Reply from backend:" );
                s_logger.message( replyASM );
                
				asmReply.close();
				
				// The reply text is the description from which the new BusComponent is built.
				bcSmartBusComponent = new BusComponent( replyASM );				
			}
			catch( Exception e )
			{
			    // The BusExceptions thrown above also land here, so the listener is closed on
			    // every failure path once it exists.
			    asmReply.close();
				throw new BusException( e.getMessage() );
			}
			}
			catch( Exception e )
			{
				throw new BusException( e.getMessage() );
			}
			
		}
		return bcSmartBusComponent;
	}

    public void Deactivate( Connection connection )
        throws BusException
    {
        ControlStopMessage.Send(connection);
    }

    public String ActivationServiceImplementation()
    {
        return TYPE_IDENTIFICATION;
    }    
    
	
	/**
	 * Returns the index of the first space or tab, or -1 if there is none; other whitespace
	 * characters do not count as separators.
	 */
	private int getFirstWhite( String szString )
	{
		for ( int i=0; i<szString.length(); i++ )
		{
			char c = szString.charAt( i );
			
			if ( c == _SPACE )
			{
				return i;
			}
			if ( c == _TAB )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Splits a command line into arguments on spaces and tabs; an argument that starts with a
	 * double quote runs to the next double quote and is added without the quotes. Example: run "my
	 * bus" -p 5 gives run, my bus, -p and 5. Returns null for null input or an unclosed quote, and
	 * an empty array for a blank line.
	 */
	private String[] parseCommand( String szLine )
	{
		if ( szLine == null )
		{
			return null;
		}
		
		String szString = szLine.trim();
		Vector args = new Vector();
		String str = szString;
		
		int pos = getFirstWhite( str );

		// The loop runs while the remainder still contains whitespace; the last token, which has
		// none, is handled after the loop.
		while( pos > -1 ) 
		{
			if ( str.startsWith(Q) )
			{
				String strQuotesAway = str.substring(1,str.length());
				int posQuote = strQuotesAway.indexOf(Q);
				if ( posQuote < 0 )
				{
					// NOT VALID, no right quote
					return null;
				}
				args.addElement( strQuotesAway.substring(0,posQuote) );
				// Text after the closing quote becomes the remainder, so a quoted argument need
				// not be followed by whitespace.
				str = strQuotesAway.substring( posQuote + 1, strQuotesAway.length() );
				str = str.trim();
			}
			else
			{
				args.addElement( str.substring(0,pos) );
				str = str.substring( pos, str.length() );
				str = str.trim();
			}
			pos = getFirstWhite( str );
		}
		// The final token may still be a quoted string with no inner whitespace, such as "x".
		if ( str.startsWith(Q) )
		{
			String strQuotesAway = str.substring(1,str.length());
			int posQuote = strQuotesAway.indexOf(Q);
			if ( posQuote < 0 )
			{
				// NOT VALID, no right quote
				return null;
			}
			args.addElement( strQuotesAway.substring(0,posQuote) );
		}
		else if ( str.length() > 0 )
		{
			args.addElement( str );
		}

		// copy to array
		String[] cmdArray = new String[args.size()];
		args.copyInto( cmdArray );
		return cmdArray;
	}	
	
	/**
	 * Shared counter that gives each watcher thread a distinct name: ExecProc-0, ExecProc-1 and so
	 * on.
	 */
	private static int m_ThreadCounter = 0;
	
	/**
	 * Owns one started process: the constructor launches it together with its two output readers,
	 * and the thread itself waits for the exit code.
	 */
	private static class ExecuteCommand extends Thread
	{
		private String[]		m_aCommand;
		private String[]		m_saEnv;
		private Runtime			m_rt;
		private Process			m_ServerProc;

		private StreamGobbler	m_errorGobbler;
		private StreamGobbler	m_outputGobbler;

		private Synchronize		m_sync;
		
		private String m_ThreadName;

		ExecuteCommand( String[] saCommand, String[] saEnv ) throws Exception
		{
			m_ThreadName = "ExecProc-" + (m_ThreadCounter++);
			m_aCommand = saCommand;
			m_saEnv = saEnv;
			m_rt = Runtime.getRuntime();
			try 
			{
				// Both output streams are read at once so the child does not block when a pipe
				// buffer fills before run begins.
				m_ServerProc = m_rt.exec( m_aCommand, m_saEnv );
				
				m_errorGobbler = new StreamGobbler( m_ServerProc.getErrorStream() );
				m_outputGobbler = new StreamGobbler( m_ServerProc.getInputStream() );
			}
			catch( IOException e )
			{
				// saCommand[0] is the program being started.
				throw new Exception( "IOException: " + e.getMessage() + ", while starting '" + saCommand[0] + "'" );
			}
		}
		
		public void startProcess( Synchronize sync )
		{
			m_sync = sync;
			this.start();
		}
		
		/**
		 * Called by Activate on timeout; destroys the process first, then ends this watcher
		 * thread.
		 */
		public void stopProcess()
		{
		    s_logger.message( LOG_PREFIX +"Stopping backend process" );
		    m_ServerProc.destroy();
		    
		    s_logger.message( LOG_PREFIX +"Stopping dedicated thread for backend process ("+m_ThreadName+")" );
		    this.stop();
		}
		
		public void run()
		{
			try
			{
				this.setName( m_ThreadName );
				s_logger.message( LOG_PREFIX +"Starting dedicated thread for backend process" );
				// Blocks until the process exits; while a backend keeps running, this thread keeps
				// waiting and posts nothing.
				int nResult = m_ServerProc.waitFor();
				
				// Retrieve Error and output from gobblers
				StringBuffer errorOutput = m_errorGobbler.getGobbledData();
				StringBuffer procOutput = m_outputGobbler.getGobbledData();
				
				// Only a non-zero exit code posts a reply; a zero exit leaves Activate waiting for
				// the backend's own reply on the listener.
				if ( nResult != 0 )
				{
					m_sync.putReply( "Error, " + errorOutput.toString() );
					
					// Backend not started correctly, do not keep process handle
					s_logger.message( LOG_PREFIX +"Stop backend process" );
					m_ServerProc.destroy();
				}
				
				s_logger.message( LOG_PREFIX +"Process '" +m_aCommand[0] + "' exited with '" + nResult+"'" );
				s_logger.message( LOG_PREFIX +"Error Output: '" + errorOutput.toString() + "'" );
				s_logger.message( LOG_PREFIX +"proc. Output: '" +procOutput.toString() + "'" );
			}
			catch (InterruptedException e) 
			{
				s_logger.message( LOG_PREFIX +"Unexpected interrupt during wait for process exit of '" + m_aCommand[0] + "'" );
			}
			s_logger.message( LOG_PREFIX +"Stopping dedicated thread for backend proc" );
		}
	}
	
	/**
	 * Collects every line of one process stream into a buffer on its own thread.
	 */
	private static class StreamGobbler extends Thread
	{
		InputStream m_is;
		StringBuffer m_sb;
		/**
		 * Each collected line has the platform line separator appended.
		 */
		private final String NEWLINE = System.getProperty( "line.separator" );

		StreamGobbler( InputStream is )
		{
			m_sb = new StringBuffer();
			m_is = is;
			this.start();
		}

		public void run()
		{
			try
			{
				InputStreamReader isr = new InputStreamReader( m_is );
				BufferedReader br = new BufferedReader( isr );
				String line=null;
				// keepRunning is evaluated only once readLine returns null at end of stream. It
				// blocks until getGobbledData notifies and then returns false, so the thread stays
				// alive until its data has been collected.
				while ( (line = br.readLine()) != null || keepRunning() )
				{
					m_sb.append( line + NEWLINE );
				}
			}
			catch( IOException ioe )
			{
			}
		}

		// Blocks until the gobbled data is retrieved, then ends the reading loop
		synchronized boolean keepRunning()
		{
		    boolean bResult;
		    
		    try
		    {
		        wait();
		    }
		    catch (InterruptedException ie)
		    {
		    }
		    bResult = false;
		    return bResult;
		}
		
		/**
		 * Wakes the reader parked in keepRunning and returns the live buffer itself, not a copy.
		 */
		public synchronized StringBuffer getGobbledData()
		{
		    notify();
		    return m_sb;
		}
	}
}
