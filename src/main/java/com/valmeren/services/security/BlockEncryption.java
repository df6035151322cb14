package com.valmeren.services.security;

import com.valmeren.util.HexString;

import java.security.InvalidKeyException;

// --------------------------------------------------------------------
//  This class uses the Twofish-Encryption Algorithm to encrypt a byte
// --------------------------------------------------------------------

/**
 * Provides functionality for symmetrically encrypting/decrypting byte arrays.
 */
public class BlockEncryption{

	/** Private instance of the TwoFish Algorithm */
	private static Twofish_Algorithm  tfalg     = new Twofish_Algorithm();

	/** Blocksize */
	public static final int          BLOCKSIZE  = 16;

	// Number of encryption loops
	private static final int         NUMBERLOOPS =16;

	/**
	 * The length of a hex string key argument.
	 */	
	public static final int HEX_STRING_KEY_LENGTH = 64;


	/**
	 * Compares 2 byte arrays
	 * @param a the first byte array to be compared
	 * @param b the second byte array to be compared
	 * @return true if the byte arrays are identical, otherwise false.
	 */
	public static boolean areEqual(byte[] a, byte[] b) {
		// A null array throws; the length check runs first, so the loop never indexes past the end
		// of b.
		int length = a.length;
	
		 if (length != b.length) return false;
		 for (int x = 0; x < length; x++) {
		 	if (a[x] != b[x]) return false;
		 }
		 return true;
	}


	// --------------------------------------------------------------------
	// PRIVATE
	// Copies Block of max. 16 Byte of data to Buffer
	// --------------------------------------------------------------------
	private static void blockCopy( byte[] dest, byte[] src, int BlockNo, int dir){
		int maxsize, rest;

		// Number of 16-byte blocks in src. For example, 20 bytes gives 2 blocks with rest 4. An
		// empty src still counts as 1 block, because (0-1)/16 is 0 in Java, so it yields one
		// all-zero block.
		maxsize  = (src.length-1)/16 + 1;
		rest     = src.length % 16;
		// Only the last block can be short. A full last block has rest 0 from the modulo, so it is
		// set back to 16.
		if (BlockNo+1==maxsize)
			if ((rest == 0) && (src.length != 0))
				rest = 16;
			else
				; // Do nothing, because rest is initialized with Modulo of (src.length % 16)
		else 
			rest = 16;			

		// dir 0 copies block BlockNo of src into a 16-byte dest and zero-fills past rest. Any
		// other dir writes src into block BlockNo of dest, which must hold (BlockNo+1)*16 bytes.
		if (dir==0) {
			for (int j=0;j<rest;j++)
				dest[j] = src[j+BlockNo*16];
				
			for (int j=rest;j<16;j++)
				dest[j] = (byte)0;

		} else {
			for (int j=0;j<rest;j++)
				dest[j+BlockNo*16] = src[j];

			for (int j=rest;j<16;j++)
				dest[j+BlockNo*16] = (byte)0;

		}
		
	}


	// --------------------------------------------------------------------
	// Decrypt String to Byte[]
	// --------------------------------------------------------------------
	public static byte[] DecryptToByteArray( String encString, String HexKeyStr ) {

		int maxsize;

		// String-Length has to be == HEX_STRING_KEY_LENGTH
		if (HexKeyStr.length() != HEX_STRING_KEY_LENGTH)
			return null;

		Object k = null;

		try { 
			// The key string must be 64 hex characters, which decode to 32 key bytes. A wrong
			// length or a key rejected by makeKey returns null.
			k = Twofish_Algorithm.makeKey( HexString.hexString2ByteArray(HexKeyStr) );
		} catch (InvalidKeyException e) {
			return null;
		}

		
		byte[] cipher = HexString.hexString2ByteArray(encString);
		maxsize = cipher.length;
		
		byte[] returner   = new byte[maxsize];
		byte[] ciphertext = new byte[BLOCKSIZE];
		byte[] plaintext  = new byte[BLOCKSIZE];

		maxsize = (maxsize-1)/BLOCKSIZE + 1;
		for (int i=0; i<maxsize; i++) {
			blockCopy(ciphertext, cipher, i, 0);
			// Each block is decrypted NUMBERLOOPS times to undo the same number of encryption
			// passes in Encrypt, so both loop counts must stay equal.
			for (int f=0;f<NUMBERLOOPS;f++){
				plaintext = Twofish_Algorithm.blockDecrypt(ciphertext, 0, k);
				// Each pass's output becomes the next pass's input.
				blockCopy(ciphertext, plaintext, 0, 0);
			}
			blockCopy(returner, plaintext, i, 1);
		}

		return returner;
	}

