/*
 * Computes and checks a keyed MD5 digest stored as hex bytes inside the document's own byte array.
 * findMessageDigestStart finds the field after an MD= marker near the start of the document.
 * addBusDocDigest2BusDocText writes the digest into that field, and checkBusDocDigest recomputes
 * the digest and compares it. Both paths set the field to NOTCALCULATED bytes before hashing, so
 * the digest never covers its own value and the writer and the checker hash the same bytes.
 * Callers pass the index from hasBusDocDigest, where -1 means the document has no field.
 */
package com.valmeren.services.security;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.util.HexString;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BusDocDigest{

	private static final ILogger s_logger = LoggerFactory.createLogger(
		                                "com.valmeren.services.security", "BusDocDigest");          

	public static final String EMPTY_DIGEST = 
		"NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN";      
	public static final String MESSAGEDIGEST_ATTR = "MD";
	public static final byte NOTCALCULATED = 78; 
	
	/**
	 * Only start indexes 25 to 44 are tried for the marker, and each try reads up to index i+2, so
	 * the array must extend that far.
	 */
	private static final int STARTSEARCH = 25;
	private static final int STOPSEARCH  = 45;

	private static final int	MD5_HEX_BYTE_KEY_LENGTH = 32;								
	private static final int	MD5_BYTE_KEY_LENGTH = 16;

	public static boolean addBusDocDigest2BusDocText(byte[] busDocBytes, 
	                                                 int    startDigest){
		byte[] digest;
	
		if (startDigest == -1) { // no space for message digest
			s_logger.message(
			  "No space for Message Digest in busdoc (bytes)");
			return false;
		}
		else { 
			// fill message digest with empty values, so that
			// the same length is ensured (important !!!)
			if (busDocBytes[startDigest] != NOTCALCULATED)    
				for (int i=startDigest; i<startDigest+MD5_HEX_BYTE_KEY_LENGTH; i++) 
					busDocBytes[i]= NOTCALCULATED;

		  	// MD5 gives 16 bytes, and hex encoding turns them into the 32 bytes that fill the
		  	// field exactly, so the document keeps its length.
		  	digest = HexString.byteArray2HexByteArray(getKeyedMD5Digest(busDocBytes));

			for (int i=startDigest; i<startDigest+MD5_HEX_BYTE_KEY_LENGTH; i++) {
	  			busDocBytes[i]=digest[i-startDigest]; 
	  		}
	  		s_logger.flowMessage(
			  "Message Digest Calculated and Added to Bytes");
			return true;	
		}
	}
    
	/**
	 * Returns the index of the first digest byte, or -1 when no marker is found in the search
	 * window.
	 */
	public static int hasBusDocDigest(byte[] busDocBytes){
		return findMessageDigestStart(busDocBytes);
	}

	public static boolean checkBusDocDigest(byte[] busDocBytes, 
	                                        int    startDigest) {
		byte[] busDocDigest;
		byte[] stringDigest;
		
		// no message digest available
		if (startDigest == -1)
			return false;
		
		// The stored digest is copied out and the field is reset, so the recomputed hash sees the
		// same bytes the writer hashed. The original bytes are put back before comparing, so the
		// caller's array ends unchanged.
		busDocDigest = new byte[MD5_HEX_BYTE_KEY_LENGTH];
		for (int i=startDigest; i<startDigest+MD5_HEX_BYTE_KEY_LENGTH ; i++){
			busDocDigest[i-startDigest] = busDocBytes[i];
			busDocBytes[i]= NOTCALCULATED;
		}
		stringDigest = HexString.byteArray2HexByteArray(getKeyedMD5Digest(busDocBytes));

		// set mails Message Digest Field again
		for (int i=startDigest; i<startDigest+MD5_HEX_BYTE_KEY_LENGTH ; i++)
			busDocBytes[i]= busDocDigest[i-startDigest];

	  	// check Message Digest
	  	if (areEqual(busDocDigest,stringDigest)) {
	  		s_logger.flowMessage( "Message Digest check is OK!");
			return true;
		}
		else {
			s_logger.errorMessage(
			  "Message Digest check failed, message digests are not equal !");
			return false;
		}
	}
	
	//---------------------------------------------------------------------
	// Method for finding the index where the digest key is stored
	// (the value of the MD="..." attribute)
	//---------------------------------------------------------------------
	private static int findMessageDigestStart(byte[] busDocBytes){
		int start=-1;
		for (int i=STARTSEARCH; i<STOPSEARCH; i++)
			if ((busDocBytes[i]==(byte)77) &&     // M
				(busDocBytes[i+1]==(byte)68) &&   // D
                (busDocBytes[i+2]==(byte)61)) {   // =
			  // Skips M, D, = and the opening quote, so a marker at index 30 gives a digest start
			  // of 34. The first match in the window wins.
			  start = i+4;
			  break;
            }  
		return start;
	}
	
	private static byte[] getKeyedMD5Digest( byte[] busDocBytes ){
		byte[]  byteKey;
		byte[]	digest = null;
		MessageDigest	md;
 
		// key appended to the document bytes for the keyed digest
		byteKey = new byte[]{0x00, 0x00, 0x00, 0x00, 
		                     0x00, 0x00, 0x00, 0x00,
		                     0x00, 0x00, 0x00, 0x00,
		                     0x00, 0x00, 0x00, 0x00};
		
		try {
			md = MessageDigest.getInstance("MD5");
		} catch(NoSuchAlgorithmException e) {
			return null;
		}

		md.update(busDocBytes);
		// digest(byteKey) feeds the key bytes after the document and then finishes, so the hash
		// covers the document followed by the key.
		digest = md.digest(byteKey);
		return digest;
	}
	
	private static boolean areEqual(byte[] a, byte[] b) {
		int length = a.length;
	 
		 if (length != b.length) return false;
		 for (int x = 0; x < length; x++) {
		 	if (a[x] != b[x]) return false;
		 }
		 return true;
	}
}
