/*
 * Looks up table and field labels in the ttadv dictionary tables for one connection, package
 * combination and language. A table name is cut by position into a package code (characters 0-2),
 * a module (2-5) and a table number (5-8). The package code is first mapped to a package VRC
 * through ttadv112. Next a label reference is sought in ttadv420 or ttadv422, and finally the
 * label text is read from ttadv140. Labels and package VRCs go into the shared DescriptionCache,
 * and the four lookup statements are prepared on first use and reused with new bind values.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class DescriptionRegerUp 
	implements IDescriptions
{

	/**
	 * Only stores the connection and the shared cache; no query runs until a lookup method creates
	 * its statement.
	 */
	DescriptionRegerUp(IConnection con,  String as_packageComb, 
				String as_languageCode, DescriptionCache cache)
	    {
	        m_connection = con;
	        m_packageComb = as_packageComb;
	        m_languageCode = as_languageCode;
	        m_cache = cache;
	    }

	    public String queryColumnDescription(String tableNameUsingDots, String columnName)
	        throws SQLException
	    {
	        // find the package code
	        String packageCode = tableNameUsingDots.substring(0, 2);
	        
	        String qualifiedName = tableNameUsingDots + "." + columnName;
	        String s_realName = null;

	        // A non-empty reference from ttadv422 replaces "table.column" as the label code
	        // searched in ttadv140. Without a reference, the qualified name itself is used as the
	        // label code.
	        String ref = QueryColumnLabelRefUsingTableFields(tableNameUsingDots, columnName);
	        if(ref != null && ref.length() != 0)
	        {
	            s_logger.message((new StringBuffer("DB META: Field Description for ")).append(qualifiedName).append(", using reference ").append(ref).toString());
	            qualifiedName = ref;
	        }
	        String descr = QueryFieldLabel(qualifiedName, packageCode);
	        // With no label row, the description falls back to "table.column", and this fallback
	        // is stored in the cache like a real label.
	        if(descr == null)
	        {
	            descr = tableNameUsingDots + "." + columnName;
	            s_logger.message((new StringBuffer("DB META: Could not find field label for '")).append(qualifiedName).append("'").toString());
	        }
	        // Keyed by the table name plus the bare column name, the same key
	        // DescriptionMetaData.ColumnDescription reads before calling here.
	        m_cache.m_CacheColumnDescription.put(tableNameUsingDots + "." + columnName, descr);
	        return descr;
	    }

	    public String queryTableDescription(String tableNameUsingUnderscores)
	        throws SQLException
	    {
	        // The name is used unchanged as the cache key, so it must match the form that
	        // TableDescription reads.
	        String tableNameUsingDots = tableNameUsingUnderscores;
	        String packageCode = tableNameUsingUnderscores.substring(0, 2);
	        String packageVRC = getPackageVRC(packageCode);
	        String ref = QueryTableLabelRefUsingTableFields(tableNameUsingUnderscores, packageVRC);
	        String realTableName = null;
	        if(ref != null && ref.length() != 0)
	        {
	            s_logger.message((new StringBuffer("DB META: Table Description for ")).append(tableNameUsingUnderscores).append(", using reference ").append(ref).toString());
	            realTableName = ref;
	        } else
	        {
	            // Without a reference, the label code is the module plus table number, so
	            // "xxabc123" gives "abc123". Names shorter than eight characters throw here.
	            realTableName = tableNameUsingUnderscores.substring(2, 8);
	        }
	
	        String descr = getTableLabelByPackageVRC(realTableName, packageCode, packageVRC);
	        // A missing label falls back to the table name itself, which is then cached like a
	        // real description.
	        if(descr == null)
	        {
	            descr = tableNameUsingUnderscores;
	            s_logger.message("DB META: Could not find table descr for " + tableNameUsingUnderscores + " for pvrc " + packageVRC);
	        }
	        m_cache.m_CacheTableDescription.put(tableNameUsingDots, descr);
	        return descr;
	    }

	    private String QueryColumnLabelRefUsingTableFields(String tableNameUsingDots, String s_columnName)
	        throws SQLException
	    {
	        String packageCode = tableNameUsingDots.substring(0, 2);
	        String packageVRC = getPackageVRC(packageCode);
	        s_logger.flowMessage("DB META: Retrieve Field description Ref for field " + tableNameUsingDots + "." + s_columnName + ", pvrc " + packageVRC);
	        // Created and prepared once per instance, then only rebound for later calls.
	        if(m_StatementColumnDescrReference == null)
	        {
	            String s_sql = "select ttadv422.clab , ttadv113.pvrc, ttadv113.sequ from ttadv422, ttadv113 where ttadv113.pvrc = :1 and ttadv422.cpac = :2 and ttadv422.cmod = :3 and ttadv422.flno = :4 and ttadv422.fdnm = :5 and ttadv422.vers = ttadv113.vers and ttadv422.rele = ttadv113.rele and ttadv422.cust = ttadv113.cust and ttadv422.company_nr = 0 and ttadv113.company_nr = 0 order by ttadv113.pvrc, ttadv113.sequ, ttadv422.clab";
	            s_logger.flowMessage((new StringBuffer("DB META: Create statement for fetching field label refs: ")).append(s_sql).toString());
	            m_StatementColumnDescrReference = m_connection.createStatement();
	            m_StatementColumnDescrReference.prepare(s_sql);
	        }
	        // Module and table number come from the fixed positions 2-5 and 5-8, so "xxabc123"
	        // binds "abc" and "123".
	        String s_module = tableNameUsingDots.substring(2, 5);
	        String s_table = tableNameUsingDots.substring(5, 8);
	        m_StatementColumnDescrReference.setString(1, packageVRC);
	        m_StatementColumnDescrReference.setString(2, packageCode);
	        m_StatementColumnDescrReference.setString(3, s_module);
	        m_StatementColumnDescrReference.setString(4, s_table);
	        m_StatementColumnDescrReference.setString(5, s_columnName);
	        // Errors from execute reach the caller. Only failures while reading the row below are
	        // logged and turned into a null reference.
	        IResultSet rs = m_StatementColumnDescrReference.execute();
	        String ref = null;
	        try
	        {
	            // Only the first row is used, so the ORDER BY on pvrc, sequ and clab decides which
	            // reference wins when several match.
	            if(rs.next())
	            {
	                ref = rs.getString(1);
	                ref = ref.trim();
	            }
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.message((new StringBuffer("DB META: Could not retrieve column description Reference, reason: ")).append(sqlexception).toString());
	        }
	        // The result set is closed after every lookup, whether the row was found, missing or
	        // failed to read.
	        rs.close();
	        return ref;
	    }

	    private String QueryFieldLabel(String clab, String cpac)
	        throws SQLException
	    {
	        if(m_StatementFieldLabelByPackageVRC == null)
	        {
	            // The language code is written into the SQL text rather than bound, so it is fixed
	            // when the statement is first prepared. zc_cont is compared with cs_D_DESCR to
	            // select field descriptions. Sorting by leng descending puts length first, so the
	            // longest label of at most 70 characters wins before package VRC and sequence are
	            // considered.
	            String s_sql = "select ttadv140.desc, ttadv140.leng, ttadv113.pvrc, ttadv113.sequ from ttadv140, ttadv113 where ttadv113.pvrc = :1 and ttadv113.sequ <= 40 and ttadv140.clan = '" + m_languageCode + "' and " + "ttadv140.cpac = :2 and " + "ttadv140.clab = :3 and " + "ttadv140.expi = 2 and " + "ttadv140.zc_cont = " + cs_D_DESCR + " and " + "ttadv140.lhgt = 1 and " + "ttadv140.leng <= 70 and " + "ttadv140.vers = ttadv113.vers and " + "ttadv140.rele = ttadv113.rele and " + "ttadv140.cust = ttadv113.cust " + "and ttadv140.company_nr = 0 and ttadv113.company_nr = 0 " + "order by ttadv140.leng desc, ttadv113.pvrc, ttadv113.sequ";
	            s_logger.flowMessage((new StringBuffer("DB META: Create statement for fetching labels: ")).append(s_sql).toString());
	            m_StatementFieldLabelByPackageVRC = m_connection.createStatement();
	            m_StatementFieldLabelByPackageVRC.prepare(s_sql);
	        }
	        String packageVRC = getPackageVRC(cpac);
	        m_StatementFieldLabelByPackageVRC.setString(1, packageVRC);
	        m_StatementFieldLabelByPackageVRC.setString(2, cpac);
	        m_StatementFieldLabelByPackageVRC.setString(3, clab);
	        IResultSet rs = m_StatementFieldLabelByPackageVRC.execute();
	        String label = null;
	        try
	        {
	            if(rs.next())
	            {
	                label = rs.getString(1);
	                label = label.trim();
	            }
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.message((new StringBuffer("DB META: Could not retrieve label, reason: ")).append(sqlexception).toString());
	        }
	        rs.close();
	        return label;
	    }

	    
	    private String QueryTableLabelRefUsingTableFields(String tableNameUsingUnderscores, String s_packageVRC)
	    throws SQLException
		{
	    	s_logger.flowMessage("DB META: Retrieve table description Ref for table " + tableNameUsingUnderscores + ", pvrc " + s_packageVRC);
	    	// Unlike the field lookup, the table reference is matched on package, module and table
	    	// number only, with no column name.
	    	if(m_StatementTableDescrReference == null)
		    {
		         String s_sql = "select ttadv420.zb_clab, ttadv113.pvrc, ttadv113.sequ from ttadv420, ttadv113 where ttadv113.pvrc = :1 and ttadv420.cpac = :2 and ttadv420.cmod = :3 and ttadv420.flno = :4 and ttadv420.vers = ttadv113.vers and ttadv420.rele = ttadv113.rele and ttadv420.cust = ttadv113.cust and ttadv420.company_nr = 0 and ttadv113.company_nr = 0 order by ttadv113.pvrc, ttadv113.sequ, ttadv420.zb_clab";
		         s_logger.flowMessage((new StringBuffer("DB META: Create statement for fetching table label refs: ")).append(s_sql).toString());
		         m_StatementTableDescrReference = m_connection.createStatement();
		         m_StatementTableDescrReference.prepare(s_sql);
		     }
	    	String packageCode = tableNameUsingUnderscores.substring(0, 2);
	    	String s_module = tableNameUsingUnderscores.substring(2, 5);
	    	String s_table = tableNameUsingUnderscores.substring(5, 8);
	    	m_StatementTableDescrReference.setString(1, s_packageVRC);
	    	m_StatementTableDescrReference.setString(2, packageCode);
	    	m_StatementTableDescrReference.setString(3, s_module);
	    	m_StatementTableDescrReference.setString(4, s_table);
	    	IResultSet rs = m_StatementTableDescrReference.execute();
	        String ref = null;
	        try
	        {
	            if(rs.next())
	            {
	                ref = rs.getString(1);
	                ref = ref.trim();
	            }
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.message((new StringBuffer("DB META: Could not retrieve table description Reference, reason: ")).append(sqlexception).toString());
	        }
	        rs.close();
	        return ref;
	    }

	    private String getTableLabelByPackageVRC(String table, String cpac, String packageVRC)
	    throws SQLException
		{
	    	if(m_StatementTableLabelByPackageVRC == null)
	        {
	            // Same as the field-label query except that zc_cont is compared with cs_T_DESCR
	            // and pvrc and sequ come before leng in the ordering. So the lowest sequence wins,
	            // and length only decides between rows with the same sequence.
	            String s_sql = "select ttadv140.desc, ttadv140.leng, ttadv113.pvrc, ttadv113.sequ from ttadv140, ttadv113 where ttadv113.pvrc = :1 and ttadv113.sequ <= 40 and ttadv140.clan = '" + m_languageCode + "' and " + "ttadv140.cpac = :2 and " + "ttadv140.clab = :3 and " + "ttadv140.expi = 2 and " + "ttadv140.zc_cont = " + cs_T_DESCR + " and " + "ttadv140.lhgt = 1 and " + "ttadv140.leng <= 70 and " + "ttadv140.vers = ttadv113.vers and " + "ttadv140.rele = ttadv113.rele and " + "ttadv140.cust = ttadv113.cust " + "and ttadv113.company_nr = 0 and ttadv140.company_nr = 0 " + "order by ttadv113.pvrc, ttadv113.sequ, ttadv140.leng desc";
	            s_logger.flowMessage((new StringBuffer("DB META: Create statement for fetching labels: ")).append(s_sql).toString());
	            m_StatementTableLabelByPackageVRC = m_connection.createStatement();
	            m_StatementTableLabelByPackageVRC.prepare(s_sql);
	        }
	        m_StatementTableLabelByPackageVRC.setString(1, packageVRC);
	        m_StatementTableLabelByPackageVRC.setString(2, cpac);
	        m_StatementTableLabelByPackageVRC.setString(3, table);
	        IResultSet rs = m_StatementTableLabelByPackageVRC.execute();
	        String label = null;
	        try
	        {
	            if(rs.next())
	            {
	                label = rs.getString(1);
	                label = label.trim();
	            }
	        }
	        catch(SQLException sqlexception)
	        {
	            s_logger.message((new StringBuffer("DB META: Could not retrieve label, reason: ")).append(sqlexception).toString());
	        }
	        rs.close();
	        return label;
	    }

	    private String getPackageVRC(String cpac)
	        throws SQLException
	    {
	        // Package VRCs are cached per package code only. That is enough because
	        // DescriptionMetaData chooses the cache by prefix and package combination, the same
	        // combination bound below.
	        String packageVRC = (String)m_cache.m_CachePackageVRCs.get(cpac);
	        if(packageVRC == null)
	        {
	            s_logger.message((new StringBuffer("DB META: Query for package VRC for package '")).append(cpac).append("'").toString());
	            // Concatenates ttadv112.cpac, vers, rele and cust into one string for the
	            // sequence-1 row of this package combination. The other lookups bind this string
	            // as ttadv113.pvrc.
	            String s_sql = "select (ttadv112.cpac || ttadv112.vers || ttadv112.rele || ttadv112.cust) from ttadv112 where ttadv112.pacc = :1 and ttadv112.cpac = :2 and ttadv112.sequ = 1 " + "and ttadv112.company_nr = 0";
	            // A new statement is created and closed on each cache miss, unlike the four lookup
	            // statements, which are kept.
	            IStatement stat = m_connection.createStatement();
	            stat.prepare(s_sql);
	            stat.setString(1, m_packageComb);
	            stat.setString(2, cpac);
	            IResultSet rs = stat.execute();
	            rs.next();
	            packageVRC = rs.getString(1);
	            rs.close();
	            stat.close();
	            m_cache.m_CachePackageVRCs.put(cpac, packageVRC);
	            s_logger.message((new StringBuffer("DB META: Found Package VRC for package '")).append(cpac).append("' = '").append(packageVRC).append("'").toString());
	        }
	        return packageVRC;
	    }
	    private IConnection m_connection;
	    private DescriptionCache m_cache;
	    /**
	     * Null until the matching lookup first runs; after that it stays prepared and is rebound
	     * on each call.
	     */
	    private IStatement m_StatementColumnDescrReference;
	    private IStatement m_StatementTableDescrReference;
	    private IStatement m_StatementFieldLabelByPackageVRC;
	    private IStatement m_StatementTableLabelByPackageVRC;
	    private static final ILogger s_logger;
	    private static final String m_prefix = "DB META: ";
	    /**
	     * Inserted as SQL literals into the zc_cont comparisons: "2" selects table descriptions
	     * and "1" selects field descriptions.
	     */
	    private static final String cs_T_DESCR = "2";
	    private static final String cs_D_DESCR = "1";
	    private final String LABEL_TYPE_TABLE_DESC = "2";
	    private final String LABEL_TYPE_FIELD_DESC = "1";
	    private String m_packageComb;
	    private String m_languageCode;
	    static Class descriptionMetaDataClass;
	    
	    static 
	    {
	        s_logger = LoggerFactory.createLogger(descriptionMetaDataClass != null ? descriptionMetaDataClass : (descriptionMetaDataClass = loadClass("com.selnedor.ow.BaanERP.DBDriver.DescriptionMetaData")));
	    }
	    static Class loadClass(String cname)
	    {
	        try
	        {
	            return Class.forName(cname);
	        }
	        catch(ClassNotFoundException classnotfoundexception)
	        {
	            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	        }
	    }
}
