package com.garrarix.asm;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 *	Class AsmClientAPI
 *
 * 	Client for the Application Services Manager (ASM) daemon protocol.
 *
 * @see java.net.Socket
 */

public class AsmClientAPI
{
	/**
	 * A single logger is shared by all instances; it records flow and error messages for every
	 * connection.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.asm", "AsmClientAPI");

	private static final int ASM_DEFAULT_PORT = 7150;
	public static final int ASM_MAX_TIMEOUT   = 120000;
	private static final String ASM_REQUESTTAG = "ASMRequest";

	/**
	 * This version is sent in every request header, and each response header must carry the same
	 * value or the reply is discarded.
	 */
	private static short ASM_CURRVERSION = 2;

	// errors
	public static final int ASM_SUCCESS                    = 0;
	public static final int ASM_EPROTO_INVAL               = -1;
	public static final int ASM_ESERVICE_INVAL             = -2;
	public static final int ASM_ESERVICE_ALREADY_STARTED   = -3;
	public static final int ASM_ESERVICE_NOT_STARTED       = -4;
	public static final int ASM_ESERVICE_ALREADY_STOPPED   = -5;
	public static final int ASM_ESERVICE_NOT_STOPPED       = -6;
	public static final int ASM_EVERSION_MISMATCH          = -7;
	public static final int ASM_ECOMMUNICATION_FAILED      = -8;
	public static final int ASM_ESERVER_TIMEOUT	           = -9;
	public static final int ASM_ENORESPONSE	               = -10;
	public static final int ASM_EADDRESS_IN_USE            = -11;
	public static final int ASM_ESOCK_INVAL	               = -12;

	// error strings
	public static final String STR_ASM_SUCCESS                  = "success";
	public static final String STR_ASM_EPROTO_INVAL             = "Invalid protocol usage.";
	public static final String STR_ASM_ESERVICE_INVAL           = "Invalid service name.";
	public static final String STR_ASM_ESERVICE_ALREADY_STARTED = "Service already started.";
	public static final String STR_ASM_ESERVICE_NOT_STARTED     = "Service could not be started.";
	public static final String STR_ASM_ESERVICE_ALREADY_STOPPED = "Service already stopped.";
	public static final String STR_ASM_ESERVICE_NOT_STOPPED     = "Service could not be stopped.";
	public static final String STR_ASM_EVERSION_MISMATCH        = "Version mismatch between client and server.";
	public static final String STR_ASM_ECOMMUNICATION_FAILED    = "Failed to communicate with ASM daemon.";
	public static final String STR_ASM_ESERVER_TIMEOUT	        = "Application Services Manager did not respond within timeout period.";
	public static final String STR_ASM_ENORESPONSE	            = "No response from host.";
	public static final String STR_ASM_EADDRESS_IN_USE          = "Port address already in use.";
	public static final String STR_ASM_ESOCK_INVAL	           	= "Invalid Socket descriptor.";

	// commands
	private static final short ASM_MSG_OpenConnection        = 1;
	private static final short ASM_MSG_CloseConnection       = 2;
	private static final short ASM_MSG_GetServiceInstances   = 3;
	private static final short ASM_MSG_StartServiceInstance  = 4;
	private static final short ASM_MSG_StopServiceInstance   = 5;
	private static final short ASM_MSG_StartAllInstances     = 6;
	private static final short ASM_MSG_StopAllInstances      = 7;
	private static final short ASM_MSG_PutInstanceID         = 8;
	
	// Instance status
	public static final int ASM_ISTAT_Stopped  = 0;
	public static final int ASM_ISTAT_Running  = 1;
	public static final int ASM_ISTAT_Defined  = 2;

	// number of response messages describing one instance
	private static final int NR_MSGS_ONE_INSTANCE = 5;

