/*
 * Tests MRUCache through the Dictionary interface. With a fixed capacity, putting a new key into a
 * full cache drops the least recently used entry, and a get counts as a use. Replacing an existing
 * key does not add to the count, and removing one frees a slot, so nothing is dropped needlessly.
 */
package com.valmeren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Dictionary;

import org.junit.Test;

public class MRUCacheTest
{
	@Test
	public void fullCacheDropsLeastRecentlyUsed()
	{
		Dictionary cache = new MRUCache(3);
		cache.put("a", "A");
		cache.put("b", "B");
		cache.put("c", "C");
		assertEquals("A", cache.get("a"));   // a is now used more recently than b

		cache.put("d", "D");
		assertEquals(3, cache.size());
		assertNull("b was least recently used", cache.get("b"));
		assertEquals("A", cache.get("a"));
		assertEquals("C", cache.get("c"));
		assertEquals("D", cache.get("d"));
	}

	@Test
	public void replacingOrRemovingKeepsTheCount()
	{
		Dictionary cache = new MRUCache(2);
		cache.put("a", "A");
		// Putting "a" again replaces its value, so "b" still fits in the two slots without pushing
		// anything out.
		cache.put("a", "A2");
		cache.put("b", "B");
		assertEquals(2, cache.size());
		assertEquals("A2", cache.get("a"));

		cache.remove("a");
		cache.put("c", "C");
		// Removing "a" left a free slot that "c" takes. "d" then drops "b", the older of "b" and
		// "c".
		cache.put("d", "D");
		assertEquals(2, cache.size());
		assertNull(cache.get("b"));
		assertEquals("C", cache.get("c"));
		assertEquals("D", cache.get("d"));
	}
}
