package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.Iterator;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;

import java.util.NoSuchElementException;

/**
 * Implementation of the BOI interface
 * <code>Iterator</code>
 * <p>
 * This implementation is a wrapper for the class
 * <code>com.valmeren.bdf.Iterator</code>
 */
public class IteratorImpl implements Iterator
{
	/**
	 * The internal object
	 */
	private final com.valmeren.bdf.Iterator m_impl;

	/**
	 * The protected constructor
	 */
	protected IteratorImpl()
	{
		// Leaves m_impl null; every public method would then throw NullPointerException unless a
		// subclass overrides it.
		m_impl = null;
	}

	IteratorImpl(Query calQuery, BusinessDocumentManager bdmManager, Class businessObjectClass)
	{
		m_impl = new com.valmeren.bdf.Iterator(calQuery, bdmManager, businessObjectClass);
	}

	/**
	 * Package protected constructor
	 */
	IteratorImpl(com.valmeren.bdf.Iterator p_impl)
	{
		m_impl = p_impl;
	}

	/**
	 * Returns the wrapped iterator of the given instance
	 */
	protected static com.valmeren.bdf.Iterator getIteratorImpl(IteratorImpl boi)
	{
		return boi.getImpl();
	}

	/**
	 * Package protected accessor for the wrapped iterator
	 */
	com.valmeren.bdf.Iterator getImpl()
	{
		return m_impl;
	}

	public boolean hasMoreElements() throws BoiException, BoiApplicationException
	{
		try
		{
			return m_impl.hasMoreElements();
		}
		catch (BusException e)
		{
			throw Toolkit.getInstance().createBoiException(e);
		}
	}

	public BusinessObject nextElement() throws BoiException, BoiApplicationException, ClassCastException, NoSuchElementException
	{
		try
		{
			BusinessElement element = m_impl.nextElement();
			// A null or unmapped element is handled by elementToBo; only BusException is
			// translated here.
			return Toolkit.getInstance().elementToBo(element);
		}
		catch (BusException e)
		{
			throw Toolkit.getInstance().createBoiException(e);
		}
	}

	public void setFetchSize(int size)
	{
		// Only a hint for the next buffer fill; it is passed through unchecked.
		m_impl.hintNextBufferSize(size);
	}
}
