/*
 * Runs the server behind a Swing window. It sets the look and feel and shows the dialog with its
 * icons, then reads the configuration, calls registerBO.register, and starts a JamesServerImpl
 * that takes the dialog as both of its call-backs.
 */
package com.valmeren.java.james;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import javax.swing.UIManager;

/**
 * James Server UI
 */
public class JamesDialog extends BaseServerUI implements IServerApplicationCallBack {

	/**
	 * Determine our logger object
	 */
	private final static ILogger s_logger = LoggerFactory.createLogger(
			"com.valmeren.java.james", "JamesDialog");

	static {
		LoggerFactory.setApplicationName(LoggerFactory.APP_JAVA_SERVER);
	}


	public static void main(String args[]) {

		boolean local = true;

		try {
			// If this look and feel cannot be set, the exception is ignored and the default stays.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e) {
		}


		JamesDialog rf = new JamesDialog();
		rf.setServerResources(new AdapterComponentInfo(), "/com/valmeren/java/james/icon16.gif", "/com/valmeren/java/james/james.gif", local);
		rf.show();

		//-------------------------------------------------------------------------
		// James configresource implementation
		//-------------------------------------------------------------------------

		try
		{
			registerSC my_registerSC=new registerSC();
			my_registerSC.readConfigFile();
			registerBO my_registerBO=new registerBO(); // and now register the java objects described in class registerBO 
			// No server exists yet at this point, so null is passed as the registration target.
			my_registerBO.register(null);
			rf.startServerRuntime(new JamesServerImpl(rf, rf,my_registerSC));
		}
		catch(ServerLicenseException e) {
			// A license failure is shown in the open dialog instead of ending the program.
			rf.setInitError(e.getMessage());
		}
		catch (NoClassDefFoundError ncdfe) {
			// installation incomplete: prevent the program from starting
			String msg = "Cannot start connector, OW Adapter not correctly installed, Check your installation";
			rf.showFatalError(msg);
			System.exit(1);
		}
		catch(Exception e) {
			// Any other exception ends the process with code 1 and shows no message.
			System.exit(1);
		}
	}

}
