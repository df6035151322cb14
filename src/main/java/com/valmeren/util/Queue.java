package com.valmeren.util;

import java.util.LinkedList;

/**
 * A first-in first-out queue of bounded size shared between threads. put waits while the queue is
 * full and get waits while it is empty. blockForPutting closes the queue: nothing more is put,
 * waiting threads wake up, and get returns null once the queue is empty.
 */
public class Queue
{
	private final int m_capacity;
	private final LinkedList m_items = new LinkedList();
	private boolean m_closed = false;

	/**
	 * @param capacity the most elements the queue holds at the same time
	 */
	public Queue(int capacity)
	{
		m_capacity = capacity;
	}

	/**
	 * Adds the element at the end, waiting while the queue is full. On a closed queue the element
	 * is not added.
	 */
	public synchronized void put(Object element)
	{
		while (!m_closed && m_items.size() >= m_capacity) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		if (m_closed)
			return;
		m_items.addLast(element);
		notifyAll();
	}

	/**
	 * Takes the first element, waiting while the queue is empty and open.
	 * @return the element, or null when the queue is closed and empty (or the thread is
	 *         interrupted while waiting)
	 */
	public synchronized Object get()
	{
		while (!m_closed && m_items.isEmpty()) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
		if (m_items.isEmpty())
			return null;
		Object element = m_items.removeFirst();
		notifyAll();
		return element;
	}

	/**
	 * Closes the queue for putting and wakes every waiting thread; elements still queued can be
	 * taken with get.
	 */
	public synchronized void blockForPutting()
	{
		m_closed = true;
		notifyAll();
	}

	public synchronized int size()
	{
		return m_items.size();
	}
}
