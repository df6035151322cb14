/*
 * Buffers log calls as LogEntry objects tagged ERROR, INFO or FLOW until flush replays them
 * through an IInitLogger. flush takes a snapshot under the buffer's lock, dispatches each entry by
 * level without holding that lock, then removes the replayed entries. Entries added during a
 * replay therefore stay for the next flush. The XML and byte calls record nothing.
 */
package com.garrarix.owimpl.fw.log.init;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.log.ILoggerImpl;
import com.garrarix.owimpl.fw.log.LogEntry;
import com.garrarix.owimpl.fw.log.LogEvent;

import java.util.Vector;

public class InitLogger implements ILoggerImpl
{
	/**
	 * Static, so every InitLogger instance, whatever its package name, fills and flushes this one
	 * shared buffer.
	 */
	private static Vector m_LogEntryStore = new Vector();
	private String m_PackageName = null;
	
	public InitLogger(String packageName)
	{
		m_PackageName = packageName;
	}
	
	public void flush(IInitLogger initLogger)
	{
		// Locking on the target logger makes concurrent flushes into the same logger run one after
		// another.
		synchronized(initLogger)
		{
			LogEntry currentEntry = null;
			LogLevelEnum entryLevel = null;
			int size = 0;
			LogEntry logEntrys[] = null;
			
			synchronized(m_LogEntryStore)
			{
				size = m_LogEntryStore.size();
				logEntrys = new LogEntry[size];
				m_LogEntryStore.copyInto(logEntrys);
			}
			
			for(int i=0; i < size; i++)
			{
				currentEntry = logEntrys[i];
				entryLevel = currentEntry.getLogLevel();
				
				if (entryLevel == LogLevelEnum.ERROR)
				{
					initLogger.errorEntry(currentEntry);
				}
				else if (entryLevel == LogLevelEnum.INFO)
				{
					initLogger.infoEntry(currentEntry);
				}
				else
				{
					// Any level other than ERROR or INFO, including FLOW, goes to flowEntry.
					initLogger.flowEntry(currentEntry);
				}
			}			
			
			for(int i=0; i < size; i++)
			{
				// removeElement drops the first element equal to each snapshot entry, so entries
				// appended during the replay remain stored.
				m_LogEntryStore.removeElement(logEntrys[i]);
			}
		}
	}
	
	public String getPackageName()
	{
		return m_PackageName;
	}
	
	public void errorEvent(LogEvent event) 
	{
		m_LogEntryStore.addElement(new LogEntry(event, LogLevelEnum.ERROR));
	}

	public void errorException(Throwable exception)
	{
		m_LogEntryStore.addElement(new LogEntry(exception, LogLevelEnum.ERROR));
	}

	public void errorMessage(String message) 
	{
		m_LogEntryStore.addElement(new LogEntry(message, LogLevelEnum.ERROR));
	}

	public void event(LogEvent event) 
	{
		m_LogEntryStore.addElement(new LogEntry(event, LogLevelEnum.INFO));
	}

	public void message(String message)
	{
		m_LogEntryStore.addElement(new LogEntry(message, LogLevelEnum.INFO));
	}

	public void Xml(Node node)
	{
	}

	public void flowMessage(String message)
	{
		m_LogEntryStore.addElement(new LogEntry(message, LogLevelEnum.FLOW));
	}

	public void flowExit(String message)
	{
		// Exit and entry flow messages are told apart only by the "<- " and "-> " prefixes.
		m_LogEntryStore.addElement(new LogEntry("<- " + message, LogLevelEnum.FLOW));
	}

	public void flowEntry(String message)
	{
		m_LogEntryStore.addElement(new LogEntry("-> " + message, LogLevelEnum.FLOW));
	}

	public void flowBytes(byte[] bytes)
	{
	}

	public void flowXml(Node node)
	{
	}

}
