/*
 * Static logging helpers that add a fixed connector prefix to each message and send it to one
 * shared logger at flow, error or plain message level. Overloads that take several parts join them
 * with no separator and pass the result to the single-argument form of the same level.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * This class provides for logging functionality
 *
 */

public class AFC_Logging
{
	private static final ILogger s_logger = LoggerFactory.createLogger(
																	"com.garrarix.b3impl.boi1", 
																	"AFC_Logging");

	/**
	 * Static initializers run in text order, so this block runs after s_logger is created; it sets
	 * the application name and assigns the prefix.
	 */
	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_DOTNET_CLIENT);
		PREFIX=".Net Connector : ";
	}

	/**
	 * The declaration has no initializer, so the value assigned in the static block above is kept;
	 * giving it one here would overwrite that value, because this line runs after the block.
	 */
	private static String PREFIX;
	
	public static void FlowMessage(String message)
	{
		// A null message is added as the text null, because of string concatenation.
		s_logger.flowMessage(PREFIX+message);
	}

	public static void FlowMessage(String message, String message2)
	{
		// Example: FlowMessage("a", "b") logs the prefix followed by "ab", with no space between
		// the parts.
		FlowMessage(message + message2);
	}

	public static void FlowMessage(String message, String message2, String message3)
	{
		FlowMessage(message + message2 + message3);
	}
	
	public static void ErrorMessage(String message)
	{
		s_logger.errorMessage(PREFIX+message);
	}

	public static void ErrorMessage(String message, String message2)
	{
		ErrorMessage(message + message2);
	}

	public static void ErrorMessage(String message, String message2, String message3)
	{
		ErrorMessage(message + message2 + message3);
	}

	public static void LogMessage(String message)
	{
		s_logger.message(PREFIX+message);
	}

	public static void LogMessage(String message, String part2)
	{
		LogMessage(message + part2);
	}

	public static void LogMessage(String message, String part2, String part3)
	{
		LogMessage(message + part2 + part3);
	}

	public static void LogMessage(
	                              String message, 
	                              String part2, 
	                              String part3, 
	                              String part4)
	{
		LogMessage(message + part2 + part3 + part4);
	}

	public static void LogMessage(
	                              String message, 
	                              String part2, 
	                              String part3, 
	                              String part4,
	                              String part5)
	{
		LogMessage(message + part2 + part3 + part4 + part5);
	}

	public static void LogMessage(
	                              String message, 
	                              String part2, 
	                              String part3, 
	                              String part4,
	                              String part5,
	                              String part6)
	{
		LogMessage(message + part2 + part3 + part4 + part5 + part6);
	}

	public static void LogMessage(
	                              String message, 
	                              String part2, 
	                              String part3, 
	                              String part4,
	                              String part5,
	                              String part6,
	                              String part7)
	{
		LogMessage(message + part2 + part3 + part4 + part5 + part6 + part7);
	}
}
