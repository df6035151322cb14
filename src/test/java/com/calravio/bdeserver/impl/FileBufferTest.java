/*
 * Writes event files into a fresh temporary folder, runs the buffer's loop on a daemon thread, and
 * records each event the listener receives as "entity:string" in m_received. The waits poll that
 * list under its lock. Afterwards the folder is checked for the files the buffer removed.
 */
package com.calravio.bdeserver.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The persistent event queue: events stored in the queue folder by an earlier run are replayed
 * oldest first after a restart, new events are stored and passed on, and each file goes once it
 * is handled.
 */
public class FileBufferTest
{
	private File m_dir;
	/**
	 * Written by the worker thread and read by the test thread. Each add and each wait
	 * synchronizes on the list, and notifyAll wakes awaitReceived.
	 */
	private final List m_received = new ArrayList();

	private final IStringEventListener m_listener = new IStringEventListener()
	{
		public void onEvent(IStringEvent event)
		{
			synchronized (m_received)
			{
				m_received.add(event.getEventEntity() + ":" + event.getString());
				m_received.notifyAll();
			}
		}
	};

	@Before
	public void createQueueFolder() throws Exception
	{
		// createTempFile reserves a unique name as a file; deleting it and calling mkdirs turns
		// that name into an empty folder.
		m_dir = File.createTempFile("bdequeue", "");
		m_dir.delete();
		m_dir.mkdirs();
	}

	@After
	public void removeQueueFolder()
	{
		File[] files = m_dir.listFiles();
		// listFiles returns null if the folder is already gone, and the loop checks for that.
		for (int i = 0; files != null && i < files.length; i++)
			files[i].delete();
		m_dir.delete();
	}

	private void store(String name, String content) throws Exception
	{
		FileOutputStream out = new FileOutputStream(new File(m_dir, name));
		out.write(content.getBytes("UTF8"));
		out.close();
	}

	private void awaitReceived(int count) throws InterruptedException
	{
		// There is a 5-second deadline, and wait(100) rechecks the condition even if a notify is
		// missed. On timeout the method returns quietly and leaves the assertions to report the
		// failure.
		long end = System.currentTimeMillis() + 5000;
		synchronized (m_received)
		{
			while (m_received.size() < count && System.currentTimeMillis() < end)
				m_received.wait(100);
		}
	}

	@Test
	public void storedEventsAreReplayedInOrderThenNewOnes() throws Exception
	{
		// The files are written out of order. Sorted by timestamp and then sequence, they give
		// Items 1a, Orders 1b, Orders 2, which is the order the assertion expects. The text before
		// '#' becomes the entity.
		store("1700000000001-0001.event", "Orders#<e>2</e>");
		store("1700000000000-0002.event", "Orders#<e>1b</e>");
		store("1700000000000-0001.event", "Items#<e>1a</e>");
		// Without the .event ending this file is neither replayed nor removed, so it must be the
		// only file left at the end.
		store("notes.txt", "not an event");

		FileBuffer buffer = new FileBuffer("bc1", m_dir.getPath());
		buffer.setListener(m_listener);
		buffer.processQueue();
		Thread worker = new Thread(buffer);
		worker.setDaemon(true);
		worker.start();
		awaitReceived(3);

		// The '#' in this string reaches the listener intact, as the expected
		// "Orders:<e>new#1</e>" shows.
		buffer.addToQueue(new IStringEvent()
		{
			public String getString() { return "<e>new#1</e>"; }
			public String getEventEntity() { return "Orders"; }
		});
		awaitReceived(4);
		buffer.stopProcessing();

		assertEquals("[Items:<e>1a</e>, Orders:<e>1b</e>, Orders:<e>2</e>, Orders:<e>new#1</e>]", m_received.toString());
		String[] left = m_dir.list();
		// The files may be removed after delivery, so the folder is polled for up to 50 × 20 ms =
		// 1 s until one file is left.
		for (int i = 0; i < 50 && left.length > 1; i++)
		{
			Thread.sleep(20);
			left = m_dir.list();
		}
		assertEquals(1, left.length);
		assertTrue(left[0], left[0].equals("notes.txt"));
	}

	@Test
	public void pausedBufferKeepsNewEventsUntilResumed() throws Exception
	{
		FileBuffer buffer = new FileBuffer("bc1", m_dir.getPath());
		buffer.setListener(m_listener);
		buffer.processQueue();
		Thread worker = new Thread(buffer);
		worker.setDaemon(true);
		worker.start();
		// The test waits up to 250 × 20 ms = 5 s for the worker to block idle in WAITING before
		// stopping it.
		for (int i = 0; i < 250 && worker.getState() != Thread.State.WAITING; i++)
			Thread.sleep(20);

		buffer.stopProcessing();
		worker.join(2000);
		// stopProcessing must end the run loop, so the worker thread exits within the join
		// timeout.
		assertFalse("worker still running after stop", worker.isAlive());
		buffer.addToQueue(new IStringEvent()
		{
			public String getString() { return "<e>paused</e>"; }
			public String getEventEntity() { return "Orders"; }
		});
		// With no worker running, the event stays undelivered for these 300 ms.
		Thread.sleep(300);
		assertEquals("[]", m_received.toString());

		// processQueue followed by a new worker thread resumes delivery, and the held event
		// arrives.
		buffer.processQueue();
		worker = new Thread(buffer);
		worker.setDaemon(true);
		worker.start();
		awaitReceived(1);
		buffer.stopProcessing();
		assertEquals("[Orders:<e>paused</e>]", m_received.toString());
	}
}
