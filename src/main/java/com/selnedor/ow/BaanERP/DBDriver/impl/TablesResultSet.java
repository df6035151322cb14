package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

/**
 * Result set behind getTables(): it reads table names from ttadv420 and returns only the names for
 * which the connection can build table metadata.
 */
public class TablesResultSet extends ResultSet                                                                                        
{                                                                                                                              

  private static final ILogger s_logger = LoggerFactory.createLogger(TablesResultSet.class); 

  // Column numbers of the ResultsSet
  private static final int COL_TABLE_NAME       = 1,
                           COL_TABLE_TYPE       = 2,
                           COL_REMARKS          = 3,
                           N_COLUMNS            = 3;

  // Table types used in the ResultSet
  private static final String TYPE_SYSTEM_TABLE = "SYSTEM TABLE",
                              TYPE_TABLE        = "TABLE";

  /** The connection used to execute the select. */
  private Connection   m_Connection    = null;

  /** The ResultSet with the selected table information. */
  private IResultSet   m_ResultSet     = null;

  /** The Statement used to execute the select. */
  private IStatement   m_Statement     = null;

  /** The current table name. */
  private String       m_TableName     = null;

  /**
   * Stays true when no table type was requested or when the pattern quotes a name. In that case no
   * statement or result set is ever created, so next() and close() must check this flag first.
   */
  private boolean      m_EmptyResultSet= true;
                                                       
  public int numResultCols()                            throws SQLException
  {
    return N_COLUMNS;
  }

  public String getColumnName(int columnIndex)          throws SQLException
  {
    switch (columnIndex)
    {
    case COL_TABLE_NAME:
      return "TABLE_NAME";

    case COL_TABLE_TYPE:
      return "TABLE_TYPE";

    case COL_REMARKS:
      return "REMARKS";
    }

    // Any index outside 1..N_COLUMNS ends up here, including 0 and negative values.
    throw GetException(m_Connection.m_prefix + "TablesResultSet.getColumnName() failed, invalid column index: " + columnIndex);
  }

  /**
   * The type codes are fixed per column and do not depend on the rows that were read.
   */
  public int getColumnType(int columnIndex)            throws SQLException
  {
    switch (columnIndex)
    {
    case COL_TABLE_NAME:
      return 7;

    case COL_TABLE_TYPE:
      return 1;

    case COL_REMARKS:
      return 7;
    }

    throw GetException(m_Connection.m_prefix + "TablesResultSet.getColumnType() failed, invalid column index: " + columnIndex);
  }                                                             

  public int getColumnLength(int columnIndex)           throws SQLException
  {
    switch (columnIndex)
    {
    case COL_TABLE_NAME:
      return 8;

    case COL_TABLE_TYPE:
      return 4;

    case COL_REMARKS:
      return 128;
    }

    throw GetException(m_Connection.m_prefix + "TablesResultSet.getColumnLength() failed, invalid column index: " + columnIndex);
  }                                                             
  
  public int getColumnNullable(int columnIndex)     throws SQLException
  {
    // Every column reports the same nullability code, whatever index is given.
    return 0;
  }

  public String getString(int columnIndex)              throws SQLException
  { 
    switch (columnIndex)
    {
    case COL_TABLE_NAME:
      return m_TableName;

    case COL_TABLE_TYPE:
      // This assumes the current name has at least two characters. It is only valid after next()
      // has returned true. Before that m_TableName is null and this line throws.
      String prefix = m_TableName.substring(0, 2).toLowerCase();
      
      // Packages tt and tl count as system tables, and the comparison ignores case. This split has
      // to stay in step with the cpac filter in the constructor.
      if (prefix.equals("tt") || prefix.equals("tl"))
      {
        return TYPE_SYSTEM_TABLE;
      }
      return TYPE_TABLE;
     
    case COL_REMARKS:
      return m_Connection.getDescriptionCache().TableDescription(m_TableName);
    }

    throw GetException(m_Connection.m_prefix + "TablesResultSet.getString() failed, invalid column index: " + columnIndex);
  }

  public boolean next()                                 throws SQLException
  {
    if (m_EmptyResultSet)
    {
      return false;
    }
    
    boolean      bResult  = false;

    // Clears the name so that a run which ends with no valid table does not leave an old name
    // behind.
    m_TableName = null;

    // Rows whose composed name cannot produce metadata are skipped. One call may therefore read
    // many rows before it returns.
    while (m_ResultSet.next())
    {
      // Get the current row values
      String CpacValue = m_ResultSet.getString(COL_TABLE_NAME);
      // The inner query selects cpac, cmod and flno in that order. These reads reuse the column
      // constants 1..3 only because the positions match.
      String CmodValue = m_ResultSet.getString(COL_TABLE_TYPE);
      String FlnoValue = m_ResultSet.getString(COL_REMARKS);

      // Build the table name 
      m_TableName = CpacValue + CmodValue + FlnoValue;

      // A failed metadata lookup counts only as "not a table". It is never passed on to the
      // caller.
      try
      {
        // Try to create the table metadata
        m_Connection.getTableMetadata(m_TableName);

        // This is a valid table, break from the loop
        bResult = true;

        break;
      }
      catch(SQLException en)
      {
        // An invalid table was found, jump to the
        // next table name
        continue;
      }
    }

    // Return the result
    return bResult;
  }

  public void close()                                   throws SQLException
  {
    // No statement was opened for an empty set, so there is nothing to close.
    if (m_EmptyResultSet)
    {
      return;
    }
    // Close the resultset
    m_ResultSet.close();

    // Close the statement
    m_Statement.close();
  }

