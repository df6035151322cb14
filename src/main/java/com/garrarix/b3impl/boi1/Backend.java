/*
 * Sends control actions (ping, reset, statistics, deactivate, type and version query) to one bus
 * component over a Connection taken from ConnectionFactory, wrapping every BusException in a
 * BoiException built by Toolkit. User info and the license override key can be set only before the
 * first action. Each action method rejects a closed object, connects through Initialize() on first
 * use, then goes through sendControlMessage with the current timeout. close() hands the connection
 * back to the factory and closes it; finalize() calls close() if that has not happened.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.b3impl.connection.ConnectionFactory;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.exception.BusException;

import java.util.StringTokenizer;

public class Backend implements IBackend
{

	/**
	 * One logger shared by every Backend instance.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3impl.boi1", "Backend");   

    /**
     * Set once per class load by the static block and copied into each new instance's timeout.
     */
    private static long s_defaultTimeout;
    /**
     * Timeout passed with every control message; it can still change after initialization because
     * sendControlMessage reads it on each call.
     */
    private long m_Timeout = 0;  

    /**
     * Read only by Initialize() and only when the component id is not a backend reference; it is
     * cast to this package's UserInfo there, so another IUserInfo implementation fails with
     * ClassCastException.
     */
    private IUserInfo m_userinfo = null;

    /** If not null this is the license override data
     * 
     */
    private String m_LicenseOverride = null;

    /**
     * Starts as the id given to the constructor; on the backend-reference path Initialize()
     * replaces it with the connection's server component id.
     */
    private String m_busComponentId = null;     
    private ConnectionFactory m_ConnectionFactory = ConnectionFactory.getInstance();

    /**
     * Null until the first successful Initialize() and set back to null by a successful close().
     */
    private Connection m_Connection = null;

    private boolean m_initialized = false;

    /**
     * Set only by close(), and only once a connection has been released and closed without error.
     */
    private boolean m_closed = false;

    
    static
    {
        // Fallback of 60000 ms, kept when AdapterClientContext throws OWConfigurationException.
        s_defaultTimeout = 60000;      
        
        try {
            // Use the configured global timeout, if any
            s_defaultTimeout = AdapterClientContext.getCurrent().getTimeout();
        } catch (OWConfigurationException e) {
            // ignore, will just use the default        
        }
    }
    
    /**
     * Package-private; Toolkit.createBackend is the creation path in this package.
     */
    Backend(String p_busComponentId)
    {        
        m_busComponentId = p_busComponentId;
        m_Timeout = s_defaultTimeout;
    }

    
    public void setUserInfo(IUserInfo value) throws BoiException
    {
        // Rejected once connected or closed because Initialize() reads the user info only while it
        // builds the connection.
        if (m_initialized || m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already initialized, UserInfo needs to be set before first call."));
        }
        
        m_userinfo = value;
    }


    
    public void setLicenseOverrideKey(String value) throws BoiException
    {
        if (m_initialized || m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already initialized, sLicenseOverrideKey needs to be set before first call."));
        }
        
        m_LicenseOverride = value;
    }


    
    /**
     * @see IBackend
     */
    public void setTimeout(long l) throws BoiException
    {       
        // Unlike the setters above, this is allowed after initialization and fails only on a
        // closed object.
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        m_Timeout = l;
    }


    /**
     * @see IBackend
     */    
    public long getTimeout() throws BoiException
    {
        return m_Timeout;
    }

    
    
    
    /**
     * Action names sent as the control message action, each with an empty payload.
     */
    public static final String ACTION_PING          = "ping";
    public static final String ACTION_STATISTICS    = "getstats";        
    public static final String ACTION_DEACTIVATE    = "deactivate";    
    public static final String ACTION_TYPE_VERSION     = "gettypeandversion";    
    public static final String ACTION_RESET         = "reset";    

    
    
    /**
     * @see IBackend
     */    
    public long ping() throws BoiException  
    {
        
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        if (!m_initialized)
        {
            Initialize();
        }
            
        try {
            long starttime = System.currentTimeMillis();        
            sendControlMessage(ACTION_PING);
            long endTime = System.currentTimeMillis();
            
            // Wall-clock round trip in milliseconds, e.g. start 1000 and end 1042 give 42.
            long replyTime = (endTime - starttime);
            
            s_logger.message("Backend: PING: Reply from '"  + m_busComponentId + "'" + " took " + replyTime + " ms");
                        
            return replyTime;
        } catch (BusException e) {
            s_logger.message("Backend: Error pinging backend, " + e.getMessage());
            throw Toolkit.getInstance().createBoiException(new BusException("Error pinging backend, " + e.getMessage()));    
        }        
    }

    
    /**
     * Used only by reset(); the other methods write the same "Backend: " text inline.
     */
    public static final String LOG_PREFIX = "Backend: ";
    
    
    /**
     * @see IBackend
     */
    public void reset() throws BoiException            
    {
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        if (!m_initialized)
        {
            Initialize();
        }
        
        try {
            sendControlMessage(ACTION_RESET);
            return;            
        } catch (BusException e) {
            s_logger.message(LOG_PREFIX + "Error resetting backend statistics, " + e.getMessage());
            throw Toolkit.getInstance().createBoiException(new BusException("Error resetting backend statistics, " + e.getMessage()));    
        }            
        
    }

    
    /**
     * @see IBackend
    */    
    public Statistics statistics() throws com.garrarix.b3.boi1.BoiException
    {
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        if (!m_initialized)
        {
            Initialize();
        }
                    
        try {
            String reply = sendControlMessage(ACTION_STATISTICS);            
            s_logger.message("Backend: STATISTICS from '"  + m_busComponentId + "'" + " returned " + reply);
           
            Statistics stats = new Statistics();
            // The reply is split on '#'. StringTokenizer skips empty fields, so "10##3" yields two
            // tokens, not three, and fails the count check below.
            StringTokenizer tokenizer = new StringTokenizer(reply,"#");
            
            
            // Exactly ten fields are required, e.g. "10#2#3#4#1#0#0#0#500#60000" gives Total=10,
            // Function=2 and so on up to RunningTime=60000. The BoiException thrown here is not a
            // BusException, so the catch below does not wrap it a second time.
            if (tokenizer.countTokens() != 10)
            {
                s_logger.message("Backend: Error in data returned by server: " + reply);
                throw Toolkit.getInstance().createBoiException(new BusException("Error in data returned by server: " + reply));                    
            }
            
            // internal statistics  
            stats.Total                   = Integer.parseInt((String) tokenizer.nextElement());
            stats.Function                = Integer.parseInt((String) tokenizer.nextElement());
            stats.Query                   = Integer.parseInt((String) tokenizer.nextElement());
            stats.Update                  = Integer.parseInt((String) tokenizer.nextElement());
            stats.Control                 = Integer.parseInt((String) tokenizer.nextElement());
            stats.BusErrors               = Integer.parseInt((String) tokenizer.nextElement());
            stats.ApplicationErrors       = Integer.parseInt((String) tokenizer.nextElement());
            stats.FatalErrors             = Integer.parseInt((String) tokenizer.nextElement());
            // The last two fields are read as long, the first eight as int.
            stats.ProcessingTime          = Long.parseLong((String) tokenizer.nextElement());
            stats.RunningTime             = Long.parseLong((String) tokenizer.nextElement());
            
            return stats;
        } catch (BusException e) {
            s_logger.message("Backend: Error retreiving statistics backend, " + e.getMessage());
            throw Toolkit.getInstance().createBoiException(new BusException("Error retreiving statistics backend, " + e.getMessage()));    
        }            
    }

    
    /**
     * @see IBackend        
    */    
    public void deactivate()  throws com.garrarix.b3.boi1.BoiException
    {
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        if (!m_initialized)
        {
            Initialize();
        }
        
        try {
            sendControlMessage(ACTION_DEACTIVATE);
            return;            
        } catch (BusException e) {
            s_logger.message("Backend: Error deactivation backend, " + e.getMessage());
            throw Toolkit.getInstance().createBoiException(new BusException("Error deactivation backend, " + e.getMessage()));    
        }            
    }
    
    /**
     * Initializes connection to the server
     * 
     */        
    private void Initialize() throws BoiException                                      
    {
        // Logs whether user info was supplied. On the backend-reference path the user info is not
        // used anyway.
        if (m_userinfo != null)
        {           
            s_logger.message("Backend: Initializing Backend interface for '"  + m_busComponentId + "'" + ", with UserInfo set");            
        }
        else
        {
            s_logger.message("Backend: Initializing Backend interface for '"  + m_busComponentId + "'" + ", without UserInfo ");            
        }        
                
        try
        {      
            // if we already have a connection, release it and initialize again
            if (m_Connection != null)
            {
                // The flag is cleared before the old connection is released, so a failure anywhere
                // later leaves the object uninitialized and the next call tries again.
                m_initialized = false;
                m_ConnectionFactory.releaseConnection(m_Connection);                
                m_Connection.close();        
            }
            
            //if a backend reference is used for initialization the user info is not used
            if (m_ConnectionFactory.isBackendReference(m_busComponentId))
            {
                // Stays null unless a license override key was set, in which case the factory gets
                // a session that carries it.
                UserSession session = null;
                
                //if a license override was set, a user session must be created and passed to the connection
                if (m_LicenseOverride != null)
                {
                    session = new UserSession();
                    session.enableLicenseOverride(m_LicenseOverride);
                }                
                m_Connection = m_ConnectionFactory.giveConnectionFromBackendReference(m_busComponentId, session);
                
                // Later log messages and calls show the resolved server component id, not the
                // reference passed to the constructor.
                m_busComponentId = m_Connection.getServerComponentId();
            }
            else
            {
                m_Connection = m_ConnectionFactory.giveConnection(m_busComponentId, (UserInfo)m_userinfo);
            }                                                                          
            
            // Set only after a connection was obtained; the catch below clears it again on
            // failure.
            m_initialized = true;
        }
        catch (BusException e)
        {
            m_initialized = false;
            s_logger.message("Backend: Failed initializing Backend, " + e.getMessage());
            throw Toolkit.getInstance().createBoiException(new BusException("Error Initializing, " + e.getMessage()));
        }
    }



    /**
     * Returns the raw reply to the type-and-version action unparsed, after the same closed check
     * and lazy initialization as the other actions.
     */
    public String getType() throws BoiException
    {
        if (m_closed)
        {
            throw Toolkit.getInstance().createBoiException(new BusException("Backend Object is already closed"));
        }
        
        if (!m_initialized)
        {
            Initialize();
        }
        
        try {
            String reply = sendControlMessage(ACTION_TYPE_VERSION);            
            s_logger.message("Backend: GetType: Reply from '"  + m_busComponentId + "'" + " = '" + reply + "'");
            return reply;
        } catch (BusException e) {
            throw Toolkit.getInstance().createBoiException(new BusException("Error getting type from backend, " + e.getMessage()));    
        }        
    }
    
    
    private String sendControlMessage(String p_action) throws BusException
    {
        // Expects m_Connection to be set, which every caller ensures by running Initialize()
        // first.
        return m_Connection.sendControlMessage(p_action, "", m_Timeout);
    }

    
    public void close()
    {
        s_logger.message("Backend: Close Connection");
        
        // With no connection this only logs and leaves m_closed false, so the object can still
        // initialize and be used.
        if (m_Connection != null)
        {
            try {
                         
                // If the release or close below throws, the failure is only logged: m_Connection
                // keeps its value and m_closed stays false.
                m_initialized = false;                
                m_ConnectionFactory.releaseConnection(m_Connection);                
                m_Connection.close();
                m_Connection = null;
                m_closed = true;
            }
            catch (BusException y)
            {
                s_logger.message("Backend: Close Connection failed " + y.toString());
            }
        }
    
    }
    
    protected void finalize()
    {
        // Calls close() only when the object has not been closed yet.
        if (!m_closed)        
            close();
    }
    

    
 
}
