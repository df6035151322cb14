/*
 * No-op base for the init loggers; subclasses override only the level they write.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.LogEntry;

public abstract class AbstractLevelInitLogger implements IInitLogger 
{
	public void errorEntry(LogEntry entry) 
    {
    }
    
	public void infoEntry(LogEntry entry) 
    {
    }
    
	public void flowEntry(LogEntry entry)
    {
    }
}
