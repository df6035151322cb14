package com.garrarix.b3impl.client;

import com.garrarix.b3.Info;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3impl.boi1.UserSession;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.exception.BusException;

import java.util.Hashtable;

/**
 * <p>
 * Provides utility methods to work with the backend. Also provides
 * functionality for the re-use of user sessions.
 * </p>
 */

class Backend
{

	private static final ILogger s_logger = LoggerFactory.createLogger(Backend.class);
	/**
	 * Shared by all callers and keyed by user name; initialize and close hold its lock while they
	 * look up, register or remove an entry and change its use count.
	 */
	private static Hashtable m_userSessions = new Hashtable();
	
	
    /**
     * A null user name or password skips the shared session entirely and only the backend is
     * initialized; with a null backendId the default backend must be configured.
     */
    static BusinessDocumentManager initialize(String backendId, String userName, String password) throws BusException
    {
        if ((backendId == null) && 
            (Info.getDefaultBackendId().equals("")))
        {
            throw new BusException("Default Backend is not configured.");
        }

        UserSession userSession = null;
        BusinessDocumentManager manager = new BusinessDocumentManager();

        if ((userName != null) &&
            (password != null))
        {
            userSession = null;
            UserSessionWrapper userSessionWrapper = null;
            
            // Looking up or registering the session and raising its use count are one step, so
            // one session is made per user name and close cannot remove it in between.
            synchronized (m_userSessions)
            {
                // Is this user already connected?

                if (m_userSessions.containsKey(userName))
                {
                    // A cached session is reused only when the password matches the one it was first
                    // opened with; otherwise the call fails without touching the count.
                    userSessionWrapper = (UserSessionWrapper)m_userSessions.get(userName);
                    if (!userSessionWrapper.matchesPassword(password))
                    {
                        throw new BusException("Invalid user name or password.");
                    }
                    userSession = (UserSession)userSessionWrapper.getUserSession();
                }
                else
                {
                    BoiToolkit boiToolkit = BoiToolkit.getDefaultToolkit();
                    IUserInfo userInfo = boiToolkit.createUserInfo();
                    userInfo.setUsername(userName);
                    userInfo.setPassword(password);
                    userSession = (UserSession)boiToolkit.createUserSession(userInfo);
                    userSessionWrapper = new UserSessionWrapper(userSession, password);
                    // A new session is registered before its use count is raised, so the count is 1
                    // after the first successful initialize.
                    m_userSessions.put(userName, userSessionWrapper);
                }

                // The manager must be closed before it can be attached to the user session.
                if (manager.getConnection() != null)
                {
                    manager.close();
                }

                manager.addToUserSession(userSession);
                // Each initialize with credentials adds one use; close must be called once per use for
                // the entry to leave the table.
                userSessionWrapper.increaseCount();
            }
        }

        manager.initialize(backendId);
        return manager;
    }

    /**
     * Close errors are only logged, so the session count is still decreased and the entry removed
     * at zero.
     */
    static void close(BusinessDocumentManager manager, String userName)
    {
        try{
            manager.close();
        }catch(BusException be){
            s_logger.message(be.getMessage());
        }

        if (userName != null)
        {
            synchronized (m_userSessions)
            {
                UserSessionWrapper userSessionWrapper = (UserSessionWrapper)m_userSessions.get(userName);
                if (userSessionWrapper != null)
                {
                    userSessionWrapper.decreaseCount();

                    // The entry is dropped only when the last user of this name has closed.
                    if (userSessionWrapper.getCount() == 0)
                    {
                        m_userSessions.remove(userName);
                    }
                }
            }
        }

    }



}
