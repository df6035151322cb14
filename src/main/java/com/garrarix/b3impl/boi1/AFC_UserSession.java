/*
 * Wraps a UserSession that is built either without user info or from a user name and password.
 * Manager registration, license override setup and the user name lookup are all forwarded to it.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.IUserInfo;
import com.valmeren.exception.BusException;

public class AFC_UserSession 
{
	public AFC_UserSession()
	{
		// No user info is given to the session in this form.
		m_us = new UserSession(null);		
	}
	
	public AFC_UserSession(String pUserName, String pPassword)
	{
		IUserInfo userInfo = new UserInfo();
        userInfo.setPassword(pPassword);
        userInfo.setUsername(pUserName);
        m_us = new UserSession(userInfo);
	}

    public void addManager(AFC_BusinessObjectManagerImpl pManager) throws BusException
    {
        // Registration runs from the manager's side: the manager is passed the wrapped session and
        // adds itself to it.
        pManager.addToUserSession(m_us);
    }

    public void enableLicenseOverride(String configFile)
    {
        m_us.enableLicenseOverride(configFile);
    }

    public void enableLicenseOverrideWithId(String configFile,int idleTimeOut)
    {
        m_us.enableLicenseOverrideWithId(configFile,idleTimeOut);
    }

    public String getUserName()
    {
        return m_us.getUserName();
    }

    private UserSession m_us;
}
