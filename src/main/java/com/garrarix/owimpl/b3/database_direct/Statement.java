/*
 * Runs plain SQL over the shared server instance. executeQuery prepares the SQL on the server
 * under ServerInstance.SyncObject, keeps the returned ID in the inherited m_statementID, and
 * returns a ResultSet whose constructor executes that ID. close() closes the same ID on the
 * server, and PreparedStatement reuses both the field and close(). Server errors that carry an
 * SQLError keep its state and code; other exceptions become a DatabaseException with only a
 * message.
 */
package com.garrarix.owimpl.b3.database_direct;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSet;
import com.valmeren.co.SQLError;
import com.selnedor.ow.BaanERP.ServerInstance;

/**
 * Implementation of the IStatement interface for a Database Access QueryObject
 */
public class Statement extends com.garrarix.owimpl.b3.database.Statement {


    /** internal reference to server instance */
    protected ServerInstance m_serverInstance = null;

    public Statement(ServerInstance serverInstance) throws DatabaseException {
        super();
        m_serverInstance = serverInstance;
    }

    /**
     * Close the statement on the server.
     */
    public void close() throws DatabaseException {
        checkClosed();
        // The flag is set before the server call, so the statement stays closed even if the close
        // request fails.
        bClosed = true;
        try {
            String response = m_serverInstance.DB_closeStatement(this.m_statementID);
            s_logger.message(m_serverInstance.LOG_PREFIX + "Close Statement with statementID='" + m_statementID + "' returned " + response);
         } catch (com.garrarix.b3.server.DatabaseException de){
        	SQLError w_sqlerror = de.getSQLError();
        	String errmsg = "Error, Close Statement, " + w_sqlerror.getMessage();
            s_logger.errorMessage(errmsg);
        	throw new DatabaseException( errmsg, w_sqlerror.getState(), w_sqlerror.getErrorCode() );	
        } catch (Exception e0){
            String msg = "Error close Statement with statementID='" + m_statementID + "' : " + e0.getMessage();
            s_logger.errorMessage(msg);
            // Here the message passed on differs from the logged one and has no statement ID,
            // state or code.
            throw new DatabaseException( "Error closing statement, "+ e0.getMessage() );
        }
    }

    /**
     * execute simple query
     */
    public IResultSet executeQuery(String sql) throws DatabaseException {
        checkClosed();

        try {
            synchronized (ServerInstance.SyncObject) {
                // Each call overwrites m_statementID, so close() acts only on the ID from the most
                // recent call.
                m_statementID = m_serverInstance.DB_prepareStatement(sql);
            }
            s_logger.message(m_serverInstance.LOG_PREFIX + "Prepare statement OK"+ ", statementID = '" + m_statementID + "'");        
         }catch (com.garrarix.b3.server.DatabaseException de){
        	SQLError w_sqlerror = de.getSQLError();
            String errmsg = "Error preparing statement, " + w_sqlerror.getMessage();
        	s_logger.errorMessage(errmsg);
        	throw new DatabaseException( errmsg, w_sqlerror.getState(), w_sqlerror.getErrorCode() );	
            
        } catch (Exception e0) {
            String errmsg = "Error preparing statement, " + e0.getMessage();
            s_logger.errorMessage(errmsg);
            throw new DatabaseException(errmsg);
        }
            
        // Passing null means the statement is executed with no parameter values.
        return new ResultSet( m_serverInstance, m_statementID, null);
    }

    /**
     * Returns always 0 ( not used in implementation )
     */
    public int getQueryTimeout() throws DatabaseException {
        checkClosed();
        // Timeouts are not applied here. The getter reports 0, and setQueryTimeout below only
        // checks that the statement is open.
        return 0;
    }

    /**
     * Has no effect ( not used in implementation)
     */
    public void setQueryTimeout(int timeout) throws DatabaseException {
        checkClosed();
    }
}
