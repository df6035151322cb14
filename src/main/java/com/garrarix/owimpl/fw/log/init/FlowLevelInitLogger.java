/*
 * Writes flow-level entries to the file logger given at construction; error and info calls fall
 * through to the inherited no-ops.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.IFileLogger;
import com.garrarix.owimpl.fw.log.LogEntry;

public class FlowLevelInitLogger extends AbstractLevelInitLogger 
{
	IFileLogger m_fileLogger = null;
	
	public FlowLevelInitLogger(IFileLogger fileLogger)
	{
		m_fileLogger = fileLogger;
	}
	
	public void flowEntry(LogEntry entry)
	{
		m_fileLogger.logEntry(entry);
	}

}
