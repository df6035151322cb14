package com.valmeren.services.datatypes;

import java.util.Base64;

/**
 * Converts between binary data and its Base64 text form (bin.base64 data type).
 */
public class BinBase64
{
	public static String Base64StringFromByteArray(byte[] data)
	{
		// The basic encoder adds no line breaks. Null data throws NullPointerException.
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Line breaks and other characters outside the Base64 alphabet are skipped, as text read from
	 * XML may be wrapped. No text (null) is no data.
	 */
	public static byte[] ByteArrayFromBase64String(String data)
	{
		if (data == null) return new byte[0];
		return Base64.getMimeDecoder().decode(data);
	}
}
