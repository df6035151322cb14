package com.garrarix.owimpl.fw.log.control;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.ILoggerImpl;
import com.garrarix.owimpl.fw.log.SourceLogger;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Records every source logger handed out so that all of them can be rebound when the configuration
 * changes.
 */
public class LoggerList {

   Vector m_sourceLoggerList = new Vector();
   /**
    * Used for packages whose category is disabled. LogController passes its null logger here and
    * sets its error-level logger each time it builds one.
    */
   ILoggerImpl m_errorLevelLogger = null;

   public LoggerList(ILoggerImpl errorLevelLogger) {
      m_errorLevelLogger = errorLevelLogger;
   }
   /**
    * keeps track of the created source loggers
    *
    * @param sourceLogger
    */
   public void addSourceLogger(ILogger sourceLogger) {

      m_sourceLoggerList.addElement(sourceLogger);

   }



   /**
    * replaces a loggers underlying implementation
    *
    * @param categories
    * @param actualLogger
    */
   public void reinitializeSourceLoggers(Categories categories, ILogger actualLogger) {
      // Every entry must be a SourceLogger, because each one is cast. A null initLogger means the
      // logger is swapped without flushing a buffer.
      Enumeration loggers = m_sourceLoggerList.elements();
      while ( loggers.hasMoreElements()) {
         SourceLogger sourceLogger = (SourceLogger) loggers.nextElement();
         if ( categories.logPackage(sourceLogger.getPackageName()) ){
            sourceLogger.setActualLogger(actualLogger, null);
         }else {
             sourceLogger.setActualLogger(m_errorLevelLogger, null);
         }
      }
   }


}
