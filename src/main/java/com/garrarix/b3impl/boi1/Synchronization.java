package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiSynchronizationException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.ISynchronization;
import com.valmeren.bdf.BusSynchronizationException;
import com.valmeren.exception.BusException;

/**
 * Implementation of the BOI interface <code>ISynchronization</code>.
 * <p>
 * This implementation is a wrapper for the class <code>
 * com.valmeren.bdf.Synchronization</code>.
 */
public class Synchronization implements ISynchronization
{
	/**
	 * The internal object.
	 */
	private com.valmeren.bdf.Synchronization m_impl;

	/**
	 * The package-private constructor.
	 *
	 * @throws BoiException if it wasn't possible to
	 *                           create the object.
	 */
	Synchronization() throws BoiException
	{
		try
		{
			m_impl = new com.valmeren.bdf.Synchronization();
		}
		catch (BusException e)
		{
			throw Toolkit.getInstance().createBoiException(e);
		}
	}

	public void addManager(BusinessObjectManager manager) throws BoiException
	{
		try
		{
			// The manager is converted to its internal document manager before registration.
			m_impl.addManager(Toolkit.getInstance().bomToBdm(manager));
		}
		catch (BusException e)
		{
			throw Toolkit.getInstance().createBoiException(e);
		}
	}

	public void execute() throws BoiException, BoiSynchronizationException
	{
		try
		{
			m_impl.execute();
		}
		catch (BusSynchronizationException e)
		{
			// The cast assumes createBoiException maps a BusSynchronizationException to
			// BoiSynchronizationException; this catch must precede the general BusException one.
			throw (BoiSynchronizationException) Toolkit.getInstance().createBoiException(e);
		}
		catch (BusException e)
		{
			throw Toolkit.getInstance().createBoiException(e);
		}
	}
}
