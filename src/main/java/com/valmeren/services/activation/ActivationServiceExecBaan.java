package com.valmeren.services.activation;

import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.UserInfoCo;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.exception.BusException;
import com.valmeren.services.activation.utils.AS400;
import com.valmeren.services.activation.utils.ASMReply;
import com.valmeren.services.activation.utils.AdjustCommand;
import com.valmeren.services.activation.utils.Synchronize;
import com.valmeren.services.activation.utils.Windows;
import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Activates a Baan backend server. The bshell entry is resolved from the ipc_info file of the BSE
 * and the server is started through the rexec service on localhost. The started server reports back
 * to an ASMReply listener.
 */
public class
ActivationServiceExecBaan implements IActivationService
{
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationServiceExecBaan");

	public static final String TYPE = "ExecBaan";
	public static final String LOG_PREFIX = TYPE + ": " ;
	
	private static final String TYPE_IDENTIFICATION = "Execute Baan using REXEC";
	
	private static final String fileSeparator = new String( System.getProperty( "file.separator" ) );
	
	public static final int TIMEOUT_FOR_STARTING_SERVER = 5000;
	
    public synchronized BusComponent Activate( BusComponent busC, UserInfoCo userInfo ) throws BusException
    {
        BusComponent busServer = null;
    	String szExtraArgs = "";
		
		String strBusC = busC.getIdentifier();
		
		Activation activation = busC.getActivation();
        if ( activation != null  && TYPE.equalsIgnoreCase( activation.getType() ) )
        {
            String strServiceReference = activation.getServiceReference();
            if ( strServiceReference == null )
            { 
                throw new BusException( "serviceReference not correct cannot use execBaan, check BusComponent Configuration for '"+strBusC +"'." );
            }
            
            // Now we retrieve the info about the server we're trying to start
            ServiceRefExecBaan serviceDescriptor;
			try {
				serviceDescriptor = new ServiceRefExecBaan(strServiceReference);
			} catch (Exception e) {
				throw new BusException(e);
			}
			
            String strUsername = userInfo.getUsername( false );
            
            s_logger.message( LOG_PREFIX + "Retrieved activation info. BSE = '" + serviceDescriptor.getBse() + "'. # Environment vars = '" + serviceDescriptor.getNrEnvVars() + "'. Bshell entry = '" + serviceDescriptor.getBshellEntry() + 
            				"'. BshellArgs = '" + serviceDescriptor.getBshellArgs() + "'. ExtraOWServerArgs = '" + serviceDescriptor.getExtraOWServerArgs() + "'. User = '" + strUsername + "'." );
            
            String strPass = ((UserInfoCoImpl)userInfo).getPassword( false );
            try
            {
                // Communicate over to and from ASM, used to communicate back how the newly started server has been started
                Synchronize syncASM = new Synchronize();
                ASMReply reply = new ASMReply( syncASM );
                
                int asmPort = reply.getPort();
                
                String entry = this.resolveEntryFromIpcInfo( serviceDescriptor.getBse(), serviceDescriptor.getBshellEntry() );
                           
                StringBuffer cmd = new StringBuffer();
                if( Windows.isWindows() )
                {
                    // Windows: the entry goes first, BSE and the environment variables are passed with -set
                	s_logger.message( LOG_PREFIX + "Running on Windows" );
                    // szExtraArgs is always empty here, so the entry is followed by two spaces.
                    cmd.append( entry + " " + szExtraArgs + " -set BSE=" + serviceDescriptor.getBse() );
                    for( int i = 0; i < serviceDescriptor.getNrEnvVars(); i++ )
                    {
                        cmd.append( " -set " + serviceDescriptor.getEnvVarAt(i) );
                    }
                }
                else
                {
                	s_logger.message( LOG_PREFIX + "Running on Unix or AS/400" );
                    for( int i = 0; i < serviceDescriptor.getNrEnvVars(); i++ )
                    {
                        cmd.append( serviceDescriptor.getEnvVarAt(i) + " " );
                    }
                    // Unix: the environment variables and BSE are set in front of the entry
                    cmd.append( "BSE=" + serviceDescriptor.getBse() + " " + entry + " " + szExtraArgs );
                }
                
                cmd.append( " -server " );
                
                if( serviceDescriptor.getBshellArgs() != null && serviceDescriptor.getBshellArgs().length() > 0 )
                {
                	cmd.append( serviceDescriptor.getBshellArgs() + " " );
                }
                
                // The bus component identifier is quoted because it may contain spaces;
                // removeSpaceInBusComponent below handles those on non-AS/400 systems.
                cmd.append( "otmboaasmserver -busc \"" + busC.getIdentifier() + "\" -asmp " + asmPort + " " + serviceDescriptor.getExtraOWServerArgs() );
                
                StringBuffer cmdTrimmed;
                
                if( AS400.isAs400() )
                {
                    cmdTrimmed = AS400.adjustCommand( cmd );
                    s_logger.message( LOG_PREFIX + "Running on AS/400, adjusted startup command to: " + cmdTrimmed );
                    
                }
                else
                {
                    cmdTrimmed = AdjustCommand.removeSpaceInBusComponent( cmd );
                }
                
				s_logger.message( LOG_PREFIX + "Command: " + cmdTrimmed );

                Synchronize syncExec = new Synchronize();
                RExec rExec = new RExec( strUsername, strPass, cmdTrimmed.toString(), syncExec );
                
                // Blocks at most TIMEOUT_FOR_STARTING_SERVER (5000 ms); a null result means the
                // rexec thread has not answered yet, not that it failed.
                String execResult = syncExec.getReply( TIMEOUT_FOR_STARTING_SERVER ); // wait for Remote Exec to start the remote process
                if ( execResult == null )
                {
                    // No reply within the timeout, continue as if the process was started
                    s_logger.message( LOG_PREFIX + "Did not receive reply from rexec, assuming success" );
                    execResult = "ok";
                    
                }
                
                
                s_logger.message( LOG_PREFIX + "REXEC execute returned = " + execResult );
                
                // From this point on, the remote baan process will send its reply to the ASM listener when it's ready
                rExec.close();
                
                // Only a reply starting with "ok" leads on to the ASM wait; an "Error, ..." reply
                // from the rexec thread ends in the else branch.
                if( execResult.startsWith( "ok" ) )
                {
                    /*
                     * Wait for reply from ASMReply
                     */
                    String szAsmReply = syncASM.getReply( ASMReply.getActivationReplyTimeout() );
                    // Null means the backend did not report before the ASM reply timeout; the
                    // listener is closed on every exit path so its port is released.
                    if ( szAsmReply == null )
                    {
                        reply.close();
                        throw new BusException( "Did not receive reply from the Baan backend before timeout expired" );
                    }
                    else if ( szAsmReply.startsWith(  "Error" ) )
                    {
                        reply.close();
                        throw new BusException( szAsmReply );
                    }
                    s_logger.message( LOG_PREFIX + "Reply from backend:" );
                    s_logger.message( LOG_PREFIX + szAsmReply );
                    
                    reply.close();
                    
                    busServer = new BusComponent( szAsmReply );
                   
                }
                else
                { 
                    reply.close();
                    throw new BusException( "Error in execBaan, check Activation Configuration for '"+strBusC +"'."+execResult );
                }
            }
            catch( IOException e )
            {
                // An IOException or other exception here is only logged and null is returned,
                // while a BusException is rethrown to the caller.
                s_logger.errorException(e);
                busServer = null;
            }
            catch ( BusException b )
            {
            	throw b;
            }
            catch( Exception e )
            {
                s_logger.errorException( e );
                busServer = null;
            }
        }
        return busServer;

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
     * Looks up the given entry in the ipc_info file of the BSE and returns the last whitespace separated
     * part of its line, with "${BSE}" replaced by the BSE path.
     */
    private String resolveEntryFromIpcInfo( String szBSE, String entry ) throws BusException
    {
    	BufferedReader reader;
	    String path = new StringBuffer().append( szBSE ).append( fileSeparator ).append( "lib" ).append( fileSeparator ).append( "ipc_info" ).toString();
    	try 
    	{
    		reader = new BufferedReader( new FileReader( path ) );
    	}
    	catch( FileNotFoundException e )
    	{
    		s_logger.message( LOG_PREFIX + "The specified BSE path (" + szBSE + ") is invalid." );
    		s_logger.errorException( e );
    		throw new BusException( "The specified BSE path (" + szBSE + ") is invalid." );
    	}
    	 
    	try
    	{
    		String currentLine = null;
    		// read until a line starts with the given entry string...
			while( (currentLine = reader.readLine()) != null )
			{
			    // The entry must be followed by a space or tab, so "abc" does not match a line for
			    // "abcd"; a line equal to the entry with nothing after it throws
			    // StringIndexOutOfBoundsException here.
			    if ( currentLine.startsWith( entry ) && (currentLine.charAt( entry.length() ) == ' ' || currentLine.charAt( entry.length() ) == '\t'))
			    {
			    	// use the last whitespace character in the string to get the correct command
			    	int idx1 = currentLine.lastIndexOf( '\t' );
			    	int idx2 = currentLine.lastIndexOf( ' ' );
			    	// Splits at whichever of the last tab or last space comes later; with no
			    	// whitespace at all idx is -1 and the whole line is kept.
			    	int idx = idx1 > idx2 ? idx1:idx2;		    
			    	String returnLine = new String( currentLine.toCharArray(), idx + 1, currentLine.length() - (idx + 1) );

			    	// replace the string "${BSE}" by the BSE path, because it is not resolved by exec
			    	String bseString = new String( "${BSE}" );
			    	int index3 = returnLine.indexOf( bseString );
			    	
			    	if ( index3 < 0 )
			    		return returnLine;
			    	
			    	StringBuffer result = new StringBuffer();
			    	
			    	// The part before "${BSE}" is copied up to index3 - 1, so the character just
			    	// before the token is dropped; for "x/${BSE}/bin" the result starts with "x"
			    	// and not "x/".
			    	if ( index3 != 0 )
				    	result.append( new String( returnLine.toCharArray(), 0, index3 - 1 ) );
				    
			    	result.append( szBSE );
			    	
			    	int remainderStart = index3 + bseString.length();
			    	// The tail after the token is appended only when something follows it, so
			    	// "${BSE}" at the end yields just the BSE path.
			    	if ( remainderStart < returnLine.length() )
				    	result.append( new String( returnLine.toCharArray(), remainderStart, returnLine.length() - remainderStart ) );
			    	
			    	return result.toString();
			    }
			}
		}
		catch( IOException e )
		{
		}
		// Reached both when no line matches and when reading fails, so a read error is reported as
		// a missing entry.
		throw new BusException( "Failed to locate entry '" + entry + "' inside ipc_info file for BSE: " + szBSE );
    }
    
    
    
        
    /**
     * Starts a command through the rexec service on localhost and reports the result to the given Synchronize.
     */
    class RExec extends Thread
	{
		private final int REXECPORT = 512;
		
		Synchronize	m_notifyClass	= null;
		
		/**
		 * Optional data sent after the rexec request.
		 */
		private InputStream		m_data		= null;
		private InputStream		m_in		= null;
		private OutputStream	m_out		= null;
		private Socket			m_socket	= null;
		private String			m_user		= null;
		private String			m_passwd	= null;
		
		private String			m_command	= null;
		
		private Vector listeners = null;

		/**
		 * Opens the socket and starts the thread in the constructor; any connect failure is
		 * rethrown as a plain Exception before the thread runs.
		 */
		public RExec( String userName, String passWord, String command, Synchronize notifyClass ) throws Exception
		{
			m_notifyClass = notifyClass;
			m_user = userName;
			m_passwd = passWord;
			m_command = command;
			
			s_logger.message( LOG_PREFIX + "Starting RExec" );

			try
			{
				this.m_socket = new Socket( "localhost", REXECPORT );
				this.m_in = m_socket.getInputStream();
				this.m_out = m_socket.getOutputStream();
			}
			catch( UnknownHostException exc1 )
			{
				throw new Exception( exc1.toString() );
			}
			catch( IOException exc )
			{
				throw new Exception( exc.toString() );
			}
			
			this.start();
		}

		public void run()
		{
			try
			{
				// Always place the request and read it out in the thread, do not let Exception propagate to calling code
				placeRexecRequest();
				readRexecRequest();
			}
			catch( IOException e )
			{
				this.close();
				// Exceptions while sending or reading are reported as "Error, ..." so Activate
				// sees a failure rather than waiting for the full timeout.
				m_notifyClass.putReply( "Error, " + e.toString() );
			}
		}
		
		/**
		 * Format of the request:<BR>
		 * [0:(byte)0][1:8(byte)user][0:(byte)0][1:8(byte)password][0:(byte)0][1:4096(byte)command][0:(byte)0][data-to-be-used-if-command=(byte)0]<BR>
		 * 
		 */
		private void placeRexecRequest() throws IOException
		{
			m_out.write( 0 ); // 0
			int nUserMax = 8;
			// Fields are cut to length(), which counts characters while getBytes() counts bytes,
			// so a non-ASCII value may be cut short of its byte form.
			if ( m_user.length() < nUserMax ) nUserMax = m_user.length();
			
			m_out.write( m_user.getBytes(), 0, nUserMax ); // user, at most 8 bytes

			m_out.write( 0 ); // 0 byte 
			int nPasswdMax = 8;
			if ( m_passwd.length() < nPasswdMax ) nPasswdMax = m_passwd.length();
			
			m_out.write( m_passwd.getBytes(), 0, nPasswdMax ); // password, at most 8 bytes
			
			m_out.write( 0 ); // 0 byte
			
			int nCmdMax = 4096;
			if ( m_command.length() < nCmdMax ) nCmdMax = m_command.length();
			
			// Commands longer than 4096 characters are cut silently, so the end of the command
			// line is lost.
			m_out.write( m_command.getBytes(), 0, nCmdMax ); // command, at most 4096 bytes
			
			m_out.write( 0 ); // 0 byte

			if ( m_data != null )
			{
				byte[] data = new byte[1024];
				int n = 0;

				while( (n = m_data.read( data, 0, data.length )) != -1 )
				{
					m_out.write( data, 0, n );
				}
			}
		}
		
		/**
		 * Reads the answer to the rexec request. If the first reply byte is not 0, an error occurred and the
		 * error message follows until the end of the stream.
		 */
		private void readRexecRequest() throws IOException
		{
			/*
			 * Get the status byte
			 */
			byte[] b = new byte[1];
			// A single-byte read whose return value is ignored; on end of stream b[0] stays 0 and
			// is taken as success.
			m_in.read( b, 0, 1 );

			byte[] errorBytes = new byte[2048]; // 2Kb
			int n = 0;
			/*
			 *	If initial byte != 0, it's an error, and 
			 *  store the error message, till end of socket
			 */
			if ( b[0] != 0 )
			{
				StringBuffer error = null;
				while( (n = m_in.read( errorBytes, 0, errorBytes.length )) != -1 )
				{
					if ( error == null )
					{
						error = new StringBuffer();
					}
					error.append( new String( errorBytes, 0, n ) );
				}
				// Close socket
				this.close();
				
				// error stays null when the error stream closes without any bytes after the status
				// byte.
				if ( error != null )
				{
					// There could be a last 0 byte, filter that out
					if ( error.charAt( error.length() - 1 ) == 0 )
					{
						// Drops the last two characters, so one character before the trailing 0
						// byte is lost as well.
						error = new StringBuffer( error.toString().substring( 0, error.length() - 2 ) );
					}
					String errStr = new String( error.toString().getBytes(), "UTF-8" );
					m_notifyClass.putReply( "Error, " + errStr );
				}
				else
				{
					m_notifyClass.putReply( "Error" );
				}
				return;
			}
			else
			{
				// Now read last reply from rexec, which could specify an error in this byte stream.
				// If no bytes can be read, the connection was closed because the server started sucessfully
				if ( (n = m_in.read( errorBytes, 0, errorBytes.length )) == -1 )
				{
					m_notifyClass.putReply( "ok" );
				}
				else
				{
					m_notifyClass.putReply( "ok, " + new String( errorBytes, 0, n ) );
				}
			}
		}
		
		/**
		 * Closes the streams and the socket.
		 */
		public void close()
		{
			try
			{
				m_in.close();
				m_out.close();
				m_socket.close();
			}
			catch( Exception exc )
			{
			}
		}
	}
}
