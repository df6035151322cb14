/*
 * User session that lets a BdeManager register itself, and that rejects a null manager.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.boi1.IUserInfo;

public class UserSession extends com.garrarix.b3impl.boi1.UserSession
{
    public UserSession(IUserInfo info)
    {
        super(info);
    }

    public void addManager(BdeManager manager) throws BdeImplCommunicationException
    {
        if (manager != null)
        {
            // Registration is delegated to the manager, which receives this session.
            manager.addToUserSession(this);
        }
        else
        {
            throw new BdeImplCommunicationException("Cannot add Manager to UserSession, when Manager is null");
        }
    }
}
