/*
 * Looks up readable descriptions for tables and columns in the ERP data dictionary through an
 * IConnection and stores them in a DescriptionCache that the caller supplies. Both public lookups
 * take an eight-character table key and resolve a package VRC string with getPackageVRC. They then
 * run one query that loads the descriptions for a whole table (for columns) or a whole package
 * (for tables) into the cache. Each of the two big statements is prepared on its first use and
 * then reused, with its parameters bound again on each call. Marker entries written into the same
 * cache maps stop a table or package from being loaded twice.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public class DescriptionRegerUp2 
	implements IDescriptions 
{
	/**
	 * Concatenated into the table-description SQL as the zc_cont filter, so only labels of the
	 * table-description kind are matched.
	 */
	private final String LABEL_TYPE_TABLE_DESC = "2";
	/**
	 * Concatenated into the column-description SQL as the zc_cont filter, so only labels of the
	 * field-description kind are matched.
	 */
	private final String LABEL_TYPE_FIELD_DESC = "1";

	//constants
	private static final ILogger s_logger =
		LoggerFactory.createLogger(DescriptionMetaData.class);

	private static final String m_prefix = "DB META (REGER+): ";
	
	//members
	private IStatement m_StatementTableDescriptions = null;
	/**
	 * Created and prepared on the first column lookup, then kept; each later call only binds
	 * parameters :1 to :5 again.
	 */
	private IStatement m_StatementColumnDescriptions = null;
	/**
	 * Shared store with three maps: column descriptions keyed "tableKey.field", table descriptions
	 * keyed by table name, and package VRCs keyed by package code; the same maps also hold the
	 * marker entries.
	 */
	private DescriptionCache m_cache = null;
	private IConnection m_connection;
	/**
	 * Bound as pacc when the package VRC is looked up.
	 */
	private String m_packageComb = null;
	/**
	 * Bound as clan in the label subqueries of both description statements.
	 */
	private String m_languageCode = null;
	
	DescriptionRegerUp2(IConnection p_con, String packageComb, String languageCode, DescriptionCache p_cache)
	{
		m_connection = p_con;
		m_packageComb = packageComb;
		m_languageCode = languageCode;
		m_cache = p_cache;
	}
	
	/**
	 * Precondition: tableKey has at least eight characters, or substring throws
	 * StringIndexOutOfBoundsException; for example "aabbbccc" splits into package "aa", module
	 * "bbb" and table "ccc".
	 */
	public String queryColumnDescription(String tableKey, String fieldName)
		throws SQLException
	{
		//parse table key into parts
		String packageType = tableKey.substring(0, 2);
		String module = tableKey.substring(2, 5);
		String table = tableKey.substring(5, 8);
		
		// Runs before the cache check, so the first call for a package does the VRC query even if
		// the table is already marked.
		String pcomb = getPackageVRC(packageType);
		// Column cache keys are built as tableKey + "." + field, so they never equal the bare
		// table key used as the marker.
		String fqn = tableKey + ".";
		
		//already read tables ?
		if (m_cache.m_CacheColumnDescription.containsKey(tableKey))
			return fqn + fieldName;
		
		//$JL-SEC$

		s_logger.flowMessage(m_prefix + "Retrieve columns descriptions for table '" + tableKey + "', using pvrc = '" + pcomb + "'");

		//execute SQL statement
		    if(m_StatementColumnDescriptions == null ) 
		    {
        	
                // dt_1 finds, for each field of the table, the lowest sequ among the VRCs for
                // pvrc; dt_2 takes the clab of the row at that sequ; dt_3 supplies matching label
                // texts. An empty clab falls back to the label code cpac||cmod||flno||'.'||fdnm,
                // and the sort puts the longest label first for each field.
                String query = 
        		"select dt_1.fdnm as field_name, dt_3.desc, dt_3.sequ, dt_3.leng from ("
        	  + " select a.cpac, a.cmod, a.flno, a.fdnm, min( b.sequ ) as min_sequ "
              + "from ttadv422 a, ttadv113 b "
              + " where b.pvrc = :1 "
              + " and a.cpac = :2 "
              + " and a.cmod = :3 "
              + " and a.flno = :4 "
              + " and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust "
              + "and a.company_nr = 0 "
              + " and b.company_nr = 0 "
              + " group by a.cpac, a.cmod, a.flno, a.fdnm "
              + ")dt_1" 
            + "\tinner join"
            + "("
            + " select a.clab, a.cpac, a.cmod, a.flno, a.fdnm, b.sequ "
              + "from ttadv422 a, ttadv113 b "
              + " where b.pvrc = :1 "
              + "  and a.cpac = :2 "
              + " and a.cmod = :3 "
              + " and a.flno = :4 "
              + " and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust "
              + "and a.company_nr = 0 "
              + "and b.company_nr = 0 "
	         + " ) dt_2 "
            + "on dt_1.cpac = dt_2.cpac"
            + " and dt_1.cmod = dt_2.cmod "
            + " and dt_1.flno = dt_2.flno "
            + " and dt_1.fdnm = dt_2.fdnm "
            + " and dt_1.min_sequ = dt_2.sequ "
            + " inner join"
            + " (select a.cpac, a.clab, a.desc, a.leng, b.pvrc, b.sequ "
            + "from ttadv140 a, ttadv113 b "
            + " where b.pvrc = :1 "
            + " and a.cpac = :2 "
            + " and b.sequ <= 40 "
            + "and a.clan = :5 "
            +  "and a.expi = 2 "
            +  "and a.zc_cont = "
            +  LABEL_TYPE_FIELD_DESC
            +  " and a.lhgt = 1 "
            + "and a.leng <= 70 "
            + "and a.vers = b.vers "
            + "and a.rele = b.rele "
            + "and a.cust = b.cust "
            + "and a.company_nr = 0 "
            + "and b.company_nr = 0  "
            + ") dt_3  "
            + "on dt_3.cpac = dt_1.cpac "
            + "and dt_3.clab = case dt_2.clab " 
            	+ "when '' " 
            	    + "then dt_1.cpac||dt_1.cmod||dt_1.flno||'.'||dt_1.fdnm "
            	+ "else dt_2.clab end "
			+ "order by field_name, leng desc, sequ";
            
		s_logger.flowMessage(m_prefix + "Create statement for fetching column descriptions: " + query);
		
		m_StatementColumnDescriptions = m_connection.createStatement();
		// Prepared once; because the statement is kept in a field, the query text is built and
		// logged only on this first call.
		m_StatementColumnDescriptions.prepare(query);	
      }
        //Parameter 1st is 'pvrc'.
        m_StatementColumnDescriptions.setString(1, pcomb);
        //Parameter 2nd is 'pac'.
        m_StatementColumnDescriptions.setString(2, packageType);
        //Parameter 3th is 'module'.
        m_StatementColumnDescriptions.setString(3, module);
        //Parameter 4th is 'table'.
        m_StatementColumnDescriptions.setString(4, table);
        //Parameter 5th is 'language'.
        m_StatementColumnDescriptions.setString(5, m_languageCode);
			
		//make the rs populated with our queried objects
		IResultSet rs = m_StatementColumnDescriptions.execute();
		
		//fill cache with all entries of table
		int nEntriesBefore = m_cache.m_CacheColumnDescription.size();
		// An SQLException thrown while reading rows is logged and swallowed, and the table is
		// still marked as loaded below; an exception thrown by execute itself is not caught here
		// and propagates.
		try
		{
			//loop over all entries
			while (rs.next())
			{
				//fetch attributes
				String name = fqn + rs.getString(1).trim();

				//put into cache
				if (m_cache.m_CacheColumnDescription.containsKey(name) == false)
				{
					// Only the first row for each field is cached, which given the ORDER BY is the
					// longest label at the lowest sequ.
					String desc = rs.getString(2).trim();
					m_cache.m_CacheColumnDescription.put(name, desc);
				}
			}
		}
		//ignore all SQL exceptions
		catch (SQLException e)
		{
			s_logger.message(m_prefix + "Could not retrieve column descriptions for table, reason: " + e);
		}
		// The difference counts only the descriptions added by this call; the marker entry is put
		// afterwards and is not included.
		int totalSize = m_cache.m_CacheColumnDescription.size();
		s_logger.message(m_prefix + "Retrieved " + (totalSize - nEntriesBefore) + " column descriptions for table " + tableKey + ", total column descriptions in cache is now " + totalSize);
		
		//release fetched result set
		rs.close();

		//fetch from cache
		String label = (String)m_cache.m_CacheColumnDescription.get(fqn + fieldName);
		
		// Marks the table as loaded under the bare table key, with the value "true". On later
		// calls the early return sends back "tableKey.field" without running the query again.
		m_cache.m_CacheColumnDescription.put(tableKey, "true");

		//return label, or table.field if not found
		if (label == null)
			return fqn + fieldName;
		else
			return label;
	}

	/**
	 * Loads the descriptions of every table in the key's package in one query, then returns the
	 * one for p_tableKey, or the key itself if none was found.
	 */
	public String queryTableDescription(String tableKey) throws SQLException {
    
    	String p_tableKey;
		String packageType;
		String pcomb;
		p_tableKey = tableKey;

		//parse table key into parts
		packageType = p_tableKey.substring(0, 2);
		// Only the first two characters are used, so the cache and the query work per package, not
		// per table.
		pcomb = getPackageVRC(packageType);
		
		//already read tables ?
		if (m_cache.m_CacheTableDescription.containsKey(packageType))
			return p_tableKey;
		
		//$JL-SEC$
		s_logger.flowMessage(m_prefix + "Retrieve table descriptions for package '" + packageType + "', using pvrc = '" + pcomb + "'");

		//execute SQL statement
		if (m_StatementTableDescriptions == null )
		{
        	
        // The table name cpac||cmod||flno rebuilds the eight-character table key. dt_2 takes
        // zb_clab at the lowest sequ for each table, and an empty zb_clab falls back to
        // cmod||flno. The ORDER BY is by sequ and then by leng ascending, so for each table the
        // first row kept is the shortest label at the lowest sequ.
        String query = 
        "select dt_1.cpac || dt_1.cmod || dt_1.flno as table_name, dt_3.desc, dt_3.sequ, dt_3.leng "
            + "from ("
            + " select a.cpac, a.cmod, a.flno, min( b.sequ ) as min_sequ "
              + "from ttadv420 a, ttadv113 b "
              + "where pvrc = :1 "
              + "and cpac = :2 "
              + "and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust "
              + "and a.company_nr = 0 "
              + "and b.company_nr = 0 "
              + "group by a.cpac, a.cmod, a.flno "
              + ") dt_1"
            + "\tinner join"
            + "\t("
            + " select a.zb_clab, a.cpac, a.cmod, a.flno, b.sequ "
              + "from ttadv420 a, ttadv113 b "
              + "where pvrc = :1 "
              + "and a.vers = b.vers and a.rele = b.rele and a.cust = b.cust "
              + "and a.company_nr = 0 "
              + "and b.company_nr = 0 "
	         + ") dt_2 "
            + "on dt_1.cpac = dt_2.cpac "
            + "and dt_1.cmod = dt_2.cmod "
            + "and dt_1.flno = dt_2.flno "
            + "and dt_1.min_sequ = dt_2.sequ "
            + "inner join"
            + "\t( select a.cpac, a.clab, a.desc, a.leng, b.pvrc, b.sequ "
              + "from ttadv140 a, ttadv113 b "
              + "where b.pvrc = :1 "
              + "and a.cpac = :2 "
              + "and b.sequ <= 40 "
              + "and a.clan = :3 "
              + "and a.expi = 2 "
              + "and a.zc_cont = "
              +  LABEL_TYPE_TABLE_DESC
              +  " "
              + "and a.lhgt = 1 "
            + "and a.leng <= 70 "
            + "and a.vers = b.vers "
            + "and a.rele = b.rele "
            + "and a.cust = b.cust "
            + "and a.company_nr = 0 "
            + "and b.company_nr = 0 "
            + ") dt_3 "
            + "on dt_3.cpac = dt_1.cpac "
			+ "and dt_3.clab = case dt_2.zb_clab when '' " 
				+ "then dt_1.cmod||dt_1.flno "
				+ "else dt_2.zb_clab end "
			+ "order by table_name, sequ, leng";
            
			s_logger.flowMessage(m_prefix + "Create statement for fetching table descriptions: " + query);
			
			m_StatementTableDescriptions = m_connection.createStatement();
			// Prepared once and reused; later calls only bind parameters :1 to :3 again.
			m_StatementTableDescriptions.prepare(query);	
      }
        //Parameter 1st is 'pvrc'.
        m_StatementTableDescriptions.setString(1, pcomb);
        //Parameter 2nd is 'cpac'.
        m_StatementTableDescriptions.setString(2, packageType);
        //Parameter 3th is 'language'.
        m_StatementTableDescriptions.setString(3, m_languageCode);
			
		//make the rs populated with our queried objects
		IResultSet rs = m_StatementTableDescriptions.execute();
		
		//fill cache with all entries of table
		int nEntriesBefore = m_cache.m_CacheTableDescription.size();
		// As for columns, read errors are logged and ignored, and the package is still marked
		// below.
		try
		{
			//loop over all entries
			while (rs.next())
			{
				//fetch attributes
				String name = (rs.getString(1)).trim();

				//put into cache
				if (m_cache.m_CacheTableDescription.containsKey(name) == false)
				{
					// A table already in the cache keeps its first description; later rows for the
					// same table are skipped.
					String desc = (rs.getString(2)).trim();
					m_cache.m_CacheTableDescription.put(name, desc);
				}
			}
		}
		//ignore all SQL exceptions
		catch (SQLException e)
		{
			s_logger.message(m_prefix + "Could not retrieve table descriptions for package, reason: " + e);
		}
		int totalSize = m_cache.m_CacheTableDescription.size();
		s_logger.message(m_prefix + "Retrieved " + (totalSize - nEntriesBefore) + " table descriptions for package " + packageType + ", total descriptions in cache is now " + totalSize);
		
		//release fetched result set
		rs.close();

		//fetch from cache
		String label = (String)m_cache.m_CacheTableDescription.get(p_tableKey);
		
		// The marker is keyed by the two-character package code, which cannot collide with the
		// eight-character table names in the same map.
		m_cache.m_CacheTableDescription.put(packageType, "true");

		//return label, or the table key if not found
		if (label == null)
			return p_tableKey;
		else
			return label;
	}

    /**
     * Returns the string cpac||vers||rele||cust from the ttadv112 row with sequ 1 for
     * m_packageComb and the package, and caches it per package name.
     */
    private String getPackageVRC(String packageName)
    throws SQLException {
        String packageVrc = (String)m_cache.m_CachePackageVRCs.get(packageName);
        // Not loaded yet
        if (packageVrc == null) {
            s_logger.message(m_prefix + "Query for package VRC for package '" + packageName + "'");
            
            //$JL-SEC$
            String sql = "select (ttadv112.cpac || ttadv112.vers || ttadv112.rele || ttadv112.cust) " +
                "from ttadv112 " +
                "where ttadv112.pacc = :1 and ttadv112.cpac = :2 and ttadv112.sequ = 1 " +
                "and ttadv112.company_nr = 0";
            //execute sql
    		IStatement statement = m_connection.createStatement(); 
    		// Unlike the description statements, this one is created for each cache miss and
    		// closed after the single read.
    		statement.prepare(sql);
    		statement.setString(1, m_packageComb);
    		statement.setString(2, packageName);
    		IResultSet rs = statement.execute();
    		// Only the first row is read.
    		rs.next();
    		packageVrc = rs.getString(1);
    		rs.close();  
    		statement.close();
            
            // Caching here means each package costs one query; both public methods call this
            // before their own cache checks.
            m_cache.m_CachePackageVRCs.put(packageName, packageVrc); 
            s_logger.message(m_prefix + "Found Package VRC for package '" + packageName +
                "' = '" + packageVrc + "'"); 
        }
        
        return packageVrc;
    }
	}
