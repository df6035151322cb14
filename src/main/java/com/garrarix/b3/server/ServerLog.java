package com.garrarix.b3.server;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/** 
 * The ServerLog class is used to log server messages.
 *
 */

public class ServerLog {
  private static final ILogger s_logger = LoggerFactory.createLogger
    ("com.garrarix.b3.server", 
     "ServerLog"); 


  /**
   * Can be used for logging messages that inform about the progress 
   * of program execution
   * @param message the message
   */
  public static void message(final String message) {
    s_logger.message(message);
  }

  
}
