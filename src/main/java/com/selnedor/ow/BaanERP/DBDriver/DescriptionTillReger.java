package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Looks up descriptions one item at a time with direct queries and no whole-table caching.
 */
public class DescriptionTillReger implements IDescriptions 
{

    //constants
    private static final ILogger s_logger =
    LoggerFactory.createLogger(DescriptionMetaData.class);
    
    private static final String m_prefix = "DB META: ";
    
    //members
    private IStatement m_StatementTableDescription = null;
    private IStatement m_StatementColumnDescrReference = null;
    private IStatement m_StatementFieldLabelByPackageVRC = null;
    private DescriptionCache m_cache = null;
    private IConnection m_connection;
    private String m_packageComb = null;
    private String m_languageCode = null;
    
    DescriptionTillReger(IConnection p_con, String packageComb, String languageCode, DescriptionCache p_cache) 
    {
        m_connection = p_con;
        m_packageComb = packageComb;
        m_languageCode = languageCode;
        m_cache = p_cache;
    }
    
    public String queryColumnDescription(String tableKey, String fieldName)
    throws SQLException {
        
        //parse table key into parts
        String packageType = tableKey.substring(0, 2);
        String fqn = tableKey + ".";
        String fullColumnName = fqn + fieldName;
        String tableDescription = null;
        
        
       
        //2nd step -----------------------------------------------
        //get the referenced fields labels
        //table.field -> field
        String newFieldName = QueryColumnLabelRefUsingTableFields(tableKey, fieldName);
        
        if ((newFieldName != null) && (newFieldName.length() != 0))
        {
            s_logger.message(m_prefix + "Field Description for " + fullColumnName + ", using reference " + newFieldName);
            // A field that references another label is looked up under that label code instead of
            // table.field.
            fullColumnName = newFieldName;
        }
        
        
        //3rd step -----------------------------------------------
        //get the fields labels
        String label = QueryFieldLabel(fullColumnName, packageType);
        
        if (label == null)
        {
            // When no label is found, the name actually searched for is returned, which may be the
            // reference rather than table.field.
            label = fullColumnName;
            s_logger.message(m_prefix + "Could not find field label for '" + fullColumnName + "'");
        }
        
        //cache the label
        m_cache.m_CacheColumnDescription.put(fqn + fieldName, label);
        
        //4th step -----------------------------------------------
        //return the label, or the field name when no label was found
        return label;
    }
    
    //get the referenced fields labels
    //table.field -> field
  	public String QueryColumnLabelRefUsingTableFields(String tableKey, String fieldName)
    	throws SQLException
	{
		//$JL-SEC$
		s_logger.flowMessage(m_prefix + "Retrieve Field description Ref for field " + tableKey + "."
			+ fieldName + ", pcomb " + m_packageComb);
			
		if (m_StatementColumnDescrReference == null )
		{
		 // Only the first row is read; the order by pacc, cpac, clab makes that choice repeatable.
		 String query = 
        	"select ttadv422.clab, ttadv112.pacc, ttadv112.cpac "
        	+ "from ttadv422, ttadv112 "
        	+ "where ttadv112.pacc = :6 "
        	+ "and ttadv112.cpac = :1 "
			+ "and ttadv422.cpac = :2 " 
			+ "and ttadv422.cmod = :3 " 
			+ "and ttadv422.flno = :4 " 
			+ "and ttadv422.fdnm = :5 " 
            + "and ttadv422.vers = ttadv112.vers "
        	+ "and ttadv422.rele = ttadv112.rele "
        	+ "and ttadv422.cust = ttadv112.cust "
        	+ "and ttadv422.company_nr = 0 "
        	+ "and ttadv112.company_nr = 0 "
        	+ "order by ttadv112.pacc, ttadv112.cpac, ttadv422.clab";
 
		s_logger.flowMessage(m_prefix + "Create statement for fetching field label refs: " + query);
		
		m_StatementColumnDescrReference = m_connection.createStatement();
		m_StatementColumnDescrReference.prepare(query);	
      }
        // Parsed after the prepare so the statement also gets created on calls that later fail on
        // a short key.
        String packageType = tableKey.substring(0, 2);
        String module = tableKey.substring(2, 5);
        String table = tableKey.substring(5, 8);

        //Parameter 1st is 'cpac'.
		m_StatementColumnDescrReference.setString(1, packageType);
        //Parameter 2nd is 'cpac'.
		m_StatementColumnDescrReference.setString(2, packageType);
        //Parameter 3th is 'module'.
        m_StatementColumnDescrReference.setString(3, module);
        //Parameter 4th is 'table'.
        m_StatementColumnDescrReference.setString(4, table);
        //Parameter 5th is 'field'.
        m_StatementColumnDescrReference.setString(5, fieldName);
        //Parameter 6th is 'pacc'.
        m_StatementColumnDescrReference.setString(6, m_packageComb);
        
		//define & execute SQL statement
		IResultSet rs = m_StatementColumnDescrReference.execute();
		
		//parse result in field reference
		String fieldRef = null;
		try
		{
            if(rs.next())
            {
				//fetch attributes
				fieldRef = (rs.getString(1)).trim();
            }
		}
		//ignore all SQL exceptions
		catch (SQLException e)
		{
			s_logger.message(m_prefix + "Could not retrieve column description Reference, reason: " + e);
		}
		
		//release fetched result set
		rs.close();
		
		return fieldRef;
	}
    
    
    
    
    public String queryTableDescription(String p_tableKey) throws SQLException 
    {   
        if (m_StatementTableDescription == null )
        {
        	String query = "select ttadv130.desc from ttadv130 where ttadv130.cpac = :1  and ttadv130.rkey = :2 and ttadv130.clan = :3 and ttadv130.company_nr = 0";
        s_logger.flowMessage(m_prefix + "Create statement for fetching table descriptions: " + query);
        	m_StatementTableDescription = m_connection.createStatement();
        	m_StatementTableDescription.prepare(query);	
        }
        
        //parse table key into parts
        String packageType = p_tableKey.substring(0, 2);
        
        //execute SQL statement
        m_StatementTableDescription.setString(1, packageType);
        // rkey is the 6-character module+table part of the key, characters 2 to 8.
        m_StatementTableDescription.setString(2, p_tableKey.substring(2, 8));
        m_StatementTableDescription.setString(3, m_languageCode);
        // Starts as the key so it is returned unchanged when no row matches or the read fails.
        String name = p_tableKey;
            
        	IResultSet rs = m_StatementTableDescription.execute();
        	
    		try
    		{
    			if (rs.next())
    			{
    				//fetch attributes
    				name = (rs.getString(1)).trim();
    			}
    		}
    		//ignore all SQL exceptions
    		catch (SQLException e)
    		{
    			s_logger.message(m_prefix + "Could not retrieve table description, reason: " + e);
    		}
			
			//release fetched result set
			rs.close();
		
		//return table description, or the table key if not found
		return name;
	}
	
