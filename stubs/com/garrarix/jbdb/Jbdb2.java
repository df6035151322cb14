// Stand-in for Jbdb2 of the host's native database library com.garrarix.jbdb (a JNI library of the
// ERP host, absent here). Connections, sessions and statements are int handles, as in the native
// API; the work is handed to an embedded H2 database through JDBC. The database is
// jdbc:h2:mem:jbdb, or <home>/jbdb after setJbdbHome(home), or the URL in the system property
// jbdb.url; an empty database is filled from jbdb-seed.sql (next to this class on the classpath)
// with the dictionary tables the driver reads and the application tables (tccom001, the
// regression program's tmboa100/110/120 and ttaad200, and the packages and sessions ttadv100 and
// ttadv200). The host's SQL dialect is rewritten for H2 where the driver's SQL needs it: ":N" host
// variables, "{a, b}" row values, "inrange ... and ...", "as [prepared] set with N rows",
// "a.col refers to t" (a.col equals the key of t, the table the field dictionary names for a.col)
// and double-quoted literals; "?" parameter marks are numbered in order. Date and time values
// travel as JDBC escapes: a bound {d '...'}, {t '...'} or {ts '...'} is taken as its text, and a
// DATE or TIMESTAMP value comes back as {d 'yyyy-mm-dd'} or {ts 'yyyy-mm-dd hh:mm:ss'}.
// Every table has a hidden company_nr column; all rows are in company 0 whatever company is asked.
package com.garrarix.jbdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Jbdb2
{
  static final String SEED = "/com/garrarix/jbdb/jbdb-seed.sql";
  static final String PACKAGE_COMBINATION = "B61_a";
  static final char LANGUAGE = '2';

  private static JbdbLogger s_logger;
  private static String s_home;
  private static final AtomicInteger s_nextHandle = new AtomicInteger(1);
  private static final Map<Integer, Connection> s_connections = new ConcurrentHashMap<Integer, Connection>();
  private static final Map<Integer, Integer> s_sessions = new ConcurrentHashMap<Integer, Integer>();
  private static final Map<Integer, Stmt> s_statements = new ConcurrentHashMap<Integer, Stmt>();

  /** One prepared statement and its cursor. */
  private static class Stmt
  {
    final Connection connection;
    PreparedStatement ps;
    ResultSetMetaData metaData;
    int[] hostVariables = new int[0];
    ResultSet rs;
    int timeout;

    Stmt(Connection connection)
    {
      this.connection = connection;
    }
  }

  public static void setLogger(JbdbLogger logger)
  {
    s_logger = logger;
  }

  public static void setJbdbHome(String home)
  {
    s_home = home;
    flow("JBDB home set to '" + home + "'");
  }

  private static void flow(String message)
  {
    if (s_logger != null)
      s_logger.flowMessage("JBDB: " + message);
  }

  private static SQLException error(SQLException e)
  {
    if (s_logger != null)
      s_logger.errorMessage("JBDB: " + e.getMessage());
    return e;
  }

  static String databaseURL()
  {
    String url = System.getProperty("jbdb.url");
    if (url != null && url.length() > 0)
      return url;
    if (s_home != null && s_home.length() > 0)
      return "jdbc:h2:" + new java.io.File(s_home, "jbdb").getAbsolutePath();
    return "jdbc:h2:mem:jbdb;DB_CLOSE_DELAY=-1";
  }

  public static int createConnection(String connectOptions) throws SQLException
  {
    String url = databaseURL();
    flow("connect to " + url + " (options '" + connectOptions + "')");
    Connection connection;
    try
    {
      connection = DriverManager.getConnection(url, "sa", "");
    }
    catch (SQLException e)
    {
      throw error(e);
    }
    synchronized (Jbdb2.class)
    {
      if (!tableExists(connection, "ttadv420"))
      {
        flow("seed the database from " + SEED);
        try (java.sql.Statement s = connection.createStatement())
        {
          s.execute("runscript from 'classpath:" + SEED + "'");
        }
        catch (SQLException e)
        {
          connection.close();
          throw error(e);
        }
      }
    }
    int handle = s_nextHandle.getAndIncrement();
    s_connections.put(handle, connection);
    return handle;
  }

  static boolean tableExists(Connection connection, String table) throws SQLException
  {
    try (PreparedStatement ps = connection.prepareStatement(
           "select count(*) from information_schema.tables where table_schema = 'PUBLIC' and table_name = ?"))
    {
      ps.setString(1, table.toUpperCase());
      try (ResultSet rs = ps.executeQuery())
      {
        rs.next();
        return rs.getInt(1) > 0;
      }
    }
  }

  private static Connection connection(int iServiceId) throws SQLException
  {
    Connection connection = s_connections.get(iServiceId);
    if (connection == null)
      throw error(new SQLException("invalid connection handle " + iServiceId, "08003"));
    return connection;
  }

  public static void connectionClose(int iServiceId) throws SQLException
  {
    Connection connection = s_connections.remove(iServiceId);
    if (connection != null)
      connection.close();
  }

  public static int connectionCreateSession(int iServiceId, String userId, String options) throws SQLException
  {
    connection(iServiceId);
    flow("start session " + userId);
    int handle = s_nextHandle.getAndIncrement();
    s_sessions.put(handle, iServiceId);
    return handle;
  }

  public static void sessionStop(int iSessionId) throws SQLException
  {
    if (s_sessions.remove(iSessionId) == null)
      throw error(new SQLException("invalid session handle " + iSessionId, "08003"));
  }

  public static char connectionGetLanguage(int iServiceId)
  {
    return LANGUAGE;
  }

  public static String connectionGetPackageCombination(int iServiceId)
  {
    return PACKAGE_COMBINATION;
  }

  public static String getPortingSetVersion() throws SQLException
  {
    return "jbdb stand-in on H2 " + org.h2.engine.Constants.VERSION;
  }

  public static JbdbTable connectionGetTable(int iServiceId, String tableName) throws SQLException
  {
    return new JbdbTable(connection(iServiceId), tableName.trim());
  }

  /**
   * Returns -1 for an unknown session.
   */
  public static int createStatement(int iSessionId)
  {
    Integer service = s_sessions.get(iSessionId);
    Connection connection = service == null ? null : s_connections.get(service);
    if (connection == null)
      return -1;
    int handle = s_nextHandle.getAndIncrement();
    s_statements.put(handle, new Stmt(connection));
    return handle;
  }

  private static Stmt statement(int iStatementId) throws SQLException
  {
    Stmt stmt = s_statements.get(iStatementId);
    if (stmt == null)
      throw error(new SQLException("invalid statement handle " + iStatementId, "HY000"));
    return stmt;
  }

  private static Stmt prepared(int iStatementId) throws SQLException
  {
    Stmt stmt = statement(iStatementId);
    if (stmt.ps == null)
      throw error(new SQLException("statement " + iStatementId + " is not prepared", "HY010"));
    return stmt;
  }

  private static ResultSet cursor(int iStatementId) throws SQLException
  {
    Stmt stmt = prepared(iStatementId);
    if (stmt.rs == null)
      throw error(new SQLException("statement " + iStatementId + " has no open result set", "24000"));
    return stmt.rs;
  }

  public static void statementPrepare(int iStatementId, String statementText) throws SQLException
  {
    Stmt stmt = statement(iStatementId);
    closeStatement(stmt);
    List<Integer> hostVariables = new ArrayList<Integer>();
    try
    {
      String sql = rewrite(stmt.connection, statementText, hostVariables);
      flow("prepare " + sql);
      stmt.ps = stmt.connection.prepareStatement(sql);
      stmt.metaData = stmt.ps.getMetaData();
    }
    catch (SQLException e)
    {
      closeStatement(stmt);
      throw error(e);
    }
    stmt.hostVariables = new int[hostVariables.size()];
    for (int i = 0; i < stmt.hostVariables.length; i++)
      stmt.hostVariables[i] = hostVariables.get(i);
    if (stmt.timeout > 0)
      stmt.ps.setQueryTimeout(stmt.timeout);
  }

  private static void closeStatement(Stmt stmt) throws SQLException
  {
    if (stmt.rs != null)
      stmt.rs.close();
    if (stmt.ps != null)
      stmt.ps.close();
    stmt.rs = null;
    stmt.ps = null;
    stmt.metaData = null;
  }

  public static void statementSetQueryTimeout(int iStatementId, int seconds) throws SQLException
  {
    Stmt stmt = statement(iStatementId);
    stmt.timeout = seconds;
    if (stmt.ps != null)
      stmt.ps.setQueryTimeout(seconds);
  }

  /**
   * The mode (the company number) is not used: the stand-in holds company 0 only.
   */
  public static void statementExecute(int iStatementId, int mode) throws SQLException
  {
    Stmt stmt = prepared(iStatementId);
    if (stmt.rs != null)
      stmt.rs.close();
    stmt.rs = null;
    try
    {
      if (stmt.ps.execute())
        stmt.rs = stmt.ps.getResultSet();
    }
    catch (SQLException e)
    {
      throw error(e);
    }
  }

  public static boolean statementFetch(int iStatementId) throws SQLException
  {
    try
    {
      return cursor(iStatementId).next();
    }
    catch (SQLException e)
    {
      throw error(e);
    }
  }

  public static void statementBreak(int iStatementId) throws SQLException
  {
    Stmt stmt = statement(iStatementId);
    if (stmt.rs != null)
      stmt.rs.close();
    stmt.rs = null;
  }

  public static void statementClose(int iStatementId) throws SQLException
  {
    Stmt stmt = s_statements.remove(iStatementId);
    if (stmt != null)
      closeStatement(stmt);
  }

  /** The number of host variables, the highest :N. */
  public static int statementNumParameters(int iStatementId) throws SQLException
  {
    int max = 0;
    for (int n : prepared(iStatementId).hostVariables)
      max = Math.max(max, n);
    return max;
  }

  /** iParameterIndex is 0-based: host variable :1 is index 0. */
  public static int statementGetParameterType(int iStatementId, int iParameterIndex) throws SQLException
  {
    Stmt stmt = prepared(iStatementId);
    ParameterMetaData pmd = stmt.ps.getParameterMetaData();
    for (int i = 0; i < stmt.hostVariables.length; i++)
      if (stmt.hostVariables[i] == iParameterIndex + 1)
        return toBaanType(pmd.getParameterType(i + 1));
    throw error(new SQLException("invalid parameter index " + iParameterIndex, "07009"));
  }

  /**
   * iParameterIndex is 0-based; every occurrence of the host variable gets the value, a date or time
   * escape its text.
   */
  public static void statementBindParameter(int iStatementId, int iParameterIndex, String value) throws SQLException
  {
    Stmt stmt = prepared(iStatementId);
    boolean bound = false;
    String text = value == null ? null : DATE_TIME.matcher(value).replaceFirst("$1");
    for (int i = 0; i < stmt.hostVariables.length; i++)
      if (stmt.hostVariables[i] == iParameterIndex + 1)
      {
        stmt.ps.setString(i + 1, text);
        bound = true;
      }
    if (!bound)
      throw error(new SQLException("invalid parameter index " + iParameterIndex, "07009"));
  }

  private static ResultSetMetaData metaData(int iStatementId, int iColumnIndex) throws SQLException
  {
    ResultSetMetaData md = prepared(iStatementId).metaData;
    if (md == null || iColumnIndex < 0 || iColumnIndex >= md.getColumnCount())
      throw error(new SQLException("invalid column index " + iColumnIndex, "07009"));
    return md;
  }

  public static int statementNumResultCols(int iStatementId) throws SQLException
  {
    ResultSetMetaData md = prepared(iStatementId).metaData;
    return md == null ? 0 : md.getColumnCount();
  }

  /** Columns are not arrays here: each has depth 1. */
  public static int statementGetColumnDepth(int iStatementId, int iColumnIndex) throws SQLException
  {
    metaData(iStatementId, iColumnIndex);
    return 1;
  }

  /** The column label in lower case, e.g. "emno" for tccom001.emno. */
  public static String statementGetColumnName(int iStatementId, int iColumnIndex) throws SQLException
  {
    return metaData(iStatementId, iColumnIndex).getColumnLabel(iColumnIndex + 1).toLowerCase();
  }

  public static int statementGetColumnType(int iStatementId, int iColumnIndex) throws SQLException
  {
    return toBaanType(metaData(iStatementId, iColumnIndex).getColumnType(iColumnIndex + 1));
  }

  public static int statementGetColumnLength(int iStatementId, int iColumnIndex) throws SQLException
  {
    return metaData(iStatementId, iColumnIndex).getColumnDisplaySize(iColumnIndex + 1);
  }

  public static int statementGetColumnNullable(int iStatementId, int iColumnIndex) throws SQLException
  {
    return metaData(iStatementId, iColumnIndex).isNullable(iColumnIndex + 1);
  }

  /** A DATE value is {d 'yyyy-mm-dd'}, a TIMESTAMP value {ts 'yyyy-mm-dd hh:mm:ss'}. */
  public static String statementGetValue(int iStatementId, int iColumnIndex) throws SQLException
  {
    int type = toBaanType(metaData(iStatementId, iColumnIndex).getColumnType(iColumnIndex + 1));
    String value = cursor(iStatementId).getString(iColumnIndex + 1);
    if (value != null && type == 3)
      return "{d '" + value + "'}";
    if (value != null && type == 4)
      return "{ts '" + value + "'}";
    return value;
  }

  public static String statementGetArrayValue(int iStatementId, int iColumnIndex, int iElementIndex) throws SQLException
  {
    if (iElementIndex != 0)
      throw error(new SQLException("invalid array element " + iElementIndex, "07009"));
    return statementGetValue(iStatementId, iColumnIndex);
  }

  /** The host's types: 1 integer, 2 real, 3 date, 4 timestamp, 7 string, 8 raw. */
  static int toBaanType(int sqlType)
  {
    switch (sqlType)
    {
      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
      case Types.BIGINT:
      case Types.BOOLEAN:
        return 1;
      case Types.REAL:
      case Types.FLOAT:
      case Types.DOUBLE:
      case Types.DECIMAL:
      case Types.NUMERIC:
        return 2;
      case Types.DATE:
        return 3;
      case Types.TIME:
      case Types.TIMESTAMP:
      case Types.TIMESTAMP_WITH_TIMEZONE:
        return 4;
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
      case Types.BLOB:
        return 8;
      default:
        return 7;
    }
  }

  private static final Pattern HOST_VARIABLE = Pattern.compile(":(\\d+)|\\?");
  private static final Pattern AS_SET = Pattern.compile(
    "\\bas\\s+(?:prepared\\s+)?set\\s+with\\s+(\\d+)\\s+rows\\b", Pattern.CASE_INSENSITIVE);
  private static final String OPERAND = "(\\([^()]*\\)|[\\w.\\u0001]+)";
  private static final Pattern INRANGE = Pattern.compile(
    OPERAND + "\\s+inrange\\s+" + OPERAND + "\\s+and\\s+" + OPERAND, Pattern.CASE_INSENSITIVE);
  private static final Pattern ESCAPE = Pattern.compile("\\{\\s*(d|t|ts|fn|oj|escape)\\s", Pattern.CASE_INSENSITIVE);
  private static final Pattern DATE_TIME = Pattern.compile("^\\{\\s*(?:d|t|ts)\\s*'(.*)'\\s*\\}$", Pattern.CASE_INSENSITIVE);
  private static final Pattern FROM = Pattern.compile(
    "\\bfrom\\s+([^()]+?)(?=\\b(?:where|group|order|having|limit|union)\\b|[()]|$)", Pattern.CASE_INSENSITIVE);
  private static final Pattern REFERS_TO = Pattern.compile(
    "\\b(\\w+)\\.(\\w+)\\s+refers\\s+to\\s+(\\w+)", Pattern.CASE_INSENSITIVE);

  /**
   * Rewrites the host's SQL for H2; the numbers of the host variables are added to hostVariables
   * in the order of their "?" marks.
   */
  static String rewrite(Connection connection, String sql, List<Integer> hostVariables) throws SQLException
  {
    // 1. take out the literals ("..." becomes '...'), leaving \u0001<n>\u0001 marks
    List<String> literals = new ArrayList<String>();
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (c != '\'' && c != '"')
      {
        text.append(c);
        continue;
      }
      StringBuilder literal = new StringBuilder("'");
      int j = i + 1;
      for (; j < sql.length(); j++)
      {
        char d = sql.charAt(j);
        if (d == c && j + 1 < sql.length() && sql.charAt(j + 1) == c)
        {
          literal.append(c == '\'' ? "''" : "\"");
          j++;
        }
        else if (d == c)
          break;
        else
          literal.append(d == '\'' ? "''" : String.valueOf(d));
      }
      literals.add(literal.append('\'').toString());
      text.append('\u0001').append(literals.size() - 1).append('\u0001');
      i = j;
    }

    // 2. {a, b} row values become (a, b); JDBC escapes such as {d '...'} stay
    StringBuilder braces = new StringBuilder();
    List<Boolean> open = new ArrayList<Boolean>();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '{')
      {
        Matcher m = ESCAPE.matcher(text);
        boolean escape = m.find(i) && m.start() == i;
        open.add(escape);
        braces.append(escape ? '{' : '(');
      }
      else if (c == '}' && !open.isEmpty())
        braces.append(open.remove(open.size() - 1) ? '}' : ')');
      else
        braces.append(c);
    }
    String s = braces.toString();

    // 3. keywords of the host's dialect
    s = INRANGE.matcher(s).replaceAll("$1 between $2 and $3");
    s = AS_SET.matcher(s).replaceAll("limit $1");
    s = refersTo(connection, s);

    // 4. host variables :N become ?; a ? is the next one in order
    Matcher m = HOST_VARIABLE.matcher(s);
    StringBuffer result = new StringBuffer();
    int marks = 0;
    while (m.find())
    {
      hostVariables.add(m.group(1) != null ? Integer.valueOf(m.group(1)) : Integer.valueOf(++marks));
      m.appendReplacement(result, "?");
    }
    m.appendTail(result);
    s = result.toString();

    // 5. put the literals back
    m = Pattern.compile("\u0001(\\d+)\u0001").matcher(s);
    result = new StringBuffer();
    while (m.find())
      m.appendReplacement(result, Matcher.quoteReplacement(literals.get(Integer.parseInt(m.group(1)))));
    m.appendTail(result);
    return result.toString();
  }

  /**
   * "a.col refers to t" becomes "a.col = t.key": the key of the table the field dictionary names
   * for a.col; a and t are tables or aliases of the from lists.
   */
  private static String refersTo(Connection connection, String s) throws SQLException
  {
    Map<String, String> tables = new java.util.HashMap<String, String>();
    Matcher from = FROM.matcher(s);
    while (from.find())
      for (String item : from.group(1).trim().split("\\s*,\\s*"))
      {
        String[] words = item.split("\\s+");
        tables.put(words[words.length - 1].toLowerCase(), words[0]);
      }
    Matcher m = REFERS_TO.matcher(s);
    StringBuffer result = new StringBuffer();
    while (m.find())
    {
      String table = tables.getOrDefault(m.group(1).toLowerCase(), m.group(1));
      JbdbReference reference = new JbdbTable(connection, table).getColumn(m.group(2)).getReference();
      if (reference == null)
        throw new SQLException("column '" + table + "." + m.group(2) + "' refers to no table", "42S22");
      m.appendReplacement(result, m.group(1) + "." + m.group(2) + " = " + m.group(3) + "."
                                  + reference.getReferenceColumn().getBaseName());
    }
    m.appendTail(result);
    return result.toString();
  }
}
