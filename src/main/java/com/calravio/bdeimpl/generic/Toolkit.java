/*
 * Factory for user sessions, BDE filters and BDE selections, with either no user info or user info
 * holding the given credentials.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3impl.boi1.UserInfo;

public class Toolkit
{
    public Toolkit()
    {
    }

    public UserSession createUserSession()
    {
        // The session is created with null user info, so no credentials are attached.
        UserSession us = new UserSession(null);
        return us;

    }

    public UserSession createUserSession(String username, String password)
    {
        BoiToolkit tk = BoiToolkit.getDefaultToolkit();
        // The default BoiToolkit builds the user info, which is cast to UserInfo so that password
        // and username can be set.
        UserInfo info = (UserInfo) tk.createUserInfo();
        info.setPassword(password);
        info.setUsername(username);

        UserSession us = new UserSession(info);
        return us;
    }

    public BdeFilterImpl createBdeFilter()
    {
        BdeFilterImpl impl = new BdeFilterImpl();
        return impl;
    }

    public BdeSelectionImpl createBdeSelection()
    {
        BdeSelectionImpl impl = new BdeSelectionImpl();
        return impl;
    }
}
