/*
 * Hands out SourceLogger wrappers and keeps rebinding the loggers underneath them. The first
 * getLogger call starts a LogInitialize thread. Until that thread finishes, each logger handed out
 * wraps a buffering InitLogger and is recorded for later. The thread reads the logging
 * configuration, or falls back to error level if it cannot be read, and builds the file logger and
 * level loggers. Then, under the class lock, it flushes each buffered logger, rebinds it and sets
 * READY. After that, getLogger binds new loggers directly to the actual or error-level logger, as
 * Categories decides. configurationChanged rebuilds categories and level loggers and rebinds every
 * logger recorded in the static LoggerList.
 */
package com.garrarix.owimpl.fw.log.control;

import com.garrarix.owimpl.fw.ccf.LoggingConfiguration;
import com.garrarix.owimpl.fw.ccf.LoggingContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogLevelEnum;
import com.garrarix.owimpl.fw.ccf.event.ConfigurationEvent;
import com.garrarix.owimpl.fw.ccf.event.ConfigurationListener;
import com.garrarix.owimpl.fw.log.ActualLogger;
import com.garrarix.owimpl.fw.log.ErrorLevelLogger;
import com.garrarix.owimpl.fw.log.FileLogger;
import com.garrarix.owimpl.fw.log.FlowLevelLogger;
import com.garrarix.owimpl.fw.log.IFileLogger;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.ILoggerImpl;
import com.garrarix.owimpl.fw.log.InfoLevelLogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.fw.log.NullLogger;
import com.garrarix.owimpl.fw.log.SourceLogger;
import com.garrarix.owimpl.fw.log.init.ActualInitLogger;
import com.garrarix.owimpl.fw.log.init.ErrorLevelInitLogger;
import com.garrarix.owimpl.fw.log.init.FlowLevelInitLogger;
import com.garrarix.owimpl.fw.log.init.IInitLogger;
import com.garrarix.owimpl.fw.log.init.InfoLevelInitLogger;
import com.garrarix.owimpl.fw.log.init.InitLogger;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Controls the behavior of the logging framework:
 * 1. Initializes logging from the logging configuration in a separate thread.
 * 2. Provides a new Logger for a source.
 * 3. Reinitializes all issued source loggers when the logging configuration changes.
 * <p/>
 */
public class LogController implements ConfigurationListener {

   /**
    * Passed to setRefreshTime on the loaded configuration, once the listener has been registered.
    */
   private   static int REFRESH_TIME      = 60;

   private   ILogger               m_logger      = null;
   /**
    * Shared by every instance. It is also cast to IInitLogger when building the init loggers, and
    * it seeds LoggerList as the disabled-category target until getNewActualLogger replaces that.
    */
   private   static ILoggerImpl    m_nullLogger  = new NullLogger();
   private   ILoggerImpl   m_errorLevelLogger    = null;
   private   ILoggerImpl   m_infoLevelLogger     = null;
   private   ILoggerImpl   m_flowLevelLogger     = null;

   private   LoggingConfiguration m_loggingConfig     = null;
   private   Categories        m_categories  = null;
   private   ILogger            m_actualLogger= null;
   private   IFileLogger       m_fileLogger  = null;
   private   static LoggerList m_loggerList  = new LoggerList(m_nullLogger);
   /**
    * Holds only the loggers handed out while INITIALIZING. It is set to null once READY, after
    * which getLogger never touches it.
    */
   private Vector m_sourceLoggersInitList = new Vector();

   private static final int LOADING = 0;
   private static final int INITIALIZING = 1;
   private static final int READY = 2;

   /**
    * Static and, in this class, read and written only under the LogController.class lock. It moves
    * from LOADING to INITIALIZING to READY and never goes back.
    */
   private static int status = LOADING;

   /**
    * returns a Logger
    *
    * @param sourceName
    * @param packageName
    * @return ILogger
    */
   public ILogger getLogger(String sourceName, String packageName){

         synchronized(LogController.class) {
            // Only the first caller starts initialization. That same call then falls into the
            // INITIALIZING branch and receives a buffering logger like later callers.
            if (status == LOADING) {
               status = INITIALIZING;
               Thread initThread = (Thread)new LogInitialize(this);
               initThread.start();
            }
            if (status == INITIALIZING){
               // Loggers handed out during initialization buffer their output until initialization is done
               SourceLogger sourceLogger = new SourceLogger(new InitLogger(packageName), sourceName, packageName);
               m_sourceLoggersInitList.addElement(sourceLogger);
               m_loggerList.addSourceLogger(sourceLogger);
               return(sourceLogger);
            }
            // Reached only at READY, when m_categories, m_actualLogger and m_errorLevelLogger have
            // been set by the init thread.
            ILogger sourceLogger = getSourceLogger(sourceName, packageName);
            m_loggerList.addSourceLogger(sourceLogger);
            return(sourceLogger);
         }
   }


