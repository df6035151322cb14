/*
 * Provides the server runtime for the database adapter. The constructor gets the driver through
 * Driver.getDriver and stores it in a static field, and if that fails, construction throws. Each
 * call to createServerRuntimeInstance builds a ServerInstance from that shared driver and the
 * dialog. StopServer closes the driver and releaseServerRuntimeInstance closes one instance;
 * failures in both are only logged.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ServerRuntimeImpl;
import com.garrarix.b3.server.ServerRuntimeInstance;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.Driver;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public class ServerImpl extends ServerRuntimeImpl
{

	ServerImpl(IServerApplicationCallBack iserverapplicationcallback, ServerDialog dialog) throws ServerLicenseException, Exception
	     {
	        super(iserverapplicationcallback, 0xd0998b76, "Adapter for BaanERP DB Driver", false);
	        m_Dialog = null;
	        m_Dialog = dialog;
	        s_logger.message(LOG_PREFIX + "Creating BaanERP DB Driver");
	        try
	        {
	            // The driver reference is static, so every ServerImpl and every instance it
	            // creates shares it, and a later constructor call replaces it.
	            m_baanDBDriver = Driver.getDriver();
	            s_logger.message(LOG_PREFIX + "Version = " + m_baanDBDriver.getVersion());
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.errorException(sqlexception);
	            // Logs the full exception, then rethrows a plain Exception carrying only the
	            // driver's reason text.
	            throw new Exception("Cannot initialize BaanDBDriver, " + sqlexception.getReason());
	        }
	    }

	    public void StopServer()
	    {
	        try
	        {
	            s_logger.message(LOG_PREFIX + "Closing BaanERP DB Driver");
	            m_baanDBDriver.close();
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.errorException(sqlexception);
	        }
	    }

	    public ServerRuntimeInstance createServerRuntimeInstance()
	    {
	        s_logger.message(LOG_PREFIX + "createServerRuntimeInstance: Create new server instance");
	        // Each call builds a new instance; this class keeps no list of them, so closing one is
	        // done only through releaseServerRuntimeInstance.
	        ServerInstance serverinstance = new ServerInstance(m_Dialog, m_baanDBDriver);
	        return serverinstance;
	    }

	    public void releaseServerRuntimeInstance(ServerRuntimeInstance serverruntimeinstance)
	    {
	        s_logger.message(LOG_PREFIX + "releaseServerRuntimeInstance: Close server instance");
	        try
	        {
	            serverruntimeinstance.close();
	        }
	        catch(ServerException serverexception)
	        {
	            s_logger.errorMessage(LOG_PREFIX + "Error closing server instance");
	        }
	    }

	    private ServerDialog m_Dialog;
	    public static String LOG_PREFIX = "ERP DB (Server): ";
	    private static final ILogger s_logger;
	    private static Driver m_baanDBDriver = null;
	    static Class serverImplClass;
	    static 
	    {
	    	s_logger = LoggerFactory.createLogger(serverImplClass != null ? serverImplClass : (serverImplClass = loadClass("com.selnedor.ow.BaanERP.ServerImpl")));
	    }
	    static Class loadClass(String s)
	        {
	         try
	            {
	            return Class.forName(s); } catch (ClassNotFoundException classnotfoundexception) { throw new NoClassDefFoundError(classnotfoundexception.getMessage()); }
	         }
	}
