/*
 * Picks an IJbdb implementation at runtime by probing the classpath. It returns a Jbdb2_async when
 * the Jbdb2 class can be loaded, otherwise a Jbdb1_sync when the older Jbdb class can be loaded,
 * and otherwise throws the driver's SQLException. An UnsatisfiedLinkError from either probe or
 * either constructor is also turned into an SQLException, and both kinds of failure are logged as
 * errors before they are thrown.
 */
package com.selnedor.ow.BaanERP.DBDriver.jni;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public class JbdbFactory 
{
  private static final ILogger s_logger = LoggerFactory.createLogger(JbdbFactory.class);
  public static final String s_prefix            = "DB Driver: ";  
  
  static final String JBDB1_CLASS = "com.garrarix.jbdb.Jbdb";
  static final String JBDB2_CLASS = "com.garrarix.jbdb.Jbdb2";
  
  // Get a reference to the most recent JBDB API.
  public static IJbdb getLatestJbdbAPI() throws SQLException
  {
    try
    {
      // First try to load the new JBDB2 class and API.
      try
      {
        s_logger.message(s_prefix + "Try to load the JBDB2 API");
        // Class.forName(String) also initializes the class, so errors from its static
        // initialization, such as UnsatisfiedLinkError, surface here and reach the outer catch.
        Class.forName(JBDB2_CLASS);
        s_logger.message(s_prefix + "using JBDB2 API");
        return new Jbdb2_async();
      }
      catch(ClassNotFoundException e)
      {
        // JBDB2 not found, try to load the 'old' JBDB class and API.
        s_logger.message(s_prefix + "JBDB2 API not found, trying to load 'old' JBDB API.");
        try
        {
          Class.forName(JBDB1_CLASS);
          s_logger.message(s_prefix + "using 'old' JBDB API");
          return new Jbdb1_sync();
        }
        catch(ClassNotFoundException e2)
        {
          SQLException se = new SQLException("No Jbdb or Jbdb2 in the classpath (" + e2.getMessage() + ")");
          s_logger.errorMessage(s_prefix + se.getMessage());
          throw se;
        }
      }
    }
    catch(UnsatisfiedLinkError err)
    {
      SQLException se = new SQLException("Jbdb shared library not found (" + err.getMessage() + ")");
      s_logger.errorMessage(s_prefix + se.getMessage());
      throw se;
    }
  }  
}
