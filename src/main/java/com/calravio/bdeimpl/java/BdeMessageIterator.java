/*
 * A typed iterator over message entities: nextElement casts each element from the base iterator to
 * IBdeMessage, and _createBde supplies a new, empty BdeMessage on each call.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.IBdeMessage;
import com.calravio.bde.IBdeMessageIterator;

public class BdeMessageIterator extends BdeIterator implements IBdeMessageIterator
{
	public IBdeMessage nextElement() throws BdeException
	{
		return (IBdeMessage)super._nextElement();
	}

	protected BusinessDataEntity _createBde()
	{
		return new BdeMessage();
	}

}
