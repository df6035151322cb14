/*
 * Tests the bounded blocking Queue across threads. get waits while the queue is empty, put waits
 * while it is full, and items come out in put order. blockForPutting closes the queue and wakes
 * waiting readers and writers. After closing, further puts are dropped, queued items can still be
 * taken, and get then returns null instead of waiting.
 */
package com.valmeren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QueueTest
{
	/**
	 * The JUnit timeout fails the test after 5000 ms instead of letting it hang if a waiting
	 * thread is never woken.
	 */
	@Test(timeout = 5000)
	public void getWaitsForPutAndKeepsOrder() throws Exception
	{
		final Queue queue = new Queue(10);
		// An array lets the anonymous thread hand back results. join makes its writes visible to
		// the test thread.
		final Object[] got = new Object[2];
		Thread reader = new Thread() {
			public void run() {
				got[0] = queue.get();
				got[1] = queue.get();
			}
		};
		reader.start();
		// The pause gives the reader time to reach get and block; the isAlive check relies on it.
		Thread.sleep(100);
		assertTrue("reader waits on the empty queue", reader.isAlive());

		queue.put("first");
		queue.put("second");
		reader.join(2000);
		assertEquals("first", got[0]);
		assertEquals("second", got[1]);
		assertEquals(0, queue.size());
	}

	@Test(timeout = 5000)
	public void putWaitsWhileFull() throws Exception
	{
		final Queue queue = new Queue(2);
		queue.put("a");
		queue.put("b");
		Thread writer = new Thread() {
			public void run() {
				queue.put("c");
			}
		};
		writer.start();
		Thread.sleep(100);
		assertTrue("writer waits on the full queue", writer.isAlive());
		assertEquals(2, queue.size());

		assertEquals("a", queue.get());
		// Taking "a" frees a slot, so the writer's put of "c" completes and the size is back at 2.
		writer.join(2000);
		assertFalse(writer.isAlive());
		assertEquals(2, queue.size());
		assertEquals("b", queue.get());
		assertEquals("c", queue.get());
	}

	@Test(timeout = 5000)
	public void closeWakesReadersAndDrainsBeforeNull() throws Exception
	{
		final Queue queue = new Queue(10);
		final Object[] got = new Object[] {"not set"};
		Thread reader = new Thread() {
			public void run() {
				got[0] = queue.get();
			}
		};
		reader.start();
		Thread.sleep(100);
		// Closing the empty queue wakes the blocked reader, whose get then returns null.
		queue.blockForPutting();
		reader.join(2000);
		assertFalse("close wakes the waiting reader", reader.isAlive());
		assertNull(got[0]);

		Queue closing = new Queue(10);
		closing.put("left");
		closing.blockForPutting();
		// The put after closing is dropped, so the size stays at 1.
		closing.put("refused");
		assertEquals(1, closing.size());
		assertEquals("left", closing.get());
		// Once the queued item is taken, get returns null instead of blocking.
		assertNull(closing.get());
	}

	@Test(timeout = 5000)
	public void closeWakesWritersOfAFullQueue() throws Exception
	{
		final Queue queue = new Queue(1);
		queue.put("a");
		Thread writer = new Thread() {
			public void run() {
				queue.put("b");
			}
		};
		writer.start();
		Thread.sleep(100);
		queue.blockForPutting();
		writer.join(2000);
		assertFalse(writer.isAlive());
		// The woken writer's "b" is not added; only "a" remains.
		assertEquals(1, queue.size());
	}
}