  /**
   * types == null selects both kinds. A non-null array with no recognised entry gives an empty
   * set. Unknown type strings are logged but otherwise ignored.
   */
  TablesResultSet(Connection Connection, String tableNamePattern, String[] types) throws SQLException
  {
    // Save the connection object 
    m_Connection = Connection;
    
    boolean doCpac = false, 
            doCmod = false;

    // check if specific table type is selected
    String s_types = ""; 
    if(types == null)
    {
       doCpac = true;
       doCmod = true;
       s_types = " all";
    }
    else
    {
      for(int i = 0; i < types.length; i ++)
	    {
        String type = types[i];
  	    s_types += " '" + type + "'";
        if (TYPE_SYSTEM_TABLE.equalsIgnoreCase(type))
	      {
	        doCmod = true;
	      }
        else if (TYPE_TABLE.equalsIgnoreCase(type))
	      {
          doCpac = true;
	      }
	    }
    }

    s_logger.message(m_Connection.m_prefix + "getTables(), types:" + s_types);

    // Both table types selected: no filter on the package needed
    boolean combine = (doCpac && doCmod);

    // Returning early here means no query is ever built or run.
    m_EmptyResultSet = (!doCpac && !doCmod);
    s_logger.flowMessage(m_Connection.m_prefix + "EmptyResultSet: " + m_EmptyResultSet);
    if (m_EmptyResultSet)
    {
      return;
    }
    
    // The name is handled as 8 characters: cpac (2), cmod (3), flno (3). Any slot the pattern
    // leaves unfixed runs from ' ' up to 'z'.
    char[] lows  = new char[8],
           highs = new char[8];
    for(int i = 0; i < 8; i ++)
    {
      lows[i] = ' ';
      highs[i] = 'z'; // 0x7A
    }

    // Build the select query
    String query   = "";

    // Only the part of the pattern before the first wildcard
    // ('%', '*' or '_') limits the range of table names
    s_logger.flowMessage(m_Connection.m_prefix + "TableNamePattern:" + tableNamePattern);

    // A null pattern throws a NullPointerException here.
    char[] name = tableNamePattern.toCharArray();
    
    // j ends as the length of the literal prefix. For example, "tdsls4%" gives j = 6.
    int j = 0;
    for ( ; j < name.length; j++)
    {
      char nj = name[j];
      if (nj == '%' || nj == '*' || nj == '_')
      {
        break;
      }
    }

    // A table name never contains a quote, so a pattern with a quote
    // before the first wildcard matches no table at all
    for(int i = 0; i < j; i ++)
    {
      // This also keeps a quote out of the literal values built into the query text.
      if (name[i] == '\'')
      {
        m_EmptyResultSet = true;
        s_logger.flowMessage(m_Connection.m_prefix + "EmptyResultSet: " + m_EmptyResultSet);
        return;
      }
    }

    // Slots past index 7 would overflow the 8-character arrays. A literal prefix longer than 8
    // characters matches no table name, so it gives an empty set.
    if (j > 8)
    {
      m_EmptyResultSet = true;
      s_logger.flowMessage(m_Connection.m_prefix + "EmptyResultSet: " + m_EmptyResultSet);
      return;
    }
    for(int i = 0; i < j; i ++)
    {
      char ni = name[i];
      lows[i] = ni;
      highs[i] = ni;
    }


    // Example: with prefix "tdsls4", the low bound is {'td','sls','4  '} and the high bound is
    // {'td','sls','4zz'}.
    String minCpac = new String(new char[] {lows[0], lows[1]});
    String maxCpac = new String(new char[] {highs[0], highs[1]});
    String minCmod = new String(new char[] {lows[2], lows[3], lows[4]});
    String maxCmod = new String(new char[] {highs[2], highs[3], highs[4]});
    String minFlno = new String(new char[] {lows[5], lows[6], lows[7]});
    String maxFlno = new String(new char[] {highs[5], highs[6], highs[7]});

    query += "select ttadv420.cpac, ttadv420.cmod, ttadv420.flno from ttadv420" ;
    
    // The inrange compares the three fields together, so only the fixed leading characters
    // actually narrow the rows.
    query += " where {ttadv420.cpac, ttadv420.cmod, ttadv420.flno} inrange {"
          + "'" + minCpac + "', '" + minCmod + "', '" + minFlno + "'}"
          + " and {" + 
          "'" + maxCpac + "', '" + maxCmod + "', '" + maxFlno + "'}";

    // Add the system tables part to the query
    if(!combine)
    {
      // When only "TABLE" is requested, the tt and tl packages are excluded. The rule mirrors
      // getString's TABLE_TYPE test.
      if(doCpac)
      {
        query += " and (ttadv420.cpac <> 'tt')"; 
        query += " and (ttadv420.cpac <> 'tl')";
      }
      if(doCmod)
      {
        query += " and ((ttadv420.cpac = 'tt') or (ttadv420.cpac = 'tl'))";
      }
    }
    query += " and expi=2";
    query += " and ttadv420.company_nr = 0"; 
    // Grouping collapses duplicate rows into one row for each cpac/cmod/flno.
    query += " group by ttadv420.cpac, ttadv420.cmod, ttadv420.flno"; 
    query += " order by ttadv420.cpac, ttadv420.cmod, ttadv420.flno"; 

    s_logger.flowMessage(m_Connection.m_prefix + "Query executed for getTables(): " + query);

    // Create the statement object 
    m_Statement = m_Connection.createStatement();

    // Prepare and execute the statement 
    m_Statement.prepare(query); 
    m_ResultSet = m_Statement.execute();
  }
}
