package com.valmeren.services.activation.utils;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/* Class is used to adjust command send for execution to support different aspect of program
 */

public class AdjustCommand {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation.utils", "AdjustCommand");
	
	public static String removeSpaceInBusComponent(String command) {
		StringBuffer sbCommand = new StringBuffer(command);
		sbCommand = removeSpaceInBusComponent(sbCommand);
		return sbCommand.toString();
	}

	
	/**
	 * Removes the space after a comma inside quoted "cn= values, but only the first one per value.
	 * Example: "cn=a, b, c" becomes "cn=a,b, c".
	 */
	public static StringBuffer removeSpaceInBusComponent(StringBuffer sbCommand) {
		int iSearchStartPos = 0;
		int iComponentPos = 0;
		int iSpacePos = 0;
		StringBuffer sbNewCommand;
		
		while ((iComponentPos = sbCommand.toString().indexOf("\"cn=", iSearchStartPos)) >= 0) {
			
			if ((iSpacePos = sbCommand.toString().indexOf(", ", iComponentPos)) >= 0) {  // search for next space
				// The comma counts only when the next quote lies beyond it, meaning the comma is
				// inside the quoted value.
				if (sbCommand.toString().indexOf("\"", iComponentPos + 1) > iSpacePos) {  // is there a matching closing "
					
					// Remove the space and build new string
					
					sbNewCommand = new StringBuffer();
					sbNewCommand.append(sbCommand.toString().substring(0, iSpacePos+1));        // include the comma
					sbNewCommand.append(sbCommand.toString().substring(iSpacePos + 2));
					
					sbCommand = sbNewCommand;
				}
			}
			else
				break;

			// Text before the removed space keeps its positions, so resuming just past this
			// component stays valid.
			iSearchStartPos = iComponentPos + 1;
		}
		return sbCommand;
	}
	
	
}
