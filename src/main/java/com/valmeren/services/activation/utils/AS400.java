/*
 * Detects an OS/400 host once, at class load. It wraps commands for that shell, then removes the
 * space that follows a comma inside quoted "cn=" components.
 */
package com.valmeren.services.activation.utils;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/* Class that handle adjustments of  command sent for execution 
 */

public class AS400 {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation.utils", "AS400");
	
	/**
	 * Set once in the static block and never changed afterwards.
	 */
	private static boolean bIsAs400 = false;
	
	static {
	    if (System.getProperty("os.name").startsWith("OS/400")){
	      bIsAs400 = true;
	    }
	}
	
	public static boolean isAs400(){
	  return bIsAs400;
	}
	
	public static String adjustCommand(String command) {
		StringBuffer sbCommand = new StringBuffer(command);
		sbCommand = adjustCommand(sbCommand);
		return sbCommand.toString();
	}

	
	/**
	 * Edits the caller's buffer in place. For example, ls becomes QSH CMD('ls '). Use the returned
	 * buffer, because removeSpaceInBusComponent builds a new one whenever it removes a space.
	 */
	public static StringBuffer adjustCommand(StringBuffer sbCommand) {
		
		sbCommand.insert(0, "QSH CMD('");
		
		sbCommand.append(" ')");
		
		return AdjustCommand.removeSpaceInBusComponent(sbCommand);
	}	
}
