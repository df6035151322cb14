// Stand-in for Jbdb, the older API of the host's native database library com.garrarix.jbdb (JNI,
// absent here). Only the declarations the driver's Jbdb1_sync calls are given; they stay native
// and no library is loaded, so a call throws UnsatisfiedLinkError. The driver uses Jbdb2 whenever
// Jbdb2 is present, which it is in this stand-in.
package com.garrarix.jbdb;

public class Jbdb
{
  public static native String GetReason();
  public static native String GetSQLState();
  public static native int GetVendorCode();
  public static native boolean bdbinitapi(String portingSet);
  public static native boolean bdblogon(String login);
  public static native boolean bdblogoff();
  public static native int bdbstartsession(String login);
  public static native int bdbstartsessionwithoptions(String login, String options);
  public static native boolean bdbstopsession(int sessionId);
  public static native int StatementCreate();
  public static native boolean StatementPrepare(int stmtId, String sql, int length);
  public static native boolean StatementSetQueryTimeout(int stmtId, int seconds);
  public static native boolean StatementBindParameter(int stmtId, int parameter, String value);
  public static native boolean StatementExecute(int stmtId, int mode);
  public static native int StatementFetch(int stmtId, int rowFetched, int noMoreRows, int error);
  public static native boolean StatementBreak(int stmtId);
  public static native boolean StatementClose(int stmtId);
  public static native int StatementNumParameters(int stmtId);
  public static native int StatementGetParameterType(int stmtId, int parameter);
  public static native int StatementNumResultCols(int stmtId);
  public static native int StatementGetColumnDepth(int stmtId, int column);
  public static native String StatementGetColumnName(int stmtId, int column);
  public static native int StatementGetColumnType(int stmtId, int column);
  public static native int StatementGetColumnLength(int stmtId, int column);
  public static native int StatementGetColumnNullable(int stmtId, int column);
  public static native String StatementGetValue(int stmtId, int column);
  public static native boolean StatementValueIsNull(int stmtId, int column);
  public static native String StatementGetArrayValue(int stmtId, int column, int element);
  public static native boolean StatementArrayValueIsNull(int stmtId, int column, int element);
  public static native String rditable(String table);
  public static native String rditablecolumn(String table, int columnNumber);
  public static native String rdicolumn(String column);
  public static native String rdicolumncombined(String column);
  public static native String rdireference(String column);
  public static native char GetSeparator();
  public static native int GetLanguage();
  public static native String GetPackageCombination();
  public static native String GetVersion();
}
