package com.garrarix.owimpl.b3.database;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IStatement;
import com.garrarix.owimpl.fw.ccf.AdapterClientConfiguration;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BackendConnection;
import com.valmeren.exception.BusException;

public class Statement implements IStatement
{
	/**
	 * Logging helper
	 */
	protected static final ILogger s_logger = LoggerFactory.createLogger(Statement.class);

	/**
	 * The used backendConnection
	 */
	protected BackendConnection m_backendConnection = null;

	/**
	 * The statement ID of this Statement
	 */
	protected String m_statementID = null;

    /**
     * the ResultSet from this Statement
     */
    protected IResultSet m_resultSet = null;

	/**
	 * The rowcount that will be fetched at once
	 */
	protected int m_fetchSize;

	/** 
	 * The timeout after the query has to be cancelled in seconds
	 */
	private int m_queryTimeout;

	/**
	 * Keep track of the current state of the Statement.
	 */
	protected boolean bClosed = false;

    /**
     * Constructor
     */
    protected Statement()
    {
    }
    
	/**
	 * Constructor with an BackendConnection
	 */      
    public Statement(BackendConnection backendConnection) throws DatabaseException
    {
      m_backendConnection = backendConnection;
      try
      {
		 s_logger.message("Retreiving Adapter Client Iterator size & timeout");

		 // Retreive the Iterator size from the adapter-client properties
		 // The value of the Iterator size is used as a value when fetching the ResultSet
         AdapterClientConfiguration ACC = AdapterClientContext.getCurrent();
         // The default fetch size comes from the adapter-client configuration. setFetchSize can
         // override it later.
         m_fetchSize = ACC.getIteratorSize();
         
         // Retreive the Timeout from the adapter-client properties
         int nTimeOut = ACC.getTimeout();
         // If Timeout=0 -> QueryTimeout also 0 else the QueryTimeOut in seconds
         if (nTimeOut == 0)
            m_queryTimeout = 0;
         else
         {
            // QueryTimeout = timeout (msec.) to seconds (sec.).
            int nQueryTimeOut = nTimeOut / 1000;
            // One extra second is always added, including when the timeout is an exact multiple of
            // a second. For example, 2500 ms gives 3 s, and 2000 ms also gives 3 s.
            nQueryTimeOut++;
         
            // QueryTimeout is rounded up to the next second
            m_queryTimeout = nQueryTimeOut;
         }

         // These lines are reached only if the configuration could be read. On
         // OWConfigurationException the constructor throws a DatabaseException that contains the
         // configuration error text.
         s_logger.message("QueryTimeout = "+m_queryTimeout+" seconds");
         s_logger.message("FetchSize = "+m_fetchSize+" rows/fetch");
      }
      catch (OWConfigurationException e)
      {
		 s_logger.errorMessage("Error Retreiving Adapter Client properties, "+e.getMessage());
         throw new DatabaseException("Error Retreiving Adapter Client Properties, "+e.getMessage());
      }
    }
    
    /**
     * Resets the Statement
     */
    public void reset() throws DatabaseException
    {
      // Closes the current result set and clears it, so getResultSet throws until the next
      // execute.
      checkClosed();

	  // Close ResultSet before proceeding
	  if (m_resultSet != null)
	  {
	    m_resultSet.close();
	    m_resultSet = null;
	  }
	}
      
    /**
	 * Executes pending statement
     */
    public boolean execute(String sql) throws DatabaseException
    {
      // The value returned is always true; the results are then available through getResultSet().
      checkClosed();

      // execute the querystring in the statement
      m_resultSet = executeQuery(sql);

      return true;
    }
    
