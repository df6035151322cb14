/*
 * Answers table and column description requests for one connection. The constructor probes the
 * dictionary schema, picks one of two IDescriptions implementations, and binds to the shared
 * DescriptionCache keyed by the cache prefix plus the connection's package combination. Each
 * lookup reads that cache first and asks the chosen implementation only on a miss.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

public class DescriptionMetaData {
	
	
	 public DescriptionMetaData(IConnection con, String cachePrefix)
	            throws SQLException
	    {
	        boolean isRegerUp = true;

	        s_logger.flowMessage("DB META: Create a connection for fetching descriptions");
	            // Probe whether the column ttadv140.zc_cont exists
	            try
	            {

	                IStatement testStmt = con.createStatement();

	                // Preparing the statement is enough for the probe. If ttadv140 has no zc_cont
	                // column, prepare throws SQLException and the older description implementation
	                // is chosen.
	                testStmt.prepare("Select ttadv140.zc_cont from ttadv140 where ttadv140.company_nr = 0");
	                testStmt.close();
	            }
	            catch(SQLException sqlexception)
	            {
	                isRegerUp = false;
	            }
	        s_logger.message((new StringBuffer("DB META: Tools version is Reger and higher = ")).append(isRegerUp).toString());

	        IJbdb jbdb_api = con.getIJbdb_api();
	        int connectionid = con.getConnectionId();
	        String packageCombi = jbdb_api.connectionGetPackageCombination(connectionid);
	        // Concatenating with the empty string turns the returned language value into its
	        // String form for the description queries.
	        String languageCode = "" + jbdb_api.connectionGetLanguage(connectionid);

	        // Use the currently active package-combination in the description cache key
	        m_cache = DescriptionCache.getDescriptionCache(cachePrefix+packageCombi);

	        if(isRegerUp)
	            m_descriptions = new DescriptionRegerUp2(con, packageCombi, languageCode, m_cache);
	        else
	            m_descriptions = new DescriptionTillReger2(con, packageCombi, languageCode, m_cache);

	        s_logger.message((new StringBuffer("DB META: Descriptions will be retreived using Package Combination '")).append(packageCombi).append("'").toString());
	    }

	    public String TableDescription(String s)
	        throws SQLException
	    {
	        // This method only reads the cache and never writes it, so a miss is stored only if
	        // the IDescriptions implementation stores it.
	        String descr = (String)m_cache.m_CacheTableDescription.get(s);

	        if(descr == null)
	            descr = m_descriptions.queryTableDescription(s);

	        return descr;
	    }

	    // split a column name at the first '(' or '[' into the column itself and the rest
	    private String[] split(String name)
	    {
	        // '(' is searched first and '[' only when there is none. So "a[1](2)" splits into
	        // "a[1]" and "(2)", and "dim[3]" splits into "dim" and "[3]". A name with neither
	        // character gives the whole name and an empty rest.
	        int i = name.indexOf('(');
	        if(i < 0)
	            i = name.indexOf('[');
	        String result[] = new String[2];
	        if(i < 0)
	        {
	            result[0] = name;
	            result[1] = "";
	        } else
	        {
	            result[0] = name.substring(0, i);
	            result[1] = name.substring(i);
	        }
	        return result;
	    }

	    public String ColumnDescription(String as_TableNameUsingDots, String columnName)
	        throws SQLException
	    {
	        s_logger.flowMessage((new StringBuffer("DB META: ColumnDescription(")).append(as_TableNameUsingDots).append(", ").append(columnName).append(")").toString());

	        String[] strings = split(columnName);
	        String as_ColName = as_TableNameUsingDots + "." + strings[0];
	        String s1 = (String)m_cache.m_CacheColumnDescription.get(as_ColName);

	        // These two columns return fixed labels before any database lookup, so they never
	        // trigger a query even on a cache miss.
	        if(strings[0].equals("company_nr"))
	            return "Company Number";

	        if(strings[0].equals("rcd_utc"))
	            return "Record Last Modification Time";

	        if(s1 == null)
	        {
	            s_logger.message((new StringBuffer("DB META: Searching description for field ")).append(as_ColName).toString());
	            s1 = m_descriptions.queryColumnDescription(as_TableNameUsingDots, strings[0]);
	        }
	        s_logger.message((new StringBuffer("DB META: Description for field ")).append(as_ColName).append(" = ").append(s1).toString());
	        // Appends the split-off suffix to the label. For example, column "amnt(2)" with label
	        // "Amount" returns "Amount(2)". A null label becomes the text "null" through
	        // String.valueOf.
	        s1 = (new StringBuffer(String.valueOf(s1))).append(strings[1]).toString();
	        return s1;
	    }

	    private DescriptionCache m_cache = null;
	    private static final ILogger s_logger;
	    private static final String m_prefix = "DB META: ";
	    private IDescriptions m_descriptions = null;
	    private final String LABEL_COMPANY_NUMBER = "Company Number";
	    private final String LABEL_REC_LAST_MOD_TIME = "Record Last Modification Time";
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