	/**
	 * Despite its name, the second argument is bound to both cpac parameters, and callers pass the
	 * package code.
	 */
	public String QueryFieldLabel(String fieldName, String packageVRC)
    	throws SQLException
	{
		if (m_StatementFieldLabelByPackageVRC == null )
		{
		String query = 

        "select ttadv140.desc, ttadv140.leng, ttadv112.pacc, ttadv112.cpac "
        		+ "from ttadv140, ttadv112 "
        		+ "where ttadv112.pacc = :4 "
        		+ "and ttadv112.cpac = :1 "
        	    + "and ttadv140.clan = :5 "
        		+ "and ttadv140.cpac = :2 "
        		+ "and ttadv140.clab = :3 "
        		+ "and ttadv140.expi = 2 "
        		+ "and ttadv140.lhgt = 1 "
        		+ "and ttadv140.leng <= 70 "
        		+ "and ttadv140.vers = ttadv112.vers "
        		+ "and ttadv140.rele = ttadv112.rele "
        		+ "and ttadv140.cust = ttadv112.cust "
        		+ "and ttadv140.company_nr = 0 "
        		+ "and ttadv112.company_nr = 0 "
        		+ "order by ttadv140.leng desc, ttadv112.pacc, ttadv112.cpac";
        			 
		s_logger.flowMessage(m_prefix + "Create statement for fetching labels: " + query);
		
		m_StatementFieldLabelByPackageVRC = m_connection.createStatement();
		m_StatementFieldLabelByPackageVRC.prepare(query);	
      }

		//Parameter 1st is 'cpac'.
		m_StatementFieldLabelByPackageVRC.setString(1, packageVRC);
        //Parameter 2nd is 'cpac'.
		m_StatementFieldLabelByPackageVRC.setString(2, packageVRC);
		//Parameter 3th is 'clab'.
		m_StatementFieldLabelByPackageVRC.setString(3, fieldName);
		//Parameter 4th is 'pacc'.
		m_StatementFieldLabelByPackageVRC.setString(4, m_packageComb);
		//Parameter 5th is 'clan'.
		m_StatementFieldLabelByPackageVRC.setString(5, m_languageCode);
        
		//make the rs populated with our queried objects
		IResultSet rs = m_StatementFieldLabelByPackageVRC.execute();
		
		String label = null;
		try
		{
			// Rows are ordered by leng desc, so the longest text within 70 characters is chosen.
			if (rs.next())
			{
				//fetch attributes
				label = (rs.getString(1)).trim();

			}
		}
		//ignore all SQL exceptions
		catch (SQLException e)
		{
			s_logger.message(m_prefix + "Could not retrieve label, reason: " + e);
		}
		
		//release fetched result set
		rs.close();

		//return label (null if not found)
		return label;
	}
	}
