/*
 * Routes each buffered entry to a separate logger per level, calling on that logger only the
 * method matching the entry's level.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.LogEntry;

public class ActualInitLogger implements IInitLogger 
{
	IInitLogger m_errorLevelInitLogger = null;
	IInitLogger m_infoLevelInitLogger = null;
	IInitLogger m_flowLevelInitLogger = null;
	
	public ActualInitLogger(IInitLogger errorLevelInitLogger,
							IInitLogger infoLevelInitLogger,
							IInitLogger flowLevelInitLogger)
	{
		m_errorLevelInitLogger = errorLevelInitLogger;
		m_infoLevelInitLogger = infoLevelInitLogger;
		m_flowLevelInitLogger = flowLevelInitLogger;
	}

	public void errorEntry(LogEntry entry) 
    {
    	// The delegates are not checked for null, so a null logger throws NullPointerException
    	// only when its level is actually logged.
    	m_errorLevelInitLogger.errorEntry(entry);    	
    }   

	public void infoEntry(LogEntry entry) 
    {
    	m_infoLevelInitLogger.infoEntry(entry);
    }

	public void flowEntry(LogEntry entry) 
    {
    	m_flowLevelInitLogger.flowEntry(entry);
    }
}
