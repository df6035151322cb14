package com.valmeren.services.security;

import java.security.InvalidKeyException;

import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The Twofish block cipher (16-byte blocks, keys of 8, 16, 24 or 32 bytes); the cipher itself is
 * BouncyCastle's Twofish engine.
 */
public class Twofish_Algorithm
{
	/** Block size in bytes. */
	static final int BLOCK_SIZE = 16;

	/**
	 * Expands a key for use with blockEncrypt and blockDecrypt.
	 * @param k the key bytes, 8, 16, 24 or 32 of them
	 * @return the session key
	 * @exception InvalidKeyException if the key is null or of another length
	 */
	public static Object makeKey(byte[] k) throws InvalidKeyException
	{
		if (k == null)
			throw new InvalidKeyException("Empty key");
		int length = k.length;
		if (!(length == 8 || length == 16 || length == 24 || length == 32))
			throw new InvalidKeyException("Incorrect key length");
		// This object is the session key that blockEncrypt and blockDecrypt expect. Any other
		// object makes them throw ClassCastException.
		return new KeyParameter(k);
	}

	/**
	 * Encrypts the 16 bytes of in starting at inOffset.
	 * @return a new array with the 16 encrypted bytes
	 */
	public static byte[] blockEncrypt(byte[] in, int inOffset, Object sessionKey)
	{
		return process(true, in, inOffset, sessionKey);
	}

	/**
	 * Decrypts the 16 bytes of in starting at inOffset.
	 * @return a new array with the 16 decrypted bytes
	 */
	public static byte[] blockDecrypt(byte[] in, int inOffset, Object sessionKey)
	{
		return process(false, in, inOffset, sessionKey);
	}

	private static byte[] process(boolean encrypt, byte[] in, int inOffset, Object sessionKey)
	{
		// A new engine per call keeps no state between blocks, so every block redoes the key
		// schedule.
		TwofishEngine engine = new TwofishEngine();
		engine.init(encrypt, (KeyParameter) sessionKey);
		byte[] out = new byte[BLOCK_SIZE];
		// in must hold 16 bytes from inOffset, otherwise the engine throws. Each block is handled
		// on its own, with no chaining between blocks.
		engine.processBlock(in, inOffset, out, 0);
		return out;
	}
}
