/*
 * Lets a backend take a plain user name and password: it wraps them in an IUserInfo from the
 * default toolkit and passes that object to the inherited setUserInfo.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;

public class AFC_Backend extends Backend
{
	public AFC_Backend(String clientLogicalName) {
		super(clientLogicalName);
	}

	public void setUserInfo(String appUser, String appPassword) throws BoiException {
		IUserInfo userInfo = BoiToolkit.getDefaultToolkit().createUserInfo();
		userInfo.setUsername(appUser);
		userInfo.setPassword(appPassword);
		super.setUserInfo(userInfo);
	}
}
