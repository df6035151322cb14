/*
 * Holds a username and password in a UserInfoCo object. The public accessors pass false as the
 * flag argument of the inner getters and setters, while the copy constructor passes true on every
 * read and write. getInternalObject() hands out the inner object itself.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.IUserInfo;
import com.valmeren.co.UserInfoCo;
import com.valmeren.co.dom.UserInfoCoImpl;

/*
 * Class to hold User Info objects
 * 
 */
public class UserInfo implements IUserInfo
{
    UserInfoCo	m_impl;
    
    protected UserInfo()
    {
        m_impl = new UserInfoCoImpl();
    }
    
    /**
     * Builds a new inner object rather than sharing the source's, so later changes to either
     * UserInfo do not affect the other.
     */
    public UserInfo(UserInfo info)
    {
    	UserInfoCo internalObject = info.getInternalObject();
        m_impl = new UserInfoCoImpl();
        m_impl.setPassword(internalObject.getPassword(), true);
        m_impl.setUsername(internalObject.getUsername(true), true);
    }
    
    public UserInfo(UserInfoCoImpl userinfo)
    {
        m_impl = userinfo;
    }

    public String getUsername()
    {
        return m_impl.getUsername(false );
    }
    
    public void setUsername(String value)
    {
        m_impl.setUsername(value, false );
    }
    
    public void setPassword(String value)
    {
        m_impl.setPassword(value, false );        
    }
    
    /**
     * for internal use only
     */
    public UserInfoCo getInternalObject()
    {
        return m_impl;
    }
}