  /**
   * An inner class, so run writes the enclosing controller's fields directly.
   */
  public class LogInitialize extends Thread{
     ConfigurationListener m_configurationListener = null;
     public LogInitialize(ConfigurationListener configurationListener){
      setName("LogInitThread");
      // Registered here and cleared again as the last step of run.
      LoggerFactory.setInitThread(this);
      m_configurationListener = configurationListener;
  }

    public void run(){
       String fileName = null;
       boolean perProcess = true;
       LogLevelEnum level = LogLevelEnum.ERROR;
       m_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw.log.control","LogController");
       try {
          // If search throws, m_loggingConfig stays null, fileName stays null, perProcess stays
          // true and level stays ERROR.
          m_loggingConfig = LoggingContext.getInstance().search();
          m_logger.message("Using Logging Configuration "+m_loggingConfig);
          LogCategories logCategories = m_loggingConfig.getCategories();
          m_logger.message("Log Categories      : "+logCategories.toString());
          m_categories  = new Categories(logCategories);
          level = m_loggingConfig.getLevel();
          m_logger.message("Log Level           : "+m_loggingConfig.getLevel().toString());
          perProcess = m_loggingConfig.getPerProcess();
          m_logger.message("Log per process     : "+perProcess);
          fileName = m_loggingConfig.getFileName();
       } catch (OWConfigurationException e) {
          m_logger.errorMessage("Logging Initialization code cannot access logging configuration");
          m_logger.errorException(e);
          m_logger.errorMessage("Initializing Logging to Level Error");
          level = LogLevelEnum.ERROR;
          // Replaces the categories that could not be read, so m_categories is never left null.
          LogCategories logCategories = new LogCategories(0);
          m_categories  = new Categories(logCategories);

       }
       m_logger.message("Log file configured : '"+fileName+"'");
       // A null fileName from the failure path gives the default file under the user's .owlog
       // directory.
       String logFileName = getLogFileName(fileName);
       m_logger.message("Log file to use     : '"+logFileName+"'");
       m_fileLogger  = new FileLogger(logFileName,perProcess);

       // Also sets m_errorLevelLogger, which the rebinding loop below needs for disabled packages.
       m_actualLogger = getNewActualLogger(level);

       // The listener is registered only when a configuration was loaded, so configurationChanged
       // can rely on m_loggingConfig being non-null.
       if ( m_loggingConfig != null ) {
          m_loggingConfig.addConfigurationListener(m_configurationListener);
          m_loggingConfig.setRefreshTime(REFRESH_TIME);
       }
       ActualInitLogger initLogger = null;
       // Shared by both branches of the loop below, so disabled packages flush their buffered
       // output through the error level only.
       ErrorLevelInitLogger  errorLevelInitLogger = new ErrorLevelInitLogger(m_fileLogger);
       // Mirrors getNewActualLogger: ERROR keeps only error output, INFO adds info, and FLOW adds
       // flow.
       if ( level == LogLevelEnum.ERROR) {
          initLogger = new ActualInitLogger(errorLevelInitLogger, (IInitLogger) m_nullLogger, (IInitLogger) m_nullLogger);
       } else if ( level == LogLevelEnum.INFO) {
          initLogger = new ActualInitLogger(errorLevelInitLogger, new InfoLevelInitLogger(m_fileLogger), (IInitLogger) m_nullLogger );
       } else if ( level == LogLevelEnum.FLOW) {
          initLogger = new ActualInitLogger(errorLevelInitLogger, new InfoLevelInitLogger(m_fileLogger), new FlowLevelInitLogger(m_fileLogger) );
       }
       // The buffering loggers are switched and READY is set under the lock that getLogger uses,
       // so no buffering logger can be handed out after the list has been enumerated.
       synchronized(LogController.class) {
          Enumeration loggers = m_sourceLoggersInitList.elements();
          while(loggers.hasMoreElements()) {
             SourceLogger sourceLogger = (SourceLogger) loggers.nextElement();
             // Same decision as getSourceLogger, so buffered loggers end up bound exactly as they
             // would have been if created after READY.
             if ( m_categories.logPackage(sourceLogger.getPackageName()) ){
                sourceLogger.setActualLogger(m_actualLogger, initLogger);
             }else {
                 sourceLogger.setActualLogger(m_errorLevelLogger, errorLevelInitLogger);
             }
          }
          status = READY;
          m_sourceLoggersInitList = null;
       }
       LoggerFactory.setInitThread(null);
    }

  }

