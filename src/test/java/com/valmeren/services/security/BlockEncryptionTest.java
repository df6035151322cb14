/*
 * Tests BlockEncryption, a hex-string cipher with a 64-hex-digit key. Text and bytes round-trip
 * through Encrypt and the Decrypt methods, and the output is whole 16-byte blocks. A different key
 * does not restore the text, and a key of the wrong length gives an empty or null result.
 * Twofish_Algorithm is also checked against a fixed known-answer block.
 */
package com.valmeren.services.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.valmeren.util.HexString;

import org.junit.Test;

public class BlockEncryptionTest
{
	/** A 64-hex (256 bit) test key; not a key of the product. */
	private static final String KEY = "0123456789ABCDEFFEDCBA987654321000112233445566778899AABBCCDDEEFF";

	@Test
	public void encryptThenDecryptGivesTheText()
	{
		// The text is 33 bytes, so it pads to three 16-byte blocks: 48 bytes, or 96 hex digits.
		String text = "user name with more than 16 bytes";
		String encrypted = BlockEncryption.Encrypt(text, KEY);
		// whole 16-byte blocks, as hex
		assertEquals(48 * 2, encrypted.length());
		assertFalse(encrypted.contains("user"));
		assertEquals(text, BlockEncryption.DecryptToString(encrypted, KEY));
	}

	@Test
	public void bytesRoundTripPadsToWholeBlocks()
	{
		byte[] data = new byte[32];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (255 - i);
		String encrypted = BlockEncryption.Encrypt(data, KEY);
		assertArrayEquals(data, BlockEncryption.DecryptToByteArray(encrypted, KEY));

		byte[] odd = {1, 2, 3};
		byte[] decrypted = BlockEncryption.DecryptToByteArray(BlockEncryption.Encrypt(odd, KEY), KEY);
		// Three bytes pad to one block, and DecryptToByteArray returns the zero padding as well,
		// so callers get the length rounded up to 16.
		assertEquals(16, decrypted.length);
		assertArrayEquals(new byte[] {1, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, decrypted);
	}

	@Test
	public void otherKeyDoesNotDecrypt()
	{
		// Drops the first digit and appends "0", giving a key of the same 64-digit length but a
		// different value.
		String other = KEY.substring(1) + "0";
		String encrypted = BlockEncryption.Encrypt("secret text", KEY);
		assertFalse("secret text".equals(BlockEncryption.DecryptToString(encrypted, other)));
	}

	@Test
	public void keyMustBe64HexDigits()
	{
		// A 4-digit key is refused: the String Encrypt returns "", while the byte Encrypt and the
		// decrypt return null.
		assertEquals("", BlockEncryption.Encrypt("text", "0123"));
		// A 66-digit key is too long and is refused as well.
		assertNull(BlockEncryption.Encrypt(new byte[] {1}, KEY + "00"));
		assertNull(BlockEncryption.DecryptToString("00", "0123"));
	}

	@Test
	public void twofishKnownAnswer() throws Exception
	{
		// Twofish reference vector: 256-bit zero key, zero block
		Object key = Twofish_Algorithm.makeKey(new byte[32]);
		byte[] cipher = Twofish_Algorithm.blockEncrypt(new byte[16], 0, key);
		assertEquals("57FF739D4DC92C1BD7FC01700CC8216F", HexString.byteArray2HexString(cipher));
		// Decrypting with the same key object gives back the zero block.
		assertArrayEquals(new byte[16], Twofish_Algorithm.blockDecrypt(cipher, 0, key));
	}
}
