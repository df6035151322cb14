/*
 * Reads the com.ow.activation.timeout property, returning -1 when it is unset.
 */
package com.valmeren.services.activation.utils;

public class ActivationTimeout {
	public static long getSystemPropertyTimeout(){
		String strPropertyTimeout = null;
		boolean bParseError = false;
		try{
			strPropertyTimeout = System.getProperty("com.ow.activation.timeout");
		}
		catch(Exception exception){
			bParseError = true;
		}
		
		if(bParseError == false && strPropertyTimeout != null){
			// A non-integer value makes Integer.parseInt throw a NumberFormatException to the
			// caller.
			return Integer.parseInt(strPropertyTimeout);
		}
		
		return -1;
	}
}