	// --------------------------------------------------------------------
	// Decrypt String to String
	// --------------------------------------------------------------------
	public static String DecryptToString( String encString, String HexKeyStr ) {

		int maxsize;

		// String-Length has to be == HEX_STRING_KEY_LENGTH
		if (HexKeyStr.length() != HEX_STRING_KEY_LENGTH)
			return null;

		Object k = null;

		try { 
			k = Twofish_Algorithm.makeKey( HexString.hexString2ByteArray(HexKeyStr) );
		} catch (InvalidKeyException e) {
			return null;
		}

		
		byte[] cipher = HexString.hexString2ByteArray(encString);
		maxsize = cipher.length;
		
		byte[] returner   = new byte[maxsize];
		byte[] ciphertext = new byte[BLOCKSIZE];
		byte[] plaintext  = new byte[BLOCKSIZE];

		maxsize = (maxsize-1)/BLOCKSIZE + 1;
		for (int i=0; i<maxsize; i++) {
			blockCopy(ciphertext, cipher, i, 0);
			for (int f=0;f<NUMBERLOOPS;f++){
				plaintext = Twofish_Algorithm.blockDecrypt(ciphertext, 0, k);
				blockCopy(ciphertext, plaintext, 0, 0);
			}
			blockCopy(returner, plaintext, i, 1);
		}

		// trim strips the zero padding of the last block, but also strips any leading or trailing
		// whitespace of the original text. The default charset must match the getBytes call in
		// Encrypt.
		return (new String(returner)).trim();
	}

	// --------------------------------------------------------------------
	// Encrypt Byte[] to String
	// --------------------------------------------------------------------
	public static String Encrypt( byte[] in, String HexKeyStr ) {

		int maxsize;
		byte[] returner;

		// String-Length has to be == HEX_STRING_KEY_LENGTH
		if (HexKeyStr.length() != HEX_STRING_KEY_LENGTH)
			return null;

		Object k = null;

		try { 
			k = Twofish_Algorithm.makeKey( HexString.hexString2ByteArray(HexKeyStr) );
		} catch (InvalidKeyException e) {
			return null;
		}

		maxsize = in.length;

		byte[] plaintext  = new byte[BLOCKSIZE];
		byte[] ciphertext = new byte[BLOCKSIZE];

		// For example, 20 input bytes give 2 blocks, 32 cipher bytes and 64 hex characters. Empty
		// input still gives one zero-padded block.
		maxsize = (maxsize-1)/BLOCKSIZE + 1;
		byte[] cipher = new byte[maxsize*BLOCKSIZE];

		for (int i=0; i<maxsize; i++) {
			blockCopy(plaintext, in, i, 0);
			for (int f=0;f<NUMBERLOOPS;f++){
				ciphertext = Twofish_Algorithm.blockEncrypt(plaintext, 0, k);
				blockCopy(plaintext, ciphertext, 0, 0);
			}
			blockCopy(cipher, ciphertext, i, 1);
		}
		returner = cipher;

		return HexString.byteArray2HexString(returner);			
	}


	// --------------------------------------------------------------------
	// Encrypt String to String
	// --------------------------------------------------------------------
	public static String Encrypt( String inS, String HexKeyStr ) {
		byte[] in = inS.getBytes();
		int maxsize;
		byte[] returner;

		// String-Length has to be == HEX_STRING_KEY_LENGTH
		if (HexKeyStr.length() != HEX_STRING_KEY_LENGTH)
			return "";

		// A wrong key length returns an empty string here, but a key rejected by makeKey still
		// returns null.
		Object k = null;

		try { 
			k = Twofish_Algorithm.makeKey( HexString.hexString2ByteArray(HexKeyStr) );
		} catch (InvalidKeyException e) {
			return null;
		}


		maxsize = in.length;

		byte[] plaintext  = new byte[BLOCKSIZE];
		byte[] ciphertext = new byte[BLOCKSIZE];

		maxsize = (maxsize-1)/BLOCKSIZE + 1;
		byte[] cipher = new byte[maxsize*BLOCKSIZE];

		for (int i=0; i<maxsize; i++) {
			blockCopy(plaintext, in, i, 0);
			for (int f=0;f<NUMBERLOOPS;f++){
				ciphertext = Twofish_Algorithm.blockEncrypt(plaintext, 0, k);
				blockCopy(plaintext, ciphertext, 0, 0);
			}
			blockCopy(cipher, ciphertext, i, 1);
		}
		returner = cipher;

		return HexString.byteArray2HexString(returner);			
	}


}
