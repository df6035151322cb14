/*
 * Pairs a user session with the password it was created with and a count of connections using it.
 * Backend keeps one per user name, checks later logins with matchesPassword, counts each
 * connection and removes the entry once close brings the count to zero.
 */
package com.garrarix.b3impl.client;

import com.garrarix.b3impl.boi1.UserSession;

import java.security.MessageDigest;

/**
 * <p>
 * Provides functionality for re-using user sessions.
 * </p>
 */

class UserSessionWrapper
{
    private UserSession m_userSession;
    private int m_count;
    private String m_password;

    UserSessionWrapper(UserSession userSession)
    {
        m_userSession = userSession;
        m_count = 0;
    }

    UserSessionWrapper(UserSession userSession, String password)
    {
        this(userSession);
        m_password = password;
    }

    /**
     * False when either password is null, so a wrapper built without a password matches nothing;
     * otherwise the default-charset bytes are compared.
     */
    boolean matchesPassword(String password)
    {
        return (m_password != null) &&
               (password != null) &&
               MessageDigest.isEqual(m_password.getBytes(), password.getBytes());
    }

    UserSession getUserSession()
    {
        return m_userSession;
    }

    int getCount()
    {
        return m_count;
    }

    /**
     * The lock is on the class, so all wrappers share it, while getCount reads without it.
     */
    void increaseCount()
    {
        synchronized(UserSessionWrapper.class)
        {
            ++m_count;
        }
    }

    void decreaseCount()
    {
        synchronized(UserSessionWrapper.class)
        {
            --m_count;
        }
    }

    public boolean equals(Object object)
    {
        if (object instanceof UserSessionWrapper)
        {
            return m_userSession.equals(((UserSessionWrapper)object).m_userSession);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        return m_userSession.hashCode();
    }

}
