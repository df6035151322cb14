/*
 * Writes error-level entries to the file logger given at construction; info and flow calls fall
 * through to the inherited no-ops.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.IFileLogger;
import com.garrarix.owimpl.fw.log.LogEntry;

public class ErrorLevelInitLogger extends AbstractLevelInitLogger 
{	
	IFileLogger m_fileLogger = null;
	
	public ErrorLevelInitLogger(IFileLogger fileLogger)
	{
		m_fileLogger = fileLogger;
	}
	
	public void errorEntry(LogEntry entry) 
	{
		m_fileLogger.logEntry(entry);
	}
	
}
