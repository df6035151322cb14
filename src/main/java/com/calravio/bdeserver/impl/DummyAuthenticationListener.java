/*
 * Provides one shared IAuthenticationListener that accepts every name and password pair, returning
 * true without looking at either; getInstance returns the single INSTANCE.
 */
package com.calravio.bdeserver.impl;

import com.calravio.bdeserver.IAuthenticationListener;

/**
 * Dummy listener just returns constants
 */

final class DummyAuthenticationListener implements IAuthenticationListener
{
	static DummyAuthenticationListener getInstance()
	{
		return INSTANCE;
	}
	
	private DummyAuthenticationListener() {}
	
	public boolean checkUserNameAndPassword(String name, String password)
	{
		return true;
	}
	
	private static final DummyAuthenticationListener INSTANCE = new DummyAuthenticationListener();
}
