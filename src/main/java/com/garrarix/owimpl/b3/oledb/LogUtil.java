/*
 * Sends messages to one shared logger for this package and tags the application as OLE DB when the
 * class loads.
 */
package com.garrarix.owimpl.b3.oledb;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

final public class LogUtil
{
	static private final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.b3.oledb", "bprov");

	/**
	 * Static initializers run in textual order, so this runs after the logger above is created.
	 */
	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_OLE_DB);
	}

	static public void message(String message)
	{
		s_logger.message(message);
	}
}
