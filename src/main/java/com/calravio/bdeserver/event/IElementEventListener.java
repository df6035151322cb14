package com.calravio.bdeserver.event;

import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.xml.IElementEvent;

/*
*
*IElementEventListener
*/

public interface IElementEventListener
{
	/**
	 *  Gets called when an event arrives
	 * @param elementEvent:an Incoming IElementEvent
	 * @throws BdeImplResultException
	 */
 	public void onEvent(IElementEvent elementEvent) throws BdeImplResultException;
}
