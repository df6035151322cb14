package com.valmeren.services.runtime;

import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Routes parsed business documents to the manager that handles them. A manager is registered
 * under a correlation id (the Guid of a request it waits an answer for), or under a sender
 * component and/or an XML tag name, the other values being null. A lookup finds only what was
 * registered under exactly the same three values.
 */
public class Registry
{
	/** Managers by Key. */
	private static final Hashtable s_managers = new Hashtable();

	/** Class of the default manager, created on first use by getDefaultManager. */
	private static final String DEFAULT_MANAGER_CLASS = "com.valmeren.bdf.BusinessDocumentManager";

	private static Object s_defaultManager = null;

	public static void registerManager(Guid guid, IComponentId component, String tag, Object manager)
	{
		// Replaces any manager already registered under the same three values. Hashtable rejects a
		// null manager with NullPointerException.
		s_managers.put(new Key(guid, component, tag), manager);
	}

	public static void unRegisterManager(Guid guid, IComponentId component, String tag)
	{
		s_managers.remove(new Key(guid, component, tag));
	}

	/**
	 * @return the manager registered under these values, null if there is none
	 */
	public static Object getManager(Guid guid, IComponentId component, String tag)
	{
		// All three values must match, nulls included. A manager under (null, sender, "Order") is
		// not found by (null, sender, null).
		return s_managers.get(new Key(guid, component, tag));
	}

	/**
	 * Gets the manager for documents no registered manager handles. It is a
	 * com.valmeren.bdf.BusinessDocumentManager, created on the first call (it is named by class,
	 * as the bdf package builds on this one).
	 * @exception BusException if the default manager cannot be created
	 */
	public static synchronized Object getDefaultManager() throws BusException
	{
		// Synchronized, so at most one default manager is created. If creation fails, the field
		// stays null and the next call tries again.
		if (s_defaultManager == null) {
			try {
				s_defaultManager = Class.forName(DEFAULT_MANAGER_CLASS).getDeclaredConstructor().newInstance();
			} catch (InvocationTargetException e) {
				// A BusException thrown by the constructor is passed on as is, and other causes
				// are wrapped.
				if (e.getCause() instanceof BusException)
					throw (BusException) e.getCause();
				throw new BusException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new BusException(e);
			}
		}
		return s_defaultManager;
	}

	/**
	 * The Guid, component and tag a manager is registered under; any of them may be null.
	 */
	private static class Key
	{
		private final Guid m_guid;
		private final IComponentId m_component;
		private final String m_tag;

		Key(Guid guid, IComponentId component, String tag)
		{
			m_guid = guid;
			m_component = component;
			m_tag = tag;
		}

		public boolean equals(Object o)
		{
			if (!(o instanceof Key))
				return false;
			Key k = (Key) o;
			return Objects.equals(m_guid, k.m_guid) && Objects.equals(m_component, k.m_component)
				&& Objects.equals(m_tag, k.m_tag);
		}

		public int hashCode()
		{
			// Consistent with equals. Objects.hash accepts null parts.
			return Objects.hash(m_guid, m_component, m_tag);
		}
	}
}
