/*
 * Base for the level loggers: every ILoggerImpl call is an empty method, so a subclass overrides
 * only the calls of its own level and every other call is silently dropped.
 */
package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;

abstract class AbstractLevelLogger implements ILoggerImpl
{
    public void errorEvent(LogEvent event) {}
    public void errorException(Throwable e) {}
    public void errorMessage(String s) {}
    public void event(LogEvent event) {}
    public void message(String s) {}
    public void Xml(com.garrarix.b3.dom.Node node) {}

    public void flowMessage(String s) {}
    public void flowExit(String s) {}
    public void flowEntry(String s) {}
    public void flowXml(com.garrarix.b3.dom.Node node) {}
    public void flowBytes(byte[] fb) {}
    
}
