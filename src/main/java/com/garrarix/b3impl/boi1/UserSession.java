/*
 * Carries the user info and optional license override data that a session gives to a business
 * object manager. The user info is either a copy of the caller's or, for a null argument, the
 * operating-system user name with an empty password. Each enableLicenseOverride call replaces the
 * earlier license data.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.dom.LicenseInfoCoImpl;
import com.valmeren.exception.BusException;

public class UserSession implements IUserSession
{       
	private UserInfo    		m_userInfo;
	private LicenseInfoCo     	m_licenseInfo;

	/**
	 * Leaves user info and license info null; Backend.Initialize() uses this form to carry only a
	 * license override.
	 */
	public UserSession()
	{
	}
	
	/**
	 * True only when the caller supplied user info to the one-argument constructor.
	 */
	public boolean bUserSetUserInfo = false;
    
	public UserSession(IUserInfo userinfo)
    {
        if (userinfo == null)
        {
        	m_userInfo = new UserInfo();                        
            String sUserName = System.getProperty("user.name");            
            String sPassword = "";      
            
            m_userInfo.setUsername(sUserName);
            m_userInfo.setPassword(sPassword);
        }
        else
        {
        	bUserSetUserInfo = true;
            // Copies the caller's object, so the argument must be this package's UserInfo or the
            // cast throws ClassCastException.
            m_userInfo = new UserInfo((UserInfo) userinfo);
        }        
    }
		
	public String getUserName()
	{
		return m_userInfo.getUsername();
	}
	
    public UserInfo getUserInfo()
    {
        return m_userInfo;
    }


    public void addManager(BusinessObjectManager oManager) throws BoiException
    {
        try {
            // A null manager is reported as a BoiException; it is wrapped only once because
            // BoiException is not a BusException.
            if (oManager == null)
            {
                BusException e = new BusException("Cannot add Manager to UserSession, when Manager is null");
                throw Toolkit.getInstance().createBoiException(e);            
            }
            
            Toolkit.getInstance().bomToBdm(oManager).addToUserSession(this);

        } catch (BusException e) {
            throw Toolkit.getInstance().createBoiException(e);
        }        
    }

	/**
	 * Store data to override license
	 *
	 */	
    public void enableLicenseOverride(String licenseKey)
    {
    	LicenseInfoCoImpl info = new LicenseInfoCoImpl();
    	// Same as enableLicenseOverrideWithId with the id set to 0.
    	info.setOverrideData(licenseKey, 0);
    	m_licenseInfo = info;
    }


	/**
	 * Store data to override license
	 *
	 */	
	public void enableLicenseOverrideWithId(String p_licenseKey, int p_id)
	{
		LicenseInfoCoImpl info = new LicenseInfoCoImpl();
		info.setOverrideData(p_licenseKey, p_id);
		m_licenseInfo = info;
	}

	/**
	 * For internal use only
	 * 
	 */
	public LicenseInfoCo getLicenseInfo()
	{
		return m_licenseInfo;
	}  
}
