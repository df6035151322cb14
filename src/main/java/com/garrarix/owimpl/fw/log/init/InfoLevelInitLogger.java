/*
 * Writes info-level entries to the file logger given at construction; error and flow calls fall
 * through to the inherited no-ops.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.IFileLogger;
import com.garrarix.owimpl.fw.log.LogEntry;

public class InfoLevelInitLogger extends AbstractLevelInitLogger 
{
	IFileLogger m_fileLogger = null;
	
	public InfoLevelInitLogger(IFileLogger fileLogger)
	{
		m_fileLogger = fileLogger;
	}
    
	public void infoEntry(LogEntry entry) 
	{
		m_fileLogger.logEntry(entry);
	}
}