	// attributes
	private boolean m_connected = false;
	private Socket          m_socket = null;
	private DataInputStream  m_is = null;
	private DataOutputStream m_os = null;
	private String	             m_LastError = "";


/**********************************************************************
 * Method: AsmClientAPI::ASM_OpenConnection
 * Purpose: Open a connection with the Application Services Manager (ASM).
 *
 * Parameters:
 * String hostname     IN  Name of the machine on wich the ASM is started.
 *                         A null indicates assume the local host
 * int port            IN  Port number to be used for connecting with the ASM.
 *                         The port number must be the same as used during start
 *                         up of the ASM.
 *                         If a value of 0 or less is received the default ASM port
 *                         7150 is used.
 * Return Value:
 *           one of the ASM_ defined error codes.
 *******************************************************************/
public synchronized int ASM_OpenConnection(String hostname, int port)
{
	int port_nr = 0;
	int retcode = AsmClientAPI.ASM_SUCCESS;

	// Repeated opens are harmless: an existing connection is reported as success and no second
	// socket is created.
	if (m_connected)
	{
		return AsmClientAPI.ASM_SUCCESS;
	}
	// A port of 0 or less selects the default port 7150.
	port_nr = determineASMPort (port);
	//
	// Set up the socket and the streams used to communicate with the socket.
	//
	try
	{
		m_socket = new Socket (hostname, port_nr);
		// Until a request sets its own timeout, every read waits up to the 120000 ms maximum.
		m_socket.setSoTimeout (AsmClientAPI.ASM_MAX_TIMEOUT); //2 minutes
		m_is = new DataInputStream (m_socket.getInputStream ());
		m_os = new DataOutputStream(m_socket.getOutputStream());
		
		s_logger.flowMessage("ASMClient: ASM_OpenConnection, created output stream '" + m_os.toString() + "', to socket adress '" + port_nr + "', on host '" + hostname + "'");
	}
	catch (UnknownHostException unknownHostEx)
	{
		m_LastError = unknownHostEx.toString();
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}
	catch (SocketException socketEx)
	{
		if (m_socket == null  )
		{
			m_LastError = socketEx.toString();
			return AsmClientAPI.ASM_ESOCK_INVAL;
		}
	}
	catch (IOException ioEx)
	{
		m_LastError = ioEx.toString();
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	//
	// Send the request to open a connection.
	//
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		// The daemon must acknowledge the open request before the connection counts as
		// established. A socket that merely connects is not enough.
		AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_OpenConnection);
		if (sendAsmRequestBlock (reqblock) < 0)
		{
			retcode = ASM_ECOMMUNICATION_FAILED;
		}
	}
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		//
		// Receive response and convert to return code.
		//
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
		{
			// The daemon's return code becomes the result, so a refusal from the server also makes
			// the open fail.
			retcode = (int)respblock.getReturnCode();
		}
	}
	// Only full success sets m_connected. Any other result closes the socket and clears the
	// streams so a later open starts from nothing.
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		m_connected = true;
	}
	else
	{
		try
		{
			m_socket.close(); //clean up the socket
		}
		catch (IOException ioEx)
		{
			m_LastError = ioEx.toString();
		}
		m_socket   = null;
		m_is       = null;
		m_os       = null;
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_CloseConnection
 * Purpose: This function removes resources allocated to handle the
 * connection with the Application Services in the specified process.
 * Parameters: None
 *
 * Return Value:
 *           one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int ASM_CloseConnection ()
{
	int retcode = AsmClientAPI.ASM_SUCCESS;

	// Closing without a connection reports an invalid socket rather than success.
	if (!m_connected)
	{
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	//
	// Send the request to close the connection and wait for the response.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_CloseConnection);

	if (sendAsmRequestBlock (reqblock) < 0)
	{
		retcode =  ASM_ECOMMUNICATION_FAILED;
	}

	// The response is read only if the request was sent completely; otherwise the stream position
	// is unknown.
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		AsmResponseBlock respblock = new AsmResponseBlock();

		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
		{
			retcode = (int)respblock.getReturnCode();
		}
	}
	//
	// dispose the socket and streams.
	//
	try
	{
		m_socket.close();
	}
	catch (IOException ioEx)
	{
		s_logger.errorMessage("com.garrarix.asm.ASMClientAPI.CloseFailed ASM_CloseConnection, error closing connection");
		s_logger.errorException(ioEx);
		m_LastError = ioEx.toString();
	}

	m_socket   = null;
	m_is       = null;
	m_os       = null;
	m_connected = false;

	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_GetServiceInstances
 * Purpose: Get a list of all service instances.
 *
 * Parameters:
 * int toInMSec                     IN  Time-out in milliseconds for this request.
 *                                      The maximum time-out is 120000 mSec.
 * Integer nrInstances              OUT Receives the number of instances in
 *                                      the list.
 * AsmInstanceList instances        OUT The instance information will be
 *                                      stored at this output parameter.
 *
 * Return Value:
 *          one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int ASM_GetServiceInstances(int toInMSec, Integer nrInstances,
												AsmInstanceList instances)
{
	int                 retcode = AsmClientAPI.ASM_SUCCESS;


	if (!m_connected)
	{
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	// The timeout must be set before sending because it governs how long the response read may
	// block.
	setSocketTimeout (toInMSec);

	//
	// Send the request to get the service instances.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_GetServiceInstances);
	if (sendAsmRequestBlock (reqblock) < 0)
	{
		retcode = ASM_ECOMMUNICATION_FAILED;
	}
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
		{
			// The instance list is built only when both the transport and the daemon report
			// success.
			if ((retcode = respblock.getReturnCode()) == AsmClientAPI.ASM_SUCCESS)
			{
				//
				// Set the instance list parameters from the response block.
				//
				retcode = constructInstanceList(respblock, instances, nrInstances);
			}
		}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_StartServiceInstance
 * Purpose: Start an inactive server, e.g. DBserver or DCserver.
 *
 * Parameters:
 * int timeout          IN  Time-out in milliseconds for this request.
 *                          The maximum time-out is 120000 mSec.
 * String envName       IN  The environment name in which the instance
 *                          resides.
 * String instanceName  IN  The instance to start.
 * String serviceType   IN  Defines the service for which to start an
 *                          instance, e.g. DBserver, BSE, DCserver, or DM.
 * String svcSpecs      IN  Optional service specific parameter.
 * String baseLineFile  IN  Optional baseline file name, only sent when
 *                          svcSpecs is given.
 * StringBuffer stdOutStdErr OUT Output from started application to stderr or stdout.
 *
 * Return Value:
 *           one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int ASM_StartServiceInstance(
													int   timeout,
													String envName,
													String instanceName,
													String serviceType,
													String svcSpecs,
													String baseLineFile,
													StringBuffer stdOutStdErr
												)
{
	int  retcode = AsmClientAPI.ASM_SUCCESS;

	if (!m_connected)
	{
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	setSocketTimeout (timeout);

	//
	// Send the request to start the instance.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_StartServiceInstance);
	reqblock.addParam (envName);
	reqblock.addParam (instanceName);
	reqblock.addParam (serviceType);
	// The daemon gets the timeout in whole seconds by integer division, e.g. 2500 ms is sent as
	// "2" and anything under 1000 ms as "0".
	reqblock.addParam (timeout / 1000); //time out in secs.
										//add the service specific parameters
	if (svcSpecs != null)
	{
		reqblock.addParam (svcSpecs);
		if (baseLineFile != null)
		{
			reqblock.addParam (baseLineFile);
		}
	}

	if (sendAsmRequestBlock (reqblock) < 0)
		retcode = ASM_ECOMMUNICATION_FAILED;

	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
		{
			retcode = respblock.getReturnCode();
		}
		if (retcode == AsmClientAPI.ASM_SUCCESS)
		{
			// The buffer is cleared first, so it holds only this call's output. It stays empty
			// when the daemon sends no message.
			stdOutStdErr.setLength(0);
			if (respblock.nrMsgs() == 1)
			{
				// the single message holds the output of the started application
				stdOutStdErr.append(respblock.getMsg(0));
			}
			else
			{
				// More than one message does not fit this reply's shape and is reported as a
				// protocol error.
				if (respblock.nrMsgs() != 0)
				{
					retcode = AsmClientAPI.ASM_EPROTO_INVAL;
				}
			}
		}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_StopServiceInstance
 * Purpose: Stops an active server, e.g. DBserver or DCserver.
 *
 * Parameters:
 * int timeout          IN  Time-out in milliseconds for this request.
 *                          The maximum time-out is 120000 mSec.
 * String envName       IN  The environment name in which the instance
 *                          resides.
 * String installDir    IN  The instance to stop.
 * String serviceType   IN  Defines the service for which to stop an
 *                          instance, e.g. DBserver, BSE, DCserver, or DM.
 * String svcSpecs      IN  Optional service specific parameter.
 * String baseLineFile  IN  Optional baseline file name, only sent when
 *                          svcSpecs is given.
 *
 * Return Value:
 *           one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int  ASM_StopServiceInstance(
													int  timeout,
													String envName,
													String installDir,
													String serviceType,
													String svcSpecs,
													String baseLineFile
												)
{
	int              retcode = AsmClientAPI.ASM_SUCCESS;

	if (!m_connected)
	{
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	setSocketTimeout (timeout);

	//
	// Send the request to stop the instance.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_StopServiceInstance);

	reqblock.addParam (envName);
	reqblock.addParam (installDir);
	reqblock.addParam (serviceType);
	// The same positional rule as for starting applies: baseLineFile is sent only together with
	// svcSpecs.
	if (svcSpecs != null)
	{
		reqblock.addParam (svcSpecs);
		if (baseLineFile != null)
		{
			reqblock.addParam (baseLineFile);
		}
	}

	if (sendAsmRequestBlock (reqblock) < 0)
	{
		retcode = ASM_ECOMMUNICATION_FAILED;
	}
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
		{
			retcode = (int)respblock.getReturnCode();
		}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_StartAllInstances
 * Purpose: Start all inactive servers of a given environment that located
 *          at the same machine as the client requesting it.
 * Parameters:
 * int timeout                     IN  Time-out in milliseconds for this request.
 *                                     The maximum time-out is 120000 mSec.
 * String envName                  IN  The environment name in which the
 *                                     instances reside.
 * Integer nrInstances             OUT Receives the number of instances in
 *                                     the list.
 * AsmInstanceList instances       OUT The list of instances started
 *
 * Return Value:
 *           one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int  ASM_StartAllInstances(
													int timeout,
													String envName,
													Integer nrInstances,
													AsmInstanceList instances
												)
{
	int retcode = AsmClientAPI.ASM_SUCCESS;

	if (!m_connected)
		return AsmClientAPI.ASM_ESOCK_INVAL;

	setSocketTimeout (timeout);

	//
	// Send the request to start all instances.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_StartAllInstances);

	reqblock.addParam (envName);

	if (sendAsmRequestBlock (reqblock) < 0)
	{
		retcode = ASM_ECOMMUNICATION_FAILED;
	}
	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		//
		// Receive response and convert to return code.
		//
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
			if ((retcode = respblock.getReturnCode()) == AsmClientAPI.ASM_SUCCESS)
			{
				retcode = constructInstanceList(respblock, instances, nrInstances);
			}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_StopAllInstances
 * Purpose: Stop all active servers of a given environment that located
 *          at the same machine as the client requesting it.
 * Parameters:
 * int timeout                     IN  Time-out in milliseconds for this request.
 *                                     The maximum time-out is 120000 mSec.
 * String envName                  IN  The environment name in which the
 *                                     instances reside.
 * Integer nrInstances             OUT Receives the number of instances in
 *                                     the list.
 * AsmInstanceList instances       OUT The list of instances stopped
 *
 * Return Value:
 *           one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int  ASM_StopAllInstances (
													int timeout,
													String envName,
													Integer nrInstances,
													AsmInstanceList instances
											  )
{
	int retcode = AsmClientAPI.ASM_SUCCESS;

	if (!m_connected)
	{
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	setSocketTimeout (timeout);

	//
	// Send the request to stop all instances.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_StopAllInstances);

	reqblock.addParam (envName);

	if (sendAsmRequestBlock (reqblock) < 0)
	{
		retcode = ASM_ECOMMUNICATION_FAILED;
	}

	if (retcode == AsmClientAPI.ASM_SUCCESS)
	{
		//
		// Receive response and convert to return code.
		//
		AsmResponseBlock respblock = new AsmResponseBlock();
		if ((retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS)
			if ((retcode = respblock.getReturnCode()) == AsmClientAPI.ASM_SUCCESS)
			{
				retcode = constructInstanceList(respblock, instances, nrInstances);
			}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_PutInstanceID
 * Purpose: Opens a socket to the local server process and registers
 *          the specified instance ID with it.
 *
 * Parameters:
 * int port                    IN  Used server process for the communication.
 * int timeout                 IN  Time-out in milliseconds for this request.
 * String instanceID           IN  The ID of the instance to which we should connect.
 *
 * Return Value:
 *         one of the ASM_ defined error codes.
 *
 *******************************************************************/
public synchronized int  ASM_PutInstanceID (int port, int timeout, String instanceID)
{
	int        retcode = AsmClientAPI.ASM_SUCCESS;
	// The host is always localhost; only the port is chosen by the caller.
	String  hostname = new String("localhost"); // no support for actual hostname


	// This call borrows the same socket fields for a one-shot exchange, so it is refused while a
	// daemon connection is open.
	if (m_connected)
	{
		return AsmClientAPI.ASM_EPROTO_INVAL;
	}
	//
	// Set up the socket and the streams.
	//
	try
	{
		s_logger.flowMessage("ASM: Creating socket to host:'" + hostname + "', port'" + port + "'" );
		m_socket = new Socket (hostname, port); // only 'localhost' supported
		// Unlike the other requests, the timeout is applied unclamped. Under java.net.Socket, 0
		// means wait without limit.
		m_socket.setSoTimeout (timeout);
		m_is      = new DataInputStream (m_socket.getInputStream ());
		m_os      = new DataOutputStream(m_socket.getOutputStream());
	}
	catch (UnknownHostException unknownHostEx)
	{
		s_logger.errorException(unknownHostEx);
		m_LastError = unknownHostEx.toString();
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}
	catch (SocketException socketEx)
	{
		s_logger.errorException(socketEx);
		if (m_socket == null  )
		{
			m_LastError = socketEx.toString();
			return AsmClientAPI.ASM_ESOCK_INVAL;
		}
	}
	catch (IOException ioEx)
	{
		s_logger.errorException(ioEx);
		m_LastError = ioEx.toString();
		return AsmClientAPI.ASM_ESOCK_INVAL;
	}

	//
	// Send the request to register with the specified instance ID.
	//
	AsmRequestBlock reqblock = new AsmRequestBlock(AsmClientAPI.ASM_MSG_PutInstanceID);
	reqblock.addParam (instanceID);
	int sndResult = sendAsmRequestBlock(reqblock);
	if ( sndResult<0 )
	{
		s_logger.errorMessage("Failed to communicate with ASM daemon. (-8)");
		retcode = ASM_ECOMMUNICATION_FAILED;
	}
	else
	{
		// A non-negative send result is always ASM_SUCCESS here, so the response is read next.
		retcode = sndResult;
	}

	if ( retcode == AsmClientAPI.ASM_SUCCESS )
	{
		//
		// Receive response and convert to return code.
		//
		AsmResponseBlock  respblock = new AsmResponseBlock();
		if ( (retcode = receiveAsmResponseBlock (respblock)) == AsmClientAPI.ASM_SUCCESS )
		{
			retcode = (int)respblock.getReturnCode();
		}
	}
	// The socket is always closed afterwards, so m_connected never changes here and no connection
	// outlives the call.
	if (m_socket != null)
	{
		try
		{
			m_socket.close(); //clean up the socket
		}
		catch (IOException ioEx)
		{
			m_LastError = ioEx.toString();
		}
		m_socket  = null;
		m_is      = null;
		m_os      = null;
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_FreeInstanceList
 * Purpose: Does nothing; nothing needs to be freed explicitly.
 *          @param instance IN first instance of the list
 *
 *******************************************************************/
public synchronized void ASM_FreeInstanceList (AsmInstance instance)
{
	//can remain 'not implemented'
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_FreeInstanceID
 * Purpose: Does nothing; nothing needs to be freed explicitly.
 *          @param instanceID IN the instance id
 *
 *******************************************************************/
public synchronized void ASM_FreeInstanceID (String instanceID)
{
	//can remain 'not implemented'
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_GiveErrorStringFromCode
 * Purpose: Give an error string from an error code.
 *******************************************************************/
public  String ASM_GiveErrorStringFromCode (int retcode)
{
	// Codes not listed below, including positive server codes, map to this text.
	String errStr = "undefined error";

	switch (retcode)
	{
		case ASM_SUCCESS:
			errStr = STR_ASM_SUCCESS;
		break;

		case ASM_EPROTO_INVAL:
			errStr = STR_ASM_EPROTO_INVAL;
		break;

		case ASM_ESERVICE_INVAL:
			errStr = STR_ASM_ESERVICE_INVAL;
		break;

		case ASM_ESERVICE_ALREADY_STARTED:
			errStr = STR_ASM_ESERVICE_ALREADY_STARTED;
		break;

		case ASM_ESERVICE_NOT_STARTED:
			errStr = STR_ASM_ESERVICE_NOT_STARTED;
		break;

		case ASM_ESERVICE_ALREADY_STOPPED:
			errStr = STR_ASM_ESERVICE_ALREADY_STOPPED;
		break;

		case ASM_ESERVICE_NOT_STOPPED:
			errStr = STR_ASM_ESERVICE_NOT_STOPPED;
		break;

		case ASM_EVERSION_MISMATCH:
			errStr = STR_ASM_EVERSION_MISMATCH;
		break;

		case ASM_ECOMMUNICATION_FAILED:
			errStr = STR_ASM_ECOMMUNICATION_FAILED;
		break;

		case ASM_ESERVER_TIMEOUT:
			errStr = STR_ASM_ESERVER_TIMEOUT;
		break;

		case ASM_ENORESPONSE:
			errStr = STR_ASM_ENORESPONSE;
		break;

		case ASM_EADDRESS_IN_USE:
			errStr = STR_ASM_EADDRESS_IN_USE;
		break;

		case ASM_ESOCK_INVAL:
			errStr = STR_ASM_ESOCK_INVAL;
		break;

		default:
		break;
	}
	return errStr;
}


/**********************************************************************
 * Method: AsmClientAPI::ASM_GiveLastErrorString
 * Purpose: give error string from an internal Class variable, needed when
 *          detailed info is available.
 *          @return the error string (empty if non exists)
 *
 *******************************************************************/
public synchronized String ASM_GiveLastErrorString ()
{
	String errStr = m_LastError;

	// Reading the last error clears it, so each detail is returned only once.
	m_LastError = "";
	return errStr;
}


/**********************************************************************
 * Method: AsmClientAPI::constructInstanceList
 * Purpose: based on the response block a linked list of AsmInstance Class
 *          variables is constructed.
 *
 * Parameters:
 *          @param respblock AsmResponseBlock IN the response from the server,
 *                                        containing the info on the instance list
 *          @param instances AsmInstanceList OUT receives the instances of the response
 *          @param num_element Integer IN  number of list items in the return buffer
 *          @return ASM_SUCCESS, or ASM_EPROTO_INVAL for an invalid response block
 *
 *******************************************************************/
private synchronized int constructInstanceList(  AsmResponseBlock respblock,
												 AsmInstanceList   instances,
												 Integer           num_element
										     )
{
	// This initial value is always overwritten by one of the branches below.
	int retcode = 1;

	// Each instance takes exactly five messages, so any other count means the response is
	// malformed. Zero messages is a valid empty list.
	if ( (respblock == null) || ((respblock.nrMsgs()%NR_MSGS_ONE_INSTANCE) != 0) )
	{
		//invalid response block:
		//the number of messages is not a multiple of the messages per instance
		retcode = ASM_EPROTO_INVAL;
	}
	else
	{
		// check the number of instances
		if (respblock.nrMsgs() < 1)
		{
			num_element = new Integer(0);
			retcode = ASM_SUCCESS;
		}
		else
		{
			int i = 0;
			while (i < respblock.nrMsgs())
			{
				// Java evaluates arguments left to right, so the five increments consume the
				// messages in field order. A non-numeric status throws NumberFormatException to
				// the caller.
				instances.addInstance(respblock.getMsg( i++ ),
									   respblock.getMsg( i++ ),
									   respblock.getMsg( i++ ),
									   respblock.getMsg( i++ ),
									   (Integer.valueOf( respblock.getMsg( i++ ) )).intValue());
			}
			num_element = new Integer(instances.nrInstances());
			retcode = ASM_SUCCESS;
		}
	}
	return retcode;
}


/**********************************************************************
 * Method: AsmClientAPI::sendAsmRequestBlock
 * Purpose: Send Request Block to ASM Driver
 *******************************************************************/
private synchronized int sendAsmRequestBlock(AsmRequestBlock reqblock)
{
	int nIdx;

	// request tag
	if (sendString (ASM_REQUESTTAG) == -1)
	{
		return ASM_ECOMMUNICATION_FAILED;
	}
	// version
	if (sendShort(ASM_CURRVERSION) == -1)
	{
		return ASM_ECOMMUNICATION_FAILED;
	}
	// requestblock length
	if (sendShort(reqblock.getRemainingBytes()) == -1)
	{
		return ASM_ECOMMUNICATION_FAILED;
	}
	// message tag
	if (sendShort(reqblock.getCommand()) == -1)
	{
		return ASM_ECOMMUNICATION_FAILED;
	}
	// parameter count
	if (sendShort(reqblock.nrParams()) == -1)
	{
		return ASM_ECOMMUNICATION_FAILED;
	}
	// parameters (each a nullterminated string)
	for (nIdx = 0; nIdx < reqblock.nrParams(); nIdx++)
	{
		// One failed write aborts the request part-way; the stream is left with a partial request.
		if (sendString(reqblock.getParam (nIdx)) == -1)
		{
			return ASM_ECOMMUNICATION_FAILED;
		}
	}

	return ASM_SUCCESS;
}
/**********************************************************************
 * Method: AsmClientAPI::receiveAsmResponseBlock
 * Purpose: Receive Response Block from ASM Driver
 *******************************************************************/
private int receiveAsmResponseBlock(AsmResponseBlock respblock)
{
	short  nLength      = 0;
	short  nCommand     = 0;
	short  msgCount     = 0;
	short  nVersion     = 0;
	String pMsg         = null;

	int rc = 0;
	try
	{
		// version
		nVersion = recvShort();

		// length
		nLength  = recvShort();

		// On a version mismatch the announced body is skipped before returning, so the unread
		// bytes are not taken as the next response.
		if (nVersion != ASM_CURRVERSION)
		{
			// throw the other bits away
			discardBytes (nLength);
			s_logger.errorMessage("Version mismatch between client and server. (-7)");
			return ASM_EVERSION_MISMATCH;
		}

		// msg tag
		nCommand = recvShort();

		// message count
		msgCount = recvShort();

		// In a response the command field carries the daemon's return code.
		respblock.setReturnCode (nCommand);

		// A count of 0 or less reads no strings.
		while (msgCount-- > 0)
		{
			// msg string
			pMsg = recvString();
			respblock.addMsg(pMsg);
		}
	}
	catch (IOException ioEx)
	{
		// A read timeout also lands here, as SocketTimeoutException is an IOException, and is
		// reported as a communication failure.
		m_LastError = ioEx.toString();
		s_logger.errorMessage("Failed to communicate with ASM daemon. (-8)");
		rc = ASM_ECOMMUNICATION_FAILED;
	}
	return rc;
}


private int sendShort(short wShortInt)
{
	byte[] tmpBuf;

	tmpBuf = new byte[2];


	// The value is written big-endian to match DataInputStream.readShort, e.g. 0x0102 goes out as
	// bytes 01 then 02.
	tmpBuf[0] = new Integer((wShortInt >> 8) & 0xff).byteValue();
	s_logger.flowMessage("ASMClient: sendShort : '" + wShortInt + "'" );
	tmpBuf[1] = new Integer(wShortInt & 0xff).byteValue();
	try
	{
		m_os.write (tmpBuf, 0, 2);
		return 0;
	}
	catch(IOException ioEx)
	{
		m_LastError = ioEx.toString();
		s_logger.errorMessage("ASMClient: sendShort exception: " + ioEx.toString() );
		return -1;
	}
}


private int sendString(String szStr)
{
	//send the bytes up to the first null byte, followed by a null terminator
	try
	{
		int     len         = szStr.length();
		boolean bNullFound  = true;
		// The bytes use the platform default charset, and the loop is bounded by the byte
		// count, so the whole string is sent.
		byte tmpByteArray[] = szStr.getBytes();

		s_logger.flowMessage("ASMClient: sendString : '" + szStr + "' (" + len + ")");

		// Sending stops at the first zero byte because the daemon would treat it as the end of the
		// string. The terminator is written in every case.
		for (int cnt=0; (cnt < tmpByteArray.length) && (bNullFound) ; cnt++)
		{
			if (tmpByteArray[cnt] != 0)
			{
				m_os.writeByte (tmpByteArray[cnt]);
			}
			else
			{
				bNullFound  = false;

			}
		}
		m_os.writeByte (0); //null terminator
	}
	catch (IOException ioEx)
	{
		s_logger.errorMessage("ASMClient: sendString exception: " + ioEx.toString() );
		m_LastError = ioEx.toString();
		return -1;
	}

	return 0;
}



private short recvShort() throws IOException
{
	short retVal = 0x0000;

	retVal = m_is.readShort();

	return retVal;

}


private void discardBytes(short nCount)
{
	try
	{
		// A read failure while skipping is ignored, because the caller already returns a
		// version-mismatch error.
		m_is.skipBytes (nCount);
	}
	catch (IOException ioEx)
	{
	}
}


private String recvString() throws IOException
{
	String        returnString;
	// Bytes are collected until a zero byte. End of stream before that throws EOFException.
	ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

	  byte tmpByte     = 0;

	// read up to (not including) the null terminator
	while ((tmpByte = m_is.readByte()) != 0 )
	{
		byteArrayOutputStream.write (tmpByte);
	}
	// The bytes are decoded with the platform default charset.
	returnString = new String(byteArrayOutputStream.toString());

	return returnString;
}


/**********************************************************************
 * Method: AsmClientAPI::determineASMPort
 * Purpose: If, ASM runs with non default port the input parameter determines the port;
 *          a value of 0 or less selects the default port.
 * Parameters:
 *              int iport
 *
 *******************************************************************/
private int determineASMPort (int iport)
{
	int tmpResult = iport;

	if (tmpResult <= 0 )
	{
		tmpResult = ASM_DEFAULT_PORT;
	}
	return tmpResult;
}


/**********************************************************************
 * Method: AsmClientAPI::setSocketTimeout
 * Purpose: Sets the socket read timeout; values outside the range
 *          1 .. ASM_MAX_TIMEOUT - 1 select ASM_MAX_TIMEOUT.
 * Parameters:
 *              int timeout
 *
 *******************************************************************/
private void setSocketTimeout (int timeout)
{
	try
	{
		// This default equals ASM_MAX_TIMEOUT. Zero, negative and too-large values all fall back
		// to it, and so does exactly 120000.
		int iTimeOut =  120000;

		if ((timeout > 0) && (timeout < ASM_MAX_TIMEOUT)) // autom. removes negative values
		{
			iTimeOut =  timeout;
		}
		// If setting the option fails, the previous timeout stays in effect and no error is
		// reported.
		m_socket.setSoTimeout (iTimeOut);
	}
	catch (SocketException e)
	{
	}
}

} //AsmClientAPI



////////////////////////////// End of file //////////////////////////////
