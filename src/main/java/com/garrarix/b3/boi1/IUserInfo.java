package com.garrarix.b3.boi1;

/**
 * An interface to set the basic login information of a user.
 * Methods to set this information are supplied.
 * <br>
 * Currently no parameters which refer to languages or other items are
 * supported.
 */
public interface IUserInfo
{
	/**
	 * set username
	 * @param  username   username to set
	 */
	public void setUsername(String username);
	/**
	 * set password
	 * @param  password   password to set
	 */
	public void setPassword(String password);
}
