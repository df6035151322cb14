/*
 * Runs the .NET connector as a console server in one of two modes, chosen by main's arguments. In
 * standalone mode the constructor creates the ServerImpl runtime and initializes the native
 * COM/.NET layer through CPPDispatch. It then starts the bus component, blocks until input arrives
 * on standard input, and tears everything down in reverse order. In activation mode the same setup
 * reports failures to a ServerActivationCallBack instead of exiting, and hands the component to
 * startActivationComponent. output and error are the text callbacks for the runtime, and both
 * write to standard output.
 */
package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.IOException;

/***********************************************************************
**  DESCRIPTION    Headless server for .NET
***********************************************************************/

/*****************************************************
**  This is the server for the .NET bus components
******************************************************/

public class Server implements IServerApplicationCallBack
{
        private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.b3.dotnet", "Server");
        static
        {
                LoggerFactory.setApplicationName(LoggerFactory.APP_DOTNET_SERVER);
        }
        public static String ASM_PORT = "-asmp";

	/**
	 * Standalone startup: any failure before the component starts ends the process with exit code
	 * 1.
	 */
	public Server(String a_strBusComponentId)
	{
		IServerRuntime refServerRuntime = null;
		try
		{
			// The runtime is created before the native call, so it already exists when an
			// UnsatisfiedLinkError from loading or calling into java2cpp is caught, and it can be
			// stopped there.
			refServerRuntime = new ServerImpl(this, null );
			refServerRuntime.enableDeactivation();
			int iRC = CPPDispatch.initializeCOMImplLocal();
			
			// Zero is the only success code from the native initializer; any other value is
			// printed before shutdown.
			if ( iRC != 0 )
			{	// FATAL ERROR , stop here
				System.out.println( "Error in initializing COM Implementation (" + iRC  + ")" );
				refServerRuntime.stopServerRuntime();
				System.exit(1);
			}
		}
		catch(ServerLicenseException refE)
		{
			// Thrown by the ServerImpl constructor before a runtime exists, so there is nothing to
			// stop here.
			System.out.println(refE.toString());
			System.exit(1);
		}
		catch(UnsatisfiedLinkError refE)
		{
			System.out.println(refE.getMessage());
			refServerRuntime.stopServerRuntime();
			System.exit(1);
		}
		catch(NoClassDefFoundError refE)
		{
			System.out.println("Cannot start connector, OW Adapter not installed, Check your installation");
			System.exit(1);
		}

		int iComponent = refServerRuntime.startComponent(a_strBusComponentId);
		// A negative handle from startComponent signals failure; any other value is kept to stop
		// the same component later.
		if (iComponent < 0)
		{
			System.out.println("An error occured while starting BusComponent \'" + a_strBusComponentId + "\'");
			System.exit(1);
		}

		try
		{
			System.out.println("Press any key to stop Server ...");
			// Blocks until one byte arrives on standard input; a read error is ignored and
			// shutdown proceeds.
			System.in.read();
		}
		catch (IOException refE) 
		{
		}
		// Shutdown order is: stop the component, release the native layer, then stop the runtime.
		// A missing native close entry point is tolerated, so the runtime still stops.
		refServerRuntime.stopComponent(iComponent);
                try
                {
                     int irc = CPPDispatch.closeCOMImpl();
                }
                catch(UnsatisfiedLinkError refE)//excluding if the required version of dll does not exist
                {
                }
		refServerRuntime.stopServerRuntime();
	}
	/**
	 * Activation-mode startup: errors go to the callback through setActivationError followed by
	 * returnActivationError, and the constructor returns instead of exiting. Unlike the standalone
	 * constructor, it does not call enableDeactivation, wait for input or close the native layer.
	 */
	public Server( String a_strBusComponentName, ServerActivationCallBack a_refASM )
	{
		IServerRuntime refServerRuntime = null;
		try
		    {
			    refServerRuntime = new ServerImpl(this, null );
				int iRC = CPPDispatch.initializeCOMImplLocal();
				if ( iRC != 0 )
					{	// FATAL ERROR , stop here
						a_refASM.setActivationError( "Error initializing COM/.NET (" + iRC + ")" );
						a_refASM.returnActivationError();
                        refServerRuntime.stopServerRuntime();
						return;
					}
		    }
		catch(ServerLicenseException refE)
			{
				s_logger.message(".NET SERVER: License error, " + refE.toString());
				a_refASM.setActivationError( refE.toString() );
				a_refASM.returnActivationError();
				return;
			}
		catch(UnsatisfiedLinkError refE)
			{
				s_logger.message(".NET SERVER: Installation error, " + refE.toString());
				a_refASM.setActivationError( refE.toString() );
				a_refASM.returnActivationError();
                                refServerRuntime.stopServerRuntime();
				return;
			}
		catch(NoClassDefFoundError refE)
			{
				s_logger.message(".NET SERVER: NoClassDefFoundError error, Check your installation");
				a_refASM.setActivationError(".NET SERVER: NoClassDefFoundError error, Check your installation");
				a_refASM.returnActivationError();
				return;
			}

		// Reached only after successful initialization; the component is started under the
		// callback's control, and the constructor returns right away.
		refServerRuntime.startActivationComponent( a_strBusComponentName, a_refASM );
	}

	/** Writes the string to the Java stdout */
	public void output(String a_strMsg)
		{
			System.out.println(a_strMsg);
		}
		/** Writes the error string to the Java stdout */
	public void error(String a_strError)
		{
			System.out.println(a_strError);
		}

	public static void main(String[] arrArgs)
		{
			String strBusComponentId = null;
            String strASMExe         = null;
			System.out.println("Server for .NET");
			System.out.println((new DotNetServerComponentInfo() ).getCopyrightMessage() );
			System.out.println();
			// Exactly one argument selects standalone mode with that bus component id.
			if (arrArgs.length == 1)
			{
				String strBC = arrArgs[0]; 
				s_logger.message(".NET SERVER: Starting BC='" + strBC + "'");
				new Server( strBC );
			}
			else if (arrArgs.length == 3)
			{
				String strParam1 =  arrArgs[1];
				// With three arguments, the second must match ASM_PORT, ignoring case. For
				// example, "MyBC -ASMP 5000" starts MyBC and reports to port 5000.
				if ( ASM_PORT.equalsIgnoreCase( strParam1 ) )
				{
					String strBC = arrArgs[0]; 
					String strASMPortNr = arrArgs[2];

					s_logger.message(".NET SERVER: Starting with ASM Activation BC='" + strBC + "' ASM-Port='" + strASMPortNr + "'");
					ServerActivationCallBack refASM = ServerActivationCallBack.getActivationCallBackASM();
					// A non-numeric port makes Integer.parseInt throw NumberFormatException out of
					// main.
					refASM.setASMPortNr(Integer.parseInt(strASMPortNr));
					new Server( strBC, refASM );
				}
				else
				{
					s_logger.message(".NET SERVER: Wrong arguments passed. expecting '" + ASM_PORT + "'");
					System.out.println("usage : Server <BusComponentId> [-asmp <ASM Port Nr>]");
					System.exit(1);
				}
	        }
	        else
			{
				// Any other argument count, including none or two, prints the usage text and exits
				// with code 1.
				System.out.println("usage : Server <BusComponentId> [-asmp <ASM Port Nr>]");
				s_logger.message(".NET SERVER: Started with incorrect arguments, showing usage.");
				System.exit(1);
			}
		}
}
