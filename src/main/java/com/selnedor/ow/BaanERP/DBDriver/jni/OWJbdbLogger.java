/*
 * Forwards each JbdbLogger callback to one static ILogger, prefixing the message with
 * JbdbFactory.s_prefix; each method calls the logger method of the same name.
 */
package com.selnedor.ow.BaanERP.DBDriver.jni;

import com.garrarix.jbdb.JbdbLogger;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Passes the messages of the Jbdb2 library on to the driver's log.
 */
public class OWJbdbLogger implements JbdbLogger
{
  /**
   * One logger per class, shared by all instances.
   */
  private static final ILogger s_logger = LoggerFactory.createLogger(OWJbdbLogger.class);

  public void errorMessage(String message)
  {
    s_logger.errorMessage(JbdbFactory.s_prefix + message);
  }

  public void message(String message)
  {
    s_logger.message(JbdbFactory.s_prefix + message);
  }

  public void flowMessage(String message)
  {
    s_logger.flowMessage(JbdbFactory.s_prefix + message);
  }
}
