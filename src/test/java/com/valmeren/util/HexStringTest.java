/*
 * Checks HexString conversions: each byte becomes two uppercase digits and is read as unsigned, so
 * (byte) 0xA0 gives "A0". Lowercase digits parse as well, and an empty array gives an empty
 * string.
 */
package com.valmeren.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexStringTest
{
	@Test
	public void bytesToHexAndBack()
	{
		byte[] bytes = {0x00, 0x1F, (byte) 0xA0, (byte) 0xFF, 0x7F, (byte) 0x80};
		assertEquals("001FA0FF7F80", HexString.byteArray2HexString(bytes));
		// Gives the same digits as ASCII bytes instead of a String.
		assertArrayEquals("001FA0FF7F80".getBytes(), HexString.byteArray2HexByteArray(bytes));
		assertArrayEquals(bytes, HexString.hexString2ByteArray("001FA0FF7F80"));
		assertArrayEquals(bytes, HexString.hexString2ByteArray("001fa0ff7f80"));
		assertEquals("", HexString.byteArray2HexString(new byte[0]));
	}
}
