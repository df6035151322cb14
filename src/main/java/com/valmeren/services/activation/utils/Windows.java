package com.valmeren.services.activation.utils;

/* utility class for detecting a Windows operating system
 */

public class Windows {
	/**
	 * Set once at class load, when os.name starts with "Windows".
	 */
	private static boolean bIsWindows = false;
	
	static {
	    if (System.getProperty("os.name").startsWith("Windows")){
	      bIsWindows = true;
        }
	 }
	
	public static boolean isWindows(){
	    return(bIsWindows);

	}
	
}
