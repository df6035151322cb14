/*
 * Part of the stand-in for the BaanERP back end (the host program with its embedded JVM, which
 * this tree does not hold): the back end's tables, kept in an embedded H2 database and seeded
 * with the rows the regression proxies read (tmboa100 streets, tmboa110 residents, tmboa120 data
 * types) and an audit table. It runs the BaanSQL these clients send, translated to H2 SQL, and
 * applies their updates. See BackEndHost.
 */
package com.garrarix.baanvm.host;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackEndDatabase
{
    /** Table definitions; the first column of each is its key (_index1). */
    private static final String[][] TABLES = {
        { "tmboa100", "strc INT PRIMARY KEY, numb INT, stre VARCHAR(60), zipc VARCHAR(10)" },
        { "tmboa110", "strc INT, lnam VARCHAR(60), cnam VARCHAR(60), bdat VARCHAR(20), func VARCHAR(60), "
                    + "sala DOUBLE, stat INT, utcd VARCHAR(30), PRIMARY KEY (strc, lnam, cnam)" },
        { "tmboa120", "lon1 INT PRIMARY KEY, lon2 INT, dou1 DOUBLE, dou2 DOUBLE, str1 VARCHAR(60), str2 VARCHAR(60)" },
        { "ttaad200", "user_name VARCHAR(30) PRIMARY KEY, full_name VARCHAR(60)" },
        { "audit", "seqn INT PRIMARY KEY, tabl VARCHAR(30), actn VARCHAR(1), oldv VARCHAR(4000), newv VARCHAR(4000), stamp VARCHAR(30)" },
    };

    /**
     * The rows that belong to a row of another table, as the regression metadata aggregates and
     * associates them (the residents of a street): table, its column that holds the other table's
     * key, the other table. Deleting a row of the other table deletes them.
     */
    private static final String[][] BELONGS_TO = {
        { "tmboa110", "strc", "tmboa100" },
    };

    /** Seed rows per table, inserted with parameters. */
    private static final Object[][] TMBOA100 = {
        { 1, 10, "Main Street", "1000AA" },
        { 2, 20, "Church Street", "1000AB" },
        { 3, 30, "Station Road", "1000AC" },
    };
    private static final Object[][] TMBOA110 = {
        { 1, "Jansen", "Jan", "1960-01-15", "baker", 2500.5, 1, "2001-01-01T10:00:00" },
        { 1, "Smit", "Anna", "1972-06-30", "teacher", 3100.0, 2, "2001-02-01T11:30:00" },
        { 2, "de Vries", "Piet", "1955-11-02", "farmer", 1800.25, 1, "2001-03-01T09:15:00" },
        { 3, "Bakker", "Els", "1980-03-12", "nurse", 2900.0, 3, "2001-04-01T08:00:00" },
    };
    private static final Object[][] TMBOA120 = {
        { 1, 100, 1.5, 10.25, "one", "first" },
        { 2, 200, 2.5, 20.25, "two", "second" },
        { 3, 300, 3.5, 30.25, "three", "third" },
    };
    private static final Object[][] TTAAD200 = {
        { "bsp", "Back end stand-in" },
        { "guest", "Guest user" },
    };

    private final Connection m_connection;
    private int m_auditSeq = 0;

    /**
     * Opens the database at the given JDBC URL (an in-memory H2 database when null); tables it
     * does not have yet are created and seeded.
     */
    public BackEndDatabase(String jdbcUrl) throws SQLException
    {
        if (jdbcUrl == null)
            jdbcUrl = "jdbc:h2:mem:baanhost" + System.identityHashCode(this);
        m_connection = DriverManager.getConnection(jdbcUrl, "sa", "");
        Statement st = m_connection.createStatement();
        for (int i = 0; i < TABLES.length; i++)
        {
            ResultSet rs = m_connection.getMetaData().getTables(null, null, TABLES[i][0].toUpperCase(), null);
            boolean exists = rs.next();
            rs.close();
            if (exists)
                continue;
            st.execute("CREATE TABLE " + TABLES[i][0] + " (" + TABLES[i][1] + ")");
            if (TABLES[i][0].equals("tmboa100"))
                insertRows("tmboa100", TMBOA100);
            else if (TABLES[i][0].equals("tmboa110"))
                insertRows("tmboa110", TMBOA110);
            else if (TABLES[i][0].equals("tmboa120"))
                insertRows("tmboa120", TMBOA120);
            else if (TABLES[i][0].equals("ttaad200"))
                insertRows("ttaad200", TTAAD200);
        }
        st.close();
        ResultSet rs = m_connection.createStatement().executeQuery("SELECT COALESCE(MAX(seqn), 0) FROM audit");
        rs.next();
        m_auditSeq = rs.getInt(1);
        rs.close();
    }

    public synchronized void close() throws SQLException
    {
        m_connection.close();
    }

    private void insertRows(String table, Object[][] rows) throws SQLException
    {
        for (int i = 0; i < rows.length; i++)
        {
            StringBuffer marks = new StringBuffer();
            for (int c = 0; c < rows[i].length; c++)
                marks.append(c == 0 ? "?" : ",?");
            PreparedStatement ps = m_connection.prepareStatement("INSERT INTO " + table + " VALUES (" + marks + ")");
            for (int c = 0; c < rows[i].length; c++)
                ps.setObject(c + 1, rows[i][c]);
            ps.executeUpdate();
            ps.close();
        }
    }

    /**
     * @return the names of the columns of a known table, in order; null for an unknown table
     */
    public synchronized List<String> columns(String table) throws SQLException
    {
        checkTable(table);
        List<String> names = new ArrayList<String>();
        PreparedStatement ps = m_connection.prepareStatement("SELECT * FROM " + table + " WHERE 1=0");
        ResultSetMetaData md = ps.executeQuery().getMetaData();
        for (int c = 1; c <= md.getColumnCount(); c++)
            names.add(md.getColumnLabel(c).toLowerCase());
        ps.close();
        return names;
    }

    /** The key column (_index1) of a table. */
    static String keyColumn(String table)
    {
        for (int i = 0; i < TABLES.length; i++)
            if (TABLES[i][0].equals(table))
                return TABLES[i][1].substring(0, TABLES[i][1].indexOf(' '));
        return null;
    }

    private static void checkTable(String table) throws SQLException
    {
        if (keyColumn(table) == null)
            throw new SQLException("Table '" + table + "' does not exist", "42S02", 506);
    }

    /**
     * The table of a name as the library functions get it: a table name, or the name with the
     * "t" prefix of the back end's physical tables (ttmboa100 for tmboa100).
     */
    public static String tableName(String name)
    {
        if (name == null)
            return null;
        name = name.trim().toLowerCase();
        if (keyColumn(name) == null && name.startsWith("t") && keyColumn(name.substring(1)) != null)
            return name.substring(1);
        return name;
    }

    /**
     * The bus document type and size of each column of a table, in order.
     * @return per column its name, type (i4, r8 or string) and size
     */
    public synchronized List<String[]> columnTypes(String table) throws SQLException
    {
        checkTable(table);
        List<String[]> result = new ArrayList<String[]>();
        PreparedStatement ps = m_connection.prepareStatement("SELECT * FROM " + table + " WHERE 1=0");
        try
        {
            ResultSetMetaData md = ps.executeQuery().getMetaData();
            for (int c = 1; c <= md.getColumnCount(); c++)
            {
                int type = md.getColumnType(c);
                String name = type == java.sql.Types.INTEGER ? "i4" : type == java.sql.Types.DOUBLE ? "r8" : "string";
                result.add(new String[] { md.getColumnLabel(c).toLowerCase(), name, String.valueOf(md.getPrecision(c)) });
            }
        }
        finally
        {
            ps.close();
        }
        return result;
    }

    // ---------------------------------------------------------------------------------------
    // BaanSQL
    // ---------------------------------------------------------------------------------------

    private static final Pattern FROM = Pattern.compile("\\bfrom\\s+(\\w+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern INRANGE = Pattern.compile(
        "(\\w+)\\._index1\\s+inrange\\s+\\{\\s*:(\\w+)\\s*\\}\\s+and\\s+\\{\\s*:(\\w+)\\s*\\}", Pattern.CASE_INSENSITIVE);
    private static final Pattern INDEX = Pattern.compile("(\\w+)\\._index1\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern AS_SET = Pattern.compile("\\s+as\\s+set\\s+with\\s+(\\d+)\\s+rows\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern HOST_VAR = Pattern.compile(":(\\w+)");

    /** @return the first table named after "from" in a BaanSQL text, or null */
    static String fromTable(String baanSql)
    {
        Matcher m = FROM.matcher(baanSql);
        return m.find() ? m.group(1).toLowerCase() : null;
    }

    /**
     * Runs a BaanSQL select. Host variables (:name) take their values from the parameters map;
     * "t._index1 inrange {:a} and {:b}" becomes a range on the table's key; "as set with n rows"
     * limits the rows.
     * @return the rows, each a map of lower-case column name to text value (null for SQL null)
     */
    public synchronized List<Map<String, String>> select(String baanSql, Map<String, String> parameters) throws SQLException
    {
        String table = fromTable(baanSql);
        checkTable(table);
        String sql = baanSql.trim();
        String limit = null;
        Matcher m = AS_SET.matcher(sql);
        if (m.find())
        {
            limit = m.group(1);
            sql = sql.substring(0, m.start());
        }
        StringBuffer sb = new StringBuffer();
        m = INRANGE.matcher(sql);
        while (m.find())
        {
            String key = keyColumn(m.group(1).toLowerCase());
            m.appendReplacement(sb, m.group(1) + "." + (key == null ? "_index1" : key) + " BETWEEN :" + m.group(2) + " AND :" + m.group(3));
        }
        m.appendTail(sb);
        sql = sb.toString();
        sb = new StringBuffer();
        m = INDEX.matcher(sql);
        while (m.find())
        {
            String key = keyColumn(m.group(1).toLowerCase());
            m.appendReplacement(sb, m.group(1) + "." + (key == null ? "_index1" : key));
        }
        m.appendTail(sb);
        sql = sb.toString();

        List<String> values = new ArrayList<String>();
        sb = new StringBuffer();
        m = HOST_VAR.matcher(sql);
        while (m.find())
        {
            if (!parameters.containsKey(m.group(1)))
                throw new SQLException("No value for host variable ':" + m.group(1) + "'", "07001", 0);
            values.add(parameters.get(m.group(1)));
            m.appendReplacement(sb, "?");
        }
        m.appendTail(sb);
        sql = sb.toString();
        if (limit != null)
            sql = sql + " LIMIT " + limit;

        PreparedStatement ps = m_connection.prepareStatement(sql);
        try
        {
            for (int i = 0; i < values.size(); i++)
                ps.setString(i + 1, values.get(i));
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
            while (rs.next())
            {
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int c = 1; c <= md.getColumnCount(); c++)
                    row.put(md.getColumnLabel(c).toLowerCase(), text(rs.getObject(c)));
                rows.add(row);
            }
            return rows;
        }
        finally
        {
            ps.close();
        }
    }

    private static String text(Object value)
    {
        if (value == null)
            return null;
        if (value instanceof Double)
        {
            double d = ((Double) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15)
                return String.valueOf((long) d);
        }
        return value.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Updates
    // ---------------------------------------------------------------------------------------

    /** Inserts a row given as column name to text value (columns of the table only). */
    public synchronized void insert(String table, Map<String, String> row) throws SQLException
    {
        List<String> cols = known(table, row);
        StringBuffer names = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < cols.size(); i++)
        {
            names.append(i == 0 ? "" : ",").append(cols.get(i));
            marks.append(i == 0 ? "?" : ",?");
        }
        PreparedStatement ps = m_connection.prepareStatement("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")");
        try
        {
            for (int i = 0; i < cols.size(); i++)
                ps.setString(i + 1, row.get(cols.get(i)));
            ps.executeUpdate();
        }
        finally
        {
            ps.close();
        }
        audit(table, "I", null, row);
    }

    /**
     * Updates the row that has the key values of the old row with the values of the new row.
     * @return the number of rows changed
     */
    public synchronized int update(String table, Map<String, String> oldRow, Map<String, String> newRow,
        boolean conditional) throws SQLException
    {
        List<String> cols = known(table, newRow);
        List<String> keys = keyColumns(table);
        if (conditional)
            checkUnchanged(table, keys, oldRow, newRow);
        StringBuffer sql = new StringBuffer("UPDATE " + table + " SET ");
        for (int i = 0; i < cols.size(); i++)
            sql.append(i == 0 ? "" : ",").append(cols.get(i)).append("=?");
        sql.append(where(keys));
        PreparedStatement ps = m_connection.prepareStatement(sql.toString());
        try
        {
            int n = 1;
            for (int i = 0; i < cols.size(); i++)
                ps.setString(n++, newRow.get(cols.get(i)));
            for (int i = 0; i < keys.size(); i++)
                ps.setString(n++, keyValue(keys.get(i), oldRow, newRow));
            int count = ps.executeUpdate();
            if (count > 0)
                audit(table, "U", oldRow, newRow);
            return count;
        }
        finally
        {
            ps.close();
        }
    }

    /**
     * Deletes the row with the key values of the given row, and the rows that belong to it.
     * @return the number of rows deleted
     */
    public synchronized int delete(String table, Map<String, String> row, boolean conditional) throws SQLException
    {
        checkTable(table);
        List<String> keys = keyColumns(table);
        if (conditional)
            checkUnchanged(table, keys, row, row);
        PreparedStatement ps = m_connection.prepareStatement("DELETE FROM " + table + where(keys));
        try
        {
            for (int i = 0; i < keys.size(); i++)
                ps.setString(i + 1, keyValue(keys.get(i), row, row));
            int count = ps.executeUpdate();
            if (count > 0)
                audit(table, "D", row, null);
            for (int i = 0; count > 0 && i < BELONGS_TO.length; i++)
                if (BELONGS_TO[i][2].equals(table))
                    for (Map<String, String> child : select("select * from " + BELONGS_TO[i][0] + " where " + BELONGS_TO[i][1]
                        + " = :key", Collections.singletonMap("key", keyValue(keyColumn(table), row, row))))
                        delete(BELONGS_TO[i][0], child, false);
            return count;
        }
        finally
        {
            ps.close();
        }
    }

    /** Deletes every row of a table; @return the number deleted */
    public synchronized int clear(String table) throws SQLException
    {
        checkTable(table);
        Statement st = m_connection.createStatement();
        try
        {
            return st.executeUpdate("DELETE FROM " + table);
        }
        finally
        {
            st.close();
        }
    }

    /** @return the number of rows of a table */
    public synchronized int size(String table) throws SQLException
    {
        checkTable(table);
        Statement st = m_connection.createStatement();
        try
        {
            ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + table);
            rs.next();
            return rs.getInt(1);
        }
        finally
        {
            st.close();
        }
    }

    /**
     * Fills tmboa120 with the given number of generated rows (after clearing it): row k has
     * lon1 k, lon2 k+1, dou1 1.1, dou2 2.2, str1 "test string1 nok", str2 "test string2 nok".
     */
    public synchronized void fillTmboa120(int records) throws SQLException
    {
        clear("tmboa120");
        Object[][] rows = new Object[Math.max(records, 0)][];
        for (int i = 0; i < rows.length; i++)
            rows[i] = new Object[] { i + 1, i + 2, 1.1, 2.2, "test string1 no" + (i + 1), "test string2 no" + (i + 1) };
        insertRows("tmboa120", rows);
    }

    /**
     * Fills tmboa100 with the given number of generated streets (after clearing it and
     * tmboa110): street i has number i, name "street i" and zip code "AAAAi", and three
     * residents in tmboa110.
     */
    public synchronized void fillTmboa100_110(int records) throws SQLException
    {
        clear("tmboa110");
        clear("tmboa100");
        Object[][] streets = new Object[Math.max(records, 0)][];
        Object[][] residents = new Object[streets.length * 3][];
        for (int i = 0; i < streets.length; i++)
        {
            int code = i + 1;
            streets[i] = new Object[] { code, code, "street " + code, "AAAA" + code };
            for (int r = 0; r < 3; r++)
                residents[i * 3 + r] = new Object[] { code, "lastname" + code + "_" + (r + 1), "christian" + (r + 1),
                    "1970-01-0" + (r + 1), "function" + (r + 1), 1000.0 * (r + 1), r + 1, "2001-01-01T00:00:00" };
        }
        insertRows("tmboa100", streets);
        insertRows("tmboa110", residents);
    }

    /**
     * Changes the tmboa120 rows in the table itself (lon2 one higher, str2 marked), as another
     * user of the back end would.
     * @return the rows changed
     */
    public synchronized int changeTmboa120() throws SQLException
    {
        Statement st = m_connection.createStatement();
        try
        {
            return st.executeUpdate("UPDATE tmboa120 SET lon2 = lon2 + 1, str2 = 'changed by dllupdate'");
        }
        finally
        {
            st.close();
        }
    }

    /**
     * Checks that the stored row with the key of the old row still has the old row's values
     * (numbers compared as numbers, text without trailing blanks); a row that is gone passes, the
     * update or delete then changes nothing.
     */
    private void checkUnchanged(String table, List<String> keys, Map<String, String> oldRow, Map<String, String> newRow)
        throws SQLException
    {
        PreparedStatement ps = m_connection.prepareStatement("SELECT * FROM " + table + where(keys));
        try
        {
            for (int i = 0; i < keys.size(); i++)
                ps.setString(i + 1, keyValue(keys.get(i), oldRow, newRow));
            ResultSet rs = ps.executeQuery();
            if (!rs.next())
                return;
            ResultSetMetaData md = rs.getMetaData();
            for (int c = 1; c <= md.getColumnCount(); c++)
            {
                String name = md.getColumnLabel(c).toLowerCase();
                String expected = oldRow.get(name);
                if (expected == null)
                    continue;
                String stored = text(rs.getObject(c));
                boolean same;
                if (rs.getObject(c) instanceof Number)
                {
                    try
                    {
                        same = Double.parseDouble(expected.trim()) == ((Number) rs.getObject(c)).doubleValue();
                    }
                    catch (NumberFormatException e)
                    {
                        same = false;
                    }
                }
                else
                {
                    same = stripEnd(expected).equals(stripEnd(stored == null ? "" : stored));
                }
                if (!same)
                    throw new SQLException("Record in table " + table + " was changed after it was read (" + name + ")", "40001", 100);
            }
        }
        finally
        {
            ps.close();
        }
    }

    private static String stripEnd(String s)
    {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ')
            end--;
        return s.substring(0, end);
    }

    private List<String> known(String table, Map<String, String> row) throws SQLException
    {
        List<String> all = columns(table);
        List<String> cols = new ArrayList<String>();
        for (String c : row.keySet())
            if (all.contains(c))
                cols.add(c);
        if (cols.isEmpty())
            throw new SQLException("No columns of table '" + table + "' given", "42000", 0);
        return cols;
    }

    /** The table and key values of a row, as one text. */
    synchronized String key(String table, Map<String, String> row) throws SQLException
    {
        checkTable(table);
        StringBuffer sb = new StringBuffer(table);
        for (String key : keyColumns(table))
            sb.append('\n').append(row.get(key));
        return sb.toString();
    }

    private List<String> keyColumns(String table) throws SQLException
    {
        List<String> keys = new ArrayList<String>();
        ResultSet rs = m_connection.getMetaData().getPrimaryKeys(null, null, table.toUpperCase());
        while (rs.next())
            keys.add(rs.getString("COLUMN_NAME").toLowerCase());
        rs.close();
        return keys;
    }

    private static String where(List<String> keys)
    {
        StringBuffer sb = new StringBuffer(" WHERE ");
        for (int i = 0; i < keys.size(); i++)
            sb.append(i == 0 ? "" : " AND ").append(keys.get(i)).append("=?");
        return sb.toString();
    }

    private static String keyValue(String key, Map<String, String> first, Map<String, String> second)
    {
        String v = first == null ? null : first.get(key);
        return v != null ? v : second.get(key);
    }

    private void audit(String table, String action, Map<String, String> oldRow, Map<String, String> newRow) throws SQLException
    {
        PreparedStatement ps = m_connection.prepareStatement("INSERT INTO audit VALUES (?,?,?,?,?,?)");
        try
        {
            ps.setInt(1, ++m_auditSeq);
            ps.setString(2, table);
            ps.setString(3, action);
            ps.setString(4, encodeRow(oldRow));
            ps.setString(5, encodeRow(newRow));
            ps.setString(6, new java.sql.Timestamp(System.currentTimeMillis()).toString());
            ps.executeUpdate();
        }
        finally
        {
            ps.close();
        }
    }

    /**
     * The audited changes of a table, in the order they were made.
     * @return per change its record status (I, U or D), old row and new row (encoded, null when
     *         absent)
     */
    public synchronized List<String[]> auditRecords(String table) throws SQLException
    {
        PreparedStatement ps = m_connection.prepareStatement("SELECT actn, oldv, newv FROM audit WHERE tabl = ? ORDER BY seqn");
        try
        {
            ps.setString(1, table);
            ResultSet rs = ps.executeQuery();
            List<String[]> result = new ArrayList<String[]>();
            while (rs.next())
                result.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
            return result;
        }
        finally
        {
            ps.close();
        }
    }

    /** A row as lines "column=value" (newlines and backslashes escaped); null stays null. */
    static String encodeRow(Map<String, String> row)
    {
        if (row == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> e : row.entrySet())
            if (e.getValue() != null)
                sb.append(e.getKey()).append('=').append(e.getValue().replace("\\", "\\\\").replace("\n", "\\n")).append('\n');
        return sb.toString();
    }

    static Map<String, String> decodeRow(String text)
    {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (String line : text.split("\n"))
        {
            int eq = line.indexOf('=');
            if (eq > 0)
                row.put(line.substring(0, eq), line.substring(eq + 1).replace("\\n", "\n").replace("\\\\", "\\"));
        }
        return row;
    }
}