    /**
     * Close the Statement
     */
    public void close() throws DatabaseException
    {
      // A second close throws, because the closed check comes before anything else.
      checkClosed();

      // Mark as closed
      bClosed = true;
          
      // close the Statement
      try
      {
         // bClosed was already set, so the statement stays closed locally even if this backend
         // call fails.
         Constructor constructor = new Constructor();
         constructor.addCloseStatement(m_statementID);
         // The reply string is only logged.
         String B3ProcessID = m_backendConnection.sendAndWaitForAnswer(constructor).getFirstData().getStringData();
         
         s_logger.message("Close Statement with statementID='"+m_statementID+"' returned "+B3ProcessID);
      }
      catch (BusException e)
      {
		 s_logger.errorMessage("Error, Close Statement with statementID='"+m_statementID+"' : "+e.getMessage());
         throw new DatabaseException("Error Close Statement "+ e.getMessage());
      }
	}
      
    /**
     * Sets the fetch size for this Statement.
     * @param rows the new fetch size for this Statement
     */
    public void setFetchSize(int rows) throws DatabaseException
    {
      // set the fetch size for this Statement
      m_fetchSize = rows;
    }
    
    /**
     * Returns the fetch size for this Statement.
     */
    public int getFetchSize() throws DatabaseException
    {
      // This value is applied only to result sets created after it was set.
      return m_fetchSize;
    }
    
	// -- Database Selection ----------------------------------------

    /**
     * Execute a SQL statement that returns a single IResultSet.
     *
     * @param sql typically this is a static SQL SELECT statement
     * @return a IResultSet that contains the data produced by the query; never null
     * @exception DatabaseException if a database access error occurs
     */
    public IResultSet executeQuery(String sql) throws DatabaseException
    {
      // Every call prepares a new backend statement and replaces m_statementID. A later close()
      // closes only the most recent one.
      checkClosed();

      // --- Prepare the Statement ----------------------------------------------	  
	  try
      {
         s_logger.message("Prepare Statement with SQL ='"+sql+"'");

         // Call the PrepareStatement message		 
         Constructor constructor = new Constructor();
         constructor.addPrepareStatement(sql);
         // The statement ID returned by the backend is the handle used both by the result set and
         // by close().
         m_statementID = m_backendConnection.sendAndWaitForAnswer(constructor).getFirstData().getStringData();
         
         s_logger.message("Prepare Statement OK, StatementID = '"+m_statementID+"'");
      }
      catch (BusException e)
      {
		  s_logger.errorMessage("Error, Preparing Statement "+e.getMessage());
		  throw new DatabaseException("Error, Preparing Statement "+e.getMessage());
      }

      // Create and return the ResultSet
      return new ResultSet(m_backendConnection, m_statementID,m_fetchSize,null);
    }

    /**
     * Returns the query timeout for this Statement.
     * 
     * @return the query timeout for this Statement
	 * @exception DatabaseException - if this Statement is closed
     */
    public int getQueryTimeout() throws DatabaseException
    {
      // This is the value derived in the constructor, in whole seconds, unless setQueryTimeout has
      // changed it.
      checkClosed();
      
      return m_queryTimeout;
    }

    /**
     * Sets the query timeout for this Statement.
     * 
     * @param seconds the query timeout for this Statement
	 * @exception DatabaseException - if this Statement is closed
     */
    public void setQueryTimeout(int seconds) throws DatabaseException
    {
      checkClosed();
      
      // Stored as given, without a range check.
      m_queryTimeout = seconds;
    }

    /**
     * This method returns the ResultSet that is set during the execute() method.
     * 
     * @return the ResultSet of this Statement
	 * @exception DatabaseException - if this Statement is closed or not executed
     */
    public IResultSet getResultSet() throws DatabaseException
    {
      // check if the Statement is closed.
	  checkClosed();
      
	  // If no current resultset exists, throw an exception
	  if (m_resultSet == null)
		throw new DatabaseException("Resultset not available, Statement is not executed");
	
	  return m_resultSet;
    }

    // helper methods
    protected void checkClosed() throws DatabaseException
    {
      // All public operations except setFetchSize and getFetchSize call this check first.
      if (bClosed == true)
      {
        throw new DatabaseException("Statement is Closed");
      }
    }
}
