/*
 * Provides one shared IReceiverControlListener whose onClose always returns false; the private
 * constructor keeps INSTANCE the only object.
 */
package com.calravio.bdeserver.impl;

import com.calravio.bdeserver.IReceiverControlListener;

/**
 * Default listener just returns constants
 */

final class DefaultControlListener implements IReceiverControlListener
{
	static DefaultControlListener getInstance()
	{
		return INSTANCE;
	}
	
	private DefaultControlListener() {}
	
	public boolean onClose()
	{
		return false;
	}
	
	private static final DefaultControlListener INSTANCE = new DefaultControlListener();
}
