package com.garrarix.owimpl.fw.log;

// All our logging ends up here to be logged to file.
public interface IFileLogger
{
    /**
     * Implementations receive entries from every level logger at once.
     */
    void logEntry( LogEntry entry );
}
