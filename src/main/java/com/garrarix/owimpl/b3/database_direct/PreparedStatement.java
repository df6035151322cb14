package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IParameterMetaData;
import com.garrarix.ow.b3.database.IPreparedStatement;
import com.garrarix.ow.b3.database.IResultSet;
import com.garrarix.ow.b3.database.IResultSetMetaData;
import com.valmeren.co.SQLError;
import com.selnedor.ow.BaanERP.ServerInstance;

import java.util.Vector;

/**
 * Implemenation of the IPreparedStatement for a QueryObject
 */
public class PreparedStatement extends Statement implements IPreparedStatement {

    /** vector of parameters */
    private Vector m_vParameters = new Vector();

    /** resultsetmetadata object for prepared statement */
    private IResultSetMetaData m_resultSetMetaData = null;


    /**
     * The statement is prepared on the server right away, so SQL errors surface here rather than
     * at execute time.
     */
    public PreparedStatement(ServerInstance serverInstance, String sSQL) throws DatabaseException {
        super(serverInstance);
        s_logger.message(m_serverInstance.LOG_PREFIX + "Prepare Statement with SQL ='" + sSQL + "'");


        try {
            // Server calls that prepare or execute are serialised on one global lock shared by all
            // instances.
            synchronized (ServerInstance.SyncObject) {
                m_statementID = serverInstance.DB_prepareStatement(sSQL);
            }
        }catch (com.garrarix.b3.server.DatabaseException de){
        	SQLError w_sqlerror = de.getSQLError();
            String errmsg = "Error preparing statement, " + w_sqlerror.getMessage();
        	s_logger.errorMessage(errmsg);
        	throw new DatabaseException( errmsg, w_sqlerror.getState(), w_sqlerror.getErrorCode() );	
        
        } catch (Exception e) {
            String errmsg = "Error preparing statement, " + e.getMessage();
            s_logger.errorMessage(errmsg);
            throw new DatabaseException(errmsg, "08S01", 0);
        }
    }

    /**
     * Set parameter in statement
     * @param index paramter index number
     * @param data paramter string
     */
    public void setParameter(int index, String data) throws DatabaseException {
        // Parameter indexes start at 1, stored at index - 1; parameters left unset stay null in
        // the array sent to the server.
        checkClosed();
        s_logger.flowMessage(m_serverInstance.LOG_PREFIX + "setParameter index " + index + ", data='" + data + "'");
        // Grows the vector to exactly index so that slot index - 1 exists, e.g. setting index 3
        // first gives size 3.
        if (index >= m_vParameters.size())
            m_vParameters.setSize(index);
        (m_vParameters).setElementAt(data, index - 1);
    }

	
    /**
     * get ResultSetMetaData for object
     * @return mResultSetMetaData IResultSetMetaData for this statementID
     * @exception DatabaseException 
     */
    public IResultSetMetaData getMetaData() throws DatabaseException {
        checkClosed();
        if (m_resultSetMetaData == null) {
            m_resultSetMetaData = new ResultSetMetaData(m_serverInstance, m_statementID);
        }
        return m_resultSetMetaData;
    }

    /**
     * Obtain the parametermetadata for this prepared statement object
     * @return parametermetadata for prepared statement
     * @exception DatabaseException
     */    
    public IParameterMetaData getParameterMetaData() throws DatabaseException {
        checkClosed();
        // Fetches the metadata from the server again on each call.
        return new com.garrarix.owimpl.b3.database_direct.ParameterMetaData(m_serverInstance, m_statementID);
    }

    /**
     * Clears the current parameter values immediately.
     * <P>In general, parameter values remain in force for repeated use of a
     * Statement. Setting a parameter value automatically clears its
     * previous value.  However, in some cases it is useful to immediately
     * release the resources used by the current parameter values; this can
     * be done by calling clearParameters
     */
     public void clearParameters() throws DatabaseException {
        // Does not check whether the statement is closed.
        m_vParameters = new Vector();
     }

    /**
     * Executes the prepared statement and keeps its result set.
     * @return always true
     * @exception DatabaseException if a database access error occurs
     */
     public boolean execute() throws DatabaseException {
         checkClosed();
         // Each call runs the statement again and replaces the stored result set.
         m_resultSet = this.executeQuery();
         return true;
     }

    /**
     * A prepared SQL query is executed and its ResultSet is returned.
     * @return a ResultSet that contains the data produced by the
     * query; never null
     * @exception DatabaseException if a database access error occurs
     */
     public IResultSet executeQuery() throws DatabaseException {
         checkClosed();
         // The parameters are copied in order, so position i in the array is parameter i + 1.
         String[] data = new String[m_vParameters.size()];
         m_vParameters.copyInto(data);        
         return new ResultSet(m_serverInstance, m_statementID, data);
     }
}
