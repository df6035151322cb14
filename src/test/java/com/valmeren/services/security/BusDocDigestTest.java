/*
 * Tests BusDocDigest on raw message bytes. hasBusDocDigest gives the offset of the MD attribute
 * value, or -1 when there is none. addBusDocDigest2BusDocText writes 32 uppercase hex digits at
 * that offset in place, and checkBusDocDigest recomputes and compares them without overwriting.
 */
package com.valmeren.services.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A message carries a keyed MD5 digest of its text, as 32 hex digits in its MD attribute.
 */
public class BusDocDigestTest
{
	private static byte[] busDoc()
	{
		// The digest is written into this byte array in place, so the placeholder value must
		// reserve its 32 bytes.
		return ("<?xml version=\"1.0\"?><BusDoc MD=\"" + BusDocDigest.EMPTY_DIGEST
			+ "\" version=\"4\"><Header/><Body>data</Body></BusDoc>").getBytes();
	}

	@Test
	public void addedDigestChecksAndCatchesChanges()
	{
		byte[] doc = busDoc();
		int start = BusDocDigest.hasBusDocDigest(doc);
		// The offset points just past the four characters M, D, = and the quote, at the first
		// digit of the value.
		assertEquals(new String(doc).indexOf("MD=\"") + 4, start);

		assertTrue(BusDocDigest.addBusDocDigest2BusDocText(doc, start));
		String digest = new String(doc, start, 32);
		assertTrue(digest, digest.matches("[0-9A-F]{32}"));
		assertTrue(BusDocDigest.checkBusDocDigest(doc, start));
		assertEquals("check leaves the digest in place", digest, new String(doc, start, 32));

		doc[doc.length - 15] = 'D';   // "data" -> "Data"
		assertFalse(BusDocDigest.checkBusDocDigest(doc, start));
	}

	@Test
	public void noDigestAttribute()
	{
		byte[] doc = "<?xml version=\"1.0\"?><BusDoc version=\"4\"><Header/><Body/></BusDoc>".getBytes();
		// Without the attribute the offset is -1, and both the add and the check report false for
		// it.
		assertEquals(-1, BusDocDigest.hasBusDocDigest(doc));
		assertFalse(BusDocDigest.addBusDocDigest2BusDocText(doc, -1));
		assertFalse(BusDocDigest.checkBusDocDigest(doc, -1));
	}
}
