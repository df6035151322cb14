package com.valmeren.util;

import java.util.Hashtable;
import java.util.LinkedHashSet;

/**
 * A Hashtable holding at most a given number of entries: putting a new key into a full cache
 * drops the least recently used entry (the one whose key was longest ago put or read with get).
 */
public class MRUCache extends Hashtable
{
	private final int m_max;

	/** The keys, least recently used first. */
	private final LinkedHashSet m_order = new LinkedHashSet();

	/**
	 * @param max the most entries the cache holds
	 */
	public MRUCache(int max)
	{
		m_max = max;
	}

	public synchronized Object get(Object key)
	{
		Object value = super.get(key);
		if (value != null)
			touch(key);
		return value;
	}

	public synchronized Object put(Object key, Object value)
	{
		Object old = super.put(key, value);
		touch(key);
		if (m_order.size() > m_max) {
			Object eldest = m_order.iterator().next();
			remove(eldest);
		}
		return old;
	}

	public synchronized Object remove(Object key)
	{
		m_order.remove(key);
		return super.remove(key);
	}

	public synchronized void clear()
	{
		m_order.clear();
		super.clear();
	}

	/** Moves the key to the most recently used end. */
	private void touch(Object key)
	{
		m_order.remove(key);
		m_order.add(key);
	}
}
