/*
 * Starts the server inside a Swing dialog. main tries to set a named look and feel, gives the
 * dialog its component info and icon resources, creates a ServerImpl with the dialog as both
 * callback arguments and shows the dialog. If startup throws, the dialog is still shown and
 * receives the error text through setInitError.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import javax.swing.UIManager;

public class ServerDialog extends BaseServerUI implements IServerApplicationCallBack
{

	/**
	 * dialogClass has no initializer, so the class cached here by classForName keeps its value.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger(ServerDialog.dialogClass == null ? (ServerDialog.dialogClass = classForName("com.selnedor.ow.BaanERP.ServerDialog")) : ServerDialog.dialogClass);

	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_BAAN_DB_DRIVER);
	}

	public static void main(String[] args)
	{
		try
		{
		  // If this look and feel cannot be loaded, the exception is ignored and Swing keeps its
		  // current look and feel.
		  UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
		}
		catch (Exception evt) {}

		s_logger.message("Start Adapter for Baan DB Driver Server GUI");
		ServerDialog sd = new ServerDialog();
		sd.setServerResources(new BaanDBDriverAdapterComponentInfo(), "/com/selnedor/ow/BaanERP/icon16.gif", "/com/selnedor/ow/BaanERP/baanerp.gif", false);
		try
		{
		  // The dialog is shown only after startServerRuntime returns. In both catch branches it
		  // is shown first and then given the error text, using the message for license errors and
		  // toString for anything else.
		  sd.startServerRuntime(new ServerImpl(sd, sd));
		  sd.show();
		} catch (ServerLicenseException e)
		{
		  sd.show();
		  sd.setInitError(e.getMessage());
		}
		catch (Exception e3)
		{
		  sd.show();
		  sd.setInitError(e3.toString());
		}
	}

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

    static Class dialogClass;
}