   /**
    * returns a new actual Logger and initializes the underlying level loggers
    *
    * @param logLev
    * @return
    */
   public ILogger getNewActualLogger(LogLevelEnum logLev) {

      // Each call builds new level loggers around the same m_fileLogger. It returns null if the
      // level is none of ERROR, INFO or FLOW.
      ActualLogger actualLogger = null;
      m_errorLevelLogger = new ErrorLevelLogger(m_fileLogger);
      // Loggers of disabled categories are rebound to this one when the configuration changes.
      m_loggerList.m_errorLevelLogger = m_errorLevelLogger;
      m_infoLevelLogger = new InfoLevelLogger(m_fileLogger);
      m_flowLevelLogger = new FlowLevelLogger(m_fileLogger);
      // For example, at ERROR the info and flow slots get the null logger, so message and flow
      // calls produce no output.
      if (logLev == LogLevelEnum.ERROR) {
         actualLogger = new ActualLogger(m_errorLevelLogger, m_nullLogger, m_nullLogger);
      } else if (logLev == LogLevelEnum.INFO) {
         actualLogger = new ActualLogger(m_errorLevelLogger, m_infoLevelLogger, m_nullLogger);
      } else if (logLev == LogLevelEnum.FLOW) {
         actualLogger = new ActualLogger(m_errorLevelLogger, m_infoLevelLogger, m_flowLevelLogger);
      }
      return (actualLogger);

   }

   /**
    * replaces the underlying actual Loggers in all issued source loggers
    *
    * @param categories
    * @param logLev
    */
   void reinitialize(Categories categories, LogLevelEnum logLev) {

      // Unlike configurationChanged, this leaves m_categories unchanged, so later getLogger calls
      // still decide with the previous categories.
      m_actualLogger = getNewActualLogger(logLev);
      m_loggerList.reinitializeSourceLoggers(categories, m_actualLogger);

   }
   /**
    * method called by subject to publish an event.
    *
    * @param aConfigurationEvent
    */
   public void configurationChanged(ConfigurationEvent aConfigurationEvent) {


      // Runs only after run has set m_logger and registered this listener.
      m_logger.message("Got new loggingConfiguration from CCF");
      LogCategories categories = m_loggingConfig.getCategories();
      m_categories  = new Categories(categories);
      m_actualLogger = getNewActualLogger(m_loggingConfig.getLevel());
      m_logger.message("Reinitializing logging");
      // Passes no init logger, so setActualLogger switches each logger without flushing anything.
      m_loggerList.reinitializeSourceLoggers(m_categories, m_actualLogger);
      m_logger.message("Reinitialized logging");

      m_logger.message("Log Level = "+m_loggingConfig.getLevel().toString());
      m_logger.message("Log Categories = "+m_loggingConfig.getCategories().toString());


   }

   /**
    * returns a source logger
    *
    * @param classOrObjectName
    * @param packageName
    * @return ILogger
    */

    ILogger getSourceLogger(String classOrObjectName, String packageName){
       // Called only from the READY path of getLogger.
       ILogger sourceLogger;
       if ( m_categories.logPackage(packageName) ){
           sourceLogger =  new SourceLogger(m_actualLogger, classOrObjectName, packageName);
       }else {
           sourceLogger =  new SourceLogger(m_errorLevelLogger, classOrObjectName, packageName);
       }
       return(sourceLogger);

    }
    /**
     * Example, with separator "/" and home "/home/u": null or "" gives "/home/u/.owlog/" followed
     * by user.name and ".log"; "/var/x.log" is kept; "C:\x.log" is kept because its second
     * character is ':'; "app.log" becomes "/home/u/.owlog/app.log".
     */
    public static String getLogFileName(String fileName) {
       String retval;
       String fs = System.getProperty("file.separator");
       String user_home = System.getProperty("user.home");

       if ( fileName == null || fileName.length() <= 0) {
          String user_name = System.getProperty("user.name");
          retval = user_home + fs + ".owlog" + fs + user_name + ".log";
       }else if ( fileName.startsWith(fs)) {
          retval =  fileName;
       }else if ( fileName.length() > 2 && fileName.charAt(1) == ':') {
          retval =  fileName;
       }else {
          retval = user_home + fs + ".owlog" + fs + fileName;

       }
       return ( retval );
   }
   /**
    * Keeps the path up to and including the last separator, so "/home/u/.owlog/app.log" gives
    * "/home/u/.owlog/". A path with no separator gives an empty string.
    */
   public static String getLogLocation(String fileName) {
      String fs = System.getProperty("file.separator");
      String logFileName = getLogFileName(fileName);
       return(logFileName.substring(0, logFileName.lastIndexOf(fs)+1));

   }

}
