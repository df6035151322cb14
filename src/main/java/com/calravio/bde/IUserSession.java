package com.calravio.bde;

import com.calravio.bdeimpl.java.BdeManager;

/**
 * A user session groups BDE managers that share the login of one user.
 */
public interface IUserSession
{
	/**
	 * The manager then shares the login of this session's user.
	 */
	public void addManager(BdeManager manager) throws BdeException;

	public String getUserName();

	public void enableLicenseOverride(String licensingDll);

	public void enableLicenseOverrideWithId(String licensingDll, int uniqueId);
}
