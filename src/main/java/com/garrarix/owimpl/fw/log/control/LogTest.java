/*
 * Starts twenty threads that each write a hundred numbered messages to a logger from
 * LoggerFactory, which exercises concurrent use of the logging framework.
 */
package com.garrarix.owimpl.fw.log.control;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Example class for getting a logger
 * 
 *
 */
public class LogTest  {

  private ILogger s_logger = null;

  static {
      // Runs when the class loads, before the constructor creates any logger.
      LoggerFactory.setApplicationName("LoggingTest");
  }
  public LogTest() {
      ILogger[] loggers = new ILogger[20];
      LogTestT[] t = new LogTestT[20];
      for ( int i = 0; i < 20 ; i++) {
         loggers[i] = null;
      }
      for ( int i = 0; i < 20 ; i++) {
         // Every slot is null, so each LogTestT creates its own logger, on the main thread, inside
         // its constructor.
         t[i] = new LogTestT(loggers[i]);
      }
      for ( int i = 0; i < 20 ; i++) {
         t[i].start();
      }
   }

  public static void main(String args[]) {
    new LogTest();
  }

  public class LogTestT extends Thread {
    ILogger m_logger = null;


    public LogTestT(ILogger logger) {
       if (logger != null)
         m_logger = logger;
       else
         m_logger = LoggerFactory.createLogger("com.garrarix.owimpl.fw", "LogTest");
    }

    /**
     * Writes 100 test messages to the logger.
     */
    public void run() {
       // The four-millisecond sleep interleaves the threads' output.
       for (int i = 0; i < 100; i++) {
           m_logger.message("test " + i);
          try {
            sleep(4);
          } catch (InterruptedException e){}
      }

    }
  }
}
