/*
 * Receives buffered init log entries, one method per level: error, info, flow.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.owimpl.fw.log.LogEntry;

public interface IInitLogger 
{
	public void errorEntry(LogEntry entry) ;
	public void infoEntry(LogEntry entry) ;
	public void flowEntry(LogEntry entry);
}
