/*
 * Command-line entry point that starts a ServerImpl runtime and one component, named by the first
 * argument. With one argument, the interactive constructor enables deactivation, starts the
 * component, waits for a byte on standard input and then stops the component before the runtime.
 * With three arguments ("<id> -asmp <port>"), the activation constructor sends startup failures to
 * a ServerActivationCallBack instead of exiting the process. Interactive startup failures go
 * through StopAndExit, which logs, prints and exits with status 1. The class itself is the runtime
 * callback and prints both output and error messages to standard output.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.IOException;

public class Server implements IServerApplicationCallBack
{

	/**
	 * serverClass is declared further down without an initializer, so the class stored here is
	 * kept. This initializer runs before the static block below because static initializers run in
	 * textual order.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger(Server.serverClass == null ? (Server.serverClass = classForName("com.selnedor.ow.BaanERP.Server")) : Server.serverClass);

	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_BAAN_DB_DRIVER);
	}

	public static String ASM_PORT     = "-asmp";
	public static String LOG_PREFIX   = "ERP DB Server: ";

	private static String ERROR_PREFIX = "Error, ";


	/**
	 * Every catch block ends in StopAndExit, which calls System.exit, so serverRT is non-null by
	 * the time startComponent is reached.
	 */
	public Server(String busComponentId)
	{
		IServerRuntime serverRT = null;
		try
		{
		  serverRT = new ServerImpl(this, null);
		  serverRT.enableDeactivation();
		}
		catch (ServerLicenseException e)
		{
		  s_logger.message( LOG_PREFIX + "Cannot start, License Error: " +  e );
		  StopAndExit( e.toString());
		}
		catch (UnsatisfiedLinkError e2)
		{
		  // serverRT is still null if the error came from the ServerImpl constructor. It is set
		  // only if the error came from enableDeactivation.
		  if (serverRT != null)
		    serverRT.stopServerRuntime();
		  StopAndExit( e2.getMessage());
		}
		catch (NoClassDefFoundError e3)
		{
		  s_logger.message( LOG_PREFIX + "Cannot start, Dependencies not found: " + e3);
		  StopAndExit( "Cannot start, Dependencies not found (OW Adapter Java Toolkit), Check your installation");
		}
		catch (Exception e1)
		{
		  s_logger.message( LOG_PREFIX + "Cannot start, Configuration Error: " + e1.getMessage() );
		  StopAndExit( e1.getMessage());
		}

		// A negative handle means the component failed to start, and the process then exits with
		// status 1.
		int busComponentHandle = serverRT.startComponent(busComponentId );
		if( busComponentHandle < 0 )
		StopAndExit("An error occured while starting BusComponent '" + busComponentId + "'");

		// Keeps the server alive until a key is pressed
		try
		{
		  System.out.println( "Press any key to stop Server ..." );
		  // This blocks until one byte or end of stream arrives. An IOException is ignored so that
		  // shutdown still runs.
		  System.in.read();
		}
		catch(IOException e){}

		serverRT.stopComponent(busComponentHandle);
                serverRT.stopServerRuntime();
	}

	/**
	 * Never returns normally, because System.exit(1) ends the JVM after the message is logged and
	 * printed.
	 */
	private void StopAndExit ( String shortMessage){
		s_logger.message(LOG_PREFIX + shortMessage);
		System.out.println( shortMessage );
		System.exit(1);
	}

	/**
	 * Unlike the one-argument constructor, this one neither exits nor waits for input. On failure
	 * it calls setActivationError and then returnActivationError, and returns without starting the
	 * component.
	 */
	public Server(String busComponentId, ServerActivationCallBack callBack)
	{
		IServerRuntime serverRT = null;
		try
		{
		  serverRT = new ServerImpl(this, null);
		}
		catch (ServerLicenseException e)
		{
		  s_logger.message( LOG_PREFIX + "License error, " + e.toString());
		  callBack.setActivationError(ERROR_PREFIX + e.toString());
		  callBack.returnActivationError();
		  return;
		}
		catch (NoClassDefFoundError e3)
		{
		  s_logger.message( LOG_PREFIX + "NoClassDefFoundError error, Check your installation");
		  callBack.setActivationError(ERROR_PREFIX + "NoClassDefFoundError error, Check your installation");
		  callBack.returnActivationError();
		  return;
		}
		catch (Exception e3)
		{
		  s_logger.message( LOG_PREFIX + "Configuration error, " + e3.getMessage() );
		  callBack.setActivationError(ERROR_PREFIX + e3.getMessage() );
		  callBack.returnActivationError();
		  return;
		}

		serverRT.startActivationComponent(busComponentId, callBack );
	}

	public void output(java.lang.String message)
	{
		System.out.println(message);
	}

	public void error(java.lang.String message)
	{
		System.out.println(message);
	}

	public static void PrintNameAndVersion()
	{
		// Print name + Version
		BaanDBDriverAdapterComponentInfo ci = new BaanDBDriverAdapterComponentInfo();
		System.out.println();
		System.out.println("Infor Integration " + ci.getComponentName() );
		System.out.println("Version: " +  ci.getVersion() + "." + ci.getPatchLevel() );
		System.out.println();
	}

	/**
	 * Any argument count other than 1 or 3, or a second argument that is not "-asmp" in any letter
	 * case, prints usage and exits with status 1.
	 */
	public static void main(String[] args)
	{
		String busComponentId = null;
		String asmPort        = null;
		String mode           = null;
		if (args.length == 1 || args.length == 3)
		{
		// do nothing
		}
		if( args.length == 1 )
		{
			PrintNameAndVersion();
			busComponentId = args[0];
			s_logger.message( LOG_PREFIX + "Starting BC='" + busComponentId + "'" );
			new Server(busComponentId);
		}
		else
		{
			if( args.length == 3 )
			{
				mode = args[1];
				if( ASM_PORT.equalsIgnoreCase(mode) )
				{
				  busComponentId = args[0];
				  asmPort     = args[2];
				  s_logger.message( LOG_PREFIX + "Starting with ASM Activation BC='" + busComponentId + "' Generated-Port='" + asmPort + "'" );
				  ServerActivationCallBack callBackASM = ServerActivationCallBack.getActivationCallBackASM();
				  // A non-numeric port makes Integer.parseInt throw NumberFormatException, which
				  // is not caught here.
				  callBackASM.setASMPortNr(Integer.parseInt(asmPort));
				  new Server(busComponentId, callBackASM);
				}
				else
				{
				  s_logger.message( LOG_PREFIX + "Wrong arguments passed. expecting '" + ASM_PORT + "'"  );
				  PrintNameAndVersion();
				  System.out.println("usage : Server <BusComponentId> [-asmp <Generated Port #>]" );
				  System.exit(1);
				}
			}
			else
			{
				PrintNameAndVersion();
				System.out.println("usage : Server <BusComponentId> [-asmp <Generated Port Nr>]" );
				s_logger.message( LOG_PREFIX + "Started with incorrect arguments, showing usage." );
				System.exit(1);
			}
		}
	}

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a failure inside the static
     * logger initializer surfaces as an Error.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class serverClass;
}
