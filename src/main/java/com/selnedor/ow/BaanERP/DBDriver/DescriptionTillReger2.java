/*
 * Looks up table and column descriptions in one language from dictionary tables over an
 * IConnection, for one package combination. Column descriptions are fetched a whole table at a
 * time into the shared DescriptionCache under keys of the form "table.column". The bare table name
 * is also stored there as a marker, so later calls for that table are answered from the map alone.
 * Each lookup prepares its statement on first use and then reuses it, rebinding the parameters on
 * every call. When nothing is found, the name that was asked for is returned in place of a
 * description.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class DescriptionTillReger2 implements IDescriptions {
    /**
     * Created in the static block at the end for DescriptionMetaData's class, so messages are
     * logged under that class rather than this one.
     */
    private static final ILogger s_logger;
    private static final String m_prefix = "DB META (-REGER): ";
    private IStatement m_StatementTableDescription = null;
    /**
     * Prepared on the first cache miss in queryColumnDescription, then rebound and re-executed for
     * each further table.
     */
    private IStatement m_StatementColumnDescriptions = null;
    /**
     * Supplied by the caller and possibly shared; its m_CacheColumnDescription map holds both
     * "table.column" descriptions and per-table "true" markers.
     */
    private DescriptionCache m_cache = null;
    private IConnection m_connection = null;
    /**
     * Bound as parameter :1 of the column query, whereas the language code is written into the SQL
     * text of both statements when they are prepared.
     */
    private String m_packageComb = null;
    private String m_languageCode = null;

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the static initializer can
     * call it without a checked exception.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Only stores the references; nothing is prepared or queried until the first lookup.
     */
    DescriptionTillReger2(IConnection connection, String packageComb, String languageCode, DescriptionCache cache) {
        this.m_connection = connection;
        this.m_packageComb = packageComb;
        this.m_languageCode = languageCode;
        this.m_cache = cache;
    }

    public String queryColumnDescription(String tableName, String columnName) throws SQLException {
        // The table name needs at least 8 characters or substring throws; e.g. "xxabc123" splits
        // into package "xx", module "abc" and table number "123".
        String packageCode = tableName.substring(0, 2);
        String moduleCode = tableName.substring(2, 5);
        String tableNumber = tableName.substring(5, 8);
        String keyPrefix = tableName + ".";
        String key = null;
        // The table name itself is stored as a marker once its columns have been loaded
        if (this.m_cache.m_CacheColumnDescription.containsKey(tableName)) {
            // When the table's columns are already loaded, the cached description is returned,
            // falling back to "table.column" when the column has none.
            key = keyPrefix + columnName;
            String cached = (String) this.m_cache.m_CacheColumnDescription.get(key);
            return cached != null ? cached : key;
        } else {
            s_logger.flowMessage("DB META (-REGER): Retrieve columns descriptions for table '" + tableName + "', using package combination = '" + this.m_packageComb + "'");
            if (this.m_StatementColumnDescriptions == null) {
                // Rows are ordered by field name, then leng descending, then sequ, so a field's
                // first row has the largest leng (at most 70 by the filter); :1 to :4 recur in the
                // text and are bound by index.
                String sql = "select dt_1.fdnm as field_name, dt_3.desc, dt_3.sequ, dt_3.leng from ( select a.cpac, a.cmod, a.flno, a.fdnm, min( b.sequ ) as min_sequ from ttadv422 a, ttadv112 b  where b.pacc = :1  and a.cpac = :2  and a.cmod = :3  and a.flno = :4  and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust and a.company_nr = 0 and b.company_nr = 0  group by a.cpac, a.cmod, a.flno, a.fdnm )dt_1\tinner join( select a.clab, a.cpac, a.cmod, a.flno, a.fdnm, b.sequ from ttadv422 a, ttadv112 b  where b.pacc = :1   and a.cpac = :2  and a.cmod = :3  and a.flno = :4  and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust and a.company_nr = 0 and b.company_nr = 0  ) dt_2 on dt_1.cpac = dt_2.cpac and dt_1.cmod = dt_2.cmod  and dt_1.flno = dt_2.flno  and dt_1.fdnm = dt_2.fdnm  and dt_1.min_sequ = dt_2.sequ  inner join (select a.cpac, a.clab, a.desc, a.leng, b.sequ from ttadv140 a, ttadv112 b  where b.pacc = :1  and a.cpac = :2  and a.clan = '" + this.m_languageCode + "' " + "and a.expi = 2 " + "and a.lhgt = 1 " + "and a.leng <= 70 " + "and a.vers = b.vers " + "and a.rele = b.rele " + "and a.cust = b.cust " + "and a.company_nr = 0 " + "and b.company_nr = 0  " + ") dt_3  " + "on dt_3.cpac = dt_1.cpac and dt_3.clab = case dt_2.clab when '' then dt_1.cpac||dt_1.cmod||dt_1.flno||'.'||dt_1.fdnm else dt_2.clab end " + "order by field_name, leng desc, sequ";
                s_logger.flowMessage("DB META (-REGER): Create statement for fetching column descriptions: " + sql);
                this.m_StatementColumnDescriptions = this.m_connection.createStatement();
                this.m_StatementColumnDescriptions.prepare(sql);
            }

            // Rebound on every miss because one prepared statement serves all tables.
            this.m_StatementColumnDescriptions.setString(1, this.m_packageComb);
            this.m_StatementColumnDescriptions.setString(2, packageCode);
            this.m_StatementColumnDescriptions.setString(3, moduleCode);
            this.m_StatementColumnDescriptions.setString(4, tableNumber);
            IResultSet resultSet = this.m_StatementColumnDescriptions.execute();
            String fieldName = null;
            String description = null;
            // Size before loading, so the difference logged below counts only the new entries.
            int added = this.m_cache.m_CacheColumnDescription.size();

            try {
                while (resultSet.next()) {
                    fieldName = resultSet.getString(1).trim();
                    key = keyPrefix + fieldName;
                    // Only the first row per field is stored; later rows for that field, which
                    // sort after it, are skipped, and entries already in the cache stay untouched.
                    if (!this.m_cache.m_CacheColumnDescription.containsKey(key)) {
                        description = resultSet.getString(2).trim();
                        this.m_cache.m_CacheColumnDescription.put(key, description);
                    }
                }
            } catch (SQLException e) {
                // A read failure is logged, not thrown: rows read before it stay cached and the
                // table is still marked as loaded below.
                s_logger.message("DB META (-REGER): Could not retrieve column descriptions for table, reason: " + e);
            }

            added = this.m_cache.m_CacheColumnDescription.size() - added;
            int total = this.m_cache.m_CacheColumnDescription.size();
            s_logger.message("DB META (-REGER): Retrieved " + added + " column descriptions for table " + tableName + ", total column descriptions in cache is now " + total);
            resultSet.close();
            description = (String) this.m_cache.m_CacheColumnDescription.get(keyPrefix + columnName);
            // With the marker set, every later call for this table skips the query, even for
            // columns that got no row.
            this.m_cache.m_CacheColumnDescription.put(tableName, "true");
            if (description == null) {
                // Same fallback as the cached branch, e.g. table "xxabc123" and column "name" give
                // "xxabc123.name".
                description = keyPrefix + columnName;
            }

            return description;
        }
    }

    /**
     * Needs a key of at least 8 characters: the first two bind :1 and characters 2 to 7 bind :2,
     * e.g. "xxabc123" gives "xx" and "abc123". Nothing is cached, so every call runs the query,
     * and the key itself is returned when no row matches or reading fails.
     */
    public String queryTableDescription(String tableKey) throws SQLException {
        if (this.m_StatementTableDescription == null) {
            String sql = "select ttadv130.desc from ttadv130 where ttadv130.cpac = :1  and ttadv130.rkey = :2 and ttadv130.clan = '" + this.m_languageCode + "'" + " and ttadv130.company_nr = 0";
            s_logger.flowMessage("DB META (-REGER): Create statement for fetching table descriptions: " + sql);
            this.m_StatementTableDescription = this.m_connection.createStatement();
            this.m_StatementTableDescription.prepare(sql);
        }

        String part = tableKey.substring(0, 2);
        this.m_StatementTableDescription.setString(1, part);
        part = tableKey.substring(2, 8);
        this.m_StatementTableDescription.setString(2, part);
        String description = tableKey;
        IResultSet resultSet = this.m_StatementTableDescription.execute();

        try {
            // Only the first matching row is read.
            if (resultSet.next()) {
                description = resultSet.getString(1).trim();
            }
        } catch (SQLException e) {
            s_logger.message("DB META (-REGER): Could not retrieve table description, reason: " + e);
        }

        // Also reached after a caught read failure, so the result set is closed in both cases.
        resultSet.close();
        return description;
    }

    static {
        s_logger = LoggerFactory.createLogger(class$("com.selnedor.ow.BaanERP.DBDriver.DescriptionMetaData"));
    }
}
