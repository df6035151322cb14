package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;

import java.sql.SQLException;

/**
 * Converts a DatabaseException into a JDBC SQLException.
 */
public
class
JDBCSQLException
  extends SQLException
{
  /**
   * Copies the message, SQL state and vendor error code. The DatabaseException is not attached as
   * the cause, so its stack trace is not kept.
   */
  public JDBCSQLException (DatabaseException ex)
  {
    super ( ex.getMessage(), ex.getSQLState(), ex.getErrorCode() );
  }
}
