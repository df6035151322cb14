package com.garrarix.owimpl.fw.log;

import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.init.IInitLogger;
import com.garrarix.owimpl.fw.log.init.InitLogger;

/**
 * Wraps the logger for one package and forwards every call to a replaceable underlying logger.
 * Each call locks the underlying logger so that a logger swap cannot happen while a message is
 * being written.
 */
public class SourceLogger implements ILogger
{
   private ILoggerImpl m_actualLogger  = null;
   private final String m_packageName;

   public  SourceLogger(ILoggerImpl actualLogger, String sourceName, String packageName) {
      super();
      m_actualLogger  = actualLogger;
      m_packageName = packageName;
   }
   public  ILoggerImpl getActualLogger() {
      return m_actualLogger;
   }
   public  String getPackageName() {
      return m_packageName;
   }
   /**
    * When initLogger is given, the current logger must be an InitLogger, because it is cast to
    * one. Locking it first lets any message already being written finish. The flush then writes
    * out the buffered messages before the new logger takes over, so early output keeps its order.
    * With a null initLogger the logger is swapped without a flush.
    */
   public synchronized void setActualLogger(ILoggerImpl actualLogger, IInitLogger initLogger) {
      if ( initLogger != null ) {
         synchronized (m_actualLogger) {
            // Write the messages buffered during initialization before switching loggers
            ( (InitLogger) m_actualLogger).flush(initLogger);
            m_actualLogger = actualLogger;
         }
      }else {
         m_actualLogger = actualLogger;
      }
   }
   /**************************************************************************************************
    *  Description: Prints an error event
    *
    *  Parameters:  LogEvent
    *
    *  Return:      void
    **************************************************************************************************/
   public void errorEvent(LogEvent  event){
      // The lock is on whatever logger is current when the call starts. Calls that start after a
      // swap lock the new logger instead. Every forwarding method below follows this pattern.
      synchronized(m_actualLogger) {
         m_actualLogger.errorEvent(event);
      }
   }

   /**************************************************************************************************
    *  Description: Prints an exception
    *
    *  Parameters:  Throwable ex
    *
    *  Return:      void
    **************************************************************************************************/
   public void errorException(Throwable e){
      synchronized(m_actualLogger) {
         m_actualLogger.errorException(e);
      }
   }

   /**************************************************************************************************
    *  Description: prints an error message
    *
    *  Parameters:  String
    *
    *  Return:      void
    **************************************************************************************************/
   public void errorMessage(String msg){
      synchronized(m_actualLogger) {
         m_actualLogger.errorMessage(msg);
      }
   }

   /**************************************************************************************************
    *  Description: prints an info message
    *
    *  Parameters:  String
    *
    *  Return:      void
    **************************************************************************************************/
   public void message(String msg){
      synchronized(m_actualLogger) {
         m_actualLogger.message(msg);
      }
   }

   /**************************************************************************************************
    *  Description: prints an info event
    *
    *  Parameters:  LogEvent
    *
    *  Return:      void
    **************************************************************************************************/
   public void event(LogEvent  event){
      synchronized(m_actualLogger) {
         m_actualLogger.event(event);
      }
   }

   /**************************************************************************************************
    *  Description: Prints xml document
    *
    *  Parameters:  Node node
    *
    *  Return:      void
    **************************************************************************************************/

   public void Xml( Node node){
      synchronized(m_actualLogger) {
         m_actualLogger.Xml(node);
      }
   }

   /**************************************************************************************************
    *  Description: Prints a flow message
    *
    *  Parameters:  String msg
    *
    *  Return:      void
    **************************************************************************************************/
   public void flowMessage (String msg){
      synchronized(m_actualLogger) {
         m_actualLogger.flowMessage(msg);
      }
   }

   /**************************************************************************************************
    *  Description: Prints a byte array
    *
    *  Parameters:  byte[]
    *
    *  Return:      void
    **************************************************************************************************/

   public void flowBytes(byte[] bytes) {
      synchronized(m_actualLogger) {
         m_actualLogger.flowBytes(bytes);
      }
   }

   /**************************************************************************************************
    *  Description: Prints object exit info
    *
    *  Parameters:  String methodName
    *
    *  Return:      void
    **************************************************************************************************/
   public void flowExit (String methodName){
      synchronized(m_actualLogger) {
         // The "<- " and "-> " prefixes mark method exit and entry in the flow output.
         m_actualLogger.flowExit("<- " + methodName);
      }
   }

   /**************************************************************************************************
    *  Description: Prints object entry info
    *
    *  Parameters:  String methodName
    *
    *  Return:      void
    **************************************************************************************************/
   public void flowEntry (String methodName){
      synchronized(m_actualLogger) {
         m_actualLogger.flowEntry("-> " + methodName);
      }
   }

   /**************************************************************************************************
    *  Description: Prints xml document
    *
    *  Parameters:  Node node
    *
    *  Return:      void
    **************************************************************************************************/
   public void flowXml( Node node){
      synchronized(m_actualLogger) {
         m_actualLogger.flowXml(node);
      }
   }

   /**************************************************************************************************
    *  Description: Gives info if flow log is enabled
    *
    *  Parameters:  none
    *
    *  Return:      boolean
    **************************************************************************************************/

   public boolean isFlowEnabled(){
      boolean result = false;
      // An ActualLogger reports its own setting. An InitLogger reports true so that flow output
      // produced during initialization is buffered and can be filtered later. Any other logger,
      // such as the one used for disabled categories, reports false.
      if (m_actualLogger instanceof ActualLogger)
         result = ((ILogger) m_actualLogger).isFlowEnabled();
      else if (m_actualLogger instanceof InitLogger)
         result= true;
      return(result);
   }

   /**************************************************************************************************
    *  Description: Gives info if info-log is enabled
    *
    *  Parameters:  none
    *
    *  Return:      boolean
    **************************************************************************************************/

   public boolean isInfoEnabled(){
      boolean result = false;
      // The same rule as isFlowEnabled: an ActualLogger decides, an InitLogger always says true,
      // and anything else says false.
      if (m_actualLogger instanceof ActualLogger)
         result = ((ILogger) m_actualLogger).isInfoEnabled();
      else if (m_actualLogger instanceof InitLogger)
         result= true;
      return(result);

   }


}
