/*
 * Enumeration-style: test hasMoreElements before each call to nextElement.
 */
package com.calravio.bde;

/**
 * Iterates over messages.
 */
public interface IBdeMessageIterator
{
	public boolean hasMoreElements();

	public IBdeMessage nextElement() throws BdeException;
}
