/*
 * Adds two queries to the logging calls, telling whether flow and info output is active.
 */
package com.garrarix.owimpl.fw.log;

public interface ILogger extends ILoggerImpl
{
    boolean isFlowEnabled();
    boolean isInfoEnabled();
}
