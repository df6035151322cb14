package com.valmeren.util;

/**
 * Converts between bytes and their hexadecimal text, two upper case digits per byte.
 */
public class HexString
{
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/**
	 * @return the hex text of the bytes, e.g. {0x1F, (byte)0xA0} gives "1FA0"
	 */
	public static String byteArray2HexString(byte[] bytes)
	{
		return new String(byteArray2HexChars(bytes));
	}

	/**
	 * @return the hex text of the bytes as ASCII bytes, two for each byte given
	 */
	public static byte[] byteArray2HexByteArray(byte[] bytes)
	{
		char[] chars = byteArray2HexChars(bytes);
		byte[] result = new byte[chars.length];
		for (int i = 0; i < chars.length; i++)
			result[i] = (byte) chars[i];
		return result;
	}

	/**
	 * Reads hex text (upper or lower case) back into bytes, two digits per byte.
	 * @return the bytes, e.g. "1fa0" gives {0x1F, (byte)0xA0}
	 */
	public static byte[] hexString2ByteArray(String hex)
	{
		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < result.length; i++)
			result[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4)
			                   | Character.digit(hex.charAt(2 * i + 1), 16));
		return result;
	}

	private static char[] byteArray2HexChars(byte[] bytes)
	{
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0F];
			chars[2 * i + 1] = DIGITS[bytes[i] & 0x0F];
		}
		return chars;
	}
}
