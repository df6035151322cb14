/*
 * Starts the .NET connector with a Swing status window instead of a console. main shows the window
 * and initializes the native COM/.NET layer through CPPDispatch. Only after that does it create
 * ServerImpl, with the dialog as both application callback and dispatch observer, and start the
 * runtime through the dialog.
 */
package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import javax.swing.UIManager;

/***********************************************************************
**  DESCRIPTION    Server dialog for .NET
***********************************************************************/

public class ServerDialog extends BaseServerUI implements IServerApplicationCallBack 
{
 	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.b3.dotnet", "ServerDialog");  	
 	static
 	{
 		LoggerFactory.setApplicationName(LoggerFactory.APP_DOTNET_SERVER);
 	}


	/** The main method */
	public static void main(String[] arrArgs)
	{
		// A failure to set the Windows look and feel is ignored, leaving Swing's default.
		try
		{
			// Set the look and feel 
			UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"  ); 
		}
		catch ( Exception e ) 
		{
		}


		ServerDialog refServer = new ServerDialog();
		refServer.setServerResources
								( 
									new DotNetServerComponentInfo()			,
									"/com/garrarix/owimpl/b3/dotnet/icon16.gif"	, 
									"/com/garrarix/owimpl/b3/dotnet/dotnet.gif"	,    
									false
								);
		// The window is shown before native initialization, so the fatal errors below are reported
		// while it is on screen.
		refServer.show();
		try
			{
				int iErrorCode = CPPDispatch.initializeCOMImplLocal();
				if ( iErrorCode != 0 )
					{
						refServer.showFatalError( "Initialization of COM/Implementation failed" );
						System.exit( 1 );
					}

				ServerImpl  refBus	= new ServerImpl(refServer,refServer);
				refServer.startServerRuntime( refBus ); 
			}
		catch ( ServerLicenseException refException )
			{
				// A license failure is recorded on the dialog without exiting, unlike the
				// native-load and missing-class errors below.
				refServer.setInitError( refException.getMessage() );
			}
		catch(UnsatisfiedLinkError refE)
			{
				refServer.showFatalError( "Cannot start connector, Check your installation, "+ refE.getMessage() );
				System.exit( 1 );
			}
		catch(NoClassDefFoundError refE)
			{
				refServer.showFatalError( "Cannot start connector, OW Adapter not correctly installed, Check your installation" );
				System.exit( 1 );
			}

	}
}
